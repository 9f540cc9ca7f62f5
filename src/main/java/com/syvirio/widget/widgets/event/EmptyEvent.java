/*
 * RefreshWidgetEvent subtype that adds no fields or behavior.
 */
package com.syvirio.widget.widgets.event;

import com.syvirio.widget.common.base.BaseEvent;

public class EmptyEvent extends RefreshWidgetEvent {
}
