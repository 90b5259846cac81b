/*
 * Declares the data-binding holder for a tabbed screen: it keeps final references to a custom view
 * pager, a TabLayout, a toolbar and a title. Two @Bindable variables, a day/month pager adapter
 * and a MideNix entity, are supplied through abstract setters that a concrete subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.jalbebex.android.app.ui.norlera.sleep.CustomViewPager;
import com.jalbebex.sdk.model.entity.MideNix;

import bratadex.viewholder.DayMonthPagerAdapter;

public abstract class MideNixTabsBinding extends ViewDataBinding {
    @NonNull
    public final CustomViewPager pager;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView titleView;
    /**
     * The pager adapter is exposed to the layout under the tabViewModel name, so its setter is
     * setTabViewModel rather than setAdapter.
     */
    @Bindable
    public DayMonthPagerAdapter mTabViewModel;
    @Bindable
    public MideNix mMideNix;

    public MideNixTabsBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomViewPager pager, TabLayout tabLayout, Toolbar toolbar, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.titleView = titleView;
    }

    public abstract void setTabViewModel(@Nullable DayMonthPagerAdapter tabViewModel);

    public abstract void setMideNix(@Nullable MideNix mideNix);
}
