/*
 * Drives the member-sharing screens. submitShare checks the ShareViewModel form, builds a
 * SessionSharedToken holding one SharedDevices entry and its permission map, publishes it through
 * sessionTokenLiveData and then watches tokenResultLiveData. tokenObserver copies each result
 * status into the shared statusLiveData and the current binding. On success it forces a
 * device-list reload handled by deviceObserver, which detaches itself after a good list and passes
 * that list to a task on the executor. showTimerSheet builds a bottom sheet with a value picker
 * and a unit picker for the share duration. The public fields are shared with ShareCallback and
 * with the listener classes that receive this controller.
 */
package sharing;

import app.accounts.DeviceManagementViewModel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.room.PostedTaskRunnable;

import app.config.PermissionUtils;
import app.config.SubscriptionState;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jalbebex.android.app.ui.account.ShareViewModel;
import com.jalbebex.android.app.ui.common.DialogActionListener;
import com.jalbebex.android.app.ui.common.DialogButtonClickListener;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.db.SubscriptionDao;
import com.jalbebex.sdk.model.device.SessionSharedToken;
import com.jalbebex.sdk.model.device.SessionSharedTokenResponse;
import com.jalbebex.sdk.model.device.SharedDevices;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;

import app.core.AppExecutors;
import logging.AppLogger;
import app.feeding3.ClickDispatcher;
import prenatal.tracker.FragmentClickHandler;
import app.databinding.AddTeamMemberBinding;
import app.databinding.MemberRestrictionBinding;
import app.databinding.NumberPickerDialogBinding;
import app.databinding.FragmentTeamMemberDetailsBinding;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Presenter class for members edit control.
 */
public class ShareDialogController {

    /**
     * Null until showTimerSheet runs; each call replaces it with a new sheet.
     */
    public BottomSheetDialog bottomSheet = null;
    /**
     * Each write here is pushed into the current binding so the layout can show LOADING, SUCCESS
     * or ERROR.
     */
    public MediatorLiveData<Resource<Status>> statusLiveData;
    /**
     * The concrete type decides where status goes. submitShare and tokenObserver cast any binding
     * that is not a MemberRestrictionBinding to AddTeamMemberBinding, so one of those two must be
     * held when they run. ShareCallback and deviceObserver act only on
     * FragmentTeamMemberDetailsBinding.
     */
    public ViewDataBinding binding;
    public Activity activity;
    /**
     * Every observe call here uses this owner, so the observers follow its lifecycle.
     */
    public LifecycleOwner lifecycleOwner;
    public ShareViewModel user;
    /**
     * Source of the device list; its forceRefresh flag is set before each reload and cleared by
     * deviceObserver.
     */
    public DeviceManagementViewModel shareViewModel;
    public ShareListener listener;
    public AppExecutors executor;
    public SubscriptionDao subscriptionDao;
    public SubscriptionState subscription;

    public ShareDialogController(NavController navController,
                                 MediatorLiveData<Resource<Status>> statusLiveData,
                                 ViewDataBinding binding,
                                 Activity activity, ShareViewModel user,
                                 AppExecutors executor, SubscriptionDao subscriptionDao,
                                 DeviceManagementViewModel shareViewModel, LifecycleOwner lifecycleOwner, ShareListener shareListener, SubscriptionState subscription)
    {
        // subscription may be null; submitShare compares its deviceModelId only when it is set.
        this.statusLiveData = statusLiveData;
        this.activity = activity;
        this.binding = binding;
        this.lifecycleOwner = lifecycleOwner;
        this.user = user;
        this.shareViewModel = shareViewModel;
        this.listener = shareListener;
        this.executor = executor;
        this.subscriptionDao = subscriptionDao;
        this.subscription = subscription;
    }

