/*
 * Draws an adjustable rectangle with eight round handles (four corners, four edge midpoints) and
 * lets the user drag it by its center or reshape it by a handle, keeping it inside a maxWidth by
 * maxHeight area. The owner must call init before anything is drawn; init reads the minimum size
 * and handle radius from dimension resources and builds the first rectangle through layout.
 * onTouchEvent picks a mode on an in-range move of a gesture and then, on each later move, calls
 * layout to recenter the rectangle on the touch or resize to pull a handle to it. Both rebuild the
 * shared corner and midpoint fields that onDraw and getStartEndCoords read, and getStartEndCoords
 * snaps a near-full rectangle to the whole area.
 */
package com.jalbebex.android.app.ui.evrivo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.jalbebex.care.R;

public class ZoneView extends View {

    private static final String TAG = "ZoneView";
    public Paint paint;
    /**
     * Set by init and layout as the top-left corner; resize overwrites them with the latest touch
     * point, so after a resize they need not be the top-left corner.
     */
    public int originX;
    public int originY;
    /**
     * Size last accepted by layout or resize; move gestures pass it back into layout unchanged.
     */
    public int width;
    public int height;
    public int initWidth;
    public int initHeight;
    /**
     * Bounds of the usable area: layout keeps the rectangle within 0..maxWidth and 0..maxHeight,
     * and resize ignores touches outside that range.
     */
    public int maxWidth;
    public int maxHeight;
    /**
     * Corners are set by layout and resize; the four midpoints are recomputed from the corners at
     * the end of both.
     */
    public Point topLeft;
    public Point topRight;
    public Point bottomLeft;
    public Point bottomRight;
    public Point topMid;
    public Point leftMid;
    public Point rightMid;
    public Point bottomMid;
    /**
     * Read from resources in init; layout raises smaller sizes to these, and the shrinking
     * branches of resize refuse to go below them.
     */
    public int minWidth;
    public int minHeight;
    /**
     * Radius of the drawn handle circles; it also widens each handle's hit box in onTouchEvent.
     */
    public int radius;
    /**
     * Latest in-range touch in view pixels, written by onTouchEvent before layout or resize read
     * it; layout only recenters when both are nonzero.
     */
    public int touchX;
    public int touchY;
    /**
     * Time in milliseconds of the previous ACTION_DOWN; 0 until the first touch.
     */
    public long lastTouchTime;

    /**
     * Gesture mode: NONE until a move picks MOVE (center drag) or RESIZE (handle drag).
     */
    public enum DailyFeedTotals {
        NONE, MOVE, RESIZE
    }

    /**
     * Null until the first ACTION_DOWN, which always sets NONE because lastTouchTime starts at 0;
     * while null, ACTION_MOVE changes nothing since neither branch matches.
     */
    public DailyFeedTotals state ;
    /**
     * onDraw draws nothing until init sets this, because paint and the handle points are null
     * before then.
     */
    public boolean initialized = false;
    /**
     * Kept for the resource lookups in init and onDraw.
     */
    public Context context;

    public ZoneView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ZoneView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * x,y are the requested top-left corner, w,h the size and maxW,maxH the area. touchX and
     * touchY are zeroed so that layout keeps x,y instead of centering on an earlier touch.
     */
    public void init(int x, int y, int w, int h, int maxW, int maxH) {

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        originX = x;
        originY = y;
        initWidth = w;
        initHeight = h;
        maxWidth = maxW;
        maxHeight = maxH;
        touchX = 0;
        touchY = 0;
        minWidth = context.getResources().getDimensionPixelSize(R.dimen.zone_min_width);
        minHeight = context.getResources().getDimensionPixelSize(R.dimen.zone_min_height);
        radius = context.getResources().getDimensionPixelSize(R.dimen.zone_radius);
        // Ensure initial zone is not smaller than min allowed
        if (initWidth < minWidth)
            initWidth = minWidth;
        if (initHeight < minHeight)
            initHeight = minHeight;
        layout(initWidth, initHeight);
        initialized = true;
    }

