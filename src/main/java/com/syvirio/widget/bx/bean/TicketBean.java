/*
 * Holds a page of ticket entries plus a totalPage count; each TicketData has public string fields
 * for colors, logos, link and text, and int sort and isReward.
 */
package com.syvirio.widget.bx.bean;

import java.util.List;

public class TicketBean {
    public int totalPage;

    public List<TicketData> data;

    public static class TicketData{
        //渐变色
        public String gradientcolor;

        //背景颜色
        public String backgroundcolor;

        //logo1
        public String logo1;

        //logo2
        public String logo2;

        //logo3
        public String logo3;

        //排序
        public int sort;

        //购买链接
        public String linkurl;
        //字段颜色
        public String wordcolor;

        //全称
        public String fullname;
        /**
         * Int flag with no accessor; reads 0 when absent.
         */
        public int isReward;

       //简称
        public String shortname;

        //券码
        public String coupon_sn;

        //优惠文案
        public String desc;
    }
}
