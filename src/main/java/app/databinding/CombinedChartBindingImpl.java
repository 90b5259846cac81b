/*
 * Keeps three text views of a chart screen in step with three LiveData string sources. Each setter
 * registers its LiveData under a local field index, stores it, sets one bit in mDirtyFlags and
 * asks for a rebind. A later change inside a LiveData comes back through onFieldChange, which sets
 * the same bit. executeBindings takes and clears the bits under the object's lock and writes only
 * the texts whose own bit, or the full-refresh bit 0x8, is set: title to titleView, subtitle to
 * leftValueView and value to rightValueView.
 */
package app.databinding;

import com.jalbebex.care.R;

public class CombinedChartBindingImpl extends CombinedChartBinding  {

    /**
     * The layout includes no other layouts, so mapBindings gets null for them.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @androidx.annotation.Nullable

    public static final android.util.SparseIntArray sViewsWithIds;

    static {

        // Views with no bound values are found by id; this table places the toolbar, graph, chart
        // and description views in slots 4 to 7, after the four tagged views in slots 0 to 3.
        sViewsWithIds = new android.util.SparseIntArray();

        sViewsWithIds.put(R.id.toolbar, 4);

        sViewsWithIds.put(R.id.graph_view, 5);

        sViewsWithIds.put(R.id.trends_chart, 6);

        sViewsWithIds.put(R.id.water_consumption_desc, 7);
    }

    /**
     * Bit 0x1 marks the subtitle, 0x2 the title, 0x4 the value and 0x8 a full refresh; -1 sets
     * every bit, and the constructor's invalidateAll then narrows it to 0x8.
     */
    public long mDirtyFlags = -1L;

    public CombinedChartBindingImpl(@androidx.annotation.Nullable

                                        androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull
                                        android.view.View root) {

        // Eight slots cover the root, the three bound text views and the four views named in
        // sViewsWithIds.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CombinedChartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {

        // The count 3 reserves one observer slot per LiveData, matching the indexes 0 to 2 used by
        // the setters and by onFieldChange.
        super(bindingComponent, root, 3, (android.view.View) bindings[5], (androidx.appcompat.widget.AppCompatTextView) bindings[1], (androidx.appcompat.widget.Toolbar) bindings[4], (com.github.mikephil.charting.charts.CombinedChart) bindings[6], (androidx.appcompat.widget.AppCompatTextView) bindings[7], (androidx.appcompat.widget.AppCompatTextView) bindings[2], (androidx.appcompat.widget.AppCompatTextView) bindings[3]);

        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);

        // These views were located through their tags in mapBindings; the tags are cleared once
        // the views are held in fields.
        this.titleView.setTag(null);

        this.leftValueView.setTag(null);

        this.rightValueView.setTag(null);

        setRootTag(root);

