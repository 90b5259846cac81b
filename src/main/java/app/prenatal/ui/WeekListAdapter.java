/*
 * Lists week numbers from 4 up to maxWeek, one row per week, with one of two layouts picked by
 * mode. Mode 1 uses the week list item with WeekViewHolder; any other value uses the trends layout
 * with TrendsWeekViewHolder. mode is read both when creating and when binding holders, so the
 * casts in onBindViewHolder match only while mode stays as it was when the holders were made.
 */
package app.prenatal.ui;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CounterBinding;
import app.databinding.CounterTextBinding;
import app.ui.adapter.BindingInflater;
import com.jalbebex.care.R;

public class WeekListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public int mode;
    public int maxWeek;

    public WeekListAdapter(int mode, int maxWeek) {
        this.mode = mode;
        this.maxWeek = maxWeek;
    }

    @Override
    public int getItemCount() {
        // Weeks start at 4, so maxWeek 40 gives 37 rows covering 4 through 40.
        return maxWeek - 4 + 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (mode == 1) {
            WeekViewHolder holder1 = (WeekViewHolder) holder;
            // Row n shows week 4 + n, so position 0 shows 4; executePendingBindings applies the
            // value at once rather than on the next frame.
            holder1.binding.setCount(4 + position);
            holder1.binding.executePendingBindings();
        } else {
            TrendsWeekViewHolder holder1 = (TrendsWeekViewHolder) holder;
            holder1.binding.setCount(4 + position);
            holder1.binding.executePendingBindings();
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (mode == 1) {
            CounterTextBinding binding = BindingInflater.inflate(viewGroup, R.layout.week_list_item, viewGroup, false);
            return new WeekViewHolder(binding);
        } else {
            CounterBinding binding = BindingInflater.inflate(viewGroup, R.layout.trends_week_list_item, viewGroup, false);
            return new TrendsWeekViewHolder(binding);
        }
    }

    public class WeekViewHolder extends RecyclerView.ViewHolder {
        public CounterTextBinding binding;

        public WeekViewHolder(CounterTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class TrendsWeekViewHolder extends RecyclerView.ViewHolder {
        public CounterBinding binding;

        public TrendsWeekViewHolder(CounterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
