/*
 * Holds a single public int constant, FLAG, set to 1.
 */
package com.syvirio.widget.widgets;

public class WidgetConstants {
    public static final int FLAG = 1;
}
