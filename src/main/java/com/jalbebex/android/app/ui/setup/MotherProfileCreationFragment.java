/*
 * Drives a form that creates a new mother profile, edits the saved one, or deletes it.
 * onCreateView picks the mode from the navigation argument into
 * motherProfileViewModel.pendingSave, and in edit mode copies the injected profile into the view
 * model's name, date and weight fields and into the ruler picker. Saving validates the form, then
 * either registers a new profile or, when a field differs from the saved one, updates it; both
 * send a RegisterProfile built by buildRegisterProfile from the view model's values.
 * deviceListObserver sorts devices tied to the profile and shows a delete confirmation, and
 * deleteProfile removes the profile on the server, then locally, and returns to MainActivity. The
 * flags nameChanged, birthDateChanged and dueDateChanged are set before an update and read by the
 * update's result observer.
 */
package com.jalbebex.android.app.ui.setup;

import app.accounts.DeviceManagementViewModel;
import app.callbacks.FragmentResultObserver;
import app.config.KeyboardVisibilityListener;
import app.config.PermissionUtils;
import app.config.DeepLinks;
import app.config.SubscriptionState;
import app.config.TimeUtils;
import app.core.AppExecutors;
import app.databinding.MotherProfileCreationBinding;
import app.navigation.BaseFragment;
import app.navigation2.MotherProfileCreationFragmentArgs;
import app.navigation2.MotherProfileDialogClickListener;
import app.navigation2.ProfileDateViewModel;
import app.navigation2.ProfileRegistrationObserver;
import app.navigation2.WeightRulerListener;
import app.notifications.NotificationScheduler;
import app.prefs.AppPreferences;
import app.prefs.UserPreferences;
import app.prenatal.MotherProfile;
import prenatal.PrenatalResultEvent;
import app.securestore.SecureSharedPreferences;
import app.di.SyncMarker;
import app.midenix.SwitchingObserver;
import analytics.EventTracker;
import lullaby.DialogClickListener;
import prenatal.tracker.BumpTrackerViewModel;
import prenatal.tracker.FragmentClickHandler;
import org.greenrobot.eventbus.EventBus;
import logging.AppLogger;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.jalbebex.android.app.owservices.NetworkMonitor;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.android.app.ui.rulerpicker.RulerValuePicker;
import com.jalbebex.android.app.ui.rulerpicker.ScrollToValueRunnable;
import com.jalbebex.android.app.ui.wellness.HubbleProfileViewModel;
import com.jalbebex.android.app.ui.wellness.thermometer.ThermometerDashboardHelper;
import com.jalbebex.android.app.ui.wellness.thermometer.helper.ThermometerProfileHelper;
import com.jalbebex.care.R;
import com.jalbebex.sdk.appsync.TrackerUtil;
import com.jalbebex.sdk.ble.BleConnectionWrapper;
import com.jalbebex.sdk.model.device.DeviceAttribute;
import com.jalbebex.sdk.model.vo.request.profile.RegisterProfile;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;

import com.iterable.iterableapi.IterableApi;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;
import androidx.core.view.inputmethod.MultiCallback;

public class MotherProfileCreationFragment extends BaseFragment implements SyncMarker {


    /**
     * Takes its text from ProfileDateViewModel's simple name, not from this fragment's class.
     */
    public static String TAG = ProfileDateViewModel.class.getSimpleName();
    @Inject
    public ViewModelProvider.Factory viewModelFactory;


    /**
     * Shared mother profile. Edit mode reads it to prefill the form, updateProfile refreshes it
     * from the server reply, and deleteProfile blanks it and saves it.
     */
    @Inject
    public MotherProfile profile;

    /**
     * Only planName is read here; it is passed to every repository call that registers, updates or
     * deletes the profile.
     */
    @Inject
    public SubscriptionState userData;

    @Inject
    public BleConnectionWrapper bleManager;


    @Inject
    public AppPreferences prefsHelper;

    @Inject
    public UserPreferences dataHelper;


    @Inject
    public SecureSharedPreferences preferenceManager;


    @Inject
    public NotificationScheduler notificationHelper;

    @Inject
    public AppExecutors appConfig;


    /**
     * Holds the form state: name, birth date and pregnancy date texts, weight, unit flag, the
     * edit-mode pendingSave flag and the change flags. It is scoped to this fragment in
     * onCreateView.
     */
    public ProfileDateViewModel motherProfileViewModel;



