/*
 * Shows a customer-service screen: on start it posts an encrypted request for the personal-center
 * module config, decrypts the reply and fills the phone number, QR-code image and process text
 * from the "customerService" component. The call button opens the dialer with that number, and the
 * save button copies the QR image view into a bitmap. On Android 11 and later the bitmap is
 * written to the gallery through MediaStore; on older versions it goes to a file on external
 * storage. Saving is gated by two MMKV keys: an agree flag written by the tip dialog, and a
 * permission status written by the permission callbacks (1 after a grant, 2 after a permanent
 * denial, 0 when unset). Together they choose between asking, saving and showing the denied
 * dialog.
 */
package com.tallelia.loan.activity;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.tallelia.loan.R;
import com.tallelia.loan.base.BaseAty;
import com.tallelia.loan.bean.BaseBean;
import com.tallelia.loan.bean.PersonalCenterRenderBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityContactServiceBinding;
import unnamed.ApiConfig;
import unnamed.CryptoUtils;
import unnamed.DialogPermissionDeniedBinding;
import unnamed.DialogPermissionTipBinding;
import unnamed.GsonHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import unnamed.Logger;
import okhttp3.Call;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.Permission;
import com.zhy.http.okhttp.callback.StringCallback;
import unnamed.ToastDialog;
import unnamed.ToolUtils;

/**
 * 联系客服页面
 **/
public final class ContactServiceAty extends BaseAty {
    /**
     * Assigned in createContentView; the listeners, the network callback and qrCodeBitmap all
     * dereference it, so they depend on that having run first.
     */
    public ActivityContactServiceBinding binding;
    /**
     * Time in ms of the last tap checked by isFastClick; it starts at 0, so the first tap is never
     * treated as fast.
     */
    public long lastClickTime;

    /**
     * 快速点击判断
     **/
    private boolean isFastClick() {
        boolean flag = false;
        long currentClickTime = System.currentTimeMillis();
        // A tap counts as fast when it comes within 800 ms of the previous one, e.g. taps at 1000
        // and 1500 ms give 500 < 800, so the second is ignored.
        if ((currentClickTime - lastClickTime) < 800) {
            flag = true;
        }
        // The time is updated even for rejected taps, so taps kept 500 ms apart are all rejected
        // after the first.
        lastClickTime = currentClickTime;
        return flag;
    }

    /**
     * 获取客服信息
     **/
    private void loadCustomerServiceInfo() {
        // When checkProxy returns true no request is sent and the views keep their layout content.
        if (ToolUtils.INSTANCE.checkProxy(this)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("client", "android");
            jsonObject.put("source", "1");
            // User and channel ids come from MMKV with empty-string defaults, so the request is
            // still sent when they are absent.
            jsonObject.put("userId", getMmkv().decodeString("USER_ID", ""));
            jsonObject.put("channelId", getMmkv().decodeString("USER_CHANNEL", ""));
            jsonObject.put("moduleKey", "personalCenter");
        } catch (JSONException e) {
            // Only string values and fixed keys are put, so this rethrow is not expected to fire.
            throw new RuntimeException(e);
        }
        String string = jsonObject.toString();
        // Backslashes are stripped from the JSON text, which is then encrypted with the key
        // derived from ENCRYPT_KEY and sent as the single form field data.
        String encryptString = CryptoUtils.encrypt(string.replace("\\", ""), CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY));
        OkHttpUtils.post()
                .url("https://api.loan.example/v2/user/engine/selectModuleConfig")
                .addParams("data", encryptString)
                .build().execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        Logger.log(Log.ERROR, response);
                        BaseBean baseBean = GsonHolder.getGson().fromJson(response, BaseBean.class);
                        // Only status 1 counts as success; any other status leaves the views
                        // unchanged and shows nothing to the user.
                        if (baseBean.getStatus() == 1) {
                            // The payload is decrypted with the separate DECRYPT_KEY-derived key
                            // before being parsed as the page render bean.
                            String decryptString = CryptoUtils.decrypt(baseBean.getData(), CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY));
                            Logger.log(Log.ERROR, decryptString);
                            PersonalCenterRenderBean pageRenderBean = GsonHolder.getGson().fromJson(decryptString, PersonalCenterRenderBean.class);
                            if (pageRenderBean.getComponents() != null && pageRenderBean.getComponents().size() > 0) {
                                // The loop does not stop at a match, so if several components are
                                // keyed customerService the last one's values remain in the views.
                                for (int i = 0, size = pageRenderBean.getComponents().size(); i < size; i++) {
                                    if (Objects.equals(pageRenderBean.getComponents().get(i).getComponentKey(), "customerService")) {
                                        if (pageRenderBean.getComponents().get(i).getComponentAttributes() != null && pageRenderBean.getComponents().get(i).getComponentAttributes().size() > 0) {
                                            // Only the first attribute entry is read; its
                                            // telephone, QR path and process text fill the three
                                            // views.
                                            if (pageRenderBean.getComponents().get(i).getComponentAttributes().get(0) != null) {
                                                //客服电话
                                                binding.tvPhone.setText(String.valueOf(pageRenderBean.getComponents().get(i).getComponentAttributes().get(0).getTelephone()));

                                                //二维码
                                                if (!ToolUtils.INSTANCE.isActivityDestroyed(ContactServiceAty.this)) {
                                                    // The QR path from the server is appended to
                                                    // ApiConfig.getBaseUrl(), and a failed load shows
                                                    // iv_placeholder; the destroyed check keeps Glide
                                                    // from starting a load for a finished activity.
                                                    Glide.with(ContactServiceAty.this)
                                                            .load(ApiConfig.getBaseUrl() + pageRenderBean.getComponents().get(i).getComponentAttributes().get(0).getQRCode())
                                                            .error(R.drawable.iv_placeholder)
                                                            .into(binding.ivQrCode);
                                                }

                                                //流程说明
                                                binding.tvMpProcess.setText(String.valueOf(pageRenderBean.getComponents().get(i).getComponentAttributes().get(0).getMPProcess()));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Call request, Exception e, int id) {
                        // Network failures are only logged; the screen keeps its initial content.
                        Logger.tag("renderPageError").e(String.valueOf(e));
                    }
                });
    }

    @Override
    public void initData() {
        ImmersionBar.with(this).reset().fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).navigationBarColor(R.color.black33).init();

        //调用接口获取客服信息
        loadCustomerServiceInfo();
    }