    /**
     * Places a w by h rectangle centered on the last touch when one is recorded, otherwise at
     * originX,originY, then shifts it back inside the area. Example: maxWidth 1000, w 300 and a
     * touch at x 950 give originX 800 and right 1100, so diff 100 moves originX to 700 and right
     * to 1000.
     */
    public final void layout(int w, int h) {
        if (touchX != 0 && touchY != 0) {
            originX = touchX - (w/2);
            originY = touchY - (h/2);
        }

        // Sizes are raised to the minimum before the bounds checks, so the shifts below use the
        // final size.
        if (w < minWidth)
            w = minWidth;
        if (h < minHeight)
            h = minHeight;
        if (originX < 0)
            originX = 0;
        if (originY < 0)
            originY = 0;


        int right = originX + w;
        int bottom = originY + h;
        // Overflow is fixed by shifting, not shrinking. If w is wider than the area, originX stops
        // at 0 and right is pinned to maxWidth, so the drawn rectangle is narrower than the width
        // stored below.
        if (right > maxWidth) {
            int diff = right - maxWidth;
            originX -= diff;
            if (originX < 0)
                originX = 0;
            right = right - diff;
        }

        if (bottom > maxHeight) {
            int diff = bottom - maxHeight;
            originY -= diff;
            if (originY < 0)
                originY = 0;
            bottom = bottom - diff;
        }

        topLeft = new Point(originX,originY);
        topRight = new Point(right, originY);
        bottomLeft = new Point(originX, bottom);
        bottomRight = new Point(right, bottom);
        topMid = new Point((topLeft.x + topRight.x)/2, topLeft.y);
        leftMid = new Point(topLeft.x, (topLeft.y + bottomLeft.y)/2);
        rightMid = new Point(topRight.x, (topRight.y + bottomRight.y)/2);
        bottomMid = new Point((bottomLeft.x + bottomRight.x)/2, bottomLeft.y);

        width = w;
        height = h;
    }

    /**
     * Tests against the rectangle grown by 50 pixels on every side, inclusive, so touches on
     * handle circles just outside the edges still count; onTouchEvent ignores any move that fails
     * this.
     */
    public boolean contains(int x, int y) {
        if (x >= topLeft.x - 50 && x <= topRight.x + 50
                && y >= topLeft.y - 50 && y <= bottomLeft.y + 50)
            return true;
        else
            return false;
    }

