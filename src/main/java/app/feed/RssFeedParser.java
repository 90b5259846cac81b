/*
 * Parses an RSS string with an XML pull parser into FeedArticle objects and passes the list to
 * observers. parseFeed fills currentItem from tags met between an item's start and end tags,
 * stamps it with the channel title as source, and appends every item whatever its content.
 * Descriptions are stored as they are, only content:encoded supplies a fallback thumbnail, and an
 * enclosure url always overwrites imageUrl. items keeps growing if parseFeed is called again on
 * the same instance.
 */
package app.feed;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Observable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class RssFeedParser extends Observable {

    /**
     * Never cleared; repeated parses append, and this list object is the one handed to observers.
     */
    public ArrayList<FeedArticle> items = new ArrayList<FeedArticle>();
    /**
     * Replaced by a fresh FeedArticle at each item end tag, so fields never carry over between
     * items.
     */
    public FeedArticle currentItem = new FeedArticle();

    public void parseFeed(String result) throws IOException, XmlPullParserException {
        int eventType;
        boolean isInItem = false;
        boolean isInChannel = false;
        String channelTitle = null;
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        // Namespaces are off, so prefixed tags like dc:creator are compared as literal names
        // including the prefix.
        factory.setNamespaceAware(false);
        XmlPullParser parser = factory.newPullParser();
        parser.setInput(new StringReader(result));
        // 1, 2 and 3 are XmlPullParser's END_DOCUMENT, START_TAG and END_TAG; nextText consumes up
        // to the element's end tag before the loop's next() call.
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
                    // Only the first title seen while inside the channel and before any is
                    // captured becomes the source for all later items.
                    if (isInChannel && channelTitle == null) {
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
                        // The category list is created lazily, so an item with no category tags
                        // keeps a null list.
                        if (feedArticle4.categories == null) {
                            feedArticle4.categories = new ArrayList<String>();
                        }
                        feedArticle4.categories.add(category);
                    }
                } else if (parser.getName().equalsIgnoreCase("media:content")) {
                    if (isInItem) {
                        String mediaUrl = parser.getAttributeValue(null, "url");
                        // Set unconditionally, so media:content wins over any image later looked
                        // for in content:encoded.
                        this.currentItem.thumbnailUrl = mediaUrl;
                    }
                } else if (parser.getName().equalsIgnoreCase("description")) {
                    if (isInItem) {
                        String description = parser.nextText();
                        this.currentItem.description = description;
                    }
                } else if (parser.getName().equalsIgnoreCase("content:encoded")) {
                    if (isInItem) {
                        String encoded = parser.nextText();
                        FeedArticle feedArticle5 = this.currentItem;
                        // The first <img> src in the encoded content is used only when
                        // media:content has not already set thumbnailUrl. A tag without a space after
                        // img, or with a single-quoted src, gives null.
                        if (feedArticle5.thumbnailUrl == null) {
                            String imgUrl;
                            Matcher matcher = Pattern.compile("(<img .*?>)").matcher(encoded);
                            if (matcher.find()) {
                                String imgTag = matcher.group(1);
                                Matcher matcher2 = Pattern.compile("src\\s*=\\s*\"(.+?)\"").matcher(imgTag);
                                if (matcher2.find()) {
                                    imgUrl = matcher2.group(1);
                                } else {
                                    imgUrl = null;
                                }
                            } else {
                                imgUrl = null;
                            }
                            feedArticle5.thumbnailUrl = imgUrl;
                        }
                        this.currentItem.content = encoded;
                    }
                } else if (parser.getName().equalsIgnoreCase("enclosure")) {
                    if (isInItem) {
                        String url = parser.getAttributeValue(null, "url");
                        // Any enclosure url overwrites imageUrl; a missing url attribute gives
                        // null.
                        this.currentItem.imageUrl = url;
                    }
                }
            } else if (eventType == 3 && parser.getName().equalsIgnoreCase("item")) {
                this.currentItem.source = channelTitle;
                // Every item is appended, even one where no tag set a field.
                this.items.add(this.currentItem);
                this.currentItem = new FeedArticle();
                isInItem = false;
            } else if (eventType == 3 && parser.getName().equalsIgnoreCase("channel")) {
                isInChannel = false;
            }
        }
        // Without setChanged the observers would not be notified; they receive the items list
        // itself.
        setChanged();
        notifyObservers(this.items);
    }

}
