/*
 * Hosts the pumping tracker screens: one content container that fragments swap through, a toolbar
 * with back and save buttons, and a bottom sheet that lists tips articles over a dimming overlay.
 * Child fragments talk back through the host callbacks to show fragments, set the save button's
 * visibility and toggle the tips sheet. The save button reads the form of the current
 * AddEditPumpingFragment, checks it and builds a PumpingRecord. It then updates the record in
 * place, deletes and replaces it, or adds a new one. The callbacks use views that onCreate looks
 * up, so they rely on onCreate having run first.
 */
package com.jalbebex.android.app.ui.norlera.pumping;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.amazonaws.mobileconnectors.appsync.AppSyncMutationCall;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;
import com.jalbebex.android.app.ui.norlera.util.FragmentHost;
import com.jalbebex.android.app.ui.norlera.util.IntValueListener;
import com.jalbebex.android.app.ui.norlera.util.Selectable;
import com.jalbebex.android.app.ui.norlera.util.ToggleListener;
import com.jalbebex.android.app.ui.prenatal.tips.KeyGuardActivity;
import com.jalbebex.care.R;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;


import analytics.EventTracker;

import app.feeds.ContentListFragment;

import app.faq.ContentPrefs;

import app.fragment.PumpingData;

import app.pumping2.GetPumpingForUserQuery;
import app.pumping2.UpdatePumpingMutation;

import app.feeding.SleepFlagObserver;

import app.securestore.PlainPreferences;

import app.pumping.UpdatePumpingCallback;
import app.pumping.PumpingRecord;
import app.pumping.PumpingRepository;

import app.pumping3.AddEditPumpingFragment;
import app.pumping3.PumpingResultObserver;
import app.pumping3.PumpingSuccessObserver;
import app.pumping3.PumpingTrackerFragment;
import app.pumping3.SourceObserver;

import app.support2.AppContextHolder;

import app.feeding3.TrackerTabClickListener;

import app.util.LocaleUtils;

import type.UpdatePumpingInput;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import dagger.android.HasAndroidInjector;

/**
 * Serves as the FragmentHost for the pumping fragments and supplies Dagger injection to them
 * through androidInjector.
 */
