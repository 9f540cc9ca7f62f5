/*
 * Holds one event entry: name, prompt text, repeat type, a millisecond time, a day count and a
 * target date.
 */
package com.syvirio.widget.widgets.bean;

import java.io.Serializable;

/**
 * Description: 倒数日的提示事件内容
 */

public class EventDataBean implements Serializable {

    public String eventName;//事件名称
    public String tip;//提示语：过期了/已发生/剩余

    public int repeatType;//重复类型

    public long eventMillisecond;//时间毫秒数
    public long day;//多少天的值

    public String targetDate;//最近事件日期

    /**
     * Joins name and prompt with no separator, so "Exam" and "已发生" give "Exam已发生"; Java turns a
     * null part into "null", giving "Examnull" when tip is unset.
     */
    public String getEventName() {
        return eventName + tip;
    }
}
