/*
 * Hosts a growth tracker screen made of three parts: a content area that swaps fragments, a
 * toolbar with back and save controls, and a collapsible bottom sheet of tips articles. Fragments
 * call back through the interfaces it implements to toggle the tips sheet, show or hide the save
 * control, and record epochs. The save control runs the whole save for the add/edit fragment
 * currently shown. It validates the measurements, converts units, syncs any image, writes the
 * entry through the view model or straight through the repository, and may schedule a monthly
 * reminder. The sheet's state and a background dim view are kept in step, so a back press can
 * close the sheet first.
 */
package com.jalbebex.android.app.ui.norlera.growth;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.amazonaws.mobileconnectors.appsync.AppSyncMutationCall;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jalbebex.android.app.ui.norlera.notification.TrackerJobService;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;
import com.jalbebex.android.app.ui.norlera.util.ChildAge;
import com.jalbebex.android.app.ui.norlera.util.FragmentHost;
import com.jalbebex.android.app.ui.norlera.util.IntValueListener;
import com.jalbebex.android.app.ui.norlera.util.Selectable;
import com.jalbebex.android.app.ui.norlera.util.ToggleListener;
import com.jalbebex.android.app.ui.rulerpicker.RulerValuePicker;
import com.jalbebex.care.R;
import com.jalbebex.sdk.appsync.imagetracker.ImageCacheNameList;
import com.jalbebex.sdk.model.repository.ImageTrackerRepository;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import app.image.ImageCacheKey;
import app.image.ProgressEpochHolder;
import app.image.TrackerImageHelper;


import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import app.growth2.GetGrowthForProfileQuery;
import app.growth2.UpdateGrowthMutation;

import app.faq.ContentPrefs;

import app.feeding3.TrackerTabClickListener;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;

import app.growth3.GrowthAddEditFragment;
import app.growth3.GrowthDataObserver;
import app.growth3.GrowthObserver;
import app.growth3.GrowthTrackerFragment;
import app.growth3.GrowthViewModel;

import app.growth.GrowthDataRepository;
import app.growth.UpdateGrowthCallback;
import app.growth.GrowthEntry;

import app.feeding.SleepFlagObserver;

import app.feeds.ContentListFragment;

import app.securestore.PlainPreferences;

import app.support2.AppContextHolder;

import analytics.EventTracker;

import growth.GrowthData;

import type.UpdateGrowthInput;

import app.reminder.ReminderAlarm;
import app.reminder.ReminderAlarmFactory;

import app.util.LocaleUtils;


import app.util.Preconditions;
import dagger.android.HasAndroidInjector;

/**
 * View fields are bound in onCreate and are null before it runs. The injected preferenceManager is
 * read during onCreate, so it must already be set by then.
 */
public class GrowthTrackerActivity extends AppCompatActivity implements FragmentHost, IntValueListener, ToggleListener, ProgressEpochHolder, HasAndroidInjector {
    public static final int INITIAL_VALUE = 0;
    public Toolbar toolbar;
    public TextView saveButton;
    public ImageView backButton;
    public CoordinatorLayout coordinatorRoot;
    public LinearLayout llBottomSheet;
    /**
     * Attached to llBottomSheet in onCreate. The only states this class sets are 3 (expanded) and
     * 4 (collapsed).
     */
    public BottomSheetBehavior<LinearLayout> mBottomSheetBehaviour;
    @Inject
    public DispatchingAndroidInjector<Object> injector;
    @Inject
    public ContentPrefs preferenceManager;
    /**
     * Holds the epochs reported through setProgressEpoch, in call order and with duplicates kept.
     * getProgressEpoch hands out this same list object, not a copy.
     */
    public List<Integer> progressEpochs = new ArrayList<>();

    @Override
    public AndroidInjector<Object> androidInjector() {
        return this.injector;
    }

    @Override
    public CoordinatorLayout getCoordinatorLayout() {
        return this.coordinatorRoot;
    }

    /**
     * Callers pass an Android View visibility code, so 0 shows the save control and 8 removes it.
     * The control starts hidden in onCreate.
     */
    @Override
    public void onValueSelected(int i) {
        this.saveButton.setVisibility(i);
    }

    @Override
    public List<Integer> getProgressEpoch() {
        return this.progressEpochs;
    }

