/*
 * Shows a paged list of videos built from a series of feeds. The feed addresses come from a remote
 * config JSON manifest or, when that JSON is malformed, from a bundled string array chosen by
 * content type. Each feed's XML is read from preferences if already stored or else downloaded
 * first. It is then parsed by a VideoFeedParser, which reports back through update. Scrolling to
 * the end loads the next feed, with feedIndex marking the next entry and loading preventing
 * overlapping requests. Tapping a video opens a player screen with the whole list.
 */
package app.feeds;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.RemoteConfigReader;
import app.di.SyncMarker;
import app.faq.ContentPrefs;
import app.faq.VideoListAdapter;
import app.feed.DownloadTask;
import app.feed.VideoFeedParser;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jalbebex.android.app.feeds.TrackerContentVideoActivity;
import com.jalbebex.android.app.parser.Video;
import com.jalbebex.care.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import javax.inject.Inject;

import org.xmlpull.v1.XmlPullParserException;


public class ContentListFragment extends Fragment implements Observer, SyncMarker {
    /**
     * Shared with the adapter; after update it ends with a null placeholder element while more
     * feeds remain to be loaded.
     */
    public ArrayList<Video> videos = new ArrayList<>();
    public VideoListAdapter adapter;
    public CompositeDisposable disposables = new CompositeDisposable();
    @Inject
    public RemoteConfigReader remoteConfig;
    public RecyclerView recyclerView;
    /**
     * True while a scroll-triggered feed load is running; update and parse failures reset it, so
     * the scroll listener does not start a second load meanwhile.
     */
    public boolean loading = false;
    /**
     * Index of the next manifest entry to load; every load increments it before the request, so
     * after the first feed starts it is 1.
     */
    public int feedIndex = 0;
    public LinearLayoutManager layoutManager;
    public int totalItemCount;
    public int lastVisibleItem;
    public int contentType = 0;
    /**
     * Manifest entries; each is a comma-separated string whose second field is the feed URL, e.g.
     * an entry "x,y" loads "y".
     */
    public String[] feedUrls;

    @Inject
    public ContentPrefs preferences;

    /**
     * Keeps the content type in the arguments so onCreate can read it back, including after the
     * fragment is recreated.
     */
    public static ContentListFragment newInstance(int contentType) {
        Bundle args = new Bundle();
        args.putInt("CONTENT_TYPE", contentType);

        ContentListFragment contentListFragment = new ContentListFragment();
        contentListFragment.setArguments(args);

        return contentListFragment;
    }

    /**
     * Used for content type 1 and any unknown type: the same manifest lookup as the cases in
     * onCreateView but under the growth key, then starts the first feed.
     */
    public final void loadFeedUrls(){
        try {
            String feedLinksString = remoteConfig.getString("baby_growth_content_rss");
            Gson gson = new Gson();
            feedUrls = gson.fromJson(feedLinksString, FeedManifest.class).getLinks();
        } catch (JsonSyntaxException ex) {
            feedUrls = getResources().getStringArray(R.array.baby_growth_content_rss);
        }
        loadNextFeed(feedUrls);
    }

    /**
     * Feed XML is cached in preferences under its URL: a hit is parsed at once, while a miss
     * downloads first and then parses what is stored under that key. Parsed videos reach the list
     * later through update, not as a return value.
     */
    public void loadFeed(final String url) {

        String xmlUrls = preferences.sharedPreferences.getString(url, null);
        if (xmlUrls != null) {
            try {
                VideoFeedParser parser = new VideoFeedParser();
                parser.addObserver(this);
                parser.parseFeed(xmlUrls);
            } catch (XmlPullParserException | IOException e) {
                e.printStackTrace();
                // Clears loading so a later scroll can still start the next feed.
                loading = false;
            }
        } else {
            DownloadTask task = new DownloadTask(preferences);
            task.listener =
                    new DownloadTask.DownloadListener2() {
                        @Override
                        public void onError() {
                            // A failed download skips to the next manifest entry until feedIndex
                            // reaches the end; e.g. with 3 entries and feedIndex 2 it loads entry
                            // 2 and sets feedIndex to 3, after which further errors load nothing.
                            if (feedIndex < feedUrls.length) {
                                feedIndex++;
                                loadFeed(feedUrls[feedIndex - 1].split(",")[1]);
                            }
                        }

                        @Override
                        public void onTaskCompleted() {
                            // Reads the downloaded text back from preferences under the same URL
                            // key the cache check used.
                            String data = preferences.getString(url, null);

                            try {
                                VideoFeedParser parser = new VideoFeedParser();
                                // The qualified this is needed because inside the anonymous
                                // listener plain this would be the listener, not the fragment
                                // acting as Observer.
                                parser.addObserver(ContentListFragment.this);
                                parser.parseFeed(data);
                            } catch (XmlPullParserException e) {
                                e.printStackTrace();
                                loading = false;
                            } catch (IOException e) {
                                e.printStackTrace();
                                loading = false;
                            }
                        }
                    };

            task.execute(url);
        }
    }

