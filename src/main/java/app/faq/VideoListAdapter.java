/*
 * Binds a list of Video objects to RecyclerView rows, with a null entry shown as a progress row.
 * The title shows videoId as HTML, the provider line shows thumbnailUrl, the views line shows
 * duration followed by a localized word, and description is loaded with Glide as the thumbnail
 * image. Each row click on a real video is published on videoClicks, and a progress row emits
 * nothing.
 */
package app.faq;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalbebex.android.app.parser.Video;
import com.jalbebex.care.R;

import java.util.ArrayList;
import java.util.Locale;

import io.reactivex.subjects.PublishSubject;

public class VideoListAdapter extends RecyclerView.Adapter {

    /**
     * Emits each clicked video; as a PublishSubject it gives subscribers only the clicks that
     * happen after they subscribe.
     */
    public final PublishSubject<Video> videoClicks = PublishSubject.create();
    public Context context;
    /**
     * Held by reference, so the caller's list and this adapter see the same changes.
     */
    public ArrayList<Video> videos;

    public VideoListAdapter(ArrayList<Video> videos, Context context) {
        this.videos = videos;
        this.context = context;
    }

    /**
     * Empties the shared list in place; the RecyclerView is not notified here.
     */
    public void clearVideos() {
        if (videos != null) {
            videos.clear();
        }
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 2 marks a null placeholder and type 1 a video; onCreateViewHolder picks the layout
        // from this value.
        return this.videos.get(position) == null ? 2 : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        Locale.setDefault(Locale.getDefault());
        // The same null test chose the holder type, so each cast below matches the holder created
        // for this position.
        if (videos.get(position) == null) {
            ((ProgressViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
        } else {
            ((VideoViewHolder) holder).title
                    .setText(Html.fromHtml(videos.get(position).videoId));
            ((VideoViewHolder) holder).provider
                    .setText(videos.get(position).thumbnailUrl);
            ((VideoViewHolder) holder).views.setText(
                    videos.get(position).duration
                            + " "
                            + context.getString(R.string.views));
            // No image is requested when description is null.
            if (videos.get(position).description != null) {
                Glide.with(context)
                        .load(videos.get(position).description)
                        .centerCrop()
                        .into(((VideoViewHolder) holder).thumbnail);
            }
        }
        // The listener is replaced on every bind and captures this bind's position. A click on a
        // progress row is ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Video video = videos.get(position);
                if (video != null) {
                    videoClicks.onNext(video);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Any type other than 1 gets the progress layout.
        if (viewType == 1) {
            View layoutView =
                    LayoutInflater.from(viewGroup.getContext())
                            .inflate(R.layout.video_row, viewGroup, false);
            return new VideoViewHolder(layoutView);
        } else {
            View layoutView =
                    LayoutInflater.from(viewGroup.getContext())
                            .inflate(R.layout.progressbar, viewGroup, false);
            return new ProgressViewHolder(layoutView);
        }

    }

    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        public TextView title, provider, views;
        public ImageView thumbnail;

        public VideoViewHolder(View view) {
            super(view);
            // The title view is found by an id from the androidx.media resources, not from this
            // app's R.
            title = view.findViewById(androidx.media.R.id.title);
            thumbnail = view.findViewById(R.id.image);
            provider = view.findViewById(R.id.provider);
            views = view.findViewById(R.id.views);
        }
    }

    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View view) {
            super(view);
            // The progress bar is looked up once per holder, so binding a progress row only sets
            // its visibility.
            progressBar = view.findViewById(R.id.progressBar1);
        }
    }
}
