/*
 * Turns touches on the floating window into taps, drags and drop-to-close. A press schedules the
 * remove target to appear after 600 ms. Each move shifts the window by the finger's raw delta, and
 * if the target is shown and the window lies within its bounds, it dismisses the manager and
 * detaches the target. Release or cancel hides the target and drops the pending show. Coordinates
 * and isMoving live on the owner, and onTouch returns the owner's isMoving.
 */
package app.livestream;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.jalbebex.care.R;

import logging.AppLogger;

public class FloatingTouchListener implements View.OnTouchListener {

    public final FloatingStreamManager owner;
    /**
     * Drops count only while this is true; release, cancel and a drop clear it.
     */
    public boolean removeViewShown = false;
    public int iconWidth = 0;
    public int iconHeight = 0;
    public Handler handler;
    public Runnable showRemoveViewTask;

    public FloatingTouchListener(FloatingStreamManager owner) {
        this.owner = owner;
        // The handler binds to the looper of the thread that builds the manager.
        handler = new Handler();
        showRemoveViewTask = new RemoveViewShowTask(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        AppLogger.tree.debug("onTouch");
        // Computed from the previous two events before this event updates them, so the tap check
        // lags one step behind.
        int totalDeltaX = owner.lastRawX - owner.prevRawX;
        int totalDeltaY = owner.lastRawY - owner.prevRawY;
        AppLogger.tree.debug("total delta x:" + totalDeltaX + " total delta y:" + totalDeltaY);
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                handler.postDelayed(showRemoveViewTask, 600);
                owner.lastRawX = (int) motionEvent.getRawX();
                owner.lastRawY = (int) motionEvent.getRawY();
                owner.prevRawX = owner.lastRawX;
                owner.prevRawY = owner.lastRawY;
                iconWidth = owner.removeIcon.getLayoutParams().width;
                iconHeight = owner.removeIcon.getLayoutParams().height;
                break;
            case MotionEvent.ACTION_UP:
                view.performClick();
                removeViewShown = false;
                owner.removeView.setVisibility(View.GONE);
                handler.removeCallbacks(showRemoveViewTask);
                break;
            case MotionEvent.ACTION_MOVE:
                int deltaX = (int) motionEvent.getRawX() - owner.lastRawX;
                int deltaY = (int) motionEvent.getRawY() - owner.lastRawY;

                owner.prevRawX = owner.lastRawX;
                owner.prevRawY = owner.lastRawY;

                owner.lastRawX = (int) motionEvent.getRawX();
                owner.lastRawY = (int) motionEvent.getRawY();

                int midWidth = owner.screenSize.x / 2;
                // Width 1080 with a 60 px icon gives mid 540, factor 150 and an x range of [390,
                // 690).
                int iconWidthFactor = (int) (iconWidth * 2.5);
                int removeViewMinX = midWidth - iconWidthFactor;
                int removeViewMaxX = midWidth + iconWidthFactor;

                int height = owner.screenSize.y;
                int iconHeightFactor = iconHeight * 2;
                // 25 dp in pixels rounded up: density 2.75 gives ceil(68.75) = 69.
                int topSpace = (int) Math.ceil(owner.context.getResources().getDisplayMetrics().density * 25.0F);
                AppLogger.tree.debug("getStatusBarHeight:" + topSpace);
                int bottomSpace = owner.context.getResources().getDimensionPixelSize(R.dimen.floating_window_remove_view_margin);
                // y counts up from the bottom, so a large y puts the window near the top-anchored
                // target: height 2340, margin 48, icon 60 and topSpace 69 give 2340 - (48 + 120 +
                // 69) = 2103.
                int removeViewMinY = height - (bottomSpace + (iconHeightFactor + topSpace));


                // Movement under 5 px on both axes is treated as a tap, not a drag.
                if (Math.abs(totalDeltaX) < 5 && Math.abs(totalDeltaY) < 5) {
                    //dont drag., user clicked.
                    owner.isMoving = false;
                } else if (motionEvent.getPointerCount() == 1) {
                    //single finger drag
                    AppLogger.tree.debug("moving by %d,%d", deltaX, deltaY);

                    // Subtracted because x and y grow leftward and upward under BOTTOM|END
                    // gravity.
                    owner.layoutParams.x -= deltaX;
                    owner.layoutParams.y -= deltaY;
                    owner.isMoving = true;
                    // y is kept at 1 or more so the window cannot be pushed below the bottom edge.
                    if (owner.layoutParams.y < 0) {
                        owner.layoutParams.y = 1;
                    }

                    AppLogger.tree.debug("current x and y:" + owner.layoutParams.x + ","
                            + owner.layoutParams.y
                            + "bound x letf, right and y:" + removeViewMinX
                            + "," + removeViewMaxX + "," + removeViewMinY);
                    // Closes only when the target is already shown and the window's x is within
                    // the target range with y at or beyond removeViewMinY.
                    if (owner.layoutParams.x >= removeViewMinX
                            && owner.layoutParams.x <
                            removeViewMaxX && owner.layoutParams.y >= removeViewMinY
                            && removeViewShown) {
                        //dropped on the remove view: remove it and dismiss the window
                        owner.dismiss();
                        owner.windowManager.removeView(owner.removeView);
                        removeViewShown = false;
                    } else {

                        owner.windowManager.updateViewLayout(owner.floatingView, owner.layoutParams);
                    }

                } else {
                    //multi finger..not dragging
                    owner.isMoving = false;
                }

                break;

            case MotionEvent.ACTION_CANCEL:
                removeViewShown = false;
                owner.removeView.setVisibility(View.GONE);
                handler.removeCallbacks(showRemoveViewTask);
                owner.isMoving = false;
                break;
            default:
                owner.isMoving = false;
                break;
        }
        // Returning true consumes the event during a drag.
        return owner.isMoving;
    }
}
