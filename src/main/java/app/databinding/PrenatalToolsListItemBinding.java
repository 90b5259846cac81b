/*
 * Defines the binding for one prenatal tool list item: a card containing an image and a caption,
 * driven by a tool item and an image click listener. The constructor only stores the three views,
 * and subclasses implement the two setters.
 */
package app.databinding;

public abstract class PrenatalToolsListItemBinding extends androidx.databinding.ViewDataBinding {
    @androidx.annotation.NonNull
    public final androidx.cardview.widget.CardView card;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView image;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView caption;
    public PrenatalToolsListItemBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.cardview.widget.CardView card
        , androidx.appcompat.widget.AppCompatImageView image
        , androidx.appcompat.widget.AppCompatTextView caption
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.image = image;
        this.caption = caption;
    }
    /**
     * itemData supplies what the card shows and itemState the click listener; both setters accept
     * null.
     */
    public abstract void setItemData(@androidx.annotation.Nullable prenatal.tracker.PrenatalToolItem itemData);
    public abstract void setItemState(@androidx.annotation.Nullable prenatal.tracker.OnImageClickListener itemState);
    @androidx.databinding.Bindable
    public prenatal.tracker.PrenatalToolItem itemData;
    @androidx.databinding.Bindable
    public prenatal.tracker.OnImageClickListener itemState;
}
