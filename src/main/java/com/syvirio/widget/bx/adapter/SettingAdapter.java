/*
 * Lists settings entries bound through data binding and routes a tap by row position, with mMode
 * choosing between two sets of behaviour. In mode 1, rows 0 to 5 each map to a fixed in-app
 * action, such as opening the submission centre, customer service, about and settings screens. In
 * any other mode only rows 0 and 1 react, opening a web view with that entry's imageUrl and
 * content. Each view holder stores its binding as a tag on the row root, so onBindViewHolder can
 * fetch it without knowing the holder type.
 */
package com.syvirio.widget.bx.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.syvirio.widget.bx.R;
import com.syvirio.widget.bx.activity.CommonWebViewActivity;
import com.syvirio.widget.bx.bean.SettingBean;
import com.syvirio.widget.bx.databinding.ItemTextBinding;
import com.syvirio.widget.bx.dialog.BottomAddWidgetDialog;
import com.syvirio.widget.bx.my.AboutActivity;
import com.syvirio.widget.bx.my.CustomServiceActivity;
import com.syvirio.widget.bx.my.SettingActivity;
import com.syvirio.widget.bx.my.SubmissionCenterActivity;
import com.syvirio.widget.bx.utils.WidgetNavigator;
import com.syvirio.widget.common.utils.listener.DebouncedClickListener;
import com.syvirio.widget.common.view.ToastUtils2;
import com.syvirio.widget.widgets.utils.WidgetUtils;

import java.util.List;

public class SettingAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<SettingBean> mItems;
    /**
     * A value of 1 selects the in-app actions in the click handler; any other value selects the
     * web view actions for rows 0 and 1.
     */
    private int mMode;

    public SettingAdapter(int mode, Context context, List<SettingBean> items) {
        super();

        mMode = mode;
        mContext = context;
        mItems = items;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemTextBinding binding = (ItemTextBinding) holder.itemView.getTag(R.id.tag_viewpager_holder_view_binding);
        holder.itemView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(@NonNull View v) {
                // Uses the position passed to this bind, so a row keeps the action of the slot it
                // was bound at; rows past 5 have no action.
                switch (position) {
                    case 0:
                        if (mMode == 1) {
                            BottomAddWidgetDialog dialog = new BottomAddWidgetDialog(mContext);
                            dialog.setOnVideoSelectedListener((type, desc) -> {
                            });
                        } else {
                            CommonWebViewActivity.jumpWebView(mContext, mItems.get(position).imageUrl, mItems.get(position).content);
                        }
                        break;
                    case 1:
                        if(mMode == 1){
                            WidgetNavigator.startActivity(mContext, SubmissionCenterActivity.class);
                        }else{
                            CommonWebViewActivity.jumpWebView(mContext, mItems.get(position).imageUrl, mItems.get(position).content);
                        }
                        break;
                    case 2:
                        if(mMode == 1){
                            WidgetNavigator.startActivity(mContext, CustomServiceActivity.class);
                        }
                        break;
                    case 3:
                        if (mMode == 1) {
                            // A false result from openQqScanPage shows an error toast, and the
                            // cast on that path needs mContext to be an Activity.
                            if (!WidgetUtils.openQqScanPage(mContext,"YOUR_QQ_GROUP_KEY")){
                                ToastUtils2.showImageToast((Activity)mContext, "请检查QQ是否安装！", R.mipmap.ic_error);
                            }
                        }
                        break;
                    case 4:
                        if(mMode == 1){
                            WidgetNavigator.startActivity(mContext, AboutActivity.class);
                        }
                        break;
                    case 5:
                        if(mMode == 1){
                            WidgetNavigator.startActivity(mContext, SettingActivity.class);
                        }
                        break;
                }


            }
        });
        // Setting the bean last lets the layout's bindings read this row's entry.
        binding.setSettingBean(mItems.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemTextBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_text, parent, false);
        return new SettingViewHolder(binding);
    }

    private static class SettingViewHolder extends RecyclerView.ViewHolder {

        private ItemTextBinding binding;

        public SettingViewHolder(ItemTextBinding binding) {
            super(binding.getRoot());
            // The tag is the only way onBindViewHolder reaches the binding, so it is set here,
            // before any bind can happen.
            binding.getRoot().setTag(R.id.tag_viewpager_holder_view_binding, binding);
            this.binding = binding;
        }
    }
}
