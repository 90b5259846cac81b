/*
 * Handles the results of profile add, delete and update requests made by the owning fragment, with
 * the constructor's int choosing the branch. Branch 0 handles an added profile, 1 a deleted one,
 * and any other value an updated one. Each branch reads and writes the fragment's fields directly:
 * the progress dialog, the profile list, the preference stores and the mother profile. It also
 * calls getString and getViewLifecycleOwner, so the fragment must still be attached and have a
 * view when a result arrives. On success, the add and update branches sync mother-profile state
 * and greeting data, schedule reminders for children under two, and then either save the mother
 * profile or leave the screen.
 */
package app.midenix;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Observer;

import app.callbacks.FragmentResultObserver;
import app.callbacks.LiveDataObserver;
import app.config.RemoteConfigReader;
import app.config.TimeUtils;
import app.securestore.WrappedSharedPreferences;

import analytics.EventTracker;

import com.jalbebex.android.app.ui.norlera.notification.TrackerJobService;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;
import com.jalbebex.android.app.ui.norlera.util.ChildAge;
import com.jalbebex.android.app.ui.wellness.thermometer.helper.ThermometerProfileHelper;
import com.jalbebex.care.R;
import com.jalbebex.sdk.appsync.SDKSharedPreferenceHelper;
import com.jalbebex.sdk.model.entity.MideNix;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.request.norlera.MeasurementKeyValue;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;

import com.iterable.iterableapi.IterableApi;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import app.reminder.ReminderAlarm;
import app.reminder.ReminderAlarmFactory;

import org.json.JSONException;
import org.json.JSONObject;

import logging.AppLogger;

import app.util.LocaleUtils;

public final class ProfileSaveObserver implements Observer {
    /**
     * Picks the switch branch in onChanged; 0 and 1 have their own branches, and every other value
     * falls to the update handling.
     */
    public final int action;
    public final AddMideNixFragment fragment;
    /**
     * The add branch null-checks this before dismissing it, but the delete branch and the update
     * error branch use it directly, so those paths need a non-null dialog.
     */
    public final ProgressDialog progressDialog;
    /**
     * The profile that the result belongs to; the add branch writes the server-assigned ids into
     * this same object, and later steps use them for preferences and reminders.
     */
    public final MideNix mideNix;

    public ProfileSaveObserver(AddMideNixFragment addMideNixFragment, ProgressDialog progressDialog, MideNix mideNix, int i2) {
        this.action = i2;
        this.fragment = addMideNixFragment;
        this.progressDialog = progressDialog;
        this.mideNix = mideNix;
    }

