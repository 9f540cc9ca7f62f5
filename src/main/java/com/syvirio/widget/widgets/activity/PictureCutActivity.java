/*
 * Crops the image whose path arrives in the "imagePath" extra and hands the cropped result back to
 * the caller. onCreate reads the extras and routes the five buttons to onClick; onResume then sets
 * the crop box size from the "type" extra before loading the image with Glide, and does so again
 * on every resume. The complete button turns the cropped bitmap into a Uri set as the result data
 * with RESULT_OK, cancel finishes without a result, and the other three buttons only show a toast.
 */
package com.syvirio.widget.widgets.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.syvirio.widget.common.base.BaseActivity;
import com.syvirio.widget.common.utils.BitmapUtils;
import com.syvirio.widget.common.utils.UriUtils;
import com.syvirio.widget.widgets.databinding.ActivityPictureCutBinding;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;

public class PictureCutActivity extends BaseActivity implements View.OnClickListener {
    ActivityPictureCutBinding binding;
    String imagePath;
    int cropType;

    //设置点击事件
    private void setClickListeners(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // When UriUtils.isFastClick reports true the click is dropped before any button check
        // runs.
        if (UriUtils.isFastClick(getApplicationContext())) return;
        // The button checks are separate ifs, not else-if, so the order matters only in that each
        // compares the same view id.
        if (viewId == binding.cancelView.getId()) {
            Toast.makeText(getApplicationContext(), "点击了取消", Toast.LENGTH_SHORT).show();
            finish();
        }
        if (viewId == binding.reloadView.getId()) {
            Toast.makeText(getApplicationContext(), "点击了还原", Toast.LENGTH_SHORT).show();
        }
        if (viewId == binding.completeView.getId()) {
            Bitmap bitmap = binding.clipImage.getCropBitmap();
            // A null crop leaves the screen open with no result set, so the user can pick another
            // image.
            if (bitmap == null) {
                ToastUtils.showShort("图片尺寸异常，请选择其它图片！");
                return;
            }
            Intent intent = new Intent();
            // The caller reads this Uri from the returned Intent's data; only the Uri, not the
            // bitmap, goes back.
            Uri cutUri = BitmapUtils.bitmapToUri(getApplicationContext(), bitmap);
            intent.setData(cutUri);
            LogUtils.i("cutInfo->" + "width:" + bitmap.getWidth() + ", height:" + bitmap.getHeight());
            setResult(RESULT_OK, intent);
            finish();
        }
        if (viewId == binding.inverseView.getId()) {
            Toast.makeText(getApplicationContext(), "点击了逆时针", Toast.LENGTH_SHORT).show();
        }
        if (viewId == binding.shunView.getId()) {
            Toast.makeText(getApplicationContext(), "点击了顺时针", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPictureCutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        imagePath = getIntent().getStringExtra("imagePath");
        // Defaults to 1 when the extra is absent, which selects the square crop box in onResume.
        cropType = getIntent().getIntExtra("type", 1);
        setClickListeners(binding.cancelView, binding.reloadView, binding.completeView, binding.inverseView, binding.shunView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(imagePath)) {
            // Only type 2 gives a 400 by 200 box; any other value, including the default 1, gives
            // 400 by 400.
            if (cropType == 2) {
                binding.clipImage.setClipSize(400, 200);
            } else {
                binding.clipImage.setClipSize(400, 400);
            }
            // Skipped entirely when imagePath is null or empty, leaving the crop view blank.
            Glide.with(this).load(imagePath).into(binding.clipImage);
        }
    }
}
