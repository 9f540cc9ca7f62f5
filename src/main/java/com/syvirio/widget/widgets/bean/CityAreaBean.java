/*
 * Pairs a region key with its display name, kept in two public fields.
 */
package com.syvirio.widget.widgets.bean;

import java.io.Serializable;

/**
 * Description:  城市区域
 */

public class CityAreaBean implements Serializable {
    public String key;//主要是获取区域城市的key值
    public String value;//中文具体名称
}
