/*
 * Abstract binding for a collapsible FAQ card: it keeps the card, a constraint Group, an icon, two
 * text views and two dividing views. It also holds an FAQ item and a click listener as bindable
 * variables. A subclass implements both setters and decides how the item fills the texts and how
 * clicks reach the listener.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.faq.FaqItem;
import app.faq.OnItemClickListener;

public abstract class GroupCardBinding extends ViewDataBinding {
    @NonNull public final CardView cardView;
    @NonNull public final Group group;
    @NonNull public final AppCompatImageView imageView;
    @NonNull public final View divider;
    @NonNull public final AppCompatTextView titleText;
    @NonNull public final View separator;
    @NonNull public final AppCompatTextView subtitleText;
    @Bindable
    public FaqItem mStatusViewModel;
    @Bindable
    public OnItemClickListener mDetailViewModel;

    /**
     * The views arrive in the order the subclass lifts them from its mapped bindings array and are
     * stored unchanged; a Group toggles the visibility of the views it references together.
     */
    public GroupCardBinding(Object obj, View view, int i, CardView cardView, Group group, AppCompatImageView imageView,
            View divider, AppCompatTextView titleText, View separator, AppCompatTextView subtitleText) {
        super(obj, view, i);
        this.cardView = cardView;
        this.group = group;
        this.imageView = imageView;
        this.divider = divider;
        this.titleText = titleText;
        this.separator = separator;
        this.subtitleText = subtitleText;
    }

    public abstract void setDetailViewModel(@Nullable OnItemClickListener onItemClickListener);

    public abstract void setStatusViewModel(@Nullable FaqItem faqItem);
}