    /**
     * Moves handle p to the last touch (touchX, touchY) while the opposite side stays fixed,
     * deriving the new size from how far the touch lies from p. Returns without change when the
     * touch is outside the area or a shrink would go below the minimum. p is matched by value
     * against the handle fields, so the first equal one decides the branch.
     */
    public final void resize(Point p) {

        // These are overwritten with the touch before the range check, even when the method then
        // returns.
        originX = touchX;
        originY = touchY;
        if (originX < 0 || originY < 0 || originX > maxWidth || originY > maxHeight)
            return;

        int w = 0;
        int h = 0;
        // Top-left corner: the right and bottom edges stay put. Example: width 400, topLeft.x 100
        // and a touch at x 150 give w 350, so the right edge stays at 150 + 350 = 500; moving left
        // or up grows the size instead.
        if (p.equals(topLeft)) {
            if (originX > p.x) {
                w = width - (originX - p.x);
                if (w < minWidth)
                    return;
            } else {
                w = width + (p.x - originX);
            }

            if (originY > p.y) {
                h = height - (originY - p.y);
                if (h < minHeight)
                    return;
            } else {
                h = height + (p.y - originY);
            }

            // Trims the far edges back into the area when the stored size runs past it, as after
            // layout pins a rectangle wider than the area.
            int right = originX + w;
            if (right > maxWidth)
                w = w - (right - maxWidth);
            int bottom = originY + h;
            if (bottom > maxHeight)
                h = h - (bottom - maxHeight);
            topLeft = new Point(originX,originY);
            topRight = new Point(originX + w, originY);
            bottomLeft = new Point(originX,originY + h);
            bottomRight = new Point(originX + w, originY + h);

        } else if (p.equals(topRight)) {
            if (originX < p.x) {
                w = width - (p.x - originX);
                if (w < minWidth)
                    return;
            } else {
                w = width + (originX - p.x);
            }

            if (originY > p.y) {
                h = height - (originY - p.y);
                if (h < minHeight)
                    return;
            } else {
                h = height + (p.y - originY);
            }

            int left =  originX - w;
            if (left < 0)
                w = w - (0 - left);
            int bottom = originY + h;
            if (bottom > maxHeight)
                h = h - (bottom - maxHeight);
            topRight = new Point(originX, originY);
            topLeft = new Point(originX - w, originY);
            bottomRight = new Point(originX, originY + h);
            bottomLeft = new Point(originX - w, originY + h);

        } else if (p.equals(bottomLeft)) {
            if (originX < p.x) {
                w = width + (p.x - originX);
            } else {
                w = width - (originX - p.x);
                if (w < minWidth)
                    return;
            }

            if (originY < p.y) {
                h = height - (p.y - originY);
                if (h < minHeight)
                    return;
            } else {
                h = height + (originY - p.y);
            }

            int right = originX + w;
            if (right > maxWidth)
                w = w - (right - maxWidth);
            int top =  originY - h;
            if (top < 0)
                h = h - (0 - top);
            bottomLeft = new Point(originX, originY);
            topLeft = new Point(originX, originY - h);
            bottomRight = new Point(originX + w, originY);
            topRight = new Point(originX + w, originY - h);

        } else if(p.equals(bottomRight)) {
            if (originX < p.x) {
                w = width - (p.x - originX);
                if (w < minWidth)
                    return;
            } else {
                w = width + (originX - p.x);
            }

            if (originY < p.y) {
                h = height - (p.y - originY);
                if (h < minHeight)
                    return;
            } else {
                h = height + (originY - p.y);
            }

            int left =  originX - w;
            if (left < 0)
                w = w - (0 - left);
            int top =  originY - h;
            if (top < 0)
                h = h - (0 - top);
            bottomRight = new Point(originX, originY);
            bottomLeft = new Point(originX - w, originY);
            topRight = new Point(originX, originY - h);
            topLeft = new Point(originX - w, originY - h);
        } else if(p.equals(topMid)) {
            w = width;
            if (originY < p.y) {
                h = height + (p.y - originY);
            } else {
                h = height - (originY - p.y);
                if (h < minHeight)
                    return;
            }
            topLeft = new Point(topLeft.x, originY);
            topRight = new Point(topRight.x,originY);

        } else if(p.equals(leftMid)) {
            h = height;
            if (originX < p.x) {
                w = width + (p.x - originX);
            } else {
                w = width - (originX - p.x);
                if (w < minWidth)
                    return;
            }

            topLeft = new Point(originX, topLeft.y);
            bottomLeft = new Point(originX, bottomLeft.y);

        } else if(p.equals(rightMid)) {
            h = height;
            if (originX > p.x) {
                w = width + (originX - p.x);
            } else {
                w = width - (p.x - originX);
                if (w < minWidth)
                    return;
            }

            topRight = new Point(originX, topRight.y);
            bottomRight = new Point(originX,bottomRight.y);
        } else if(p.equals(bottomMid)) {
            w = width;
            if (originY > p.y) {
                h = height + (originY - p.y);
            } else {
                h = height - (p.y - originY);
                if (h  < minHeight)
                    return;
            }

            bottomLeft = new Point(bottomLeft.x, originY);
            bottomRight = new Point(bottomRight.x, originY);
        }
        // w and h stay 0 when p matched no handle, and the stored size is then left alone.
        if (w != 0 && h !=0) {
            width = w;
            height = h;
        }

        // Needed in every case, because the corner branches leave the midpoints at the old
        // rectangle.
        topMid = new Point((topLeft.x + topRight.x)/2, topLeft.y);
        leftMid = new Point(topLeft.x, (topLeft.y + bottomLeft.y)/2);
        rightMid = new Point(topRight.x, (topRight.y + bottomRight.y)/2);
        bottomMid = new Point((bottomLeft.x + bottomRight.x)/2, bottomLeft.y);

    }

