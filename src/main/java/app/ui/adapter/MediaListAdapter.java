package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CircleProfileBinding;
import app.databinding.ProfileHeaderBinding;

import com.jalbebex.care.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import lullaby.AudioItemListener;
import lullaby.LullabyItem;

/**
 * The media list of the lullaby, audio book and recording screens. Each row binds one LullabyItem
 * with its position and the screen's AudioItemListener (media_list_item, or the card
 * media_list_item_local, see getItemViewType). The screen hands its own list in
 * as items and notifies after each change.
 */
public class MediaListAdapter extends RecyclerView.Adapter<MediaListAdapter.ItemHolder> {
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_HEADER = 1;

    public final WeakReference<Context> context;
    /** The media type code of the list ("00", "02", "10", "12", "20"). */
    public final String mediaType;
    public final WeakReference<? extends AudioItemListener> listener;
    public LifecycleOwner lifecycleOwner;
    public List<LullabyItem> items = new ArrayList<>();
    public boolean headerEnabled;
    /** Set by the screens once paging has loaded the last page. */
    public boolean endReached;

    public MediaListAdapter(WeakReference<Context> context, String mediaType, WeakReference<? extends AudioItemListener> listener) {
        this.context = context;
        this.mediaType = mediaType;
        this.listener = listener;
    }

    /**
     * The camera's own lullabies ("00") and audio books ("02") show as the card that can delete
     * (media_list_item_local: each page deletes through its icon or its arrow), as does the
     * recording page's first item; the libraries' rows offer download instead.
     */
    @Override
    public int getItemViewType(int position) {
        return (headerEnabled && position == 0) || "00".equals(mediaType) || "02".equals(mediaType) ? TYPE_HEADER : TYPE_ITEM;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_HEADER ? R.layout.media_list_item_local : R.layout.media_list_item;
        return new ItemHolder(BindingInflater.inflate(parent, layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        LullabyItem item = items.get(position);
        AudioItemListener audioItemListener = listener.get();
        if (holder.binding instanceof ProfileHeaderBinding) {
            ProfileHeaderBinding header = (ProfileHeaderBinding) holder.binding;
            header.setProfile(item);
            header.setCount(position);
            header.setAvatar(audioItemListener);
        } else {
            CircleProfileBinding row = (CircleProfileBinding) holder.binding;
            row.setUser(item);
            row.setPosition(position);
            row.setDevice(audioItemListener);
        }
        holder.binding.setLifecycleOwner(lifecycleOwner);
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        public ItemHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
