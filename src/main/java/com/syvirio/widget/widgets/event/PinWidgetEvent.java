package com.syvirio.widget.widgets.event;

/**
 * Posted a while after a pin request to the launcher, so the lists reload.
 */
public class PinWidgetEvent extends RefreshWidgetEvent {
}
