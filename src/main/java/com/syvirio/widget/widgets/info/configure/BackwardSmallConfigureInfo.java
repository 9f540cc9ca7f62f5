/*
 * Extends the shared widget configuration with an isTwentyFour flag (default false), background
 * and accessory image strings, and a float width and height.
 */
package com.syvirio.widget.widgets.info.configure;

public class BackwardSmallConfigureInfo extends SmallConfigureInfoBase {
    private boolean isTwentyFour = false;
    public String widget_background_image;//背景图
    public String material_image;//配件图
    public float width;
    public float height;

    public boolean isTwentyFour() {
        return isTwentyFour;
    }

    public void setTwentyFour(boolean twentyFour) {
        isTwentyFour = twentyFour;
    }
}
