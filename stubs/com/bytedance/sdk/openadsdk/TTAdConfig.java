// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which no registry serves: no ad service; initialisation always succeeds.
package com.bytedance.sdk.openadsdk;

/**
 * App-wide ad settings. The stand-in keeps none of them: it has no service to pass them to.
 */
public class TTAdConfig {

    public static class Builder {

        public Builder appId(String appId) {
            return this;
        }

        public Builder useTextureView(boolean use) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public Builder titleBarTheme(int theme) {
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder directDownloadNetworkType(int... networkTypes) {
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        public Builder asyncInit(boolean async) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
