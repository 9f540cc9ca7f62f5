/*
 * Handles callbacks from the WeChat open SDK. onCreate builds an API object, passes the launching
 * intent to handleIntent with this activity as event handler, then finishes without showing a
 * screen. An intent delivered to a still-running instance goes through onNewIntent and is handled
 * the same way. Responses to a mini-program launch appear as a short toast, and requests are
 * ignored.
 */
package com.syvirio.widget.bx.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same app id App registers with; the callback is handed on, and this screen shows
        // nothing of its own.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the newer intent so that a later getIntent() returns it and not the one that
        // first started the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // The type is read and the result dropped, so an incoming request triggers nothing.
        req.getType();
    }

    @Override
    public void onResp(BaseResp baseresp) {
        if (baseresp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            // The cast is sound because the check above only lets mini-program launch responses
            // through; if extMsg is null, string concatenation puts the word null in the toast.
            WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) baseresp;
            String extraData = launchMiniProResp.extMsg;
            Toast.makeText(this, "baseresp.getType = " + baseresp.getType() + "," + extraData, Toast.LENGTH_SHORT).show();
        }
    }

}
