/*
 * Adds a new do-not-disturb schedule or edits an existing one, depending on whether the navigation
 * arguments carry a DndSessionInfo. onCreateView creates the fragment-scoped DndViewModel, loads
 * the day-button colours and calls bindSchedule. bindSchedule fills the view model's start and end
 * times, range and full-day flags and the seven day toggles, either from the parsed existing
 * schedule or from fixed defaults. onDayToggled keeps selectedDays and the day buttons in step as
 * the user taps. The two observers handle the result of posting a new schedule or updating all
 * schedules: success records an update time and closes the screen, and error shows a mapped or
 * generic message.
 */
package com.jalbebex.android.app.ui.account;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.jalbebex.android.app.activity.FlavourBaseActivity;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.request.account.DNDRequest;
import com.jalbebex.sdk.model.vo.response.account.DndSessionInfo;

import java.util.Calendar;

import javax.inject.Inject;

import analytics.AnalyticsEvents;
import app.config.DndDaySelection;
import app.config.DndScheduleParser;
import app.config.SubscriptionState;
import app.config.TimeUtils;
import app.databinding.DndAddScheduleFragmentBinding;
import app.di.SyncMarker;
import app.navigation.BaseFragment;
import app.securestore.SecureSharedPreferences;
import app.support2.ErrorCodeMapper;

public class DndAddScheduleFragment extends BaseFragment implements SyncMarker {
    /**
     * When ErrorCodeMapper.getErrorMessageRes returns this value, the code has no specific
     * message, and both observers fall back to dnd_error_msg.
     */
    public static final int NO_FLAG = 0;
    public DndViewModel dndViewModel;
    /**
     * Replaced with a fresh instance in onCreateView, then filled by bindSchedule and
     * onDayToggled; its seven flags mirror the selected state of the day buttons.
     */
    public DndDaySelection selectedDays = new DndDaySelection();
    public DndAddScheduleFragmentBinding binding;
    /**
     * Null in add mode and the schedule being edited otherwise; bindSchedule branches on it.
     */
    public DndSessionInfo sessionInfo;
    /**
     * addScheduleObserver passes this to postDndRequest again to reach the LiveData it detaches
     * from.
     */
    public DNDRequest dndRequest;
    public DndSessionInfo[] dndSessions;
    @Inject
    public SubscriptionState userSession;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public SecureSharedPreferences userPrefs;
    @Inject
    public AnalyticsEvents analyticsTracker;
    /**
     * Text colours for the day buttons; they are loaded in onCreateView before bindSchedule, which
     * needs them through setDaySelected.
     */
    public int colorUnselected;
    public int colorSelected;

