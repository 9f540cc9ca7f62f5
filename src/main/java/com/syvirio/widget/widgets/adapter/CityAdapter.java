/*
 * Binds a list of strings to rows inflated from the layout given to the constructor, writing each
 * string into tv_title; a null or empty entry is shown as blank text rather than failing.
 */
package com.syvirio.widget.widgets.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.syvirio.widget.widgets.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class CityAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public CityAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String string) {
        holder.setText(R.id.tv_title, TextUtils.isEmpty(string) ? "" : string);
    }
}
