/*
 * Holds a single named integer constant for one color, with no other state or behavior.
 */
package com.syvirio.widget.widgets;

public final class R$color {
    private R$color() {
    }

    public static final int wd_calendar_setting_font_color = 2131100447;
}
