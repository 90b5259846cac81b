/*
 * Binds the events dashboard through Android data binding, including two nested bindings,
 * contentBinding and headerBinding, built from included layouts. Setters store a value, mark a bit
 * in mDirtyFlags and request a rebind; loadingLive is observed in slot 0, so its value changes
 * arrive through onFieldChange. executeBindings applies the masked parent views first, hands the
 * fragment to contentBinding, then runs both nested bindings, so the children see the parent's
 * latest state. Invalidation, pending checks and the lifecycle owner are forwarded to both
 * children.
 */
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
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.event.EventListAdapter;
import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.dashboard.EventsFragment;
import devs.mulham.horizontalcalendar.HorizontalCalendarView;
import app.databinding.ActionDialogBinding;
import app.databinding.SpinnerLayoutBinding;

/**
 * Binding of layout/fragment_events as EventsBinding: mapBindings finds its views by id or binding tag. viewModel is the adapter
 * of eventsList, loadingLive (slot 0) drives the visibility of loadingAnimation, showCalendar that of the calendar view, and the
 * fragment is the SelectionCallback of the included free trial card; the other variables are only stored.
 */
public class FragmentEventsBindingImpl extends EventsBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 18 slots: the root at 0, fifteen views at 1 to 15 and the two included bindings at 16
        // and 17.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // Under the root (index 0), the two included layouts become bindings at indices 16 and 17,
        // in the order of the layout name array.
        sIncludes.setIncludes(0, new String[] {"free_trial_with_cloud_storage_layout", "events_toolbar"}, new int[] {16, 17}, new int[] {R.layout.free_trial_with_cloud_storage_layout, R.layout.events_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The loading animation is found by id rather than binding tag, so index 10 is the one tag
        // the constructor does not clear.
        sViewsWithIds.put(R.id.loading_animation, 10);
    }
    /**
     * The same calendar view as bindings[1] passed to the superclass; executeBindings sets its
     * visibility through this reference.
     */
    @NonNull
    private final HorizontalCalendarView mboundView1;
    public long mDirtyFlags = -1L;

    public FragmentEventsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private FragmentEventsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable slot, used by loadingLive.
        super(bindingComponent, root, 1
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
        this.mboundView1 = (HorizontalCalendarView) bindings[1];
        // Registers each included binding as a child of this one, so it follows this binding's
        // rebinds.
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
            // Bits 0 to 12: the twelve variable bits plus bit 12, the full-rebind bit in every
            // mask of executeBindings.
            mDirtyFlags = 0x1fffL;
        }
        // Children are invalidated too, so a full rebind of the parent refreshes every view in the
        // included layouts.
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
        // The parent counts as pending while either child has unapplied bindings, even with its
        // own bits clear.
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
        // Six ids are dispatched; showEmptyState, showCalendar, loadingLive, emptyLive,
        // selectedDayLive and selectedDay can only be set through their typed setters, and an
        // unknown id returns false with nothing stored.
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
        // Moves the slot 0 observer to the new LiveData; a later value change calls
        // onChangeLoadingLive, which marks 0x80.
        updateLiveDataRegistration(0, loadingLive);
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so LiveData in the included layouts is observed under the same owner as this
        // binding's own.
        contentBinding.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Any other slot returns false and schedules nothing.
                return onChangeLoadingLive((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingLive(LiveData<Boolean> loadingLive, int fieldId) {
        // fieldId 0 is the value change LiveData reports; returning true schedules
        // executeBindings.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits under the lock lets a setter that runs during binding
            // mark a bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean showCalendar = this.mShowCalendar;
        EventListAdapter viewModel = this.mViewModel;
        LiveData<Boolean> loadingLive = this.mLoadingLive;
        EventsFragment fragment = this.mFragment;
        Boolean loadingLiveGetValue = null;
        int loadingVisibility = 0;
        int calendarVisibility = 0;

        // 0x1020 is showCalendar or all; null counts as false and hides the calendar.
        if ((dirtyFlags & 0x1020L) != 0) {
            calendarVisibility = ViewDataBinding.safeUnbox(showCalendar) ? View.VISIBLE : View.GONE;
        }
        // 0x1080 is loadingLive or all. A null LiveData or value unboxes to false and hides the animation.
        if ((dirtyFlags & 0x1080L) != 0) {
            if (loadingLive != null) {
                loadingLiveGetValue = loadingLive.getValue();
            }
            // Example: loadingLive posts true, 0x80 is marked, 0x80 & 0x1080 is nonzero, and
            // loadingAnimation becomes VISIBLE; false or null makes it GONE.
            loadingVisibility = ViewDataBinding.safeUnbox(loadingLiveGetValue) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x1020L) != 0) {
            this.mboundView1.setVisibility(calendarVisibility);
        }
        if ((dirtyFlags & 0x1040L) != 0) {
            // 0x1040 is viewModel or all; a null adapter detaches the list's current one.
            this.eventsList.setAdapter(viewModel);
        }
        if ((dirtyFlags & 0x1080L) != 0) {
            this.loadingAnimation.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            // 0x1800 is fragment or all; the fragment, possibly null, becomes contentBinding's
            // state callback.
            this.contentBinding.setState(fragment);
        }
        // The children bind last, after setState, so contentBinding's pass already uses the
        // fragment just given.
        executeBindingsOn(contentBinding);
        executeBindingsOn(headerBinding);
    }
    /* flag mapping
        flag 0 (0x1L): showLoading
        flag 1 (0x2L): showEmptyState
        flag 2 (0x4L): showRetry
        flag 3 (0x8L): isRefreshing
        flag 4 (0x10L): selectedIndex
        flag 5 (0x20L): showCalendar
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): loadingLive
        flag 8 (0x100L): emptyLive
        flag 9 (0x200L): selectedDayLive
        flag 10 (0x400L): selectedDay
        flag 11 (0x800L): fragment
        flag 12 (0x1000L): all
    flag mapping end*/
}
