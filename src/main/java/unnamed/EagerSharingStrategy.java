/*
 * Implements k74 by returning ly0.L0(i74.START) whatever subscription count is passed in.
 */
package unnamed;

/**
 * See SharingStarted.Eagerly.
 */
public final class EagerSharingStrategy implements k74 {

    @mu2
    @Override
    public String toString() {
        return "SharingStarted.Eagerly";
    }

    @mu2
    @Override
    public fy0<i74> a(@mu2 fh4<Integer> subscriptionCount) {
        return ly0.L0(i74.START);
    }
}
