/*
 * Demo screen for LikeQQCropView. It reads an optional "path" extra, loads that file or a bundled
 * drawable at width 1080, and lets a seek bar set a radius from 0 up to half the clip width.
 * Buttons flip, reset or clip the picture. Clip puts the result in the static TestBean.bitmap and
 * then opens DemoCutResultActivity, which can read it there.
 */
package com.syvirio.widget.widgets.demo.cutview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;

import com.syvirio.widget.common.base.BaseActivity;
import com.syvirio.widget.common.ui.widget.clip.LikeQQCropView;
import com.syvirio.widget.widgets.R;

public class DemoPictureCutActivity extends BaseActivity implements View.OnClickListener {

    private LikeQQCropView likeQQCropView;
    /**
     * Null or empty means the bundled drawable is shown instead of a file.
     */
    private String path;

    SeekBar seekBar;
    Button horizontalFlipButton;
    Button verticalFlipButton;
    Button bothButton;
    Button resetButton;
    Button clipButton;

    private void initView() {
        likeQQCropView = (LikeQQCropView) findViewById(R.id.likeView);
        seekBar = (SeekBar) findViewById(R.id.sb);


        horizontalFlipButton = (Button) findViewById(R.id.btHorizontalFlip);
        horizontalFlipButton.setOnClickListener(this);
        verticalFlipButton = (Button) findViewById(R.id.btVerticalFlip);
        verticalFlipButton.setOnClickListener(this);
        bothButton = (Button) findViewById(R.id.btBoth);
        bothButton.setOnClickListener(this);
        resetButton = (Button) findViewById(R.id.btReset);
        resetButton.setOnClickListener(this);
        clipButton = (Button) findViewById(R.id.btClip);
        clipButton.setOnClickListener(this);

        // TextUtils.isEmpty covers both a missing extra and an empty string.
        if (TextUtils.isEmpty(path)) {
            likeQQCropView.setBitmapResForWidth(R.drawable.bird, 1080);
        } else {
            likeQQCropView.setBitmapPathForWidth(path, 1080);
        }
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Example: clip width 600, max 100 and progress 50 give 300 × 0.5 = 150; progress
                // 0 gives radius 0.
                float baseRatio = likeQQCropView.getClipWidth() / 2.0F;
                // The 1f factor forces float division; integer division would give 0 for every
                // value below the maximum.
                float ratio = 1f * progress / DemoPictureCutActivity.this.seekBar.getMax();
                float scale = baseRatio * ratio;
                likeQQCropView.setRadius(scale);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btHorizontalFlip) {
            likeQQCropView.horizontalFlip();
        }
        if (i == R.id.btVerticalFlip) {
            likeQQCropView.verticalFlip();
        }
        if (i == R.id.btBoth) {
            likeQQCropView.verticalAndHorizontalFlip();
        }
        if (i == R.id.btReset) {
            likeQQCropView.reset();
        }
        if (i == R.id.btClip) {
            // The bitmap is passed through a static field, not through the Intent, so it must be
            // stored before the activity starts.
            TestBean.bitmap = likeQQCropView.clip();
            startActivity(new Intent(this, DemoCutResultActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_demo_picture_cut);
        // Must be read before initView, which uses path to choose the image source.
        path = getIntent().getStringExtra("path");
        initView();
    }


}
