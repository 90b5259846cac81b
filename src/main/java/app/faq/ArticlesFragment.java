/*
 * Loads articles from a list of RSS feed URLs one feed at a time and shows them through
 * ArticleAdapter. onCreateView reads the URL list from a remote config JSON value, falling back to
 * a string-array resource. It resets the shared content cache once the cache is a day old and
 * starts the first feed. The scroll listener requests the next feed when the list comes to rest on
 * its last row. loadFeed parses the feed XML cached in ContentPrefs under its URL, downloading it
 * first when absent, and the parsed articles arrive in update, which appends them and keeps a
 * trailing null as the loading row.
 */
package app.faq;

import android.app.AlarmManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.android.app.ui.wellness.thermometer.ThermometerAppReview;
import com.jalbebex.care.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Observable;
import java.util.Observer;

import javax.inject.Inject;

import org.xmlpull.v1.XmlPullParserException;

import app.di.SyncMarker;
import app.navigation.BaseFragment;
import app.feed.FeedArticle;
import app.feed.RssFeedParser;
import app.feed.DownloadTask;
import app.config.RemoteConfigReader;
import app.prenatal.MotherProfile;
import app.support2.LifecycleBoundValue;
import app.databinding.LoadingListBinding;
import logging.AppLogger;

public class ArticlesFragment extends BaseFragment implements Observer, SyncMarker {
    public ArrayList<FeedArticle> items = new ArrayList<>();
    public ArticleAdapter adapter;
    /**
     * Set before a scroll-triggered load and cleared in update or on a parse error, so a second
     * idle scroll does not start another feed while one is pending.
     */
    public boolean loadingMore = false;
    /**
     * Index of the next entry in feedLinks. loadNextFeed post-increments it, so once it equals
     * feedLinks.length every feed has been requested.
     */
    public int feedIndex = 0;
    public String[] feedLinks;
    public int visibleItemCount;
    public int lastVisiblePosition;
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    /**
     * Static, so shared by every instance. It picks the remote config key and the screen name, and
     * it decides whether the adapter counts feedback instead of tracking events.
     */
    public static boolean isPregnancyMode;
    public ThermometerAppReview feedbackReviewer;

    @Inject
    public MotherProfile userProfile;

    @Inject
    public RemoteConfigReader remoteConfig;
    @Inject
    public ContentPrefs contentPrefs;

    public LinearLayoutManager layoutManager;

    public LifecycleBoundValue<LoadingListBinding> binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LoadingListBinding viewBinding = DataBindingUtil.inflate(inflater, R.layout.articles_fragmnet, container, false);
        viewBinding.setLifecycleOwner(this);
        binding = new LifecycleBoundValue<>(this, viewBinding);

