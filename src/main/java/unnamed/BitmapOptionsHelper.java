/*
 * Sets the decode options' target color space to the given ColorSpace.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

public final class BitmapOptionsHelper {
    public static void applyColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.outColorSpace = colorSpace;
    }
}
