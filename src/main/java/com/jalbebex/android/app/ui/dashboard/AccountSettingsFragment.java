/*
 * Runs the account settings screen: it binds the shared account view models, the stored email and
 * name, the plan text, a version string and the device list into a data-bound layout, and answers
 * the switch, menu and navigation callbacks that the layout and dialogs invoke. Switch callbacks
 * only mark the view model as processing; onStop then sends the affected profile settings and any
 * new profile picture to BackgroundJobIntentService, so a batch of changes leaves the screen on
 * one stop. The emergency contact and the profile picture each run a chain of permission request,
 * picker or camera activity, and result handler, linked by the request codes that
 * onRequestPermissionsResult and onActivityResult match. logout tears down local data, alarms,
 * notifications, stored tokens and services, queues the server logout and restarts at
 * StartActivity. EventBus messages arrive only between onStart and onStop, which register and
 * unregister the fragment.
 */
package com.jalbebex.android.app.ui.dashboard;

import app.accounts.AccountSettingsClickListener;
import app.accounts.AccountSettingsFragmentArgs;
import app.accounts.ProfileSettingsViewModel;
import app.accounts.BaseDeviceListFragment;
import app.accounts.ManageDevicesAction;
import app.accounts.ProfileSettingsObserver;
import app.accounts.SettingsToggleListener;
import prenatal.tracker.ShowWebPageAction;
import app.ui.adapter.DeviceDisplayAdapter;
import app.auth.CognitoAuthManager;
import app.config.DeepLinks;
import app.config.ImageFiles;
import app.config.PermissionUtils;
import app.config.ClearCacheTask;
import app.config.SubscriptionState;
import app.constants.DismissClickListener;
import app.constants.EventSender;
import app.databinding.FragmentAccountSettingsBinding;
import app.di.SyncMarker;
import org.greenrobot.eventbus.EventBus;
import app.floatingwindow.FloatingWindow;
import app.livestream.FloatingStreamManager;
import logging.AppLogger;
import app.prefs.AppPreferences;
import app.prefs.UserPreferences;
import app.prenatal.MotherProfile;
import app.reminder.ReminderAlarm;
import app.reminder.ReminderAlarmFactory;
import app.util.LocaleUtils;
import subscription.BillingManager;
import app.support2.AnalyticsEvent;
import app.support2.AppContextHolder;
import app.support2.ErrorCodeMapper;
import analytics.EventTracker;
import app.norlera.widget.WidgetHelper;
import app.notifications.NotificationScheduler;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import com.facebook.login.LoginManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.jalbebex.android.app.StartActivity;
import com.jalbebex.android.app.activity.FlavourBaseActivity;
import com.jalbebex.android.app.sync.service.BackgroundJobIntentService;
import com.jalbebex.android.app.ui.account.LoginViewModel;
import com.jalbebex.android.app.ui.norlera.notification.FeedingReceiver;
import com.jalbebex.android.app.ui.norlera.notification.GrowthReceiver;
import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.wellness.thermometer.service.Actions;
import com.jalbebex.android.app.ui.wellness.thermometer.service.ServiceTrackerKt;
import com.jalbebex.care.R;
import com.jalbebex.sdk.appsync.SDKSharedPreferenceHelper;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.request.profile.RegisterProfile;
import com.jalbebex.sdk.model.vo.response.account.AccountSettingsResponse;
import com.jalbebex.sdk.model.vo.response.account.Logout;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;
import com.iterable.iterableapi.IterableApi;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * The fragment passes itself to the binding as several layout variables in onCreateView, so the
 * layout calls the listener methods below directly, and it inherits deviceAdapter and
 * showDeviceOptions from BaseDeviceListFragment.
 */
public class AccountSettingsFragment extends BaseDeviceListFragment implements SyncMarker, SettingsToggleListener {

    public static final int NO_REQUEST = 0;
    @Inject
    public ViewModelProvider.Factory viewModelFactory4;
    @Inject
    public UserPreferences userPreferences;
    @Inject
    public SubscriptionState userProfile;
    @Inject
    public BillingManager eventRefresher;
    public FragmentAccountSettingsBinding binding;

    @Inject
    public AppPreferences appPreferences;

    /**
     * Carries the result of the logout request to the binding; onOptionsItemSelected will not open
     * the logout dialog while this holds a LOADING status.
     */
    public MediatorLiveData<Resource<Status>> logoutStatus = new MediatorLiveData<>();

    public ProfileSettingsViewModel accountViewModel;

    public LoginViewModel sessionViewModel;

    @Inject
    public MotherProfile accountAnalytics;

    /**
     * Used only at the end of logout, and only when the prenatal notification flag is set in
     * analyticsTracker's preferences.
     */
    @Inject
    public NotificationScheduler deviceRepository;

    /**
     * Set to the camera's temp file by openCamera or to the picked gallery file; onStop uploads
     * its absolute path when profilePicChanged is set.
     */
    public File imageFile;
    /**
     * Kept so onStop can cancel a copy that is still running when the screen stops.
     */
    public SaveProfileImageTask saveImageTask;
    /**
     * Set when a save task is started from onActivityResult; onStop reads it to decide whether to
     * queue the picture upload job.
     */
    public boolean profilePicChanged = false;
    /**
     * Target size in pixels for decodeSampledBitmap; it is read from the profile_icon_size
     * dimension in onCreateView, so it is zero before then.
     */
    public int profileIconSize;
    /**
     * Written by SaveProfileImageTask on its background thread and by onMessage on the main
     * thread, then shown in accountImage.
     */
    public Bitmap profileBitmap;

    /**
     * Worked out in onStart from remote config and the user name, forced to false on the
     * non-connected navigation graph, and bound to the layout's busy flag.
     */
    public boolean showBearStatus;

    /**
     * Counts calls to onLoadStarted toward the debug toggle and goes back to 0 after each toggle.
     */
    public int debugTapCount = 0;

