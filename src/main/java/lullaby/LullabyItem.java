/*
 * Holds one lullaby row, taken either from the server listing or from the device's downloaded
 * list, along with its UI flags for playing and download state. Equality, hashing and ordering all
 * use only the title, so two items with the same title count as the same lullaby.
 */
package lullaby;

import androidx.annotation.NonNull;

public class LullabyItem implements Comparable {

    public String url;
    public String file;
    public double size;
    public String length;
    public String md5;
    public String title;
    public String thumbnailUrl;
    public String type;
    public boolean playing;
    public boolean downloadable;
    public boolean downloaded;

    /**
     * Items built here start as downloadable, not downloaded and not playing.
     */
    public LullabyItem(String url, String thumbnail, String file, double size, String length, String md5, String title, String thumbnailUrl, String type) {
        this.url = url;
        this.file = file;
        this.size = size;
        this.length = length;
        this.md5 = md5;
        this.title = title;
        this.thumbnailUrl = thumbnailUrl;
        this.type = type;
        this.playing = false;
        this.downloaded = false;
        this.downloadable = true;
    }

    public LullabyItem() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null) {
            return false;
        }
        if (LullabyItem.class != o.getClass()) {
            return false;
        }
        LullabyItem that = (LullabyItem) o;

        return title != null ? title.equals(that.title) : that.title == null;
    }

    @Override
    public int hashCode() {
        return title != null ? title.hashCode() : 0;
    }

    @Override
    public int compareTo(@NonNull Object o) {
        int compareWith = 0;
        if (o != null && o instanceof LullabyItem) {
            String otherTitle = ((LullabyItem) o).title;
            // A null title sorts before any non-null title, and comparing with null or with a
            // non-LullabyItem yields 0.
            compareWith = title == null ? (otherTitle == null ? 0 : -1) : (otherTitle == null ? 1 : title.compareTo(otherTitle));
        }
        return compareWith;
    }
}
