/*
 * Centered dialog about personal-information protection whose text holds two highlighted links,
 * one opening the user agreement and one the privacy policy in CommonWebViewActivity. The
 * constructor casts the context to Activity, inflates the binding, wires the listeners and then
 * sets the root as content at a fixed width. Its two buttons report a choice code to
 * OnHomeTipSelectListener: contentText sends 1 and actionText sends 2. Each button dismisses the
 * dialog only when a listener is set.
 */
package com.syvirio.widget.bx.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.syvirio.widget.bx.R;
import com.syvirio.widget.bx.activity.CommonWebViewActivity;
import com.syvirio.widget.bx.base.dialog.StandardDialog;
import com.syvirio.widget.bx.databinding.DialogHomeTipBinding;
import com.syvirio.widget.common.utils.ResourceUtils;
import com.syvirio.widget.common.utils.listener.DebouncedClickListener;
import com.syvirio.widget.widgets.utils.WidgetUtils;

/**
 * desc : 首页弹窗
 */
public class HomeTipDialog extends StandardDialog {

    private DialogHomeTipBinding binding;

    private OnHomeTipSelectListener listener;
    private Activity activity;

    public HomeTipDialog(@NonNull Context context, int type) {
        super(context);
        // The context must be an Activity: this cast throws ClassCastException otherwise, and the
        // link highlighter is given this Activity.
        activity = (Activity) context;
        binding = DialogHomeTipBinding.inflate(LayoutInflater.from(context));
        setupListeners();
        setContentViewWidth(binding.getRoot(),270);
    }

    private void setupListeners() {

        // The highlight call and setListener below must go to this same instance, because the link
        // callbacks are registered on it.
        WidgetUtils clickableTextHandler = new WidgetUtils();
        // The two link strings below appear in this text exactly, brackets included.
        String fullText = "时光小组件非常重视用户个人信息保护，在您使用App前，请仔细阅读《用户协议》和《隐私协议》，如同意以上条款内容，请点击同意并继续，以便使用我们的产品。";
        String firstLink = "《用户协议》";
        String secondLink = "《隐私协议》";
        int highlightColor = ResourceUtils.getColor2(R.color.appBlack);
        boolean addMarginBetweenLines = false;

        clickableTextHandler.highlightClickableText(
                (Activity) activity,
                binding.timeText,
                fullText,
                firstLink,
                secondLink,
                highlightColor,
                addMarginBetweenLines
        );


        // 设置点击监听器
        clickableTextHandler.setListener(new WidgetUtils.LinkClickListener() {
            // The first link opens the user agreement page, with its title passed to the web view.
            @Override
            public void onFirstLinkClick() {
                // 处理《用户协议》点击
                CommonWebViewActivity.jumpWebView(getContext(), "https://docs.example/doc/user-agreement", "用户协议");
            }

            @Override
            public void onSecondLinkClick() {
                // 处理《隐私协议》点击
                CommonWebViewActivity.jumpWebView(getContext(), "https://docs.example/doc/privacy-policy", "隐私协议");
            }
        });

        binding.contentText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(@NonNull View v) {
                // When no listener is set, both buttons leave the dialog open and report nothing,
                // so set the listener before showing the dialog.
                if (listener != null) {
                    listener.onSelected(1);
                    dismiss();
                }
            }
        });

        binding.actionText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(@NonNull View v) {
                if (listener != null) {
                    // Code 2 is the second choice; PermissionTipDialog uses the same 1 and 2 codes
                    // for its two buttons.
                    listener.onSelected(2);
                    dismiss();
                }
            }
        });
    }



    public void setListener(OnHomeTipSelectListener listener) {
        this.listener = listener;
    }

    public interface OnHomeTipSelectListener {
        void onSelected(int type);
    }
}
