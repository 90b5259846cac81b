/*
 * Base binding for a card that shows an icon with title and subtitle text for one WeekInfo entry.
 * The constructor forwards the binding component, root view and tracked-field count to
 * ViewDataBinding and stores the card and its three child views; the @Bindable mItem slot holds
 * the entry a concrete subclass's setItem stores before rebinding.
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

import app.faq.WeekInfo;

public abstract class ItemCardBinding extends ViewDataBinding {
    @NonNull
    public final CardView rootCard;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @Bindable
    public WeekInfo mItem;

    public ItemCardBinding(Object bindingComponent, View root, int localFieldCount, CardView rootCard,
            AppCompatImageView icon, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.rootCard = rootCard;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setItem(@Nullable WeekInfo item);
}
