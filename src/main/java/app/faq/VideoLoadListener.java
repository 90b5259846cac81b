/*
 * Resumes TipsVideoFragment's loading once the feed download for one link ends, parsing the stored
 * result or moving on to another link.
 */
package app.faq;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

import app.feed.DownloadTask;
import app.feed.VideoFeedParser;

public class VideoLoadListener implements DownloadTask.DownloadListener2 {

    public final TipsVideoFragment fragment;
    public final String link;

    public VideoLoadListener(TipsVideoFragment fragment, String link) {
        this.fragment = fragment;
        this.link = link;
    }

    @Override
    public void onError() {
        this.fragment.currentIndex++;
        this.fragment.loadNextVideo(this.fragment.videoLinks);
    }

    @Override
    public void onTaskCompleted() {
        // The content is read back from storage under the link key, the same key loadNextVideo
        // checks before downloading. The fragment, registered as observer, receives the parsed
        // videos in update.
        String parsedLink = this.fragment.storage.getString(this.link, null);
        VideoFeedParser videoFeedParser = null;
        try {
            videoFeedParser = new VideoFeedParser();
            videoFeedParser.addObserver(this.fragment);
            videoFeedParser.parseFeed(parsedLink);
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
            // Clearing loading after a parse error lets a later idle scroll at the list end start
            // another load.
            this.fragment.loading = false;
        }
    }
}
