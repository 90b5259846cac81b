/*
 * Concrete binding for a temperature seek bar layout: four text views show strings taken from a
 * FeverStatusRange, and two of them get an end margin from the tracker's years and months. Each of
 * the four setters stores its value, sets one dirty bit (0x1 enabled, 0x2 context, 0x4 range, 0x8
 * tracker) and requests a rebind, while invalidateAll uses 0x10. executeBindings takes and clears
 * the flags. It recomputes texts and visibility when any bit in 0x1f is set, and recomputes
 * margins only when the tracker bit or the full bit is set.
 */
package app.databinding;

import android.content.Context;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.BindingAdapters;

import com.jalbebex.android.app.ui.norlera.util.ChildAge;
import com.jalbebex.android.app.ui.wellness.thermometer.helper.FeverStatusRange;
import com.jalbebex.android.app.ui.wellness.thermometer.seekbar.CustomTemperatureSeekBar;
import com.jalbebex.care.R;

public class ThermometerSeekBarBindingImpl extends TemperatureSeekbarLayoutBinding  {

    @Nullable
    public static final  SparseIntArray sViewsWithIds;
    static {
        // Views without a binding tag are found by id, and slot 5 receives the custom seek bar so
        // the constructor can pass it to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.custom_seekbar_layout, 5);
    }

    public ThermometerSeekBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 through 4 come from tagged views and slot 5 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    
    private ThermometerSeekBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The seek bar and four TextViews go in the superclass's parameter order, which is why the
        // slot indices run 5, 3, 4, 2, 1.
        super(bindingComponent, root, 0
            , (CustomTemperatureSeekBar) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.minText.setTag(null);
        this.maxText.setTag(null);
        this.currentText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.unitText.setTag(null);
        setRootTag(root);
        // Runs last so the first executeBindings sees bit 0x10 and fills every view.
        invalidateAll();
    }
    public long mDirtyFlags = -1;

