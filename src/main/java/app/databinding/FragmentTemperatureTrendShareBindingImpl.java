/*
 * Pushes six bound inputs of a temperature-trend share screen onto its views: a status, a value
 * string, a unit string, a title, a subtitle and a list adapter. Each setter stores its input,
 * sets one dirty bit and asks for a rebind. executeBindings later takes and clears all bits under
 * the lock, then rewrites only the views whose inputs are marked. The value and unit strings act
 * as mode keys: comparing them with fixed literals picks which formatted strings are loaded and
 * which views are shown. Bit 0x40 marks a full refresh and is part of every mask tested.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.util.BindingAdapters;
import app.util.ViewUtils;
import com.jalbebex.care.R;

public class FragmentTemperatureTrendShareBindingImpl extends FragmentTemperatureTrendShareBinding {

    /**
     * Maps the scroll view and chart ids to slots 9 and 10 of the bindings array, so mapBindings
     * finds those two views by id and stores them there.
     */
    @Nullable
    public static final android.util.SparseIntArray VIEW_ID_MAP;

    static {
        VIEW_ID_MAP = new android.util.SparseIntArray();
        VIEW_ID_MAP.put(R.id.scroll_view, 9);
        VIEW_ID_MAP.put(R.id.chart, 10);
    }

    /**
     * Pending-change bits are 0x1 status, 0x2 value, 0x4 unit, 0x8 title, 0x10 subtitle, 0x20
     * adapter and 0x40 full refresh. Starting at -1 keeps hasPendingBindings true until the
     * constructor's invalidateAll narrows it to 0x40.
     */
    public long dirtyFlags = -1L;

    public FragmentTemperatureTrendShareBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // Collects 11 views from the layout into an array, and slots 9 and 10 come from the id map
        // above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, VIEW_ID_MAP));
    }

    private FragmentTemperatureTrendShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are handed to the superclass in its parameter order, so each index must match the
        // layout. Slot 0 is the root ConstraintLayout, which is not kept in a field.
        super(bindingComponent, root, 0
                , (com.github.mikephil.charting.charts.LineChart) bindings[10]
                , (androidx.cardview.widget.CardView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (androidx.core.widget.NestedScrollView) bindings[9]
                , (android.widget.Button) bindings[8]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
        this.card.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.valueView.setTag(null);
        this.unitView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        this.button.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, and until executeBindings runs no view holds bound data.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters and executeBindings use, so a bit set on another
        // thread is seen.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the bits rather than ORing them, because 0x40 alone already selects every
            // view write in executeBindings: each mask there includes it.
            dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches by numeric variable id. An unknown id returns false and leaves state
        // untouched, while a wrong object type for a known id fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (606 == variableId) {
            setStatus((com.jalbebex.sdk.model.vo.Status) variable);
        }
        else if (560 == variableId) {
            setValue((java.lang.String) variable);
        }
        else if (562 == variableId) {
            setUnit((java.lang.String) variable);
        }
        else if (154 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (502 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (8 == variableId) {
            setTrendAdapter((com.jalbebex.android.app.ui.wellness.thermometer.adapter.TemperatureTrendListAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatus(@Nullable com.jalbebex.sdk.model.vo.Status Status) {
        // Each setter follows the same order: store the field, set its bit under the lock, notify
        // the property id, then request a rebind. This way the new value is in place before any
        // rebind reads it.
        this.mStatus = Status;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(606);
        super.requestRebind();
    }
    @Override
    public void setValue(@Nullable java.lang.String Value) {
        this.mValue = Value;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(560);
        super.requestRebind();
    }
    @Override
    public void setUnit(@Nullable java.lang.String Unit) {
        this.mUnit = Unit;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(562);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(502);
        super.requestRebind();
    }
    @Override
    public void setTrendAdapter(@Nullable com.jalbebex.android.app.ui.wellness.thermometer.adapter.TemperatureTrendListAdapter TrendAdapter) {
        this.mTrendAdapter = TrendAdapter;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * No observable field is registered here, since the constructor passes 0 to the superclass, so
     * there is never a change to react to.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshots the bits and clears them in one locked step. A setter running after this point
        // sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.jalbebex.sdk.model.vo.Status status = this.mStatus;
        java.lang.String temperature = this.mValue;
        java.lang.String unit = this.mUnit;
        java.lang.String title = this.mTitle;
        java.lang.String subtitle = this.mSubtitle;
        com.jalbebex.android.app.ui.wellness.thermometer.adapter.TemperatureTrendListAdapter trendAdapter = this.mTrendAdapter;

        boolean temperatureCardVisible = false;
        boolean shareBoth = false;
        boolean shareAll = false;

        // 0x52 is full refresh, subtitle or value, which are the inputs of the toolbar title and
        // the subtitle-view text.
        long textFlags = 82L & dirtyFlags;
        if (textFlags != 0) {
            // The value "share_both" selects the baby-fever cycle report and fever history strings
            // (bits 0x100, 0x400). Any other value, null included, selects the medicine cycle
            // report and medicine history (0x80, 0x200).
            if ("share_both".equals(temperature)) {
                shareBoth = true;
            }
            if (textFlags != 0) {
                if (shareBoth) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }

            }
        }

        // 0x46 is full refresh, unit or value, which are the inputs of the unit view's visibility.
        long cardFlags = 70L & dirtyFlags;
        if (cardFlags != 0) {
            // A null unit counts as not "share_all", so the subtitle view is shown.
            temperatureCardVisible = !"share_all".equals(unit) ;
            if (cardFlags != 0) {
                if (temperatureCardVisible) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }

            // 0x44 is full refresh or unit. A value-only change passes cardFlags but skips this
            // block, so shareAll stays false.
            long unitFlags = 68L & dirtyFlags;
            if (unitFlags != 0) {
                shareAll = "share_all".equals(unit);
                if (unitFlags != 0) {
                    if (shareAll) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                    }

                }
            }

        }

        java.lang.String trendSubTitle = null;
        // 0x50 is full refresh or subtitle, and the subtitle is the format argument of the
        // title-view text.
        if ((dirtyFlags & 0x50L) != 0) {
            trendSubTitle = titleView.getResources().getString(R.string.fever_history, subtitle);
        }

        // Repeats the availability check whenever the card is visible. A setUnit-only change (0x4)
        // dirties cardFlags but not textFlags, and without this step cardHolder would read a stale
        // false.
        if ((dirtyFlags & 0x10000L ) != 0 ) {
            if ("share_both".equals(temperature)) {
                shareBoth = true;
            }

            // The string-selection bits are set only when textFlags is nonzero. On a unit-only
            // pass, shareBoth is refreshed for cardHolder while no strings are loaded.
            if (textFlags != 0) {
                if (shareBoth) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }

            }
        }

        boolean cardVisible = false;
        // Reached only when the unit is not "share_all": the card shows for "chart_page_share" and
        // the list for "list_page_share".
        if ((dirtyFlags & 0x800L) != 0) {
            cardVisible = "chart_page_share".equals(unit);
        }
        boolean listVisible = false;
        if ((dirtyFlags & 0x2000L) != 0) {
            listVisible = "list_page_share".equals(unit);
        }
        long unitFlags = 68L & dirtyFlags;
        // For example, unit "share_all" sets shareAll and forces both to true, while unit
        // "chart_page_share" gives card true and list false. Without a unit change both reset to
        // false, but the views are then not written.
        if (unitFlags != 0) {
            cardVisible = shareAll ? true : cardVisible;
            listVisible = shareAll ? true : listVisible;
        } else {
            cardVisible = false;
            listVisible = false;
        }
        boolean cardHolder = false;
        if (cardFlags != 0) {
            // True only when the unit is not "share_all" and the value is "share_both". For
            // example, unit "list_page_share" with value "share_both" gives true.
            cardHolder = temperatureCardVisible ? shareBoth : false;
        }


        java.lang.String medicineCycleReport = null;
        java.lang.String feverHistory = null;
        java.lang.String medicineHistoryTitle = null;
        java.lang.String babyFeverCycleReport = null;

        // 0x780 covers the four selection bits. Only the two chosen above are formatted, each with
        // the subtitle as argument.
        if ((dirtyFlags & 0x780L) != 0) {
            if ((dirtyFlags & 0x80L) != 0) {
                medicineCycleReport = toolbar.getResources().getString(R.string.medicine_cycle_report, subtitle);
            }
            if ((dirtyFlags & 0x400L) != 0) {
                feverHistory = subtitleView.getResources().getString(R.string.fever_history, subtitle);
            }
            if ((dirtyFlags & 0x200L) != 0) {
                medicineHistoryTitle = subtitleView.getResources().getString(R.string.medicine_history, subtitle);
            }
            if ((dirtyFlags & 0x100L) != 0) {
                babyFeverCycleReport = toolbar.getResources().getString(R.string.baby_fever_cycle_report, subtitle);
            }
        }

        java.lang.String subtitleText = null;
        // Without textFlags the texts stay null. They are written only under the same mask, so the
        // views keep their current text.
        if (textFlags != 0) {
            // With "share_both", the toolbar gets the baby-fever report and the subtitle view the
            // fever history; otherwise the medicine pair is kept.
            subtitleText = shareBoth ? babyFeverCycleReport : medicineCycleReport;
            if (shareBoth) {
                medicineHistoryTitle = feverHistory;
            }
        } else {
            medicineHistoryTitle = null;
        }

        // Written only on a full refresh or a unit change. The title and value views follow
        // shareAll, and the subtitle view follows its opposite.
        if (unitFlags != 0) {
            ViewUtils.setVisible(this.card, cardVisible);
            ViewUtils.setVisible(this.titleView, shareAll);
            ViewUtils.setVisible(this.subtitleView, temperatureCardVisible);
            ViewUtils.setVisible(this.valueView, shareAll);
            ViewUtils.setVisible(this.recyclerView, listVisible);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, trendSubTitle);
        }
        if (textFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, medicineHistoryTitle);
            this.toolbar.setTitle(subtitleText);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // The value and unit views both show the title string, and 0x48 is full refresh or
            // title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unitView, title);
        }
        // 0x46 matches the inputs of cardFlags, which are the ones cardHolder depends on.
        if ((dirtyFlags & 0x46L) != 0) {
            ViewUtils.setVisible(this.unitView, cardHolder);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // 0x60 is full refresh or adapter, and a null adapter is passed to the RecyclerView as
            // is.
            this.recyclerView.setAdapter(trendAdapter);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // 0x41 is full refresh or status. The share button's label string is passed along with
            // the status to the loading-state binder.
            BindingAdapters.bindLoadingStatus(this.button, status, this.button.getResources().getString(R.string.share_now));
        }
    }
}
