// Stand-in for the ad mediation SDK (com.bytedance.msdk), which no registry serves: no ad service, every ad load fails.
package com.bytedance.msdk.api.v2;

import java.util.Map;

/**
 * User segment for ad targeting; the stand-in targets nothing, so the values are not kept.
 */
public class GMConfigUserInfoForSegment {

    public void setUserId(String userId) {
    }

    public void setGender(String gender) {
    }

    public void setChannel(String channel) {
    }

    public void setSubChannel(String subChannel) {
    }

    public void setAge(int age) {
    }

    public void setUserValueGroup(String userValueGroup) {
    }

    public void setCustomInfos(Map<String, String> customInfos) {
    }
}