    public BumpTrackerViewModel bumpViewModel;


    public DeviceManagementViewModel deviceViewModel;

    public HubbleProfileViewModel hubbleProfileViewModel;


    public MotherProfileCreationBinding binding;

    /**
     * Set by saveProfile in edit mode and read later by updateProfile's observer to decide whether
     * to send the pregnancy-profile analytics event.
     */
    public boolean nameChanged = false;

    /**
     * Set when some device's profile attribute equals the profile id exactly; it picks the wording
     * of the delete dialog.
     */
    public boolean hasLinkedDevice = false;

    public boolean isDataLoaded = false;

    /**
     * Assigned in onCreateView from deviceViewModel. deviceListObserver removes itself from this
     * LiveData, so it must be assigned before that observer is registered.
     */
    public LiveData<List<DeviceList.DeviceData>> deviceListLiveData = null;

    private List<DeviceList.DeviceData> sharedDeviceList = new ArrayList<>();

    /**
     * Devices whose profile attribute is exactly this profile's id.
     */
    public List<DeviceList.DeviceData> devicesWithProfile = new ArrayList<>();

    /**
     * Devices whose comma-separated profile attribute contains this profile's id; deleteProfile
     * rewrites their attributes once the profile is gone.
     */
    public List<DeviceList.DeviceData> sharedDevices = new ArrayList<>();

    public ThermometerDashboardHelper thermometerHelper = new ThermometerDashboardHelper();

    /**
     * Reacts to one emission only. It detaches itself first, so later list changes cannot show the
     * dialog again unless it is registered anew.
     */
    public Observer<List<DeviceList.DeviceData>> deviceListObserver =
            new Observer<List<DeviceList.DeviceData>>() {
                @Override
                public void onChanged(List<DeviceList.DeviceData> deviceList) {
                    deviceListLiveData.removeObserver(this);
                    // Matching needs a non-empty profile id in profile.doctorName. With an empty
                    // list or no id, the device lists stay unchanged and control falls through to
                    // the checks below.
                    if (deviceList != null && !deviceList.isEmpty() && profile != null && !TextUtils.isEmpty(profile.doctorName)) {
                        for (DeviceList.DeviceData deviceData : deviceList) {
                            // Only devices whose registration id starts with one of these two
                            // prefixes, and that carry a profile attribute, are considered.
                            if ((deviceData.getRegistrationId().startsWith("060075") || deviceData.getRegistrationId().startsWith("060175")) && deviceData.getAttributes().getProfileId() != null) {
                                String profileId = deviceData.getAttributes().getProfileId();
                                // A single id must match exactly, while a comma list is matched by
                                // substring. For example, attribute "a,b" with profile id "a" puts
                                // the device in sharedDevices, not devicesWithProfile.
                                if (!profileId.contains(",")) {
                                    if (profile.doctorName.equals(profileId)) {
                                        hasLinkedDevice = true;
                                        devicesWithProfile.add(deviceData);
                                    }
                                } else {
                                    if (profileId.contains(profile.doctorName)) {
                                        sharedDevices.add(deviceData);
                                    }
                                }
                            }

                        }
                    }
                    // Without a profile id there is nothing to delete, so it closes the progress
                    // dialog and goes straight to MainActivity with the from_setup extra instead
                    // of asking.
                    if (TextUtils.isEmpty(profile.doctorName)) {
                        PrenatalUtils.dismissProgressDialog();
                        Intent intent = new Intent(requireActivity(), MainActivity.class);
                        intent.putExtra("from_setup", true);
                        requireActivity().startActivity(intent);
                        return;
                    }

                    String msg = getString(R.string.delete_device_msg);
                    // A device tied only to this profile switches to the message that names the
                    // profile.
                    if(hasLinkedDevice){
                        msg = getString(R.string.delete_thermometer_roo_with_profile,profile.name);
                    }

                    // The positive button's listener gets code 0 here, while the period-date
                    // dialog in saveProfile passes 1 to the same listener type.
                    AlertDialog dialog = new AlertDialog.Builder(requireContext())
                            .setTitle(getString(R.string.delete_device)).setMessage(msg)
                            .setPositiveButton(getString(R.string.yes),
                                    new MotherProfileDialogClickListener(MotherProfileCreationFragment.this,0))
                            .setNegativeButton(getString(R.string.cancel), DialogClickListener.CLICK_1).show();
                    // AlertDialog buttons exist only after show(), so the colour and caps styling
                    // is applied after the dialog is displayed.
                    Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                    negativeButton.setTextColor(getResources().getColor(R.color.colorPrimary));
                    negativeButton.setAllCaps(true);
                    Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    positiveButton.setTextColor(getResources().getColor(R.color.colorPrimary));
                    positiveButton.setAllCaps(true);
                }
            };



