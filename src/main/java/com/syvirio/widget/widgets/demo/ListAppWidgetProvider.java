/*
 * Binds four buttons in each list widget: the second opens ListSecondActivity at once, while the
 * first, third and fourth send broadcasts back to this provider. onReceive answers the third and
 * fourth broadcasts by rebinding that button to open ListThreeActivity or ListFourActivity, so
 * such a button broadcasts on its first tap and opens its screen on the next. The first button's
 * broadcast leaves its binding as is, and a later onUpdate restores all the broadcast bindings.
 */
package com.syvirio.widget.widgets.demo;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.syvirio.widget.widgets.R;
import com.syvirio.widget.widgets.demo.await.ListFourActivity;
import com.syvirio.widget.widgets.demo.await.ListSecondActivity;
import com.syvirio.widget.widgets.demo.await.ListThreeActivity;
import com.blankj.utilcode.util.LogUtils;

public class ListAppWidgetProvider  extends AppWidgetProvider {


    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // Each id gets its own full update, replacing every binding that instance had.
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId);
        }
    }

    /**
     * 更新widget
     */
    private void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId){
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.list_widget_layout);

        Intent oneIntent = new Intent("com.shenhuniurou.appwidgetprovider.click.one");
        oneIntent.setAction("com.shenhuniurou.appwidgetprovider.click.one");
        // Limiting the broadcast to this app's package keeps it from reaching other apps'
        // receivers.
        oneIntent.setPackage(context.getPackageName());
        // Every PendingIntent here uses request code 0; they stay separate because their intents
        // differ in action or target class, and FLAG_UPDATE_CURRENT refreshes the extras of a
        // matching one instead of creating another.
        PendingIntent pendingOne = PendingIntent.getBroadcast(context,
                0,
                oneIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        //控制移动按钮跳转
        remoteViews.setOnClickPendingIntent(R.id.btn1, pendingOne);

        // The second button skips the broadcast round trip and launches its screen directly.
        Intent twoIntent = new Intent(context,ListSecondActivity.class);
        PendingIntent pendingTwo = PendingIntent.getActivity(context,
                0,
                twoIntent,
                0);
        //控制移动按钮跳转
        remoteViews.setOnClickPendingIntent(R.id.btn2, pendingTwo);

        Intent threeIntent = new Intent("com.shenhuniurou.appwidgetprovider.click.three");
        threeIntent.setPackage(context.getPackageName());

        PendingIntent pendingThree = PendingIntent.getBroadcast(context,
                0,
                threeIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        //控制移动按钮跳转
        remoteViews.setOnClickPendingIntent(R.id.btn3, pendingThree);

        Intent fourIntent = new Intent("com.shenhuniurou.appwidgetprovider.click.four");
        fourIntent.setPackage(context.getPackageName());

        PendingIntent pendingFour = PendingIntent.getBroadcast(context,
                0,
                fourIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        //控制移动按钮跳转
        remoteViews.setOnClickPendingIntent(R.id.btn4, pendingFour);
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
    }


    @Override
    public void onReceive(Context context, Intent intent) {

        // The base class handles the standard widget broadcasts first, so an update broadcast runs
        // onUpdate before the partial update below.
        super.onReceive(context, intent);

        LogUtils.i("ListAppWidgetProvider->onReceive->"+intent.getAction());
        String action = intent.getAction();
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

        // The fresh views carry only the binding set in the matching branch below. The partial
        // update adds it to every instance of this provider and keeps the other bindings.
        RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.list_widget_layout);

        // The first action has an empty branch, so its partial update carries nothing and the
        // button keeps broadcasting.
        if (action.equals("com.shenhuniurou.appwidgetprovider.click.one")) {

        }else if (action.equals("com.shenhuniurou.appwidgetprovider.click.two")) {
            PendingIntent pendingTwo = PendingIntent.getActivity(context,
                    0,
                    new Intent(context, ListSecondActivity.class),
                    0);
            // btn2 already opens this activity from onUpdate, so this rebinding leaves its
            // behaviour the same.
            rv.setOnClickPendingIntent(R.id.btn2, pendingTwo);
        } else if (action.equals("com.shenhuniurou.appwidgetprovider.click.three")) {

            PendingIntent pendingTwo = PendingIntent.getActivity(context,
                    0,
                    new Intent(context, ListThreeActivity.class),
                    0);
            // From now on btn3 opens ListThreeActivity directly instead of broadcasting.
            rv.setOnClickPendingIntent(R.id.btn3, pendingTwo);

        } else if (action.equals("com.shenhuniurou.appwidgetprovider.click.four")) {
            PendingIntent  pendingTwo = PendingIntent.getActivity(context,
                    0,
                    new Intent(context, ListFourActivity.class),
                    0);
            rv.setOnClickPendingIntent(R.id.btn4, pendingTwo);
        }

        // 更新小部件
        ComponentName componentName = new ComponentName(context, ListAppWidgetProvider.class);
        appWidgetManager.partiallyUpdateAppWidget(appWidgetManager.getAppWidgetIds(componentName), rv);
    }

}
