package com.tallelia.loan.activity;

import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.tallelia.loan.R;
import com.tallelia.loan.base.BaseAty;

import unnamed.NewsBinding;

/**
 * A screen whose content comes entirely from the NewsBinding layout. Back is the only handled
 * control.
 */
public final class NewsAty extends BaseAty {
    public NewsBinding binding;

    @Override
    public void initData() {
        ImmersionBar.with(this).S1()
                .T(true)
                .H2(R.color.white)
                .U2(true)
                .v1(R.color.black33)
                .b1();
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
        // Only llBack is wired to this listener, so no other id arrives here.
        if (v.getId() == R.id.ll_back) {
            finish();
        }
    }
}
