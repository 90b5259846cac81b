/*
 * Binds the free-trial feedback dialog layout to two variables: a Boolean that picks the title
 * text and the FreeTrialFeedbackDialog that the submit button acts on. Each setter records a bit
 * in dirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * instance lock and updates only the views whose bits are set. A press on submit goes through the
 * ClickHandlers listener into _internalCallbackOnClick. That handler maps the checked radio option
 * to a feedback code, may store a viewed flag in preferences, reports the code to two analytics
 * sinks and dismisses the dialog.
 */
package app.databinding;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalbebex.android.app.ui.subs.FreeTrialFeedbackDialog;
import com.jalbebex.care.R;
import com.iterable.iterableapi.IterableApi;

import org.json.JSONException;
import org.json.JSONObject;

import analytics.EventTracker;
import callback.ClickHandlers;
import app.plan.FreeTrialDialogHelper;
import logging.AppLogger;
import app.prefs.BackupPreferences;
import logging.AnalyticsEventLogger;

public class FreeTrialFeedbackBinding2 extends FreeTrialFeedbackBinding implements ClickHandlers.ClickCallback {

    /**
     * Maps each layout view id to its slot in the array that mapBindings fills. The constructor
     * reads slots 3 to 11 through these entries; for example, slot 11 becomes the feedback edit
     * text.
     */
    @Nullable
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.ic_mask_group_subscription_iv, 3);
        viewIds.put(R.id.feedback_title_tv, 4);
        viewIds.put(R.id.rg_free_trial_expiry_dialog_feedback, 5);
        viewIds.put(R.id.rb_free_trial_dialog_feedback_one, 6);
        viewIds.put(R.id.rb_free_trial_expiry_dialog_feedback_two, 7);
        viewIds.put(R.id.rb_free_trial_expiry_dialog_feedback_three, 8);
        viewIds.put(R.id.rb_free_trial_expiry_dialog_feedback_four, 9);
        viewIds.put(R.id.rb_free_trial_expiry_dialog_feedback_five, 10);
        viewIds.put(R.id.edittext_free_trial_dialog_feedback, 11);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4. Bit 0x1
     * marks a new selected value, 0x2 a new dialog and 0x4 a full rebind.
     */
    public long dirtyFlags = -1L;

    @Nullable
    public final View.OnClickListener clickListener;

    public FreeTrialFeedbackBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 12 slots. Slot 0 is the root layout, slots 1 and 2 are the tagged
        // text view and button, and slots 3 to 11 come from viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIds));
    }

    private FreeTrialFeedbackBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatEditText) bindings[11], (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[4], (AppCompatImageView) bindings[3]
                , (RadioButton) bindings[6], (RadioButton) bindings[10]
                , (RadioButton) bindings[9], (RadioButton) bindings[8]
                , (RadioButton) bindings[7], (RadioGroup) bindings[5]
                , (AppCompatButton) bindings[2]);
        // Clearing the tags that mapBindings used to find these views frees them for other use.
        // setRootTag then links the root view to this binding.
        this.titleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // There is only one click source, so _internalCallbackOnClick ignores sourceId.
        clickListener = new ClickHandlers(this, 1);
        // Runs last, so the first executeBindings sets the title and attaches the click listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a setter or invalidateAll has run since the last executeBindings.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        // Unknown ids make this return false, so the caller knows no setter here took the
        // variable.
        if (293 == variableId) {
            setSelected(((Boolean) (variable)));
        } else if (209 == variableId) {
            setDialog(((FreeTrialFeedbackDialog) (variable)));
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDialog(@Nullable FreeTrialFeedbackDialog Dialog) {
        this.mDialog = Dialog;
        synchronized (this) {
            // No view binding reads bit 0x2, so this only schedules a pass. The dialog itself is
            // read from mDialog when submit is pressed.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(209);
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized (this) {
            // Bit 0x1 makes the next executeBindings recompute the title text.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(293);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callerView) {
        // With no dialog set, the press does nothing at all, not even a dismiss.
        FreeTrialFeedbackDialog dialog = this.mDialog;
        if (dialog != null) {
            int checkedId = dialog.binding.optionGroup.getCheckedRadioButtonId();
            String feedback;
            // The "too_busy" answer leaves the viewed flag untouched
            boolean markViewed;
            // Only option A skips the viewed flag; every other branch sets it, including the one
            // where nothing matched. When no option is checked, no id matches and feedback stays
            // null.
            if (checkedId == dialog.binding.optionA.getId()) {
                feedback = "too_busy";
                markViewed = false;
            } else {
                if (checkedId == dialog.binding.optionE.getId()) {
                    feedback = "no_interested";
                } else if (checkedId == dialog.binding.optionD.getId()) {
                    feedback = "privacy_concern";
                } else if (checkedId == dialog.binding.optionC.getId()) {
                    feedback = "too_expensive";
                } else if (checkedId == dialog.binding.optionB.getId()) {
                    feedback = "others_";
                    if (dialog.binding.feedbackInput.getText() != null) {
                        // Typed text is appended with no separator, so "cost" yields
                        // "others_cost". Null text leaves the code as "others_".
                        feedback = "others_".concat(dialog.binding.feedbackInput.getText().toString());
                    }
                } else {
                    feedback = null;
                }
                markViewed = true;
            }

            if (markViewed) {
                // The promo and expiry dialogs store separate flag keys. Each branch commits its
                // key before markGlobalDialogShown updates the shared preferences.
                if (dialog.freeTrialPromoFeedback) {
                    BackupPreferences preferences = dialog.userRepository;
                    preferences.transaction.editor.putBoolean("view_ft_promo_feeback", true);
                    preferences.transaction.commit();
                    FreeTrialDialogHelper.markGlobalDialogShown(preferences);
                } else {
                    BackupPreferences preferences = dialog.userRepository;
                    preferences.transaction.editor.putBoolean("view_ft_expire_feedback", true);
                    preferences.transaction.commit();
                    FreeTrialDialogHelper.markGlobalDialogShown(preferences);
                }
            }

            // The event name follows the same promo or expiry split as the preference key, and a
            // null feedback is passed on as is.
            AnalyticsEventLogger eventLogger = dialog.planRepository;
            String eventName = dialog.freeTrialPromoFeedback ? "ft_promo_feedback" : "ft_expire_feedback";
            Bundle bundle = new Bundle();
            bundle.putString("feedback", feedback);
            eventLogger.logEvent(eventName, bundle);

            EventTracker eventTracker = EventTracker.getInstance();
            boolean promoFeedback = dialog.freeTrialPromoFeedback;
            // A JSONException is only logged, so the Iterable event can be lost while the dialog
            // still closes below.
            try {
                JSONObject jsonObject = eventTracker.newBaseEvent();
                jsonObject.put("feedback", feedback);
                IterableApi.sharedInstance.track(!promoFeedback ? "ft_expire_feedback" : "ft_promo_feedback", jsonObject);
            } catch (JSONException e) {
                AppLogger.INSTANCE.error(e.getMessage(), new Object[0]);
            }

            // Reached for every checked state, including none, once the dialog is non-null.
            dialog.dismiss();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the bits under the lock means a setter that runs during this
            // pass marks a fresh rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean selected = this.mSelected;
        String stringValueOfTitleText = null;
        // Mask 0x5 covers a new selected value or a full rebind. safeUnbox turns null into false,
        // so an unset value shows the expiry text and true shows the offer text.
        if ((dirtyFlags & 0x5L) != 0L) {
            boolean selectedBoolean = ViewDataBinding.safeUnbox(selected);
            if (selectedBoolean) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }
            stringValueOfTitleText = selectedBoolean ? this.titleText.getResources().getString(R.string.free_trial_offer_feedback_test) : this.titleText.getResources().getString(R.string.free_trial_expire_feedback_test);
        }
        if ((dirtyFlags & 0x5L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, stringValueOfTitleText);
        }
        // The listener is attached only on a full rebind, because it never changes afterwards.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.submitButton.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than adds bits, since 0x4 alone makes executeBindings refresh
            // every view.
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no change to react to.
        return false;
    }
}