    @NonNull
    @Override
    public View createContentView() {
        // Must run before initListener and loadCustomerServiceInfo, which both use the binding.
        binding = ActivityContactServiceBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initListener() {
        // All three views share the activity as listener, so onClick dispatches on the view id.
        binding.llBack.setOnClickListener(this);
        binding.tvCall.setOnClickListener(this);
        binding.tvSave.setOnClickListener(this);
    }

    @Override
    public void onClick(@NonNull View v) {
        int viewId = v.getId();
        if (viewId == R.id.ll_back) {
            this.finish();
        } else if (viewId == R.id.tv_call) {
            if (isFastClick()) {
                return;
            }
            Intent intentCall = new Intent(Intent.ACTION_DIAL);
            // Spaces and hyphens are removed from the displayed number, e.g. "400-123 4567"
            // becomes tel:4001234567; ACTION_DIAL only prefills the dialer and needs no call
            // permission.
            intentCall.setData(Uri.parse("tel:" + binding.tvPhone.getText().toString().replace(" ", "").replace("-", "")));
            startActivity(intentCall);
        } else if (viewId == R.id.tv_save) {
            if (isFastClick()) {
                return;
            }
            // On Android 11 and later the gate is MANAGE_EXTERNAL_STORAGE and saving goes through
            // MediaStore; older versions need the storage group and write a file directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                //Android 11及以上版本申请所有文件访问权限
                if (XXPermissions.isGranted(this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                    //如果已经有权限则直接保存图片，不需要再对话框提示用户
                    insertBitmapToMediaStore(qrCodeBitmap());
                    return;
                }
                // Until agree is tapped in the tip dialog this flag stays false and every save tap
                // shows that dialog instead.
                if (getMmkv().decodeBool("ContactServiceAtyAgreeOrNot", false)) {
                    // Reached only when the permission is not held: status 0 asks for it, 1 shows
                    // the denied dialog, and 2 inserts into MediaStore without the permission.
                    switch (getMmkv().decodeInt("ContactServiceAtyPermissionStatus", 0)) {
                        //尚未申请过权限
                        case 0:
                            requestPermissionAndSave();
                            break;
                        //提示权限被拒绝，可前往设置页
                        case 1:
                            if (!ToolUtils.INSTANCE.isActivityDestroyed(this)) {
                                new PermissionDeniedDialog(this).show();
                            }
                            break;
                        case 2:
                            insertBitmapToMediaStore(qrCodeBitmap());
                            break;
                        default:
                            // Do nothing
                    }
                } else {
                    if (!ToolUtils.INSTANCE.isActivityDestroyed(this)) {
                        new PermissionTipDialog(this).show();
                    }
                }
            } else {
                //Android 10及以下版本申请存储权限组
                if (XXPermissions.isGranted(this, Permission.Group.STORAGE)) {
                    //如果已经有权限则直接保存图片，不需要再对话框提示用户
                    saveBitmapToExternalFile(String.valueOf(System.currentTimeMillis()), qrCodeBitmap());
                    return;
                }
                if (getMmkv().decodeBool("ContactServiceAtyAgreeOrNot", false)) {
                    // Unlike the Android 11 branch, status 2 here shows the denied dialog instead
                    // of saving.
                    switch (getMmkv().decodeInt("ContactServiceAtyPermissionStatus", 0)) {
                        //尚未申请过权限
                        case 0:
                            requestPermissionAndSave();
                            break;
                        //提示权限被拒绝，可前往设置页
                        case 1:
                            if (!ToolUtils.INSTANCE.isActivityDestroyed(this)) {
                                new PermissionDeniedDialog(this).show();
                            }
                            break;
                        case 2:
                            if (!ToolUtils.INSTANCE.isActivityDestroyed(this)) {
                                new PermissionDeniedDialog(this).show();
                            }
                            break;
                        default:
                            // Do nothing
                    }
                } else {
                    if (!ToolUtils.INSTANCE.isActivityDestroyed(this)) {
                        new PermissionTipDialog(this).show();
                    }
                }
            }

        }
    }

    /**
     * 申请权限然后保存
     **/
    public final void requestPermissionAndSave() {
        // A full grant saves, a permanent denial also saves, and a plain denial writes nothing, so
        // the status keeps its previous value and a later tap with status 0 asks again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            XXPermissions.with(this)
                    .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                    .request(new OnPermissionCallback() {

                        @Override
                        public void onGranted(@NonNull List<String> permissions, boolean all) {
                            // Granting records the status and saves the QR code on this tap.
                            getMmkv().encode("ContactServiceAtyPermissionStatus", 1);
                            // all is false when only part of the request was granted; status is
                            // still set to 1 but nothing is saved.
                            if (all) {
                                insertBitmapToMediaStore(qrCodeBitmap());
                            }
                        }

                        @Override
                        public void onDenied(@NonNull List<String> permissions, boolean never) {
                            if (never) {
                                //记录状态并保存二维码
                                getMmkv().encode("ContactServiceAtyPermissionStatus", 2);

                                // After a permanent denial the image is still inserted through
                                // MediaStore.
                                insertBitmapToMediaStore(qrCodeBitmap());
                            }
                        }
                    });
        } else {
            XXPermissions.with(this)
                    .permission(Permission.Group.STORAGE)
                    .request(new OnPermissionCallback() {

                        @Override
                        public void onGranted(@NonNull List<String> permissions, boolean all) {
                            // Same status bookkeeping as the Android 11 branch, but the save
                            // writes a file under external storage.
                            getMmkv().encode("ContactServiceAtyPermissionStatus", 1);
                            if (all) {
                                saveBitmapToExternalFile(String.valueOf(System.currentTimeMillis()), qrCodeBitmap());
                            }
                        }

                        @Override
                        public void onDenied(@NonNull List<String> permissions, boolean never) {
                            if (never) {
                                //记录状态并保存二维码
                                getMmkv().encode("ContactServiceAtyPermissionStatus", 2);

                                // The file write is still attempted after a permanent denial; if
                                // it throws IOException the failure message is shown.
                                saveBitmapToExternalFile(String.valueOf(System.currentTimeMillis()), qrCodeBitmap());
                            }
                        }
                    });
        }
    }