public class PumpingTrackerActivity extends KeyGuardActivity implements FragmentHost, IntValueListener, ToggleListener,
        HasAndroidInjector {

    public static final int NO_FLAG = 0;
    /**
     * Hidden in onCreate and shown or hidden afterwards only through onValueSelected.
     */
    public ImageView backButton;
    public TextView saveButton;
    /**
     * Returned from androidInjector so that child fragments can be injected from this activity.
     */
    @Inject
    public DispatchingAndroidInjector<Object> injector;
    /**
     * Its SHOW_PUMPING_TIPS int gates the tips sheet: a stored 0 keeps the sheet hidden, and a
     * missing key reads as -1, which leaves it shown.
     */
    @Inject
    public ContentPrefs pumpingPreferences;
    public LinearLayout bottomSheet;
    public BottomSheetBehavior bottomSheetBehavior;
    public Toolbar toolbar;
    public CoordinatorLayout coordinatorRoot;
    @Override
    public AndroidInjector<Object> androidInjector() {
        return injector;
    }

    /**
     * Save validation shows its snackbars in this layout, reached through the fragment's host.
     */
    @Override
    public CoordinatorLayout getCoordinatorLayout() {
        return coordinatorRoot;
    }

    /**
     * The value goes straight to setVisibility, so callers must pass a View visibility constant
     * such as View.VISIBLE or View.GONE.
     */
    @Override
    public void onValueSelected(int value) {
        saveButton.setVisibility(value);
    }

    /**
     * The tag argument is not used: every fragment goes into pumping_content under the fixed tag
     * "pumping_root_fragment", and only addToBackstack decides whether back can return to the
     * previous one.
     */
    @Override
    public void showFragment(Fragment fragment, boolean addToBackstack, String tag) {
        NorleRaUtils.replaceFragment(getSupportFragmentManager(), fragment, "pumping_root_fragment", R.id.pumping_content,
                addToBackstack);
    }

    @Override
    public void onToggled(boolean show) {
        // The preference is checked first, so a fragment's toggle can never reveal a sheet the
        // user has switched off.
        if (pumpingPreferences.sharedPreferences.getInt("SHOW_PUMPING_TIPS", -1) == 0) {
            return;
        }
        if(show) {
            bottomSheet.setVisibility(View.VISIBLE);
        }else {
            bottomSheet.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // The bg overlay is visible while the sheet is expanded or being dragged, so back
        // collapses the sheet there instead of navigating.
        if(bottomSheet != null && findViewById(R.id.bg).getVisibility() == View.VISIBLE) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }else {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.pumping_content);
            if(fragment instanceof AddEditPumpingFragment) {
                ((AddEditPumpingFragment) fragment).hideKeyboard();
            }

            // When the current fragment reports that it is selectable, the back press is consumed
            // here with no navigation. Otherwise the back stack is popped, or the activity
            // finishes through super when the stack is empty.
            if (!(fragment instanceof Selectable) || !((Selectable) fragment).isSelectable()) {
                if(getSupportFragmentManager().getBackStackEntryCount() != 0) {
                    getSupportFragmentManager().popBackStackImmediate();
                }else {
                    super.onBackPressed();
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before any findViewById call below, or every lookup returns null.
        setContentView(R.layout.pumping_tracker_activity);

        coordinatorRoot = findViewById(R.id.pumping_coordinator_root);
        toolbar = findViewById(R.id.pumping_tracker_toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);
        // The built-in title and up arrow are turned off; the pumping_back image takes over the up
        // role.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        backButton = findViewById(R.id.pumping_back);
        // Routes through onBackPressed so the toolbar back follows the same sheet-collapse and
        // selection rules as the system back.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        bottomSheet = findViewById(R.id.bottom_sheet);
        // BottomSheetBehavior.from throws if the sheet's layout params carry no
        // BottomSheetBehavior, so the layout has to declare it on a CoordinatorLayout child.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);

        ImageView cancelButton = findViewById(R.id.cancel_button);
        // Applies the same preference gate as onToggled when the screen first opens.
        if (pumpingPreferences.sharedPreferences.getInt("SHOW_PUMPING_TIPS", -1) == 0) {
            bottomSheet.setVisibility(View.GONE);
        }

        bottomSheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED){
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        });
        // Tapping the sheet switches it between expanded and collapsed; a view holds only one
        // click listener, so this is the one in effect.
        bottomSheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED){
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        });

        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // The overlay is removed only on full collapse, which is what onBackPressed later
                // checks.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    findViewById(R.id.bg).setVisibility(View.GONE);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // Between collapsed and expanded, slideOffset runs from 0 to 1, so the overlay
                // fades in step with the drag; at half height its alpha is 0.5.
                findViewById(R.id.bg).setVisibility(View.VISIBLE);
                findViewById(R.id.bg).setAlpha(slideOffset);
            }
        });
        findViewById(R.id.bg).setOnClickListener(TrackerTabClickListener.pumpingClick);
        // Reuses onBackPressed, which collapses the sheet whenever the overlay is showing.
        cancelButton.setOnClickListener(v -> onBackPressed());

        TextView heading = findViewById(R.id.heading_content);
        heading.setText(R.string.pumping_tips);

        saveButton = findViewById(R.id.pumping_save);
        // Stays hidden until a fragment calls onValueSelected, so no save can be tapped before the
        // form is shown.
        saveButton.setVisibility(View.GONE);

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress dialog shown further down stays up during a save, so this guard
                // stops a second tap from starting a second save.
                if (NorleRaUtils.isProgressDialogShowing()) return;

                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.pumping_content);
                // Any other fragment in the container makes the tap do nothing.
                if (fragment instanceof AddEditPumpingFragment) {
                    AddEditPumpingFragment addEditPumpingFragment = (AddEditPumpingFragment) fragment;
                    addEditPumpingFragment.hideKeyboard();

                    // A record needs at least one side above zero; with both at 0.0, only a
                    // validation snackbar is shown.
                    if (addEditPumpingFragment.leftValue == 0.0
                            && addEditPumpingFragment.rightValue == 0.0) {
                        NorleRaUtils.showSnackbar(addEditPumpingFragment.getActivity(), addEditPumpingFragment.host.getCoordinatorLayout(), addEditPumpingFragment.getString(R.string.validation_quantity), null, null);
                        return;
                    }

                    // The picker listeners are removed before the date and time checks below, so
                    // an early return from those checks still leaves them removed.
                    if (null != addEditPumpingFragment.leftRulerPicker) {
                        addEditPumpingFragment.leftRulerPicker.setValuePickerListener(null);
                    }
                    if (null != addEditPumpingFragment.rightRulerPicker) {
                        addEditPumpingFragment.rightRulerPicker.setValuePickerListener(null);
                    }

                    String start = addEditPumpingFragment.dateText.getText() + " " + addEditPumpingFragment.timeText.getText();
                    Date date;
                    try {
                        // The texts must join as, for example, "05/03/24 02:30 PM": hh is a
                        // 12-hour clock, aa the AM/PM marker, and the default locale decides the
                        // marker text. A mismatch throws ParseException, which only logs and
                        // abandons the save.
                        DateFormat formatter = new SimpleDateFormat("dd/MM/yy hh:mm aa", Locale.getDefault());
                        date = formatter.parse(start);
                    } catch (ParseException e) {
                        e.printStackTrace();
                        return;
                    }
                    // Written back onto the fragment, so later code compares the record's time
                    // through the fragment as well.
                    addEditPumpingFragment.timestamp = NorleRaUtils.toEpochSeconds(date);

                    // A time that is not in the past is rejected with a snackbar, and nothing is
                    // saved.
                    if (!NorleRaUtils.isPastTimestamp(addEditPumpingFragment.timestamp)) {
                        NorleRaUtils.showSnackbar(addEditPumpingFragment.getContext(), addEditPumpingFragment.host.getCoordinatorLayout(), addEditPumpingFragment.getString(R.string.norlera_time_validation), null, null);
                        return;
                    }

                    // The duration is built from the separate minutes and seconds fields.
                    int totalTime = NorleRaUtils.toTotalMinutes(addEditPumpingFragment.minutesEdit.getText().toString(), addEditPumpingFragment.secondsEdit.getText().toString());
                    PumpingRecord pumpingRecord =
                            new PumpingRecord(addEditPumpingFragment.timestamp,
                                    addEditPumpingFragment.userId.toString(),
                                    totalTime,
                                    NorleRaUtils.toFluidOunces((float) addEditPumpingFragment.leftValue),
                                    NorleRaUtils.toFluidOunces((float) addEditPumpingFragment.rightValue));

                    // Notes are set only when the field has text; otherwise the record keeps
                    // whatever its constructor gave them.
                    if (!TextUtils.isEmpty(addEditPumpingFragment.notesEdit.getText().toString())) {
                        pumpingRecord.notes = addEditPumpingFragment.notesEdit.getText().toString();
                    }

                    // The dialog goes up before the branch choice, which arms the double-tap guard
                    // at the top of this handler.
                    NorleRaUtils.showProgressDialog(addEditPumpingFragment.getActivity(), addEditPumpingFragment.getString(R.string.save_changes));
                    EventTracker.getInstance().trackFeature(212, null, null);

                    // The branch is chosen by timestamps. Editing a record at time T and keeping T
                    // updates it in place; moving it to a new time deletes the entry at T and
                    // hands the new record on; when no record is being edited, a new one is added.
                    if (addEditPumpingFragment.pumpingRecord != null && pumpingRecord.timestamp == addEditPumpingFragment.pumpingRecord.timestamp) {
                        PumpingRepository repository = (PumpingRepository) addEditPumpingFragment.viewModel.repository;
                        // A missing client gets one rebuild; if it is still null, the result
                        // becomes FALSE straight away.
                        if (repository.appSyncClient == null) {
                            repository.reinitClient(AppContextHolder.context);
                        }
                        MediatorLiveData result = new MediatorLiveData<>();
                        if (repository.appSyncClient != null) {
                            // The repository is marked busy before both the local cache write and
                            // the network mutation start.
                            repository.updateInProgress = true;
                            UpdatePumpingInput.Builder inputBuilder = new UpdatePumpingInput.Builder();
                            inputBuilder.userId = pumpingRecord.userId;
                            inputBuilder.timestamp = pumpingRecord.timestamp;
                            inputBuilder.duration = Input.fromNullable(pumpingRecord.duration);
                            inputBuilder.leftQuantity = Input.fromNullable(pumpingRecord.leftQuantity);
                            inputBuilder.rightQuantity = Input.fromNullable(pumpingRecord.rightQuantity);
                            String notes = pumpingRecord.notes;
                            // Empty notes are sent as the literal text "null"
                            String notesValue = TextUtils.isEmpty(notes) ? "null" : notes;
                            inputBuilder.notes = Input.fromNullable(notesValue);
                            // Mirrors the record in the shape of the cached query item, so the
                            // local list can change before the server answers.
                            PumpingData pumpingData = new PumpingData("NorleRaPumping", pumpingRecord.timestamp,
                                    pumpingRecord.userId, notesValue, pumpingRecord.leftQuantity,
                                    pumpingRecord.rightQuantity, pumpingRecord.duration);
                            MutableLiveData<Boolean> localResult = new MutableLiveData<>();
                            // Writes the edit into the locally cached GetPumpingForUser data, and
                            // the outcome is reported through localResult.
                            repository.updatePumpingQuery(pumpingRecord.userId,
                                    new GetPumpingForUserQuery.PumpingItem("NorleRaPumping",
                                            new GetPumpingForUserQuery.PumpingItem.Fragments(pumpingData)), 0,
                                    LocaleUtils.OperationType.UPDATE, null, localResult);
                            String userId = pumpingRecord.userId;
                            MutableLiveData remoteResult = new MutableLiveData<>();
                            // Apollo's checkNotNull throws NullPointerException with this message,
                            // so a null user id stops the save before any request is sent.
                            Utils.checkNotNull(inputBuilder.userId, "userId == null");
                            UpdatePumpingInput input = new UpdatePumpingInput(inputBuilder.timestamp, inputBuilder.userId,
                                    inputBuilder.notes, inputBuilder.leftQuantity, inputBuilder.rightQuantity,
                                    inputBuilder.duration);
                            OperationName mutationName = UpdatePumpingMutation.OPERATION_NAME;
                            UpdatePumpingMutation.Builder mutationBuilder = new UpdatePumpingMutation.Builder();
                            mutationBuilder.input = input;
                            Utils.checkNotNull(input, "input == null");
                            UpdatePumpingMutation mutation = new UpdatePumpingMutation(mutationBuilder.input);
                            // NETWORK_ONLY sends the mutation to the server rather than answering
                            // it from the cache.
                            AppSyncMutationCall appSyncCall = repository.appSyncClient.mutate(mutation).responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY);
                            Query[] refetchQueries = new Query[1];
                            OperationName queryName = GetPumpingForUserQuery.OPERATION_NAME;
                            GetPumpingForUserQuery.GetPumpingQueryBuilder queryBuilder = new GetPumpingForUserQuery.GetPumpingQueryBuilder();
                            queryBuilder.userId = userId;
                            // After the mutation, the user's pumping list is fetched again so that
                            // the cache matches what the server stored.
                            refetchQueries[0] = queryBuilder.build();
                            AppSyncMutationCall mutationCall = appSyncCall.refetchQueries(refetchQueries);
                            // The callback writes the server's outcome into remoteResult, the
                            // second source merged below.
                            UpdatePumpingCallback callback = new UpdatePumpingCallback(repository, remoteResult);
                            mutationCall.enqueue(callback);
                            // Combines the local cache update and the server update into one result
                            AtomicBoolean localFinished = new AtomicBoolean(false);
                            AtomicBoolean remoteFinished = new AtomicBoolean(false);
                            AtomicBoolean localSuccess = new AtomicBoolean(false);
                            AtomicBoolean remoteSuccess = new AtomicBoolean(false);
                            // The two observers share the same four flags and the same result,
                            // each receiving them in a different order.
                            result.addSource(localResult,
                                    new SleepFlagObserver(localSuccess, localFinished, remoteFinished, result, localResult,
                                            remoteResult, remoteSuccess, 20));
                            result.addSource(remoteResult,
                                    new SleepFlagObserver(remoteFinished, remoteSuccess, localFinished, localSuccess, result,
                                            localResult, remoteResult, 21));
                        } else {
                            // A FALSE result reaches PumpingResultObserver in the same way as a
                            // failed save.
                            result.postValue(Boolean.FALSE);
                        }
                        // Observing with the fragment as lifecycle owner stops delivery once that
                        // fragment is destroyed.
                        result.observe(addEditPumpingFragment, new PumpingResultObserver(addEditPumpingFragment));
                    }
                    else if (addEditPumpingFragment.pumpingRecord != null && pumpingRecord.timestamp != addEditPumpingFragment.pumpingRecord.timestamp) {
                        // The old entry is removed by its original timestamp; SourceObserver holds
                        // the new record for when the deletion reports back.
                        addEditPumpingFragment.viewModel.deleteRecord(addEditPumpingFragment.userId, addEditPumpingFragment.pumpingRecord.timestamp)
                                .observe(addEditPumpingFragment, new SourceObserver(addEditPumpingFragment, pumpingRecord));
                    } else {
                        PlainPreferences preferences = addEditPumpingFragment.trackerRepository;
                        // Set only on the add path; apply writes the preference asynchronously.
                        preferences.editor.putBoolean("enable_pumping_feedback", true);
                        preferences.editor.apply();
                        // The add result is handled by PumpingSuccessObserver, tied to the
                        // fragment's lifecycle.
                        addEditPumpingFragment.viewModel.addPumpingRecord(pumpingRecord).observe(addEditPumpingFragment, new PumpingSuccessObserver(addEditPumpingFragment));
                    }
                }
            }
        });

        Fragment fragment = new PumpingTrackerFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);

        // The root fragment is not put on the back stack, so back from it finds an empty stack and
        // finishes the activity.
        NorleRaUtils.replaceFragment(getSupportFragmentManager(), fragment, "pumping_root_fragment", R.id.pumping_content, false);




        ContentListFragment articlesFragment =
                ContentListFragment.newInstance(3);
        // Fills the sheet's container with the article list under its own tag, separate from the
        // pumping content container.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.bottom_sheet_fragment_container, articlesFragment,
                "bottom_articles_fragment");
        fragmentTransaction.commit();



    }
}
