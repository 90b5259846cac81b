package com.media.ffmpeg;

import javax.inject.Inject;

import app.config.MediaStorage;
import app.config.SubscriptionState;
import app.prefs.UserPreferences;

import com.jalbebex.android.app.activity.FlavourBaseActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * The activity that FFMpegPlaybackActivity_MembersInjector fills: its own injector, plan state,
 * media storage and user preferences, on top of what FlavourBaseActivity holds.
 */
public class FFMpegPlaybackActivity extends FlavourBaseActivity implements HasAndroidInjector {
    @Inject
    public DispatchingAndroidInjector<Object> dispatchingAndroidInjector;
    @Inject
    public SubscriptionState mUserProperty;
    @Inject
    public MediaStorage mFileUtils;
    @Inject
    public UserPreferences userSharedPrefUtil;

    @Override
    public AndroidInjector<Object> androidInjector() {
        return dispatchingAndroidInjector;
    }
}
