/*
 * Holds two unrelated helpers: one turns a content or file URI into a path, and the other
 * throttles rapid clicks with static state shared by every caller.
 */
package com.syvirio.widget.common.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class UriUtils {
    private static long lastClickTime = 0;
    private static int clickCount = 0;

    public static String getFilePath(Context context, Uri uri) {
        // A content URI is queried for its DATA column, and the first row is used. An empty or
        // null cursor, any failure, or any scheme other than content or file gives an empty
        // string.
        String filePath = "";
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {
                    MediaStore.MediaColumns.DATA
            };
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, projection, null, null, null);
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
                if (cursor.moveToFirst()) {
                    filePath = cursor.getString(column_index);
                    return filePath;
                }
            } catch (Exception e) {
                return filePath;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            filePath = uri.getPath();
            return filePath;
        }
        return filePath;
    }


    public static boolean isFastClick(Context context) {
        // A call within 1000 ms of lastClickTime counts as fast, and only every third fast call
        // moves lastClickTime forward. Taps at 0, 200, 400 and 600 ms after a pause return false,
        // true, true, true, and the last one resets the base to 600, so a tap at 1700 returns
        // false.
        long time = System.currentTimeMillis();
        long timeDValue = time - lastClickTime;
        if (timeDValue <= 1000) {
            clickCount++;
            if (clickCount > 2) {
                lastClickTime = time;
                clickCount = 0;
            }
            return true;
        } else {
            lastClickTime = time;
            clickCount = 0;
            return false;
        }
    }
}
