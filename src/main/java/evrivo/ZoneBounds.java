/*
 * Stores a rectangle by its four edges. The constructor fills only those, leaving the corner
 * points null and width and height zero until assigned.
 */
package evrivo;

import android.graphics.Point;

public class ZoneBounds {
    public Point topLeft;
    public Point bottomRight;
    public int width;
    public int height;
    public int left;
    public int top;
    public int right;
    public int bottom;

    public ZoneBounds(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
