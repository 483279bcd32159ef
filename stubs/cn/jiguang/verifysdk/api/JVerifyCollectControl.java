// Stand-in for JiGuang verification (cn.jiguang.verifysdk, carrier one-click sign-in; no carrier service here): which device data the SDK may collect.
package cn.jiguang.verifysdk.api;

public class JVerifyCollectControl {
    private final boolean imei;
    private final boolean mac;
    private final boolean imsi;
    private final boolean cell;

    private JVerifyCollectControl(Builder b) {
        imei = b.imei;
        mac = b.mac;
        imsi = b.imsi;
        cell = b.cell;
    }

    public static class Builder {
        private boolean imei = true;
        private boolean mac = true;
        private boolean imsi = true;
        private boolean cell = true;

        public Builder imei(boolean enable) {
            imei = enable;
            return this;
        }

        public Builder mac(boolean enable) {
            mac = enable;
            return this;
        }

        public Builder imsi(boolean enable) {
            imsi = enable;
            return this;
        }

        public Builder cell(boolean enable) {
            cell = enable;
            return this;
        }

        public JVerifyCollectControl build() {
            return new JVerifyCollectControl(this);
        }
    }
}
