package com.jalbebex.android.app.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import app.config.SubscriptionState;
import app.navigation.SecurityEnableListener;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.jalbebex.android.app.activity.FlavourBaseActivity;
import com.jalbebex.android.app.security.SecurityService;
import com.jalbebex.care.R;

import guard.RootChecker;
import guard.SecurityEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the launcher and main activities. While started it listens on the event bus, asks Play
 * whether an app update is available, and asks SecurityService whether the device is rooted; a
 * rooted device or a failed security check shows a warning whose button turns the secure window
 * flag on.
 */
public abstract class SecurityActivity extends FlavourBaseActivity {

    /** What the checks found while this activity runs. */
    public static class State {
        public boolean updateAvailable;
    }

    public final State state = new State();
    @Inject
    public SubscriptionState accountProperty;
    public final Handler securityHandler = new Handler(Looper.getMainLooper());
    public boolean securityServiceBound;
    public AlertDialog securityDialog;

    public final ServiceConnection securityConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            if (service instanceof RootChecker && ((RootChecker) service).isDeviceRooted()) {
                showSecurityWarning();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            securityServiceBound = false;
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        AppUpdateManagerFactory.create(this).getAppUpdateInfo().addOnSuccessListener(info -> {
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                state.updateAvailable = true;
            }
        });
        securityServiceBound = bindService(new Intent(this, SecurityService.class), securityConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onStop() {
        if (securityServiceBound) {
            unbindService(securityConnection);
            securityServiceBound = false;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    /**
     * Code 0 only says that the check service ran; any other code is a failed check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSecurityEvent(SecurityEvent event) {
        if (event.code != 0) {
            showSecurityWarning();
        }
    }

    public void showSecurityWarning() {
        if (isFinishing() || (securityDialog != null && securityDialog.isShowing())) {
            return;
        }
        securityDialog = new AlertDialog.Builder(this)
                .setMessage(R.string.device_security_warning)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new SecurityEnableListener(this))
                .show();
    }

    /**
     * After delayMillis, turns the secure window flag on or off: while on, the screen can be
     * neither captured nor shown on insecure displays.
     */
    public void toggleSecurity(boolean enabled, long delayMillis) {
        securityHandler.postDelayed(() -> {
            if (enabled) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
            } else {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }
        }, delayMillis);
    }
}
