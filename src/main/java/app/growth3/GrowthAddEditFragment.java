/*
 * Shows the add/edit form for a growth measurement: onCreate reads the fragment arguments, and
 * onActivityCreated binds the views, sets up the height, head and weight rulers from the
 * "unit_pref" setting, moves them to the record's values or to zero, and sets the date label and
 * dateEpoch. Ruler changes, reset buttons, photo taps and the chosen date go to small listener
 * classes that are each built with this fragment. onActivityResult puts a cropped photo into the
 * preview, and onDialogDismissed closes the progress dialog and goes back once after a successful
 * save. The host activity must implement FragmentHost, ProgressEpochHolder and IntValueListener,
 * because onAttach casts the context to all three.
 */
package app.growth3;

import android.app.DatePickerDialog;
import app.feeding3.DatePickerListener;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.jalbebex.android.app.ui.Cropper.CropImage;
import com.jalbebex.android.app.ui.Cropper.CropImageView;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;
import com.jalbebex.android.app.ui.norlera.util.FragmentHost;
import com.jalbebex.android.app.ui.norlera.util.IntValueListener;
import com.jalbebex.android.app.ui.rulerpicker.RulerValuePicker;
import com.jalbebex.care.R;
import com.jalbebex.sdk.appsync.SDKSharedPreferenceHelper;
import com.jalbebex.sdk.model.repository.ImageTrackerRepository;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import javax.inject.Inject;

import app.di.SyncMarker;
import app.growth.GrowthEntry;
import app.image.ImageCacheKey;
import app.image.ProgressEpochHolder;
import app.image.TrackerImageHelper;
import app.navigation.BaseFragment;
import app.prefs.AppPreferences;
import app.securestore.PlainPreferences;
import app.support2.AppContextHolder;
import app.util.LocaleUtils;

public class GrowthAddEditFragment extends BaseFragment implements SyncMarker {
    public static final String TAG = GrowthAddEditFragment.class.getSimpleName();
    public Context context;
    public CircleImageView profileImageView;
    public CircleImageView babyImageView;
    public Button uploadButton;
    public TextView dateView;
    public TextView heightText;
    public RulerValuePicker heightPicker;
    public TextView weightText;
    public RulerValuePicker weightPicker;
    public TextView headText;
    public RulerValuePicker headPicker;
    public EditText notesEditText;
    /**
     * Epoch seconds of the chosen day; in add mode it is UTC midnight of today's local date.
     */
    public int dateEpoch;
    public double height;
    public double weight;
    public double headCircumference;
    public FragmentHost norleRaCallback;
    public String babyName;
    /**
     * Holds the string stored under "baby_dob", which the date dialog parses as the lower bound
     * for a pickable date.
     */
    public String pendingName;

    public boolean editMode;

    public GrowthEntry growthRecord = null;

    public ProgressEpochHolder growthListener;

    @Inject
    public PlainPreferences profilePreferences;

    @Inject
    public ImageTrackerRepository imageTrackerRepository;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public AppPreferences preferenceHelper;

    public IntValueListener profileSwitchListener;
    public GrowthViewModel growthViewModel;
    public TrackerImageHelper imageHelper = new TrackerImageHelper();
    public String addPicUri;
    /**
     * Non-null only when the arguments carried an image key; in that case the edit path shows a
     * thumbnail and labels the button as an edit.
     */
    public ImageCacheKey growthImage = null;
    public String selectedProfileId;

    /**
     * Set to the cm or inch string in onActivityCreated before any call to formatZeroWithUnit,
     * which appends it.
     */
    public String unitLabel = "";
    /**
     * Any value other than "metric" selects the inch and pound rulers, but quarter rounding
     * happens only when the value is exactly "standard", ignoring case.
     */
    public String unitPreference = "standard";

    /**
     * Makes sure only the first successful result navigates back; onResume clears it so a later
     * save can be handled.
     */
    public boolean resultHandled = false;

    /**
     * Set to true whenever a preview photo is loaded, whether it came from the arguments or from
     * the crop result.
     */
    public boolean imageLoaded = false;

    public GrowthAddEditFragment() {
        // Required empty public constructor
    }