    /** A copy of the QR code view's drawing cache, which exists only while the cache is enabled. */
    private Bitmap qrCodeBitmap() {
        binding.ivQrCode.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(binding.ivQrCode.getDrawingCache());
        binding.ivQrCode.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * 通过Bitmap插入二维码至系统相册
     **/
    public final void insertBitmapToMediaStore(final Bitmap bitmap) {
        ContentResolver contentResolver = getContentResolver();
        ContentValues contentValues = new ContentValues();
        // The display name is the current time in ms, so each save adds a new gallery row; the
        // jpeg MIME type matches the JPEG compression below.
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, String.valueOf(System.currentTimeMillis()));
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        // insert returns null when no row can be created; then nothing is written and no message
        // is shown.
        Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        if (uri != null) {
            // try-with-resources closes the stream when the block ends, on success and on
            // IOException alike.
            try (OutputStream outStream = contentResolver.openOutputStream(uri)) {
                Objects.requireNonNull(outStream);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                // 显示成功提示并取消对话框
                ToastDialog toastDialog = new ToastDialog(this);
                toastDialog.show("保存二维码成功", -1);
                toastDialog.cancel();
            } catch (IOException e) {
                // A write failure removes the row inserted above and shows a failure message.
                e.printStackTrace();
                contentResolver.delete(uri, null, null);
                ToastDialog toastDialog = new ToastDialog(this);
                toastDialog.show("保存二维码失败", -1);
                toastDialog.cancel();
            }
        }
    }

