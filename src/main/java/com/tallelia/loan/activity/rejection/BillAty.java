/*
 * Shows a repayment schedule from values passed in the launching intent. initData copies the
 * total, the term count, the per-period amount and the bank text into fields. It shows the first
 * due date, one month from today, and installs BillAdapter with one row per term. Each row works
 * out its own due date from the current date when it is bound. The binding must come from
 * createContentView before initData or initListener touch its views.
 */
package com.tallelia.loan.activity.rejection;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.tallelia.loan.R2;
import com.tallelia.loan.base.BaseAty;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import unnamed.BillBinding;
import unnamed.BillItemBinding;
import androidx.annotation.NonNull;

public final class BillAty extends BaseAty {
    /**
     * Set by createContentView; initData, initListener and the adapter rows all depend on views
     * reached through it.
     */
    public BillBinding binding;
    public Calendar calendar;
    public SimpleDateFormat dateFormat;

    /**
     * The four extras are passed through String.valueOf, so they are never null, but an absent
     * extra becomes the literal text "null".
     */
    @NonNull
    public String money = "";

    @NonNull
    public String term = "";

    @NonNull
    public String repaid = "";

    @NonNull
    public String bank = "";

    @Override
    public void initData() {
        ImmersionBar.with(this).reset().fitsSystemWindows(true).statusBarColor(R2.Color2.yellow).statusBarDarkFont(true).navigationBarColor(R2.Color2.black33).init();
        if (getIntent() != null) {
            money = String.valueOf(getIntent().getStringExtra("money"));
            term = String.valueOf(getIntent().getStringExtra("term"));
            repaid = String.valueOf(getIntent().getStringExtra("repaid"));
            bank = String.valueOf(getIntent().getStringExtra("bank"));
        }
        Typeface fontStyle = Typeface.createFromAsset(getAssets(), "DINPro_Bold.otf");
        binding.tvMoney.setTypeface(fontStyle);

        // Starting from now and adding one calendar month clamps to the last valid day, e.g. Jan
        // 31 becomes Feb 28 (or 29), shown in yyyy-MM-dd form.
        calendar = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        //获取系统的日期,获取当前年月日
        calendar.setTime(new Date());
        //设置日期，即为一个月后的日期（AMOUNT代表在月份中增加1个月）
        calendar.add(Calendar.MONTH, 1);
        //得到时间
        String firstStr = dateFormat.format(calendar.getTime());

        binding.tvMoney.setText(money);
        binding.tvTerm.setText(term);

        // Same arithmetic as row 0 in the adapter (today plus one month), so the header date and
        // the first row agree.
        binding.tvFirst.setText(firstStr);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The row count is the term text parsed as an int, e.g. "12" gives 12 rows; "null" or any
        // non-integer text makes parseInt throw NumberFormatException.
        binding.recyclerView.setAdapter(new BillAdapter(this, Integer.parseInt(binding.tvTerm.getText().toString()),
                repaid, bank));
    }

    @Override
    public @NonNull View createContentView() {
        binding = BillBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initListener() {
        binding.llBack.setOnClickListener(this);
    }

    @Override
    public void onClick(@NonNull View v) {
        int id = v.getId();
        // Only the back view is registered in initListener, so this is the only id handled.
        if (id == R2.Id.ll_back) {
            finish();
        }
    }

    /**
     * Builds one row per instalment; every row shows the same amount and account text and differs
     * only in its number and due date.
     */
    public final class BillAdapter extends RecyclerView.Adapter<BillAdapter.BillViewHolder> {
        @NonNull
        public final Context context;
        /**
         * Fixed at construction and returned by getItemCount; also used to find the last row.
         */
        public final int itemCount;

        @NonNull
        public final String repayment;

        @NonNull
        public final String bill;

        public BillAdapter(@NonNull Context context, int itemCount, @NonNull String repayment, @NonNull String bill) {
            super();
            this.context = context;
            this.itemCount = itemCount;
            this.repayment = repayment;
            this.bill = bill;
        }

        @Override
        public void onBindViewHolder(@NonNull BillViewHolder holder, int position) {
            // Positions are zero-based, so position 0 is shown as period 1.
            holder.getTitleView().setText("第" + (position + 1) + " 期");
            holder.getRepaymentView().setText("本期应还：" + repayment + "(元)");
            Calendar c2 = Calendar.getInstance();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            //获取系统的日期,获取当前年月日
            c2.setTime(new Date());
            //设置日期，在当前月份上增加 position + 1 个月
            c2.add(Calendar.MONTH, position + 1);
            // Row n is due n+1 months from the moment of binding, e.g. position 2 shows today plus
            // three months; rebinding later recomputes against the new current date.
            holder.getTimeView().setText("还款日期：" + dateFormat.format(c2.getTime()));
            holder.getBankView().setText("自动还款账户：" + bill);
            // The divider is hidden only under the last row; the else branch is needed because
            // recycled holders may still carry GONE from an earlier last-row bind.
            if (position == itemCount - 1) {
                holder.getLineView().setVisibility(View.GONE);
            } else {
                holder.getLineView().setVisibility(View.VISIBLE);
            }
        }

        @Override
        public @NonNull BillViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToParent is false because RecyclerView adds the item view itself.
            BillItemBinding itemBinding = BillItemBinding.inflate(LayoutInflater.from(context), parent, false);
            return new BillViewHolder(itemBinding);
        }

        @Override
        public int getItemCount() {
            return itemCount;
        }

        public final class BillViewHolder extends RecyclerView.ViewHolder {
            @NonNull
            public final TextView titleView;
            @NonNull
            public final TextView repaymentView;
            @NonNull
            public final TextView timeView;
            @NonNull
            public final TextView bankView;

            @NonNull
            public final ImageView lineView;

            /**
             * Caches the item views once so binding does not look them up again.
             */
            public BillViewHolder(@NonNull BillItemBinding itemBinding) {
                super(itemBinding.getRoot());
                this.titleView = itemBinding.tv;
                this.repaymentView = itemBinding.repayment;
                this.timeView = itemBinding.time;
                this.bankView = itemBinding.bank;
                this.lineView = itemBinding.line;
            }

            public final @NonNull TextView getTitleView() {
                return titleView;
            }

            public final @NonNull TextView getRepaymentView() {
                return repaymentView;
            }

            public final @NonNull TextView getTimeView() {
                return timeView;
            }

            public final @NonNull TextView getBankView() {
                return bankView;
            }

            public final @NonNull ImageView getLineView() {
                return lineView;
            }
        }
    }
}
