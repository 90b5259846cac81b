/*
 * Shows a paged list of videos gathered from a list of feed links, each written as a
 * comma-separated pair whose second field is the address. loadFeed reads a link's feed text from
 * ContentPrefs, downloading it first through DownloadTask when it is absent, and hands it to a
 * VideoFeedParser that reports back through update. update appends each parsed batch to the shared
 * videos list that the adapter displays, and the scroll listener requests the next link once the
 * last row is visible. linkIndex, loadingInProgress and videoLinks are shared by these paths, and
 * videoLinks must be set in onActivityCreated before any of them runs.
 */
package com.jalbebex.android.app.feeds;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.RemoteConfigReader;
import app.faq.ContentPrefs;
import app.faq.VideoListAdapter;
import app.feed.DownloadTask;
import app.feed.VideoFeedParser;
import app.feeds.FeedManifest;
import app.navigation2.YoutubePlayerFragment;
import app.di.SyncMarker;
import analytics.EventTracker;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jalbebex.android.app.parser.Video;
import com.jalbebex.care.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import javax.inject.Inject;

import org.xmlpull.v1.XmlPullParserException;

public class FeedsVideosFragment extends YoutubePlayerFragment implements Observer, SyncMarker {

    public static final int DEFAULT_INDEX = 0;
    @Inject
    public RemoteConfigReader config;
    @Inject
    public ContentPrefs prefs;
    /**
     * Parsed videos in display order; while more links remain, its final entry is a null
     * placeholder that update removes before appending the next batch.
     */
    public ArrayList<Video> videos = new ArrayList<>();
    public VideoListAdapter adapter;
    /**
     * Set before a scroll-triggered load and cleared in update or on a parse failure, so the
     * scroll listener starts at most one such load at a time.
     */
    public boolean loadingInProgress = false;
    public LinearLayoutManager layoutManager;
    /**
     * Index of the next entry in videoLinks to load; each load reads the current value and then
     * advances it.
     */
    public int linkIndex = 0;
    public String[] videoLinks;
    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Main-thread handler for the delayed bottom-navigation check; its pending callbacks are
     * dropped in onDestroyView.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public int lastItemCount;
    public int lastVisiblePosition;
    /**
     * Latest scroll state, read by the delayed callback to confirm that scrolling is still idle
     * two seconds later.
     */
    public int scrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;


    public RecyclerView recyclerView;
    public LottieAnimationView loadingAnimationView;
    public Toolbar toolbar;
    public boolean showToolbar = true;
    public boolean showPrenatalData = false;

