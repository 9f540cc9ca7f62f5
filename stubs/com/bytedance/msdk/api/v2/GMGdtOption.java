// Stand-in for the ad mediation SDK (com.bytedance.msdk), which no registry serves: no ad service, every ad load fails.
package com.bytedance.msdk.api.v2;

public class GMGdtOption {

    public static class Builder {

        public Builder setWxInstalled(boolean installed) {
            return this;
        }

        public Builder setOpensdkVer(String version) {
            return this;
        }

        public Builder setSupportH265(boolean support) {
            return this;
        }

        public Builder setSupportSplashZoomout(boolean support) {
            return this;
        }

        /**
         * Every setter above ignores its argument, so the option built carries none of them,
         * unlike the real builder.
         */
        public GMGdtOption build() {
            return new GMGdtOption();
        }
    }
}
