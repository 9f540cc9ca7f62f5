package com.syvirio.widget.widgets.event;

import com.syvirio.widget.common.base.BaseEvent;

/**
 * Sticky event for the my-widgets list. No payload.
 */
public class WidgetStickyEvent extends BaseEvent {
}
