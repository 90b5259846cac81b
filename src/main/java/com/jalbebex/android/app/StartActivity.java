/*
 * Serves as the entry activity. onCreate prepares the splash screen and hands it to the login view
 * model, then starts the asynchronous security provider install with this activity as listener. It
 * also starts flavour setup, queues the asset copy job until a preference says the copy is done,
 * and parses the IAP offers JSON from remote config into the static UserPreferences.iapOffer.
 * onStart rebuilds the notification channels and registers with EventBus, and onStop unregisters,
 * so the subscription lasts only while the activity is started.
 */
package com.jalbebex.android.app;

import app.prefs.UserPreferences;

import app.prefs.AppPreferences;

import subscription.InAppOffers;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.splashscreen.SplashScreen;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.config.PermissionUtils;
import app.config.RemoteConfigReader;

import com.google.gson.Gson;
import com.jalbebex.android.app.sync.service.BackgroundJobIntentService;
import com.jalbebex.android.app.ui.SecurityActivity;
import com.jalbebex.android.app.ui.account.LoginViewModel;
import com.jalbebex.care.R;

import dagger.android.DispatchingAndroidInjector;


import app.constants.CallbackSwitch;
import app.constants.ErrorText;

import javax.inject.Inject;

import logging.AppLogger;

import com.google.android.gms.security.ProviderInstaller;
import org.greenrobot.eventbus.EventBus;
import dagger.android.HasAndroidInjector;

/**
 * onCreate installs the splash screen, starts the security provider install, queues the asset copy
 * and loads IAP offers. onStart creates the notification channels and calls k on EventBus.
 */
public class StartActivity extends SecurityActivity implements HasAndroidInjector, ProviderInstaller.ProviderInstallListener {
	@Inject
	public DispatchingAndroidInjector<Object> injector;
	/**
	 * Read in onCreate for the firebase_perf_status flag passed to initializeFlavour.
	 */
	@Inject
	public RemoteConfigReader settings;
	@Inject
	public UserPreferences offerStore;
	/**
	 * Supplies the copy_assest_files flag that decides whether the asset copy job is queued.
	 */
	@Inject
	public AppPreferences preferenceHelper;
	public static final int DEFAULT_STATE = 0;

	@Override
	public dagger.android.AndroidInjector<Object> androidInjector() {
		return injector;
	}

	@Override
	public void onProviderInstalled() {
	}

