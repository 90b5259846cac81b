/*
 * Screen for adding a new sleep entry or editing an existing one. onCreate reads the record, photo
 * key, baby name, birth date and a picked-picture URI from the fragment arguments.
 * onActivityCreated then binds the views and fills them either from that record or with today's
 * midnight as an empty range. The circular timer view, rating bar and date picker report through
 * listener objects that are handed this fragment, so the screen's state lives in its public
 * fields, such as startEpochSecond, endEpochSecond and sleepQuality. Cropped photos arrive through
 * onActivityResult, and onSaveResult closes the screen after the first successful save.
 */
package app.norlera.sleep;

import app.util.LocaleUtils;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.jalbebex.android.app.ui.Cropper.CropImage;
import com.jalbebex.android.app.ui.Cropper.CropImageView;
import com.jalbebex.android.app.ui.norlera.sleep.SleepNestedScrollView;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;
import com.jalbebex.android.app.ui.norlera.util.CircularProgressTimerView;
import com.jalbebex.android.app.ui.norlera.util.FragmentHost;
import com.jalbebex.android.app.ui.norlera.util.IntValueListener;
import com.jalbebex.care.R;
import com.jalbebex.sdk.norlera.sleeptracker.SleepMetaData;
import com.jalbebex.sdk.norlera.sleeptracker.SleepUtil;
import com.jalbebex.sdk.model.repository.ImageTrackerRepository;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

import org.joda.time.base.BaseDateTime;

import app.di.SyncMarker;
import app.navigation.BaseFragment;
import app.image.ImageCacheKey;
import app.image.ProgressEpochHolder;
import app.image.TrackerImageHelper;
import app.prefs.AppPreferences;
import app.callara.CallaRaHelper;
import app.support2.AppContextHolder;
import app.feeding3.DatePickerListener;

