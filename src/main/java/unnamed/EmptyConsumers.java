package unnamed;

/**
 * Stateless holder of a no-op consumer for handlers.
 */
public final class EmptyConsumers {

    /**
     * Does nothing with the given handler.
     * */
    public static void accept(final Handler2 handler) {}
}
