package com.jalbebex.android.app;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import kj.b_2;

import app.floatingwindow.WindowStatusEvent;

import app.livestream.FloatingStreamManager;

/**
 * Process-wide pause reports window status false and stops the floating stream only when it is
 * active. ON_RESUME reports true but does not restart the stream.
 */
public abstract class FlavourApplication extends Application implements LifecycleObserver {

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void onAppPauseBackgrounded() {
        b_2.b().g(new WindowStatusEvent(false));
        FloatingStreamManager floatingStreamManager = FloatingStreamManager.getInstance();
        if(floatingStreamManager.isActive()){
            floatingStreamManager.stop();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void onAppResumeForegrounded() {
        b_2.b().g(new WindowStatusEvent(true));
    }
}
