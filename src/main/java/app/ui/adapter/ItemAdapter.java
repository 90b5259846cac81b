/*
 * Binds each ShareUser to a list_restriction_item row with a checkbox. The item and the listener
 * are set through data binding. The checkbox listener is then set by hand, so a tick both updates
 * the item's enabled flag and reports to the listener.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ListRestrictionItemBinding;

import com.jalbebex.care.R;

import java.util.ArrayList;

import sharing.ShareListener;
import sharing.ShareUser;

/**
 * The restrictions a shared member can be given, one switchable row each; a change goes to the
 * share listener with the row's position.
 */
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.RestrictionViewHolder> {
    public final Context context;
    public final ShareListener listener;
    /**
     * Starts empty, and getItemCount treats null as empty. Changes made from outside need a notify
     * call to show.
     */
    public ArrayList<ShareUser> items = new ArrayList<>();

    public ItemAdapter(Context context, ShareListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RestrictionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListRestrictionItemBinding binding = BindingInflater.inflate(parent, R.layout.list_restriction_item, parent, false);
        return new RestrictionViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RestrictionViewHolder holder, int position) {
        ShareUser item = items.get(position);
        // Clears the previous row's listener first, so any checked state the binding sets for the
        // new item does not fire a change for either item.
        holder.binding.checkBox.setOnCheckedChangeListener(null);
        holder.binding.setSessionItem(item);
        holder.binding.setSettingItem(listener);
        holder.binding.executePendingBindings();
        holder.binding.checkBox.setOnCheckedChangeListener((button, checked) -> {
            item.enabled = checked;
            if (listener != null) {
                // The position is read when the box changes, not captured at bind time, so it
                // stays right after rows move. It can be RecyclerView.NO_POSITION if the row has
                // just been removed.
                listener.onPermissionChanged(holder.getBindingAdapterPosition(), item, checked);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class RestrictionViewHolder extends RecyclerView.ViewHolder {
        public final ListRestrictionItemBinding binding;

        public RestrictionViewHolder(ListRestrictionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
