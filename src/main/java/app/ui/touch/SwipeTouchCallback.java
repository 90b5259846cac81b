package app.ui.touch;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ItemTouchHelper callback that forwards moves and dismissals to an ItemMoveListener. Drags start
 * on long press, and touch swiping is turned off.
 */
public class SwipeTouchCallback extends ItemTouchHelper.Callback {
    public final ItemMoveListener listener;

    public SwipeTouchCallback(ItemMoveListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // With this false, the swipe flags below cannot start a swipe from touch. onSwiped and the
        // swipe fade run only when a swipe is started through ItemTouchHelper.startSwipe.
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        final int dragFlags;
        final int swipeFlags;
        // Grids drag in all four directions with no swipe. Other layouts drag only horizontally
        // and swipe toward start or end.
        if(recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            swipeFlags = 0;
        } else {
            dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
        }
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // getAdapterPosition can return NO_POSITION (-1) while a layout is pending, so the
        // listener has to tolerate it.
        listener.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());

        // Returning true tells ItemTouchHelper the move was applied, so the listener must move the
        // item in the adapter and notify it.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        listener.onItemDismiss(viewHolder.getAdapterPosition());

    }

    /**
     * Called by the ItemTouchHelper when the user interaction with an element is over and it also completed its animation.
     * <p>
     * This is a good place to clear all changes on the View that was done in
     * {@link #onChildDraw(Canvas, RecyclerView, ViewHolder, float, float, int, boolean)},
     * {@link #onChildDrawOver(Canvas, RecyclerView, ViewHolder, float, float, int, boolean)} or
     * {@link #onSelectedChanged(ViewHolder, int)}.
     *
     * @param recyclerView The RecyclerView which is controlled by the ItemTouchHelper.
     * @param viewHolder   The View that was interacted by the user.
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Restores the alpha left by a swipe fade, since the view may be recycled for another
        // item.
        viewHolder.itemView.setAlpha(1.0f);

        if (viewHolder instanceof ItemTouchViewHolder) {
            ItemTouchViewHolder itemViewHolder = (ItemTouchViewHolder) viewHolder;
            itemViewHolder.onItemClear();
        }
    }

    /**
     * Called when you want to draw a swipe currentView. You can do custom drawing here. Default implementation
     * draws the currentView with helpful animations.
     * <p>
     * You should be careful when you override this method. If user is performing a swipe action, a View is
     * temporarily removed from the RecyclerView, therefore if the LayoutManager you are using needs to traverse
     * Views at some point, they wont see this View. As an example, if you try to implement a GridLayoutManager
     * and want to merge two cells side by side into a bigger cell when the currentView is moved by user, it
     * wont work if the user moved an item in the middle of a row since when the use swipes it to merge the
     * cells, RecyclerView wont be able to associate it to the neighboring when it is being removed from
     * RecyclerView.
     *
     * @param c                 The canvas which RecyclerView is drawing its children
     * @param recyclerView      The RecyclerView to which ItemTouchHelper is attached to.
     * @param viewHolder        The ViewHolder which is being moved by the user.
     * @param dX                The amount of horizontal displacement caused by user's action
     * @param dY                The amount of vertical displacement caused by user's action
     * @param actionState       The type of interaction on the Item.  Either {@link ItemTouchHelper#ACTION_STATE_SWIPE} or
     *                          {@link ItemTouchHelper#ACTION_STATE_DRAG}.
     * @param isCurrentlyActive True if this view is currently being controlled by the user or false it is
     *                          simply animating back to its original state.
     * @see #onChildDrawOver(Canvas, RecyclerView, RecyclerView.ViewHolder, float, float, int, boolean)
     */
    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Fade out the view as it is swiped out of the parent's bounds
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Example: a 400 px wide view swiped 100 px gets alpha 1 - 100/400 = 0.75, and it
            // reaches 0 at a full width.
            final float alpha = 1 - Math.abs(dX) / (float) viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
            // Translation is set here because this branch skips super, which would otherwise move
            // the view.
            viewHolder.itemView.setTranslationX(dX);
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }

    }

    /**
     * Called when the ViewHolder swiped or dragged by the ItemTouchHelper is changed.
     * <p>
     * If you override this method, you should call super.
     *
     * @param viewHolder  The new ViewHolder that is being swiped or dragged. Might be null if it is cleared.
     * @param actionState One of {@link ItemTouchHelper#ACTION_STATE_IDLE}, {@link ItemTouchHelper#ACTION_STATE_SWIPE} or
     *                    {@link ItemTouchHelper#ACTION_STATE_DRAG}.
     * @see #clearView(RecyclerView, RecyclerView.ViewHolder)
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // We only want the active item to change
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof ItemTouchViewHolder) {
            ItemTouchViewHolder itemViewHolder = (ItemTouchViewHolder) viewHolder;
            itemViewHolder.onItemSelected();
        }
        // super still runs for every state, including idle, as the base class requires.
        super.onSelectedChanged(viewHolder, actionState);
    }

}
