/*
 * Static bitmap helpers: scaling, Glide-based async loading handed back through a Handler,
 * decoding from uris and resources, solid and gradient fills, compositing, rounded-corner masking,
 * box blur, and conversion to and from drawables, views, cache files and uris. Most public names
 * are thin aliases that forward to one implementing method, so behaviour changes belong in that
 * method. Nothing here keeps state between calls.
 */
package com.syvirio.widget.common.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 图片处理：缩放、加载、图层叠加、圆角、渐变、模糊，以及与 Drawable / Uri / 文件之间的转换。
 * Methods that take a bitmap return a new one and leave the source untouched.
 */
public class BitmapUtils {

    private static final String TAG = "BitmapUtils";

    /**
     * Scales to width x height. A null bitmap or a size of 0 (a view not laid out yet) returns the
     * source as it is.
     */
    public static Bitmap scaleBitmap(Bitmap source, int width, int height) {
        if (source == null || width <= 0 || height <= 0) return source;
        // filter true uses bilinear filtering, which smooths large reductions.
        return Bitmap.createScaledBitmap(source, width, height, true);
    }

    public static Bitmap scale(Bitmap source, int width, int height) {
        return scaleBitmap(source, width, height);
    }

    /**
     * Loads an image (http url, file path or content uri) off the main thread and sends it to
     * handler as a Message with this what and the Bitmap as obj. Must be called on the main
     * thread. An empty url or a failed load sends nothing.
     */
    public static void loadImage(Context context, String url, final Handler handler, final int what) {
        if (TextUtils.isEmpty(url)) return;
        // Glide.with(context) scopes the request to that context; a CustomTarget built without a
        // size receives the bitmap at its original resolution.
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // The Message carries what and the bitmap, and is handled on the thread that owns
                // handler.
                handler.obtainMessage(what, resource).sendToTarget();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    public static void loadBitmapAsync(Context context, String url, Handler handler, int what) {
        loadImage(context, url, handler, what);
    }

    public static void loadBitmapUrl(Context context, String url, Handler handler, int what) {
        loadImage(context, url, handler, what);
    }

    public static void loadImageInto(Context context, String url, Handler handler, int what) {
        loadImage(context, url, handler, what);
    }

    public static void loadNetBitmap(Context context, String url, Handler handler, int what) {
        loadImage(context, url, handler, what);
    }

    public static void loadBackgroundImage(Context context, String url, Handler handler, int what) {
        loadImage(context, url, handler, what);
    }

    /**
     * Decodes the image behind uri; null when it cannot be opened or decoded.
     */
    public static Bitmap loadBitmapFromUri(Context context, Uri uri) {
        // try-with-resources closes the stream even when decoding fails; decodeStream itself
        // returns null for data it cannot read rather than throwing.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            Log.e(TAG, "loadBitmapFromUri " + uri, e);
            return null;
        }
    }

    public static Bitmap getBitmapFromUri(Context context, Uri uri) {
        return loadBitmapFromUri(context, uri);
    }

    public static Bitmap decodeUri(Context context, Uri uri) {
        return loadBitmapFromUri(context, uri);
    }

