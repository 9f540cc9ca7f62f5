/*
 * Supplies each collection request a new StackRemoteViewsFactory, which reads the widget id from
 * the given intent.
 */
package com.syvirio.widget.widgets.demo;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class StackWidgetService extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return (new StackRemoteViewsFactory(this.getApplicationContext(),
                intent));
    }

}
