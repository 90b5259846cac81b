/*
 * Runs the feeding tracker screen: a content area where tracker, add/edit and reminder fragments
 * are swapped in, and a collapsible bottom sheet of tips articles with a dimming background view
 * behind it. onCreate wires the toolbar buttons, then places the first FeedingTrackerFragment
 * (given the intent extras when there are any) and a ContentListFragment inside the sheet. Through
 * the listener interfaces it implements, the save button, the settings button and the sheet can be
 * shown or hidden. Save reads the current AddEditFeedingFragment's fields, validates them, builds
 * a FeedingItem and passes it to that fragment's saveFeeding. A "SHOW_FEEDING_TIPS" preference of
 * 0 keeps the sheet hidden for good.
 */
package com.jalbebex.android.app.ui.norlera.feeding;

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
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;
import com.jalbebex.android.app.ui.norlera.util.FragmentHost;
import com.jalbebex.android.app.ui.norlera.util.IntSelectionListener;
import com.jalbebex.android.app.ui.norlera.util.IntValueListener;
import com.jalbebex.android.app.ui.norlera.util.Selectable;
import com.jalbebex.android.app.ui.norlera.util.ToggleListener;
import com.jalbebex.android.app.ui.rulerpicker.RulerValuePicker;
import com.jalbebex.care.R;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.AndroidInjector;

import app.image.ProgressEpochHolder;


import app.feeding.FeedingListResult;
import app.feeding.FeedingItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import app.feeding3.TrackerTabClickListener;
import app.feeding3.AddEditFeedingFragment;
import app.feeding3.FeedingTrackerFragment;
import app.feeding3.FeedingReminderFragment;

import app.faq.ContentPrefs;

import app.feeds.ContentListFragment;
import dagger.android.HasAndroidInjector;

