/*
 * Declares the views and setter that a concrete binding for a list screen must provide: a toolbar,
 * a RecyclerView and a loading animation. The view references are fixed at construction, while
 * loadingState is a bindable LiveData flag whose setter is left abstract.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LoadingListBinding extends ViewDataBinding {
    @NonNull public final Toolbar toolbar;
    /**
     * A LiveData Boolean, so a concrete binding can observe it and react when the loading state
     * changes after binding.
     */
    @Bindable public LiveData<Boolean> loadingState;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final LottieAnimationView loadingAnimation;

    /**
     * localFieldCount tells the base class how many observable fields the concrete subclass will
     * register.
     */
    public LoadingListBinding(Object bindingComponent, View root,
                              int localFieldCount, Toolbar toolbar, RecyclerView recyclerView,
                              LottieAnimationView loadingAnimation) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.loadingAnimation = loadingAnimation;
    }

    public abstract void setLoadingState(@Nullable LiveData<Boolean> LoadingState);

}
