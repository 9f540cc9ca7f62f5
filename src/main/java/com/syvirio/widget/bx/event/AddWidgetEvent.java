/*
 * Carries one int type for an add-widget notification. TYPE_CAN_DELETE and TYPE_NO_DELETE are
 * named values for it, but nothing here checks the value passed in.
 */
package com.syvirio.widget.bx.event;

import com.syvirio.widget.common.base.BaseEvent;

public class AddWidgetEvent extends BaseEvent {
    public static final int TYPE_CAN_DELETE = 5001;
    public static final int TYPE_NO_DELETE = 5002;
    private int type ;

    public AddWidgetEvent(int type){
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
