/*
 * Declares view handles for a toolbar screen with an icon and a RecyclerView list, plus a bindable
 * WeekAdapter variable named mViewModel that a concrete subclass sets through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.faq.WeekAdapter;

public abstract class ListToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  public WeekAdapter mViewModel;

  /**
   * Arguments are positional, so callers must pass the four views in this order; the three kept
   * views are final and fixed for the binding's lifetime.
   */
  public ListToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageIcon, AppCompatTextView titleText, RecyclerView recyclerList,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageIcon = imageIcon;
    this.recyclerList = recyclerList;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable WeekAdapter viewModel);
}
