/*
 * Abstract data binding for a reading card layout with a title, a value text, an image and the
 * enclosing card view, plus one bindable ConfirmDialogFragment variable that the subclass fills in
 * through setViewData.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.accounts.ConfirmDialogFragment;

public abstract class ReadingCardBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final AppCompatTextView title;
    @androidx.annotation.NonNull
    public final CardView card;
    @androidx.annotation.NonNull
    public final AppCompatTextView value;
    @androidx.annotation.NonNull
    public final ImageView image;

    /**
     * The object that layout expressions read; it stays null until setViewData assigns it.
     */
    @Bindable
    public ConfirmDialogFragment viewData;

    /**
     * The imageView argument is stored under the field name image, and all four stored references
     * are final for the life of the binding.
     */
    public ReadingCardBinding(Object obj, View view, int variableId, AppCompatTextView title, CardView card, AppCompatTextView value, AppCompatTextView mValue1, AppCompatTextView mValue2, ImageView imageView) {
        super(obj, view, variableId);
        this.title = title;
      this.card = card;
      this.value = value;
      this.image = imageView;
    }

    public abstract void setViewData(@Nullable ConfirmDialogFragment data);

}
