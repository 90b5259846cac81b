/*
 * Shows a list of motion-recording schedules in a RecyclerView: onCreateViewHolder inflates a
 * data-bound row, and onBindViewHolder hands that row its schedule, the schedule's days as
 * characters, the shared view model and callback. The adapter keeps the list, view model and
 * callback it was given and reads them on every bind.
 */
package adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ScheduleMvrListItemBinding;
import app.devicesettings.ScheduleCallback;
import app.devicesettings.ScheduleViewModel;
import app.ui.adapter.BindingInflater;

import com.jalbebex.android.app.ui.settings.MvrSchedule;
import com.jalbebex.care.R;

import java.util.List;

/**
 * The rows of a camera's motion-recording schedules: each row binds its schedule, its week days,
 * the schedule view model (enable switch, delete) and the screen that opens a schedule for editing.
 */
public class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.ScheduleHolder> {
    public final Activity activity;
    /**
     * Held as the reference passed in, not copied; after the caller changes it, the adapter must
     * be notified before the rows change.
     */
    public final List<MvrSchedule> schedules;
    public final ScheduleViewModel viewModel;
    public final ScheduleCallback callback;

    public ScheduleAdapter(Activity activity, List<MvrSchedule> schedules, ScheduleViewModel viewModel,
                           ScheduleCallback callback) {
        this.activity = activity;
        this.schedules = schedules;
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @NonNull
    @Override
    public ScheduleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Not attached to parent here; the RecyclerView attaches the row itself.
        ScheduleMvrListItemBinding binding = BindingInflater.inflate(parent, R.layout.schedule_mvr_list_item, parent, false);
        return new ScheduleHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ScheduleHolder holder, int position) {
        MvrSchedule schedule = schedules.get(position);
        holder.binding.setMvrSchedule(schedule);
        // One character per day of the days string; a schedule without days binds a null array.
        holder.binding.setDaysOfWeek(schedule.getDays() != null ? schedule.getDays().toCharArray() : null);
        holder.binding.setScheduleSettings(viewModel);
        holder.binding.setMvrSettings(callback);
        // Applies the new values now, so a recycled row does not show its previous schedule until
        // the next frame.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder never reads it.
        return schedules != null ? schedules.size() : 0;
    }

    public static class ScheduleHolder extends RecyclerView.ViewHolder {
        public final ScheduleMvrListItemBinding binding;

        public ScheduleHolder(ScheduleMvrListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
