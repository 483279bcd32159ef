/*
 * Single-method source that produces a T for an index and may throw.
 */
package unnamed;

public interface IndexedLoader<T> {
    T loadAt(int index) throws Exception;
}
