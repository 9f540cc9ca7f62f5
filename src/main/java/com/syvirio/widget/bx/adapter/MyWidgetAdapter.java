/*
 * Shows saved widgets, each with a preview, a name, an action button and a delete button, and
 * forwards taps to a WidgetActionListener with the widget id and row position. mWidgetType is
 * fixed at construction and picks the action button's text and icon. mSelectMode is toggled by
 * setSelectMode and decides whether the delete buttons show. Taps on the name or the preview both
 * report update, the action button reports onClick and the delete button reports delete; with no
 * listener set, taps do nothing.
 */
package com.syvirio.widget.bx.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvirio.widget.bx.R;
import com.syvirio.widget.bx.utils.ImageOptions;
import com.syvirio.widget.common.base.ScreenAdapter;
import com.syvirio.widget.common.utils.ResourceUtils;
import com.syvirio.widget.common.utils.listener.DebouncedClickListener;
import com.syvirio.widget.widgets.room.bean.WidgetBean;
import com.syvirio.widget.widgets.utils.WidgetUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.File;
import java.util.List;

public class MyWidgetAdapter extends BaseQuickAdapter<WidgetBean, BaseViewHolder> {
    private WidgetActionListener mListener;

    /**
     * When true, each row shows its delete button.
     */
    private boolean mSelectMode;
    /**
     * A value of 1 gives an install-style button; any other value gives a select button.
     */
    private int mWidgetType;

    public MyWidgetAdapter(List<WidgetBean> data,int widType) {
        super(R.layout.item_widget_layout, data);
        mWidgetType = widType;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final WidgetBean item) {
        // Captured once per bind, so the listeners below report the position the row had when it
        // was last bound.
        final int position = helper.getLayoutPosition();
        // With type 1 the button reads 安装 when the install status is 1 and 已安装 for any other
        // status; other adapter types always read 选择.
        helper.setText(R.id.widget_name,
                TextUtils.isEmpty(item.getWidgetName()) ? "" : item.getWidgetName()).
                setText(R.id.install_btn, mWidgetType ==1 ? (item.getInstallStatus() == 1 ?"安装":"已安装"):"选择");

        TextView mActionView = helper.getView(R.id.install_btn);

        helper.setGone(R.id.del_btn, !mSelectMode);

        Drawable drawable = ResourceUtils.getDrawableWithBounds(
                mWidgetType == 1 ?R.mipmap.ic_install:R.mipmap.ic_selectwgt,
                ScreenAdapter.dpToPx(12.0F), ScreenAdapter.dpToPx(12.0F));
        mActionView.setCompoundDrawables(drawable, null, null, null);

        ImageView previewView = helper.getView(R.id.img);
        // Only type 2 items get the 139×65 dp preview size; other types keep whatever layout
        // params are already on the view.
        if (item.getType() == 2) {
            ViewGroup.MarginLayoutParams lp = (ConstraintLayout.LayoutParams) previewView.getLayoutParams();
            lp.width = ScreenAdapter.dpToPx(139.0F);
            lp.height = ScreenAdapter.dpToPx(65.0F);
            previewView.setLayoutParams(lp);
        }

        // The preview comes from a local file resolved from the stored bitmap path and is loaded
        // through Glide with the shared image options.
        File file = WidgetUtils.getPhotoFile(item.getBitmapPath());
        Glide.with(getContext()).load(file)
                .apply(ImageOptions.createGlideOptions("", 9))
                .into(previewView);


        mActionView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(@NonNull View v) {
                if (mListener != null) {
                    mListener.onClick(item.getId(), position);
                }
            }
        });

        helper.getView(R.id.del_btn).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(@NonNull View v) {
                if (mListener != null) {
                    mListener.delete(item.getId(), position);
                }
            }
        });

        helper.getView(R.id.widget_name).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(@NonNull View v) {
                if (mListener != null) {
                    mListener.update(item.getId(), position);
                }
            }
        });

        helper.getView(R.id.img).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(@NonNull View v) {
                if (mListener != null) {
                    mListener.update(item.getId(), position);
                }
            }
        });
    }

    public void setWidgetActionListener(WidgetActionListener listener) {
        mListener = listener;
    }

    public void setSelectMode(boolean enable) {
        this.mSelectMode = enable;
        // Rebinds every row so each delete button picks up the new visibility.
        notifyDataSetChanged();
    }

    /**
     * Each callback receives the widget's id and the row position captured at bind time.
     */
    public interface WidgetActionListener {
        void onClick(long widID, int pos);

        void delete(long widID, int pos);

        void update(long widID, int pos);
    }
}
