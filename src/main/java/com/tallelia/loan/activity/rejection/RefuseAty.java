package com.tallelia.loan.activity.rejection;

import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.tallelia.loan.R;
import com.tallelia.loan.base.BaseAty;

/**
 * Refusal result: the application was not approved. Going back sets FromRefuseAty, which the home
 * tab reads to skip one refresh.
 */
public final class RefuseAty extends BaseAty {

    @Override
    public View createContentView() {
        return getLayoutInflater().inflate(R.layout.aty_refuse, null);
    }

    @Override
    public void initData() {
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
    }

    @Override
    public void initListener() {
        findViewById(R.id.ll_back).setOnClickListener(this);
        findViewById(R.id.tv_home).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        getMmkv().encode("FromRefuseAty", true);
        finish();
    }
}
