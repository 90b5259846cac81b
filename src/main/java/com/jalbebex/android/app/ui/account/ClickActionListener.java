/*
 * Serves as one click handler for six screens, choosing its behaviour by the kind code that each
 * constructor fixes. Each constructor stores its four arguments in untyped fields, and onClick
 * casts them back to the types that belong to that kind. Kinds 1 to 4 pass a tapped timeline
 * avatar, its looked-up thumbnail and a bitmap to the adapter's listener. Kind 0 allows sign-up
 * navigation only when the terms are accepted, and kind 5 checks and saves an edited heart-rate
 * value. The casts work only because the kind and the fields are always set together by the same
 * constructor.
 */
package com.jalbebex.android.app.ui.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.Navigation;

import app.feeding.FeedingItem;
import app.feeding3.FeedingTimelineAdapter;
import app.feeding3.PhotoActionHandler;
import app.growth.GrowthEntry;
import app.growth3.GrowthTimelineAdapter;
import app.growth3.ImagePickerHandler;
import app.norlera.sleep.SleepActionListener;
import app.norlera.sleep.SleepTimelineAdapter;
import app.dalnolix.SytalioTimelineAdapter;
import app.dalnolix.SytalioTrackerFragment;
import app.constants.ResourceObserver;
import app.tracker.sytalio.SytalioEntity;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.android.app.ui.prenatal.roo.PrenatalTrendsFragment;
import com.jalbebex.care.R;
import com.jalbebex.sdk.appsync.prenatal.RooDeviceData;
import com.jalbebex.sdk.norlera.sleeptracker.SleepMetaData;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Objects;

