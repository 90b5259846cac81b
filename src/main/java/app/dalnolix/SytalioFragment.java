/*
 * Shows a form for adding or editing one tracker entry for the selected profile: poo and pee check
 * boxes, texture and color choices, notes, date, time and an optional photo. onCreate reads the
 * fragment arguments into fields, and onActivityCreated then binds the views and pre-fills them
 * from those fields, so that order is required. Clicks and the picker listener classes in this
 * package write back into its public fields. Saving goes through the activity-scoped
 * SytalioTimelineViewModel, and the saved flag keeps one successful result from closing the screen
 * twice.
 */
package app.dalnolix;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;

import com.jalbebex.android.app.ui.Cropper.CropImage;
import com.jalbebex.android.app.ui.Cropper.CropImageView;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;
import com.jalbebex.android.app.ui.norlera.util.FragmentHost;
import com.jalbebex.care.R;
import com.jalbebex.sdk.appsync.TrackerUtil;
import com.jalbebex.sdk.model.repository.ImageTrackerRepository;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

import app.di.SyncMarker;
import app.navigation.BaseFragment;
import app.image.ImageCacheKey;
import app.image.ProgressEpochHolder;
import app.image.TrackerImageHelper;
import logging.AppLogger;
import app.prefs.AppPreferences;
import app.securestore.PlainPreferences;
import app.support2.AppContextHolder;
import app.tracker.sytalio.SytalioEntity;