    /**
     * 把二维码图片的Bitmap保存到外部存储的termLoanImg目录下
     **/
    public final String saveBitmapToExternalFile(String imgName, Bitmap bitmap) {
        ToastDialog toastDialog = new ToastDialog(this);
        // Files go to termLoanImg at the root of external storage; mkdir creates only that one
        // level, and if it fails the stream below throws IOException.
        File fileDir = new File(Environment.getExternalStorageDirectory().getPath() + "/termLoanImg");
        if (!fileDir.exists()) {
            fileDir.mkdir();
        }
        // The caller passes a millisecond timestamp as the name, so e.g. 12345 becomes 12345.jpg.
        imgName += ".jpg";
        final File imageFile = new File(fileDir, imgName);
        try {
            final FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            Uri uri = Uri.fromFile(imageFile);
            // The scan broadcast asks the media scanner to index the new file so it can appear in
            // the gallery.
            Intent broadcastIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            sendBroadcast(broadcastIntent);
            // 提示保存成功
            toastDialog.show("保存二维码成功", -1);
            toastDialog.cancel();
            // Returns the absolute path on success and null on IOException; the callers in this
            // class ignore the value.
            return imageFile.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            // 提示保存失败
            toastDialog.show("保存二维码失败", -1);
            toastDialog.cancel();
            return null;
        }
    }

    /**
     * Bottom sheet explaining the storage request; agree stores the flag as true and requests at
     * once, while cancel stores false, so the next save tap shows this dialog again.
     */
    public final class PermissionTipDialog extends Dialog {
        public DialogPermissionTipBinding binding;

        public PermissionTipDialog(@NonNull Context context) {
            super(context, R.style.DialogTransparent);
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            binding = DialogPermissionTipBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            //设置窗口属性
            Window window = getWindow();
            Objects.requireNonNull(window);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Full screen width, anchored to the bottom of the window.
            lp.width = getContext().getResources().getDisplayMetrics().widthPixels;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);

            // The dialog is then made non-cancelable, so back and outside taps do not close it and
            // only its two buttons do.
            window.setWindowAnimations(R.style.BottomDialog);
            //设置对话框不可取消
            setCancelable(false);

            binding.tvContent.setText("期贷将向您申请获取访问您设备照片、媒体内容和文件的权限。若您取消授权则无法正常获取应用内容，但不影响您使用平台其他服务和功能。");
            binding.tvPermission.setText("- 访问设备照片、媒体内容和文件的权限");
            binding.tvPage.setText("- 联系客服页面");
            binding.tvPurpose.setText("- 保存二维码图片，用于快速联系客服");
            binding.tvAgree.setOnClickListener(v -> {
                // Dismisses first, then persists agreement so later taps skip this dialog, then
                // asks for the permission.
                dismiss();
                getMmkv().encode("ContactServiceAtyAgreeOrNot", true);
                requestPermissionAndSave();
            });
            binding.tvCancel.setOnClickListener(v -> {
                dismiss();
                getMmkv().encode("ContactServiceAtyAgreeOrNot", false);
            });
        }
    }

    /**
     * Centered dialog whose confirm button opens the app's permission settings page through
     * XXPermissions and whose cancel button only closes it.
     */
    public final class PermissionDeniedDialog extends Dialog {
        public DialogPermissionDeniedBinding binding;

        public PermissionDeniedDialog(@NonNull Context context) {
            super(context, R.style.DialogTransparent);
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            binding = DialogPermissionDeniedBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            //设置窗口属性
            Window window = getWindow();
            Objects.requireNonNull(window);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Width is 85% of the screen, e.g. 1080 px gives 918 px after the int cast.
            lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.85);
            window.setAttributes(lp);
            window.setGravity(Gravity.CENTER);

            binding.tvMessage.setText("权限被拒绝，是否手动设置打开权限？");
            binding.tvCancel.setOnClickListener(v -> {
                dismiss();
            });
            binding.tvConfirm.setOnClickListener(v -> {
                dismiss();
                // Uses the outer activity rather than the dialog context to launch the settings
                // screen.
                XXPermissions.startPermissionActivity(ContactServiceAty.this);
            });
        }
    }
}
