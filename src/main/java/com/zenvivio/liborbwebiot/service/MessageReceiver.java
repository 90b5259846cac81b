/*
 * A broadcast receiver whose only effect is an info log line, tagged MessageReceiver, holding the
 * intent's action; context and extras go unused.
 */
package com.zenvivio.liborbwebiot.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * logs the action of each received broadcast
 */

public class MessageReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        Log.i("MessageReceiver", "onReceive : " + intent.getAction());
    }
}
