/*
 * Groups luck forecasts for five periods, each a SignResult made of an Info block, a star-rating
 * block and a text block, all public fields.
 */
package com.syvirio.widget.widgets.bean;

import java.io.Serializable;

/**
 * Description: 星座运势实体参数：今天、明天、本周、本月、本年
 */

public class SignLuckResult implements Serializable {

    public SignResult today;
    public SignResult tomorrow;
    public SignResult week;
    public SignResult month;
    public SignResult year;

    public static class SignResult {
        public Info info;
        public LuckStar luck_star;
        public LuckText luck_txt;
    }


    /**
     * lucky_num is a String, and the sample shows lucky_color holding two names separated by a
     * comma, so a caller wanting single colours has to split it.
     */
    public static class Info {
        /**
         * lucky_color : 贝比粉,浅白
         * lucky_direction : 正北方
         * grxz : 与伴侣一同XXX会有惊喜
         * lucky_num : 0
         */

        public String lucky_color;
        public String lucky_direction;
        public String grxz;
        public String lucky_num;
    }

    /**
     * Ratings are Strings such as "3", so numeric use needs Integer.parseInt, which throws
     * NumberFormatException on empty or non-digit text.
     */
    public static class LuckStar {
        /**
         * work_star : 3
         * summary_star : 2
         * money_star : 5
         * love_star : 2
         */

        public String work_star;
        public String summary_star;
        public String money_star;
        public String love_star;
    }

    /**
     * Four free-text lines, one each for the general, work, money and love readings, shown as
     * stored.
     */
    public static class LuckText {
        /**
         * general_txt : 运势低迷，努力未必有回报。
         * work_txt : 工作忙碌，注意休息，注意磕碰。
         * money_txt : 财富运吉利，财源滚滚。
         * love_txt : 恋情少浪漫，缺了些情趣。
         */

        public String general_txt;
        public String work_txt;
        public String money_txt;
        public String love_txt;
    }
}
