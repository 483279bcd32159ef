/*
 * Binds the views of the dialog_delete_account layout. inflate builds the view tree, and bind
 * looks up three required TextViews under the root by ID and stores them with the root
 * LinearLayout in final fields. Both inflate overloads end in bind, so a layout missing any of the
 * three views fails the same way through either entry point.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallelia.loan.R;

public final class DialogDeleteAccountBinding implements ViewBinding {
    @NonNull2
    public final TextView dialogApply;
    @NonNull2
    public final TextView dialogCancel;
    @NonNull2
    public final TextView dialogThird;
    @NonNull2
    public final LinearLayout rootView;

    public DialogDeleteAccountBinding(@NonNull2 LinearLayout rootView, @NonNull2 TextView dialogApply, @NonNull2 TextView dialogCancel, @NonNull2 TextView dialogThird) {
        this.rootView = rootView;
        this.dialogApply = dialogApply;
        this.dialogCancel = dialogCancel;
        this.dialogThird = dialogThird;
    }

    @Override
    @NonNull2
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull2
    public static DialogDeleteAccountBinding inflate(@NonNull2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull2
    public static DialogDeleteAccountBinding inflate(@NonNull2 LayoutInflater inflater, @Nullable2 ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the view afterwards only when asked; passing
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.dialog_delete_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull2
    public static DialogDeleteAccountBinding bind(@NonNull2 View rootView) {
        // id always holds the last ID looked up, so when a lookup returns null the exception names
        // that exact view.
        int id = R.id.dialog_apply;
        TextView dialogApply = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (dialogApply != null) {
            id = R.id.dialog_cancel;
            TextView dialogCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dialogCancel != null) {
                id = R.id.dialog_third;
                TextView dialogThird = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (dialogThird != null) {
                    // The cast requires the root view itself to be a LinearLayout, otherwise
                    // ClassCastException is thrown.
                    return new DialogDeleteAccountBinding((LinearLayout) rootView, dialogApply, dialogCancel, dialogThird);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
