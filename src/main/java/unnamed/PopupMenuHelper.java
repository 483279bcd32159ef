package unnamed;

import android.view.View;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

// Static helper that returns a PopupMenu's drag-to-open touch listener
public final class PopupMenuHelper {
    @Nullable
    public static View.OnTouchListener getDragToOpenListener2(@NonNull Object popupMenu) {
        return ((PopupMenu) popupMenu).getDragToOpenListener();
    }
}
