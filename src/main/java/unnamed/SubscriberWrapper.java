/*
 * Adapts a Continuation into a Consumer by wrapping it in a ContinuationConsumer.
 */
package unnamed;

public final class SubscriberWrapper {

    @NonNull
    public static final <T> Consumer<T> wrap(@NonNull Continuation<? super T> observer) {
        return new ContinuationConsumer<>(observer);
    }
}
