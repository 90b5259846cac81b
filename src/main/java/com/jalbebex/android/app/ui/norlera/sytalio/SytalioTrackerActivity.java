/*
 * Runs the sytalio tracker screen: onCreate shows the list fragment and fills the tips bottom
 * sheet, and showFragment swaps the content fragment while setting the save button's visibility by
 * fragment type. Saving is driven entirely from onClick, which reads the edit fragment's fields,
 * derives the type and notes, then takes one of three paths: date changed (move the image and
 * delete the old record), existing entry (cache write plus network mutation), or new entry
 * (saveSytalio). Back presses collapse the tips sheet first, then let a selectable fragment hold
 * the screen. Image uploads started while saving register their epoch in progressEpochs through
 * the ProgressEpochHolder methods.
 */
package com.jalbebex.android.app.ui.norlera.sytalio;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.amazonaws.mobileconnectors.appsync.AppSyncMutationCall;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;
import com.jalbebex.android.app.ui.norlera.util.FragmentHost;
import com.jalbebex.android.app.ui.norlera.util.Selectable;
import com.jalbebex.android.app.ui.norlera.util.ToggleListener;
import com.jalbebex.care.R;
import com.jalbebex.sdk.appsync.imagetracker.ImageCacheNameList;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import app.image.ProgressEpochHolder;


import app.tracker.sytalio.SytalioEntity;
import app.tracker.sytalio.NappyMutationCallback;
import app.tracker.sytalio.SytalioTrackerRepository;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import app.feeding3.TrackerTabClickListener;

import app.faq.ContentPrefs;

import app.sytalio.GetNappiesByProfileQuery;
import app.sytalio.UpdateSytalioMutation;
import app.util.LocaleUtils;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;

import app.dalnolix.SytalioDeleteObserver;
import app.dalnolix.SytalioFragment;
import app.dalnolix.SytalioAddObserver;
import app.dalnolix.SytalioTrackerFragment;

import app.feeding.SleepFlagObserver;

import app.feeds.ContentListFragment;

import analytics.EventTracker;

import app.securestore.PlainPreferences;

import app.support2.AppContextHolder;


import app.fragment.SytalioEntry;

import input.UpdateNorleRaSytalioInput;

import app.util.Preconditions;

import dagger.android.HasAndroidInjector;

/**
 * Screen for logging and editing sytalio changes. It hosts the list and edit fragments, the tips
 * bottom sheet and the toolbar save button, and keeps the epochs of images still uploading.
 */
