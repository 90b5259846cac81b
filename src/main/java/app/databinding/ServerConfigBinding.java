/*
 * Holds the views of a server-configuration dialog layout: an overlay, cancel and save buttons, a
 * title, a URL input, a Lottie animation and an error text. It also holds four bindable values:
 * the server URL, the dialog, and the secure and advanced flags. A concrete subclass implements
 * the four setters and decides how each value reaches the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.subs.ServerConfigurationDialog;

public abstract class ServerConfigBinding extends ViewDataBinding {
  @NonNull
  public final View overlay;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatEditText urlInput;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatTextView errorView;

  @Bindable
  public String serverUrl;

  @Bindable
  public ServerConfigurationDialog dialog;

  @Bindable
  public Boolean secureEnabled;

  @Bindable
  public Boolean advancedEnabled;

  /**
   * Some parameters are stored under other names: okButton becomes saveButton and textViewTitle
   * becomes titleView. _localFieldCount is passed straight to ViewDataBinding.
   */
  public ServerConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View overlay, AppCompatButton cancelButton, AppCompatTextView cloudRemarksLater,
      AppCompatButton okButton, AppCompatTextView textViewTitle, AppCompatTextView textTitleURL,
      AppCompatEditText urlInput, LottieAnimationView animationView,
      AppCompatTextView errorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overlay = overlay;
    this.cancelButton = cancelButton;
    this.saveButton = okButton;
    this.titleView = textViewTitle;
    this.urlInput = urlInput;
    this.animationView = animationView;
    this.errorView = errorView;
  }

  public abstract void setServerUrl(@Nullable String serverUrl);

  public abstract void setDialog(@Nullable ServerConfigurationDialog dialog);

  public abstract void setSecureEnabled(@Nullable Boolean secureEnabled);

  public abstract void setAdvancedEnabled(@Nullable Boolean advancedEnabled);
}
