/*
 * Binds each MultipleProfileHelper in the list to a row inflated from baby_profile_row. Each row
 * gets the helper's profile, its selected flag and the adapter-wide showSelection flag through the
 * binding. Taps on the whole row go to a ClickDispatcher and taps on the checkbox go to a
 * ClickHandler; both are built with this adapter and the row's item. ProfileClickListener is the
 * callback type the adapter holds for profile taps.
 */
package bratadex.viewholder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbebex.android.app.ui.wellness.thermometer.helper.MultipleProfileHelper;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;
import com.jalbebex.care.R;

import java.util.List;

import app.databinding.ProfileRegistrationBinding;
import app.feeding3.ClickDispatcher;
import app.ui.adapter.BindingInflater;
import app.ui.listeners.ClickHandler;

public class ProfileListAdapter extends RecyclerView.Adapter {
    /**
     * Stored by reference, not copied, and read directly by getItemCount and onBindViewHolder, so
     * the caller must send a notify call after changing it.
     */
    public List<MultipleProfileHelper> profiles;
    public ProfileClickListener clickListener;
    /**
     * Boxed value passed unchanged to every row's agreed property, so a null here reaches each
     * binding as null.
     */
    public Boolean showSelection;

    public ProfileListAdapter(List<MultipleProfileHelper> profiles, ProfileClickListener clickListener, Boolean showSelection) {
        this.profiles = profiles;
        this.clickListener = clickListener;
        this.showSelection = showSelection;
    }


    @Override
    public int getItemCount() {
        return profiles.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MultipleProfileHelper multipleProfileResponse = profiles.get(position);
        // The cast holds because onCreateViewHolder only ever creates ProfileViewHolder instances.
        ProfileViewHolder viewHolder = (ProfileViewHolder) holder;

        viewHolder.binding.setProfileResponse(multipleProfileResponse.getProfile());
        viewHolder.binding.setChecked(multipleProfileResponse.getSelected());
        viewHolder.binding.setAgreed(showSelection);

        // Both listeners are replaced on every bind, because a recycled view would otherwise still
        // act on the item of its earlier position.
        viewHolder.itemView.setOnClickListener(new ClickDispatcher(this, multipleProfileResponse, viewHolder));
        viewHolder.binding.chkBox.setOnClickListener(new ClickHandler(this, multipleProfileResponse));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        ProfileRegistrationBinding profileRegistrationBinding = BindingInflater.inflate(parent, R.layout.baby_profile_row, parent, false);
        return new ProfileViewHolder(profileRegistrationBinding);
    }


    public interface ProfileClickListener {
        void onProfileClicked(ProfileRegistrationResponse profile);
    }

    public class ProfileViewHolder extends RecyclerView.ViewHolder {
        public ProfileRegistrationBinding binding;

        public ProfileViewHolder(ProfileRegistrationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
