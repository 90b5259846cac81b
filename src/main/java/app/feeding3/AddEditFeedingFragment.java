/*
 * A screen for adding a new feeding entry or editing an existing one. It covers breast, bottle or
 * solid food, with date, time, notes and an optional photo. onCreate reads the entry and context
 * values from the fragment arguments, and onActivityCreated binds the fixed views and fills them
 * from that entry. One of setupBreastView, setupBottleView or setupSolidView then inflates the
 * type-specific form into feedingContent and rebinds its fields. Clicks from both the fixed views
 * and the inflated forms go through the single onClick. saveFeeding takes the finished FeedingItem
 * and either updates the entry in place, deletes and re-adds it when its time changed, or adds it;
 * showSaveResult closes the screen once on success.
 */
package app.feeding3;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.amazonaws.mobileconnectors.appsync.AppSyncMutationCall;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.jalbebex.android.app.ui.Cropper.CropImage;
import com.jalbebex.android.app.ui.Cropper.CropImageView;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;
import com.jalbebex.android.app.ui.norlera.util.FragmentHost;
import com.jalbebex.android.app.ui.norlera.util.IntSelectionListener;
import com.jalbebex.android.app.ui.norlera.util.IntValueListener;
import com.jalbebex.android.app.ui.rulerpicker.RulerValueListener;
import com.jalbebex.android.app.ui.rulerpicker.RulerValuePicker;
import com.jalbebex.care.R;
import com.jalbebex.sdk.appsync.SDKSharedPreferenceHelper;
import com.jalbebex.sdk.appsync.imagetracker.ImageCacheNameList;
import com.jalbebex.sdk.model.repository.ImageTrackerRepository;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import analytics.AnalyticsEvents;
import analytics.EventTracker;
import app.navigation.BaseFragment;
import app.support2.AppContextHolder;
import app.di.SyncMarker;
import app.feeding.FeedingItem;
import app.feeding.FeedingRepository;
import app.feeding.SleepFlagObserver;
import app.feeding.UpdateFeedingCallback;
import app.prenatal.ui.RangeInputFilter;
import app.fragment.FeedingData;
import app.feeding2.GetFeedingForProfileQuery;
import app.feeding2.UpdateFeedingMutation;
import app.image.ImageCacheKey;
import app.image.ProgressEpochHolder;
import app.image.TrackerImageHelper;
import app.constants.ResourceObserver;
import app.prefs.AppPreferences;
import app.securestore.PlainPreferences;
import app.util.LocaleUtils;
import input.UpdateFeedingInput;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;

/**
 * Registered as the click listener for both the fixed views and every view that the setup methods
 * inflate, so all button ids must be handled in onClick. onAttach requires the host activity to
 * implement four callback interfaces.
 */
