/*
 * Mutable holder for a stream's video geometry, screen defaults, URL and counters; other classes
 * read and write its public fields directly.
 */
package app.livestream;

public class SessionAttributes {
     public int videoWidth,videoHeight;
     public float scaleX, scaleY;
     public float rotation;
     public long startTime;
     public int flags;
     public int state;
     public int defaultScreenWidth;
     public float offsetY;
     public float offsetX;
     public String url;
     public int targetWidth;
     public int defaultScreenHeight;
     public int retryCount;
     public int targetHeight;


    /**
     * Scale starts at 1.0 so video starts unscaled, and url starts empty rather than null; every
     * other field keeps Java's zero default.
     */
    public SessionAttributes() {
        this.retryCount = 0;
        this.videoWidth = 0;
        this.videoHeight = 0;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.rotation = 0.0f;
        this.url = "";

    }

    @Override
    public String toString() {
        // Only the video size and default screen size appear in the text.
        return "SessionAttributes{" + "video_width=" + this.videoWidth + ", video_height=" + this.videoHeight + ", default_screen_height=" + this.defaultScreenHeight + ", default_screen_width=" + this.defaultScreenWidth + '}';
    }
}
