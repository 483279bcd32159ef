package unnamed;

@zy3(zy3.a.LIBRARY_GROUP)
public interface VectorMetric {
   double distance(double[] first, double[] second);

   int nearestIndex(double[] point);

   double[] getCentroid(int index);
}
