package app.ui.touch;

/**
 * A view holder that SwipeTouchCallback tells when its item is picked up and let go.
 */
public interface ItemTouchViewHolder {
    void onItemSelected();

    void onItemClear();
}
