/*
 * Holds a single named integer constant for one string, the only field in the class.
 */
package com.syvirio.widget.widgets;

public final class R$string {
    private R$string() {
    }

    public static final int wd_library_name = 2131886532;
}
