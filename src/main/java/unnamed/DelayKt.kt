package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.DefaultDelay
import kotlinx.coroutines.Delay
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until the coroutine is cancelled; it never resumes normally.
 */
suspend fun awaitCancellation(): Nothing = suspendCancellableCoroutine { }

/**
 * Suspends the coroutine for at least the time given by [timeNanos], scheduled through the
 * context's [Delay].
 *
 * If [timeNanos] is less than or equal to `0`, then the coroutine is not suspended.
 * For [Long.MAX_VALUE] nothing is scheduled, so the coroutine only resumes when cancelled.
 */
suspend fun delayNanos(timeNanos: Long) {
    // Zero or negative waits return at once without suspending.
    if (timeNanos <= 0) return
    return suspendCancellableCoroutine { cont: CancellableContinuation<Unit> ->
        if (timeNanos < Long.MAX_VALUE) {
            cont.context.getDelayOrDefault().scheduleResumeAfterDelay(timeNanos, cont)
        }
    }
}

/**
 * Suspends the coroutine for at least the given [duration].
 */
suspend fun delay(duration: Duration) {
    delayNanos(duration.toDelayNanos())
}

/**
 * Whole milliseconds of a positive duration, at least 1; zero or negative durations give 0.
 */
fun Duration.toDelayNanos(): Long = if (this > Duration.ZERO) {
    // Positive durations under one millisecond round up to 1 so they still suspend; 500 µs gives
    // 1, 2.7 ms gives 2.
    inWholeMilliseconds.coerceAtLeast(1)
} else {
    0
}

/**
 * The context's interceptor if it implements [Delay], otherwise the default delay.
 */
fun CoroutineContext.getDelayOrDefault(): Delay = get(ContinuationInterceptor) as? Delay ?: DefaultDelay
