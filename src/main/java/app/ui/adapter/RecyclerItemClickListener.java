/*
 * A GestureDetector built on the list's context receives the touches that reach
 * onInterceptTouchEvent over a child. A completed single tap is reported as onItemClick and the
 * gesture is intercepted. A long press is reported from the detector's own callback. The position
 * passed on is the child's adapter position, which can be NO_POSITION.
 */
package app.ui.adapter;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns taps and long presses on a RecyclerView's items into item clicks with their position.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    public interface OnItemClickListener {
        void onItemClick(RecyclerView recyclerView, View view, int position);

        void onItemLongClick(RecyclerView recyclerView, View view, int position);
    }

    public interface ItemClickCallback extends OnItemClickListener {
    }

    public final RecyclerView recyclerView;
    public final OnItemClickListener listener;
    public final GestureDetector gestureDetector;

    public RecyclerItemClickListener(RecyclerView recyclerView, OnItemClickListener listener) {
        this.recyclerView = recyclerView;
        this.listener = listener;
        this.gestureDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(@NonNull MotionEvent e) {
                // Returning true makes the detector's onTouchEvent return true on a tap's up
                // event, and that result triggers onItemClick in onInterceptTouchEvent.
                return true;
            }

            @Override
            public void onLongPress(@NonNull MotionEvent e) {
                // The long-press callback does not receive the pressed view, so the child is found
                // again from the press point.
                View child = RecyclerItemClickListener.this.recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && RecyclerItemClickListener.this.listener != null) {
                    RecyclerItemClickListener.this.listener.onItemLongClick(RecyclerItemClickListener.this.recyclerView, child,
                            RecyclerItemClickListener.this.recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView view, @NonNull MotionEvent e) {
        View child = view.findChildViewUnder(e.getX(), e.getY());
        // The detector is fed only when a child is under the touch and a listener exists, so
        // touches over empty space never reach it.
        if (child != null && listener != null && gestureDetector.onTouchEvent(e)) {
            listener.onItemClick(view, child, view.getChildAdapterPosition(child));
            // Intercepting here hands the rest of the gesture to the list instead of the tapped
            // child.
            return true;
        }
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView view, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
