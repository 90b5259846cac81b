/*
 * Shows FaqItem rows in a RecyclerView through data binding, giving each row its item and the
 * shared click listener. Each bind animates the row's group view: slide-up when the item is
 * expanded and slide-down when it is not. Flipping expanded and rebinding a row therefore animates
 * it. Callers replace items directly and must notify the adapter themselves.
 */
package app.faq;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbebex.care.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding.GroupCardBinding;
import app.ui.adapter.BindingInflater;

public class FaqDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<FaqItem> items = new ArrayList<>();

    public OnItemClickListener listener;

    public FaqDataAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.items.size() < 0 ? 0 : this.items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only creates FaqDataViewHolder.
        FaqDataViewHolder holder = (FaqDataViewHolder) viewHolder;
        FaqItem item = items.get(position);
        holder.binding.setStatusViewModel(item);
        holder.binding.setDetailViewModel(listener);
        GroupCardBinding binding = holder.binding;
        Context context = binding.getRoot().getContext();
        // The animation is chosen on every bind, so a recycled row also replays the slide for its
        // new item's state.
        if (item.expanded) {
            expand(context, binding.group);
        } else {
            collapse(context, binding.group);
        }
        // Applying the binding now makes a recycled row show the new item before it is drawn, not
        // the previous item's values.
        holder.binding.executePendingBindings();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        GroupCardBinding binding = (GroupCardBinding) BindingInflater.inflate(parent, R.layout.faqs_data_list_item, parent, false);
        return new FaqDataViewHolder(binding);
    }

    private void expand(Context context, View view) {
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.slide_up);
        if (anim != null) {
            anim.reset();
            if (view != null) {
                // Clearing first restarts the slide on a reused view instead of leaving an earlier
                // animation attached.
                view.clearAnimation();
                view.startAnimation(anim);
            }
        }
    }

    /**
     * Mirrors expand with the slide-down animation; nothing plays if the animation fails to load
     * or the view is null.
     */
    public void collapse(Context context, View view) {
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.slide_down);
        if (anim != null) {
            anim.reset();
            if (view != null) {
                view.clearAnimation();
                view.startAnimation(anim);
            }
        }
    }

    public class FaqDataViewHolder extends RecyclerView.ViewHolder {
        public GroupCardBinding binding;

        public FaqDataViewHolder(GroupCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
