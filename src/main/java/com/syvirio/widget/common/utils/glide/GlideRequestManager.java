/*
 * Replaces Glide's RequestManager so that every builder it hands out is a GlideRequestBuilder and
 * every stored default option set is a GlideRequestOptions. Builders are made in as, which the
 * parent's asBitmap, asDrawable and load paths reach; the overrides here only narrow their return
 * types by casting. setRequestOptions converts option objects of other classes before they are
 * stored.
 */
package com.syvirio.widget.common.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class GlideRequestManager extends RequestManager {

    public GlideRequestManager(@NonNull com.bumptech.glide.Glide cx, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context ct) {
        // Passes everything to RequestManager unchanged; as later reads the inherited glide and
        // context fields set by this call.
        super(cx, lifecycle, treeNode, ct);
    }

    /**
     * The casts in asBitmap, asDrawable and load succeed only when the parent creates its builders through
     * this method.
     */
    @SuppressWarnings({"unchecked"})
    @NonNull
    @CheckResult
    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // Makes a new builder on each call, bound to this manager so its requests follow this
        // manager's lifecycle.
        return new GlideRequestBuilder<ResourceType>(
                glide, this, resourceClass, context);
    }

    @Override
    protected void setRequestOptions(@NonNull RequestOptions toSet) {
        // Options of any other class are not passed up directly. A new GlideRequestOptions is
        // built from them with apply, so only GlideRequestOptions reach the parent.
        if (toSet instanceof GlideRequestOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new GlideRequestOptions().apply(toSet));
        }
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Bitmap> asBitmap() {
        return (GlideRequestBuilder<Bitmap>) super.asBitmap();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder<Drawable>) super.asDrawable();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> load(@Nullable String string) {
        // Load overloads return Drawable builders, matching asDrawable as the default resource
        // type.
        return (GlideRequestBuilder<Drawable>) super.load(string);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> load(@Nullable Object model) {
        return (GlideRequestBuilder<Drawable>) super.load(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> load(@DrawableRes @RawRes @Nullable Integer resourceId) {
        // Resource ids are passed as Integer so that a null reaches the parent unchanged.
        return (GlideRequestBuilder<Drawable>) super.load(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> load(@Nullable File file) {
        return (GlideRequestBuilder<Drawable>) super.load(file);
    }

}