    /**
     * One-shot observer for the user session: it resolves the account identity and starts loading
     * the account profile.
     */
    public Observer<Resource<UserSessionInfo>> sessionObserver = new Observer<Resource<UserSessionInfo>>() {
        @Override
        public void onChanged(Resource<UserSessionInfo> resource) {
            // Detaches itself from the LiveData returned by fetchUserSession() before reading the
            // result, so the body runs for the first emission only, whatever its status.
            sessionViewModel.fetchUserSession().removeObserver(sessionObserver);
            if (resource.status == Status.SUCCESS) {
                if (resource.data != null && resource.data.getUserSessionInfo() != null) {
                    // The auth token becomes userId, which onReset passes to ManageDevicesAction
                    // and logout passes to accountRepository.logout.
                    accountViewModel.userId = resource.data.getUserSessionInfo().getAuthToken();
                    accountViewModel.isLinked = true;
                    // onStop sets isLocationShared to true after it queues a profile update, so
                    // the first session result after such a flush skips the profile reload and
                    // clears the mark; a null or false value loads the profile.
                    if (accountViewModel.isLocationShared.getValue() == null || !accountViewModel.isLocationShared.getValue()) {
                        String authToken = resource.data.getUserSessionInfo().getAuthToken();
                        // Observed with the view lifecycle owner, so ProfileSettingsObserver stops
                        // receiving updates when this view is destroyed.
                        accountViewModel.profileRepository.getUserProfileLiveData(authToken, "IS_ACCOUNT_PROFILE", false)
                                .observe(getViewLifecycleOwner(), new ProfileSettingsObserver(AccountSettingsFragment.this));
                    } else {
                        accountViewModel.setLocationShared(false);
                    }
                }
            }

        }
    };

    /**
     * Handles the account settings response: on success it spreads the email to the view model,
     * SubscriptionState and preferences; on failure it reports the server response code.
     */
    public Observer<Resource<AccountSettingsResponse>> contactObserver = new Observer<Resource<AccountSettingsResponse>>() {
        @Override
        public void onChanged(Resource<AccountSettingsResponse> resource) {

            if (resource != null) {
                if (resource.status == Status.SUCCESS) {

                    // On SUCCESS the data, its contact details and the email value must all be
                    // non-null; a null anywhere in this chain throws NullPointerException.
                    String emailAddress = resource.data.getContactDetails().getEmailValue().getContactValue();

                    accountViewModel.setEmail(emailAddress);

                    // Removed only after a success, so error results leave the observer attached
                    // and a later successful emission is still handled.
                    accountViewModel.accountSettingsResult.removeObserver(contactObserver);
                    userProfile.deviceModelId = emailAddress;
                    userPreferences.editorHolder.editor.putString("prefs.email", emailAddress);
                    // commit writes the preference synchronously, so "prefs.email" is stored
                    // before this callback returns.
                    userPreferences.editorHolder.commit();
                } else {
                    if (resource.headers != null) {
                        // ErrorCodeMapper turns the X-Response-Code header into a string resource,
                        // where 0 means no message to show.
                        String responseCode = resource.headers.get("X-Response-Code");
                        int errorMessageRes = ErrorCodeMapper.getErrorMessageRes(responseCode);

                        // A 401 whose X-Response-Code equals "000009" in any letter case posts an
                        // event through EventSender instead of a snackbar; any other failure, such
                        // as a 500 with a code the mapper knows, shows the mapped message if the
                        // fragment still has an activity.
                        if (resource.code == 401 && (responseCode != null && (responseCode.compareToIgnoreCase("000009") == 0))) {
                            EventSender.send(4096, 20482, EventBus.getDefault());
                        } else if (errorMessageRes != 0
                                && getActivity() != null) {
                            SnackbarUtils.showSnackbar(getActivity(), errorMessageRes, -1);
                        }
                    }
                }
            }
        }
    };
    /**
     * Ends the screen's logout request: SUCCESS calls logout(false), while ERROR with code 401 or
     * 403 calls logout(true), which adds the force_logout extra; LOADING and other errors change
     * nothing here.
     */
    public Observer<Resource<Logout>> logoutObserver = new Observer<Resource<Logout>>() {
        @Override
        public void onChanged(Resource<Logout> resource) {

            if (resource.status == Status.SUCCESS) {
                // The status is pushed to the binding before logout runs, because logout finishes
                // the host activity.
                logoutStatus.setValue(new Resource<>(Status.SUCCESS, null, null, null, -1));
                binding.setResourceStatus(logoutStatus);
                logout(false);
            } else if (resource.status == Status.ERROR && (resource.code == 401 || resource.code == 403)) {
                logoutStatus.setValue(new Resource<>(Status.ERROR, null, null, null, -1));
                binding.setResourceStatus(logoutStatus);
                logout(true);
            }
        }
    };

    /**
     * Counts taps and flips the "prefs.debug.enabled" preference; onCreateView reads that flag to
     * choose the version text that includes the build number.
     */
    @Override
    public void onLoadStarted() {

        // Five taps in a row toggle the debug mode
        if (debugTapCount >= 5) {
            // The current value, defaulting to false, decides the direction, and each branch
            // commits the opposite value before showing the matching snackbar.
            if (appPreferences.sharedPreferences.getBoolean("prefs.debug.enabled", false)) {
                appPreferences.editorHolder.editor.putBoolean("prefs.debug.enabled", false);
                appPreferences.editorHolder.commit();
                SnackbarUtils.showSnackbar(requireContext(), R.string.debug_disabled, -1);
            } else {
                appPreferences.editorHolder.editor.putBoolean("prefs.debug.enabled", true);
                appPreferences.editorHolder.commit();
                SnackbarUtils.showSnackbar(requireContext(), R.string.debug_enabled, -1);
            }
            debugTapCount = 0;
        } else {
            debugTapCount++;
        }


    }

    /**
     * Stores the picked contact in the account profile settings and queues an update job; it does
     * nothing when no profile response has been loaded yet.
     */
    public final void saveEmergencyContact(String name, String phone) {

        ProfileRegistrationResponse profileResponse = accountViewModel.getProfileResponse();
        RegisterProfile registerProfile = new RegisterProfile();

        if (profileResponse != null) {
            // The two contact keys are merged into the existing settings map, so the job carries
            // every other profile setting along with them.
            HashMap<String, String> profileSetting = profileResponse.getProfileSettings();
            if (profileSetting == null) {
                profileSetting = new HashMap<>();
            }
            profileSetting.put("account_settings_contact_number", phone);
            profileSetting.put("account_settings_contact_name", name);
            registerProfile.setProfileSettings(profileSetting);

            // The response is changed in place and then set again on the LiveData so observers of
            // profileResponse see the new contact; setValue must be called on the main thread, as
            // it is from onActivityResult.
            profileResponse.setProfileSettings(profileSetting);
            accountViewModel.profileResponse.setValue(profileResponse);

            if (getContext() != null) {
                Intent intent = new Intent(getContext(), BackgroundJobIntentService.class);
                intent.setAction("BackgroundJobIntentService.job_update_account_profile");
                intent.putExtra("BackgroundJobIntentService.update_account_profile", registerProfile);
                // The profile ID tells the background job which profile settings record to update.
                intent.putExtra("BackgroundJobIntentService.extra_profile_settings_id", profileResponse.getID());
                BackgroundJobIntentService.enqueue(getContext(), intent);
            }


        }
    }

