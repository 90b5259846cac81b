/*
 * Sets up the in-memory image cache for an HTTP client's context. It reads the default display's
 * metrics into a field and sizes the cache from the device's memory class, so the cache's limit
 * depends on the device.
 */
package app.imagecache;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import app.http.HttpClient;

public class ImageCacheManager {
    public HttpClient host;
    public DisplayMetrics metrics;
    public MemoryImageCache memoryCache;

    /**
     * Every system service lookup here goes through the application context taken from host. For a
     * memory class of 64, the capacity is 64*1024*1024/7 = 9586980 bytes.
     */
    public ImageCacheManager(HttpClient host) {
        Context context = host.context.getApplicationContext();
        this.host = host;
        this.metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getMetrics(this.metrics);
        new Resources(context.getAssets(), this.metrics, context.getResources().getConfiguration());
        // The memory cache gets a seventh of the app's memory class.
        this.memoryCache = new MemoryImageCache((((ActivityManager) context.getSystemService("activity")).getMemoryClass() * 1024) * 1024 / 7);
    }
}