    /**
     * An invalid form only shows mvr_error_msg. An email that is given but invalid stops at the
     * warning. Otherwise the status goes to LOADING, the token is built and published, and
     * tokenObserver is attached.
     */
    public void submitShare() {
        if (user.isValid()) {
            // An email that is given but invalid shows the warning snackbar, and nothing is sent.
            if (PermissionUtils.isInvalidEmail(user.emailLiveData.getValue())) {
                SnackbarUtils.showSnackbar(activity, R.string.email_warning_message, 0);
            } else {
                // When the entered email equals subscription.deviceModelId, the info dialog is
                // shown, but the share request below still goes ahead. A null subscription or a
                // null id skips the check.
                if (subscription != null) {
                    String deviceId = subscription.deviceModelId;
                    if (deviceId != null && deviceId.equals(user.emailLiveData.getValue())) {
                        showMemberRestrictionDialog(activity, activity.getString(R.string.member_info), activity.getString(R.string.member_info_desc), activity.getString(R.string.ok));
                    }
                }
                // LOADING is published before the token is built. The binding receives
                // statusLiveData itself, so later setValue calls also reach the layout.
                statusLiveData.setValue(new Resource<>(Status.LOADING, null, null, null,-1));
                if (binding instanceof MemberRestrictionBinding) {
                    ((MemberRestrictionBinding) binding).setStatus(statusLiveData);
                } else {
                    ((AddTeamMemberBinding) binding).setStatusLiveData(statusLiveData);
                }
                // Validity is checked again. If it fails here, no token is published, but
                // tokenObserver is still attached below.
                if (user.isValid()) {
                    SessionSharedToken token = new SessionSharedToken();
                    token.setUserName(user.nameLiveData.getValue());
                    token.setRelation(user.relation.getValue());
                    List<String> emails;
                    // An empty or null email sends an empty list rather than a list holding an
                    // empty string; the empty case uses the immutable Collections.emptyList.
                    if (!TextUtils.isEmpty(user.emailLiveData.getValue())) {
                        emails = new ArrayList<>();
                        emails.add(user.emailLiveData.getValue());
                    } else {
                        emails = Collections.emptyList();
                    }
                    token.setEmail(emails);
                    // Duration is set only when it is positive, so null or 0 leaves the token's
                    // duration unset.
                    if (user.duration.getValue() != null && user.duration.getValue().intValue() > 0) {
                        token.setDuration(user.duration.getValue());
                    }
                    token.setMultipleSessionAllowed(false);
                    ArrayList<SharedDevices> sharedDevices = new ArrayList<>();
                    SharedDevices devices = new SharedDevices();
                    // Live monitoring is always granted as 1, whatever the form's restrictions
                    // are.
                    user.liveMonitoring = 1;
                    // Full access grants every permission
                    if (user.fullAccess.getValue() != null && user.fullAccess.getValue().booleanValue()) {
                        user.firstRestrictionEnabled = 1;
                        user.secondRestrictionEnabled = 1;
                        user.thirdRestrictionEnabled = 1;
                        user.fourthRestrictionEnabled = 1;
                    }
                    // The restriction flags map to keys in this order: first to lullaby, second to
                    // settings, third to panTilt, fourth to manualRecording and fifth to
                    // onlyVideo. Full access sets only the first four to 1, so onlyVideo keeps the
                    // value the form gave it. Each put overwrites the same six keys on every
                    // submit.
                    user.permissions.put("lullaby", user.firstRestrictionEnabled);
                    user.permissions.put("liveMonitoring", user.liveMonitoring);
                    user.permissions.put("settings", user.secondRestrictionEnabled);
                    user.permissions.put("panTilt", user.thirdRestrictionEnabled);
                    user.permissions.put("manualRecording", user.fourthRestrictionEnabled);
                    user.permissions.put("onlyVideo", user.fifthRestrictionEnabled);
                    devices.setDevicePermissions(user.permissions);
                    devices.setRegistrationId(user.registrationId.getValue());
                    sharedDevices.add(devices);
                    token.setSharedDevices(sharedDevices);
                    // Setting sessionTokenLiveData is this method's only output; tokenObserver
                    // reads the answer from tokenResultLiveData.
                    user.sessionTokenLiveData.setValue(token);
                }
                user.tokenResultLiveData.observe(lifecycleOwner, tokenObserver);
            }
        } else {
            // An invalid form shows only a snackbar and does not change the status.
            SnackbarUtils.showSnackbar(activity, R.string.mvr_error_msg, 0);
        }
    }

    /**
     * True only for a non-empty email that isInvalidEmail does not reject. An empty email gives
     * false here, although submitShare accepts an empty email.
     */
    public boolean hasValidEmail() {
        return !TextUtils.isEmpty(user.emailLiveData.getValue()) &&
                !PermissionUtils.isInvalidEmail(user.emailLiveData.getValue());
    }