    /**
     * The tag argument is ignored. Every fragment goes into growth_content under the fixed tag
     * growth_root_fragment, and the boolean is passed unchanged to the replace helper; onCreate
     * passes false for the first screen.
     */
    @Override
    public void showFragment(Fragment fragment, boolean z, String str) {
        NorleRaUtils.replaceFragment(getSupportFragmentManager(), fragment, "growth_root_fragment", R.id.growth_content, z);
    }

    /**
     * Does nothing when tips are turned off (preference 0). Otherwise true makes the sheet visible
     * and false removes it from the layout.
     */
    @Override
    public void onToggled(boolean z) {
        if (this.preferenceManager.preferences.getInt("SHOW_GROWTH_TIPS", -1) != 0) {
            if (z) {
                this.llBottomSheet.setVisibility(0);
                return;
            }
            this.llBottomSheet.setVisibility(8);
        }
    }

    /**
     * The dim view is only visible while the sheet is open or sliding, so a back press in that
     * state just collapses the sheet. Any other back press is passed on to the content fragment or
     * the back stack.
     */
    @Override
    public void onBackPressed() {
        LinearLayout linearLayout = this.llBottomSheet;
        if (linearLayout == null || findViewById(R.id.bg).getVisibility() != 0) {
            Fragment findFragmentById = getSupportFragmentManager().findFragmentById(R.id.growth_content);
            // Closes the soft keyboard of an add/edit screen before leaving it.
            if (findFragmentById instanceof GrowthAddEditFragment) {
                ((GrowthAddEditFragment) findFragmentById).hideKeyboard();
            }
            // A Selectable fragment whose isSelectable returns true consumes the press. Nothing is
            // popped, and the fragment keeps the screen.
            if (findFragmentById instanceof Selectable) {
                Selectable selectable = (Selectable) findFragmentById;
                if (selectable.isSelectable()) {
                    return;
                }
            }
            // Pops one fragment from the back stack when there is one. If the stack is empty, the
            // default handling runs, which normally finishes the activity.
            if (getSupportFragmentManager().getBackStackEntryCount() != 0) {
                getSupportFragmentManager().popBackStackImmediate();
            } else {
                super.onBackPressed();
            }
        } else {
            // Collapsing triggers the sheet callback below, which hides the dim view again; the
            // next back press then reaches the fragments.
            this.mBottomSheetBehaviour.setState(4);
        }
    }

