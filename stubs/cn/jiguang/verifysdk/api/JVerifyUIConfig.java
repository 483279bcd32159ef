// Stand-in for JiGuang verification (cn.jiguang.verifysdk, carrier one-click sign-in; no carrier service here):
// the look of the sign-in page, kept as values (the page itself is never shown by the stand-in).
package cn.jiguang.verifysdk.api;

import android.view.View;
import android.widget.Toast;

import cn.jiguang.verifysdk.listener.JVerifyUIClickCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JVerifyUIConfig {
    private final Map<String, Object> values;
    private final List<View> customViews;

    private JVerifyUIConfig(Builder b) {
        values = Collections.unmodifiableMap(new HashMap<>(b.values));
        customViews = Collections.unmodifiableList(new ArrayList<>(b.customViews));
    }

    public Object get(String name) {
        return values.get(name);
    }

    public List<View> getCustomViews() {
        return customViews;
    }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();
        private final List<View> customViews = new ArrayList<>();

        public Builder setStatusBarHidden(boolean value) {
            values.put("setStatusBarHidden", value);
            return this;
        }

        public Builder setNavHidden(boolean value) {
            values.put("setNavHidden", value);
            return this;
        }

        public Builder setLogoHidden(boolean value) {
            values.put("setLogoHidden", value);
            return this;
        }

        public Builder setNumberColor(int value) {
            values.put("setNumberColor", value);
            return this;
        }

        public Builder setNumberSize(int value) {
            values.put("setNumberSize", value);
            return this;
        }

        public Builder setNumberTextBold(boolean value) {
            values.put("setNumberTextBold", value);
            return this;
        }

        public Builder setNumFieldOffsetY(int value) {
            values.put("setNumFieldOffsetY", value);
            return this;
        }

        public Builder setSloganTextColor(int value) {
            values.put("setSloganTextColor", value);
            return this;
        }

        public Builder setSloganTextSize(int value) {
            values.put("setSloganTextSize", value);
            return this;
        }

        public Builder setSloganOffsetY(int value) {
            values.put("setSloganOffsetY", value);
            return this;
        }

        public Builder setPrivacyTopOffsetY(int value) {
            values.put("setPrivacyTopOffsetY", value);
            return this;
        }

        public Builder setPrivacyState(boolean value) {
            values.put("setPrivacyState", value);
            return this;
        }

        public Builder setCheckedImgPath(String value) {
            values.put("setCheckedImgPath", value);
            return this;
        }

        public Builder setUncheckedImgPath(String value) {
            values.put("setUncheckedImgPath", value);
            return this;
        }

        public Builder setPrivacyTextCenterGravity(boolean value) {
            values.put("setPrivacyTextCenterGravity", value);
            return this;
        }

        public Builder setPrivacyTextSize(int value) {
            values.put("setPrivacyTextSize", value);
            return this;
        }

        public Builder setPrivacyOffsetX(int value) {
            values.put("setPrivacyOffsetX", value);
            return this;
        }

        public Builder setPrivacyCheckboxHidden(boolean value) {
            values.put("setPrivacyCheckboxHidden", value);
            return this;
        }

        public Builder setPrivacyCheckboxSize(int value) {
            values.put("setPrivacyCheckboxSize", value);
            return this;
        }

        public Builder setPrivacyWithBookTitleMark(boolean value) {
            values.put("setPrivacyWithBookTitleMark", value);
            return this;
        }

        public Builder setLogBtnText(String value) {
            values.put("setLogBtnText", value);
            return this;
        }

        public Builder setLogBtnTextColor(int value) {
            values.put("setLogBtnTextColor", value);
            return this;
        }

        public Builder setLogBtnTextSize(int value) {
            values.put("setLogBtnTextSize", value);
            return this;
        }

        public Builder setLogBtnTextBold(boolean value) {
            values.put("setLogBtnTextBold", value);
            return this;
        }

        public Builder setLogBtnWidth(int value) {
            values.put("setLogBtnWidth", value);
            return this;
        }

        public Builder setLogBtnHeight(int value) {
            values.put("setLogBtnHeight", value);
            return this;
        }

        public Builder setLogBtnImgPath(String value) {
            values.put("setLogBtnImgPath", value);
            return this;
        }

        public Builder setLogBtnOffsetY(int value) {
            values.put("setLogBtnOffsetY", value);
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int protocolColor) {
            values.put("setAppPrivacyColor", new int[]{baseColor, protocolColor});
            return this;
        }

        public Builder setPrivacyText(String beforeText, String endText) {
            values.put("setPrivacyText", new String[]{beforeText, endText});
            return this;
        }

        public Builder setPrivacyNameAndUrlBeanList(List<PrivacyBean> list) {
            values.put("setPrivacyNameAndUrlBeanList", list);
            return this;
        }

        /**
         * The toast argument is ignored here, and only the flag is kept. The real SDK shows that
         * toast when sign-in is tapped with the privacy box unticked.
         */
        public Builder enableHintToast(boolean enable, Toast toast) {
            values.put("enableHintToast", enable);
            return this;
        }

        /**
         * finishFlag is ignored in this stub. In the real SDK it decides whether a click on the
         * view closes the sign-in page.
         */
        public Builder addCustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) {
            if (callback != null) {
                view.setOnClickListener(v -> callback.onClicked(v.getContext(), v));
            }
            customViews.add(view);
            return this;
        }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig(this);
        }
    }
}
