/*
 * Declares three constants whose ordinal values run 0 to 2 in order.
 */
package unnamed;

public enum StabilityState {
    STABLE,
    FIR_UNSTABLE,
    IR_UNSTABLE;
}
