/*
 * Abstract binding base for the update-accounts screen. It keeps the container and toolbar views
 * passed to its constructor. It exposes the bound fragment and view model as public bindable
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.accounts.AccountSettingsViewModel;
import app.accounts.Marker;
import com.jalbebex.android.app.ui.dashboard.UpdateAccountsFragment;

/**
 * Binding base for the update-accounts layout: its root container and its toolbar.
 */
public abstract class UpdateAccountsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  public UpdateAccountsFragment fragment;

  @Bindable
  public Marker viewModel;

  public UpdateAccountsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.toolbar = toolbar;
  }

  /**
   * Both setters are abstract, so a concrete subclass decides how a new value reaches the fields
   * and views. Each parameter is marked nullable.
   */
  public abstract void setFragment(@Nullable UpdateAccountsFragment fragment);

  public abstract void setAccountsState(@Nullable AccountSettingsViewModel accountsState);
}
