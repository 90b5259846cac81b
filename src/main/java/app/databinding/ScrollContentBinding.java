/*
 * Abstract data-binding base for a layout with a scroll view, a text and a toolbar. It has no
 * bindable variables, so a subclass binds views only.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollContentBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * cardView8 is accepted but kept in no field, so it cannot be reached through this binding.
   */
  public ScrollContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView8, ScrollView scrollView, TextView contentText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.contentText = contentText;
    this.toolbar = toolbar;
  }
}
