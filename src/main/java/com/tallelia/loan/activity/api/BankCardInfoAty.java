/*
 * Shows a bank-card form whose fields come from the server, fills it with the user's saved answers
 * and posts the answers back. initData starts the spinner and calls loadUserInfo(0), whose
 * callback stores the saved answers in userInfoList and then calls loadDynamicForm. That method
 * builds dynamicList, one entry per form key, copies the saved answers into it and hands the
 * server's rows to DynamicInfoAdapter. Typing, drop-down choices and type "5" binding all write
 * into dynamicList by key, and submit posts it once every value is non-empty. The back button and
 * the back key both call loadUserInfo(1), which either closes the page or asks for confirmation
 * through GiveUpDialog.
 */
package com.tallelia.loan.activity.api;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tallelia.loan.R;
import com.tallelia.loan.activity.LoginAty;
import com.tallelia.loan.base.BaseAty;
import com.tallelia.loan.bean.BaseBean;
import com.tallelia.loan.bean.DynamicInfoBean;
import com.tallelia.loan.bean.DynamicInfoBean.DynamicInfoModel;
import com.tallelia.loan.bean.MyDynamicBean;
import com.tallelia.loan.bean.UserInfoApiBean;
import com.tallelia.loan.bean.UserInfoApiBean.UserInfoApiModel;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityBankCardInfoBinding;
import unnamed.DialogDropDownBinding;
import unnamed.DialogGiveUpBinding;
import unnamed.GsonHolder;
import unnamed.ItemDynamicFormBinding;
import unnamed.ItemOptionBinding;
import unnamed.LoginHelper;
import unnamed.ToastDialog;
import unnamed.ToolUtils;
import kotlin.text.StringsKt;
import okhttp3.Call;
import kotlin.text.Regex;
import com.zhy.http.okhttp.callback.StringCallback;
import kotlin.collections.CollectionsKt;
import unnamed.Logger;
import com.zhy.http.okhttp.OkHttpUtils;


public final class BankCardInfoAty extends BaseAty {

    /**
     * Set in createContentView; initData, initListener and every network callback read it, so it
     * has to be inflated before any of them run.
     */
    public ActivityBankCardInfoBinding binding;
    /**
     * Spins the loading icon without end; onDestroy cancels it and sets it to null.
     */
    public ObjectAnimator rotateAnimator;
    /**
     * Shared by the submit button and every drop-down field, so a tap on one within 800 ms of a
     * tap on the other is also ignored.
     */
    public long lastClickTime; // 防连点
    @NonNull
    public String productId = "";
    @NonNull
    public ArrayList<UserInfoApiModel> userInfoList = new ArrayList<>();
    @NonNull
    public final ArrayList<MyDynamicBean> dynamicList = new ArrayList<>();


    @Override
    public void initData() {
        ImmersionBar imm = ImmersionBar.with(this);
        imm.reset()
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black33)
                .keyboardEnable(true)
                .init();

        if (getIntent() != null) {
            // A missing extra becomes the text "null" here rather than staying empty, because
            // String.valueOf turns a null reference into that word.
            productId = String.valueOf(getIntent().getStringExtra("productId"));
        }

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 启动旋转动画
        rotateAnimator = ObjectAnimator.ofFloat(binding.loadingIcon, "rotation", 360f);
        rotateAnimator.setDuration(1000);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.setInterpolator(new DecelerateInterpolator());
        // The chain starts here: the type-0 response is what triggers loadDynamicForm, so if this
        // request fails or is skipped, the form never loads.
        rotateAnimator.start(); 

