/*
 * Base for dashboard fragments: holds injected user preferences and remote config, and sets up the
 * shared Cast context when the fragment is created.
 */
package app.ui.listeners;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.config.RemoteConfigReader;
import app.di.SyncMarker;
import app.navigation.BaseFragment;
import app.prefs.UserPreferences;

import com.google.android.gms.cast.framework.CastContext;

import logging.AppLogger;

import javax.inject.Inject;

/**
 * Base class for dashboard fragments with injected preferences and remote configuration.
 */
public abstract class BaseDashboardFragment extends BaseFragment implements SyncMarker {

    /**
     * Filled by the injector; null until injection has run.
     */
    @Inject public UserPreferences appPrefs;
    @Inject public RemoteConfigReader remoteConfig;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getSharedInstance can throw when the Cast framework is unavailable; the error is logged
        // so fragment creation still completes.
        try {
            CastContext.getSharedInstance(requireActivity());
        } catch (RuntimeException e) {
            AppLogger.tree.e(e.getMessage(), new Object[0]);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
