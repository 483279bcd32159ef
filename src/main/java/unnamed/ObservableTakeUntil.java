/*
 * Relays items from the source until the other publisher emits an item or completes, then cancels
 * the source and completes downstream; an error from either side is forwarded as downstream's
 * error. subscribeActual hands downstream the main subscriber as its subscription before
 * subscribing to other and then to source. The main subscriber, itself an AtomicInteger, and its
 * ErrorCollector are passed to HalfSerializer with every signal from both sides.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class ObservableTakeUntil<T, U> extends Observable<T, T> {
    public final Publisher<? extends U> other;

    public ObservableTakeUntil(Publisher<T> source, Publisher<? extends U> other) {
        super(source);
        this.other = other;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> observer) {
        TakeUntilMainSubscriber<T> parent = new TakeUntilMainSubscriber<T>(observer);
        // Downstream receives its subscription before either upstream subscribes, so early request
        // calls go through deferredRequest with the shared requested counter.
        observer.onSubscribe(parent);

        // other is subscribed before source, so a signal from it can end the stream before any
        // source item arrives.
        other.subscribe(parent.otherSubscriber);

        source.subscribe(parent);
    }

    public static final class TakeUntilMainSubscriber<T>
            extends AtomicInteger implements Subscriber<T>, Subscription {

        private static final long serialVersionUID = -4945480365982832967L;

        public final Subscriber<? super T> downstream;

        /**
         * Holds the source subscription; set once in onSubscribe and cancelled by cancel, by a
         * terminal signal from other, or by other's first item.
         */
        public final AtomicReference<Subscription> upstream;

        /**
         * Demand from downstream, shared between deferredSetOnce and deferredRequest.
         */
        public final AtomicLong requested;

        public final OtherSubscriber otherSubscriber;

        public final ErrorCollector errors;

        public TakeUntilMainSubscriber(Subscriber<? super T> actual) {
            this.downstream = actual;
            this.upstream = new AtomicReference<Subscription>();
            this.requested = new AtomicLong();
            this.otherSubscriber = new OtherSubscriber();
            this.errors = new ErrorCollector();
        }

        @Override
        public void onSubscribe(Subscription s) {
            SubscriptionHelper.deferredSetOnce(upstream, requested, s);
        }

        @Override
        public void onNext(T t) {
            HalfSerializer.onNext(downstream, t, this, errors);
        }

        @Override
        public void onError(Throwable t) {
            // The source has terminated, so other is no longer needed and is cancelled before the
            // error is forwarded.
            SubscriptionHelper.cancel(otherSubscriber);
            HalfSerializer.onError(downstream, t, this, errors);
        }

        @Override
        public void onComplete() {
            SubscriptionHelper.cancel(otherSubscriber);
            HalfSerializer.onComplete(downstream, this, errors);
        }

        @Override
        public void request(long n) {
            SubscriptionHelper.deferredRequest(upstream, requested, n);
        }

        @Override
        public void cancel() {
            SubscriptionHelper.cancel(upstream);
            SubscriptionHelper.cancel(otherSubscriber);
        }

        public final class OtherSubscriber
        extends AtomicReference<Subscription>
        implements Subscriber<Object> {
            private static final long serialVersionUID = -3592821756711087922L;
            @Override
            public void onSubscribe(Subscription s) {
                if (SubscriptionHelper.setOnce(this, s)) {
                    // Requests unbounded, since only the first item from other matters and it must
                    // not be held back by missing demand.
                    s.request(Long.MAX_VALUE);
                }
            }

            @Override
            public void onNext(Object t) {
                // One item is enough: other is cancelled, then the stream ends through onComplete,
                // which also cancels the source.
                SubscriptionHelper.cancel(this);
                onComplete();
            }

            @Override
            public void onError(Throwable t) {
                // An error from other cancels the source and goes downstream as the terminal error
                // through the shared errors collector.
                SubscriptionHelper.cancel(upstream);
                HalfSerializer.onError(downstream, t, TakeUntilMainSubscriber.this, errors);
            }

            @Override
            public void onComplete() {
                SubscriptionHelper.cancel(upstream);
                HalfSerializer.onComplete(downstream, TakeUntilMainSubscriber.this, errors);
            }

        }
    }

}
