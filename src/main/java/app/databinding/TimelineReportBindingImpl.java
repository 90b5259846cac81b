/*
 * Binds a screen made of a toolbar and a list: setTitle puts its string on the toolbar title, and
 * setAdapter puts its TimelineReportViewAdapter on the RecyclerView. Each setter marks its bit
 * (0x1 title, 0x2 adapter) under the lock and requests a rebind, while invalidateAll sets 0x4,
 * which selects both updates. executeBindings then clears the bits and touches only the views
 * whose bit is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbebex.android.app.ui.wellness.thermometer.adapter.TimelineReportViewAdapter;

public class TimelineReportBindingImpl extends TimelineReportBinding {
    public long dirtyFlags = -1L;

    public TimelineReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A null idMap means all three slots, the root, the toolbar and the list, are found
        // through binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private TimelineReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (RecyclerView) bindings[2],
                (Toolbar) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.timelineList.setTag(null);
        this.toolbar.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (636 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (8 == variableId) {
            setAdapter((TimelineReportViewAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(636);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable TimelineReportViewAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String title = this.mTitle;
        TimelineReportViewAdapter adapter = this.mAdapter;
        // Mask 0x6 means adapter or full rebind, and 0x5 means title or full rebind. For example,
        // setTitle alone leaves 0x1: 0x1 & 0x6 is 0, so the adapter is not set again, while 0x1 &
        // 0x5 is 1, so the title updates.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null adapter is passed on as is, leaving the list with no adapter.
            this.timelineList.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Also runs during the first full rebind, before any setTitle call, so the toolbar
            // title is set to null until a title arrives.
            this.toolbar.setTitle(title);
        }
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): adapter
        flag 2 (0x4L): null
    flag mapping end*/
}
