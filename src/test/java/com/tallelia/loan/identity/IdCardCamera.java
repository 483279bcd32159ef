package com.tallelia.loan.identity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.tallelia.loan.R;
import com.tallelia.loan.TestBackend;
import com.tallelia.loan.activity.RealNameAfterLoginAty;
import com.tallelia.loan.activity.VerifiedAty;

import java.io.OutputStream;
import java.util.Map;

import org.robolectric.shadows.ShadowDialog;

/** ID card photos taken with the camera (RealNameAfterLoginAty, VerifiedAty), of the card the server's OCR stand-in reads. */
public final class IdCardCamera {
    private IdCardCamera() {
    }

    /** The card this user holds up to the camera, as the OCR stand-in reads it. */
    public static void holdCard(String mobile) {
        TestBackend.start().setIdentity(mobile, Map.of("name", "王五", "idNumber", "510104199203040021", "nation", "汉",
                "address", "成都市锦江区春熙路1号", "authority", "成都市公安局锦江分局", "validDate", "20190101-20390101"));
    }

    /** Both sides, each once the server has read the one before. */
    public static void takeBothSides(RealNameAfterLoginAty aty) throws Exception {
        take(aty, aty.binding.frontImageView);
        TestBackend.waitFor(() -> !aty.frontImageUrl.isEmpty());
        take(aty, aty.binding.backImageView);
        TestBackend.waitFor(() -> !aty.backImageUrl.isEmpty());
    }

    /** Taps a side, then takes its photo. */
    public static void take(RealNameAfterLoginAty aty, View side) throws Exception {
        aty.lastClickTime = 0;
        side.performClick();
        photograph(aty);
    }

    /** VerifiedAty: each side once the server has read the one before, then 同意并提交 until the screen closes. */
    public static void verify(VerifiedAty aty) throws Exception {
        for (View side : new View[]{aty.binding.frontImageView, aty.binding.backImageView}) {
            aty.lastClickTime = 0;
            side.performClick();
            photograph(aty);
            TestBackend.waitFor(() -> !(side == aty.binding.frontImageView ? aty.frontImageUrl : aty.backImageUrl).isEmpty());
        }
        aty.lastClickTime = 0;
        aty.binding.agreeButton.performClick();
        TestBackend.waitFor(aty::isFinishing);
    }

    /** With the photo sheet open: picks the camera and answers the capture with a photo in the given Uri. */
    public static void photograph(Activity aty) throws Exception {
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_pic).performClick();
        Intent request = shadowOf(aty).getNextStartedActivityForResult().intent;
        shadowOf(aty).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.getAction());
        Uri uri = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = aty.getContentResolver().openOutputStream(uri)) {
            Bitmap.createBitmap(40, 25, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(aty).receiveResult(request, Activity.RESULT_OK, null);
    }
}
