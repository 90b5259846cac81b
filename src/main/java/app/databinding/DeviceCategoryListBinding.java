/*
 * Holds the device category list screen's RecyclerView and toolbar and a bindable adapter. How the
 * fragment and adapter are attached is left to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbebex.android.app.ui.setup.DeviceCategoryListFragment;
import app.ui.adapter.DeviceCategoryAdapter;

public abstract class DeviceCategoryListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Stays null until an adapter is assigned.
     */
    @Bindable
    public DeviceCategoryAdapter mAdapter;


    /**
     * After the mandatory super call, stores the list as recyclerView and keeps the toolbar.
     */
    public DeviceCategoryListBinding(Object bindingComponent, View root, int localFieldCount,
                                        RecyclerView list, Toolbar toolbar, AppCompatTextView title) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = list;
        this.toolbar = toolbar;
    }

    /**
     * Accepts null for the fragment.
     */
    public abstract void bindFragment(@Nullable DeviceCategoryListFragment item);

    public abstract void setAdapter(@Nullable DeviceCategoryAdapter item);
}
