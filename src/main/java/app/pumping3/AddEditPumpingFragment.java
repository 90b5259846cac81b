/*
 * Shows a form for adding or editing one pumping session: date, time, duration in minutes and
 * seconds, left and right quantities on two ruler pickers, and notes. onAttach keeps the host
 * activity as FragmentHost and IntValueListener. onCreate reads the optional record and baby name
 * from the arguments and picks the unit label. onActivityCreated binds the views and fills them
 * either from the record or from the current moment. Separate listener classes write back into the
 * public fields: the date and time dialogs, the two rulers, and the save observers that call
 * finishWithResult, where resultSaved stops a second success from acting again until the next
 * onResume.
 */
package app.pumping3;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.di.SyncMarker;
import app.navigation.BaseFragment;
import app.pumping.PumpingRecord;
import app.prefs.AppPreferences;
import app.prenatal.ui.RangeInputFilter;
import app.securestore.PlainPreferences;
import app.support2.AppContextHolder;

import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;
import com.jalbebex.android.app.ui.norlera.util.FragmentHost;
import com.jalbebex.android.app.ui.norlera.util.IntValueListener;
import com.jalbebex.android.app.ui.rulerpicker.RulerValuePicker;
import com.jalbebex.care.R;
import com.jalbebex.sdk.appsync.SDKSharedPreferenceHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import javax.inject.Inject;

public class AddEditPumpingFragment extends BaseFragment implements View.OnClickListener, SyncMarker {


    /**
     * Injected factory used in onActivityCreated to get NorleRaViewModel scoped to the activity
     * rather than to this fragment.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public PlainPreferences trackerRepository;

    /**
     * Source of the tracker user id and the selected profile id, both read in onActivityCreated.
     */
    @Inject
    public AppPreferences prefsHelper;

    /**
     * Assigned in onActivityCreated; SourceObserver calls addPumpingRecord on it, so it must be
     * set before a save observer fires.
     */
    public NorleRaViewModel viewModel;
    /**
     * Host activity stored in onAttach; finishWithResult casts it to Activity to go back, so it
     * must be an Activity.
     */
    public Context context;
    public CircleImageView profileImage;
    public TextView babyNameView, dateView, timeView, dateText, timeText, quantityLeftText, quantityRightText;
    public EditText notesEdit, minutesEdit, secondsEdit;
    public String profileId;
    /**
     * host and progressController are the same attached context cast twice in onAttach, so the
     * activity must implement both FragmentHost and IntValueListener or attaching throws
     * ClassCastException.
     */
    public FragmentHost host;
    public IntValueListener progressController;
    public ImageView calendarIcon, clockIcon;
    /**
     * Epoch seconds of the session: copied from the edited record, or replaced by DateSetListener
     * with midnight UTC of the chosen day; onActivityCreated does not set it for a new entry.
     */
    public int timestamp;
    public String babyName;
    /**
     * Record being edited, taken from the "pumping_tracker" argument in onCreate; null means the
     * form adds a new entry.
     */
    public PumpingRecord pumpingRecord;

    public RulerValuePicker leftRulerPicker, rightRulerPicker;

