/*
 * Binds each User in users to a list_team_member row, together with the ShareListener and a
 * selected flag. Callers fill or replace users and then notify the adapter.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.UserCardBinding;

import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.User;

import java.util.ArrayList;

import sharing.ShareListener;

/**
 * The members a device is shared with; a tap on a row goes to the share listener.
 */
public class TeamMemberAdapter extends RecyclerView.Adapter<TeamMemberAdapter.MemberViewHolder> {
    public final Context context;
    public final ShareListener listener;
    public ArrayList<User> users = new ArrayList<>();

    public TeamMemberAdapter(Context context, ShareListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MemberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        UserCardBinding binding = BindingInflater.inflate(parent, R.layout.list_team_member, parent, false);
        return new MemberViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MemberViewHolder holder, int position) {
        User user = users.get(position);
        holder.binding.setUser(user);
        holder.binding.setStatus(listener);
        // The null check runs first, so isFullAccess is called only when permissions exist. A user
        // without permissions is never selected.
        holder.binding.setSelected(user.getPermissions() != null && user.isFullAccess());
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return users == null ? 0 : users.size();
    }

    public static class MemberViewHolder extends RecyclerView.ViewHolder {
        public final UserCardBinding binding;

        public MemberViewHolder(UserCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
