/*
 * RecyclerView adapter that shows a fixed array of ByteMatrix items as grid cards inflated from
 * non_connected_grid_item. Each bind pushes the item's position, title and icon into the card's
 * data binding, together with the PositionCallback as the binding's subscriptionPlan variable. The
 * row count is the array length, so a null array would fail here.
 */
package app.ui.adapter;

import app.accounts.PositionCallback;
import app.charset.ByteMatrix;
import app.databinding.SimpleCardBinding;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbebex.care.R;

public class NonConnectedGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ByteMatrix[] items;
    public PositionCallback viewModel;

    public NonConnectedGridAdapter(ByteMatrix[] items, PositionCallback viewModel) {
        this.items = items;
        this.viewModel = viewModel;
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GridItemHolder gridItemHolder = (GridItemHolder) holder;
        gridItemHolder.binding.setPosition(items[position].position);
        gridItemHolder.binding.setSubscriptionPlan(viewModel);
        // title is cast to String, so an item whose title holds any other type throws
        // ClassCastException during binding.
        gridItemHolder.binding.title.setText((String) items[position].title);
        gridItemHolder.binding.icon.setImageResource(items[position].iconRes);
        // Pending bindings are applied immediately, so a recycled card shows its new position and
        // plan callback before it is drawn rather than a frame later.
        gridItemHolder.binding.executePendingBindings();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type gets the same card layout. The holder keeps the binding so
        // onBindViewHolder can reach it without calling findViewById.
        SimpleCardBinding binding = (SimpleCardBinding) BindingInflater.inflate(parent, R.layout.non_connected_grid_item, parent, false);
        return new GridItemHolder(binding);
    }

    public static class GridItemHolder extends RecyclerView.ViewHolder {

        public SimpleCardBinding binding;

        public GridItemHolder(SimpleCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}
