/*
 * Declares the views of a range card layout and one bindable LinkViewModel variable for a concrete
 * binding to fill in. The constructor stores seven view references: the card, an icon and five
 * text views. setViewModel is the abstract hook through which the model is supplied.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.pelrerex.LinkViewModel;

public abstract class RangeCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final AppCompatTextView primaryText;

  /**
   * Nullable until setViewModel is called, and stored as the LinkViewModel type.
   */
  @Bindable
  public LinkViewModel mViewModel;

  @NonNull
  public final AppCompatTextView secondaryText;

  @NonNull
  public final AppCompatTextView tertiaryText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Views must be passed in this parameter order. Five of them are AppCompatTextView, so a swapped
   * pair would still compile.
   */
  public RangeCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView actionText, CardView cardView, AppCompatTextView primaryText,
      AppCompatTextView secondaryText, AppCompatTextView tertiaryText, AppCompatTextView titleText,
      ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.cardView = cardView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
    this.titleText = titleText;
    this.iconView = iconView;
  }

  public abstract void setViewModel(@Nullable LinkViewModel viewModel);
}
