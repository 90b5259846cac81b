/*
 * Abstract data-binding base for a list screen that keeps three view references: an icon, a
 * ListView and an empty-state text. It declares no bindable variables, so only the superclass
 * constructor and these fields are involved.
 */
package app.databinding;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ListContentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final AppCompatTextView emptyText;

  public ListContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconView, ListView listView, AppCompatTextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.listView = listView;
    this.emptyText = emptyText;
  }
}
