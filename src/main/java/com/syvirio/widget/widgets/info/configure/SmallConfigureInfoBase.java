/*
 * Holds the configuration common to the widget sizes: identifiers, styling objects (background,
 * border, font colour, font), a data object, a template ID and an update timestamp, all reached
 * through plain getters and setters. Instances are stored as a JSON list in preferences and read
 * back by the widget providers, which use the ID and template fields to decide what each widget
 * shows.
 */
package com.syvirio.widget.widgets.info.configure;

import com.syvirio.widget.widgets.bean.HomeWidgetInfo;
import com.syvirio.widget.widgets.info.WidgetBackgroundInfo;
import com.syvirio.widget.widgets.info.WidgetBorderInfo;
import com.syvirio.widget.widgets.info.WidgetFontColorInfo;
import com.syvirio.widget.widgets.info.WidgetFontInfo;

import java.io.Serializable;

public class SmallConfigureInfoBase implements Serializable {
    /**
     * Compared against each ID passed to ChildMiddleWidgetProvider.onUpdate; the first list entry
     * whose value matches decides that widget's template, and an unmatched widget gets a
     * placeholder.
     */
    private int appWidgetId;
    /**
     * Starts at -1 until set, while appWidgetId starts at 0 as the int default, so the two can be
     * told apart on a fresh instance.
     */
    private int systemAppWidgetId = -1;//真实的appwidgetID
    private WidgetBackgroundInfo backgroundInfo;
    private WidgetBorderInfo borderInfo;
    private WidgetFontColorInfo fontColorInfo;
    private WidgetFontInfo fontInfo;
    private HomeWidgetInfo.DataDTO dataDTO;
    private int widgetId;

    /**
     * Passed to WidgetBitmaps.createRemoteViews by both child providers to pick the layout nested
     * into the widget body.
     */
    private int templateId;

    private long updateTime;

    public int getAppWidgetId() {
        return appWidgetId;
    }

    public WidgetBackgroundInfo getBackgroundInfo() {
        return backgroundInfo;
    }

    public WidgetBorderInfo getBorderInfo() {
        return borderInfo;
    }

    public HomeWidgetInfo.DataDTO getDataDTO() {
        return dataDTO;
    }

    public WidgetFontColorInfo getFontColorInfo() {
        return fontColorInfo;
    }

    public WidgetFontInfo getFontInfo() {
        return fontInfo;
    }

    public int getSystemAppWidgetId() {
        return systemAppWidgetId;
    }

    public int getTemplateId() {
        return templateId;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public int getWidgetId() {
        return widgetId;
    }

    public void setAppWidgetId(int appWidgetId) {
        this.appWidgetId = appWidgetId;
    }

    public void setBackgroundInfo(WidgetBackgroundInfo backgroundInfo) {
        this.backgroundInfo = backgroundInfo;
    }

    public void setBorderInfo(WidgetBorderInfo borderInfo) {
        this.borderInfo = borderInfo;
    }

    public void setDataDTO(HomeWidgetInfo.DataDTO dataDTO) {
        this.dataDTO = dataDTO;
    }

    public void setFontColorInfo(WidgetFontColorInfo fontColorInfo) {
        this.fontColorInfo = fontColorInfo;
    }

    public void setFontInfo(WidgetFontInfo fontInfo) {
        this.fontInfo = fontInfo;
    }

    public void setSystemAppWidgetId(int systemAppWidgetId) {
        this.systemAppWidgetId = systemAppWidgetId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setWidgetId(int widgetId) {
        this.widgetId = widgetId;
    }
}
