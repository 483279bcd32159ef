/*
 * Runs a callback-style block inside a suspending call: each method wraps the caller's
 * continuation in a CancellableContinuation, runs the block with it, and returns what getResult
 * yields, which may be the coroutineSuspended marker. A throw from the block is routed into
 * resumeWithException instead of escaping. awaitBlockDebug differs only by its Tracing.mark calls.
 */
package unnamed;

public final class SuspendBlocksKt {

    /**
     * Runs the block with a wrapping continuation and returns its result or the suspension marker.
     * */
    @MaybeNull
    public static final <R> Object awaitBlock(@NotNull final Block<? super ProducerScope<? super R>, Unit> manipulateBlock,
                                        @NotNull final Continuation<? super R> initiateBlock) {

        final CancellableContinuation<? super R> success = new CancellableContinuation(initiateBlock);
        try {
            manipulateBlock.invoke(success);
        } catch (final Throwable tr) {
            success.resumeWithException(tr);
        }
        final Object value = success.getResult();
        // When the result is the suspended marker, DebugProbes is told the caller's continuation
        // is suspending; otherwise the value is returned as it is.
        if (value == Intrinsics2.coroutineSuspended()) DebugProbes.probeCoroutineSuspended(initiateBlock);
        return value;
    }

    /**
     * Same as awaitBlock, with inline markers around the body.
     * */
    public static final <R> Object awaitBlockDebug(final Block<? super ProducerScope<? super R>, Unit> manipulateBlock,
                                              final Continuation<? super R> initiateBlock) {

        // Marker 0 precedes the body and marker 1 follows the probe check, so both bracket the
        // whole call.
        Tracing.mark(0);
        final CancellableContinuation<? super R> block = new CancellableContinuation(initiateBlock);
        try {
            manipulateBlock.invoke(block);
        } catch (final Throwable tr) {
            block.resumeWithException(tr);
        }
        final Object result = block.getResult();
        if (result == Intrinsics2.coroutineSuspended()) DebugProbes.probeCoroutineSuspended(initiateBlock);
        Tracing.mark(1);
        return result;
    }
}