    /**
     * The birth-date string is stored under the "baby_dob" key even though the parameter is called
     * pendingName; onCreate reads it back from the same key.
     */
    public static Fragment newInstance(GrowthEntry trackerRecord, @Nullable String baby_name,
                                       @Nullable String pendingName, boolean editMode,
                                       ImageCacheKey growthImage, String photoUri) {
        Fragment fragment = new GrowthAddEditFragment();
        Bundle args = new Bundle();
        args.putSerializable("growth_tracker", trackerRecord);
        args.putString("baby_name", baby_name);
        args.putString("baby_dob", pendingName);
        args.putBoolean("edit_mode", editMode);
        args.putString("add_pic_uri", photoUri);
        args.putSerializable("growth_image_key", growthImage);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        // Each cast throws ClassCastException if the host does not implement that interface, so
        // the fragment can only be attached to hosts that implement all three.
        norleRaCallback = (FragmentHost) context;
        growthListener = (ProgressEpochHolder) context;
        profileSwitchListener = (IntValueListener) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.growth_add_edit_fragment, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // A missing key gives null, so growthRecord and growthImage keep their null defaults
            // and the screen starts in add layout.
            Serializable data = args.getSerializable("growth_tracker");
            Serializable imageKey = args.getSerializable("growth_image_key");
            babyName = args.getString("baby_name");
            pendingName = args.getString("baby_dob");
            editMode = args.getBoolean("edit_mode");
            addPicUri = args.getString("add_pic_uri");

            if (data != null) {
                growthRecord = ((GrowthEntry) data);
            }
            if (imageKey != null) {
                growthImage = ((ImageCacheKey) imageKey);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (profileSwitchListener != null) {
            // Sends 0 to the host on every resume.
            profileSwitchListener.onValueSelected(0);
        }
        resultHandled = false;
        // track screen for analytics
        hubbleAnalyticsManager.setScreen(getActivity(), "Growth Update");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity, so other fragments that use the same activity and factory get
        // the same GrowthViewModel instance.
        growthViewModel = new ViewModelProvider(getActivity(), viewModelFactory).get(GrowthViewModel.class);
        selectedProfileId = preferenceHelper.preferences.getString("selected_profile", "selected_profile");
        unitPreference = SDKSharedPreferenceHelper.getInstance().getString("unit_pref", "standard");
        imageHelper.releaseBitmaps();
        View view = requireView();
        profileImageView = view.findViewById(R.id.tracker_profile_image);
        TextView nameView = view.findViewById(R.id.baby_name);
        RelativeLayout babyDateView = view.findViewById(R.id.growth_date_parent_view);
        dateView = view.findViewById(R.id.growth_date_view);
        heightText = view.findViewById(R.id.growth_height_text);
        heightPicker = view.findViewById(R.id.height_ruler_picker);
        weightText = view.findViewById(R.id.growth_weight_text);
        weightPicker = view.findViewById(R.id.weight_ruler_picker);
        headText = (TextView) view.findViewById(R.id.growth_head_text);
        headPicker = (RulerValuePicker) view.findViewById(R.id.head_ruler_picker);
        notesEditText = view.findViewById(R.id.tracker_notes);
        view.findViewById(R.id.tracker_notes_layout).setVisibility(View.VISIBLE);
        babyImageView = view.findViewById(R.id.baby_image);
        babyImageView.setImageResource(R.drawable.ic_upload_growth);
        uploadButton = view.findViewById(R.id.image_upload_button);
        babyImageView.setOnClickListener(new PhotoClickListener(this));
        uploadButton.setOnClickListener(new CropClickListener(this));
        // Falls back to the small growth drawable when no profile image is stored for the selected
        // profile.
        Bitmap image = NorleRaUtils.loadProfileImage(selectedProfileId);
        if (image != null) {
            profileImageView.setImageBitmap(image);
        } else {
            profileImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_growth_small));
        }

