/*
 * Checks the feed screens against feed text seeded into the download cache, so each list fills
 * from stored XML rather than from a fetch. Each test writes feed bodies under their URLs and,
 * where it needs more than one feed, first sets the remote config's link list. It then builds the
 * activity, finds the articles or videos fragment by its tag and polls until the rows appear.
 * Paging is driven by calling the fragment's loader directly, and the refresh job is run on the
 * test thread.
 */
package com.jalbebex.android.app.feeds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.jalbebex.android.app.parser.Video;
import com.jalbebex.android.app.ui.prenatal.tips.WebViewActivity;
import com.jalbebex.android.app.ui.wellness.WellnessTab;
import com.jalbebex.care.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.feed.FeedArticle;
import app.testing.Host;

/**
 * The articles and videos of the content feeds that the config's defaults name, as the download
 * cache keeps their text (the feed server is a host), and the job that refreshes them.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedsTest {

    /**
     * The same preferences file serves as the cache the screens read and the store the refresh job
     * writes; each key is a feed URL and each value is that feed's raw XML.
     */
    private static SharedPreferences cache() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("content_shared_pref", Context.MODE_PRIVATE);
    }

    @Test
    public void theCachedArticlesAreListed() {
        // No remoteConfig call comes first here, so the fragment must read this URL from the
        // default config; the two items come out in document order.
        cache().edit().putString("https://feeds.content.example/development.xml", "<rss><channel><title>Dev</title>"
                + "<item><title>First steps at ten months</title><link>https://a.example/steps</link></item>"
                + "<item><title>Teething and sleep</title><link>https://a.example/teeth</link></item></channel></rss>").commit();
        // setup() runs the create, start and resume steps, so the fragment is already attached
        // when it is looked up by its tag.
        FeedsActivity feeds = Robolectric.buildActivity(FeedsActivity.class).setup().get();

        FeedsArticlesFragment articles = (FeedsArticlesFragment) feeds.getSupportFragmentManager().findFragmentByTag("Article Fragment");
        // The list fills off the test thread, so the adapter is polled until both rows exist
        // instead of being checked once.
        Host.waitFor(() -> articles.adapter.getItemCount() >= 2);
        assertEquals("First steps at ten months", articles.articles.get(0).title);
        assertEquals("https://a.example/teeth", articles.articles.get(1).link);
    }

    @Test
    public void scrollingThroughThreeFeedsKeepsEveryArticle() throws Exception {
        // Each link entry is "name,url", and three entries give the fragment three feeds to walk
        // in order.
        WellnessTab.remoteConfig(Map.of("baby_development_content_rss", "{\"links\":[\"a,https://feeds.content.example/a.xml\","
                + "\"b,https://feeds.content.example/b.xml\",\"c,https://feeds.content.example/c.xml\"]}"));
        for (String feed : new String[] {"a", "b", "c"}) {
            cache().edit().putString("https://feeds.content.example/" + feed + ".xml", "<rss><channel><title>Dev</title><item><title>Article "
                    + feed + "</title><link>https://a.example/" + feed + "</link></item></channel></rss>").commit();
        }
        FeedsActivity feeds = Robolectric.buildActivity(FeedsActivity.class).setup().get();

        FeedsArticlesFragment articles = (FeedsArticlesFragment) feeds.getSupportFragmentManager().findFragmentByTag("Article Fragment");
        Host.waitFor(() -> articles.adapter.getItemCount() >= 1);
        for (int page = 0; page < 2; page++) {
            // what the list's scroll listener does when scrolling comes to rest on the last row
            articles.loading = true;
            // One call per remaining feed: a is loaded at start, then b, then c.
            articles.loadNextFeed(articles.feedLinks);
        }
        List<String> titles = new ArrayList<>();
        // The list holds null entries for the loading row, so nulls are skipped; the exact list a,
        // b, c shows each page is appended rather than replacing the earlier ones.
        for (FeedArticle article : articles.articles) {
            if (article != null) titles.add(article.title);
        }
        assertEquals(Arrays.asList("Article a", "Article b", "Article c"), titles);
    }

    @Test
    public void aFeedThatFailsToParseIsSkippedAndItsCacheDropped() throws Exception {
        WellnessTab.remoteConfig(Map.of("baby_development_content_rss", "{\"links\":[\"a,https://feeds.content.example/a.xml\","
                + "\"b,https://feeds.content.example/b.xml\"]}"));
        // Feed a stops mid-item, so its text cannot parse as XML, while feed b is complete.
        cache().edit().putString("https://feeds.content.example/a.xml", "<rss><channel><item><title>Cut off")
                .putString("https://feeds.content.example/b.xml", "<rss><channel><title>Dev</title><item><title>Article b</title>"
                        + "<link>https://a.example/b</link></item></channel></rss>").commit();
        FeedsActivity feeds = Robolectric.buildActivity(FeedsActivity.class).setup().get();

        FeedsArticlesFragment articles = (FeedsArticlesFragment) feeds.getSupportFragmentManager().findFragmentByTag("Article Fragment");
        Host.waitFor(() -> articles.adapter.getItemCount() >= 1);
        // Article b at position 0 shows that feed a added no rows before it.
        assertEquals("Article b", articles.articles.get(0).title);
        // The unparsable entry is removed from the cache, not just skipped.
        assertNull(cache().getString("https://feeds.content.example/a.xml", null));
    }

    @Test
    public void theArticlesTabOpensFromTheVideosFeed() {
        // The extra value 1 starts the activity on the videos tab, so the tab switch below is what
        // brings up the articles fragment.
        FeedsActivity feeds = Robolectric.buildActivity(FeedsActivity.class, new Intent().putExtra("crm_campaing_feeds", 1)).setup().get();

        feeds.bottomNavigation.setSelectedItemId(R.id.action_articles);
        // Fragment transactions commit asynchronously; running them now lets the container lookup
        // see the new fragment.
        feeds.getSupportFragmentManager().executePendingTransactions();
        assertTrue(feeds.getSupportFragmentManager().findFragmentById(R.id.content_fragment_container) instanceof FeedsArticlesFragment);
    }

    @Test
    public void theVideosTabListsTheCachedVideosAndPlaysTheFirst() {
        // Video entries carry their id in a yt:videoId tag and the channel in a name tag, one
        // entry per video.
        cache().edit().putString("https://feeds.content.example/development-videos.xml", "<feed>"
                + "<entry><title>Bath time basics</title><yt:videoId>vid00000001</yt:videoId><name>Chan A</name></entry>"
                + "<entry><title>Swaddling in three steps</title><yt:videoId>vid00000002</yt:videoId><name>Chan B</name></entry></feed>").commit();
        FeedsActivity feeds = Robolectric.buildActivity(FeedsActivity.class, new Intent().putExtra("crm_campaing_feeds", 1)).setup().get();

        FeedsVideosFragment videos = (FeedsVideosFragment) feeds.getSupportFragmentManager().findFragmentByTag("Videos Fragment");
        // Two parsed videos are awaited before the first is read and the player's loaded HTML is
        // checked.
        Host.waitFor(() -> videos.videos.size() >= 2);
        Video first = videos.videos.get(0);
        assertEquals("Bath time basics", first.videoId);
        // The player embeds the first video (host: the video site).
        assertTrue(shadowOf(videos.webView).getLastLoadData().data.contains("embed/vid00000001"));
    }

    @Test
    public void theRefreshJobRecordsTheFeedsItFetches() {
        // Only create() runs, and onHandleWork is called directly, so its work is finished before
        // the assertions read the cache.
        FeedsJobIntentService job = Robolectric.buildService(FeedsJobIntentService.class).create().get();
        job.onHandleWork(new Intent());

        SharedPreferences cache = cache();
        // Each fetched feed's name is followed by a comma, so the single default feed is stored as
        // "development,".
        assertEquals("development,", cache.getString("CURRENT_ARTICLES", null));
        // -1 is only the default handed to getLong, so any stored fetch time passes.
        assertNotEquals(-1L, cache.getLong("feed_fetch_time", -1L));
    }

    @Test
    public void tappingTheLoadingRowOpensNothingAndTheArticleOpensItsPage() throws Exception {
        WellnessTab.remoteConfig(Map.of("baby_development_content_rss", "{\"links\":[\"a,https://feeds.content.example/a.xml\","
                + "\"b,https://feeds.content.example/b.xml\"]}"));
        cache().edit().putString("https://feeds.content.example/a.xml", "<rss><channel><title>Dev</title><item><title>Article a</title>"
                + "<link>https://a.example/a</link></item></channel></rss>").commit();
        FeedsActivity feeds = Robolectric.buildActivity(FeedsActivity.class).setup().get();

        FeedsArticlesFragment articles = (FeedsArticlesFragment) feeds.getSupportFragmentManager().findFragmentByTag("Article Fragment");
        // One article plus the loading row, because feed b is still left to load.
        Host.waitFor(() -> articles.adapter.getItemCount() >= 2);
        // the second row, below the first article, is the loading row that waits for the next feed
        articles.recyclerView.scrollToPosition(1);
        // Idling the main looper lays out the scrolled-to row, so its view holder can be found.
        shadowOf(Looper.getMainLooper()).idle();
        articles.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        // A click on the loading row starts no activity.
        assertNull(shadowOf(feeds).getNextStartedActivity());
        articles.recyclerView.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        articles.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The article row starts WebViewActivity with the item's link in the URL extra.
        Intent page = shadowOf(feeds).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://a.example/a", page.getStringExtra("URL"));
    }
}