    /**
     * Post-increments feedIndex, so the first call loads entry 0 and leaves feedIndex at 1; unlike
     * the scroll path, it does not set loading.
     */
    public final void loadNextFeed(String[] feedLinks) {
        String url = feedLinks[feedIndex++].split(",")[1];
        loadFeed(url);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments to be present, which holds when the fragment is created through
        // newInstance.
        contentType = getArguments().getInt("CONTENT_TYPE", 0);
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tracker_content_fragmnet, container, false);
        recyclerView = view.findViewById(R.id.list);
        setHasOptionsMenu(true);

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        adapter = new VideoListAdapter(videos, requireContext());
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            // Loads more only when scrolling stops with the last adapter position
                            // visible, no load running and entries left; e.g. 11 items with
                            // position 10 visible triggers it.
                            totalItemCount = layoutManager.getItemCount();
                            lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                            if (feedIndex < feedUrls.length && !loading && totalItemCount == (lastVisibleItem + 1)) {
                                loading = true;
                                // feedIndex is advanced before the call, so index feedIndex - 1 is
                                // the entry being loaded.
                                feedIndex++;
                                loadFeed(feedUrls[feedIndex - 1].split(",")[1]);
                            }
                        }
                    }
                });

        // Each known type reads its own remote config key and fallback array; type 1 and any other
        // value go through loadFeedUrls.
        switch (contentType) {
            case 0:
                try {
                    String feedLinksString = remoteConfig.getString("baby_feeding_content_rss");
                    Gson gson = new Gson();
                    feedUrls = gson.fromJson(feedLinksString, FeedManifest.class).getLinks();
                } catch (JsonSyntaxException ex) {
                    feedUrls = getResources().getStringArray(R.array.baby_feeding_content_rss);
                }
                loadNextFeed(feedUrls);
                break;
            case 1:
                loadFeedUrls();
                break;
            case 2:
                try {
                    String feedLinksString = remoteConfig.getString("baby_sytalio_content_rss");
                    Gson gson = new Gson();
                    feedUrls = gson.fromJson(feedLinksString, FeedManifest.class).getLinks();
                } catch (JsonSyntaxException ex) {
                    feedUrls = getResources().getStringArray(R.array.baby_sytalio_content_rss);
                }
                loadNextFeed(feedUrls);
                break;
            case 3:
                try {
                    String feedLinksString = remoteConfig.getString("baby_pumping_content_rss");
                    Gson gson = new Gson();
                    feedUrls = gson.fromJson(feedLinksString, FeedManifest.class).getLinks();
                } catch (JsonSyntaxException ex) {
                    feedUrls = getResources().getStringArray(R.array.baby_pumping_content_rss);
                }
                loadNextFeed(feedUrls);
                break;
            case 4:
                try {
                    String feedLinksString = remoteConfig.getString("baby_sleep_content_rss");
                    Gson gson = new Gson();
                    feedUrls = gson.fromJson(feedLinksString, FeedManifest.class).getLinks();
                } catch (JsonSyntaxException ex) {
                    feedUrls = getResources().getStringArray(R.array.baby_sleep_content_rss);
                }
                loadNextFeed(feedUrls);
                break;
            default:
                loadFeedUrls();
        }

        // Overscroll stays off while more feeds may load; update turns it on once the last feed
        // arrives.
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // onSubscribe adds the subscription to disposables so onDestroyView can dispose it with
        // the view.
        adapter
                .videoClicks
                .subscribe(
                        new io.reactivex.Observer<Video>() {

                            @Override
                            public void onSubscribe(Disposable d) {
                                disposables.add(d);
                            }

                            @Override
                            public void onNext(Video video) {

                                       // A click can arrive after the fragment is detached, when
                                       // getActivity is null and no Intent can be built.
                                       if (getActivity() != null) {
                                           Intent intent = new Intent(getActivity(), TrackerContentVideoActivity.class);
                                           // The player screen identifies the video by its title
                                           // and receives the full list, which may still end with
                                           // the null placeholder.
                                           intent.putExtra("VIDEO_ID", video.title);
                                           intent.putParcelableArrayListExtra("VIDEO_LIST", videos);
                                           intent.putExtra("TRACKER_TYPE", contentType);
                                           startActivity(intent);
                                       }
                            }

                            @Override
                            public void onComplete() {}

                            @Override
                            public void onError(Throwable e) {}
                        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adapter != null) adapter.clearVideos();
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
        }
        // clear, unlike dispose, leaves the container usable for the subscription a new view adds.
        if (disposables != null) disposables.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        loading = false;
        ArrayList<Video> videos = (ArrayList<Video>) arg;
        if (this.videos.size() == 0) {
            this.videos.addAll(videos);
            this.videos.add(null);
        } else {
            // Removes the placeholder left by the previous batch before appending.
            this.videos.remove(this.videos.size() - 1);
            this.videos.addAll(videos);

            // The placeholder is restored only while feedIndex < feedUrls.length. Otherwise
            // overscroll is enabled to mark the end.
            if (feedIndex < feedUrls.length) this.videos.add(null);
            else recyclerView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        }

        // With a single feed there is nothing more to load, so the placeholder added by the first
        // batch is dropped.
        if (feedUrls.length == 1) {
            this.videos.remove(this.videos.size() - 1);
            recyclerView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        }
        // Reassigns the adapter's list before notifying, so it renders this fragment's current
        // list.
        adapter.videos = this.videos;
        adapter.notifyDataSetChanged();
    }
}
