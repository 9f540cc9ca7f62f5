/*
 * Shows a list of picked media files as center-cropped image thumbnails loaded with Glide.
 * setMedias replaces the list and redraws the rows, and a null list is shown as empty.
 */
package com.syvirio.widget.widgets.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvirio.widget.widgets.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class WidgetPicturePreviewAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<LocalMedia> medias;

    /**
     * The list is kept by reference, not copied.
     */
    public WidgetPicturePreviewAdapter(Context context, ArrayList<LocalMedia> medias) {
        this.context = context;
        this.medias = medias;
    }

    public void setMedias(List<LocalMedia> medias) {
        this.medias = medias;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null media list counts as zero rows, so no bind runs.
        return this.medias == null ? 0 : this.medias.size();
    }

    @Override
    public void onBindViewHolder(
            @NonNull RecyclerView.ViewHolder holder, int position) {
        // Glide is bound to the item view's context, so its requests follow that context's
        // lifecycle. into() cancels any earlier load on the same ImageView when a holder is
        // reused. DiskCacheStrategy.AUTOMATIC lets Glide choose what to cache for each source.
        LocalMedia media = this.medias.get(position);
        PreviewViewHolder previewViewHolder = (PreviewViewHolder) holder;
        // content paths are loaded as Uri, others as plain path strings
        ((RequestBuilder) ((RequestBuilder) Glide.with(previewViewHolder.itemView.getContext()).load(PictureMimeType.isContent(media.getPath()) ? Uri.parse(media.getPath()) : media.getPath()).centerCrop())
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC))
                .into(previewViewHolder.image);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(this.context)
                        .inflate(R.layout.wd_item_picture_preview, null, false);
        // Rows are inflated without a parent and hold only the image view with id iv.
        return new PreviewViewHolder(view);
    }

    static class PreviewViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public PreviewViewHolder(@NonNull View itemView) {
            super(itemView);
            this.image = (ImageView) itemView.findViewById(R.id.iv);
        }
    }
}
