/*
 * Abstract base for a card row binding that exposes the card, its icon and its label. It declares
 * a CardDetail and an OnItemClickListener as bindable variables and leaves both setters to a
 * subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.faq.CardDetail;
import app.faq.OnItemClickListener;

public abstract class CardDetailBinding extends ViewDataBinding {

        @NonNull
        public final CardView cardView;
        @NonNull
        public final AppCompatImageView iconView;
        @NonNull
        public final AppCompatTextView labelView;
    @Bindable
    public CardDetail mDetail;
    @Bindable
    public OnItemClickListener mSummary;

    /**
     * The CardView arrives as view and is kept as cardView; _localFieldCount is passed through for
     * the subclass's observable slots.
     */
    public CardDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView view
        , AppCompatImageView iconView
        , AppCompatTextView labelView
    
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = view;
        this.iconView = iconView;
        this.labelView = labelView;
    }
    public abstract void setDetail(@Nullable CardDetail detail);
    public abstract void setSummary(@Nullable OnItemClickListener summary);

}
