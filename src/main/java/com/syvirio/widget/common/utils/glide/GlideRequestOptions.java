package com.syvirio.widget.common.utils.glide;

import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.h;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.f;

// 复写父类方法使返回类型保持为本类，便于链式调用
public final class GlideRequestOptions extends f {

    /**
     * Each override casts the parent's result. The cast throws ClassCastException if that result
     * is of another class. GlideRequestManager.x passes only instances of this class upward.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions c0(boolean enabled) {
        return (GlideRequestOptions) super.c0(enabled);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions d0(@NonNull h<Bitmap> transformation) {
        return (GlideRequestOptions) super.d0(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions h0(boolean enabled) {
        return (GlideRequestOptions) super.h0(enabled);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions b(@NonNull com.bumptech.glide.request.a<?> other) {
        return (GlideRequestOptions) super.b(other);
    }

    @Override
    @NonNull
    public GlideRequestOptions c() {
        return (GlideRequestOptions) super.c();
    }

    @Override
    @CheckResult
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions f(@NonNull Class<?> resourceClass) {
        return (GlideRequestOptions) super.f(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions g(@NonNull com.bumptech.glide.load.engine.h strategy) {
        return (GlideRequestOptions) super.g(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions i(@NonNull DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.i(strategy);
    }

    @Override
    @NonNull
    public GlideRequestOptions O() {
        return (GlideRequestOptions) super.O();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions P() {
        return (GlideRequestOptions) super.P();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions Q() {
        return (GlideRequestOptions) super.Q();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions R() {
        return (GlideRequestOptions) super.R();
    }

    /**
     * Width and height are passed through unchanged, with no check here.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions U(int width, int height) {
        return (GlideRequestOptions) super.U(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions V(@NonNull Priority priority) {
        return (GlideRequestOptions) super.V(priority);
    }

    /**
     * Y ties the type of value to the option at compile time.
     */
    @Override
    @CheckResult
    @NonNull
    public <Y> GlideRequestOptions Z(@NonNull com.bumptech.glide.load.d<Y> option, @NonNull Y value) {
        return (GlideRequestOptions) super.Z(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions a0(@NonNull com.bumptech.glide.load.c key) {
        return (GlideRequestOptions) super.a0(key);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions b0(@FloatRange(from = 0.0, to = 1.0) float multiplier) {
        return (GlideRequestOptions) super.b0(multiplier);
    }
}