    /**
     * Bound as the layout's scheduleEnabled value; both observers set it to false once a save
     * finishes, whether it succeeded or failed.
     */
    public MutableLiveData<Boolean> isSaving = new MutableLiveData<>();


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the view model already exists; it takes deviceSerial as its
        // sessionId and planName as its deviceId from the injected SubscriptionState.
        dndViewModel.sessionId = userSession.deviceSerial;
        dndViewModel.deviceId = userSession.planName;
    }

    /**
     * Reacts only to SUCCESS and ERROR, ignoring null and LOADING. On success it shows a message,
     * detaches, stores the update time and goes back.
     */
    public Observer<Resource<DndSessionInfo[]>> addScheduleObserver = new Observer<Resource<DndSessionInfo[]>>() {
        @Override
        public void onChanged(Resource<DndSessionInfo[]> dndSessionInfoResource) {
            if (dndSessionInfoResource != null) {
                if (dndSessionInfoResource.status == Status.SUCCESS) {
                    isSaving.setValue(false);
                    SnackbarUtils.showSnackbar(requireContext(), R.string.dnd_added_successfully, 0);
                    dndViewModel.dndRepository.postDndRequest(dndRequest, dndViewModel.deviceId, dndViewModel.sessionId)
                            .removeObserver(this);
                    SecureSharedPreferences.SecureEditor editor = userPrefs.editor;
                    // The device serial is appended to the key, so each device keeps its own time,
                    // stored in whole seconds (for example 12,345 ms becomes 12). The commit comes
                    // before closeScreen, so the value is written before the screen goes back.
                    editor.putLong("prefs.app.dnd_schedule_update_time_" + userSession.deviceSerial, System.currentTimeMillis() / 1000);
                    editor.commit();
                    closeScreen();
                } else if (dndSessionInfoResource.status == Status.ERROR) {
                    isSaving.setValue(false);
                    // A header X-Response-Code with a known mapping shows that message; an unknown
                    // code or missing headers both fall back to dnd_error_msg.
                    if (dndSessionInfoResource.headers != null) {
                        String strCode = dndSessionInfoResource.headers.get("X-Response-Code");
                        int errorMessageRes = ErrorCodeMapper.getErrorMessageRes(strCode);
                        if (errorMessageRes != NO_FLAG) {
                            SnackbarUtils.showSnackbar(requireContext(), errorMessageRes, 0);
                        } else {
                            SnackbarUtils.showSnackbar(requireContext(), R.string.dnd_error_msg, 0);
                        }
                    } else {
                        SnackbarUtils.showSnackbar(requireContext(), R.string.dnd_error_msg, 0);
                    }
                }
            }
        }
    };

    /**
     * Same handling as addScheduleObserver, but with the updated-successfully message and
     * detaching through updateAllSchedules.
     */
    public Observer<Resource<DndSessionInfo[]>> updateScheduleObserver = new Observer<Resource<DndSessionInfo[]>>() {
        @Override
        public void onChanged(Resource<DndSessionInfo[]> dndSessionInfoResource) {
            if (dndSessionInfoResource != null) {
                if (dndSessionInfoResource.status == Status.SUCCESS) {
                    isSaving.setValue(false);
                    SnackbarUtils.showSnackbar(requireContext(), R.string.dnd_updated_successfully, 0);
                    // This detaches through another updateAllSchedules(dndSessions) call, which
                    // only works if the same LiveData instance comes back.
                    dndViewModel.updateAllSchedules(dndSessions).removeObserver(this);
                    SecureSharedPreferences.SecureEditor editor = userPrefs.editor;
                    // Uses the same per-device key and seconds value as the add path, so either
                    // kind of save refreshes the one timestamp kept for the device.
                    editor.putLong("prefs.app.dnd_schedule_update_time_" + userSession.deviceSerial, System.currentTimeMillis() / 1000);
                    editor.commit();
                    closeScreen();
                } else if (dndSessionInfoResource.status == Status.ERROR) {
                    isSaving.setValue(false);
                    if (dndSessionInfoResource.headers != null) {
                        String strCode = dndSessionInfoResource.headers.get("X-Response-Code");
                        int errorMessageRes = ErrorCodeMapper.getErrorMessageRes(strCode);
                        if (errorMessageRes != NO_FLAG) {
                            SnackbarUtils.showSnackbar(requireContext(), errorMessageRes, 0);
                        } else {
                            SnackbarUtils.showSnackbar(requireContext(), R.string.dnd_error_msg, 0);
                        }
                    } else {
                        SnackbarUtils.showSnackbar(requireContext(), R.string.dnd_error_msg, 0);
                    }
                }
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen name to analytics each time the fragment resumes.
        analyticsTracker.setScreen(getActivity(), "DnD Settings");
    }

    @Override
    public void onStart() {
        // The casts below require the host to be both an AppCompatActivity and a MainActivity. The
        // top and bottom views are hidden while this screen shows, and the toolbar's up arrow acts
        // as back.
        super.onStart();
        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        ((MainActivity) requireActivity()).toggleTopView(false);
        ((MainActivity) requireActivity()).toggleFlavourBottomView(false);
        binding.toolbar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Repeats the hiding done in onStart and marks the OTHERS tab; the FlavourBaseActivity
        // cast adds that type to what the host must be.
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) requireActivity()).toggleTopView(false);
        ((MainActivity) requireActivity()).toggleFlavourBottomView(false);
        ((FlavourBaseActivity) requireActivity()).setCurrentTab(FlavourBaseActivity.BottomTab.OTHERS);
    }

    public void closeScreen() {
        // Goes back through the activity's back handling, the same path the toolbar arrow uses.
        requireActivity().onBackPressed();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dnd_add_schedule, container, false);
        // Scoped to this fragment, so the view model lives only as long as this fragment does.
        dndViewModel = new ViewModelProvider(this, viewModelFactory).get(DndViewModel.class);
        binding.setFragment(this);
        binding.setViewModel(dndViewModel);
        binding.setLifecycleOwner(this);
        binding.setScheduleEnabled(isSaving);

        // getDndsessionsInfo may be null, which selects add mode in bindSchedule.
        final DndAddScheduleFragmentArgs args = DndAddScheduleFragmentArgs.fromBundle(getArguments());
        sessionInfo = args.getDndsessionsInfo();
        selectedDays = new DndDaySelection();
        colorUnselected = getContext().getResources().getColor(R.color.black_3);
        colorSelected = getContext().getResources().getColor(R.color.white);

        // The times are reset to zero before bindSchedule overwrites them in either mode.
        dndViewModel.startHour = 0;
        dndViewModel.endHour = 0;
        dndViewModel.endMinute = 0;
        dndViewModel.startMinute = 0;

        bindSchedule();
        return binding.getRoot();
    }

    /**
     * Edit mode parses the stored schedule into an hour, a minute and seven day flags, formats
     * them with TimeUtils in the device's 12- or 24-hour style, and derives the end time and range
     * validity from the stored duration. Add mode uses a fixed start of 0900, an end offset by 480
     * through TimeUtils, and all days off.
     */
    public void bindSchedule() {
        if (sessionInfo != null) {
            binding.toolbar.setTitle(R.string.edit_schedule);
            dndViewModel.initialized = true;
            if (sessionInfo != null) {
                DndScheduleParser dndScheduleParser = new DndScheduleParser();
                dndScheduleParser.parse(sessionInfo.getDndData().getSchedule());
                // Start and end are formatted from the parsed hour and minute with the TimeUtils
                // UTC helpers; the end adds the schedule's duration, and isValidRange is computed
                // from the same inputs.
                dndViewModel.startTimeLiveData.setValue(TimeUtils.formatUtcClock(dndScheduleParser.hour,
                        dndScheduleParser.minute, DateFormat.is24HourFormat(getContext())));
                dndViewModel.endTimeLiveData.setValue(TimeUtils.formatUtcClockWithOffset(dndScheduleParser.hour, dndScheduleParser.minute,
                        sessionInfo.getDndData().getDuration(), DateFormat.is24HourFormat(getContext())));
                dndViewModel.isValidRangeLiveData.setValue(TimeUtils.isUtcTimeAfterOffset(dndScheduleParser.hour,
                        dndScheduleParser.minute, sessionInfo.getDndData().getDuration()));

                // Hour and minute are read back by parsing the displayed strings, so the view
                // model holds values that match what the user sees rather than the raw parsed
                // ones.
                Calendar startCalendar = TimeUtils.parseClockTime(dndViewModel.startTimeLiveData.getValue(),
                        DateFormat.is24HourFormat(getContext()));
                dndViewModel.startHour = startCalendar.get(Calendar.HOUR_OF_DAY);
                dndViewModel.startMinute = startCalendar.get(Calendar.MINUTE);
                Calendar endCalendar = TimeUtils.parseClockTime(dndViewModel.endTimeLiveData.getValue(),
                        DateFormat.is24HourFormat(getContext()));
                dndViewModel.endHour = endCalendar.get(Calendar.HOUR_OF_DAY);
                dndViewModel.endMinute = endCalendar.get(Calendar.MINUTE);

                // Each parsed day flag goes to a fixed button, day1 to daysText through day7 to
                // endTimeText, the same mapping onDayToggled uses; the flags are then copied into
                // selectedDays.
                setDaySelected(binding.daysText, dndScheduleParser.day1);
                setDaySelected(binding.startTimeText, dndScheduleParser.day2);
                setDaySelected(binding.saveText, dndScheduleParser.day3);
                setDaySelected(binding.cancelText, dndScheduleParser.day4);
                setDaySelected(binding.repeatText, dndScheduleParser.day5);
                setDaySelected(binding.titleText, dndScheduleParser.day6);
                setDaySelected(binding.endTimeText, dndScheduleParser.day7);

                selectedDays.day1 = dndScheduleParser.day1;
                selectedDays.day2 = dndScheduleParser.day2;
                selectedDays.day3 = dndScheduleParser.day3;
                selectedDays.day4 = dndScheduleParser.day4;
                selectedDays.day5 = dndScheduleParser.day5;
                selectedDays.day6 = dndScheduleParser.day6;
                selectedDays.day7 = dndScheduleParser.day7;

                // Full day is set when the span from start to end equals 86,400 seconds, that is
                // 60 × 60 × 24.
                dndViewModel.setFullDay(TimeUtils.secondsUntilTime(dndViewModel.startHour,
                        dndViewModel.startMinute, dndViewModel.endHour, dndViewModel.endMinute) == 60 * 60 * 24);
            }
        } else {
            binding.toolbar.setTitle(R.string.add_schedule);
            dndViewModel.initialized = false;

            // The 12/24-hour setting is read once here and reused below, and 0900 is the fixed
            // default start.
            final boolean own24Hours = DateFormat.is24HourFormat(getContext());
            dndViewModel.startTimeLiveData.setValue(TimeUtils.formatClockString("0900", own24Hours));
            dndViewModel.endTimeLiveData.setValue(TimeUtils.formatClockWithOffset("0900", 480L, own24Hours));
            dndViewModel.startHour = TimeUtils.getClockField("0900", Calendar.HOUR_OF_DAY);
            dndViewModel.startMinute = TimeUtils.getClockField("0900", Calendar.MINUTE);


            // The end is also formatted in 24-hour form and its colon removed, giving the same
            // four-digit shape as the 0900 literal, so getClockField reads hour and minute
            // regardless of the display format.
            String timeUtc = TimeUtils.formatClockWithOffset("0900", 480L, true);
            timeUtc = timeUtc.replace(":", "");
            dndViewModel.endHour = TimeUtils.getClockField(timeUtc, Calendar.HOUR_OF_DAY);
            dndViewModel.endMinute = TimeUtils.getClockField(timeUtc, Calendar.MINUTE);
            dndViewModel.isValidRangeLiveData.setValue(TimeUtils.isTimeAtOrAfter(dndViewModel.startHour, dndViewModel.startMinute,
                    dndViewModel.endHour, dndViewModel.endMinute));
            dndViewModel.setFullDay(TimeUtils.secondsUntilTime(dndViewModel.startHour,
                    dndViewModel.startMinute, dndViewModel.endHour, dndViewModel.endMinute) == 60 * 60 * 24);


            // All seven buttons start unselected, with matching false flags in selectedDays.
            setDaySelected(binding.daysText, false);
            setDaySelected(binding.startTimeText, false);
            setDaySelected(binding.saveText, false);
            setDaySelected(binding.cancelText, false);
            setDaySelected(binding.repeatText, false);
            setDaySelected(binding.titleText, false);
            setDaySelected(binding.endTimeText, false);

            selectedDays.day1 = false;
            selectedDays.day2 = false;
            selectedDays.day3 = false;
            selectedDays.day4 = false;
            selectedDays.day5 = false;
            selectedDays.day6 = false;
            selectedDays.day7 = false;
            // These calls set range validity and full day again, so add mode ends with both false
            // in place of the values computed above.
            dndViewModel.isValidRangeLiveData.setValue(false);

            dndViewModel.setFullDay(false);

        }
    }

    // Toggles the day button for the given 1-based day index.
    public void onDayToggled(int dayType) {

        // Each case reads the button's current selected state, inverts it, and writes the inverted
        // value to both selectedDays and the button, so the two stay in step; values outside 1 to
        // 7 do nothing. Example: dayType 3 with saveText selected clears selectedDays.day3 and
        // recolours saveText with colorUnselected.
        switch (dayType) {
            case 1:
                boolean day1 = binding.daysText.isSelected();
                selectedDays.day1 = !day1;
                setDaySelected(binding.daysText, !day1);
                break;
            case 2:
                boolean day2 = binding.startTimeText.isSelected();
                selectedDays.day2 = !day2;
                setDaySelected(binding.startTimeText, !day2);
                break;
            case 3:
                boolean day3 = binding.saveText.isSelected();
                boolean isEnabled = !day3;
                setDaySelected(binding.saveText, isEnabled);
                selectedDays.day3 = !day3;
                break;
            case 4:
                boolean isSelected = binding.cancelText.isSelected();
                boolean isSelect4 = !isSelected;
                selectedDays.day4 = isSelect4;
                setDaySelected(binding.cancelText, isSelect4);
                break;
            case 5:
                boolean day5 = binding.repeatText.isSelected();
                selectedDays.day5 = !day5;
                setDaySelected(binding.repeatText, !day5);
                break;
            case 6:
                boolean day6 = binding.titleText.isSelected();
                selectedDays.day6 = !day6;
                setDaySelected(binding.titleText, !day6);
                break;
            case 7:
                boolean day7 = binding.endTimeText.isSelected();
                selectedDays.day7 = !day7;
                setDaySelected(binding.endTimeText, !day7);
                break;
        }
    }

    /**
     * Selected state and text colour change together: selected buttons use colorSelected and
     * others use colorUnselected, and both colours must be loaded before the first call.
     */
    public final void setDaySelected(AppCompatTextView view, boolean isSelected) {
        view.setSelected(isSelected);
        view.setTextColor(isSelected ? colorSelected : colorUnselected);
    }
}
