/*
 * Routes LiveData updates to one of twelve handlers, chosen by the kind that each constructor
 * fixes. Every constructor stores a kind from 1 to 12, a target (a fragment, view holder or BLE
 * device wrapper) and one extra argument captured at creation. onChanged casts the value, the
 * target and the argument to the types that kind expects, then acts mostly through the target's
 * own fields: it stores a social login session, cancels or reschedules reminders, removes deleted
 * feeding, pumping or lullaby items, checks for already-added BLE devices, navigates, saves a MAC
 * address, downloads and uploads firmware, and scans and connects to a BLE device. Callers
 * register the observer on LiveData of the matching value type; any other type raises
 * ClassCastException.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.accounts.DeviceManagementViewModel;
import app.ui.adapter.MediaListAdapter;
import analytics.EventTracker;
import app.midenix.AddMideNixFragment;
import app.midenix.SwitchingObserver;
import app.device.tasks.FileUploadThread;
import app.device.tasks.Frame;
import app.device.tasks.SleepDeviceManager;
import device.CallbackData;
import bratadex.viewholder.BrataDexViewHolder;
import app.config.PermissionUtils;
import app.config.SubscriptionState;
import app.tls.KeyStoreCrypto;
import app.device.SleepDeviceRepository;
import app.device.TlvParser;
import app.device.IntegerCallback;
import app.devices.DevicePayload;
import app.feeding.FeedingItem;
import app.feeding3.FeedingTrackerFragment;
import app.norlera.sleep.DispatchObserver;
import okhttp3.Headers;
import app.image.ImageCacheKey;
import logging.AppLogger;
import lullaby.LullabyItem;
import lullaby.LullabyRecordingFragment;
import app.navigation2.BackKeyListener;
import app.navigation2.BaseSetupFragment;
import app.navigation2.DeviceScanObserver;
import app.prefs.AppPreferences;
import ye.Command;
import protocol.DataListener2;
import app.pumping.PumpingRecord;
import app.pumping3.PumpingTrackerFragment;
import app.navigation2.DeviceItem;
import app.securestore.SecureSharedPreferences;
import app.securestore.WrappedSharedPreferences;
import app.sleep2.SleepDeviceViewModel;
import app.support2.AppContextHolder;
import app.util.LocaleUtils;
import app.norlera.widget.FeedingWidgetHelper;

import com.facebook.login.LoginManager;
import com.jalbebex.android.app.ui.account.SocialLoginBaseFragment;
import com.jalbebex.android.app.ui.account.SocialLoginViewModel;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.android.app.ui.setup.DeviceListFragment;
import com.jalbebex.android.app.ui.setup.FlavorBasedBLESetupFragment;
import com.jalbebex.android.app.ui.pelrerex.BabyWellnessFragment;
import com.jalbebex.android.app.ui.pelrerex.PelrerexDetailFragment;
import com.jalbebex.android.app.ui.pelrerex.PelrerexSettingsFragment;
import com.jalbebex.android.app.ui.wellness.thermometer.ThermometerDashboardFragmentDirections;
import com.jalbebex.care.R;
import com.jalbebex.sdk.appsync.imagetracker.ImageCacheNameList;
import com.jalbebex.sdk.model.device.BleDeviceWrapper;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.entity.MideNix;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.account.MedicationRemainderData;
import com.jalbebex.sdk.model.vo.response.account.PlanDetails;
import com.jalbebex.sdk.model.vo.response.account.TrustedDevicesInfo;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

/**
 * Shared observer whose behaviour is selected by {@code kind}; {@code target} and
 * {@code argument} are the values captured when it was created. (Kinds 0 and 13 to 20 only
 * forwarded to handlers that FlavourBaseActivity, the thermometer screens and NetworkBoundResource
 * now hold inline as lambdas, so they are gone from here.)
 */
public final class LiveDataObserver implements Observer {
    /**
     * Chooses the branch of onChanged that runs. Constructors only set 1 to 12, and the switch has
     * no default, so a kind without a case would do nothing.
     */
    public final int kind;
    /**
     * The object the handler reads and changes. The branch casts it back to the type its
     * constructor took.
     */
    public final Object target;
    /**
     * Value captured with target. Its type depends on the kind, for example a String profile id
     * for 9 and a MutableLiveData for 7.
     */
    public final Object argument;

