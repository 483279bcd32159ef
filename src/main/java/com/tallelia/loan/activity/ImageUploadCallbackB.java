/*
 * Compression listener for one side of an ID card on VerifiedAty, with the same behaviour as
 * ImageUploadCallback. A successful result is saved as the front or back file, shown in the
 * matching preview while the activity is alive, and then handed to recognizeIdCardEntry. A
 * compression error shows an error dialog if the activity still exists.
 */
package com.tallelia.loan.activity;

import com.bumptech.glide.Glide;
import com.tallelia.loan.R;

import java.io.File;

import org.json.JSONException;

import me.shaohui.advancedluban.OnCompressListener;
import unnamed.ToastDialog;
import unnamed.ToolUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ImageUploadCallbackB implements OnCompressListener {

    public final VerifiedAty activity;
    public final String side;

    /**
     * Only the exact string "first" means the front side; every other value is handled as the
     * back.
     */
    public ImageUploadCallbackB(String side, VerifiedAty activity) {
        this.side = side;
        this.activity = activity;
    }

    @Override
    public void onSuccess(File file) {
        file.length();
        file.getPath();
        // "first" is the front side of the ID card, anything else the back side
        if(Intrinsics.areEqual(this.side, "first")){
            activity.setFrontFile(file);
            // Skipping Glide for a destroyed activity avoids its destroyed-activity exception,
            // while the file reference is kept.
            if(!ToolUtils.INSTANCE.isActivityDestroyed(activity)) {
                Glide.with(activity).load(file).into(activity.getBinding().ivFront);
            }
        }else {
            activity.setBackFile(file);
            if(!ToolUtils.INSTANCE.isActivityDestroyed(activity)) {
                Glide.with(activity).load(file).into(activity.getBinding().ivBack);
            }
        }

        // Recognition is started for both sides, after the matching set call.
        activity.recognizeIdCardEntry(side);

    }

    @Override
    public void onError(Throwable e) {
        // Errors are only reported while the activity is alive.
        if(!ToolUtils.INSTANCE.isActivityDestroyed(activity)) {
            ToastDialog dialog = new ToastDialog(activity);
            dialog.show("图片处理失败", R.mipmap.iv_error);
            dialog.cancel();
        }
    }

    @Override
    public void onStart() {

    }
}
