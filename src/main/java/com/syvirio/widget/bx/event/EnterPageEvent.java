/*
 * Pairs a target page number with a payload of any type T. Both are fixed at construction and read
 * back through getters.
 */
package com.syvirio.widget.bx.event;

import com.syvirio.widget.common.base.BaseEvent;

public class EnterPageEvent<T> extends BaseEvent {

    private int jumpPage;
    private T data;

    public EnterPageEvent(int jumpPage, T data) {
        this.jumpPage = jumpPage;
        this.data = data;
    }

    public int getJumpPage() {
        return jumpPage;
    }

    public T getData() {
        return data;
    }
}
