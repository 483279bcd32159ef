/*
 * Observer base that keeps its upstream Disposable in one atomic reference; dispose and isDisposed
 * both go through that slot, and onStart runs only when DisposableHelper.setOnce accepts the
 * subscription.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class AtomicDisposableObserver<T> implements Observer<T>, Disposable {
    public final AtomicReference<Disposable> upstream = new AtomicReference<>();

    public void onStart() {
    }

    @Override
    public final boolean isDisposed() {
        return this.upstream.get() == DisposableHelper.DISPOSED;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        if (DisposableHelper.setOnce(this.upstream, disposable)) {
            onStart();
        }
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this.upstream);
    }
}
