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
import com.bumptech.glide.g;
import com.bumptech.glide.h;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.e;

import java.io.File;

/**
 * Each override only narrows the return type to GlideRequestBuilder<TranscodeType> by casting the
 * parent's result. None adds behaviour.
 */
public class GlideRequestBuilder<TranscodeType> extends g<TranscodeType> {

    /**
     * Package-private, so only code in this package, such as GlideRequestManager.i, can create
     * one.
     */
    GlideRequestBuilder(@NonNull com.bumptech.glide.c cx, @NonNull h rm,
                        @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(cx, rm, transcodeClass, context);
    }

    // 复写父类方法使返回类型保持为本类，便于链式调用
    @Override
    @CheckResult
    @SuppressWarnings("CheckResult")
    @NonNull
    public GlideRequestBuilder<TranscodeType> b(@NonNull com.bumptech.glide.request.a<?> other) {
        // At runtime the cast checks only the raw class. A builder with a different TranscodeType
        // would pass it and fail later, where its result is used.
        return (GlideRequestBuilder<TranscodeType>) super.b(other);
    }

    /**
     * A null argument is passed straight to the parent.
     */
    @CheckResult
    @Override
    @NonNull
    public GlideRequestBuilder<TranscodeType> i0(@Nullable e<TranscodeType> thumbRequestBuilder) {
        return (GlideRequestBuilder<TranscodeType>) super.i0(thumbRequestBuilder);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> d() {
        return (GlideRequestBuilder<TranscodeType>) super.d();
    }

    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> f(@NonNull Class<?> resourceClass) {
        return (GlideRequestBuilder<TranscodeType>) super.f(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> g(@NonNull com.bumptech.glide.load.engine.h strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.g(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> h() {
        return (GlideRequestBuilder<TranscodeType>) super.h();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> i(@NonNull DownsampleStrategy strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.i(strategy);
    }

    /**
     * v0, w0, x0 and y0 all accept null and pass it on unchanged; the parent decides how null is
     * handled.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> v0(@Nullable File file) {
        return (GlideRequestBuilder<TranscodeType>) super.v0(file);
    }

    /**
     * The id may be a drawable or raw resource. The annotations only inform lint.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> w0(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.w0(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> x0(@Nullable Object model) {
        return (GlideRequestBuilder<TranscodeType>) super.x0(model);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> y0(@Nullable String string) {
        return (GlideRequestBuilder<TranscodeType>) super.y0(string);
    }

    @Override
    @NonNull
    public GlideRequestBuilder<TranscodeType> O() {
        return (GlideRequestBuilder<TranscodeType>) super.O();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> P() {
        return (GlideRequestBuilder<TranscodeType>) super.P();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> Q() {
        return (GlideRequestBuilder<TranscodeType>) super.Q();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> R() {
        return (GlideRequestBuilder<TranscodeType>) super.R();
    }

    /**
     * Width and height are passed through unchanged, with no check here.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> U(int width, int height) {
        return (GlideRequestBuilder<TranscodeType>) super.U(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> V(@NonNull Priority priority) {
        return (GlideRequestBuilder<TranscodeType>) super.V(priority);
    }

    /**
     * Y ties the type of value to the option at compile time.
     */
    @Override
    @CheckResult
    @NonNull
    public <Y> GlideRequestBuilder<TranscodeType> Z(@NonNull com.bumptech.glide.load.d<Y> option, @NonNull Y value) {
        return (GlideRequestBuilder<TranscodeType>) super.Z(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> a0(@NonNull com.bumptech.glide.load.c key) {
        return (GlideRequestBuilder<TranscodeType>) super.a0(key);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> b0(@FloatRange(from = 0.0, to = 1.0) float multiplier) {
        return (GlideRequestBuilder<TranscodeType>) super.b0(multiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> c0(boolean enabled) {
        return (GlideRequestBuilder<TranscodeType>) super.c0(enabled);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> d0(@NonNull com.bumptech.glide.load.h<Bitmap> transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.d0(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> h0(boolean enabled) {
        return (GlideRequestBuilder<TranscodeType>) super.h0(enabled);
    }

}
