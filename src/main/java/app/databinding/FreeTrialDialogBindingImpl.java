/*
 * Binds a free-trial dialog. Nine setters each store a value, set one dirty bit and request a
 * rebind. executeBindings turns the pending bits into formatted, partly HTML-parsed text and
 * visibility values for the text views, the progress group and the percent view, refreshing each
 * view only when one of its input bits or the full-refresh bit 0x200 is pending. Clicks on
 * counterView and actionButton reach _internalCallbackOnClick and are forwarded to the dialog
 * fragment held at click time.
 */
package app.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ClickHandlers;
import com.jalbebex.android.app.ui.subs.FreeTrialProgressDialogFragment;
import com.jalbebex.care.R;
import subscription.BasePlanDialogFragment;

public class FreeTrialDialogBindingImpl extends FreeTrialProgressBinding implements ClickHandlers.ClickCallback {

    /**
     * Maps ids of views that are looked up but not bound to bindings-array slots 9 to 14; slots 0
     * to 8 are filled by mapBindings without this map.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    @Nullable
    public final android.view.View.OnClickListener firstClickListener;
    @Nullable
    public final android.view.View.OnClickListener secondClickListener;
    /**
     * Bits by setter: setDialogFragment 0x1, setProgressValue 0x2, setShowProgress 0x4,
     * setCancelable 0x8, setMaxValue 0x10, setTitle 0x20, setSubtitle 0x40, setVisible 0x80,
     * setButtonText 0x100; invalidateAll sets 0x200.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.view_bg, 9);
        viewIdMap.put(R.id.feedback_iv, 10);
        viewIdMap.put(R.id.free_trial_dear_user_tv, 11);
        viewIdMap.put(R.id.enjoying_free_trial_tv, 12);
        viewIdMap.put(R.id.smart_zone_tv, 13);
        viewIdMap.put(R.id.video_event_history_tv, 14);
    }

    public FreeTrialDialogBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 15, null, viewIdMap));
    }

    private FreeTrialDialogBindingImpl(@Nullable DataBindingComponent component, @NonNull View view,
            Object[] bindings) {
        super(
                component,
                view,
                0,
                (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[12],
                (AppCompatImageView) bindings[10],
                (AppCompatTextView) bindings[11],
                (Group) bindings[8],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[13],
                (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[14],
                (View) bindings[9],
                (AppCompatButton) bindings[7]
        );

        // Clears the tags mapBindings used to find the bound views, then attaches the binding to
        // the root and schedules a first full bind.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.messageView.setTag(null);
        this.progressGroup.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.percentView.setTag(null);
        this.timeView.setTag(null);
        this.counterView.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(view);
        // Ids 1 and 2 are returned as callbackId; counterView gets id 1 and actionButton gets id 2
        // further down.
        firstClickListener = new ClickHandlers(this, 1);
        secondClickListener = new ClickHandlers(this, 2);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, android.view.View view) {
        // Id 1 calls sendSupportEmail and id 2 calls skipActivation on the fragment read at click
        // time; with no fragment set, the click is ignored.
        switch (callbackId) {
            case 1: {
                BasePlanDialogFragment dialogFragment = this.dialogFragment;
                // dialogFragment != null
                boolean dialogFragmentJavaLangObjectNull = false;

                dialogFragmentJavaLangObjectNull = (dialogFragment) != (null);
                if (dialogFragmentJavaLangObjectNull) {

                    dialogFragment.sendSupportEmail();
                }
                break;
            }
            case 2: {
                BasePlanDialogFragment dialogFragment = this.dialogFragment;
                // dialogFragment != null
                boolean dialogFragmentJavaLangObjectNull = false;

                dialogFragmentJavaLangObjectNull = (dialogFragment) != (null);
                if (dialogFragmentJavaLangObjectNull) {

                    dialogFragment.skipActivation();
                }
                break;
            }
        }
    }

    @Override
    public void setProgressValue(@Nullable Integer progressValue) {
        this.progressValue = progressValue;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsHolder;
        // Snapshot and clear under the lock, so setters called during this pass schedule another
        // one instead of being dropped.
        synchronized (this) {
            dirtyFlagsHolder = dirtyFlags;
            dirtyFlags = 0L;
        }
        Integer progressValue = this.progressValue;
        Boolean cancelable = this.cancelable;
        Boolean showProgress = this.showProgress;
        Integer maxValue = this.maxValue;
        String stringTitle = this.title;
        String stringSubtitle = this.subtitle;
        Boolean visible = this.visible;
        String desc = this.buttonText;
        String localizedStringSubtitle = null;
        String messageText = null;
        String localizedStringTitle = null;
        Spanned descTitle = null;
        Spanned fromHtml = null;
        int progressGroupVisibility = 0;
        int percentVisibility = 0;

        // Every block tests its own bit together with 0x200, so a full rebind recomputes and
        // reapplies every view while a single setter touches only its views.
        if ((dirtyFlagsHolder & 0x202L) != 0L) {
            // Formats the connected_camera string resource with progressValue.
            localizedStringSubtitle = String.format(subtitleView.getResources().getString(R.string.connected_camera),
                    (progressValue));
        }
        if ((dirtyFlagsHolder & 0x204L) != 0L) {
            boolean cancelableValue = ViewDataBinding.safeUnbox(cancelable);
            if ((dirtyFlagsHolder & 0x204L) != 0L) {
                if (cancelableValue) {
                    dirtyFlagsHolder |= 0x8000L;
                } else {
                    dirtyFlagsHolder |= 0x4000L;
                }
            }
            // A null cancelable unboxes to false, so the progress group stays GONE until a true
            // value is bound.
            progressGroupVisibility = cancelableValue ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlagsHolder & 0x208L) != 0L) {
            boolean progressOrBlank1 = ViewDataBinding.safeUnbox(showProgress);
            if ((dirtyFlagsHolder & 0x208L) != 0L) {
                if (progressOrBlank1) {
                    dirtyFlagsHolder |= 0x2000L;
                } else {
                    dirtyFlagsHolder |= 0x1000L;
                }
            }

            // Chooses between two fixed string resources by showProgress; null unboxes to false
            // and picks daily_summary.
            if (progressOrBlank1) {
                messageText = this.messageView.getResources().getString(R.string.baby_video_sleep_dairy);
            } else {
                messageText = this.messageView.getResources().getString(R.string.daily_summary);
            }
        }
        if ((dirtyFlagsHolder & 0x210L) != 0L) {
            // Formats storage_duration_free_trial with maxValue for timeView.
            localizedStringTitle = String.format(
                    timeView.getResources().getString(R.string.storage_duration_free_trial),
                    (maxValue));
        }
        if ((dirtyFlagsHolder & 0x260L) != 0L) {
            // Subtitle fills the first argument and title the second, so a change to either (0x20
            // or 0x40) rebuilds the whole percentView text before it is parsed as HTML.
            String readyUpgradeText = String.format(percentView.getResources().getString(R.string.ready_upgrade_desc),
                    (stringSubtitle),
                    stringTitle);

            descTitle = Html.fromHtml(readyUpgradeText);
        }
        if ((dirtyFlagsHolder & 0x280L) != 0L) {
            boolean visibleValue = ViewDataBinding.safeUnbox(visible);
            if ((dirtyFlagsHolder & 0x280L) != 0L) {
                if (visibleValue) {
                    dirtyFlagsHolder |= 0x800L;
                } else {
                    dirtyFlagsHolder |= 0x400L;
                }
            }
            // Visibility of percentView follows visible; null unboxes to false and gives GONE.
            percentVisibility = visibleValue ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlagsHolder & 0x300L) != 0L) {
            // Inserts buttonText into enjoying_free_trial_desc and parses the result as HTML for
            // titleView.
            String stringValueOfSubtitle = String.format(
                    titleView.getResources().getString(R.string.enjoying_free_trial_desc),
                    (desc));

            fromHtml = Html.fromHtml(stringValueOfSubtitle);
        }

        // Values are all computed first and applied to views afterwards, each under the same mask
        // that produced it, so no view receives a value from a skipped block.
        if ((dirtyFlagsHolder & 0x300L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, fromHtml);
        }
        if ((dirtyFlagsHolder & 0x202L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, localizedStringSubtitle);
        }
        if ((dirtyFlagsHolder & 0x208L) != 0L) {
            TextViewBindingAdapter.setText(this.messageView, messageText);
        }
        if ((dirtyFlagsHolder & 0x204L) != 0L) {
            this.progressGroup.setVisibility(progressGroupVisibility);
        }
        if ((dirtyFlagsHolder & 0x260L) != 0L) {
            TextViewBindingAdapter.setText(this.percentView, descTitle);
        }
        if ((dirtyFlagsHolder & 0x280L) != 0L) {
            this.percentView.setVisibility(percentVisibility);
        }
        if ((dirtyFlagsHolder & 0x210L) != 0L) {
            TextViewBindingAdapter.setText(this.timeView, localizedStringTitle);
        }
        // Only a full rebind fills counterView with the support_query text and attaches both click
        // listeners, because none of these depend on any variable.
        if ((dirtyFlagsHolder & 0x200L) != 0L) {
            String supportQuery = String.format(counterView.getResources().getString(R.string.support_query),
                    ("support@app.example"));

            TextViewBindingAdapter.setText(counterView, Html.fromHtml(supportQuery));
            counterView.setOnClickListener(firstClickListener);
            actionButton.setOnClickListener(secondClickListener);
        }
    }

    @Override
    public void setButtonText(@Nullable String buttonText) {
        this.buttonText = buttonText;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setMaxValue(@Nullable Integer maxValue) {
        this.maxValue = maxValue;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(208);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since bit 0x200 alone already makes every block run.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Dispatches a variable id to its setter and returns false for any id not listed, telling
        // the caller the variable was not applied.
        if (212 == variableId) {
            setDialogFragment((FreeTrialProgressDialogFragment) variable);
        } else if (71 == variableId) {
            setProgressValue((Integer) variable);
        } else if (338 == variableId) {
            setShowProgress((Boolean) variable);
        } else if (256 == variableId) {
            setCancelable((Boolean) variable);
        } else if (208 == variableId) {
            setMaxValue((Integer) variable);
        } else if (187 == variableId) {
            setTitle((String) variable);
        } else if (147 == variableId) {
            setSubtitle((String) variable);
        } else if (277 == variableId) {
            setVisible((Boolean) variable);
        } else if (95 == variableId) {
            setButtonText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so this never requests a rebind.
        return false;
    }

    @Override
    public void setDialogFragment(@Nullable FreeTrialProgressDialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(212);
        super.requestRebind();
    }

    @Override
    public void setCancelable(@Nullable Boolean cancelable) {
        this.showProgress = cancelable;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(256);
        super.requestRebind();
    }

    @Override
    public void setVisible(@Nullable Boolean visible) {
        this.visible = visible;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(277);
        super.requestRebind();
    }

    @Override
    public void setShowProgress(@Nullable Boolean showProgress) {
        this.cancelable = showProgress;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(338);
        super.requestRebind();
    }

}