        viewBinding.toolbar.setVisibility(View.GONE);
        viewBinding.setLoadingState(isLoading);
        layoutManager = new LinearLayoutManager(getActivity());
        feedbackReviewer = new ThermometerAppReview(getContext(), userSharedPrefUtil, remoteConfig, hubbleAnalyticsManager, mBackUpUserSharedPrefUtil);
        viewBinding.recyclerView.setLayoutManager(layoutManager);
        viewBinding.recyclerView.setHasFixedSize(true);
        viewBinding.recyclerView.setItemViewCacheSize(20);
        viewBinding.recyclerView.setDrawingCacheEnabled(true);
        viewBinding.recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // The adapter shares this fragment's items list, so changes made in update reach it
        // directly. hasFeedback is the inverse of pregnancy mode.
        adapter = new ArticleAdapter(items, getActivity(), false, !isPregnancyMode, feedbackReviewer);
        viewBinding.recyclerView.setAdapter(adapter);
        viewBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    visibleItemCount = layoutManager.getItemCount();
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    if (feedIndex < feedLinks.length && !loadingMore) {
                        // The last row is visible when the item count equals the last visible
                        // position plus one; for example, 11 rows with position 10 showing
                        // triggers the next feed. The feedIndex check keeps loadNextFeed from
                        // indexing past the end.
                        if (visibleItemCount == lastVisiblePosition + 1) {
                            loadingMore = true;
                            loadNextFeed(feedLinks);
                        }
                    }
                }
            }
        });
        isLoading.setValue(true);

        // -1 means no fetch time has been recorded.
        long lastFetchingTime = contentPrefs.prefs.getLong("feed_fetch_time", -1);

        // Cached feeds are dropped once they are a day old.
        if (lastFetchingTime == -1 || ((Calendar.getInstance().getTimeInMillis() - lastFetchingTime) >= AlarmManager.INTERVAL_DAY)) {
            AppLogger.instance.log("Fetching the feeds", new Object[0]);
            // Clearing the whole file drops every feed cached under its URL, so loadFeed downloads
            // them again. The fetch time is written back afterwards so the next check measures a
            // day from now.
            contentPrefs.editor.clear().apply();
            contentPrefs.editor.putLong("feed_fetch_time", Calendar.getInstance().getTimeInMillis());
            contentPrefs.editor.commit();
        }

        // The finally block runs whether the JSON parsed, threw, or yielded no links. The resource
        // array then fills in and the first feed always starts.
        try {
            String responseString = isPregnancyMode ? remoteConfig.getString("pregnancy_content_rss") : remoteConfig.getString("thermometer_health_tips_article");
            Gson gson = new Gson();
            VideoLinksResponse response = gson.fromJson(responseString, VideoLinksResponse.class);
            feedLinks = response != null ? response.getLinks() : null;
        } catch (JsonSyntaxException e) {
            AppLogger.instance.log("parsing exception : : " + e.getMessage(), new Object[0]);
        } finally {
            if (feedLinks == null) {
                feedLinks = getResources().getStringArray(R.array.roo_feed_links);
            }
            loadNextFeed(feedLinks);
        }
        viewBinding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        return viewBinding.getRoot();
    }

    // Each entry is comma-separated; the feed URL is its second field.
    public final void loadNextFeed(String[] feeds) {
        // An entry "x,y" loads y. An entry without a comma throws ArrayIndexOutOfBoundsException.
        // The call from onCreateView is unchecked, so feedLinks must hold at least one entry.
        loadFeed(feeds[feedIndex++].split(",")[1]);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing through the adapter empties this fragment's items too, since both hold the same
        // list. A recreated view's first update then treats its batch as the first one.
        if (adapter != null) {
            adapter.clearItems();
        }
        LoadingListBinding value = binding.value;
        if (value.recyclerView != null)
            value.recyclerView.setAdapter(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the rows. The feedback prompt runs only outside pregnancy mode, matching the
        // adapter's hasFeedback.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (feedbackReviewer != null && !isPregnancyMode)
            feedbackReviewer.checkAndShowFeedback();
        hubbleAnalyticsManager.setScreen(getActivity(), isPregnancyMode ? "PregnancyTips-Article" : "ThermometerTips-Article");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has built the adapter. The week index found from
        // userProfile.monthlyFacts makes the adapter send pregnancy events when it is above zero.
        int daysSinceLmp = PrenatalUtils.startOfDaySeconds(System.currentTimeMillis());
        int weekOfPregnancy = PrenatalUtils
                .findWeekIndex(userProfile.monthlyFacts,
                        daysSinceLmp);
        adapter.week = weekOfPregnancy;
    }

    public void loadFeed(String feedUrl) {
        // Cached XML is parsed at once. This fragment is registered as the observer so the parsed
        // list reaches update.
        String feed = contentPrefs.getString(feedUrl, null);
        if (feed != null) {
            try {
                RssFeedParser parser = new RssFeedParser();
                parser.addObserver(this);
                parser.parseFeed(feed);
            } catch (XmlPullParserException | IOException e) {
                e.printStackTrace();
                loadingMore = false;
            }
        } else {
            // DownloadTask gets the same ContentPrefs, and onTaskCompleted rereads the XML under
            // the URL key, so the download must be stored there.
            DownloadTask task = new DownloadTask(contentPrefs);
            task.listener = new DownloadTask.DownloadListener2() {
                @Override
                public void onTaskCompleted() {
                    String feedXml = contentPrefs.getString(feedUrl, null);
                    try {
                        RssFeedParser parser = new RssFeedParser();
                        parser.addObserver(ArticlesFragment.this);
                        parser.parseFeed(feedXml);
                    } catch (XmlPullParserException | IOException e) {
                        e.printStackTrace();
                        loadingMore = false;
                    }
                }

                @Override
                public void onError() {
                    // On a download error the next feed is tried, if any remain.
                    if (feedIndex < feedLinks.length) {
                        loadNextFeed(feedLinks);
                    }
                }
            };
            task.execute(feedUrl);
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // Receives the parser's article list. For example, a first batch of 10 gives 11 entries
        // with null at index 10 and hides the loading state. A second batch of 8 drops that null
        // and appends the 8, then re-adds a null only if feeds remain, giving 19 entries or 18.
        loadingMore = false;

        // A trailing null entry is shown as the loading row.
        if (items.size() == 0) {
            items.addAll((ArrayList<FeedArticle>) arg);
            items.add(null);
            isLoading.setValue(false);
        } else {
            items.remove(items.size() - 1);
            items.addAll((ArrayList<FeedArticle>) arg);
            if (feedIndex < feedLinks.length) {
                items.add(null);
            } else {
                binding.value.recyclerView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
            }
        }
        // With a single feed link nothing more can load, so the trailing null just added is
        // removed again.
        if (feedLinks.length == 1) {
            items.remove(items.size() - 1);
            binding.value.recyclerView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        }
        // Keeps the adapter on this list, then redraws every row.
        adapter.items = items;
        adapter.notifyDataSetChanged();
    }
}
