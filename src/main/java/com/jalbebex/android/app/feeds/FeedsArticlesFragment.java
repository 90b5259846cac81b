/*
 * Shows RSS articles in a paged list, loading one feed at a time. loadFeedList picks the feed
 * links from a remote config manifest or a bundled array and filters them by the user's saved
 * groups. It then starts loadNextFeed. loadFeed parses cached XML from preferences, or downloads
 * it first, and the parser calls back into update() as an Observer. update() appends the articles
 * plus a null placeholder while more feeds remain. Scrolling to the end loads the next feed.
 * feedIndex and loading are the shared state that orders these steps. A return from the filter
 * screen resets them and reloads.
 */
package com.jalbebex.android.app.feeds;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.RemoteConfigReader;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jalbebex.care.R;

import app.navigation.BaseFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import javax.inject.Inject;

import app.faq.ArticleAdapter;
import app.faq.ContentPrefs;

import org.xmlpull.v1.XmlPullParserException;

import app.di.SyncMarker;

import app.feed.DownloadTask;
import app.feed.FeedArticle;
import app.feed.RssFeedParser;

import app.feeds.FeedManifest;

public class FeedsArticlesFragment extends BaseFragment implements Observer, SyncMarker {
    /**
     * Shared with the adapter. A trailing null is a placeholder row meaning more feeds are still
     * to be loaded.
     */
    public ArrayList<FeedArticle> articles = new ArrayList<FeedArticle>();
    public ArticleAdapter adapter;
    public LinearLayoutManager layoutManager;
    public int totalItemCount, lastVisiblePosition;
    /**
     * True while a scroll-triggered load is in flight, which keeps the scroll listener from
     * starting a second one. Cleared by update() and skipFeed().
     */
    public boolean loading = false;
    /**
     * Index of the next entry in feedLinks to load. loadNextFeed advances it before the load
     * completes.
     */
    public int feedIndex = 0;
    @Nullable
    public LottieAnimationView loadingView;
    public RecyclerView recyclerView;
    public boolean showToolBar = true;
    /**
     * Each entry is comma-separated with the feed URL in the second field. Group filtering matches
     * a saved group name anywhere in the entry.
     */
    public String[] feedLinks;

    public boolean showPrenatalData = false;

    @Inject
    public RemoteConfigReader remoteConfig;

    @Inject
    public ContentPrefs preferences;


    public FeedsArticlesFragment() {
        articles = new ArrayList<>();
    }

    public final void loadFeedList() {
        try {
            Gson gson;
            // Prenatal and baby content use different remote config keys. Malformed JSON or an
            // empty value falls back to the bundled array.
            String flavor = !showPrenatalData ? "baby_development_content_rss" : "postnatal_rss_feeds";
            String feedData = remoteConfig.getString(flavor);
            gson = new Gson();
            FeedManifest feedManifest = gson.fromJson(feedData, FeedManifest.class);
            feedLinks = feedManifest != null ? feedManifest.getLinks() : getResources().getStringArray(R.array.feed_links);
        } catch (JsonSyntaxException ex) {
            feedLinks = getResources().getStringArray(R.array.feed_links);
        }

        String savedGroups = null;

        // Only baby content honours the saved filter. Prenatal content always uses every link.
        if (!showPrenatalData) {
            savedGroups = preferences.prefs.getString("SELECTED_FEEDS", null);
        }

        if (savedGroups == null) {
            loadNextFeed(feedLinks);
        } else {
            // Links are regrouped in the order of the saved groups. For example, saved
            // "food,sleep" with links "sleep,u1" and "food,u2" yields [food,u2; sleep,u1]. A link
            // containing two saved group names is added twice.
            String[] groups = savedGroups.split(",");
            List<String> filteredLinks = new ArrayList<String>();
            for (String group : groups) {
                for (String link : feedLinks) {
                    if (link.contains(group)) {
                        filteredLinks.add(link);
                    }
                }
            }
            feedLinks = filteredLinks.toArray(new String[filteredLinks.size()]);
            loadNextFeed(feedLinks);
        }
    }

    public void loadFeed(final String link) {

        // Feed XML is cached in preferences under its URL. A cached copy that fails to parse is
        // removed, so the next visit downloads it again.
        String savedFeed = preferences.prefs.getString(link, null);
        if (savedFeed != null) {
            try {
                RssFeedParser p = new RssFeedParser();
                p.addObserver(FeedsArticlesFragment.this);
                p.parseFeed(savedFeed);
            } catch (XmlPullParserException | IOException e) {
                e.printStackTrace();
                preferences.prefs.edit().remove(link).apply();
                skipFeed();
            }
        } else {
            // DownloadTask stores the fetched XML in preferences under the same link.
            // onTaskCompleted reads it back from there before parsing.
            DownloadTask downloadTask = new DownloadTask(preferences);
            downloadTask.listener = new DownloadTask.DownloadListener2() {
                @Override
                public void onTaskCompleted() {
                    String result = preferences.getString(link, null);
                    try {
                        RssFeedParser p = new RssFeedParser();
                        p.addObserver(FeedsArticlesFragment.this);
                        p.parseFeed(result);
                    } catch (XmlPullParserException | IOException e) {
                        e.printStackTrace();
                        skipFeed();
                    }
                }

                @Override
                public void onError() {
                    // A failed download moves on to the next feed, if any.
                    if (feedIndex < feedLinks.length) {
                        loadNextFeed(feedLinks);
                    }
                }
            };
            downloadTask.execute(link);
        }
    }

