/*
 * Recycler adapter that shows kick count entries, binding each KickData and the shared selection
 * listener into an inflated list item. The items list is public and is also edited directly by
 * other code, which must then call notifyDataSetChanged itself, as the delete observer does.
 */
package prenatal.tracker;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.KickCountBinding;
import app.ui.adapter.BindingInflater;

import com.jalbebex.care.R;
import com.jalbebex.sdk.appsync.prenatal.KickData;

import java.util.ArrayList;
import java.util.List;

public class KickTrackerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty and is read directly by getItemCount and onBindViewHolder, so positions index
     * straight into it.
     */
    public List<KickData> items = new ArrayList();
    public HealthDataSelectionListener listener;

    /**
     * Inner view holder that keeps the generated binding, so rebinding needs no view lookups.
     */
    public class KickViewHolder extends RecyclerView.ViewHolder {
        public KickCountBinding binding;

        public KickViewHolder(KickCountBinding kickCountBinding) {
            super(kickCountBinding.getRoot());
            this.binding = kickCountBinding;
        }
    }

    public KickTrackerAdapter(HealthDataSelectionListener bundleCallback) {
        this.listener = bundleCallback;
    }

    public void clearItems() {
        // Notifies only when something was actually removed, so clearing an empty list triggers no
        // redraw.
        if (this.items != null && !this.items.isEmpty()) {
            this.items.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size() > 0 ? this.items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        KickViewHolder kickViewHolder = (KickViewHolder) viewHolder;
        KickData kickData = this.items.get(i);
        kickViewHolder.binding.setKick(kickData);
        // The listener reaches the layout through the binding's week variable.
        kickViewHolder.binding.setWeek(this.listener);
        // Applies the bindings now so a recycled row shows the new entry before it is drawn.
        kickViewHolder.binding.executePendingBindings();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new KickViewHolder((KickCountBinding) BindingInflater.inflate(viewGroup, R.layout.kick_tracker_list_item, viewGroup, false));
    }
}
