/*
 * Shows a list of video media items. Each row has a thumbnail, a play button, an FFmpeg movie view
 * and a progress animation. The adapter also serves as the Handler.Callback for player messages on
 * the main looper. Tapping play records that row as currentHolder and notifies host. Later player
 * messages act on that holder: the size message sets the aspect ratio and surface size, the start
 * message hides progress and resizes, and the stop message shows the play button and releases the
 * player on a background thread. Those messages cast host to VideoDetailFragment and context to
 * Activity.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.MediaItem;
import app.gallery.VideoItemListener;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.jalbebex.android.app.ui.gallery.VideoDetailFragment;
import com.jalbebex.care.R;
import com.media.ffmpeg.IPlaylistUpdater;
import com.media.ffmpeg.android.FFMpegMovieViewAndroid;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import logging.AppLogger;

public class ThumbnailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements Handler.Callback {
    public List<MediaItem> items = new ArrayList<>();
    public Context context;
    public VideoItemListener host;
    /**
     * Must be set before rows bind; if it is left null, the path prefix becomes the text null
     * followed by the separator.
     */
    public String folderPath;
    /**
     * Filled by computeDefaultSize; resizeSurface also reads screenShortSide in portrait.
     */
    public int surfaceWidth, surfaceHeight, screenLongSide, screenShortSide;
    /**
     * Width divided by height from the size message; it stays 0 until that message arrives.
     */
    public float videoRatio;
    public IPlaylistUpdater playlistUpdater;
    /**
     * Passed to the movie view only when non-zero; nothing in this class assigns it.
     */
    public int duration = 0;
    public MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    /**
     * Delivers player messages to handleMessage on the main thread; a full ReleasePlayerTask run
     * sets this to null.
     */
    public Handler handler = new Handler(Looper.getMainLooper(), this);
    /**
     * This is the holder whose play button was tapped last, or the first bound holder before any
     * tap. handleMessage, resizeSurface and ReleasePlayerTask all act on it, not on a holder
     * chosen by position.
     */
    public VideoViewHolder currentHolder;

    public Pattern thumbnailPattern;


    public ThumbnailAdapter(Context context, VideoItemListener host) {
        this.context = context;
        this.host = host;
        // Matches any run of underscore-digit pairs, then any underscores, w or p characters, that
        // ends at a dot. Replacing that run with a dot turns "cam_1_2.flv" into "cam.flv", which
        // binding then changes to "cam.png".
        thumbnailPattern = Pattern.compile("(_\\d{1})*[_[wp]]*(\\.)");

    }

    /**
     * Fits the video to the screen held in landscape while keeping videoRatio. For a 1080 by 2340
     * screen at 16/9, 1080 times the ratio is 1920, which does not exceed 2340, so the surface is
     * 1920 by 1080. At a ratio of 3, 3240 exceeds 2340, so it becomes 2340 by 780.
     */
    public final void computeDefaultSize() {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;

        if (screenWidth > screenHeight) {
            screenShortSide = screenHeight;
            screenLongSide = screenWidth;
        } else {
            screenShortSide = screenWidth;
            screenLongSide = screenHeight;
        }

        AppLogger.tree.d("Default screen size: default width, default height: " + screenLongSide + ", " + screenShortSide);
        if (screenShortSide * videoRatio > screenLongSide) {
            // Scale surface by w
            surfaceWidth = screenLongSide;
            surfaceHeight = (int) (surfaceWidth / videoRatio);
        } else {
            // Scale surface by h
            surfaceHeight = screenShortSide;
            surfaceWidth = (int) (surfaceHeight * videoRatio);
        }
        AppLogger.tree.d("Recalculate default size: width: " + surfaceWidth + ", height: " + surfaceHeight);
    }

    public final void resizeSurface() {
        int width, height;
        int orientationMask = context.getResources().getConfiguration().orientation;
        // Landscape uses the size precomputed by computeDefaultSize. Portrait uses the screen's
        // short side as the width and derives the height: 1080 at 16/9 gives 607.
        if ((orientationMask & Configuration.ORIENTATION_LANDSCAPE) == Configuration.ORIENTATION_LANDSCAPE) {
            width = surfaceWidth;
            height = surfaceHeight;
        } else {
            width = screenShortSide;
            height = (int) (width / videoRatio);
        }

        // Uses currentHolder without a null check, and resizes only a movie view that is currently
        // visible.
        if (currentHolder.movieView != null && currentHolder.movieView.getVisibility() == View.VISIBLE) {
            ViewGroup.LayoutParams params = currentHolder.movieView.getLayoutParams();
            params.width = width;
            params.height = height;
            currentHolder.movieView.setLayoutParams(params);
            AppLogger.tree.d("ffmpeg surface resized: width: " + width + ", height: " + height);
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public boolean handleMessage(Message msg) {
        // Every case returns false, so the Handler still runs its own handleMessage afterwards.
        switch (msg.what) {
            // video size is known, player is ready to play
            case -905969652:
                int width = msg.arg1;
                int height = msg.arg2;
                // videoRatio must be set before computeDefaultSize runs, because that method
                // depends on it.
                videoRatio = (float) width / height;
                AppLogger.tree.d("Video width, height, ratio: " + width + ", " + height + ", " + videoRatio);
                computeDefaultSize();

                playlistUpdater = currentHolder.movieView.getFFMpegPlayer();
                if (playlistUpdater != null) {
                    if (currentHolder.movieView != null && duration != 0) {
                        currentHolder.movieView.setDuration(duration);
                    }
                    // Runs only after the player has been obtained, and after the duration has
                    // been applied when it is known.
                    playlistUpdater.finishLoadingPlaylist(true);
                }
                return false;
            case -905969660:
                AppLogger.tree.d("video stream started");
                // Shows the video by hiding progress, sets the host's playbackReady flag to false,
                // and resizes the surface for the current orientation.
                currentHolder.progressView.setVisibility(View.GONE);
                ((VideoDetailFragment) host).playbackReady.setValue(false);
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        resizeSurface();
                    }
                });
                return false;
            case -905969657:
                AppLogger.tree.d("handle messg MSG_VIDEO_STREAM_HAS_STOPPED : finishing.. () ");
                // Restores the play button and portrait state, then releases off the main thread
                // with releaseFully false, so handler stays usable for the next play.
                currentHolder.playButton.setVisibility(View.VISIBLE);
                currentHolder.progressView.setVisibility(View.GONE);
                ((VideoDetailFragment) host).playbackReady.setValue(true);
                ((VideoDetailFragment) host).setLandscape(false);
                new Thread(new ReleasePlayerTask(this, false)).start();
                return false;
            case -905969661:
                // This only logs; the holder's views and host state are left as they are.
                AppLogger.tree.d("video stream stopped unexpectedly");
                return false;
            default:
                return false;

        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
        // Before any tap, the first holder ever bound becomes the current one.
        if (this.currentHolder == null) {
            this.currentHolder = videoViewHolder;
        }

        String videoName = items.get(position).title;
        File file = null;
        String folderPathEndingWithSlash = this.folderPath + File.separator;

        // This uses contains, not an ending check. A title with neither extension leaves file
        // null, so the item's own thumbnailPath is loaded instead.
        if (videoName.contains(".flv")) {
            if (thumbnailPattern != null && thumbnailPattern.matcher(videoName).find()) {
                file = new File(folderPathEndingWithSlash
                        + (thumbnailPattern.matcher(videoName).replaceFirst("."))
                        .replace(".flv", ".png"));
            } else {
                file = new File(folderPathEndingWithSlash + (videoName.replace(".flv", ".jpg")));
            }
        } else if (videoName.contains(".mp4")) {
            if (thumbnailPattern != null && thumbnailPattern.matcher(videoName).find()) {
                file = new File(folderPathEndingWithSlash
                        + (thumbnailPattern.matcher(videoName).replaceFirst("."))
                        .replace(".mp4", ".png"));

            } else {
                file = new File(folderPathEndingWithSlash + (videoName.replace(".mp4", ".jpg")));
            }
        }

        // The derived file is used only if it exists on disk; otherwise the fallback path is
        // loaded, with ic_eventdefault shown meanwhile.
        if (file != null && file.exists()) {
            Glide.with(videoViewHolder.thumbnail.getContext()).load(Uri.fromFile(file)).placeholder(R.drawable.ic_eventdefault).into(videoViewHolder.thumbnail);
        } else {
            Glide.with(videoViewHolder.thumbnail.getContext()).load(new File(items.get(position).thumbnailPath)).placeholder(R.drawable.ic_eventdefault).into(videoViewHolder.thumbnail);
        }

        // The listener captures the position from this bind, so a tap reports that index until the
        // row is bound again.
        videoViewHolder.playButton.setOnClickListener(v -> {
            this.currentHolder = videoViewHolder;
            host.onClickVideo(position);
        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's stored context rather than the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.video_full_screen_layout, parent, false);
        return new VideoViewHolder(view);
    }



    /**
     * Looks up its four views once, when the holder is created.
     */
    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public ImageButton playButton;
        public FFMpegMovieViewAndroid movieView;
        public LottieAnimationView progressView;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.image_view);
            playButton = itemView.findViewById(R.id.video_play);
            movieView = itemView.findViewById(R.id.movieView);
            progressView = itemView.findViewById(R.id.progress);


        }
    }

    /**
     * Only calls super; currentHolder is not cleared, so it may still point to a holder that now
     * shows another item.
     */
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }


}
