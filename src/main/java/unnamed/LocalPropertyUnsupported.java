/*
 * Helpers that never return normally: fail delegates to throwUnsupported, which throws
 * UnsupportedOperationException.
 */
package unnamed;

public final class LocalPropertyUnsupported {

    public static final Void fail() {

        // The Void return type only lets callers use this as an expression.
        return LocalPropertyUnsupported.throwUnsupported();
    }

    /**
     * Always throws {@link UnsupportedOperationException}.
     * */
    public static final Void throwUnsupported() {

        throw new UnsupportedOperationException("Not supported for local property reference.");
    }
}
