/*
 * Static holder that carries a cropped bitmap between activities.
 */
package com.syvirio.widget.widgets.demo.cutview;

import android.graphics.Bitmap;

import java.io.Serializable;

public class TestBean implements Serializable {
    public static Bitmap bitmap;

}