    /**
     * Returns new Point objects, so callers cannot move the handles through them. When the
     * top-left is within 20 pixels of the area's origin and the bottom-right within 20 of its far
     * corner, the whole area is reported. Example: topLeft (12,5) and bottomRight (1070,1910) in a
     * 1080 by 1920 area give (0,0) and (1080,1920).
     */
    public Point[] getStartEndCoords() {
        Point[] p = new Point[2]; // start, end coords
        int x1, y1, x2, y2;
        if ((topLeft.x < 20 && topLeft.y < 20) && (Math.abs(bottomRight.x - maxWidth) < 20) && (Math.abs(bottomRight.y - maxHeight) < 20)) {
            // full width
            x1 = 0;
            y1 = 0;
            x2 = maxWidth;
            y2 = maxHeight;
            p[0] = new Point(x1,y1);
            p[1] = new Point(x2,y2);
        } else {
            p[0] = new Point(topLeft.x,topLeft.y);
            p[1] = new Point(bottomRight.x,bottomRight.y);
        }
        return p;
    }


    /**
     * Draws the outline 8 pixels wide, then the eight handles as circles in the same color; the
     * stroke width also applies to the FILL_AND_STROKE circles, so they reach about 4 pixels past
     * radius.
     */
    @Override
    public void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        if (!initialized)
            return;

