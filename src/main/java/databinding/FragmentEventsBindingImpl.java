package databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.jalbebex.care.R;
import app.databinding.EventsBinding;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.event.EventListAdapter;
import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.dashboard.EventsFragment;
import devs.mulham.horizontalcalendar.HorizontalCalendarView;
import app.databinding.ActionDialogBinding;
import app.databinding.SpinnerLayoutBinding;

/**
 * Binding of layout/fragment_events as EventsBinding: mapBindings finds its views by id or binding tag; the layout binds no
 * expression, so a pass only clears the dirty flags.
 */
public class FragmentEventsBindingImpl extends EventsBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, new String[] {"free_trial_with_cloud_storage_layout", "events_toolbar"}, new int[] {16, 17}, new int[] {R.layout.free_trial_with_cloud_storage_layout, R.layout.events_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading_animation, 10);
    }
    public long mDirtyFlags = -1L;

    public FragmentEventsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private FragmentEventsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (HorizontalCalendarView) bindings[1]
                , (RecyclerView) bindings[2]
                , (SwipeRefreshLayout) bindings[3]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[5]
                , (AppCompatImageView) bindings[6]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[8]
                , (AppCompatButton) bindings[9]
                , (LottieAnimationView) bindings[10]
                , (LottieAnimationView) bindings[11]
                , (LinearLayout) bindings[12]
                , (AppCompatImageView) bindings[13]
                , (AppCompatTextView) bindings[14]
                , (AppCompatTextView) bindings[15]
                , (ActionDialogBinding) bindings[16]
                , (SpinnerLayoutBinding) bindings[17]
                );
        setContainedBinding((ViewDataBinding) bindings[16]);
        setContainedBinding((ViewDataBinding) bindings[17]);
        ((LinearLayout) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        ((View) bindings[2]).setTag(null);
        ((View) bindings[3]).setTag(null);
        ((View) bindings[4]).setTag(null);
        ((View) bindings[5]).setTag(null);
        ((View) bindings[6]).setTag(null);
        ((View) bindings[7]).setTag(null);
        ((View) bindings[8]).setTag(null);
        ((View) bindings[9]).setTag(null);
        ((View) bindings[11]).setTag(null);
        ((View) bindings[12]).setTag(null);
        ((View) bindings[13]).setTag(null);
        ((View) bindings[14]).setTag(null);
        ((View) bindings[15]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1fffL;
        }
        contentBinding.invalidateAll();
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (256 == variableId) {
            setShowLoading((Boolean) variable);
        }
        else if (657 == variableId) {
            setShowRetry((Boolean) variable);
        }
        else if (377 == variableId) {
            setIsRefreshing((Boolean) variable);
        }
        else if (25 == variableId) {
            setSelectedIndex((Integer) variable);
        }
        else if (673 == variableId) {
            setViewModel((EventListAdapter) variable);
        }
        else if (205 == variableId) {
            setFragment((EventsFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setShowLoading(@Nullable Boolean showLoading) {
        this.mShowLoading = showLoading;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(256);
        super.requestRebind();
    }

    @Override
    public void setShowEmptyState(@Nullable Boolean showEmptyState) {
        this.mShowEmptyState = showEmptyState;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setShowRetry(@Nullable Boolean showRetry) {
        this.mShowRetry = showRetry;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(657);
        super.requestRebind();
    }

    @Override
    public void setIsRefreshing(@Nullable Boolean isRefreshing) {
        this.mIsRefreshing = isRefreshing;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(377);
        super.requestRebind();
    }

    @Override
    public void setSelectedIndex(@Nullable Integer selectedIndex) {
        this.mSelectedIndex = selectedIndex;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setShowCalendar(@Nullable Boolean showCalendar) {
        this.mShowCalendar = showCalendar;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable EventListAdapter viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(673);
        super.requestRebind();
    }

    @Override
    public void setLoadingLive(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> loadingLive) {
        this.mLoadingLive = loadingLive;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        super.requestRebind();
    }

    @Override
    public void setEmptyLive(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> emptyLive) {
        this.mEmptyLive = emptyLive;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        super.requestRebind();
    }

    @Override
    public void setSelectedDayLive(@Nullable androidx.lifecycle.LiveData<java.lang.Integer> selectedDayLive) {
        this.mSelectedDayLive = selectedDayLive;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        super.requestRebind();
    }

    @Override
    public void setSelectedDay(@Nullable Integer selectedDay) {
        this.mSelectedDay = selectedDay;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable EventsFragment fragment) {
        this.mFragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(205);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(contentBinding);
        executeBindingsOn(headerBinding);
    }
}