    /**
     * A back press on this fragment closes the whole hosting activity; the callback is registered
     * against the view lifecycle in onCreateView.
     */
    public OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            requireActivity().finish();
        }
    };

    /**
     * The link itself is the preference key for its cached feed text, so a link downloaded once is
     * parsed from storage on later calls. Parsing delivers its result to update through the
     * observer, not to the caller.
     */
    public void loadFeed(String videoLink) {

        String videoData = prefs.prefs.getString(videoLink, null);
        if (videoData != null) {
            try {
                VideoFeedParser parser = new VideoFeedParser();
                parser.addObserver(this);
                parser.parseFeed(videoData);
            } catch (XmlPullParserException | IOException e) {
                e.printStackTrace();
                loadingInProgress = false;
                if (loadingAnimationView != null)
                    loadingAnimationView.setVisibility(View.GONE);
            }
        } else { // download video data
            // DownloadTask is given the same ContentPrefs, and onTaskCompleted reads the result
            // back from it under the link key.
            DownloadTask downloadTask = new DownloadTask(prefs);
            downloadTask.listener = new DownloadTask.DownloadListener2() {
                @Override
                public void onTaskCompleted() {
                    String data = prefs.getString(videoLink, null); // retrieve data
                    // parse it
                    try {
                        VideoFeedParser parser = new VideoFeedParser();
                        parser.addObserver(FeedsVideosFragment.this);
                        parser.parseFeed(data);

                    } catch (XmlPullParserException | IOException e) {
                        e.printStackTrace();
                        loadingInProgress = false;
                        if (loadingAnimationView != null)
                            loadingAnimationView.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onError() {
                    // A failed link is skipped and the next one is tried, until the link array
                    // runs out. linkIndex already points at the next one.
                    if (videoLinks.length > linkIndex) {
                        String newLink = videoLinks[linkIndex++];
                        // split(",")[1] keeps the address field of a "name,address" entry, e.g.
                        // "Channel,feedUrl" gives "feedUrl".
                        loadFeed(newLink.split(",")[1]);
                    }
                }
            };
            downloadTask.execute(videoLink);
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
        layoutManager = new LinearLayoutManager(getActivity());

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        adapter = new VideoListAdapter(videos, getActivity());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Item count and last visible position are sampled on every state change and
                // reused by both branches below.
                lastItemCount = layoutManager.getItemCount();
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                scrollState = newState;
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // Bottom navigation is shown again only if scrolling is still idle after 2000
                    // ms and the host is a FeedsActivity; a new scroll in between changes
                    // scrollState, so the callback then does nothing.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (FeedsVideosFragment.this.scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && getActivity() instanceof FeedsActivity) {
                                FrameLayout frameLayout = ((FeedsActivity) getActivity()).bottomNavigation;
                                if (frameLayout != null) {
                                    frameLayout.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }, 2000);

                    if (linkIndex < videoLinks.length && !loadingInProgress) {
                        // The next link loads only when the final row is visible: with 12 items
                        // the last visible position must be 11, since 12 == 11 + 1.
                        if (lastItemCount == lastVisiblePosition + 1) {
                            loadingInProgress = true;
                            String link = videoLinks[linkIndex++];
                            loadFeed(link.split(",")[1]);
                        }
                    }
                } else if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    // Bottom navigation hides during a drag only when the view is past the fifth
                    // row and not at the end, e.g. last visible 6 of 20 items hides it, while 3 of
                    // 20 or 19 of 20 does not.
                    if(lastVisiblePosition < lastItemCount-1 && lastVisiblePosition > 4) {
                        if ((getActivity() instanceof FeedsActivity)) {
                            FrameLayout frameLayout = ((FeedsActivity) getActivity()).bottomNavigation;
                            if (frameLayout != null) {
                                frameLayout.setVisibility(View.GONE);
                            }
                        }
                    }

                }
            }

        });
        loadingAnimationView.setVisibility(View.VISIBLE);
        try {
            // The config key is chosen by the show_prenatal_data argument read in onCreate; a null
            // manifest or malformed JSON falls back to the bundled video_links array.
            String videoLinksStr = config.getString(showPrenatalData ? "postnatal_youtube_feeds" : "baby_development_content_youtube");
            FeedManifest feedManifest = new Gson().fromJson(videoLinksStr, FeedManifest.class);
            if (feedManifest != null) {
                videoLinks = feedManifest.getLinks();
            } else {
                videoLinks = getResources().getStringArray(R.array.video_links);
            }
        } catch (JsonSyntaxException e) {
            videoLinks = getResources().getStringArray(R.array.video_links);
        }
        // The first link is loaded right away, which leaves linkIndex at 1 for the scroll
        // listener.
        loadFeed(videoLinks[linkIndex++].split(",")[1]);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Each clicked Video is tracked and its title passed to updateYoutubeVideo; the
        // subscription is held in disposables so that onDestroyView can clear it.
        adapter.videoClicks.subscribe(new io.reactivex.Observer<Object>() {
            @Override
            public void onSubscribe(@NonNull io.reactivex.disposables.Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(@NonNull Object o) {
                Video video = (Video) o;
                EventTracker.getInstance().trackBabyContent(false, video.thumbnailUrl);
                updateYoutubeVideo(video.title);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(@NonNull Throwable e) {
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Arguments are read here, before onCreateView and onActivityCreated, which depend on
            // showToolbar and showPrenatalData.
            showToolbar = bundle.getBoolean("show_tool_bar", true);
            showPrenatalData = bundle.getBoolean("show_prenatal_data", false);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is cleared so this fragment contributes no items of its own.
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.videos_fragmnet, container, false);
        recyclerView = view.findViewById(R.id.recycler_view);
        loadingAnimationView = view.findViewById(R.id.loading_animation_view);
        toolbar = view.findViewById(R.id.toolbar);
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backPressedCallback);
        int toolbarVisibility = View.VISIBLE;
        if(!showToolbar) {
            // INVISIBLE rather than GONE keeps the toolbar's space in the layout.
            toolbarVisibility = View.INVISIBLE;
        }
        toolbar.setVisibility(toolbarVisibility);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Teardown empties and detaches the adapter, disposes the click subscriptions, unregisters
        // the back callback and cancels delayed runnables, so nothing posted earlier touches a
        // destroyed view.
        super.onDestroyView();
        if (adapter!=null) {
            adapter.clearVideos();
        }
        if (recyclerView!=null) {
            recyclerView.setAdapter(null);
        }
        if (disposables != null) {
            disposables.clear();
        }
        backPressedCallback.remove();
        if (handler !=null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_filter) {
            Intent filterIntent = new Intent(getActivity(), FilterActivity.class);
            filterIntent.putExtra("TYPE", "VIDEOS");
            // FilterActivity is opened with request code 1 and a TYPE extra of VIDEOS.
            startActivityForResult(filterIntent, 1);
            return true;
        }

        return false;
    }


    @Override
    public void onResume() {
        super.onResume();
        if (adapter!=null) {
            // Rows are redrawn on every resume.
            adapter.notifyDataSetChanged();
        }
        hubbleAnalyticsManager.setScreen(getActivity(), "Baby Content Video");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The player is prepared with the first video's title only if a batch has already arrived;
        // otherwise update does this.
        if (videos.size() > 0) loadYoutubeVideo(view, videos.get(DEFAULT_INDEX).title);
    }


    @Override
    public void update(Observable o, Object arg) {

        // Called by the parser with the batch as arg. The first batch is followed by a null
        // placeholder. Each later batch replaces the placeholder and adds a new one only while
        // linkIndex is still within videoLinks; otherwise overscroll is enabled. Example with
        // three links: batches of 5 and then 4 videos give 5 + 1 = 6 entries, then 5 + 4 + 1 = 10.
        loadingInProgress = false;
        if (videos.size() == 0) {
            videos.addAll((ArrayList<Video>) arg);
            videos.add(null);
            if(loadingAnimationView != null)
            loadingAnimationView.setVisibility(View.GONE);

        } else {
            videos.remove(videos.size() - 1);
            videos.addAll((ArrayList<Video>) arg);
            if (linkIndex < videoLinks.length)
                videos.add(null);
            else
                recyclerView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        }

        // With a single link no further batch can follow, so the placeholder added with the first
        // batch is removed at once.
        if (videoLinks.length == 1) {

            videos.remove((videos.size() - 1));
            recyclerView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        }
        // The adapter is pointed at the same list, and the player is set to the first title before
        // the rows are refreshed.
        adapter.videos = videos;
        if (videos.size() > 0) loadYoutubeVideo(getView(), videos.get(DEFAULT_INDEX).title);
        adapter.notifyDataSetChanged();
    }
}
