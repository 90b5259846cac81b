/*
 * Declares the data-binding holder for a profile row with an avatar, a name text and a detail
 * text. A single @Bindable variable, a MultipleProfileHelper, is supplied through the abstract
 * setHelper. The three views are final and are assigned once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.android.app.ui.wellness.thermometer.helper.MultipleProfileHelper;
import com.jalbebex.android.app.util.BorderedCircleImageView;

public abstract class MultipleProfileBinding extends ViewDataBinding {
  @NonNull
  public final BorderedCircleImageView avatar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView detailText;

  @Bindable
  public MultipleProfileHelper mHelper;

  public MultipleProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BorderedCircleImageView avatar, TextView nameText, TextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.nameText = nameText;
    this.detailText = detailText;
  }

  public abstract void setHelper(@Nullable MultipleProfileHelper helper);
}
