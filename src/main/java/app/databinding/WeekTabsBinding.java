/*
 * Binds a screen with a toolbar, a tab layout and a view pager. The TipsPagerAdapter stored as
 * viewModel becomes the pager's adapter, and pageIndex chooses the toolbar title. Setters set bit
 * 0x1 or 0x2 and request a rebind, and invalidateAll sets 0x4. executeBindings clears the field,
 * then adds 0x10 or 0x8 to its local copy to record which branch of the title test holds. It
 * formats the week string only when the 0x10 branch is taken.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jalbebex.care.R;

import app.faq.TipsPagerAdapter;

public class WeekTabsBinding extends TabPagerBinding {
    @Nullable
    public static final SparseIntArray idMap = new SparseIntArray();
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x4.
     */
    public long dirtyFlags = -1L;
    static {
        idMap.put(R.id.tab_layout, 3);
    }

    public WeekTabsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: tab_layout through idMap, and the root, toolbar and viewPager by view tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, idMap));
    }

    private WeekTabsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TabLayout) bindings[3],
                (Toolbar) bindings[1],
                (ViewPager) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.toolbar.setTag(null);
        this.viewPager.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x4, which every mask in executeBindings includes, so both the title and
                // the adapter are refreshed.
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
        // Ids other than 634 and 689 leave the state unchanged and return false.
        if (634 == variableId) {
            setViewModel((TipsPagerAdapter) variable);
        }
        else if (689 == variableId) {
            setPageIndex((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TipsPagerAdapter ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(634);
        super.requestRebind();
    }
    @Override
    public void setPageIndex(@Nullable java.lang.Integer pageIndex) {
        this.pageIndex = pageIndex;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(689);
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
            // Copies and clears under the lock, so bits set while bindings run stay for the next
            // pass.
            this.dirtyFlags = 0;
        }
        TipsPagerAdapter viewModel = this.viewModel;
        java.lang.String viewModelToolbarTitleViewResourcesGetStringR_stringWeek_numViewPageIndex = null;
        java.lang.Integer pageIndex = this.pageIndex;
        java.lang.String viewModelToolbarTitleViewResourcesGetStringR_stringHealth_nutrition_tips = null;
        boolean viewPageIndexInt0Java_langBooleanFalse = false;

        if ((dirtyFlags & 0x6L) != 0) {

                // read safeUnbox(pageIndex) > 0
                viewPageIndexInt0Java_langBooleanFalse = ViewDataBinding.safeUnbox(pageIndex) > 0;
            // Repeats the outer test. The branch bits go only into the local copy, so they last
            // for this pass alone.
            if((dirtyFlags & 0x6L) != 0) {
                if(viewPageIndexInt0Java_langBooleanFalse) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        if ((dirtyFlags & 0x10L) != 0) {

                // read toolbar.getResources().getString(R.string.week_num, pageIndex)
                viewModelToolbarTitleViewResourcesGetStringR_stringWeek_numViewPageIndex = this.toolbar.getResources().getString(R.string.week_num, pageIndex);
        }

        if ((dirtyFlags & 0x6L) != 0) {

                // read safeUnbox(pageIndex) > 0 ? toolbar.getResources().getString(R.string.week_num, pageIndex) : toolbar.getResources().getString(R.string.health_nutrition_tips)
                viewModelToolbarTitleViewResourcesGetStringR_stringHealth_nutrition_tips = viewPageIndexInt0Java_langBooleanFalse ? viewModelToolbarTitleViewResourcesGetStringR_stringWeek_numViewPageIndex : this.toolbar.getResources().getString(R.string.health_nutrition_tips);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Runs on a pageIndex change or invalidateAll. A viewModel change alone leaves the
            // title as it is.
            this.toolbar.setTitle(viewModelToolbarTitleViewResourcesGetStringR_stringHealth_nutrition_tips);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Runs on setViewModel or invalidateAll. A pageIndex change alone does not reset the
            // pager's adapter.
            this.viewPager.setAdapter(viewModel);
        }
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): pageIndex
        flag 2 (0x4L): null
        flag 3 (0x8L): safeUnbox(pageIndex) > 0 is false
        flag 4 (0x10L): safeUnbox(pageIndex) > 0 is true
    flag mapping end*/
}
