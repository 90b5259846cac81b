/*
 * Abstract data binding with final references to a title, an icon, a message text and a
 * RecyclerView list, plus one bindable LiveData<Boolean> loading state that a concrete subclass
 * applies through setLoadingState.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentVideosBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final RecyclerView listView;

  /**
   * Holds the LiveData itself rather than a Boolean, so an implementation can observe it and react
   * to later loading changes.
   */
  @Bindable
  public LiveData<Boolean> mLoadingState;

  public FragmentVideosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, AppCompatImageView iconView, TextView messageView,
      RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.iconView = iconView;
    this.messageView = messageView;
    this.listView = listView;
  }

  public abstract void setLoadingState(@Nullable LiveData<Boolean> loadingState);
}
