/*
 * Plays one video from a list handed over in the arguments and shows that list below the player;
 * tapping a row switches the player to the tapped video. onCreate picks the starting video by
 * case-insensitive title match against VIDEO_ID and drops a trailing null placeholder.
 * onViewCreated then starts playback through the inherited player methods, and the back button
 * finishes the hosting activity.
 */
package app.feeds;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.faq.VideoListAdapter;
import app.navigation2.YoutubePlayerFragment;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.parser.Video;
import com.jalbebex.care.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;


public class VideoListFragment extends YoutubePlayerFragment {
    public ArrayList<Video> videos;
    public VideoListAdapter adapter;
    public CompositeDisposable disposables = new CompositeDisposable();
    public RecyclerView recyclerView;
    public String videoId;
    public Video selectedVideo;
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Enabled from construction, so pressing back always closes the hosting activity.
     */
    public OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            requireActivity().finish();
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            videos = bundle.getParcelableArrayList("VIDEO_LIST");
            videoId = bundle.getString("VIDEO_ID");
            bundle.getInt("events_type");
            // The first title that matches ignoring case wins; with no match, selectedVideo stays
            // null.
            for (int i = 0; i < videos.size(); i++) {
                if (videos.get(i).title.equalsIgnoreCase(videoId)) {
                    selectedVideo = videos.get(i);
                    break;
                }
            }
        }
        // Any null is taken to be the trailing placeholder from the list screen, so only the last
        // element is removed.
        if (videos.contains(null)) {
            videos.remove(videos.size() - 1);
        }
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.videos_fragmnet, container, false);
        recyclerView = view.findViewById(R.id.recycler_view);
        LottieAnimationView lav = view.findViewById(R.id.loading_animation_view);
        // The whole list is available up front, so the loading animation is hidden at once.
        lav.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        adapter = new VideoListAdapter(videos, getActivity());
        recyclerView.setAdapter(adapter);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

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
                                // Tracks the current video so it matches the one the player shows.
                                selectedVideo = video;
                                updateYoutubeVideo(video.title);
                            }

                            @Override
                            public void onComplete() {}

                            @Override
                            public void onError(Throwable e) {}
                        });
        // Tied to the view's lifecycle owner, the callback is removed when the view is destroyed,
        // so re-created views do not stack callbacks.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backCallback);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adapter != null) adapter.clearVideos();
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
        }
        if (disposables != null) disposables.clear();
        // Drops every pending post to the main-thread handler so none runs after the view is gone.
        if (handler != null) handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs once the view exists because the player loads into it; needs selectedVideo to have
        // been found in onCreate.
        loadYoutubeVideo(view, selectedVideo.title);
    }
}
