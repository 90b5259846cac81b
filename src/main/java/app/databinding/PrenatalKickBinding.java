/*
 * Shows one KickData record and turns taps on its two icons into selection callbacks. setKick and
 * setWeek store their values, set dirty bits 0x2 and 0x1, and request a rebind. executeBindings
 * formats the kick count, elapsed duration and locale time into titleText, countText and timeText.
 * On a full rebind (0x4) it also attaches the two click listeners. Clicks reach
 * _internalCallbackOnClick, which passes the current mKick to the HealthDataSelectionListener in
 * mWeek, with code 2 for the kick icon and 3 for the reset icon.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.sdk.appsync.prenatal.KickData;

import prenatal.tracker.HealthDataSelectionListener;
import callback.ClickHandlers;

public class PrenatalKickBinding extends KickCountBinding implements ClickHandlers.ClickCallback {

    public long mDirtyFlags = -1L;
    @Nullable
    public final View.OnClickListener kickIconClickListener;
    @Nullable
    public final View.OnClickListener resetIconClickListener;

    public PrenatalKickBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 is the root ConstraintLayout and 1 to 5 are the text and icon views
        // handed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private PrenatalKickBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[3], (AppCompatImageView) bindings[4],
                (AppCompatTextView) bindings[2], (AppCompatImageView) bindings[5], (AppCompatTextView) bindings[1]);
        titleText.setTag(null);
        kickIcon.setTag(null);
        countText.setTag(null);
        resetIcon.setTag(null);
        timeText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // listeners
        kickIconClickListener = new ClickHandlers(this, 1);
        // Source id 1 is the kick icon and 2 the reset icon, matching the cases in
        // _internalCallbackOnClick.
        resetIconClickListener = new ClickHandlers(this, 2);
        // Called last so the full-rebind pass can attach the listeners just built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Two variable ids are accepted; a value of the wrong type for either throws
        // ClassCastException from the cast.
        if (400 == variableId) {
            setWeek((HealthDataSelectionListener) variable);
        }
        else if (403 == variableId) {
            setKick((KickData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWeek(@Nullable HealthDataSelectionListener Week) {
        this.mWeek = Week;
        synchronized(this) {
            // executeBindings never tests the listener bit 0x1; clicks read mWeek when they
            // happen, so no view changes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(400);
        super.requestRebind();
    }

    @Override
    public void setKick(@Nullable KickData Kick) {
        this.mKick = Kick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(403);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // localize variables for thread safety
        double kickTotalDuration = 0d;
        KickData kick = mKick;
        String kickValue = null;
        String durationText;
        String epochText;
        // 0x6 is the kick bit 0x2 or the full-rebind bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {
            int kickEpochValue = 0;
            int kickKickCount;
            // A null kick falls back to a duration of 0, epoch 0 and count 0, so the views still
            // get text built from zeros rather than being cleared.
            if (kick != null) {
                kickTotalDuration = kick.getDuration();
                kickEpochValue = kick.getEpochValue();
                kickKickCount = kick.getKickCount();
            } else {
                kickKickCount = 0;
            }
            durationText = PrenatalUtils.formatElapsed(kickTotalDuration);
            // The time is formatted with the root view's context, so its locale follows that
            // context.
            epochText = PrenatalUtils.formatTimeForLocale(kickEpochValue, getRoot().getContext());
            // The count gets a leading space, so 5 becomes " 5"; it goes into titleText, while the
            // formatted duration goes into countText.
            kickValue = " " + kickKickCount;
        } else {
            durationText = null;
            epochText = null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, kickValue);
            TextViewBindingAdapter.setText(this.countText, durationText);
            TextViewBindingAdapter.setText(this.timeText, epochText);
        }
        // Listeners are set only on a full rebind, since the fields holding them are final and set
        // once in the constructor.
        if ((dirtyFlags & 0x4L) != 0) {
            this.kickIcon.setOnClickListener(kickIconClickListener);
            this.resetIcon.setOnClickListener(resetIconClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        switch(sourceId) {
            // The kick is read together with the listener, so the callback sees the record bound
            // at click time, which may be null; nothing is sent when mWeek is null.
            case 1: {
                // localize variables for thread safety
                HealthDataSelectionListener week = mWeek;
                KickData kick = mKick;
                if (week != null) {
                    week.onHealthDataSelected(kick, 2);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                HealthDataSelectionListener week = mWeek;
                KickData kick = mKick;
                if (week != null) {
                    week.onHealthDataSelected(kick, 3);
                }
                break;
            }
        }
    }
}
