/*
 * Lets the user position an image under a fixed crop frame and extracts the framed pixels. One
 * Matrix maps drawable pixels to view coordinates: fit sets it on the first draw after a new
 * image, size or clip size. Drags, pinches, double taps and flips post changes to it and pass
 * through applyMatrix, which pulls the image back over the frame. getCropBitmap inverts the
 * mapping to read the frame at image resolution.
 */
package com.syvirio.widget.common.ui.widget.clip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import com.syvirio.widget.common.utils.BitmapUtils;

/**
 * 图片裁剪: shows its image behind a dimmed mask with a clear frame in the middle (aspect ratio
 * from setClipSize). The image can be dragged, pinch-zoomed and double-tapped, and always covers
 * the frame; getCropBitmap returns what lies inside the frame.
 */
public class ClipImageView extends AppCompatImageView {

    /**
     * Drawable-to-view transform; its uniform scale is read back with mapRadius(1f), which a -1
     * flip does not change.
     */
    protected final Matrix matrix = new Matrix();
    protected final RectF frame = new RectF();
    protected float radius;
    protected int maskColor = 0x99000000;
    protected int borderColor = Color.WHITE;
    protected int bgColor;
    protected float maxScale = 4f;
    protected float doubleClickScale = 2f;
    private int outWidth = 1;
    private int outHeight = 1;
    /**
     * Scale at which the image just covers the frame; zoom keeps the scale between baseScale and
     * baseScale * maxScale.
     */
    private float baseScale = 1f;
    /**
     * False until fit succeeds; cleared by a new drawable, a size change, setClipSize or reset, so
     * the next onDraw refits.
     */
    private boolean fitted;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path maskPath = new Path();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public ClipImageView(Context context) {
        this(context, null);
    }

    public ClipImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                matrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Zooms in by doubleClickScale; past maxScale it goes back to the fitted size.
                if (matrix.mapRadius(1f) * doubleClickScale > baseScale * maxScale) reset();
                else zoom(doubleClickScale, e.getX(), e.getY());
                return true;
            }
        });
    }

    /**
     * Frame aspect ratio and the size of getCropBitmapWithZip's bitmap, in px.
     */
    public void setClipSize(int width, int height) {
        outWidth = width;
        outHeight = height;
        reset();
    }

    /**
     * Back to the image centred and just covering the frame.
     */
    public void reset() {
        fitted = false;
        invalidate();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        fitted = false;
        super.setImageDrawable(drawable);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitted = false;
    }

    private void fit() {
        Drawable drawable = getDrawable();
        // Without an image or a laid-out size nothing is set and fitted stays false, so the next
        // draw tries again.
        if (drawable == null || getWidth() == 0 || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) return;
        // The frame gets the outWidth:outHeight ratio at up to 90% of the view: a 1000x2000 view
        // with a 1:1 clip size gives frameScale min(900, 1800) = 900, a 900x900 frame offset to
        // (50, 550).
        float frameScale = Math.min(getWidth() * 0.9f / outWidth, getHeight() * 0.9f / outHeight);
        frame.set(0, 0, outWidth * frameScale, outHeight * frameScale);
        frame.offset((getWidth() - frame.width()) / 2, (getHeight() - frame.height()) / 2);
        // max makes the image cover the frame on both axes: a 300x600 image in that frame gets
        // max(3, 1.5) = 3, i.e. 900x1800, centred so it overhangs 450 px above and below.
        baseScale = Math.max(frame.width() / drawable.getIntrinsicWidth(), frame.height() / drawable.getIntrinsicHeight());
        matrix.setScale(baseScale, baseScale);
        matrix.postTranslate(frame.centerX() - drawable.getIntrinsicWidth() * baseScale / 2, frame.centerY() - drawable.getIntrinsicHeight() * baseScale / 2);
        fitted = true;
        setImageMatrix(matrix);
    }

    private void zoom(float factor, float focusX, float focusY) {
        float scale = matrix.mapRadius(1f);
        // Clamps the factor so the resulting scale stays in range: at scale 2 with baseScale 1 and
        // maxScale 4, a factor of 3 becomes min(3, 4 / 2) = 2 and the scale stops at 4.
        factor = Math.max(baseScale / scale, Math.min(factor, baseScale * maxScale / scale));
        matrix.postScale(factor, factor, focusX, focusY);
        applyMatrix();
    }

    /**
     * Mirrors the image about the frame's centre: -1 flips that axis.
     */
    protected void flip(float scaleX, float scaleY) {
        matrix.postScale(scaleX, scaleY, frame.centerX(), frame.centerY());
        applyMatrix();
    }

    /**
     * Moves the image back so it covers the frame, then shows the matrix.
     */
    private void applyMatrix() {
        Drawable drawable = getDrawable();
        if (drawable == null) return;
        RectF image = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(image);
        // The image is at least frame-sized, so at most one side can show a gap: an image left
        // edge at 60 against a frame left of 50 gives dx = -10.
        float dx = image.left > frame.left ? frame.left - image.left : Math.max(0, frame.right - image.right);
        float dy = image.top > frame.top ? frame.top - image.top : Math.max(0, frame.bottom - image.bottom);
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // During a pinch the scroll detector is skipped so finger movement is not also applied as
        // a drag; returning true keeps the whole gesture coming here.
        if (!scaleDetector.isInProgress()) gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!fitted) fit();
        if (bgColor != 0) canvas.drawColor(bgColor);
        super.onDraw(canvas);
        if (frame.isEmpty()) return;
        maskPath.reset();
        // With EVEN_ODD the frame lies inside both rectangles and is left unfilled, so only the
        // area around it is dimmed.
        maskPath.setFillType(Path.FillType.EVEN_ODD);
        maskPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        maskPath.addRoundRect(frame, radius, radius, Path.Direction.CW);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(maskColor);
        canvas.drawPath(maskPath, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(borderColor);
        canvas.drawRoundRect(frame, radius, radius, paint);
    }

    /**
     * What lies inside the frame at the image's own resolution, with the frame's rounded corners;
     * null without an image or before the view is laid out.
     */
    public Bitmap getCropBitmap() {
        Drawable drawable = getDrawable();
        if (drawable == null || frame.isEmpty()) return null;
        float scale = matrix.mapRadius(1f);
        // Frame size in image pixels: a 900 px frame at scale 3 gives a 300 px wide bitmap.
        int width = Math.round(frame.width() / scale);
        int height = Math.round(frame.height() / scale);
        if (width <= 0 || height <= 0) return null;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Applied in reverse order to each drawable point: matrix to view coordinates, shift so
        // the frame's corner is the origin, then divide by the scale back to image resolution.
        canvas.scale(1 / scale, 1 / scale);
        canvas.translate(-frame.left, -frame.top);
        canvas.concat(matrix);
        drawable.draw(canvas);
        return radius > 0 ? BitmapUtils.roundCorners(bitmap, Math.round(radius / scale)) : bitmap;
    }

    /**
     * getCropBitmap scaled down (or up) to the setClipSize size.
     */
    public Bitmap getCropBitmapWithZip() {
        return BitmapUtils.scaleBitmap(getCropBitmap(), outWidth, outHeight);
    }
}
