/*
 * Reports which list position was picked for border, font color, background or font.
 */
package com.syvirio.widget.widgets.callback;

public interface WidgetSelectionCallback {
    void onBorderSelected(int position);
    void onFontColorSelected(int position);
    void onBackgroundSelected(int position);
    void onFontSelected(int position);
}
