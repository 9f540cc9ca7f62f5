/*
 * Event with no fields; its constructor does nothing.
 */
package com.syvirio.widget.widgets.event;

import com.syvirio.widget.common.base.BaseEvent;

public class SignalEvent extends BaseEvent {
    public SignalEvent() {
    }
}
