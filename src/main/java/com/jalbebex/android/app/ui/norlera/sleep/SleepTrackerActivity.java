/*
 * Hosts the sleep tracker: a content area whose fragments are swapped in through showFragment, a
 * toolbar with back and save buttons, and a bottom sheet of sleep tips with a dimming background
 * view. Fragments reach the activity through the host, value, toggle and progress-epoch interfaces
 * it implements. The save handler reads the fields of the current AddEditSleepFragment, checks the
 * times, then records a new entry, updates notes and quality of an entry whose times are
 * unchanged, or removes a moved entry from the cached day or days it was stored in, handling the
 * photo first. A stored preference can keep the tips sheet hidden.
 */
package com.jalbebex.android.app.ui.norlera.sleep;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.norlera.sleep.ActionClickListener;
import app.norlera.sleep.AddEditSleepFragment;
import app.norlera.sleep.SleepDataCache;
import app.norlera.sleep.SleepDataManager;
import app.norlera.sleep.TimerStateListener;
import app.norlera.sleep.SleepTrackerDashboardFragment;
import app.norlera.sleep.SleepViewModel;
import app.faq.ContentPrefs;
import app.feeding3.TrackerTabClickListener;
import app.feeds.ContentListFragment;
import analytics.EventTracker;
import app.image.ProgressEpochHolder;
import app.image.TrackerImageHelper;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;
import com.jalbebex.android.app.ui.norlera.util.FragmentHost;
import com.jalbebex.android.app.ui.norlera.util.IntValueListener;
import com.jalbebex.android.app.ui.norlera.util.Selectable;
import com.jalbebex.android.app.ui.norlera.util.ToggleListener;
import com.jalbebex.care.R;
import com.jalbebex.sdk.appsync.imagetracker.ImageCacheNameList;
import com.jalbebex.sdk.norlera.sleeptracker.SleepData;
import com.jalbebex.sdk.norlera.sleeptracker.SleepMetaData;
import com.jalbebex.sdk.norlera.sleeptracker.SleepUtil;
import com.jalbebex.sdk.model.repository.ImageTrackerRepository;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;


import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import dagger.android.HasAndroidInjector;

