/*
 * Abstract binding base for the wellness tools screen. It keeps the grid's RecyclerView and the
 * toolbar, and holds the adapter as a bindable field behind an abstract setter and a plain getter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbebex.android.app.ui.wellness.thermometer.adapter.WellnessToolsAdapter;

/**
 * Base of fragment_smart_living_tools's binding: the tools grid, the toolbar and the adapter
 * variable.
 */
public abstract class WellnessToolsBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;
    @Bindable
    public WellnessToolsAdapter mAdapter;

    public WellnessToolsBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView,
            Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public abstract void setAdapter(@Nullable WellnessToolsAdapter adapter);

    /**
     * Returns the field directly, so the result is null until something assigns mAdapter.
     */
    @Nullable
    public WellnessToolsAdapter getAdapter() {
        return mAdapter;
    }
}