    @Override
    public void setContext(@Nullable Context Context) {
        this.mContext = Context;
        synchronized(this) {
            // Bit 0x2 triggers only the text and visibility pass, not the margins.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean enabled = this.mEnabled;
        android.content.Context context = this.mContext;
        FeverStatusRange statusRange = this.mStatusRange;
        ChildAge tracker = this.mTracker;

        java.lang.String normalTemperature = null;
        java.lang.String highFeverTemperature = null;
        java.lang.String homeCareTemperature = null;
        java.lang.String feverTemperature = null;
        int normalVisibility = 0;
        int highFeverVisibility = 0;
        int homeCareVisibility = 0;
        int feverVisibility = 0;
        int trackerBabyYears = 0;
        boolean trackerBabyMonthsBelow3 = false;
        float minTextMarginEnd = 0;
        float currentTextMarginEnd = 0;

        if ((dirtyFlags & 0x1fL) != 0) {
            // With no range every string stays null, so all four views end up GONE below.
            if (statusRange != null) {
                normalTemperature = statusRange.getNormalTemperature(tracker,context,enabled);
                highFeverTemperature = statusRange.getHighFeverTemperature(tracker,context,enabled);
                homeCareTemperature = statusRange.getHomeCareTemperature(tracker,context,enabled);
                feverTemperature = statusRange.getFeverTemperature(tracker,context,enabled);
            }

            boolean normalIsNull = normalTemperature == null;
            boolean highFeverIsNull = highFeverTemperature == null;
            boolean homeCareIsNull = homeCareTemperature == null;
            boolean feverIsNull = feverTemperature == null;
            // The bits set from here on land only in the local dirtyFlags copy, never in
            // mDirtyFlags. Of them, only 0x10000 is read later in this method.
            if((dirtyFlags & 0x1fL) != 0) {
                if(normalIsNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x1fL) != 0) {
                if(highFeverIsNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x1fL) != 0) {
                if(homeCareIsNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x1fL) != 0) {
                if(feverIsNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            // A text view is shown only when its string is non-null. For example, a null fever
            // string hides minText.
            normalVisibility = normalIsNull ? View.GONE : View.VISIBLE;
            highFeverVisibility = highFeverIsNull ? View.GONE : View.VISIBLE;
            homeCareVisibility = homeCareIsNull ? View.GONE : View.VISIBLE;
            feverVisibility = feverIsNull ? View.GONE : View.VISIBLE;

            // 0x18 covers a tracker change or a full invalidation. Changes to enabled, context or
            // range alone leave both margins as they were.
            if ((dirtyFlags & 0x18L) != 0) {
                int trackerBabyMonths = 0;
                // A null tracker leaves months and years at 0, so both below-three checks come out
                // true.
                if (tracker != null) {
                    trackerBabyMonths = tracker.months;
                    trackerBabyYears = tracker.years;
                }

                trackerBabyMonthsBelow3 = trackerBabyMonths < 3;
                boolean trackerBabyYearsBelow3 = trackerBabyYears < 3;
                if((dirtyFlags & 0x18L) != 0) {
                    if(trackerBabyMonthsBelow3) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(trackerBabyYearsBelow3) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // Years below 3 give minText dp_8 of end margin, otherwise dp_0, as a pixel size
                // from getDimension. For example, 2 years 7 months gives dp_8 and 3 years gives
                // dp_0.
                minTextMarginEnd = trackerBabyYearsBelow3 ? this.minText.getResources().getDimension(R.dimen.dp_8) : this.minText.getResources().getDimension(R.dimen.dp_0);
            }
        }
        // a margin on the current text only while the baby is under three months old and under a year
        boolean trackerBabyYearsIs0 = (dirtyFlags & 0x10000L) != 0 && trackerBabyYears == 0;
        // Worked cases: years 0 with months 2 sets 0x10000, so currentTextHasMargin is true and
        // currentText gets dp_8. Years 0 with months 5, or years 1 with months 2, gives dp_0.
        if ((dirtyFlags & 0x18L) != 0) {
            boolean currentTextHasMargin = trackerBabyMonthsBelow3 ? trackerBabyYearsIs0 : false;
            if((dirtyFlags & 0x18L) != 0) {
                if(currentTextHasMargin) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }

            Resources currentTextResources = this.currentText.getResources();
            currentTextMarginEnd = currentTextHasMargin ? currentTextResources.getDimension(R.dimen.dp_8) : currentTextResources.getDimension(R.dimen.dp_0);
        }
        // Margins are applied only on passes where they were recomputed, so a pass without 0x18
        // keeps the old ones.
        if ((dirtyFlags & 0x18L) != 0) {
            BindingAdapters.bindLayoutMarginEnd(this.minText, minTextMarginEnd);
            BindingAdapters.bindLayoutMarginEnd(this.currentText, currentTextMarginEnd);
        }
        // Strings map to views by this code, not by the view names: fever to minText, high fever
        // to maxText, home care to currentText and normal to unitText.
        if ((dirtyFlags & 0x1fL) != 0) {
            TextViewBindingAdapter.setText(this.minText, feverTemperature);
            this.minText.setVisibility(feverVisibility);
            TextViewBindingAdapter.setText(this.maxText, highFeverTemperature);
            this.maxText.setVisibility(highFeverVisibility);
            TextViewBindingAdapter.setText(this.currentText, homeCareTemperature);
            this.currentText.setVisibility(homeCareVisibility);
            TextViewBindingAdapter.setText(this.unitText, normalTemperature);
            this.unitText.setVisibility(normalVisibility);
        }
    }
    @Override
    public void setStatusRange(@Nullable com.jalbebex.android.app.ui.wellness.thermometer.helper.FeverStatusRange StatusRange) {
        this.mStatusRange = StatusRange;
        synchronized(this) {
            // Bit 0x4 lies inside 0x1f but outside 0x18, so a new range rewrites the four texts
            // and leaves the margins alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 264, 91, 193 and 498 route to the four setters. A value of the wrong type throws
        // ClassCastException, and any other id returns false with nothing changed.
        if (264 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else if (91 == variableId) {
            setContext((android.content.Context) variable);
        }
        else if (193 == variableId) {
            setStatusRange((com.jalbebex.android.app.ui.wellness.thermometer.helper.FeverStatusRange) variable);
        }
        else if (498 == variableId) {
            setTracker((com.jalbebex.android.app.ui.norlera.util.ChildAge) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTracker(@Nullable com.jalbebex.android.app.ui.norlera.util.ChildAge Tracker) {
        this.mTracker = Tracker;
        synchronized(this) {
            // Bit 0x8 falls inside both 0x1f and 0x18, so a new tracker redoes texts and margins.
            // The four getters also receive the tracker.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(498);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable java.lang.Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            // Bit 0x1 reaches only the 0x1f branch: enabled feeds the four getters but not the
            // margins.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(264);
        super.requestRebind();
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
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which works because 0x10 alone passes both the 0x1f and
                // 0x18 checks.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
