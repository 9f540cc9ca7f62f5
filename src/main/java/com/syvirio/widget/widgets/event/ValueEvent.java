/*
 * Event with one public int value; the constructor leaves it 0 until it is assigned.
 */
package com.syvirio.widget.widgets.event;

import com.syvirio.widget.common.base.BaseEvent;

public class ValueEvent extends BaseEvent {

    public int value;

    public ValueEvent() {

    }
}
