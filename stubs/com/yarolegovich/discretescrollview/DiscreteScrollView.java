// Stand-in for the DiscreteScrollView carousel (no version served): a horizontal RecyclerView that
// settles on one item at a time and tells its listeners which item is current.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library, which uses its own layout manager, this stub lays items out with a
 * horizontal LinearLayoutManager and a PagerSnapHelper. It takes the current item from the snapped
 * view, else the last reported one. Listeners hear of each new position only once, when scrolling
 * goes idle or after scrollToPosition.
 */
public class DiscreteScrollView extends RecyclerView {
    private final List<OnItemChangedListener<ViewHolder>> itemChangedListeners = new ArrayList<>();
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private boolean slideOnFling;
    private int slideOnFlingThreshold = 2100;
    private int currentItem = NO_POSITION;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        snapHelper.attachToRecyclerView(this);
    }

    public void setOverScrollEnabled(boolean enabled) {
        setOverScrollMode(enabled ? OVER_SCROLL_ALWAYS : OVER_SCROLL_NEVER);
    }

    public void setSlideOnFling(boolean slideOnFling) {
        this.slideOnFling = slideOnFling;
    }

    public void setSlideOnFlingThreshold(int threshold) {
        slideOnFlingThreshold = threshold;
    }

    /** Without slide-on-fling a fling moves one item at most; with it, only a fling past the threshold goes further. */
    @Override
    public boolean fling(int velocityX, int velocityY) {
        if (!slideOnFling || Math.abs(velocityX) < slideOnFlingThreshold) {
            int next = getCurrentItem() + Integer.signum(velocityX);
            if (getAdapter() != null && next >= 0 && next < getAdapter().getItemCount()) {
                smoothScrollToPosition(next);
            }
            return true;
        }
        return super.fling(velocityX, velocityY);
    }

    public int getCurrentItem() {
        View snapView = getLayoutManager() == null ? null : snapHelper.findSnapView(getLayoutManager());
        return snapView == null ? currentItem : getChildAdapterPosition(snapView);
    }

    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
        post(() -> notifyIfChanged(position));
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            notifyIfChanged(getCurrentItem());
        }
    }

    public void addOnItemChangedListener(OnItemChangedListener<ViewHolder> listener) {
        itemChangedListeners.add(listener);
    }

    public void removeItemChangedListener(OnItemChangedListener<ViewHolder> listener) {
        itemChangedListeners.remove(listener);
    }

    private void notifyIfChanged(int position) {
        if (position == NO_POSITION || position == currentItem) {
            return;
        }
        currentItem = position;
        ViewHolder holder = findViewHolderForAdapterPosition(position);
        for (OnItemChangedListener<ViewHolder> listener : new ArrayList<>(itemChangedListeners)) {
            listener.onCurrentItemChanged(holder, position);
        }
    }

    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(T viewHolder, int adapterPosition);
    }
}
