/*
 * Shows a list of articles gathered from a sequence of feeds listed in remote config, loading one
 * feed at a time as the user scrolls to the bottom. onCreateView reads a JSON list of entries,
 * clears the stored preferences when the last fetch is a day or more old, and starts the first
 * load. loadFeed parses a body cached in preferences, or downloads it first, and the parser hands
 * the parsed articles to update. A null item at the end of items stands for the loading row.
 * feedIndex is the shared cursor that loadNextFeed advances and that every path compares with
 * feedEntries.length before loading more.
 */
package app.faq;

import android.os.Bundle;
import android.text.TextUtils;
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

import app.databinding.LoadingListBinding;
import app.config.RemoteConfigReader;
import app.di.SyncMarker;
import app.feed.DownloadTask;
import app.feed.FeedArticle;
import app.feed.ImageFeedParser;
import logging.AppLogger;
import app.navigation.BaseFragment;
import app.prenatal.MotherProfile;
import app.support2.LifecycleBoundValue;

public class ArticleFeedFragment extends BaseFragment implements Observer, SyncMarker {

    /**
     * Static, so it is set on the class before the fragment is created and is read by every
     * instance; it picks the config key, an adapter flag and whether onResume runs analytics and
     * the feedback check.
     */
    public static boolean isPregnancy;
    /**
     * Bound to the layout through setLoadingState; it is true from creation until the first batch
     * arrives or skipFailedFeed runs out of feeds.
     */
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public LinearLayoutManager layoutManager;
    public ArrayList<FeedArticle> items = new ArrayList<>();
    public LifecycleBoundValue<LoadingListBinding> bindingHolder;
    public ArticleAdapter adapter;
    /**
     * Stops a second scroll-idle event from starting another feed while one is still loading;
     * update clears it, and so does skipFailedFeed when no feeds remain.
     */
    public boolean isLoading = false;
    /**
     * Index of the next entry to load; loadNextFeed advances it before the load finishes, so
     * inside update it already points past the batch being added.
     */
    public int feedIndex = 0;
    /**
     * Not null once onCreateView's finally block has run, so the length checks elsewhere can read
     * it.
     */
    public String[] feedEntries;
    /**
     * Snapshot taken on each scroll-idle event and compared with lastVisiblePosition to detect the
     * bottom of the list.
     */
    public int lastItemCount;
    public int lastVisiblePosition;
    @Inject
    public ContentPrefs preferences;
    public ThermometerAppReview feedbackReview;
    @Inject
    public RemoteConfigReader configRepository;
    @Inject
    public MotherProfile pregnancyProfile;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final LoadingListBinding binding = DataBindingUtil.inflate(inflater, R.layout.articles_fragmnet, container, false);
        binding.setLifecycleOwner(this);
        // Keeps the binding tied to this fragment's lifecycle so that onDestroyView and update can
        // reach the RecyclerView.
        bindingHolder = new LifecycleBoundValue<>(this,
                (LoadingListBinding) binding);
        binding.toolbar.setVisibility(View.GONE);
        binding.setLoadingState(loading);
        layoutManager = new LinearLayoutManager(getActivity());
        feedbackReview = new ThermometerAppReview(getContext(), userSharedPrefUtil,
                configRepository, hubbleAnalyticsManager,
                mBackUpUserSharedPrefUtil);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemViewCacheSize(20);
        binding.recyclerView.setDrawingCacheEnabled(true);
        binding.recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // The adapter gets the same items list, so changes made in update and skipFailedFeed reach
        // it directly; the fourth argument is true only outside pregnancy mode.
        adapter = new ArticleAdapter(items, getActivity(), true, !isPregnancy, feedbackReview);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The check runs only when scrolling settles, not on every scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    lastItemCount = layoutManager.getItemCount();
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    if (feedIndex < feedEntries.length) {
                        // Loads more only when the final item, normally the null loading row, is
                        // visible; with 21 items the last visible position must be 20.
                        if (!isLoading && (lastItemCount == lastVisiblePosition + 1)) {
                            isLoading = true;
                            loadNextFeed(feedEntries);
                        }
                    }
                }
            }
        });
        // Shows the spinner before any feed is requested.
        this.loading.setValue(true);

        // Cached feeds are dropped once a day
        final long lastFetch = preferences.prefs.getLong("feed_fetch_time", -1);
        // 24 hours in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
        long fetchGap = 24 * 60 * 60 * 1000;
        // -1 is the default when no fetch time is stored, so the first run always counts as stale.
        if (lastFetch == -1 ||
                (Calendar.getInstance().getTimeInMillis() - lastFetch) >= fetchGap) {
            AppLogger.instance.log("Fetching the feeds", new Object[0]);
            // Clearing the whole preferences file also removes every feed body cached under its
            // link, so loadFeed downloads them again; the new fetch time is then written so the
            // next check counts from now.
            preferences.editor.clear().apply();
            long timeInMillis = Calendar.getInstance().getTimeInMillis();
            preferences.editor.putLong("feed_fetch_time", timeInMillis);
            preferences.editor.commit();
        }

        String feeds;
        try {
            {
                // The two modes read different remote config keys, each holding the JSON list of
                // entries.
                feeds = configRepository.getString(isPregnancy ? "podcast_pregnancy"
                        : "podcast_health_nutrition");
                Gson gson = new Gson();
                VideoLinksResponse response = gson.fromJson(feeds,
                        VideoLinksResponse.class);
                // Gson returns null for a null or empty string, and the response may carry no
                // links, so feedEntries can still be null here.
                feedEntries = response != null ? response.getLinks() : null;
            }
        } catch (JsonSyntaxException e) {
            AppLogger.instance.log("parsing exception : : " + e.getMessage(), new Object[0]);
        } finally {
            // Runs after a JSON error too, leaving feedEntries non-null; with zero entries no load
            // starts.
            if (feedEntries == null) {
                feedEntries = new String[0];
            }
            if (feedEntries.length > 0) {
                loadNextFeed(feedEntries);
            }

        }
        // Overscroll stays off until update sees the last feed and turns it on to mark the end of
        // the list.
        binding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        return binding.getRoot();
    }

    public final void loadNextFeed(String[] feedEntries) {
        // Takes the second comma-separated field of the entry, so "a,b,c" gives "b". An entry
        // without a comma throws ArrayIndexOutOfBoundsException. The index is advanced before the
        // load starts.
        String link = feedEntries[feedIndex++].split(",")[1];
        loadFeed(link);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adapter != null) {
            adapter.clearItems();
        }
        if (bindingHolder.value.recyclerView != null) {
            // Detaching the adapter drops the RecyclerView's reference to it when the view is
            // destroyed.
            bindingHolder.value.recyclerView.setAdapter(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            // Rebinds every row when the page returns to the screen.
            adapter.notifyDataSetChanged();
        }

        // The analytics screen and the feedback prompt apply only outside pregnancy mode.
        if (!isPregnancy) {
            hubbleAnalyticsManager.setScreen(getActivity(),
                    "ThermometerTips-Podcast");
            if (feedbackReview != null) {
                feedbackReview.checkAndShowFeedback();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The week is set only when a profile with a non-empty doctorName exists; otherwise
        // adapter.week keeps whatever value it had.
        if (isPregnancy && pregnancyProfile != null &&
                !TextUtils.isEmpty(pregnancyProfile.doctorName)) {
            int dayOfPreg = PrenatalUtils.startOfDaySeconds(System.currentTimeMillis());
            int week = PrenatalUtils.findWeekIndex(pregnancyProfile
                    .monthlyFacts, dayOfPreg);
            // onViewCreated runs after onCreateView, so adapter is already built here.
            adapter.week = week;
        }
    }

    public void loadFeed(String link) {
        // A body cached under its link is parsed at once; otherwise it is downloaded, and
        // onTaskCompleted reads it back from preferences under the same link.
        String feedBody = preferences.prefs.getString(link, null);
        if (feedBody != null) {
            try {
                ImageFeedParser parser = new ImageFeedParser();
                // The parser delivers its result to update through the Observer interface.
                parser.addObserver(this);
                parser.parseFeed(feedBody);
            } catch (XmlPullParserException | IOException e) {
                e.printStackTrace();
                // A parse failure moves on to the next feed so that one bad feed does not end the
                // list.
                skipFailedFeed();
            }
        } else {
            DownloadTask task = new DownloadTask(preferences);
            task.listener = new DownloadTask.DownloadListener2() {
                @Override
                public void onError() {
                    // A failed download skips to the next entry while one remains.
                    if (feedIndex < feedEntries.length) {
                        loadNextFeed(feedEntries);
                    }
                }

                @Override
                public void onTaskCompleted() {
                    // link is the loadFeed parameter captured by this listener.
                    String feedBody = preferences
                            .getString(link, null);
                    try {
                        ImageFeedParser parser = new ImageFeedParser();
                        parser.addObserver(ArticleFeedFragment.this);
                        parser.parseFeed(feedBody);
                    } catch (XmlPullParserException | IOException e) {
                        e.printStackTrace();
                        skipFailedFeed();
                    }
                }
            };
            task.execute(link);
        }
    }

    /**
     * Shared fallback for parse failures: it tries the next feed or, when none remain, clears both
     * loading flags and drops a trailing null row so the list ends on a real article.
     */
    private void skipFailedFeed() {
        if (feedIndex < feedEntries.length) {
            loadNextFeed(feedEntries);
        } else {
            isLoading = false;
            loading.setValue(false);
            if (!items.isEmpty() && items.get(items.size() - 1) == null) {
                items.remove(items.size() - 1);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Called by ImageFeedParser; the cast assumes arg is an ArrayList of FeedArticle.
     */
    @Override
    public void update(Observable o, Object arg) {
        isLoading = false;
        // First batch: the articles are followed by a null placeholder that the adapter shows as
        // the loading row, so 10 articles give 11 items, and the spinner is hidden.
        if (items.size() == 0) {
            items.addAll((ArrayList<FeedArticle>) arg);
            items.add(null);
            loading.setValue(false);
        } else {
            // Later batches first remove the trailing placeholder so that the new articles follow
            // the old ones directly.
            items.remove(items.size() - 1);
            items.addAll((ArrayList<FeedArticle>) arg);
            // feedIndex was already advanced for this batch. The loading row is re-added only
            // while feedIndex < length; otherwise overscroll marks the end.
            if (feedIndex < feedEntries.length) {
                items.add(null);
            } else {
                bindingHolder.value.recyclerView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
            }
        }
        // With a single feed nothing more can load, so the placeholder added by the first batch is
        // removed again and overscroll marks the end.
        if (feedEntries.length == 1) {
            items.remove(items.size() - 1);
            bindingHolder.value.recyclerView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        }
        // Assigns the same list object again, then redraws every row.
        adapter.items = items;
        adapter.notifyDataSetChanged();
    }

}
