/*
 * Holds one cached image, either as a decoded bitmap or as byte data, and reports how many bytes
 * it occupies.
 */
package app.imagecache;

import android.graphics.Bitmap;

import app.model.MutableInt;

public class CachedImage {
    public Bitmap bitmap;
    public MutableInt byteData;

    /**
     * A bitmap takes priority: row bytes times height; otherwise byteData's value, or 0 when
     * neither is set.
     */
    public int getSizeInBytes() {
        if (this.bitmap != null) {
            return this.bitmap.getRowBytes() * this.bitmap.getHeight();
        }
        return this.byteData != null ? this.byteData.value : 0;
    }
}
