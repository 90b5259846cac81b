/*
 * Binds each Media in items into a prenatal_video_item_view cell. Glide loads the thumbnail, or
 * the full uri when there is none, and the play icon shows for video mime types. The checkbox
 * follows selectedPositions while selectionMode is on. Every position reports the one viewType
 * given to the constructor. The caller fills items and notifies the adapter, and exitSelectionMode
 * clears the flag and the selection together.
 */
package app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PrenatalVideoItemViewBinding;

import com.bumptech.glide.Glide;
import com.jalbebex.android.app.model.Media;
import com.jalbebex.care.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the gallery's photos or videos. Videos show their thumbnail and the play icon; while
 * selectionMode is on, each item shows its checkbox.
 */
public class PhotosGridAdapter extends SelectableAdapter<Media, RecyclerView.ViewHolder> {

    public final List<Media> items = new ArrayList<>();
    public final int viewType;
    public boolean selectionMode;

    public PhotosGridAdapter(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    public void exitSelectionMode() {
        selectionMode = false;
        selectedPositions.clear();
        // A full redraw is needed because the checkbox of every visible cell changes at once.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The cast holds because onCreateViewHolder only ever creates a MediaHolder.
        PrenatalVideoItemViewBinding binding = ((MediaHolder) holder).binding;
        Media media = items.get(position);
        // A null mime type counts as not a video: "video/mp4" shows the play icon, "image/jpeg"
        // hides it.
        boolean isVideo = media.getMimeType() != null && media.getMimeType().startsWith("video");
        Glide.with(binding.leftIcon.getContext()).load(media.getThumbUri() != null ? media.getThumbUri() : media.getUri())
                .placeholder(R.drawable.ic_eventdefault).into(binding.leftIcon);
        binding.rightIcon.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        binding.checkBox.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        // Taps go to the grid's item listener, which toggles the selection.
        binding.checkBox.setClickable(false);
        // Positions that are not in selectedPositions show as unchecked.
        binding.checkBox.setChecked(selectedPositions.get(position, false));
        binding.executePendingBindings();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MediaHolder(BindingInflater.inflate(parent, R.layout.prenatal_video_item_view, parent, false));
    }

    public static class MediaHolder extends RecyclerView.ViewHolder {

        public PrenatalVideoItemViewBinding binding;

        public MediaHolder(PrenatalVideoItemViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
