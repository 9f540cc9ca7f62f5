/*
 * Instances are what GlideRequestManager.setRequestOptions stores, either passed in directly or
 * built through apply from another RequestOptions. Every method delegates to RequestOptions and
 * casts the result, adding no logic of its own.
 */
package com.syvirio.widget.common.utils.glide;

import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

// 复写父类方法使返回类型保持为本类，便于链式调用
public final class GlideRequestOptions extends RequestOptions {

    /**
     * Each override casts the parent's result. The cast throws ClassCastException if that result
     * is of another class. GlideRequestManager.setRequestOptions passes only instances of this class upward.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions skipMemoryCache(boolean enabled) {
        return (GlideRequestOptions) super.skipMemoryCache(enabled);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.transform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions useAnimationPool(boolean enabled) {
        return (GlideRequestOptions) super.useAnimationPool(enabled);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions apply(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> other) {
        // setRequestOptions uses this method to copy options of another class onto a fresh
        // instance; the cast then needs the parent to return an object of this class.
        return (GlideRequestOptions) super.apply(other);
    }

    @Override
    @NonNull
    public GlideRequestOptions autoClone() {
        // Lacks @CheckResult, so callers may ignore its result without a lint warning; the parent
        // call still acts on this object.
        return (GlideRequestOptions) super.autoClone();
    }

    @Override
    @CheckResult
    public GlideRequestOptions clone() {
        // The cast relies on the parent's copy keeping this runtime class; because the class is
        // final, that class must be exactly GlideRequestOptions.
        return (GlideRequestOptions) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions decode(@NonNull Class<?> resourceClass) {
        return (GlideRequestOptions) super.decode(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions diskCacheStrategy(@NonNull com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        // Delegates the disk cache strategy unchanged and casts the result so the chain stays on
        // this class.
        return (GlideRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.downsample(strategy);
    }

    @Override
    @NonNull
    public GlideRequestOptions optionalCenterCrop() {
        // Also lacks @CheckResult, unlike the other optional transforms below.
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions optionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions optionalCircleCrop() {
        return (GlideRequestOptions) super.optionalCircleCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions optionalFitCenter() {
        return (GlideRequestOptions) super.optionalFitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions override(int width, int height) {
        // Width and height go to the parent unchanged, and no range is checked here.
        return (GlideRequestOptions) super.override(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions priority(@NonNull Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> GlideRequestOptions set(@NonNull com.bumptech.glide.load.Option<Y> option, @NonNull Y value) {
        // Y ties the value's type to the Option's type, so a mismatched pair fails at compile
        // time.
        return (GlideRequestOptions) super.set(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions signature(@NonNull com.bumptech.glide.load.Key key) {
        return (GlideRequestOptions) super.signature(key);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float multiplier) {
        // The 0.0 to 1.0 bound is only an annotation for lint; no check runs before delegating.
        return (GlideRequestOptions) super.sizeMultiplier(multiplier);
    }
}