    /**
     * The layout must be inflated before any view lookup, and the sheet behaviour must exist
     * before its click listener and callback are attached. The tips preference is checked only
     * once here; later changes arrive through onToggled.
     */
    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.growth_tracker_activity);
        this.coordinatorRoot = (CoordinatorLayout) findViewById(R.id.growth_coordinator_root);
        this.llBottomSheet = (LinearLayout) findViewById(R.id.bottom_sheet);
        this.mBottomSheetBehaviour = BottomSheetBehavior.from(this.llBottomSheet);
        ImageView imageView = (ImageView) findViewById(R.id.cancel_button);
        // When tips are off, the sheet is removed from the layout at start.
        if (this.preferenceManager.preferences.getInt("SHOW_GROWTH_TIPS", -1) == 0) {
            this.llBottomSheet.setVisibility(8);
        }
        // Tapping the sheet flips between expanded (3) and any other state, which is sent to
        // collapsed (4).
        this.llBottomSheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the sheet toggles between expanded and collapsed
                if (GrowthTrackerActivity.this.mBottomSheetBehaviour.getState() == 3) {
                    GrowthTrackerActivity.this.mBottomSheetBehaviour.setState(4);
                } else {
                    GrowthTrackerActivity.this.mBottomSheetBehaviour.setState(3);
                }
            }
        });
        this.mBottomSheetBehaviour.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(@NonNull View view, float f) {
                // Any slide makes the dim view visible with its alpha equal to the slide offset,
                // so it fades in as the sheet opens. For example, an offset of 0.5 gives half
                // opacity.
                GrowthTrackerActivity.this.findViewById(R.id.bg).setVisibility(0);
                GrowthTrackerActivity.this.findViewById(R.id.bg).setAlpha(f);
            }

            @Override
            public void onStateChanged(@NonNull View view, int i) {
                // The dim view is removed only when the sheet reaches collapsed. onBackPressed
                // checks that visibility to decide whether the sheet is open.
                if (i == 4) {
                    GrowthTrackerActivity.this.findViewById(R.id.bg).setVisibility(8);
                }
            }
        });
        findViewById(R.id.bg).setOnClickListener(TrackerTabClickListener.growthClick);
        // The cancel button behaves exactly like a back press, including collapsing an open sheet.
        imageView.setOnClickListener(v -> onBackPressed());
        ((TextView) findViewById(R.id.heading_content)).setText(R.string.growth_tips);
        this.toolbar = (Toolbar) findViewById(R.id.growth_tracker_toolbar);
        this.toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        // The toolbar becomes the action bar with its title and up arrow turned off. This leaves
        // the custom back image and save text as its only controls.
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        this.backButton = (ImageView) findViewById(R.id.growth_back);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GrowthTrackerActivity.this.onBackPressed();
            }
        });
        this.saveButton = (TextView) findViewById(R.id.growth_save);
        // Stays hidden until a fragment calls onValueSelected with a visible code.
        this.saveButton.setVisibility(8);
        this.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores taps while the save progress dialog is showing, so a second tap during a
                // running save does not start another one.
                if (NorleRaUtils.isProgressDialogShowing()) {
                    return;
                }
                Fragment fragment = GrowthTrackerActivity.this.getSupportFragmentManager()
                        .findFragmentById(R.id.growth_content);
                // Only an add/edit fragment can be saved. Taps made while any other fragment is
                // showing do nothing.
                if (fragment instanceof GrowthAddEditFragment) {
                    GrowthAddEditFragment growthFragment = (GrowthAddEditFragment) fragment;
                    growthFragment.hideKeyboard();
                    boolean isValid;
                    // An entry needs at least one non-zero measurement. If height, weight and head
                    // circumference are all 0.0, a snackbar shows the validation message and
                    // nothing is saved.
                    if (growthFragment.height == 0.0 && growthFragment.weight == 0.0 && growthFragment.headCircumference == 0.0) {
                        NorleRaUtils.showSnackbar(growthFragment.getContext(), growthFragment.norleRaCallback.getCoordinatorLayout(),
                                growthFragment.getString(R.string.growth_validation_msg), null, null);
                        isValid = false;
                    } else {
                        isValid = true;
                    }
                    if (isValid) {
                        EventTracker.getInstance().trackFeature(203, null, null);
                        PlainPreferences appPreferences = growthFragment.profilePreferences;
                        // Sets enable_growth_feedback to true in the profile preferences on every
                        // valid save, before any image or data work starts.
                        appPreferences.editor.putBoolean("enable_growth_feedback", true);
                        appPreferences.editor.apply();
                        // The guard at the top of this handler checks this dialog.
                        NorleRaUtils.showProgressDialog(growthFragment.getActivity(),
                                growthFragment.getString(R.string.save_changes));
                        // Height and head circumference are sent after toInches. Weight is sent as
                        // entered unless the unit preference is metric, compared without regard to
                        // case.
                        double height = growthFragment.toInches(growthFragment.height);
                        double headCircumference = growthFragment.toInches(growthFragment.headCircumference);
                        double weight = growthFragment.weight;
                        if (growthFragment.unitPreference.equalsIgnoreCase("metric")) {
                            // Kilograms to ounces, at most two decimals
                            weight = Double.valueOf(new DecimalFormat(".##", LocaleUtils.DECIMAL_FORMAT_SYMBOLS).format(weight * 35.27399826049805));
                            // Truncates anything beyond two places instead of rounding it: 123.456
                            // becomes floor(12345.6) / 100 = 123.45.
                            if (BigDecimal.valueOf(weight).scale() > 2) {
                                weight = Math.floor(weight * 100.0) / 100.0;
                            }
                        }
                        // Listeners on all three pickers are cleared. After this point, moving a
                        // picker no longer reports values while the save runs.
                        RulerValuePicker heightPicker = growthFragment.heightPicker;
                        if (heightPicker != null) {
                            heightPicker.setValuePickerListener(null);
                        }
                        RulerValuePicker weightPicker = growthFragment.weightPicker;
                        if (weightPicker != null) {
                            weightPicker.setValuePickerListener(null);
                        }
                        RulerValuePicker headCircumferencePicker = growthFragment.headPicker;
                        if (headCircumferencePicker != null) {
                            headCircumferencePicker.setValuePickerListener(null);
                        }
                        // How the image is handled depends on the chosen date compared with the
                        // loaded record: the same epoch, a moved epoch, or no record at all.
                        GrowthEntry existingEntry = growthFragment.growthRecord;
                        // Same date as the existing record: work happens only when imageLoaded is
                        // set. An attached growthImage is updated remotely by its url; otherwise
                        // the image is uploaded under this epoch.
                        if (existingEntry != null && growthFragment.dateEpoch == existingEntry.epoch) {
                            if (growthFragment.imageLoaded) {
                                if (growthFragment.growthImage != null) {
                                    growthFragment.imageHelper.updateRemoteImage(growthFragment.imageTrackerRepository, growthFragment.mUserProperty.userId,
                                            growthFragment.getActivity().getApplication(), growthFragment.selectedProfileId, growthFragment.dateEpoch, 1,
                                            growthFragment.growthImage.url.toString());
                                } else {
                                    growthFragment.imageHelper.uploadImage(growthFragment.getActivity().getApplication(), growthFragment.mUserProperty.userId,
                                            growthFragment.imageTrackerRepository, growthFragment.selectedProfileId, growthFragment.dateEpoch, 1,
                                            ImageCacheNameList.getInstance().getmGrowthImageCacheNameList());
                                }
                                growthFragment.hubbleAnalyticsManager.logBasicEvent("growth");
                            }
                        } else if (existingEntry != null && growthFragment.dateEpoch != existingEntry.epoch) {
                            if (growthFragment.growthImage != null) {
                                TrackerImageHelper imageHelper = growthFragment.imageHelper;
                                Application application = growthFragment.getActivity().getApplication();
                                String userId = growthFragment.mUserProperty.userId;
                                ImageTrackerRepository repository = growthFragment.imageTrackerRepository;
                                String profileId = growthFragment.selectedProfileId;
                                int newEpoch = growthFragment.dateEpoch;
                                int oldEpoch = growthFragment.growthRecord.epoch;
                                List<String> list = ImageCacheNameList.getInstance().getmGrowthImageCacheNameList();
                                boolean imageChanged = growthFragment.imageLoaded;
                                ImageCacheKey selectedImage = growthFragment.growthImage;
                                imageHelper.replaceImage(application, userId, repository, profileId, newEpoch, oldEpoch, 1, list, imageChanged,
                                        selectedImage.url, selectedImage.uuid);
                            } else if (growthFragment.imageLoaded) {
                                growthFragment.imageHelper.uploadImage(growthFragment.getActivity().getApplication(), growthFragment.mUserProperty.userId,
                                        growthFragment.imageTrackerRepository, growthFragment.selectedProfileId, growthFragment.dateEpoch, 1,
                                        ImageCacheNameList.getInstance().getmGrowthImageCacheNameList());
                            }
                        } else {
                            // No existing record: a loaded image is uploaded under the chosen
                            // epoch. The growth event is logged whether or not there is an image.
                            if (growthFragment.imageLoaded) {
                                growthFragment.imageHelper.uploadImage(growthFragment.getActivity().getApplication(), growthFragment.mUserProperty.userId,
                                        growthFragment.imageTrackerRepository, growthFragment.selectedProfileId, growthFragment.dateEpoch, 1,
                                        ImageCacheNameList.getInstance().getmGrowthImageCacheNameList());
                            }
                            growthFragment.hubbleAnalyticsManager.logBasicEvent("growth");
                        }
                        // Whenever imageLoaded is set, the chosen epoch is reported through
                        // growthListener, and the growth event is logged again.
                        if (growthFragment.imageLoaded) {
                            growthFragment.growthListener.setProgressEpoch(growthFragment.dateEpoch);
                            growthFragment.hubbleAnalyticsManager.logBasicEvent("growth");
                        }
                        // The data write takes one of three paths. Editing on the same date
                        // updates in place, editing to a new date deletes the old epoch first, and
                        // anything else adds a new entry.
                        GrowthEntry currentEntry = growthFragment.growthRecord;
                        if (currentEntry != null && growthFragment.editMode) {
                            int newEpoch = growthFragment.dateEpoch;
                            int oldEpoch = currentEntry.epoch;
                            if (newEpoch == oldEpoch) {
                                GrowthViewModel viewModel = growthFragment.growthViewModel;
                                String profileId = growthFragment.selectedProfileId;
                                String notes = growthFragment.notesEditText.getText().toString();
                                GrowthDataRepository repository = (GrowthDataRepository) viewModel.repository;
                                Log.d("g", "Update growth data for " + profileId + " at" + newEpoch);
                                // A missing AppSync client is rebuilt once from the application
                                // context. If it is still null, the result is set to FALSE and no
                                // write is attempted.
                                if (repository.appSyncClient == null) {
                                    Log.d("g", "App sync client is null-> refresh");
                                    repository.reinitClient(AppContextHolder.context);
                                }
                                MediatorLiveData result = new MediatorLiveData<>();
                                if (repository.appSyncClient != null) {
                                    Log.d("g", "Update Growth data");
                                    UpdateGrowthInput.Builder inputBuilder = new UpdateGrowthInput.Builder();
                                    inputBuilder.profileId = profileId;
                                    inputBuilder.epoch = newEpoch;
                                    inputBuilder.height = Input.fromNullable(height);
                                    inputBuilder.weight = Input.fromNullable(weight);
                                    inputBuilder.headCircumference = Input.fromNullable(headCircumference);
                                    // Notes are sent only when non-empty. Empty notes leave the
                                    // input's notes field at the builder's value.
                                    if (!TextUtils.isEmpty(notes)) {
                                        inputBuilder.notes = Input.fromNullable(notes);
                                    }
                                    GrowthData growthData = new GrowthData("NorleRaGrowth", newEpoch, profileId, height, weight, headCircumference, notes);
                                    MutableLiveData cacheResult = new MutableLiveData<>();
                                    // The cached growth list for the profile is updated with an
                                    // ADD of the same values. This step reports into cacheResult
                                    // separately from the network call.
                                    repository.updateGrowthList(profileId, new GetGrowthForProfileQuery.Item("NorleRaGrowth", new GetGrowthForProfileQuery.Item.Fragments(growthData)), 0,
                                            LocaleUtils.OperationType.ADD, null, cacheResult);
                                    Preconditions.checkNotNull(inputBuilder.profileId, "profileId == null");
                                    UpdateGrowthInput input = new UpdateGrowthInput(inputBuilder.epoch, inputBuilder.profileId, inputBuilder.height,
                                            inputBuilder.weight, inputBuilder.headCircumference, inputBuilder.notes);
                                    OperationName mutationName = UpdateGrowthMutation.OPERATION_NAME;
                                    UpdateGrowthMutation.Builder mutationBuilder = new UpdateGrowthMutation.Builder();
                                    mutationBuilder.input = input;
                                    Preconditions.checkNotNull(input, "input == null");
                                    UpdateGrowthMutation mutation = new UpdateGrowthMutation(mutationBuilder.input);
                                    MutableLiveData mutationResult = new MutableLiveData<>();
                                    // NETWORK_ONLY sends the mutation to the server rather than
                                    // answering it from the cache.
                                    AppSyncMutationCall mutationCall = repository.appSyncClient.mutate(mutation).responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY);
                                    // Reload the profile's growth list once the mutation completes
                                    Query[] refetchQueries = new Query[1];
                                    OperationName queryName = GetGrowthForProfileQuery.OPERATION_NAME;
                                    GetGrowthForProfileQuery.Builder queryBuilder = new GetGrowthForProfileQuery.Builder();
                                    queryBuilder.profileId = profileId;
                                    refetchQueries[0] = queryBuilder.build();
                                    // After the mutation, the profile's growth list query is
                                    // fetched again, so cached lists pick up the server state.
                                    AppSyncMutationCall call = mutationCall.refetchQueries(refetchQueries);
                                    // Reports the server outcome into mutationResult.
                                    UpdateGrowthCallback callback = new UpdateGrowthCallback(repository, mutationResult);
                                    call.enqueue(callback);
                                    // Four shared flags record, for each source, whether it
                                    // finished and whether it set a value. Both observers get the
                                    // same flag instances in swapped roles, with codes 10 and 11,
                                    // so each one can see the other source's state when it sets
                                    // result.
                                    AtomicBoolean cacheFinished = new AtomicBoolean(false);
                                    AtomicBoolean mutationFinished = new AtomicBoolean(false);
                                    AtomicBoolean cacheResultSet = new AtomicBoolean(false);
                                    AtomicBoolean mutationResultSet = new AtomicBoolean(false);
                                    result.addSource(cacheResult, new SleepFlagObserver(cacheResultSet, cacheFinished, mutationFinished, result, cacheResult, mutationResult, mutationResultSet, 10));
                                    result.addSource(mutationResult, new SleepFlagObserver(mutationFinished, mutationResultSet, cacheFinished, cacheResultSet, result, cacheResult, mutationResult, 11));
                                } else {
                                    result.postValue(Boolean.FALSE);
                                }
                                // The fragment is the lifecycle owner, so delivery stops once the
                                // fragment is destroyed. On the no-client path, the posted FALSE
                                // also arrives here.
                                result.observe(growthFragment, new GrowthObserver(growthFragment, 0));
                            } else {
                                // A new date for an edited record first deletes the entry at the
                                // old epoch. GrowthDataObserver receives the converted height,
                                // weight and head circumference to use once the delete reports.
                                growthFragment.growthViewModel.deleteGrowth(growthFragment.selectedProfileId, oldEpoch)
                                        .observe(growthFragment, new GrowthDataObserver(growthFragment, height, weight, headCircumference));
                            }
                        } else {
                            // The add path also covers edits where growthRecord is null. It passes
                            // the current notes text even when empty, unlike the update path.
                            growthFragment.growthViewModel.addGrowth(growthFragment.selectedProfileId, growthFragment.dateEpoch, height, weight, headCircumference,
                                    growthFragment.notesEditText.getText().toString()).observe(growthFragment, new GrowthObserver(growthFragment, 1));
                        }
                        // pendingName is passed as the birth date. A null age skips the reminder;
                        // otherwise only a child under two full years gets one.
                        ChildAge childAge = NorleRaUtils.calculateAgeFromBirthDate(growthFragment.pendingName);
                        if (childAge != null && childAge.years < 2) {
                            ReminderAlarmFactory.create(LocaleUtils.ReminderType.ALARM);
                            // The job-scheduler reminder type schedules TrackerJobService for the
                            // profile at the next monthly birthday time from
                            // getNextMonthlyBirthday.
                            ReminderAlarm reminder = ReminderAlarmFactory.create(LocaleUtils.ReminderType.JOBSCH);
                            long reminderTime = LocaleUtils.getNextMonthlyBirthday(growthFragment.pendingName);
                            Log.d(GrowthAddEditFragment.TAG, "Growth scheduler monthly bday reminder at " + reminderTime);
                            reminder.schedule(TrackerJobService.class, growthFragment.selectedProfileId, growthFragment.babyName, growthFragment.pendingName,
                                    5030, reminderTime, 1);
                        }
                    }
                }
            }
        });
        // The first screen is a GrowthTrackerFragment with empty arguments, placed under the same
        // fixed tag as showFragment uses.
        Fragment growthTrackerFragment = new GrowthTrackerFragment();
        growthTrackerFragment.setArguments(new Bundle());
        NorleRaUtils.replaceFragment(getSupportFragmentManager(), growthTrackerFragment, "growth_root_fragment", R.id.growth_content, false);
        // The tips sheet gets a ContentListFragment built with 1 under its own tag. The commit
        // runs asynchronously, after onCreate returns.
        ContentListFragment newInstance = ContentListFragment.newInstance(1);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.bottom_sheet_fragment_container, newInstance, "bottom_articles_fragment");
        transaction.commit();
    }

    /**
     * Appends to whichever list is current, so repeated saves on the same epoch add duplicates.
     */
    @Override
    public void setProgressEpoch(int i) {
        this.progressEpochs.add(Integer.valueOf(i));
    }

    /**
     * Stores the caller's list itself. Later setProgressEpoch calls add to that list, and
     * getProgressEpoch returns it.
     */
    @Override
    public void setProgressEpochList(List<Integer> list) {
        this.progressEpochs = list;
    }
}