        paint.setColor(Color.TRANSPARENT);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(8f);
        paint.setColor(ResourcesCompat.getColor(context.getResources(), R.color.color_zone, null));
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(topLeft.x, topLeft.y, bottomRight.x, bottomRight.y, paint);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawCircle(topLeft.x, topLeft.y, radius, paint);
        canvas.drawCircle(topRight.x, topRight.y, radius, paint);
        canvas.drawCircle(bottomLeft.x, bottomLeft.y, radius, paint);
        canvas.drawCircle(bottomRight.x, bottomRight.y, radius, paint);
        canvas.drawCircle(topMid.x, topMid.y, radius, paint);
        canvas.drawCircle(leftMid.x, leftMid.y, radius, paint);
        canvas.drawCircle(rightMid.x, rightMid.y, radius, paint);
        canvas.drawCircle(bottomMid.x, bottomMid.y, radius, paint);

    }


    /**
     * Always returns true, so the view keeps receiving the gesture after ACTION_DOWN. A down more
     * than 500 ms after the previous one resets the mode to NONE; a quicker one keeps the previous
     * gesture's mode, so the next moves continue moving or resizing without a new center or handle
     * test.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // get touch event coordinates
        float touchX = event.getX();
        float touchY = event.getY();
        int numPointers = event.getPointerCount();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                long touchTime = System.currentTimeMillis();
                if (touchTime - lastTouchTime > 500)
                    state = DailyFeedTotals.NONE;
                lastTouchTime = touchTime;
                Log.d(TAG, lastTouchTime + " state:" + state);
                break;
            case MotionEvent.ACTION_MOVE:
                int x = (int) touchX;
                int y = (int) touchY;
                if (contains(x, y)) {
                    this.touchX = x;
                    this.touchY = y;

                    // check for touch on any areas of the rectangle, first match wins
                    Point p = null;

                    // Each handle's hit box spans from radius + 50 pixels before it to radius +
                    // 100 after it on both axes, except that topMid's vertical range leaves out
                    // radius. Corners are tested before midpoints, so a corner takes precedence
                    // where boxes overlap. Example: radius 20 and topLeft at (100,100) accept x
                    // and y from 30 to 220.
                    if (x >= topLeft.x - radius - 50 && x <= topLeft.x + radius + 100) {
                        if (y >= topLeft.y - radius - 50 && y <= topLeft.y + radius + 100) {
                            p = topLeft;
                        }
                    }
                    if (p == null && x >= topRight.x - radius - 50 && x <= topRight.x + radius + 100) {
                        if (y >= topRight.y - radius - 50 && y <= topRight.y + radius + 100) {
                            p = topRight;
                        }
                    }
                    if (p == null && x >= bottomLeft.x - radius - 50 && x <= bottomLeft.x + radius + 100) {
                        if (y >= bottomLeft.y - radius - 50 && y <= bottomLeft.y + radius + 100) {
                            p = bottomLeft;
                        }
                    }
                    if (p == null && x >= bottomRight.x - radius - 50 && x <= bottomRight.x + radius + 100) {
                        if (y >= bottomRight.y - radius - 50 && y <= bottomRight.y + radius + 100) {
                            p = bottomRight;
                        }
                    }
                    if (p == null && x >= topMid.x - radius - 50 && x <= topMid.x + radius + 100) {
                        if (y >= topMid.y - 50  && y <= topMid.y + 100) {
                            p = topMid;
                        }
                    }
                    if (p == null && x >= leftMid.x - radius - 50 && x <= leftMid.x + radius + 100) {
                        if (y >= leftMid.y - radius - 50  && y <= leftMid.y + radius + 100) {
                            p = leftMid;
                        }
                    }
                    if (p == null && x >= rightMid.x - radius - 50 && x <= rightMid.x + radius + 100) {
                        if (y >= rightMid.y - radius - 50 && y <= rightMid.y + radius + 100) {
                            p = rightMid;
                        }
                    }
                    if (p == null && x >= bottomMid.x - radius - 50 && x <= bottomMid.x + radius + 100) {
                        if (y >= bottomMid.y - radius - 50 && y <= bottomMid.y + radius + 100) {
                            p = bottomMid;
                        }
                    }

                    // A mode is chosen only in NONE on a one-pointer move; a move hitting neither
                    // the center nor a handle leaves NONE so a later move can still choose.
                    if (state == DailyFeedTotals.NONE) {
                         if (numPointers == 1) {
                            // check if center touched
                            int centerV =  (topLeft.y + bottomLeft.y)/2;
                            int centerH = (topLeft.x + topRight.x)/2;
                             Log.d(TAG, "centerV:" + centerV + " centerH:" + centerH + " x:" + x  + " y:" + y);
                            boolean isCenterTouch = false;
                            // The center test is a 100 pixel square around the middle and is
                            // checked before the handles, so it wins on a rectangle small enough
                            // for both to overlap.
                            if (x >= centerH - 50 && x <= centerH + 50) {
                                if (y >= centerV - 50 && y <= centerV + 50) {
                                    Log.d(TAG, "isCenterTouch:true");
                                    isCenterTouch = true;
                                } else {
                                    Log.d(TAG, "isCenterTouch:false");
                                }
                            } else {
                                Log.d(TAG, "isCenterTouch:false");
                            }
                            if (isCenterTouch) {
                                // move rectangle
                                Log.d(TAG, "move rectangle");
                                // Moving is done by layout, which recenters the current size on
                                // the touch stored above.
                                layout(width, height);
                                invalidate();
                                state = DailyFeedTotals.MOVE;
                                Log.d(TAG, "new state:" + state);
                            } else if (p != null) {
                                 Log.d(TAG, "resize rectangle");
                                 resize(p);
                                 invalidate();
                                 state = DailyFeedTotals.RESIZE;
                                 Log.d(TAG, "new state:" + state);
                            }
                        }
                    } else {
                        // check which state we are in. move or resize
                        if (state == DailyFeedTotals.MOVE) {
                             layout(width, height);
                             invalidate();
                        } else if (state == DailyFeedTotals.RESIZE) {
                            if (p != null) {
                                resize(p);
                                invalidate();
                            }
                        }

                    }

                }

                break;
        }


        return true;
    }
}
