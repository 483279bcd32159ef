/*
 * Follows one download and mirrors it in ProductsUrlAty's upload dialog. The dialog is shown at
 * start, moved as progress arrives and dismissed at the end. On success it sends an analytics
 * event chosen by the activity's module name; on failure it shows a notice. All state lives on the
 * activity passed in.
 */
package com.tallelia.loan.activity;

import android.net.Uri;

import com.download.library.DownloadListenerAdapter;
import unnamed.ToastDialog;
import unnamed.ToolUtils;
import com.download.library.Extra;

public final class DownloadProgressListener extends DownloadListenerAdapter {
    private final ProductsUrlAty aty;

    public DownloadProgressListener(ProductsUrlAty aty) {
        this.aty = aty;
    }

    @Override
    public void onProgress(String url, long current, long total, long speed) {
        // Progress is a whole percentage, and a total of zero or less gives 0 to avoid dividing by
        // zero. For example, current 512 and total 2048 give 0.25 × 100 = 25.
        int progress = total > 0 ? (int) ((float) current / (float) total * 100) : 0;

        // Posted to the UI thread so the dialog's views are updated there, whatever thread reports
        // progress.
        aty.runOnUiThread(() -> updateProgress(aty, progress));
    }

    /**
     * The dialog's views are inflated only in its onCreate, so this works only after onStart has
     * shown the dialog once.
     */
    public static final void updateProgress(ProductsUrlAty aty, int progress) {
        if (aty.getUploadDialog() != null) {
            aty.getUploadDialog().setProgress(progress);
        }
    }

    @Override
    public boolean onResult(Throwable throwable, Uri path, String url, Extra extra) {
        // The events are sent only on success. A module name that matches no case, including
        // "null" when the intent extra was missing, sends no event.
        if (throwable == null) switch (aty.getModuleName()) {
            case "线上产品详情":
                ToolUtils.INSTANCE.reportEvent(aty, aty.getMmkv(), 1, "线上产品详情", "产品详情", 2, "线上产品详情页", "e_o_plat", "e_third_app", "url", url + "", "plat_name", aty.getProductId());

                break;
            case "线下产品详情":
                ToolUtils.INSTANCE.reportEvent(aty, aty.getMmkv(), 1, "线下产品详情", "产品详情", 2, "线下产品详情页", "e_o_plat", "e_third_app", "url", url + "", "plat_name", aty.getProductId());

                break;
            case "Api产品详情":
                ToolUtils.INSTANCE.reportEvent(aty, aty.getMmkv(), 1, "Api产品详情", "产品详情", 2, "Api产品详情页", "e_o_plat", "e_third_app", "url", url + "", "plat_name", aty.getProductId());

                break;
            case "多导航-提现模板":
                ToolUtils.INSTANCE.reportEvent(aty, aty.getMmkv(), 1, "多导航-提现模板", "推荐线上产品", 2, "提现-线上产品详情页", "e_o_plat_sug", "e_third_app", "url", url + "", "plat_name", aty.getProductId());

                break;
            case "多导航-提现模板线下":
                // Reported under the "多导航-提现模板" module with the offline-product labels, unlike the
                // online case above it.
                ToolUtils.INSTANCE.reportEvent(aty, aty.getMmkv(), 1, "多导航-提现模板", "推荐线下产品", 2, "提现-线下产品详情页", "e_o_plat_sug", "e_third_app", "url", url + "", "plat_name", aty.getProductId());

                break;
        }

        // Dismissed for success and failure alike, and only if it is still showing.
        if (aty.getUploadDialog() != null) {
            if (aty.getUploadDialog().isShowing()) {
                aty.getUploadDialog().dismiss();
            }
        }

        if (throwable != null) {
            ToastDialog dialog = new ToastDialog(aty);
            dialog.show("下载失败", -1);
            dialog.cancel();
        }

        return false;
    }

    @Override
    public void onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, Extra extra) {
        // Showing a dialog on a destroyed activity would fail, so the check comes first.
        if (!ToolUtils.INSTANCE.isActivityDestroyed(aty)) {
            if (aty.getUploadDialog() != null) {
                aty.getUploadDialog().show();
            }
        }
    }
}
