/*
 * Static accessors that return the latitude and longitude, in degrees, that the given Android
 * Location already holds.
 */
package unnamed;

import android.location.Location;
import org.jetbrains.annotations.NotNull;

public final class LocationCoordinates {
	
   public static final double getLatitude(@NotNull Location locationPoint1) {
      return locationPoint1.getLatitude();
   }
   
   public static final double getLongitude(@NotNull Location locationPoint1) {
      return locationPoint1.getLongitude();
   }
   
}
