/*
 * Parses an RSS-style feed string with a pull parser into FeedArticle objects, taking each item's
 * title, link, author, categories, text and image or media URLs. Tag handling fills the shared
 * currentItem until an item closes. The item is then stamped with the channel title, kept only if
 * it has a description, and replaced by a fresh one. The items list is never cleared, so repeated
 * parseFeed calls append to it. When the document ends, registered observers receive the whole
 * list.
 */
package app.feed;

import android.text.TextUtils;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Observable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class ImageFeedParser extends Observable {

    public ArrayList<FeedArticle> items = new ArrayList<FeedArticle>();
    public FeedArticle currentItem = new FeedArticle();

    /**
     * Returns the src value of the first img tag in the HTML, or null when there is no img tag or
     * the tag has no double-quoted src. For "<p><img alt=x src = \"a.png\"></p>", the first
     * pattern captures the tag and the second yields a.png.
     */
    public final String extractImageUrl(String htmlString) {
        String imgTag;
        Matcher matcher = Pattern.compile("(<img .*?>)").matcher(htmlString);
        if (matcher.find()) {
            imgTag = matcher.group(1);
        } else {
            imgTag = null;
        }
        if (imgTag != null) {
            Matcher matcher2 = Pattern.compile("src\\s*=\\s*\"(.+?)\"").matcher(imgTag);
            if (matcher2.find()) {
                return matcher2.group(1);
            }
            return null;
        }
        return null;
    }

    public void parseFeed(String result) throws IOException, XmlPullParserException {
        int eventType;
        boolean isInItem = false;
        boolean isInChannel = false;
        String channelTitle = null;
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        // With namespaces off, prefixed names such as dc:creator or media:content are matched as
        // plain literal text.
        factory.setNamespaceAware(false);
        XmlPullParser parser = factory.newPullParser();
        parser.setInput(new StringReader(result));
        // Event codes are the XmlPullParser constants: 1 ends the document, 2 starts a tag and 3
        // ends one.
        for (eventType = parser.getEventType(); eventType != 1; eventType = parser.next()) {
            if (eventType == 2) {
                if (parser.getName().equalsIgnoreCase("channel")) {
                    isInChannel = true;
                } else if (parser.getName().equalsIgnoreCase("item")) {
                    isInItem = true;
                } else if (parser.getName().equalsIgnoreCase("title")) {
                    if (isInItem) {
                        FeedArticle feedArticle = this.currentItem;
                        String nextText = parser.nextText();
                        feedArticle.title = nextText;
                    }
                    // Only the first title seen inside the channel and outside any item becomes
                    // channelTitle; later channel-level titles are ignored.
                    if (!isInItem && isInChannel && channelTitle == null) {
                        channelTitle = parser.nextText();
                    }
                } else if (parser.getName().equalsIgnoreCase("link")) {
                    if (isInItem) {
                        FeedArticle feedArticle2 = this.currentItem;
                        String nextText2 = parser.nextText();
                        feedArticle2.link = nextText2;
                    }
                } else if (parser.getName().equalsIgnoreCase("dc:creator")) {
                    if (isInItem) {
                        FeedArticle feedArticle3 = this.currentItem;
                        String nextText3 = parser.nextText();
                        feedArticle3.author = nextText3;
                    }
                } else if (parser.getName().equalsIgnoreCase("category")) {
                    if (isInItem) {
                        String category = parser.nextText();
                        FeedArticle feedArticle4 = this.currentItem;
                        // categories starts as null and is created on the first category, so an
                        // article with no categories keeps null.
                        if (feedArticle4.categories == null) {
                            feedArticle4.categories = new ArrayList<String>();
                        }
                        feedArticle4.categories.add(category);
                    }
                } else if (parser.getName().equalsIgnoreCase("media:content")) {
                    if (isInItem) {
                        // media:content overwrites thumbnailUrl every time, unlike content:encoded
                        // below, which fills it only while it is still null.
                        String mediaUrl = parser.getAttributeValue(null, "url");
                        this.currentItem.thumbnailUrl = mediaUrl;
                    }
                } else if (parser.getName().equalsIgnoreCase("description")) {
                    if (isInItem) {
                        String description = parser.nextText();
                        FeedArticle feedArticle5 = this.currentItem;
                        // An image in the description fills imageUrl only if nothing set it
                        // earlier. A later itunes:image still overwrites it.
                        if (feedArticle5.imageUrl == null) {
                            feedArticle5.imageUrl = extractImageUrl(description);
                        }
                        this.currentItem.description = description;
                    }
                } else if (parser.getName().equalsIgnoreCase("content:encoded")) {
                    if (isInItem) {
                        String encoded = parser.nextText();
                        FeedArticle feedArticle6 = this.currentItem;
                        if (feedArticle6.thumbnailUrl == null) {
                            feedArticle6.thumbnailUrl = extractImageUrl(encoded);
                        }
                        this.currentItem.content = encoded;
                    }
                } else if (parser.getName().equalsIgnoreCase("itunes:image")) {
                    if (isInItem) {
                        String imgUrl = parser.getAttributeValue(null, "href");
                        // href is preferred, and url is the fallback when href is missing or
                        // empty.
                        if (TextUtils.isEmpty(imgUrl)) {
                            imgUrl = parser.getAttributeValue(null, "url");
                        }
                        this.currentItem.imageUrl = imgUrl;
                    }
                } else if (parser.getName().equalsIgnoreCase("enclosure")) {
                    if (isInItem) {
                        String type = parser.getAttributeValue(null, "type");
                        String url = parser.getAttributeValue(null, "url");
                        // An audio enclosure stands in for the link when no link has been seen
                        // yet. Any other typed enclosure supplies imageUrl if it is empty, and
                        // enclosures without a type are ignored.
                        if (TextUtils.isEmpty(this.currentItem.link)
                                && !TextUtils.isEmpty(type)
                                && type.contains("audio")) {
                            this.currentItem.link = url;
                        } else if (!TextUtils.isEmpty(type) && !type.contains("audio") && TextUtils.isEmpty(this.currentItem.imageUrl)) {
                            this.currentItem.imageUrl = url;
                        }
                    }
                }
            } else if (eventType == 3 && parser.getName().equalsIgnoreCase("item")) {
                // source is null if no channel title came before this item. Items with a null or
                // empty description are dropped.
                this.currentItem.source = channelTitle;
                if (!TextUtils.isEmpty(this.currentItem.description)) {
                    this.items.add(this.currentItem);
                }
                this.currentItem = new FeedArticle();
                isInItem = false;
            } else if (eventType == 3 && parser.getName().equalsIgnoreCase("channel")) {
                isInChannel = false;
            }
        }
        setChanged();
        notifyObservers(this.items);
    }
}
