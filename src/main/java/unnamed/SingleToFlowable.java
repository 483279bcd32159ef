package unnamed;

/**
 * Presents a single-value source as a Flowable that emits one item and then completes, or emits
 * only an error.
 */
public final class SingleToFlowable<T> extends Flowable<T> implements HasUpstreamSingleSource<T> {
    public final SingleSource<T> source;

    @Override
    public SingleSource<T> source() {
        return this.source;
    }

    public SingleToFlowable(SingleSource<T> singleSource) {
        this.source = singleSource;
    }

    @Override
    public void subscribeActual(Observer2<? super T> subscriber) {
        this.source.subscribe(new SingleToFlowableSubscriber<>(subscriber));
    }

    public static final class SingleToFlowableSubscriber<T> extends DeferredScalarSubscriber<T> implements SingleObserver<T> {
        private static final long serialVersionUID = 7603343402964826922L;
        public Disposable upstream;

        public SingleToFlowableSubscriber(Observer2<? super T> subscriber) {
            super(subscriber);
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public void cancel() {
            // Cancelling also disposes the upstream single. upstream is set in onSubscribe, which
            // must come first.
            super.cancel();
            this.upstream.dispose();
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // validate rejects a second onSubscribe, so the first upstream is kept.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onError(Throwable th) {
            this.downstream.onError(th);
        }

        @Override
        public void onSuccess(T t) {
            // The value goes to the deferred-scalar base, which emits it once downstream has
            // requested.
            complete(t);
        }
    }
}
