/*
 * Recycler adapter that lists weight entries, binding each WeightData together with the shared
 * listener and an editable flag into an inflated list item. The items list is public and read
 * directly for the count and for binding, and the flag applies to every row alike.
 */
package prenatal.tracker;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.WeightBinding;
import app.ui.adapter.BindingInflater;

import com.jalbebex.care.R;
import com.jalbebex.sdk.appsync.prenatal.WeightData;

import java.util.ArrayList;
import java.util.List;

public class WeightTrackerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set once at construction and bound as each row's visible variable, so every row gets the
     * same value.
     */
    public boolean editable;
    public List<WeightData> items = new ArrayList();
    public HealthDataSelectionListener listener;

    public WeightTrackerAdapter(HealthDataSelectionListener bundleCallback, boolean z) {
        this.listener = bundleCallback;
        this.editable = z;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        WeightViewHolder weightViewHolder = (WeightViewHolder) viewHolder;
        WeightData weightData = this.items.get(i);
        weightViewHolder.binding.setVisible(this.editable);
        // The listener reaches the layout through the binding's unit variable.
        weightViewHolder.binding.setUnit(this.listener);
        weightViewHolder.binding.setWeight(weightData);
        // Applies the bindings now so a recycled row shows the new entry before it is drawn.
        weightViewHolder.binding.executePendingBindings();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        WeightBinding weightBinding = (WeightBinding) BindingInflater.inflate(viewGroup, R.layout.weight_tracker_list_item, viewGroup, false);
        return new WeightViewHolder(weightBinding);
    }

    /**
     * Inner holder that keeps the binding, so onBindViewHolder can set variables without view
     * lookups.
     */
    public class WeightViewHolder extends RecyclerView.ViewHolder {
        public WeightBinding binding;

        public WeightViewHolder(WeightBinding weightBinding) {
            super(weightBinding.getRoot());
            this.binding = weightBinding;
        }
    }
}
