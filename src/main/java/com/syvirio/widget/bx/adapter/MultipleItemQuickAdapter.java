/*
 * Renders a list of category sections, each with a bold title, a "more" link and a horizontal list
 * of widgets fed by a HomeWidgetAdapter. Rows of view type 1 and 2 share one header layout and are
 * bound by convertCateItem, while type 0 uses a banner layout. Child adapters are kept in
 * mAdapterCache so rebinding a recycled row reuses the adapter already built for that category.
 * setList empties that cache before handing the new list to the base class, so no adapter built
 * from old data survives a data swap.
 */
package com.syvirio.widget.bx.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvirio.widget.bx.R;
import com.syvirio.widget.bx.bean.MultipleBean;
import com.syvirio.widget.bx.bean.MultipleItemBean;
import com.syvirio.widget.bx.utils.WidgetNavigator;
import com.syvirio.widget.common.base.ScreenAdapter;
import com.syvirio.widget.common.utils.NumberUtils;
import com.syvirio.widget.common.utils.ResourceUtils;
import com.syvirio.widget.common.utils.listener.DebouncedClickListener;
import com.syvirio.widget.common.view.SpacesItemDecoration;
import com.syvirio.widget.widgets.bean.HomeWidgetInfo;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultipleItemQuickAdapter extends BaseMultiItemQuickAdapter<MultipleItemBean, BaseViewHolder> {

    /**
     * Keyed by the category id parsed to an int. A category's child adapter is built once per
     * list set by setList and reused every time its row is rebound.
     */
    private Map<Integer, HomeWidgetAdapter> mAdapterCache;

    private Context mContext;
    private List<HomeWidgetInfo.DataDTO> mData;

    public MultipleItemQuickAdapter(Context context, List<HomeWidgetInfo.DataDTO> data) {
        addItemType(1, R.layout.cat_list_header_layout);
        addItemType(2, R.layout.cat_list_header_layout);
        addItemType(0, R.layout.cat_list_header_banner_layout);
        this.mContext = context;
        mData = data;
        mAdapterCache = new HashMap<>();
    }

    @Override
    public void setList(Collection<? extends MultipleItemBean> list) {
        // Cleared before the base call so the rebinding that follows builds fresh child adapters
        // from the new lists instead of finding ones that hold the old data.
        mAdapterCache.clear();
        super.setList(list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MultipleItemBean item) {
        // Only types 1 and 2 are bound here; any other type, including 0, passes through with no
        // view changes.
        switch (helper.getItemViewType()) {
            case 1:
                convertCateItem(helper, (MultipleBean) item);
                break;
            case 2:
                convertCateItem(helper, (MultipleBean) item);
                break;
        }
    }

    private void convertCateItem(BaseViewHolder helper, MultipleBean item) {
        if (item == null) {
            return;
        }

        helper.setText(R.id.title,
                TextUtils.isEmpty(item.cate_name) ? "" : item.cate_name);
        ((TextView) helper.getView(R.id.title)).getPaint().setFakeBoldText(true);
        TextView tvMore = helper.getView(R.id.empty_title);
        // INVISIBLE rather than GONE keeps the link's space in the header; for example, a category
        // with 4 children hides it and one with 5 or more shows it.
        tvMore.setVisibility(item.getList().size() < 5 ? View.INVISIBLE : View.VISIBLE);
        tvMore.setCompoundDrawablePadding(ScreenAdapter.dpToPx(4.0F));
        Drawable drawable = ResourceUtils.getDrawableWithBounds(
                R.mipmap.ic_in,
                ScreenAdapter.dpToPx(6.0F), ScreenAdapter.dpToPx(10.0F));
        tvMore.setCompoundDrawables(null, null, drawable, null);

        tvMore.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(@NonNull View v) {
                // The section name picks the target: a name containing 热门 opens the hot market,
                // one containing 最新 opens the newest market, and any other name opens the general
                // market for the id parsed from cateid.
                if (item.cate_name != null && item.cate_name.contains("热门")) {
                    WidgetNavigator.openHotMarket(getContext(), true, item.cate_name);
                } else if (item.cate_name != null && item.cate_name.contains("最新")) {
                    WidgetNavigator.openNewestMarket(getContext(), true, item.cate_name);
                } else {
                    WidgetNavigator.openWidgetMarket(getContext(), NumberUtils.parseInt(item.cateid), item.cate_name);
                }

            }
        });
        RecyclerView recyclerView = helper.getView(R.id.new_widget_list);
        if (item.list != null) {
            // Child adapters are cached per category id
            HomeWidgetAdapter adapter = null;
            try {
                // Uses the same parsed id as the put below.
                adapter = mAdapterCache.get(NumberUtils.parseInt(item.cateid));
            } catch (Exception ignore) {
            }
            if (adapter == null) {
                adapter = new HomeWidgetAdapter(getContext(), (ArrayList<HomeWidgetInfo.DataDTO>) item.list);
                adapter.setCategory(NumberUtils.parseInt(item.cateid), item.cate_name);
                mAdapterCache.put(NumberUtils.parseInt(item.cateid), adapter);
            }
            // A recycled RecyclerView keeps its decorations, so adding one only when none exist
            // stops the spacing from stacking up on each rebind.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new SpacesItemDecoration(0, 11, 0, 0, true, 16));
            }
            // Setting the adapter on every bind points a recycled view at whichever category it
            // now shows.
            recyclerView.setAdapter(adapter);
        }

    }
}
