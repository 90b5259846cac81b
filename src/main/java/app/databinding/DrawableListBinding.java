/*
 * Holds the views of a list screen (an image, a ListView and an empty-state text) plus a bindable
 * icon drawable. A concrete subclass supplies setIcon and the binding logic.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DrawableListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final AppCompatTextView emptyText;

  @Bindable
  public Drawable icon;

  public DrawableListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, ListView notificationsList, AppCompatTextView textEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    // Parameters are stored under other names: notificationsList becomes listView and textEmpty
    // becomes emptyText.
    this.listView = notificationsList;
    this.emptyText = textEmpty;
  }

  public abstract void setIcon(@Nullable Drawable icon);
}
