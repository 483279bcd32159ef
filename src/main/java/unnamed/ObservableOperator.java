/*
 * Turns a downstream observer into the observer subscribed upstream; may throw.
 */
package unnamed;

import io.reactivex.Observer;

public interface ObservableOperator<Downstream, Upstream> {
    Observer<? super Upstream> apply(Observer<? super Downstream> observer) throws Exception;
}
