/*
 * Bottom dialog that lists preset choices and reports the tapped one through TypeSelectListener.
 * Type 1 offers four repeat options (weekly, monthly, yearly, no repeat); any other type offers
 * twelve hourly intervals. The constructor stores type before building the list, because
 * loadTypeList branches on it.
 */
package com.syvirio.widget.widgets.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.syvirio.widget.common.utils.listener.DebouncedClickListener;
import com.syvirio.widget.widgets.adapter.TypeAdapter;
import com.syvirio.widget.widgets.bean.TypeBean;
import com.syvirio.widget.widgets.databinding.DialogTypeSelectBinding;
import com.syvirio.widget.widgets.dialog.base.BottomDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：类型弹窗
 */
public class TypeSelectDialog extends BottomDialog {

    private DialogTypeSelectBinding binding;
    private int type;
    private TypeSelectListener listener;

    public TypeSelectDialog(@NonNull Context context, int type) {
        super(context);
        binding = DialogTypeSelectBinding.inflate(LayoutInflater.from(context));
        // Stored before loadTypeList runs, since that method reads this field to choose the
        // entries.
        this.type = type;
        if (type == 1) {
            loadTypeList();
            setContentView(binding.getRoot());
        } else {
            // Non-1 types use a sized content view and can also be closed by tapping outside; type
            // 1 keeps the default.
            setContentViewSize(binding.getRoot(), -1, 350);
            loadTypeList();
            setCanceledOnTouchOutside(true);
        }
    }

    /**
     * Ids run from 1 to n in list order, so position + 1 in the click handler always equals the
     * tapped bean's id.
     */
    private void loadTypeList() {
        List<TypeBean> typeBeanList = new ArrayList<>();
        if (type == 1) {
            typeBeanList.add(new TypeBean(1, "每周"));
            typeBeanList.add(new TypeBean(2, "每月"));
            typeBeanList.add(new TypeBean(3, "每年"));
            typeBeanList.add(new TypeBean(4, "不重复"));
        } else {
            typeBeanList.add(new TypeBean(1, "每隔1小时"));
            typeBeanList.add(new TypeBean(2, "每隔2小时"));
            typeBeanList.add(new TypeBean(3, "每隔3小时"));
            typeBeanList.add(new TypeBean(4, "每隔4小时"));
            typeBeanList.add(new TypeBean(5, "每隔5小时"));
            typeBeanList.add(new TypeBean(6, "每隔6小时"));
            typeBeanList.add(new TypeBean(7, "每隔7小时"));
            typeBeanList.add(new TypeBean(8, "每隔8小时"));
            typeBeanList.add(new TypeBean(9, "每隔9小时"));
            typeBeanList.add(new TypeBean(10, "每隔10小时"));
            typeBeanList.add(new TypeBean(11, "每隔11小时"));
            typeBeanList.add(new TypeBean(12, "每隔12小时"));
        }

        BaseQuickAdapter adapter = new TypeAdapter(typeBeanList);
        binding.rvType.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Without a listener, taps on items do nothing and the dialog stays open.
            if (listener != null) {
                dismiss();
                // The dialog is dismissed before the callback; tapping the third row reports 3
                // with "每年" for type 1, or with "每隔3小时" for other types.
                listener.onTypeSelected(position + 1, typeBeanList.get(position).getContent());
            }
        });
        binding.btnClose.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(@NonNull View view) {
                dismiss();
            }
        });
        // The empty handler makes the panel clickable, so taps on it are consumed there and are
        // not passed to the views behind it.
        binding.layoutPanel.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(@NonNull View view) {

            }
        });
    }

    @Override
    protected View getContentView() {
        return binding.getRoot();
    }

    public interface TypeSelectListener {
        void onTypeSelected(int type, String data);
    }

    public void setTypeSelectListener(TypeSelectListener listener) {
        this.listener = listener;
    }
}
