/*
 * Holds the SDK's app key and secret, read from the application manifest's meta-data, and a static
 * context used to send local broadcasts. init must run before send, because send builds its
 * LocalBroadcastManager from the context that init stores.
 */
package com.elrotec.odincommon;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.elrotec.odintools.OdinLog;
import com.elrotec.odintools.proguard.PublicMemberKeeper;
import com.elrotec.odintools.utils.DeviceHelper;
import com.elrotec.odintools.utils.ReflectHelper;

public class OdinSDK implements PublicMemberKeeper {

    private static Context mContext;
    public static int SDK_VERSION_CODE_INT = 1;
    /**
     * AppKey
     */
    private static String APPKEY;

    private static String APPSECRET;

    public static void init(Context context) {
        mContext = context;
        // The manifest is read only while either value is empty, so later init calls keep a pair
        // that is already loaded.
        if (TextUtils.isEmpty(APPSECRET) || TextUtils.isEmpty(APPKEY)) {
            getAppSDKInfoByXMLField();
        }
    }

    public static String getAPPKEY() {
        return APPKEY;
    }

    public static String getAPPSECRET() {
        return APPSECRET;
    }

    /**
     * Gets the Application by reflection on the current activity thread, not from the context
     * given to init. Returns null when that thread is unavailable or the call throws.
     */
    public static Context getContext() {
        try {
            Object currentActivityThread = DeviceHelper.currentActivityThread();
            if (currentActivityThread == null)
                return null;
            return (Context) ReflectHelper.invokeInstanceMethod(currentActivityThread,
                    "getApplication", new Object[0]);
        } catch (Throwable e) {
            OdinLog.getInstance().w(e);
        }
        return null;
    }

    private static void getAppSDKInfoByXMLField() {
        Bundle applicationInfoMetaData = null;
        try {
            // Any failure here, including a null context, is swallowed and leaves the bundle null,
            // so neither field is assigned.
            ApplicationInfo applicationInfo = getContext().getPackageManager().getPackageInfo(
                    getContext().getPackageName(), PackageManager.GET_META_DATA).applicationInfo;
            applicationInfoMetaData = applicationInfo.metaData;
        } catch (Throwable throwable) {

        }
        if (applicationInfoMetaData != null) {
            String appKey = applicationInfoMetaData.getString("Odin-AppKey");
            String appSecret = applicationInfoMetaData.getString("Odin-AppSecret");

            // Both fields are overwritten together; an entry missing from the manifest makes
            // getString return null for it.
            APPKEY = appKey;
            APPSECRET = appSecret;


        }
    }

    public static void send(Intent intent) {
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }
}
