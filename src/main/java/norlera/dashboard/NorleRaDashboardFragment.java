/*
 * Drives a child-tracker dashboard screen: it shows the selected child profile, a switcher for up
 * to two more profiles, entry points to five tracker screens, a daily rotating age-based fact, and
 * a countdown view when the birth date is still in the future. onCreate reads launch arguments,
 * onCreateView binds views and the hint state, and onViewCreated may open a due-date or greeting
 * dialog before it starts observing all profiles. Profile taps swap ids between image tags,
 * persist the choice under "selected_profile" and call refreshBabyDashboard, which reads that
 * preference back before loading data. Returning from a tracker (request codes 100, 500, 400, 600,
 * 700) refreshes the dashboard and may show a feedback prompt driven by stored counters and remote
 * thresholds.
 */
package norlera.dashboard;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.midenix.AddMideNixFragment;
import app.midenix.ProfileViewModel;
import app.norlera.sleep.SleepViewModel;
import app.config.MediaStorage;
import app.config.RemoteConfigReader;
import app.config.SubscriptionState;
import app.config.TimeUtils;
import app.config2.AppConfig;
import app.constants.DismissClickListener;
import app.constants.ResourceObserver;
import app.core.AppExecutors;
import app.databinding.BabyGreetingCardBinding;
import app.devices.UrlConfig;
import app.di.SyncMarker;
import app.duedate.DueDateCallback;
import app.faq.ContentPrefs;
import app.feed.FactsResponse;
import app.feeding.FeedingListResult;
import app.feeding.FeedingRepository;
import app.feeding3.FeedingViewModel;
import app.growth.GrowthData;
import app.growth.GrowthDataRepository;
import app.growth3.GrowthViewModel;
import io.reactivex.Observable;
import logging.AppLogger;
import app.navigation.BaseFragment;
import app.dalnolix.SytalioTimelineViewModel;
import app.pumping.PumpingListResult;
import app.pumping.PumpingRepository;
import app.pumping3.NorleRaViewModel;
import app.prefs.AppPreferences;
import app.prefs.BackupPreferences;
import app.prefs.UserPreferences;
import app.prenatal.MotherProfile;
import rating.FeedbackHandler;
import app.rating.FeedbackSource;
import app.reminder.ReminderAlarm;
import app.reminder.ReminderAlarmFactory;
import app.securestore.PlainPreferences;
import app.callara.CallaRaHelper;
import app.storage.ScopedStorageViewModel;
import app.support2.AppContextHolder;
import app.tracker.sytalio.SytalioEventPage;
import app.tracker.sytalio.SytalioTrackerRepository;
import app.util.LocaleUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jalbebex.android.app.owservices.NetworkMonitor;
import com.jalbebex.android.app.ui.norlera.feeding.FeedingTrackerActivity;
import com.jalbebex.android.app.ui.norlera.growth.GrowthTrackerActivity;
import com.jalbebex.android.app.ui.norlera.sytalio.SytalioTrackerActivity;
import com.jalbebex.android.app.ui.norlera.notification.TrackerJobService;
import com.jalbebex.android.app.ui.norlera.pumping.PumpingTrackerActivity;
import com.jalbebex.android.app.ui.norlera.sleep.SleepTrackerActivity;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;
import com.jalbebex.android.app.ui.norlera.util.DoneListener;
import com.jalbebex.android.app.ui.norlera.util.FragmentHost;
import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.android.app.ui.prenatal.tips.WebViewActivity;
import com.jalbebex.android.app.ui.wellness.HubbleProfileViewModel;
import com.jalbebex.care.R;
import com.jalbebex.sdk.appsync.SDKSharedPreferenceHelper;
import com.jalbebex.sdk.norlera.sleeptracker.SleepDataList;
import com.jalbebex.sdk.model.entity.MideNix;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.request.profile.RegisterProfile;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.disposables.CompositeDisposable;

import hint.HintListener;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.joda.time.DateTime;
import org.joda.time.Months;

import profile.MideNixMapper;
import profile.LocalizedStringStore;
import profile.ResourceMapAppender;
import profile.ResourceTextAppender;

import io.reactivex.schedulers.Schedulers;

/**
 * All view clicks on the dashboard, including the hint and the profile images, are routed through
 * the single onClick below, which dispatches on the view id.
 */
public class NorleRaDashboardFragment extends BaseFragment implements View.OnClickListener, SyncMarker {

    public static final int DEFAULT_INDEX = 0;
    public final String className = NorleRaDashboardFragment.class.getName();
    /**
     * Despite its name, this field holds the GrowthViewModel that feeds growth data, while
     * growthViewModel holds the SytalioTimelineViewModel; keep the pairing in mind when touching
     * refreshBabyDashboard or onDestroy.
     */
    public GrowthViewModel sytalioViewModel;
    @Inject
    public MediaStorage mediaStorage;
    @Inject
    public RemoteConfigReader remoteConfigReader;
    /**
     * The three host callbacks are all cast from the same Context in onAttach, so the hosting
     * activity must implement FragmentHost, DoneListener and HintListener or attaching throws
     * ClassCastException.
     */
    public FragmentHost dashboardHost;
    public DoneListener trackerHost;
    public HintListener dashboardListener;
    /**
     * profileImage always shows the selected profile; profileImage1 and profileImage2 carry the
     * ids of other profiles in their view tags, and each shadow view forwards clicks to the same
     * swap logic as its image.
     */
    public CircleImageView
            profileImage, profileImage1, profileImage2, profileImage1Shadow, profileImage2Shadow;
    public TextView
            babyName, babyDob, growthLastData, feedingLastData, sytalioLastData,
            pumpingLastData, sleepLastData, babyAge, factDescription;
    /**
     * Order matters: index 0 is treated as the main profile by refreshProfileImages, and only the
     * first three entries can ever appear in the image slots.
     */
    public List<MideNix> babyProfiles;
    /**
     * selectedProfileId is compared with getMideNixId().toString(), so it must be non-null
     * whenever babyProfiles is non-empty or findSelectedProfile throws NullPointerException.
     */
    public String selectedProfileId, trackerUserId;
    /**
     * Set to greetingDob when the locally held date differs from the server due date; a non-empty
     * value is what makes the due-date dialogs appear.
     */
    public String changedDueDate = null;
    @Inject
    public AppPreferences appPreferences;
    @Inject
    public UserPreferences userPreferences;
    @Inject
    public UserPreferences sharedUserPreferences;
    @Inject
    public BackupPreferences backupPreferences;
    @Inject
    public PlainPreferences plainPreferences;

    @Inject
    public ContentPrefs contentPrefs;
    @Inject
    public CallaRaHelper callaRaHelper;
    public ImageView trackerHintImage;
    @Inject
    public AppExecutors appExecutors;
    public CardView babyFactCard;
    /**
     * goToScreen defaults to 5; onCreate reads extra arguments only for 6 (view type and bottle
     * time) and for 8 or 9 (sleep action key).
     */
    public int goToScreen = 5, showViewType, sleepTrackerActionKey;
    public long bottleFeedingTime = 0L;
    public Context context;

    /**
     * Bits 0 and 1 set, giving 3; a stored value equal to 3 means the new-tracker hint has not
     * been acknowledged, and acknowledging adds bit hintBitPosition (3 | 8 = 11).
     */
    public int hintDefault = 1 << 0 | 1 << 1;
    public boolean hintShown = false;
    public int hintBitPosition = 3;

    /**
     * Both flags come from the fragment arguments and select which dialog path onViewCreated
     * takes; showDueDateUpdate is also re-read as a field inside showDueDateDialog.
     */
    public boolean showBabyGreetings, showDueDateUpdate;
    public String greetingDob, greetingName;
    @Inject
    public SubscriptionState subscriptionState;
    public SleepViewModel sleepViewModel;
    public SytalioTimelineViewModel growthViewModel;
    public FeedingViewModel feedingViewModel;
    public NorleRaViewModel pumpingViewModel;
    public ScopedStorageViewModel activityViewModel;
    @Inject
    public MotherProfile motherProfile;
    /**
     * Parses greetingDob, which is expected in year-month-day form, before it is reformatted for
     * the greeting card header.
     */
    public SimpleDateFormat dobFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    /**
     * Created and shown by showBabyGreetingCardDialog; greetingCardBinding is inflated there too,
     * and both screenshot helpers read it, so they must not run before that dialog has been built.
     */
    public Dialog greetingDialog;
    public FeedbackHandler feedbackHelper;
    public String haloLink;
    public LocalizedStringStore feedbackTips;
    public BabyGreetingCardBinding greetingCardBinding;
    /**
     * Checked after the storage permission is granted: 1 means save-and-dismiss via
     * dismissGreetingAndOpen, any other value means showBabyGreetingCard.
     */
    public int permissionRequestCode = 0;