    /**
     * Compared case-insensitively with "metric" and "standard"; onCreate reloads it from the
     * "unit_pref" preference, with "standard" as default.
     */
    public String unitPref = "standard";
    /**
     * Unit text (ml or oz string resource) chosen in onCreate and appended to every quantity label
     * by the ruler listeners.
     */
    public String unitLabel = "";
    /**
     * Quantities in the current unit, seeded from the record and afterwards changed only by the
     * ruler listeners' onValueSettled.
     */
    public double leftValue;
    public double rightValue;
    /**
     * Set by finishWithResult on the first successful save so later results do nothing; onResume
     * clears it again.
     */
    public boolean resultSaved = false;
    public String userId;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        // The layout is only inflated here; all lookups and listeners wait until
        // onActivityCreated.
        return inflater.inflate(R.layout.fragment_add_edit_pumping, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // When a key is missing, the key name itself comes back as the value.
        userId = prefsHelper.preferences.getString("userid_tracker", "userid_tracker");
        // The activity as owner means the fragment and its save observers reach the same view
        // model instance the host uses.
        viewModel = new ViewModelProvider(getActivity(), viewModelFactory).get(NorleRaViewModel.class);
        profileId = prefsHelper.preferences.getString("selected_profile", "selected_profile");
        View view = requireView();
        profileImage = view.findViewById(R.id.tracker_profile_image);
        babyNameView = view.findViewById(R.id.baby_name);
        dateView = view.findViewById(R.id.tracker_date);
        dateText = view.findViewById(R.id.tracker_date_text);
        calendarIcon = view.findViewById(R.id.tracker_calender);
        clockIcon = view.findViewById(R.id.tracker_clock);
        timeView = view.findViewById(R.id.tracker_time);
        timeText = view.findViewById(R.id.tracker_time_text);

        minutesEdit = view.findViewById(R.id.pumping_duration_min_et);
        secondsEdit = view.findViewById(R.id.pumping_duration_sec_et);
        // Duration fields are bounded by RangeInputFilter with 0–99 for minutes and 0–59 for
        // seconds.
        minutesEdit.setFilters(new InputFilter[]{new RangeInputFilter("0", "99")});
        secondsEdit.setFilters(new InputFilter[]{new RangeInputFilter("0", "59")});

        // getBackground can return null, so tinting can throw; the exception is only logged and
        // view setup continues.
        try {
            minutesEdit.getBackground().setColorFilter(getResources().getColor(R.color.graph_text_primary_dark), PorterDuff.Mode.SRC_ATOP);
            secondsEdit.getBackground().setColorFilter(getResources().getColor(R.color.graph_text_primary_dark), PorterDuff.Mode.SRC_ATOP);
        } catch (Exception exception) {
            Log.e(AddEditPumpingFragment.class.getSimpleName(), Log.getStackTraceString(exception));
        }

        quantityLeftText = view.findViewById(R.id.pumping_quantity_left_text);
        quantityRightText = view.findViewById(R.id.pumping_quantity_right_text);

        leftRulerPicker = view.findViewById(R.id.pumping_ruler_picker_left);
        rightRulerPicker = view.findViewById(R.id.pumping_ruler_picker_right);

        notesEdit = view.findViewById(R.id.tracker_notes);

        View notesLayout = view.findViewById(R.id.tracker_notes_layout);

        notesLayout.setVisibility(View.VISIBLE);

        // Without a stored image for the profile, the bundled growth icon is shown.
        Bitmap bitmap = NorleRaUtils.loadProfileImage(profileId.toString());
        if (bitmap != null) {
            profileImage.setImageBitmap(bitmap);
        } else {
            profileImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_growth_small));
        }

        // Baby name comes from the arguments read in onCreate; null or empty keeps the layout's
        // own text.
        if (!TextUtils.isEmpty(babyName)) {
            babyNameView.setText(babyName);
        }


        // All three date views and all three time views route to onClick, which opens the matching
        // picker dialog.
        calendarIcon.setOnClickListener(this);
        dateView.setOnClickListener(this);
        dateText.setOnClickListener(this);

        clockIcon.setOnClickListener(this);
        timeView.setOnClickListener(this);
        timeText.setOnClickListener(this);

        // Metric rulers span 0–320 ml; any other preference gives ounce rulers spanning 0–11 oz.
        if (unitPref.equalsIgnoreCase("metric")) {
            leftRulerPicker.setRulerType(RulerValuePicker.RulerType.ML);
            leftRulerPicker.setRange(0, 320);

            rightRulerPicker.setRulerType(RulerValuePicker.RulerType.ML);
            rightRulerPicker.setRange(0, 320);
        } else {
            leftRulerPicker.setRulerType(RulerValuePicker.RulerType.OZ);
            leftRulerPicker.setRange(0, 11);

            rightRulerPicker.setRulerType(RulerValuePicker.RulerType.OZ);
            rightRulerPicker.setRange(0, 11);
        }
        // Listeners are installed before the record is seeded below; onDestroyView removes them
        // again.
        leftRulerPicker.setValuePickerListener(new LeftRulerListener(this));
        rightRulerPicker.setValuePickerListener(new RightRulerListener(this));
        if (pumpingRecord != null) {
            // The same epoch-seconds value is formatted twice, once as dd/MM/yyyy and once as a
            // 12-hour time with AM/PM.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            dateText.setText(NorleRaUtils.formatEpochSeconds(pumpingRecord.timestamp, dateFormat));
            SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm aa", Locale.getDefault());
            timeText.setText(NorleRaUtils.formatEpochSeconds(pumpingRecord.timestamp, timeFormat));
            timestamp = pumpingRecord.timestamp;
            // A zero or negative duration leaves both fields empty; otherwise the two strings from
            // splitHoursAndMinutes fill minutes and seconds.
            if (pumpingRecord.duration > 0) {
                String[] lnMin = NorleRaUtils.splitHoursAndMinutes(pumpingRecord.duration);
                minutesEdit.setText(lnMin[0]);
                secondsEdit.setText(lnMin[1]);
            }
            leftValue = pumpingRecord.leftQuantity;
            rightValue = pumpingRecord.rightQuantity;
            // Before scrolling, quantities are rounded to the ruler step: to a quarter for
            // standard, to a multiple of five for metric, and left as they are for any other
            // preference.
            float value = (float) pumpingRecord.leftQuantity;
            // A zero quantity skips the ruler and writes 0 with the unit straight into the label.
            if (leftValue != 0) {
                if (unitPref.equalsIgnoreCase("standard")) {
                    value = NorleRaUtils.roundFloatToQuarter(value);
                } else if (unitPref.equalsIgnoreCase("metric")) {
                    value = NorleRaUtils.roundToNearestFive(value);
                }
                leftRulerPicker.scrollToValue(value);
            } else {
                quantityLeftText.setText(NorleRaUtils.spanWithUnit(0, unitLabel));
            }
            value = (float) pumpingRecord.rightQuantity;
            if (value != 0) {
                if (unitPref.equalsIgnoreCase("standard")) {
                    value = NorleRaUtils.roundFloatToQuarter(value);
                } else if (unitPref.equalsIgnoreCase("metric")) {
                    value = NorleRaUtils.roundToNearestFive(value);
                }
                rightRulerPicker.scrollToValue(value);
            } else {
                quantityRightText.setText(NorleRaUtils.spanWithUnit(0, unitLabel));
            }
            // The literal text "null", in any case, is treated like an empty note and not shown.
            if (!TextUtils.isEmpty(pumpingRecord.notes) && !pumpingRecord.notes.equalsIgnoreCase("null")) {
                notesEdit.setText(pumpingRecord.notes);
            }
        } else {
            // New entry: both labels show the current moment and both quantities start at 0.
            dateText.setText(NorleRaUtils.formatEpochSeconds((int) (System.currentTimeMillis() / 1000), new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())));
            timeText.setText(NorleRaUtils.formatEpochSeconds((int) (System.currentTimeMillis() / 1000), new SimpleDateFormat("hh:mm aa", Locale.getDefault())));
            quantityLeftText.setText(NorleRaUtils.spanWithUnit(0, unitLabel));
            quantityRightText.setText(NorleRaUtils.spanWithUnit(0, unitLabel));
        }
    }

    /**
     * Hides the soft keyboard of whichever text field has focus, checking notes, then minutes,
     * then seconds; both ruler listeners call this on every scroll step.
     */
    public void hideKeyboard() {
        if (notesEdit.hasFocus()) {
            NorleRaUtils.hideKeyboard(notesEdit);
        } else if (minutesEdit.hasFocus()) {
            NorleRaUtils.hideKeyboard(minutesEdit);
        } else if (secondsEdit.hasFocus()) {
            NorleRaUtils.hideKeyboard(secondsEdit);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        host = (FragmentHost) context;
        progressController = (IntValueListener) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            Serializable record = bundle.getSerializable("pumping_tracker");
            babyName = bundle.getString("baby_name");
            // Without a record, pumpingRecord stays null and the form opens in add mode.
            if (record != null) {
                pumpingRecord = (PumpingRecord) record;
            }
        }
        unitPref = SDKSharedPreferenceHelper.getInstance().getString("unit_pref", "standard");
        if (unitPref.equalsIgnoreCase("metric")) {
            unitLabel = getString(R.string.ml_unit);
        } else {
            unitLabel = getString(R.string.oz_unit);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tracker_calender:
            case R.id.tracker_date:
            case R.id.tracker_date_text:
                Calendar date_cal = Calendar.getInstance();
                int year = date_cal.get(Calendar.YEAR);
                int month = date_cal.get(Calendar.MONTH);
                int day = date_cal.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dpd = new DatePickerDialog(getContext(), R.style.datepicker, new DateSetListener(this), year, month, day);
                // The latest date that can be picked is the present moment, so future days are
                // blocked.
                dpd.getDatePicker().setMaxDate(System.currentTimeMillis());
                dpd.show();
                break;

            case R.id.tracker_clock:
            case R.id.tracker_time:
            case R.id.tracker_time_text:
                Calendar time_cal = Calendar.getInstance();
                int hour = time_cal.get(Calendar.HOUR_OF_DAY);
                int minute = time_cal.get(Calendar.MINUTE);
                // The final false asks for a 12-hour clock, matching the hh:mm aa time labels.
                TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), R.style.datepicker, new TimeSetListener(this), hour, minute, false);
                timePickerDialog.show();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (progressController != null) {
            progressController.onValueSelected(0);
        }
        resultSaved = false;
        hubbleAnalyticsManager.setScreen(getActivity(), "Pumping Update");
    }

    /**
     * Shared end of a save: always dismisses the progress dialog; the first success sets
     * resultSaved, goes back with onBackPressed and shows the success snackbar, while a failure
     * shows the error snackbar and keeps the form open. Once resultSaved is true, later calls only
     * dismiss the dialog.
     */
    public static void finishWithResult(AddEditPumpingFragment fragment, boolean success) {
        NorleRaUtils.dismissProgressDialog();
        if (!fragment.resultSaved) {
            if (success) {
                fragment.resultSaved = true;
                ((Activity) fragment.context).onBackPressed();
                NorleRaUtils.showStatusSnackbar(fragment.context, false, fragment.host.getCoordinatorLayout(), AppContextHolder.context.getString(R.string.pumping_success_msg), null, null);
            } else {
                NorleRaUtils.showStatusSnackbar(fragment.context, true, fragment.host.getCoordinatorLayout(), AppContextHolder.context.getString(R.string.pumping_error_msg), null, null);
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (leftRulerPicker != null) {
            leftRulerPicker.setValuePickerListener(null);
        }
        if (rightRulerPicker != null) {
            rightRulerPicker.setValuePickerListener(null);
        }
        super.onDestroyView();
    }

}