public final class ClickActionListener implements View.OnClickListener {
    /**
     * Selects the branch: 0 sign-up, 1 feeding, 2 growth, 3 Sytalio, 4 sleep, 5 heart-rate edit.
     * Kind 5 has no case label and is reached through default.
     */
    public final int kind;
    /**
     * These four fields keep the constructor arguments as Object. Their real types depend on kind
     * and are restored only by the casts in onClick, so each kind must be built with the matching
     * constructor.
     */
    public final Object target;
    public final Object view;
    public final Object data;
    public final Object extra;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Kind 5: target is the trends fragment, view the edit box, data the previously saved
            // heart-rate text, and extra the record to update.
            default: {
                final PrenatalTrendsFragment f = (PrenatalTrendsFragment) this.target;
                final AppCompatEditText appCompatEditText = (AppCompatEditText) this.view;
                final String s = (String) this.data;
                final RooDeviceData rooDeviceData = (RooDeviceData) this.extra;
                final int zero_INDEX = PrenatalTrendsFragment.ZERO_INDEX;
                Objects.requireNonNull(f);
                final String string = appCompatEditText.getText().toString();
                // An empty box only shows a prompt, and the edit dialog stays open so the user can
                // type a value.
                if (TextUtils.isEmpty((CharSequence) string)) {
                    SnackbarUtils.showSnackbar(f.requireContext(), R.string.enter_heart_beat, -1);
                }
                else if (Integer.valueOf(string) >= 100 && Integer.valueOf(string) <= 200) {
                    final AlertDialog editDialog = f.editDialog;
                    if (editDialog != null) {
                        editDialog.dismiss();
                    }
                    // Saves only when the text differs from the old value, compared ignoring case.
                    // Entering the same "140" again just closes the dialog without a repository
                    // call.
                    if (!string.equalsIgnoreCase(s)) {
                        PrenatalUtils.showProgressDialog(f.requireContext(), f.getString(R.string.save_changes));
                        // The record is changed before it is sent. The returned LiveData is
                        // observed with the view's lifecycle owner, so observation is tied to the
                        // fragment's view.
                        rooDeviceData.setHeartRate(Integer.valueOf(string));
                        f.viewModel.repository.addRooDeviceTracker(rooDeviceData).observe(f.getViewLifecycleOwner(), new ResourceObserver(f));
                    }
                }
                else {
                    SnackbarUtils.showSnackbar(f.requireContext(), R.string.heart_rate_value_validation, -1);
                }
                return;
            }
            case 4: {
                // Sleep avatar tap: the thumbnail is looked up by the entry's start epoch and
                // passed with the bitmap to the adapter's listener, which is cast to
                // SleepActionListener.
                final SleepTimelineAdapter sleepTimelineAdapter = (SleepTimelineAdapter) this.target;
                final CircleImageView circleImageView = (CircleImageView) this.view;
                final SleepMetaData sleepMetaData = (SleepMetaData) this.data;
                final Bitmap bitmap = (Bitmap) this.extra;
                ((SleepActionListener) sleepTimelineAdapter.listener).loadProfileImage(circleImageView, sleepTimelineAdapter.profileImages.get(sleepMetaData.getStartEpochValue()), bitmap);
                return;
            }
            case 3: {
                // Sytalio avatar tap: the thumbnail is keyed by the entity's timestamp, and the
                // listener is cast to SytalioTrackerFragment.
                final SytalioTimelineAdapter sytalioTimelineAdapter = (SytalioTimelineAdapter) this.target;
                final CircleImageView circleImageView2 = (CircleImageView) this.view;
                final SytalioEntity sytalioEntity = (SytalioEntity) this.data;
                final Bitmap bitmap2 = (Bitmap) this.extra;
                ((SytalioTrackerFragment) sytalioTimelineAdapter.listener).onImageExpanded(circleImageView2, sytalioTimelineAdapter.thumbnails.get(sytalioEntity.timestamp), bitmap2);
                return;
            }
            case 2: {
                // Growth avatar tap: the thumbnail is keyed by the entry's epoch, and the listener
                // is cast to ImagePickerHandler.
                final GrowthTimelineAdapter growthTimelineAdapter = (GrowthTimelineAdapter) this.target;
                final CircleImageView circleImageView3 = (CircleImageView) this.view;
                final GrowthEntry growthEntry = (GrowthEntry) this.data;
                final Bitmap bitmap3 = (Bitmap) this.extra;
                ((ImagePickerHandler) growthTimelineAdapter.listener).updateImageView(circleImageView3, growthTimelineAdapter.thumbnails.get(growthEntry.epoch), bitmap3);
                return;
            }
            case 1: {
                // Feeding avatar tap: the thumbnail is keyed by the item's id and handed to the
                // adapter's itemListener, cast to PhotoActionHandler.
                final FeedingTimelineAdapter feedingTimelineAdapter = (FeedingTimelineAdapter) this.target;
                final CircleImageView circleImageView4 = (CircleImageView) this.view;
                final FeedingItem feedingItem = (FeedingItem) this.data;
                final Bitmap bitmap4 = (Bitmap) this.extra;
                ((PhotoActionHandler) feedingTimelineAdapter.itemListener).displayImage(circleImageView4, feedingTimelineAdapter.thumbnails.get(feedingItem.id), bitmap4);
                return;
            }
            case 0: {
                final SignUpViewModel signUpViewModel = (SignUpViewModel) this.target;
                final Activity activity2 = (Activity) this.view;
                final Context context = (Context) this.data;
                final AlertDialog alertDialog = (AlertDialog) this.extra;
                // The checks run in order: the LiveData itself, then an unset value, then its
                // boolean. Only an explicit true navigates to the sign-up destination through the
                // nav controller of the container view.
                if (signUpViewModel.termsAccepted != null && signUpViewModel.termsAccepted.getValue() != null && signUpViewModel.termsAccepted.getValue()) {
                    ActionOnlyNavDirections directions = new ActionOnlyNavDirections(R.id.showSingUp);
                    Navigation.findNavController((Activity) activity2, R.id.container).navigate(directions);
                }
                else {
                    SnackbarUtils.showSnackbar(context, R.string.accept_term_condition, 0);
                }
                // The dialog is dismissed in both outcomes, and a null dialog is allowed.
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
                return;
            }
        }
    }

    public ClickActionListener(SignUpViewModel target, Activity view, Context data, AlertDialog extra) {
        this.kind = 0;
        this.target = target;
        this.view = view;
        this.data = data;
        this.extra = extra;
    }

    public ClickActionListener(PrenatalTrendsFragment target, AppCompatEditText view, String data, RooDeviceData extra) {
        // Kind 5 has no case label in onClick and is handled by the default branch.
        this.kind = 5;
        this.target = target;
        this.view = view;
        this.data = data;
        this.extra = extra;
    }

    public ClickActionListener(FeedingTimelineAdapter target, CircleImageView view, FeedingItem data, Bitmap extra) {
        this.kind = 1;
        this.target = target;
        this.view = view;
        this.data = data;
        this.extra = extra;
    }

    public ClickActionListener(GrowthTimelineAdapter target, CircleImageView view, GrowthEntry data, Bitmap extra) {
        this.kind = 2;
        this.target = target;
        this.view = view;
        this.data = data;
        this.extra = extra;
    }

    public ClickActionListener(SytalioTimelineAdapter target, CircleImageView view, SytalioEntity data, Bitmap extra) {
        this.kind = 3;
        this.target = target;
        this.view = view;
        this.data = data;
        this.extra = extra;
    }

    public ClickActionListener(SleepTimelineAdapter target, CircleImageView view, SleepMetaData data, Bitmap extra) {
        this.kind = 4;
        this.target = target;
        this.view = view;
        this.data = data;
        this.extra = extra;
    }
}
