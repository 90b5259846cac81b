/*
 * Orders MediaItem objects newest first by comparing the second item's date against the first's.
 */
package app.gallery;

import java.util.Comparator;

public class DateDescComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        MediaItem obj1 = (MediaItem) o1;
        MediaItem obj2 = (MediaItem) o2;

        return obj2.date.compareTo(obj1.date);
    }
}
