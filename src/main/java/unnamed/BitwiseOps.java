/*
 * Static bitwise AND, OR, XOR and NOT helpers for byte and short; each widens to int, applies the
 * operator and casts back, so the result keeps only the low 8 or 16 bits.
 */
package unnamed;

public final class BitwiseOps {
    @InlineHint
    @SinceVersion(version = "1.1")
    public static final byte andByte(byte value, byte other) {
        return (byte) (value & other);
    }

    @InlineHint
    @SinceVersion(version = "1.1")
    public static final byte invertByte(byte value) {
        // (byte) 255 is -1, with all bits set, so XOR flips every bit just like ~; for example
        // 0x0F becomes 0xF0, which is -16 as a byte.
        return (byte) (value ^ (byte) 255);
    }

    @InlineHint
    @SinceVersion(version = "1.1")

    public static final byte orByte(byte value, byte other) {
        return (byte) (value | other);
    }

    @InlineHint
    @SinceVersion(version = "1.1")

    public static final byte xorByte(byte value, byte other) {
        return (byte) (value ^ other);
    }

    @InlineHint
    @SinceVersion(version = "1.1")

    public static final short andShort(short value, short other) {
        return (short) (value & other);
    }

    @InlineHint
    @SinceVersion(version = "1.1")

    public static final short invertShort(short value) {
        return (short) ~value;
    }

    @InlineHint
    @SinceVersion(version = "1.1")
    public static final short orShort(short value, short other) {
        return (short) (value | other);
    }

    @InlineHint
    @SinceVersion(version = "1.1")
    public static final short xorShort(short value, short other) {
        return (short) (value ^ other);
    }
}
