/*
 * Derives a device identifier and reads the app version. getDeviceId first reads a value cached in
 * shared preferences under device_id. Without one, it joins the ANDROID_ID, when present, with a
 * UUID built from Build fields, using a | separator, hashes the result with SHA-1 and returns it
 * as uppercase hex. Only when no hash comes out is the UUID string itself stored and returned, so
 * the cached entry is written only on that path.
 */
package com.syvirio.widget.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;

import com.syvirio.widget.common.App;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Locale;
import java.util.UUID;

@SuppressLint("HardwareIds")
public class DeviceUtils {
    public static String getVersionName(Context context) {
        String versionName = "";
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    private static String bytesToHex(byte[] in) {
        final StringBuilder builder = new StringBuilder();
        for (byte b : in) {
            // Masking with 0xFF turns a negative byte into 0 to 255, and single digits get a
            // leading 0, so -1 becomes FF and 10 becomes 0A. Every byte yields two characters.
            String s = Integer.toHexString(0xFF & b);
            if (s.length() == 1) {
                builder.append("0");
            }
            builder.append(s);
        }
        return builder.toString().toUpperCase(Locale.CHINA);
    }

    private static String getAndroidId() {
        String androidId = "";
        try {
            // Errors are printed and leave an empty string. The lookup can also return null, which
            // getDeviceId checks for.
            androidId = Settings.Secure.getString(App.appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return androidId;
    }

    public static String getDeviceId() {
        String deviceId = SharedPrefs.create2().getPrefs().getString("device_id", null);
        if (deviceId == null) {
            StringBuilder deviceIdBuilder = new StringBuilder();
            String androidID = getAndroidId();
            String settingValue = buildDeviceUuid();
            if (androidID != null && androidID.length() > 0) {
                deviceIdBuilder.append(androidID);
                deviceIdBuilder.append("|");
            }
            if (settingValue.length() > 0) {
                deviceIdBuilder.append(settingValue);
            }
            if (deviceIdBuilder.length() > 0) {
                try {
                    byte[] hashCodeBytes = sha1(deviceIdBuilder.toString());
                    String hashCode = bytesToHex(hashCodeBytes);
                    if (hashCode.length() > 0) {
                        return hashCode;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            SharedPrefs.create2().getPrefs().edit().putString("device_id", settingValue).apply();
            return settingValue;
        }
        return deviceId;
    }

    private static String buildDeviceUuid() {
        // The two string hash codes become the high and low 64 bits of the UUID, sign-extended
        // from int. Removing the dashes leaves 32 hex digits. The value depends only on Build
        // fields.
        return new UUID(("HiNovel" + Build.ID + Build.DEVICE + Build.BOARD + Build.BRAND + Build.HARDWARE + Build.PRODUCT
                + Build.MANUFACTURER + Build.MODEL).hashCode(), Build.SERIAL.hashCode())
                .toString().replace("-", "");
    }

    private static byte[] sha1(String content) {
        try {
            final MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
            messageDigest.reset();
            messageDigest.update(content.getBytes(StandardCharsets.UTF_8));
            return messageDigest.digest();
        } catch (Exception e) {
            // An empty array makes bytesToHex return an empty string, which sends getDeviceId to
            // its fallback.
            return "".getBytes();
        }
    }
}
