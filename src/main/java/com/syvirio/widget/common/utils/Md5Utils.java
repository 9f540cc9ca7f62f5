/*
 * Returns the MD5 of a string's bytes, in the platform default charset, as 32 lowercase hex
 * digits, padding each byte to two digits. Null or empty input, or a missing MD5 algorithm, gives
 * an empty string.
 */
package com.syvirio.widget.common.utils;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
    public static String md5(final String content) {
        String md5Str = "";
        if (TextUtils.isEmpty(content)) {
            return md5Str;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(content.getBytes());
            for (byte b : digest) {
                String hexString = Integer.toHexString(b & 255);
                if (hexString.length() == 1) {
                    hexString = "0" + hexString;
                }
                md5Str += hexString;
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return md5Str;
    }
}
