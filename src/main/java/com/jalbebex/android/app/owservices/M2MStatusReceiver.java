package com.jalbebex.android.app.owservices;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the P2P status broadcasts (BROADCAST_P2P_STATUS_CHANGE_ACTION) for StrConnectService.
 * Its listener declares no callback, so a broadcast is only taken in.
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
    }
}
