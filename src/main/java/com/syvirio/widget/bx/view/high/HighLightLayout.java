/*
 * Draws a translucent mask over the whole layout with a rounded hole around one highlighted
 * region, and in step "1" adds a guide arrow bitmap and a dashed border around that region.
 * setRegion replaces the region list with a single region and requests a redraw; onDraw reads the
 * region at regionIndex, so a region must be set before the first draw, and it must be a
 * RoundRectRegion because of the cast.
 */
package com.syvirio.widget.bx.view.high;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.syvirio.widget.bx.R;
import com.syvirio.widget.common.base.ScreenAdapter;

import java.util.ArrayList;
import java.util.List;

public class HighLightLayout extends FrameLayout {

    private List<RectRegion> regions;
    private final Path highlightPath;
    private final Paint maskPaint;
    private final Paint borderPaint;
    private final Paint arrowPaint;
    private int regionIndex;
    private String currentStep = "1";
    public final String stepId = "1";
    public GuideFinishListener guideFinishListener;

    public HighLightLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        highlightPath = new Path();
        maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
        maskPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorGuideBg));

        arrowPaint = new Paint();
        arrowPaint.setAntiAlias(true);
        // 遮罩边框
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(5);
        borderPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorGuideStroke));
        // Dashed stroke 5px wide: 15px drawn, then a 10px gap.
        borderPaint.setPathEffect(new DashPathEffect(new float[]{15, 10}, 0));

        // Fix onDraw not callback bug
        // ViewGroup default set willNotDraw as true
        setWillNotDraw(false);
    }

    private void drawArrow(Canvas canvas, RectF rect) {
        // Region index 0 gets the normal arrow 47dp right of and 10dp below the region's top-left
        // corner; other indexes get the mirrored arrow, placed so its right edge meets the
        // region's left edge.
        if (regionIndex == 0) {
            canvas.drawBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_guide_arrow), rect.left + ScreenAdapter.dpToPx(37.0F) + ScreenAdapter.dpToPx(10.0F), rect.top + ScreenAdapter.dpToPx(10.0F), arrowPaint);
        } else {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_guide_arrow_mirror);
            canvas.drawBitmap(bitmap, rect.left - bitmap.getWidth(), rect.top + ScreenAdapter.dpToPx(10.0F), arrowPaint);
        }
        // The border is a square-cornered rectangle on the bounds, while the hole uses an 8dp
        // corner radius.
        canvas.drawRect(rect, borderPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        highlightPath.reset();
        // The outer rectangle runs counter-clockwise and the hole clockwise, so under the path's
        // default non-zero fill the windings cancel inside the hole and it stays unmasked.
        highlightPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CCW);
        RectRegion region = regions.get(regionIndex);
        RectF rect = region.bounds;
        RoundRectRegion roundRegion = (RoundRectRegion) region;
        highlightPath.addRoundRect(rect, ScreenAdapter.dpToPx(8.0F), ScreenAdapter.dpToPx(8.0F), Path.Direction.CW);
        canvas.drawPath(highlightPath, maskPaint);
        if ("1".equals(currentStep)) {
            drawArrow(canvas, rect);
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        maskPaint.setColor(color);
    }

    public void setGuideFinishListener(GuideFinishListener gf) {
        guideFinishListener = gf;
    }

    public void setRegion(@NonNull RectRegion region) {
        if (this.regions == null) {
            this.regions = new ArrayList<>();
        } else {
            this.regions.clear();
        }
        this.regions.add(region);
        invalidate();
    }

    public interface GuideFinishListener {
    }

}