public class SleepTrackerActivity extends AppCompatActivity implements FragmentHost, IntValueListener,
        ToggleListener, ProgressEpochHolder, HasAndroidInjector {

    /**
     * Returned by getCoordinatorLayout; it is only set in onCreate, so it is null before then.
     */
    public CoordinatorLayout coordinatorRoot;
    /**
     * Matches the 0 that Bundle.getInt returns when the action key is missing from the launch
     * extras.
     */
    public static final int NO_ACTION = 0;
    public Toolbar toolbar;
    /**
     * Starts hidden in onCreate; fragments show or hide it through onValueSelected.
     */
    public TextView saveButton;
    public ImageView backButton;
    public LinearLayout bottomSheet;
    /**
     * Drives the tips sheet; its slide offset sets the alpha of the bg view, and its collapse
     * hides that view.
     */
    public BottomSheetBehavior bottomSheetBehavior;
    @Inject
    public DispatchingAndroidInjector<Object> injector;
    /**
     * Holds SHOW_SLEEP_TIPS: a stored 0 hides the tips sheet and makes onToggled do nothing, while
     * a missing key reads as -1 and leaves the sheet usable.
     */
    @Inject
    public ContentPrefs appPreferences;

    @Override
    public CoordinatorLayout getCoordinatorLayout() {
        return coordinatorRoot;
    }

    /**
     * The int goes straight to setVisibility, so callers must pass View.VISIBLE, View.INVISIBLE or
     * View.GONE.
     */
    @Override
    public void onValueSelected(int visibility) {
        saveButton.setVisibility(visibility);
    }

    /**
     * Epochs added by setProgressEpoch; getProgressEpoch hands out this same list, so callers see
     * later additions, and setProgressEpochList swaps in the caller's list object.
     */
    public List<Integer> progressEpochs = new ArrayList<>();

    @Override
    public List<Integer> getProgressEpoch() {
        return progressEpochs;
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return injector;
    }

    @Override
    public void showFragment(Fragment fragment, boolean showBack, String tag) {
        // Every fragment replaces the one in sleep_content under the tag sleep_root_fragment, with
        // showBack passed on to the helper.
        NorleRaUtils.replaceFragment(
                getSupportFragmentManager(),
                fragment,
                "sleep_root_fragment",
                R.id.sleep_content,
                showBack);
    }

    @Override
    public void onToggled(boolean toggled) {
        // When tips are switched off in preferences, toggles are ignored and the sheet keeps the
        // visibility set in onCreate.
        if(appPreferences.prefs.getInt("SHOW_SLEEP_TIPS", -1)==0)
            return;
        if(toggled)
            bottomSheet.setVisibility(View.VISIBLE);
        else
            bottomSheet.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {

        // While the dimmed bg view is showing, the sheet is open or sliding, so Back only
        // collapses it; the collapse callback then hides bg.
        if(bottomSheet!=null && findViewById(R.id.bg).getVisibility()==View.VISIBLE)
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        else {

            Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.sleep_content);
            if(currentFragment instanceof AddEditSleepFragment) {
                AddEditSleepFragment addEditSleepFragment = (AddEditSleepFragment) currentFragment;
                // Closes the edit screen's notes keyboard whatever Back does next.
                addEditSleepFragment.dismissNotesKeyboard();
            }
            // A Selectable fragment that reports isSelectable() true swallows Back here: nothing
            // is popped and the activity stays. Otherwise the fragment back stack is popped at
            // once, and only an empty stack lets the activity finish through the default handling.
            if (!(currentFragment instanceof Selectable) || !((Selectable) currentFragment).isSelectable()) {
                if (getSupportFragmentManager().getBackStackEntryCount() != 0) {
                    getSupportFragmentManager().popBackStackImmediate();
                } else
                    super.onBackPressed();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sleep_tracker_activity);
        coordinatorRoot=findViewById(R.id.sleep_coordinator_root);

        bottomSheet = findViewById(R.id.bottom_sheet);
        // Must follow setContentView; BottomSheetBehavior.from needs the sheet to be a
        // CoordinatorLayout child with that behavior set.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);

        ImageView button =findViewById(R.id.cancel_button);

        // Only a stored 0 hides the sheet; -1 (unset) or any other value keeps it visible.
        if(appPreferences.prefs.getInt("SHOW_SLEEP_TIPS", -1)==0)
            bottomSheet.setVisibility(View.GONE);

        bottomSheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the sheet flips it between expanded and collapsed; any other state, such
                // as dragging, counts as not expanded and expands it.
                if (bottomSheetBehavior.getState()==BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
               else {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        });
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Only the collapsed state hides bg; onSlide makes it visible again as soon as the
                // sheet moves.
                if(newState==BottomSheetBehavior.STATE_COLLAPSED) {
                    findViewById(R.id.bg).setVisibility(View.GONE);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                findViewById(R.id.bg).setVisibility(View.VISIBLE);
                // The offset runs from 0 when collapsed to 1 when expanded, so the background
                // darkens as the sheet opens; at 0.5 the view is half opaque.
                findViewById(R.id.bg).setAlpha(slideOffset);
            }
        });
        findViewById(R.id.bg).setOnClickListener(TrackerTabClickListener.sleepClick);

        button.setOnClickListener(new ActionClickListener(this));
        TextView articles_heading = findViewById(R.id.heading_content);

        articles_heading.setText(R.string.sleep_tips);

        toolbar = findViewById(R.id.sleep_tracker_toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);
        // The toolbar's own title and up arrow are off; the layout's sleep_back view takes the
        // back role and routes to onBackPressed.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        backButton = findViewById(R.id.sleep_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        saveButton = findViewById(R.id.sleep_save);
        saveButton.setVisibility(View.GONE);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignore taps while a progress dialog shows, so a save cannot start twice.
                if (NorleRaUtils.isProgressDialogShowing()) {
                    return;
                }

                // Logic to perform when save is clicked
                Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.sleep_content);
                // Save only acts on the add/edit screen; for any other fragment the tap does
                // nothing.
                if (currentFragment instanceof AddEditSleepFragment ) {
                    AddEditSleepFragment sleepFragment = (AddEditSleepFragment) currentFragment;
                    sleepFragment.dismissNotesKeyboard();
                    int startEpoch = sleepFragment.startEpochSecond;
                    // Both times 0 means none were picked; that case, and an end at or before the
                    // start, fall through to the first validation message at the end. For example
                    // start 1000 and end 1000 are rejected, start 1000 and end 2000 go on.
                    if (startEpoch != 0 || sleepFragment.endEpochSecond != 0) {
                        int endEpoch = sleepFragment.endEpochSecond;
                        if (endEpoch >= startEpoch && startEpoch != endEpoch) {
                            // A single sleep entry may last at most 18 hours
                            if (endEpoch - startEpoch > 64800) {
                                // At 64800 seconds exactly the entry passes; start 1000 and end
                                // 65801 would stop here.
                                NorleRaUtils.showSnackbar(sleepFragment.getActivity(),
                                        sleepFragment.timeCallback.getCoordinatorLayout(),
                                        sleepFragment.getString(R.string.sleep_validation_msg_two), null, null);
                                return;
                            }
                            // Both times must be at or before the current epoch second; a start of
                            // now passes, while an end one second in the future gets the third
                            // message below.
                            if (endEpoch <= System.currentTimeMillis() / 1000L
                                    && sleepFragment.startEpochSecond <= System.currentTimeMillis() / 1000L) {
                                // The dialog goes up before any save call, which is what makes the
                                // check at the top of this handler ignore further taps.
                                NorleRaUtils.showProgressDialog(sleepFragment.getActivity(),
                                        sleepFragment.getString(R.string.save_changes));
                                EventTracker.getInstance().trackFeature(200, null, null);
                                // sleepRecord is the entry being edited; null means the screen is
                                // adding a new one.
                                SleepMetaData editedMetaData = sleepFragment.sleepRecord;
                                if (editedMetaData != null) {
                                    // Both stored times must equal the picked ones for the
                                    // in-place update path.
                                    if (editedMetaData.getStartEpochValue() == sleepFragment.startEpochSecond
                                            && sleepFragment.sleepRecord.getEndEpochValue() == sleepFragment.endEpochSecond) {
                                        // Times unchanged: only notes and quality of the stored entry are updated
                                        if (sleepFragment.pickedImage) {
                                            // A newly picked photo replaces the remote image when
                                            // one is already attached, otherwise it is uploaded,
                                            // keyed by profile and start epoch.
                                            if (sleepFragment.sleepPhoto != null) {
                                                sleepFragment.imageHelper.updateRemoteImage(sleepFragment.imageTracker,
                                                        sleepFragment.mUserProperty.authToken,
                                                        sleepFragment.getActivity().getApplication(),
                                                        sleepFragment.profileId, sleepFragment.startEpochSecond, 0,
                                                        sleepFragment.sleepPhoto.url.toString());
                                            } else {
                                                sleepFragment.imageHelper.uploadImage(
                                                        sleepFragment.getActivity().getApplication(),
                                                        sleepFragment.mUserProperty.authToken,
                                                        sleepFragment.imageTracker,
                                                        sleepFragment.profileId, sleepFragment.startEpochSecond, 0,
                                                        ImageCacheNameList.getInstance().getmSleepImageCacheNameList());
                                            }
                                        }
                                        SleepDataManager sleepDataManager = sleepFragment.babyIndex;
                                        String profileId = sleepFragment.profileId;
                                        SleepMetaData oldMetaData = sleepFragment.sleepRecord;
                                        float sleepQuality = sleepFragment.sleepQuality;
                                        String notes = sleepFragment.notesInput.getText().toString();
                                        SleepViewModel sleepViewModel = sleepFragment.viewModel;
                                        TimerStateListener callback = new TimerStateListener(sleepFragment, 2);
                                        // The cached day is found from the day key of the stored
                                        // start time, so an entry is always looked up in the day
                                        // it starts in.
                                        int dayStart = SleepUtil.getUTCForMidnite(oldMetaData.getStartEpochValue() * 1000L);
                                        SleepData sleepData = SleepDataCache.getInstance().getSleepData(profileId, dayStart);
                                        if (sleepData != null) {
                                            List<SleepMetaData> entries =
                                                    SleepDataManager.parseSleepMetaData(sleepData.getSleepMetaDataString());
                                            if (entries != null && entries.size() > 0) {
                                                // Entries are matched by start epoch alone; the
                                                // first match is edited and saved, and later ones
                                                // are not visited. When the day is not cached or
                                                // nothing matches, no save call is made.
                                                for (int index = 0; index < entries.size(); index++) {
                                                    if (entries.get(index).getStartEpochValue() == oldMetaData.getStartEpochValue()) {
                                                        SleepMetaData entry = entries.get(index);
                                                        // Empty notes leave the old notes in place, while
                                                        // the quality is always overwritten.
                                                        if (!TextUtils.isEmpty(notes)) {
                                                            entry.setNotes(notes);
                                                        }
                                                        entry.setSleepQuality(sleepQuality);
                                                        entries.set(index, entry);
                                                        // The edited list is written back as JSON into the
                                                        // same SleepData before it is saved.
                                                        sleepData.setSleepMetaDataString(
                                                                SleepDataManager.toMetaDataJson(entries));
                                                        sleepDataManager.saveSleepData(sleepData, sleepViewModel,
                                                                sleepFragment, callback);
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        // Photo handling when times changed: an attached photo
                                        // whose start moved is moved to the new start epoch,
                                        // passing pickedImage and the old url and uuid; with an
                                        // unchanged start only a newly picked image is uploaded;
                                        // with no attached photo a picked image is uploaded.
                                        if (sleepFragment.sleepPhoto != null) {
                                            if (sleepFragment.sleepRecord.getStartEpochValue() != sleepFragment.startEpochSecond) {
                                                // Move the attached image to the new start time
                                                TrackerImageHelper imageHelper = sleepFragment.imageHelper;
                                                Application application = sleepFragment.getActivity().getApplication();
                                                ImageTrackerRepository repository = sleepFragment.imageTracker;
                                                imageHelper.replaceImage(application,
                                                        sleepFragment.mUserProperty.authToken, repository,
                                                        sleepFragment.profileId, sleepFragment.startEpochSecond,
                                                        sleepFragment.sleepRecord.getStartEpochValue(), 0,
                                                        ImageCacheNameList.getInstance().getmSleepImageCacheNameList(),
                                                        sleepFragment.pickedImage,
                                                        sleepFragment.sleepPhoto.url,
                                                        sleepFragment.sleepPhoto.uuid);
                                            } else if (sleepFragment.pickedImage) {
                                                sleepFragment.imageHelper.uploadImage(
                                                        sleepFragment.getActivity().getApplication(),
                                                        sleepFragment.mUserProperty.authToken,
                                                        sleepFragment.imageTracker,
                                                        sleepFragment.profileId, sleepFragment.startEpochSecond, 0,
                                                        ImageCacheNameList.getInstance().getmSleepImageCacheNameList());
                                            }
                                        } else if (sleepFragment.pickedImage) {
                                            sleepFragment.imageHelper.uploadImage(
                                                    sleepFragment.getActivity().getApplication(),
                                                    sleepFragment.mUserProperty.authToken,
                                                    sleepFragment.imageTracker,
                                                    sleepFragment.profileId, sleepFragment.startEpochSecond, 0,
                                                    ImageCacheNameList.getInstance().getmSleepImageCacheNameList());
                                        }
                                        // Times changed: remove the old entry from the day(s) it was stored in
                                        SleepDataManager sleepDataManager = sleepFragment.babyIndex;
                                        String profileId = sleepFragment.profileId;
                                        SleepMetaData oldMetaData = sleepFragment.sleepRecord;
                                        int newStartEpoch = sleepFragment.startEpochSecond;
                                        int newEndEpoch = sleepFragment.endEpochSecond;
                                        SleepViewModel sleepViewModel = sleepFragment.viewModel;
                                        TimerStateListener callback = new TimerStateListener(sleepFragment, 1);
                                        int oldStartEpoch = oldMetaData.getStartEpochValue();
                                        int oldEndEpoch = oldMetaData.getEndEpochValue();
                                        // Day keys for the old and new times; an entry that
                                        // crosses a day boundary has different start and end keys.
                                        // For example an old entry from 22:00 to 06:00 spans two
                                        // keys and takes the else branch below.
                                        int oldStartDay = SleepUtil.getUTCForMidnite(oldStartEpoch * 1000L);
                                        int oldEndDay = SleepUtil.getUTCForMidnite(oldEndEpoch * 1000L);
                                        int newStartDay = SleepUtil.getUTCForMidnite(newStartEpoch * 1000L);
                                        int newEndDay = SleepUtil.getUTCForMidnite(newEndEpoch * 1000L);
                                        SleepData startDayData = SleepDataCache.getInstance().getSleepData(profileId, oldStartDay);
                                        // The old entry is removed from its start day data before
                                        // deciding which day records need saving.
                                        SleepDataManager.removeSleepMetaData(startDayData, oldMetaData);
                                        if (oldStartDay == oldEndDay) {
                                            // Single-day entry: the cache is updated for that day,
                                            // and the day is saved only when the new start key
                                            // lies 86400 or more seconds away, i.e. on another
                                            // day; otherwise the callback is told at once with
                                            // onDeleteConfirmed(true).
                                            SleepDataManager.updateCachedSleepData(profileId, startDayData, oldStartDay,
                                                    oldStartEpoch, oldEndEpoch, 3);
                                            if (Math.abs(newStartDay - oldStartDay) >= 86400) {
                                                sleepDataManager.saveSleepData(startDayData, sleepViewModel,
                                                        sleepFragment, callback);
                                            } else {
                                                callback.onDeleteConfirmed(true);
                                            }
                                        } else {
                                            // Two-day entry: both day caches are updated, then
                                            // only the days whose key changed are saved, both
                                            // together through saveSleepDataAcrossDays when start
                                            // and end each moved to another day.
                                            SleepData endDayData = SleepDataCache.getInstance().getSleepData(profileId, oldEndDay);
                                            SleepDataManager.updateCachedSleepData(profileId, startDayData, oldStartDay,
                                                    oldStartEpoch, oldEndEpoch, 1);
                                            SleepDataManager.updateCachedSleepData(profileId, endDayData, oldEndDay,
                                                    oldStartEpoch, oldEndEpoch, 2);
                                            int startDayShift = newStartDay - oldStartDay;
                                            if (Math.abs(startDayShift) >= 86400
                                                    && Math.abs(newEndDay - oldEndDay) >= 86400) {
                                                sleepDataManager.saveSleepDataAcrossDays(startDayData, endDayData,
                                                        sleepViewModel, sleepFragment, callback);
                                            } else if (Math.abs(startDayShift) >= 86400) {
                                                sleepDataManager.saveSleepData(startDayData, sleepViewModel,
                                                        sleepFragment, callback);
                                            } else if (Math.abs(newEndDay - oldEndDay) >= 86400) {
                                                sleepDataManager.saveSleepData(endDayData, sleepViewModel,
                                                        sleepFragment, callback);
                                            } else {
                                                // Neither day key changed, so nothing is saved and
                                                // the callback is signalled directly, as in the
                                                // single-day case.
                                                callback.onDeleteConfirmed(true);
                                            }
                                        }
                                    }
                                } else {
                                    // New entry: a picked image is uploaded under the start epoch,
                                    // then the record is created with the typed notes and chosen
                                    // quality.
                                    if (sleepFragment.pickedImage) {
                                        sleepFragment.imageHelper.uploadImage(
                                                sleepFragment.getActivity().getApplication(),
                                                sleepFragment.mUserProperty.authToken,
                                                sleepFragment.imageTracker,
                                                sleepFragment.profileId, sleepFragment.startEpochSecond, 0,
                                                ImageCacheNameList.getInstance().getmSleepImageCacheNameList());
                                    }
                                    sleepFragment.babyIndex.recordSleep(sleepFragment.profileId,
                                            sleepFragment.startEpochSecond, sleepFragment.endEpochSecond, sleepFragment.sleepQuality,
                                            sleepFragment.notesInput.getText().toString(), false,
                                            sleepFragment.viewModel, sleepFragment,
                                            new TimerStateListener(sleepFragment, 3));
                                    sleepFragment.hubbleAnalyticsManager.logBasicEvent("tracker_sleep");
                                }
                                // For every accepted save with a picked image, the start epoch is
                                // reported through photoCallback.
                                if (sleepFragment.pickedImage) {
                                    sleepFragment.photoCallback.setProgressEpoch(sleepFragment.startEpochSecond);
                                    sleepFragment.hubbleAnalyticsManager.logBasicEvent("sleep");
                                }
                                return;
                            }
                            // Reached when either time lies in the future.
                            NorleRaUtils.showSnackbar(sleepFragment.getActivity(),
                                    sleepFragment.timeCallback.getCoordinatorLayout(),
                                    sleepFragment.getString(R.string.sleep_validation_msg_three), null, null);
                            return;
                        }
                    }
                    // Reached when no times were set or the end is not after the start.
                    NorleRaUtils.showSnackbar(sleepFragment.getActivity(),
                            sleepFragment.timeCallback.getCoordinatorLayout(),
                            sleepFragment.getString(R.string.sleep_validation_msg_one), null, null);
                }
            }
        });

        // Launched with extras, the dashboard gets the sleep_tracker_action_key value, 0
        // (NO_ACTION) if the key is absent; without extras it gets an empty argument bundle.
        if (getIntent() != null && getIntent().getExtras() != null) {
            int action = getIntent().getExtras().getInt("sleep_tracker_action_key");
            Fragment fragment = new SleepTrackerDashboardFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("sleep_tracker_action_key", action);
            fragment.setArguments(bundle);
            // showBack is false for this first fragment; later screens come through showFragment.
            NorleRaUtils.replaceFragment(
                    getSupportFragmentManager(),
                    fragment,
                    "sleep_root_fragment",
                    R.id.sleep_content,
                    false);
        } else {
            Fragment fragment = new SleepTrackerDashboardFragment();
            Bundle bundle = new Bundle();
            fragment.setArguments(bundle);
            NorleRaUtils.replaceFragment(
                    getSupportFragmentManager(),
                    fragment,
                    "sleep_root_fragment",
                    R.id.sleep_content,
                    false);
        }

        // The tips list fills the bottom sheet container; replace keeps a single fragment there
        // under the tag bottom_articles_fragment.
        Fragment articlesFragment = ContentListFragment.newInstance(4);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.bottom_sheet_fragment_container, articlesFragment, "bottom_articles_fragment");
        transaction.commit();
    }

    @Override
    public void setProgressEpoch(int epoch) {
        // Appends, so the same epoch can appear more than once.
        progressEpochs.add(epoch);
    }

    @Override
    public void setProgressEpochList(List<Integer> epochList) {
        // Keeps the given list itself, not a copy, so both sides share later changes; a null list
        // would make getProgressEpoch return null.
        progressEpochs = epochList;
    }
}
