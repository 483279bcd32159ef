/*
 * Turns a MaybeSource into a Single: a success or error from the source passes straight through,
 * and an empty completion yields the stored default value, or a NoSuchElementException when that
 * default is null. The inner observer also serves as the Disposable handed downstream, so
 * disposing the Single disposes the source's subscription.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class JustMaybe<T> extends Single<T> implements HasUpstreamMaybeSource<T> {
    public final MaybeSource<T> source;
    public final T value;

    public JustMaybe(MaybeSource<T> source, T value) {
        this.source = source;
        this.value = value;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> observer) {
        this.source.subscribe(new JustMaybeObserver<>(observer, this.value));
    }

    @Override
    public MaybeSource<T> source() {
        return this.source;
    }

    public static final class JustMaybeObserver<T> implements MaybeObserver<T>, Disposable {
        public Disposable upstream;
        public final SingleObserver<? super T> downstream;
        public final T value;

        public JustMaybeObserver(SingleObserver<? super T> downstream, T value) {
            this.downstream = downstream;
            this.value = value;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate accepts d only when no upstream is set yet, so a second onSubscribe cannot
            // replace the first subscription.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T v) {
            // Setting upstream to DISPOSED before signalling lets isDisposed report true after
            // termination. A later dispose then acts on the no-op DISPOSED marker instead of the
            // finished source.
            this.upstream = DisposableHelper.DISPOSED;
            this.downstream.onSuccess(v);
        }

        @Override
        public void onError(Throwable t) {
            this.upstream = DisposableHelper.DISPOSED;
            this.downstream.onError(t);
        }

        @Override
        public void onComplete() {
            this.upstream = DisposableHelper.DISPOSED;
            T v = this.value;
            if (v != null) {
                this.downstream.onSuccess(v);
            } else {
                this.downstream.onError(new NoSuchElementException("The MaybeSource is empty"));
            }
        }

        @Override
        public void dispose() {
            this.upstream.dispose();
            this.upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }
    }
}
