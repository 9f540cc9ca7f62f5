/*
 * Shows the shared list template with its tv text set to a fixed marker string, so this screen can
 * be told apart from the other three list screens.
 */
package com.syvirio.widget.widgets.demo.await;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.syvirio.widget.common.base.BaseActivity;
import com.syvirio.widget.widgets.R;

public class ListFirstActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_widget_template_layout);
        TextView tv =  findViewById(R.id.tv);
        tv.setText("11111");
    }
}
