// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which no registry serves: no ad service; initialisation always succeeds.
package com.bytedance.sdk.openadsdk;

/**
 * Values as the app's own ad settings write them literally (title bar theme 1, network types 4 and 3).
 */
public class TTAdConstant {
    public static final int TITLE_BAR_THEME_DARK = 1;
    public static final int NETWORK_STATE_WIFI = 4;
}
