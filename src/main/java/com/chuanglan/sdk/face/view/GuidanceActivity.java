/*
 * Shows a privacy-consent guidance screen and reports the user's choice by broadcast before
 * closing itself. The start path forwards the launching intent's "response" extra in a
 * start-action broadcast, but only once the privacy box is checked. Back taps, the back key and
 * any failure during setup send a back-action broadcast instead. initViews must run before
 * bindListeners, because the listeners are attached to the fields it fills.
 */
package com.chuanglan.sdk.face.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chuanglan.sdk.face.constants.BaseConstant;
import com.chuanglan.sdk.face.tools.LogTool;

import com.tallelia.loan.R;

public class GuidanceActivity extends Activity {


    /**
     * Holds the "response" string extra from the launching intent, or null if it is absent; it is
     * passed on unchanged in the start broadcast.
     */
    public String responseData;

    public RelativeLayout titleBarBackLayout;
    public RelativeLayout privacyTextLayout;
    public RelativeLayout privacyCheckboxLayout;
    public RelativeLayout privacyLayout;
    public Button startButton;
    public CheckBox privacyCheckBox;
    public TextView privacyTipView;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // A failure while inflating the layout or wiring views still sends the back action and
        // closes the screen, rather than leaving it half-built.
        try {
            LogTool.d("EXCEPTION_SDK_LOGTAG<-->", "GuidanceActivity onCreate-->");
            setContentView(R.layout.face_verify_fuidance_activity);
            this.initViews();
            this.bindListeners();
        } catch (Exception e) {
            sendBackActionAndFinish();
            e.printStackTrace();
            LogTool.d("EXCEPTION_SDK_LOGTAG<-->", "GuidanceActivityonCreate Exception-->", e);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the first key-down of a held back key sends the broadcast; auto-repeat events
            // have a nonzero count and are skipped.
            if (event.getRepeatCount() == 0) {
                sendBackActionAndFinish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void sendBackActionAndFinish() {
        Intent intent = new Intent();
        intent.setAction(BaseConstant.FACE_VERIFY_BACK_ACTION);
        // Restricting the intent to this app's package keeps receivers in other apps from getting
        // it.
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
        finishTask();
    }

    public final void finishTask() {
        try {
            // This also removes the task from recents; any exception is logged and swallowed, so
            // callers continue normally.
            finishAndRemoveTask();
        } catch (Exception e) {
            LogTool.d("EXCEPTION_SDK_LOGTAG<-->", "GuidanceActivity finishtask Exception-->", e);
            e.printStackTrace();
        }
    }

    public final void initViews() {
        responseData = getIntent().getStringExtra("response");
        titleBarBackLayout = findViewById(R.id.face_verify_titlebar_back_root);
        startButton = findViewById(R.id.face_verify_start);
        privacyTextLayout = findViewById(R.id.face_verify_privacy_text_rootlayout);
        privacyCheckboxLayout = findViewById(R.id.face_verify_privacy_checkbox_rootlayout);
        privacyCheckBox = findViewById(R.id.face_verify_privacy_checkbox);
        privacyLayout = findViewById(R.id.face_verify_privacy_rootlayout);
        privacyTipView = findViewById(R.id.face_verify_privacy_tip);
    }

    /**
     * A view id missing from the layout leaves a null field, and the resulting
     * NullPointerException is caught in onCreate.
     */
    public final void bindListeners() {

        titleBarBackLayout.setOnClickListener(view -> this.onBackClick(view));
        startButton.setOnClickListener(view -> this.onStartClick(view));
        privacyCheckboxLayout.setOnClickListener(view -> this.onPrivacyCheckboxClick(view));
        privacyTextLayout.setOnClickListener(view -> this.onPrivacyTextClick(view));
        privacyCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> this.onPrivacyCheckedChanged(buttonView, isChecked));
    }

    public final void onBackClick(View view) {
        sendBackActionAndFinish();

    }

    public final void onStartClick(View view) {
        // An unchecked box blocks the start broadcast, shows the tip and plays the animation on
        // the privacy row instead.
        if (privacyCheckBox.isChecked()) {
            Intent intent = new Intent();
            intent.putExtra("response", responseData);
            intent.setAction(BaseConstant.FACE_VERIFY_START_ACTION);
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
            finishTask();
        } else {
            privacyTipView.setVisibility(View.VISIBLE);
            Animation move = AnimationUtils.loadAnimation(this, R.anim.face_verify_transla_checkbox);
            privacyLayout.startAnimation(move);
        }

    }

    public final void onPrivacyCheckboxClick(View view) {
        // Lets a tap on the surrounding row toggle the box exactly as a direct tap would, which
        // also fires the checked-change listener.
        privacyCheckBox.performClick();
    }

    public final void onPrivacyTextClick(View view) {
        // The privacy page opens on top, and this screen stays open beneath it.
        startActivity(new Intent(GuidanceActivity.this, PrivacyActivity.class));
    }

    public final void onPrivacyCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking leaves the tip as it is; only checking hides it.
        if (isChecked) {
            privacyTipView.setVisibility(View.GONE);
        }
    }

}
