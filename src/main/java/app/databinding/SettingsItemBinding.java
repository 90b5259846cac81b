/*
 * Abstract data-binding base for a settings row that combines title, hint, message and summary
 * text views, a radio button and a RecyclerView inside a ConstraintLayout. Seven bindable values
 * each have an abstract nullable setter that a concrete binding supplies: count, label, a
 * ViewPlansAdapter named device, summary, enabled, hint and message. Because count and enabled use
 * the boxed Integer and Boolean types, every one of the seven values can be null.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import subscription.ViewPlansAdapter;

public abstract class SettingsItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView summaryView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RadioButton selectRadio;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  public Integer count;

  @Bindable
  public String label;

  @Bindable
  public ViewPlansAdapter device;

  @Bindable
  public String summary;

  @Bindable
  public Boolean enabled;

  @Bindable
  public String hint;

  @Bindable
  public String message;

  /**
   * The views arrive in layout order rather than field order. Each is stored by name after the
   * superclass records the binding component, root and local field count.
   */
  public SettingsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, ConstraintLayout rootLayout, RecyclerView recyclerView,
      RadioButton selectRadio, TextView hintView, TextView messageView, TextView summaryView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.selectRadio = selectRadio;
    this.hintView = hintView;
    this.messageView = messageView;
    this.summaryView = summaryView;
  }

  public abstract void setCount(@Nullable Integer count);

  public abstract void setLabel(@Nullable String label);

  public abstract void setDevice(@Nullable ViewPlansAdapter device);

  public abstract void setSummary(@Nullable String summary);

  public abstract void setEnabled(@Nullable Boolean enabled);

  public abstract void setHint(@Nullable String hint);

  public abstract void setMessage(@Nullable String message);
}
