/*
 * Collects a profile's name, date of birth, gender and country, plus an optional photo and, on a
 * first add, a unit system, then registers it as a new profile or saves it as an edit of the
 * selected one; it also runs a delete flow that unlinks devices tied to that profile first.
 * onCreate reads the launch flags, onCreateView binds the views and country spinner, onViewCreated
 * gets the view models and starts the profile load, and onResume restores the gender and unit
 * buttons. onClick handles every user action, and onActivityResult and onRequestPermissionsResult
 * finish the photo flows. Shared fields carry state between these steps, chiefly
 * selectedProfileId, profiles, the change flags and profileBitmap.
 */
package app.midenix;

import app.accounts.DeviceManagementViewModel;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.prefs.DevicePreferences;
import app.config.PermissionUtils;
import app.config.SubscriptionState;
import app.navigation.BaseFragment;
import app.prefs.AppPreferences;
import app.prefs.UserPreferences;
import app.norlera.widget.FeedingWidgetScheduler;
import app.norlera.widget.WidgetHelper;
import app.prenatal.MotherProfile;
import app.notifications.NotificationScheduler;
import app.core.AppExecutors;
import app.sleep2.SleepDeviceViewModel;
import app.image.BitmapLoader;
import logging.AppLogger;
import app.support2.AppContextHolder;
import app.di.SyncMarker;
import app.callara.CallaRaHelper;
import analytics.EventTracker;
import profile.MideNixMapper;

import com.google.android.material.snackbar.Snackbar;
import com.jalbebex.android.app.sync.service.BackgroundJobIntentService;
import com.jalbebex.android.app.ui.wellness.HubbleProfileViewModel;
import com.jalbebex.android.app.ui.wellness.thermometer.MedicationReminderViewModel;
import com.jalbebex.android.app.ui.wellness.thermometer.notification.ThermometerNotificationScheduler;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;
import com.jalbebex.android.app.ui.norlera.util.ChildAge;
import com.jalbebex.android.app.ui.norlera.util.CountryAdapter;
import com.jalbebex.android.app.ui.norlera.util.FragmentHost;
import com.jalbebex.android.app.ui.norlera.util.Selectable;
import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.care.R;
import com.jalbebex.sdk.ble.BleConnectionWrapper;
import com.jalbebex.sdk.model.entity.MideNix;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.request.profile.RegisterProfile;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import norlera.dashboard.DashboardHost;

public class AddMideNixFragment extends BaseFragment implements View.OnClickListener, Selectable, SyncMarker {
    public static final int                            INITIAL_STATE    = 0;
    @Inject
    public SubscriptionState                           subscriptionState;
    @Inject
    public ViewModelProvider.Factory                   viewModelFactory;
    @Inject
    public AppPreferences                              preferences;
    @Inject
    public FeedingWidgetScheduler                      feedingWidgetScheduler;
    @Inject
    public WidgetHelper appHelper;
    @Inject
    public CallaRaHelper                           callaRaHelper;
    @Inject
    public NorleRaUtils                            babyUtils;
    @Inject
    public DevicePreferences                           appSettings;
    @Inject
    public UserPreferences   prenatalPrefs;
    @Inject
    public MotherProfile     motherProfile;
    @Inject
    public NotificationScheduler                       notificationScheduler;
    @Inject
    public AppExecutors                                appExecutors;
    @Inject
    public BleConnectionWrapper                        bleManager;
    @Inject
    public ThermometerNotificationScheduler            thermometerScheduler;

    /**
     * Set in onAttach and used for dialogs, permission checks and package queries, so it is null
     * until the fragment is attached.
     */
    public Context context;

    /**
     * The profile shown in the form. getSelectedProfile and showProfileImages dereference it, so
     * it must be non-null whenever profiles is non-empty. A thumbnail tap swaps it with that
     * thumbnail's tag and stores it under "selected_profile".
     */
    public UUID selectedProfileId;
    public List<UUID> profileIds;
    public boolean isFirstAdd;
    /**
     * Read from the "edit_profile" argument. It decides register versus update on Done, whether
     * changes are tracked through genderChanged and imageChanged, and the Save label and delete
     * action set in onViewCreated.
     */
    public boolean isEditMode = false;
    public boolean fromDashboard = false;
    public boolean showCongratulations = false;
    public boolean fromRooDashboard = false;
    /**
     * Despite the name, a country change in edit mode also sets this, so it serves as the "form
     * fields changed" half of the check on Done that rejects an edit with nothing changed.
     */
    public boolean genderChanged = false;
    /**
     * Set in edit mode as soon as a photo result arrives, before a gallery bitmap is decoded. On
     * Done it also skips the duplicate-name rejection and starts the image save and upload.
     */
    public boolean imageChanged = false;
    public ImageView    uploadIcon;
    public CircleImageView profileImage, editImage1, editImage1Shadow, editImage2, editImage2Shadow;
    public TextView addPhotoText, dobText, suggestNamesText;
    public EditText nameInput;
    /**
     * gender holds "male" or "female" as written by the toggle methods; unitSystem holds "metric"
     * or "standard"; country holds a value from NorleRaUtils.getCountryCodes, or whatever the
     * profile settings stored, and an empty or null value blocks Done.
     */
    public String dateOfBirthIso, gender, unitSystem, country;
    public TextView    doneText;
    public TextView    doLaterText;
    public Button      girlButton, boyButton;
    public Button      standardButton, metricButton;
    public Spinner     countrySpinner;
    public RelativeLayout  profileEditSwitch;
    public TextView        unitText, standardText, metricText;
    public LinearLayout    unitContent, unitPrefLayout;
    public List<MideNix> profiles;
    public ProfileViewModel profileViewModel;
    public DashboardHost        callbacks;
    public FragmentHost         activityCallbacks;
    public SimpleDateFormat     displayDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
    /**
     * fillForm declares a local variable with the same name and a different pattern, which shadows
     * this field inside that method.
     */
    public SimpleDateFormat     dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
    public String  userId;
    /**
     * The file the camera app writes into. openCamera sets it, and onActivityResult reads it for
     * request code 2000; it stays null if the file could not be created.
     */
    public File    tempImageFile;
    /**
     * Written on the main thread by the camera result and on a background thread by ImageLoadTask,
     * then read on Done in edit mode to save and upload the picture.
     */
    public Bitmap                   profileBitmap;
    public ImageLoadTask            imageLoadTask;
    /**
     * Set by devicesObserver when the selected profile matches a "060089" device's MideNix id, and
     * used to choose the delete message and whether devices are unlinked first.
     */
    public boolean                  hasLinkedDevice   = false;
    public boolean                  hasThermometer    = false;
    public boolean                  isRooProfile      = false;
    public boolean                  fromPelreRex      = false;
    /**
     * Passed to registerNewUserProfile, and on Done a child under five years registers as BABY
     * only while this is below 3.
     */
    public int                      babyCount         = 0;
    /**
     * Despite its name, this holds the matched "060089" device, which showDeleteConfirmation
     * unlinks before any entry of linkedDevices.
     */
    public DeviceList.DeviceData    thermometerDevice = null;
    public DeviceManagementViewModel deviceViewModel;
    /**
     * These lists fill as devicesObserver scans and are not reset before a scan, so they keep
     * entries from an earlier delivery. linkedDevices holds single-profile matches, and
     * multiDevices holds devices whose comma-separated profile list contains the selected id.
     */
    public List<DeviceList.DeviceData> linkedDevices     = new ArrayList<>();
    public List<DeviceList.DeviceData> multiDevices      = new ArrayList<>();
    public List<String> linkedProfileIds = new ArrayList<>();
    public boolean dobEdited = false;

    public SleepDeviceViewModel     syncViewModel;
    public HubbleProfileViewModel   hubbleProfileViewModel;
    public MedicationReminderViewModel medicationViewModel;
    /**
     * Assigned in onViewCreated. devicesObserver detaches itself from it on the first delivery, so
     * one registration yields at most one delete prompt.
     */
    public LiveData<List<DeviceList.DeviceData>> allDevicesLive  = null;
    public String suggestNamesLink = null;
    /**
     * Created lazily and reused by unlinkDevice only. deleteProfile and Done each build a local
     * dialog and pass it to their observers instead.
     */
    public ProgressDialog progressDialog = null;