    /**
     * Null results are ignored. Every other status, LOADING and ERROR included, is copied into
     * statusLiveData without data or message.
     */
    public Observer<Resource<SessionSharedTokenResponse>> tokenObserver = responseResource -> {
        if (responseResource != null) {
            statusLiveData.setValue(new Resource<>(responseResource.status, null, null, null,-1));
            if (binding instanceof MemberRestrictionBinding) {
                ((MemberRestrictionBinding) binding).setStatus(statusLiveData);
            } else {
                ((AddTeamMemberBinding) binding).setStatusLiveData(statusLiveData);
            }
            // On SUCCESS the device list is always refreshed, but tokens reach the listener only
            // when data is present and the code is 200. For example, SUCCESS with code 201
            // refreshes the devices but never calls onTokenReceived.
            if (responseResource.status == Status.SUCCESS) {
                shareViewModel.forceRefresh = true;
                shareViewModel.observeDeviceList().observe(lifecycleOwner, this.deviceObserver);
                if (responseResource.data != null && responseResource.code == HttpURLConnection.HTTP_OK) {
                    SessionSharedTokenResponse response = responseResource.data;
                    List<String> tokenList = response.getShredToken();
                    listener.onTokenReceived(tokenList);
                }
            }
        }
    };

    /**
     * Shared with ShareCallback. A successful, non-null list detaches this observer and clears
     * forceRefresh, so each forced refresh is handled once. LOADING results and SUCCESS with null
     * data are ignored, and the observer stays attached.
     */
    public Observer<Resource<List<DeviceList.DeviceData>>> deviceObserver = new Observer<Resource<List<DeviceList.DeviceData>>>() {
        @Override
        public void onChanged(Resource<List<DeviceList.DeviceData>> resource) {
            if (resource != null) {
                if (resource.status == Status.SUCCESS && resource.data != null) {
                    AppLogger.tree.log("Share token fetch success ", new Object[0]);
                    shareViewModel.observeDeviceList().removeObserver(deviceObserver);
                    shareViewModel.forceRefresh = false;
                    List<DeviceList.DeviceData> list = resource.data;
                    ArrayList videoBuddies = new ArrayList<>();
                    // The list and a new empty raw ArrayList are handed to PostedTaskRunnable on
                    // executor.singleThreadExecutor. The steps below run without waiting for that
                    // task.
                    executor.singleThreadExecutor.execute(new PostedTaskRunnable(ShareDialogController.this, list, videoBuddies));
                    // Only the team member details screen receives SUCCESS here and is closed
                    // through onBackPressed. The add-member bindings keep the status set by
                    // tokenObserver.
                    if (binding instanceof FragmentTeamMemberDetailsBinding) {
                        statusLiveData.setValue(new Resource<>(Status.SUCCESS, null, null, null,-1));
                        ((FragmentTeamMemberDetailsBinding) binding).setStatus(statusLiveData);
                        activity.onBackPressed();
                    }
                } else if (resource.status == Status.ERROR) {
                    AppLogger.tree.log("Share token fetch failed", new Object[0]);
                    SnackbarUtils.showSnackbar(activity, R.string.something_went_wrong, -1);
                }
            }
        }
    };

