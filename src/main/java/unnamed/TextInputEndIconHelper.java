/*
 * Static helpers that configure the end icon button of a TextInputLayout: tinting its drawable,
 * installing listeners and deriving focus, click and accessibility flags from them, and setting
 * minimum size and scale type. Tinting works on a wrapped, mutated copy of the button's drawable.
 * For a stateful tint list it picks one color by looking up the combined drawable states of the
 * layout and the button, which mergeDrawableStates builds.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;

public class TextInputEndIconHelper {

    public static void applyIconTint(@NonNull2 TextInputLayout textInputLayout, @NonNull2 CheckableImageButton checkableImageButton, ColorStateList iconTintList, PorterDuff.Mode iconTintMode) {
        Drawable drawableMutate;
        Drawable icon = checkableImageButton.getDrawable();
        if (icon != null) {
            // mutate gives this drawable its own state, so the tint does not spread to other users
            // of the same drawable.
            drawableMutate = DrawableHelper.wrapDrawable(icon).mutate();
            // A stateful list is collapsed to the single color for the current merged states,
            // falling back to the list's default color when no state matches.
            if (iconTintList != null && iconTintList.isStateful()) {
                DrawableHelper.setTintList(drawableMutate, ColorStateList.valueOf(iconTintList.getColorForState(mergeDrawableStates(textInputLayout, checkableImageButton), iconTintList.getDefaultColor())));
            } else {
                DrawableHelper.setTintList(drawableMutate, iconTintList);
            }
            if (iconTintMode != null) {
                DrawableHelper.setTintMode(drawableMutate, iconTintMode);
            }
        } else {
            drawableMutate = null;
        }
        // When the button has no drawable both sides are null and nothing is set; otherwise the
        // drawable is replaced only when wrapping produced a different object.
        if (checkableImageButton.getDrawable() != drawableMutate) {
            checkableImageButton.setImageDrawable(drawableMutate);
        }
    }

    public static void applyStatefulIconTint(@NonNull2 TextInputLayout textInputLayout, @NonNull2 CheckableImageButton checkableImageButton, ColorStateList iconTintList) {
        Drawable drawable = checkableImageButton.getDrawable();
        // Does nothing unless the button has a drawable and the tint list is stateful; a null or
        // non-stateful list leaves the icon unchanged.
        if (checkableImageButton.getDrawable() != null && iconTintList != null && iconTintList.isStateful()) {
            int defaultColor = iconTintList.getColorForState(mergeDrawableStates(textInputLayout, checkableImageButton), iconTintList.getDefaultColor());
            Drawable newDrawable = DrawableHelper.wrapDrawable(drawable).mutate();
            DrawableHelper.setTintList(newDrawable, ColorStateList.valueOf(defaultColor));
            checkableImageButton.setImageDrawable(newDrawable);
        }
    }

    // Intentionally does nothing.
    public static void resetIconState(@NonNull2 CheckableImageButton checkableImageButton) {
    }

    public static void setIconClickListeners(@NonNull2 CheckableImageButton checkableImageButton, @Nullable2 View.OnClickListener clickListener, @Nullable2 View.OnLongClickListener longClickListener) {
        checkableImageButton.setOnClickListener(clickListener);
        // The long-click listener is not installed here; it only feeds the interaction flags,
        // while setIconLongClickListener is the method that installs it.
        setupIconInteraction(checkableImageButton, longClickListener);
    }

    public static void setIconLongClickListener(@NonNull2 CheckableImageButton checkableImageButton, @Nullable2 View.OnLongClickListener longClickListener) {
        checkableImageButton.setOnLongClickListener(longClickListener);
        setupIconInteraction(checkableImageButton, longClickListener);
    }

    public static void setIconMinSize(@NonNull2 CheckableImageButton checkableImageButton, @rn3 int iconSize) {
        checkableImageButton.setMinimumWidth(iconSize);
        checkableImageButton.setMinimumHeight(iconSize);
    }

    public static void setupIconInteraction(@NonNull2 CheckableImageButton checkableImageButton, @Nullable2 View.OnLongClickListener longClickListener) {
        // Example: if isFocusableState returns false and a long-click listener is given, the
        // button becomes focusable and long-clickable but neither clickable nor pressable, and is
        // marked important for accessibility.
        boolean hasOnClickListeners = ViewHelper.isFocusableState(checkableImageButton);
        boolean focusable = false;
        boolean hasOnLongClickListener = longClickListener != null;
        if (hasOnClickListeners || hasOnLongClickListener) {
            focusable = true;
        }
        checkableImageButton.setFocusable(focusable);
        checkableImageButton.setClickable(hasOnClickListeners);
        checkableImageButton.setPressable(hasOnClickListeners);
        checkableImageButton.setLongClickable(hasOnLongClickListener);
        // 1 = important for accessibility, 2 = not important
        ViewHelper.setImportantForAccessibility(checkableImageButton, focusable ? 1 : 2);
    }

    public static void setIconScaleType(@NonNull2 CheckableImageButton checkableImageButton, @NonNull2 ImageView.ScaleType scaleType) {
        checkableImageButton.setScaleType(scaleType);
    }

    /**
     * Maps integer codes to scale types; 4 has no case, so it and any other unlisted code fall to
     * CENTER.
     */
    public static ImageView.ScaleType toScaleType(int scaleTypeId) {
        switch (scaleTypeId) {
            case 0:
                return ImageView.ScaleType.FIT_XY;
            case 1:
                return ImageView.ScaleType.FIT_START;
            case 2:
                return ImageView.ScaleType.FIT_CENTER;
            case 3:
                return ImageView.ScaleType.FIT_END;
            case 5:
                return ImageView.ScaleType.CENTER_CROP;
            case 6:
                return ImageView.ScaleType.CENTER_INSIDE;
            default:
                return ImageView.ScaleType.CENTER;
        }
    }

    public static int[] mergeDrawableStates(@NonNull2 TextInputLayout textInputLayout, @NonNull2 CheckableImageButton checkableImageButton) {
        int[] layoutDrawableState = textInputLayout.getDrawableState();
        int[] buttonDrawableState = checkableImageButton.getDrawableState();
        int layoutDrawableStateSize = layoutDrawableState.length;
        // Layout states come first and button states after; for example, lengths 2 and 3 give a
        // 5-element array with the button states at indices 2 to 4.
        int[] mergedDrawableStates = Arrays.copyOf(layoutDrawableState, layoutDrawableState.length + buttonDrawableState.length);
        System.arraycopy(buttonDrawableState, 0, mergedDrawableStates, layoutDrawableStateSize, buttonDrawableState.length);
        return mergedDrawableStates;
    }
}
