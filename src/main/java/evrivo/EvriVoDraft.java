/*
 * Mutable holder for one zone being edited: its position, size, detector IDs, name, ID, status and
 * an optional resolution string. EvriVoViewModel later reads it to build an update request.
 */
package evrivo;

import android.graphics.Point;

import java.util.List;

public class EvriVoDraft {
    public int status;
    public Point origin;
    public int width;
    public int height;
    public List<Integer> detectors;
    public String name;
    public String evriVoId;
    public String resolution;

    public EvriVoDraft() {

    }

    @Override
    public String toString() {
        // origin must be set, or this throws NullPointerException; the no-argument constructor
        // leaves it null.
        return "x:" + origin.x + " y:" + origin.y + " width:" + width + " height:" + height;
    }

    public EvriVoDraft(Point origin, int width, int height) {
        this.origin = origin;
        this.width = width;
        this.height = height;
    }

    public EvriVoDraft(Point origin, int width, int height, int resWidth, int resHeight) {
        this.origin = origin;
        this.width = width;
        this.height = height;
        // Example: 1920 and 1080 give 1920x1080.
        this.resolution = String.valueOf(resWidth) + "x" + String.valueOf(resHeight);
    }
}
