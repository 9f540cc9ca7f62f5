/*
 * Checks that WXEntryActivity handles a mini-program launch response from the WeChat SDK and then
 * closes. The test packs a WXLaunchMiniProgram.Resp into a Bundle and sends it through the SDK's
 * own MMessageActV2 channel to this app's package. It then builds the activity from the intent
 * that send started and checks the toast and the finishing state.
 */
package com.syvirio.widget.bx.wxapi;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Test
    public void miniProgramResponseIsHandledAndTheScreenCloses() {
        // The response as WeChat sends it back, through the SDK's own channel.
        Application app = RuntimeEnvironment.getApplication();
        WXLaunchMiniProgram.Resp resp = new WXLaunchMiniProgram.Resp();
        // The extMsg text comes back in the toast checked below, so the two strings must change
        // together.
        resp.extMsg = "from the mini program";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The SDK channel expects this key and value in the bundle alongside the serialized
        // response; the test sets them just as the SDK's sender would.
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.bundle = bundle;
        MMessageActV2.send(app, args);

        // MMessageActV2.send only records a started activity in Robolectric, so that intent is
        // taken from the application shadow and used to build WXEntryActivity.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // The toast text joins the response type and extMsg. A change to either the format or the
        // response class breaks this match.
        assertTrue(ShadowToast.showedToast("baseresp.getType = 19,from the mini program"));
        assertTrue(entry.isFinishing());
    }
}
