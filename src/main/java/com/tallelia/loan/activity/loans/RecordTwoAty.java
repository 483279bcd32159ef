/*
 * Collects three choices through bottom-sheet pickers and returns them to the caller as an
 * activity result. Tapping one of the three fields refills the shared options list with that
 * field's choices and opens an OptionPickerDialog, whose OptionAdapter lists them; picking one
 * writes it into the field chosen by the index 6, 7 or 8, re-checks all three fields to enable or
 * disable Next, and dismisses the dialog. Next packs the three texts into an Intent under the keys
 * tv6, tv7 and tv8, sets result code 800 and finishes. One click timestamp, shared by the field
 * taps and Next, drops repeated taps.
 */
package com.tallelia.loan.activity.loans;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallelia.loan.R2;
import com.tallelia.loan.base.BaseAty;

import java.util.ArrayList;

import unnamed.ActivityRecordTwoBinding;
import unnamed.DialogOptionBinding;
import unnamed.ItemOptionBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class RecordTwoAty extends BaseAty {

    public ActivityRecordTwoBinding binding;

    @NonNull
    public final ArrayList<String> options = new ArrayList<>();

    @NonNull
    @Override
    public View createContentView() {
        // The other methods read binding, so they depend on this having run first.
        binding = ActivityRecordTwoBinding.inflate(this.getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initListener() {
        binding.llBack.setOnClickListener(this);
        binding.tv6.setOnClickListener(this);
        binding.tv7.setOnClickListener(this);
        binding.tv8.setOnClickListener(this);
        binding.tvNext.setOnClickListener(this);
        // Calling setOnClickListener makes a view clickable, so disabling Next has to come after
        // it. Next stays disabled until the adapter finds all three fields filled.
        binding.tvNext.setClickable(false);
    }

    @Override
    public void initData() {
        com.gyf.immersionbar.ImmersionBar.with(this).reset().fitsSystemWindows(false).statusBarDarkFont(true).navigationBarColor(R2.Color2.black33).init();

        // The bar is set with fitsSystemWindows(false), so this spacer view is sized to the status
        // bar height to keep the content below the bar.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, com.gyf.immersionbar.ImmersionBar.getStatusBarHeight(this));
        binding.statusBarView.setLayoutParams(layoutParams);
    }

    /**
     * Starts at 0, so the first tap always passes the 800 ms check.
     */
    public long lastClickTime = 0;

    // Treats taps less than 800 ms apart as repeated clicks
    private boolean isRapidClick() {
        long currentTime = System.currentTimeMillis();
        // The timestamp is updated even when a tap is rejected, so steady tapping stays blocked.
        // For example, taps at 1000 and 1500 ms give a gap of 500, and the second is dropped; a
        // tap at 2400 gives a gap of 900 and passes.
        boolean isQuick = (currentTime - lastClickTime) < 800;
        lastClickTime = currentTime;
        return isQuick;
    }

    @Override
    public void onClick(@Nullable View v) {
        // A null view yields a null id, so no branch matches and the tap is ignored.
        Integer viewId = v != null ? v.getId() : null;
        if (viewId != null && viewId == R2.Id.ll_back) {
            // Back is not throttled, so it always closes the screen.
            finish();
        } else if (viewId != null && viewId == R2.Id.tv6) {
            if (isRapidClick()) return;
            options.clear();
            options.add("自置无按揭");
            options.add("自置有按揭");
            options.add("租房");
            options.add("宿舍");
            options.add("其他");
            // The index 6 tells the adapter to write the pick into tv6. All three fields and Next
            // are passed so the adapter can check them together after each pick.
            new OptionPickerDialog(
                    this,
                    binding.tv6,
                    binding.tv7,
                    binding.tv8,
                    6,
                    binding.tvNext
            ).show();
        } else if (viewId != null && viewId == R2.Id.tv7) {
            if (isRapidClick()) return;
            options.clear();
            options.add("有车");
            options.add("无车");
            new OptionPickerDialog(
                    this,
                    binding.tv6,
                    binding.tv7,
                    binding.tv8,
                    7,
                    binding.tvNext
            ).show();
        } else if (viewId != null && viewId == R2.Id.tv8) {
            if (isRapidClick()) return;
            options.clear();
            options.add("其他固定资产");
            options.add("黄金");
            options.add("无其他");
            new OptionPickerDialog(
                    this,
                    binding.tv6,
                    binding.tv7,
                    binding.tv8,
                    8,
                    binding.tvNext
            ).show();
        } else if (viewId != null && viewId == R2.Id.tv_next) {
            if (isRapidClick()) return;
            Intent it = new Intent();
            it.putExtra("tv6", binding.tv6.getText().toString());
            it.putExtra("tv7", binding.tv7.getText().toString());
            it.putExtra("tv8", binding.tv8.getText().toString());
            // The caller reads the three texts from the extras under the same keys used above,
            // together with result code 800.
            setResult(800, it);
            finish();
        }
    }


    public final class OptionPickerDialog extends Dialog {
        @NonNull
        public final TextView a;
        @NonNull
        public final TextView b;
        @NonNull
        public final TextView c;
        @NonNull
        public final TextView f;

        public final int value;

        public OptionPickerDialog(@NonNull Context context, @NonNull TextView a, @NonNull TextView b, @NonNull TextView c, int value, @NonNull TextView f) {
            // Uses the DialogTransparent style. The sizing, gravity and animation for the bottom
            // sheet are set later in onCreate.
            super(context, R2.Style.DialogTransparent);
            this.a = a;
            this.b = b;
            this.c = c;
            this.value = value;
            this.f = f;
        }

        public DialogOptionBinding dialogBinding;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            dialogBinding = DialogOptionBinding.inflate(getLayoutInflater());
            setContentView(dialogBinding.getRoot());

            Window window = getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // Sets the dialog width to the full screen width in pixels so the bottom sheet spans
            // the display.
            lp.width = getContext().getResources().getDisplayMetrics().widthPixels;
            window.setAttributes(lp);
            // 设置弹窗底部对齐
            window.setGravity(Gravity.BOTTOM);
            // 设置动画样式
            window.setWindowAnimations(R2.Style.BottomDialog);

            dialogBinding.secondView.setLayoutManager(new LinearLayoutManager(RecordTwoAty.this));
            // The adapter receives the same three fields, index and Next view that this dialog was
            // constructed with.
            dialogBinding.secondView.setAdapter(new OptionAdapter(RecordTwoAty.this, a, b, c, value, f));
        }

        public final class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.OptionHolder> {

            @NonNull
            public final Context context;
            @NonNull
            public final TextView tv6;
            @NonNull
            public final TextView tv7;
            @NonNull
            public final TextView tv8;

            @NonNull
            public final TextView next;

            public final int targetIndex;

            public OptionAdapter(@NonNull Context context, @NonNull TextView t6, @NonNull TextView t7, @NonNull TextView t8, int targetIndex, @NonNull TextView next) {
                this.context = context;
                this.tv6 = t6;
                this.tv7 = t7;
                this.tv8 = t8;
                this.targetIndex = targetIndex;
                this.next = next;
            }

            @Override
            public int getItemCount() {
                // Reads the activity's options list, so the row count matches whichever field was
                // tapped last.
                return options.size();
            }

            @Override
            public void onBindViewHolder(@NonNull OptionHolder holder, int position) {
                // The row's displayed text is what the click handler below copies into the target
                // field, so the field gets the exact option string.
                holder.getTextView().setText(options.get(position));
                holder.getTextView().setOnClickListener(view -> {

                    // There is no default case. Any index other than 6, 7 or 8 writes nothing, but
                    // the checks below still run and the dialog still closes.
                    switch (targetIndex) {
                        case 6:
                            tv6.setText(holder.getTextView().getText().toString());
                            break;
                        case 7:
                            tv7.setText(holder.getTextView().getText().toString());
                            break;
                        case 8:
                            tv8.setText(holder.getTextView().getText().toString());
                            break;
                    }

                    // The fields are checked in order, and the first empty one greys out and
                    // disables Next, then dismisses the dialog. For example, after only tv6 has
                    // been picked, tv7 is still empty, so Next stays disabled.
                    CharSequence oneContent = tv6.getText().toString();
                    if (oneContent == null || oneContent.length() == 0) {
                        next.setClickable(false);
                        next.setBackground(context.getResources().getDrawable(R2.Drawable2.shape_gray_db_bac25));
                        next.setTextColor(context.getResources().getColor(R2.Color2.gray90));
                        OptionPickerDialog.this.dismiss();
                        return;
                    }

                    CharSequence twoContent = tv7.getText().toString();
                    if (twoContent == null || twoContent.length() == 0) {
                        next.setClickable(false);
                        next.setBackground(context.getResources().getDrawable(R2.Drawable2.shape_gray_db_bac25));
                        next.setTextColor(context.getResources().getColor(R2.Color2.gray90));
                        OptionPickerDialog.this.dismiss();
                        return;
                    }

                    CharSequence threeContent = tv8.getText().toString();
                    if (threeContent == null || threeContent.length() == 0) {
                        next.setClickable(false);
                        next.setBackground(context.getResources().getDrawable(R2.Drawable2.shape_gray_db_bac25));
                        next.setTextColor(context.getResources().getColor(R2.Color2.gray90));
                        OptionPickerDialog.this.dismiss();
                        return;
                    }

                    // Reached only when tv6, tv7 and tv8 all hold text. Next then gets the yellow
                    // background and black text and becomes clickable.
                    next.setClickable(true);
                    next.setBackground(context.getResources().getDrawable(R2.Drawable2.shape_yellow_bac25));
                    next.setTextColor(context.getResources().getColor(R2.Color2.black));

                    OptionPickerDialog.this.dismiss();
                });
            }

            @NonNull
            @Override
            public OptionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

                // Passing false for attachToParent leaves adding the row view to the RecyclerView,
                // which requires this.
                ItemOptionBinding itemBinding = ItemOptionBinding.inflate(LayoutInflater.from(context), parent, false);
                return new OptionHolder(itemBinding);

            }

            public final class OptionHolder extends RecyclerView.ViewHolder {
                @NonNull
                public final TextView textView;

                public OptionHolder(@NonNull ItemOptionBinding itemBinding) {
                    super(itemBinding.getRoot());
                    TextView tv = itemBinding.tv;
                    // Keeps the binding's tv view so that onBindViewHolder can set its text and
                    // click listener on each bind.
                    textView = tv;
                }

                @NonNull
                public TextView getTextView() {
                    return textView;
                }

            }

        }

    }

}
