/*
 * Holds one sign's display data: two int ids, a symbol, a time text and a pinyin string, all set
 * once by the constructor.
 */
package com.syvirio.widget.widgets.bean;

import java.io.Serializable;

/**
 * Description: 12星座
 */

public class ConstellationBean implements Serializable {
    public int defaultIcon;//默认选中
    public int resourceId;//获取基础星座的id
    public String sign;//星座符号
    public String time;//适合时间：时间
    public String pinyin;//星座拼音

    /**
     * The argument icon is stored as defaultIcon; the fields stay public, so callers can still
     * change them after construction.
     */
    public ConstellationBean(int icon, int resourceId, String sign, String time, String pinyin) {
        this.defaultIcon = icon;
        this.resourceId = resourceId;
        this.sign = sign;
        this.time = time;
        this.pinyin = pinyin;
    }
}