    public final void loadNextFeed(String[] feedLinks) {
        // Post-increment means feedIndex already points past this entry while it loads. For
        // example, with 3 links, the first call loads entry 0 and leaves feedIndex at 1.
        String feedLink = feedLinks[feedIndex++];
        String[] feeds = feedLink.split(",");
        loadFeed(feeds[1]);
    }

    /**
     * A feed that fails to parse is skipped like a failed download; after the last one the
     * loading flag and animation are cleared.
     */
    private void skipFeed() {
        if (feedIndex < feedLinks.length) {
            loadNextFeed(feedLinks);
        } else {
            loading = false;
            if (loadingView != null) loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        layoutManager = new LinearLayoutManager(getActivity());
        // Runs after onCreateView, which assigned recyclerView and loadingView.
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        adapter = new ArticleAdapter(articles, getActivity(), false);
        recyclerView.setAdapter(adapter);
        // Load the next feed once the list has been scrolled to its last item
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    totalItemCount = layoutManager.getItemCount();
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    // True only when the last item is visible. For example, 21 items with position
                    // 20 visible. The null placeholder counts as an item, so scrolling onto it
                    // triggers the next load.
                    if (totalItemCount == lastVisiblePosition + 1) {
                        if (feedIndex < feedLinks.length && !loading) {
                            loading = true;
                            loadNextFeed(feedLinks);
                        }
                    }
                }
            }
        });
        // Stays visible until update() receives the first batch, or until skipFeed runs out of
        // feeds.
        loadingView.setVisibility(View.VISIBLE);
        loadFeedList();

        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the filter screen started from the menu. The result code is not
        // checked, so any return clears the list, rewinds feedIndex and reloads using the newly
        // saved groups.
        if (requestCode == 1) {
            articles.clear();
            adapter.items = articles;
            adapter.notifyDataSetChanged();
            feedIndex = 0;
            loadingView.setVisibility(View.VISIBLE);
            loadFeedList();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing arguments leave the defaults: toolbar shown, baby content.
            showToolBar = bundle.getBoolean("show_tool_bar", true);
            showPrenatalData = bundle.getBoolean("show_prenatal_data", false);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.articles_menu, menu);
        // The filter applies only to baby content, so the menu item is hidden for prenatal
        // content.
        menu.findItem(R.id.action_filter).setVisible(!showPrenatalData);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.articles_fragmnet, container, false);
        recyclerView = view.findViewById(R.id.list);
        loadingView = view.findViewById(R.id.loading_animation_view);
        Toolbar articlesToolBar = view.findViewById(R.id.articles_toolbar);
        // INVISIBLE keeps the toolbar's space in the layout, unlike GONE.
        articlesToolBar.setVisibility(showToolBar ? View.VISIBLE : View.INVISIBLE);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Empties the adapter and detaches it from the list when the view is torn down.
        if (this.adapter != null) this.adapter.clearItems();

        if (this.recyclerView != null)
            this.recyclerView.setAdapter(null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_filter) {
            Intent intent = new Intent(getActivity(), FilterActivity.class);
            intent.putExtra("TYPE", "ARTICLES");
            startActivityForResult(intent, 1);
            return true;
        }

        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            // Refreshes rows that may have changed while the fragment was in the background.
            adapter.notifyDataSetChanged();
        }

        hubbleAnalyticsManager.setScreen(getActivity(), "Baby Content Article");
    }

    /**
     * For the first batch, the articles are added followed by a placeholder. For later batches,
     * the old placeholder is dropped, the articles are appended, and a new placeholder is added
     * only while feedIndex < length. With 3 feeds, after the second feed feedIndex is 2, so a
     * placeholder is added for the third.
     */
    @Override
    public void update(Observable observable, Object data) {
        // Ends the in-flight state so the scroll listener may request the next feed.
        loading = false;
        // An empty list means this is the first batch, which also ends the initial loading
        // animation.
        if (articles.size() == 0) {
            articles.addAll((ArrayList<FeedArticle>) data);
            articles.add(null);
            if (loadingView != null) loadingView.setVisibility(View.GONE);
        } else {
            articles.remove(articles.size() - 1);
            articles.addAll((ArrayList<FeedArticle>) data);
            if (feedIndex < feedLinks.length) {
                articles.add(null);
            } else {
                recyclerView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
            }
        }

        // With a single feed nothing follows, so the placeholder added for the first batch is
        // removed straight away.
        if (feedLinks.length == 1) {
            articles.remove(articles.size() - 1);
            recyclerView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        }
        adapter.items = articles;
        adapter.notifyDataSetChanged();
    }
}
