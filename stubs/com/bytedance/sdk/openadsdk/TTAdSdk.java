// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which no registry serves: no ad service; initialisation always succeeds.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {

    public interface InitCallback {

        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        // Always calls success at once on the calling thread and never fail, unlike the real SDK,
        // whose init can report fail.
        callback.success();
    }
}
