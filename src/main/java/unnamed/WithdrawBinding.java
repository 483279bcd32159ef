/*
 * Binds the views of the aty_withdraw layout. inflate builds the view tree, and bind resolves
 * fifteen required child views by ID, then stores them with the root ConstraintLayout in final
 * fields. The lookups run one after another, each only if the one before succeeded, and the first
 * that returns null stops the chain and throws with that view's resource name. Callers reach child
 * views through the fields and the whole tree through getRoot.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tallelia.loan.R;
import com.tallelia.loan.view.LastInputEditText;

/**
 * Holds references only; it adds no listeners or behavior to the views it binds.
 */
public final class WithdrawBinding implements ViewBinding {
    @NonNull
    public final CheckBox cbSelected;
    @NonNull
    public final LastInputEditText etMoney;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final ImageView ivLoading;
    @NonNull
    public final LinearLayout llLoading;
    @NonNull
    public final LinearLayout llProtocol;
    /**
     * Root of the inflated layout; bind casts the view it is given to ConstraintLayout, so a root
     * of another type throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView tvAll;
    @NonNull
    public final TextView tvBank;
    @NonNull
    public final TextView tvInterest;
    @NonNull
    public final TextView tvNext;
    @NonNull
    public final TextView tvPlan;
    @NonNull
    public final TextView tvProtocol;
    @NonNull
    public final TextView tvTerm;
    @NonNull
    public final TextView tvUse;

    /**
     * bind calls this with views it has already checked for null, passing the root first and then
     * the child views in the same order it looks them up.
     */
    public WithdrawBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbSelected, @NonNull LastInputEditText etMoney, @NonNull ImageView ivArrow, @NonNull ImageView ivLoading, @NonNull LinearLayout llLoading, @NonNull LinearLayout llProtocol, @NonNull TextView title, @NonNull TextView tvAll, @NonNull TextView tvBank, @NonNull TextView tvInterest, @NonNull TextView tvNext, @NonNull TextView tvPlan, @NonNull TextView tvProtocol, @NonNull TextView tvTerm, @NonNull TextView tvUse) {
        this.rootView = rootView;
        this.cbSelected = cbSelected;
        this.etMoney = etMoney;
        this.ivArrow = ivArrow;
        this.ivLoading = ivLoading;
        this.llLoading = llLoading;
        this.llProtocol = llProtocol;
        this.title = title;
        this.tvAll = tvAll;
        this.tvBank = tvBank;
        this.tvInterest = tvInterest;
        this.tvNext = tvNext;
        this.tvPlan = tvPlan;
        this.tvProtocol = tvProtocol;
        this.tvTerm = tvTerm;
        this.tvUse = tvUse;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static WithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent, so the root is inflated detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attaching false lets the inflater build layout params for the root
        // from that parent; the view is then added manually only when attachToParent is true,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.aty_withdraw, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WithdrawBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup so that, on failure, it names the view that was
        // missing; for example, if tv_bank is absent, the lookups up to tv_all succeed and the
        // exception reports tv_bank's resource name.
        int id = R.id.cb_selected;
        // Lookups search within rootView, so views outside this layout's tree are not found.
        CheckBox cbSelected = (CheckBox) ViewBindings.findChildViewById(rootView, id);
        if (cbSelected != null) {
            id = R.id.et_money;
            // The cast needs the view declared as LastInputEditText or a subclass; a plain
            // EditText at this ID throws ClassCastException.
            LastInputEditText etMoney = (LastInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (etMoney != null) {
                id = R.id.iv_arrow;
                ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivArrow != null) {
                    id = R.id.iv_loading;
                    ImageView ivLoading = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (ivLoading != null) {
                        id = R.id.ll_loading;
                        LinearLayout llLoading = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (llLoading != null) {
                            id = R.id.ll_protocol;
                            LinearLayout llProtocol = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (llProtocol != null) {
                                id = R.id.title;
                                TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (title != null) {
                                    id = R.id.tv_all;
                                    TextView tvAll = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvAll != null) {
                                        id = R.id.tv_bank;
                                        TextView tvBank = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvBank != null) {
                                            id = R.id.tv_interest;
                                            TextView tvInterest = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tvInterest != null) {
                                                id = R.id.tv_next;
                                                TextView tvNext = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (tvNext != null) {
                                                    id = R.id.tv_plan;
                                                    TextView tvPlan = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (tvPlan != null) {
                                                        id = R.id.tv_protocol;
                                                        TextView tvProtocol = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (tvProtocol != null) {
                                                            id = R.id.tv_term;
                                                            TextView tvTerm = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (tvTerm != null) {
                                                                id = R.id.tv_use;
                                                                TextView tvUse = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (tvUse != null) {
                                                                    // Reached only when all fifteen lookups returned
                                                                    // non-null, so every field of the binding is set.
                                                                    return new WithdrawBinding((ConstraintLayout) rootView, cbSelected, etMoney, ivArrow, ivLoading, llLoading, llProtocol, title, tvAll, tvBank, tvInterest, tvNext, tvPlan, tvProtocol, tvTerm, tvUse);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Each failed check falls through the closing braces to here; getResourceName turns the
        // numeric ID into its name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
