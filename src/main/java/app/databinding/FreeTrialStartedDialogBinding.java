/*
 * Abstract data-binding base for a free-trial-started dialog layout. It exposes the title text
 * view and holds a bindable dialog fragment. A generated subclass implements setDialog and the
 * view updates.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.android.app.ui.subs.FreeTrialStartedDialogFragment;

public abstract class FreeTrialStartedDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleView;

  @Bindable
  public FreeTrialStartedDialogFragment mDialog;

  /**
   * Only titleView is kept as a field; the other view arguments are accepted but not stored.
   */
  public FreeTrialStartedDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView subtitle, AppCompatImageView logo,
      AppCompatTextView message, AppCompatTextView titleView, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }

  public abstract void setDialog(@Nullable FreeTrialStartedDialogFragment dialog);
}
