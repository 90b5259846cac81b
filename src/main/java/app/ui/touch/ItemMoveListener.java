package app.ui.touch;

/**
 * Receives item moves between two positions and dismissals at one position.
 */
public interface ItemMoveListener {
    void onItemMove(int fromPosition, int toPosition);
    void onItemDismiss(int position);
}
