/*
 * Binds CardDetail topic cards into grid cells through data binding, passing each cell its card
 * and the shared click listener. Callers assign items directly and then call notifyDataSetChanged,
 * as FaqFragment does in onStart.
 */
package app.faq;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbebex.care.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding.CardDetailBinding;
import app.ui.adapter.BindingInflater;

public class FaqGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public  List<CardDetail> items = new ArrayList<>();

    public OnItemClickListener listener;

    public FaqGridAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.items.size() < 0 ? 0 : this.items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only creates FaqGridViewHolder.
        FaqGridViewHolder holder = (FaqGridViewHolder) viewHolder;
        CardDetail item = items.get(position);
        holder.binding.setDetail(item);
        holder.binding.setSummary(listener);
        // Applies the new card at once so a recycled cell never shows the previous card.
        holder.binding.executePendingBindings();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CardDetailBinding binding = (CardDetailBinding) BindingInflater.inflate(parent, R.layout.faqs_grid_item, parent, false);
        return new FaqGridViewHolder(binding);
    }

    public class FaqGridViewHolder extends RecyclerView.ViewHolder {
        public CardDetailBinding binding;

        public FaqGridViewHolder(CardDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
