/*
 * Abstract data-binding base for an LED flicker information dialog layout. It exposes a card, a
 * title view and a description view, and holds a bindable LedFlickerInfoDialog that a generated
 * subclass sets.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.android.app.ui.settings.LedFlickerInfoDialog;

public abstract class LedFlickerInfoBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView descriptionView;

  @Bindable
  public LedFlickerInfoDialog mDialog;

  /**
   * Of the ten views passed in, only cardView, titleView and descriptionView become fields; the
   * button, both layouts, guidelines and other text views are not stored.
   */
  public LedFlickerInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, AppCompatTextView titleView, AppCompatTextView button, LinearLayout tryAgain,
      LinearLayout content, AppCompatTextView title, AppCompatTextView description, Guideline line1,
      Guideline line, AppCompatTextView descriptionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.titleView = titleView;
    this.descriptionView = descriptionView;
  }

  public abstract void setDialog(@Nullable LedFlickerInfoDialog dialog);
}
