/*
 * Wraps a list of per-province entries, each holding names, an icon, two URL strings, a pinyin key
 * and an id string.
 */
package com.syvirio.widget.widgets.bean;

import java.util.List;

public class HealthyData {

    public List<HealthyBean> data;

    /**
     * Every field is a public String with no checks, so any of them can be null.
     */
    public static class HealthyBean {
        public String health_code_id;
        public String province;
        public String health_name;
        public String health_icon;
        public String alipay_url;
        public String wechat_url;
        public String province_pinyin;
        public String wechat_originalid;
    }
}