    /**
     * viewModelFactory builds view models scoped to this fragment; activityViewModelFactory is
     * used for the activity-scoped ScopedStorageViewModel so it is shared with the hosting
     * activity.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public ViewModelProvider.Factory activityViewModelFactory;

    /**
     * Disposed in onDestroy.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Kept as a field so profilesObserver can detach itself from exactly this LiveData once data
     * arrives.
     */
    public LiveData<Resource<List<ProfileRegistrationResponse>>> profilesLiveData = null;
    public String userId;
    /**
     * Waits for the first non-empty profile list; null responses, null data and empty lists are
     * ignored and the observer stays attached.
     */
    public Observer<Resource<List<ProfileRegistrationResponse>>> profilesObserver =
            new Observer<Resource<List<ProfileRegistrationResponse>>>() {
                @Override
                public void onChanged(
                        @Nullable Resource<List<ProfileRegistrationResponse>> response) {
                    if (response != null && response.data != null && response.data.size() > 0) {

                        // Detaching before mapping makes the mapping run once per observed
                        // LiveData, so later emissions of the same list do not start another load.
                        profilesLiveData.removeObserver(profilesObserver);
                        // The mapped result is observed with the view lifecycle owner, so it stops
                        // delivering once the view is destroyed.
                        new MideNixMapper().loadBabyProfiles(response.data, true, appExecutors)
                                .observe(getViewLifecycleOwner(), new ResourceObserver(NorleRaDashboardFragment.this));
                    }
                }
            };

