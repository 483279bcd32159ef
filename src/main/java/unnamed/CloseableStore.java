package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Holds tags and {@link Closeable}s that are closed when the store is cleared.
 */
public abstract class CloseableStore {

    @Nullable
    public final Map<String, Object> mTags = new HashMap<>();
    @Nullable
    public final Set<Closeable> mCloseables = new LinkedHashSet<>();
    /**
     * Volatile so setTagIfAbsent on another thread sees a clear that has begun.
     */
    public volatile boolean mCleared = false;

    /**
     * The set keeps insertion order and drops duplicates, so each closeable is closed once, in the
     * order added.
     */
    public CloseableStore(@NonNull Closeable... closeables) {
        mCloseables.addAll(Arrays.asList(closeables));
    }
    public CloseableStore() {
    }
    /**
     * Adds a closeable object to {@link CloseableStore}. It is closed when
     * {@link #clear()} is called.
     */
    public void addCloseable( @NonNull Closeable closeable) {
        if (mCloseables != null) {
            // Same lock as clear, so adding never overlaps the close loop.
            synchronized (mCloseables) {
                mCloseables.add(closeable);
            }
        }
    }

    /**
     * Called at the end of {@link #clear()}, after all tags and closeables were closed.
     */
    public void onCleared() {
    }

    @ThreadSafe
    public final void clear() {
        // Set before closing, so a tag added concurrently is closed by setTagIfAbsent itself.
        mCleared = true;
        if (mTags != null) {
            synchronized (mTags) {
                for (Object value : mTags.values()) {
                    closeQuietly(value);
                }
            }
        }
        if (mCloseables != null) {
            synchronized (mCloseables) {
                for (Closeable closeable : mCloseables) {
                    closeQuietly(closeable);
                }
            }
        }
        onCleared();
    }

    /**
     * Returns the tag associated with the specified key.
     * <p>
     *
     * @param key The key to identify where the tag is stored.
     * @return The tag or {@code null} if there is no tag associated with the given key.
     */
    @SuppressWarnings("TypeParameterUnusedInFormals")
    public <T> T getTag(String key) {
        if (mTags == null) {
            return null;
        }
        synchronized (mTags) {
            return (T) mTags.get(key);
        }
    }


    /**
     * Values that are not Closeable are ignored; an IOException is rethrown unchecked, which ends
     * the calling loop and, in clear, skips onCleared.
     */
    public static void closeQuietly( final Object o) {
        if (o instanceof Closeable) {
            try {
                ((Closeable) o).close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Stores the value under the key unless a value is already stored there.
     *
     * @param key      The key associated with the tag.
     * @param closeable The new tag to be associated with the key.
     * @return the previous value if one was already set, or the new value. If the store
     * is already cleared, the returned value is closed.
     */

    public <T> T setTagIfAbsent(final String key, final T closeable) {
        T previous;
        synchronized (mTags) {
            //noinspection unchecked
            previous = (T) mTags.get(key);
            // A key mapped to null counts as absent and is overwritten.
            if (previous == null) {
                mTags.put(key, closeable);
            }
        }
        T result = previous == null ? closeable : previous;
        if (mCleared) {
            // close() may run more than once on the same object here.
            closeQuietly(result);
        }
        return result;
    }

}
