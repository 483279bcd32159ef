/*
 * Immutable, serializable line-and-column pair compared by value, with a shared NONE instance at
 * (-1, -1) reachable both statically and through Companion.
 */
package unnamed;

import java.io.Serializable;

/**
 * A line and column position.
 */
public final class Position implements Serializable {

    @mu2
    public static final Companion Companion = new Companion(null);

    /**
     * Because equals compares fields, new Position(-1, -1) also equals NONE.
     */
    @mu2
    public static final Position NONE = new Position(-1, -1);

    public final int line;
    public final int column;

    public Position(int line, int column) {
        this.line = line;
        this.column = column;
    }

    public static Position getNone() {
        return NONE;
    }

    @Override
    public boolean equals(@dw2 Object other) {
        if (this == other) return true;
        if (!(other instanceof Position)) return false;

        Position position = (Position) other;

        if (line != position.line) return false;
        return column == position.column;
    }

    @Override
    public int hashCode() {
        // Line times 31 plus column: (2, 3) hashes to 65.
        return line * 31 + column;
    }

    @mu2
    @Override
    public String toString() {
        return "Position(line=" + line + ", column=" + column + ")";
    }

    public static final class Companion {

        /**
         * Ignores marker and delegates to the no-argument constructor.
         */
        public Companion(hc0 marker) {
            this();
        }

        @mu2
        public Position getNone() {
            // Returns the same shared NONE object on each call.
            return Position.getNone();
        }

        public Companion() {
        }
    }
}
