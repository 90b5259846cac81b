/*
 * Holds the title, content id and image URLs loadMediaToCast sends.
 */
package ui.cast;

import java.util.ArrayList;

public class MediaItem {

    public String title;
    public String contentId;
    public ArrayList<String> images = new ArrayList<>();
}
