/*
 * Lets a subscriber request n more items or cancel the stream.
 */
package unnamed;

public interface Subscription {
    void cancel();

    void request(long n);
}