public class SytalioTrackerActivity extends AppCompatActivity
        implements View.OnClickListener, FragmentHost, ToggleListener, ProgressEpochHolder, HasAndroidInjector {

    /**
     * Returned from androidInjector, so Dagger injection for this activity's fragments goes
     * through this injector.
     */
    @Inject
    public DispatchingAndroidInjector<Object> injector;

    /**
     * Its shared preferences hold the SHOW_SYTALIO_TIPS flag, read in onCreate and onToggled to
     * keep the tips sheet hidden.
     */
    @Inject
    public ContentPrefs preferences;

    @Override
    public AndroidInjector<Object> androidInjector() {
        return injector;
    }

    /**
     * The view fields below are bound in onCreate and are null before it runs, so no method that
     * touches them may be called earlier.
     */
    public CoordinatorLayout coordinatorRoot;
    public Toolbar toolbar;
    public ImageView backButton;
    public TextView saveButton;
    public LinearLayout bottomSheet;
    public BottomSheetBehavior bottomSheetBehavior;
    /**
     * Set only by showFragment; onClick reads this field rather than asking the fragment manager,
     * so it reflects the last fragment passed to showFragment.
     */
    public Fragment currentFragment;

    @Override
    public CoordinatorLayout getCoordinatorLayout() {
        return coordinatorRoot;
    }

    public static final int INITIAL_VALUE = 0;
    /**
     * Handed out by reference from getProgressEpoch, so callers read and change this same list;
     * setProgressEpochList swaps in the caller's list rather than copying it.
     */
    public List<Integer> progressEpochs = new ArrayList<>();

    @Override
    public List<Integer> getProgressEpoch() {
        return this.progressEpochs;
    }

    @Override
    public void showFragment(Fragment fragment, boolean addToBackStack, String fragmentTag) {
        // The tag is ignored and the back-stack flag becomes the replace flag, so true gives a
        // replace that is added to the back stack.
        showFragment(fragment, addToBackStack);
    }

    @Override
    public void onToggled(boolean on) {
        // A stored 0 means tips are turned off, so the toggle is ignored and the sheet stays as it
        // is; -1 is the default when the key was never written.
        if (preferences.sharedPreferences.getInt("SHOW_SYTALIO_TIPS", -1) == 0)
            return;
        if (on) {
            bottomSheet.setVisibility(View.VISIBLE);
        } else {
            bottomSheet.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // The bg overlay is made visible by onSlide while the sheet moves, so a visible overlay
        // means the sheet is open; back then only collapses it and does not leave the screen.
        if (bottomSheet != null && findViewById(R.id.bg).getVisibility() == View.VISIBLE) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            return;
        }
        // This local lookup asks the fragment manager for the fragment in the content container
        // and shadows the currentFragment field.
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.sytalio_content);
        if (currentFragment instanceof SytalioFragment) {
            SytalioFragment sytalioFragment = (SytalioFragment) currentFragment;
            EditText notesInput = sytalioFragment.notesInput;
            if (notesInput.hasFocus()) {
                NorleRaUtils.hideKeyboard(notesInput);
            }
            // Leaving the edit fragment hides the save button, since it only applies while
            // SytalioFragment is shown.
            saveButton.setVisibility(View.GONE);
        }
        if (currentFragment instanceof Selectable) {
            // A fragment in selection mode keeps the back press, so super is skipped and the
            // screen stays.
            if (((Selectable) currentFragment).isSelectable()) {
                return;
            }
        }
        super.onBackPressed();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sytalio_change_save:
                // A showing progress dialog means a save is already under way, so a second tap is
                // dropped and no duplicate request starts.
                if (NorleRaUtils.isProgressDialogShowing()) {
                    return;
                }
                if (this.currentFragment instanceof SytalioFragment) {
                    SytalioFragment sytalioFragment = (SytalioFragment) this.currentFragment;
                    EditText notesInput = sytalioFragment.notesInput;
                    if (notesInput.hasFocus()) {
                        NorleRaUtils.hideKeyboard(notesInput);
                    }
                    // Keeps the epoch the entry had before editing; the date-changed path needs it
                    // to find the old record and image after epochTime is overwritten below.
                    int _epochTime = sytalioFragment.epochTime;
                    Date date = null;
                    // The epoch is rebuilt from the date and time fields only for a new entry or
                    // when the date was edited; otherwise the stored epoch is reused as is.
                    if (!sytalioFragment.hasEpoch || sytalioFragment.dateChanged) {
                        String targetTime = sytalioFragment.dateValue.getText() + " " + sytalioFragment.timeValue.getText();
                        // Pattern is day/month/year with a 12-hour clock and AM/PM marker in the
                        // default locale, so the text must match it or the parse fails and the
                        // save stops silently.
                        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy hh:mm aa", Locale.getDefault());
                        try {
                            date = format.parse(targetTime);
                        } catch (ParseException e) {
                            e.printStackTrace();
                            return;
                        }
                        Calendar c = Calendar.getInstance();
                        int sec = c.get(Calendar.SECOND);
                        c.setTime(date);
                        // Parsed text has no seconds, so the current clock second is copied in:
                        // text 09:15 PM with the clock at 42 seconds yields 21:15:42.
                        c.set(Calendar.SECOND, sec);
                        date = c.getTime();
                        sytalioFragment.epochTime = NorleRaUtils.toEpochSeconds(date);
                    }
                    // Future timestamps fall through to the else branch at the end, which shows a
                    // time validation snackbar and saves nothing.
                    boolean isPast = NorleRaUtils.isPastTimestamp(sytalioFragment.epochTime);
                    String action = null;
                    if (isPast) {
                        // Both boxes give Mixed, only poo gives Poopy, only pee gives Pee; with
                        // neither checked a snackbar asks for details and nothing is saved.
                        if (sytalioFragment.pooCheck.isChecked() && sytalioFragment.peeCheck.isChecked()) {
                            sytalioFragment.typeName = "Mixed";

                        } else if (sytalioFragment.pooCheck.isChecked()) {
                            sytalioFragment.typeName = "Poopy";
                        } else {
                            if (sytalioFragment.peeCheck.isChecked()) {
                                sytalioFragment.typeName = "Pee";
                            } else {
                                NorleRaUtils.showSnackbar(sytalioFragment.getActivity(),
                                        sytalioFragment.activityListener.getCoordinatorLayout(),
                                        sytalioFragment.getString(R.string.sytalio_missing_details), null, null);
                                return;
                            }
                        }
                        EventTracker.getInstance().trackFeature(209, null, null);
                        // Typed notes win; an entry that had notes and kept its date sends the
                        // four-letter string "null" instead, and otherwise action stays a Java
                        // null.
                        if (!TextUtils.isEmpty(sytalioFragment.notesInput.getText())) {
                            action = sytalioFragment.notesInput.getText().toString();
                        } else if (sytalioFragment.notesText != null && !sytalioFragment.dateChanged) {
                            action = "null";
                        }
                        SytalioEntity sytalioEntity;
                        // An existing Pee entry edited without a date change sends the string
                        // "null" for texture, color and note, whatever the fragment holds for
                        // them.
                        if (sytalioFragment.typeName.equals("Pee") && !sytalioFragment.dateChanged && sytalioFragment.hasEpoch) {
                            sytalioEntity = new SytalioEntity(sytalioFragment.profileKey.toString(), sytalioFragment.epochTime, sytalioFragment.typeName, "null", "null", "null");
                        } else {
                            sytalioEntity = new SytalioEntity(sytalioFragment.profileKey.toString(), sytalioFragment.epochTime, sytalioFragment.typeName, sytalioFragment.textureName, sytalioFragment.colorName, action);
                        }
                        // Records are keyed by profile and epoch, so a new date means a new
                        // record: the image is moved or uploaded under the new timestamp and the
                        // old record is deleted.
                        if (sytalioFragment.dateChanged) {

                            if (sytalioFragment.sytalioImage != null) {
                                // Moves the stored image from the old epoch _epochTime to the new
                                // timestamp; the flag and the current url and uuid are passed so
                                // the helper knows whether the picture itself changed.
                                sytalioFragment.imageHelper.replaceImage(sytalioFragment.getActivity().getApplication(), sytalioFragment.ownerName, sytalioFragment.imageRepository, sytalioFragment.profileKey, sytalioEntity.timestamp,
                                        _epochTime, 3, ImageCacheNameList.getInstance().getmDiaperImageCacheNameList(),
                                        sytalioFragment.imageChanged, sytalioFragment.sytalioImage.url, sytalioFragment.sytalioImage.uuid);
                            } else if (sytalioFragment.imageChanged) {
                                // Registers the new timestamp as uploading before the upload
                                // starts, so screens reading progressEpochs can see the pending
                                // image.
                                sytalioFragment.contextListener.setProgressEpoch(sytalioEntity.timestamp);
                                sytalioFragment.imageHelper.uploadImage(sytalioFragment.getActivity().getApplication(), sytalioFragment.ownerName, sytalioFragment.imageRepository,
                                        sytalioFragment.profileKey, sytalioEntity.timestamp, 3,
                                        ImageCacheNameList.getInstance().getmDiaperImageCacheNameList());
                            }
                            String profileId = sytalioFragment.profileKey.toString();
                            NorleRaUtils.showProgressDialog(sytalioFragment.getActivity(), sytalioFragment.getString(R.string.save_changes));
                            // Deletes the record under the old epoch; SytalioDeleteObserver is
                            // given the new entity and observes the delete result with the
                            // fragment as lifecycle owner.
                            sytalioFragment.viewModel.deleteSytalio(profileId, _epochTime).observe(sytalioFragment, new SytalioDeleteObserver(sytalioFragment, sytalioEntity));

                        } else {
                            if (sytalioFragment.hasEpoch) {
                                // Update
                                if (sytalioFragment.imageChanged) {
                                    sytalioFragment.contextListener.setProgressEpoch(sytalioEntity.timestamp);
                                    // An existing image is replaced in place by its uuid under the
                                    // same epoch; with no image yet, a fresh upload is started
                                    // instead.
                                    if (sytalioFragment.sytalioImage != null) {
                                        sytalioFragment.imageHelper.updateRemoteImage(sytalioFragment.imageRepository, sytalioFragment.ownerName, sytalioFragment.getActivity().getApplication(),
                                                sytalioFragment.profileKey, sytalioFragment.epochTime, 3,
                                                sytalioFragment.sytalioImage.uuid.toString());
                                    } else {
                                        sytalioFragment.imageHelper.uploadImage(sytalioFragment.getActivity().getApplication(), sytalioFragment.ownerName, sytalioFragment.imageRepository,
                                                sytalioFragment.profileKey, sytalioFragment.epochTime, 3,
                                                ImageCacheNameList.getInstance().getmDiaperImageCacheNameList());
                                    }
                                    sytalioFragment.hubbleAnalyticsManager.logBasicEvent("diaper");
                                }
                                NorleRaUtils.showProgressDialog(sytalioFragment.getActivity(), sytalioFragment.getString(R.string.save_changes));
                                SytalioTrackerRepository repository = (SytalioTrackerRepository) sytalioFragment.viewModel.tracker;
                                // A missing AppSync client is rebuilt once from the app context;
                                // if it is still missing, result is set to FALSE below so the
                                // observer sees a failure.
                                if (repository.appSyncClient == null) {
                                    repository.recreateClient(AppContextHolder.context);
                                }
                                MediatorLiveData result = new MediatorLiveData<>();
                                if (repository.appSyncClient != null) {
                                    // Marks the repository as busy with an update before the cache
                                    // write and mutation start.
                                    repository.isUpdateProcessing = true;
                                    UpdateNorleRaSytalioInput.Builder inputBuilder = new UpdateNorleRaSytalioInput.Builder();
                                    inputBuilder.profileId = sytalioEntity.profileId;
                                    inputBuilder.epoch = sytalioEntity.timestamp;
                                    inputBuilder.type = Input.fromNullable(sytalioEntity.type);
                                    inputBuilder.texture = Input.fromNullable(sytalioEntity.texture);
                                    inputBuilder.color = Input.fromNullable(sytalioEntity.color);
                                    inputBuilder.notes = Input.fromNullable(sytalioEntity.note);
                                    SytalioEntry sytalioData = new SytalioEntry("NorleRaSytalio", sytalioEntity.timestamp,
                                            sytalioEntity.profileId, sytalioEntity.type, sytalioEntity.color, sytalioEntity.texture, sytalioEntity.note);
                                    // Write the edited entry to the local cache first
                                    MutableLiveData cacheResult = new MutableLiveData<>();
                                    // The edited entry goes into the profile's cached list as an
                                    // UPDATE at position 0, and its outcome is posted to
                                    // cacheResult.
                                    repository.updateSytalioList(sytalioEntity.profileId,
                                            new GetNappiesByProfileQuery.Item("NorleRaSytalio", new GetNappiesByProfileQuery.Item.Fragments(sytalioData)),
                                            0, LocaleUtils.OperationType.UPDATE, null, cacheResult);
                                    String profileId = sytalioEntity.profileId;
                                    MutableLiveData mutationResult = new MutableLiveData<>();
                                    OperationName mutationName = UpdateSytalioMutation.NAME;
                                    UpdateSytalioMutation.Builder mutationBuilder = new UpdateSytalioMutation.Builder();
                                    // Both checks run before the mutation is built, so a missing
                                    // profile id stops the save with an exception here rather than
                                    // sending an incomplete input.
                                    Preconditions.checkNotNull(inputBuilder.profileId, "profileId == null");
                                    Preconditions.checkNotNull(mutationBuilder.input = new UpdateNorleRaSytalioInput(inputBuilder.epoch, inputBuilder.profileId,
                                            inputBuilder.type, inputBuilder.texture, inputBuilder.color, inputBuilder.notes), "input == null");
                                    UpdateSytalioMutation mutation = new UpdateSytalioMutation(mutationBuilder.input);
                                    // NETWORK_ONLY sends the mutation to the server without
                                    // answering it from the cache.
                                    AppSyncMutationCall mutationCall = repository.appSyncClient.mutate(mutation).responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY);
                                    // After the mutation, the profile's non-deleted sytalio list is
                                    // fetched again.
                                    Query[] refetchQueries = new Query[1];
                                    OperationName queryName = GetNappiesByProfileQuery.OPERATION_NAME;
                                    GetNappiesByProfileQuery.Builder queryBuilder = new GetNappiesByProfileQuery.Builder();
                                    queryBuilder.profileId = profileId;
                                    // FALSE asks for the refetched list in descending order by
                                    // sort key.
                                    queryBuilder.scanIndexForward = Boolean.FALSE;
                                    refetchQueries[0] = queryBuilder.build();
                                    AppSyncMutationCall call = mutationCall.refetchQueries(refetchQueries);
                                    // The callback receives the repository and posts the mutation
                                    // outcome to mutationResult.
                                    NappyMutationCallback callback = new NappyMutationCallback(repository, mutationResult);
                                    call.enqueue(callback);
                                    // Combine the cache and mutation results into one
                                    AtomicBoolean cacheDone = new AtomicBoolean(false);
                                    AtomicBoolean mutationDone = new AtomicBoolean(false);
                                    AtomicBoolean cacheOk = new AtomicBoolean(false);
                                    AtomicBoolean mutationOk = new AtomicBoolean(false);
                                    SleepFlagObserver cacheObserver;
                                    cacheObserver = new SleepFlagObserver(cacheOk, cacheDone, mutationDone, result, cacheResult, mutationResult, mutationOk, 14);
                                    result.addSource(cacheResult, cacheObserver);
                                    // The mutation observer takes the same flags in a different
                                    // order than the cache observer, and each gets its own numeric
                                    // argument.
                                    result.addSource(mutationResult, new SleepFlagObserver(mutationDone, mutationOk, cacheDone, cacheOk, result, cacheResult, mutationResult, 15));
                                } else {
                                    result.postValue(Boolean.FALSE);
                                }
                                // SytalioAddObserver handles the combined outcome, including the
                                // FALSE posted when no client could be made.
                                result.observe(sytalioFragment, new SytalioAddObserver(sytalioFragment));
                            } else {
                                if (sytalioFragment.imageChanged) {
                                    sytalioFragment.hubbleAnalyticsManager.logBasicEvent("diaper");
                                    sytalioFragment.contextListener.setProgressEpoch(sytalioEntity.timestamp);
                                    sytalioFragment.imageHelper.uploadImage(sytalioFragment.getActivity().getApplication(), sytalioFragment.ownerName, sytalioFragment.imageRepository,
                                            sytalioFragment.profileKey, sytalioFragment.epochTime, 3,
                                            ImageCacheNameList.getInstance().getmDiaperImageCacheNameList());
                                }
                                // A new entry turns on the enable_diaper_feedback flag; apply
                                // writes it asynchronously.
                                PlainPreferences feedbackPreferences = sytalioFragment.analyticsHelper;
                                feedbackPreferences.editor.putBoolean("enable_diaper_feedback", true);
                                feedbackPreferences.editor.apply();
                                // saveSytalio stores the new entry; it is the only path here that
                                // creates a record without deleting or updating one.
                                sytalioFragment.saveSytalio(sytalioEntity, true);
                            }


                        }
                    } else {
                        NorleRaUtils.showSnackbar(sytalioFragment.getContext(), sytalioFragment.activityListener.getCoordinatorLayout(), sytalioFragment.getString(R.string.norlera_time_validation), null, null);

                    }
                }

                break;
            case R.id.toolbar_back:
                // The toolbar back button uses the same rules as the system back press.
                onBackPressed();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sytalio_tracker_activity);
        coordinatorRoot = findViewById(R.id.sytalio_coordinator_root);
        toolbar = findViewById(R.id.sytalio_tracker_toolbar);
        backButton = findViewById(R.id.toolbar_back);
        saveButton = findViewById(R.id.sytalio_change_save);
        bottomSheet = findViewById(R.id.bottom_sheet);
        // The behavior must be taken from the sheet view before the click listener and callback
        // below are set on it.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        ImageView cancelButton = findViewById(R.id.cancel_button);
        // With tips turned off the sheet is hidden from the start; onToggled then keeps it hidden.
        if (preferences.sharedPreferences.getInt("SHOW_SYTALIO_TIPS", -1) == 0) {
            bottomSheet.setVisibility(View.GONE);
        }
        bottomSheet.setOnClickListener(v -> {
            // Tapping the sheet flips it between expanded and collapsed; other states such as
            // dragging count as not expanded and expand it.
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            } else {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    // The overlay is hidden only once the sheet is fully collapsed, which is what
                    // onBackPressed checks.
                    findViewById(R.id.bg).setVisibility(View.GONE);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // slideOffset runs from 0 when collapsed to 1 when expanded, so the overlay fades
                // in as the sheet opens, e.g. 0.5 at halfway.
                findViewById(R.id.bg).setVisibility(View.VISIBLE);
                findViewById(R.id.bg).setAlpha(slideOffset);
            }
        });
        findViewById(R.id.bg).setOnClickListener(TrackerTabClickListener.sytalioClick);
        // Cancel goes through onBackPressed, which collapses the sheet while the overlay is
        // visible.
        cancelButton.setOnClickListener(v -> onBackPressed());
        TextView headingContent = findViewById(R.id.heading_content);
        headingContent.setText(R.string.sytalio_tips);
        setSupportActionBar(toolbar);
        // Title and home-as-up are turned off on the action bar; back navigation goes through
        // backButton.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        Fragment fragment = new SytalioTrackerFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        // Passing false adds the list fragment without a back-stack entry, so back from it leaves
        // the activity; showFragment also hides the save button for it.
        showFragment(fragment, false);
        backButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);

        // Fills the bottom sheet with a content list built with argument 2, under the tag
        // bottom_articles_fragment.
        ContentListFragment contentListFragment = ContentListFragment.newInstance(2);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.bottom_sheet_fragment_container, contentListFragment, "bottom_articles_fragment");

        fragmentTransaction.commit();

    }

    @Override
    public void setProgressEpoch(int progressEpoch) {
        // Duplicates are kept, so the same epoch registered twice appears twice.
        progressEpochs.add(progressEpoch);
    }

    @Override
    public void setProgressEpochList(List<Integer> epochList) {
        this.progressEpochs = epochList;
    }

    /**
     * Show the given fragment.
     *
     * @param fragment the provided fragment to show.
     */
    public void showFragment(Fragment fragment, boolean replace) {

        // A null fragment skips the transaction, leaves the save button unchanged and still sets
        // currentFragment to null.
        if (fragment != null) {
            FragmentManager fm = getSupportFragmentManager();
            Fragment fragmentOld = fm.findFragmentById(R.id.sytalio_content);
            FragmentTransaction transaction;
            transaction = fm.beginTransaction();
            // true replaces the content and records a back-stack entry, so back returns to the
            // previous fragment.
            if (replace) {
                transaction.replace(R.id.sytalio_content, fragment);
                transaction.addToBackStack(null);
            } else {
                // false adds into an empty container or replaces without a back-stack entry, so
                // back skips the replaced fragment.
                if (fragmentOld == null) {
                    transaction.add(R.id.sytalio_content, fragment);
                } else {
                    transaction.replace(R.id.sytalio_content, fragment);
                }
            }
            transaction.commit();
        }
        // Only these two fragment types change the save button; any other type leaves it as it
        // was.
        if (fragment instanceof SytalioTrackerFragment) {
            saveButton.setVisibility(View.GONE);
        } else if (fragment instanceof SytalioFragment) {
            saveButton.setVisibility(View.VISIBLE);
        }
        currentFragment = fragment;
    }

}
