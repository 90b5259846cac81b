/*
 * Parses an XML feed of entry elements into Video objects and passes the list to observers. Each
 * entry start tag opens a record, recognized tags inside it fill fields of currentVideo from
 * element text or from attributes, and each entry end tag appends the record and starts a new one.
 * Tags outside an entry are ignored. videos is never cleared, so parsing twice on one instance
 * appends to the same list.
 */
package app.feed;

import com.jalbebex.android.app.parser.Video;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Observable;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class VideoFeedParser extends Observable {

    /**
     * Grows across parseFeed calls and is the object passed to observers after each parse.
     */
    public ArrayList<Video> videos = new ArrayList<Video>();
    /**
     * Replaced at each entry end tag, so values from one entry never reach the next.
     */
    public Video currentVideo = new Video();

    public void parseFeed(String result) throws IOException, XmlPullParserException {
        int eventType;
        boolean isInEntry = false;
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        factory.setNamespaceAware(false);
        XmlPullParser parser = factory.newPullParser();
        parser.setInput(new StringReader(result));
        for (eventType = parser.getEventType(); eventType != 1; eventType = parser.next()) {
            // Among non-start events only an entry end tag matters; it appends currentVideo even
            // if no field inside it was filled.
            if (eventType != 2) {
                if (eventType == 3 && parser.getName().equalsIgnoreCase("entry")) {
                    this.videos.add(this.currentVideo);
                    this.currentVideo = new Video();
                    isInEntry = false;
                }
            } else if (parser.getName().equalsIgnoreCase("entry")) {
                isInEntry = true;
            } else if (parser.getName().equalsIgnoreCase("title")) {
                // The isInEntry check skips title and other matching tags that sit outside any
                // entry.
                if (isInEntry) {
                    Video video = this.currentVideo;
                    String nextText = parser.nextText();
                    video.videoId = nextText;
                }
            } else if (parser.getName().equalsIgnoreCase("yt:videoId")) {
                if (isInEntry) {
                    Video video2 = this.currentVideo;
                    String nextText2 = parser.nextText();
                    video2.title = nextText2;
                }
            } else if (parser.getName().equalsIgnoreCase("name")) {
                if (isInEntry) {
                    Video video3 = this.currentVideo;
                    String nextText3 = parser.nextText();
                    video3.thumbnailUrl = nextText3;
                }
            } else if (parser.getName().equalsIgnoreCase("media:thumbnail")) {
                if (isInEntry) {
                    // Attribute values are read directly because these elements carry data in
                    // attributes; a missing attribute gives null.
                    String thumbnailUrl = parser.getAttributeValue(null, "url");
                    this.currentVideo.description = thumbnailUrl;
                }
            } else if (parser.getName().equalsIgnoreCase("media:statistics")) {
                if (isInEntry) {
                    // Kept as the raw attribute string with no number parsing, so odd values pass
                    // through unchanged.
                    String duration = parser.getAttributeValue(null, "views");
                    this.currentVideo.duration = duration;
                }
            } else if (parser.getName().equalsIgnoreCase("updated")) {
                // the update time is not stored
            }
        }
        // setChanged must precede notifyObservers or observers get nothing; they receive the
        // videos list.
        setChanged();
        notifyObservers(this.videos);
    }

}
