/*
 * Carries one app widget's id, its parent and child RemoteViews, a what code and a Bitmap.
 */
package com.syvirio.widget.common.bean;

import android.graphics.Bitmap;
import android.widget.RemoteViews;

import java.io.Serializable;

/**
 * 描述：大小组件 transfer 对象
 */
public class WidgetDto implements Serializable {

    public int widgetId;

    public RemoteViews remoteParentViews;
    public RemoteViews remoteChildView;

    public int what;
    public Bitmap bitmap;
}
