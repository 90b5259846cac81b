/*
 * Declares an abstract binding base that holds final references to a tab layout, toolbar and view
 * pager, plus a @Bindable GalleryPagerAdapter field, and leaves setViewModel to a subclass.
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
import app.ui.adapter.GalleryPagerAdapter;

public abstract class MainTabsBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  public GalleryPagerAdapter mViewModel;

  /**
   * Stores the three views once; _localFieldCount is passed straight to ViewDataBinding.
   */
  public MainTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, Toolbar toolbar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable GalleryPagerAdapter viewModel);
}