    /**
     * Turns a spinner position into a country code in two lookups: position to display name
     * through getCountryNames, then name to code through getCountryCodes.
     */
    public AdapterView.OnItemSelectedListener countrySelectListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            ArrayList<String> countryNames = NorleRaUtils.getCountryNames();
            // Positions beyond the name list are ignored, leaving country unchanged.
            if (position < countryNames.size()) {
                String countryName = countryNames.get(position);
                // A name missing from the code map yields null here, and Done then stops at the
                // country check, because TextUtils.isEmpty treats null as empty.
                country = NorleRaUtils.getCountryCodes().get(countryName);
                // Marking the edit as changed lets a country-only edit pass the "nothing changed"
                // check on Done.
                if (isEditMode) {
                    genderChanged = true;
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    /**
     * Acts only on a SUCCESS resource with at least one entry. Any other status, or an empty list,
     * leaves profiles and the form untouched.
     */
    public Observer<Resource<List<ProfileRegistrationResponse>>> profilesObserver = resource -> {
        if (resource.status == Status.SUCCESS) {
            if (resource.data != null && resource.data.size() > 0) {
                // The edit flag is read once here and handed to the observer, so that observer
                // sees the mode in effect when this response arrived.
                boolean editMode = isEditMode;
                // The same response is converted three times: twice through MideNixMapper, with
                // the flag set to !fromPelreRex and then to true, and once by a runnable on the
                // thread pool that posts into profileLiveData. The mode flag or the index 0 or 1
                // tells the observers apart.
                new MideNixMapper().loadBabyProfiles(resource.data, !fromPelreRex, appExecutors)
                        .observe(getViewLifecycleOwner(), new ProfilesLoadedObserver(this, editMode));
                new MideNixMapper().loadBabyProfiles(resource.data, true, appExecutors)
                        .observe(getViewLifecycleOwner(), new ProfileDataObserver(this, 0));
                MutableLiveData profileLiveData = new MutableLiveData<>();
                ArrayList profileList = new ArrayList<>();
                // The raw LiveData and ArrayList are filled by the runnable on a pool thread, and
                // the result reaches the UI only through profileLiveData's observer below.
                appExecutors.threadPool.execute(new androidx.room.PostedTaskRunnable(resource.data, profileList, profileLiveData));
                profileLiveData.observe(getViewLifecycleOwner(), new ProfileDataObserver(this, 1));
            }
        }
    };

    /**
     * Scans every device against the selected profile to find the links that must go before
     * deletion, then picks one of five confirmation messages.
     */
    public Observer<List<DeviceList.DeviceData>> devicesObserver = new Observer<List<DeviceList.DeviceData>>() {
        @Override
        public void onChanged(List<DeviceList.DeviceData> devices) {
            // Detaching on the first call means later refreshes of the device list do not reopen
            // the confirmation.
            allDevicesLive.removeObserver(this);
            MideNix profile = getSelectedProfile();
            // Used only as a mutable flag inside the loop, to limit the MideNix-id check to the
            // first "060089" device.
            AtomicBoolean sleepDeviceChecked = new AtomicBoolean(false);
            // With no device list or no selected profile, no confirmation is shown at all.
            if (devices != null && profile != null) {
                for (DeviceList.DeviceData device : devices) {
                    // Devices other than these two prefixes are linked by baby profile id; only the first "060089" one is checked
                    if (!device.getRegistrationId().startsWith("060075")
                            && !device.getRegistrationId().startsWith("060175")) {
                        // Only the first device with this prefix is compared. A later "060089"
                        // device is skipped even if it belongs to the profile.
                        if (device.getRegistrationId().startsWith("060089") && !sleepDeviceChecked.get()) {
                            sleepDeviceChecked.set(true);
                            // The comparison ignores case, so an upper-case UUID string stored on
                            // the device still matches the profile's UUID.
                            if (device.getAttributes().getMideNixId()
                                    .equalsIgnoreCase(profile.getMideNixId().toString())) {
                                hasLinkedDevice = true;
                                thermometerDevice = device;
                            }
                        }
                        // Devices outside the two prefixes always stop here and never reach the
                        // profile-id checks below.
                        continue;
                    }
                    // A device with no profile id cannot be linked to any profile and is skipped.
                    if (device.getAttributes().getProfileId() == null) {
                        continue;
                    }
                    String selectedId = profile.getMideNixId().toString();
                    // A single id is parsed with UUID.fromString, which throws
                    // IllegalArgumentException on a malformed value. A comma list is matched by
                    // substring containment instead.
                    if (!device.getAttributes().getProfileId().contains(",")) {
                        UUID deviceProfileId = UUID.fromString(device.getAttributes().getProfileId());
                        if (profile.getMideNixId().equals(deviceProfileId)) {
                            hasThermometer = true;
                            linkedDevices.add(device);
                        }
                    } else if (device.getAttributes().getProfileId().contains(selectedId)) {
                        multiDevices.add(device);
                    }
                    // The comma list is split, and the other linked ids are kept: for "a,b,c" with
                    // the selected profile b, linkedProfileIds becomes [a, c]. Entries are
                    // compared exactly, without trimming, and each matching device replaces the
                    // earlier contents.
                    String[] ids = device.getAttributes().getProfileId().split(",");
                    ArrayList<String> idList = new ArrayList<>(Arrays.asList(ids));
                    if (idList.contains(profile.getMideNixId().toString())) {
                        linkedProfileIds.clear();
                        idList.remove(profile.getMideNixId().toString());
                        linkedProfileIds.addAll(idList);
                    }
                }
                // The profile counts as Roo when motherProfile.doctorName, non-empty, equals the
                // profile's UUID string.
                isRooProfile = motherProfile != null && !TextUtils.isEmpty(motherProfile.doctorName)
                        && motherProfile.doctorName.equals(profile.getMideNixId().toString());
                boolean thermometerLinked = hasThermometer;
                // && binds tighter than ||, so this branch covers a profile with no links at all,
                // or any Roo profile. For example, a Roo profile with only a sleep link
                // (hasLinkedDevice true, no thermometer) lands here, gets the Roo message, and
                // passes false, so nothing is unlinked.
                if (!thermometerLinked && !hasLinkedDevice || isRooProfile) {
                    // The second argument tells showDeleteConfirmation whether to unlink a device
                    // on confirm (true) or delete the profile directly (false).
                    if (isRooProfile && thermometerLinked) {
                        showDeleteConfirmation(getString(R.string.delete_thermometer_roo_with_profile, profile.getName()), true);
                    } else if (isRooProfile) {
                        showDeleteConfirmation(getString(R.string.delete_roo_with_profile, profile.getName()), false);
                    } else {
                        showDeleteConfirmation(getString(R.string.delete_profile_confirmation_msg_without_device,
                                profile.getName()), false);
                    }
                } else if (hasLinkedDevice && thermometerLinked) {
                    showDeleteConfirmation(getString(R.string.delete_thermometer_sleep_ace_with_profile, profile.getName()),
                            true);
                } else if (thermometerLinked) {
                    showDeleteConfirmation(getString(R.string.delete_thermometer_with_profile, profile.getName()), true);
                } else {
                    showDeleteConfirmation(getString(R.string.delete_sleep_ace_with_profile, profile.getName()), true);
                }
            }
        }
    };

    /**
     * Shortcut that leaves the Roo dashboard and PelreRex flags false.
     */
    public static Fragment newInstance(boolean isFirstAdd, boolean editProfile, boolean fromDashboard, boolean showCongratulations) {
        return newInstanceWithOptions(isFirstAdd, editProfile, fromDashboard, false, false, showCongratulations);
    }

    /**
     * Stores the six flags under keys that onCreate reads back with the same names; a renamed key
     * would silently read as false.
     */
    public static Fragment newInstanceWithOptions(boolean isFirstAdd, boolean editProfile, boolean fromDashboard, boolean isRooDashBoard, boolean fromPelreRex, boolean showCongratulations) {
        AddMideNixFragment fragment = new AddMideNixFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("first_add_profile", isFirstAdd);
        arguments.putBoolean("edit_profile", editProfile);
        arguments.putBoolean("from_dashboard", fromDashboard);
        arguments.putBoolean("show_congratulations_dialog", showCongratulations);
        arguments.putBoolean("roo_dash_board", isRooDashBoard);
        arguments.putBoolean("from_pelrerex", fromPelreRex);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Returns true when the fragment has handled navigation itself. That happens in edit mode when
     * there are no profiles or when opened from the dashboard, and always for a first add. Any
     * other edit, and a non-first add, return false.
     */
    @Override
    public boolean isSelectable() {
        if (isEditMode) {
            // With no profiles left to edit, the user goes to the launch screen, with false passed
            // to newInstance, instead of back to an empty form.
            if (profiles == null || profiles.size() == 0) {
                callbacks.navigateBack();
                activityCallbacks.showFragment(AddMideNixLaunchFragment.newInstance(false), false, getString(R.string.baby_tracker_tag));
                return true;
            } else if (fromDashboard) {
                callbacks.navigateBack();
                callbacks.popAllFragments();
                return true;
            }
        } else if (isFirstAdd) {
            // In a first add, the Roo dashboard ends the whole activity, the dashboard clears the
            // back stack, and any other entry point shows the launch screen.
            if (fromRooDashboard) {
                callbacks.navigateBack();
                requireActivity().finish();
            } else if (this.fromDashboard) {
                callbacks.navigateBack();
                callbacks.popAllFragments();
            } else {
                callbacks.navigateBack();
                activityCallbacks.showFragment(AddMideNixLaunchFragment.newInstance(false), false, getString(R.string.baby_tracker_tag));
            }
            return true;
        }
        return false;
    }

    /**
     * Acts only on storage without scoped access and when write permission is denied. Whether or
     * not a rationale is due, the same dialog is shown, and its button requests the permission
     * with code 4114, whose grant opens the camera in onRequestPermissionsResult.
     */
    public final void requestStoragePermission() {
        if (!PermissionUtils.isScopedStorage() && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                DialogHelper.showPermissionDialogSimple(
                        getContext(),
                        getResources().getString(R.string.require_storage_permission_title),
                        getResources().getString(R.string.require_write_storage_description),
                        getResources().getString(R.string.require_location_access_btn),
                        view -> {
                            DialogHelper.dismissCurrentDialog();
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 4114);
                        });
            } else {
                DialogHelper.showPermissionDialogSimple(
                        getContext(),
                        getResources().getString(R.string.require_storage_permission_title),
                        getResources().getString(R.string.require_write_storage_description),
                        getResources().getString(R.string.require_location_access_btn),
                        view -> {
                            DialogHelper.dismissCurrentDialog();
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 4114);
                        });
            }
        }
    }


