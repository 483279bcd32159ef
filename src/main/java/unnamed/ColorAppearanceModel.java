/*
 * Builds and holds the viewing-condition constants that a color appearance computation reads, all
 * derived once in create from a white point, an adapting luminance, a background value, a surround
 * and an illuminant-discounting flag. forAdaptingLuminance fixes every input except the background
 * and passes them to create, and DEFAULT is its result for a background of 50. The fields are
 * public and final, and each getter returns its field unchanged.
 */
package unnamed;

/**
 * The input information needed to compute the appearance of a color in an environment.
 *
 * <p>The environment is derived from the background lightness passed to {@link
 * #forAdaptingLuminance(double)}.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class ColorAppearanceModel {

  /**
   * Built during class initialization, so create runs before any other use of the class.
   */
  public static final ColorAppearanceModel DEFAULT = forAdaptingLuminance(50.0);

  public final double n;
  public final double aw;
  public final double nbb;
  public final double ncb;
  public final double c;
  public final double f;
  public final double[] rgbD;
  public final double fl;
  public final double flRoot;
  public final double z;

  /**
   * Stores every argument as given; rgbD keeps the caller's array, so later writes to that array
   * show through both the field and getRgbD.
   */
  public ColorAppearanceModel(
      double n,
      double aw,
      double nbb,
      double ncb,
      double c,
      double f,
      double[] rgbD,
      double fl,
      double flRoot,
      double z) {
    this.n = n;
    this.aw = aw;
    this.nbb = nbb;
    this.ncb = ncb;
    this.c = c;
    this.f = f;
    this.rgbD = rgbD;
    this.fl = fl;
    this.flRoot = flRoot;
    this.z = z;
  }

  /**
   * Creates the model for the given background lightness, with a fixed adapting luminance and
   * surround.
   */
  public static ColorAppearanceModel forAdaptingLuminance(double backgroundLstar) {

    // Only yb depends on the argument; the adapting luminance, the white point from
    // ColorUtils.whitePointD65(), a surround of 2.0 and no discounting are the same on every call.
    return create(
        ColorUtils.whitePointD65(),
        /* adaptingLuminance= */ ColorUtils.t(50.0) * 63.66197723675813 / 100.0,
        /* yb= */ backgroundLstar,
        /* surround= */ 2.0,
        /* discountingIlluminant= */ false);
  }

  public static ColorAppearanceModel create(
      double[] whitePoint,
      double adaptingLuminance,
      double yb,
      double surround,
      boolean discountingIlluminant) {

    // Floors yb at 0.1, so a background of 0 or below is treated as 0.1 before n is derived from
    // it.
    yb = Math.max(0.1, yb);
    double[][] matrix = Cam16.k;

    double x = whitePoint[0];
    double y = whitePoint[1];
    double zW = whitePoint[2];

    // Multiplies the white point by the three rows of Cam16.k; rW, gW and bW are reused for rgbD
    // and for the white response aw.
    double rW = matrix[0][0] * x + matrix[0][1] * y + matrix[0][2] * zW;
    double gW = matrix[1][0] * x + matrix[1][1] * y + matrix[1][2] * zW;
    double bW = matrix[2][0] * x + matrix[2][1] * y + matrix[2][2] * zW;

    // Surrounds of 0, 1 and 2 give f of 0.8, 0.9 and 1.0; the default 2.0 takes the first branch
    // below, with (1.0 - 0.9) * 10 = 1.0 as its third argument.
    double f = surround / 10.0 + 0.8;
    double c =
        (f >= 0.9) ? MathUtils.d(0.59, 0.69, (f - 0.9) * 10.0) : MathUtils.d(0.525, 0.59, (f - 0.8) * 10.0);

    // With discounting, d is 1; otherwise it rises with adapting luminance and is scaled by f.
    double d =
        discountingIlluminant
            ? 1.0
            : f * (1.0 - (1.0 / 3.6) * Math.exp((-adaptingLuminance - 42.0) / 92.0));

    // d is clamped to [0, 1]
    d = MathUtils.a(0, 1, d);

    double nc = f;

    double[] rgbD = new double[3];
    // At d = 0 each factor is 1.0; at d = 1 it is 100 / rW, and likewise 100 / gW and 100 / bW.
    rgbD[0] = (100.0 / rW * d + 1.0 - d);
    rgbD[1] = (100.0 / gW * d + 1.0 - d);
    rgbD[2] = (100.0 / bW * d + 1.0 - d);

    // For an adapting luminance of 0, k = 1, k4 = 1, k4F = 0 and fl = 0; as luminance grows, k4
    // falls toward 0 and the cube-root term dominates.
    double k = 1.0 / (5.0 * adaptingLuminance + 1.0);
    double k4 = k * k * k * k;
    double k4F = 1.0 - k4;
    double fl = k4 * adaptingLuminance + 0.1 * k4F * k4F * Math.cbrt(5.0 * adaptingLuminance);

    // n feeds z and nbb, and ncb is always equal to nbb.
    double n = ColorUtils.t(yb) / whitePoint[1];
    double z = 1.48 + Math.sqrt(n);
    double nbb = 0.725 / Math.pow(n, 0.2);
    double ncb = nbb;

    double[] rgbAFactors =
        new double[] {
          Math.pow((fl * rgbD[0] * rW) / 100.0, 0.42),
          Math.pow((fl * rgbD[1] * gW) / 100.0, 0.42),
          Math.pow((fl * rgbD[2] * bW) / 100.0, 0.42)
        };
    // For nonnegative factors each response lies in [0, 400), since factor / (factor + 27.13)
    // stays below 1.
    double[] rgbA = new double[] {400.0 * rgbAFactors[0] / (rgbAFactors[0] + 27.13), 400.0 * rgbAFactors[1] / (rgbAFactors[1] + 27.13), 400.0 * rgbAFactors[2] / (rgbAFactors[2] + 27.13)};
    // Weights red, green and blue 2 : 1 : 0.05, then scales the sum by nbb.
    double aw = (2.0 * rgbA[0] + rgbA[1] + 0.05 * rgbA[2]) * nbb;

    // nc goes into the f slot, and flRoot is fl to the 1/4 power, computed once here.
    return new ColorAppearanceModel(
        n, aw, nbb, ncb, c, nc, rgbD, fl, Math.pow(fl, 0.25), z);
  }

  public double getAw() {
    return aw;
  }

  public double getC() {
    return c;
  }

  public double getFl() {
    return fl;
  }

  public double getFlRoot() {
    return flRoot;
  }

  public double getN() {
    return n;
  }

  public double getNbb() {
    return nbb;
  }

  public double getF() {
    return f;
  }

  public double getNcb() {
    return ncb;
  }

  public double[] getRgbD() {
    return rgbD;
  }

  public double getZ() {
    return z;
  }
}