public class AddEditFeedingFragment extends BaseFragment
        implements View.OnClickListener, SyncMarker {

    public static final int DEFAULT_POSITION = 0;

    /**
     * Injected dependencies are read no earlier than onActivityCreated. viewModelFactory and
     * sdkPreferences are used there; imageTrackerRepository and babyPreferences are used when
     * saving and when scheduling reminders.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public ImageTrackerRepository imageTrackerRepository;
    @Inject
    public PlainPreferences babyPreferences;

    @Inject
    public AnalyticsEvents configRepository;
    @Inject
    public AppPreferences sdkPreferences;

    /**
     * Kept from onAttach; the date picker and the back navigation in showSaveResult use it.
     */
    public Context context;

    /**
     * These four are the same host activity, cast to each interface in onAttach; a host missing
     * any of them fails with ClassCastException at attach time.
     */
    public FragmentHost fragmentHost;
    public IntValueListener progressListener;
    public IntSelectionListener monthSelectionListener;
    public int pendingDay;
    public int pendingMonth;

    public CircleImageView profileImage;
    public CircleImageView babyImage;
    public TextView dateText;
    public TextView timeText;
    /**
     * Container whose only child is replaced each time a setup method runs, so values typed into
     * one form are lost on switching type.
     */
    public FrameLayout feedingContent;

    public EditText notesEdit;
    public Button breastButton;
    public Button uploadButton;
    public Button bottleButton;
    public Button solidButton;

    /**
     * Bound only by setupBreastView and rebound on each call; they stay null until it first runs,
     * which is why hideKeyboard null-checks them.
     */
    public Button leftButton;
    public Button rightButton;
    public EditText leftMinEdit;
    public EditText leftSecEdit;
    public EditText rightMinEdit;
    public EditText rightSecEdit;
    /**
     * Bound only by setupBottleView, together with quantityText and rulerPicker below.
     */
    public EditText bottleMinEdit;
    public EditText bottleSecEdit;

    /**
     * Shows the ruler value with its unit while scrolling and after it settles.
     */
    public TextView quantityText;
    public RulerValuePicker rulerPicker;

    /**
     * Food and reaction buttons from the solid layout, bound by setupSolidView; their selected
     * state mirrors selectedFoods and foodReaction.
     */
    public ImageButton fruitButton;
    public ImageButton cerealButton;
    public ImageButton veggiesButton;
    public ImageButton meatButton;
    public ImageButton riceButton;
    public ImageButton juiceButton;
    public ImageButton breadButton;
    public ImageButton dairyButton;
    public ImageButton fishButton;
    public ImageButton otherButton;
    public ImageButton likeButton;
    public ImageButton hateButton;
    public ImageButton allergicButton;

    public String TAG = AddEditFeedingFragment.class.getName();
    /**
     * Taken from the activity's ViewModelProvider, so this instance is shared with anything else
     * in the same activity that asks for FeedingViewModel.
     */
    public FeedingViewModel feedingViewModel;

    /**
     * userId comes from the base fragment's user property; babyName, babyDob and addPicUri come
     * from the arguments. babyDob sets the earliest date the picker allows.
     */
    public String userId;
    public String babyName;
    public String babyDob;
    /**
     * A picture already chosen before this screen opened; when set, its thumbnail is shown and
     * treated as a changed image.
     */
    public String addPicUri;
    /**
     * Set true whenever a new picture is loaded, either from addPicUri or from the crop result.
     * saveFeeding uploads or replaces the photo only on the paths that check it.
     */
    public boolean imageChanged = false;

    /**
     * Read from preferences with the key itself as the fallback value; it keys the profile image,
     * image uploads, reminders and the delete call.
     */
    public String selectedProfileId;

    /**
     * Food names in the order they were selected; changed through toggleFood and cleared by
     * setupSolidView.
     */
    public List<String> selectedFoods = new ArrayList<>();
    /**
     * One of three fixed strings joined with a non-breaking space, or null when no reaction is
     * chosen; setupSolidView resets it to null.
     */
    public String foodReaction;

    /**
     * epoch when user change date/time or any food related data
     */
    public int feedingTime = 0;

    /**
     * Breast durations in seconds per side, filled by the host activity from the minute and second
     * fields when it saves.
     */
    public int leftDuration;
    public int rightDuration;

    /**
     * currently selected feeding type - breast or bottle or solid
     */
    public NorleRaUtils.FeedingType feedingType = NorleRaUtils.FeedingType.MOTHER_MILK;

    /**
     * feeding category name - breast, bottle or solid
     */
    public String feedingTypeName = NorleRaUtils.FeedingCategory.Bottle.toString();

    /**
     * currently selected milk type - mother milk or formula milk
     */
    public String milkTypeName = NorleRaUtils.SolidFoodType.FormulaMilk.toString();

    /**
     * unit preference - standard or metric
     */
    public String unitPreference = "standard";
    /**
     * Replaced by setupBottleView with the localized ml or oz label, matching the ruler type it
     * picks.
     */
    public String unitLabel = "oz";
    /**
     * Updated only when the ruler settles; scrolling changes just the displayed text.
     */
    public float rulerValue;
    /**
     * Milliseconds; compared with feedingTracker.id * 1000 in scheduleReminder.
     */
    public long latestEntryTime = 0;
    /**
     * Used by scheduleReminder when the entry being edited is the newest one, so the reminder can
     * fall back to the time of the entry before it.
     */
    public long latestPrevEntryTime = 0;
    /**
     * Null in add mode. Its id is the entry time in epoch seconds and also identifies the record
     * for update, delete and image names; its type must be non-null, because each setup method
     * calls equalsIgnoreCase on it.
     */
    public FeedingItem feedingTracker = null;
    /**
     * Non-null when the edited entry already has a photo: name is loaded as the thumbnail, url
     * feeds the full-screen view, and uuid is sent when updating or replacing the remote image.
     */
    public ImageCacheKey feedingImage = null;
    /**
     * Guards showSaveResult so a second result for the same save cannot navigate back twice;
     * onResume clears it.
     */
    public boolean isSaved = false;
    /**
     * Loads thumbnails into babyImage and uploads, updates or replaces the entry's photo under
     * tracker kind 2.
     */
    public TrackerImageHelper imageUploader = new TrackerImageHelper();

    /**
     * Receives the epoch of the entry whose photo upload is starting, before each upload call.
     */
    public ProgressEpochHolder trackerCallback;

    /**
     * Runs before the view exists, so it only copies arguments and preferences into fields; views
     * are bound later in onActivityCreated.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            Serializable serializable = bundle.getSerializable("feeding_tracker");
            Serializable serializable1 = bundle.getSerializable("feeding_image_key");
            // getLong returns 0 for a missing key, so in add mode without these values
            // latestEntryTime is 0, and scheduleReminder then treats any positive entry time as
            // newest.
            latestEntryTime = bundle.getLong("latest_entry_time");
            latestPrevEntryTime = bundle.getLong("latest_prev_entry_time");
            babyName = bundle.getString("baby_name");
            babyDob = bundle.getString("baby_dob");
            addPicUri = bundle.getString("add_pic_uri");
            if (null != serializable)
                feedingTracker = (FeedingItem) serializable;
            if (null != serializable1) feedingImage = (ImageCacheKey) serializable1;
        }
        // Any stored value other than "metric" (ignoring case) gives the ounce ruler in
        // setupBottleView; "standard" is also the rounding switch there.
        unitPreference = SDKSharedPreferenceHelper.getInstance().getString("unit_pref", "standard");
        // Clears bitmaps held by the shared helper before this screen loads any thumbnail into it.
        imageUploader.releaseBitmaps();
    }

    /**
     * Only inflates the layout; every findViewById happens in onActivityCreated, after the
     * activity and injections are ready.
     */
    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_add_edit_feeding, container, false);
    }

    /**
     * Stores the host context and casts it to each callback interface; these must be in place
     * before onResume and showSaveResult use them.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        fragmentHost = (FragmentHost) context;
        progressListener = (IntValueListener) context;
        monthSelectionListener = (IntSelectionListener) context;
        trackerCallback = (ProgressEpochHolder) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Detaches the ruler listener so a late scroll callback cannot write into quantityText after
     * the view hierarchy is gone.
     */
    @Override
    public void onDestroyView() {
        RulerValuePicker picker = rulerPicker;
        if (picker != null) {
            picker.setValuePickerListener(null);
        }
        super.onDestroyView();
    }

    /**
     * Binds the fixed views, fills them either from feedingTracker (edit) or with the current time
     * (add), and then shows any preset picture. The view model and preferences are read here
     * because injection and the activity are ready by now.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        userId = mUserProperty.userId;
        // The preference key string doubles as the default, so a profile id is always non-null.
        selectedProfileId = sdkPreferences.sharedPreferences.getString("selected_profile", "selected_profile");
        feedingViewModel = new ViewModelProvider(getActivity(), viewModelFactory).get(FeedingViewModel.class);

        View rootView = requireView();

        NestedScrollView scrollView = rootView.findViewById(R.id.scroll_root_view);

        profileImage = rootView.findViewById(R.id.tracker_profile_image);
        dateText = rootView.findViewById(R.id.tracker_date_text);
        timeText = rootView.findViewById(R.id.tracker_time_text);
        feedingContent = rootView.findViewById(R.id.feeding_content);

        babyImage = rootView.findViewById(R.id.baby_image);

        // Default upload icon; replaced below when the entry has a stored photo or a preset
        // picture is given.
        babyImage.setImageResource(R.drawable.ic_upload_feeding);

        uploadButton = rootView.findViewById(R.id.image_upload_button);
        babyImage.setOnClickListener(this);
        uploadButton.setOnClickListener(this);
        notesEdit = rootView.findViewById(R.id.tracker_notes);
        rootView.findViewById(R.id.tracker_notes_layout).setVisibility(View.VISIBLE);
        breastButton = rootView.findViewById(R.id.feeding_breast_btn);
        bottleButton = rootView.findViewById(R.id.feeding_bottle_btn);
        solidButton = rootView.findViewById(R.id.feeding_solid_btn);
        // Uses the saved profile bitmap when one loads, otherwise a fixed drawable.
        Bitmap bitmap = NorleRaUtils.loadProfileImage(selectedProfileId);
        if (bitmap != null) {
            profileImage.setImageBitmap(bitmap);
        } else {
            profileImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_growth_small));
        }

        // The icon, label and text for date and for time each open the same picker, matched by id
        // in onClick.
        rootView.findViewById(R.id.tracker_calender).setOnClickListener(this);
        rootView.findViewById(R.id.tracker_date).setOnClickListener(this);
        dateText.setOnClickListener(this);
        rootView.findViewById(R.id.tracker_clock).setOnClickListener(this);
        rootView.findViewById(R.id.tracker_time).setOnClickListener(this);
        timeText.setOnClickListener(this);
        breastButton.setOnClickListener(this);
        bottleButton.setOnClickListener(this);
        solidButton.setOnClickListener(this);
        if (!TextUtils.isEmpty(babyName))
            ((TextView) rootView.findViewById(R.id.baby_name)).setText(babyName);

        // Edit mode: the entry's epoch seconds are formatted as day/month/year and as 12-hour time
        // with AM/PM in the default locale.
        if (null != feedingTracker) {
            dateText.setText(
                    NorleRaUtils.formatEpochSeconds(
                            feedingTracker.id, new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())));
            timeText.setText(
                    NorleRaUtils.formatEpochSeconds(
                            feedingTracker.id, new SimpleDateFormat("hh:mm aa", Locale.getDefault())));

            // feedingTime keeps the original entry time; the in-place update path passes it as the
            // image's time key.
            feedingTime = feedingTracker.id;

            // Saving sends the text "null" for empty notes, so that text is filtered out here to
            // leave the field blank on edit.
            if (!TextUtils.isEmpty(feedingTracker.detail)
                    && !feedingTracker.detail.equalsIgnoreCase("null")) {
                notesEdit.setText(feedingTracker.detail);
            }
            // With an existing photo, the button reads "edit photo" and the thumbnail comes from a
            // local "th_" file first, falling back to loading feedingImage.name over the network.
            if (null != feedingImage) {
                uploadButton.setText(R.string.edit_photo);
                int thumbSize =
                        AppContextHolder.context.getResources().getDimensionPixelSize(R.dimen.thumbnail_image_size);
                // The local file name is built from the profile id, the entry time and tracker
                // kind 2; a null bitmap means no local copy, which triggers the Picasso branch.
                Bitmap bitmap1 = TrackerImageHelper.loadLocalImage(requireContext(), "th_" + LocaleUtils.getImageName(feedingTracker.profileId, feedingTracker.id, 2), thumbSize);
                if (bitmap1 != null) {
                    Bitmap bitmap2 = Bitmap.createScaledBitmap(bitmap1, thumbSize, thumbSize, true);
                    babyImage.setImageBitmap(bitmap2);
                } else {
                    // Picasso shows the feeding icon while loading and on error, resized to the
                    // same thumbnail dimension as the local branch.
                    RequestCreator requestCreator = Picasso.get().load(feedingImage.name);
                    requestCreator.placeholder(R.drawable.ic_feeding_timeline);
                    requestCreator.resizeDimen(R.dimen.thumbnail_image_size, R.dimen.thumbnail_image_size);
                    requestCreator.error(R.drawable.ic_feeding_timeline);
                    requestCreator.into(babyImage, null);
                }
            }
            // The stored type picks the form. A type that maps to none of the three cases inflates
            // nothing, leaving feedingContent empty and feedingType at its default.
            NorleRaUtils.FeedingCategory foodType = NorleRaUtils.FeedingCategory.toFoodType(feedingTracker.type);
            switch (foodType) {
                case Breast:
                    setupBreastView();
                    break;
                case Bottle:
                    setupBottleView();
                    break;
                case Solid:
                    setupSolidView();
                    break;
                default:
                    break;
            }
        } else {
            // Add mode starts with the breast form and shows the current date and time.
            // feedingTime stays 0 here.
            setupBreastView();
            dateText.setText(
                    NorleRaUtils.formatEpochSeconds(
                            (int) (System.currentTimeMillis() / 1000),
                            new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())));
            timeText.setText(
                    NorleRaUtils.formatEpochSeconds(
                            (int) (System.currentTimeMillis() / 1000),
                            new SimpleDateFormat("hh:mm aa", Locale.getDefault())));
        }
        // A preset picture is loaded as the thumbnail and marked as changed, so saveFeeding will
        // upload it like a freshly cropped one.
        if (!TextUtils.isEmpty(addPicUri)) {
            Uri picUri = Uri.parse(addPicUri);
            if (picUri != null) {
                imageUploader.loadThumbnail(requireContext(), picUri.getPath(), babyImage);
                imageChanged = true;
            }
        }
    }

    /**
     * Ids from the breast and solid forms only reach this method after the matching setup method
     * has inflated and registered them; the left/right side buttons just flip their own selected
     * state.
     */
    @Override
    public void onClick(View view) {
        // The upload-button case falls through into the image case with this flag set, so the
        // button starts the cropper and a tap on the image itself opens the full-screen view.
        boolean need_photo_upload = false;
        switch (view.getId()) {
            case R.id.feeding_edit_left_btn:
                leftButton.setSelected(!leftButton.isSelected());
                break;
            case R.id.feeding_edit_right_btn:
                rightButton.setSelected(!rightButton.isSelected());
                break;
            case R.id.feeding_breast_btn:
                setupBreastView();
                break;
            case R.id.feeding_bottle_btn:
                setupBottleView();
                break;
            case R.id.feeding_solid_btn:
                setupSolidView();
                break;
            case R.id.tracker_calender:
            case R.id.tracker_date:
            case R.id.tracker_date_text:
                // The picker opens on today's date rather than the entry's date; the chosen date
                // is handed to DatePickerListener.
                final Calendar calendar = Calendar.getInstance();
                int calYear = calendar.get(Calendar.YEAR);
                int calMonth = calendar.get(Calendar.MONTH);
                int calDay = calendar.get(Calendar.DAY_OF_MONTH);
                Date birthDate = NorleRaUtils.parseBirthDate(babyDob);
                DatePickerDialog dialog = new DatePickerDialog(context, R.style.datepicker,
                        new DatePickerListener(this), calYear, calMonth, calDay);
                // When babyDob parses, dates before birth cannot be picked. If it is null or
                // unparseable, there is no lower bound.
                if (null != birthDate) {
                    Calendar minCal = Calendar.getInstance();
                    minCal.setTime(birthDate);
                    dialog.getDatePicker().setMinDate(minCal.getTimeInMillis());
                }
                // Future dates are blocked, using the current time at the moment the dialog opens.
                dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                dialog.show();
                break;
            case R.id.tracker_clock:
            case R.id.tracker_time:
            case R.id.tracker_time_text:
                // Opens at the current hour and minute, in 24-hour mode only when the device is
                // set to it; TimeSetListener receives the result.
                final Calendar calendar_clock = Calendar.getInstance();
                int currentHour = calendar_clock.get(Calendar.HOUR_OF_DAY);
                int currentMinute = calendar_clock.get(Calendar.MINUTE);
                TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), R.style.datepicker,
                        new TimeSetListener(this), currentHour, currentMinute, DateFormat.is24HourFormat(context));
                timePickerDialog.show();
                break;
            // Each food button flips its own selection and adds or removes its enum name from
            // selectedFoods through toggleFood.
            case R.id.bread:
                toggleFood(breadButton, NorleRaUtils.SolidFoodType.Bread.toString());
                break;
            case R.id.cereal:
                toggleFood(cerealButton, NorleRaUtils.SolidFoodType.Cereals.toString());
                break;
            case R.id.dairy:
                toggleFood(dairyButton, NorleRaUtils.SolidFoodType.Dairy.toString());
                break;
            case R.id.fish:
                toggleFood(fishButton, NorleRaUtils.SolidFoodType.Fish.toString());
                break;
            case R.id.fruit:
                toggleFood(fruitButton, NorleRaUtils.SolidFoodType.Fruits.toString());
                break;
            case R.id.juice:
                toggleFood(juiceButton, NorleRaUtils.SolidFoodType.Juice.toString());
                break;
            case R.id.meat:
                toggleFood(meatButton, NorleRaUtils.SolidFoodType.Meat.toString());
                break;
            case R.id.other:
                toggleFood(otherButton, NorleRaUtils.SolidFoodType.Other.toString());
                break;
            case R.id.rice:
                toggleFood(riceButton, NorleRaUtils.SolidFoodType.Rice.toString());
                break;
            case R.id.veggies:
                toggleFood(veggiesButton, NorleRaUtils.SolidFoodType.Veggies.toString());
                break;
            // Reactions are mutually exclusive: choosing one deselects the other two. The strings
            // use a non-breaking space and must match the cases in setupSolidView exactly, or a
            // saved reaction will not restore.
            case R.id.like:
                foodReaction = "Liked\u00a0it";
                likeButton.setSelected(true);
                hateButton.setSelected(false);
                allergicButton.setSelected(false);
                break;
            case R.id.hate:
                foodReaction = "Hated\u00a0it";
                likeButton.setSelected(false);
                hateButton.setSelected(true);
                allergicButton.setSelected(false);
                break;
            case R.id.allergic:
                foodReaction = "Allergic\u00a0reaction";
                likeButton.setSelected(false);
                hateButton.setSelected(false);
                allergicButton.setSelected(true);
                break;
            // No break here on purpose: execution continues into the baby_image case with
            // need_photo_upload true.
            case R.id.image_upload_button:
                need_photo_upload = true;
            case R.id.baby_image:
                if (need_photo_upload) {
                    CropImage.activity().start(getContext(), this, true);
                } else {
                    if (feedingImage != null) {
                        imageUploader.showFullScreenImage(getContext(), babyImage, feedingImage.url);
                    } else {
                        imageUploader.showFullScreenBitmap(getContext());
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * The view's selected state decides whether the name is added or removed. A name saved twice
     * in an entry's note is therefore toggled twice: for "Fruits,Fruits" the button ends
     * unselected and the list empty.
     */
    public final void toggleFood(View view, String item) {
        if (!view.isSelected()) {
            view.setSelected(true);
            selectedFoods.add(item);
        } else {
            view.setSelected(false);
            // List.remove(Object) drops the first equal element only; add and remove stay paired
            // because the selected state alternates.
            selectedFoods.remove(item);
        }
    }

    /**
     * Maps a stored food name to its button and toggles it, so calling it on an already selected
     * food deselects it.
     */
    public final void selectFoodByName(String foodName) {
        NorleRaUtils.SolidFoodType foodType = NorleRaUtils.SolidFoodType.toSolidFoodType(foodName);
        switch (foodType) {
            case Fruits:
                toggleFood(fruitButton, NorleRaUtils.SolidFoodType.Fruits.toString());
                break;
            case Cereals:
                toggleFood(cerealButton, NorleRaUtils.SolidFoodType.Cereals.toString());
                break;
            case Veggies:
                toggleFood(veggiesButton, NorleRaUtils.SolidFoodType.Veggies.toString());
                break;
            case Meat:
                toggleFood(meatButton, NorleRaUtils.SolidFoodType.Meat.toString());
                break;
            case Rice:
                toggleFood(riceButton, NorleRaUtils.SolidFoodType.Rice.toString());
                break;
            case Juice:
                toggleFood(juiceButton, NorleRaUtils.SolidFoodType.Juice.toString());
                break;
            case Bread:
                toggleFood(breadButton, NorleRaUtils.SolidFoodType.Bread.toString());
                break;
            case Dairy:
                toggleFood(dairyButton, NorleRaUtils.SolidFoodType.Dairy.toString());
                break;
            case Fish:
                toggleFood(fishButton, NorleRaUtils.SolidFoodType.Fish.toString());
                break;
            case Other:
                toggleFood(otherButton, NorleRaUtils.SolidFoodType.Other.toString());
                break;
            // Any enum value without its own case, such as the milk types in SolidFoodType, is
            // shown as Other.
            default:
                toggleFood(otherButton, NorleRaUtils.SolidFoodType.Other.toString());
                break;
        }
    }

    /**
     * On each resume, fixed values are sent to the two host listeners when they are present, and
     * the screen name is reported to analytics.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (progressListener != null)
            progressListener.onValueSelected(0);
        if (monthSelectionListener != null)
            monthSelectionListener.onMonthSelected(8);

        // Cleared so that a save made after returning to this screen can report its result and
        // navigate back.
        isSaved = false;

        hubbleAnalyticsManager.setScreen(
                getActivity(),
                "Feeding Update");
    }

    /**
     * Marks breast as selected, replaces the form with the breast layout and rebinds the side
     * buttons and the four duration fields. A stored breast entry is then restored into them.
     */
    public final void setupBreastView() {
        breastButton.setSelected(true);
        bottleButton.setSelected(false);
        solidButton.setSelected(false);
        feedingType = NorleRaUtils.FeedingType.MOTHER_MILK;
        // clean feeding view
        feedingContent.removeAllViews();
        LayoutInflater inflater = (LayoutInflater) AppContextHolder.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent and added afterwards, so layout attributes on the layout's
        // root element are not applied as layout params.
        View feedingView = inflater.inflate(R.layout.feeding_add_mother_milk, null);
        feedingContent.addView(feedingView);
        leftButton = feedingView.findViewById(R.id.feeding_edit_left_btn);
        rightButton = feedingView.findViewById(R.id.feeding_edit_right_btn);

        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);

        leftMinEdit = feedingView.findViewById(R.id.left_min_et);
        leftSecEdit = feedingView.findViewById(R.id.left_sec_et);
        rightMinEdit = feedingView.findViewById(R.id.right_min_et);
        rightSecEdit = feedingView.findViewById(R.id.right_sec_et);

        // Minute fields take 0 to 99 and second fields 0 to 59, so one side can hold at most 99
        // minutes 59 seconds.
        leftMinEdit.setFilters(new InputFilter[]{new RangeInputFilter("0", "99")});
        rightMinEdit.setFilters(new InputFilter[]{new RangeInputFilter("0", "99")});
        leftSecEdit.setFilters(new InputFilter[]{new RangeInputFilter("0", "59")});
        rightSecEdit.setFilters(new InputFilter[]{new RangeInputFilter("0", "59")});

        // Tinting is cosmetic; any failure is only logged and the form stays usable.
        try {
            leftMinEdit.getBackground().setColorFilter(getResources().getColor(R.color.graph_text_primary_dark), PorterDuff.Mode.SRC_ATOP);
            leftSecEdit.getBackground().setColorFilter(getResources().getColor(R.color.graph_text_primary_dark), PorterDuff.Mode.SRC_ATOP);
            rightMinEdit.getBackground().setColorFilter(getResources().getColor(R.color.graph_text_primary_dark), PorterDuff.Mode.SRC_ATOP);
            rightSecEdit.getBackground().setColorFilter(getResources().getColor(R.color.graph_text_primary_dark), PorterDuff.Mode.SRC_ATOP);
        } catch (Exception e) {
            Log.e(AddEditFeedingFragment.class.getSimpleName(), Log.getStackTraceString(e));
        }
        // load feedingTracker here
        if (null != feedingTracker && feedingTracker.type.equalsIgnoreCase(NorleRaUtils.FeedingCategory.Breast.toString())) {
            String direction = feedingTracker.note;
            if (!TextUtils.isEmpty(direction)) {
                // The note holds the side. "Both" selects both buttons, "Left" or "Right" selects
                // one, and any other or empty note leaves both unselected.
                if (direction.equalsIgnoreCase(NorleRaUtils.BreastSide.Both.toString())) {
                    leftButton.setSelected(true);
                    rightButton.setSelected(true);
                } else if (direction.equalsIgnoreCase(NorleRaUtils.BreastSide.Left.toString())) {
                    leftButton.setSelected(true);
                } else if (direction.equalsIgnoreCase(NorleRaUtils.BreastSide.Right.toString())) {
                    rightButton.setSelected(true);
                }
            }

            // left
            int leftDuration = feedingTracker.leftDuration;
            // A zero duration leaves the fields blank; a positive one is split into two strings
            // for the minute and second fields.
            if (leftDuration > 0) {
                String[] values = NorleRaUtils.splitHoursAndMinutes(leftDuration);
                leftMinEdit.setText(values[0]);
                leftSecEdit.setText(values[1]);
            }

            // right
            int rightDuration = feedingTracker.rightDuration;
            if (rightDuration > 0) {
                String[] values = NorleRaUtils.splitHoursAndMinutes(rightDuration);
                rightMinEdit.setText(values[0]);
                rightSecEdit.setText(values[1]);
            }
        }
    }

    /**
     * Marks bottle as selected, inflates the bottle layout and wires the duration fields, the
     * milk-type radios and the ruler. A stored bottle entry is then restored, or the quantity is
     * shown as 0.
     */
    public final void setupBottleView() {
        breastButton.setSelected(false);
        bottleButton.setSelected(true);
        solidButton.setSelected(false);
        feedingType = NorleRaUtils.FeedingType.BOTTLE;
        // clean feeding view
        feedingContent.removeAllViews();
        LayoutInflater inflater = (LayoutInflater) AppContextHolder.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // view initialization
        View feedingView = inflater.inflate(R.layout.feeding_bottle_quick_track_ll, null);
        feedingContent.addView(feedingView);

        bottleMinEdit = feedingView.findViewById(R.id.bottle_duration_min_et);
        bottleSecEdit = feedingView.findViewById(R.id.bottle_duration_sec_et);
        // After these calls the duration row and the save row are visible and the button row is
        // hidden.
        feedingView.findViewById(R.id.bottle_duration_ll).setVisibility(View.GONE);
        feedingView.findViewById(R.id.feeding_bottle_btn_ll).setVisibility(View.GONE);
        feedingView.findViewById(R.id.feeding_bottle_save_ll).setVisibility(View.VISIBLE);
        feedingView.findViewById(R.id.bottle_duration_ll).setVisibility(View.VISIBLE);
        bottleMinEdit.setFilters(new InputFilter[]{new RangeInputFilter("0", "99")});
        bottleSecEdit.setFilters(new InputFilter[]{new RangeInputFilter("0", "59")});

        try {
            bottleMinEdit.getBackground().setColorFilter(getResources().getColor(R.color.graph_text_primary_dark), PorterDuff.Mode.SRC_ATOP);
            bottleSecEdit.getBackground().setColorFilter(getResources().getColor(R.color.graph_text_primary_dark), PorterDuff.Mode.SRC_ATOP);
        } catch (Exception e) {
            Log.e(AddEditFeedingFragment.class.getSimpleName(), Log.getStackTraceString(e));
        }
        quantityText = feedingView.findViewById(R.id.feeding_quantity);
        rulerPicker = feedingView.findViewById(R.id.bottle_ruler_picker);

        // Only this method assigns feedingTypeName in this class; switching to breast or solid
        // leaves it as Bottle.
        feedingTypeName = NorleRaUtils.FeedingCategory.Bottle.toString();

        RadioButton breastMilk = feedingView.findViewById(R.id.type_breast);
        // Each radio reports its index to MilkTypeCheckListener: 0 for breast milk, 1 for formula.
        breastMilk.setOnCheckedChangeListener(new MilkTypeCheckListener(this, 0));
        RadioButton formulaMilk = feedingView.findViewById(R.id.type_formula);
        formulaMilk.setOnCheckedChangeListener(new MilkTypeCheckListener(this, 1));

        // Metric uses an ml ruler from 0 to 320; anything else uses an oz ruler from 0 to 11, with
        // the matching unit label.
        if (unitPreference.equalsIgnoreCase("metric")) {
            rulerPicker.setRulerType(RulerValuePicker.RulerType.ML);
            rulerPicker.setRange(0, 320);
            unitLabel = getString(R.string.ml_unit);
        } else {
            rulerPicker.setRulerType(RulerValuePicker.RulerType.OZ);
            rulerPicker.setRange(0, 11);
            unitLabel = getString(R.string.oz_unit);
        }
        // Replaced on every call to this method and cleared in onDestroyView.
        rulerPicker.setValuePickerListener(new RulerValueListener() {
            @Override
            public void onValueSettled(float value) {
                // Only a settled value is kept in the field that the rest of the class reads.
                rulerValue = value;
                quantityText.setText(NorleRaUtils.spanWithUnit(rulerValue, unitLabel));
            }

            @Override
            public void onValueScrolled(float value) {
                // Scrolling updates the text only and hides the keyboard so it does not cover the
                // ruler.
                quantityText.setText(NorleRaUtils.spanWithUnit(value, unitLabel));
                hideKeyboard();
            }
        });

        // load feedingTracker here
        if (null != feedingTracker && feedingTracker.type.equalsIgnoreCase(NorleRaUtils.FeedingCategory.Bottle.toString())) {
            // bottleAmount is restored as a duration, split into the minute and second fields like
            // the breast sides.
            int bottleDuration = feedingTracker.bottleAmount;
            if (bottleDuration > 0) {
                String[] values = NorleRaUtils.splitHoursAndMinutes(bottleDuration);
                bottleMinEdit.setText(values[0]);
                bottleSecEdit.setText(values[1]);
            }
            // milk type
            String milkType = feedingTracker.note;
            // The note must be non-null here, since it is compared without an empty check. Only
            // the formula or breast-milk names check a radio.
            if (milkType.equalsIgnoreCase(NorleRaUtils.SolidFoodType.FormulaMilk.toString())) {
                formulaMilk.setChecked(true);
            } else if (milkType.equalsIgnoreCase(NorleRaUtils.SolidFoodType.BreastMilk.toString())) {
                breastMilk.setChecked(true);
            }

            // increment or decrement ruler picker value
            float rulerValue = feedingTracker.amount;
            // The stored amount is snapped to the ruler's step for the current unit before
            // scrolling. This local shadows the rulerValue field, which changes only through the
            // settle callback.
            if (unitPreference.equalsIgnoreCase("standard")) {
                rulerValue = NorleRaUtils.roundFloatToQuarter(rulerValue);
            } else if (unitPreference.equalsIgnoreCase("metric")) {
                rulerValue = NorleRaUtils.roundToNearestFive(rulerValue);
            }
            // A zero or negative amount skips scrolling and shows 0 with the unit instead.
            if (rulerValue > 0)
                rulerPicker.scrollToValue(rulerValue);
            else
                quantityText.setText(NorleRaUtils.spanWithUnit(0, unitLabel));
        } else
            quantityText.setText(NorleRaUtils.spanWithUnit(0, unitLabel));
    }

    /**
     * Marks solid as selected, inflates the solid layout, binds its thirteen buttons to onClick
     * and restores a stored solid entry's foods and reaction.
     */
    public final void setupSolidView() {
        breastButton.setSelected(false);
        bottleButton.setSelected(false);
        solidButton.setSelected(true);
        feedingType = NorleRaUtils.FeedingType.SOLID;
        // The new buttons start unselected, so the list and reaction are cleared to match before
        // anything is restored.
        selectedFoods.clear();
        foodReaction = null;
        // clean feeding view
        feedingContent.removeAllViews();
        // Unlike the other setup methods, this one inflates through the fragment's own context.
        LayoutInflater inflater = (LayoutInflater) requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // view initialization
        View feedingView = inflater.inflate(R.layout.feeding_solid_detail_ll, null);
        feedingContent.addView(feedingView);
        fruitButton = feedingView.findViewById(R.id.fruit);
        cerealButton = feedingView.findViewById(R.id.cereal);
        veggiesButton = feedingView.findViewById(R.id.veggies);
        meatButton = feedingView.findViewById(R.id.meat);
        riceButton = feedingView.findViewById(R.id.rice);
        juiceButton = feedingView.findViewById(R.id.juice);
        breadButton = feedingView.findViewById(R.id.bread);
        dairyButton = feedingView.findViewById(R.id.dairy);
        fishButton = feedingView.findViewById(R.id.fish);
        otherButton = feedingView.findViewById(R.id.other);
        likeButton = feedingView.findViewById(R.id.like);
        hateButton = feedingView.findViewById(R.id.hate);
        allergicButton = feedingView.findViewById(R.id.allergic);
        fruitButton.setOnClickListener(this);
        cerealButton.setOnClickListener(this);
        veggiesButton.setOnClickListener(this);
        meatButton.setOnClickListener(this);
        riceButton.setOnClickListener(this);
        juiceButton.setOnClickListener(this);
        breadButton.setOnClickListener(this);
        dairyButton.setOnClickListener(this);
        fishButton.setOnClickListener(this);
        otherButton.setOnClickListener(this);
        likeButton.setOnClickListener(this);
        hateButton.setOnClickListener(this);
        allergicButton.setOnClickListener(this);
        // The note holds the food names. It must be non-null for a solid entry, because contains
        // is called on it directly.
        if (null != feedingTracker && feedingTracker.type.equalsIgnoreCase(NorleRaUtils.FeedingCategory.Solid.toString())) {
            String foods = feedingTracker.note;
            // Comma-separated names are toggled one by one; StringTokenizer skips empty pieces but
            // keeps surrounding spaces in each name. A note without a comma is passed whole.
            if (foods.contains(",")) {
                StringTokenizer stringTokenizer = new StringTokenizer(foods, ",");
                while (stringTokenizer.hasMoreTokens()) {
                    String food = stringTokenizer.nextToken();
                    selectFoodByName(food);
                }
            } else {
                selectFoodByName(foods);
            }
            // The reaction is stored in name and must match one of the three non-breaking-space
            // strings exactly; any other text leaves no reaction selected.
            if (!TextUtils.isEmpty(feedingTracker.name)) {
                String reaction = feedingTracker.name;
                switch (reaction) {
                    case "Hated\u00a0it":
                        foodReaction = "Hated\u00a0it";
                        likeButton.setSelected(false);
                        hateButton.setSelected(true);
                        allergicButton.setSelected(false);
                        break;
                    case "Liked\u00a0it":
                        foodReaction = "Liked\u00a0it";
                        likeButton.setSelected(true);
                        hateButton.setSelected(false);
                        allergicButton.setSelected(false);
                        break;
                    case "Allergic\u00a0reaction":
                        foodReaction = "Allergic\u00a0reaction";
                        likeButton.setSelected(false);
                        hateButton.setSelected(false);
                        allergicButton.setSelected(true);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * save feeding
     */
    public void saveFeeding(FeedingItem feedingItem) {
        // The progress dialog shown here is dismissed by showSaveResult on every path that reports
        // back through it.
        NorleRaUtils.showProgressDialog(getActivity(), getString(R.string.save_changes));

        EventTracker.getInstance().trackFeature(206, null, null);
        Integer zero = 0;
        // Update in place when the edited entry keeps its original time: the photo is handled
        // first, then the local cache write and the network mutation run side by side and merge
        // into result.
        if (null != feedingTracker && feedingItem.id == feedingTracker.id) {
            // same entry time: update the existing entry in place
            if (imageChanged) {
                // With a new picture, an entry that already had a photo updates the remote one by
                // its uuid; otherwise a new upload starts. Both use feedingTime, which equals
                // feedingItem.id on this path.
                trackerCallback.setProgressEpoch(feedingItem.id);
                if (null != feedingImage) {
                    imageUploader.updateRemoteImage(imageTrackerRepository, userId, getActivity().getApplication(),
                            selectedProfileId, feedingTime, 2,
                            feedingImage.uuid.toString());
                } else {
                    imageUploader.uploadImage(getActivity().getApplication(), userId, imageTrackerRepository,
                            selectedProfileId, feedingTime, 2,
                            ImageCacheNameList.getInstance().getmFeedingImageCacheNameList());
                }
                hubbleAnalyticsManager.logBasicEvent("feeding");
            }
            // If the client is missing, one reinit is tried; if it is still null, result reports
            // FALSE, so the user sees the error snackbar.
            FeedingRepository repository = (FeedingRepository) feedingViewModel.trackerRepo;
            if (repository.appSyncClient == null) {
                repository.reinitClient(AppContextHolder.context);
            }
            MediatorLiveData result = new MediatorLiveData<>();
            if (repository.appSyncClient != null) {
                // Flag set on the repository while this update is in flight.
                repository.isAdding = true;
                UpdateFeedingInput.Builder inputBuilder = new UpdateFeedingInput.Builder();
                inputBuilder.profileId = feedingItem.profileId;
                inputBuilder.time = feedingItem.id;
                inputBuilder.type = feedingItem.type;
                String subType = feedingItem.note;
                String quantity = String.valueOf(feedingItem.amount);
                String notes = feedingItem.detail;
                // Empty subType, notes and reaction are sent as the text "null" rather than left
                // out; onActivityCreated relies on this when it skips "null" notes.
                if (TextUtils.isEmpty(subType)) {
                    subType = "null";
                }
                inputBuilder.subType = Input.fromNullable(subType);
                // An amount of 0.0 is sent as "0"; other values use the float's string form, so 4
                // becomes "4.0" and 4.5 becomes "4.5".
                String quantityValue = feedingItem.amount == 0.0F ? "0" : quantity;
                inputBuilder.quantity = Input.fromNullable(quantityValue);
                // Each of the three durations is always sent, as 0 when unset.
                int bottleDuration = feedingItem.bottleAmount;
                if (bottleDuration != 0) {
                    inputBuilder.bottleDuration = Input.fromNullable(bottleDuration);
                } else {
                    inputBuilder.bottleDuration = Input.fromNullable(zero);
                }
                int leftDuration = feedingItem.leftDuration;
                if (leftDuration != 0) {
                    inputBuilder.leftDuration = Input.fromNullable(leftDuration);
                } else {
                    inputBuilder.leftDuration = Input.fromNullable(zero);
                }
                int rightDuration = feedingItem.rightDuration;
                if (rightDuration != 0) {
                    inputBuilder.rightDuration = Input.fromNullable(rightDuration);
                } else {
                    inputBuilder.rightDuration = Input.fromNullable(zero);
                }
                if (!TextUtils.isEmpty(feedingItem.name)) {
                    inputBuilder.reaction = Input.fromNullable(feedingItem.name);
                } else {
                    inputBuilder.reaction = Input.fromNullable("null");
                }
                if (TextUtils.isEmpty(notes)) {
                    notes = "null";
                }
                inputBuilder.notes = Input.fromNullable(notes);
                // The cached copy gets feedingItem.name exactly as given, even when it is
                // empty. The mutation gets the text "null" for an empty reaction. Notes and
                // subType use the substituted values in both places.
                FeedingData details = new FeedingData("NorleRaFeeding", feedingItem.id, feedingItem.profileId,
                        notes, quantityValue, feedingItem.name, feedingItem.type, subType,
                        feedingItem.bottleAmount, feedingItem.leftDuration, feedingItem.rightDuration);
                // write the changed entry to the local cache
                MutableLiveData<Boolean> cacheResult = new MutableLiveData<>();
                // The cache write uses the UPDATE operation and reports to cacheResult,
                // independently of the network call below.
                repository.saveFeedingEvent(feedingItem.profileId,
                        new GetFeedingForProfileQuery.Item("NorleRaFeeding",
                                new GetFeedingForProfileQuery.Item.Fragments(details)),
                        0, LocaleUtils.OperationType.UPDATE, null, cacheResult);
                String profileId = feedingItem.profileId;
                MutableLiveData updateResult = new MutableLiveData<>();
                // The input is built from the builder's fields; the two checks throw before any
                // network call if profileId or type is null.
                Utils.checkNotNull(inputBuilder.profileId, "profileId == null");
                Utils.checkNotNull(inputBuilder.type, "type == null");
                UpdateFeedingInput input = new UpdateFeedingInput(inputBuilder.time, inputBuilder.profileId,
                        inputBuilder.notes, inputBuilder.quantity, inputBuilder.reaction, inputBuilder.type,
                        inputBuilder.subType, inputBuilder.bottleDuration, inputBuilder.leftDuration,
                        inputBuilder.rightDuration);
                OperationName mutationName = UpdateFeedingMutation.OPERATION_NAME;
                UpdateFeedingMutation.Builder mutationBuilder = new UpdateFeedingMutation.Builder();
                mutationBuilder.input = input;
                UpdateFeedingMutation mutation = new UpdateFeedingMutation(mutationBuilder.input);
                // The mutation bypasses the cache and goes to the network only.
                AppSyncMutationCall call = repository.appSyncClient.mutate(mutation).responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY);
                // refetch the profile's feeding list after the mutation
                Query[] refetchQueries = new Query[1];
                OperationName queryName = GetFeedingForProfileQuery.OPERATION_NAME;
                GetFeedingForProfileQuery.Builder queryBuilder = new GetFeedingForProfileQuery.Builder();
                queryBuilder.profileId = profileId;
                // The refetched feeding list for the profile is requested in descending order,
                // newest first.
                queryBuilder.scanIndexForward = Boolean.FALSE;
                refetchQueries[0] = queryBuilder.build();
                AppSyncMutationCall mutationCall = call.refetchQueries(refetchQueries);
                UpdateFeedingCallback callback = new UpdateFeedingCallback(repository, updateResult);
                mutationCall.enqueue(callback);
                // Each observer receives both pairs of done/success flags and both result sources,
                // and posts into result.
                AtomicBoolean cacheDone = new AtomicBoolean(false);
                AtomicBoolean updateDone = new AtomicBoolean(false);
                AtomicBoolean cacheSuccess = new AtomicBoolean(false);
                AtomicBoolean updateSuccess = new AtomicBoolean(false);
                result.addSource(cacheResult, new SleepFlagObserver(cacheDone, cacheSuccess, updateDone, result,
                        cacheResult, updateResult, updateSuccess, 2));
                result.addSource(updateResult, new SleepFlagObserver(updateDone, updateSuccess, cacheDone,
                        cacheSuccess, result, cacheResult, updateResult, 3));
            } else {
                // Only reached when the client could not be created.
                result.postValue(Boolean.FALSE);
            }
            // ResourceObserver is bound to this fragment's lifecycle and receives the merged
            // outcome.
            result.observe(this, new ResourceObserver(this));
            return;
        }
        // The time was changed. Any existing photo is moved from the old time key to the new one,
        // passing whether a new picture was chosen; without an old photo, a new picture is
        // uploaded under the new time.
        if (null != feedingTracker && feedingItem.id != feedingTracker.id) {
            // entry time changed: delete the old entry, then add again
            if (null != feedingImage) {
                trackerCallback.setProgressEpoch(feedingItem.id);
                imageUploader.replaceImage(getActivity().getApplication(), userId, imageTrackerRepository
                        , selectedProfileId, feedingItem.id, feedingTracker.id,
                        2, ImageCacheNameList.getInstance()
                                .getmFeedingImageCacheNameList(), imageChanged, feedingImage.url, feedingImage.uuid);
            } else if (imageChanged) {
                hubbleAnalyticsManager.logBasicEvent("feeding");
                trackerCallback.setProgressEpoch(feedingItem.id);
                imageUploader.uploadImage(getActivity().getApplication(), userId, imageTrackerRepository
                        , selectedProfileId, feedingItem.id, 2,
                        ImageCacheNameList.getInstance().getmFeedingImageCacheNameList());
            }
            // The old record is deleted by its original time. TrackerObserver gets the new item,
            // so the follow-up add can run once the delete reports back.
            feedingViewModel.deleteRecord(selectedProfileId, feedingTracker.id)
                    .observe(this, new TrackerObserver(this, feedingItem, 0));
            return;
        }
        // new entry
        if (imageChanged) {
            // New entry: a chosen picture is uploaded under the new entry's time before the record
            // is added.
            trackerCallback.setProgressEpoch(feedingItem.id);
            imageUploader.uploadImage(getActivity().getApplication(), userId, imageTrackerRepository
                    , selectedProfileId, feedingItem.id, 2,
                    ImageCacheNameList.getInstance().getmFeedingImageCacheNameList());
            hubbleAnalyticsManager.logBasicEvent("feeding");
        }
        // Each newly added entry turns the feeding feedback preference on.
        babyPreferences.editor.putBoolean("enable_feeding_feedback", true);
        babyPreferences.editor.apply();
        ((FeedingRepository) feedingViewModel.trackerRepo).addFeeding(feedingItem)
                .observe(this, new TrackerObserver(this, feedingItem, 1));
    }

    /**
     * Reminders are on by default for each profile. Times here are in milliseconds, and
     * feedingItem.id is in seconds, hence the * 1000. An alarm is scheduled only when the saved
     * entry is the newest one.
     */
    public final void scheduleReminder(FeedingItem feedingItem) {
        // Defaults to enabled when the profile has no stored flag.
        boolean feedingEntryFlag = babyPreferences.getBoolean("feeding_reminder_enable_flag_" + selectedProfileId, true);
        if (feedingEntryFlag) {
            // Cast to long before multiplying: epoch seconds times 1000 overflow an int.
            long newEpoch = (long) feedingItem.id * 1000;
            boolean isCurrentTime = false;
            if (null != feedingTracker) {
                // The edited entry was the newest one. The reminder bases itself on whichever is
                // later, the previous entry or the new time, and is always scheduled.
                if (latestEntryTime == (long) feedingTracker.id * 1000) {
                    newEpoch = Math.max(latestPrevEntryTime, newEpoch);
                    isCurrentTime = true;
                } else {
                    // Otherwise only an entry at or after the latest known one schedules a
                    // reminder. For example, latest 5,000,000 ms and id 4,000 s gives 4,000,000 <
                    // 5,000,000, so no alarm.
                    isCurrentTime = latestEntryTime <= newEpoch;
                }
            } else {
                isCurrentTime = latestEntryTime <= newEpoch;
            }
            if (isCurrentTime) {
                // schedule an alarm
                long hourDuration = babyPreferences.getLong("feeding_reminder_duration_" + selectedProfileId, 10800000L);
                NorleRaUtils.scheduleFeedingAlarm(hourDuration, newEpoch, selectedProfileId, babyName);
            }
        }
    }

    /**
     * Handles the cropper's result. Only request code 203 is read; a successful crop with a uri
     * loads its thumbnail and marks the image as changed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CropImageView.CropResult result;
        if (requestCode == 203) {
            result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                if (null != result.uri) {
                    imageUploader.loadThumbnail(requireContext(), result.uri.getPath(), babyImage);
                    imageChanged = true;
                }
            } else if (resultCode == 204) {
                Exception error = result.error;
            }
        }
    }

    /**
     * Only the first focused field found is handled. notesEdit is dereferenced directly, so this
     * must not run before onActivityCreated binds it.
     */
    public void hideKeyboard() {
        if (notesEdit.hasFocus()) {
            NorleRaUtils.hideKeyboard(notesEdit);
        } else if (leftMinEdit != null && leftMinEdit.hasFocus()) {
            NorleRaUtils.hideKeyboard(leftMinEdit);
        } else if (leftSecEdit != null && leftSecEdit.hasFocus()) {
            NorleRaUtils.hideKeyboard(leftSecEdit);
        } else if (rightMinEdit != null && rightMinEdit.hasFocus()) {
            NorleRaUtils.hideKeyboard(rightMinEdit);
        } else if (rightSecEdit != null && rightSecEdit.hasFocus()) {
            NorleRaUtils.hideKeyboard(rightSecEdit);
        }
    }

    /**
     * Dismisses the progress dialog and reports the save outcome at most once per resume.
     */
    public final void showSaveResult(boolean isSuccess) {
        NorleRaUtils.dismissProgressDialog();

        // A repeated result after a success is ignored, so the screen is not popped twice.
        if (!isSaved) {
            if (isSuccess) {
                // Navigation goes back before the snackbar is shown; the snackbar uses the host's
                // coordinator layout, so it is still visible after this fragment leaves.
                isSaved = true;
                ((Activity) context).onBackPressed();
                NorleRaUtils.showStatusSnackbar(context, false,
                        fragmentHost.getCoordinatorLayout(), AppContextHolder.context
                                .getString(R.string.feeding_success_msg), null, null);
            } else {
                // On failure the screen stays open and isSaved stays false, so the user can try
                // saving again.
                NorleRaUtils.showStatusSnackbar(context, true,
                        fragmentHost.getCoordinatorLayout(),
                        AppContextHolder.context.getString(R.string.feeding_error_msg),
                        null, null);
            }
        }
    }
}
