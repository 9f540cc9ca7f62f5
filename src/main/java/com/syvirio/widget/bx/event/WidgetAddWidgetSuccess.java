/*
 * Declares no fields or methods, so it adds nothing beyond BaseEvent.
 */
package com.syvirio.widget.bx.event;

import com.syvirio.widget.common.base.BaseEvent;

public class WidgetAddWidgetSuccess extends BaseEvent {

}
