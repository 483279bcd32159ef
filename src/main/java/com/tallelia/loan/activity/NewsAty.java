/*
 * Screen with no data of its own: it inflates its layout, sets a white status bar with dark icons
 * and a dark navigation bar, and finishes when the back row is tapped.
 */
package com.tallelia.loan.activity;

import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.tallelia.loan.R;
import com.tallelia.loan.base.BaseAty;

import unnamed.NewsBinding;

public final class NewsAty extends BaseAty {
    public NewsBinding binding;

    @Override
    public void initData() {
        ImmersionBar.with(this).reset()
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black33)
                .init();
    }


    @Override
    public View createContentView() {
        binding = NewsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initListener() {
        binding.llBack.setOnClickListener(this);
    }



    @Override
    public void onClick(View v) {
        // Only the back row has this activity as its click listener, so no other id reaches this
        // method.
        if (v.getId() == R.id.ll_back) {
            finish();
        }
    }
}