public class AddEditSleepFragment extends BaseFragment
        implements View.OnClickListener, SyncMarker {
    @Inject
    public ImageTrackerRepository imageTracker;
    public String babyName;
    public String babyDob;
    /**
     * Set only from the "sleep_image_key" argument; when non-null, its name is loaded by Picasso
     * for the thumbnail and its url feeds the full-screen viewer.
     */
    public ImageCacheKey sleepPhoto = null;
    public SleepMetaData sleepRecord;
    /**
     * Start and end of the range as Unix seconds in an int; for a new entry both are set to
     * today's local midnight, so the range is empty until the timer is moved.
     */
    public int startEpochSecond;
    public int endEpochSecond;
    private final static int INITIAL_STATE = 0;
    public float sleepQuality = 0f;
    // layout element
    public TextView dateText, startDate, endDate;
    public TextView startText, endText, totalSleepText;
    public CircularProgressTimerView sleepTimerView;
    public EditText notesInput;
    public CircleImageView babyImage;
    public CircleImageView profileImage;
    public Button uploadButton;
    /**
     * URI string from the "add_pic_uri" argument; when set, its path is loaded as the thumbnail
     * after the record is bound, replacing any stored photo.
     */
    public String picUri;
    public SleepNestedScrollView scrollRoot;
    public Context context;
    // activity callback
    public FragmentHost timeCallback;
    public ProgressEpochHolder photoCallback;
    public IntValueListener progressCallback;
    @Inject
    public SleepDataManager babyIndex;
    @Inject
    public CallaRaHelper sleepRepository;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public AppPreferences preferences;
    public String profileId;
    public SleepViewModel viewModel;
    /**
     * Guards onSaveResult so that only one successful result pops the screen; onResume clears it
     * again.
     */
    public boolean saved = false;
    /**
     * Both formatters use the device locale, so the month names from dayMonthFormat follow it.
     */
    public SimpleDateFormat dayMonthYearFormat = new SimpleDateFormat(
            "dd/MM/yyyy", Locale.getDefault());
    public SimpleDateFormat dayMonthFormat = new SimpleDateFormat("dd MMM",
            Locale.getDefault());
    /**
     * Set once a thumbnail from picUri or from the cropper has been loaded.
     */
    public boolean pickedImage = false;
    public TrackerImageHelper imageHelper = new TrackerImageHelper();

    /**
     * Success pops the screen with the host's back action and shows a success snackbar on the
     * host's coordinator layout; failure shows an error snackbar and keeps the screen open. Once
     * saved is true, later calls skip both branches, but the update-time broadcast is still sent
     * on every call.
     */
    public final void onSaveResult(boolean success) {
        NorleRaUtils.dismissProgressDialog();
        NorleRaUtils.dismissProgressDialog();
        if (!saved) {
            if (success) {
                saved = true;
                ((Activity) context).onBackPressed();
                NorleRaUtils.showStatusSnackbar(context,
                        false, timeCallback.getCoordinatorLayout(),
                        AppContextHolder.context.getString(R.string.sleep_success_msg), null, null);
            } else {
                NorleRaUtils.showStatusSnackbar(context, true,
                        timeCallback.getCoordinatorLayout(),
                        AppContextHolder.context.getString(R.string.sleep_error_msg), null, null);
            }
        }
        sleepRepository.sendUpdateTimeBroadcast(AppContextHolder.context);
    }

    public void dismissNotesKeyboard() {
        // Only acts when the notes field holds focus.
        if (notesInput.hasFocus()) {
            NorleRaUtils.hideKeyboard(notesInput);
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity, so the same SleepViewModel instance is shared with other
        // fragments of that activity.
        viewModel = new ViewModelProvider(getActivity(),
                viewModelFactory).get(SleepViewModel.class);
        // When no profile is stored, profileId becomes the literal string "selected_profile".
        profileId = preferences.prefs.getString("selected_profile",
                "selected_profile");
        // baby image
        View root = requireView();
        scrollRoot = root


                .findViewById(R.id.sleep_scroll_root_view);


        profileImage = root.findViewById(R.id.tracker_profile_image);
        TextView babyNameText = root.findViewById(R.id.baby_name);
        ImageView dateCalender = root.findViewById(R.id.tracker_calender);
        // date
        TextView date = root.findViewById(R.id.tracker_date);
        dateText = root


                .findViewById(R.id.tracker_date_text);


        startDate = root


                .findViewById(R.id.start_date);


        endDate = root.findViewById(R.id.end_date);
        startText = root.findViewById(R.id.start);
        endText = root.findViewById(R.id.end);
        sleepTimerView = root


                .findViewById(R.id.circularProgressTimerView);


        totalSleepText = root


                .findViewById(R.id.total_sleep_time);


        TextView sleepRateText = root


                .findViewById(R.id.sleep_rate_text);


        RatingBar sleepRatingBar = root


                .findViewById(R.id.sleep_rating);


        babyImage = root.findViewById(R.id.baby_image);
        // Upload placeholder shown until a stored or picked photo replaces it further down.
        babyImage.setImageResource(R.drawable.ic_upload_sleep);
        uploadButton = root


                .findViewById(R.id.image_upload_button);


        babyImage.setOnClickListener(this);
        uploadButton.setOnClickListener(this);
        // baby name
        if (!TextUtils.isEmpty(babyName)) {
            babyNameText.setText(babyName);
        }
        dateCalender.setOnClickListener(this);
        date.setOnClickListener(this);
        dateText.setOnClickListener(this);
        // The timer and rating listeners are given this fragment so they can write back into its
        // fields.
        sleepTimerView.setOnTimeChangedListener(
                new TimerChangeListener(this));
        sleepTimerView.setOnTimeChangeProgress(
                new TimerStateListener(this, 0));
        sleepRateText.setText(getString(R.string.sleep_rate_text, babyName));
        sleepRatingBar.setOnRatingBarChangeListener(
                new RatingChangeListener(this));
        notesInput = root.findViewById(R.id.tracker_notes);
        // load baby image
        Bitmap bitmap = NorleRaUtils.loadProfileImage(profileId);
        if (null != bitmap) {
            profileImage.setImageBitmap(bitmap);
        } else {
            profileImage.setImageDrawable(getResources().getDrawable(
                    R.drawable.ic_growth_small));
        }
        // Edit mode: an existing record was passed in, so every view is filled from it.
        if (null != sleepRecord) {
            dateText.setText(NorleRaUtils
                    .formatEpochSeconds(sleepRecord.getStartEpochValue(),
                            dayMonthYearFormat));
            BaseDateTime startDt = NorleRaUtils
                    .toDateTime(sleepRecord.getStartEpochValue());
            // Millis divided by 1000 and narrowed to int gives Unix seconds, the unit of the timer
            // view's time fields.
            startEpochSecond = (int) (startDt.getMillis() / 1000);
            BaseDateTime endDt = NorleRaUtils
                    .toDateTime(sleepRecord.getEndEpochValue());
            endEpochSecond = (int) (endDt.getMillis() / 1000);
            sleepQuality = sleepRecord.getSleepQuality();
            Locale locale = Locale.ENGLISH;
            // fStart and fEnd are copies of the start and end instants with hour, minute and
            // second zeroed; they only feed the date labels, while st and et drive the dial.
            Calendar fStart = Calendar.getInstance(locale);
            fStart.setTimeInMillis(startDt.getMillis());
            fStart.set(Calendar.HOUR_OF_DAY, 0);
            fStart.set(Calendar.MINUTE, 0);
            fStart.set(Calendar.SECOND, 0);
            // Value SleepUtil derives from the start instant; it is subtracted from
            // startEpochSecond to place the start handle, and compared with et to decide whether a
            // second date label is shown.
            int st = SleepUtil
                    .getMidNiteTimeOfDateLocalSecond(startDt.getMillis());
            Calendar fEnd = Calendar.getInstance(locale);
            fEnd.setTimeInMillis(endDt.getMillis());
            fEnd.set(Calendar.HOUR_OF_DAY, 0);
            fEnd.set(Calendar.MINUTE, 0);
            fEnd.set(Calendar.SECOND, 0);
            int et = SleepUtil
                    .getMidNiteTimeOfDateLocalSecond(endDt.getMillis());
            sleepTimerView.startDate = st;
            sleepTimerView.endDate = et;
            sleepTimerView.startTime = startEpochSecond;
            sleepTimerView.endTime = endEpochSecond;
            // seconds since midnight as radians: one full turn per day
            sleepTimerView.startRadian =
                    (float) ((startEpochSecond - st) / 13750.987083139758);
            sleepTimerView.endRadian =
                    (float) ((endEpochSecond - et) / 13750.987083139758);
            sleepTimerView.isEndActive = true;
            // Schedules a redraw so the view picks up the fields assigned directly above.
            sleepTimerView.invalidate();
            int total = sleepTimerView.endTime - sleepTimerView.endDate;
            // Splits seconds into hours and leftover minutes, zero-padding each below 10; for
            // example 3725 gives hour 1, minute 2 and the text "01:02".
            int hour = total / 3600;
            int minute = (total - (hour * 3600)) / 60;
            ((TimerChangeListener) sleepTimerView.onTimeChangedListener)
                    .updateStatus(((hour < 10) ? "0" + hour : "" + hour)
                            + ":" + ((minute < 10) ? "0" + minute : "" +
                            minute), sleepTimerView.endTime);
            // Replaces the date text set from the record above with the value of the zeroed start
            // calendar.
            dateText.setText(NorleRaUtils
                    .formatTimestamp(fStart.getTimeInMillis(),
                            dayMonthYearFormat));
            startDate.setText(NorleRaUtils
                    .formatTimestamp(fStart.getTimeInMillis(), dayMonthFormat));
            // When start and end fall on the same day, only the start date label is shown.
            if (st == et) {
                endDate.setVisibility(View.GONE);
            } else {
                endDate.setText(NorleRaUtils
                        .formatTimestamp(fEnd.getTimeInMillis(),
                                dayMonthFormat));
            }
            sleepRatingBar.setRating(sleepQuality);
            // Notes equal to "null" or "nill", in any letter case, count as empty and are not put
            // into the field.
            if (!TextUtils.isEmpty(sleepRecord.getNotes()) && !sleepRecord
                    .getNotes().equalsIgnoreCase("null")
                    &&
                    !sleepRecord.getNotes().equalsIgnoreCase("nill")) {
                notesInput.setText(sleepRecord.getNotes());
            }
            // Stored photo: the local thumbnail cache is tried first, keyed by "th_" plus the
            // image name for this profile and start time; only on a miss is sleepPhoto.name loaded
            // with Picasso.
            if (null != sleepPhoto) {
                uploadButton.setText(R.string.edit_photo);
                Resources res = AppContextHolder.context.getResources();
                int imageSize = res
                        .getDimensionPixelSize(R.dimen.thumbnail_image_size);
                String key = "th_" + LocaleUtils
                        .getImageName(profileId,
                                sleepRecord.getStartEpochValue(), 0);
                Bitmap b = TrackerImageHelper
                        .loadLocalImage(requireContext(), key,
                                imageSize);
                if (null == b) {
                    RequestCreator request = Picasso.get()
                            .load(sleepPhoto.name);
                    // Placeholder and error drawables keep the slot filled while loading and when
                    // the load fails.
                    request.placeholder(R.drawable.ic_sleep_timeline);
                    request.resizeDimen(R.dimen.thumbnail_image_size,
                            R.dimen.thumbnail_image_size);
                    request.error(R.drawable.ic_sleep_timeline);
                    request.into(babyImage, null);
                } else {
                    // Local thumbnails are scaled to the square thumbnail size so they match the
                    // Picasso path, which resizes to the same dimension.
                    b = Bitmap
                            .createScaledBitmap(b, imageSize, imageSize, true);
                    babyImage.setImageBitmap(b);
                }
            }
        } else {
            // Add mode: start and end both sit on today's local midnight; dividing by 1000 drops
            // the milliseconds the calendar still carries.
            Calendar fStart = Calendar.getInstance();
            fStart.set(Calendar.HOUR_OF_DAY, 0);
            fStart.set(Calendar.MINUTE, 0);
            fStart.set(Calendar.SECOND, 0);
            startEpochSecond = (int) (fStart.getTimeInMillis() / 1000);
            endEpochSecond = startEpochSecond;
            sleepTimerView.setParameterForNew(startEpochSecond);
            dateText.setText(NorleRaUtils
                    .formatTimestamp(fStart.getTimeInMillis(),
                            dayMonthYearFormat));
            startDate.setText(NorleRaUtils
                    .formatTimestamp(fStart.getTimeInMillis(), dayMonthFormat));
            // A new empty range starts and ends on one day, so the end date label is hidden.
            endDate.setVisibility(View.GONE);
        }
        // Runs after both branches, so a picked picture takes the thumbnail slot even when a
        // stored photo was shown.
        if (!TextUtils.isEmpty(picUri)) {
            Uri uri = Uri.parse(picUri);
            if (null != uri) {
                imageHelper.loadThumbnail(requireContext(), uri.getPath(), babyImage);
                pickedImage = true;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // crop image request
        if (requestCode == 203) {
            CropImageView.CropResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.uri;
                if (null != resultUri) {
                    imageHelper.loadThumbnail(requireContext(), resultUri.getPath(), babyImage);
                    pickedImage = true;
                }
            } else if (resultCode == 204) {
                Objects.requireNonNull(result);
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context activity) {
        super.onAttach(activity);
        // The host activity is kept as context and cast to three callback types; a host that lacks
        // any of them makes attaching throw ClassCastException.
        context = activity;
        timeCallback = (FragmentHost) activity;
        photoCallback = (ProgressEpochHolder)
                activity;
        progressCallback = (IntValueListener)
                activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.baby_image:
                // With a stored photo the full-screen view loads its url; otherwise
                // showFullScreenBitmap is called with just a context.
                if (null != sleepPhoto) {
                    imageHelper
                            .showFullScreenImage(getContext(), babyImage, sleepPhoto.url);
                } else {
                    imageHelper.showFullScreenBitmap(getContext());
                }
                break;
            case R.id.image_upload_button:
                // This fragment is passed as the result target, so the crop comes back through
                // onActivityResult.
                CropImage.activity().start(getContext(), AddEditSleepFragment.this,
                        true);
                break;
            case R.id.tracker_calender:
            case R.id.tracker_date:
            case R.id.tracker_date_text:
                // The picker always opens on today's date, not on the record's date.
                final Calendar calendar = Calendar.getInstance();
                final int year = calendar.get(Calendar.YEAR);
                final int month = calendar.get(Calendar.MONTH);
                final int day = calendar.get(Calendar.DAY_OF_MONTH);
                Date dob = NorleRaUtils.parseBirthDate(babyDob);
                DatePickerDialog dialog =
                        new DatePickerDialog(context,
                                R.style.datepicker,
                                new DatePickerListener(this), year, month, day);
                // Lower bound is the birth date, applied only when babyDob parses; the upper bound
                // is the current moment, so no future day can be picked.
                if (null != dob) {
                    Calendar c = Calendar.getInstance();
                    c.setTime(dob);
                    dialog.getDatePicker().setMinDate(c.getTimeInMillis());
                }
                dialog.getDatePicker().setMaxDate(new Date().getTime());
                dialog.show();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments may be missing; then sleepRecord stays null and the screen opens in add mode.
        Bundle bundle = getArguments();
        if (null != bundle) {
            Serializable tabContents = bundle
                    .getSerializable("sleep_tracker");
            Serializable image = bundle.getSerializable("sleep_image_key");
            babyName = bundle.getString("baby_name");
            babyDob = bundle.getString("baby_dob");
            picUri = bundle.getString("add_pic_uri");
            if (null != tabContents) {
                sleepRecord = (SleepMetaData) tabContents;
            }
            if (null != image) {
                sleepPhoto = (ImageCacheKey) image;
            }
        }
        // Runs on every creation, whether or not arguments were given.
        imageHelper.releaseBitmaps();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_add_edit_sleep, container,
                false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The host is told INITIAL_STATE (0) on each resume, and saved is cleared so that a later
        // save can close the screen again.
        if (null != progressCallback) {
            progressCallback.onValueSelected(INITIAL_STATE);
        }
        saved = false;
        hubbleAnalyticsManager.setScreen(getActivity(), "Sleep Update");
    }
}
