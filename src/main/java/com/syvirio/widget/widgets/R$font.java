/*
 * Holds three named integer constants for fonts, at 2131296256, 2131296257 and 2131296259.
 */
package com.syvirio.widget.widgets;

public final class R$font {
    private R$font() {
    }

    public static final int chivo = 2131296256;
    public static final int condensed = 2131296257;
    public static final int versa = 2131296259;
}
