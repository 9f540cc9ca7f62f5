/*
 * Holds one weather response: the current reading in now, plus daily, hourly and life-suggestion
 * lists, each element a nested class of public String fields.
 */
package com.syvirio.widget.widgets.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 实时天气的实体类
 */

public class WeatherTotalBean implements Serializable {

    public WeatherBean now;
    public List<DailyWeatherBean> daily;
    public List<HourWeather> hourly;
    public List<LifeSuggestionBean> life_suggestion;

    /**
     * Numbers such as temperature, humidity and wind_scale are Strings, so "25" must be parsed
     * before any comparison; the sample also shows code as null, so callers need a null check.
     */
    public static class WeatherBean {
        /**
         * location_name : 宜兴市
         * weather_code : F6|22222
         * text : 大雨
         * wind_scale : 4
         * temperature : 25
         * humidity : 48
         * wind_direction : 北
         * code : null
         * voice_txt : 时雨点点，似丹青点滴；飘飘洒洒，如梨花飞舞，牵动几多思绪。
         */

        public String location_name;
        public String weather_code;
        public String text;
        public String wind_scale;
        public String temperature;
        public String humidity;
        public String wind_direction;
        public String code;
        public String image;
        public String voice_txt;
        public String timestamp;
    }

    /**
     * temperature_high, temperature_low and aqi are text as well; comparing them as Strings orders
     * "9" after "10", so parse them first.
     */
    public static class DailyWeatherBean {
        public String date;
        public String date_name;
        public String wind_scale;
        public String wind_direction;
        public String weather_text;
        public String weather_code;
        public String temperature_high;
        public String temperature_low;
        public String day_to_night;
        public String aqi;
        public String weather_image;
    }

    /**
     * time is hour-and-minute text such as "12:00", not a parsed time, so sorting these entries by
     * it compares strings.
     */
    public static class HourWeather {
        /**
         * time : 12:00
         * code : 00
         * temperature : 28
         */

        public String time;
        public String code;
        public String temperature;
        public String image;
    }

    /**
     * Each suggestion is only a description and an image string.
     */
    public static class LifeSuggestionBean {
        /**
         * desc : 出行的最好方式在天气预报的脚下:)
         */

        public String desc;
        public String image;
    }
}
