/*
 * Carries a code and a message; both are public and can still be changed after construction.
 */
package com.syvirio.widget.bx.event;

import com.syvirio.widget.common.base.BaseEvent;

public class NetPushEvent extends BaseEvent {
    public int code;
    public String message;
    public NetPushEvent(int code ,String message ) {
        this.code = code ;
        this.message = message ;
    }
}
