/*
 * Each page inflates photo_full_screen_layout and loads the Media item's uri into its photoView
 * with Glide, using the context given at construction. Callers change the contents of the final
 * items list and then notify, rather than replacing the list.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PhotoViewBinding;

import com.bumptech.glide.Glide;
import com.jalbebex.android.app.model.Media;
import com.jalbebex.care.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of the photo detail screen: one zoomable photo a page (photo_full_screen_layout), loaded
 * from the saved image's uri. MediaListObserver fills items and notifies.
 */
public class PhotosPagerAdapter extends RecyclerView.Adapter<PhotosPagerAdapter.PhotoHolder> {
    public final Context context;
    /**
     * Final and created here, so it is never null and getItemCount needs no check.
     */
    public final List<Media> items = new ArrayList<>();

    public PhotosPagerAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public PhotoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PhotoHolder(BindingInflater.inflate(parent, R.layout.photo_full_screen_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoHolder holder, int position) {
        // Glide.with(context) ties the request to that context's lifecycle. Loading into a
        // recycled view replaces any earlier request made for that view.
        Glide.with(context).load(items.get(position).getUri()).into(holder.binding.photoView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class PhotoHolder extends RecyclerView.ViewHolder {
        public final PhotoViewBinding binding;

        public PhotoHolder(PhotoViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
