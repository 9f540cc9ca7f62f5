// Stand-in for the ad mediation SDK (com.bytedance.msdk), which no registry serves: no ad service, every ad load fails.
package com.bytedance.msdk.api.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Initialisation always succeeds: the settings count as loaded from then on, and callbacks that
 * waited for them are told on the main thread.
 */
public class GMMediationAdSdk {
    private static boolean configLoaded = false;
    private static final List<GMSettingConfigCallback> waiting = new ArrayList<>();

    public static void initialize(Context context, GMAdConfig config) {
        // Marks the settings loaded at once and ignores config, whereas the real SDK fetches its
        // settings before reporting them loaded.
        configLoaded = true;
        final List<GMSettingConfigCallback> callbacks = new ArrayList<>(waiting);
        waiting.clear();
        new Handler(Looper.getMainLooper()).post(() -> {
            for (GMSettingConfigCallback callback : callbacks) {
                callback.configLoad();
            }
        });
    }

    public static boolean configLoadSuccess() {
        return configLoaded;
    }

    public static void registerConfigCallback(GMSettingConfigCallback callback) {
        if (configLoaded) {
            new Handler(Looper.getMainLooper()).post(callback::configLoad);
        } else {
            waiting.add(callback);
        }
    }
}
