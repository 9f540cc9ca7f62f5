package com.syvirio.widget.common.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import com.syvirio.widget.TestSupport;
import com.syvirio.widget.bx.base.BaseVm;
import com.syvirio.widget.bx.bean.UserInfo;
import com.syvirio.widget.bx.bean.VersionBean;
import com.syvirio.widget.common.net.server.ApiService;
import com.syvirio.widget.common.utils.SharedPrefs;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** J3 + J9: the version check reaches the server replacement only with the token of the visitor login. */
@RunWith(RobolectricTestRunner.class)
public class ServerCallTest {

    private static String url;

    @BeforeClass
    public static void startServer() {
        url = TestSupport.startServer();
    }

    @Test
    public void versionCheckCarriesTheLoginToken() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseVm vm = new BaseVm();

        // No token stored yet: the server refuses, and fetchVersion posts null.
        MutableLiveData<ResultInfo<VersionBean>> refused = new MutableLiveData<>();
        vm.fetchVersion(activity, refused);
        assertNull(await(refused));

        // Visitor login as MainActivity.loadUserInfo does it, keeping the token in prefs.
        MutableLiveData<UserInfo> user = new MutableLiveData<>();
        RxThreadHelper.getInstance().subscribe(ApiServiceProvider.getInstance().createService(ApiService.class).visitorLogin("1"),
                new RxSubscriber<Result>(activity) {
                    @Override
                    public void onNext(Result result) {
                        super.onNext(result);
                        user.postValue(result.getResult(UserInfo.class));
                    }

                    @Override
                    public void onFailure(String msg, int errorCode) {
                    }
                });
        SharedPrefs.create2().putString("token", await(user).getToken());

        MutableLiveData<ResultInfo<VersionBean>> version = new MutableLiveData<>();
        vm.fetchVersion(activity, version);
        ResultInfo<VersionBean> info = await(version);
        assertNotNull(info);
        assertEquals(200, info.getCode());
        assertEquals("1.1", info.getResult().update_version_config.now_version);
        assertTrue(info.getResult().update_version_config.apk_path.startsWith(url));
    }

    /** The first value posted to data. */
    private static <T> T await(MutableLiveData<T> data) {
        List<T> values = new ArrayList<>();
        data.observeForever(values::add);
        TestSupport.waitFor(() -> !values.isEmpty());
        return values.get(0);
    }
}
