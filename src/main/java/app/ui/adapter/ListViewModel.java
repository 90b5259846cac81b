/*
 * Binds each DndSessionInfo in the dndSessions array to a schedule_dnd_list_item row, together
 * with the DndScheduleListener. The array starts empty rather than null. Callers replace it and
 * then notify the adapter.
 */
package app.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DndSettingsBinding;

import com.jalbebex.android.app.ui.account.DndScheduleListener;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.response.account.DndSessionInfo;

/**
 * The do-not-disturb sessions, one row each; edits, deletes and toggles go to the listener.
 */
public class ListViewModel extends RecyclerView.Adapter<ListViewModel.SessionViewHolder> {
    public final DndScheduleListener listener;
    /**
     * The array is public and can be reassigned. A replacement without a notify call leaves
     * getItemCount and the bound rows out of step.
     */
    public DndSessionInfo[] dndSessions = new DndSessionInfo[0];

    public ListViewModel(DndScheduleListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public SessionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DndSettingsBinding binding = BindingInflater.inflate(parent, R.layout.schedule_dnd_list_item, parent, false);
        return new SessionViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SessionViewHolder holder, int position) {
        // The array is indexed directly. The position is in range because it comes from the count
        // taken from the same array.
        holder.binding.setDndSessionInfo(dndSessions[position]);
        holder.binding.setAccountViewModel(listener);
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // A null array counts as zero rows.
        return dndSessions == null ? 0 : dndSessions.length;
    }

    public static class SessionViewHolder extends RecyclerView.ViewHolder {
        public final DndSettingsBinding binding;

        public SessionViewHolder(DndSettingsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
