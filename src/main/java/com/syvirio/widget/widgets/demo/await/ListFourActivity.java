/*
 * Screen that btn4 of the list widget opens once onReceive has rebound it; it fills the shared
 * template's tv with its own marker string.
 */
package com.syvirio.widget.widgets.demo.await;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.syvirio.widget.common.base.BaseActivity;
import com.syvirio.widget.widgets.R;

public class ListFourActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_widget_template_layout);
        TextView tv =  findViewById(R.id.tv);
        tv.setText("44444");
    }
}
