/*
 * Binds a daily summary card to five values: title, unit, subtitle, summary detail and action
 * callbacks. Each setter records one dirty bit and requests a rebind. executeBindings later reads
 * and clears those bits under the same lock and writes only the views the bits select. Clicks on
 * valueText arrive through a ClickHandler created with id 1 and are passed to the current action
 * callbacks.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalbebex.care.R;

import callback.ClickHandler;
import app.support2.AlertTypes;

/**
 * Dirty bits: 0x1 title, 0x2 action callbacks, 0x4 unit, 0x8 subtitle, 0x10 summary detail, 0x20
 * full rebind. 0x40 and 0x80 appear only in the local copy inside executeBindings, where they
 * record whether the unit was null.
 */
public class DailySummaryBindingImpl extends DailySummaryBinding implements ClickHandler.Listener {
    /**
     * This one listener instance is given to valueText and calls back into
     * _internalCallbackOnClick with source id 1.
     */
    @Nullable
    public final android.view.View.OnClickListener mOnClickCallback;
    /**
     * Guarded by this. Every setter and invalidateAll write it; executeBindings reads and clears
     * it.
     */
    public long mDirtyFlags;
    /**
     * Maps the two views that have ids but no binding expression to their slots, 8 and 9, in the
     * array that mapBindings fills.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ds_sound, 8);
        sViewsWithIds.put(R.id.ds_motion, 9);
    }

    public DailySummaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array. Slot 0 is the root layout, slots 1 to 7 are the views
        // tagged for binding, and slots 8 and 9 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private DailySummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the superclass by position in its constructor, not in slot order, so this
        // order must match that constructor: slot 9 (ds_motion) comes before slot 8 (ds_sound).
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // All bits are set until invalidateAll below replaces them with 0x20, so
        // hasPendingBindings reports true from the start.
        this.mDirtyFlags = 0xffffffffffffffffL;
        this.dateText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.iconView.setTag(null);
        this.unitText.setTag(null);
        this.statusText.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // The listener is created before invalidateAll, so the first executeBindings, which sees
        // bit 0x20, attaches a non-null listener to valueText.
        mOnClickCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

    /**
     * Dispatches by variable id. An unknown id changes nothing and returns false; a value of the
     * wrong type throws ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (160 == variableId) {
            setTitle((String) variable);
        }
        else if (100 == variableId) {
            setDetailData((app.summary.SummaryActionCallbacks) variable);
        }
        else if (622 == variableId) {
            setUnit((String) variable);
        }
        else if (105 == variableId) {
            setSubtitle((String) variable);
        }
        else if (99 == variableId) {
            setDailySummary((com.jalbebex.sdk.model.entity.DailySummaryDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No mask tested in executeBindings includes bit 0x2, so this schedules a rebind that updates
     * no view. The callbacks are read only when a click arrives.
     */
    @Override
    public void setDetailData(@Nullable app.summary.SummaryActionCallbacks DetailData) {
        this.mDetailData = DetailData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }
    /**
     * Bit 0x4 controls the visibility of iconView and titleText.
     */
    @Override
    public void setUnit(@Nullable java.lang.String Unit) {
        this.mUnit = Unit;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(622);
        super.requestRebind();
    }
    /**
     * Bit 0x8 only reformats the date, because the subtitle is passed to AlertTypes.formatDate
     * together with the summary date.
     */
    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }
    /**
     * Bit 0x1 updates subtitleText, which shows the title.
     */
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }
    /**
     * Bit 0x10 refreshes both counts and the formatted date.
     */
    @Override
    public void setDailySummary(@Nullable com.jalbebex.sdk.model.entity.DailySummaryDetail DailySummary) {
        this.mDailySummary = DailySummary;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Assigns instead of ORing. 0x20 alone is enough because every update mask in executeBindings
     * includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * The superclass was given a local field count of 0, so no observable fields are tracked and
     * no change is handled here.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed in one locked step. A setter that runs during the view
        // writes sets fresh bits, which the next pass picks up instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int totalMotionEvents = 0;
        java.lang.String date = null;
        java.lang.String totalMotionEventsText = null;
        int totalSoundEvents = 0;
        int unitVisibility = 0;
        java.lang.String unit = mUnit;
        java.lang.String title = mTitle;
        java.lang.String totalSoundEventsText = null;
        java.lang.String subtitle = mSubtitle;
        com.jalbebex.sdk.model.entity.DailySummaryDetail dailySummary = mDailySummary;
        java.lang.String formattedDate = null;
        boolean unitNotNull = false;

        // A non-null unit, even an empty one, gives VISIBLE; null gives GONE.
        if ((dirtyFlags & 0x24L) != 0) {

                // read unit != null
                unitNotNull = (unit) != (null);
            // Records the branch in the local copy only; no later mask tests 0x40 or 0x80.
            if((dirtyFlags & 0x24L) != 0) {
                if(unitNotNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read unit != null ? View.VISIBLE : View.GONE
                unitVisibility = unitNotNull ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x38L) != 0) {


            // With no summary both counts stay 0, so both texts become "0", not empty.
            if ((dirtyFlags & 0x30L) != 0) {

                if (dailySummary != null) {
                    // read dailySummary.getTotalMotionEvent()
                    totalMotionEvents = dailySummary.getTotalMotionEvent();
                    // read dailySummary.getTotalSoundEvent()
                    totalSoundEvents = dailySummary.getTotalSoundEvent();
                }
                totalMotionEventsText = java.lang.String.valueOf(totalMotionEvents);
                totalSoundEventsText = java.lang.String.valueOf(totalSoundEvents);
            }
                // This sits outside the 0x30 check, so a subtitle change alone still re-reads the
                // date. A null summary passes a null date to formatDate.
                if(dailySummary != null) {
                    // read dailySummary.getDate()
                    date = dailySummary.getDate();
                }
                // read AlertTypes.formatDate(date, subtitle)
                formattedDate = AlertTypes.formatDate(date, subtitle);
        }
        // Only invalidateAll sets 0x20, so the click listener is attached on full rebinds and not
        // on ordinary setter calls.
        if ((dirtyFlags & 0x20) != 0) {

            this.valueText.setOnClickListener(mOnClickCallback);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.dateText, formattedDate);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.iconView.setVisibility(unitVisibility);
            this.titleText.setVisibility(unitVisibility);
        }
        // Example: after setTitle then setSubtitle the flags are 0x9. 0x9 & 0x21 = 0x1 writes the
        // title here, and 0x9 & 0x38 = 0x8 rewrote the date above. 0x9 & 0x24 and 0x9 & 0x30 are
        // both 0, so visibility and counts are left alone.
        if ((dirtyFlags & 0x21L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, title);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // statusText gets the motion count and unitText gets the sound count.
            TextViewBindingAdapter.setText(this.statusText, totalMotionEventsText);
            TextViewBindingAdapter.setText(this.unitText, totalSoundEventsText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackView) {
        // The callbacks are read at click time, so the latest setDetailData applies even if no
        // rebind has run yet. sourceId is not checked; the only listener created here uses id 1.
        app.summary.SummaryActionCallbacks detailData = mDetailData;
        boolean hasDetailData = false;



        hasDetailData = (detailData) != (null);
        if (hasDetailData) {


            detailData.onRefresh();
        }
    }
}
