/*
 * Abstract data-binding base for a card layout with a list, a title and a footer. Subclasses pass
 * the views into this constructor and bind data to them.
 */
package app.databinding;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ListCardBinding extends ViewDataBinding {
  @NonNull
  public final ListView list;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * Renames the views as it stores them: alarmsList becomes list, root becomes container,
   * baseTitle becomes titleText and toolsFooter becomes footerText. The card and guideline
   * arguments are not stored.
   */
  public ListCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView alarmStatusCard, ListView alarmsList, ConstraintLayout root, Guideline guideline,
      TextView baseTitle, AppCompatTextView toolsFooter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = alarmsList;
    this.container = root;
    this.titleText = baseTitle;
    this.footerText = toolsFooter;
  }
}
