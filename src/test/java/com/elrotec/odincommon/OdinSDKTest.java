/*
 * Robolectric tests check that OdinSDK finds the application context, reads the app key and secret
 * from manifest meta-data, and delivers sent intents to local broadcast receivers. The init helper
 * writes meta-data into the shadowed package info before each OdinSDK.init call.
 */
package com.elrotec.odincommon;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.os.*;
import android.support.v4.content.LocalBroadcastManager;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class OdinSDKTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private void init(String key, String secret) {
        Bundle metaData = new Bundle();
        metaData.putString("Odin-AppKey", key);
        if (secret != null) metaData.putString("Odin-AppSecret", secret);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData = metaData;
        OdinSDK.init(app);
    }

    @Test
    public void getContextFindsApplication() {
        assertSame(app, OdinSDK.getContext());
    }

    @Test // the only test that sets the keys
    public void initReadsMetaDataUntilBothKeysAreSet() {
        init("key", null);
        assertNull(OdinSDK.getAPPSECRET());
        // Once both keys are set, the later init with other values must leave them unchanged.
        init("key", "secret");
        init("other", "other");
        assertEquals("key", OdinSDK.getAPPKEY());
        assertEquals("secret", OdinSDK.getAPPSECRET());
    }

    @Test
    public void sendReachesReceiversOfItsAction() {
        List<Intent> received = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter("A"));
        Intent first = new Intent("A"), second = new Intent("A");
        OdinSDK.init(app);
        OdinSDK.send(first);
        OdinSDK.send(new Intent("B"));
        OdinSDK.send(second);
        // Local broadcasts are delivered on the main looper, so it must run before checking what
        // arrived.
        shadowOf(Looper.getMainLooper()).idle();
        // The "B" intent matches no filter, so only the two "A" intents arrive, in send order.
        assertEquals(Arrays.asList(first, second), received);
    }
}
