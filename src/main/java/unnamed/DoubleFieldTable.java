package unnamed;

import java.nio.ByteBuffer;

/**
 * Vector of 64bit {@code double} values read from a {@link ByteBuffer}.
 */
public final class DoubleFieldTable extends BaseVector {
    /**
     * Points this vector at the given position of the buffer, with 8-byte elements.
     */
    public DoubleFieldTable setValue(int offset, ByteBuffer byteBuffer) {
        // Elements are Double.BYTES (8) wide, so index 3 starts 24 bytes past the vector start.
        __reset(offset, Double.BYTES, byteBuffer);
        return this;
    }

    /**
     * Returns the double at the given element index.
     */
    public double getValue(int index) {
        return bb.getDouble(__element(index));
    }
}
