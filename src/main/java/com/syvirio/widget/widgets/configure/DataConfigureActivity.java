/*
 * Supplies the fixed style options that a widget configuration screen offers. It holds static
 * tables of color ints, border drawable ids and font paths. Factory methods wrap each table into a
 * fresh list of info objects. Each factory walks its table in order, so a list position maps back
 * to a table index once any leading custom entries are skipped. The tables are static and shared
 * by every caller, while each factory call allocates new lists and new info objects.
 */
package com.syvirio.widget.widgets.configure;

import android.annotation.SuppressLint;
import android.graphics.Color;

import com.syvirio.widget.common.base.BaseActivity;
import com.syvirio.widget.widgets.R;
import com.syvirio.widget.widgets.info.WidgetBackgroundInfo;
import com.syvirio.widget.widgets.info.WidgetBorderInfo;
import com.syvirio.widget.widgets.info.WidgetFontColorInfo;
import com.syvirio.widget.widgets.info.WidgetFontInfo;

import java.util.ArrayList;

/**
 * The factories are protected static, so subclasses and classes in the same package can build
 * option lists without an instance.
 */
public class DataConfigureActivity extends BaseActivity {

    /**
     * Holds twenty solid colors shared by the font color and background lists. They are parsed
     * while the class initializes, so a malformed string here would make Color.parseColor throw
     * and the class fail to load.
     */
    private static int[] colors = new int[]{
            Color.parseColor("#FF8082"),
            Color.parseColor("#FFBD52"),
            Color.parseColor("#A08AFF"),
            Color.parseColor("#FC8AEA"),
            Color.parseColor("#67D750"),
            Color.parseColor("#65C2FC"),
            Color.parseColor("#F8DA60"),
            Color.parseColor("#FA9750"),
            Color.parseColor("#71DCC1"),
            Color.parseColor("#F9B6CD"),
            Color.parseColor("#E47DC8"),
            Color.parseColor("#DF7D55"),
            Color.parseColor("#A64A24"),
            Color.parseColor("#BF3434"),
            Color.parseColor("#3D9DD6"),
            Color.parseColor("#5962EB"),
            Color.parseColor("#8A54E0"),
            Color.parseColor("#222426"),
            Color.parseColor("#B8BECC"),
            Color.parseColor("#E9EAEB")
    };
    /**
     * Holds twenty rows of color ints, parsed at class load like colors. Most rows hold two stops,
     * but three rows hold three, so row length varies.
     */
    public static int[][] gradientColors = {
            {Color.parseColor("#C9B2FF"), Color.parseColor("#7BB0FF")},
            {Color.parseColor("#82F8E2"), Color.parseColor("#8498F4")},
            {Color.parseColor("#FFBFED"), Color.parseColor("#6DA4FF")},
            {Color.parseColor("#FFF997"), Color.parseColor("#F766B4")},
            {Color.parseColor("#C894FF"), Color.parseColor("#50F4ED")},
            {Color.parseColor("#FFD773"), Color.parseColor("#FF9A60")},
            {Color.parseColor("#A9F8FF"), Color.parseColor("#59A5FB")},
            {Color.parseColor("#D4FC79"), Color.parseColor("#96E6A1")},
            {Color.parseColor("#FA71CD"), Color.parseColor("#C471F5")},
            {Color.parseColor("#45CEA2"), Color.parseColor("#049455")},
            {Color.parseColor("#486FB3"), Color.parseColor("#294C8C")},
            {Color.parseColor("#7A828A"), Color.parseColor("#7A828A"), Color.parseColor("#7A828A")},
            {Color.parseColor("#FFA8B8"), Color.parseColor("#FF6A88"), Color.parseColor("#FFAA8B")},
            {Color.parseColor("#FA8BFF"), Color.parseColor("#2BD2FF"), Color.parseColor("#47F694")},
            {Color.parseColor("#8DDAD5"), Color.parseColor("#00CDAC")},
            {Color.parseColor("#EACDA3"), Color.parseColor("#E6B270")},
            {Color.parseColor("#FBC2EB"), Color.parseColor("#A289DA")},
            {Color.parseColor("#FDD6BD"), Color.parseColor("#F794A4")},
            {Color.parseColor("#D4E4FC"), Color.parseColor("#9CC1EC")},
            {Color.parseColor("#E9EEF5"), Color.parseColor("#E2E6F0")},

    };