    /**
     * Returns true when writing is already possible (API below 23 or permission granted);
     * otherwise it shows an explanation dialog and returns false at once, and the actual outcome
     * arrives later in onRequestPermissionsResult.
     */
    public final boolean requestStoragePermission() {
        if(android.os.Build.VERSION.SDK_INT >= 23 &&
                ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {

            if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                DialogHelper.showPermissionDialogSimple(requireContext(), getResources().getString(R.string.require_storage_permission_title),
                        getResources().getString(R.string.require_write_storage_description), getResources().getString(R.string.require_location_access_btn),
                        new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogHelper.dismissCurrentDialog();
                        // Request code 4144 must match the case handled in
                        // onRequestPermissionsResult, which decides what to do after the grant.
                        requestPermissions(new String[]{Manifest.permission
                                .WRITE_EXTERNAL_STORAGE}, 4144);
                    }
                });

            } else {
                DialogHelper.showPermissionDialogSimple(requireContext(), getResources().getString(R.string.require_storage_permission_title),
                        getResources().getString(R.string.require_write_storage_description), getResources().getString(R.string.require_location_access_btn),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                DialogHelper.dismissCurrentDialog();
                                requestPermissions(new String[]{Manifest.permission
                                .WRITE_EXTERNAL_STORAGE}, 4144);
                            }
                        });
            }
            return false;
        }
        return true;
    }

    /**
     * Saves an image of the greeting card view using flags true and false, the reverse of
     * dismissGreetingAndOpen; the card binding must already exist.
     */
    public final void showBabyGreetingCard() {
        PrenatalUtils.saveScreenshot(requireContext(), greetingCardBinding.cardView, greetingName,
                activityViewModel, mediaStorage, true, false);
    }

    /**
     * Linear search of babyProfiles by id string; returns the first match, or null when the list
     * is null, empty or holds no matching id.
     */
    public final MideNix findSelectedProfile() {
        MideNix retValue = null;

        if (babyProfiles != null && babyProfiles.size() > 0) {
            for (MideNix item : babyProfiles) {
                if (selectedProfileId.equals(item.getMideNixId().toString())) {
                    retValue = item;
                    break;
                }
            }
        }

        return retValue;
    }

    /**
     * The view tag holds a profile id, either as a String (set in onClick) or as the id object
     * (set in refreshProfileImages); toString handles both before the bitmap lookup.
     */
    public final void loadProfileImage(ImageView imageView) {
        if (imageView.getTag() != null) {
            // load profile image
            Bitmap userImageBitmap =
                    NorleRaUtils.loadProfileImage(imageView.getTag().toString());
            if (userImageBitmap != null) {
                imageView.setImageBitmap(userImageBitmap);
            } else {
                // A missing bitmap and a missing tag both fall back to the same placeholder
                // drawable, so a view is never left showing a previous child's picture.
                imageView.setImageDrawable(
                        getResources().getDrawable(R.drawable.ic_profile_bg));
            }
        } else {
            imageView.setImageDrawable(
                    getResources().getDrawable(R.drawable.ic_profile_bg));
        }
    }

    /**
     * Either fills the born-child dashboard (reminders, five tracker summaries, baby fact) or
     * shows the birth countdown; the first branch needs the fragment visible and added and a
     * non-future birth date, and the second runs when that fails but a view exists.
     */
    public void refreshBabyDashboard() {
        MideNix selectedProfile = findSelectedProfile();
        // Without a profile matching selectedProfileId nothing on screen is changed.
        if (selectedProfile == null) {
            return;
        }

        // Check if the dob is future date
        boolean hideTracker =
                NorleRaUtils.isFutureDate(selectedProfile.getDateOfBirth());

        if (isVisible() && isAdded() && !hideTracker) {
            getView()
                    .findViewById(R.id.baby_born_view)
                    .setVisibility(View.VISIBLE);
            getView()
                    .findViewById(R.id.baby_future_view)
                    .setVisibility(View.GONE);

            trackerHintImage.setVisibility(View.VISIBLE);

            // The in-memory id is replaced by the persisted one, which is why the profile-switch
            // code in onClick writes the preference before calling this method; the fallback is
            // the key string itself, which normally matches no profile id.
            selectedProfileId =
                    appPreferences.preferences.getString(
                            "selected_profile", "selected_profile");

            trackerUserId =
                    appPreferences.preferences.getString(
                            "userid_tracker", "userid_tracker");

            // Looked up again because selectedProfileId may have just changed from the preference
            // read above.
            MideNix tracker_profile = findSelectedProfile();

            if (tracker_profile != null) {
                String filename = tracker_profile.getMideNixId().toString();
                // The stored value is a string of profile ids, and contains is a substring test,
                // so reminders are skipped for any id already present in it.
                String keyValuePair = SDKSharedPreferenceHelper.getInstance().getString("tracker_profile_id", "");
                //Check if selected profile is new, otherwise don't schedule notification
                if ((!keyValuePair.contains(filename)) && NorleRaUtils.calculateAgeFromBirthDate(tracker_profile.getDateOfBirth()).months < 2) {
                    long dob = LocaleUtils.parseDateToMillis(tracker_profile.getDateOfBirth());

                    // Defaults to one day; a remote value that is missing or not an integer
                    // (Integer.valueOf throws NumberFormatException for both) is logged and the
                    // default kept.
                    int days = 1;
                    if (remoteConfigReader != null) {
                        try {
                            String day = remoteConfigReader.getString("growth_initial_reminder");
                            days = Integer.valueOf(day);
                        } catch (NumberFormatException nfe) {
                            AppLogger.instance.error(Log.getStackTraceString(nfe));
                        }
                    }
                    // The long literal keeps the product in long arithmetic, so large day counts
                    // do not overflow int; for example a remote value of 3 gives 259,200,000 ms
                    // after now.
                    long scheduleTime = days * 86400000L + Calendar.getInstance().getTimeInMillis();
                    ReminderAlarmFactory.create(LocaleUtils.ReminderType.ALARM);
                    // The job-scheduler manager registers two jobs for the same profile, told
                    // apart by 5024 (at scheduleTime) and 5030 (at the birth-date millis).
                    ReminderAlarm jobSchedulerManager = ReminderAlarmFactory.create(LocaleUtils.ReminderType.JOBSCH);
                    jobSchedulerManager.schedule(TrackerJobService.class, tracker_profile.getMideNixId().toString(), tracker_profile.getName(),
                            tracker_profile.getDateOfBirth(), 5024, scheduleTime, 1);
                    jobSchedulerManager.schedule(TrackerJobService.class, tracker_profile.getMideNixId().toString(), tracker_profile.getName(),
                            tracker_profile.getDateOfBirth(), 5030, dob, 1);
                }
            }

            // Each view model is created once per fragment and reused on later refreshes; every
            // stream asks for up to 100 records with CACHE_FIRST, loads on the io scheduler and
            // delivers to a consumer on the main thread.
            if (growthViewModel == null)
                growthViewModel = new ViewModelProvider(this, viewModelFactory).get(SytalioTimelineViewModel.class);
            Observable<SytalioEventPage> observable = growthViewModel.loadNappies(selectedProfileId,
                    false, 100, null, LocaleUtils.CacheOption.CACHE_FIRST);
            // A null observable is skipped, leaving that tracker's summary as it was.
            if (observable != null) {
                observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SytalioEventConsumer(this));
            }

            if (feedingViewModel == null)
                feedingViewModel = new ViewModelProvider(this, viewModelFactory).get(FeedingViewModel.class);

            Observable<FeedingListResult> feedingObservable = feedingViewModel.loadRecords(selectedProfileId,
                    false, 100, null, LocaleUtils.CacheOption.CACHE_FIRST);
            if (feedingObservable != null) {
                feedingObservable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new FeedingListConsumer(this), Throwable::printStackTrace);
            }

            if (sytalioViewModel == null)
                sytalioViewModel = new ViewModelProvider(this, viewModelFactory).get(GrowthViewModel.class);
            Observable<GrowthData> growthObservable = sytalioViewModel.getGrowth(selectedProfileId,
                    false, 100, null, LocaleUtils.CacheOption.CACHE_FIRST);
            if (growthObservable != null) {
                growthObservable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new GrowthDataConsumer(this));
            }

            if (pumpingViewModel == null)
                pumpingViewModel = new ViewModelProvider(this, viewModelFactory).get(NorleRaViewModel.class);
            // Pumping data is keyed by trackerUserId rather than the selected profile id, unlike
            // the other four streams.
            Observable<PumpingListResult> pumpingObservable = pumpingViewModel.shareDevice(trackerUserId,
                    false, 100, null, LocaleUtils.CacheOption.CACHE_FIRST);
            if (pumpingObservable != null) {
                pumpingObservable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new PumpingListConsumer(this), Throwable::printStackTrace);
            }

            if (sleepViewModel == null)
                sleepViewModel = new ViewModelProvider(this, viewModelFactory).get(SleepViewModel.class);
            Observable<SleepDataList> sleepObservable = sleepViewModel.getSleepData(selectedProfileId,
                    false, 100, null, LocaleUtils.CacheOption.CACHE_FIRST);
            if (sleepObservable != null) {
                sleepObservable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SleepDataConsumer(this), Throwable::printStackTrace);
            }

            String displayLang;
            // From API 24 the first configured locale is used; older versions read the single
            // deprecated locale field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                displayLang = getResources().getConfiguration().getLocales().get(0).getLanguage();
            } else {
                displayLang = getResources().getConfiguration().locale.getLanguage();
            }
            if (displayLang.contains("")) {
                MideNix selected_profile = findSelectedProfile(); //If baby profile is present set baby profile age
                if (selected_profile != null) {
                    String babyDob = selected_profile.getDateOfBirth();
                    if (babyDob != null) {

                        // The chosen address is used only as the preference key under which the
                        // facts JSON was cached, and its value depends on
                        // AppConfig.isProduction().
                        String contenturl = !AppConfig.isProduction()
                                ? "https://baby-facts.tracker.example/baby-facts/babyfacts.json"
                                : "https://facts.tracker.example/baby-facts/babyfacts.json";
                        String contentlocalisedjson = contentPrefs.preferences.getString(contenturl, null);
                        // Without cached facts JSON the card is hidden rather than left with stale
                        // text.
                        if (contentlocalisedjson == null) {
                            babyFactCard.setVisibility(View.GONE);
                        } else {
                            FactsResponse factsResponses = new Gson().fromJson(contentlocalisedjson, FactsResponse.class);
                            FactsResponse.FactGroup factData0_6 = null;
                            FactsResponse.FactGroup factData6_12 = null;
                            FactsResponse.FactGroup factData12_24 = null;

                            // Age in whole months is counted from the first day of the birth
                            // month: the date is cut to year-month before Months.monthsBetween, so
                            // a child born late in a month reaches the next month count earlier
                            // than an exact day count would.
                            DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                            DateFormat requiredFormat = new SimpleDateFormat("yyyy-MM", Locale.ENGLISH);
                            // Stays -1 if the birth date does not parse, which falls into the
                            // under-6 bucket below.
                            int noOfMonths = -1;
                            String requiredString;
                            try {
                                requiredString = requiredFormat.format(df.parse(babyDob));
                                DateTime date1 = DateTime.parse(requiredString);
                                DateTime date2 = DateTime.now();
                                Months months = Months.monthsBetween(date1, date2);
                                noOfMonths = months.getMonths();
                            } catch (ParseException er) {
                                er.printStackTrace();
                            }

                            // Groups are matched by their exact range text; if a range appears
                            // twice, the later group wins.
                            for (FactsResponse.FactGroup factGroup : factsResponses.getData()) {
                                if (factGroup.getRange().equals("0-6"))
                                    factData0_6 = factGroup;
                                else if (factGroup.getRange().equals("6-12"))
                                    factData6_12 = factGroup;
                                else if (factGroup.getRange().equals("12-24"))
                                    factData12_24 = factGroup;
                            }

                            // All three groups must be present, otherwise the card keeps whatever
                            // visibility and text it already had.
                            if (factData0_6 != null && factData6_12 != null && factData12_24 != null) {
                                // a new fact is picked at most once a day, cycling through the group
                                if (noOfMonths < 6) {
                                    long history_fact_0_6_time = contentPrefs.preferences.getLong("BABY_FACT_TIME_0_6", -1L);
                                    int index = contentPrefs.preferences.getInt("0_6_INDEX", -1);


                                    // Each bucket advances its index at most once per 86,400,000
                                    // ms (24 hours); with three facts the stored index goes -1, 0,
                                    // 1, 2, 0, and calls within the window reuse the stored index.
                                    if (history_fact_0_6_time == -1L || System.currentTimeMillis() - history_fact_0_6_time > 86400000L) {
                                        // The timestamp is committed before the index so the day
                                        // window restarts even when only the index changes.
                                        contentPrefs.editor.putLong("BABY_FACT_TIME_0_6", System.currentTimeMillis());
                                        contentPrefs.editor.commit();

                                        // -1 means no fact has been shown yet for this bucket, and
                                        // the last index wraps back to 0.
                                        if (index == -1 || index == factData0_6.getFacts().length - 1) {
                                            index = 0;
                                        } else {
                                            index = index + 1;
                                        }

                                        contentPrefs.editor.putInt("0_6_INDEX", index);
                                        contentPrefs.editor.commit();
                                    }

                                    showBabyFact(factData0_6, index);

                                } else if (noOfMonths < 12) {
                                    // Same rotation as the 0-6 bucket but with its own time and
                                    // index keys, so each age bucket keeps an independent
                                    // position.
                                    long history_fact_6_12_time = contentPrefs.preferences.getLong("BABY_FACT_TIME_6_12", -1L);
                                    int index = contentPrefs.preferences.getInt("6_12_INDEX", -1);


                                    if (history_fact_6_12_time == -1L || System.currentTimeMillis() - history_fact_6_12_time > 86400000L) {
                                        contentPrefs.editor.putLong("BABY_FACT_TIME_6_12", System.currentTimeMillis());
                                        contentPrefs.editor.commit();

                                        if (index == -1 || index == factData6_12.getFacts().length - 1) {
                                            index = 0;
                                        } else {
                                            index = index + 1;
                                        }

                                        contentPrefs.editor.putInt("6_12_INDEX", index);
                                        contentPrefs.editor.commit();
                                    }

                                    showBabyFact(factData6_12, index);

                                } else {
                                    // Same rotation again with 12-24 keys; children older than 24
                                    // months also land here.
                                    long history_fact_12_24_time = contentPrefs.preferences.getLong("BABY_FACT_TIME_12_24", -1L);
                                    int index = contentPrefs.preferences.getInt("12_24_INDEX", -1);


                                    if (history_fact_12_24_time == -1L || System.currentTimeMillis() - history_fact_12_24_time > 86400000L) {
                                        contentPrefs.editor.putLong("BABY_FACT_TIME_12_24", System.currentTimeMillis());
                                        contentPrefs.editor.commit();

                                        if (index == -1 || index == factData12_24.getFacts().length - 1) {
                                            index = 0;
                                        } else {
                                            index = index + 1;
                                        }

                                        contentPrefs.editor.putInt("12_24_INDEX", index);
                                        contentPrefs.editor.commit();
                                    }

                                    showBabyFact(factData12_24, index);

                                }
                            }
                        }
                    }
                }
            } else {
                babyFactCard.setVisibility(View.GONE);
            }

        } else if (getView() != null) {
            // Countdown branch: the hint is hidden and the tracker view replaced by the future
            // view.
            trackerHintImage.setVisibility(View.GONE);

            TextView title = (TextView) getView().findViewById(R.id.baby_born_remaining);
            TextView futureText = (TextView) getView().findViewById(R.id.future_text_title);

            // days left until the expected birth date
            long daysRemaining = 0L;
            try {
                Calendar dobCalendar = Calendar.getInstance();
                dobCalendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(selectedProfile.getDateOfBirth()));
                Calendar today = Calendar.getInstance();
                long difference = dobCalendar.getTimeInMillis() - today.getTimeInMillis();
                // toDays truncates, and adding 1 counts a partial day as a whole one: with the
                // birth date parsed to midnight and now 14 hours earlier, toDays gives 0 and the
                // display shows 1; a parse failure leaves 0.
                daysRemaining = TimeUnit.MILLISECONDS.toDays(difference) + 1L;
            } catch (ParseException ignored) {
            }

            String content = getString(
                    R.string.baby_born_remaining,
                    daysRemaining);
            // The resource strings contain markup, so they are rendered through Html.fromHtml
            // rather than set as plain text.
            title.setText(Html.fromHtml(content));
            futureText.setText(Html.fromHtml(getString(R.string.future_baby_title)));

            getView()
                    .findViewById(R.id.baby_born_view)
                    .setVisibility(View.GONE);
            getView()
                    .findViewById(R.id.baby_future_view)
                    .setVisibility(View.VISIBLE);
        }
    }

    /**
     * The name is set first, so a birth date that fails to parse still updates the name while the
     * date line keeps its old text.
     */
    public final void showBabyNameAndDob(MideNix di) {
        babyName.setText(di.getName());

        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            Date date = formatter.parse(di.getDateOfBirth());

            String dateString;
            String countryCode = LocaleUtils.getCountry();
            // US devices get month-first text, others day-first, both with month names in the
            // default locale.
            if (countryCode.equals(Locale.US.getCountry())) {
                formatter = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
                dateString = formatter.format(date);
            } else {
                formatter = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
                dateString = formatter.format(date);
            }

            // The prefix distinguishes an actual birth (born) from an expected one (due on).
            if (!NorleRaUtils.isFutureDate(di.getDateOfBirth())) {
                babyDob.setText(getString(R.string.born) + " " + dateString);
            } else {
                babyDob.setText(getString(R.string.due_on) + " " + dateString);
            }
        } catch (ParseException e) {
            AppLogger.instance.error("Date format parsing error");
        }
    }

    /**
     * Lays out up to three profile images: the selected one in the main image and the remaining
     * ones from the first three entries in the two small slots, then loads their pictures and the
     * name line.
     */
    public final void refreshProfileImages() {
        if (babyProfiles == null || babyProfiles.size() <= 0) {
            return;
        }

        // The main image's tag is always the selected id; small-slot tags are set below as id
        // objects.
        profileImage.setTag(selectedProfileId);

        // Set up profile images
        MideNix mainProfile = babyProfiles.get(0);
        MideNix item, item1;
        switch (babyProfiles.size()) {
            case 1: {
                profileImage1.setVisibility(View.GONE);
                profileImage1Shadow.setVisibility(View.GONE);
                profileImage2.setVisibility(View.GONE);
                profileImage2Shadow.setVisibility(View.GONE);
                break;
            }
            // With two profiles the one slot shows whichever of the two is not selected.
            case 2: {
                profileImage1.setVisibility(View.VISIBLE);
                profileImage1Shadow.setVisibility(View.VISIBLE);
                profileImage2.setVisibility(View.GONE);
                profileImage2Shadow.setVisibility(View.GONE);
                item = babyProfiles.get(1);
                if (mainProfile.getMideNixId().toString().equals(selectedProfileId)) {
                    profileImage1.setTag(item.getMideNixId());
                } else {
                    profileImage1.setTag(mainProfile.getMideNixId());
                }
                break;
            }
            // With three or more profiles the slots take the first three entries minus the
            // selected one; for [A, B, C] with B selected, slot 1 gets A and slot 2 gets C, and if
            // the selected profile is beyond index 2, slots show A and B.
            default: {
                profileImage1.setVisibility(View.VISIBLE);
                profileImage1Shadow.setVisibility(View.VISIBLE);
                profileImage2.setVisibility(View.VISIBLE);
                profileImage2Shadow.setVisibility(View.VISIBLE);
                item = babyProfiles.get(1);
                item1 = babyProfiles.get(2);
                if (mainProfile.getMideNixId().toString().equals(selectedProfileId)) {
                    profileImage1.setTag(item.getMideNixId());
                    profileImage2.setTag(item1.getMideNixId());
                } else if (item.getMideNixId().toString().equals(selectedProfileId)) {
                    profileImage1.setTag(mainProfile.getMideNixId());
                    profileImage2.setTag(item1.getMideNixId());
                } else {
                    profileImage1.setTag(mainProfile.getMideNixId());
                    profileImage2.setTag(item.getMideNixId());
                }
                break;
            }
        }

        // load profile images
        loadProfileImage(profileImage);
        // Only visible slots are loaded, since hidden slots may carry a tag left from an earlier
        // layout.
        if (profileImage1.getVisibility() == View.VISIBLE) {
            loadProfileImage(profileImage1);
        }

        if (profileImage2.getVisibility() == View.VISIBLE) {
            loadProfileImage(profileImage2);
        }

        if (babyProfiles != null && babyProfiles.size() > 0) {
            MideNix selectedProfile = findSelectedProfile();
            if (selectedProfile != null)
                showBabyNameAndDob(selectedProfile);
        }
    }

    /**
     * Saves the card image with the opposite flags to showBabyGreetingCard and then closes the
     * greeting dialog if one exists.
     */
    public final void dismissGreetingAndOpen() {
        PrenatalUtils.saveScreenshot(requireContext(), greetingCardBinding.cardView, greetingName,
                activityViewModel, mediaStorage, false, true);
        Dialog dialog = greetingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are ignored unless the fragment is visible, added and attached; otherwise
        // neither refresh nor feedback logic runs.
        if (isVisible() && isAdded() && getActivity() != null) {
            refreshBabyDashboard();
            refreshProfileImages();
            // Code 100 is the growth tracker. Each tracker block follows the same pattern: read
            // and consume its enable flag, bump its counter, test remote thresholds, and build the
            // option map for the prompt.
            if (requestCode == 100) {
                FeedbackHandler handler = feedbackHelper;
                if (handler != null) {
                    // The enable flag is consumed here: when set, the counter is incremented and
                    // the flag cleared, so the same return is not counted twice; when not set,
                    // count is 0 and no prompt can appear.
                    boolean feedbackEnabled = handler.plainPreferences.preferences.getBoolean("enable_growth_feedback", false);
                    int count;
                    if (feedbackEnabled) {
                        count = handler.plainPreferences.preferences.getInt("app_rating_growth_count", 0) + 1;
                        handler.plainPreferences.editor.putInt("app_rating_growth_count", count);
                        handler.plainPreferences.editor.apply();
                        handler.plainPreferences.editor.putBoolean("enable_growth_feedback", false);
                        handler.plainPreferences.editor.apply();
                    } else {
                        count = 0;
                    }
                    // && binds tighter than ||: the first prompt needs count at least
                    // first_tracker_feedback_shown_count; after that it needs count at least the
                    // repeat count and days since last shown at least the repeat days (7 days is
                    // 604,800,000 ms). A last-shown of 0 always passes the time test.
                    if (feedbackEnabled && (!handler.plainPreferences.preferences.getBoolean("app_rating_growth_feedback_count_check_first", false)
                            && handler.remoteConfig.getLong("first_tracker_feedback_shown_count") <= count
                            || handler.plainPreferences.preferences.getBoolean("app_rating_growth_feedback_count_check_first", false)
                            && handler.remoteConfig.getLong("repeat_growth_feedback_shown_count") <= count && Calendar.getInstance()
                            .getTimeInMillis() - handler.plainPreferences.preferences.getLong("app_rating_growth_feedback_last_shown", 0L)
                            >= TimeUnit.DAYS.toMillis(handler.remoteConfig.getLong("repeat_growth_feedback_shown_days")))) {
                        String trackerType = FeedbackHandler.TrackerType.TRACKER_GROWTH.name();
                        LocalizedStringStore tips = handler.feedbackTips;
                        // The shared option map is cleared before filling so options from another
                        // tracker's prompt do not carry over.
                        tips.trackerOptions.clear();
                        tips.trackerOptions.put(AppContextHolder.context.getString(R.string.growth_tips), "growth_tips");
                        StringBuilder analysisBuilder = new StringBuilder();
                        ResourceTextAppender.appendResourceString(AppContextHolder.context, R.string.growth_tracker, analysisBuilder, "");
                        ResourceMapAppender.putResourceMapping(AppContextHolder.context, R.string.rating_feedback_analysis, analysisBuilder, tips.trackerOptions, "growth_analysis");
                        StringBuilder inputBuilder = new StringBuilder();
                        ResourceTextAppender.appendResourceString(AppContextHolder.context, R.string.growth_tracker, inputBuilder, "");
                        ResourceMapAppender.putResourceMapping(AppContextHolder.context, R.string.rating_feedback_input, inputBuilder, tips.trackerOptions, "growth_quick_input");
                        handler.showFeedback(trackerType, tips.trackerOptions, FeedbackSource.GROWTH_TRACKER);
                    }
                    // Returns only when a handler exists, so a missing handler lets control fall
                    // through to the later request-code checks.
                    return;
                }
            }
            // Code 500 is the feeding tracker; its option map also gets a food-options entry after
            // the analysis and reminder entries.
            if (requestCode == 500) {
                FeedbackHandler handler = feedbackHelper;
                if (handler != null) {
                    boolean feedbackEnabled = handler.plainPreferences.preferences.getBoolean("enable_feeding_feedback", false);
                    int count;
                    if (feedbackEnabled) {
                        count = handler.plainPreferences.preferences.getInt("app_rating_feeding_count", 0) + 1;
                        handler.plainPreferences.editor.putInt("app_rating_feeding_count", count);
                        handler.plainPreferences.editor.apply();
                        handler.plainPreferences.editor.putBoolean("enable_feeding_feedback", false);
                        handler.plainPreferences.editor.apply();
                    } else {
                        count = 0;
                    }
                    if (feedbackEnabled && (!handler.plainPreferences.preferences.getBoolean("app_rating_feeding_feedback_count_check_first", false)
                            && handler.remoteConfig.getLong("first_tracker_feedback_shown_count") <= count
                            || handler.plainPreferences.preferences.getBoolean("app_rating_feeding_feedback_count_check_first", false)
                            && handler.remoteConfig.getLong("repeat_feeding_feedback_shown_count") <= count && Calendar.getInstance()
                            .getTimeInMillis() - handler.plainPreferences.preferences.getLong("app_rating_feeding_feedback_last_shown", 0L)
                            >= TimeUnit.DAYS.toMillis(handler.remoteConfig.getLong("repeat_feeding_feedback_shown_days")))) {
                        String trackerType = FeedbackHandler.TrackerType.TRACKER_FEEDING.name();
                        LocalizedStringStore tips = handler.feedbackTips;
                        tips.trackerOptions.clear();
                        tips.trackerOptions.put(AppContextHolder.context.getString(R.string.feeding_tips), "feeding_tips");
                        StringBuilder analysisBuilder = new StringBuilder();
                        ResourceTextAppender.appendResourceString(AppContextHolder.context, R.string.feeding_tracker, analysisBuilder, "");
                        ResourceMapAppender.putResourceMapping(AppContextHolder.context, R.string.rating_feedback_analysis, analysisBuilder, tips.trackerOptions, "feeding_analysis");
                        StringBuilder reminderBuilder = new StringBuilder();
                        ResourceTextAppender.appendResourceString(AppContextHolder.context, R.string.feeding_tracker, reminderBuilder, "");
                        ResourceMapAppender.putResourceMapping(AppContextHolder.context, R.string.rating_feedback_reminder, reminderBuilder, tips.trackerOptions, "feeding_reminder");
                        tips.trackerOptions.put(AppContextHolder.context.getString(R.string.food_options), "feeding_food_option");
                        handler.showFeedback(trackerType, tips.trackerOptions, FeedbackSource.FEEDING_TRACKER);
                    }
                    return;
                }
            }
            // Code 400 is the sytalio tracker; its flag and threshold keys use the diaper prefix
            // while the counter key uses app_rating_sytalio_count.
            if (requestCode == 400) {
                FeedbackHandler handler = feedbackHelper;
                if (handler != null) {
                    boolean feedbackEnabled = handler.plainPreferences.preferences.getBoolean("enable_diaper_feedback", false);
                    int count;
                    if (feedbackEnabled) {
                        count = handler.plainPreferences.preferences.getInt("app_rating_sytalio_count", 0) + 1;
                        handler.plainPreferences.editor.putInt("app_rating_sytalio_count", count);
                        handler.plainPreferences.editor.apply();
                        handler.plainPreferences.editor.putBoolean("enable_diaper_feedback", false);
                        handler.plainPreferences.editor.apply();
                    } else {
                        count = 0;
                    }
                    if (feedbackEnabled && (!handler.plainPreferences.preferences.getBoolean("app_rating_diaper_feedback_count_check_first", false)
                            && handler.remoteConfig.getLong("first_tracker_feedback_shown_count") <= count
                            || handler.plainPreferences.preferences.getBoolean("app_rating_diaper_feedback_count_check_first", false)
                            && handler.remoteConfig.getLong("repeat_diaper_feedback_shown_count") <= count && Calendar.getInstance()
                            .getTimeInMillis() - handler.plainPreferences.preferences.getLong("app_rating_diaper_feedback_last_shown", 0L)
                            >= TimeUnit.DAYS.toMillis(handler.remoteConfig.getLong("repeat_diaper_feedback_shown_days")))) {
                        String trackerType = FeedbackHandler.TrackerType.TRACKER_DIAPER.name();
                        LocalizedStringStore tips = handler.feedbackTips;
                        tips.trackerOptions.clear();
                        tips.trackerOptions.put(AppContextHolder.context.getString(R.string.sytalio_tips), "diaper_tips");
                        StringBuilder analysisBuilder = new StringBuilder();
                        ResourceTextAppender.appendResourceString(AppContextHolder.context, R.string.sytalio_tracker, analysisBuilder, "");
                        ResourceMapAppender.putResourceMapping(AppContextHolder.context, R.string.rating_feedback_analysis, analysisBuilder, tips.trackerOptions, "diaper_analysis");
                        StringBuilder reminderBuilder = new StringBuilder();
                        ResourceTextAppender.appendResourceString(AppContextHolder.context, R.string.sytalio_tracker, reminderBuilder, "");
                        ResourceMapAppender.putResourceMapping(AppContextHolder.context, R.string.rating_feedback_reminder, reminderBuilder, tips.trackerOptions, "diaper_reminder");
                        handler.showFeedback(trackerType, tips.trackerOptions, FeedbackSource.SYTALIO_TRACKER);
                    }
                    return;
                }
            }
            // Code 600 is the pumping tracker, with the same counting and threshold rules under
            // pumping keys.
            if (requestCode == 600) {
                FeedbackHandler handler = feedbackHelper;
                if (handler != null) {
                    boolean feedbackEnabled = handler.plainPreferences.preferences.getBoolean("enable_pumping_feedback", false);
                    int count;
                    if (feedbackEnabled) {
                        count = handler.plainPreferences.preferences.getInt("app_rating_pumping_count", 0) + 1;
                        handler.plainPreferences.editor.putInt("app_rating_pumping_count", count);
                        handler.plainPreferences.editor.apply();
                        handler.plainPreferences.editor.putBoolean("enable_pumping_feedback", false);
                        handler.plainPreferences.editor.apply();
                    } else {
                        count = 0;
                    }
                    if (feedbackEnabled && (!handler.plainPreferences.preferences.getBoolean("app_rating_pumping_feedback_count_check_first", false)
                            && handler.remoteConfig.getLong("first_tracker_feedback_shown_count") <= count
                            || handler.plainPreferences.preferences.getBoolean("app_rating_pumping_feedback_count_check_first", false)
                            && handler.remoteConfig.getLong("repeat_pumping_feedback_shown_count") <= count && Calendar.getInstance()
                            .getTimeInMillis() - handler.plainPreferences.preferences.getLong("app_rating_pumping_feedback_last_shown", 0L)
                            >= TimeUnit.DAYS.toMillis(handler.remoteConfig.getLong("repeat_pumping_feedback_shown_days")))) {
                        String trackerType = FeedbackHandler.TrackerType.TRACKER_PUMPING.name();
                        LocalizedStringStore tips = handler.feedbackTips;
                        tips.trackerOptions.clear();
                        tips.trackerOptions.put(AppContextHolder.context.getString(R.string.pumping_tips), "pumping_tips");
                        StringBuilder analysisBuilder = new StringBuilder();
                        ResourceTextAppender.appendResourceString(AppContextHolder.context, R.string.pumping_tracker, analysisBuilder, "");
                        ResourceMapAppender.putResourceMapping(AppContextHolder.context, R.string.rating_feedback_analysis, analysisBuilder, tips.trackerOptions, "pumping_analysis");
                        StringBuilder reminderBuilder = new StringBuilder();
                        ResourceTextAppender.appendResourceString(AppContextHolder.context, R.string.pumping_tracker, reminderBuilder, "");
                        ResourceMapAppender.putResourceMapping(AppContextHolder.context, R.string.rating_feedback_reminder, reminderBuilder, tips.trackerOptions, "pumping_reminder");
                        handler.showFeedback(trackerType, tips.trackerOptions, FeedbackSource.PUMPING_TRACKER);
                    }
                    return;
                }
            }
            // Code 700 is the sleep tracker; its map starts with a sleep-widget entry before the
            // tips, analysis and reminder entries.
            if (requestCode == 700) {
                FeedbackHandler handler = feedbackHelper;
                if (handler != null) {
                    boolean feedbackEnabled = handler.plainPreferences.preferences.getBoolean("enable_sleep_feedback", false);
                    int count;
                    if (feedbackEnabled) {
                        count = handler.plainPreferences.preferences.getInt("app_rating_sleep_count", 0) + 1;
                        handler.plainPreferences.editor.putInt("app_rating_sleep_count", count);
                        handler.plainPreferences.editor.apply();
                        handler.plainPreferences.editor.putBoolean("enable_sleep_feedback", false);
                        handler.plainPreferences.editor.apply();
                    } else {
                        count = 0;
                    }
                    if (feedbackEnabled && (!handler.plainPreferences.preferences.getBoolean("app_rating_sleep_feedback_count_check_first", false)
                            && handler.remoteConfig.getLong("first_tracker_feedback_shown_count") <= count
                            || handler.plainPreferences.preferences.getBoolean("app_rating_sleep_feedback_count_check_first", false)
                            && handler.remoteConfig.getLong("repeat_sleep_feedback_shown_count") <= count && Calendar.getInstance()
                            .getTimeInMillis() - handler.plainPreferences.preferences.getLong("app_rating_sleep_feedback_last_shown", 0L)
                            >= TimeUnit.DAYS.toMillis(handler.remoteConfig.getLong("repeat_sleep_feedback_shown_days")))) {
                        String trackerType = FeedbackHandler.TrackerType.TRACKER_SLEEP.name();
                        LocalizedStringStore tips = handler.feedbackTips;
                        tips.trackerOptions.clear();
                        tips.trackerOptions.put(AppContextHolder.context.getString(R.string.sleep_widget), "sleep_widget");
                        tips.trackerOptions.put(AppContextHolder.context.getString(R.string.sleep_tips), "sleep_tips");
                        StringBuilder analysisBuilder = new StringBuilder();
                        ResourceTextAppender.appendResourceString(AppContextHolder.context, R.string.sleeping_tracker, analysisBuilder, "");
                        ResourceMapAppender.putResourceMapping(AppContextHolder.context, R.string.rating_feedback_analysis, analysisBuilder, tips.trackerOptions, "sleep_analysis");
                        StringBuilder reminderBuilder = new StringBuilder();
                        ResourceTextAppender.appendResourceString(AppContextHolder.context, R.string.sleeping_tracker, reminderBuilder, "");
                        ResourceMapAppender.putResourceMapping(AppContextHolder.context, R.string.rating_feedback_reminder, reminderBuilder, tips.trackerOptions, "sleep_reminder");
                        handler.showFeedback(trackerType, tips.trackerOptions, FeedbackSource.SLEEP_TRACKER);
                    }
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The stored context is later used to build tracker intents in openTrackerActivity.
        this.context = context;
        this.dashboardHost = (FragmentHost) context;
        this.trackerHost = (DoneListener) context;
        this.dashboardListener = (HintListener) context;
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Edit and settings replace the dashboard through the host; the tracker rows start
        // activities for result with the request codes that onActivityResult dispatches on.
        if (viewId == R.id.baby_profile_edit) {
            AppLogger
                    .instance
                    .info("Edit profile is launched from dashboard");
            dashboardHost.showFragment(
                    AddMideNixFragment.newInstance(false, true, true, false),
                    false,
                    getString(R.string.edit_profile));
        } else if (viewId == R.id.baby_tracker_settings) {
            AppLogger.instance.info("Load settings");
            Fragment settingsFragment = new TrackerSettingsFragment();
            settingsFragment.setArguments(new Bundle());
            dashboardHost.showFragment(
                    settingsFragment,
                    false,
                    getString(R.string.settings));
        } else if (viewId == R.id.growth_tracker) {
            openTrackerActivity(GrowthTrackerActivity.class, 100);
        } else if (viewId == R.id.feeding_tracker) {
            openTrackerActivity(FeedingTrackerActivity.class, 500);
        } else if (viewId == R.id.sytalio_tracker) {
            openTrackerActivity(SytalioTrackerActivity.class, 400);
        } else if (viewId == R.id.pumping_tracker) {
            openTrackerActivity(PumpingTrackerActivity.class, 600);
        } else if (viewId == R.id.sleep_tracker) {
            openTrackerActivity(SleepTrackerActivity.class, 700);
        } else if (viewId == R.id.baby_profile_image1
                || viewId == R.id.baby_profile_image1_shadow) {
            // Swap: the tapped slot's profile becomes selected and the previously selected id
            // moves into that slot's tag; with A shown large and B in slot 1, tapping slot 1 shows
            // B large and A in slot 1.
            String item = selectedProfileId;
            // The slot is only visible after refreshProfileImages tagged it, so getTag is expected
            // to be non-null here.
            selectedProfileId = profileImage1.getTag().toString();
            profileImage1.setTag(item);

            profileImage.setTag(selectedProfileId);
            loadProfileImage(profileImage1);

            // The commit is done before refreshBabyDashboard, which reads the selected id back
            // from this preference.
            appPreferences.store.editor.putString("selected_profile", selectedProfileId);
            appPreferences.store.commit();
            loadProfileImage(profileImage);

            MideNix selectedProfile = findSelectedProfile();
            if (selectedProfile != null) showBabyNameAndDob(selectedProfile);

            refreshBabyDashboard();
        } else if (viewId == R.id.baby_profile_image2
                || viewId == R.id.baby_profile_image2_shadow) {
            String item = selectedProfileId;
            selectedProfileId = profileImage2.getTag().toString();
            profileImage2.setTag(item);

            profileImage.setTag(selectedProfileId);
            loadProfileImage(profileImage2);

            appPreferences.store.editor.putString("selected_profile", selectedProfileId);
            appPreferences.store.commit();
            loadProfileImage(profileImage);

            MideNix selectedProfile = findSelectedProfile();
            if (selectedProfile != null) showBabyNameAndDob(selectedProfile);

            refreshBabyDashboard();
        } else if (viewId == R.id.baby_tracker_dashboard_back) {

            trackerHost.onDone();
        } else if (viewId == R.id.baby_tracker_dashboard_new_hint) {
            if (!hintShown) {
                // Stores 3 | (1 << 3) = 11 and swaps to the plain hint icon; the listener is
                // notified on every tap, acknowledged or not.
                int storedHint = hintDefault | 1 << hintBitPosition;
                appPreferences.store.editor.putInt("baby_tracker_hint", storedHint);
                appPreferences.store.commit();

                trackerHintImage.setImageResource(R.drawable.ic_tracker_hint);
            }

            if (dashboardListener != null) {
                dashboardListener.onHintDismissed();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are optional; without them the defaults in the field declarations stay in
        // effect.
        Bundle bundle = getArguments();
        // Created before the view so the same store can be handed to FeedbackHandler in
        // onViewCreated.
        feedbackTips = new LocalizedStringStore();
        if (bundle != null) {
            goToScreen = bundle.getInt("go_to_screen", 5);
            if (goToScreen == 6) {
                showViewType = bundle.getInt("show_view_type");
                bottleFeedingTime = bundle.getLong("bottle_feeding_time");
            } else if (goToScreen == 8 || goToScreen == 9) {
                sleepTrackerActionKey = bundle.getInt("sleep_tracker_action_key");
            }
            showBabyGreetings = bundle.getBoolean("baby_greetings_show_key", false);
            showDueDateUpdate = bundle.getBoolean("mother_due_date_update_key", false);
            greetingDob = bundle.getString("baby_greetings_dob_key", null);
            greetingName = bundle.getString("baby_greetings_name_key", null);
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the container is only used for layout parameters.
        View rootView =
                inflater.inflate(R.layout.baby_tracker_dashboard_new, container, false);

        // Scoped to the activity, so the greeting-card screenshot helpers share this view model
        // with the host.
        activityViewModel = new ViewModelProvider(requireActivity(), activityViewModelFactory).get(ScopedStorageViewModel.class);
        babyName = rootView.findViewById(R.id.baby_name);
        babyDob = rootView.findViewById(R.id.baby_dob);
        profileImage1 = rootView.findViewById(R.id.baby_profile_image1);
        profileImage1Shadow = rootView.findViewById(R.id.baby_profile_image1_shadow);
        profileImage2 = rootView.findViewById(R.id.baby_profile_image2);
        profileImage2Shadow = rootView.findViewById(R.id.baby_profile_image2_shadow);
        profileImage = rootView.findViewById(R.id.baby_profile_image);
        growthLastData = rootView.findViewById(R.id.growth_last_data);
        sytalioLastData = rootView.findViewById(R.id.sytalio_last_data);
        feedingLastData = rootView.findViewById(R.id.feeding_last_data);
        pumpingLastData = rootView.findViewById(R.id.pumping_last_data);
        sleepLastData = rootView.findViewById(R.id.sleep_last_data);
        factDescription = rootView.findViewById(R.id.description);
        babyAge = rootView.findViewById(R.id.baby_age);
        babyFactCard = rootView.findViewById(R.id.baby_fact_card);

        // Small profile slots start hidden until refreshProfileImages knows how many profiles
        // exist.
        profileImage1.setVisibility(View.GONE);
        profileImage1Shadow.setVisibility(View.GONE);
        profileImage2.setVisibility(View.GONE);
        profileImage2Shadow.setVisibility(View.GONE);

        trackerHintImage = rootView.findViewById(R.id.baby_tracker_dashboard_new_hint);
        trackerHintImage.setOnClickListener(this);

        // With no stored value the default 3 is returned, so hintShown is false and the new-hint
        // icon is shown.
        int lastHintStored =
                appPreferences.preferences.getInt(
                        "baby_tracker_hint", hintDefault);

        hintShown = lastHintStored != hintDefault;

        if (!hintShown) {
            trackerHintImage.setImageResource(R.drawable.ic_new_tracker_hint);
        }

        final View backView =
                rootView.findViewById(R.id.baby_tracker_dashboard_back);
        backView.setOnClickListener(this);

        // app settings
        rootView.findViewById(R.id.baby_tracker_settings)
                .setOnClickListener(this);

        // profile edit
        rootView.findViewById(R.id.baby_profile_edit)
                .setOnClickListener(this);

        // Growth tracker
        rootView.findViewById(R.id.growth_tracker)
                .setOnClickListener(this);

        // Sytalio tracker
        rootView.findViewById(R.id.sytalio_tracker).setOnClickListener(this);

        // feeding tracker
        rootView.findViewById(R.id.feeding_tracker).setOnClickListener(this);

        // pumping tracker
        rootView.findViewById(R.id.pumping_tracker).setOnClickListener(this);

        // sleep tracker
        rootView.findViewById(R.id.sleep_tracker).setOnClickListener(this);

        // hide future view
        rootView.findViewById(R.id.baby_future_view).setVisibility(View.GONE);

        profileImage.setOnClickListener(this);
        profileImage1.setOnClickListener(this);
        profileImage2.setOnClickListener(this);
        profileImage1Shadow.setOnClickListener(this);
        profileImage2Shadow.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (sytalioViewModel != null)
            ((GrowthDataRepository)sytalioViewModel.repository).appSyncClient = null;

        if (feedingViewModel != null) {
            ((FeedingRepository)feedingViewModel.trackerRepo).sharedInstance = null;
        }

        if (growthViewModel != null) {
            ((SytalioTrackerRepository)growthViewModel.tracker).appSyncClient = null;
            SytalioTrackerRepository.instance = null;
        }

        if (pumpingViewModel != null) {
            ((PumpingRepository)pumpingViewModel.repository).instance = null;
        }

        if (sleepViewModel != null) {
            sleepViewModel.repository.clearSleepRepoInstance();
        }

        // Any subscriptions added to this container are released with the fragment.
        if (disposables != null) {
            disposables.dispose();
        }

        NorleRaUtils.dismissProgressDialog();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes a progress dialog that may still be showing when the view goes away.
        PrenatalUtils.dismissProgressDialog();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        switch (requestCode) {
            case 4144: {
                // A cancelled request delivers empty arrays, which this length check filters out
                // before grantResults[0] is read.
                if (permissions.length > 0 && permissions[0].equals(Manifest.permission
                        .WRITE_EXTERNAL_STORAGE)) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        if(permissionRequestCode == 1)
                            dismissGreetingAndOpen();
                        else
                            showBabyGreetingCard();
                    } else if(grantResults[0] == PackageManager.PERMISSION_DENIED) {
                        // shouldShowRequestPermissionRationale is false after a permanent denial,
                        // so only then is the user sent to app settings.
                        if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            DialogHelper.showPermissionDialogSimple(requireContext(), getResources().getString(R.string.require_storage_permission_title),
                                    getResources().getString(R.string.require_write_storage_description), getResources().getString(R.string.require_location_access_btn), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            DialogHelper.dismissCurrentDialog();
                                            DialogHelper.openAppSettings(requireActivity());
                                        }
                                    });
                        }
                    }
                }
                break;
            }

            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reports the screen name to the analytics manager inherited from the base fragment each
        // time the fragment resumes.
        hubbleAnalyticsManager.setScreen(getActivity(), "Baby Tracker Dashboard");
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Created here, so a tracker result delivered before the view exists finds feedbackHelper
        // null and shows no prompt.
        feedbackHelper = new FeedbackHandler(getContext(), remoteConfigReader, backupPreferences, hubbleAnalyticsManager,
                sharedUserPreferences, feedbackTips, plainPreferences);

        // Greetings take priority; the due-date path runs only when greetings were not requested.
        if (showBabyGreetings) {
            showDueDateDialog(requireContext(), showBabyGreetings);
        } else if (showDueDateUpdate) {
            long due_date_server_ld = 0;
            long due_date_local_ld = 0;
            Context context = requireContext();
            // A missing server last-period date leaves 0, so the local date always compares as
            // later or equal.
            if (motherProfile != null && !TextUtils.isEmpty(motherProfile.lastPeriodDate)) {
                due_date_server_ld = TimeUtils.parseTimeMillis(motherProfile.lastPeriodDate, "yyyy-MM-dd");
            }

            due_date_local_ld = TimeUtils.parseTimeMillis(greetingDob, "yyyy-MM-dd"); //local dob

            // If the server date is not after the local one: when the local date has passed, the
            // full due-date dialog flow runs, otherwise a mismatch with the server due date only
            // shows an unsynced-data message.
            if (due_date_server_ld <= due_date_local_ld) {

                if (System.currentTimeMillis() >= due_date_local_ld)
                    showDueDateDialog(context, showDueDateUpdate);
                else {

                    due_date_server_ld = 0;
                    if (motherProfile != null && !TextUtils.isEmpty(motherProfile.dueDate)) {
                        due_date_server_ld = TimeUtils.parseTimeMillis(motherProfile.dueDate, "yyyy-MM-dd");
                    }

                    long due_date_server_l = TimeUtils.parseTimeMillis(greetingDob, "yyyy-MM-dd");


                    if (due_date_server_l != due_date_server_ld) {
                        changedDueDate = greetingDob;
                    }
                    // Storing null through a SharedPreferences editor removes the key, so the
                    // saved mother due date is cleared whichever branch ran.
                    userPreferences.store.editor.putString("prefs.user.mother_due_date", null);
                    userPreferences.store.commit();

                    if (!TextUtils.isEmpty(changedDueDate)) {
                        DialogHelper.showMessageDialog(context, getString(R.string.unsync_data),
                                getString(R.string.due_date_dialog_sub_msg),
                                new DialogClickListener(this, 0),
                                DismissClickListener.DISMISS_DIALOG,
                                false);
                    }
                }
            } else {
                userPreferences.store.editor.putString("prefs.user.mother_due_date", null);
                userPreferences.store.commit();
            }
        }

        AppLogger.instance.info("Get all profile");
        // The user id passed to getAllProfiles is read from subscriptionState.planName as it
        // stands.
        userId = subscriptionState.planName;

        // Observed with the view lifecycle, so profile loading restarts whenever the view is
        // recreated.
        profilesLiveData = new ViewModelProvider(this, viewModelFactory).get(HubbleProfileViewModel.class).getAllProfiles(userId, false);
        profilesLiveData.observe(getViewLifecycleOwner(), profilesObserver);
    }

    /**
     * Records a changed date as in onViewCreated, then shows the update-due-date dialog only when
     * the showDueDateUpdate field is set and a change was found; every other case goes straight to
     * the greeting card dialog.
     */
    public final void showDueDateDialog(Context context, boolean showDueDateUpdate) {

        long due_date_server_ld = 0;
        if (motherProfile != null && !TextUtils.isEmpty(motherProfile.dueDate)) {
            due_date_server_ld = TimeUtils.parseTimeMillis(motherProfile.dueDate, "yyyy-MM-dd");
        }

        long due_date_server_l = TimeUtils.parseTimeMillis(greetingDob, "yyyy-MM-dd");


        // When the two parsed dates are equal, changedDueDate keeps whatever value it already
        // held.
        if (due_date_server_l != due_date_server_ld) {
            changedDueDate = greetingDob;
        }
        userPreferences.store.editor.putString("prefs.user.mother_due_date", null);
        userPreferences.store.commit();

        // The condition reads the field, not the parameter; the parameter is only passed to
        // DueDateConfirmListener.
        if (this.showDueDateUpdate && !TextUtils.isEmpty(changedDueDate)) {


            DialogHelper.showCustomDialog(context, R.layout.update_duedate_dialog_layout,
                            getString(R.string.yes_sure), getString(R.string.not_now),
                            new DueDateConfirmListener(this, showDueDateUpdate), new DialogClickListener(this, 1),
                            new DueDateCallback(this));

        } else {
            showBabyGreetingCardDialog(requireContext());
        }
    }

    public final void showBabyGreetingCardDialog(Context context) {
        // Picks the link from remote JSON: the "default" entry first, replaced by the entry for
        // the subscription region when one exists; bad JSON is logged and leaves the link null,
        // which makes the link text do nothing when tapped.
        String url = remoteConfigReader.getString("roo_hosted_halo_links");
        String region = subscriptionState.region;
        ArrayList<String> countryNames = NorleRaUtils.countryNames;

        String link = null;
        if (!TextUtils.isEmpty(url)) {
            try {
                Gson gson = new Gson();
                UrlConfig urlConfig = gson.fromJson(url, UrlConfig.class);
                Map<String, String> urlMap = urlConfig.getUrls();
                link = urlMap.get("default");
                if (!TextUtils.isEmpty(region) && urlMap.containsKey(region)) {
                    link = urlMap.get(region);
                }
            } catch (IllegalStateException | JsonSyntaxException e) {
                String errorMessage = Log.getStackTraceString(e);
                AppLogger.instance.error(errorMessage);
            }
        }
        haloLink = link;

        greetingDialog = new Dialog(context, R.style.Theme_Dialog);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        greetingCardBinding = DataBindingUtil.inflate(inflater, R.layout.baby_greeting_card,
                null, false);

        // The header shows the date as day-month-year with dashes; if parsing fails the raw
        // greetingDob text is shown instead.
        String dobStr = greetingDob;
        try {
            Date date = dobFormat.parse(greetingDob);
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            dobStr = sdf.format(date);
        } catch (ParseException e) {
            AppLogger.instance.info("Printing Exception in showBabyGreetingCardDialog() : : "
                    + e.getMessage());
        }

        // Must run before setContentView, as Android rejects window features requested after
        // content is set.
        greetingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        greetingDialog.setContentView(greetingCardBinding.getRoot());

        // Back presses and outside taps do not close the card; only its own buttons do.
        greetingDialog.setCancelable(false);
        greetingCardBinding.setHeaderText(dobStr);

        Window window = greetingDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // Set after the content so the dialog spans the screen width and wraps its height.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);


        // close, download and share buttons of the greeting card
        greetingDialog.findViewById(R.id.baby_greeting_close)
                .setOnClickListener(new GreetingButtonListener(this, 0));
        greetingDialog.findViewById(R.id.baby_greeting_download)
                .setOnClickListener(new GreetingButtonListener(this, 1));
        greetingDialog.findViewById(R.id.baby_greeting_share)
                .setOnClickListener(new GreetingButtonListener(this, 2));

        AppCompatTextView halolink = greetingDialog.findViewById(R.id.hubble_advertisement_links);

        SpannableString spannable = new SpannableString(getString(R.string.baby_halo_cam_desc));
        String linkText = getString(R.string.motorola_halo);
        // The description must contain the link text in every locale; if it does not, start is -1
        // and setSpan rejects the range.
        int start = spannable.toString().indexOf(linkText);
        int end = start + linkText.length();
        spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new RelativeSizeSpan(1.1f), start, end, 0);
        halolink.setText(spannable);
        halolink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping does nothing without a link, shows a snackbar when offline, and
                // otherwise opens the link in WebViewActivity titled with the app name.
                if (!TextUtils.isEmpty(haloLink)) {
                    if (!NetworkMonitor.isNetworkConnected(context)) {
                        SnackbarUtils.showSnackbar(context, R.string.no_network_msg, 0);
                    } else {
                        Intent intent =
                                new Intent(context, WebViewActivity.class);
                        intent.putExtra("URL",
                                haloLink);
                        intent.putExtra(
                                "custom_title",
                                getString(R.string.app_name));
                        context.startActivity(intent);
                    }
                }
            }
        });

        greetingDialog.show();
    }

    /**
     * CLEAR_TOP reuses an existing instance of the tracker on the stack, and the request code
     * returns to onActivityResult when the tracker finishes.
     */
    public final void openTrackerActivity(Class activityClass, int requestCode) {
        Intent intent = new Intent(context, activityClass);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, requestCode);
    }

    /**
     * The caller must pass an index inside the group's fact array; the age label is the range
     * followed by the localized months word, in parentheses.
     */
    public final void showBabyFact(FactsResponse.FactGroup factData, int index) {
        babyFactCard.setVisibility(View.VISIBLE);
        factDescription.setText(factData.getFacts()[index]);
        String age = "(" + factData.getRange() + " " + getString(R.string.months) + ")";
        babyAge.setText(age);
    }

    /**
     * Sends the mother profile as an update and observes the reply with the view lifecycle owner,
     * so it must be called while the view exists.
     */
    public final void updateMotherProfile() {
        ProfileViewModel profileViewModel = new ViewModelProvider(this, viewModelFactory).get(ProfileViewModel.class);
        RegisterProfile registerProfile = PrenatalUtils.toRegisterProfile(motherProfile);
        // The profile id sent with the update is read from motherProfile.doctorName and the user
        // id from subscriptionState.planName, as they stand.
        String profileId = motherProfile.doctorName;
        String userId = subscriptionState.planName;
        LiveData<ProfileRegistrationResponse> profileRegistrationObserverLiveData = profileViewModel.profileRepository.updateUserProfile(registerProfile, profileId, userId, "IS_MOTHER_PROFILE");
        profileRegistrationObserverLiveData.observe(getViewLifecycleOwner(), new Observer<ProfileRegistrationResponse>() {
            @Override
            public void onChanged(@Nullable ProfileRegistrationResponse profileRegistrationResponse) {
                // The progress dialog is closed on every reply; a null reply leaves motherProfile
                // unchanged and shows a failure snackbar.
                PrenatalUtils.dismissProgressDialog();
                if (profileRegistrationResponse != null) {
                    PrenatalUtils.applyRegistrationResponse(motherProfile, profileRegistrationResponse);
                } else {
                    SnackbarUtils.showSnackbar(requireContext(), R.string.profile_update_fail, 0);
                }
            }
        });
    }

}
