/*
 * Abstract data-binding base for an account setup layout: it holds typed references to a title
 * text view, an icon and a subtitle text view, and declares three bindable values (title, subtitle
 * and account). A concrete subclass must implement the three nullable setters for those values.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.android.app.ui.account.AccountInfo;

public abstract class AccountSetupBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView subtitleView;

  @Bindable
  public String title;

  @Bindable
  public String subtitle;

  @Bindable
  public AccountInfo account;

  public AccountSetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, AppCompatTextView titleView, AppCompatImageView iconView,
      AppCompatTextView subtitleView) {
    // The superclass records the binding component, the root view and the count of observed local
    // fields; the three views are then kept as final references.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.iconView = iconView;
    this.subtitleView = subtitleView;
  }

  public abstract void setAccount(@Nullable AccountInfo account);

  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);
}
