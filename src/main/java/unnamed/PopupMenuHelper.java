package unnamed;

import android.view.View;
import android.widget.PopupMenu;

// Static helper that returns a PopupMenu's drag-to-open touch listener
public final class PopupMenuHelper {
    @Nullable2
    public static View.OnTouchListener getDragToOpenListener2(@NonNull2 Object popupMenu) {
        return ((PopupMenu) popupMenu).getDragToOpenListener();
    }
}