	/** A failed install is only logged, as in the Application; the start goes on. */
	@Override
	public void onProviderInstallFailed(int errorCode, Intent recoveryIntent) {
		AppLogger.logger.e("security provider install failed: " + errorCode);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * super runs first. If the navigation graph in R.id.container is then at splashFragment, the
	 * activity finishes rather than staying on the splash destination.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		NavController navController = Navigation.findNavController(this, R.id.container);
		if (navController.getCurrentDestination()
				.getId() == R
				.id.splashFragment) {
			finish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// On API 26 only, the whole view tree is excluded from autofill.
		if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
			getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
		}
		SplashScreen splashScreen = null;
		// The splash API is used only from API 31; below that, splashScreen stays null. The splash
		// stays up while CallbackSwitch.KEEP_ON_SCREEN's condition holds.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			splashScreen = SplashScreen.installSplashScreen(this);
			splashScreen.setKeepOnScreenCondition(CallbackSwitch.KEEP_ON_SCREEN);
		}
		setContentView(R.layout.activity_start);
		// Install the security provider in the background. Throws unless on the main thread; this
		// activity is both context and install callback.
		ProviderInstaller.installIfNeededAsync(this, this);
		// The view model comes from the inherited viewModelFactory and is scoped to this activity.
		// On API 31 and up it keeps a reference to the splash screen.
		LoginViewModel authenticateViewModel = new ViewModelProvider(this,
				viewModelFactory)
				.get(LoginViewModel.class);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			if (splashScreen != null) {
				authenticateViewModel.splashScreen = splashScreen;
			}
		}
		// Flavour setup receives the remote firebase_perf_status flag and false.
		initializeFlavour(settings.getBoolean("firebase_perf_status"),
						  false);
		// While copy_assest_files reads false, every onCreate enqueues another CopyAsset job;
		// nothing in this class sets the flag.
		boolean isCopied = preferenceHelper.sharedPreferences.getBoolean("copy_assest_files", false);
		if (!isCopied) {
			String[] permissionsNeeded = PermissionUtils.requiredPermissions;
			Intent mIntent = new Intent(this, BackgroundJobIntentService.class);
			mIntent.setAction("com.BackgrounJobIntentService.CopyAsset");
			BackgroundJobIntentService.enqueue(this,
											   mIntent);
		}

		/*
		Fetch and Store the IAP offer details on boot
		 */
		try {
			// Reads the offers JSON through the inherited mHubbleRemoteConfigUtil. Any exception,
			// malformed JSON included, is logged at info level and leaves UserPreferences.iapOffer
			// unchanged.
			String str = mHubbleRemoteConfigUtil.getString("iap_offer_remote_config");
			Gson gson = new Gson();
			InAppOffers offers = gson.fromJson(str,
									  InAppOffers.class);
			AppLogger.logger.i("offer = " + offers);
			UserPreferences.iapOffer = offers;
		} catch (Exception e) {
			AppLogger.logger.i(ErrorText.formatError("exception while fetching IAP offers from remote config",
					e));
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Channels need API 26 and up. They are rebuilt on every start, but creating a channel
			// or group whose ID already exists does not add a second one.
			NotificationManager notificationManager = getSystemService(NotificationManager.class);
			// general notification channel
			CharSequence general_notification_channel_name = getString(R.string.general_notification_channel);
			String general_notification_channel_id = "general_hubble_id";
			NotificationChannel general_notification_channel = new NotificationChannel(
					general_notification_channel_id,
					general_notification_channel_name,
					NotificationManager.IMPORTANCE_DEFAULT);
			general_notification_channel.enableLights(true);
			general_notification_channel.setLightColor(ContextCompat.getColor(this,
					R.color.colorPrimary));
			// A null manager only skips registration; the channel objects are still built.
			if (notificationManager != null) {
				notificationManager.createNotificationChannel(general_notification_channel);
				String hubble_group_id = "hubble_group_id";
				notificationManager.createNotificationChannelGroup(new NotificationChannelGroup(
						hubble_group_id,
						"Hubble"));
			}

			// baby tracker notification channel
			CharSequence baby_motion_notification_channel_name = getString(R.string.baby_notification_channel_name);
			String baby_tracker_hubble_id = "baby_tracker_hubble_id";
			NotificationChannel baby_motion_notification_channel = new NotificationChannel(
					baby_tracker_hubble_id,
					baby_motion_notification_channel_name,
					NotificationManager.IMPORTANCE_DEFAULT);
			baby_motion_notification_channel.enableLights(true);
			baby_motion_notification_channel.setLightColor(ContextCompat.getColor(this,
					R.color.colorPrimary));
			if (notificationManager != null) {
				notificationManager.createNotificationChannel(baby_motion_notification_channel);
				// The baby tracker group uses its ID as its display name.
				notificationManager.createNotificationChannelGroup(new NotificationChannelGroup(
						baby_tracker_hubble_id,
						baby_tracker_hubble_id));
			}

			// device notification channel
			CharSequence device_notification_channel_name = getString(R.string.device_notification_channel);
			String device_notification_channel_id = "device_hubble_id";
			NotificationChannel device_notification_channel = new NotificationChannel(
					device_notification_channel_id,
					device_notification_channel_name,
					NotificationManager.IMPORTANCE_DEFAULT);
			device_notification_channel.enableLights(true);
			device_notification_channel.setLightColor(ContextCompat.getColor(this,
					R.color.colorPrimary));
			if (notificationManager != null) {
				notificationManager.createNotificationChannel(device_notification_channel);
				// Uses the same group ID and name as the general group above, so this call does
				// not add another group.
				String hubble_group_id = "hubble_group_id";
				notificationManager.createNotificationChannelGroup(new NotificationChannelGroup(
						hubble_group_id,
						"Hubble"));
			}

		}

		// Paired with onStop, so events arrive only between start and stop. The check avoids
		// EventBus's error on a double register.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}
}