    /**
     * Builds a name from the "JPEG_" prefix and a yyyyMMdd_HHmmss timestamp. createTempFile
     * appends a unique part and ".jpg" in the public Pictures directory, and throws IOException if
     * the file cannot be created.
     */
    public final File createImageFile() throws IOException {
        // Create a picture file
        String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "JPEG_" + timestamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

        // create an empty file
        return File.createTempFile(imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
    }

    /**
     * Shows the shared progress dialog, creating it on first use, then asks the device view model
     * to delete this device. The observer gets the device and a fresh not-yet-received flag.
     */
    public final void unlinkDevice(DeviceList.DeviceData device) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context, R.style.BabyDialog);
            progressDialog.setMessage(getString(R.string.please_wait));
            progressDialog.setCancelable(false);
        }
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
        final AtomicBoolean isResponseReceived = new AtomicBoolean(false);

        // Both view model fields are assigned before deleteDevice is called. The account id comes
        // from subscriptionState.planName, the same value onViewCreated uses as userId.
        deviceViewModel.deviceRegistrationId = device.getRegistrationId();
        deviceViewModel.accountId = subscriptionState.planName;
        deviceViewModel.deleteDevice().observe(getViewLifecycleOwner(),
                new DeviceDeleteObserver(this, isResponseReceived, device));
    }

    /**
     * Deletes the selected profile on the server behind a non-cancelable progress dialog. The
     * dialog goes to ProfileSaveObserver with mode 1; register uses 0 and update uses 2.
     */
    public final void deleteProfile() {
        final MideNix profile = getSelectedProfile();
        AppLogger.logger.debug("Delete Profile call");
        if (profile != null) {
            ProgressDialog progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(getString(R.string.please_wait));
            progressDialog.setCancelable(false);
            progressDialog.show();
            hubbleProfileViewModel.deleteUserProfile(userId, profile).observe(getViewLifecycleOwner(),
                    new ProfileSaveObserver(this, progressDialog, profile, 1));
        } else {
            NorleRaUtils.showStatusSnackbar(context, true, activityCallbacks.getCoordinatorLayout(), getString(R.string.profile_delete_error_message), null, null);
        }
    }

    /**
     * Linear search of profiles for selectedProfileId. It returns null when the list is null,
     * empty or has no match.
     */
    public final MideNix getSelectedProfile() {
        if (profiles != null && profiles.size() > 0) {
            for (MideNix profile : profiles) {
                if (selectedProfileId.equals(profile.getMideNixId())) {
                    return profile;
                }
            }
        }
        return null;
    }

    /**
     * The view's tag holds a profile UUID whose string is the key for the stored image. A missing
     * image falls back to the default drawable, and a view with no tag is left unchanged.
     */
    public final void loadProfileImage(ImageView view) {
        if (view.getTag() != null) {
            Bitmap profileImage = NorleRaUtils.loadProfileImage(view.getTag().toString());
            if (profileImage != null) {
                view.setImageBitmap(profileImage);
            } else {
                view.setImageDrawable(getResources().getDrawable(R.drawable.ic_profile_bg));
            }
        }
    }

    public final void openCamera() {
        Intent pictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photoFile;
        // Clearing first means a failed file creation leaves null, so a later camera result with
        // code 2000 does nothing.
        tempImageFile = null;
        try {
            tempImageFile = photoFile = createImageFile();
            // The camera app receives a FileProvider content URI to write into, rather than a raw
            // file path. On IOException, no camera activity is started.
            Uri photoUri = FileProvider.getUriForFile(context, "com.jalbebex.care.fileprovider", photoFile);
            pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(pictureIntent, 2000);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks an image with request code 1000, which onActivityResult handles. Any exception, such
     * as no activity able to pick, is only printed.
     */
    public final void openGallery() {
        try {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The two toggles restyle both buttons so exactly one looks pressed. The "male" and "female"
     * strings they store are what fillForm and onResume compare against.
     */
    public final void selectBoyGender() {
        boyButton.setBackground(getResources().getDrawable(R.drawable.left_curve_pressed));
        boyButton.setTextColor(getResources().getColor(R.color.white));
        girlButton.setBackground(getResources().getDrawable(R.drawable.right_curve_bg));
        girlButton.setTextColor(getResources().getColor(R.color.text_gray));
        gender = "male";
    }

    public final void selectGirlGender() {
        girlButton.setBackground(getResources().getDrawable(R.drawable.right_curve_pressed));
        girlButton.setTextColor(getResources().getColor(R.color.white));
        boyButton.setBackground(getResources().getDrawable(R.drawable.left_curve_bg));
        boyButton.setTextColor(getResources().getColor(R.color.text_gray));
        gender = "female";
    }

    /**
     * Copies a profile into the form: name, date of birth, gender button labels and state, and
     * spinner country.
     */
    public final void fillForm(MideNix profile) {
        if (profile.getPicturePath() != null) {
            uploadIcon.setVisibility(View.VISIBLE);
        }
        nameInput.setText(profile.getName());
        try {
            // The stored yyyy-MM-dd date is shown as dd-MM-yyyy, while dateOfBirthIso keeps the
            // stored form. A ParseException leaves both the text and the field as they were.
            if (!TextUtils.isEmpty(profile.getDateOfBirth())) {
                String apiDate = profile.getDateOfBirth();
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                Date formattedDate = dateFormat.parse(profile.getDateOfBirth());
                String displayDate = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(formattedDate);
                dobText.setText(displayDate);
                dateOfBirthIso = apiDate;
            }
        } catch (ParseException ignored) {
        }

        if (fromPelreRex) {
            suggestNamesText.setVisibility(View.GONE);
        }

        // Children under five get the Boy and Girl labels. Older profiles, or a date that gives no
        // age, get Male and Female.
        ChildAge childAge = NorleRaUtils.calculateAgeFromBirthDate(profile.getDateOfBirth());
        AppLogger.logger.debug("Age is: %s", childAge);
        if (childAge != null && childAge.years < 5) {
            boyButton.setText(R.string.boy);
            girlButton.setText(R.string.girl);
        } else {
            boyButton.setText(R.string.male);
            girlButton.setText(R.string.female);
        }

        // Any value other than "female", compared without case, selects the boy button. getGender
        // must not be null here.
        if (profile.getGender().equalsIgnoreCase("female")) selectGirlGender();
        else selectBoyGender();

        HashMap<String, String> countryCodes = NorleRaUtils.getCountryCodes();
        ArrayList<String> countryNames = NorleRaUtils.getCountryNames();
        // The stored country is matched against the code map's values to find its display name,
        // and that name is matched case-insensitively in the spinner's name list to find a
        // position.
        if (profile.getProfileSettings() != null) {
            if (profile.getProfileSettings().getCountry() != null) {
                String countryName = profile.getProfileSettings().getCountry();
                String isoCountry = null;
                for (Map.Entry<String, String> countryCode : countryCodes.entrySet()) {
                    if (countryCode.getValue().equals(countryName)) {
                        isoCountry = countryCode.getKey();
                        break;
                    }
                }
                if (isoCountry != null) {
                    int spinnerPosition = -1;
                    for (int i = 0; i < countryNames.size(); i++) {
                        if (countryNames.get(i).compareToIgnoreCase(isoCountry) == 0) {
                            spinnerPosition = i;
                            break;
                        }
                    }
                    if (spinnerPosition != -1) {
                        // Detaching the listener during the programmatic selection keeps it from
                        // rewriting country or setting genderChanged in edit mode.
                        countrySpinner.setOnItemSelectedListener(null);
                        countrySpinner.setSelected(false);
                        countrySpinner.setSelection(spinnerPosition, false);
                        countrySpinner.setOnItemSelectedListener(countrySelectListener);
                    }
                }
                // country takes the stored value even when no spinner position was found, so the
                // spinner may show a different country than will be saved.
                country = profile.getProfileSettings().getCountry();
            }
        }
    }

    /**
     * Shows the selected profile in the main image and up to two other profiles as tappable
     * thumbnails. Only the first three entries are considered, and an empty or null list changes
     * nothing.
     */
    public final void showProfileImages(List<MideNix> profiles) {
        if (profiles != null && profiles.size() > 0) {
            Bitmap defaultProfileImage = NorleRaUtils.loadProfileImage(selectedProfileId.toString());
            if (defaultProfileImage != null) {
                profileImage.setImageBitmap(defaultProfileImage);
            }
            profileImage.setTag(selectedProfileId);

            MideNix profile1 = profiles.get(0);
            // Java matches the case 2 label exactly even though default comes before it, so
            // default handles three or more profiles.
            switch (profiles.size()) {
                case 1:
                    profileEditSwitch.setVisibility(View.GONE);
                    break;
                default: {
                    profileEditSwitch.setVisibility(View.VISIBLE);
                    editImage1.setVisibility(View.VISIBLE);
                    editImage1Shadow.setVisibility(View.VISIBLE);
                    editImage2.setVisibility(View.VISIBLE);
                    editImage2Shadow.setVisibility(View.VISIBLE);

                    MideNix profile2 = profiles.get(1);
                    MideNix profile3 = profiles.get(2);

                    // The two thumbnails get the first three profiles other than the selected one.
                    // For [A, B, C] with B selected, they show A and C. If the selected profile is
                    // fourth or later, the else branch shows A and B.
                    if (profile1.getMideNixId().equals(selectedProfileId)) {
                        editImage1.setTag(profile2.getMideNixId());
                        editImage2.setTag(profile3.getMideNixId());
                    } else if (profile2.getMideNixId().equals(selectedProfileId)) {
                        editImage1.setTag(profile1.getMideNixId());
                        editImage2.setTag(profile3.getMideNixId());
                    } else {
                        editImage1.setTag(profile1.getMideNixId());
                        editImage2.setTag(profile2.getMideNixId());
                    }

                    break;
                }
                case 2: {
                    profileEditSwitch.setVisibility(View.VISIBLE);
                    editImage1.setVisibility(View.VISIBLE);
                    editImage1Shadow.setVisibility(View.VISIBLE);
                    editImage2.setVisibility(View.GONE);
                    editImage2Shadow.setVisibility(View.GONE);

                    MideNix profile2 = profiles.get(1);

                    if (profile1.getMideNixId().equals(selectedProfileId)) {
                        editImage1.setTag(profile2.getMideNixId());
                    } else {
                        editImage1.setTag(profile1.getMideNixId());
                    }

                    break;
                }
            }
            // Images load only after tags are set, because loadProfileImage reads the tag to find
            // each picture.
            loadProfileImage(profileImage);
            if (editImage1.getVisibility() == View.VISIBLE) loadProfileImage(editImage1);
            if (editImage2.getVisibility() == View.VISIBLE) loadProfileImage(editImage2);
        }
    }

    /**
     * Stores the unit choice and shows only the text that belongs to it. INVISIBLE keeps the
     * hidden text's space, so the layout does not shift when toggling.
     */
    public final void selectMetricUnits() {
        standardButton.setBackground(getResources().getDrawable(R.drawable.right_curve_bg));
        standardButton.setTextColor(getResources().getColor(R.color.text_gray));
        metricButton.setBackground(getResources().getDrawable(R.drawable.left_curve_pressed));
        metricButton.setTextColor(getResources().getColor(R.color.white));
        unitSystem = "metric";
        standardText.setVisibility(View.INVISIBLE);
        metricText.setVisibility(View.VISIBLE);
    }

    public final void selectStandardUnits() {
        metricButton.setBackground(getResources().getDrawable(R.drawable.left_curve_bg));
        metricButton.setTextColor(getResources().getColor(R.color.text_gray));
        standardButton.setBackground(getResources().getDrawable(R.drawable.right_curve_pressed));
        standardButton.setTextColor(getResources().getColor(R.color.white));
        unitSystem = "standard";
        standardText.setVisibility(View.VISIBLE);
        metricText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1000 is the gallery pick started by openGallery, and code 2000 is the camera
        // capture started by openCamera.
        if (requestCode == 1000) {

            if (resultCode == Activity.RESULT_OK && data != null) {
                try {
                    Uri selectedImageUri = data.getData();
                    // The gallery URI is turned into a bitmap off the main thread. imageChanged is
                    // set at once, so Done can run before profileBitmap holds the new picture.
                    imageLoadTask = new ImageLoadTask();
                    imageLoadTask.execute(selectedImageUri);

                    if (isEditMode) imageChanged = true;
                } catch (OutOfMemoryError ex) {
                    ex.printStackTrace();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        } else if (requestCode == 2000) {
            if (resultCode == Activity.RESULT_OK) {
                if (tempImageFile != null) {
                    String currentPhotoPath = tempImageFile.getAbsolutePath();
                    BitmapFactory.Options bmOptions = new BitmapFactory.Options();
                    Bitmap bitmap = BitmapFactory.decodeFile(currentPhotoPath, bmOptions);
                    // The photo is scaled to the image view's current size before rotation, so a
                    // 90-degree turn swaps the dimensions. A 200x300 view gives a 200x300 bitmap
                    // that becomes 300x200.
                    profileBitmap = Bitmap.createScaledBitmap(bitmap, profileImage.getWidth(), profileImage.getHeight(), true);
                    ArrayList<String> arrayList = NorleRaUtils.countryNames;
                    try {
                        ExifInterface ei = new ExifInterface(currentPhotoPath);
                        // The EXIF orientation tag decides the rotation, and a missing tag reads
                        // as ORIENTATION_NORMAL.
                        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                        int angle;
                        switch (orientation) {

                            case ExifInterface.ORIENTATION_ROTATE_90:
                                angle = 90;
                                break;

                            case ExifInterface.ORIENTATION_ROTATE_180:
                                angle = 180;
                                break;

                            case ExifInterface.ORIENTATION_ROTATE_270:
                                angle = 270;
                                break;

                            case ExifInterface.ORIENTATION_UNDEFINED:
                            case ExifInterface.ORIENTATION_NORMAL:
                                angle = 0;
                                break;

                            default:
                                // flipped and transposed orientations are turned by 90 degrees as well
                                angle = 90;
                        }
                        // Only a non-zero angle builds a rotated copy. If the EXIF data cannot be
                        // read, the IOException leaves the scaled bitmap unrotated.
                        if (angle > 0) {
                            Matrix matrix = new Matrix();
                            matrix.postRotate(angle);
                            profileBitmap = Bitmap.createBitmap(profileBitmap, 0, 0, profileBitmap
                                    .getWidth(), profileBitmap.getHeight(), matrix, false);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    profileImage.setImageBitmap(profileBitmap);

                    if (isEditMode) imageChanged = true;
                }
            }
        }
    }

    /**
     * The host activity must implement both DashboardHost and FragmentHost, or these casts
     * throw ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is kept for later dialogs and queries, and the host is cast to both callback
        // interfaces, which other methods call without null checks.
        this.context = context;
        this.callbacks = (DashboardHost) context;
        this.activityCallbacks = (FragmentHost) context;
    }

    @Override
    public void onClick(View view) {

        // Any click first hides the keyboard and cursor, so the form never keeps typing focus
        // after a button tap.
        if (nameInput.hasFocus()) {
            NorleRaUtils.hideKeyboard(nameInput);
        }
        nameInput.setCursorVisible(false);

        switch (view.getId()) {
            // A tap on the photo or its upload icon builds a chooser that lists camera apps and
            // then gallery apps.
            case R.id.baby_profile_upload:
            case R.id.baby_profile_image:
                nameInput.setCursorVisible(false);
                NorleRaUtils.hideKeyboard(nameInput);
                PackageManager pm = context.getPackageManager();
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                final Intent galleryIntent = new Intent(Intent.ACTION_PICK);
                galleryIntent.setType("image/*");
                // Intents and ResolveInfo entries are appended in lockstep, so a row index in the
                // adapter picks the matching explicit intent in cameraIntents. Adding to one list
                // without the other would launch the wrong app.
                final List<Intent> cameraIntents = new ArrayList<>();
                final List<ResolveInfo> listOfResolveInfo = new ArrayList<>();

                List<ResolveInfo> resolveInfoList = pm.queryIntentActivities(takePictureIntent, 0);
                for (ResolveInfo res : resolveInfoList) {
                    Intent intent = new Intent(takePictureIntent);
                    intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
                    cameraIntents.add(intent);
                    listOfResolveInfo.add(res);
                }

                resolveInfoList = pm.queryIntentActivities(galleryIntent, 0);
                for (ResolveInfo res : resolveInfoList) {
                    Intent intent = new Intent(galleryIntent);
                    intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
                    cameraIntents.add(intent);
                    listOfResolveInfo.add(res);
                }

                final ResolveInfoAdapter dialogAdapter = new ResolveInfoAdapter(this, context,
                        R.layout.intent_listview_row, androidx.media.R.id.title, listOfResolveInfo, listOfResolveInfo);
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(getString(R.string.select));
                builder.setAdapter(dialogAdapter, new ImagePickerClickListener(this, cameraIntents));
                builder.setNegativeButton(context.getResources().getString(R.string.cancel), new DismissClickListener(this));
                builder.setCancelable(true);
                builder.show();
                break;
            // The do-later link appears only when opened from the Roo dashboard, and it ends the
            // activity without saving.
            case R.id.do_later:
                requireActivity().finish();
                break;
            case R.id.done:
                // Without a network, Done stops before any validation.
                if (!NorleRaUtils.isNetworkConnected(context)) {
                    NorleRaUtils.showSnackbar(context, activityCallbacks.getCoordinatorLayout(), getString(R.string.enable_internet_connection), null, null);
                    break;
                }
                // Checks run in a fixed order: name empty, name under three characters, date of
                // birth empty, gender empty, country empty, then duplicate name. Only the first
                // failure is reported, with PelreRex wording where that flag is set.
                boolean valid = true;
                boolean isDuplicate;

                if (TextUtils.isEmpty(nameInput.getText())) {
                    valid = false;
                    if (!fromPelreRex) {
                        NorleRaUtils.showSnackbar(context, activityCallbacks.getCoordinatorLayout(), getString(R.string.name_validation_msg), null, null);
                    } else {
                        NorleRaUtils.showSnackbar(context, activityCallbacks.getCoordinatorLayout(), getString(R.string.profile_name_validation_msg), null, null);
                    }
                } else if (nameInput.getText().length() < 3) {
                    valid = false;
                    if (!fromPelreRex) {
                        NorleRaUtils.showSnackbar(context, activityCallbacks.getCoordinatorLayout(), getString(R.string.name_length_validation), null, null);
                    } else {
                        NorleRaUtils.showSnackbar(context, activityCallbacks.getCoordinatorLayout(), getString(R.string.profile_name_length_validation), null, null);
                    }
                } else if (TextUtils.isEmpty(dobText.getText())) {
                    valid = false;
                    if (!fromPelreRex) {
                        NorleRaUtils.showSnackbar(context, activityCallbacks.getCoordinatorLayout(), getString(R.string.dob_validation_msg), null, null);
                    } else {
                        NorleRaUtils.showSnackbar(context, activityCallbacks.getCoordinatorLayout(), getString(R.string.profile_dob_validation_msg), null, null);
                    }
                } else if (TextUtils.isEmpty(gender)) {
                    valid = false;
                    if (!fromPelreRex) {
                        NorleRaUtils.showSnackbar(context, activityCallbacks.getCoordinatorLayout(), getString(R.string.gender_validation_msg), null, null);
                    } else {
                        NorleRaUtils.showSnackbar(context, activityCallbacks.getCoordinatorLayout(), getString(R.string.profile_gender_validation_msg), null, null);
                    }
                } else if (TextUtils.isEmpty(country)) {
                    valid = false;
                    NorleRaUtils.showSnackbar(context, activityCallbacks.getCoordinatorLayout(), getString(R.string.country_validation_msg), null, null);
                } else if (NorleRaUtils.isNetworkConnected(context)) {
                    String enteredName = nameInput.getText().toString();
                    if (profiles != null && profiles.size() > 0) {
                        for (int i = 0; i < profiles.size(); i++) {
                            // Names match after trimming and ignoring case, so "  anna "
                            // duplicates "Anna". In edit mode the selected profile's own name is
                            // not counted, and a changed image skips the rejection altogether.
                            if (profiles.get(i).getName().trim().compareToIgnoreCase(enteredName.trim()) == 0) {
                                isDuplicate = true;
                                if (isEditMode && selectedProfileId != null && selectedProfileId.compareTo(profiles.get(i).getMideNixId()) == 0) {
                                    isDuplicate = false;
                                }
                                if (isDuplicate && !imageChanged) {
                                    if (!fromPelreRex) {
                                        valid = false;
                                        NorleRaUtils.showSnackbar(context, activityCallbacks.getCoordinatorLayout(), getString(R.string.baby_name_present), null, null);
                                        break;
                                    } else {
                                        valid = false;
                                        NorleRaUtils.showSnackbar(context, activityCallbacks.getCoordinatorLayout(), getString(R.string.profile_name_present), null, null);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                } else {
                    valid = false;
                    NorleRaUtils.showSnackbar(context, activityCallbacks.getCoordinatorLayout(), getString(R.string.enable_internet_connection), null, null);
                }

                // An edit with neither a field change nor a new image is rejected, so the server
                // is not asked to save an unchanged profile.
                if (isEditMode && valid) {
                    if (!genderChanged && !imageChanged) {
                        valid = false;
                        NorleRaUtils.showSnackbar(context, activityCallbacks.getCoordinatorLayout(), getString(R.string.edit_validation_msg), null, null);
                    }
                }
                if (valid) {
                    ProgressDialog progressDialog = new ProgressDialog(context, R.style.BabyDialog);
                    progressDialog.setMessage(getString(R.string.please_wait));
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    // dateOfBirthIso is reformatted as if it were in dd-MM-yyyy form. Unless the
                    // date was edited, dob is instead recomputed from the displayed dd-MM-yyyy
                    // text, which fillForm wrote from the stored date.
                    String formattedDob = NorleRaUtils.reformatDate(dateOfBirthIso, "dd-MM-yyyy", "yyyy-MM-dd");
                    String dob = formattedDob;
                    if (!dobEdited) {
                        try {
                            SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                            Date date = df.parse(dobText.getText().toString());
                            if (date != null) dob = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date);
                        } catch (ParseException ignored) {
                        }
                    }

                    HubbleProfileViewModel.ProfileType type = null;
                    MideNix.ProfileSettings settings;

                    // The age comes from formattedDob, not from the recomputed dob.
                    ChildAge childAge = NorleRaUtils.calculateAgeFromBirthDate(formattedDob);
                    // A new profile for a child under five registers as BABY with "1" in its
                    // settings while babyCount is below 3. With babyCount at 3, a two-year-old
                    // becomes USER. An edit sends no type and null in that settings slot.
                    if (!isEditMode) {
                        if (childAge != null && childAge.years < 5 && babyCount < 3) {
                            type = HubbleProfileViewModel.ProfileType.BABY;
                            settings = new MideNix.ProfileSettings(country, "1");
                        } else {
                            type = HubbleProfileViewModel.ProfileType.USER;
                            settings = new MideNix.ProfileSettings(country, null);
                        }
                    } else {
                        settings = new MideNix.ProfileSettings(country, null);
                    }

                    MideNix profile = new MideNix(dob,
                            gender,
                            nameInput.getText().toString(),
                            country,
                            type == null ? null : type.name(), settings);

                    if (isEditMode) {

                        if (imageChanged) {

                            // If profileBitmap is still null, for example because the gallery
                            // decode has not finished, no picture is saved, but the update below
                            // is still sent.
                            if (profileBitmap != null) {

                                // Any old picture named <id>_profile.jpg in the private
                                // "internalImage" directory is deleted before saveProfileImage
                                // writes the new one. The encoded string it returns is then
                                // uploaded.
                                File directory = new ContextWrapper(AppContextHolder.context).getDir("internalImage", Context.MODE_PRIVATE);

                                File mypath = new File(directory, selectedProfileId.toString() + "_profile" + ".jpg");

                                if (mypath.exists()) {
                                    mypath.delete();
                                }

                                String encodedProfileImage = NorleRaUtils.saveProfileImage(selectedProfileId.toString(), profileBitmap);
                                uploadProfileImage(selectedProfileId.toString(), encodedProfileImage);

                            }
                        }
                        if (genderChanged || imageChanged) {

                            MideNix originalProfile = getSelectedProfile();
                            // The update carries the selected profile's id, and its userId is
                            // filled from the original profile's MideNix id.
                            profile.setMideNixId(selectedProfileId);
                            profile.setUserId(originalProfile.getMideNixId());

                            // This observer is bound to the fragment's lifecycle rather than the
                            // view's, so it can still run after the view is destroyed.
                            hubbleProfileViewModel.updateUserProfile(userId, profile)
                                    .observe(this, new ProfileSaveObserver(this, progressDialog, profile, 2));
                        }
                    } else {
                        // A new profile is sent with babyCount, and its observer uses mode 0.
                        hubbleProfileViewModel.registerNewUserProfile(userId, profile, babyCount)
                                .observe(this, new ProfileSaveObserver(this, progressDialog, profile, 0));
                    }
                }
                break;
            case R.id.baby_dob:
                // The date picker opens on today's date, and DateSetListener handles the chosen
                // date.
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog.OnDateSetListener listener = new DateSetListener(this);
                DatePickerDialog datePickerDialog = new DatePickerDialog(context, R.style.datepicker, listener, year, month, dayOfMonth);
                datePickerDialog.show();
                break;
            case R.id.girl_baby:
                selectGirlGender();
                if (isEditMode) genderChanged = true;
                break;
            case R.id.boy_baby:
                if (isEditMode) genderChanged = true;
                selectBoyGender();
                break;
            case R.id.ms_standard:
                selectStandardUnits();
                break;
            case R.id.ms_metric:
                selectMetricUnits();
                break;
            // The selected profile and the tapped thumbnail swap places. With A selected and B on
            // the first thumbnail, B becomes selected and the thumbnail shows A. The choice is
            // committed at once under "selected_profile", and the form refills from the new
            // profile.
            case R.id.baby_profile_edit_image1:
            case R.id.baby_profile_edit_image1_shadow:
                UUID tempId = selectedProfileId;
                selectedProfileId = (UUID) editImage1.getTag();
                editImage1.setTag(tempId);
                profileImage.setTag(selectedProfileId);
                loadProfileImage(editImage1);
                preferences.wrappedEditor.editor.putString("selected_profile", selectedProfileId.toString());
                preferences.wrappedEditor.commit();
                refreshProfileViews();
                break;
            case R.id.baby_profile_edit_image2:
            case R.id.baby_profile_edit_image2_shadow:
                UUID tmpId = selectedProfileId;
                selectedProfileId = (UUID) editImage2.getTag();
                editImage2.setTag(tmpId);
                profileImage.setTag(selectedProfileId);
                loadProfileImage(editImage2);
                preferences.wrappedEditor.editor.putString("selected_profile", selectedProfileId.toString());
                preferences.wrappedEditor.commit();
                refreshProfileViews();
                break;
            // Opens the remote-config link in any app that handles ACTION_VIEW. The click only
            // reaches here when onCreateView made the link visible.
            case R.id.suggest_baby_names:
                Context context = requireContext();
                String link = suggestNamesLink;
                if (context != null && link != null && !link.isEmpty()) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(link));
                    context.startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, every flag keeps its field default of false.
        Bundle arguments = getArguments();
        if (arguments != null) {
            isFirstAdd = arguments.getBoolean("first_add_profile", false);
            isEditMode = arguments.getBoolean("edit_profile", false);
            fromDashboard = arguments.getBoolean("from_dashboard", false);
            showCongratulations = arguments.getBoolean("show_congratulations_dialog", false);
            fromRooDashboard = arguments.getBoolean("roo_dash_board", false);
            fromPelreRex = arguments.getBoolean("from_pelrerex", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainFragmentView = inflater.inflate(R.layout.add_baby_profile, container, false);
        profileImage = mainFragmentView.findViewById(R.id.baby_profile_image);
        uploadIcon = mainFragmentView.findViewById(R.id.baby_profile_upload);
        profileEditSwitch = mainFragmentView.findViewById(R.id.profile_edit_switch);
        editImage1 = mainFragmentView.findViewById(R.id.baby_profile_edit_image1);
        editImage1Shadow = mainFragmentView.findViewById(R.id.baby_profile_edit_image1_shadow);
        editImage2 = mainFragmentView.findViewById(R.id.baby_profile_edit_image2);
        editImage2Shadow = mainFragmentView.findViewById(R.id.baby_profile_edit_image2_shadow);
        addPhotoText = mainFragmentView.findViewById(R.id.add_profile_photo);
        dobText = mainFragmentView.findViewById(R.id.baby_dob);
        nameInput = mainFragmentView.findViewById(R.id.baby_name);
        // The touch listener is the counterpart to onClick hiding the cursor, so the name field
        // can show its cursor again when touched.
        nameInput.setOnTouchListener(new CursorVisibleTouchListener(this));
        girlButton = mainFragmentView.findViewById(R.id.girl_baby);
        boyButton = mainFragmentView.findViewById(R.id.boy_baby);
        doneText = mainFragmentView.findViewById(R.id.done);
        doLaterText = mainFragmentView.findViewById(R.id.do_later);
        suggestNamesText = mainFragmentView.findViewById(R.id.suggest_baby_names);
        countrySpinner = mainFragmentView.findViewById(R.id.baby_country_spinner);

        // The default country is the locale's country display name. When it matches a spinner
        // entry, ignoring case, that entry is selected and country is set from the code map;
        // otherwise country stays null until the user picks one.
        String defaultCountry = getResources().getConfiguration().locale.getDisplayCountry();
        ArrayList<String> names = NorleRaUtils.getCountryNames();
        int spinnerPosition = -1;
        for (int i = 0; i < names.size(); i++) {
            if (names.get(i).compareToIgnoreCase(defaultCountry) == 0) {
                spinnerPosition = i;
                break;
            }
        }
        CountryAdapter spinnerAdapter = new CountryAdapter(context, NorleRaUtils.getCountryNames());
        countrySpinner.setAdapter(spinnerAdapter);
        // The listener is detached during the initial selection and attached afterwards, so the
        // default pick does not go through the change-tracking path.
        countrySpinner.setOnItemSelectedListener(null);
        if (spinnerPosition != -1) {
            countrySpinner.setSelected(false);
            countrySpinner.setSelection(spinnerPosition, false);
            HashMap<String, String> countryCodes = NorleRaUtils.getCountryCodes();
            country = countryCodes.get(defaultCountry);
        }
        countrySpinner.setOnItemSelectedListener(countrySelectListener);

        unitText = mainFragmentView.findViewById(R.id.pref_unit_text);
        unitPrefLayout = mainFragmentView.findViewById(R.id.ms_user_pref);
        standardButton = mainFragmentView.findViewById(R.id.ms_standard);
        metricButton = mainFragmentView.findViewById(R.id.ms_metric);
        unitContent = mainFragmentView.findViewById(R.id.unit_content);
        metricText = mainFragmentView.findViewById(R.id.unit_metric);
        standardText = mainFragmentView.findViewById(R.id.unit_standard);
        TextView doneButton = mainFragmentView.findViewById(R.id.done);

        // The unit choice is offered only on a first add, and the upload icon stays hidden until
        // edit mode or a stored picture shows it.
        uploadIcon.setVisibility(View.GONE);
        unitContent.setVisibility(View.GONE);
        if (isFirstAdd) {
            unitContent.setVisibility(View.VISIBLE);
            unitText.setVisibility(View.VISIBLE);
            unitPrefLayout.setVisibility(View.VISIBLE);
        } else {
            unitText.setVisibility(View.GONE);
            unitPrefLayout.setVisibility(View.GONE);
        }

        uploadIcon.setOnClickListener(this);
        profileImage.setOnClickListener(this);
        girlButton.setOnClickListener(this);
        boyButton.setOnClickListener(this);
        dobText.setOnClickListener(this);
        editImage1.setOnClickListener(this);
        editImage2.setOnClickListener(this);
        editImage1Shadow.setOnClickListener(this);
        editImage2Shadow.setOnClickListener(this);
        standardButton.setOnClickListener(this);
        metricButton.setOnClickListener(this);
        suggestNamesText.setOnClickListener(this);
        doLaterText.setOnClickListener(this);
        doneButton.setOnClickListener(this);
        doneText.setText(R.string.done);

        if (fromRooDashboard) {
            doLaterText.setVisibility(View.VISIBLE);
        } else {
            doLaterText.setVisibility(View.GONE);
        }

        // The suggestion link is hidden by default and appears only for a non-empty value that
        // starts with "http". An exception while reading the config is logged and leaves it
        // hidden.
        suggestNamesText.setVisibility(View.GONE);
        try {
            suggestNamesLink = mHubbleRemoteConfigUtil.getString("baby_suggest_name_link");
            if (suggestNamesLink != null && !suggestNamesLink.isEmpty() && suggestNamesLink.startsWith("http")) {
                suggestNamesText.setVisibility(View.VISIBLE);
            } else {
                suggestNamesText.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            AppLogger.logger.debug("suggestion exception : %s", e);
        }

        // PelreRex profiles get neutral wording and no name suggestions, whatever the config
        // returned.
        if (fromPelreRex) {
            suggestNamesText.setVisibility(View.GONE);
            girlButton.setText(getString(R.string.female));
            boyButton.setText(getString(R.string.male));
            nameInput.setHint(getString(R.string.profile_name));
        }
        return mainFragmentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This hides the host's delete action that onViewCreated showed in edit mode.
        callbacks.setDeleteVisibility(View.GONE);
        profileBitmap = null;
        // A running decode is cancelled without interruption. AsyncTask then calls onCancelled
        // instead of onPostExecute, so the destroyed view is not updated.
        if(imageLoadTask!=null && imageLoadTask.getStatus() == AsyncTask.Status.RUNNING) {
            imageLoadTask.cancel(false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An interrupted request delivers no results
        if (grantResults.length == 0) {
            return;
        }
        // A read-permission grant opens the gallery. A denial with no rationale due is taken as
        // "never ask again", and the user is offered the app settings screen, but only while the
        // host has a coordinator layout.
        if (requestCode == 4112) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openGallery();
            } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                //If user select Never Ask Again option
                if (!shouldShowRequestPermissionRationale(PermissionUtils.getReadPermissions()[0])) {
                    if (activityCallbacks.getCoordinatorLayout() != null) {
                        DialogHelper.showPermissionDialogSimple(
                                getContext(),
                                getResources().getString(R.string.require_storage_permission_title),
                                getResources().getString(R.string.require_read_storage_description),
                                getResources().getString(R.string.require_location_access_btn),
                                view -> {
                                    DialogHelper.dismissCurrentDialog();
                                    DialogHelper.openAppSettings(requireActivity());
                                });
                    }
                }
            }

        } else if (requestCode == 4136) {

            // A camera grant still needs write access on storage without scoped access. If that is
            // missing, requestStoragePermission asks for it with code 4114, whose grant opens the
            // camera; otherwise the camera opens now.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (!PermissionUtils.isScopedStorage()) {
                    int writeExternalStoragePermission =
                            ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (writeExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
                        requestStoragePermission();
                    } else {
                        openCamera();
                    }
                } else {
                    openCamera();
                }
            } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                //If user select Never Ask Again option
                if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    if (activityCallbacks.getCoordinatorLayout() != null) {
                        SnackbarUtils.showSnackbarWithAction(context,
                                Snackbar.LENGTH_SHORT,
                                getResources().getString(R.string.modify_app_settings),
                                getResources().getString(R.string.modify),
                                view -> {
                                    PermissionUtils.openSettings(getActivity());
                                });
                    }
                }
            }
        } else if (requestCode == 4114) {

            // The write grant requested by requestStoragePermission opens the camera. A permanent
            // denial shows a snackbar whose action opens a second dialog leading to app settings.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                //If user select Never Ask Again option
                if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    if (activityCallbacks.getCoordinatorLayout() != null) {
                        SnackbarUtils.showSnackbarWithAction(context,
                                Snackbar.LENGTH_SHORT,
                                getResources().getString(R.string.modify_app_settings),
                                getResources().getString(R.string.modify),
                                view -> {
                                    DialogHelper.showPermissionDialogSimple(
                                            getContext(),
                                            getResources().getString(R.string.require_storage_permission_title),
                                            getResources().getString(R.string.require_write_storage_description),
                                            getResources().getString(R.string.require_location_access_btn),
                                            view1 -> {
                                                DialogHelper.dismissCurrentDialog();
                                                DialogHelper.openAppSettings(requireActivity());
                                            });
                                });
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // An empty gender shows as the girl button, which also stores "female", so a new profile
        // starts as female.
        if (TextUtils.isEmpty(gender) || gender.equalsIgnoreCase("female")) {
            selectGirlGender();
        } else {
            selectBoyGender();
        }
        // Units are restored only on a first add, where the unit block is visible, and an empty or
        // "standard" value selects standard.
        if (isFirstAdd) {
            if (TextUtils.isEmpty(unitSystem) || unitSystem.equalsIgnoreCase("standard")) {
                selectStandardUnits();
            } else {
                selectMetricUnits();
            }
        }
        hubbleAnalyticsManager.setScreen(getActivity(), "Baby Profile Update");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The plan name serves as the user id for every profile call in this fragment.
        userId = subscriptionState.planName;
        // All view models are scoped to this fragment and built from the injected factory.
        profileViewModel = new ViewModelProvider(this, viewModelFactory).get(ProfileViewModel.class);
        deviceViewModel = new ViewModelProvider(this, viewModelFactory).get(DeviceManagementViewModel.class);
        syncViewModel = new ViewModelProvider(this, viewModelFactory).get(SleepDeviceViewModel.class);
        hubbleProfileViewModel = new ViewModelProvider(this, viewModelFactory).get(HubbleProfileViewModel.class);
        medicationViewModel = new ViewModelProvider(this, viewModelFactory).get(MedicationReminderViewModel.class);

        // Only the device LiveData is kept here. devicesObserver detaches itself from this field
        // when it runs.
        allDevicesLive = deviceViewModel.observeDeviceDataList();
        hubbleProfileViewModel.getAllProfiles(userId, false).observe(
                getViewLifecycleOwner(), profilesObserver);

        // Edit mode shows the upload icon and the host's delete action, hides the add-photo text,
        // and relabels Done as Save. For a new profile opened with the congratulations flag, the
        // stored flag is cleared and committed instead.
        if (isEditMode) {
            uploadIcon.setVisibility(View.VISIBLE);
            addPhotoText.setVisibility(View.GONE);
            callbacks.setDeleteVisibility(View.VISIBLE);
            doneText.setText(R.string.save);
        } else if (showCongratulations) {
            prenatalPrefs.wrappedEditor.editor.putBoolean("show_congratulations_dialog", false);
            prenatalPrefs.wrappedEditor.commit();
        }

        // With no account id yet, a background job is enqueued with the given action, as the
        // existing comment says.
        if (TextUtils.isEmpty(subscriptionState.accountId)) {
            // Start intent service for get me api.
            Context context = requireContext();
            Intent intent = new Intent(context, BackgroundJobIntentService.class);
            intent.setAction("BackgroundJobIntentService.job_get_currency_me");
            BackgroundJobIntentService.enqueue(context, intent);
        }

    }

    /**
     * On confirm, the selected profile is checked again. With hasDevice true, one device is
     * unlinked: thermometerDevice if set, otherwise the first entry of linkedDevices, which is
     * removed from the list. With hasDevice false, the profile is deleted directly. Cancel does
     * nothing.
     */
    public void showDeleteConfirmation(String dialogMessage, boolean hasDevice) {
        AlertDialog deletePromptDialog = new AlertDialog.Builder(context)
                .setTitle(getString(R.string.delete_profile_only))
                .setMessage(dialogMessage)
                .setPositiveButton(context.getString(R.string.delete), (dialog, which) -> {
                    if (getSelectedProfile() != null) {
                        if (hasDevice) {
                            if (thermometerDevice != null) {
                                unlinkDevice(thermometerDevice);
                            } else if (linkedDevices != null && linkedDevices.size() > 0) {
                                unlinkDevice(linkedDevices.get(0));
                                linkedDevices.remove(linkedDevices.get(0));
                            }
                        } else {
                            deleteProfile();
                        }
                    }
                })
                .setNegativeButton(context.getString(R.string.cancel), (dialog, which) -> {
                })
                .show();

        // The buttons and message view exist only after show(), so they are styled after the
        // dialog is displayed.
        Button negButton = deletePromptDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        negButton.setTextColor(getResources().getColor(R.color.colorBluePrimaryDark));
        negButton.setAllCaps(true);

        Button posButton = deletePromptDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        posButton.setTextColor(getResources().getColor(R.color.colorBluePrimaryDark));
        posButton.setAllCaps(true);

        TextView textView = deletePromptDialog.findViewById(android.R.id.message);
        textView.setGravity(Gravity.LEFT);

    }

    /**
     * Reloads the main image from its tag, then refills the form when the selected profile is
     * found.
     */
    public final void refreshProfileViews() {
        loadProfileImage(profileImage);
        MideNix profile = getSelectedProfile();
        if (profile != null) {
            fillForm(profile);
        }
    }

    /**
     * Saves motherProfile to the server, then adjusts reminders and navigates. registerAlarms
     * forces drinks to false, which enables the reminder scheduling below.
     */
    public final void saveMotherProfile(boolean pregnancyLogic, boolean registerAlarms) {

        if (registerAlarms) {
            motherProfile.drinks = false;
        }

        RegisterProfile registerProfile = PrenatalUtils.toRegisterProfile(motherProfile);

        // The update sends motherProfile.doctorName, the plan name and the "IS_MOTHER_PROFILE"
        // marker together with the converted profile.
        LiveData<ProfileRegistrationResponse> profileResponse = profileViewModel.profileRepository.updateUserProfile(
                registerProfile, motherProfile.doctorName, subscriptionState.planName, "IS_MOTHER_PROFILE");

        profileResponse.observe(getViewLifecycleOwner(), new Observer<ProfileRegistrationResponse>() {

            @Override
            public void onChanged(ProfileRegistrationResponse profileRegistrationResponse) {

                PrenatalUtils.dismissProgressDialog();
                // A null response means the update failed, and only a failure snackbar is shown.
                if (profileRegistrationResponse != null) {

                    PrenatalUtils.applyRegistrationResponse(motherProfile, profileRegistrationResponse);

                    // With drinks false and the "prefs.prenatal.notification.set" flag unset, the
                    // water, weight and bump reminders are scheduled. With drinks true and the
                    // flag set, tracker reminders are cancelled. Any other combination leaves
                    // reminders as they are.
                    if (!motherProfile.drinks && !prenatalPrefs.prefs.getBoolean("prefs.prenatal.notification.set", false)) {
                            notificationScheduler.scheduleWaterNotification(getString(R.string.water_reminder_title),
                                    getString(R.string.water_tracker_reminder), R.drawable.ic_stat_notification,
                                    motherProfile);

                            notificationScheduler.scheduleWeightNotification(getString(R.string.roo_weight_tracker),
                                    getString(R.string.weight_tracker_reminder), R.drawable.ic_stat_notification,
                                    R.drawable.weighttrackersmall);

                            notificationScheduler.scheduleBumpNotification(getString(R.string.bump_title),
                                    getString(R.string.bump_tracker_reminder), R.drawable.ic_stat_notification,
                                    R.drawable.bumptracker_small,
                                    motherProfile);
                    } else {
                        if (motherProfile.drinks && prenatalPrefs.prefs.getBoolean("prefs.prenatal.notification.set", false)) {
                            notificationScheduler.cancelTrackerNotifications();
                        }
                    }

                    // Track pregnancy profile creation
                    EventTracker.getInstance()
                            .trackPregnancyProfile(motherProfile.lastPeriodDate,
                                    motherProfile.name.toLowerCase(Locale.ENGLISH),
                                    motherProfile.partnerName, motherProfile.drinks);

                    // pregnancyLogic ends the activity. Otherwise PelreRex ends the activity if it
                    // is still attached, and any other entry point goes back and clears the back
                    // stack.
                    if (pregnancyLogic) {
                        requireActivity().finish();
                    } else {
                        if (fromPelreRex) {
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        } else {
                            callbacks.navigateBack();
                            callbacks.popAllFragments();
                        }
                    }

                } else {
                    SnackbarUtils.showSnackbar(requireContext(), R.string.profile_update_fail, Snackbar.LENGTH_LONG);
                }
            }
        });

    }

    /**
     * An empty encoded image skips the upload. profileId must be a UUID string, since
     * UUID.fromString throws IllegalArgumentException otherwise, and the result is only logged.
     */
    public void uploadProfileImage(String profileId, String imageString) {

        if (!TextUtils.isEmpty(imageString)) {

            profileViewModel.mideNixRepository.uploadMideNixImage(imageString, userId, UUID.fromString(profileId))
                    .observe(this, aBoolean -> AppLogger.logger.verbose("upload image success?:" + aBoolean));
        }
    }

    /**
     * An inner class, so it writes the fragment's profileBitmap from a background thread and sets
     * the image on the main thread afterwards.
     */
    public class ImageLoadTask extends AsyncTask<Uri, Integer, Void> {

        @SuppressLint("LogNotTimber")
        @Override
        public Void doInBackground(Uri... params) {
            if (params != null && params.length > 0 && params[0] != null) {
                Uri selectedImageUri = params[0];
                String result = null;
                Cursor cursor = null;
                try {
                    String[] proj = {MediaStore.Images.Media.DATA};
                    // The picked URI is resolved to a file path through the MediaStore DATA
                    // column, and the cursor is closed in finally even if the query fails.
                    cursor = AppContextHolder.context.getContentResolver().query(selectedImageUri, proj, null, null, null);
                    if (null != cursor) {
                        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        cursor.moveToFirst();
                        result = cursor.getString(column_index);
                    } else {
                        Log.i("NorleRaImage", "getRealPathFromURI cursor is null");
                        result = null;
                    }
                } finally {
                    if (null != cursor) {
                        cursor.close();
                    }
                }
                // A null path leaves profileBitmap unchanged, so onPostExecute shows whatever
                // bitmap was there before.
                if (result != null) {
                    profileBitmap = BitmapLoader.decodeSampledBitmap(result);
                }
            } else {
                Log.i("NorleRaImage", "Uri params is null");
            }

            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            // Runs on the main thread, and only a non-null bitmap replaces the displayed image.
            if (profileBitmap != null) {
                profileImage.setImageBitmap(profileBitmap);
            }
        }
    }

}
