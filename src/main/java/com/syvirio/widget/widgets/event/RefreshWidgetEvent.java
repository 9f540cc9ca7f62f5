package com.syvirio.widget.widgets.event;

import com.syvirio.widget.common.base.BaseEvent;

/**
 * Tells the my-widgets lists to reload their rows. The events the screens post after saving or
 * pinning a widget (EmptyEvent, PinWidgetEvent) are of this type.
 */
public class RefreshWidgetEvent extends BaseEvent {
}
