/*
 * Bottom sheet that lists one tutorial video per phone brand, plus a generic one, for adding a
 * widget, and reports the one the user taps. The constructor inflates the binding, fills the list
 * and attaches the adapter before it sets the content view, so the RecyclerView already has data
 * when the sheet appears. A tap goes from the adapter's item click listener to selectVideo. That
 * method passes the tapped position and its video address to the registered
 * OnVideoSelectedListener and then closes the sheet.
 */
package com.syvirio.widget.bx.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.syvirio.widget.bx.R;
import com.syvirio.widget.bx.adapter.AddWidgetClassAdapter;
import com.syvirio.widget.bx.base.dialog.BottomDialog;
import com.syvirio.widget.bx.bean.WidgetAddBean;
import com.syvirio.widget.bx.databinding.DialogAddWidgetBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * desc : 添加小组件教程选择弹窗
 */
public class BottomAddWidgetDialog extends BottomDialog {
    private DialogAddWidgetBinding binding;
    /**
     * Prefix that loadWidgets joins with each file name to form an entry's full video address.
     */
    private final String baseUrl = "http://media.example/test/video/course/mp4/";
    /**
     * Entries keep the order they are added in loadWidgets, and the adapter reports positions in
     * that order, so position 0 is the first entry added.
     */
    private List<WidgetAddBean> widgetList = new ArrayList<>();
    private OnVideoSelectedListener listener;

    public interface OnVideoSelectedListener {
        void onVideoSelected(int position, String videoUrl);
    }

    public BottomAddWidgetDialog(@NonNull Context context) {
        super(context);
        binding = DialogAddWidgetBinding.inflate(LayoutInflater.from(context));
        // Runs after inflation because loadWidgets sets the adapter on binding.recyclerView and
        // would fail on a null binding.
        loadWidgets();
        setContentView(binding.getRoot());
    }

    private void loadWidgets() {
        widgetList.add(new WidgetAddBean(R.drawable.widget_huawei, "华为手机添加教程", baseUrl +"video_huawei.mp4"));
        widgetList.add(new WidgetAddBean(R.drawable.widget_honor, "荣耀手机添加教程", baseUrl + "video_honor.mp4"));
        widgetList.add(new WidgetAddBean(R.drawable.widget_oppo, "OPPO手机添加教程", baseUrl + "video_oppo.mp4"));
        widgetList.add(new WidgetAddBean(R.drawable.widget_vivo, "VIVO手机添加教程", baseUrl + "video_vivo.mp4"));
        widgetList.add(new WidgetAddBean(R.drawable.widget_xiaomi, "小米手机添加教程", baseUrl + "video_xiaomi.mp4"));
        // The last entry is the generic tutorial, shown after the five brand-specific ones at
        // position 5.
        widgetList.add(new WidgetAddBean(R.drawable.widget_phone, "通用机型添加教程", baseUrl + "video_phone.mp4"));


        AddWidgetClassAdapter adapter = new AddWidgetClassAdapter(getContext(), widgetList);
        binding.recyclerView.setAdapter(adapter);

        // Adapter positions index straight into widgetList, so the list must not change after the
        // adapter is attached.
        adapter.setOnItemClickListener(position -> selectVideo(position));
    }

    private void selectVideo(int position) {
        // With no listener set, a tap does nothing: nothing is reported and the sheet stays open.
        if (listener != null) {
            listener.onVideoSelected(position,widgetList.get(position).getVideoAddress());
            VideoPlayDialog videoPlayBottomSheetDialog = new VideoPlayDialog(getContext(),widgetList.get(position).getVideoAddress());
            dismiss();
        }
    }

    @Override
    protected View getDialogView() {
        return binding.getRoot();
    }

    public void setOnVideoSelectedListener(OnVideoSelectedListener listener) {
        this.listener = listener;
    }
}
