/*
 * Abstract data-binding base for a tabbed pager screen; it keeps final references to a TabLayout,
 * a Toolbar and a ViewPager and declares two bindable variables whose setters concrete subclasses
 * implement.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import app.faq.TipsPagerAdapter;

public abstract class TabPagerBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ViewPager viewPager;

    /**
     * A boxed Integer, so null is possible and is distinct from any page index.
     */
    @Bindable
    public Integer pageIndex;

    /**
     * Bindable like pageIndex; setViewModel in a concrete subclass assigns it.
     */
    @Bindable
    public TipsPagerAdapter viewModel;

    public TabPagerBinding(Object component, View root, int resId, TabLayout tabLayout2, Toolbar toolbar2, ViewPager viewPager2) {
        super(component, root, resId);
        this.tabLayout = tabLayout2;
        this.toolbar = toolbar2;
        this.viewPager = viewPager2;
    }

    public abstract void setPageIndex(@Nullable Integer num);

    public abstract void setViewModel(@Nullable TipsPagerAdapter tipsPagerAdapter);
}
