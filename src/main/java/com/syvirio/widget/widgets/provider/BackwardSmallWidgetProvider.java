/*
 * Renders a home-screen widget by nesting a calendar child layout inside a host layout for each ID
 * in an update. Styling comes from the first entry returned by WidgetUtils.loadSmallWidgetConfigs,
 * so every widget in the update gets the same look. The other lifecycle callbacks only log and
 * then defer to AppWidgetProvider.
 */
package com.syvirio.widget.widgets.provider;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.syvirio.widget.widgets.R;
import com.syvirio.widget.widgets.info.WidgetBackgroundInfo;
import com.syvirio.widget.widgets.info.WidgetFontColorInfo;
import com.syvirio.widget.widgets.info.configure.CalenderSmallConfigureInfo;
import com.syvirio.widget.widgets.utils.WidgetUtils;
import com.blankj.utilcode.util.LogUtils;

import java.util.List;

public class BackwardSmallWidgetProvider extends AppWidgetProvider {

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        LogUtils.i("onDeleted");
        super.onDeleted(context, appWidgetIds);

    }

    @Override
    public void onDisabled(Context context) {
        LogUtils.i("onDisabled");
        super.onDisabled(context);

    }

    @Override
    public void onEnabled(Context context) {
        LogUtils.i("onEnabled");

        super.onEnabled(context);

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.i("onReceive");
        super.onReceive(context, intent);

    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        LogUtils.i("onUpdate");
        final int n = appWidgetIds.length;
        LogUtils.i(n);

        // Perform this loop procedure for each App Widget that belongs to this provider
        for (int appWidgetId : appWidgetIds) {
            // views is the host that is pushed to the launcher; views2 is the child that receives
            // the styling and is then nested in the host's ll_body.
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.wd_bd_calender_child_small);
            RemoteViews views2 = new RemoteViews(context.getPackageName(), R.layout.wd_calender_child_small);
            // The saved list's first entry styles the widget. With no entry no styling is applied
            // and the child view is still added.
            List<CalenderSmallConfigureInfo> configs = WidgetUtils.loadSmallWidgetConfigs(context);
            // The list is reloaded inside the loop, once per widget ID, yet every ID receives the
            // same first entry.
            CalenderSmallConfigureInfo calenderSmallConfigureInfo = configs.isEmpty() ? null : configs.get(0);
            if(calenderSmallConfigureInfo != null){
                WidgetBackgroundInfo widgetBackgroundInfo = calenderSmallConfigureInfo.getBackgroundInfo();
                if(widgetBackgroundInfo != null){
                    // Only a non-custom background is applied: the default info's selection is
                    // passed as a colour int to the child's ll_body. A custom background leaves
                    // the layout's own background in place.
                    if(!widgetBackgroundInfo.isCustom()){
                        int onegroup = widgetBackgroundInfo.getDefaultInfo().getSelect();
                        views2.setInt(R.id.ll_body, "setBackgroundColor", onegroup);
                    }

                }
                WidgetFontColorInfo fontColorInfo = calenderSmallConfigureInfo.getFontColorInfo();
            }
            // Both RemoteViews are built fresh for each ID, so the host's ll_body gets exactly one
            // child per update and children do not pile up.
            views.addView(R.id.ll_body, views2);
            // Tell the AppWidgetManager to perform an update on the current app widget
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }
}
