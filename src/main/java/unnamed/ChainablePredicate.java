package unnamed;

/**
 * A Predicate over the filter it is given: apply asks the filter. and, or and negate delegate to
 * PredicateHelper, passing this instance as the first operand.
 */
public final class ChainablePredicate implements Predicate {
    private final FilterSupport.Filter filter;

    public ChainablePredicate(FilterSupport.Filter filter) {
        this.filter = filter;
    }

    @Override // unnamed.Predicate
    public Predicate and(Predicate predicate) {
        return PredicateHelper.and(this, predicate);
    }

    @Override // unnamed.Predicate
    public final boolean apply(Object value) {
        return filter.matches(value);
    }

    @Override // unnamed.Predicate
    public Predicate negate() {
        return PredicateHelper.negate(this);
    }

    @Override // unnamed.Predicate
    public Predicate or(Predicate predicate) {
        return PredicateHelper.or(this, predicate);
    }
}
