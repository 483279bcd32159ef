package unnamed;

/**
 * Some useful constants for floating-point number arithmetic.
 */
public final class MathConstants {

    /**
     * Math.ulp(1.0) is 2^-52, about 2.22e-16, so SQRT_EPSILON is about 1.49e-8 and
     * FOURTH_ROOT_EPSILON about 1.22e-4.
     */
    @NotNull
    public static final MathConstants INSTANCE = new MathConstants();

    /** Natural logarithm of 2. */
    @JvmField()
    public static final double LN2 = Math.log(2.0);

    /** Floating-point machine epsilon. */
    @JvmField()
    public static final double EPSILON = Math.ulp(1.0);

    /** Square root of floating-point machine epsilon. */
    @JvmField()
    public static final double SQRT_EPSILON = Math.sqrt(EPSILON);

    /** 4th root of floating-point machine epsilon. */
    @JvmField()
    public static final double FOURTH_ROOT_EPSILON = Math.sqrt(SQRT_EPSILON);

    /** 1.0 / (square root of epsilon). */
    @JvmField()
    public static final double INV_SQRT_EPSILON = 1.0 / SQRT_EPSILON;

    /** 1.0 / (4th root of epsilon). */
    @JvmField()
    public static final double INV_FOURTH_ROOT_EPSILON = 1.0 / FOURTH_ROOT_EPSILON;
}
