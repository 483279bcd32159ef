/*
 * Predicate that is true only for an object equal to the stored ComponentName; and, or and negate
 * are built by PredicateDefaults.
 */
package unnamed;

import android.content.ComponentName;

public final class ComponentNameMatcher implements Predicate {
  public final ComponentName componentName;

  public ComponentNameMatcher(ComponentName componentName) {
    this.componentName = componentName;
  }

  @Override
  public Predicate and(Predicate other) {
    return PredicateDefaults.and(this, other);
  }

  @Override
  public final boolean test(Object object) {
    // An object of any other type fails the cast with ClassCastException.
    return componentName.equals((ComponentName) object);
  }

  @Override
  public Predicate negate() {
    return PredicateDefaults.negate(this);
  }

  @Override
  public Predicate or(Predicate other) {
    return PredicateDefaults.or(this, other);
  }
}
