/*
 * Holds a RecyclerView and a bindable ToolsListAdapter, with abstract setters for the adapter and
 * for a PrenatalTrackerToolsFragment that has no field in this class.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbebex.android.app.ui.prenatal.tracker.PrenatalTrackerToolsFragment;

import prenatal.tracker.ToolsListAdapter;

public abstract class PrenatalToolsBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView toolsList;
    @Bindable
    public ToolsListAdapter mViewData;

    /**
     * The Toolbar argument is accepted but not stored, so only toolsList is reachable from this
     * binding.
     */
    public PrenatalToolsBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView toolsList, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolsList = toolsList;
    }

    public abstract void setViewData(@Nullable ToolsListAdapter ViewData);

    public abstract void setFragment(@Nullable PrenatalTrackerToolsFragment Fragment);
}
