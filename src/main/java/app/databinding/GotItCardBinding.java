/*
 * Abstract binding that keeps the card's label text, action text, icon image and card view as
 * fields, and declares two bindable variables, item and gotIt, whose setters are left to
 * subclasses.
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

import app.pelrerex.CardTextModel;

public abstract class GotItCardBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView labelText;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final AppCompatTextView actionText;
    @NonNull
    public final ImageView iconImage;

    @Bindable
    public CardTextModel item;

    @Bindable
    public Boolean gotIt;

    /**
     * Of the views passed in, only labelText, cardView, actionText and iconImage are stored. The
     * int is handed unchanged to ViewDataBinding as its count of locally observed fields.
     */
    public GotItCardBinding(Object obj, View view, int i, AppCompatTextView labelText, CardView cardView,
                               AppCompatTextView firstText, AppCompatTextView secondText,
                               AppCompatTextView thirdText, AppCompatTextView fourthText,
                               AppCompatTextView actionText, AppCompatTextView fifthText, ImageView iconImage) {
        super(obj, view, i);
        this.labelText = labelText;
        this.cardView = cardView;
        this.actionText = actionText;
        this.iconImage = iconImage;
    }

    public abstract void setGotIt(@Nullable Boolean gotIt);

    public abstract void setItem(@Nullable CardTextModel item);
}
