/*
 * Parses int and long values and returns 0 when the text is not a valid number or overflows the
 * type, so a result of 0 cannot tell "0" from bad input.
 */
package com.syvirio.widget.common.utils;

import androidx.annotation.NonNull;

public class NumberUtils {

    public static int parseInt(@NonNull String number) {
        int result = 0;
        try {
            result = Integer.parseInt(number);
        } catch (NumberFormatException e) {
            // ignored
        }
        return result;
    }

    public static long parseLong(@NonNull String number) {
        long result = 0;
        try {
            result = Long.parseLong(number);
        } catch (NumberFormatException e) {
            // ignored
        }
        return result;
    }

}