    @Override
    public void onSecondToggle(CompoundButton btv2, boolean isChecked) {
        accountViewModel.setNotificationsEnabled(isChecked);
        accountViewModel.setProcessing(true);
        userProfile.isDirty = isChecked;
    }

    @Override
    public void onThirdToggle(CompoundButton btv3, boolean isChecked) {
        accountViewModel.setVibrateEnabled(isChecked);
        accountViewModel.setProcessing(true);
        userProfile.isRefreshing = isChecked;
    }

    @Override
    public void onFourthToggle(CompoundButton btv4, boolean isChecked) {
        accountViewModel.setSoundEnabled(isChecked);
        accountViewModel.setProcessing(true);
        userProfile.isVisible = isChecked;
    }

    @Override
    public void onFirstToggle(CompoundButton btv1, boolean isChecked) {
        //not used
    }

    /**
     * Handles the emergency contact switch: turning it on leads to the contact picker, through a
     * permission request if needed, and turning it off asks for confirmation.
     */
    @Override
    public void onToggled(boolean toggled) {
        if (toggled) {
            Context context = requireContext();
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                // When a rationale is due, the request is left to the confirm dialog's listener
                // (code 4); otherwise the system prompt is shown directly.
                final boolean showRationale = shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS);
                if (showRationale) {
                    DialogHelper.showConfirmDialog(context,
                            getResources().getString(R.string.require_contact_description),
                            new AccountSettingsClickListener(this, 4), DismissClickListener.DISMISS_ACCOUNT_SETTINGS_E);
                } else {
                    // 4145 is the code onRequestPermissionsResult matches to open the picker after
                    // a grant.
                    requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 4145);
                }
            } else {
                //Allow user to choose the Contact
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                // Picks from phone data rows, so the row returned for 36882 has both DISPLAY_NAME
                // and NUMBER columns, which onActivityResult reads.
                startActivityForResult(intent, 36882);
            }

        } else {
            //show confirmation
            DialogHelper.showDialogWithOptions(requireContext(), null,
                    getResources().getString(R.string.delete_contact),
                    new AccountSettingsClickListener(this, 5), DismissClickListener.DISMISS_ACCOUNT_SETTINGS_F, true, true);
        }
    }

    /**
     * Maps list positions 1 to 4 to the web store and three social pages, each logged for
     * analytics first; any other position does nothing.
     */
    @Override
    public void onPositionSelected(int position) {

        switch (position) {
            case 1: {
                hubbleAnalyticsManager.logEvent("hubble_store", new Bundle());
                EventTracker.getInstance().trackStoreVisit();
                Context context = requireContext();
                if (context != null) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://store.example/collections/all"));
                    context.startActivity(intent);
                }
                break;
            }
            case 2: {
                hubbleAnalyticsManager.logSocialNetwork("FB");
                DeepLinks.openFacebookPage(requireContext());
                break;
            }
            case 3: {
                hubbleAnalyticsManager.logSocialNetwork("IG");
                DeepLinks.openInstagramPage(requireContext());
                break;
            }
            case 4: {
                hubbleAnalyticsManager.logSocialNetwork("YT");
                DeepLinks.openYoutubeChannel(requireContext());
                break;
            }
        }
    }

    @Override
    public void onSettingsOpened() {
        // Navigates by destination ID with no arguments.
        NavHostFragment.findNavController(this).navigate(new ActionOnlyNavDirections(R.id.showChangePasswordFragment));
    }

    @Override
    public void onDialogDismissed() {
        if (getActivity() != null) {
            DeepLinks.openPlayStore(getActivity());
        }
    }

    @Override
    public FragmentAccountSettingsBinding getBinding() {
        return binding;
    }

    @Override
    public void onClear() {
        NavHostFragment.findNavController(this).navigate(new ActionOnlyNavDirections(R.id.showAppSettingsFragment));
    }

    /**
     * Opens device management for the signed-in account, passing the userId set by
     * sessionObserver, which is null until a session has loaded.
     */
    @Override
    public void onReset() {
        try {
            String userId = accountViewModel.userId;
            ManageDevicesAction action = new ManageDevicesAction(userId);
            NavHostFragment.findNavController(this).navigate(action);
        } catch (IllegalArgumentException e) {
            AppLogger.tree.debug("Multiple navigation attempts handled for manageDevices. %s", e.getMessage());
        }
    }

    @Override
    public void onApply() {
        // The stored name, defaulting to an empty string, is handed to ClearCacheTask, which runs
        // as an AsyncTask.
        new ClearCacheTask(requireContext(), userPreferences.sharedPreferences.getString("prefs.name", "")).execute();
    }

    @Override
    public void onCancel() {
        ActionOnlyNavDirections action = new ActionOnlyNavDirections(R.id.action_accountSettingsFragment_to_dndFragment);
        NavHostFragment.findNavController(this).navigate(action);

    }

    @Override
    public void onDone() {

    }

    @Override
    public void onBackPressed() {
        NavController navController = NavHostFragment.findNavController(this);
        if (PermissionUtils.shouldShowViewPlans(userProfile, mHubbleRemoteConfigUtil)) {
            navController.navigate(new ActionOnlyNavDirections(R.id.showViewPlansFragment));
        } else {
            navController.navigate(new ActionOnlyNavDirections(R.id.showManagePlanFragment));
        }
    }

    @Override
    public void onStarted() {
        NavController navController = NavHostFragment.findNavController(this);

        String privacyPolicyUrl = getString(R.string.privacy_policy_url);

        String privacyPolicyTitle = getString(R.string.privacy_policy);

        // The privacy policy URL and title come from string resources; the third argument is
        // passed as null.
        ShowWebPageAction e = new ShowWebPageAction(privacyPolicyUrl, privacyPolicyTitle, null);
        navController.navigate(e);
    }

    /**
     * Builds a feedback email and offers a chooser of email apps; the subject fills title_email
     * with the app name, the version literal and the stored name.
     */
    @Override
    public void onResumed() {
        Context context = requireContext();
        String name = userPreferences.sharedPreferences.getString("prefs.name", "");
        if (context != null) {
            String body = context.getResources().getString(R.string.suggest_new_feature_desc);
            String subject = String.format(context.getResources().getString(R.string.title_email),
                    context.getResources().getString(R.string.app_name), "1.01.42", name);
            ArrayList<String> bodyLines = new ArrayList<>();
            bodyLines.add(body);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@company.example"});
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            intent.putExtra(Intent.EXTRA_TEXT, body);
            // The body is sent both as EXTRA_TEXT and under a plain "body" key.
            intent.putExtra("body", body);
            intent.addFlags(3);
            context.getPackageManager().queryIntentActivities(intent, 131072);
            // A failure to start the chooser is only printed, so the screen stays open.
            try {
                context.startActivity(Intent.createChooser(intent, context.getString(R.string.choose_email_client)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // The inflated menu supplies the account_logout item that onOptionsItemSelected handles;
        // it shows only because onCreateView calls setHasOptionsMenu(true).
        inflater.inflate(R.menu.menu_account_fragment, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Shows an explanation before asking for write storage access; it does nothing when detached
     * or when the permission is already granted.
     */
    public final void requestStoragePermission() {

        if (getContext() == null) {
            return;
        }

        if (ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {

            final boolean showRationale = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);

            // Whether or not a rationale is due, the same explanation dialog is shown; its button
            // dismisses it and asks with code 4144, whose grant leads to openCamera.
            if (showRationale) {
                DialogHelper.showPermissionDialogSimple(getContext(),
                        getResources().getString(R.string.require_storage_permission_title),
                        getResources().getString(R.string.require_write_storage_description),
                        getResources().getString(R.string.require_location_access_btn),
                        view -> {

                            DialogHelper.dismissCurrentDialog();

                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    4144);
                        }
                );
            } else {
                DialogHelper.showPermissionDialogSimple(getContext(),
                        getResources().getString(R.string.require_storage_permission_title),
                        getResources().getString(R.string.require_write_storage_description),
                        getResources().getString(R.string.require_location_access_btn),
                        view -> {

                            DialogHelper.dismissCurrentDialog();

                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    4144);
                        }
                );
            }
        }
    }

    /**
     * Creates an empty, uniquely named .jpg in the public Pictures directory for the camera to
     * write into.
     */
    public final File createImageFile() throws IOException {
        // Locale.ENGLISH keeps the timestamp digits in ASCII whatever the device locale, giving a
        // prefix of the form JPEG_yyyyMMdd_HHmmss_.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        // createTempFile adds random characters between prefix and suffix so repeated captures
        // don't collide, and it throws IOException if the directory can't be written.
        return File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
    }

    /**
     * Launches the camera so it writes the full image into a new file, with result code 36884.
     */
    public final void openCamera() {

        if (getContext() == null) {
            return;
        }
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        Uri imageUri = null;

        // Cleared first so that if file creation throws, onActivityResult and onStop find no file
        // from an earlier attempt.
        imageFile = null;
        try {
            imageFile = createImageFile();
            // The file is shared as a content URI through the app's FileProvider authority, which
            // lets the camera app write to it.
            imageUri = FileProvider.getUriForFile(
                    getContext(),
                    "com.jalbebex.care.fileprovider",
                    imageFile);
            // With EXTRA_OUTPUT set, the image lands in imageFile, so the 36884 result handler
            // reads the file rather than the returned intent.
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(cameraIntent, 36884);

        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Clears the local session data, signs the user out and returns to the start screen.
     */
    public void logout(boolean isServerCheck) {
        signInClient.signOut();

        LoginManager.getInstance().logOut();

        // The BLE link is closed only when a pregnancy profile with hasTwins is present and the
        // connection state equals 1.
        if (pregnancyProfile != null
                && pregnancyProfile.hasTwins) {
            if (bleConnection.connectionState == 1) {
                bleConnection.disconnect();
            }
        }

        FloatingStreamManager.getInstance().dismiss();

        // Local reminder and repository data are deleted before the alarms and notifications that
        // refer to them are cancelled.
        dashboardViewModel.mideNixRepository.deleteAll();
        medicationReminderViewModel.delAllRemaindersFromDB();

        //delete all growth tracker notifications
        String growthProfileIds = SDKSharedPreferenceHelper.getInstance().getString("tracker_profile_id", "");
        // The growth tracker IDs are stored as one comma-separated string; an empty or missing
        // value skips this block, and a value holding two UUIDs gives two loop passes.
        if (!TextUtils.isEmpty(growthProfileIds)) {
            String[] profileIds = growthProfileIds.split(",");
            ReminderAlarmFactory.create(LocaleUtils.ReminderType.ALARM);
            ReminderAlarm reminderAlarm = ReminderAlarmFactory.create(LocaleUtils.ReminderType.JOBSCH);
            for (String profileId : profileIds) {
                AppLogger.tree.debug("Canceling growth tracker notification");
                // Each growth profile has three alarm request codes with GrowthReceiver, and its
                // notification ID is the hash of the profile UUID.
                reminderAlarm.cancel(GrowthReceiver.class, profileId, 5024);
                reminderAlarm.cancel(GrowthReceiver.class, profileId, 5010);
                reminderAlarm.cancel(GrowthReceiver.class, profileId, 5030);
                // UUID.fromString throws IllegalArgumentException for an entry that is not a UUID,
                // and nothing here catches it, so such an entry stops logout at this point.
                NotificationManagerCompat.from(AppContextHolder.context).cancel(UUID.fromString(profileId).hashCode());
            }
        }

        //delete all feeding tracker notifications
        String feedingProfileIds = SDKSharedPreferenceHelper.getInstance().getString("tracker_profile_id_feeding", "");
        // The feeding tracker IDs use the same comma-separated format as the growth IDs above.
        if (!TextUtils.isEmpty(feedingProfileIds)) {
            String[] profileIds = feedingProfileIds.split(",");
            ReminderAlarmFactory.create(LocaleUtils.ReminderType.ALARM);
            ReminderAlarm reminderAlarm = ReminderAlarmFactory.create(LocaleUtils.ReminderType.JOBSCH);
            for (String profileId : profileIds) {
                // The notification id offset and the alarm request code are both 6030 for feeding
                // reminders. The feeding widget's update job for the profile is cancelled along
                // with them.
                NotificationManagerCompat.from(AppContextHolder.context).cancel(UUID.fromString(profileId).hashCode() + 6030);
                reminderAlarm.cancel(FeedingReceiver.class, profileId, 6030);
                norleRaUtil.dataManager.cancelFeedingJobFor(profileId);
            }
        }

        //cancel all notification

        NotificationManager notificationManager = (NotificationManager) requireContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }

        // Tells the app's home screen widgets that the user has signed out.
        WidgetHelper.sendLogoutBroadcast(requireContext());

        CognitoAuthManager.getInstance();

        // The stored AppSync Cognito time is set to 0 and its token and identity ID to null, so
        // none of them are kept for the next account.
        SDKSharedPreferenceHelper.getInstance().putLong("appsync_cognito_init_time", 0L);
        SDKSharedPreferenceHelper.getInstance().putString("appsync_cognito_token", null);
        SDKSharedPreferenceHelper.getInstance().putString("appsync_cognito_identity_id", null);


        // Stops the thermometer service through its tracker with the STOP action.
        ServiceTrackerKt.actionOnService(requireContext(), Actions.STOP, appPreferences);

        // Every feeding state map is emptied before save(), so the empty state is what gets
        // persisted.
        norleRaFormatter.feedingState.clear();
        norleRaFormatter.rightBreastCount.clear();
        norleRaFormatter.bottleCount.clear();
        norleRaFormatter.leftBreastCount.clear();
        norleRaFormatter.rightBreastStart.clear();
        norleRaFormatter.bottleStart.clear();
        norleRaFormatter.leftBreastStart.clear();
        norleRaFormatter.rightBreastDuration.clear();
        norleRaFormatter.bottleDuration.clear();
        norleRaFormatter.leftBreastDuration.clear();
        norleRaFormatter.save();

        // Clear other fields as well
        norleRaPrefs.pumpCountByKey.clear();
        norleRaPrefs.pumpAmountByKey.clear();
        norleRaPrefs.pumpDurationByKey.clear();
        norleRaPrefs.pumpStartByKey.clear();


        //disconnect the sleep sensor
        eventViewModel.disconnect();

        // Requires the host activity to be a FlavourBaseActivity; any other host throws
        // ClassCastException here.
        FloatingWindow floatingWindow = ((FlavourBaseActivity) (requireActivity())).getPelreRexFloatingWindow();
        if (floatingWindow != null) {
            floatingWindow.dismissFloatingWindow(true);
            floatingWindow.updateVisibility(true);
        }

        //clear account data

        accountViewModel.logout();

        //track metrics
        hubbleAnalyticsManager.logEvent("logout", new Bundle());


        // The logout job is queued with the application context so it doesn't depend on the
        // activity that is finished a few lines below.
        Intent intent = new Intent(requireContext().getApplicationContext(), BackgroundJobIntentService.class);
        intent.setAction("BackgroundJobIntentService.logout");

        // The force_logout extra is added only for the server-rejected path, where logoutObserver
        // passes true.
        if (isServerCheck) {
            intent.putExtra("BackgroundJobIntentService.force_logout", true);
        }

        BackgroundJobIntentService.enqueue(requireContext().getApplicationContext(), intent);

        //Return to the start screen
        Intent startIntent = new Intent(requireActivity(), StartActivity.class);
        requireActivity().startActivity(startIntent);

        requireActivity().finish();

        //Stop observing the logout request
        accountViewModel.accountRepository.logout(accountViewModel.userId).removeObserver(logoutObserver);


        //Cancel remaining notifications
        if (getActivity() != null) {
            final NotificationManager manager =
                    (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.cancelAll();
            }
        }

        // Prenatal tracker notifications are cancelled only when the flag in analyticsTracker's
        // preferences says they were set.
        if (analyticsTracker.sharedPreferences.getBoolean("prefs.prenatal.notification.set", false)) {
            deviceRepository.cancelTrackerNotifications();
        }

        // Cancel any pending alarms/notifications
        thermometerNotificationScheduler.cancelAllNotifications();


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri contactData = null;
        switch (requestCode) {
            case 36884:
                if (resultCode == Activity.RESULT_OK) {

                    // The camera wrote into imageFile, so the returned intent is ignored; a null
                    // imageFile means openCamera failed and nothing is saved.
                    if (imageFile != null) {
                        String _mediaPath = imageFile.getAbsolutePath();
                        //Save the image to app local directory
                        String profileImageFileName = null;
                        // Without a loaded profile the ID stays null, so the task shows the image
                        // but copies nothing, and onStop skips the upload because it also needs
                        // the profile.
                        if (accountViewModel.getProfileResponse() != null) {
                            profileImageFileName = accountViewModel.getProfileResponse().getID();
                        }
                        saveImageTask = new SaveProfileImageTask();
                        saveImageTask.execute(_mediaPath, profileImageFileName);
                        profilePicChanged = true;

                    }


                }
                break;
            // Resolves the picked image URI to a file path through the MediaStore DATA column and
            // saves it like a camera image.
            case 36883:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        try {
                            contactData = data.getData();
                            String path;
                            Context context = getContext();

                            if (context != null && contactData != null) {
                                Cursor cursor = null;
                                try {
                                    String[] proj = {MediaStore.Images.Media.DATA};
                                    // A null cursor or a missing DATA column throws here; the
                                    // outer catch prints it and the picture stays unchanged.
                                    cursor = context.getContentResolver().query(contactData, proj, null, null, null);
                                    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                                    cursor.moveToFirst();
                                    path = cursor.getString(column_index);
                                } finally {
                                    if (cursor != null) {
                                        cursor.close();
                                    }
                                }
                            } else {
                                path = null;
                            }

                            if (path != null) {
                                // imageFile now points at the gallery file, so onStop uploads this
                                // path.
                                imageFile = new File(path);

                                //Save the image to app local directory
                                String profileImageFileName = null;
                                if (accountViewModel.getProfileResponse() != null) {
                                    profileImageFileName = accountViewModel.getProfileResponse().getID();
                                }
                                saveImageTask = new SaveProfileImageTask();
                                saveImageTask.execute(path, profileImageFileName);
                                profilePicChanged = true;
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;

            case 36882:
                if (resultCode == Activity.RESULT_OK) {
                    // A successful picker result is expected to carry an intent; a null data here
                    // would throw NullPointerException.
                    Uri uri = data.getData();

                    if (getActivity() != null && uri != null) {
                        Cursor cursor = getActivity().getContentResolver()
                                .query(uri, null, null, null, null);

                        try {
                        // Only the first row is read, taking the contact's display name and phone
                        // number.
                        if (cursor != null && cursor.getCount() > 0) {
                            cursor.moveToFirst();

                            String displayName = cursor.
                                    getString(cursor.
                                            getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                            String contactValue = cursor.
                                    getString(cursor.
                                            getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

                            accountViewModel.setName(displayName);
                            accountViewModel.setPhone(contactValue);

                            // The view model is updated first so the screen shows the contact,
                            // then saveEmergencyContact queues the profile update.
                            saveEmergencyContact(displayName, contactValue);
                            EventTracker marketingTracker = EventTracker.getInstance();
                            try {
                                // The marketing event is sent through IterableApi; a JSONException
                                // from building the event is logged and does not undo the saved
                                // contact.
                                IterableApi.getInstance().track("addEmergencyContact", marketingTracker.newBaseEvent());
                            } catch (JSONException e) {
                                AppLogger.tree.error(e.getMessage());
                            }

                        }
                        } finally {
                            // The cursor is closed in finally, so it is released even when reading
                            // a column throws.
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                    }
                }

                break;
        }
    }

    @Override
    public void onRetry() {
        Context context = requireContext();
        String name = userPreferences.sharedPreferences.getString("prefs.name", "");
        if (context != null) {
            String body = context.getResources().getString(R.string.body_email);
            String subject = String.format(context.getResources().getString(R.string.title_email),
                    context.getResources().getString(R.string.app_name), "1.01.42", name);
            ArrayList<String> bodyLines = new ArrayList<>();
            bodyLines.add(body);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"techsupport@company.example"});
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            intent.putExtra(Intent.EXTRA_TEXT, body);
            intent.addFlags(3);
            context.getPackageManager().queryIntentActivities(intent, 131072);
            try {
                context.startActivity(Intent.createChooser(intent, context.getString(R.string.choose_email_client)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        if (getContext() == null) {
            return;
        }

        if (requestCode == 4145) {

            // A denial with no rationale due means the system will not prompt again, so a dialog
            // using listener code 2 is shown instead.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {

                final boolean showRationale = shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS);
                if (!showRationale) {
                    //show dialog
                    DialogHelper.showConfirmDialog(requireContext(),
                            getResources().getString(R.string.require_contact_description),
                            new AccountSettingsClickListener(this, 2), DismissClickListener.DISMISS_ACCOUNT_SETTINGS_C);
                }

            } else {
                // After a grant the contact picker opens with 36882, the same path onToggled takes
                // when the permission is already held.
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                startActivityForResult(intent, 36882);

            }
        }


        // A storage grant opens an image picker whose result comes back as 36883.
        if (requestCode == 4112 && grantResults.length > 0) {
            //Storage permission result, open the gallery when granted

            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, 36883);

            } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {

                // The first entry of PermissionUtils.getStoragePermissions() decides whether the
                // settings dialog is needed; its button opens the app's system settings.
                if (!shouldShowRequestPermissionRationale(PermissionUtils.getStoragePermissions()[0])) {
                    DialogHelper.showPermissionDialogSimple(getContext(),
                            getResources().getString(R.string.require_storage_permission_title),
                            getResources().getString(R.string.require_read_storage_description),
                            getResources().getString(R.string.require_location_access_btn),
                            view -> {

                                DialogHelper.dismissCurrentDialog();

                                DialogHelper.openAppSettings(requireActivity());
                            }
                    );
                }
            }

        } else if (requestCode == 4136 && grantResults.length > 0) {
            // With scoped storage the camera opens at once; otherwise write storage is needed too,
            // so requestStoragePermission runs and its 4144 grant later calls openCamera.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                //Permission granted

                if (PermissionUtils.isScopedStorage()) {
                    openCamera();
                } else {
                    if (ContextCompat.checkSelfPermission(getContext(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                        requestStoragePermission();
                    } else {
                        openCamera();
                    }
                }

            } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {

                //permission denied

                if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    // A permanently denied camera permission shows a dialog using listener code 3
                    // instead of the system prompt.
                    DialogHelper.showConfirmDialog(requireContext(),
                            getResources().getString(R.string.modify_app_settings),
                            new AccountSettingsClickListener(this, 3), DismissClickListener.DISMISS_ACCOUNT_SETTINGS_D);


                }

            }

        } else if (requestCode == 4144 && grantResults.length > 0) {

            //permission request for storage
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //Permission granted
                openCamera();

            } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {

                //permission denied
                if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // A permanently denied write storage permission leads to the app settings
                    // screen, the only place left to grant it.
                    DialogHelper.showPermissionDialogSimple(getContext(),
                            getResources().getString(R.string.require_storage_permission_title),
                            getResources().getString(R.string.require_write_storage_description),
                            getResources().getString(R.string.require_location_access_btn),
                            view -> {

                                DialogHelper.dismissCurrentDialog();

                                DialogHelper.openAppSettings(requireActivity());
                            }
                    );
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen name "Account" to analytics each time the fragment resumes.
        hubbleAnalyticsManager.setScreen(getActivity(), "Account");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Both view models come from the activity-scoped provider, so their state, such as userId
        // and the processing mark, outlives this view.
        sessionViewModel = new ViewModelProvider(requireActivity(), viewModelFactory4).get(LoginViewModel.class);

        accountViewModel = new ViewModelProvider(requireActivity(), viewModelFactory4).get(ProfileSettingsViewModel.class);

        // The email comes from SubscriptionState.deviceModelId, which contactObserver fills after
        // a successful fetch.
        accountViewModel.setEmail(userProfile.deviceModelId);

        // When SubscriptionState has no user name, the stored "prefs.name" is used, which may be
        // null.
        if (TextUtils.isEmpty(userProfile.deviceId)) {
            userProfile.deviceId = userPreferences.sharedPreferences.getString("prefs.name", null);
        }


        String userName = userProfile.deviceId;
        // setValue notifies observers even for an equal value, so the name is set only when it
        // differs.
        if (accountViewModel.userName.getValue() == null || !accountViewModel.userName.getValue().equals(userName)) {
            accountViewModel.userName.setValue(userName);
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_account_settings, container, false);
        // The layout is bound before any binding setters run, so updatePlanText and the flag
        // setters below have a binding to write to.
        binding.setLifecycleOwner(this);

        binding.setSettingsUser(this);
        binding.setAccountInfo(accountViewModel);
        binding.setAccountSettingsFragment(this);
        binding.setAccountState(this);
        binding.setVisibleFlag(userProfile.isDeviceReady);

        updatePlanText();

        String deviceName = userProfile.selectedDeviceName;

        // The enabled flag is true only when selectedDeviceName matches the literal ignoring case;
        // a null name gives false.
        binding.setEnabledFlag(deviceName != null && deviceName.equalsIgnoreCase("apple"));

        //check if social is linked
        binding.setLinkedFlag(appPreferences.sharedPreferences.getBoolean("prefs.social_login", false));

        // With debug mode on, the version text also shows the build number; otherwise only the
        // version name.
        if (appPreferences.sharedPreferences.getBoolean("prefs.debug.enabled", false)) {
            binding.setUserName(String.format(Locale.ENGLISH, getResources().getString(R.string.app_version_str), "1.01.42",
                    String.valueOf(101420)));
        } else {
            binding.setUserName(String.format(Locale.ENGLISH, getResources().getString(R.string.app_version_name_str), "1.01.42"));
        }

        profileIconSize = getResources().getDimensionPixelSize(R.dimen.profile_icon_size);

        // The adapter calls back into this fragment, and onDeviceSelected hands the choice to
        // showDeviceOptions.
        deviceAdapter = new DeviceDisplayAdapter(requireContext(), this);
        binding.setDeviceSettings(deviceAdapter);

        ((MainActivity) requireActivity()).setSupportActionBar(binding.profileHeaderToolbar);

        // Needed for onCreateOptionsMenu to be called, which adds the logout item.
        setHasOptionsMenu(true);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Started here rather than in onCreateView because getViewLifecycleOwner is only available
        // once the view has been created.
        sessionViewModel.fetchUserSession().observe(this.getViewLifecycleOwner(), sessionObserver);


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(AnalyticsEvent event) {
        if (event.type == 4102) {
            eventRefresher.initBillingClient();
            switch (event.extra) {
                case 24577: {
                    updatePlanText();
                    break;
                }
                case 16388: {

                    // isAdded guards getContext and the binding, since a message can arrive while
                    // the fragment is being removed.
                    if (isAdded()) {
                        if (accountViewModel.getProfileResponse() != null) {
                            // The image is read from the profile's stored path at profileIconSize;
                            // a null result keeps the current image.
                            Bitmap profileBitmap = ImageFiles.decodeSampledBitmap(ImageFiles.getProfileImagePath(getContext(), accountViewModel.getProfileResponse().getID()), profileIconSize);
                            this.profileBitmap = profileBitmap;
                            if (profileBitmap != null) {
                                binding.accountImage.setImageBitmap(profileBitmap);
                            }
                        }
                    }
                    break;
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.account_logout) {
            // Is there still pending request.
            if (logoutStatus.getValue() == null || logoutStatus.getValue().status != Status.LOADING) {
                //update profile setting if it is changed.

                ProfileRegistrationResponse profileResponse = accountViewModel.getProfileResponse();

                if (profileResponse != null) {
                    HashMap<String, String> profileSetting = profileResponse.getProfileSettings();


                    // The temperature setting is resent only when it differs from
                    // isScheduleEnabled: a stored "1" with isScheduleEnabled false gives true !=
                    // false, so "0" is written; a missing key or missing map is also written; a
                    // matching value skips the job.
                    if (profileSetting == null || !profileSetting.containsKey("account_settings_temperature")
                            || profileSetting.get("account_settings_temperature")
                            .equalsIgnoreCase("1") != userProfile.isScheduleEnabled) {
                        if (profileSetting == null) {
                            profileSetting = new HashMap<>();
                        }

                        profileSetting.put("account_settings_temperature",
                                userProfile.isScheduleEnabled ? "1" : "0");

                        RegisterProfile rp = new RegisterProfile();
                        rp.setProfileSettings(profileSetting);

                        profileResponse.setProfileSettings(profileSetting);
                        if (getContext() != null) {
                            Intent intent = new Intent(getContext(), BackgroundJobIntentService.class);
                            intent.setAction("BackgroundJobIntentService.job_update_account_profile");
                            intent.putExtra("BackgroundJobIntentService.update_account_profile", rp);
                            intent.putExtra("BackgroundJobIntentService.extra_profile_settings_id", profileResponse.getID());
                            BackgroundJobIntentService.enqueue(getContext(), intent);
                            // The synced mark is cleared only when the update job is actually
                            // queued.
                            userProfile.isSynced = false;
                        }
                    }
                }

                // Logout itself starts from the confirmation dialog's listener (code 0); this
                // method only shows the dialog.
                DialogHelper.showDialogWithOptions(getActivity(), getResources().getString(R.string.logout),
                        getResources().getString(R.string.logout_confirmation), new AccountSettingsClickListener(this, 0),
                        DismissClickListener.DISMISS_ACCOUNT_SETTINGS_A, false, true);
            }

        } else {
            return super.onOptionsItemSelected(item);
        }

        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isShow navigation argument decides whether the bottom bar is shown while this screen
        // is open.
        AccountSettingsFragmentArgs settingsFragmentArgs = AccountSettingsFragmentArgs.fromBundle(getArguments());
        boolean isShow = settingsFragmentArgs.getIsShow();
        ((MainActivity) requireActivity()).toggleTopView(false);
        ((MainActivity) requireActivity()).toggleFlavourBottomView(isShow);
        ((FlavourBaseActivity) requireActivity()).setCurrentTab(FlavourBaseActivity.BottomTab.OTHERS);

        // Reset to false on each start; the update check and the remote config test below can only
        // set it back to true.
        binding.setVerifiedFlag(Boolean.FALSE);

        if (getContext() != null) {

            // The Play update check finishes later on the main thread, so the flag may turn true
            // after onStart returns.
            AppUpdateManagerFactory.create(getContext()).getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    binding.setVerifiedFlag(Boolean.TRUE);
                }
            });

            String appUpgradeABCTest = mHubbleRemoteConfigUtil.getString("android_app_upgrade");

            // A parsed variant above 1, for example 2, turns the flag on whatever the update check
            // finds.
            int appUpgradeVariant = PermissionUtils.parseVariant(appUpgradeABCTest);
            if (appUpgradeVariant > 1) {
                binding.setVerifiedFlag(Boolean.TRUE);
            }
        }

        // Checked first because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


        updatePrenatalState();

        String bearStatusFlag = mHubbleRemoteConfigUtil.getString("hubble_bear_status");
        // Decided from the remote config flag, the user name and whether app ranking is enabled.
        showBearStatus = PermissionUtils.shouldShowBearStatus(bearStatusFlag, userProfile.deviceId,
                PermissionUtils.isAppRankingEnabled(mHubbleRemoteConfigUtil));

        NavController navController = Navigation.findNavController(requireActivity(), R.id.mainBottomNavFragment);
        // The activity's bottom navigation host decides: on the non-connected graph the busy flag
        // is always off.
        boolean appNavigation = navController.getGraph().getId() == R.id.non_connected_navigation_graph;
        if (appNavigation) {
            showBearStatus = false;
        }

        binding.setBusyFlag(showBearStatus);

    }

    /**
     * An inner class, so it reads and writes the fragment's profileIconSize, profileBitmap and
     * binding directly.
     */
    public class SaveProfileImageTask extends AsyncTask<String, String, Void> {
        /**
         * Decodes the picked image and copies it into the app's internal profile image file.
         *
         * @param strings the image path and the profile id
         * @return always null
         */
        @Override
        public Void doInBackground(String... strings) {
            FileInputStream fis = null;
            FileOutputStream fos = null;
            File inputFile = null;
            File userProfileImage = null;

            // Expects exactly two arguments, the source path and the profile ID; both callers in
            // onActivityResult pass them in that order.
            String path = strings[0];
            String accountId = strings[1];

            if (path != null) {

                //saving the modified bitmap
                profileBitmap = ImageFiles.decodeSampledBitmap(path, profileIconSize);

                inputFile = new File(path);

                if (accountId != null) {
                    Context context = getContext();
                    if (context == null) {
                        return null;
                    }
                    ContextWrapper cw = new ContextWrapper(context);

                    // getDir gives a private app directory, creating it if needed.
                    File directory = cw.getDir("internalImage", Context.MODE_PRIVATE);

                    boolean success = true;
                    if (!directory.exists()) {
                        success = directory.mkdir();
                    }

                    if (inputFile.exists() && success) {


                        // The name is the profile ID plus "_profile.png", for example
                        // "42_profile.png"; the bytes are copied unchanged, so a JPEG source keeps
                        // its JPEG content under this name.
                        String profileImageFileName = accountId + "_profile" + ".png";
                        userProfileImage = new File(directory, profileImageFileName);
                    } else {
                        return null;
                    }

                } else {
                    return null;
                }

                //copying modified image to profile image
                try {
                    fis = new FileInputStream(inputFile);
                    fos = new FileOutputStream(userProfileImage);
                    // Copies in 1 KB chunks until read returns -1 at end of file.
                    byte[] buffer = new byte[1024];

                    int len;
                    while ((len = fis.read(buffer)) > 0) {
                        fos.write(buffer, 0, len);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    // Both streams are closed in finally; a failure while closing is ignored, so
                    // the task still returns normally.
                    try {
                        if (fis != null) {
                            fis.close();
                        }
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (Exception ex) {

                    }

                }



            }

            return null;
        }

        /**
         * @param aVoid Set the given image to imagView
         */
        @Override
        public void onPostExecute(Void aVoid) {
            // Runs on the main thread after doInBackground, but not after cancel, which calls
            // onCancelled instead; a null bitmap keeps the current image.
            if (profileBitmap != null) {
                binding.accountImage.setImageBitmap(profileBitmap);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The upload needs a changed picture, a file path and a loaded profile; the path is the
        // camera or gallery file, not the internal copy.
        if (profilePicChanged && imageFile != null && accountViewModel.getProfileResponse() != null) {
            String imagePath = imageFile.getAbsolutePath();
            Intent intent = new Intent(getContext(), BackgroundJobIntentService.class);
            intent.setAction("BackgroundJobIntentService.job_update_account_pic");
            intent.putExtra("BackgroundJobIntentService.update_account_picture", imagePath);
            intent.putExtra("BackgroundJobIntentService.extra_profile_settings_id", accountViewModel.getProfileResponse().getID());
            BackgroundJobIntentService.enqueue(getContext(), intent);
        }

        if (saveImageTask != null) {
            if (saveImageTask.getStatus() == AsyncTask.Status.RUNNING) {
                // cancel(false) doesn't interrupt the copy; it only stops onPostExecute from
                // updating the image after the stop.
                saveImageTask.cancel(false);
            }

        }

        // The toggles and onPlaybackToggled set the processing mark. Clearing it first means each
        // batch of changes is sent once, on the first stop after the changes.
        if (accountViewModel.isProcessingNow()) {
            accountViewModel.setProcessing(false);

            ProfileRegistrationResponse profileResponse = accountViewModel.getProfileResponse();
            RegisterProfile registerProfile = new RegisterProfile();

            if (profileResponse != null) {
                HashMap<String, String> profileSetting = profileResponse.getProfileSettings();
                if (profileSetting == null) {
                    profileSetting = new HashMap<>();
                }
                // Only two keys are written: consent true and notifications false give "1" and
                // "0".
                profileSetting.put("account_settings_temperature", accountViewModel.isConsentGiven() ? "1" : "0");
                profileSetting.put("account_settings_bg_monitoring", accountViewModel.getNotificationsEnabled() ? "1" : "0");
                registerProfile.setProfileSettings(profileSetting);

                profileResponse.setProfileSettings(profileSetting);
                // As in saveEmergencyContact, the in-place change is set on the LiveData again so
                // observers see the new settings.
                accountViewModel.profileResponse.setValue(profileResponse);

                if (getContext() != null) {
                    Intent intent = new Intent(getContext(), BackgroundJobIntentService.class);
                    intent.setAction("BackgroundJobIntentService.job_update_account_profile");
                    intent.putExtra("BackgroundJobIntentService.update_account_profile", registerProfile);
                    intent.putExtra("BackgroundJobIntentService.extra_profile_settings_id", profileResponse.getID());
                    BackgroundJobIntentService.enqueue(getContext(), intent);

                    // This mark makes sessionObserver skip one profile reload and clear it, so the
                    // values just queued are not replaced by a fetch.
                    accountViewModel.setLocationShared(true);

                }

            }

        }
        // Matches the registration in onStart, so no EventBus messages reach a stopped fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }


    }


    @Override
    public void onDeviceSelected(Device deviceDisplay) {

        // The base class shows the options for the chosen device.
        showDeviceOptions(deviceDisplay);

    }


    @Override
    public void onCheckedStateChanged(boolean isSet) {
        //Not applicable in this fragment
    }

    @Override
    public void onPlaybackToggled(boolean isSet) {
        accountViewModel.isConsentAccepted.setValue(isSet);
        accountViewModel.setProcessing(true);

        userProfile.setScheduleMode(isSet, true);
    }

    /**
     * A plan that auto-renews or is not freemium shows its planType; only a freemium plan without
     * auto-renew shows the free plan text, written through setEmailAddress.
     */
    public void updatePlanText() {
        SubscriptionState.PlanInfo subscriptionInfo = userProfile.planInfo;
        if (subscriptionInfo.isAutoRenew || !subscriptionInfo.isFreemium) {
            binding.setEmailAddress(subscriptionInfo.planType);
        } else {
            binding.setEmailAddress(getString(R.string.free_plan));
        }
    }
}
