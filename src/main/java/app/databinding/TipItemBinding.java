/*
 * Abstract binding for a tip item layout. Its constructor receives a title, six images, eight
 * texts and a guideline, but keeps only titleText as a field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class TipItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView titleText;

    public TipItemBinding(Object obj, View view, int i, AppCompatTextView titleText,
            AppCompatImageView firstImage, AppCompatImageView secondImage,
            AppCompatImageView thirdImage, AppCompatImageView fourthImage,
            AppCompatImageView fifthImage, AppCompatImageView sixthImage,
            AppCompatTextView firstText, AppCompatTextView secondText, AppCompatTextView thirdText,
            AppCompatTextView fourthText, AppCompatTextView fifthText, AppCompatTextView sixthText,
            AppCompatTextView seventhText, AppCompatTextView eighthText, Guideline guideline) {
        // The int argument reaches ViewDataBinding unchanged, as its number of locally observed
        // fields.
        super(obj, view, i);
        this.titleText = titleText;
    }
}
