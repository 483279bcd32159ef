/*
 * Piecewise-rational distribution whose parameters are parsed from a definition string; cdf and
 * pdf delegate to computeCdf and computePdf, which switch formula at the mode so the two branches
 * meet there.
 */
package unnamed;

/**
 * CDF with concentration a and mode m:
 * m*x/(x+a*(m-x)), x<m
 * .
 * 1+(1-m)(x-1)/(1-x-a*(m-x)), x>=m
 */
public class BoundedCurve extends ContinuousDistribution{
	public static final boolean DEBUG = false;
	public double pivotRatio;
	public double concentration;
	public double mode;
	/**
	 * Reads concentration from the text between '(' and the next comma, and mode from that comma
	 * up to the following one, so "f(2, 0.5, 1)" gives 2 and 0.5; if no comma follows the mode,
	 * substring throws.
	 */
	public BoundedCurve(String value) {
		super();
		this.definition=value;
		int cmmaPos=value.indexOf('(');
		int cmmaPos2=value.indexOf(',',cmmaPos);
		concentration=Double.parseDouble(value.substring(cmmaPos+1,cmmaPos2).trim());
		mode=Double.parseDouble(value.substring(cmmaPos2+1,value.indexOf(',',cmmaPos2+1)).trim());
	}
	@Override
	public double cdf(final double x){
		return computeCdf(x);
	}
	
	@Override
	public double pdf(final double x){
		return computePdf(x);
	}
	public final double computePdf(final double x) {
		double pdf;
		// Each branch is the derivative of the matching computeCdf branch, e.g. below the mode
		// a*m*m/(x+a(m-x))^2.
		if (x<mode)
			pdf= concentration*mode*mode/(((mode-x)*concentration+x)*(concentration*(mode-x)+x));
		else {
			pdf=(mode-1)*concentration*(mode-1)/((-concentration*(mode-x)-x+1)*(-concentration*(mode-x)-x+1));
		}
		return pdf;
	}
	public final double computeCdf(final double x) {
		double cdf;
		// At x equal to mode both branches give mode, e.g. mode 0.5 yields 0.5 from either side,
		// so the curve is continuous there.
		if (x<mode)
			cdf=(mode*x)/(x+concentration*(mode-x));
		else
			cdf=1+(1-mode)*(x-1)/(1-x-concentration*(mode-x));
		return cdf;
	}
	
}
