package com.syvirio.widget.widgets.demo;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.syvirio.widget.widgets.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies ten text items, labelled "0!" to "9!", to a stack widget.
 */
class StackRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {

    private Context context;
    private List<StackItem> items = new ArrayList<>();
    private int appWidgetId;

    public StackRemoteViewsFactory(Context context, Intent intent) {
        this.context = context;
        appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID);
    }

    @Override
    public void onCreate() {
        // Items are built only here, and getViewAt indexes into them.
        for (int i = 0; i < 10; i++) {
            items.add(new StackItem(i + "!"));
        }

        // Artificial 3-second delay before the items are available.
        try {
            Thread.sleep(3000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDataSetChanged() {

    }

    @Override
    public void onDestroy() {
        items.clear();
    }

    @Override
    public int getCount() {
        // This must match items.size(). A position past the list throws in getViewAt.
        return 10;
    }

    @Override
    public RemoteViews getViewAt(int position) {
        // Construct a RemoteViews item based on the app widget item XML file, and set the
        // text based on the position.
        RemoteViews rv = new RemoteViews(context.getPackageName(),
                R.layout.stack_widget_item);
        rv.setTextViewText(R.id.widget_item, items.get(position).text);

        final Bundle extras = new Bundle();
        // Fill-in intents fire only when the collection view has a pending intent template. The
        // position under this key tells which item was tapped.
        extras.putInt("com.example.android.stackwidget.EXTRA_ITEM", position);
        // Make it possible to distinguish the individual on-click
        // action of a given item
        final Intent fillInIntent = new Intent();
        fillInIntent.putExtras(extras);
        rv.setOnClickFillInIntent(R.id.widget_item, fillInIntent);

        // Artificial 0.5-second delay per item.
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // Return the RemoteViews object.
        return rv;
    }

    @Override
    public RemoteViews getLoadingView() {
        // Null makes the host show its default loading view.
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions. This holds because the list never reorders, which matches
        // hasStableIds.
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }
}
