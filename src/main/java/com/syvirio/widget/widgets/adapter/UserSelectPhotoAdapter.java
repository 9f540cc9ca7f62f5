/*
 * Lists user-chosen photos as tiles. Row 0 is always an add-photo tile with the default image and
 * no delete button. Later rows show the photo from its uri or, when uri is null, from its
 * imageUrl. layoutType sets the sizes: 1 gives 42dp square photos, any other value gives 85 by
 * 42dp photos, and 2 also resizes the tile containers. Tapping a delete icon removes that item
 * from the adapter's own list, refreshes the list and then reports the position to the
 * OnDeleteListener. The static applyRoundCorner helper is also used by the other adapters to clip
 * images to a rounded outline.
 */
package com.syvirio.widget.widgets.adapter;

import android.graphics.Bitmap;
import android.graphics.Outline;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syvirio.widget.common.base.ScreenAdapter;
import com.syvirio.widget.common.utils.BitmapUtils;
import com.syvirio.widget.common.utils.listener.DebouncedClickListener;
import com.syvirio.widget.widgets.R;
import com.syvirio.widget.widgets.bean.ImageBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 功能:选择照片
 */
public class UserSelectPhotoAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {

    private int layoutType;

    public UserSelectPhotoAdapter(int layoutResId, List<ImageBean> data, int layoutType) {
        super(layoutResId, data);
        this.layoutType = layoutType;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ImageBean imageBean) {
        // 获取当前条目位置
        int position = holder.getLayoutPosition();
        // 默认相片
        int resAvatar = R.mipmap.ic_default_photo_img;

        // The delete icon is hidden only on the add tile at row 0.
        holder.setGone(R.id.iv_delete, position == 0);
        // 加载图片
        ImageView imageView = holder.getView(R.id.iv_image);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
        // 父布局
        ConstraintLayout conImageView = holder.getView(R.id.con_layout);

        // Only layoutType 2 resizes the con_layout tile and its con_parent_layout. The parent is
        // the row's root, hence the RecyclerView.LayoutParams cast.
        if (layoutType == 2) {
            ConstraintLayout consParentLayout = holder.getView(R.id.con_parent_layout);
            // The add tile sits as a 42dp square inside a 48dp square parent.
            if (position == 0) { // 头部图片
                ConstraintLayout.LayoutParams conImageLayoutParams = (ConstraintLayout.LayoutParams) conImageView.getLayoutParams();
                conImageLayoutParams.height = ScreenAdapter.dpToPx(42);
                conImageLayoutParams.width = ScreenAdapter.dpToPx(42);
                conImageView.setLayoutParams(conImageLayoutParams);

                RecyclerView.LayoutParams consParentLayoutParams = (RecyclerView.LayoutParams) consParentLayout.getLayoutParams();
                consParentLayoutParams.height = ScreenAdapter.dpToPx(48);
                consParentLayoutParams.width = ScreenAdapter.dpToPx(48);
                consParentLayout.setLayoutParams(consParentLayoutParams);
            } else {
                ConstraintLayout.LayoutParams conImageLayoutParams = (ConstraintLayout.LayoutParams) conImageView.getLayoutParams();
                conImageLayoutParams.height = ScreenAdapter.dpToPx(42);
                conImageLayoutParams.width = ScreenAdapter.dpToPx(85);
                conImageView.setLayoutParams(conImageLayoutParams);

                RecyclerView.LayoutParams consParentLayoutParams = (RecyclerView.LayoutParams) consParentLayout.getLayoutParams();
                consParentLayoutParams.height = ScreenAdapter.dpToPx(48);
                consParentLayoutParams.width = ScreenAdapter.dpToPx(85);
                consParentLayout.setLayoutParams(consParentLayoutParams);
            }
        }
        // The add tile shows an 18dp icon on a gray background. Photo rows clear the background
        // with resource 0, so a recycled row loses it.
        if (position == 0) {
            // 添加照片
            layoutParams.width = ScreenAdapter.dpToPx(18);
            layoutParams.height = ScreenAdapter.dpToPx(18);
            holder.setBackgroundResource(R.id.con_layout, R.drawable.shape_f5f6f7_bg_8);
        } else {
            if (layoutType == 1) {
                layoutParams.width = ScreenAdapter.dpToPx(42);
                layoutParams.height = ScreenAdapter.dpToPx(42);
            } else {
                layoutParams.width = ScreenAdapter.dpToPx(85);
                layoutParams.height = ScreenAdapter.dpToPx(42);
            }
            holder.setBackgroundResource(R.id.con_layout, 0);
        }
        // Applies the width and height changed above to the image view.
        imageView.setLayoutParams(layoutParams);

        if (position == 0){
            //头部添加照片
            imageView.setImageResource(resAvatar);
        }else {
            // A local uri is decoded, scaled to the tile size and rounded by 9dp on the bitmap
            // itself; e.g. layoutType 1 scales to dpToPx(42) by dpToPx(42), while any other value
            // scales to dpToPx(85) by dpToPx(42).
            if (imageBean.uri != null) {
                Bitmap bitmap = BitmapUtils.getBitmapFromUri(getContext(), imageBean.uri);
                if (layoutType == 1) {
                    bitmap = BitmapUtils.scaleBitmap(bitmap, ScreenAdapter.dpToPx(42), ScreenAdapter.dpToPx(42));
                    bitmap = BitmapUtils.roundCorners(bitmap, ScreenAdapter.dpToPx(9));
                    imageView.setImageBitmap(bitmap);
                } else {
                    bitmap = BitmapUtils.scaleBitmap(bitmap, ScreenAdapter.dpToPx(85), ScreenAdapter.dpToPx(42));
                    bitmap = BitmapUtils.roundCorners(bitmap, ScreenAdapter.dpToPx(9));
                    imageView.setImageBitmap(bitmap);
                }
            } else {
                // A remote image is center-cropped by Glide with its fade-in turned off, and is
                // rounded by clipping the view's outline instead of the bitmap.
                Glide.with(getContext())
                        .load(imageBean.imageUrl)
                        .centerCrop()
                        .dontAnimate()
                        .into(imageView);
                // applyRoundCorner does not read its context argument, so null is accepted here.
                UserSelectPhotoAdapter.applyRoundCorner(null, imageView, 9);
            }
        }
        ImageView deleteImage = holder.getView(R.id.iv_delete);
        // The handler captures the position from this bind and removes that index from the list
        // returned by getData.
        deleteImage.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(@NonNull View view) {
                List<ImageBean> imageBeans =  getData();
                // The size check stops remove from running on an empty list. The item is removed
                // and the list refreshed before the listener is told the position.
                if (imageBeans.size() > 0){
                    imageBeans.remove(position);
                    notifyDataSetChanged();
                    if (listener != null){
                        listener.onDelete(position);
                    }
                }
            }
        });

    }

    /**
     * Clips the view to a rounded rectangle of radiusDp dp by setting an outline provider. The
     * outline reads the view's current width and height, so it follows later size changes. The
     * context argument is not used. Below API 21 nothing is done, and any exception is printed
     * rather than thrown.
     */
    public static void applyRoundCorner(Object context, ImageView imageView, final int radiusDp) {
        try {
                // 实现圆角效果 API 21+
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    imageView.setOutlineProvider(new ViewOutlineProvider() {
                        @Override
                        public void getOutline(View view, Outline outline) {
                            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), ScreenAdapter.dpToPx(radiusDp));
                        }
                    });
                    imageView.setClipToOutline(true);
                }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private OnDeleteListener listener;

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.listener = listener;
    }

    public interface OnDeleteListener {
        /**
         * Receives the index the removed item had; by then the list has already been refreshed.
         */
        void onDelete(int position);
    }
}