    /**
     * Holds twenty drawable ids, one per border option, kept in the order the border list is
     * built.
     */
    private static int[] borderDrawables = {
            R.drawable.wd_bg_layer_border_setting_1,
            R.drawable.wd_bg_layer_border_setting_2,
            R.drawable.wd_bg_layer_border_setting_3,
            R.drawable.wd_bg_layer_border_setting_4,
            R.drawable.wd_bg_layer_border_setting_5,
            R.drawable.wd_bg_layer_border_setting_6,
            R.drawable.wd_bg_layer_border_setting_7,
            R.drawable.wd_bg_layer_border_setting_8,
            R.drawable.wd_bg_layer_border_setting_9,
            R.drawable.wd_bg_layer_border_setting_10,
            R.drawable.wd_bg_layer_border_setting_11,
            R.drawable.wd_bg_layer_border_setting_12,
            R.drawable.wd_bg_layer_border_setting_13,
            R.drawable.wd_bg_layer_border_setting_14,
            R.drawable.wd_bg_layer_border_setting_15,
            R.drawable.wd_bg_layer_border_setting_16,
            R.drawable.wd_bg_layer_border_setting_17,
            R.drawable.wd_bg_layer_border_setting_18,
            R.drawable.wd_bg_layer_border_setting_19,
            R.drawable.wd_bg_layer_border_setting_20
    };

    /**
     * Holds twelve font file paths, each under fonts/, kept in the order the font list is built.
     */
    public static String[] fontFiles = {
            "fonts/1-Chivo.ttf",
            "fonts/2-Helvetica-Condensed.ttf",
            "fonts/3-Versa-G.ttf",
            "fonts/4-Helvetica-Condensed-G.ttf",
            "fonts/5-Career-2.ttf",
            "fonts/6-digital.ttf",
            "fonts/7-DS-DIGIB.ttf",
            "fonts/8-maokentangyuan.ttf",
            "fonts/9-kuaile.ttf",
            "fonts/10-Library-3-am-G.ttf",
            "fonts/11-qian-tu.ttf",
            "fonts/12-YouSheBiaoTiHei.ttf"
    };

    /**
     * Builds one non-custom entry per border drawable in table order, giving twenty entries where
     * position n holds borderDrawables[n].
     */
    protected static ArrayList<WidgetBorderInfo> createBorderInfos() {
        ArrayList<WidgetBorderInfo> borderInfos = new ArrayList<>();
        WidgetBorderInfo widgetBorderInfo;
        WidgetBorderInfo.DefaultInfo defaultInfo;
        // Select and unselect both receive the drawable id i, so the two states share one image.
        for (int i : borderDrawables) {
            widgetBorderInfo = new WidgetBorderInfo();
            widgetBorderInfo.setCustom(false);
            defaultInfo = new WidgetBorderInfo.DefaultInfo();
            defaultInfo.setSelect(i);
            defaultInfo.setUnSelect(i);
            widgetBorderInfo.setDefaultInfo(defaultInfo);
            borderInfos.add(widgetBorderInfo);
        }
        return borderInfos;
    }

    /**
     * Returns twenty-two entries: two custom ones first, then one per color. A position p of 2 or
     * more therefore maps to colors[p - 2]; for example, p = 5 gives colors[3].
     */
    @SuppressLint("ResourceType")
    protected static ArrayList<WidgetFontColorInfo> createFontColorInfos() {
        ArrayList<WidgetFontColorInfo> fontInfos = new ArrayList<>();
        WidgetFontColorInfo widgetFontColorInfo;
        WidgetFontColorInfo.CustomInfo customInfo;
        WidgetFontColorInfo.DefaultInfo defaultInfo;
        {
            // Position 0 is a custom entry with hasAction set, the only font color entry that
            // carries an action, and it uses a mipmap image.
            widgetFontColorInfo = new WidgetFontColorInfo();
            widgetFontColorInfo.setCustom(true);
            customInfo = new WidgetFontColorInfo.CustomInfo();
            customInfo.setHasAction(true);
            customInfo.setTitle("选择");
            customInfo.setSelect(R.mipmap.wd_ic_widget_setting_font_color_one);
            widgetFontColorInfo.setCustomInfo(customInfo);
            fontInfos.add(widgetFontColorInfo);
        }
        {
            // Position 1 is a custom entry without an action, shown with a drawable shape resource
            // rather than a color int.
            widgetFontColorInfo = new WidgetFontColorInfo();
            widgetFontColorInfo.setCustom(true);
            customInfo = new WidgetFontColorInfo.CustomInfo();
            customInfo.setHasAction(false);
            customInfo.setTitle("白色");
            customInfo.setSelect(R.drawable.wd_shape_ic_widget_setting_font_color);
            widgetFontColorInfo.setCustomInfo(customInfo);
            fontInfos.add(widgetFontColorInfo);
        }
        // Color entries set only select, not unselect, unlike the border and background defaults.
        for (int each : colors) {
            widgetFontColorInfo = new WidgetFontColorInfo();
            widgetFontColorInfo.setCustom(false);
            defaultInfo = new WidgetFontColorInfo.DefaultInfo();
            defaultInfo.setSelect(each);
            widgetFontColorInfo.setDefaultInfo(defaultInfo);
            fontInfos.add(widgetFontColorInfo);
        }

        return fontInfos;
    }