    /**
     * The value is cast per kind: Resource for 1, 11 and 12; List for 2, 5 and 9; Boolean for 3, 4
     * and 6; DeviceList.DeviceData for 7 and 8; CallbackData for 10.
     */
    @Override
    public final void onChanged(Object value) {
        int ix = this.kind;
        // Serves two branches. In case 1 it is the message index, and it stays 2 for code
        // "001019". Case 8 passes it unchanged to DeviceScanObserver, so there it is always 2.
        int tempAuthId = 2;
        switch (ix) {
            case 1: {
                SocialLoginBaseFragment socialLoginBaseFragment = (SocialLoginBaseFragment) this.target;
                SocialLoginViewModel socialLoginResult = (SocialLoginViewModel) this.argument;
                Resource resource = (Resource) value;
                int zeroValue = SocialLoginBaseFragment.ZERO_VALUE;
                // A null target fails here at once with NullPointerException, before any other
                // work is done.
                Objects.requireNonNull(socialLoginBaseFragment);
                Log.i("social login data", "social login response:" + socialLoginResult.loginResult.getValue());
                // The status goes to the fragment before the branches, so loading, success and
                // error results all reach updateStatus.
                socialLoginBaseFragment.updateStatus(resource.status);
                Status status = resource.status;
                if (status == Status.SUCCESS) {
                    UserSessionInfo userSessionInfo = (UserSessionInfo) resource.data;
                    if (userSessionInfo != null) {
                        Log.i("social login data", "social login data information :" + userSessionInfo);
                        Log.i("social login data", "social login code :" + resource.code);
                        // No session, or a session without an id, means the login is not complete.
                        // Only in that case is the response code header examined for the 202 path.
                        if (userSessionInfo.getUserSessionInfo() == null || userSessionInfo.getUserSessionInfo().getId() == null) {
                            Headers responseHeaders = resource.headers;
                            // Gives null when the headers are missing, and also when the header is
                            // absent, since okhttp's get returns null for an unknown name.
                            String responseCode = responseHeaders != null ? responseHeaders.get("X-Response-Code") : null;
                            Log.i("social login data", "temautherrorcode:" + responseCode);
                            // Only a 202 response carrying one of the three listed header codes
                            // goes on. Any other code, an empty header or null data leaves the
                            // fragment as it is, apart from the status already set.
                            if (resource.code == 202 && !TextUtils.isEmpty(responseCode) && ("003031".equals(responseCode) || "003028".equals(responseCode) || "003040".equals(responseCode))) {
                                Object sessionData = resource.data;
                                if (sessionData != null) {
                                    // On this path, the temporary token, the maximum session
                                    // count, the name and the plan migration list are copied into
                                    // mUserProperty before fetchSubscriptionDetails(true) runs.
                                    // The header code is then kept in errorMessage.
                                    socialLoginBaseFragment.mUserProperty.isDeviceReady = true;
                                    SubscriptionState subscriptionState2 = socialLoginBaseFragment.mUserProperty;
                                    String tempAuthToken = ((UserSessionInfo) sessionData).getTempAuthToken();
                                    subscriptionState2.currentPlan = tempAuthToken;
                                    SubscriptionState subscriptionState3 = socialLoginBaseFragment.mUserProperty;
                                    int maxSessionsAllowed = ((UserSessionInfo) resource.data).getMaxSessionsAllowed();
                                    subscriptionState3.retryCount = maxSessionsAllowed;
                                    SubscriptionState subscriptionState4 = socialLoginBaseFragment.mUserProperty;
                                    String name3 = ((UserSessionInfo) resource.data).getName();
                                    subscriptionState4.deviceId = name3;
                                    SubscriptionState subscriptionState5 = socialLoginBaseFragment.mUserProperty;
                                    List<PlanDetails> planMigrationDetails = ((UserSessionInfo) resource.data).getPlanMigrationDetails();
                                    // clear followed by addAll replaces the contents in place and
                                    // keeps the same list object.
                                    subscriptionState5.planDetails.clear();
                                    subscriptionState5.planDetails.addAll(planMigrationDetails);
                                    socialLoginBaseFragment.fetchSubscriptionDetails(true);
                                    Log.i("social login data", "getsubscriptiondetails");
                                    socialLoginBaseFragment.errorMessage = responseCode;
                                    if (((UserSessionInfo) resource.data).getUserSessionInfo() != null) {
                                        SubscriptionState subscriptionState6 = socialLoginBaseFragment.mUserProperty;
                                        ((UserSessionInfo) resource.data).getUserSessionInfo().isVoiceNotificationEnabled();
                                        Objects.requireNonNull(subscriptionState6);
                                    }
                                    // The analytics user id is taken from the first active
                                    // session, and only when the array has at least one element.
                                    // The plan is set to "freemium" whatever the response says.
                                    TrustedDevicesInfo[] activeUserSessions = ((UserSessionInfo) resource.data).getActiveUserSessions();
                                    if (activeUserSessions != null && activeUserSessions.length > 0) {
                                        socialLoginBaseFragment.hubbleAnalyticsManager.setUserId(activeUserSessions[0].getUserId());
                                    }
                                    socialLoginBaseFragment.hubbleAnalyticsManager.setUserPlan("FREEMIUM".toLowerCase(Locale.ENGLISH));
                                }
                            }
                        } else {
                            // For a full login, the email is encrypted with the editor's app key
                            // and stored under "prefs.login" with its own commit. After that, the
                            // entry keyed by the email itself is removed and committed.
                            SecureSharedPreferences.SecureEditor edit = socialLoginBaseFragment.sharedPrefs.editor;
                            String email = userSessionInfo.getEmail();
                            String encryptedEmail = KeyStoreCrypto.encrypt(edit.outer.appKey, email);
                            edit.editor.putString("prefs.login", encryptedEmail);
                            edit.commit();
                            SecureSharedPreferences.SecureEditor edit2 = socialLoginBaseFragment.sharedPrefs.editor;
                            String email2 = userSessionInfo.getEmail();
                            edit2.editor.remove(email2);
                            edit2.commit();
                            if (userSessionInfo.getUserSessionInfo() == null || userSessionInfo.getUserSessionInfo().getId() == null) {
                                Log.i("social login data", "session id not null:" + userSessionInfo.getUserSessionInfo().getId());
                            } else {
                                // Stores the session id under the email as the key. Email, name
                                // and user id then go to userPreferences, and each put is followed
                                // by its own commit.
                                SecureSharedPreferences.SecureEditor edit3 = socialLoginBaseFragment.sharedPrefs.editor;
                                edit3.putString(userSessionInfo.getEmail(), userSessionInfo.getUserSessionInfo().getId());
                                edit3.commit();
                                WrappedSharedPreferences wrappedSharedPreferences = socialLoginBaseFragment.userPreferences;
                                String email3 = userSessionInfo.getEmail();
                                wrappedSharedPreferences.editor.editor.putString("prefs.email", email3);
                                wrappedSharedPreferences.editor.commit();
                                WrappedSharedPreferences wrappedSharedPreferences2 = socialLoginBaseFragment.userPreferences;
                                String name = userSessionInfo.getName();
                                wrappedSharedPreferences2.editor.editor.putString("prefs.name", name);
                                wrappedSharedPreferences2.editor.commit();
                                WrappedSharedPreferences wrappedSharedPreferences3 = socialLoginBaseFragment.userPreferences;
                                String userId = userSessionInfo.getUserSessionInfo().getUserId();
                                wrappedSharedPreferences3.editor.editor.putString("prefs.id", userId);
                                wrappedSharedPreferences3.editor.commit();
                                WrappedSharedPreferences wrappedSharedPreferences4 = socialLoginBaseFragment.appPreferences;
                                wrappedSharedPreferences4.editor.editor.putBoolean("prefs.social_login", true);
                                wrappedSharedPreferences4.editor.commit();
                                // EventTracker gets the email, user id and name. The login event
                                // is named from signInType: 1 gives google, 2 gives facebook, and
                                // any other value records no login event.
                                EventTracker eventTracker = EventTracker.getInstance();
                                String email4 = userSessionInfo.getEmail();
                                String userId2 = userSessionInfo.getUserSessionInfo().getUserId();
                                String name2 = userSessionInfo.getName();
                                eventTracker.updateUser(email4, userId2, name2);
                                WrappedSharedPreferences wrappedSharedPreferences5 = socialLoginBaseFragment.userPreferences;
                                wrappedSharedPreferences5.editor.editor.putBoolean("prefs.crm_update", true);
                                wrappedSharedPreferences5.editor.commit();
                                if (socialLoginBaseFragment.signInType == (byte) 1) {
                                    EventTracker.getInstance().trackLogin("google");
                                } else if (socialLoginBaseFragment.signInType == (byte) 2) {
                                    EventTracker.getInstance().trackLogin("facebook");
                                }
                                if (userSessionInfo.getUserSessionInfo() == null || userSessionInfo.getUserSessionInfo().getId() == null) {
                                    Log.i("social login data", "session id not null:" + userSessionInfo.getUserSessionInfo().getId());
                                } else {
                                    // The chained assignment puts the session id into both userId
                                    // and deviceSerial. The auth token is stored in planName.
                                    socialLoginBaseFragment.mUserProperty.deviceSerial = socialLoginBaseFragment.mUserProperty.userId = userSessionInfo.getUserSessionInfo().getId();
                                    SubscriptionState subscriptionState = socialLoginBaseFragment.mUserProperty;
                                    String authToken = userSessionInfo.getUserSessionInfo().getAuthToken();
                                    subscriptionState.planName = authToken;
                                    PermissionUtils.refreshPermissions(socialLoginBaseFragment.requireContext());
                                    // accountId and forceRefresh are set before observeDeviceList
                                    // runs. The observer is tied to the view lifecycle owner, so
                                    // LiveData stops delivering to deviceListObserver once the
                                    // fragment's view is destroyed.
                                    DeviceManagementViewModel deviceManagementViewModel = socialLoginBaseFragment.deviceListViewModel;
                                    deviceManagementViewModel.accountId = userSessionInfo.getUserSessionInfo().getAuthToken();
                                    deviceManagementViewModel.forceRefresh = true;
                                    deviceManagementViewModel.observeDeviceList().observe(socialLoginBaseFragment.getViewLifecycleOwner(), socialLoginBaseFragment.deviceListObserver);
                                }
                            }
                        }
                    }
                } else if (status == Status.ERROR) {
                    Log.i("social login data", "error message:" + resource.status);
                    Log.i("social login data", "error status code:" + resource.code);
                    Log.i("social login data", "social login data information :" + resource.headers);
                    // On an error, both the Google and the Facebook sessions are signed out and
                    // the social login flag is committed as false, whichever sign-in type was
                    // used.
                    socialLoginBaseFragment.googleSignInClient.signOut();
                    LoginManager.getInstance().logOut();
                    WrappedSharedPreferences wrappedSharedPreferences6 = socialLoginBaseFragment.appPreferences;
                    wrappedSharedPreferences6.editor.editor.putBoolean("prefs.social_login", false);
                    wrappedSharedPreferences6.editor.commit();
                    // When headers is null, errorCode is "", so the generic something-went-wrong
                    // snackbar shows. When headers exist but lack X-Response-Code, errorCode is
                    // null and no snackbar is shown.
                    String errorCode = resource.headers != null ? resource.headers.get("X-Response-Code") : "";
                    Log.i("social login data", "errorcode:" + errorCode);
                    if (errorCode != null) {
                        if (errorCode.isEmpty()) {
                            SnackbarUtils.showSnackbarText(socialLoginBaseFragment.requireContext(), socialLoginBaseFragment.getString(R.string.something_went_wrong), 0);
                        } else {
                            Context requireContext = socialLoginBaseFragment.requireContext();
                            // Mapping happens in two steps: header code to index, then index to
                            // string resource. For example, "001020" gives 3 and
                            // secondary_number_required, and "001019" keeps 2 and gives
                            // primary_number_required. An unlisted code sets -1, which no case
                            // matches, so bad_request stays.
                            switch (errorCode) {
                                case "000007":
                                    tempAuthId = 0;
                                    break;
                                case "001005":
                                    tempAuthId = 1;
                                    break;
                                case "001019":
                                    break;
                                case "001020":
                                    tempAuthId = 3;
                                    break;
                                case "001027":
                                    tempAuthId = 4;
                                    break;
                                case "003001":
                                    tempAuthId = 5;
                                    break;
                                case "042004":
                                    tempAuthId = 6;
                                    break;
                                default:
                                    tempAuthId = -1;
                                    break;
                            }
                            int messageId = R.string.bad_request;
                            switch (tempAuthId) {
                                case 0:
                                    messageId = R.string.file_invalid_format;
                                    break;
                                case 1:
                                    messageId = R.string.user_invalid_format_email;
                                    break;
                                case 2:
                                    messageId = R.string.primary_number_required;
                                    break;
                                case 3:
                                    messageId = R.string.secondary_number_required;
                                    break;
                                case 4:
                                    messageId = R.string.email_required;
                                    break;
                                case 5:
                                    messageId = R.string.user_session_invalid_client;
                                    break;
                                case 6:
                                    messageId = R.string.facebook_login_invalid_email;
                                    break;
                            }
                            SnackbarUtils.showSnackbar(requireContext, messageId, 0);
                        }
                    }
                }
                return;
            }
            case 2: {
                AddMideNixFragment addMideNixFragment = (AddMideNixFragment) this.target;
                MideNix mideNix = (MideNix) this.argument;
                List list = (List) value;
                Objects.requireNonNull(addMideNixFragment);
                // Each reminder's notification is cancelled by its tag first. The reminders are
                // then deleted by the MideNix id; with an empty list only the delete runs.
                Iterator it = list.iterator();
                while (true) {
                    if (it.hasNext()) {
                        MedicationRemainderData medicationRemainderData = (MedicationRemainderData) it.next();
                        addMideNixFragment.thermometerScheduler.cancelNotificationByTag(medicationRemainderData.getTag());
                    } else {
                        addMideNixFragment.medicationViewModel.delRemaindersById(mideNix.getMideNixId().toString());
                        return;
                    }
                }
            }
            case 3: {
                FeedingTrackerFragment feedingTrackerFragment = (FeedingTrackerFragment) this.target;
                FeedingItem feedingItem = (FeedingItem) this.argument;
                // A null or false value means nothing was deleted, and the fragment is left
                // unchanged.
                Boolean deleted = (Boolean) value;
                int defaultPosition = FeedingTrackerFragment.defaultPosition;
                Objects.requireNonNull(feedingTrackerFragment);
                if (deleted != null && deleted.booleanValue()) {
                    // imageMap is keyed by the feeding item's id. When an image is attached, it is
                    // deleted from the repository, its cache name (built with type 2) is dropped
                    // from the shared feeding cache list, and the map entry is removed.
                    ImageCacheKey imageCacheKey = (ImageCacheKey) feedingTrackerFragment.imageMap.get(Integer.valueOf(feedingItem.id));
                    if (imageCacheKey != null) {
                        feedingTrackerFragment.imageTrackerRepository.deleteImage(feedingTrackerFragment.profileId, imageCacheKey.uuid);
                        String cacheName = LocaleUtils.buildCacheName(feedingItem.profileId, feedingItem.id, 2);
                        ImageCacheNameList imageCacheNameList = ImageCacheNameList.getInstance();
                        LocaleUtils.removeCacheName(cacheName, imageCacheNameList.getmFeedingImageCacheNameList());
                        feedingTrackerFragment.imageMap.remove(Integer.valueOf(feedingItem.id));
                    }
                    // Sizes are read before the item is removed. Size 1 therefore means the
                    // deleted entry is the only one, and the baby's feeding reminder and job are
                    // cancelled.
                    if (feedingTrackerFragment.feedingResponse.feedingList.size() == 1) {
                        NorleRaUtils.cancelFeedingReminder(feedingTrackerFragment.babyId.toString());
                        feedingTrackerFragment.trackingRepository.cancelFeedingJobFor(feedingTrackerFragment.babyId.toString());
                    } else if (feedingTrackerFragment.feedingResponse.feedingList.size() > 1 && feedingTrackerFragment.feedingResponse.feedingList.get(0).id == feedingItem.id && feedingTrackerFragment.ratingPreferences.getBoolean("feeding_reminder_enable_flag_" + feedingTrackerFragment.babyId, true)) {
                        long reminderDuration = feedingTrackerFragment.ratingPreferences.getLong("feeding_reminder_duration_" + feedingTrackerFragment.babyId, 10800000L);
                        long lastFeedingTime = feedingTrackerFragment.feedingResponse.feedingList.get(1).id;
                        NorleRaUtils.scheduleFeedingAlarm(reminderDuration, lastFeedingTime * 1000L, feedingTrackerFragment.babyId.toString(), ((MideNix) feedingTrackerFragment.babyProfiles.get(feedingTrackerFragment.selectedBabyIndex)).getName());
                    }
                    // Removal happens after the checks above and matches by equals. The widget
                    // update runs for every confirmed deletion, whether or not the list became
                    // empty.
                    feedingTrackerFragment.feedingResponse.feedingList.remove(feedingItem);
                    if (feedingTrackerFragment.feedingResponse.feedingList.size() == 0) {
                        feedingTrackerFragment.showEmptyState();
                    }
                    FeedingWidgetHelper.requestTimeUpdate(AppContextHolder.context);
                }
                return;
            }
            case 4: {
                PumpingTrackerFragment pumpingTrackerFragment = (PumpingTrackerFragment) this.target;
                PumpingRecord pumpingRecord = (PumpingRecord) this.argument;
                Boolean deleted = (Boolean) value;
                int initialState = PumpingTrackerFragment.INITIAL_STATE;
                Objects.requireNonNull(pumpingTrackerFragment);
                if (deleted != null && deleted.booleanValue()) {
                    // The record is removed only on a confirmed delete. The empty state is shown
                    // once no entries remain.
                    pumpingTrackerFragment.trackerResponse.entries.remove(pumpingRecord);
                    if (pumpingTrackerFragment.trackerResponse.entries.size() == 0) {
                        pumpingTrackerFragment.showEmptyState();
                    }
                }
                return;
            }
            case 5: {
                LullabyRecordingFragment lullabyRecordingFragment = (LullabyRecordingFragment) this.target;
                LullabyItem lullabyItem = (LullabyItem) this.argument;
                List senders = (List) value;
                Boolean uploadPending = LullabyRecordingFragment.pendingUpload;
                Objects.requireNonNull(lullabyRecordingFragment);
                // Nothing happens unless the static pendingUpload flag is set and the list has at
                // least one sender.
                if (LullabyRecordingFragment.pendingUpload && senders.size() != 0) {
                    Iterator iterator = senders.iterator();
                    while (iterator.hasNext()) {
                        IntentSender intentSender = (IntentSender) iterator.next();
                        // A non-null sender launches the system request with request code 123, and
                        // its result returns to the fragment's onActivityResult. A failure to send
                        // is only printed. A null entry is the path that treats the item as
                        // deleted at once.
                        if (intentSender != null) {
                            try {
                                lullabyRecordingFragment.startIntentSenderForResult(intentSender, 123, null, 0, 0, 0, null);
                            } catch (IntentSender.SendIntentException e) {
                                e.printStackTrace();
                            }
                        } else {
                            SnackbarUtils.showSnackbarText(lullabyRecordingFragment.requireContext(), lullabyRecordingFragment.getString(R.string.success), -1);
                            // Clears localItem, removes the item, gives the adapter the list and
                            // refreshes every row. When no items remain, emptyState is set to
                            // true; setValue must run on the main thread.
                            lullabyRecordingFragment.localItem = null;
                            AppLogger.logger.log("deleting media.. localrecord =null", new Object[0]);
                            lullabyRecordingFragment.items.remove(lullabyItem);
                            MediaListAdapter mediaListAdapter = lullabyRecordingFragment.adapter;
                            mediaListAdapter.items = lullabyRecordingFragment.items;
                            mediaListAdapter.notifyDataSetChanged();
                            if (lullabyRecordingFragment.items.size() == 0) {
                                lullabyRecordingFragment.emptyState.setValue(Boolean.TRUE);
                            }
                        }
                    }
                }
                return;
            }
            case 6: {
                DeviceListFragment deviceListFragment = (DeviceListFragment) this.target;
                Device device = (Device) this.argument;
                // Unboxed without a null check, so a null value throws here.
                Boolean alreadyAdded = (Boolean) value;
                Objects.requireNonNull(deviceListFragment);
                if (alreadyAdded.booleanValue()) {
                    // Records the device and shows a long toast centred on screen (17 is
                    // Gravity.CENTER). MainActivity then starts with from_ble_setup, and the
                    // current activity finishes so setup is not left on the back stack.
                    deviceListFragment.setupViewModel.selectedDevice = device;
                    Toast makeText = Toast.makeText(deviceListFragment.requireActivity(), deviceListFragment.requireActivity().getString(R.string.ble_device_already_added), 1);
                    makeText.setGravity(17, 0, 0);
                    makeText.show();
                    Intent intent = new Intent(deviceListFragment.requireActivity(), MainActivity.class);
                    intent.putExtra("from_ble_setup", true);
                    deviceListFragment.requireActivity().startActivity(intent);
                    deviceListFragment.requireActivity().finish();
                } else {
                    // A device not yet on the account goes straight into setup.
                    deviceListFragment.startSetup(device);
                }
                return;
            }
            case 7: {
                BleDeviceWrapper bleDeviceWrapper = (BleDeviceWrapper) this.target;
                MutableLiveData mutableLiveData = (MutableLiveData) this.argument;
                DeviceList.DeviceData deviceData = (DeviceList.DeviceData) value;
                int defaultCode = BaseSetupFragment.DEFAULT_CODE;
                // A product that allows several devices never reports a duplicate. Otherwise the
                // result is true exactly when the account returned data for the device. postValue
                // lets this run off the main thread.
                if (bleDeviceWrapper.isAllowMultipleDevice()) {
                    mutableLiveData.postValue(Boolean.FALSE);
                } else {
                    mutableLiveData.postValue(Boolean.valueOf(deviceData != null));
                }
                return;
            }
            case 8: {
                FlavorBasedBLESetupFragment flavorBasedBLESetupFragment = (FlavorBasedBLESetupFragment) this.target;
                DeviceItem deviceItem = (DeviceItem) this.argument;
                DeviceList.DeviceData deviceData2 = (DeviceList.DeviceData) value;
                int initialState = FlavorBasedBLESetupFragment.INITIAL_STATE;
                Objects.requireNonNull(flavorBasedBLESetupFragment);
                // Branches are tried in order. Existing data with no chosen item on a
                // single-device product shows the error card. A chosen item with no data connects;
                // with several devices allowed, a chosen item connects whatever the data. No item
                // starts a scan. A chosen item with existing data on a single-device product
                // matches no branch.
                if (deviceData2 != null && deviceItem == null && !flavorBasedBLESetupFragment.bleDevice.isAllowMultipleDevice()) {
                    flavorBasedBLESetupFragment.continueEnabled.postValue(Boolean.FALSE);
                    // The setup binding's error card shows the existing device: its icon, title,
                    // caption, highlight and name. The card has no buttons, so only the back key
                    // handled below acts on this screen.
                    flavorBasedBLESetupFragment.binding.value.setEnabled(Boolean.TRUE);
                    flavorBasedBLESetupFragment.binding.value.setIcon(flavorBasedBLESetupFragment.bleDevice.getDeviceExistingImageResource(flavorBasedBLESetupFragment.getContext()));
                    String discoverableName = deviceData2.getAttributes().getDiscoverableName();
                    flavorBasedBLESetupFragment.binding.value.setMessage(discoverableName);
                    flavorBasedBLESetupFragment.binding.value.setTitle(flavorBasedBLESetupFragment.bleDevice.getDeviceExistingTitle(flavorBasedBLESetupFragment.getContext()));
                    flavorBasedBLESetupFragment.binding.value.setSubtitle(flavorBasedBLESetupFragment.bleDevice.getDeviceExistingCaptionString(flavorBasedBLESetupFragment.getContext()));
                    flavorBasedBLESetupFragment.binding.value.setHint(flavorBasedBLESetupFragment.bleDevice.getDeviceExistingHighlightString(flavorBasedBLESetupFragment.getContext()));
                    // The view is made focusable in touch mode and takes focus so its key listener
                    // receives the back key. When the view is null, this step is skipped.
                    if (flavorBasedBLESetupFragment.getView() != null) {
                        flavorBasedBLESetupFragment.getView().setFocusableInTouchMode(true);
                        flavorBasedBLESetupFragment.getView().requestFocus();
                        flavorBasedBLESetupFragment.getView().setOnKeyListener(new BackKeyListener(flavorBasedBLESetupFragment));
                    }
                } else if (deviceItem != null && deviceData2 == null && !flavorBasedBLESetupFragment.bleDevice.isAllowMultipleDevice()) {
                    flavorBasedBLESetupFragment.connectDevice(deviceItem);
                } else if (deviceItem != null && flavorBasedBLESetupFragment.bleDevice.isAllowMultipleDevice()) {
                    flavorBasedBLESetupFragment.connectDevice(deviceItem);
                } else if (deviceItem == null) {
                    flavorBasedBLESetupFragment.setupViewModel.setupHelper.startScan();
                    // Scan results are observed with the view lifecycle owner, so delivery stops
                    // with the view. The progress indicator is shown after the scan starts.
                    flavorBasedBLESetupFragment.setupViewModel.setupHelper.scanResults.observe(flavorBasedBLESetupFragment.getViewLifecycleOwner(), new DeviceScanObserver(flavorBasedBLESetupFragment, tempAuthId));
                    flavorBasedBLESetupFragment.showScanProgress();
                }
                return;
            }
            case 9: {
                BabyWellnessFragment babyWellnessFragment = (BabyWellnessFragment) this.target;
                String profileId = (String) this.argument;
                List reminders = (List) value;
                Objects.requireNonNull(babyWellnessFragment);
                // A null list navigates nowhere. A non-empty list opens the reminder list, and an
                // empty one opens the medication reminder screen with a null second argument.
                if (reminders != null) {
                    if (reminders.size() > 0) {
                        babyWellnessFragment.navigate(ThermometerDashboardFragmentDirections.showRemindersListFragment(profileId));
                    } else {
                        babyWellnessFragment.navigate(ThermometerDashboardFragmentDirections.showMedicationReminderFragment(profileId, null));
                    }
                }
                return;
            }
            case 10: {
                PelrerexDetailFragment pelrerexDetailFragment = (PelrerexDetailFragment) this.target;
                String macAddress = (String) this.argument;
                CallbackData callbackData = (CallbackData) value;
                Objects.requireNonNull(pelrerexDetailFragment);
                // On failure, the error resource is shown only when the view model reports no
                // connection. A failure while connected leaves the screen as it is.
                if (callbackData.isSuccess()) {
                    WrappedSharedPreferences wrappedSharedPreferences7 = pelrerexDetailFragment.prefs;
                    // The MAC is stored before initDataOnce runs.
                    wrappedSharedPreferences7.editor.editor.putString("pelrerex_mac_addr", macAddress);
                    wrappedSharedPreferences7.editor.commit();
                    pelrerexDetailFragment.initDataOnce();
                } else if (!pelrerexDetailFragment.pelrerexViewModel.isConnected()) {
                    pelrerexDetailFragment.binding.value.setResource(pelrerexDetailFragment.buildErrorResource());
                }
                return;
            }
            case 11: {
                PelrerexSettingsFragment pelrerexSettingsFragment = (PelrerexSettingsFragment) this.target;
                String deviceId = (String) this.argument;
                Resource resource2 = (Resource) value;
                Objects.requireNonNull(pelrerexSettingsFragment);
                Status status3 = resource2.status;
                // LOADING shows the download message. ERROR and SUCCESS both dismiss it, and only
                // SUCCESS goes on.
                if (status3 == Status.LOADING) {
                    pelrerexSettingsFragment.showProgress(R.string.download_fw_msg);
                } else if (status3 == Status.ERROR) {
                    pelrerexSettingsFragment.dismissProgress();
                } else if (status3 == Status.SUCCESS) {
                    pelrerexSettingsFragment.dismissProgress();
                    // A null context means the fragment is detached, and the downloaded data is
                    // then dropped.
                    if (pelrerexSettingsFragment.getContext() != null) {
                        File cacheDir = pelrerexSettingsFragment.getContext().getCacheDir();
                        String format = String.format("MBP89SN_%s", deviceId);
                        File file = null;
                        try {
                            // createTempFile builds the name from the prefix "MBP89SN_" plus
                            // deviceId, a generated middle part and ".des", inside the app cache
                            // directory. The data String is written with getBytes in the default
                            // charset, and null data gives an empty file.
                            file = File.createTempFile(format, ".des", cacheDir);
                            FileOutputStream fileOutputStream = new FileOutputStream(file);
                            Object firmwareData = resource2.data;
                            if (firmwareData != null) {
                                fileOutputStream.write(((String) firmwareData).getBytes());
                            }
                            fileOutputStream.flush();
                            fileOutputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                            if (file != null) {
                                file.delete();
                            }
                        }
                        if (file != null && pelrerexSettingsFragment.getActivity() != null) {
                            // Opens a full-screen light-themed dialog. requestWindowFeature(1),
                            // which is Window.FEATURE_NO_TITLE, must come before setContentView,
                            // since Android rejects it once content is set.
                            Dialog dialog = new Dialog(pelrerexSettingsFragment.getActivity(), android.R.style.Theme_Light);
                            dialog.requestWindowFeature(1);
                            dialog.setContentView(R.layout.firmware_upgrade_progress_dialog);
                            dialog.show();
                            ProgressBar progressBar = (ProgressBar) dialog.findViewById(R.id.progressBar);
                            TextView textView = (TextView) dialog.findViewById(R.id.progress_text);
                            InputStream inputStream;
                            // If the file cannot be opened, inputStream is left null. The upgrade
                            // request below then completes with -3.
                            try {
                                inputStream = new FileInputStream(file);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                                inputStream = null;
                            }
                            SleepDeviceViewModel deviceViewModel = pelrerexSettingsFragment.sleepViewModel;
                            long firmwareCrc = pelrerexSettingsFragment.firmwareCrc;
                            // The version goes as a number with the dots stripped, "2.1.5" as 215,
                            // the way the firmware check compares versions.
                            long firmwareVersion = Long.parseLong(pelrerexSettingsFragment.firmwareVersion.replace(".", ""));
                            SleepDeviceRepository repository = deviceViewModel.sdkHolder;
                            Objects.requireNonNull(repository);
                            // upgradeProgress is a new LiveData given to IntegerCallback together
                            // with the repository. The DispatchObserver registered on it at the
                            // end gets the progress bar, text view, file and dialog.
                            MutableLiveData upgradeProgress = new MutableLiveData<>();
                            SleepDeviceManager deviceManager = repository.manager;
                            IntegerCallback resultListener = new IntegerCallback(repository, upgradeProgress);
                            // The callbacks map holds one listener per command code, which the
                            // containsKey check below relies on.
                            HashMap<Short, DataListener2> listeners = deviceManager.callbacks;
                            short upgradeCommand = Command.UPGRADE_FIRMWARE;
                            // Only one upgrade may be in flight; -3 reports a missing or empty firmware stream.
                            if (!listeners.containsKey(upgradeCommand)) {
                                deviceManager.callbacks.put(upgradeCommand, resultListener);
                                if (inputStream == null) {
                                    deviceManager.completeRequest(upgradeCommand, (short) -3, null);
                                } else if (deviceManager.device.canSend(upgradeCommand)) {
                                    int available;
                                    try {
                                        // For a file stream, available gives the bytes left to
                                        // read, that is, the file size. A read error is treated as
                                        // 0, an empty firmware.
                                        available = inputStream.available();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        available = 0;
                                    }
                                    String deviceCode = deviceManager.deviceCode;
                                    if (available <= 0) {
                                        closeQuietly(inputStream);
                                        deviceManager.completeRequest(Command.UPGRADE_FIRMWARE, (short) -3, null);
                                    } else {
                                        // The source version is made from the first two characters
                                        // of deviceCode cast to bytes, and the target version is
                                        // 0.0. A deviceCode shorter than two characters throws
                                        // StringIndexOutOfBoundsException.
                                        Frame.Version source = new Frame.Version((byte) deviceCode.charAt(0),
                                                (byte) deviceManager.deviceCode.charAt(1));
                                        Frame.PairedVersionBlock upgradeRequest = new Frame.PairedVersionBlock(source,
                                                new Frame.Version((byte) 0, (byte) 0), available, (int) (firmwareCrc & ~0L),
                                                (int) (firmwareVersion & ~0L));
                                        // The stream is handed to the upload thread and is not
                                        // closed on this path.
                                        new FileUploadThread(deviceManager, upgradeRequest, inputStream).start();
                                    }
                                } else {
                                    // When the device cannot send the command, the stream is
                                    // closed and no completion call is made.
                                    closeQuietly(inputStream);
                                }
                            } else if (inputStream != null) {
                                // If an upgrade is already registered, the stream is closed and
                                // this listener is not added. The DispatchObserver is still
                                // attached to this call's upgradeProgress.
                                closeQuietly(inputStream);
                            }
                            upgradeProgress.observe(pelrerexSettingsFragment.getViewLifecycleOwner(), new DispatchObserver(pelrerexSettingsFragment, progressBar, textView, file, dialog));
                        }
                    }
                }
                return;
            }
            case 12: {
                BrataDexViewHolder brataDexViewHolder = (BrataDexViewHolder) this.target;
                AppPreferences appPreferences = (AppPreferences) this.argument;
                Resource resource3 = (Resource) value;
                int initialTask = BrataDexViewHolder.INITIAL_TASK;
                Objects.requireNonNull(brataDexViewHolder);
                Status status4 = resource3.status;
                // Only LOADING is shown among non-success states, and only while the controller is
                // disconnected. A success without code 200 shows the Bluetooth error when
                // disconnected.
                if (status4 != Status.SUCCESS) {
                    if (status4 == Status.LOADING && !brataDexViewHolder.deviceController.isConnected()) {
                        brataDexViewHolder.binding.setResource(resource3);
                    }
                } else if (resource3.code == 200) {
                    List<DevicePayload> payloads = (List) resource3.data;
                    if (payloads != null) {
                        for (DevicePayload devicePayload : payloads) {
                            // Once pendingRequest is set, the loop stops at the next payload, so
                            // only the first matching device is connected.
                            if (brataDexViewHolder.pendingRequest != null) {
                                break;
                            }
                            // The advertised name is read from TLV tag 255 of the payload data and
                            // trimmed.
                            String advertisedName = TlvParser.findStringByTag(255, devicePayload.data);
                            if (advertisedName != null) {
                                advertisedName = advertisedName.trim();
                            }
                            // A payload matches when both pendingTag and the name are non-empty
                            // and the name starts with the tag.
                            if (!TextUtils.isEmpty(brataDexViewHolder.pendingTag) && !TextUtils.isEmpty(advertisedName) && advertisedName.startsWith(brataDexViewHolder.pendingTag)) {
                                // UTC's raw offset is 0, and calendar.get(16) is
                                // Calendar.DST_OFFSET, also 0 for UTC, so both offsets sent are 0.
                                // The time is current epoch seconds cast to int.
                                TimeZone timeZone = TimeZone.getTimeZone("UTC");
                                int rawOffset = timeZone.getRawOffset() / 1000;
                                Calendar calendar = Calendar.getInstance(timeZone, Locale.ENGLISH);
                                int dstOffset = calendar.get(16) / 1000;
                                int timeInSeconds = (int) (calendar.getTimeInMillis() / 1000L);
                                // pendingRequest is set before the lifecycle checks. If the
                                // binding has no lifecycle owner, no MTU or connect call is made,
                                // yet later payloads are still skipped.
                                brataDexViewHolder.pendingRequest = devicePayload;
                                if (brataDexViewHolder.binding.getLifecycleOwner() != null) {
                                    brataDexViewHolder.deviceController.setMtu(509).observe(brataDexViewHolder.binding.getLifecycleOwner(), FragmentResultObserver.bleDeviceStatus);
                                }
                                String address = devicePayload.device.getAddress();
                                if (brataDexViewHolder.binding.getLifecycleOwner() != null) {
                                    // The connect result is observed by a SwitchingObserver
                                    // holding this view holder, the preferences and the device
                                    // address.
                                    brataDexViewHolder.deviceController.connectDevice(advertisedName, address, 832802, timeInSeconds, rawOffset, dstOffset).observe(brataDexViewHolder.binding.getLifecycleOwner(), new SwitchingObserver(brataDexViewHolder, appPreferences, address));
                                }
                            }
                        }
                        // If no payload matched, the Bluetooth error resource is shown.
                        if (brataDexViewHolder.pendingRequest == null) {
                            brataDexViewHolder.binding.setResource(brataDexViewHolder.bluetoothErrorResource());
                        }
                    }
                } else if (!brataDexViewHolder.deviceController.isConnected()) {
                    brataDexViewHolder.binding.setResource(brataDexViewHolder.bluetoothErrorResource());
                }
                return;
            }
        }
    }

