/*
 * Declares the binding for a checkable row that lists a shared user. It keeps the check box and
 * two text views, and holds the user and the listener the layout reads as bindable fields set
 * through abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import sharing.ShareListener;
import sharing.ShareUser;

public abstract class ListRestrictionItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @Bindable
  public ShareUser sessionItem;

  @Bindable
  public ShareListener settingItem;

  /**
   * The three views are stored once in final fields after the superclass constructor runs.
   */
  public ListRestrictionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, AppCompatTextView titleText, AppCompatTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setSettingItem(@Nullable ShareListener settingItem);

  public abstract void setSessionItem(@Nullable ShareUser sessionItem);
}
