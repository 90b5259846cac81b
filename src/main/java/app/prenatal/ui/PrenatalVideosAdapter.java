/*
 * Shows bump photo entries as video thumbnails in a RecyclerView, decoding each thumbnail from the
 * entry's URI every time a row is bound. Taps on a thumbnail go to the listener passed to the
 * constructor. Long presses and checkbox changes go to separate listener objects that receive this
 * adapter and the row position. The selectionMode flag decides whether rows show a checkbox backed
 * by the inherited selectedPositions. Callers that change items or the flag must ask RecyclerView
 * to rebind before the rows reflect the change.
 */
package app.prenatal.ui;

import app.gallery.VideoItemListener;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PrenatalVideoItemViewBinding;
import app.ui.adapter.BindingInflater;
import app.ui.adapter.SelectableAdapter;

import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.care.R;

import java.util.ArrayList;
import java.util.List;

import prenatal.tracker.BumpPhotoInfo;

public class PrenatalVideosAdapter extends SelectableAdapter<List<String>, RecyclerView.ViewHolder> {

    public List<BumpPhotoInfo> items = new ArrayList<>();

    public VideoItemListener fragment;
    public boolean selectionMode;

    public PrenatalVideosAdapter(VideoItemListener fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        // size() is never negative, so this always returns items.size(), and an empty list gives
        // zero rows.
        return items.size() < 0 ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
        Uri uri = items.get(position).imageUri;
        Context context = holder.itemView.getContext();
        Dialog dialog = PrenatalUtils.progressDialog;
        // Use the first frame of the video as its thumbnail
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap thumbnail;
        // If setting the source or reading the frame throws, the finally block still frees the
        // retriever and the exception then leaves onBindViewHolder.
        try {
            retriever.setDataSource(context, uri);
            thumbnail = retriever.getFrameAtTime();
        } finally {
            try {
                // A failure during release is swallowed, so it cannot replace the thumbnail that
                // was already read.
                retriever.release();
            } catch (Exception e) {
                // Nothing more to free.
            }
        }
        videoViewHolder.binding.leftIcon.setImageBitmap(thumbnail);
        videoViewHolder.binding.leftIcon.setOnClickListener(v -> fragment.onClickVideo(position));
        videoViewHolder.binding.leftIcon.setOnLongClickListener(new PrenatalItemLongClickListener(this, position));
        if (selectionMode) {
            videoViewHolder.binding.checkBox.setVisibility(View.VISIBLE);
            // The old listener is detached before setChecked, so restoring the saved state on a
            // recycled row does not fire a check event for this position.
            videoViewHolder.binding.checkBox.setOnCheckedChangeListener(null);
            videoViewHolder.binding.checkBox.setChecked(selectedPositions.get(position));
            videoViewHolder.binding.checkBox.setOnCheckedChangeListener(new PrenatalItemCheckListener(this, position));
        } else {
            videoViewHolder.binding.checkBox.setVisibility(View.GONE);
            // Clearing the listener keeps a hidden checkbox on a recycled row from reporting
            // changes for a position it no longer shows.
            videoViewHolder.binding.checkBox.setOnCheckedChangeListener(null);
        }
        // Applies pending binding changes now, so the row is drawn with its new state instead of
        // waiting for the next frame.
        videoViewHolder.binding.executePendingBindings();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PrenatalVideoItemViewBinding binding = (PrenatalVideoItemViewBinding) BindingInflater.inflate(parent, R.layout.prenatal_video_item_view, parent, false);
        return new VideoViewHolder(binding);
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {

        public PrenatalVideoItemViewBinding binding;

        public VideoViewHolder(PrenatalVideoItemViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
