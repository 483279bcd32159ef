/*
 * Declares vector distance, nearest-index lookup for a point, and centroid retrieval by index.
 */
package unnamed;

@androidx.annotation.RestrictTo(androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP)
public interface VectorMetric {
   double distance(double[] first, double[] second);

   int nearestIndex(double[] point);

   double[] getCentroid(int index);
}
