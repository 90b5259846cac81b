/*
 * Abstract binding for the change-email screen: it holds the title, the input field and its
 * layout, the nested loading-state binding and the toolbar, and it declares setters for the
 * account view model and a status LiveData. The concrete subclass implements the setters and maps
 * the views it passes to this constructor.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalbebex.android.app.ui.account.AccountViewModel;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.StatusResponse;

public abstract class FragmentChangeEmailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * A nested binding for an included layout, so its views and setters are reached through this
   * object rather than a plain View.
   */
  @NonNull
  public final LottieResourceBinding loadingState;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  public AccountViewModel mAccountViewModel;

  public FragmentChangeEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView descText, AppCompatTextView titleText, TextInputEditText inputField,
      TextInputLayout inputLayout, LottieResourceBinding loadingState, Toolbar toolbar) {
    // The base class records the binding component, the root view and how many observable local
    // fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.inputField = inputField;
    this.inputLayout = inputLayout;
    this.loadingState = loadingState;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable AccountViewModel viewModel);

  /**
   * Takes the LiveData itself, not its value, so an implementation can observe later emissions.
   */
  public abstract void setStatusResource(
      @Nullable LiveData<Resource<StatusResponse>> statusResource);
}
