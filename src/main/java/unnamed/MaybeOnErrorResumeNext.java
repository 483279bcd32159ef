/*
 * When the upstream Maybe fails, asks resumeFunction for a fallback MaybeSource and continues the
 * same downstream with it; success and completion pass straight through. OnErrorResumeNextObserver
 * is itself the AtomicReference holding the current upstream Disposable. ResumeObserver writes the
 * fallback's Disposable into that same reference, so the single handle given to downstream
 * disposes whichever stage is active.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Resume following a main MaybeSource failure with another MaybeSource.
 * 
 * @param <T> the value type
 */
public final class MaybeOnErrorResumeNext<T> extends AbstractMaybeWithUpstream<T, T> {

    /**
     * The resume stream generator.
     */
    public final Function<? super Throwable, ? extends MaybeSource<? extends T>> resumeFunction;

    /**
     * When true, every Throwable triggers the fallback; when false, only Exception subclasses do,
     * and anything else, such as an Error, goes straight downstream.
     */
    public final boolean delayError;

    public MaybeOnErrorResumeNext(MaybeSource<T> source,
                                      Function<? super Throwable, ? extends MaybeSource<? extends T>> resumeFunction, boolean delayError) {
        super(source);
        this.resumeFunction = resumeFunction;
        this.delayError = delayError;
    }

    @Override
    public void subscribeActual(MaybeObserver<? super T> observer) {
        source.subscribe(new OnErrorResumeNextObserver<>(observer, resumeFunction, delayError));
    }

    public static final class OnErrorResumeNextObserver<T>
    extends AtomicReference<Disposable>
    implements MaybeObserver<T>, Disposable {

        private static final long serialVersionUID = 2026620218879969836L;

        public final MaybeObserver<? super T> downstream;

        public final Function<? super Throwable, ? extends MaybeSource<? extends T>> resumeFunction;

        public final boolean delayError;

        public OnErrorResumeNextObserver(MaybeObserver<? super T> actual,
                                         Function<? super Throwable, ? extends MaybeSource<? extends T>> resumeFunction, boolean delayError) {
            this.downstream = actual;
            this.resumeFunction = resumeFunction;
            this.delayError = delayError;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Only the first upstream Disposable is accepted, and downstream receives this
            // observer as its handle rather than the upstream's.
            if (DisposableHelper.setOnce(this, d)) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            downstream.onSuccess(value);
        }

        @Override
        public void onError(Throwable e) {
            if (delayError || e instanceof Exception) {
                MaybeSource<? extends T> next;

                try {
                    next = ObjectHelper.requireNonNull(resumeFunction.apply(e), "The resumeFunction returned a null MaybeSource");
                } catch (Throwable ex) {
                    // Fatal throwables are rethrown; otherwise the original error and the
                    // function's failure reach downstream together in one CompositeException, and
                    // no fallback is subscribed.
                    Exceptions.throwIfFatal(ex);
                    downstream.onError(new CompositeException(e, ex));
                    return;
                }

                // Clears the finished upstream's Disposable without disposing it, so
                // ResumeObserver's setOnce can store the fallback's. If downstream has already
                // disposed, the disposed marker stays and setOnce disposes the fallback
                // subscription at once.
                DisposableHelper.replace(this, null);

                // Fallback errors are forwarded as they are, so there is at most one resume.
                next.subscribe(new ResumeObserver<T>(downstream, this));
            } else {
                downstream.onError(e);
            }
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        public static final class ResumeObserver<T> implements MaybeObserver<T> {

            public final MaybeObserver<? super T> downstream;

            public final AtomicReference<Disposable> parent;

            public ResumeObserver(MaybeObserver<? super T> downstream, AtomicReference<Disposable> parent) {
                this.downstream = downstream;
                this.parent = parent;
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Downstream already received the parent in onSubscribe, so the fallback's
                // Disposable is only stored and not announced again.
                DisposableHelper.setOnce(parent, d);
            }

            @Override
            public void onSuccess(T value) {
                downstream.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                downstream.onError(e);
            }

            @Override
            public void onComplete() {
                downstream.onComplete();
            }
        }
    }
}