    /**
     * Returns twenty-three entries: three custom ones, then one per color. A position p of 3 or
     * more maps to colors[p - 3]; for example, p = 3 gives colors[0] and p = 22 gives colors[19].
     */
    protected static ArrayList<WidgetBackgroundInfo> createBackgroundInfos() {
        ArrayList<WidgetBackgroundInfo> backgroundInfos = new ArrayList<>();
        WidgetBackgroundInfo widgetBackgroundInfo;
        WidgetBackgroundInfo.DefaultInfo defaultInfo;
        WidgetBackgroundInfo.CustomInfo customInfo;
        {
            // Position 0 is the only background entry with hasAction set. None of the custom
            // background entries is given a select image.
            widgetBackgroundInfo = new WidgetBackgroundInfo();
            widgetBackgroundInfo.setCustom(true);
            customInfo = new WidgetBackgroundInfo.CustomInfo();
            customInfo.setHasAction(true);
            customInfo.setTitle("相册");
            widgetBackgroundInfo.setCustomInfo(customInfo);
            backgroundInfos.add(widgetBackgroundInfo);
        }
        {
            // Position 1 is a custom entry with no action.
            widgetBackgroundInfo = new WidgetBackgroundInfo();
            widgetBackgroundInfo.setCustom(true);
            customInfo = new WidgetBackgroundInfo.CustomInfo();
            customInfo.setHasAction(false);
            customInfo.setTitle("透明");
            widgetBackgroundInfo.setCustomInfo(customInfo);
            backgroundInfos.add(widgetBackgroundInfo);
        }
        {
            // Position 2 is a third custom entry with no action and a title of two spaces.
            // Removing or reordering these blocks shifts every color position.
            widgetBackgroundInfo = new WidgetBackgroundInfo();
            widgetBackgroundInfo.setCustom(true);
            customInfo = new WidgetBackgroundInfo.CustomInfo();
            customInfo.setHasAction(false);
            customInfo.setTitle("  ");
            widgetBackgroundInfo.setCustomInfo(customInfo);
            backgroundInfos.add(widgetBackgroundInfo);
        }

        // Each color is used for both select and unselect, matching how border entries are built.
        for (int i : colors) {
            widgetBackgroundInfo = new WidgetBackgroundInfo();
            widgetBackgroundInfo.setCustom(false);
            defaultInfo = new WidgetBackgroundInfo.DefaultInfo();
            defaultInfo.setSelect(i);
            defaultInfo.setUnSelect(i);
            widgetBackgroundInfo.setDefaultInfo(defaultInfo);
            backgroundInfos.add(widgetBackgroundInfo);
        }
        return backgroundInfos;
    }

    /**
     * Wraps each path in a WidgetFontInfo with false as its first argument, in table order, so the
     * twelve positions n hold fontFiles[n].
     */
    protected static ArrayList<WidgetFontInfo> createFontInfos() {
        ArrayList<WidgetFontInfo> fontInfos = new ArrayList<>();
        WidgetFontInfo fontInfo;
        for (String each : fontFiles) {
            fontInfo = new WidgetFontInfo(false, each);
            fontInfos.add(fontInfo);
        }
        return fontInfos;
    }
}
