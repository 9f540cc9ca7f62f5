/*
 * Event with a numeric code and message, posted through EventBus by RxSubscriber.
 */
package com.syvirio.widget.common.base;

public class MessageEvent extends BaseEvent {

    public int code;
    public String msg;

    public MessageEvent(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
