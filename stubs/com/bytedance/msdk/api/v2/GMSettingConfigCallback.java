// Stand-in for the ad mediation SDK (com.bytedance.msdk), which no registry serves: no ad service, every ad load fails.
package com.bytedance.msdk.api.v2;

/**
 * Told once the SDK's settings are loaded, so that ads may be requested.
 */
public interface GMSettingConfigCallback {

    void configLoad();
}
