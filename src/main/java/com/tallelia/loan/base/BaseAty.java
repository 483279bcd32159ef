package com.tallelia.loan.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mmkv.MMKV;

/**
 * Base of every screen but SplashAty. onCreate shows createContentView(), then runs initData() and
 * initListener(); subclasses register themselves as the click listener of their views.
 */
public abstract class BaseAty extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(createContentView());
        initData();
        initListener();
    }

    /** Inflates the screen's binding and returns its root. */
    public abstract View createContentView();

    /** Status bar, views and first requests; runs once the content view is set. */
    public abstract void initData();

    /** Click and other listeners; runs after initData. */
    public abstract void initListener();

    /** The app's key-value store (login token, user and channel keys). */
    public MMKV getMmkv() {
        return MMKV.defaultMMKV();
    }

    /** Hides the soft keyboard shown for the focused view, or for the window when none has focus. */
    public void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = getCurrentFocus();
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus != null ? focus.getWindowToken() : getWindow().getDecorView().getWindowToken(), 0);
        }
    }
}
