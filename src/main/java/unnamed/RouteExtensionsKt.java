/*
 * Returns the holder's result when it is a SuccessResult, and SuccessResult.DEFAULT otherwise,
 * including when the result is null.
 */
package unnamed;

public final class RouteExtensionsKt {
   @mu2
   public static final SuccessResult asResultOrDefault(@mu2 ResultHolder holder) {
      ol1.p(holder, "<this>");
      AbstractResult result = holder.getResult();
      if (!(result instanceof SuccessResult)) {
         result = null;
      }

      SuccessResult success = (SuccessResult)result;
      SuccessResult value = success;
      if (success == null) {
         value = SuccessResult.DEFAULT;
      }

      return value;
   }
}
