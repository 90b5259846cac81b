/*
 * Abstract base for a card title binding with no bindable variables; it exposes the root layout,
 * the image and the title text view to the code that inflates it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class CardTitleBinding extends ViewDataBinding {

        @NonNull
        public final ConstraintLayout rootLayout;
        @NonNull
        public final ImageView imageView;
        @NonNull
        public final AppCompatTextView titleText;

    /**
     * Seven views are passed in, but only rootLayout, imageView and titleText are stored. The
     * card, the guideline and the other two text views are therefore not reachable through this
     * binding.
     */
    public CardTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView card
        , ConstraintLayout rootLayout
        , Guideline guideline
        , ImageView imageView
        , AppCompatTextView appCompatTextView
        , AppCompatTextView subtitleView
        , AppCompatTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.titleText = titleText;
    }
}
