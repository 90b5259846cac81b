/*
 * Plays tip videos above a YouTube player and loads one video feed per link, appending each feed's
 * videos as the user scrolls to the end. Links come from remote-config JSON, with a bundled array
 * when that JSON gives none. loadNextVideo either parses content cached in storage or downloads it
 * first through VideoLoadListener. Both routes end in update, which appends the videos and keeps a
 * trailing null placeholder while links remain. currentIndex, loading and videoLinks are shared by
 * the scroll listener, loadNextVideo, update and VideoLoadListener.
 */
package app.faq;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jalbebex.android.app.parser.Video;
import com.jalbebex.android.app.ui.wellness.thermometer.ThermometerAppReview;
import com.jalbebex.care.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import javax.inject.Inject;

import org.xmlpull.v1.XmlPullParserException;

import app.config.RemoteConfigReader;
import app.di.SyncMarker;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import app.feed.DownloadTask;
import app.feed.VideoFeedParser;
import app.feeds.FeedManifest;
import app.navigation2.YoutubePlayerFragment;
import app.prefs.BackupPreferences;
import app.prefs.UserPreferences;
import app.prenatal.MotherProfile;

public class TipsVideoFragment extends YoutubePlayerFragment implements Observer, SyncMarker {

    /**
     * Static, so one value is shared by every instance. It must be set before onCreateView, where
     * it picks the pregnancy feed key; onResume also uses it for the analytics screen name.
     */
    public static boolean pregnancyMode = false;

    public int totalItemCount;
    public int lastVisiblePosition;
    public ArrayList<Video> videos = new ArrayList<Video>();
    public VideoListAdapter adapter;
    @Inject
    public RemoteConfigReader contentProvider;

