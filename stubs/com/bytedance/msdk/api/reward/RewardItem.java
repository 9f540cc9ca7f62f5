// Stand-in for the ad mediation SDK (com.bytedance.msdk), which no registry serves: no ad service, every ad load fails.
package com.bytedance.msdk.api.reward;

import java.util.Map;

/**
 * The reward a watched ad grants; the stand-in never grants one.
 */
public interface RewardItem {

    Map<String, Object> getCustomData();
}
