/*
 * Builds the configuration for the mediation ad SDK and initializes that SDK once per process.
 * init calls initAdSdk, which checks the static initialized flag, builds a GMAdConfig through
 * buildAdConfig and passes it to GMMediationAdSdk.initialize. buildAdConfig combines fixed user
 * segment values, the device's Android ID, per-network options and a local JSON config read from
 * assets by readAssetFile.
 */
package com.syvirio.widget.bx.utils;

import android.content.Context;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.GMConfigUserInfoForSegment;
import com.bytedance.msdk.api.v2.GMGdtOption;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMPangleOption;
import com.bytedance.msdk.api.v2.GMPrivacyConfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdConfigHelper {

    /**
     * Process-wide flag that initAdSdk checks and sets; nothing in this class resets it.
     */
    private static boolean initialized = false;

    /**
     * 设置AppConfig来初始化sdk
     */
    public static GMAdConfig buildAdConfig(Context context) {
        // The segment user info is filled with fixed values and two custom key-value pairs, so
        // every device reports the same segment data.
        GMConfigUserInfoForSegment userInfo = new GMConfigUserInfoForSegment();
        userInfo.setUserId("msdk-demo"); //用户id
        userInfo.setGender("male"); //性别
        userInfo.setChannel("msdk-channel"); //渠道
        userInfo.setSubChannel("msdk-sub-channel"); //子渠道
        userInfo.setAge(999); //年龄
        userInfo.setUserValueGroup("msdk-demo-user-value-group"); //用户分组
        Map<String, String> customInfos = new HashMap<>();
        customInfos.put("aaaa", "test111");
        customInfos.put("bbbb", "test222");
        userInfo.setCustomInfos(customInfos);
        // If the asset is missing, readAssetFile returns an empty string and JSONObject throws
        // JSONException. jsonObject then stays null, and null is passed to setCustomLocalConfig.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(readAssetFile("androidlocalconfig.json", context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, Object> localExtra = new HashMap<>();
        localExtra.put("1111", "22222");
        localExtra.put("22222", "33333");
        localExtra.put("44444", "5555");
        // The builder turns on debug mode, turns off the network test mode and uses the Android ID
        // as the publisher device ID. That ID is null if the lookup failed.
        return new GMAdConfig.Builder()
                //广告平台申请的appid
                .setAppId("YOUR_APP_ID")
                //广告平台申请的name
                .setAppName("APP测试媒体")
                //全局debug配置
                .setDebug(true)
                .setPublisherDid(getAndroidId(context))
                .setOpenAdnTest(false)
                .setConfigUserInfoForSegment(userInfo)
                .setPangleOption(new GMPangleOption.Builder() //穿山甲平台配置
                        .setIsPaid(false)
                        .setTitleBarTheme(1)
                        .setAllowShowNotify(true)
                        .setAllowShowPageWhenScreenLock(true)
                        .setDirectDownloadNetworkType(4, 3)
                        .setIsUseTextureView(true)
                        .setNeedClearTaskReset()
                        .setKeywords("")
                        .build())
                .setGdtOption(new GMGdtOption.Builder() //优量汇平台配置
                        .setWxInstalled(false)
                        .setOpensdkVer(null)
                        .setSupportH265(false)
                        .setSupportSplashZoomout(false)
                        .build())
                .setPrivacyConfig(new GMPrivacyConfig() {
                    // The privacy config reports the user as adult and allows phone-state use.
                    @Override
                    public GMAdConstant.ADULT_STATE getAgeGroup() {
                        return GMAdConstant.ADULT_STATE.AGE_ADULT;
                    }

                    @Override
                    public boolean isCanUsePhoneState() {
                        return true;
                    }

                    @Override
                    public String getMacAddress() {
                        return "";
                    }

                })
                .setLocalExtra(localExtra)
                .setCustomLocalConfig(jsonObject)
                .build();
    }

    private static void initAdSdk(@NonNull Context context) {
        // The flag is set only after initialize returns, so an exception thrown there leaves it
        // false and a later init call tries again.
        if (!initialized) {
            GMMediationAdSdk.initialize(context, buildAdConfig(context));
            initialized = true;
        }
    }

    public static String getAndroidId(Context context) {
        String ANDROID_ID = null;
        try {
            // Any exception during the lookup is printed, and null is returned instead.
            ANDROID_ID = Settings.System.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ANDROID_ID;
    }

    /**
     * Lines are appended without their line breaks, so the asset comes back as one joined string.
     * An IOException stops reading and returns what was read so far, or an empty string if the
     * file could not be opened.
     */
    public static String readAssetFile(String assetFileName, Context context) {
        StringBuilder sb = new StringBuilder();
        try {
            InputStream is = context.getAssets().open(assetFileName);
            BufferedReader br = new BufferedReader(new InputStreamReader(is));
            String line = null;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * Public entry point; after the first successful initialization, repeated calls return at once
     * inside initAdSdk.
     */
    public static void init(Context context) {
        initAdSdk(context);
    }
}
