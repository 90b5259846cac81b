/*
 * Declares the abstract binding for a tabbed device screen. It keeps the tab layout, toolbar and
 * view pager passed to the constructor, alongside ViewDataBinding's own setup. Loading state, a
 * status resource and the device reach the layout through three abstract setters, and the loading
 * state is also held in a bindable LiveData field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.StatusResponse;

public abstract class DeviceTabsBinding extends ViewDataBinding {

  @NonNull public final TabLayout tabLayout;
  @NonNull public final Toolbar toolbar;
  @NonNull public final ViewPager viewPager;

  @Bindable public LiveData<Boolean> isLoading;

  public DeviceTabsBinding(Object bindingComponent, View root, int localFieldCount, TabLayout tabLayout, Toolbar toolbar, ViewPager viewPager) {
    super(bindingComponent, root, localFieldCount);
    this.tabLayout = tabLayout;
      this.toolbar = toolbar;
      this.viewPager = viewPager;
  }
  /**
   * LiveData variables update the layout only while a lifecycle owner is set on the binding.
   */
  public abstract void setLoading(@Nullable LiveData<Boolean> loading);
  public abstract void setStatus(@Nullable LiveData<Resource<StatusResponse>> status);
  public abstract void setDevice(@Nullable Device device);
}
