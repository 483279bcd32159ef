// Replacement for a missing part of the Chuanglan face SDK (com.chuanglan.sdk.face, vendor library; the rest is in src/main/java):
// the settings of one liveness check; the timeout is given in seconds and kept in milliseconds.
package com.chuanglan.sdk.face.api;

public final class VerifyConfig {
    private final String screenOrientation;
    private final boolean useVideo;
    private final boolean useBitmap;
    private final String faceProgressColor;
    private final String actionModel;
    private final int verifyTimeout;
    private final boolean useMsgBox;
    private final boolean usePrivacyProtocol;

    private VerifyConfig(Builder b) {
        screenOrientation = b.screenOrientation;
        useVideo = b.useVideo;
        useBitmap = b.useBitmap;
        faceProgressColor = b.faceProgressColor;
        actionModel = b.actionModel;
        verifyTimeout = b.verifyTimeout;
        useMsgBox = b.useMsgBox;
        usePrivacyProtocol = b.usePrivacyProtocol;
    }

    public String getScreenOrientation() {
        return screenOrientation;
    }

    public boolean isUseVideo() {
        return useVideo;
    }

    public boolean isUseBitmap() {
        return useBitmap;
    }

    public String getFaceProgressColor() {
        return faceProgressColor;
    }

    public String getActionModel() {
        return actionModel;
    }

    /** Milliseconds. */
    public int getVerifyTimeout() {
        return verifyTimeout;
    }

    public boolean isUseMsgBox() {
        return useMsgBox;
    }

    public boolean isUsePrivacyProtocol() {
        return usePrivacyProtocol;
    }

    @Override
    public String toString() {
        return "VerifyConfig{screenOrientation='" + screenOrientation + "', useVideo=" + useVideo + ", useBitmap="
                + useBitmap + ", faceProgressColor='" + faceProgressColor + "', actionModel='" + actionModel
                + "', verifyTimeout=" + verifyTimeout + ", useMsgBox=" + useMsgBox + ", usePrivacyProtocol="
                + usePrivacyProtocol + '}';
    }

    public static final class Builder {
        private String screenOrientation = "ext_params_val_screen_port";
        private boolean useVideo;
        private boolean useBitmap;
        private String faceProgressColor = "";
        private String actionModel = "LIVENESS";
        private int verifyTimeout = 5000;
        private boolean useMsgBox = true;
        private boolean usePrivacyProtocol;

        public Builder setScreenOrientation(String screenOrientation) {
            this.screenOrientation = screenOrientation;
            return this;
        }

        public Builder setUseVideo(boolean useVideo) {
            this.useVideo = useVideo;
            return this;
        }

        public Builder setUseBitmap(boolean useBitmap) {
            this.useBitmap = useBitmap;
            return this;
        }

        public Builder setFaceProgressColor(String faceProgressColor) {
            this.faceProgressColor = faceProgressColor;
            return this;
        }

        public Builder setActionModel(String actionModel) {
            this.actionModel = actionModel;
            return this;
        }

        /** Seconds. */
        public Builder setVerifyTimeout(int seconds) {
            this.verifyTimeout = seconds * 1000;
            return this;
        }

        public Builder setUseMsgBox(boolean useMsgBox) {
            this.useMsgBox = useMsgBox;
            return this;
        }

        public Builder setUsePrivacyProtocol(boolean usePrivacyProtocol) {
            this.usePrivacyProtocol = usePrivacyProtocol;
            return this;
        }

        public VerifyConfig build() {
            return new VerifyConfig(this);
        }
    }
}