    /**
     * Each value is cast to Resource. The add and update branches read its status at once, so they
     * expect a non-null value, while the delete branch treats null as a failure.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.action) {
            case 0:
                AddMideNixFragment addMideNixFragment = this.fragment;
                ProgressDialog progressDialog = this.progressDialog;
                MideNix mideNix = this.mideNix;
                Resource resource = (Resource) obj;
                int i2 = AddMideNixFragment.INITIAL_STATE;
                Objects.requireNonNull(addMideNixFragment);
                Status status = resource.status;
                // Add branch: LOADING shows the dialog and returns, ERROR hides it and shows the
                // generic error snackbar, and any other non-success status is ignored.
                if (status != Status.SUCCESS) {
                    if (status == Status.LOADING) {
                        progressDialog.show();
                        return;
                    } else if (status != Status.ERROR) {
                        return;
                    } else {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        NorleRaUtils.showSnackbar(addMideNixFragment.context, addMideNixFragment.activityCallbacks.getCoordinatorLayout(), addMideNixFragment.getString(R.string.something_went_wrong), null, null);
                        return;
                    }
                } else {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    ChildAge calculateAgeFromBirthDate = NorleRaUtils.calculateAgeFromBirthDate(mideNix.getDateOfBirth());
                    // A child five or older, or an age that cannot be worked out, takes the short
                    // exit. Outside the fromPelreRex flow it goes back and reloads the profiles.
                    // Inside it, it uploads any chosen picture under the returned id and finishes
                    // the activity. Younger children go through the full setup below.
                    if (calculateAgeFromBirthDate == null || calculateAgeFromBirthDate.years >= 5) {
                        if (!addMideNixFragment.fromPelreRex) {
                            addMideNixFragment.callbacks.navigateBack();
                            addMideNixFragment.callbacks.loadProfiles(true);
                            return;
                        }
                        // The picture is uploaded only when a bitmap was chosen and the response
                        // carries an id; it is first saved under that id, and the result of the
                        // save is passed to the upload.
                        if (!(addMideNixFragment.profileBitmap == null || resource.data == null || ((ProfileRegistrationResponse) resource.data).getID() == null)) {
                            addMideNixFragment.uploadProfileImage(((ProfileRegistrationResponse) resource.data).getID(), NorleRaUtils.saveProfileImage(((ProfileRegistrationResponse) resource.data).getID(), addMideNixFragment.profileBitmap));
                        }
                        if (addMideNixFragment.getActivity() != null) {
                            addMideNixFragment.getActivity().finish();
                            return;
                        }
                        return;
                    } else if (resource.data == null || ((ProfileRegistrationResponse) resource.data).getID() == null) {
                        return;
                    } else {
                        // UUID.fromString throws if either returned id is not a well-formed UUID
                        // string, which ends the handler before any preference is written.
                        mideNix.setMideNixId(UUID.fromString(((ProfileRegistrationResponse) resource.data).getID()));
                        mideNix.setUserId(UUID.fromString(((ProfileRegistrationResponse) resource.data).getUserID()));
                        String reformatDate = NorleRaUtils.reformatDate(mideNix.getDateOfBirth(), "dd-MM-yyyy", "yyyy-MM-dd");
                        // The tracking event is sent only when the reformatted date is non-null; a
                        // JSON failure is logged and the save flow goes on.
                        if (reformatDate != null) {
                            EventTracker eventTracker = EventTracker.getInstance();
                            try {
                                JSONObject eventData = eventTracker.newBaseEvent();
                                eventData.put("birthDate", reformatDate);
                                IterableApi.getInstance().track("addMideNix", eventData);
                            } catch (JSONException e) {
                                AppLogger.instance.error(e.getMessage(), new Object[0]);
                            }
                        }
                        // Counts are reported as babyCount + 1, the count after this addition;
                        // with babyCount 2, both trackers receive 3.
                        EventTracker.getInstance().trackMideNixCount(addMideNixFragment.babyCount + 1);
                        addMideNixFragment.mHubbleCrashlytics.setIntKey("mideNixCount", addMideNixFragment.babyCount + 1);
                        AppLogger.instance.debug("save  profile profileAdd", new Object[0]);
                        WrappedSharedPreferences wrappedSharedPreferences = addMideNixFragment.preferences;
                        // The new profile becomes the selected one and its user id is stored as
                        // well, each put followed by its own commit.
                        wrappedSharedPreferences.editor.rawEditor.putString("selected_profile", mideNix.getMideNixId().toString());
                        wrappedSharedPreferences.editor.commit();
                        WrappedSharedPreferences wrappedSharedPreferences2 = addMideNixFragment.preferences;
                        wrappedSharedPreferences2.editor.rawEditor.putString("userid_tracker", mideNix.getUserId().toString());
                        wrappedSharedPreferences2.editor.commit();
                        Bitmap bitmap = addMideNixFragment.profileBitmap;
                        if (bitmap != null) {
                            addMideNixFragment.uploadProfileImage(mideNix.getMideNixId().toString(), NorleRaUtils.saveProfileImage(mideNix.getMideNixId().toString(), bitmap));
                        }
                        // A due date of 0 stands for no mother profile or no due date, so the
                        // prenatal block below runs only when a due date exists and the birth date
                        // falls after it.
                        long parseTimeMillis = (addMideNixFragment.motherProfile != null && !TextUtils.isEmpty(addMideNixFragment.motherProfile.dueDate)) ? TimeUtils.parseTimeMillis(addMideNixFragment.motherProfile.dueDate, "yyyy-MM-dd") : 0L;
                        long longValue = TimeUtils.parseTimeMillis(mideNix.getDateOfBirth(), "yyyy-MM-dd");
                        boolean z2 = false;
                        if (parseTimeMillis > 0 && longValue > parseTimeMillis) {
                            WrappedSharedPreferences wrappedSharedPreferences3 = addMideNixFragment.prenatalPrefs;
                            wrappedSharedPreferences3.editor.rawEditor.putBoolean("prefs.user.roo_baby_profile", true);
                            wrappedSharedPreferences3.editor.commit();
                            // The stored due date is replaced by the birth date only while
                            // motherProfile.drinks is still false.
                            if (!addMideNixFragment.motherProfile.drinks) {
                                WrappedSharedPreferences wrappedSharedPreferences4 = addMideNixFragment.prenatalPrefs;
                                wrappedSharedPreferences4.editor.rawEditor.putString("prefs.user.mother_due_date", mideNix.getDateOfBirth());
                                wrappedSharedPreferences4.editor.commit();
                            }
                            if (longValue <= System.currentTimeMillis()) {
                                // The second argument is read before drinks is set to true on the
                                // next lines, so it carries the earlier value; z2 then skips the
                                // navigation at the end of this branch.
                                addMideNixFragment.callbacks.setGreetingData(true, !addMideNixFragment.motherProfile.drinks, mideNix.getDateOfBirth(), mideNix.getName());
                                if (!addMideNixFragment.motherProfile.drinks) {
                                    addMideNixFragment.motherProfile.drinks = true;
                                }
                                addMideNixFragment.saveMotherProfile(false, addMideNixFragment.fromPelreRex);
                                z2 = true;
                            } else {
                                addMideNixFragment.callbacks.setGreetingData(false, !addMideNixFragment.motherProfile.drinks, mideNix.getDateOfBirth(), mideNix.getName());
                            }
                        }
                        // These steps run only for the first profile added. Unit preferences
                        // follow the fragment's unitSystem: "metric", compared ignoring case,
                        // stores kg/ml/cm, and any other value stores lb/oz/in. The chosen set is
                        // stored both in the SDK preferences and in the repository for userId.
                        if (addMideNixFragment.isFirstAdd) {
                            addMideNixFragment.appHelper.logEnableDisableWidget();
                            addMideNixFragment.babyUtils.checkBabyFacts();
                            if (addMideNixFragment.unitSystem.equalsIgnoreCase("metric")) {
                                SDKSharedPreferenceHelper.getInstance().putString("unit_pref", "metric");
                                SDKSharedPreferenceHelper.getInstance().putString("Weight", "kg");
                                SDKSharedPreferenceHelper.getInstance().putString("Volume", "ml");
                                SDKSharedPreferenceHelper.getInstance().putString("Length", "cm");
                                addMideNixFragment.profileViewModel.mideNixRepository.insertMeasurementPref(addMideNixFragment.userId, new MeasurementKeyValue("kg", "ml", "cm"));
                            } else {
                                SDKSharedPreferenceHelper.getInstance().putString("unit_pref", "standard");
                                SDKSharedPreferenceHelper.getInstance().putString("Weight", "lb");
                                SDKSharedPreferenceHelper.getInstance().putString("Volume", "oz");
                                SDKSharedPreferenceHelper.getInstance().putString("Length", "in");
                                addMideNixFragment.profileViewModel.mideNixRepository.insertMeasurementPref(addMideNixFragment.userId, new MeasurementKeyValue("lb", "oz", "in"));
                            }
                        }
                        // Widgets are asked to refresh on every add that has reached this point,
                        // whatever the later age checks decide.
                        addMideNixFragment.appHelper.requestWidgetUpdate(addMideNixFragment.context);
                        addMideNixFragment.callaRaHelper.broadcastWidgetUpdate(addMideNixFragment.context);
                        // Growth reminders are set only for a birth date that is not in the future
                        // and a child under two.
                        if (!NorleRaUtils.isFutureDate(mideNix.getDateOfBirth())) {
                            ChildAge calculateAgeFromBirthDate2 = NorleRaUtils.calculateAgeFromBirthDate(mideNix.getDateOfBirth());
                            if (calculateAgeFromBirthDate2 != null && calculateAgeFromBirthDate2.years < 2) {
                                long d2 = LocaleUtils.getReminderTime(mideNix.getDateOfBirth());
                                int i3 = 1;
                                // The delay in days comes from the remote config key
                                // growth_initial_reminder and stays 1 when the reader is absent or
                                // the value is not an integer. It is multiplied by a long, so a
                                // value of 3 puts the reminder 259200000 ms ahead without int
                                // overflow.
                                RemoteConfigReader remoteConfigReader = addMideNixFragment.mHubbleRemoteConfigUtil;
                                if (remoteConfigReader != null) {
                                    try {
                                        i3 = Integer.valueOf(remoteConfigReader.getString("growth_initial_reminder")).intValue();
                                    } catch (NumberFormatException e) {
                                        AppLogger.instance.error(Log.getStackTraceString(e), new Object[0]);
                                    }
                                }
                                // first growth reminder fires i3 days from now
                                long timeInMillis = Calendar.getInstance().getTimeInMillis() + (i3 * 86400000L);
                                ReminderAlarmFactory.create(LocaleUtils.ReminderType.ALARM);
                                ReminderAlarm reminderAlarm = ReminderAlarmFactory.create(LocaleUtils.ReminderType.JOBSCH);
                                // Two jobs are scheduled with the same profile data: code 5024 at
                                // the remote-config delay and code 5030 at the time derived from
                                // the birth date.
                                reminderAlarm.schedule(TrackerJobService.class, mideNix.getMideNixId().toString(), mideNix.getName(), mideNix.getDateOfBirth(), 5024, timeInMillis, 1);
                                reminderAlarm.schedule(TrackerJobService.class, mideNix.getMideNixId().toString(), mideNix.getName(), mideNix.getDateOfBirth(), 5030, d2, 1);
                            }
                        }
                        if (z2) {
                            return;
                        }
                        // The screen leaves the same way as the short exit: back with a profile
                        // reload, or finishing the activity in the fromPelreRex flow.
                        if (!addMideNixFragment.fromPelreRex) {
                            addMideNixFragment.callbacks.navigateBack();
                            addMideNixFragment.callbacks.loadProfiles(true);
                            return;
                        } else if (addMideNixFragment.getActivity() != null) {
                            addMideNixFragment.getActivity().finish();
                            return;
                        } else {
                            return;
                        }
                    }
                }
            // Delete branch: the dialog is hidden first, and any null or non-SUCCESS result,
            // LOADING included, shows the delete error snackbar and stops.
            case 1:
                AddMideNixFragment addMideNixFragment2 = this.fragment;
                ProgressDialog progressDialog2 = this.progressDialog;
                MideNix mideNix2 = this.mideNix;
                Resource resource2 = (Resource) obj;
                int i4 = AddMideNixFragment.INITIAL_STATE;
                Objects.requireNonNull(addMideNixFragment2);
                if (progressDialog2.isShowing()) {
                    progressDialog2.dismiss();
                }
                if (resource2 == null || resource2.status != Status.SUCCESS) {
                    NorleRaUtils.showStatusSnackbar(addMideNixFragment2.context, true, addMideNixFragment2.activityCallbacks.getCoordinatorLayout(), addMideNixFragment2.getString(R.string.profile_delete_error_message), null, null);
                    return;
                }
                // Counts are reported as babyCount - 1; with babyCount 3, both trackers receive 2.
                EventTracker.getInstance().trackMideNixCount(addMideNixFragment2.babyCount - 1);
                addMideNixFragment2.mHubbleCrashlytics.setIntKey("mideNixCount", addMideNixFragment2.babyCount - 1);
                // An isRooProfile profile closes the BLE connection instead of doing the
                // mother-profile work. Otherwise, for a child born after the due date, the
                // roo_baby_profile flag is cleared, and the mother profile is saved when drinks is
                // true and the due date has passed.
                if (addMideNixFragment2.isRooProfile) {
                    addMideNixFragment2.bleManager.disconnect();
                } else {
                    long parseTimeMillis2 = (addMideNixFragment2.motherProfile != null && !TextUtils.isEmpty(addMideNixFragment2.motherProfile.dueDate)) ? TimeUtils.parseTimeMillis(addMideNixFragment2.motherProfile.dueDate, "yyyy-MM-dd") : 0L;
                    if (parseTimeMillis2 > 0 && TimeUtils.parseTimeMillis(mideNix2.getDateOfBirth(), "yyyy-MM-dd") > parseTimeMillis2) {
                        WrappedSharedPreferences wrappedSharedPreferences5 = addMideNixFragment2.prenatalPrefs;
                        wrappedSharedPreferences5.editor.rawEditor.putBoolean("prefs.user.roo_baby_profile", false);
                        wrappedSharedPreferences5.editor.commit();
                        if (addMideNixFragment2.motherProfile.drinks && parseTimeMillis2 <= System.currentTimeMillis()) {
                            addMideNixFragment2.saveMotherProfile(false, true);
                        }
                    }
                }
                List<DeviceList.DeviceData> list = addMideNixFragment2.multiDevices;
                if (list != null && list.size() > 0) {
                    List<DeviceList.DeviceData> list2 = addMideNixFragment2.multiDevices;
                    String uuid = mideNix2.getMideNixId().toString();
                    if (list2 != null && list2.size() > 0 && !TextUtils.isEmpty(uuid)) {
                        // Each linked device has its attributes rewritten through the thermometer
                        // helper using this profile's id, and each result is observed only for the
                        // view's lifetime.
                        for (DeviceList.DeviceData deviceData : list2) {
                            addMideNixFragment2.hubbleProfileViewModel.updateDeviceAttributes(deviceData.getRegistrationId(), addMideNixFragment2.mUserProperty.authToken, ThermometerProfileHelper.INSTANCE.getUpdatedDeviceAttributes(deviceData, uuid)).observe(addMideNixFragment2.getViewLifecycleOwner(), FragmentResultObserver.mideNixResource);
                        }
                    }
                }
                // Reminders stored for this profile are loaded and handed to a LiveDataObserver
                // built from the fragment and the profile.
                addMideNixFragment2.medicationViewModel.getRemaindersFromDb(mideNix2.getMideNixId().toString()).observe(addMideNixFragment2.getViewLifecycleOwner(), new LiveDataObserver(addMideNixFragment2, mideNix2));
                // Tracker notifications, feeding reminders and the feeding widget job for this id
                // are cancelled before the widgets refresh.
                NorleRaUtils.cancelTrackerNotifications(mideNix2.getMideNixId().toString());
                NorleRaUtils.cancelFeedingReminder(mideNix2.getMideNixId().toString());
                addMideNixFragment2.feedingWidgetScheduler.cancelFeedingJobFor(mideNix2.getMideNixId().toString());
                addMideNixFragment2.appHelper.requestWidgetUpdate(addMideNixFragment2.context);
                addMideNixFragment2.callaRaHelper.broadcastWidgetUpdate(addMideNixFragment2.context);
                // An empty or null in-memory list ends the branch here, with no navigation.
                List<MideNix> list3 = addMideNixFragment2.profiles;
                if (list3 != null && list3.size() > 0) {
                    // Removal relies on MideNix.equals matching the deleted instance.
                    addMideNixFragment2.profiles.remove(mideNix2);
                    // In the fromPelreRex flow the activity closes. Otherwise the first remaining
                    // profile becomes selected and is stored, and the images and views are
                    // redrawn; with no profile left, the activity goes back.
                    if (addMideNixFragment2.fromPelreRex) {
                        addMideNixFragment2.requireActivity().finish();
                        return;
                    } else if (addMideNixFragment2.profiles.size() > 0) {
                        addMideNixFragment2.selectedProfileId = addMideNixFragment2.profiles.get(0).getMideNixId();
                        WrappedSharedPreferences wrappedSharedPreferences7 = addMideNixFragment2.preferences;
                        wrappedSharedPreferences7.editor.rawEditor.putString("selected_profile", addMideNixFragment2.selectedProfileId.toString());
                        wrappedSharedPreferences7.editor.commit();
                        addMideNixFragment2.showProfileImages(addMideNixFragment2.profiles);
                        addMideNixFragment2.refreshProfileViews();
                        return;
                    } else {
                        addMideNixFragment2.requireActivity().onBackPressed();
                        return;
                    }
                } else {
                    return;
                }
            // Update branch: success hides the dialog, ERROR hides it and shows the generic error
            // snackbar, and other statuses are ignored.
            default:
                AddMideNixFragment addMideNixFragment3 = this.fragment;
                ProgressDialog progressDialog3 = this.progressDialog;
                MideNix mideNix3 = this.mideNix;
                Resource resource3 = (Resource) obj;
                int i5 = AddMideNixFragment.INITIAL_STATE;
                Objects.requireNonNull(addMideNixFragment3);
                Status status3 = resource3.status;
                if (status3 == Status.SUCCESS) {
                    if (progressDialog3 != null && progressDialog3.isShowing()) {
                        progressDialog3.dismiss();
                    }
                    ChildAge calculateAgeFromBirthDate3 = NorleRaUtils.calculateAgeFromBirthDate(mideNix3.getDateOfBirth());
                    // Age five or more, or an age that cannot be worked out, skips the list update
                    // and the reminders. The screen closes only when the user came from
                    // fromPelreRex.
                    if (calculateAgeFromBirthDate3 != null && calculateAgeFromBirthDate3.years < 5) {
                        addMideNixFragment3.appHelper.requestWidgetUpdate(addMideNixFragment3.context);
                        AppLogger.instance.debug("save  profile profileupdate", new Object[0]);
                        List<MideNix> list4 = addMideNixFragment3.profiles;
                        if (list4 != null && list4.size() > 0) {
                            // The stored copy with the same id is replaced by the updated object,
                            // which is appended at the end of the list. The break right after
                            // remove stops the iteration, so the iterator is never advanced over
                            // the changed list and no ConcurrentModificationException is thrown.
                            Iterator<MideNix> it = addMideNixFragment3.profiles.iterator();
                            while (true) {
                                if (it.hasNext()) {
                                    MideNix next = it.next();
                                    if (mideNix3.getMideNixId().equals(next.getMideNixId())) {
                                        addMideNixFragment3.profiles.remove(next);
                                        addMideNixFragment3.profiles.add(mideNix3);
                                        break;
                                    }
                                } else {
                                    break;
                                }
                            }
                        }
                        // The success snackbar is shown before any reminder or mother-profile
                        // work, for every update of a child under five.
                        NorleRaUtils.showSnackbar(addMideNixFragment3.context, addMideNixFragment3.activityCallbacks.getCoordinatorLayout(), addMideNixFragment3.getString(R.string.profile_update_success_msg), null, null);
                        boolean z = false;
                        // A future birth date skips the reminder and mother-profile updates and
                        // instead cancels the profile's notifications and jobs in the else branch.
                        if (!NorleRaUtils.isFutureDate(mideNix3.getDateOfBirth())) {
                            ChildAge calculateAgeFromBirthDate4 = NorleRaUtils.calculateAgeFromBirthDate(mideNix3.getDateOfBirth());
                            if (calculateAgeFromBirthDate4 != null && calculateAgeFromBirthDate4.years < 2) {
                                // On update only the birth-date job (code 5030) is scheduled; the
                                // delayed first growth reminder from the add branch is not.
                                long d3 = LocaleUtils.getReminderTime(mideNix3.getDateOfBirth());
                                ReminderAlarmFactory.create(LocaleUtils.ReminderType.ALARM);
                                ReminderAlarmFactory.create(LocaleUtils.ReminderType.JOBSCH).schedule(TrackerJobService.class, mideNix3.getMideNixId().toString(), mideNix3.getName(), mideNix3.getDateOfBirth(), 5030, d3, 1);
                                long parseTimeMillis3 = (addMideNixFragment3.motherProfile != null && !TextUtils.isEmpty(addMideNixFragment3.motherProfile.dueDate)) ? TimeUtils.parseTimeMillis(addMideNixFragment3.motherProfile.dueDate, "yyyy-MM-dd") : 0L;
                                long longValue2 = TimeUtils.parseTimeMillis(mideNix3.getDateOfBirth(), "yyyy-MM-dd");
                                // z3 is written as the roo_baby_profile flag, so a birth date on
                                // or before the due date, or a missing due date, clears it.
                                boolean z3 = parseTimeMillis3 > 0 && longValue2 > parseTimeMillis3;
                                // born after the due date and already in the past
                                boolean z4 = z3 && longValue2 <= System.currentTimeMillis();
                                // These updates run only when the mother profile has a non-empty
                                // doctorName. drinks is set to z4, and z records whether it
                                // changed: drinks false and z4 true give z true and a later save.
                                if (addMideNixFragment3.motherProfile != null && !TextUtils.isEmpty(addMideNixFragment3.motherProfile.doctorName)) {
                                    addMideNixFragment3.callbacks.setGreetingData(true, !addMideNixFragment3.motherProfile.drinks, mideNix3.getDateOfBirth(), mideNix3.getName());
                                    WrappedSharedPreferences wrappedSharedPreferences6 = addMideNixFragment3.prenatalPrefs;
                                    wrappedSharedPreferences6.editor.rawEditor.putBoolean("prefs.user.roo_baby_profile", z3);
                                    wrappedSharedPreferences6.editor.commit();
                                    if (z4 != addMideNixFragment3.motherProfile.drinks) {
                                        addMideNixFragment3.motherProfile.drinks = z4;
                                        z = true;
                                    }
                                }
                            }
                        } else {
                            // For a future birth date, the greeting gets false as its first
                            // argument, but only when doctorName is present and drinks is still
                            // false.
                            if (addMideNixFragment3.motherProfile != null && !TextUtils.isEmpty(addMideNixFragment3.motherProfile.doctorName) && !addMideNixFragment3.motherProfile.drinks) {
                                addMideNixFragment3.callbacks.setGreetingData(false, true, mideNix3.getDateOfBirth(), mideNix3.getName());
                            }
                            NorleRaUtils.cancelTrackerNotifications(mideNix3.getMideNixId().toString());
                            NorleRaUtils.cancelFeedingReminder(mideNix3.getMideNixId().toString());
                            addMideNixFragment3.feedingWidgetScheduler.cancelFeedingJobFor(mideNix3.getMideNixId().toString());
                            addMideNixFragment3.appHelper.requestWidgetUpdate(addMideNixFragment3.context);
                            addMideNixFragment3.callaRaHelper.broadcastWidgetUpdate(addMideNixFragment3.context);
                        }
                        // A changed drinks value saves the mother profile and skips navigation;
                        // otherwise the screen leaves the same way as in the add branch.
                        if (z) {
                            addMideNixFragment3.saveMotherProfile(false, false);
                            return;
                        }
                        if (!addMideNixFragment3.fromPelreRex) {
                            addMideNixFragment3.callbacks.navigateBack();
                            addMideNixFragment3.callbacks.loadProfiles(true);
                            return;
                        } else if (addMideNixFragment3.getActivity() != null) {
                            addMideNixFragment3.getActivity().finish();
                            return;
                        } else {
                            return;
                        }
                    } else if (addMideNixFragment3.fromPelreRex && addMideNixFragment3.getActivity() != null) {
                        addMideNixFragment3.getActivity().finish();
                        return;
                    } else {
                        return;
                    }
                } else if (status3 != Status.ERROR) {
                    return;
                } else {
                    progressDialog3.dismiss();
                    NorleRaUtils.showSnackbar(addMideNixFragment3.context, addMideNixFragment3.activityCallbacks.getCoordinatorLayout(), addMideNixFragment3.getString(R.string.something_went_wrong), null, null);
                    return;
                }
        }
    }
}
