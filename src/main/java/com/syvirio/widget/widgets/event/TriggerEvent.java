/*
 * Event type with no fields or methods of its own.
 */
package com.syvirio.widget.widgets.event;

import com.syvirio.widget.common.base.BaseEvent;

public class TriggerEvent extends BaseEvent {
}
