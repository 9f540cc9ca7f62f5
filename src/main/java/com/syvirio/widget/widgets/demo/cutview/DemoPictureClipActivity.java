/*
 * Demo screen for cropping a bundled picture with a ClipImageView whose clip box is set to 400 by
 * 200. onCreate wires the crop button and loads the first image with Glide, and clicks on three
 * known view ids reload the view with another image. Pressing crop asks the view for a cropped
 * bitmap and, when one comes back, shows it in a CropResultDialog sized to the screen width.
 */
package com.syvirio.widget.widgets.demo.cutview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.syvirio.widget.common.ui.widget.clip.ClipImageView;
import com.syvirio.widget.common.ui.widget.clip.ShadowPopWindow;
import com.syvirio.widget.widgets.R;
import com.bumptech.glide.Glide;

public class DemoPictureClipActivity extends AppCompatActivity implements View.OnClickListener {

    private ClipImageView clipImageView;
    private Button cropButton;

    @Override
    public void onClick(View v) {
        // Runs on every click, before the id is checked, so it also runs for ids that match no
        // branch.
        clipImageView.invalidate();
        int i = v.getId();
        // Each id matches at most one of these independent checks, and an unknown id loads
        // nothing.
        if (i == R.id.heng) {
            Glide.with(this).load(R.mipmap.test_heng).into(clipImageView);

        }
        if (i == R.id.shu) {
            Glide.with(this).load(R.mipmap.test_shu).into(clipImageView);

        }
        if (i == R.id.fang) {
            Glide.with(this).load(R.mipmap.test_fang).into(clipImageView);

        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_demo_picture_clip);
        clipImageView = (ClipImageView) findViewById(R.id.clipImageView);
        // Set before the first image is loaded at the end of onCreate.
        clipImageView.setClipSize(400, 200);
        cropButton = (Button) findViewById(R.id.cropButton);
        cropButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取裁剪后的bitmap
                Bitmap cropBitmapWithZip = clipImageView.getCropBitmapWithZip();
                // A null crop shows no popup and leaves the screen unchanged.
                if (cropBitmapWithZip != null) {
                    new CropResultDialog(DemoPictureClipActivity.this).showBitmap(cropBitmapWithZip);
                }
            }
        });
        Glide.with(this).load(R.mipmap.test_heng).into(clipImageView);
    }


    /**
     * Popup that shows a cropped bitmap. showBitmap writes to the imageView field, which initView
     * fills from the view getContentSource builds, so the base class must have made that view
     * before showBitmap is called.
     */
    class CropResultDialog extends ShadowPopWindow {
        ImageView imageView;

        public CropResultDialog(Activity activity) {
            super(activity);
            // Width and height both come from the screen width, which makes the popup square.
            setWidth(getScreenWidth());
            setHeight(getScreenWidth());
        }

        @Override
        protected Object getContentSource() {
            // A local that shadows the field; the field is only set later, in initView.
            ImageView imageView = new ImageView(activity);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        protected void initView(View view) {
            imageView = (ImageView) view;
        }

        /**
         * Uses the base class's activity field, so it can run in the constructor only after
         * super(activity).
         */
        public int getScreenWidth() {
            DisplayMetrics metrics = new DisplayMetrics();
            ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay().getMetrics(metrics);
            return metrics.widthPixels;
        }

        public void showBitmap(Bitmap bitmap) {
            imageView.setImageBitmap(bitmap);
            showWithLayout(R.layout.activity_demo_picture_clip);
        }

        @Override
        protected long getDuration() {
            // A fixed 400, returned to the base class.
            return 400;
        }
    }
}
