// Stand-in for the ad mediation SDK (com.bytedance.msdk), which no registry serves: no ad service, every ad load fails.
package com.bytedance.msdk.adapter.pangle;

/**
 * Names the ad network account a splash load falls back to; the stand-in asks no network.
 */
public class PangleNetworkRequestInfo {

    public PangleNetworkRequestInfo(String appId, String adUnitId) {
    }
}
