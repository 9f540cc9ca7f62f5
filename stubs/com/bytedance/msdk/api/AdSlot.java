// Stand-in for the ad mediation SDK (com.bytedance.msdk), which no registry serves: no ad service, every ad load fails.
package com.bytedance.msdk.api;

public class AdSlot {

    public static class Builder {

        public Builder setAdCount(int count) {
            return this;
        }
    }
}
