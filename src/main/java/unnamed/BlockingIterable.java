/*
 * Turns a Publisher into a blocking Iterable. Each call to iterator() creates a fresh
 * BlockingSubscriberIterator and subscribes it to the source, so that object is both the
 * subscriber and the iterator. Upstream items go into a bounded single-producer single-consumer
 * queue, and each signal wakes any waiting consumer through a lock condition. hasNext blocks until
 * an item, completion or error is seen. next takes items and asks upstream for more in batches of
 * three quarters of bufferSize.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class BlockingIterable<T> implements Iterable<T> {
    public final int bufferSize;
    public final Publisher<? extends T> source;

    public BlockingIterable(Publisher<? extends T> source, int bufferSize) {
        this.source = source;
        this.bufferSize = bufferSize;
    }

    @Override // java.lang.Iterable
    public Iterator<T> iterator() {
        // The iterator is built before subscribing, so its queue and lock already exist when
        // onSubscribe and onNext arrive, which can happen during subscribe itself.
        BlockingSubscriberIterator<T> blockingSubscriberIterator = new BlockingSubscriberIterator<>(this.bufferSize);
        this.source.subscribe(blockingSubscriberIterator);
        return blockingSubscriberIterator;
    }

    public static final class BlockingSubscriberIterator<T> extends AtomicReference<Subscription> implements Observer2<T>, Iterator<T>, Runnable, Disposable {
        private static final long serialVersionUID = 6695226475494099826L;
        public final Condition condition;
        public volatile boolean done;
        public Throwable error;
        public final long limit;
        public final Lock lock = new ReentrantLock();
        public long produced;
        public final SpscArrayQueue<T> queue;
        public final long bufferSize;

        public BlockingSubscriberIterator(int bufferSize) {
            this.queue = new SpscArrayQueue<>(bufferSize);
            this.bufferSize = bufferSize;
            // Replenish threshold is bufferSize minus a quarter. For example, bufferSize 128 gives
            // 128 - 32 = 96, so after 96 items are consumed, 96 more are requested.
            this.limit = bufferSize - (bufferSize >> 2);
            this.condition = this.lock.newCondition();
        }

        @Override
        public void onComplete() {
            this.done = true;
            drain();
        }

        /**
         * Only signals waiting consumers. Taking the lock first means the signal cannot fall
         * between a consumer's locked re-check of done and the queue and its await, so no wakeup
         * is lost.
         */
        void drain() {
            this.lock.lock();
            try {
                this.condition.signalAll();
            } finally {
                this.lock.unlock();
            }
        }

        @Override
        public boolean isDisposed() {
            // Reports disposed once SubscriptionUtil treats the stored subscription as cancelled,
            // which happens through dispose or run.
            return SubscriptionUtil.isCancelled(get());
        }

        @Override
        public void onNext(T t) {
            // offer fails only when the queue is full, which means upstream sent more than was
            // requested. The subscription is then cancelled and the overflow ends the stream as an
            // error.
            if (!this.queue.offer(t)) {
                SubscriptionUtil.cancel(this);
                onError(new MissingBackpressureException("Queue full?!"));
                return;
            }
            drain();
        }

        @Override // java.util.Iterator
        public boolean hasNext() {
            while (true) {
                // done is read before the queue. The producer sets done only after its last offer,
                // so seeing done and then an empty queue means nothing more will arrive.
                boolean z = this.done;
                boolean isEmpty = this.queue.isEmpty();
                if (z) {
                    Throwable th = this.error;
                    if (th != null) {
                        // A stored error is thrown as soon as done is seen, even if items are
                        // still queued.
                        throw ExceptionHelper.wrapOrThrow(th);
                    } else if (isEmpty) {
                        return false;
                    }
                }
                if (!isEmpty) {
                    return true;
                }
                BlockingHelper.verifyNonBlocking();
                this.lock.lock();
                try {
                    // The loop re-checks both conditions under the lock, which also absorbs
                    // spurious wakeups.
                    while (!this.done && this.queue.isEmpty()) {
                        this.condition.await();
                    }
                } catch (InterruptedException e) {
                    // When interrupted while waiting, run cancels upstream and signals other
                    // waiters before the interrupt is rethrown wrapped.
                    run();
                    throw ExceptionHelper.wrapOrThrow(e);
                } finally {
                    this.lock.unlock();
                }
            }
        }

        @Override
        public void dispose() {
            // Only cancels upstream. Unlike run, it does not signal waiting consumers.
            SubscriptionUtil.cancel(this);
        }

        @Override
        public void onSubscribe(Subscription subscription) {
            // setOnce keeps only the first subscription. Initial demand equals bufferSize, the
            // capacity the queue was created with.
            if (SubscriptionUtil.setOnce(this, subscription)) {
                subscription.request(this.bufferSize);
            }
        }

        @Override // java.util.Iterator
        public T next() {
            if (hasNext()) {
                T poll = this.queue.poll();
                long j = this.produced + 1;
                // produced counts items taken since the last request. With bufferSize 16, limit is
                // 12: the 12th next resets the count to 0 and requests 12 more.
                if (j == this.limit) {
                    this.produced = 0L;
                    get().request(j);
                    return poll;
                }
                this.produced = j;
                return poll;
            }
            // hasNext returns false only after completion with an empty queue, so this is reached
            // only when the stream has ended.
            throw new NoSuchElementException();
        }

        @Override
        public void onError(Throwable th) {
            // error is written before the volatile done, so a consumer that sees done also sees
            // the error.
            this.error = th;
            this.done = true;
            drain();
        }

        @Override // java.util.Iterator
        public void remove() {
            throw new UnsupportedOperationException("remove");
        }

        @Override // java.lang.Runnable
        public void run() {
            // Cancels upstream and wakes waiters. A waiter whose queue is still empty and whose
            // done flag is still false goes back to waiting.
            SubscriptionUtil.cancel(this);
            drain();
        }
    }
}
