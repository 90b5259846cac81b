package app.floatingwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import app.accounts.DeviceManagementViewModel;
import app.config.SubscriptionState;
import app.prefs.AppPreferences;
import app.securestore.SecureSharedPreferences;
import app.sleep2.SleepDeviceViewModel;

import com.jalbebex.android.app.activity.FlavourBaseActivity;
import com.jalbebex.care.R;
import com.jalbebex.sdk.mqtt.MqttViewModel;
import com.pelrerex.sdk.binatone.domain.RealTimeData;

/**
 * The sleep sensor's vitals window: a small overlay, drawn above other apps, that shows the last
 * heart and breath rates the sleep view model received, refreshed every few seconds while it is
 * attached. One instance is shared by all activities.
 */
public class FloatingWindow {
    public static FloatingWindow instance;

    public final Context context;
    public final AppPreferences appPreferences;
    public final SecureSharedPreferences securePreferences;
    public final SubscriptionState userProperty;
    public WindowManager windowManager;
    public TextView floatingView;
    /** The remove target shown while the window is dragged towards it. */
    public View removeView;
    /** Whether the window is in the window manager now. */
    public boolean isAttached;
    /** Whether the user closed the window; it is not shown again until asked to. */
    public boolean isHidden;
    public boolean isInRemoveZone;
    /** true while the window is visible. */
    public final MutableLiveData<Boolean> visibilityState = new MutableLiveData<>(false);
    public DeviceManagementViewModel deviceViewModel;
    public MqttViewModel mqttViewModel;
    public SleepDeviceViewModel sleepViewModel;
    public FlavourBaseActivity activity;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            refreshVitals();
            if (isAttached) {
                handler.postDelayed(this, 5000L);
            }
        }
    };

    public FloatingWindow(FlavourBaseActivity activity, AppPreferences appPreferences,
                          SecureSharedPreferences securePreferences, SubscriptionState userProperty) {
        this.context = activity.getApplicationContext();
        this.activity = activity;
        this.appPreferences = appPreferences;
        this.securePreferences = securePreferences;
        this.userProperty = userProperty;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    public void bindViewModels(DeviceManagementViewModel deviceViewModel, MqttViewModel mqttViewModel,
                               SleepDeviceViewModel sleepViewModel, FlavourBaseActivity activity) {
        this.deviceViewModel = deviceViewModel;
        this.mqttViewModel = mqttViewModel;
        this.sleepViewModel = sleepViewModel;
        this.activity = activity;
    }

    /** Adds the window (and its remove target) once, and remembers that it is wanted. */
    public void showFloatingWindow() {
        isHidden = false;
        appPreferences.editor.putBoolean("cc_floating_window", true);
        appPreferences.editor.commit();
        if (!isAttached) {
            int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    : WindowManager.LayoutParams.TYPE_PHONE;
            floatingView = new TextView(context);
            floatingView.setBackgroundColor(Color.DKGRAY);
            floatingView.setTextColor(Color.WHITE);
            int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
            floatingView.setPadding(padding, padding, padding, padding);
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                    type, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.BOTTOM | Gravity.END;
            windowManager.addView(floatingView, params);

            removeView = LayoutInflater.from(context).inflate(R.layout.remove_floating_widget_layout, null);
            WindowManager.LayoutParams removeParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                    type, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            removeParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            removeView.setVisibility(View.GONE);
            windowManager.addView(removeView, removeParams);
            isAttached = true;
            handler.post(refreshTask);
        }
        visibilityState.setValue(true);
    }

    /**
     * Takes the window off the screen. close true also forgets that it was wanted, so it stays
     * off until shown again; false only removes it for now (the app went to the background).
     */
    public void dismissFloatingWindow(boolean close) {
        if (isAttached) {
            handler.removeCallbacks(refreshTask);
            windowManager.removeView(floatingView);
            if (removeView != null) {
                windowManager.removeView(removeView);
            }
            floatingView = null;
            removeView = null;
            isAttached = false;
        }
        if (close) {
            appPreferences.editor.putBoolean("cc_floating_window", false);
            appPreferences.editor.commit();
        }
        visibilityState.setValue(false);
    }

    /** hidden true closes the window at the user's wish; false lets it be shown again. */
    public void updateVisibility(boolean hidden) {
        isHidden = hidden;
        if (hidden && isAttached) {
            dismissFloatingWindow(false);
        }
        visibilityState.setValue(!hidden && isAttached);
    }

    public void refreshVitals() {
        if (floatingView == null) {
            return;
        }
        RealTimeData data = sleepViewModel != null ? sleepViewModel.realTimeData : null;
        String heart = data != null ? String.valueOf(data.getHeartRate()) : "--";
        String breath = data != null ? String.valueOf(data.getBreathRate()) : "--";
        floatingView.setText(context.getString(R.string.heart_rate) + " " + heart + " "
                + context.getString(R.string.bpm) + "\n" + breath + " "
                + context.getString(R.string.breath_rate_units));
    }
}
