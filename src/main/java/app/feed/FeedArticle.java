package app.feed;

import java.util.ArrayList;

/**
 * One article of a content feed, filled item by item by RssFeedParser and ImageFeedParser and
 * shown by the article lists.
 */
public class FeedArticle {
    public String title;
    public String link;
    public String author;
    public ArrayList<String> categories;
    public String description;
    /** The encoded (HTML) body of the item. */
    public String content;
    public String imageUrl;
    /** The item's media:content, or else the first image of its body. */
    public String thumbnailUrl;
    /** Title of the channel the item came from; shown as "Powered by". */
    public String source;
}
