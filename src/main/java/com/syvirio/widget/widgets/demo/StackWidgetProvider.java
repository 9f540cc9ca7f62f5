/*
 * Configures each updated widget instance: it builds RemoteViews for the stack layout, connects
 * the StackView to StackWidgetService through an intent carrying that widget's id, and pushes the
 * views to AppWidgetManager.
 */
package com.syvirio.widget.widgets.demo;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;

import com.syvirio.widget.widgets.R;

/**
 * Provider of the stack widget (xml/stackwidgetinfo): hands StackWidgetService to the widget's
 * StackView as its remote adapter.
 */
public class StackWidgetProvider extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            Intent intent = new Intent(context, StackWidgetService.class);
            // Intent equality ignores extras, so this id alone would not keep two widgets' adapter
            // intents distinct; the data URI built next includes it.
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            // The data keeps each widget's adapter intent apart.
            intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.stack_widget_layout);
            views.setRemoteAdapter(R.id.stack_view, intent);
            views.setEmptyView(R.id.stack_view, R.id.empty_view);
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }
}
