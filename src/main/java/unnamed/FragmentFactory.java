/*
 * Declares a single callback returning an androidx.fragment.app.o for a given container.
 */
package unnamed;

import android.view.ViewGroup;

public interface FragmentFactory {
   @yt2
   androidx.fragment.app.o createFragment(@yt2 ViewGroup container);
}
