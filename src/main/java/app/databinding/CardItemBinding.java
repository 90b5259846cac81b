/*
 * Abstract data-binding holder for a card layout. The constructor stores the card, title, icon and
 * subtitle views as final fields, and the public @Bindable fields hold the icon, title and
 * listener values that a subclass's binding code can read.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.prenatal.ui.ActionListener;

public abstract class CardItemBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;

    @Bindable
    public Drawable icon;

    @Bindable
    public String title;

    @NonNull
    public final AppCompatTextView titleView;

    @Bindable
    public ActionListener viewModel;
    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatTextView subtitleView;
    /**
     * Passes the binding component, root view and local field count up to ViewDataBinding. The
     * four view references are then stored in final fields, so they stay fixed for the life of the
     * binding.
     */
    public CardItemBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cardView, androidx.appcompat.widget.AppCompatTextView titleView
        , androidx.appcompat.widget.AppCompatImageView iconView, androidx.appcompat.widget.AppCompatTextView subtitleView
        , androidx.appcompat.widget.AppCompatTextView extraView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
    }
}
