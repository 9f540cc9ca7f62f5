/*
 * Shows the images picked for feedback in a list whose first position is an add tile. Every later
 * position shows its Uri as a rounded 70-unit thumbnail with a delete icon. Tapping delete removes
 * that Uri from the adapter's list, refreshes the whole adapter, then reports the removed position
 * to an optional listener.
 */
package com.syvirio.widget.bx.adapter;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.syvirio.widget.bx.R;
import com.syvirio.widget.common.base.ScreenAdapter;
import com.syvirio.widget.common.utils.BitmapUtils;
import com.syvirio.widget.common.utils.listener.DebouncedClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class FeedBackImageAdapter extends BaseQuickAdapter<Uri, BaseViewHolder> {
    // Interface for delete callback
    public interface OnDeleteListener {
        void onDelete(int position);
    }

    /**
     * Optional; while null, deletion still happens but no callback is made.
     */
    private OnDeleteListener deleteListener;

    public FeedBackImageAdapter(List<Uri> list) {
        super(R.layout.item_feedback_img, list);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, Uri item) {
        // The layout position picks the tile: 0 shows the add icon and the add_img background and
        // hides the thumbnail and delete icon; any other position does the reverse.
        int position = baseViewHolder.getLayoutPosition();

        baseViewHolder.setGone(R.id.ic, position == 0 ? false : true)
                .setGone(R.id.ic_delete, position == 0 ? true : false)
                .setGone(R.id.item_iv, position == 0 ? true : false)
                .setBackgroundResource(R.id.mask_view,  position == 0 ? R.drawable.add_img: 0);

        if (position > 0) {
            // The bitmap is decoded from the Uri, scaled to ScreenAdapter.dpToPx(70) in both
            // dimensions, then given corners of dpToPx(7).
            baseViewHolder.setImageBitmap(R.id.item_iv
                    , BitmapUtils.toRoundCorner(BitmapUtils.scaleBitmap(BitmapUtils.getBitmapFromUri(getContext(), item)
                                    , ScreenAdapter.dpToPx(70.0F), ScreenAdapter.dpToPx(70.0F))
                            , ScreenAdapter.dpToPx(7.0F)));

        }

        ImageView delete = baseViewHolder.getView(R.id.ic_delete);
        delete.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(@NonNull View v) {
                List<Uri> list = getData();
                // Removes the position captured at bind time, so the list must still match the
                // displayed order; notifyDataSetChanged then rebinds every row with fresh
                // positions.
                if (list.size() > 0) {
                    list.remove(position);
                    FeedBackImageAdapter.this.notifyDataSetChanged();
                    if (deleteListener != null) {
                        // Called after the removal, so the listener sees a list that no longer
                        // holds that item.
                        deleteListener.onDelete(position);
                    }
                }
            }
        });
    }

    // Set delete listener
    public void setOnDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

}