    @Inject
    public MotherProfile videoRepository;
    @Inject
    public UserPreferences appReviewManager;
    /**
     * Set when a scroll starts a load and cleared in update or after a parse error, so the
     * listener does not start a second load meanwhile.
     */
    public boolean loading = false;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    /**
     * Index of the next entry in videoLinks to load. It is reset to 0 in onCreateView, only grows
     * afterwards, and loading stops once it reaches the array length.
     */
    public int currentIndex = 0;
    /**
     * The second comma-separated field of each entry is used both as the storage key and as the
     * download task's argument.
     */
    public String[] videoLinks;
    @Inject
    public ContentPrefs storage;
    @Inject
    public BackupPreferences configManager;
    public LottieAnimationView loadingView;
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Runs on the main looper; onDestroyView removes all its pending callbacks and messages.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /** Callback for back button press */
    public OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            // Back pops this fragment off the navigation back stack instead of using the
            // activity's default handling.
            NavHostFragment.findNavController(TipsVideoFragment.this).popBackStack();
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.videos_fragmnet, container, false);

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        loadingView = (LottieAnimationView) view.findViewById(R.id.loading_animation_view);
        //Disable Toolbar
        ((Toolbar) view.findViewById(R.id.toolbar)).setVisibility(View.GONE);

        layoutManager = new LinearLayoutManager(getActivity());

        new ThermometerAppReview(getContext(), appReviewManager, contentProvider, hubbleAnalyticsManager, mBackUpUserSharedPrefUtil);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // initialize the adapter with empty list
        adapter = new VideoListAdapter(videos, getActivity());

        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                totalItemCount = layoutManager.getItemCount();
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();

                // A load starts only when scrolling has stopped, links remain, nothing is loading
                // and the last item (the placeholder) is visible. For example, with 11 items and
                // last visible position 10, 11 == 10 + 1 triggers the load.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        currentIndex < videoLinks.length && !loading && totalItemCount == lastVisiblePosition + 1 ) {
                    loading = true;
                    loadNextVideo(videoLinks);
                }

            }
        });

        // show the progress initiation
        this.loadingView.setVisibility(View.VISIBLE);
        try {
            // pregnancyMode picks the remote-config key holding the JSON. Gson maps it to
            // FeedManifest, and videoLinks stays null if Gson returns null.
            String jsonData = pregnancyMode ? this.contentProvider.getString("pregnancy_content_youtube") :
                    this.contentProvider.getString("thermometer_health_tips_video");
            Gson gson = new Gson();
            FeedManifest feedManifest = gson.fromJson(jsonData,FeedManifest.class);
            this.videoLinks = feedManifest != null ? feedManifest.getLinks() : null;
        } catch (JsonSyntaxException ex) {
            if (this.videoLinks != null && this.videoLinks.length > 0) {
                this.videoLinks = this.videoLinks;
            } else {
                this.videoLinks = getResources().getStringArray(R.array.roo_video_links);
            }
        }finally {
            // The finally block runs after success and after a JSON syntax error alike. Either
            // way, a null or empty link array is replaced by R.array.roo_video_links before the
            // first load.
            if (this.videoLinks != null && this.videoLinks.length > 0) {
                this.videoLinks = this.videoLinks;
            } else {
                this.videoLinks = getResources().getStringArray(R.array.roo_video_links);
            }
            // Every new view starts again from the first link, and this first load runs without
            // setting loading.
            this.currentIndex = 0;
            loadNextVideo(this.videoLinks);
        }

        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // Each video the adapter emits on a tap has its title passed to updateYoutubeVideo. The
        // subscription is kept in disposables so onDestroy can dispose it.
        adapter.videoClicks.subscribe(new io.reactivex.Observer(){
            @Override
            public void onNext(Object o){
                Video video = (Video) o;
                updateYoutubeVideo(video.title);
            }

            @Override
            public void onSubscribe(Disposable d){
                disposables.add(d);
            }

            @Override
            public void onComplete(){
            }

            @Override
            public void onError(Throwable e){
            }
        });

        // Tying the callback to the view lifecycle owner removes it when the view is destroyed;
        // onDestroyView also removes it explicitly.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backPressedCallback);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes every click subscription collected across this fragment's view creations.
        if(disposables!=null){
            disposables.dispose();
        }
    }

    /**
     * The guard checks currentIndex against the videoLinks field while indexing links, so callers
     * pass that same array. currentIndex advances before parsing or downloading, so the next call
     * moves on to the next link. Content already cached under the link key is parsed at once.
     * Otherwise a DownloadTask stores it and VideoLoadListener parses it when the task completes.
     */
    public final void loadNextVideo(String[] links) {
        if (this.currentIndex < this.videoLinks.length) {
            // Each entry needs at least two comma-separated fields: an entry "a,b" yields b, and
            // an entry with no comma throws ArrayIndexOutOfBoundsException.
            String link = links[this.currentIndex].split(",")[1];
            String parsedLink =  this.storage.preferences.getString(link, null);
            this.currentIndex++;
            if (parsedLink != null) {
                try {
                    VideoFeedParser videoFeedParser = new VideoFeedParser();
                    videoFeedParser.addObserver(this);
                    videoFeedParser.parseFeed(parsedLink);
                } catch (XmlPullParserException | IOException e) {
                    e.printStackTrace();
                    // Clearing loading after a parse error lets a later idle scroll at the end try
                    // the next link.
                    this.loading = false;
                }
            } else {
                DownloadTask downLoadTask = new DownloadTask(this.storage);
                downLoadTask.listener = new VideoLoadListener(this, link);
                downLoadTask.execute(link);
            }
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        this.loading = false;
        // The first delivery fills the empty list, adds a null placeholder for the loading row,
        // hides the loading animation and starts the first video. Later deliveries drop the old
        // placeholder and append the new videos. They add a new placeholder only while links
        // remain; otherwise overscroll is turned back on to mark the end.
        if (this.videos.size() == 0) {
            this.videos.addAll((ArrayList<Video>) data);
            this.videos.add(null);
            this.loadingView.setVisibility(View.GONE);
            // Load the first video in the YoutubePlayerFragment
            this.updateYoutubeVideo(this.videos.get(0).title);
        } else {
            this.videos.remove(this.videos.size() - 1);
            this.videos.addAll((ArrayList<Video>) data);
            if (this.currentIndex < this.videoLinks.length) {
                this.videos.add(null);
            } else {
                // end reached
                this.recyclerView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
            }
        }

        // only one link: no loading placeholder is needed
        if (this.videoLinks.length == 1) {
            // With a single link, the placeholder just added is removed again, so the list holds
            // only that feed's videos.
            this.videos.remove(this.videos.size() - 1);
            this.recyclerView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        }

        // The adapter gets this same list reference and then redraws every row.
        adapter.videos = this.videos;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adapter!=null) adapter.clearVideos();//check null
        // Detaching the adapter lets the RecyclerView drop its rows along with the destroyed view.
        if (recyclerView!=null) recyclerView.setAdapter(null);
        backPressedCallback.remove();
        if (handler!=null) {
           // A null token removes every pending callback and message posted to this handler.
           handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter!=null){ //check null
           adapter.notifyDataSetChanged();
        }
        // The screen name reported to analytics follows pregnancyMode.
        hubbleAnalyticsManager.setScreen(getActivity(), pregnancyMode ? "PregnancyTips-Video" :  "ThermometerTips-Video");
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //Load the first video after views created
        if(videos.size() > 0)
            loadYoutubeVideo(view, videos.get(0).title);
    }
}
