/*
 * Declares named integer constants for styles in ascending value; the capitalised theme name comes
 * first at 2131952386 because uppercase 'W' sorts before every lowercase letter.
 */
package com.syvirio.widget.widgets;

public final class R$style {
    private R$style() {
    }

    public static final int Wd_Theme_BiXin = 2131952386;
    public static final int animFMStyle = 2131952735;
    public static final int wd_style_font_chivo = 2131952769;
    public static final int wd_style_font_condensed = 2131952770;
    public static final int wd_style_font_versa = 2131952771;
    public static final int wd_style_time_type = 2131952772;
}