public class FeedingTrackerActivity extends AppCompatActivity implements FragmentHost, IntValueListener,
        ToggleListener, IntSelectionListener, ProgressEpochHolder, HasAndroidInjector {

    /**
     * Read in onCreate and onToggled for the tips setting, so it must be injected before onCreate
     * reaches the tips check.
     */
    @Inject
    public ContentPrefs prefsHelper;
    /**
     * Returned from androidInjector so that objects hosted here can be injected through
     * HasAndroidInjector.
     */
    @Inject
    public DispatchingAndroidInjector<Object> injector;
    public Toolbar toolbar;
    public TextView saveButton;
    public ImageView backButton;
    public ImageView settingsButton;
    public CoordinatorLayout coordinatorRoot;
    public static final int DEFAULT_VIEW_TYPE = 0;
    /**
     * Replaced by the "show_view_type" extra when the intent has extras and forwarded to the
     * tracker fragment; Bundle.getInt gives 0, the same as the default, when the key is absent.
     */
    public int showViewType = DEFAULT_VIEW_TYPE;
    public LinearLayout bottomSheetView;
    /**
     * Drives the tips sheet; its slide and state callbacks show and hide the "bg" view, and
     * onBackPressed checks that view's visibility.
     */
    public BottomSheetBehavior bottomSheetBehavior;
    /**
     * Shared through ProgressEpochHolder: setProgressEpoch appends one value, while
     * setProgressEpochList swaps in the caller's list object itself.
     */
    public List<Integer> progressEpoch = new ArrayList<>();


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those lookups find
        // nothing.
        setContentView(R.layout.feeding_tracker_activity);
        coordinatorRoot = findViewById(R.id.feeding_coordinator_root);
        toolbar = findViewById(R.id.feeding_tracker_toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);
        // getSupportActionBar is only non-null here because setSupportActionBar ran on the line
        // before.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        bottomSheetView = findViewById(R.id.bottom_sheet);
        // BottomSheetBehavior.from throws IllegalArgumentException unless the view is a child of a
        // CoordinatorLayout with a BottomSheetBehavior attached.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView);
        ImageView cancelBtn = findViewById(R.id.cancel_button);
        //Feeding tips bottom sheet is hidden when the stored tips setting is 0
        if (prefsHelper.preferences.getInt("SHOW_FEEDING_TIPS", -1) == 0) {
            bottomSheetView.setVisibility(View.GONE);
        }

        // Tapping the sheet collapses it only when it is expanded; any other state, such as
        // collapsed, dragging or settling, expands it.
        bottomSheetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

                } else {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        });

        // The "bg" view works as a scrim. While the sheet moves it is shown with alpha equal to
        // the slide offset, e.g. 0.5 halfway up. It is hidden again once the sheet settles
        // collapsed.
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    findViewById(R.id.bg).setVisibility(View.GONE);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                findViewById(R.id.bg).setVisibility(View.VISIBLE);
                findViewById(R.id.bg).setAlpha(slideOffset);
            }
        });


        findViewById(R.id.bg).setOnClickListener(TrackerTabClickListener.feedingClick);
        // Cancel and the back arrow both go through onBackPressed, so they first collapse an open
        // sheet rather than leaving the screen.
        cancelBtn.setOnClickListener(v -> onBackPressed());
        TextView contentHeading = findViewById(R.id.heading_content);
        contentHeading.setText(R.string.feeding_tips);
        backButton = findViewById(R.id.feeding_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        saveButton = findViewById(R.id.feeding_save);
        // Hidden until onValueSelected is called with a visible value.
        saveButton.setVisibility(View.INVISIBLE);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing while NorleRaUtils reports a progress dialog showing, and also
                // when the content area holds anything other than an AddEditFeedingFragment.
                if (NorleRaUtils.isProgressDialogShowing()) return;
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.feeding_content);
                if (fragment instanceof AddEditFeedingFragment) {
                    AddEditFeedingFragment editFragment = (AddEditFeedingFragment) fragment;
                    switch (editFragment.feedingType) {
                        case MOTHER_MILK: {
                            // Only the first focused field in this order gets its keyboard hidden:
                            // left minutes, left seconds, right minutes, right seconds.
                            if (editFragment.leftMinEdit.hasFocus()) {
                                NorleRaUtils.hideKeyboard(editFragment.leftMinEdit);
                            } else if (editFragment.leftSecEdit.hasFocus()) {
                                NorleRaUtils.hideKeyboard(editFragment.leftSecEdit);
                            } else if (editFragment.rightMinEdit.hasFocus()) {
                                NorleRaUtils.hideKeyboard(editFragment.rightMinEdit);
                            } else if (editFragment.rightSecEdit.hasFocus()) {
                                NorleRaUtils.hideKeyboard(editFragment.rightSecEdit);
                            }
                            // Both durations are recomputed from the text fields on every save,
                            // overwriting whatever the fragment held.
                            editFragment.leftDuration = NorleRaUtils.toTotalMinutes(
                                    editFragment.leftMinEdit.getText().toString(),
                                    editFragment.leftSecEdit.getText().toString());
                            editFragment.rightDuration = NorleRaUtils.toTotalMinutes(
                                    editFragment.rightMinEdit.getText().toString(),
                                    editFragment.rightSecEdit.getText().toString());
                            boolean valid = true;
                            // Fails only when neither side timer button is selected and both
                            // durations are zero or less; for example, a selected left button with
                            // both durations at 0 still passes.
                            if (!editFragment.leftButton.isSelected() && !editFragment.rightButton.isSelected()
                                    && editFragment.leftDuration <= 0 && editFragment.rightDuration <= 0) {
                                NorleRaUtils.showSnackbar(editFragment.getContext(),
                                        editFragment.fragmentHost.getCoordinatorLayout(),
                                        editFragment.getString(R.string.feeding_breastfeed_validation_msg1), null, null);
                                valid = false;
                            }
                            if (valid) {
                                String dateTime = editFragment.dateText.getText() + " " + editFragment.timeText.getText();
                                Date date;
                                try {
                                    // The date and time texts must join to the 12-hour "dd/MM/yy
                                    // hh:mm aa" pattern, with the am/pm marker in the device
                                    // locale. On a parse failure the stack trace is printed and
                                    // break leaves the switch with no snackbar.
                                    date = new SimpleDateFormat("dd/MM/yy hh:mm aa", Locale.getDefault()).parse(dateTime);
                                } catch (ParseException ex) {
                                    ex.printStackTrace();
                                    break;
                                }
                                editFragment.feedingTime = NorleRaUtils.toEpochSeconds(date);
                                if (NorleRaUtils.isPastTimestamp(editFragment.feedingTime)) {
                                    // The side follows which timers ran or which sides have a duration
                                    String side = NorleRaUtils.BreastSide.Both.toString();
                                    // Both: both buttons selected, both durations positive, or a
                                    // selected button on one side with a positive duration on the
                                    // other. Otherwise, when the left side has neither a selected
                                    // button nor a duration, validation guarantees the right side
                                    // has one, giving Right. Every other case is Left; e.g. left
                                    // selected with left 5 and right 0 gives Left.
                                    if (editFragment.leftButton.isSelected() && editFragment.rightButton.isSelected()
                                            || editFragment.leftDuration > 0 && editFragment.rightDuration > 0
                                            || editFragment.leftButton.isSelected() && editFragment.rightDuration > 0
                                            || editFragment.rightButton.isSelected() && editFragment.leftDuration > 0) {
                                        side = NorleRaUtils.BreastSide.Both.toString();
                                    } else if (!editFragment.leftButton.isSelected() && editFragment.leftDuration <= 0) {
                                        if (editFragment.rightButton.isSelected() || editFragment.rightDuration > 0) {
                                            side = NorleRaUtils.BreastSide.Right.toString();
                                        }
                                    } else {
                                        side = NorleRaUtils.BreastSide.Left.toString();
                                    }
                                    FeedingItem item = new FeedingItem(editFragment.feedingTime, editFragment.selectedProfileId,
                                            NorleRaUtils.FeedingCategory.Breast.toString());
                                    int leftDuration = editFragment.leftDuration;
                                    int rightDuration = editFragment.rightDuration;
                                    // For breast entries bottleAmount holds the sum of both sides,
                                    // e.g. 4 + 6 = 10, and note holds the side name.
                                    item.bottleAmount = leftDuration + rightDuration;
                                    item.leftDuration = leftDuration;
                                    item.rightDuration = rightDuration;
                                    item.note = side;
                                    // detail is set only for non-empty notes; otherwise it keeps
                                    // whatever the constructor gave it.
                                    if (!TextUtils.isEmpty(editFragment.notesEdit.getText().toString())) {
                                        item.detail = editFragment.notesEdit.getText().toString();
                                    }
                                    // The break after saving skips the time validation snackbar
                                    // that follows.
                                    editFragment.saveFeeding(item);
                                    break;
                                }
                                NorleRaUtils.showSnackbar(editFragment.getContext(),
                                        editFragment.fragmentHost.getCoordinatorLayout(),
                                        editFragment.getString(R.string.norlera_time_validation), null, null);
                            }
                            break;
                        }
                        case BOTTLE: {
                            if (editFragment.bottleMinEdit.hasFocus()) {
                                NorleRaUtils.hideKeyboard(editFragment.bottleMinEdit);
                            } else if (editFragment.bottleSecEdit.hasFocus()) {
                                NorleRaUtils.hideKeyboard(editFragment.bottleSecEdit);
                            }
                            // Only a ruler value of exactly 0.0 blocks the save, using the
                            // quantity message.
                            if (editFragment.rulerValue == 0.0F) {
                                NorleRaUtils.showSnackbar(editFragment.context,
                                        editFragment.fragmentHost.getCoordinatorLayout(),
                                        editFragment.getString(R.string.validation_quantity), null, null);
                                break;
                            }
                            RulerValuePicker picker = editFragment.rulerPicker;
                            if (picker != null) {
                                // The picker listener is cleared as soon as the quantity check
                                // passes, ahead of the date and time checks.
                                picker.setValuePickerListener(null);
                            }
                            String dateTime = editFragment.dateText.getText() + " " + editFragment.timeText.getText();
                            Date date;
                            try {
                                date = new SimpleDateFormat("dd/MM/yy hh:mm aa", Locale.getDefault()).parse(dateTime);
                            } catch (ParseException ex) {
                                ex.printStackTrace();
                                break;
                            }
                            editFragment.feedingTime = NorleRaUtils.toEpochSeconds(date);
                            if (NorleRaUtils.isPastTimestamp(editFragment.feedingTime)) {
                                // For bottle entries bottleAmount holds the minute and second
                                // fields as combined by toTotalMinutes, and amount holds the
                                // toFluidOunces result for the ruler value. The category comes
                                // from feedingTypeName and note from milkTypeName.
                                int duration = NorleRaUtils.toTotalMinutes(
                                        editFragment.bottleMinEdit.getText().toString(),
                                        editFragment.bottleSecEdit.getText().toString());
                                FeedingItem item = new FeedingItem(editFragment.feedingTime, editFragment.selectedProfileId,
                                        editFragment.feedingTypeName);
                                item.bottleAmount = duration;
                                item.amount = NorleRaUtils.toFluidOunces(editFragment.rulerValue);
                                item.note = editFragment.milkTypeName;
                                if (!TextUtils.isEmpty(editFragment.notesEdit.getText().toString())) {
                                    item.detail = editFragment.notesEdit.getText().toString();
                                }
                                editFragment.saveFeeding(item);
                                break;
                            }
                            NorleRaUtils.showSnackbar(editFragment.getContext(),
                                    editFragment.fragmentHost.getCoordinatorLayout(),
                                    editFragment.getString(R.string.norlera_time_validation), null, null);
                            break;
                        }
                        case SOLID: {
                            // The solid branch hides no keyboard of its own; only the notes check
                            // after the switch applies.
                            String dateTime = editFragment.dateText.getText() + " " + editFragment.timeText.getText();
                            Date date;
                            try {
                                date = new SimpleDateFormat("dd/MM/yy hh:mm aa", Locale.getDefault()).parse(dateTime);
                            } catch (ParseException ex) {
                                ex.printStackTrace();
                                break;
                            }
                            // Selected foods are stored as a comma separated list
                            String foods;
                            // With no foods selected, note becomes the Other type. Otherwise the
                            // names are joined in order, e.g. ["Rice", "Apple"] becomes
                            // "Rice,Apple".
                            if (editFragment.selectedFoods.size() == 0) {
                                foods = NorleRaUtils.SolidFoodType.Other.toString();
                            } else {
                                foods = null;
                                for (String food : editFragment.selectedFoods) {
                                    if (TextUtils.isEmpty(foods)) {
                                        foods = food;
                                        continue;
                                    }
                                    foods = foods + "," + food;
                                }
                            }
                            editFragment.feedingTime = NorleRaUtils.toEpochSeconds(date);
                            if (NorleRaUtils.isPastTimestamp(editFragment.feedingTime)) {
                                FeedingItem item = new FeedingItem(editFragment.feedingTime, editFragment.selectedProfileId,
                                        NorleRaUtils.FeedingCategory.Solid.toString());
                                item.note = foods;
                                // For solid entries name carries the reaction and note the food
                                // list.
                                item.name = editFragment.foodReaction;
                                if (!TextUtils.isEmpty(editFragment.notesEdit.getText().toString())) {
                                    item.detail = editFragment.notesEdit.getText().toString();
                                }
                                editFragment.saveFeeding(item);
                                break;
                            }
                            NorleRaUtils.showSnackbar(editFragment.getContext(),
                                    editFragment.fragmentHost.getCoordinatorLayout(),
                                    editFragment.getString(R.string.norlera_time_validation), null, null);
                            break;
                        }
                        default:
                            break;
                    }
                    // Runs after every branch, including parse and validation failures, so a
                    // focused notes field always loses its keyboard.
                    if (editFragment.notesEdit.hasFocus()) {
                        NorleRaUtils.hideKeyboard(editFragment.notesEdit);
                    }
                }
            }
        });
        settingsButton = findViewById(R.id.feeding_settings);
        settingsButton.setVisibility(View.INVISIBLE);
        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment = getSupportFragmentManager().
                        findFragmentById(R.id.feeding_content);
                // Acts only when the tracker fragment is showing. onToggled(false) hides the tips
                // sheet before the reminder screen opens.
                if (fragment instanceof FeedingTrackerFragment) {
                    onToggled(false);
                    FeedingTrackerFragment trackerFragment = (FeedingTrackerFragment) fragment;
                    FragmentActivity activity = FeedingTrackerActivity.this;
                    FeedingListResult feedingList = trackerFragment.feedingResponse;
                    List<FeedingItem> items;
                    long latestEntryTime;
                    // latest_entry_time is the first list item's id times 1000, e.g. id 42 gives
                    // 42000; a null or empty list gives 0.
                    if (feedingList != null && (items = feedingList.feedingList) != null && items.size() > 0) {
                        latestEntryTime = trackerFragment.feedingResponse.feedingList.get(0).id * 1000L;
                    } else {
                        latestEntryTime = 0L;
                    }
                    // Needs selectedBabyIndex to be a valid index into babyProfiles, or List.get
                    // throws IndexOutOfBoundsException.
                    String babyName = trackerFragment.babyProfiles.get(trackerFragment.selectedBabyIndex).getName();
                    Fragment reminderFragment = new FeedingReminderFragment();
                    Bundle arguments = new Bundle();
                    arguments.putLong("latest_entry_time", latestEntryTime);
                    arguments.putString("baby_name", babyName);
                    reminderFragment.setArguments(arguments);
                    // Added to the back stack so that back pops to the tracker instead of
                    // finishing the activity.
                    NorleRaUtils.replaceFragment(activity.getSupportFragmentManager(), reminderFragment,
                            "feeding_root_fragment", R.id.feeding_content, true);
                }
            }
        });
        // With extras, the view type and "bottle_feeding_time" (0 when absent) are forwarded as
        // the tracker's arguments; without them it gets an empty Bundle. Neither is added to the
        // back stack, so back from the tracker reaches super.onBackPressed.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            showViewType = extras.getInt("show_view_type");
            long bottleFeedingTime = extras.getLong("bottle_feeding_time");
            int viewType = showViewType;
            Fragment f = new FeedingTrackerFragment();
            Bundle arguments = new Bundle();
            arguments.putLong("bottle_feeding_time", bottleFeedingTime);
            arguments.putInt("show_view_type", viewType);
            f.setArguments(arguments);
            NorleRaUtils.replaceFragment(getSupportFragmentManager(), f, "feeding_root_fragment", R.id.feeding_content, false);
        } else {
            Fragment f = new FeedingTrackerFragment();
            f.setArguments(new Bundle());
            NorleRaUtils.replaceFragment(getSupportFragmentManager(), f, "feeding_root_fragment", R.id.feeding_content, false);
        }


        // The sheet's article list is built for category id 0.
        int feedCategoryId = 0;
        Fragment articlesFragment = ContentListFragment.newInstance(feedCategoryId);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.bottom_sheet_fragment_container, articlesFragment, "bottom_articles_fragment");
        // commit schedules the transaction, so the sheet fragment is attached after onCreate
        // rather than at this line.
        transaction.commit();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return injector;
    }


    @Override
    public CoordinatorLayout getCoordinatorLayout() {
        return coordinatorRoot;
    }


    @Override
    public void onToggled(boolean showSaveButton) {

        if (prefsHelper.preferences.getInt("SHOW_FEEDING_TIPS", -1) == 0) {
            return;
        }

        if (showSaveButton) {
            bottomSheetView.setVisibility(View.VISIBLE);

        } else {
            bottomSheetView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showFragment(Fragment fragment, boolean addToStack, String tag) {
        // The tag argument is not used: every fragment is placed under "feeding_root_fragment" in
        // feeding_content.
        NorleRaUtils.replaceFragment(getSupportFragmentManager(), fragment, "feeding_root_fragment", R.id.feeding_content, addToStack);
    }

    @Override
    public void onBackPressed() {
        // An open sheet, detected by the visible scrim, absorbs back by collapsing without
        // touching fragments.
        if (bottomSheetView != null && findViewById(R.id.bg).getVisibility() == View.VISIBLE) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.feeding_content);
            if (fragment instanceof AddEditFeedingFragment) {
                ((AddEditFeedingFragment) fragment).hideKeyboard();
            }
            // A Selectable fragment whose isSelectable returns true consumes back and nothing is
            // popped. Otherwise the back stack is popped at once, or the activity finishes when
            // the stack is empty.
            if (!(fragment instanceof Selectable) || !((Selectable) fragment).isSelectable()) {
                if (getSupportFragmentManager().getBackStackEntryCount() != 0) {
                    getSupportFragmentManager().popBackStackImmediate();
                } else {
                    super.onBackPressed();
                }
            }
        }
    }

    @Override
    public void onValueSelected(int visibility) {
        // The argument is a View visibility constant applied directly to the save button.
        saveButton.setVisibility(visibility);
    }

    @Override
    public void onMonthSelected(int visibility) {
        // The argument is a View visibility constant applied directly to the settings button.
        settingsButton.setVisibility(visibility);
    }

    @Override
    public List<Integer> getProgressEpoch() {
        return progressEpoch;
    }

    @Override
    public void setProgressEpoch(int progressEpoch) {
        // Appends rather than replaces, so repeated calls build up the list.
        this.progressEpoch.add(progressEpoch);
    }

    @Override
    public void setProgressEpochList(List<Integer> progressEpochList) {
        // Keeps the given list object itself, so later appends also change the caller's list.
        this.progressEpoch = progressEpochList;
    }


}