    /**
     * Requests deletion of one device. It sets the device's registration id and the account id on
     * deviceViewModel before calling deleteDevice, then hands the result to SwitchingObserver
     * together with a fresh false flag and the device.
     */
    public final void bindDevice(DeviceList.DeviceData currentDevice) {

        AtomicBoolean isDeviceLinked = new AtomicBoolean(false);
        deviceViewModel.deviceRegistrationId= currentDevice.getRegistrationId();


        deviceViewModel.accountId=mUserProperty.accountId;
        deviceViewModel.deleteDevice().observe(getViewLifecycleOwner(),
            new SwitchingObserver(MotherProfileCreationFragment.this, isDeviceLinked,currentDevice));
    }

    /**
     * Deletes the profile on the server using planName and the id in profile.doctorName, which
     * must parse as a UUID because UUID.fromString throws otherwise. All local cleanup waits for
     * the server answer and runs only when it is true; otherwise a failure snackbar is shown and
     * local data stays.
     */
    public final void deleteProfile() {
        motherProfileViewModel.profileRepository
                .deleteUserProfile(userData.planName, UUID.fromString(profile.doctorName))
                .observe(getViewLifecycleOwner(), new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean profileDeleted) {
                        // The progress dialog is closed before either outcome is handled.
                        PrenatalUtils.dismissProgressDialog();
                        if (profileDeleted) {

                            // disconnect the ROO
                            if (bleManager.connectionState == 1) {
                                bleManager.disconnect();
                            }

                            // Runs before the profile fields are cleared, because it needs
                            // profile.doctorName to compute each device's new attributes. Each
                            // update is observed with the shared
                            // FragmentResultObserver.motherProfileResource.
                            if(sharedDevices != null && sharedDevices.size()>0 && !TextUtils.isEmpty(profile.doctorName)) {
                                // Other share option linked devices also there for mother and baby. so need to update again
                                List<DeviceList.DeviceData> devices = sharedDevices;
                                String profileId = profile.doctorName;
                                if(devices != null && devices.size()>0 && !TextUtils.isEmpty(profileId)) {
                                    for (DeviceList.DeviceData device : devices) {
                                        DeviceAttribute deviceAttribute = ThermometerProfileHelper.INSTANCE.getUpdatedDeviceAttributes(device, profileId);
                                        hubbleProfileViewModel.updateDeviceAttributes(device.getRegistrationId(), mUserProperty.accountId, deviceAttribute)
                                                .observe(getViewLifecycleOwner(), FragmentResultObserver.motherProfileResource);
                                    }
                                }
                            }

                            // Also needs doctorName to still be set, so it must stay ahead of the
                            // reset block below.
                            if (!TextUtils.isEmpty(profile.doctorName)) {
                                motherProfileViewModel.profileRepository.deleteMotherProfile(profile.doctorName);
                            }

                            // Reset the mother profile
                            profile.partnerName = "";
                            profile.name = "";
                            profile.doctorName = "";
                            profile.smokes = true;
                            profile.profileId = "";
                            profile.store.title = "";
                            profile.hasTwins = false;
                            profile.notifyEnabled = true;
                            profile.weight = 0;
                            profile.setLastPeriodDate("");
                            profile.setDueDate("");
                            profile.bloodGroup = "";
                            profile.email = "";
                            profile.save(profile);

                            profile.reset();

                            // Delete the saved Roo shortcuts
                            SecureSharedPreferences.SecureEditor editor = preferenceManager.editor;
                            // Removes the stored shortcut list key through the editor's delegate,
                            // then commits the editor.
                            editor.delegate.remove("json_roo_shortcuts_list_data");
                            editor.commit();

                            // Drops the "0088" entry from the shared PermissionUtils list if
                            // present; the null and size checks cover an absent or empty list.
                            if(PermissionUtils.addedModelIds!=null && PermissionUtils.addedModelIds.size()>0 && PermissionUtils.addedModelIds.contains("0088")){
                                PermissionUtils.addedModelIds.remove("0088");
                            }

                            // Analytics JSON errors are only logged, so they cannot stop the bump
                            // data deletion or the navigation that follow. The user update sets
                            // its "roo" field to an empty object.
                            EventTracker eventTracker = EventTracker.getInstance();
                            try {
                                JSONObject baseProperties = eventTracker.newBaseEvent();
                                IterableApi.getInstance().track("motherProfileDeleted", baseProperties);
                                try {
                                    JSONObject userFields = new JSONObject();
                                    userFields.put("roo", new JSONObject());
                                    IterableApi.getInstance().updateUser(userFields);
                                } catch (JSONException e) {
                                    AppLogger.instance.log(e.getMessage(), new Object[0]);
                                }
                            } catch (JSONException e) {
                                AppLogger.instance.log(e.getMessage(), new Object[0]);
                            }

                            // delete bumptracker Data
                            bumpViewModel.repository.deleteAllBumpImageFromDB();

                            // MainActivity is started before PrenatalResultEvent(100) is posted.
                            Intent intent = new Intent(requireActivity(), MainActivity.class);
                            intent.putExtra("from_setup", true);
                            requireActivity().startActivity(intent);
                            EventBus.getDefault().post(new PrenatalResultEvent(100));


                        } else {

                            SnackbarUtils.showSnackbar(requireContext(), R.string.delete_profile_fail, 0);
                        }
                    }
                });
    }

    /**
     * Validates the form in a fixed order and stops at the first failure with a snackbar: network,
     * a name of at least three characters, a birth date, then at least one of due date or period
     * date. In edit mode it updates only when something changed; otherwise it registers a new
     * profile.
     */
    public void saveProfile() {

        if (!NetworkMonitor.isNetworkConnected(requireContext())) {
            SnackbarUtils.showSnackbar(requireActivity(), R.string.no_network_msg, -1);
            return;
        }

        String name = binding.nameInput.getText().toString();
        // Counts raw characters, so "Ann" passes and "Jo" fails.
        if (name.length() < 3) {
            SnackbarUtils.showSnackbar(requireContext(), R.string.profile_name_fail, -1);
            return;
        }

        if (motherProfileViewModel.birthDateText.getValue() == null) {
            SnackbarUtils.showSnackbar(requireContext(), R.string.dob_validation, -1);
            return;
        }

        // Only one of the two dates is required, because buildRegisterProfile derives the missing
        // one from the other.
        if (motherProfileViewModel.dueDateText.getValue() == null && motherProfileViewModel.selectedDateText.getValue() == null) {
            SnackbarUtils.showSnackbar(requireContext(), R.string.lmp_validation, -1);
            return;
        }

        // pendingSave comes from the isEditProfile navigation argument, so true means an existing
        // profile is being edited.
        if (motherProfileViewModel.pendingSave) {

            String name1 = binding.nameInput.getText().toString();
            double weight = motherProfileViewModel.weight;
            boolean isStandard = motherProfileViewModel.getOrInitFlag().getValue();
            String dob = motherProfileViewModel.toApiDate(motherProfileViewModel.birthDateText.getValue());

            boolean isUpdateRequired = false;
            // The name comparison ignores case, so changing "anna" to "Anna" alone counts as no
            // change. nameChanged is kept for updateProfile's observer.
            nameChanged = !name1.equalsIgnoreCase(profile.name);
            if (nameChanged) {
                isUpdateRequired = true;
            } else {
                // Compare the remaining fields with the saved profile

                if (weight != profile.weight) {
                    isUpdateRequired = true;
                } else if (isStandard != profile.notifyEnabled) {
                    isUpdateRequired = true;
                } else if (!dob.equalsIgnoreCase(profile.partnerName)) {
                    isUpdateRequired = true;

                } else if (motherProfileViewModel.dueDateChanged) {
                    isUpdateRequired = true;

                } else if (motherProfileViewModel.birthDateChanged) {
                    isUpdateRequired = true;

                }
            }

            if (!isUpdateRequired) {
                SnackbarUtils.showSnackbar(requireContext(), R.string.no_change_data, -1);
                return;
            }

            // A changed period date needs confirmation first. This branch itself neither shows
            // progress nor calls updateProfile; that is left to the dialog's code-1 listener.
            if (motherProfileViewModel.birthDateChanged) {
                // Ask for confirmation before saving a changed period date
                AlertDialog dialog = new AlertDialog
                        .Builder(requireContext())
                        .setTitle(getString(R.string.lmp_updated)).
                                setMessage(getString(R.string.lmp_updated_message)).setPositiveButton(getString(R.string.yes), new MotherProfileDialogClickListener(MotherProfileCreationFragment.this, 1))
                        .setNegativeButton(getString(R.string.cancel), DialogClickListener.CLICK_2).show();
                Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                negativeButton.setTextColor(getResources().getColor(R.color.colorPrimary));
                negativeButton.setAllCaps(true);
                Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                positiveButton.setTextColor(getResources().getColor(R.color.colorPrimary));
                positiveButton.setAllCaps(true);
                // Aligns the message text to the start edge; the view is looked up after show() so
                // that it exists.
                TextView textView = ((TextView) dialog.findViewById(android.R.id.message));
                textView.setGravity(Gravity.START);
            } else {
                PrenatalUtils.showProgressDialog(requireContext(), getString(R.string.updating_profile));
                updateProfile();
            }
        } else {
            // New profiles go through registerUser with the same IS_MOTHER_PROFILE key that
            // buildRegisterProfile puts in the settings, and ProfileRegistrationObserver handles
            // the reply.
            PrenatalUtils.showProgressDialog(requireContext(), getString(R.string.creating_profile));
            RegisterProfile registerProfile = buildRegisterProfile(false);
            LiveData<ProfileRegistrationResponse> profileRegistration = motherProfileViewModel.profileRepository
                    .registerUser(registerProfile, userData.planName,
                            "IS_MOTHER_PROFILE");
            profileRegistration
                    .observe(getViewLifecycleOwner(), new ProfileRegistrationObserver(MotherProfileCreationFragment.this));

        }
    }

    /**
     * Builds the request body from the view model and the saved profile. It also writes back into
     * the view model: a missing due date or period date is filled in from the other, so both date
     * texts are set when it returns. Callers must ensure at least one date is present, as
     * saveProfile does, or the trim call below fails on null.
     */
    public final RegisterProfile buildRegisterProfile(boolean isUpdate) {

        RegisterProfile registerProfile = new RegisterProfile();
        registerProfile.setName(binding.nameInput.getText().toString());
        registerProfile.setGender("female");
        String dob = motherProfileViewModel.toApiDate(motherProfileViewModel.birthDateText.getValue());
        registerProfile.setDOB(dob);

        // basic settings
        HashMap<String, String> profileSettings = new HashMap<>();
        profileSettings.put("IS_MOTHER_PROFILE", String.valueOf(1));

        // Both date texts are parsed and produced in day/month/year form in this method.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);

        // When the due date is missing, it is derived from the period date through
        // PrenatalUtils.formatDueDate.
        if (motherProfileViewModel.dueDateText.getValue() == null
                && motherProfileViewModel.selectedDateText.getValue() != null) {
            long selectedMillis =
                    PrenatalUtils.parseDateMillis(motherProfileViewModel.selectedDateText.getValue(), dateFormat);
            motherProfileViewModel.dueDateText.setValue(PrenatalUtils.formatDueDate(selectedMillis, dateFormat));

        }

        // When the period date is missing, it is set 280 days before the due date. 40 * 7 *
        // 86400000L is 24,192,000,000 ms; the L suffix makes the multiplication happen in long,
        // since an int would overflow beyond about 2.1 billion.
        if (motherProfileViewModel.selectedDateText.getValue() == null
                && motherProfileViewModel.dueDateText.getValue() != null) {
            // calculate from Duedate
            long dueMillis =
                    PrenatalUtils.parseDateMillis(motherProfileViewModel.dueDateText.getValue(), dateFormat);
            Date lmpDate = new Date(dueMillis - 40 * 7 * 86400000L);

            motherProfileViewModel.selectedDateText.setValue(dateFormat.format(lmpDate));
        }

        // toApiDate converts the display text into the form sent to the server; the start date is
        // trimmed first.
        profileSettings.put(
                "pregStartDate",
                motherProfileViewModel.toApiDate(motherProfileViewModel.selectedDateText.getValue().trim()));
        profileSettings.put(
                "pregDueDate",
                motherProfileViewModel.toApiDate(motherProfileViewModel.dueDateText.getValue()));



        // Weight unit
        if (motherProfileViewModel.getOrInitFlag().getValue()) {
            profileSettings.put(
                    "prePregWeight",
                    String.valueOf(motherProfileViewModel.weight));
            profileSettings.put(
                    "isStandard", String.valueOf(1));
        } else {
            // Otherwise the kilogram weight is multiplied by 35.27399826049805, the number of
            // ounces in a kilogram, and cut to at most two decimals. For example, 2.0 kg gives
            // 70.5479965..., which the ".##" pattern renders as "70.55". Double.valueOf parses
            // only a '.' separator, so the format symbols must supply one.
            double kg_data = motherProfileViewModel.weight;
            double inPound = Double.valueOf(new DecimalFormat(".##", TrackerUtil.FORMAT_SYMBOLS).
                    format(kg_data * 35.27399826049805));
            // If the parsed value still has more than two decimal places, it is floored to
            // hundredths: 70.559 becomes floor(7055.9) / 100 = 70.55.
            if (BigDecimal.valueOf(inPound).scale() > 2) {
                double remainder = Math.floor(inPound * 100);
                inPound = remainder / 100.0;
            }

            profileSettings.put("prePregWeight",
                    String.valueOf(inPound));
            profileSettings.put("isStandard", String.valueOf(0));
        }
        profileSettings.put("isRooDeviceAdded", String.valueOf(1));


        // Updates keep the saved device name and reminder interval from the profile; new profiles
        // get fixed defaults instead.
        if (isUpdate) {
            profileSettings.put("rooDeviceName", profile.profileId);
            profileSettings.put("waterReminderInterval", String.valueOf(profile.age));

            // The restriction times start from the DeepLinks defaults and are replaced only by a
            // non-empty value already in the map.
            String restrictStart = DeepLinks.CODE_PREFIX;
            if(profileSettings.containsKey("restrict_start") && !TextUtils.isEmpty(profileSettings.get("restrict_start"))){
                restrictStart = profileSettings.get("restrict_start");
            }

            String restrictStop = DeepLinks.DEFAULT_TIME;
            if(profileSettings.containsKey("restrict_end") && !TextUtils.isEmpty(profileSettings.get("restrict_end"))){
                restrictStop = profileSettings.get("restrict_end");
            }

            // An empty profile.bloodGroup or profile.email is filled with the colon-formatted
            // start or stop time. This writes to the shared profile, not to the request.
            if (TextUtils.isEmpty(profile.bloodGroup)) {
                profile.bloodGroup = PrenatalUtils.insertColon(restrictStart);
            }
            if (TextUtils.isEmpty(profile.email)) {
                profile.email = PrenatalUtils.insertColon(restrictStop);
            }
        } else {
            // A brand-new profile gets the device name "Roo HeartBeat", a reminder interval of
            // 7200 and the DeepLinks restriction window.
            profileSettings.put("rooDeviceName", "Roo HeartBeat");
            profileSettings.put("waterReminderInterval", String.valueOf(7200));
            profileSettings.put("restrict_start", DeepLinks.CODE_PREFIX);
            profileSettings.put("restrict_end", DeepLinks.DEFAULT_TIME);
        }

        profileSettings.put("isLMPSelected", String.valueOf(1));
        // Two boolean profile fields are sent as 1 or 0.
        profileSettings.put("hasBabyArrived", String.valueOf(profile.drinks ? 1 : 0));
        profileSettings.put("rooPromoSubcribed", String.valueOf(profile.exercises ? 1 : 0));


        registerProfile.setProfileSettings(profileSettings);
        return registerProfile;
    }

    /**
     * Switches the ruler between pounds (range 0–330) and kilograms (range 0–150), stores the
     * choice in the view model flag that buildRegisterProfile reads, and scrolls the ruler to a
     * fixed starting value. onCreateView calls it with true for a new profile.
     */
    public void setWeightUnit(boolean isStandard) {
        motherProfileViewModel.flagLiveData.setValue(isStandard);
        if (isStandard) {//LB
            binding.rulerPicker.setRulerType(RulerValuePicker.RulerType.LB);
            binding.rulerPicker.setRange(0, 330);
            binding.rulerPicker.scrollToValue(1056.0);
        } else {//KG
            binding.rulerPicker.setRulerType(RulerValuePicker.RulerType.KG_LESS);
            binding.rulerPicker.setRange(0, 150);
            binding.rulerPicker.scrollToValue(30.0);
        }
    }

    /**
     * Shows a one-button message dialog in the BabyDialog style; the button uses the shared
     * DialogClickListener.CLICK_3.
     */
    public void showAlertDialog(String title, String message) {

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.BabyDialog);
        builder.setTitle(title)
                .setMessage(message).setPositiveButton(getString(R.string.okay), DialogClickListener.CLICK_3)
                .show();

    }

    /**
     * Sends the edited profile from buildRegisterProfile(true) under the id in profile.doctorName.
     * A null reply shows a failure snackbar and leaves the change flags set; any other reply is
     * copied into the profile before the analytics below read it.
     */
    public final void updateProfile() {
        RegisterProfile registerProfile = buildRegisterProfile(true);
        LiveData<ProfileRegistrationResponse> profileRegistration = motherProfileViewModel.profileRepository
                .updateUserProfile(registerProfile, profile.doctorName, userData.planName, "IS_MOTHER_PROFILE");

        profileRegistration.observe(getViewLifecycleOwner(), new Observer<ProfileRegistrationResponse>() {
            @Override
            public void onChanged(ProfileRegistrationResponse registrationResponse) {
                PrenatalUtils.dismissProgressDialog();
                if (registrationResponse != null) {
                    // lastPeriodDate, dueDate and name read below come from the profile after this
                    // copy.
                    PrenatalUtils.applyRegistrationResponse(profile, registrationResponse);
                    if (motherProfileViewModel.birthDateChanged) {
                        EventTracker.getInstance();
                        TimeUtils.toCompactDate(profile.lastPeriodDate, "yyyy-MM-dd");
                    }
                    // The pregnancy-profile event goes out only when the name or the period date
                    // changed, and it sends the lower-cased name.
                    if (nameChanged || motherProfileViewModel.birthDateChanged) {

                        EventTracker.getInstance()
                                .trackPregnancyProfile(
                                        profile.lastPeriodDate,
                                        profile.name.toLowerCase(Locale.ENGLISH),
                                        profile.partnerName,
                                        profile.drinks);
                    }
                    // The duration log converts both saved dates to compact form and runs when
                    // either date changed.
                    if (motherProfileViewModel.birthDateChanged || motherProfileViewModel.dueDateChanged) {
                        hubbleAnalyticsManager.logPregnancyDuration(TimeUtils.toCompactDate(profile.lastPeriodDate, "yyyy-MM-dd"),TimeUtils.toCompactDate(profile.dueDate, "yyyy-MM-dd"));
                    }

                    if (motherProfileViewModel.birthDateChanged) {
                        //reschedule Bump tracker notification
                        notificationHelper.scheduleBumpNotification(getString(R.string.bump_title), getString(R.string.bump_tracker_reminder), R.drawable.ic_stat_notification, R.drawable.bumptracker_small, profile);
                    }
                    // The change flags are cleared only after every check above has read them;
                    // clearing them earlier would skip the analytics and notification work.
                    motherProfileViewModel.birthDateChanged = false;
                    motherProfileViewModel.dueDateChanged = false;
                    SnackbarUtils.showSnackbarText(getContext(), getString(R.string.profile_update_success_msg), 0);
                    // Leaves the form after success. getActivity may be null if the fragment was
                    // detached while the request ran.
                    if (getActivity() != null)
                        getActivity().onBackPressed();

                } else {
                    SnackbarUtils.showSnackbar(requireContext(), R.string.profile_update_fail, 0);


                }

            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Hides the save item for new profiles; onOptionsItemSelected also ignores it then.
     */
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_roo_settings_fragment, menu);
        if (!motherProfileViewModel.pendingSave) {
            menu.findItem(R.id.save).setVisible(false);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    }


    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_mother_profile_creation, container, false);
        motherProfileViewModel = new ViewModelProvider(
                this, viewModelFactory).get(ProfileDateViewModel.class);

        bumpViewModel = new ViewModelProvider(
                this, viewModelFactory).get(BumpTrackerViewModel.class);

        deviceViewModel = new ViewModelProvider(
                this, viewModelFactory).get(DeviceManagementViewModel.class);

        hubbleProfileViewModel = new ViewModelProvider(
                this, viewModelFactory).get(HubbleProfileViewModel.class);

        MotherProfileCreationFragmentArgs args =
                MotherProfileCreationFragmentArgs.fromBundle(getArguments());

        // Everything below that depends on edit mode reads this flag, so it is set right after the
        // arguments are read.
        motherProfileViewModel.pendingSave = (args.isEditProfile());


        ((AppCompatActivity) getActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity) requireActivity()).
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().
                setDisplayShowHomeEnabled(true);

        setHasOptionsMenu(true);

        binding.setLifecycleOwner(this);
        binding.setFragment(this);
        binding.setViewModel(motherProfileViewModel);
        binding.toolbar.setNavigationOnClickListener(new FragmentClickHandler(this));
        // Only fetched here; deviceListObserver is not attached in this method.
        deviceListLiveData = deviceViewModel.observeDeviceDataList();


        if (motherProfileViewModel.pendingSave) {
            // weekLiveData carries the name text for this form.
            motherProfileViewModel.weekLiveData.setValue(profile.name);
            String birthText = motherProfileViewModel.toDisplayDate(profile.partnerName);
            motherProfileViewModel.birthDateText.setValue(birthText);

            boolean isStandard = profile.notifyEnabled;
            double weight = profile.weight;

            motherProfileViewModel.flagLiveData.setValue(isStandard);
            // In pounds the stored weight is used as is, and the scroll is posted to the ruler
            // view so it runs on a later pass of the main thread's queue instead of during view
            // creation.
            if (isStandard) {
                binding.rulerPicker.setRange(0, 330);
                binding.rulerPicker.setRulerType(RulerValuePicker.RulerType.LB);
                RulerValuePicker picker = binding.rulerPicker;
                picker.rulerView.postDelayed(new ScrollToValueRunnable(picker, weight), 0L);
            } else {
                binding.rulerPicker.setRange(0, 150);
                binding.rulerPicker.setRulerType(RulerValuePicker.RulerType.KG_LESS);
                // In kilograms the stored weight is first converted with PrenatalUtils.ouncesToKg
                // and then scrolled to at once.
                weight = PrenatalUtils.ouncesToKg(weight);
                binding.rulerPicker.scrollToValue(weight);
            }
            String lmpText = motherProfileViewModel.toDisplayDate(profile.lastPeriodDate);
            motherProfileViewModel.selectedDateText.setValue(lmpText);

            if (TextUtils.isEmpty(profile.dueDate)) {
                // Without a saved due date, derive it from the last period date
                SimpleDateFormat sdf = new SimpleDateFormat(
                        "yyyy-MM-dd", Locale.ENGLISH);

                // The saved period date is parsed as year-month-day here, while the derived due
                // date is written in day/month/year form.
                String formattedDate2 = profile.lastPeriodDate;

                long selectedMillis =
                        PrenatalUtils.parseDateMillis(formattedDate2, sdf);
                motherProfileViewModel.dueDateText.setValue(PrenatalUtils.formatDueDate(
                        selectedMillis, new SimpleDateFormat(
                                "dd/MM/yyyy ", Locale.ENGLISH)));

            } else {
                motherProfileViewModel.dueDateText.setValue(
                        motherProfileViewModel.toDisplayDate(profile.dueDate));
            }

        } else {
            // A new profile starts with an empty name and the pound unit.
            motherProfileViewModel.weekLiveData.setValue("");
            setWeightUnit(true);
        }

        // The ruler and keyboard listeners are registered on every view creation, in both modes.
        binding.rulerPicker.setValuePickerListener(new WeightRulerListener(MotherProfileCreationFragment.this));
        KeyboardVisibilityListener.register(getActivity(),new MultiCallback(this));
        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Returns true even when not in edit mode, so the item is consumed without any action
        // then.
        if (item.getItemId() == R.id.save) {
            if (motherProfileViewModel.pendingSave) {
                saveProfile();
            }
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen as "Profile" each time the fragment resumes.
        hubbleAnalyticsManager.setScreen(getActivity(),"Profile");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Hides the host's top and bottom views only when the host is MainActivity.
        if(requireActivity() instanceof MainActivity){
            ((MainActivity)requireActivity()).toggleTopView(false);
            ((MainActivity)requireActivity()).toggleFlavourBottomView(false);
        }
    }
}
