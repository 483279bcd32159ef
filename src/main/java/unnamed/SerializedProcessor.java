/*
 * Wraps a FlowableProcessor so that onSubscribe, onNext, onError and onComplete calls arriving
 * from several threads reach it one at a time. A caller that finds nobody emitting sets emitting
 * under the object's lock and calls the wrapped processor directly. Callers that arrive meanwhile
 * append their signal as a NotificationLite entry to queue, and drainQueue hands that queue to the
 * processor. terminated is set by the first onError or onComplete; after it is set, later signals
 * are dropped, cancelled or sent to RxJavaPlugins.onError.
 */
package unnamed;

public final class SerializedProcessor<T> extends FlowableProcessor<T> {

    public final FlowableProcessor<T> processor;

    /**
     * emitting and queue are read and written only inside synchronized (this); emitting marks that
     * one thread currently owns delivery to processor.
     */
    public boolean emitting;
    public AppendOnlyLinkedArrayList<Object> queue;

    /**
     * It is volatile so the unlocked fast-path checks see a termination that was set under the
     * lock; every method checks it again inside the lock.
     */
    public volatile boolean terminated;

    public SerializedProcessor(FlowableProcessor<T> processor) {
        this.processor = processor;
    }

    @Override
    public void subscribeActual(Observer2<? super T> xj) {
        this.processor.g(xj);
    }

    @Override
    public void onError(Throwable t) {
        // After termination the error cannot be delivered, so it goes to the global handler
        // instead of being lost.
        if (terminated) {
            RxJavaPlugins.onError(t);
            return;
        }
        boolean reportError;
        synchronized (this) {
            if (terminated) {
                reportError = true;
            } else {
                terminated = true;
                // Another thread is delivering, so the error is queued as a terminal entry for
                // that thread's drain to replay.
                if (emitting) {
                    AppendOnlyLinkedArrayList<Object> aq = this.queue;
                    if (aq == null) {
                        aq = new AppendOnlyLinkedArrayList<>(4);
                        this.queue = aq;
                    }
                    aq.f(NotificationLite.error(t));
                    return;
                }

                reportError = false;
                emitting = true;
            }
        }
        if (reportError) {
            RxJavaPlugins.onError(t);
            return;
        }

        // Called outside the lock so that, while the processor runs, other threads' signals are
        // queued rather than blocked.
        processor.onError(t);
    }

    @Override
    public void onComplete() {
        if (terminated) {
            return;
        }
        synchronized (this) {
            if (terminated) {
                return;
            }
            terminated = true;
            if (emitting) {
                AppendOnlyLinkedArrayList<Object> aq = this.queue;
                if (aq == null) {
                    aq = new AppendOnlyLinkedArrayList<>(4);
                    this.queue = aq;
                }
                aq.c(NotificationLite.complete());
                return;
            }

            emitting = true;
        }
        processor.onComplete();
    }

    @Override
    public void onSubscribe(Subscription s) {
        boolean reportError;
        if (!terminated) {
            synchronized (this) {
                if (terminated) {
                    reportError = true;
                } else {
                    if (emitting) {
                        AppendOnlyLinkedArrayList<Object> aq = this.queue;
                        if (aq == null) {
                            aq = new AppendOnlyLinkedArrayList<>(4);
                            this.queue = aq;
                        }
                        aq.c(NotificationLite.subscription(s));
                        return;
                    }

                    reportError = false;
                    emitting = true;
                }
            }
        } else {
            reportError = true;
        }

        if (reportError) {
            // A subscription that arrives after termination is cancelled rather than passed on.
            s.cancel();
            return;
        }

        processor.onSubscribe(s);
        // Reached only after emitting was set true above, as drainQueue requires; it delivers
        // whatever other threads queued during the call.
        drainQueue();
    }

    @Override
    public void onNext(T t) {
        if (terminated) {
            return;
        }
        synchronized (this) {
            if (terminated) {
                return;
            }
            if (emitting) {
                AppendOnlyLinkedArrayList<Object> aq = this.queue;
                if (aq == null) {
                    aq = new AppendOnlyLinkedArrayList<>(4);
                    this.queue = aq;
                }
                aq.c(NotificationLite.next(t));
                return;
            }

            emitting = true;
        }
        processor.onNext(t);
        drainQueue();
    }

    /**
     * b8, a8, c8 and getThrowable pass straight through to the wrapped processor, without locking.
     */
    @Override
    public boolean b8() {
        return processor.b8();
    }

    @Override
    public boolean a8() {
        return processor.a8();
    }

    @Override
    public boolean c8() {
        return processor.c8();
    }

    @Override
    public Throwable getThrowable() {
        return processor.getThrowable();
    }

    /**
     * Call only when emitting == true.
     */
    public void drainQueue() {
        // Each pass takes the whole queue and clears it under the lock, then replays it outside
        // the lock. emitting is cleared only when a pass finds nothing queued, so signals added
        // during a replay are caught by the next pass.
        for (; ; ) {
            AppendOnlyLinkedArrayList<Object> aq;
            synchronized (this) {
                aq = this.queue;
                if (aq == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }

            aq.accept(processor);
        }
    }
}