        // The date picker runs from the birth date (pendingName holds it) up to today.
        babyDateView.setOnClickListener(v -> {
            Calendar calendar = Calendar.getInstance();
            // The dialog opens on today's date, and DatePickerListener receives the day the user
            // picks.
            DatePickerDialog dialog = new DatePickerDialog(context, R.style.datepicker, new DatePickerListener(this),
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            Date birthDate = NorleRaUtils.parseBirthDate(pendingName);
            // If the birth date cannot be parsed, the dialog has no lower bound and only the upper
            // limit of today applies.
            if (birthDate != null) {
                dialog.getDatePicker().setMinDate(birthDate.getTime());
            }
            dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            dialog.show();
        });
        if (!TextUtils.isEmpty(babyName)) {
            nameView.setText(babyName);
        }
        // Metric rulers run 0–110 cm for height and 0–60 cm for head; otherwise they run 0–42 in
        // and 0–24 in.
        if (unitPreference.equalsIgnoreCase("metric")) {
            heightPicker.setRulerType(RulerValuePicker.RulerType.CM);
            headPicker.setRulerType(RulerValuePicker.RulerType.CM);
            heightPicker.setRange(0, 110);
            headPicker.setRange(0, 60);
            unitLabel = getString(R.string.cm_unit);
        } else {
            heightPicker.setRulerType(RulerValuePicker.RulerType.INCH);
            headPicker.setRulerType(RulerValuePicker.RulerType.INCH);
            heightPicker.setRange(0, 42);
            headPicker.setRange(0, 24);
            unitLabel = getString(R.string.in_unit);
        }
        if (unitPreference.equalsIgnoreCase("metric")) {
            weightPicker.setRulerType(RulerValuePicker.RulerType.KG);
            weightPicker.setRange(0, 20);
        } else {
            weightPicker.setRulerType(RulerValuePicker.RulerType.LB);
            // formatPoundsSpan splits its argument by 16 into pounds and ounces, so 640 on that
            // scale would read as 40 lb 0 oz.
            weightPicker.setRange(0, 640);
        }
        if (growthRecord != null) {
            double heightDouble = growthRecord.height;
            double headDouble = growthRecord.headSize;
            // Stored inch values are snapped to the nearest quarter so they land on a ruler mark,
            // but only for "standard".
            if (unitPreference.equalsIgnoreCase("standard")) {
                heightDouble = NorleRaUtils.roundDoubleToQuarter(heightDouble);
                headDouble = NorleRaUtils.roundDoubleToQuarter(headDouble);
            }
            heightPicker.scrollToValue(heightDouble);
            headPicker.scrollToValue(headDouble);
            weightPicker.scrollToValue(growthRecord.weight);
            // Only zero values get their label set here.
            if (heightDouble == 0) {
                heightText.setText(formatZeroWithUnit(0));
            }
            if (headDouble == 0) {
                headText.setText(formatZeroWithUnit(0));
            }
            // Compares the stored weight directly, because weight is never rounded.
            if (growthRecord.weight == 0) {
                if (unitPreference.equalsIgnoreCase("metric")) {
                    weightText.setText(formatKgSpan(0));
                } else {
                    weightText.setText(formatPoundsSpan(0));
                }
            }
            if (growthImage != null) {
                uploadButton.setText(R.string.edit_photo);
                // The thumbnail dimension in pixels is used for both the width and the height of
                // the scaled bitmap.
                int radius = AppContextHolder.context.getResources().getDimensionPixelSize(R.dimen.thumbnail_image_size);
                // Looks for a locally saved image named from the record's profile id and epoch
                // before going to the network.
                Bitmap bitmap = NorleRaUtils
                        .loadProfileImage("" + LocaleUtils.getImageName(growthRecord.profileId, growthRecord.epoch, 1));
                if (bitmap != null) {
                    bitmap = Bitmap.createScaledBitmap(bitmap, radius, radius, true);
                    babyImageView.setImageBitmap(bitmap);
                } else {
                    // then download from api..
                    RequestCreator creator = Picasso.get().load(growthImage.url);
                    // The same drawable is shown while loading and if the download fails; a null
                    // callback means no one is told the outcome.
                    creator.placeholder(R.drawable.ic_growth_timeline);
                    creator.resizeDimen(R.dimen.thumbnail_image_size, R.dimen.thumbnail_image_size);
                    creator.error(R.drawable.ic_growth_timeline);
                    creator.into(babyImageView, null);
                }
            }
        } else {
            heightPicker.scrollToValue(0);
            headPicker.scrollToValue(0);
            weightPicker.scrollToValue(0);
            heightText.setText(formatZeroWithUnit(0));
            headText.setText(formatZeroWithUnit(0));
            if (unitPreference.equalsIgnoreCase("metric")) {
                weightText.setText(formatKgSpan(0));
            } else {
                weightText.setText(formatPoundsSpan(0));
            }
        }

        heightPicker.setValuePickerListener(new FirstRulerListener(this));
        headPicker.setValuePickerListener(new SecondRulerListener(this));
        weightPicker.setValuePickerListener(new UnitRulerListener(this));

        // A record passed with editMode false still fills the rulers above, but it gets today's
        // date and empty notes, as in add mode.
        if (growthRecord != null && editMode) { // fill ledger info if in edit mode
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            sdf.setTimeZone(TimeZone.getTimeZone("UTC")); // the stored day, as the timeline shows it
            dateView.setText(NorleRaUtils.formatEpochSeconds(growthRecord.epoch, sdf));
            dateEpoch = growthRecord.epoch;
            // The literal text "null" is treated as no notes, so it never appears in the field.
            if (!TextUtils.isEmpty(growthRecord.notes) && !growthRecord.notes.equalsIgnoreCase("null")) {
                notesEditText.setText(growthRecord.notes);
            }
        } else { // add mode
            final Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            // UTC midnight of the local day shown, as the date picker stores a picked day
            Calendar today = Calendar.getInstance();
            calendar.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
            // The millisecond field is not cleared, but dividing by 1000 below drops it. For
            // example, if today's local date is 14/03, dateEpoch becomes 14/03 00:00:00 UTC.
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            final Date date = calendar.getTime();
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            // The label is the current time formatted in the default time zone, so it shows the
            // same local day that was used to build dateEpoch.
            dateView.setText(NorleRaUtils.formatEpochSeconds(
                    (int) (System.currentTimeMillis() / 1000), sdf));
            dateEpoch = (int) (date.getTime() / 1000);
        }

        view.findViewById(R.id.growth_height_reset)
                .setOnClickListener(new FirstResetClickListener(this));
        view.findViewById(R.id.growth_weight_reset)
                .setOnClickListener(new SecondResetClickListener(this));
        view.findViewById(R.id.growth_head_reset)
                .setOnClickListener(new ThirdResetClickListener(this));
        // load the picture passed in through the arguments
        if (!TextUtils.isEmpty(addPicUri)) {
            Uri resultUri = Uri.parse(addPicUri);
            if (resultUri != null) {
                // Only the path part of the URI is used, so the argument must describe a file
                // path.
                imageHelper.loadThumbnail(requireContext(), resultUri.getPath(), babyImageView);
                imageLoaded = true;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the crop screen's request code is handled; other results are ignored.
        switch (requestCode) {
            // result of the crop screen
            case 203:
                CropImageView.CropResult result = CropImage
                        .getActivityResult(data);
                if (resultCode == Activity.RESULT_OK) {
                    Uri resultUri = result.uri;
                    if (resultUri != null) {
                        // load the cropped image into the preview
                        imageHelper.loadThumbnail(requireContext(), resultUri.getPath(),
                                babyImageView);
                        imageLoaded = true;
                    }
                } else if (resultCode == 204) { // cropping failed
                    Objects.requireNonNull(result);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Appends the unit after a space, so 0 gives "0.0 " followed by the unit, and the last two
     * characters are drawn half size in gray.
     */
    public final SpannableString formatKgSpan(float kgWeight) {
        String weightText = kgWeight + " " + getString(R.string.kg_unit);
        SpannableString spannableString = new SpannableString(weightText);
        int totalSpan = weightText.length();
        spannableString.setSpan(new RelativeSizeSpan(0.5f), totalSpan - 2, totalSpan, 0);
        spannableString.setSpan(new ForegroundColorSpan(
                        AppContextHolder.context.getResources().getColor(R.color.text_gray)), totalSpan - 2,
                totalSpan, 0);
        return spannableString;
    }

    public final SpannableString formatPoundsSpan(double pounds) {
        // The cast applies before the division, so a fractional part is dropped first: 35.9
        // becomes 35, which gives 2 lb and 3 oz.
        int lbs = (int) pounds / 16;

        String ouncess = (int) pounds % 16 + "";
        if (ouncess.length() == 1) {
            ouncess = "" + ouncess;
        }

        String weightText;

        weightText =
                "" + lbs + getString(R.string.lb_unit) + " " + ouncess + " " + getString(R.string.oz_unit);
        SpannableString spannableString = new SpannableString(weightText);
        int totalSpan = weightText.length();
        // The last two characters and the two that end six characters from the end are styled;
        // these offsets cover the unit strings only if the units have the expected lengths.
        spannableString.setSpan(new RelativeSizeSpan(0.5f), totalSpan - 2, totalSpan, 0);
        spannableString.setSpan(new ForegroundColorSpan(
                        AppContextHolder.context.getResources().getColor(R.color.text_gray)), totalSpan - 2,
                totalSpan, 0);

        spannableString.setSpan(new RelativeSizeSpan(0.5f), totalSpan - 8, totalSpan - 6, 0);
        spannableString.setSpan(new ForegroundColorSpan(
                        AppContextHolder.context.getResources().getColor(R.color.text_gray)), totalSpan - 8,
                totalSpan - 6, 0);
        return spannableString;
    }

    /**
     * Must run after unitLabel is set, otherwise it would show a bare number followed by a space.
     */
    public final SpannableString formatZeroWithUnit(float number) {
        String weightText = number + " " + unitLabel;
        SpannableString spannableString = new SpannableString(weightText);
        int totalSpan = weightText.length();
        spannableString.setSpan(new RelativeSizeSpan(0.5f), totalSpan - 2, totalSpan, 0);
        spannableString.setSpan(new ForegroundColorSpan(
                        AppContextHolder.context.getResources().getColor(R.color.text_gray)), totalSpan - 2,
                totalSpan, 0);
        return spannableString;
    }

    public void hideKeyboard() {
        // Does nothing unless the notes field has focus.
        if (notesEditText.hasFocus()) {
            NorleRaUtils.hideKeyboard(notesEditText);
        }
    }

    /**
     * In metric mode it converts centimetres to inches rounded to at most two decimals: 100 cm
     * gives 39.370… and formats to "39.37". Other unit settings return the value unchanged.
     */
    public final double toInches(double ins) {
        if (unitPreference.equalsIgnoreCase("metric")) {
            DecimalFormat formatter = new DecimalFormat(".##", LocaleUtils.decimalFormatSymbols);
            ins = Double.valueOf(formatter.format(ins / 2.54f));
            // Double.valueOf can bring back extra binary digits, so if more than two decimals
            // remain the value is floored to hundredths.
            if (BigDecimal.valueOf(ins).scale() > 2) {
                ins = (double) Math.floor(ins * 100) / 100;
            }
        }
        return ins;
    }

    /**
     * Dismisses the progress dialog and shows the result message
     *
     * @param isSuccess if the call was a success pass true else false
     */
    public final void onDialogDismissed(boolean isSuccess) {
        Log.d("testGrowth", "dialogdismiss" + isSuccess);
        NorleRaUtils.dismissProgressDialog();
        if (!resultHandled) {
            if (isSuccess) {
                resultHandled = true;
                ((Activity) context).onBackPressed();
                NorleRaUtils.showStatusSnackbar(context, false,
                        norleRaCallback.getCoordinatorLayout(),
                        AppContextHolder.context.getString(R.string.pumping_success_msg), null,
                        null);
            } else {
                NorleRaUtils.showStatusSnackbar(context, true,
                        norleRaCallback.getCoordinatorLayout(),
                        AppContextHolder.context.getString(R.string.growth_error_msg), null,
                        null);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the activity context and record so they are not kept after the fragment is
        // destroyed.
        context = null;
        growthRecord = null;
    }

    @Override
    public void onDestroyView() {
        // Each picker's listener holds this fragment, so listeners are removed before the view
        // goes away.
        if (heightPicker != null) {
            heightPicker.setValuePickerListener(null);
        }
        if (weightPicker != null) {
            weightPicker.setValuePickerListener(null);
        }
        if (headPicker != null) {
            headPicker.setValuePickerListener(null);
        }
        super.onDestroyView();
    }
}
