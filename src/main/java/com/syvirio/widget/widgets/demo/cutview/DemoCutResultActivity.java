/*
 * Displays the clipped bitmap in an ImageView built in code, scaled down to fit but never
 * enlarged.
 */
package com.syvirio.widget.widgets.demo.cutview;

import android.os.Bundle;
import android.widget.ImageView;

import com.syvirio.widget.common.base.BaseActivity;

/**
 * Shows the bitmap that DemoPictureCutActivity clipped, handed over in TestBean.bitmap.
 */
public class DemoCutResultActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // Reads a static field; if it is null the view shows nothing.
        imageView.setImageBitmap(TestBean.bitmap);
        setContentView(imageView);
    }
}
