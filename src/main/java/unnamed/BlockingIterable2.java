/*
 * Turns a push-based ObservableSource into a pull-based Iterator whose hasNext and next block
 * until the source delivers something. Each iterator subscribes on its first fetch to a
 * materialized copy of the source, so values, completion and errors all reach
 * BlockingIterableSubscriber as Notification items. The subscriber passes them to the iterator
 * through a one-slot queue. It accepts a value only while the iterator has set the waiting flag in
 * takeNext, so values arriving at other times are dropped; terminal notifications are always
 * queued.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Wraps an ObservableSource into an Iterable that consumes it in a blocking fashion.
 * @param <T> the value type of the flow
 */
public final class BlockingIterable2<T> implements Iterable<T> {

    public final ObservableSource<T> source;

    /**
     * Constructs a BlockingIterable that consumes the ObservableSource in a blocking fashion.
     * @param source the source ObservableSource instance
     */
    public BlockingIterable2(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    public Iterator<T> iterator() {
        // Every iterator gets its own subscriber and subscribes separately, and nothing is
        // subscribed until the first hasNext or next call.
        BlockingIterableSubscriber<T> subscriber = new BlockingIterableSubscriber<>();
        return new BlockingIterator<>(source, subscriber);
    }

    public static final class BlockingIterator<T> implements Iterator<T> {

        public final ObservableSource<T> source;

        public final BlockingIterableSubscriber<T> subscriber;

        public boolean started;

        /**
         * Stays true while more items may follow; fetchNext sets it false on completion or error,
         * and after that hasNext returns false.
         */
        public boolean done = true;

        /**
         * False means next holds a fetched value that next() has not yet returned, so hasNext
         * answers true without fetching again.
         */
        public boolean consumed = true;

        public T next;

        /**
         * Once set, hasNext and next rethrow it on every later call.
         */
        public Throwable error;

        public BlockingIterator(ObservableSource<T> source, BlockingIterableSubscriber<T> subscriber) {
            this.source = source;
            this.subscriber = subscriber;
        }

        @Override
        public boolean hasNext() {
            if (error != null) {
                throw ExceptionHelper.wrapOrThrow(error);
            }
            if (!done) {
                return false;
            }
            if (!consumed) {
                return true;
            }
            return fetchNext();
        }

        public final boolean fetchNext() {
            if (!started) {
                started = true;
                // Set before subscribing so that a value emitted synchronously during subscribe is
                // queued instead of dropped.
                subscriber.setWaiting();
                new ObservableMaterialize<T>(source).subscribe(subscriber);
            }
            Notification<T> v;

            try {
                v = subscriber.takeNext();
            } catch (InterruptedException ex) {
                // An interrupt stops the upstream and is kept as the error, so later calls fail
                // the same way.
                subscriber.dispose();
                error = ex;
                throw ExceptionHelper.wrapOrThrow(ex);
            }

            if (v.isOnNext()) {
                consumed = false;
                next = v.getValue();
                return true;
            }
            done = false;
            if (v.isOnComplete()) {
                return false;
            }
            error = v.getError();
            throw ExceptionHelper.wrapOrThrow(error);
        }

        @Override
        public T next() {
            if (error != null) {
                throw ExceptionHelper.wrapOrThrow(error);
            }
            if (hasNext()) {
                // Marking the value consumed makes the following hasNext block for a fresh one.
                consumed = true;
                return next;
            }
            throw new NoSuchElementException("No more elements");
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("Read only iterator");
        }
    }

    public static final class BlockingIterableSubscriber<T> extends DisposableObserver<Notification<T>> {

        public final BlockingQueue<Notification<T>> queue;

        public final AtomicInteger waiting;

        public BlockingIterableSubscriber() {
            this.queue = new ArrayBlockingQueue<Notification<T>>(1);
            this.waiting = new AtomicInteger();
        }

        /**
         * Completion already arrived as a notification through onNext.
         */
        @Override
        public void onComplete() {

        }

        @Override
        public void onNext(Notification<T> item) {
            // getAndSet clears the flag, so only the first value after each takeNext call is
            // queued; a terminal notification is queued regardless.
            if (waiting.getAndSet(0) == 1 || !item.isOnNext()) {
                for (;;) {
                    final BlockingQueue<Notification<T>> q = queue;

                    if (q.offer(item)) {
                        break;
                    } else {
                        // When the slot is full, the old entry is removed; if it was a terminal
                        // notification it becomes the item to offer, so a value never overwrites
                        // completion or error.
                        Notification<T> old = q.poll();
                        if (old != null && !old.isOnNext()) {
                            item = old;
                        }
                    }
                }
            }
        }

        @Override
        public void onError(Throwable throwable) {
            RxJavaPlugins.onError(throwable);
        }

        public void setWaiting() {
            waiting.set(1);
        }

        public Notification<T> takeNext() throws InterruptedException {
            setWaiting();
            BlockingHelper.verifyNonBlocking();
            return queue.take();
        }
    }
}