public class SytalioFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, SyncMarker {
    @Inject
    public ImageTrackerRepository imageRepository;
    /**
     * Host activity cast in onAttach; it supplies the coordinator layout that every snackbar in
     * this package is shown on.
     */
    public FragmentHost activityListener;
    public ProgressEpochHolder contextListener;
    public CircleImageView profileImage, babyImage;
    public TextView babyName, dateValue, timeValue, dateText, timeText;
    public ImageView calendarIcon, clockIcon;
    public CheckBox pooCheck, peeCheck;
    public LinearLayout sytalioOptions, notesLayout;
    public Button looseButton, seedyButton, thickButton, stickyButton, chunkyButton, hardButton, uploadButton;
    public ImageButton blackButton, greenButton, redButton, mustardButton, yellowButton;
    public EditText notesInput;
    public NestedScrollView scrollRoot;
    /**
     * Form state as strings: type, color, texture and notes start from the arguments and are
     * overwritten by clicks, while profileKey comes from preferences.
     */
    public String textureName, typeName, notesText, colorName, profileName, profileDob, profileKey, ownerName, picUri;
    public TrackerImageHelper imageHelper = new TrackerImageHelper();
    public SytalioTimelineViewModel viewModel;
    /**
     * Entry time in epoch seconds from the arguments; zero, which is also what getInt returns for
     * a missing key, means a new entry that starts at the current time.
     */
    public int epochTime;
    /**
     * Key of an entry image that is already stored; when it is non-null, the form shows the
     * edit-photo text and loads that image.
     */
    public ImageCacheKey sytalioImage = null;
    /**
     * hasEpoch is set when an epoch was passed, dateChanged by the date and time listeners,
     * imageChanged when a new picture is shown, and saved once a save succeeds, until the next
     * onResume.
     */
    public boolean hasEpoch = false;
    public boolean dateChanged = false;
    public boolean saved = false;
    public boolean imageChanged = false;
    @Inject
    public AppPreferences prefsHolder;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public PlainPreferences analyticsHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_add_edit_sytalio, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ownerName = mUserProperty.deviceId;
        // Key of the profile chosen elsewhere; when the preference is unset, it falls back to the
        // literal key name itself.
        profileKey = prefsHolder.preferences.getString("selected_profile", "selected_profile");
        // The provider is scoped to the activity, so other fragments of the same activity get this
        // same view model instance.
        viewModel = new ViewModelProvider(getActivity(), viewModelFactory).get(SytalioTimelineViewModel.class);
        imageHelper.releaseBitmaps();
        View rootView = requireView();
        profileImage = rootView.findViewById(R.id.tracker_profile_image);
        scrollRoot = rootView.findViewById(R.id.scroll_root_view);
        babyName = rootView.findViewById(R.id.baby_name);
        dateText = rootView.findViewById(R.id.tracker_date);
        timeText = rootView.findViewById(R.id.tracker_time);
        dateValue = rootView.findViewById(R.id.tracker_date_text);
        timeValue = rootView.findViewById(R.id.tracker_time_text);
        calendarIcon = rootView.findViewById(R.id.tracker_calender);
        clockIcon = rootView.findViewById(R.id.tracker_clock);
        pooCheck = rootView.findViewById(R.id.poo_check);
        TextView pooText = rootView.findViewById(R.id.poo_text_tv);
        pooText.setFocusable(true);
        ((TextView) pooText).setSelected(true);
        peeCheck = rootView.findViewById(R.id.pee_check);
        sytalioOptions = rootView.findViewById(R.id.sytalio_options);
        notesLayout = rootView.findViewById(R.id.tracker_notes_layout);
        notesInput = rootView.findViewById(R.id.tracker_notes);
        looseButton = rootView.findViewById(R.id.poo_loose_btn);
        seedyButton = rootView.findViewById(R.id.poo_seedy_btn);
        thickButton = rootView.findViewById(R.id.poo_thick_btn);
        chunkyButton = rootView.findViewById(R.id.poo_chunky_btn);
        stickyButton = rootView.findViewById(R.id.poo_sticky_btn);
        hardButton = rootView.findViewById(R.id.poo_hard_btn);
        blackButton = rootView.findViewById(R.id.black_btn);
        greenButton = rootView.findViewById(R.id.green_btn);
        redButton = rootView.findViewById(R.id.red_btn);
        mustardButton = rootView.findViewById(R.id.mustard_btn);
        yellowButton = rootView.findViewById(R.id.yellow_btn);
        babyImage = rootView.findViewById(R.id.baby_image);
        // The upload placeholder stays until an existing or newly passed picture replaces it
        // below.
        babyImage.setImageResource(R.drawable.ic_upload_diaper);
        uploadButton = rootView.findViewById(R.id.image_upload_button);
        babyImage.setOnClickListener(this);
        uploadButton.setOnClickListener(this);
        babyName.setText(profileName);
        calendarIcon.setOnClickListener(this);
        clockIcon.setOnClickListener(this);
        dateText.setOnClickListener(this);
        timeText.setOnClickListener(this);
        timeValue.setOnClickListener(this);
        dateValue.setOnClickListener(this);
        // Sytalio textures
        looseButton.setOnClickListener(this);
        seedyButton.setOnClickListener(this);
        thickButton.setOnClickListener(this);
        stickyButton.setOnClickListener(this);
        chunkyButton.setOnClickListener(this);
        hardButton.setOnClickListener(this);
        // Sytalio Colors
        blackButton.setOnClickListener(this);
        greenButton.setOnClickListener(this);
        redButton.setOnClickListener(this);
        mustardButton.setOnClickListener(this);
        yellowButton.setOnClickListener(this);
        pooCheck.setOnCheckedChangeListener(this);
        peeCheck.setOnCheckedChangeListener(this);
        // Lets the notes field scroll inside the outer scroll view
        notesInput.setOnTouchListener((v, event) -> {
            // Only while the field is focused is the parent asked not to steal the drag, so the
            // EditText scrolls its own text instead of the NestedScrollView.
            if (notesInput.hasFocus()) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_SCROLL:
                        // A scroll event hands control back to the parent and is consumed here.
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        return true;
                    case MotionEvent.ACTION_UP:
                        // Lifting the finger lets the outer view intercept again; the break then
                        // reaches the final return false.
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
            }
            // Returning false leaves the EditText's normal touch handling, such as cursor
            // placement, in place.
            return false;
        });
        // When editing an entry that already has a picture, a locally saved file named from the
        // profile key and epoch is preferred. The remote image is loaded with Picasso only when
        // that file can't be decoded.
        if (sytalioImage != null) {
            uploadButton.setText(R.string.edit_photo);
            int sizeInPx = AppContextHolder.context.getResources().getDimensionPixelSize(R.dimen.thumbnail_image_size);
            // The thumbnail dimension in pixels is used both as the decode size here and as the
            // exact square size below.
            Bitmap decodedBitmap = TrackerImageHelper.loadLocalImage(requireContext(), new StringBuilder("").append(TrackerUtil.getFileName(profileKey, epochTime, TrackerUtil.TYPE_IMAGE_DIAPER)).toString(), sizeInPx);
            if (decodedBitmap != null) {
                // Scaling to sizeInPx on both sides makes the thumbnail square even when the
                // decoded image is not.
                Bitmap bitmap = Bitmap.createScaledBitmap(decodedBitmap, sizeInPx, sizeInPx, true);
                babyImage.setImageBitmap(bitmap);
            } else {
                // The placeholder and the error drawable are both the timeline icon, so a failed
                // download still fills the view.
                com.squareup.picasso.RequestCreator load = com.squareup.picasso.Picasso.get().load(sytalioImage.name);
                load.placeholder(R.drawable.ic_diaper_timeline).resizeDimen(R.dimen.thumbnail_image_size, R.dimen.thumbnail_image_size).error(R.drawable.ic_diaper_timeline);
                load.into(babyImage, null);
            }
        }
        // This runs after the block above, so a picture passed in the arguments replaces any
        // existing image and is marked as changed.
        if (!TextUtils.isEmpty(picUri)) {
            Uri uri = Uri.parse(picUri);
            if (uri != null) {
                imageHelper.loadThumbnail(requireContext(), uri.getPath(), babyImage);
                imageChanged = true;
            }
        }
        Bitmap bitmap = null;
        // Loads the profile avatar for the selected key, with a drawable fallback when no bitmap
        // comes back.
        bitmap = NorleRaUtils.loadProfileImage(profileKey.toString());
        if (bitmap != null) {
            profileImage.setImageBitmap(bitmap);
        } else {
            profileImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_growth_small));
        }
        // The epoch is formatted and parsed back through a pattern without seconds, so the shown
        // Date is cut to the minute: 10:15:42 becomes 10:15. If parsing fails, the date and time
        // views keep their layout text.
        if (epochTime != 0) {
            hasEpoch = true;
            Date date = null;
            SimpleDateFormat simpleDate = new SimpleDateFormat("dd-MMM-yyyy, hh:mm a", Locale.getDefault());
            String selectedDate = NorleRaUtils.formatEpochSeconds(epochTime, simpleDate);
            try {
                date = simpleDate.parse(selectedDate);
                showDateTime(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            // For a new entry, the form starts at the current date and time.
            showDateTime(new Date());
        }
        // setChecked is not a press, so onCheckedChanged ignores it and each branch has to set
        // visibility directly. A type outside the three handled values leaves the boxes and
        // sections as the layout set them.
        if (typeName != null) {
            if (typeName.equals("Poopy")) {
                pooCheck.setChecked(true);
                peeCheck.setChecked(false);
                sytalioOptions.setVisibility(View.VISIBLE);
                notesLayout.setVisibility(View.VISIBLE);
            } else if (typeName.equals("")) {
                pooCheck.setChecked(false);
                peeCheck.setChecked(true);
                sytalioOptions.setVisibility(View.GONE);
                notesLayout.setVisibility(View.GONE);
            } else if (typeName.equals("Mixed")) {
                peeCheck.setChecked(true);
                pooCheck.setChecked(true);
                sytalioOptions.setVisibility(View.VISIBLE);
                notesLayout.setVisibility(View.VISIBLE);
            }
        }
        if (textureName != null) {
            // Clearing first keeps at most one texture selected, and a name that matches no case
            // leaves none selected. The names are the same ones onClick stores, so a saved texture
            // is selected again when the entry is edited.
            clearTextureSelection();
            switch (textureName) {
                case "Loose":
                    looseButton.setSelected(true);
                    break;
                case "Seedy":
                    seedyButton.setSelected(true);
                    break;
                case "Thick":
                    thickButton.setSelected(true);
                    break;
                case "Chunky":
                    chunkyButton.setSelected(true);
                    break;
                case "Sticky":
                    stickyButton.setSelected(true);
                    break;
                case "Hard":
                    hardButton.setSelected(true);
                    break;
            }
        }
        if (colorName != null) {
            // Each hex color string is tied to one button, and onClick writes the same strings, so
            // a saved color is selected again when the entry is edited.
            clearColorSelection();
            switch (colorName) {
                case "#000000":
                    blackButton.setSelected(true);
                    break;
                case "#6F7B1A":
                    greenButton.setSelected(true);
                    break;
                case "#A03643":
                    redButton.setSelected(true);
                    break;
                case "#BD8428":
                    mustardButton.setSelected(true);
                    break;
                case "#EFC073":
                    yellowButton.setSelected(true);
                    break;
            }
        }
        // A notes value that is the text null, in any letter case, is treated as if there were no
        // notes.
        if (notesText != null && !notesText.equalsIgnoreCase("null")) {
            notesInput.setText(notesText);
        }
    }

    /**
     * Shows the date as dd/MM/yyyy and the time as 12-hour hh:mm with a marker, both in the
     * default locale. Day 5 of month 3 shows as 05/03 plus the four-digit year, and 14:05 shows as
     * 02:05 PM in an English locale.
     */
    public final void showDateTime(Date date) {
        String parsedDate = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(date);
        dateValue.setText(parsedDate);
        String parsedTime = new SimpleDateFormat("hh:mm aa", Locale.getDefault()).format(date);
        timeValue.setText(parsedTime);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement both FragmentHost and ProgressEpochHolder; otherwise
        // these casts throw ClassCastException when the fragment attaches.
        activityListener = (FragmentHost) context;
        contextListener = (ProgressEpochHolder) context;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isPressed is true only for a user tap, so changes made with setChecked while pre-filling
        // are ignored.
        if (!buttonView.isPressed())
            return;
        int viewId = buttonView.getId();
        // Only the poo box toggles the texture, color and notes sections; the pee box changes
        // nothing here. Hiding the sections does not clear the chosen texture or color values.
        if (viewId == R.id.poo_check) {
            if (isChecked) {
                sytalioOptions.setVisibility(View.VISIBLE);
                notesLayout.setVisibility(View.VISIBLE);
            } else {
                sytalioOptions.setVisibility(View.GONE);
                notesLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {

            case R.id.tracker_calender:
            case R.id.tracker_date:
            case R.id.tracker_date_text:
                // The picker opens at today's date, not at the date shown in the form.
                final Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int date = calendar.get(Calendar.DATE);
                DatePickerDialog datePicker = new DatePickerDialog(getContext(), R.style.datepicker, new SytalioDateListener(this), year, month, date);
                Date dob = null;
                try {
                    // The profile birth date, read as dd-MM-yyyy, becomes the earliest day that
                    // can be picked; if it can't be parsed, no lower limit is set.
                    dob = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).parse(profileDob);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (dob != null) {
                    Calendar c = Calendar.getInstance();
                    c.setTime(dob);
                    datePicker.getDatePicker().setMinDate(c.getTimeInMillis());
                }
                // Future dates can't be picked.
                datePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePicker.show();
                break;

            case R.id.tracker_clock:
            case R.id.tracker_time:
            case R.id.tracker_time_text:
                Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                // false asks for a 12-hour picker, which starts at the current time.
                TimePickerDialog timePicker = new TimePickerDialog(getActivity(), R.style.datepicker, new SytalioTimeListener(this), hour,
                        minute, false);
                timePicker.show();
                break;

            // Each texture button clears the others, marks itself and stores its name in
            // textureName. The color buttons below do the same, storing a hex string in colorName.
            case R.id.poo_loose_btn:
                clearTextureSelection();
                looseButton.setSelected(true);
                textureName = "Loose";
                break;
            case R.id.poo_seedy_btn:
                clearTextureSelection();
                seedyButton.setSelected(true);
                textureName = "Seedy";
                break;
            case R.id.poo_thick_btn:
                clearTextureSelection();
                thickButton.setSelected(true);
                textureName = "Thick";
                break;
            case R.id.poo_chunky_btn:
                clearTextureSelection();
                chunkyButton.setSelected(true);
                textureName = "Chunky";
                break;
            case R.id.poo_sticky_btn:
                clearTextureSelection();
                stickyButton.setSelected(true);
                textureName = "Sticky";
                break;
            case R.id.poo_hard_btn:
                clearTextureSelection();
                hardButton.setSelected(true);
                textureName = "Hard";
                break;

            case R.id.black_btn:
                clearColorSelection();
                blackButton.setSelected(true);
                colorName = "#000000";
                break;
            case R.id.green_btn:
                clearColorSelection();
                greenButton.setSelected(true);
                colorName = "#6F7B1A";
                break;
            case R.id.red_btn:
                clearColorSelection();
                redButton.setSelected(true);
                colorName = "#A03643";
                break;
            case R.id.mustard_btn:
                clearColorSelection();
                mustardButton.setSelected(true);
                colorName = "#BD8428";
                break;
            case R.id.yellow_btn:
                clearColorSelection();
                yellowButton.setSelected(true);
                colorName = "#EFC073";
                break;
            // An existing entry image is shown full-screen from its URL; otherwise the helper
            // shows its own bitmap full-screen.
            case R.id.baby_image:
                if (sytalioImage != null) {
                    imageHelper.showFullScreenImage(getContext(), babyImage, sytalioImage.url);
                } else {
                    imageHelper.showFullScreenBitmap(getContext());
                }
                break;
            case R.id.image_upload_button:
                // Passing this fragment routes the crop result back to onActivityResult below.
                CropImage.activity().start(getContext(), SytalioFragment.this, true);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A key missing from the arguments leaves its field null, or zero for the epoch.
        // onActivityCreated then treats the entry as new or skips pre-filling that value.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            profileName = bundle.getString("selected_profile_name");
            profileDob = bundle.getString("selected_profile_dob");
            epochTime = bundle.getInt("selected_epoch_name");
            typeName = bundle.getString("selected_sytalio_type");
            colorName = bundle.getString("selected_sytalio_color");
            textureName = bundle.getString("selected_sytalio_texture");
            notesText = bundle.getString("selected_sytalio_notes");
            picUri = bundle.getString("add_pic_uri");
            // The image key is cast only when present, so sytalioImage stays null for entries
            // without a stored picture.
            Serializable keyObject = bundle.getSerializable("sytalio_image_key");
            if (keyObject != null) {
                sytalioImage = (ImageCacheKey) keyObject;
            }
        }
    }


    /**
     * Deselects every color button; it is called before one button is marked, so at most one looks
     * chosen.
     */
    public final void clearColorSelection() {
        blackButton.setSelected(false);
        greenButton.setSelected(false);
        redButton.setSelected(false);
        mustardButton.setSelected(false);
        yellowButton.setSelected(false);
    }

    /**
     * Deselects every texture button, so the one marked after it is the only one selected.
     */
    public final void clearTextureSelection() {
        looseButton.setSelected(false);
        seedyButton.setSelected(false);
        thickButton.setSelected(false);
        stickyButton.setSelected(false);
        chunkyButton.setSelected(false);
        hardButton.setSelected(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 203 are handled here.
        if (requestCode == 203) {
            CropImageView.CropResult result = CropImage.getActivityResult(data);
            // A successful crop shows the cropped file as the thumbnail and sets imageChanged; a
            // result without a URI changes nothing.
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.uri;
                if (resultUri != null) {
                    imageHelper.loadThumbnail(requireContext(), resultUri.getPath(), babyImage);
                    imageChanged = true;
                }
            } else if (resultCode == 204) {
                Objects.requireNonNull(result);
            }
        }
    }

    /**
     * Saves the entity through the view model and reacts to the outcome. showDialog is false when
     * a progress dialog is already open, as after a delete, and the observer dismisses the dialog
     * either way.
     */
    public final void saveSytalio(final SytalioEntity sytalio, final boolean showDialog) {
        if (showDialog)
            NorleRaUtils.showProgressDialog(getActivity(), getString(R.string.save_changes));
        // The observer is tied to this fragment's lifecycle, and each call adds a new one. The
        // saved check below keeps a second success callback from showing another snackbar or
        // pressing back again.
        viewModel.saveSytalio(sytalio).observe(this, object -> {
            Boolean aBoolean = (Boolean) object;
            NorleRaUtils.dismissProgressDialog();
            Object[] objArr2 = {aBoolean, saved};
            AppLogger.logger.log("sytalio add success: %s %s", objArr2);
            if (!saved) {
                if (aBoolean) {
                    saved = true;
                    NorleRaUtils.showStatusSnackbar(getContext(), false, activityListener.getCoordinatorLayout(), AppContextHolder.context.getString(R.string.sytalio_save_success), null, null);
                    // A successful save records the tracker_diaper analytics event before the
                    // screen is left.
                    hubbleAnalyticsManager.logBasicEvent("tracker_diaper");
                    getActivity().onBackPressed();
                } else
                    NorleRaUtils.showStatusSnackbar(getActivity(), true, activityListener.getCoordinatorLayout(), getString(R.string.sytalio_add_error), null, null);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // saved is reset each time the screen comes back, so a later save can report its result
        // again.
        saved = false;
        hubbleAnalyticsManager.setScreen(getActivity(), "Sytalio Update");
    }

}
