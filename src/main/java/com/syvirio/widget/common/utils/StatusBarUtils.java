/*
 * Colors the status bar or makes it transparent, chooses light or dark icons, and then sets a
 * vendor-specific dark-icon flag by reflection when the manufacturer check in AppUtils matches.
 * setStatusBar is the entry point: it picks a path by SDK level and then calls one of the two
 * reflection helpers. Those helpers print and swallow any failure, so a missing field or method
 * produces only a stack trace.
 */
package com.syvirio.widget.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils {
    /**
     * Height of the system status bar in px, 0 if the system does not define it.
     */
    public static int getStatusBarHeight(Context context) {
        // Looks the dimension up by name in the framework package; getIdentifier returns 0 when no
        // such resource exists, which maps to a height of 0.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

   /**
    * Sets or clears Meizu's dark status bar icon flag
    */
   public static void setMeizuStatusBarDarkIcon(Window window, boolean isDark) {
       WindowManager.LayoutParams layoutParams = window.getAttributes();
       //MEIZU_FLAG_DARK_STATUS_BAR_ICON 是在WindowManager中LayoutParams中定义的
       try {
           Field darkStatusBarFlagField = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
           Field statusBarFlagField = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
           darkStatusBarFlagField.setAccessible(true);
           statusBarFlagField.setAccessible(true);
           // The flag is a static field, so the instance argument is null.
           int darkStatusBarFlag = darkStatusBarFlagField.getInt(null);
           int statusBarFlag = statusBarFlagField.getInt(layoutParams);
           if (isDark) {
               statusBarFlag |= darkStatusBarFlag;
           } else {
               // Clearing ANDs with the complement so that only the dark-icon bit changes; for
               // example, flags 0b0110 with flag 0b0100 become 0b0010.
               statusBarFlag &= ~darkStatusBarFlag;//按位与
           }
           statusBarFlagField.setInt(layoutParams, statusBarFlag);
           window.setAttributes(layoutParams);
           darkStatusBarFlagField.setAccessible(false);
           statusBarFlagField.setAccessible(false);
       } catch (Exception e) {
           e.printStackTrace();
       }
   }

    /**
     * 设置状态栏
     *
     * @param color      颜色
     * @param statusIcon 是否为暗色图标
     */
    @SuppressLint("ObsoleteSdkInt")
    public static void setStatusBar(@NonNull Window window, int color, boolean statusIcon) {
       //color 为 0 时使用沉浸式透明状态栏，否则直接设置状态栏颜色
       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
           if (color == 0) {
               // Below API 23 there is no light-status-bar flag, so the icon choice is ignored on
               // this path.
               if (Build.VERSION.SDK_INT < 23) {
                   window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                           | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
               } else {
                   if (statusIcon) {
                       window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                               View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                   } else {
                       window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                               | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                   }

               }
           } else {
               // Translucency must be cleared and bar backgrounds enabled, otherwise
               // setStatusBarColor has no visible effect.
               window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
               window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
               if (Build.VERSION.SDK_INT >= 23) {
                   // Reads the current flags and toggles only the light-icon bit, keeping any
                   // other visibility flags already set.
                   int uiFlags = window.getDecorView().getSystemUiVisibility();
                   window.getDecorView().setSystemUiVisibility(statusIcon
                           ? uiFlags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                           : uiFlags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
               }
           }
           // Runs for both branches; with color 0 it paints the bar fully transparent.
           window.setStatusBarColor(color);
       } else {
           //低于5.0的版本使用半透明状态栏
           window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
       }
       //小米与魅族增加黑色适配
       if (AppUtils.isMeizu()) {
           // Runs at every SDK level after the standard flags, so the vendor flag carries the same
           // statusIcon choice.
           setMeizuStatusBarDarkIcon(window, statusIcon);
       } else if (AppUtils.isXiaomi()) {
           setMiuiStatusBarDarkIcon(window, statusIcon);
       }
    }
    /**
     * Sets or clears MIUI's dark status bar icon flag
     */
    @SuppressLint("PrivateApi")
    public static void setMiuiStatusBarDarkIcon(Window window, boolean darkIcon) {
       Class<? extends Window> clazz = window.getClass();
       try {
           Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
           Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
           int darkModeFlag = field.getInt(layoutParams);
           Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
           // Passes the flag or 0 as the first argument and always the flag as the second, so only
           // the boolean changes between calls.
           extraFlagField.invoke(window, darkIcon ? darkModeFlag : 0, darkModeFlag);
       } catch (Exception e) {
           e.printStackTrace();
       }
    }
}
