/*
 * Starts the app's widget screens with Intents that carry the extras each target Activity reads.
 * The market methods each open WidgetMarketActivity with a title and one filter extra. The two
 * configure methods choose a configure Activity from the widget's category id and start it in a
 * new task. openSmallWidgetConfigure also passes the whole configure info as JSON.
 */
package com.syvirio.widget.bx.utils;

import android.content.Context;
import android.content.Intent;

import com.syvirio.widget.bx.activity.WidgetMarketActivity;
import com.syvirio.widget.bx.main.WidgetSettingListActivity;
import com.syvirio.widget.common.utils.GsonHelper;
import com.syvirio.widget.widgets.bean.HomeWidgetInfo;
import com.syvirio.widget.widgets.configure.BackwardConfigureActivity;
import com.syvirio.widget.widgets.configure.CalenderConfigureActivity;
import com.syvirio.widget.widgets.configure.ConstellationConfigureActivity;
import com.syvirio.widget.widgets.configure.HealthyCodeConfigureActivity;
import com.syvirio.widget.widgets.configure.PhotoConfigureActivity;
import com.syvirio.widget.widgets.configure.WeatherConfigureActivity;
import com.syvirio.widget.widgets.configure.WordConfigureActivity;
import com.syvirio.widget.widgets.info.configure.CalenderSmallConfigureInfo;

public class WidgetNavigator {

    public static void startActivity(Context context, Class clz) {
        Intent intent = new Intent(context, clz);
        context.startActivity(intent);
    }

    /**
     * Opens the market filtered by widget type. The title goes under "widgetTitle", the same key
     * the hot and newest variants use.
     */
    public static void openWidgetMarket(Context context, int widgetType, String activityTitle) {
        Intent intent = new Intent(context, WidgetMarketActivity.class);
        intent.putExtra("widgetType", widgetType);
        intent.putExtra("widgetTitle", activityTitle);
        context.startActivity(intent);
    }

    /**
     * Only the "isHot" flag is set here, so the market gets no widgetType extra from this call.
     */
    public static void openHotMarket(Context context, boolean isHot, String activityTitle) {
        Intent intent = new Intent(context, WidgetMarketActivity.class);
        intent.putExtra("isHot", isHot);
        intent.putExtra("widgetTitle", activityTitle);
        context.startActivity(intent);
    }

    public static void openNewestMarket(Context context, boolean isNewest, String activityTitle) {
        Intent intent = new Intent(context, WidgetMarketActivity.class);
        intent.putExtra("isNewest", isNewest);
        intent.putExtra("widgetTitle", activityTitle);
        context.startActivity(intent);
    }

    public static void openWidgetConfigure(Context context, HomeWidgetInfo.DataDTO dataDTO) {
        Intent intent;
        // Category ids map to configure screens: 11 weather, 9 calendar, 10 countdown, 12 text, 13
        // constellation and -1 health code. Any other id, such as 5, falls through to the photo
        // configure screen.
        if (dataDTO.getWidget_category_id()==11){//天气
            intent = new Intent(context, WeatherConfigureActivity.class);
        }else if (dataDTO.getWidget_category_id()==9){//日历
            intent = new Intent(context, CalenderConfigureActivity.class);
        }else if (dataDTO.getWidget_category_id() == 10){ //倒计时
            intent = new Intent(context, BackwardConfigureActivity.class);
        }else if (dataDTO.getWidget_category_id() == 12){ //文字
            intent = new Intent(context, WordConfigureActivity.class);
        }else if (dataDTO.getWidget_category_id() == 13){ //星座
            intent = new Intent(context, ConstellationConfigureActivity.class);
        }else if (dataDTO.getWidget_category_id() == -1){ //健康码
            intent = new Intent(context, HealthyCodeConfigureActivity.class);
        } else {
            intent = new Intent(context, PhotoConfigureActivity.class);
        }
        // widgetType carries the widget size, and the DTO itself goes under widgetInfo. That
        // putExtra call compiles only if HomeWidgetInfo.DataDTO is Serializable or Parcelable.
        intent.putExtra("widgetType", dataDTO.getWidget_size());
        intent.putExtra("widgetInfo",dataDTO);
        // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity, such as
        // the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent,null);
    }

    /**
     * Passes both ids through unchanged under "widgetAppId" and "widgetSize".
     */
    public static void openWidgetSettings(Context context, int widgetAppId, int widgetSize) {
        Intent intent = new Intent(context, WidgetSettingListActivity.class);
        intent.putExtra("widgetAppId", widgetAppId);
        intent.putExtra("widgetSize", widgetSize);
        context.startActivity(intent);
    }

    /**
     * Uses the same category mapping as openWidgetConfigure, read from configureInfo.getDataDTO().
     * That getter is called for every check and must not return null.
     */
    public static void openSmallWidgetConfigure(Context context, CalenderSmallConfigureInfo configureInfo) {
        Intent intent;
        if (configureInfo.getDataDTO().getWidget_category_id()==11){//天气
            intent = new Intent(context, WeatherConfigureActivity.class);
        }else if (configureInfo.getDataDTO().getWidget_category_id()==9){//日历
            intent = new Intent(context, CalenderConfigureActivity.class);
        }else if (configureInfo.getDataDTO().getWidget_category_id() == 10){ //倒计时
            intent = new Intent(context, BackwardConfigureActivity.class);
        }else if (configureInfo.getDataDTO().getWidget_category_id() == 12){ //文字
            intent = new Intent(context, WordConfigureActivity.class);
        }else if (configureInfo.getDataDTO().getWidget_category_id() == 13){ //星座
            intent = new Intent(context, ConstellationConfigureActivity.class);
        }else if (configureInfo.getDataDTO().getWidget_category_id() == -1){ //健康码
            intent = new Intent(context, HealthyCodeConfigureActivity.class);
        } else {
            intent = new Intent(context, PhotoConfigureActivity.class);
        }
        intent.putExtra("widgetType", configureInfo.getDataDTO().getWidget_size());
        intent.putExtra("widgetInfo",configureInfo.getDataDTO());
        // Adds the full configure info, serialized with the shared Gson instance, under
        // "configure". This comes on top of the same widgetType and widgetInfo extras that
        // openWidgetConfigure sets.
        intent.putExtra("configure", GsonHelper.gson.toJson(configureInfo));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent,null);
    }
}
