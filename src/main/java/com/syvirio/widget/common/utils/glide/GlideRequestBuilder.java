/*
 * Subclasses Glide's RequestBuilder so that every chained option returns this subclass instead of
 * the parent type, keeping calls such as load(...).centerCrop().override(...) typed as
 * GlideRequestBuilder. Each override only delegates to the parent and casts the result; none adds
 * behaviour. Instances come from GlideRequestManager.as, which the manager's asBitmap, asDrawable
 * and load overrides rely on for their own casts.
 */
package com.syvirio.widget.common.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {

    /**
     * Package-private, so only code in this package, such as GlideRequestManager.as, can create
     * one.
     */
    GlideRequestBuilder(@NonNull com.bumptech.glide.Glide cx, @NonNull RequestManager rm,
                        @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        // Passes the four arguments straight to RequestBuilder; the transcode class fixes the
        // resource type this builder yields.
        super(cx, rm, transcodeClass, context);
    }

    // 复写父类方法使返回类型保持为本类，便于链式调用
    @Override
    @CheckResult
    @SuppressWarnings("CheckResult")
    @NonNull
    public GlideRequestBuilder<TranscodeType> apply(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> other) {
        // Merges the given options into this request; the cast holds only if the parent returns a
        // GlideRequestBuilder.
        return (GlideRequestBuilder<TranscodeType>) super.apply(other);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequestBuilder<TranscodeType> addListener(@Nullable RequestListener<TranscodeType> thumbRequestBuilder) {
        // Adds a listener alongside any set earlier rather than replacing them; a null argument is
        // passed through to the parent.
        return (GlideRequestBuilder<TranscodeType>) super.addListener(thumbRequestBuilder);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> centerCrop() {
        // Casts the parent's result back to this class so the chain keeps its subtype.
        return (GlideRequestBuilder<TranscodeType>) super.centerCrop();
    }

    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> clone() {
        // The cast holds only if the copy the parent returns keeps this runtime class.
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> decode(@NonNull Class<?> resourceClass) {
        return (GlideRequestBuilder<TranscodeType>) super.decode(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> diskCacheStrategy(@NonNull com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        // Uses the same delegate-and-cast pattern; the strategy object decides what Glide writes
        // to disk and reads back from it.
        return (GlideRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> dontAnimate() {
        return (GlideRequestBuilder<TranscodeType>) super.dontAnimate();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.downsample(strategy);
    }

    /**
     * The four load overloads all accept null and pass it on unchanged; the parent decides how null is
     * handled.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> load(@Nullable File file) {
        return (GlideRequestBuilder<TranscodeType>) super.load(file);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> load(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.load(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> load(@Nullable Object model) {
        return (GlideRequestBuilder<TranscodeType>) super.load(model);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> load(@Nullable String string) {
        // Each load override returns the parent's result cast to this class; the model's type
        // picks the loader Glide uses.
        return (GlideRequestBuilder<TranscodeType>) super.load(string);
    }

    @Override
    @NonNull
    public GlideRequestBuilder<TranscodeType> optionalCenterCrop() {
        // Unlike its neighbours, this override lacks @CheckResult, so ignoring its return value
        // raises no lint warning.
        return (GlideRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> optionalCenterInside() {
        return (GlideRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> optionalCircleCrop() {
        return (GlideRequestBuilder<TranscodeType>) super.optionalCircleCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> optionalFitCenter() {
        return (GlideRequestBuilder<TranscodeType>) super.optionalFitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> override(int width, int height) {
        // Passes width and height unchanged to the parent, which stores them as the target size
        // for this request.
        return (GlideRequestBuilder<TranscodeType>) super.override(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> priority(@NonNull Priority priority) {
        return (GlideRequestBuilder<TranscodeType>) super.priority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> GlideRequestBuilder<TranscodeType> set(@NonNull com.bumptech.glide.load.Option<Y> option, @NonNull Y value) {
        // Y ties the value's type to the Option's type, so a mismatched pair fails at compile
        // time; the cast keeps the subtype.
        return (GlideRequestBuilder<TranscodeType>) super.set(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> signature(@NonNull com.bumptech.glide.load.Key key) {
        return (GlideRequestBuilder<TranscodeType>) super.signature(key);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float multiplier) {
        // The 0 to 1 range is declared only by the annotation; this override checks nothing before
        // delegating.
        return (GlideRequestBuilder<TranscodeType>) super.sizeMultiplier(multiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> skipMemoryCache(boolean enabled) {
        // true makes the request bypass the memory cache configured in CustomAppGlideModule; false
        // keeps using it.
        return (GlideRequestBuilder<TranscodeType>) super.skipMemoryCache(enabled);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> transform(@NonNull com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.transform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> useAnimationPool(boolean enabled) {
        // Delegates the animation-pool flag unchanged and casts the result.
        return (GlideRequestBuilder<TranscodeType>) super.useAnimationPool(enabled);
    }

}