    /**
     * Close errors are printed rather than thrown, so the firmware path can go on to complete or
     * skip the request.
     */
    private static void closeQuietly(InputStream stream) {
        try {
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Kind 1: the view model is read only for its current login result, which goes into a log
     * line.
     */
    public LiveDataObserver(SocialLoginBaseFragment fragment, SocialLoginViewModel socialLoginResult) {
        this.kind = 1;
        this.target = fragment;
        this.argument = socialLoginResult;
    }

    public LiveDataObserver(DeviceListFragment fragment, Device device) {
        this.kind = 6;
        this.target = fragment;
        this.argument = device;
    }

    public LiveDataObserver(FlavorBasedBLESetupFragment fragment, DeviceItem deviceItem) {
        this.kind = 8;
        this.target = fragment;
        this.argument = deviceItem;
    }

    public LiveDataObserver(BabyWellnessFragment fragment, String profileId) {
        this.kind = 9;
        this.target = fragment;
        this.argument = profileId;
    }

    public LiveDataObserver(PelrerexDetailFragment fragment, String macAddress) {
        this.kind = 10;
        this.target = fragment;
        this.argument = macAddress;
    }

    public LiveDataObserver(PelrerexSettingsFragment fragment, String deviceId) {
        this.kind = 11;
        this.target = fragment;
        this.argument = deviceId;
    }

    /**
     * Kind 7: the result is posted to liveData, and the wrapper decides whether duplicate devices
     * are allowed.
     */
    public LiveDataObserver(BleDeviceWrapper bleDeviceWrapper, MutableLiveData liveData) {
        this.kind = 7;
        this.target = bleDeviceWrapper;
        this.argument = liveData;
    }

    public LiveDataObserver(LullabyRecordingFragment fragment, LullabyItem lullabyItem) {
        this.kind = 5;
        this.target = fragment;
        this.argument = lullabyItem;
    }

    public LiveDataObserver(AddMideNixFragment fragment, MideNix mideNix) {
        this.kind = 2;
        this.target = fragment;
        this.argument = mideNix;
    }

    public LiveDataObserver(FeedingTrackerFragment fragment, FeedingItem feedingItem) {
        this.kind = 3;
        this.target = fragment;
        this.argument = feedingItem;
    }

    public LiveDataObserver(PumpingTrackerFragment fragment, PumpingRecord pumpingRecord) {
        this.kind = 4;
        this.target = fragment;
        this.argument = pumpingRecord;
    }

    /**
     * Kind 12: appPreferences is passed on to SwitchingObserver along with each connected device's
     * address.
     */
    public LiveDataObserver(BrataDexViewHolder viewHolder, AppPreferences appPreferences) {
        this.kind = 12;
        this.target = viewHolder;
        this.argument = appPreferences;
    }
}
