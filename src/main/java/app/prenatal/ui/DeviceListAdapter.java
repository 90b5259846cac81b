/*
 * Shows RooDeviceData records in a RecyclerView, binding each row's trends_list_item layout to its
 * record, the shared listener and a live selection-mode flag. setSelectionMode switches every
 * row's checkbox behaviour at once and redraws the list; leaving selection mode forgets all
 * checked positions. While selection mode is on, each bound row gets a PrenatalItemCheckListener
 * for its position and has its checkbox restored from checkedStates.
 */
package app.prenatal.ui;

import android.util.SparseBooleanArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TrendsListItemBinding;
import app.ui.adapter.BindingInflater;
import com.jalbebex.care.R;
import com.jalbebex.sdk.appsync.prenatal.RooDeviceData;

import java.util.List;

public class DeviceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<RooDeviceData> devices;
    public RooDataListener listener;
    /**
     * Passed to every row binding as its loading state, so rows can react to selection mode
     * through data binding.
     */
    public MutableLiveData<Boolean> selectionMode = new MutableLiveData<>();
    /**
     * Checked flags keyed by adapter position; a position never stored reads as false.
     */
    public SparseBooleanArray checkedStates = new SparseBooleanArray();

    public DeviceListAdapter(List<RooDeviceData> devices, RooDataListener listener) {
        this.devices = devices;
        this.listener = listener;
    }

    /**
     * Clearing on exit means re-entering selection mode starts with nothing checked.
     */
    public void setSelectionMode(boolean state) {
        selectionMode.setValue(state);
        if (!state) {
            checkedStates.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (devices.size() > 0) return devices.size();
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DeviceViewHolder deviceViewHolder = (DeviceViewHolder) holder;
        RooDeviceData device = devices.get(position);
        deviceViewHolder.binding.setRooDeviceData(device);
        deviceViewHolder.binding.setLoadingState(selectionMode);
        deviceViewHolder.binding.setDeviceSettings(listener);

        if (selectionMode.getValue()) {
            // The listener is removed before setChecked so that restoring a recycled row's state
            // does not fire the listener of the position it showed before.
            deviceViewHolder.binding.selectCheckBox.setOnCheckedChangeListener(null);
            if (checkedStates.size() > 0) {
                deviceViewHolder.binding.selectCheckBox.setChecked(checkedStates.get(position));
            } else {
                deviceViewHolder.binding.selectCheckBox.setChecked(false);
            }
            // Attached only after the checkbox shows the stored state, so later taps are reported
            // for this position.
            deviceViewHolder.binding.selectCheckBox.setOnCheckedChangeListener(new PrenatalItemCheckListener(this, position));
        } else {
            deviceViewHolder.binding.selectCheckBox.setOnCheckedChangeListener(null);
            deviceViewHolder.binding.selectCheckBox.setChecked(false);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The holder keeps the binding so onBindViewHolder can set data without looking views up.
        TrendsListItemBinding binding = BindingInflater.inflate(viewGroup, R.layout.trends_list_item, viewGroup, false);
        return new DeviceViewHolder(binding);
    }

    public class DeviceViewHolder extends RecyclerView.ViewHolder {

        public TrendsListItemBinding binding;

        public DeviceViewHolder(@NonNull TrendsListItemBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }
}
