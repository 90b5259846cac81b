/*
 * Holder for one gallery entry's file path, thumbnail path, title and date. The type argument is
 * accepted but not stored.
 */
package app.gallery;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MediaItem {
    public String path;
    public String thumbnailPath;
    public String title;
    /**
     * DateDescComparator calls compareTo on this field, so items being sorted need a non-null
     * date.
     */
    public Date date;

    public MediaItem(String type, String path, String thumbnailPath, String title, Date date) {
        new SimpleDateFormat("dd", Locale.getDefault());
        this.title = title;
        this.path = path;
        this.thumbnailPath = thumbnailPath;
        this.date = date;
    }
}
