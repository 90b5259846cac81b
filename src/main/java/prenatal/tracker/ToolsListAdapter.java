/*
 * Shows a list of tool entries, one row per PrenatalToolItem, each bound to its item and to the
 * shared click listener. Rows are inflated from the tools list item layout through data binding
 * and filled in onBindViewHolder. Callers replace or change items and must then notify the
 * adapter.
 */
package prenatal.tracker;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PrenatalToolsListItemBinding;
import app.ui.adapter.BindingInflater;

import com.jalbebex.care.R;

import java.util.ArrayList;
import java.util.List;

public class ToolsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Public and changed by callers; RecyclerView sees the changes only after a notify call.
     */
    public List<PrenatalToolItem> items = new ArrayList<>();
    public OnImageClickListener listener;

    public ToolsListAdapter(OnImageClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size() < 0 ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ToolsViewHolder v = (ToolsViewHolder) holder;
        PrenatalToolItem itemData = items.get(position);
        v.binding.setItemData(itemData);
        // Every row gets the same listener instance; the bound item is what tells rows apart.
        v.binding.setItemState(this.listener);
        // Applies the bindings at once so the row has its data before layout.
        v.binding.executePendingBindings();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PrenatalToolsListItemBinding binding =
                BindingInflater.inflate(parent,
                        R.layout.prenatal_tools_list_item, parent, false);
        return new ToolsViewHolder(binding);
    }

    public class ToolsViewHolder extends RecyclerView.ViewHolder {
        public PrenatalToolsListItemBinding binding;

        public ToolsViewHolder(PrenatalToolsListItemBinding binding) {
            super(binding.getRoot());
            // bind the variable
            this.binding = binding;
        }
    }
}
