/*
 * Binds a list of TypeBean items to item_type rows, writing each item's content into tv_title;
 * null or empty content shows as blank text, and nothing else in the row is set.
 */
package com.syvirio.widget.widgets.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.syvirio.widget.widgets.R;
import com.syvirio.widget.widgets.bean.TypeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class TypeAdapter extends BaseQuickAdapter<TypeBean, BaseViewHolder> {


    public TypeAdapter(List<TypeBean> list) {
        super(R.layout.item_type, list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TypeBean typeBean) {
        holder.setText(R.id.tv_title, TextUtils.isEmpty(typeBean.getContent()) ? "" : typeBean.getContent());

    }
}
