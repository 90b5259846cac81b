/*
 * Abstract data-binding base for a layout with a header text, a list, a subtitle and a toolbar. It
 * carries a fragment, an adapter and a title string as bindable variables, which are set through
 * abstract setters in a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbebex.android.app.ui.sharedDevices.TeamMemberFragment;
import app.ui.adapter.TeamMemberAdapter;

public abstract class TeamMemberFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  public TeamMemberFragment mFragment;

  /**
   * setViewModel takes a TeamMemberAdapter, matching this field's type.
   */
  @Bindable
  public TeamMemberAdapter mViewModel;

  @Bindable
  public String mTitle;

  /**
   * container is accepted but kept in no field, so the card cannot be reached through this
   * binding.
   */
  public TeamMemberFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView headerText, RecyclerView recyclerView, CardView container,
      TextView subtitleText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.recyclerView = recyclerView;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
  }

  public abstract void setFragment(@Nullable TeamMemberFragment fragment);

  public abstract void setViewModel(@Nullable TeamMemberAdapter viewModel);

  public abstract void setTitle(@Nullable String title);
}
