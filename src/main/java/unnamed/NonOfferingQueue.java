package unnamed;

/** Queue base whose offer operations are not supported. */
public abstract class NonOfferingQueue<T> implements OfferQueue<T> {
    /**
     * Both offer methods always throw UnsupportedOperationException, and they are final so
     * subclasses cannot re-enable offering.
     */
    @Override // unnamed.OfferQueue
    public final boolean offer(T t) {
        throw new UnsupportedOperationException("Should not be called");
    }

    @Override // unnamed.OfferQueue
    public final boolean offerPair(T first, T second) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
