/*
 * Event carrying a single enabled flag chosen at construction.
 */
package com.syvirio.widget.widgets.event;

import com.syvirio.widget.common.base.BaseEvent;

public class EnabledEvent extends BaseEvent {

    public boolean enabled;

    public EnabledEvent(boolean enabled) {
        this.enabled = enabled;
    }

}