    /**
     * Builds an AlertDialog from member_restriction_layout; nothing is shown if the activity or
     * its inflater is null. Both actions of the listener given to the button are empty.
     */
    private void showMemberRestrictionDialog(Activity fragmentActivity, String title, String message, String positiveButtonText) {
        DialogActionListener listener = new DialogActionListener() {
            @Override
            public void onSecondaryAction() {
            }

            @Override
            public void onPrimaryAction() {
            }
        };

        if (fragmentActivity != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragmentActivity);
            LayoutInflater inflater = (LayoutInflater) fragmentActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (inflater != null) {
                View dialogView = inflater.inflate(R.layout.member_restriction_layout, null);

                builder.setView(dialogView);
                builder.setCancelable(false);

                if (title != null) {
                    ((TextView) dialogView.findViewById(R.id.title_text)).setText(title);
                    ((TextView) dialogView.findViewById(R.id.title_text)).setVisibility(View.VISIBLE);

                } else {
                    ((TextView) dialogView.findViewById(R.id.title_text)).setVisibility(View.GONE);
                }

                // The message is parsed as HTML in legacy mode, so markup in the string resource
                // is rendered rather than shown as text.
                if (message != null) {
                    ((TextView) dialogView.findViewById(R.id.message_text)).setText(HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY));
                    ((TextView) dialogView.findViewById(R.id.message_text)).setVisibility(View.VISIBLE);

                } else {
                    ((TextView) dialogView.findViewById(R.id.message_text)).setVisibility(View.GONE);
                }

                // A null text keeps the button label that the layout already has.
                if (positiveButtonText != null) {
                    ((TextView) dialogView.findViewById(R.id.positive_button)).setText(positiveButtonText);
                }

                final AlertDialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(true);

                dialog.show();

                ((TextView) dialogView.findViewById(R.id.positive_button)).setOnClickListener(new DialogButtonClickListener(dialog, listener,
                        0));

                if (dialog.getWindow() != null) {
                    dialog.getWindow().setBackgroundDrawable(fragmentActivity.getResources().getDrawable(R.drawable.rounded_dialog_corner));
                    Resources resources = fragmentActivity.getResources();
                    DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                    int screenWidth = displayMetrics.widthPixels;
                    // The width is 85% of the screen width, truncated toward zero. For example,
                    // 1080 px gives 918 px, and the height wraps the content.
                    int dialogWidth = (int) (screenWidth * 0.85);

                    dialog.getWindow().setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT);
                }
            }
        }
    }

    /**
     * Each call inflates a new picker layout and a new BottomSheetDialog, fills both pickers,
     * attaches the label and unit listeners and shows the sheet expanded.
     */
    public void showTimerSheet() {
        NumberPickerDialogBinding pickerBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.camera_sahring_timer_bottom_sheet, null, false);
        pickerBinding.valueLabel.setText(R.string.camera_sharing_timer);
        pickerBinding.maxLabel.setText(R.string.camera_sharing_timer_desc);
        NumberPicker timeInterval = pickerBinding.minPicker;
        NumberPicker unit = pickerBinding.maxPicker;
        String[] units = activity.getResources().getStringArray(R.array.share_time_array);
        // There are three value sets for the left picker: entries holds 1–24, minutes holds 1–6
        // and days holds 1–4. Only minutes is shown at first; all three go to TimerPickerListener,
        // which is called when the unit changes.
        String[] entries = new String[24];
        for (int index = 0; index < entries.length; index++) {
            entries[index] = Integer.toString(index + 1);
        }
        String minutes[] = new String[6];
        for (int index = 0; index < minutes.length; index++) {
            minutes[index] = Integer.toString(index + 1);
        }

        String days[] = new String[4];
        for (int index = 0; index < days.length; index++) {
            days[index] = Integer.toString(index + 1);
        }
        timeInterval.setMinValue(0);
        // The range is index-based, from 0 to 5 for the six minute labels, so value 0 shows "1".
        timeInterval.setMaxValue(minutes.length - 1);
        timeInterval.setDisplayedValues(minutes);
        timeInterval.setValue(0);
        timeInterval.setWrapSelectorWheel(true);
        unit.setMinValue(0);
        // The unit picker spans indices 0–3, so share_time_array must hold at least four labels,
        // because NumberPicker rejects displayed values shorter than the range.
        unit.setMaxValue(3);
        unit.setDisplayedValues(units);
        // The unit picker starts at index 1 while the value picker shows the minutes set.
        unit.setValue(1);
        unit.setWrapSelectorWheel(true);
        unit.setOnValueChangedListener(new TimerPickerListener(this, timeInterval, days, entries, minutes));
        pickerBinding.minLabel.setOnClickListener(new FragmentClickHandler(this));
        // The unit label's handler receives both pickers along with this controller.
        pickerBinding.unitLabel.setOnClickListener(new ClickDispatcher(this, timeInterval, unit));
        bottomSheet = new BottomSheetDialog(activity, R.style.AppBottomSheetDialogTheme);
        bottomSheet.setContentView(pickerBinding.getRoot());
        bottomSheet.show();
        // Forces the sheet fully open so the whole picker is visible without dragging.
        bottomSheet.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
