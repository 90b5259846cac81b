/*
 * Handles a tap on a tracker notification's know-more action by opening a URL in a viewing
 * activity. It then broadcasts a request to close the system dialogs, which collapses the
 * notification shade.
 */
package com.jalbebex.android.app.ui.norlera.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import app.config.RemoteConfigReader;


import javax.inject.Inject;

import app.support2.AppContextHolder;
import dagger.android.AndroidInjection;

public class KnowMoreReceiver extends BroadcastReceiver {

    @Inject
    public RemoteConfigReader remoteConfig;
    @Override
    public void onReceive(Context context, Intent intent) {
        AndroidInjection.inject(this, context);
        if(intent != null) {
            Bundle bundle = intent.getExtras();
            if(bundle != null) {
                String url = bundle.getString("tracker_know_more_url");
                // The extra only decides whether anything opens. The URL actually opened is read
                // from remote config under the same key.
                if (!TextUtils.isEmpty(url)) {
                    url = remoteConfig.getString("tracker_know_more_url");
                    Intent viewIntent = new Intent(Intent.ACTION_VIEW);
                    // NEW_TASK is required because the activity is started from the application
                    // context rather than from an activity.
                    viewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    viewIntent.setData(Uri.parse(url));
                    AppContextHolder.context.startActivity(viewIntent);
                }
            }
            context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        }
    }
}
