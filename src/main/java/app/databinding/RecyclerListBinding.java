/*
 * Abstract data binding for a layout built around a single RecyclerView, with a bindable
 * FaqGridAdapter variable that layout expressions read and that setListViewModel replaces.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.faq.FaqGridAdapter;

public abstract class RecyclerListBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;

    @Bindable
    public FaqGridAdapter listViewModel;

    /**
     * The recycler view reference is fixed here and is final.
     */
    public RecyclerListBinding(Object obj, View view, int variableId,
                                  RecyclerView recyclerView) {
        super(obj, view, variableId);
        this.recyclerView = recyclerView;
    }

    public abstract void setListViewModel(@Nullable FaqGridAdapter viewModel);

}
