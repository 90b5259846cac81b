/*
 * Serializable record of a cached image's name, URL, UUID, tag type and timestamp. The
 * four-argument constructor leaves tagType at 0.
 */
package app.image;

import java.io.Serializable;
import java.util.UUID;

public class ImageCacheKey implements Serializable {

    public String name;
    public String url;
    public UUID uuid;
    public int tagType;
    public long timestamp;

    public ImageCacheKey(String name, String url, UUID uuid, int tagType, long timestamp) {
        this.name = name;
        this.url = url;
        this.uuid = uuid;
        this.tagType = tagType;
        this.timestamp = timestamp;
    }

    public ImageCacheKey(String name, String url, UUID uuid, long timestamp) {
        this.name = name;
        this.url = url;
        this.uuid = uuid;
        this.timestamp = timestamp;
    }

}
