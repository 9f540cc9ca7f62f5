/*
 * Event carrying an int code and an optional message; the one-argument constructor leaves message
 * null.
 */
package com.syvirio.widget.widgets.event;

import com.syvirio.widget.common.base.BaseEvent;

public class CodeMessageEvent extends BaseEvent {

    public int code;
    public String message;

    public CodeMessageEvent(int code) {
        this.code = code;
    }

    public CodeMessageEvent(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
