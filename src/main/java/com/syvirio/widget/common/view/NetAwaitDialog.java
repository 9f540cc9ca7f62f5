/*
 * Builds a waiting dialog. Builder collects the message and cancel flags. build() then inflates
 * cm_dialog_net_await, fills its tips text view, and applies the flags to a NetAwaitDialog themed
 * with NetAwaitStyle. Both cancel flags default to false, so unless they are set, back and outside
 * touches don't close the dialog and the caller must dismiss it.
 */
package com.syvirio.widget.common.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.syvirio.widget.common.R;

public class NetAwaitDialog extends Dialog {
    public NetAwaitDialog(Context context) {
        super(context);
    }

    public NetAwaitDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context context;
        private String message;
        private boolean cancelable = false;
        private boolean canceledOnTouchOutside = false;
        /**
         * Read only by build(); nothing in this class sets it to false.
         */
        private boolean showMessage = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public NetAwaitDialog build() {
            // 填充布局
            View view = LayoutInflater.from(context).inflate(R.layout.cm_dialog_net_await, null);

            // 创建dialog
            NetAwaitDialog dialog = new NetAwaitDialog(context, R.style.NetAwaitStyle);

            // tv_tips must exist in the inflated layout, or the calls below fail on null.
            TextView messageTv = view.findViewById(R.id.tv_tips);
            if (showMessage) {
                messageTv.setText(message);
            } else {
                messageTv.setVisibility(View.GONE);
            }
            // 设置内容布局
            dialog.setContentView(view);

            // setCanceledOnTouchOutside runs after setCancelable, and passing true to it makes
            // Android's Dialog cancelable as well, even when cancelable was left false.
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return dialog;
        }
    }
}
