/*
 * Checks that a P2P status broadcast sent through the application context comes back out as a
 * local broadcast. That local broadcast must carry the same session id, type and error code, now
 * under the keys the screens read. The service is created first, the test registers its own local
 * receiver, the status is sent, and the main looper is drained so every delivery has run before
 * the assertions.
 */
package com.jalbebex.android.app.owservices;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The streaming service hands each P2P status change of a camera session on to the screens that show it. */
@RunWith(RobolectricTestRunner.class)
public class StrConnectServiceTest {

    @Test
    public void p2pStatusReachesTheScreens() {
        Application app = RuntimeEnvironment.getApplication();
        // The service is created before anything is sent, because the application-wide status
        // action is only heard once the service is up.
        Robolectric.buildService(StrConnectService.class).create();
        // Collects the bundle from each local broadcast, so the size check below also proves that
        // exactly one status was forwarded.
        List<Bundle> received = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent.getBundleExtra("neo_connection_bundle_key"));
            }
        }, new IntentFilter("neo_status_change_action"));

        // The broadcast as the P2P device manager sends it when a session's connection changes.
        Bundle status = new Bundle();
        status.putString("KEY_SID", "camera-1");
        status.putInt("KEY_TYPE", -1);
        status.putInt("KEY_ERROR_CODE", -3);
        app.sendBroadcast(new Intent("BROADCAST_P2P_STATUS_CHANGE_ACTION").putExtra("P2P_STATUS_CHANGE", status));
        // The application broadcast, and the local broadcast it leads to, both run on the main
        // looper; idling it fills received before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, received.size());
        assertEquals("camera-1", received.get(0).getString("neo_connection_sid_key"));
        // Type and error code get distinct values, so a key swapped between them would fail one of
        // these two checks.
        assertEquals(-1, received.get(0).getInt("neo_p2p_type_key"));
        assertEquals(-3, received.get(0).getInt("neo_connection_err_code_key"));
    }
}
