/*
 * Builds a two-colour gradient bitmap, cuts a rounded rectangle out of it with maskRoundedBitmap
 * and sets the result as the background of the iv view. maskRoundedBitmap paints an opaque rounded
 * rectangle onto a new bitmap, then draws the source over it with the given Porter-Duff mode, so
 * the mode decides which side of the rectangle keeps the source.
 */
package com.syvirio.widget.widgets.demo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.syvirio.widget.common.base.BaseActivity;
import com.syvirio.widget.common.utils.BitmapUtils;
import com.syvirio.widget.widgets.databinding.ActivityBitmapDemoBinding;
import com.blankj.utilcode.util.SizeUtils;

public class BitmapDemoActivity extends BaseActivity {

    ActivityBitmapDemoBinding binding;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBitmapDemoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Bitmap bitmap = BitmapUtils.createSolidBitmap(500, 500, Color.RED, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Traces a closed four-sided outline through (100,100), (150,50), (200,100) and (250,300),
        // ending where it began.
        Path path = new Path();
        path.moveTo(100,  100);
        path.lineTo(150, 50);
        path.lineTo(200, 100);
        path.lineTo(250, 300);
        path.lineTo(100, 100);

        // DIFFERENCE subtracts the path from the canvas clip, so any drawing through this canvas
        // reaches only pixels outside that outline.
        canvas.clipPath(path, Region.Op.DIFFERENCE);

        BitmapUtils.createSolidBitmap(SizeUtils.dp2px(300F), SizeUtils.dp2px(300F), Color.parseColor("#FFFFFF"), Bitmap.Config.ARGB_8888);
        BitmapUtils.drawGradient(300, 300, new int[]{Color.parseColor("#FFBFED"), Color.parseColor("#6DA4FF")});
        Bitmap bitmap3 = BitmapUtils.createGradientBitmap(300, 300, new int[]{Color.parseColor("#FFBFED"), Color.parseColor("#6DA4FF")});
        // With a 300x300 source, padding 20 and radius 20, the mask spans (20,20) to (280,280);
        // SRC_OUT clears it, leaving a 20-pixel gradient frame around a transparent rounded
        // centre.
        Bitmap rounded_case = maskRoundedBitmap(bitmap3, 20, 20, PorterDuff.Mode.SRC_OUT);
        Drawable drawable = BitmapUtils.toDrawable(rounded_case);
        binding.iv.setBackground(drawable);

    }

    /**
     * 图片圆角处理
     *
     * @param source  图片
     * @param padding  四周间距
     * @param radius  圆角半径
     * @param pMode  混合模式
     * @return 处理后的图片
     */
    public static Bitmap maskRoundedBitmap(Bitmap source, int padding, int radius, PorterDuff.Mode pMode) {

        // The output uses the width for both sides, so a source taller than it is wide keeps only
        // its top width-by-width square.
        int width = source.getWidth();
        int height = source.getHeight();

        //取正方形
        Bitmap zoomBitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        //mask 媒介
        Canvas canvas = new Canvas(zoomBitmap);

        Paint maskPaint = new Paint();
        maskPaint.setAntiAlias(true);

        RectF mRect = new RectF(padding, padding, width - padding, height - padding);
        canvas.drawRoundRect(mRect,
                radius,
                radius, maskPaint);

        // The xfermode affects only the source drawn next; SRC_OUT scales each source pixel by one
        // minus the mask's alpha, so pixels under the opaque mask become transparent.
        maskPaint.setXfermode(new PorterDuffXfermode(pMode));

        canvas.drawBitmap(source, 0, 0, maskPaint);

        return zoomBitmap;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }
}