        // 获取用户基本信息
        loadUserInfo(0);
    }

    /**
     * 获取Api基本信息
     */
    private void loadUserInfo(int type) {
        // When this check returns true, no request is sent; for type 1 that means a back press
        // neither closes the page nor shows the dialog.
        if (ToolUtils.INSTANCE.checkProxy(BankCardInfoAty.this)) {
            return;
        }
        // 拼接基本数据
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", productId);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // The JSON travels as the form parameter "data", with the bearer token read from MMKV
        // under "TOKEN" (an empty string when absent).
        OkHttpUtils.post().url("https://loan-api.example/v2/platform/selectPlatformUserInfo")
                .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                .addParams("data", jsonObject.toString())
                .build().execute(new UserInfoCallback(type, BankCardInfoAty.this));
    }

    /**
     * Handles the saved-info response for both uses; requestType chooses between loading the form
     * and the back-press check.
     */
    public static final class UserInfoCallback extends StringCallback {

        /**
         * Only 0 loads the form; any other value takes the back-press branch.
         */
        public final int requestType;
        /**
         * Kept so the callback can replace userInfoList, start the form load, finish the page or
         * show dialogs.
         */
        public final BankCardInfoAty aty;

        public UserInfoCallback(int type, BankCardInfoAty aty) {
            requestType = type; // 0-加载表单  1-返回时检查是否已提交
            this.aty = aty;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // Failures are only logged: for type 0 the form is never requested, and for type 1 the
            // page stays open with no dialog.
            Logger.tag("getUserInfoApiError").e(String.valueOf(e));
        }

        @Override
        public void onResponse(String response, int id) {
            Logger.log(Log.ERROR, response);
            UserInfoApiBean data = GsonHolder.getGson().fromJson(response, UserInfoApiBean.class);
            // Statuses other than 1, 11, 12 and 13 fall through with no action.
            switch (data.getStatus()) {
                case 1: // 成功
                    if (requestType == 0) {
                        if (data.getData() != null && data.getData().size() > 0) {
                            // Replaced only when the response has rows; an empty response keeps
                            // the previous list, and the form still loads without prefill.
                            aty.userInfoList = data.getData();
                            for (int i = 0; i < aty.userInfoList.size(); i++) {
                                // 判断其中一个key的value值是否是null 如果是null就设置一下默认值
                                if (aty.userInfoList.get(i).getValue() == null ||
                                        aty.userInfoList.get(i).getValue().length() == 0) {
                                    // loadDynamicForm calls getValue().length() on these entries,
                                    // so a null value is turned into "" first.
                                    aty.userInfoList.get(i).setValue("");
                                }
                            }
                            // 将数据转换成json字符串
                            Gson json = new Gson();
                            String jsonStr = json.toJson(aty.userInfoList);
                        }
                        // 加载动态表单
                        aty.loadDynamicForm();
                    } else {
                        // The type-1 branch looks for the key "isBank". submitBankInfo sends it as
                        // "1", so once the saved info carries a non-empty isBank, back closes the
                        // page at once.
                        if (data.getData() != null && data.getData().size() > 0) {
                            String isBank = "";
                            for (int i = 0; i < data.getData().size(); i++) {
                                if (Objects.equals(data.getData().get(i).getKey(), "isBank")) {
                                    if (data.getData().get(i).getValue() != null && data.getData().get(i).getValue().length() != 0) {
                                        isBank = data.getData().get(i).getValue();
                                    }
                                    // The search stops at the first "isBank" key, even when its
                                    // value is empty; in that case isBank stays "" and the dialog
                                    // appears.
                                    break;
                                }
                            }
                            if (isBank.length() != 0) {
                                aty.finish();
                            } else { // 不带参数的返回要弹框确认下
                                // 弹出确认框
                                aty.new GiveUpDialog(aty).show();
                            }
                        } else {
                            // 弹出确认框
                            aty.new GiveUpDialog(aty).show();
                        }
                    }
                    break;
                case 11:
                case 12:
                case 13: // token失效，重新登录
                    // The stored login is cleared before the login screen opens, so that screen
                    // does not see the token that just failed.
                    LoginHelper.logout(aty.getMmkv());
                    Intent intent = new Intent(aty, LoginAty.class);
                    intent.putExtra("myFrom", "Api银行卡信息页token认证失效");
                    // CLEAR_TASK together with NEW_TASK clears the whole back stack, which leaves
                    // the login screen as the only activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    aty.startActivity(intent);
                    break;
            }
        }
    }

    @NonNull
    @Override
    public View createContentView() {
        binding = ActivityBankCardInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initListener() {
        // onClick tells these two apart by R.id.ll_back and R.id.tv_submit, so those must be the
        // ids of backView and submitView.
        binding.backView.setOnClickListener(this);
        binding.submitView.setOnClickListener(this);
    }

    @Override
    public void onClick(@NonNull View v) {
        // 点击事件
        int id = v.getId();
        if (id == R.id.ll_back) { // 返回
            // Does exactly what the hardware back key does in onKeyDown.
            loadUserInfo(1); // 同按物理返回
        } else if (id == R.id.tv_submit) { // 提交按钮
            if (isRapidClick()) return;
            // 校验用户信息
            Gson json = new Gson();
            String jsonStr = json.toJson(dynamicList);
            for (int i = 0; i < dynamicList.size(); i++) {
                // Any entry with an empty value blocks the submit; for example, keys name="A" and
                // card="" show the toast and send nothing. If dynamicList is empty because the
                // form never loaded, the loop passes and only isBank and platformId are sent.
                if (dynamicList.get(i).getValues().length() == 0) {
                    ToastDialog dialog = new ToastDialog(this);
                    dialog.show("请填写完整基本信息", R.mipmap.iv_error);
                    dialog.cancel();
                    return;
                }
            }
            // 提交用户信息
            submitBankInfo();
        }
    }

    /**
     * 防连点
     */
    private boolean isRapidClick() {
        // Returns true when less than 800 ms have passed since the previous call. The timestamp is
        // updated even for rejected taps, so taps at 0, 500 and 1400 ms are accepted, rejected
        // (500 < 800) and accepted (900 ≥ 800).
        long currentTime = System.currentTimeMillis();
        boolean isFastClick = currentTime - lastClickTime < 800;
        lastClickTime = currentTime;
        return isFastClick;
    }

    /**
     * 获取动态表单
     */
    private void loadDynamicForm() {
        // As in loadUserInfo, a true result skips the request, and the loading view is never
        // shown.
        if (ToolUtils.INSTANCE.checkProxy(BankCardInfoAty.this)) {
            return;
        }
        try {
            // Stays visible until one of the callbacks below hides it.
            binding.loadingView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 拼接基本数据
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", productId); // 产品id
            // Selects the bank-card group of form fields for this product.
            jsonObject.put("category", "bank");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        OkHttpUtils.post().url("https://loan-api.example/v2/platform/selectDynamicForm")
                .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                .addParams("data", jsonObject.toString())
                .build().execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        try {
                            // Hidden on failure as well, otherwise the loading view would stay up
                            // over an empty list.
                            binding.loadingView.setVisibility(View.GONE);
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        Logger.tag("needsToFillError").e(String.valueOf(e));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            binding.loadingView.setVisibility(View.GONE);
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        Logger.log(Log.ERROR, response);
                        DynamicInfoBean data = GsonHolder.getGson().fromJson(response, DynamicInfoBean.class);
                        // Any status other than 1 leaves the list without an adapter.
                        if (data.getStatus() == 1) { // 成功
                            // 处理数据
                            if (data.getData() != null && data.getData().size() > 0) {
                                // Appends one empty entry per server row, in server order;
                                // existing entries are kept.
                                for (int i = 0; i < data.getData().size(); i++) {
                                    MyDynamicBean dynamicBean = new MyDynamicBean();
                                    dynamicBean.setKey(data.getData().get(i).getKey());
                                    dynamicBean.setValues("");
                                    dynamicList.add(dynamicBean);
                                }
                                // 拆分带逗号的key
                                for (int i = 0; i < dynamicList.size(); i++) {
                                    // A key containing commas is replaced by one entry per part.
                                    // The parts are appended at the end, then the original is
                                    // removed, and i is stepped back so the entry that moves into
                                    // slot i is checked too. For example, [name, "card,phone"]
                                    // becomes [name, "card,phone", card, phone] and then [name,
                                    // card, phone].
                                    if (StringsKt.contains(dynamicList.get(i).getKey(), ",", false)) {
                                        String key = dynamicList.get(i).getKey();
                                        String[] array;
                                        // Kotlin's Regex.split with limit 0 splits at every comma
                                        // and keeps trailing empty parts, such as "a,b," giving
                                        // [a, b, ""]; the block below trims those.
                                        List<String> splitList = new Regex("[,]").split(key, 0);
                                        // 去掉末尾的空串
                                        trimEmpty:
                                        {
                                            // Walks back from the end to the last non-empty part
                                            // and keeps everything up to it, so "a,b," gives [a,
                                            // b] and "a,,b" keeps its inner "". If every part is
                                            // empty, the array is empty and no entry is added.
                                            if (!splitList.isEmpty()) {
                                                ListIterator<String> listIterator = splitList.listIterator(splitList.size());
                                                while (listIterator.hasPrevious()) {
                                                    if (listIterator.previous().length() != 0) {
                                                        array = CollectionsKt.take(splitList, listIterator.nextIndex() + 1).toArray(new String[0]);
                                                        break trimEmpty;
                                                    }
                                                }
                                            }
                                            array = CollectionsKt.emptyList().toArray(new String[0]);
                                        }
                                        for (int j = 0; j < array.length; j++) {
                                            MyDynamicBean dynamicBean = new MyDynamicBean();
                                            dynamicBean.setKey(array[j]);
                                            dynamicBean.setValues("");
                                            dynamicList.add(dynamicBean);
                                        }
                                        // Removal comes after the appends, so the new entries keep
                                        // their places at the end of the list.
                                        dynamicList.remove(i);
                                        i--;
                                    }
                                }

                                // Prefill: each entry takes the saved value with the same key;
                                // when several saved rows match, the last non-empty one wins, and
                                // unmatched entries stay "".
                                for (int i = 0; i < dynamicList.size(); i++) {
                                    for (int j = 0; j < userInfoList.size(); j++) {
                                        if (Objects.equals(dynamicList.get(i).getKey(), userInfoList.get(j).getKey())) {
                                            if (userInfoList.get(j).getValue().length() > 0) {
                                                dynamicList.get(i).setValues(userInfoList.get(j).getValue());
                                            }
                                        }
                                    }
                                }


                                Gson json = new Gson();
                                String jsonStr = json.toJson(dynamicList);

                                int size = data.getData().size();
                                int size1 = dynamicList.size();
                                // Rows come from the server's unsplit form list, while dynamicList
                                // holds the split keys; rows and entries are tied together only by
                                // equal key strings.
                                DynamicInfoAdapter adapter = new DynamicInfoAdapter(BankCardInfoAty.this, data.getData());
                                binding.recyclerView.setAdapter(adapter);
                            }
                        }
                    }
                });
    }

    /**
     * Binds each server form row to a recycled FormViewHolder and keeps the matching dynamicList
     * entries in step with what the user enters.
     */
    public final class DynamicInfoAdapter extends RecyclerView.Adapter<DynamicInfoAdapter.FormViewHolder> {

        public final @NonNull ArrayList<DynamicInfoModel> dataList;
        public final @NonNull Context context;

        public DynamicInfoAdapter(@NonNull Context context, @NonNull ArrayList<DynamicInfoModel> list) {
            this.context = context;
            this.dataList = list;
        }

        @Override
        public void onBindViewHolder(@NonNull FormViewHolder holder, int position) {
            // Holders are reused. The previous row's watcher, stored in the tag, and its click
            // listener are removed before setText(""), otherwise that reset would write "" into
            // another row's key.
            final DynamicInfoModel model = dataList.get(position);
            holder.getTitleView().setText(model.getTitle());
            holder.getEditView().setHint(model.getHint());
            if (holder.getEditView().getTag() instanceof TextWatcher) {
                holder.getEditView().removeTextChangedListener((TextWatcher) holder.getEditView().getTag());
                holder.getEditView().setTag(null);
            }
            holder.getEditView().setOnClickListener(null);
            holder.getEditView().setText("");
            // Shows the non-empty value of the dynamicList entry with this row's key; when several
            // entries match, the last one is shown.
            for (int i = 0; i < dynamicList.size(); i++) {
                if (dynamicList.get(i).getValues().length() > 0 &&
                        Objects.equals(dynamicList.get(i).getKey(), model.getKey())) {
                    holder.getEditView().setText(dynamicList.get(i).getValues());
                }
            }
            // The arrow marks types "2", "4" and "7"; only "2" also gets a click handler below.
            holder.getArrowView().setVisibility(
                    Objects.equals(model.getType(), "2") || Objects.equals(model.getType(), "4") || Objects.equals(model.getType(), "7") ?
                            View.VISIBLE : View.GONE);
            switch (model.getType()) {
                case "1": // 可编辑
                    holder.getEditView().setFocusableInTouchMode(true);
                    if (Objects.equals(model.getForm(), "2")) { // 数字
                        holder.getEditView().setInputType(InputType.TYPE_CLASS_NUMBER);
                    }
                    // The maximum length comes from the row, 20 when it is null or empty; "11"
                    // allows 11 characters, and text that isn't an integer makes Integer.parseInt
                    // throw.
                    holder.getEditView().setFilters(new InputFilter[]{new InputFilter.LengthFilter(model.getMaxLength() == null || model.getMaxLength().length() == 0 ? 20 : Integer.parseInt(model.getMaxLength()))});
                    TextWatcher watcher = new FormTextWatcher(BankCardInfoAty.this, model);
                    holder.getEditView().addTextChangedListener(watcher);
                    // Stored in the tag so the next bind of this holder can find and remove it.
                    holder.getEditView().setTag(watcher);
                    break;
                case "2": // 下拉弹框选择
                    holder.getEditView().setFocusableInTouchMode(false);
                    // Drop-down rows are not typed into; a tap opens a DropDownDialog with the
                    // row's comma-separated options and this EditText.
                    holder.getEditView().setOnClickListener(v -> {
                        if (isRapidClick()) return;
                        // No dialog is opened once the activity is being destroyed, since showing
                        // it would then fail.
                        if (ToolUtils.INSTANCE.isActivityDestroyed(BankCardInfoAty.this)) return;
                        final DropDownDialog dialog = new DropDownDialog(context, model.getKey(),
                                model.getValues(), holder.getEditView());
                        dialog.show();
                    });
                    break;
                case "3": // 不可编辑
                    holder.getEditView().setFocusableInTouchMode(false);
                    break;
                case "5": // 存默认值
                    holder.getEditView().setFocusableInTouchMode(false);
                    // Copies the text shown above, which is the prefilled value or "", back into
                    // every entry with this key.
                    for (int i = 0; i < dynamicList.size(); i++) {
                        if (Objects.equals(dynamicList.get(i).getKey(), model.getKey())) {
                            dynamicList.get(i).setValues(holder.getEditView().getText().toString());
                        }
                    }
                    break;
            }
        }

        @NonNull
        @Override
        public FormViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the item view itself.
            ItemDynamicFormBinding inflate = ItemDynamicFormBinding.inflate(LayoutInflater.from(context), parent, false);
            return new FormViewHolder(inflate);
        }

        @Override
        public int getItemCount() {
            // Counts server rows, not dynamicList entries, which can differ after key splitting.
            return dataList.size();
        }

        /**
         * Bottom sheet that lists a row's options and writes the chosen one into both the form
         * field and dynamicList.
         */
        public final class DropDownDialog extends Dialog {

            public final @NonNull String key;
            /**
             * The options as one comma-separated string, split in onCreate.
             */
            public final @NonNull String values;
            /**
             * The form field that shows the choice.
             */
            public final @NonNull EditText editText;
            public DialogDropDownBinding binding;

            public DropDownDialog(@NonNull Context context, @NonNull String key, @NonNull String values,
                                  @NonNull EditText editText) {
                super(context, R.style.DialogTransparent);
                this.key = key;
                this.values = values;
                this.editText = editText;
            }

            @Override
            public void onCreate(@Nullable Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                binding = DialogDropDownBinding.inflate(getLayoutInflater());
                setContentView(binding.getRoot());

                Window window = getWindow();
                WindowManager.LayoutParams lpWindow = window.getAttributes();
                // Full display width with bottom gravity makes the dialog a sheet along the bottom
                // edge.
                lpWindow.width = getContext().getResources().getDisplayMetrics().widthPixels;
                window.setAttributes(lpWindow);
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.BottomDialog);

                String[] array;
                // Split and trimmed the same way as comma keys: "A,B,," gives options [A, B], and
                // an empty string gives no options.
                List<String> splitList = new Regex("[,]").split(values, 0);
                // 去掉末尾的空串
                trimEmpty:
                {
                    if (!splitList.isEmpty()) {
                        ListIterator<String> listIterator = splitList.listIterator(splitList.size());
                        while (listIterator.hasPrevious()) {
                            if (listIterator.previous().length() != 0) {
                                array = CollectionsKt.take(splitList, listIterator.nextIndex() + 1).toArray(new String[0]);
                                break trimEmpty;
                            }
                        }
                    }
                    array = CollectionsKt.emptyList().toArray(new String[0]);
                }

                // Copied into an ArrayList because DropDownAdapter takes that type.
                ArrayList<String> optionList = new ArrayList<>();
                for (String string : array) {
                    optionList.add(string);
                }

                binding.recyclerView.setLayoutManager(new LinearLayoutManager(BankCardInfoAty.this));
                binding.recyclerView.setAdapter(new DropDownAdapter(getContext(), key, optionList, editText));
            }

            /**
             * Lists the options; a tap on one fills the field, stores the value and closes the
             * dialog.
             */
            public final class DropDownAdapter extends RecyclerView.Adapter<DropDownAdapter.DropDownHolder> {

                public final @NonNull Context context;
                public final @NonNull String key;
                public final @NonNull ArrayList<String> options;
                public final @NonNull EditText editText;

                public DropDownAdapter(@NonNull Context c, @NonNull String key, @NonNull ArrayList<String> optionList,
                                       @NonNull EditText et) {
                    this.context = c;
                    this.key = key;
                    this.options = optionList;
                    this.editText = et;
                }

                @Override
                public void onBindViewHolder(@NonNull DropDownHolder holder, int position) {
                    holder.getTextView().setText(options.get(position));
                    // Type-"2" fields have no text watcher, so the loop below is the only place
                    // the choice reaches dynamicList; it sets every entry with this key.
                    holder.getTextView().setOnClickListener(v -> {
                        editText.setText(holder.getTextView().getText().toString());
                        for (int i = 0; i < dynamicList.size(); i++) {
                            if (Objects.equals(dynamicList.get(i).getKey(), key)) {
                                dynamicList.get(i).setValues(editText.getText().toString());
                            }
                        }
                        // Dismissed last, after the value is stored.
                        DropDownDialog.this.dismiss();
                    });
                }

                @NonNull
                @Override
                public DropDownHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    ItemOptionBinding inflate = ItemOptionBinding.inflate(LayoutInflater.from(context), parent, false);
                    return new DropDownHolder(inflate);
                }

                @Override
                public int getItemCount() {
                    return options.size();
                }

                /**
                 * Caches the option's TextView so binding doesn't look it up again.
                 */
                public final class DropDownHolder extends RecyclerView.ViewHolder {

                    public final @NonNull TextView textView;

                    public DropDownHolder(@NonNull ItemOptionBinding itemBinding) {
                        super(itemBinding.getRoot());
                        TextView tv = itemBinding.tv;
                        this.textView = tv;
                    }

                    public @NonNull TextView getTextView() {
                        return textView;
                    }

                }

            }

        }

        /**
         * Caches the title, input and arrow views of one form row for reuse across binds.
         */
        public final class FormViewHolder extends RecyclerView.ViewHolder {

            public final @NonNull TextView titleView;
            public final @NonNull EditText editView;
            public final @NonNull ImageView arrowView;

            public FormViewHolder(@NonNull ItemDynamicFormBinding itemBinding) {
                super(itemBinding.getRoot());
                TextView tv = itemBinding.title;
                this.titleView = tv;
                EditText et = itemBinding.edit;
                this.editView = et;
                ImageView iv = itemBinding.arrow;
                this.arrowView = iv;
            }

            public @NonNull EditText getEditView() {
                return editView;
            }

            public @NonNull ImageView getArrowView() {
                return arrowView;
            }

            public @NonNull TextView getTitleView() {
                return titleView;
            }

        }

    }

    /**
     * 提交个人信息
     */
    private void submitBankInfo() {
        // A true result skips the submit entirely, and the loading view stays hidden.
        if (ToolUtils.INSTANCE.checkProxy(BankCardInfoAty.this)) {
            return;
        }
        try {
            binding.loadingView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 拼接基本数据
        JSONObject jsonObject = new JSONObject();
        // Each entry becomes one JSON field; when two entries share a key, put keeps the later
        // value.
        for (int i = 0; i < dynamicList.size(); i++) {
            try {
                jsonObject.put(dynamicList.get(i).getKey(), dynamicList.get(i).getValues());
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
        try {
            // Added after the form values, so these two fields overwrite any form key with the
            // same name.
            jsonObject.put("isBank", "1"); // 用于个人信息是否填写完整的判断
            jsonObject.put("platformId", productId); // 产品id
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        OkHttpUtils.post().url("https://loan-api.example/v2/platform/insertPlatformUserInfo")
                .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                .addParams("data", jsonObject.toString())
                .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        try {
                            binding.loadingView.setVisibility(View.GONE);
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        Logger.tag("updateUserInfoApiError").e(String.valueOf(e));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            binding.loadingView.setVisibility(View.GONE);
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        Logger.log(Log.ERROR, response);
                        BaseBean data = GsonHolder.getGson().fromJson(response, BaseBean.class);
                        // Success closes the page; any other status shows the server's message and
                        // leaves the form as filled.
                        if (data.getStatus() == 1) { // 成功
                            // 关闭当前页面
                            finish();
                        } else { // 失败
                            ToastDialog dialog = new ToastDialog(BankCardInfoAty.this);
                            dialog.show(data.getMsg(), R.mipmap.iv_error);
                            dialog.cancel();
                        }
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, @Nullable KeyEvent event) {
        // The back key is always consumed, so the page closes only through the type-1 callback or
        // GiveUpDialog; if the proxy check stops the request, back does nothing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            loadUserInfo(1); // 返回键操作
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Confirmation shown when leaving before the bank info has been saved.
     */
    public final class GiveUpDialog extends Dialog {

        public DialogGiveUpBinding binding;

        public GiveUpDialog(@NonNull Context context) {
            super(context, R.style.DialogTransparent);
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            binding = DialogGiveUpBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            Window window = getWindow();
            WindowManager.LayoutParams lpWindow = window.getAttributes();
            // The width is 80% of the display, for example 864 px on a 1080 px screen.
            lpWindow.width = (int) ((getContext().getResources().getDisplayMetrics().widthPixels) * 0.8);
            window.setAttributes(lpWindow);
            window.setGravity(Gravity.CENTER);

            binding.messageView.setText("完成认证流程，即可领钱。现在放弃，您将无法继续领钱，确认要放弃吗？");
            binding.giveUpView.setText("放弃");
            binding.continueView.setText("继续完成");
            // Giving up dismisses the dialog first and then finishes the activity; continuing only
            // dismisses it.
            binding.giveUpView.setOnClickListener(v -> {
                dismiss();
                BankCardInfoAty.this.finish();
            });
            binding.continueView.setOnClickListener(v -> {
                dismiss();
            });
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The animator repeats forever, so it is cancelled here to stop it updating the icon after
        // the page is gone.
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
            rotateAnimator = null;
        }
    }

}
