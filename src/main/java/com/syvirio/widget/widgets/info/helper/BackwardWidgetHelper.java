/*
 * Declares an empty helper class with no fields or methods.
 */
package com.syvirio.widget.widgets.info.helper;

public class BackwardWidgetHelper {

}
