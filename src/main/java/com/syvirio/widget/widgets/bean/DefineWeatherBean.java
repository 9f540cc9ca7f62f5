/*
 * Holds the state one weather display renders: the current reading, place names, temperature text,
 * an icon as both a URL and raw bytes, and hourly and daily lists that reuse the nested types of
 * WeatherTotalBean.
 */
package com.syvirio.widget.widgets.bean;

import java.util.List;

/**
 * Description: 自定义天气的内容
 */

public class DefineWeatherBean {

    /**
     * 我们当前需要显示的天气的信息
     */
    public WeatherTotalBean.WeatherBean now;
    /**
     * 当前天气的区域信息：罗湖区
     */
    public String cityArea;
    /**
     * 当前天气提示的问题
     */
    public String weatherDescribe;
    /**
     * 温度
     */
    public String temperature;
    /**
     * maximum, minimum and imageUrl are plain strings; temperatures stay text here, as in
     * WeatherTotalBean, so any arithmetic needs parsing first.
     */
    public String maximum;
    public String minimum;
    public String imageUrl;
    /**
     * 单个天气图标的bitmap的图片数据
     */
    public byte[] weatherBitmapByte;

    /**
     * 当前用户选择的城市
     */
    public String cityName;
    /**
     * 选中的城市信息当中某一天的位置
     */
    public WeatherTotalBean.DailyWeatherBean dailyWeatherBean;
    /**
     * 我们当前城市的天气列表
     */
    public List<WeatherTotalBean.HourWeather> hourWeatherList;
    /**
     * 我们当前城市每天的天气列表
     */
    public List<WeatherTotalBean.DailyWeatherBean> dayWeatherList;

}