        // Forces the first executeBindings pass to fill every text, whatever setters run before
        // it.
        invalidateAll();
    }

    @Override

    public void invalidateAll() {

        synchronized (this) {

            // Replacing the flags instead of OR-ing is enough, because 0x8 is in every mask
            // executeBindings tests (0x9, 0xa, 0xc), so all three texts are written on the next
            // pass.
            mDirtyFlags = 0x8L;
        }

        requestRebind();
    }

    @Override

    public boolean hasPendingBindings() {

        synchronized (this) {

            // Any set bit, including one from a change that arrived after the last pass, means
            // executeBindings still has work.
            if (mDirtyFlags != 0) {

                return true;
            }
        }

        return false;
    }

    @Override

    public boolean setVariable(int variableId, @androidx.annotation.Nullable

    java.lang.Object variable) {

        boolean variableSet = true;

        // An unknown id falls to the else branch and returns false, so the caller can see that
        // this layout has no such variable.
        if (676 == variableId) {

            setSubtitleLiveData((androidx.lifecycle.LiveData<java.lang.String>) variable);
        } else if (106 == variableId) {

            setTitleLiveData((androidx.lifecycle.LiveData<java.lang.String>) variable);
        } else if (679 == variableId) {

            setValueLiveData((androidx.lifecycle.LiveData<java.lang.String>) variable);
        } else {

            variableSet = false;
        }

        return variableSet;
    }

    @Override

    public boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {

        // localFieldId is the index given to updateLiveDataRegistration: 0 subtitle, 1 title, 2
        // value. Any other index returns false and triggers no rebind.
        switch (localFieldId) {
            case 0:

                return onChangeSubtitleLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1:

                return onChangeTitleLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2:

                return onChangeValueLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }

        return false;
    }

    private boolean onChangeSubtitleLiveData(androidx.lifecycle.LiveData<java.lang.String> SubtitleLiveData, int fieldId) {

        // Only fieldId 0 marks the subtitle dirty; any other field id is ignored and returns
        // false.
        if (fieldId == 0) {

            synchronized (this) {

                mDirtyFlags |= 0x1L;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeTitleLiveData(androidx.lifecycle.LiveData<java.lang.String> TitleLiveData, int fieldId) {

        if (fieldId == 0) {

            synchronized (this) {

                mDirtyFlags |= 0x2L;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeValueLiveData(androidx.lifecycle.LiveData<java.lang.String> ValueLiveData, int fieldId) {

        if (fieldId == 0) {

            synchronized (this) {

                mDirtyFlags |= 0x4L;
            }

            return true;
        }

        return false;
    }

    @Override

    public void setSubtitleLiveData(@androidx.annotation.Nullable

                                            androidx.lifecycle.LiveData<java.lang.String> SubtitleLiveData) {

        // Registration comes first, so the observer on index 0 moves from the previous LiveData to
        // the new one before the field is replaced.
        updateLiveDataRegistration(0, SubtitleLiveData);

        this.subtitleLiveData = SubtitleLiveData;

        synchronized (this) {

            mDirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(676);

        super.requestRebind();
    }

    @Override

    public void setTitleLiveData(@androidx.annotation.Nullable

                                         androidx.lifecycle.LiveData<java.lang.String> TitleLiveData) {

        updateLiveDataRegistration(1, TitleLiveData);

        this.titleLiveData = TitleLiveData;

        synchronized (this) {

            mDirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(106);

        super.requestRebind();
    }

    @Override

    public void setValueLiveData(@androidx.annotation.Nullable

                                         androidx.lifecycle.LiveData<java.lang.String> ValueLiveData) {

        updateLiveDataRegistration(2, ValueLiveData);

        this.valueLiveData = ValueLiveData;

        synchronized (this) {

            mDirtyFlags |= 0x4L;
        }

        notifyPropertyChanged(679);

        super.requestRebind();
    }


    @Override

    public void executeBindings() {

        long dirtyFlags = 0;

        synchronized (this) {

            // Copying and zeroing under the lock means a setter or LiveData change that arrives
            // during this pass sets a fresh bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;
        }

        androidx.lifecycle.LiveData<java.lang.String> SubtitleLiveData = this.subtitleLiveData;

        androidx.lifecycle.LiveData<java.lang.String> TitleLiveData = this.titleLiveData;

        java.lang.String subtitleValue = null;

        java.lang.String titleValue = null;

        androidx.lifecycle.LiveData<java.lang.String> ValueLiveData = this.valueLiveData;

        java.lang.String valueValue = null;

        // Mask 0x9 is the subtitle bit plus the full-refresh bit. A null LiveData leaves
        // subtitleValue null, so the view gets null text. Example: after only setTitleLiveData the
        // flags are 0x2, which passes 0xa but not 0x9 or 0xc, so only titleView is written.
        if ((dirtyFlags & 0x9L) != 0) {

            if (SubtitleLiveData != null) {

                subtitleValue = SubtitleLiveData.getValue();
            }
        }

        if ((dirtyFlags & 0xaL) != 0) {

            if (TitleLiveData != null) {

                titleValue = TitleLiveData.getValue();
            }
        }

        if ((dirtyFlags & 0xcL) != 0) {

            if (ValueLiveData != null) {

                valueValue = ValueLiveData.getValue();
            }
        }

        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleValue);
        }

        if ((dirtyFlags & 0x9L) != 0) {

            // The subtitle goes to leftValueView, not to a view named after it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftValueView, subtitleValue);
        }

        if ((dirtyFlags & 0xcL) != 0) {

            // rightValueView gets the value text through mask 0xc, the value bit plus the
            // full-refresh bit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightValueView, valueValue);
        }
    }
}
