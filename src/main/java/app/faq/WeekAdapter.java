/*
 * Binds each WeekInfo in the public items list to a data-bound card with a single row kind. The
 * caller fills the list and must notify the adapter of changes.
 */
package app.faq;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbebex.care.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ItemCardBinding;
import app.ui.adapter.BindingInflater;

public class WeekAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<WeekInfo> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size() < 0 ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WeekViewHolder viewHolder = (WeekViewHolder) holder;
        WeekInfo weekInfo = items.get(position);
        viewHolder.binding.setItem(weekInfo);
        // Applies the new item immediately, so the recycled card shows its own data before layout
        // instead of the previous item's.
        viewHolder.binding.executePendingBindings();

        // Only rows 13 and 37 get extra icon margins, given in pixels.
        if (position == 37 || position == 13) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.binding.icon.getLayoutParams();
            layoutParams.setMarginStart(7);
            layoutParams.setMarginEnd(7);
            viewHolder.binding.icon.setLayoutParams(layoutParams);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCardBinding binding = (ItemCardBinding) BindingInflater.inflate(parent, R.layout.baby_description_list,
                parent, false);
        return new WeekViewHolder(binding);
    }

    /**
     * The holder keeps the binding so each bind only swaps the item instead of looking up views
     * again.
     */
    public class WeekViewHolder extends RecyclerView.ViewHolder {
        public ItemCardBinding binding;

        public WeekViewHolder(ItemCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
