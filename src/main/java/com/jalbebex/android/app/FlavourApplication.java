/*
 * Reacts to the app moving between background and foreground. On pause it posts
 * WindowStatusEvent(false) on the default EventBus and dismisses the floating stream if it is
 * shown; on resume it posts WindowStatusEvent(true). Neither callback runs until a subclass adds
 * this object as a lifecycle observer.
 */
package com.jalbebex.android.app;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;


import app.floatingwindow.WindowStatusEvent;

import app.livestream.FloatingStreamManager;
import org.greenrobot.eventbus.EventBus;

public abstract class FlavourApplication extends Application implements LifecycleObserver {

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void onAppPauseBackgrounded() {
        // The event is posted before the stream check, whether or not a stream is shown.
        EventBus.getDefault().post(new WindowStatusEvent(false));
        FloatingStreamManager floatingStreamManager = FloatingStreamManager.getInstance();
        if(floatingStreamManager.isShowing()){
            floatingStreamManager.dismiss();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void onAppResumeForegrounded() {
        EventBus.getDefault().post(new WindowStatusEvent(true));
    }
}