    /**
     * Decodes a bitmap resource; other drawables (vector, shape) are drawn at their own size.
     */
    public static Bitmap loadResourceBitmap(Context context, int resId) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        // decodeResource returns null for XML drawables such as vectors and shapes, which are then
        // rasterised by drawableToBitmap.
        return bitmap != null ? bitmap : drawableToBitmap(ContextCompat.getDrawable(context, resId));
    }

    public static Bitmap decodeResource(Context context, int resId) {
        return loadResourceBitmap(context, resId);
    }

    public static Bitmap loadBitmapFromResource(Context context, int resId) {
        return loadResourceBitmap(context, resId);
    }

    public static Bitmap loadBitmapResource(Context context, int resId) {
        return loadResourceBitmap(context, resId);
    }

    public static Bitmap getBitmapFromRes(Context context, int resId) {
        return loadResourceBitmap(context, resId);
    }

    /**
     * A transparent bitmap.
     */
    public static Bitmap createEmptyBitmap(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    public static Bitmap createTransparentBitmap(int width, int height, Bitmap.Config config) {
        return createEmptyBitmap(width, height, config);
    }

    public static Bitmap createBitmap(int width, int height, Bitmap.Config config) {
        return createEmptyBitmap(width, height, config);
    }

    /**
     * A bitmap filled with one colour.
     */
    public static Bitmap createColorBitmap(int width, int height, int color, Bitmap.Config config) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        // eraseColor overwrites every pixel, alpha included, so a translucent colour gives a
        // translucent bitmap rather than being blended.
        bitmap.eraseColor(color);
        return bitmap;
    }

    public static Bitmap createSolidBitmap(int width, int height, int color, Bitmap.Config config) {
        return createColorBitmap(width, height, color, config);
    }

    /**
     * A linear gradient from the top-left to the bottom-right corner through colors (two or more,
     * evenly spaced).
     */
    public static Bitmap createGradientBitmap(int width, int height, int[] colors) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        // A null positions array spaces the colours evenly along the diagonal; three colours sit
        // at the two corners and the centre.
        paint.setShader(new LinearGradient(0, 0, width, height, colors, null, Shader.TileMode.CLAMP));
        new Canvas(bitmap).drawRect(0, 0, width, height, paint);
        return bitmap;
    }

    public static Bitmap createBorderBitmap(int width, int height, int[] colors) {
        return createGradientBitmap(width, height, colors);
    }

    public static Bitmap drawGradient(int width, int height, int[] colors) {
        return createGradientBitmap(width, height, colors);
    }

    /**
     * Draws foreground over background, stretched to the background's size. If either is null the
     * other is returned.
     */
    public static Bitmap mergeBitmaps(Bitmap background, Bitmap foreground) {
        // Returning the non-null argument means two nulls return null.
        if (background == null || foreground == null) return background == null ? foreground : background;
        // The result is always ARGB_8888 and background-sized, whatever the inputs' configs.
        Bitmap result = Bitmap.createBitmap(background.getWidth(), background.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(background, 0, 0, null);
        // A null source rect takes the whole foreground; with a 200x200 background a 50x50
        // foreground is stretched four times each way, and FILTER_BITMAP_FLAG smooths that
        // stretch.
        canvas.drawBitmap(foreground, null, new Rect(0, 0, result.getWidth(), result.getHeight()), new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    public static Bitmap mergeBitmap(Bitmap background, Bitmap foreground) {
        return mergeBitmaps(background, foreground);
    }

    public static Bitmap merge(Bitmap background, Bitmap foreground) {
        return mergeBitmaps(background, foreground);
    }

    public static Bitmap overlay(Bitmap background, Bitmap foreground) {
        return mergeBitmaps(background, foreground);
    }

    /**
     * 图片圆角处理: a rounded rect inset by padding, with corner radius, is drawn first and source is
     * blended onto it with mode. SRC_IN keeps the source inside the rect (rounded corners), SRC_OUT
     * keeps it outside (a frame padding wide). The result has the source's size.
     */
    public static Bitmap clipRoundCorner(Bitmap source, int padding, int radius, PorterDuff.Mode mode) {
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The rect is drawn with a plain opaque anti-aliased paint before the xfermode is set, so
        // it becomes the destination the source is blended against; swapping the two steps would
        // blend the rect instead. A 100x100 source with padding 10 gives a rect from 10 to 90.
        canvas.drawRoundRect(new RectF(padding, padding, width - padding, height - padding), radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(mode));
        canvas.drawBitmap(source, 0, 0, paint);
        return result;
    }

    public static Bitmap applyShadow(Bitmap source, int padding, int radius, PorterDuff.Mode mode) {
        return clipRoundCorner(source, padding, radius, mode);
    }

    public static Bitmap applyXfermode(Bitmap source, int padding, int radius, PorterDuff.Mode mode) {
        return clipRoundCorner(source, padding, radius, mode);
    }

    public static Bitmap applyPorterDuffMode(Bitmap source, int padding, int radius, PorterDuff.Mode mode) {
        return clipRoundCorner(source, padding, radius, mode);
    }

    public static Bitmap clipRoundBitmap(Bitmap source, int padding, int radius, PorterDuff.Mode mode) {
        return clipRoundCorner(source, padding, radius, mode);
    }

    public static Bitmap applyMask(Bitmap source, int padding, int radius, PorterDuff.Mode mode) {
        return clipRoundCorner(source, padding, radius, mode);
    }

    /**
     * Rounds the corners with radius px; null stays null.
     */
    public static Bitmap roundCorners(Bitmap source, int radius) {
        // Padding 0 makes the rect the whole bitmap, so only the corners are cut.
        return source == null ? null : clipRoundCorner(source, 0, radius, PorterDuff.Mode.SRC_IN);
    }

    public static Bitmap toRoundCorner(Bitmap source, int radius) {
        return roundCorners(source, radius);
    }

    public static Bitmap applyRadius(Bitmap source, int radius) {
        return roundCorners(source, radius);
    }

    public static Bitmap applyEffect(Bitmap source, int radius) {
        return roundCorners(source, radius);
    }

    /**
     * 模糊处理: a box blur over radius px each way, run along the rows and then the columns. Null
     * stays null.
     */
    public static Bitmap blur(Bitmap source, int radius) {
        if (source == null) return null;
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        boxBlur(pixels, width, height, radius, 1, width);
        boxBlur(pixels, height, width, radius, width, 1);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * Blurs lines of length pixels each: step is the index distance between neighbours on a line,
     * lineStep between the starts of two lines. Pixels past either end repeat the end pixel.
     */
    private static void boxBlur(int[] pixels, int length, int lines, int radius, int step, int lineStep) {
        int[] line = new int[length];
        // Window width; radius 0 gives a window of 1 and leaves every pixel unchanged.
        int size = 2 * radius + 1;
        for (int l = 0; l < lines; l++) {
            int start = l * lineStep;
            // The line is copied out first because the loop below overwrites pixels that later
            // windows still need.
            for (int i = 0; i < length; i++) line[i] = pixels[start + i * step];
            int[] sum = new int[4];
            // Seeds the window for position 0 with the end pixel repeated: for radius 1 it holds
            // line[0] twice and line[1].
            for (int i = -radius; i <= radius; i++) addPixel(sum, line[Math.max(0, Math.min(length - 1, i))], 1);
            for (int i = 0; i < length; i++) {
                // Each channel average truncates toward zero and fits back in 8 bits, since size
                // values of at most 255 divided by size is at most 255.
                pixels[start + i * step] = (sum[0] / size) << 24 | (sum[1] / size) << 16 | (sum[2] / size) << 8 | sum[3] / size;
                // Slides the window one step: the pixel radius + 1 ahead enters and the one radius
                // behind leaves, clamped at the ends. With radius 1 at i = 0, line[2] enters and
                // line[0] leaves, leaving line[0], line[1], line[2] for i = 1.
                addPixel(sum, line[Math.min(length - 1, i + radius + 1)], 1);
                addPixel(sum, line[Math.max(0, i - radius)], -1);
            }
        }
    }

    private static void addPixel(int[] sum, int pixel, int sign) {
        // Unsigned shift so an alpha of 0x80 or more is not sign-extended into a negative sum.
        sum[0] += sign * (pixel >>> 24);
        sum[1] += sign * (pixel >> 16 & 0xFF);
        sum[2] += sign * (pixel >> 8 & 0xFF);
        sum[3] += sign * (pixel & 0xFF);
    }

    public static Drawable toDrawable(Bitmap bitmap) {
        // System resources are used, so no Context is needed; display density comes from them
        // rather than from an app's resources.
        return new BitmapDrawable(Resources.getSystem(), bitmap);
    }

    public static Drawable bitmapToDrawable(Bitmap bitmap) {
        return toDrawable(bitmap);
    }

    /**
     * A BitmapDrawable's own bitmap, or the drawable drawn at its intrinsic size (1 px when it has
     * none). Null stays null.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) return null;
        // The drawable's own bitmap is returned, so changes to it also show in the drawable.
        if (drawable instanceof BitmapDrawable) return ((BitmapDrawable) drawable).getBitmap();
        // Intrinsic size is -1 for drawables without one, such as a colour, so max gives them a
        // 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        // draw paints within the bounds, so they must be set to the bitmap's size first.
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Draws a laid-out view into a bitmap of its size; null while it has no size.
     */
    public static Bitmap captureView(View view) {
        // createBitmap rejects a zero size, so an unmeasured view returns null instead of
        // throwing.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) return null;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // The view draws its background and children at its own origin, ignoring its position in
        // the parent.
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Bitmap fromView(View view) {
        return captureView(view);
    }

    /**
     * Saves bitmap as a PNG in the cache dir and returns its file Uri; null if it cannot be
     * written.
     */
    public static Uri bitmapToUri(Context context, Bitmap bitmap) {
        // Named by the current time in milliseconds under the app's cache dir, which the system
        // may clear when storage is low.
        File file = new File(context.getCacheDir(), "crop_" + System.currentTimeMillis() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return Uri.fromFile(file);
        } catch (IOException e) {
            Log.e(TAG, "bitmapToUri", e);
            return null;
        }
    }

    /**
     * Copies the content behind uri into a new file in the cache dir (extension from its MIME type,
     * jpg when unknown). If the copy fails the file is left empty or partial.
     */
    public static File uriToFile(Uri uri, Context context) {
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
        // The extension follows the MIME type, e.g. image/png gives png.
        File file = new File(context.getCacheDir(), "upload_" + System.nanoTime() + "." + (extension == null ? "jpg" : extension));
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns -1 at end of stream; only n bytes of the
            // last chunk are written.
            for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        } catch (Exception e) {
            Log.e(TAG, "uriToFile " + uri, e);
        }
        return file;
    }
}
