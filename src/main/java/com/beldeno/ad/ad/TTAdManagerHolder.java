/*
 * Initializes the mediated ad SDK once per process and reports the outcome to one listener. doInit
 * calls TTAdSdk.init with the config from buildConfig, then calls start. start registers a
 * callback that sets adInitState to 1 on success or 2 on failure and notifies the stored listener.
 * getAdInitState stores the listener, replays an outcome that is already known, reports an error
 * at once if init never ran, and schedules a 7-second check that reports an error if success has
 * not arrived. The config reads AdApp, so AdApp must be initialized before doInit runs.
 */
package com.beldeno.ad.ad;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;
import com.beldeno.ad.app.AdApp;
import com.beldeno.ad.utils.LogAd;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TTAdManagerHolder {

    /**
     * Set once TTAdSdk.init has been called and never reset, so the SDK init in doInit runs at
     * most once per process.
     */
    private static boolean sInit;

    public interface AdInitSuccess{
        void success();
        void  error();
    }
     /**
      * Holds a single pending listener, and each getAdInitState call replaces it. It is nulled
      * after an error, so that listener gets no further callbacks; a success does not clear it.
      */
     static AdInitSuccess adSuccess;
    /**
     * 0 means the outcome is not yet known, 1 means start succeeded and 2 means start failed; only
     * start's callback writes it.
     */
    private static int adInitState=0;
    /**
     * Example: init has run and adInitState is 0, so nothing fires now. If start succeeds within
     * 7000 ms, success() comes from start's callback and the timer finds state 1 and does nothing.
     * Otherwise the timer calls error() and nulls the listener, so a later success callback finds
     * no listener.
     */
    public  static void getAdInitState(AdInitSuccess listener){
        adSuccess=listener;
        if(adInitState==1){
            adSuccess.success();
        }else if(adInitState==2){
            adSuccess.error();
            adSuccess =null;
        }
        // new Handler() uses the calling thread's Looper, so this method must be called on a
        // thread that has one. The timer is posted even when the outcome is already known; it
        // stays silent then because the state is 1 or the listener is null.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if(adInitState!=1){
                    if (adSuccess != null) {
                        adSuccess.error();
                        adSuccess =null;
                    }
                }
            }
        }, 7000);
        // Without init, start never registered a callback, so the error is reported now instead of
        // waiting 7 seconds.
        if(!sInit) {
            LogAd.e("没有初始化, 直接回调错误");
            adSuccess.error();
            adSuccess =null;
        }
    }

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context){
        doInit(context);
    }
    /**
     * Only logs; AdApp calls it instead of init when slot NO_AD is "true".
     */
    public static void init_not(){
        LogAd.e("未进行初始化AD");

    }
    /**
     * Keeps start from registering a second callback; the fail callback resets it so a later start
     * call can retry.
     */
    private static boolean sStart;
    private static void doInit(Context context) {
        if (!sInit) {
            // sInit must be true before start is called, because start returns early while it is
            // false.
            TTAdSdk.init(context, buildConfig(context));
            sInit = true;
            start(context);
        }
    }
    public static void start(Context context) {
        if (!sInit) {
            return;
        }
        if (sStart) {
            return;
        }
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                LogAd.i("success: " + TTAdSdk.isInitSuccess());
                adInitState=1;
                if (adSuccess != null) {
                    adSuccess.success();
                }
            }

            @Override
            public void fail(int code, String msg) {
                sStart = false;
                LogAd.i("fail:  code = " + code + " msg = " + msg);
                adInitState=2;
                if (adSuccess != null) {
                    adSuccess.error();
                    adSuccess =null;
                }
            }
        });
        sStart = true;
    }

    /**
     * The app id is the AdApp slot "CSJID", which reads "0" when it was never added; the same id
     * also names the asset read by loadLocalConfig.
     */
    private static TTAdConfig buildConfig(Context context) {
        LogAd.e("TT CSJID=" + AdApp.getInstance().getSlotConfig("CSJID"));
        return new TTAdConfig.Builder()
                .appId(AdApp.getInstance().getSlotConfig("CSJID"))
                .appName(AdApp.getInstance().getAppName())
                .paid(true)
                .debug(false)
                .useMediation(true)
                .supportMultiProcess(true)
                .customController(getTTCustomController())
                .setMediationConfig(new MediationConfig.Builder()
                        .setMediationConfigUserInfoForSegment(getUserInfoForSegment())
                            .setCustomLocalConfig(loadLocalConfig(context))
                        .build())
                .build();
    }
    /**
     * Example: CSJID "123" reads the asset "site_config_123". A missing or unreadable asset makes
     * getJson return "", which JSONObject rejects with JSONException, so null is passed to
     * setCustomLocalConfig.
     */
    private static JSONObject loadLocalConfig(Context context) {
        JSONObject jsonObject=null;
        try {
            jsonObject = new JSONObject(getJson("site_config_"+AdApp.getInstance().getSlotConfig("CSJID"),context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return    jsonObject;
    }

    /**
     * Lines are joined with no separators. On IOException, such as a missing asset, the error is
     * printed and whatever was read so far is returned, possibly "". try-with-resources closes the
     * reader in both cases.
     */
    public static String getJson(String fileName, Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * Every segment value here is fixed except the channel, which comes from AdApp.
     */
    private static MediationConfigUserInfoForSegment getUserInfoForSegment() {
        MediationConfigUserInfoForSegment userInfoForSegment = new MediationConfigUserInfoForSegment();
        userInfoForSegment.setUserId("msdk-demo");
        userInfoForSegment.setGender("male");
        userInfoForSegment.setChannel(AdApp.getInstance().getChannel());
        userInfoForSegment.setSubChannel("msdk-sub-channel");
        userInfoForSegment.setAge(999);
        userInfoForSegment.setUserValueGroup("msdk-demo-user-value-group");

        Map<String, String> customInfos = new HashMap<>();

        customInfos.put("aaaa", "test111");
        customInfos.put("bbbb", "test222");
        userInfoForSegment.setCustomInfos(customInfos);
        return userInfoForSegment;
    }

    /**
     * Overrides that only call super keep the SDK defaults; location, OAID and alist are the only
     * answers that depend on the AdApp channel.
     */
    private static TTCustomController getTTCustomController() {
        return new TTCustomController() {

            @Override
            public boolean isCanUseLocation() {
                String channel= AdApp.getInstance().getChannel();
                LogAd.d("TT channel=" +channel);
                // Location is refused for this one channel value and allowed for every other,
                // including an empty channel.
                if(channel!=null&&channel.equals("oppo")){
                    return false;
                }
                return true;
            }


            @Override
            public boolean isCanUseWifiState() {
                return super.isCanUseWifiState();
            }

            @Override
            public String getMacAddress() {
                return super.getMacAddress();
            }

            @Override
            public boolean isCanUseWriteExternal() {
                return super.isCanUseWriteExternal();
            }

            @Override
            public String getDevOaid() {
                return super.getDevOaid();
            }

            @Override
            public boolean isCanUseAndroidId() {
                return super.isCanUseAndroidId();
            }

            @Override
            public String getAndroidId() {

                return super.getAndroidId();
            }

            @Override
            public MediationPrivacyConfig getMediationPrivacyConfig() {
                return new MediationPrivacyConfig() {
                    @Override
                    public boolean isLimitPersonalAds() {
                        return super.isLimitPersonalAds();
                    }

                    @Override
                    public boolean isProgrammaticRecommend() {
                        return super.isProgrammaticRecommend();
                    }


                    @Override
                    public boolean isCanUseOaid() {
                        String channel= AdApp.getInstance().getChannel();
                        LogAd.d("TT channel2=" +channel);
                        // OAID use is refused for this one channel value and allowed for all
                        // others.
                        if(channel!=null&&channel.equals("honor")){
                            return false;
                        }
                        return true;
                    }
                };
            }

            @Override
            public boolean isCanUsePermissionRecordAudio() {
                return super.isCanUsePermissionRecordAudio();
            }

            @Override
            public boolean alist() {
                String channel= AdApp.getInstance().getChannel();
                LogAd.d("TT channel3=" +channel);
                // Returns false for the six listed channel values and true for any other,
                // including an empty channel.
                if(channel!=null&&(
                        channel.equals("ali")
                        ||channel.equals("oppo")
                        ||channel.equals("vivo")
                        ||channel.equals("huawei")
                        ||channel.equals("honor")
                        ||channel.equals("xiaomi")
                )){
                    return false;
                }
                return true;
            }
        };
    }
}
