package com.jalbebex.android.app.owservices;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Receives the P2P status broadcasts (BROADCAST_P2P_STATUS_CHANGE_ACTION) for StrConnectService and
 * hands each on to the app's screens as a local neo_status_change_action: the session id, the P2P
 * type and the error code, under the keys their receivers read.
 */
public class M2MStatusReceiver extends BroadcastReceiver {

    public interface M2MStatusListener {
    }

    public final M2MStatusListener listener;

    public M2MStatusReceiver(M2MStatusListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle status = intent.getBundleExtra("P2P_STATUS_CHANGE");
        if (status == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("neo_connection_sid_key", status.getString("KEY_SID"));
        bundle.putInt("neo_p2p_type_key", status.getInt("KEY_TYPE"));
        bundle.putInt("neo_connection_err_code_key", status.getInt("KEY_ERROR_CODE"));
        LocalBroadcastManager.getInstance(context).sendBroadcast(
                new Intent("neo_status_change_action").putExtra("neo_connection_bundle_key", bundle));
    }
}
