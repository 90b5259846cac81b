/*
 * Declares the abstract binding for a trusted devices screen. It holds the root view, an included
 * toolbar binding, the device list and the toolbar, plus a bindable adapter and a LiveData of
 * trusted device resources. The header text given to the constructor is not stored. setStatus
 * takes a LiveData of StatusResponse that has no field here, so the concrete subclass decides what
 * becomes of it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.DevicesAdapter;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.StatusResponse;
import com.jalbebex.sdk.model.vo.response.account.TrustedDevicesInfo;

public abstract class TrustedDevicesBinding extends ViewDataBinding {
  @NonNull
  public final View rootView;

  /**
   * Binding of an included layout, handed in already built by the subclass.
   */
  @NonNull
  public final LottieResourceBinding toolbarBinding;

  @NonNull
  public final RecyclerView devicesList;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  public DevicesAdapter mViewModel;

  /**
   * Held as LiveData of a Resource; a subclass observing it gets updates only once a lifecycle
   * owner is set.
   */
  @Bindable
  public LiveData<Resource<TrustedDevicesInfo[]>> mTrustedDevices;

  public TrustedDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View rootView, LottieResourceBinding toolbarBinding, RecyclerView devicesList,
      AppCompatTextView headerText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.toolbarBinding = toolbarBinding;
    this.devicesList = devicesList;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable DevicesAdapter viewModel);

  public abstract void setStatus(@Nullable LiveData<Resource<StatusResponse>> status);

  /**
   * Implemented by the concrete subclass, which stores the value in mTrustedDevices for the bound
   * views.
   */
  public abstract void setTrustedDevices(
      @Nullable LiveData<Resource<TrustedDevicesInfo[]>> trustedDevices);
}
