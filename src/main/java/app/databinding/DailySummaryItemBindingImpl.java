/*
 * Binds one daily summary list row. Each of five setters stores its value, sets a dirty bit and
 * requests a rebind: 0x1 icon resource, 0x2 item callbacks, 0x4 unit text, 0x8 value text and 0x10
 * summary detail. invalidateAll sets 0x20, the full-refresh bit, and only that bit attaches the
 * four click listeners. executeBindings reads and clears the bits under the object's lock and
 * updates only the views whose inputs changed. The icon resource and the callbacks drive no view;
 * they are read when a ClickHandler listener routes a tap through _internalCallbackOnClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalbebex.care.R;
import com.jalbebex.sdk.model.entity.DailySummaryDetail;

import callback.ClickHandler;
import app.summary.SummaryActionCallbacks;
import app.support2.AlertTypes;

public class DailySummaryItemBindingImpl extends DailySummaryItemBinding implements ClickHandler.ClickCallback  {

    /**
     * Maps three layout ids to slots 10 to 12 of the binding array so mapBindings finds those
     * views by id; the constructor passes it with a slot count of 13.
     */
    @Nullable
    public static final SparseIntArray viewIdsMap = new SparseIntArray();
    /**
     * Set of pending-change bits, guarded by synchronized(this); any nonzero value makes
     * hasPendingBindings report true, and the constructor's invalidateAll replaces the initial -1
     * with 0x20.
     */
    public long dirtyFlags = -1L;
    @Nullable
    public final View.OnClickListener detailClickListener;
    @Nullable
    public final View.OnClickListener soundClickListener;
    @Nullable
    public final View.OnClickListener motionClickListener;
    @Nullable
    public final View.OnClickListener videoClickListener;

    static {
       viewIdsMap.put(R.id.video_snap,10);
       viewIdsMap.put(R.id.ds_sound,11);
       viewIdsMap.put(R.id.ds_motion,12);
    }

    public DailySummaryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 13-slot array of views found under root, which the private
        // constructor casts to the widget types its superclass expects.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIdsMap));
    }

    private DailySummaryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the superclass constructor's parameters; a slot holding
        // another widget type throws ClassCastException here.
        super(bindingComponent, root, 0, (TextView) bindings[2], (ImageView) bindings[7], (ImageView) bindings[8], (ImageView) bindings[12],
                (ImageView) bindings[1], (ImageView) bindings[9], (ImageView) bindings[11], (ImageView) bindings[5], (TextView) bindings[4],
                (TextView) bindings[3], (TextView) bindings[6], (ImageView) bindings[10]);
        this.titleText.setTag(null);
        this.iconView.setTag(null);
        this.primaryIcon.setTag(null);
        this.tertiaryIcon.setTag(null);
        this.actionIcon.setTag(null);
        this.badgeIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.valueLabel.setTag(null);
        this.unitLabel.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // Callback ids: 1 sound, 2 video, 3 detail, 4 motion. _internalCallbackOnClick maps them to clicked,
        // deleted, selected and loaded.
        detailClickListener = new ClickHandler(this, 3);
        soundClickListener = new ClickHandler(this, 1);
        motionClickListener = new ClickHandler(this, 4);
        videoClickListener = new ClickHandler(this, 2);
        // Sets only the full-refresh bit and schedules the first pass, which fills every view and
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so bits from earlier setters are replaced; nothing
                // is lost, because 0x20 is part of every mask executeBindings tests.
                this.dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 and 0x2, which change no view.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable id to its setter and returns false for an id this layout does not
        // declare; a value of the wrong type throws ClassCastException from the cast.
        boolean variableSet = true;
        if (480 == variableId) {
            setIconRes((Integer) variable);
        } else if (100 == variableId) {
            setItemData((SummaryActionCallbacks) variable);
        } else if (622 == variableId) {
            setUnitText((String) variable);
        } else if (105 == variableId) {
            setValueText((String) variable);
        } else if (99 == variableId) {
            setSummaryDetail((DailySummaryDetail) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSummaryDetail(@Nullable DailySummaryDetail summaryDetail) {
        // The value is stored before the bit is set, so the pass that requestRebind schedules
        // reads the new value.
        this.mSummaryDetail = summaryDetail;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    public void setIconRes(@Nullable Integer iconRes) {
        this.mIconRes = iconRes;
        synchronized(this) {
            // Bit 0x1 matches no mask in executeBindings, so a new icon resource redraws nothing;
            // _internalCallbackOnClick reads it at tap time.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(480);
        super.requestRebind();
    }

    @Override
    public void setItemData(@Nullable SummaryActionCallbacks itemData) {
        this.mItemData = itemData;
        synchronized(this) {
            // Like 0x1, bit 0x2 only marks the binding as pending; the callbacks object is used
            // only when a tap arrives.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    public void setValueText(@Nullable String valueText) {
        this.mValueText = valueText;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    @Override
    public void setUnitText(@Nullable String unitText) {
        this.mUnitText = unitText;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(622);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared inside one lock, so a setter that runs during this pass
        // sets its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String valueText = this.mValueText;
        int footerTextVISIBLEGONE = 0;
        String unitText = this.mUnitText;
        String soundEventCount = null;
        String motionEventCount = null;
        int soundEvent = 0;
        String titleText = null;
        boolean unitTextJavaLangObjectNull = false;
        int motionEvent = 0;
        DailySummaryDetail summaryDetail = this.mSummaryDetail;

        // Bits 0x4 or 0x20: the footer text and badge icon are VISIBLE when unitText is non-null
        // and GONE otherwise, so an empty string still shows them.
        if ((dirtyFlags & 0x24L) != 0) {
            unitTextJavaLangObjectNull = (unitText) != (null);
            if((dirtyFlags & 0x24L) != 0) {
                if(unitTextJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            footerTextVISIBLEGONE = ((unitTextJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
        }
        // Bits 0x8, 0x10 or 0x20 rebuild the title from the detail's date and valueText, and only
        // 0x10 or 0x20 recompute the counts. For example, after setValueText alone the flags are
        // 0x8: the title is rebuilt, and the count labels keep their text because the 0x30 check
        // below fails.
        if ((dirtyFlags & 0x38L) != 0) {
            if ((dirtyFlags & 0x30L) != 0) {
                // With no summary detail both counts stay 0, so the labels show "0" rather than
                // going blank.
                if (summaryDetail != null) {
                    motionEvent = summaryDetail.getTotalMotionEvent();
                    soundEvent = summaryDetail.getTotalSoundEvent();
                }
                motionEventCount = String.valueOf(motionEvent);
                soundEventCount = String.valueOf(soundEvent);
            }
            if (summaryDetail != null) {
                // A null detail leaves titleText null, and that null is still passed to
                // AlertTypes.formatDate together with valueText.
                titleText = summaryDetail.getDate();
            }
            titleText = AlertTypes.formatDate(titleText, valueText);
        }

        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleText);
        }
        // The listener fields are final, so attaching them once per full refresh is enough. The
        // video listener goes on iconView, detail on primaryIcon, sound on tertiaryIcon and motion
        // on actionIcon.
        if ((dirtyFlags & 0x20L) != 0) {
            this.iconView.setOnClickListener(videoClickListener);
            this.primaryIcon.setOnClickListener(detailClickListener);
            this.tertiaryIcon.setOnClickListener(soundClickListener);
            this.actionIcon.setOnClickListener(motionClickListener);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.badgeIcon.setVisibility(footerTextVISIBLEGONE);
            this.footerText.setVisibility(footerTextVISIBLEGONE);
            TextViewBindingAdapter.setText(this.footerText, unitText);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // valueLabel gets the motion count and unitLabel the sound count. This mask equals the
            // one that computed them, so the null defaults are never written.
            TextViewBindingAdapter.setText(this.valueLabel, motionEventCount);
            TextViewBindingAdapter.setText(this.unitLabel, soundEventCount);
        }
    }

    // Dispatches clicks from the generated listeners by their callback id.
    @Override
    public final void _internalCallbackOnClick(int callbackID, View callbackArg) {
        // Each branch reads iconRes and the callbacks at tap time, so the latest set values apply
        // even before a rebind. With no callbacks the tap is dropped, a null iconRes is passed on
        // as null, and an id outside 1 to 4 does nothing.
        switch(callbackID) {
            case 1: {
                Integer iconRes = this.mIconRes;
                SummaryActionCallbacks itemData = this.mItemData;
                if ((itemData) != (null)) {
                    itemData.onItemClicked(iconRes);
                }
                break;
            }
            case 2: {
                Integer iconRes = this.mIconRes;
                SummaryActionCallbacks itemData = this.mItemData;
                if ((itemData) != (null)) {
                    itemData.onItemDeleted(iconRes);
                }
                break;
            }
            case 3: {
                Integer iconRes = this.mIconRes;
                SummaryActionCallbacks itemData = this.mItemData;
                if ((itemData) != (null)) {
                    itemData.onItemSelected(iconRes);
                }
                break;
            }
            case 4: {
                Integer iconRes = this.mIconRes;
                SummaryActionCallbacks itemData = this.mItemData;
                if ((itemData) != (null)) {
                    itemData.onItemLoaded(iconRes);
                }
                break;
            }
        }
    }
}
