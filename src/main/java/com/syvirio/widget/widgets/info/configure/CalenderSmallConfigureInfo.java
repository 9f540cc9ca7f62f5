/*
 * Adds calendar-widget content to the shared configuration. It holds beans for photo, sign, word,
 * event, health and weather data, strings for the background, cached layers and a total bitmap, an
 * accessory image, a size and the isTwentyFour flag. ChildSmallWidgetProvider reads a list of
 * these from JSON and shows 24-hour time when isTwentyFour is true, and 12-hour time otherwise.
 */
package com.syvirio.widget.widgets.info.configure;

import com.syvirio.widget.widgets.bean.DefineHealthyBean;
import com.syvirio.widget.widgets.bean.DefinePhotoBean;
import com.syvirio.widget.widgets.bean.DefineTwelveSignBean;
import com.syvirio.widget.widgets.bean.DefineWeatherBean;
import com.syvirio.widget.widgets.bean.DefineWordBean;
import com.syvirio.widget.widgets.bean.EventDataBean;

public class CalenderSmallConfigureInfo extends SmallConfigureInfoBase {
    private boolean isTwentyFour = false;

    public DefinePhotoBean definePhotoBean;
    public DefineTwelveSignBean defineTwelveSignBean;
    public DefineWordBean defineWordBean;
    public EventDataBean eventDataBean;
    public DefineHealthyBean healthyInfo;
    public DefineWeatherBean weatherInfo;
    public String widget_background_image;
    public String cacheBackgroundBitmapUrl;
    public String cacheBorderBitmapUrl;
    public String cacheFrontBitmapUrl;
    public String material_image;//配件图
    public float width;
    public float height;
    public String totalBitmapUrl;

    public boolean isTwentyFour() {
        return isTwentyFour;
    }

    public void setTwentyFour(boolean twentyFour) {
        isTwentyFour = twentyFour;
    }
}
