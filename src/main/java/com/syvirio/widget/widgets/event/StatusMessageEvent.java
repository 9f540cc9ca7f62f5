/*
 * Event bundling a code, a message and a count, all set by the one constructor; only message and
 * count are public.
 */
package com.syvirio.widget.widgets.event;

import com.syvirio.widget.common.base.BaseEvent;

public class StatusMessageEvent extends BaseEvent {
    private int code;//标识
    public String message;//消息
    public int count;//参数

    public StatusMessageEvent(int code, String message, int count) {
        this.code = code;
        this.message = message;
        this.count = count;
    }
    
}
