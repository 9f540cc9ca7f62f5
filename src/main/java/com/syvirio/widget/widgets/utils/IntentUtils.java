/*
 * Builds intents for a given action limited to this app's package, so they resolve only to this
 * app's components; createIntentWithExtras also attaches a template id as tempId and a widget size
 * as widgetSize.
 */
package com.syvirio.widget.widgets.utils;

import android.content.Intent;

import com.syvirio.widget.common.App;

public class IntentUtils {
    /**
     * 创建Intent
     */
    public static Intent createIntent(String action) {
        Intent intent = new Intent();
        intent.setAction(action);
        intent.setPackage(App.appContext.getPackageName());
        return intent;
    }

    /**
     * 创建带模板id和组件尺寸的Intent
     */
    public static Intent createIntentWithExtras(String action, int key, int value) {
        Intent intent = new Intent();
        intent.setAction(action);
        intent.putExtra("tempId", key);
        intent.putExtra("widgetSize", value);
        intent.setPackage(App.appContext.getPackageName());
        return intent;
    }

}
