package com.syvirio.widget.common.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.h;
import com.bumptech.glide.manager.l;
import com.bumptech.glide.manager.q;
import com.bumptech.glide.request.f;

import java.io.File;

/**
 * Overrides narrow return types so that requests started here are typed as GlideRequestBuilder.
 */
public class GlideRequestManager extends h {

    public GlideRequestManager(@NonNull com.bumptech.glide.c cx, @NonNull l lifecycle, @NonNull q treeNode, @NonNull Context ct) {
        super(cx, lifecycle, treeNode, ct);
    }

    /**
     * The casts in j, k, s, r, q and p succeed only when the parent creates its builders through
     * this method.
     */
    @SuppressWarnings({"unchecked"})
    @NonNull
    @CheckResult
    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> i(@NonNull Class<ResourceType> resourceClass) {
        return new GlideRequestBuilder<ResourceType>(
                a, this, resourceClass, b);
    }

    @Override
    protected void x(@NonNull f toSet) {
        // Options of any other class are not passed up directly. A new GlideRequestOptions is
        // built from them with b, so only GlideRequestOptions reach the parent.
        if (toSet instanceof GlideRequestOptions) {
            super.x(toSet);
        } else {
            super.x(new GlideRequestOptions().b(toSet));
        }
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Bitmap> j() {
        return (GlideRequestBuilder<Bitmap>) super.j();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> k() {
        return (GlideRequestBuilder<Drawable>) super.k();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> s(@Nullable String string) {
        return (GlideRequestBuilder<Drawable>) super.s(string);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> r(@Nullable Object model) {
        return (GlideRequestBuilder<Drawable>) super.r(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> q(@DrawableRes @RawRes @Nullable Integer resourceId) {
        return (GlideRequestBuilder<Drawable>) super.q(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> p(@Nullable File file) {
        return (GlideRequestBuilder<Drawable>) super.p(file);
    }

}
