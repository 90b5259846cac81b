/*
 * Drives the health tips from the main screen. A test caches a feed in the content preferences
 * with a fetch time of now, opens the main screen as a signed-in user and navigates to the tips or
 * the thermometer dashboard. Because the feed is cached, the tabs read its items from the
 * preferences. The dashboard test also checks that the work the dashboard starts on AsyncTask's
 * pool ends without an uncaught exception. openTips and current are shared by the tests that read
 * the tips screen.
 */
package app.faq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.android.app.ui.wellness.WellnessTab;
import com.jalbebex.care.R;

import app.testing.Host;
import app.testing.Screens;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

/** The thermometer dashboard's health tips: its articles menu opens the tips, whose articles tab lists the feed. */
@RunWith(RobolectricTestRunner.class)
public class HealthTipsJobTest {

    @After
    public void stopMainActivities() {
        // Runs after each test, so the main activity a test started is stopped even when its
        // assertions fail.
        Screens.stopMainActivities();
    }

    @Test
    public void theDashboardsArticlesShowTheHealthFeed() throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        // The health feed that the remote config names, as the tips cached it today.
        app.getSharedPreferences("content_shared_pref", Context.MODE_PRIVATE).edit()
                .putLong("feed_fetch_time", System.currentTimeMillis())
                .putString("https://feeds.content.example/health.xml", "<rss><channel><title>Health tips</title>"
                        + "<item><title>Fever in babies</title><link>https://tips.example/fever</link></item>"
                        + "<item><title>Taking a temperature</title><link>https://tips.example/temperature</link></item>"
                        + "</channel></rss>")
                .commit();
        // The main screen as a signed-in user opens it; its account lookup stops at its hidden path.
        MainActivity activity = Screens.mainActivity();
        NavController nav = Navigation.findNavController(activity, R.id.mainBottomNavFragment);
        Bundle args = new Bundle();
        args.putBoolean("isCallDirectly", false);
        // The dashboard downloads the fact of the day on AsyncTask's threads: its failure at the
        // feed's host (no host answers .example) is caught, and no thread dies of it.
        List<Throwable> died = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Any exception that kills a thread without its own handler is collected here, so a crash
        // on a pool thread shows up in the assertion below instead of being lost.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> died.add(error));
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // The baseline count makes the wait below end only after at least one task started by this
        // navigation has finished.
        long done = pool.getCompletedTaskCount();
        try {
            nav.navigate(R.id.thermometerDashboardFragment, args);
            shadowOf(Looper.getMainLooper()).idle();
            // Ends once a new task has completed and the pool has no active thread and nothing
            // queued.
            Host.waitFor(() -> pool.getCompletedTaskCount() > done && pool.getActiveCount() == 0 && pool.getQueue().isEmpty());
        } finally {
            // Restores the previous handler even if the navigation or the wait throws.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertEquals(List.of(), died);

        // Selects the dashboard's articles menu item, as a tap on it would.
        current(activity).onOptionsItemSelected(new RoboMenuItem(R.id.action_articles));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.pregnancyTipsFragment, nav.getCurrentDestination().getId());
        // The tips screen holds several tab fragments; the first ArticlesFragment among them is
        // taken, and orElseThrow fails the test if none is attached.
        ArticlesFragment articles = (ArticlesFragment) current(activity).getChildFragmentManager().getFragments().stream()
                .filter(tab -> tab instanceof ArticlesFragment).findFirst().orElseThrow();
        List<String> titles = new ArrayList<>();
        articles.adapter.items.forEach(article -> titles.add(article.title));
        // The titles must come back in the order of the items in the cached feed.
        assertEquals(List.of("Fever in babies", "Taking a temperature"), titles);
    }

    @Test
    public void tipsWhoseConfigLinksAreEmptyShowTheBundledFeed() throws Exception {
        // The config answers "" for both tips keys, as it does for a key that is not set.
        WellnessTab.remoteConfig(Map.of("thermometer_health_tips_article", "", "thermometer_health_tips_video", ""));
        // With both config values empty, the tips fall back to their bundled feed, so that is the
        // feed cached here.
        MainActivity activity = openTips("https://feeds.content.example/pregnancy.xml", "<rss><channel><title>Pregnancy</title>"
                + "<item><title>Eating well</title><link>https://tips.example/eat</link></item></channel></rss>");

        ArticlesFragment articles = (ArticlesFragment) current(activity).getChildFragmentManager().getFragments().stream()
                .filter(tab -> tab instanceof ArticlesFragment).findFirst().orElseThrow();
        // The cached feed's only item becomes the first row.
        assertEquals("Eating well", articles.adapter.items.get(0).title);
    }

    @Test
    public void aPodcastFeedWithNoTitleOpensTheTappedEpisode() throws Exception {
        MainActivity activity = openTips("https://feeds.content.example/nutrition-podcast.xml", "<rss><channel><item>"
                + "<title>Fluids and fever</title><link>https://tips.example/fluids</link><description>Small sips</description>"
                + "</item></channel></rss>");
        ((ViewPager) current(activity).requireView().findViewById(R.id.view_pager)).setCurrentItem(2);
        // Advances the main looper's clock by a second, so work that the newly selected tab posted
        // with a delay runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ArticleFeedFragment podcasts = (ArticleFeedFragment) current(activity).getChildFragmentManager().getFragments().stream()
                .filter(tab -> tab instanceof ArticleFeedFragment).findFirst().orElseThrow();
        // Drains every activity start so far, so the next one read is the one fired by the click.
        while (shadowOf(activity).getNextStartedActivity() != null) { }

        // Row 0 is the feed's only episode; clicking it starts a page screen for its link.
        podcasts.bindingHolder.value.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://tips.example/fluids", page.getStringExtra("URL"));
        // The default of false makes a missing extra fail this check.
        assertTrue(page.getBooleanExtra("java_script_enable", false));
    }

    @Test
    public void anArticleWithNoDescriptionShowsItsOwnTitleInARecycledRow() throws Exception {
        StringBuilder feed = new StringBuilder("<rss><channel><title>Health tips</title>");
        for (int i = 0; i < 40; i++) {
            // Forty items, of which only the last, "Tip 39", has no description element.
            feed.append("<item><title>Tip ").append(i).append("</title><link>https://tips.example/").append(i).append("</link>")
                    .append(i < 39 ? "<description>Read more</description>" : "").append("</item>");
        }
        MainActivity activity = openTips("https://feeds.content.example/health.xml", feed.append("</channel></rss>").toString());
        ArticlesFragment articles = (ArticlesFragment) current(activity).getChildFragmentManager().getFragments().stream()
                .filter(tab -> tab instanceof ArticlesFragment).findFirst().orElseThrow();
        RecyclerView list = articles.binding.value.recyclerView;
        // scrolling down the list hands the rows that left the screen to the articles below
        for (int position = 0; position < 40; position++) {
            // Scrolling one row at a time, with the looper idled between steps, lets the list lay
            // out and recycle rows, so the last row is bound into a view that showed another
            // article.
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
        }
        TextView title = list.findViewHolderForAdapterPosition(39).itemView.findViewById(R.id.title);
        // Holds only if binding an article without a description still writes its own title over
        // what the recycled view held.
        assertEquals("Tip 39", title.getText().toString());
    }

    /** Opens the thermometer's tips with this feed cached today. */
    private static MainActivity openTips(String feedUrl, String feed) throws InterruptedException {
        // commit writes synchronously, so the cache is in place before the main screen starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("content_shared_pref", Context.MODE_PRIVATE).edit()
                .putLong("feed_fetch_time", System.currentTimeMillis()).putString(feedUrl, feed).commit();
        MainActivity activity = Screens.mainActivity();
        Bundle tips = new Bundle();
        tips.putBoolean("isWellness", true);
        tips.putInt("destination", 0);
        Navigation.findNavController(activity, R.id.mainBottomNavFragment).navigate(R.id.pregnancyTipsFragment, tips);
        // Lets the tips screen and its tabs come up, including work posted up to a second ahead,
        // before the caller reads them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    private static Fragment current(MainActivity activity) {
        // The screen currently shown by the main nav host.
        return activity.getSupportFragmentManager().findFragmentById(R.id.mainBottomNavFragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
