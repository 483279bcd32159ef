/*
 * Each accept call overwrites value with its argument; earlier values are dropped.
 */
package unnamed;

/**
 * 持有最近一次接收到的对象
 */
public final class DisposableHolder implements c60<ij0> {
    public ij0 value;

    @Override
    public void accept(ij0 disposable) throws Exception {
        value = disposable;
    }
}
