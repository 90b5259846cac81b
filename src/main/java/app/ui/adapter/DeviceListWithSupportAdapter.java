/*
 * Shows device cards, and swaps in a support row for the last device when that device's setup mode
 * is NONE. devices must be assigned before the list lays out, because getItemCount reads it
 * without a null check. Both row kinds bind the same listener: as the device state on cards and as
 * the summary on the support row.
 */
package app.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DeviceCardBinding;
import app.databinding.DeviceListSupportItemBinding;
import app.navigation2.DeviceFoundListener;

import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;

import java.util.List;

public class DeviceListWithSupportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public List<Device> devices;
    public DeviceFoundListener listener;

    public DeviceListWithSupportAdapter(DeviceFoundListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the final position can be a support row. With three devices where the last has
        // setup mode NONE, positions 0 and 1 are type 0 and position 2 is type 1; a NONE device in
        // any other position is a normal card.
        if (position == devices.size() -1 && devices.get(position).getSetupMode() == Device.SETUP_MODE.NONE) {
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch follows the holder's class; any holder that is not a DeviceViewHolder is cast
        // to SupportViewHolder.
        if (holder instanceof  DeviceViewHolder) {
            DeviceViewHolder deviceViewHolder = (DeviceViewHolder) holder;
            Device item = devices.get(position);
            // Battery and signal come from the position's parity, not from the device: even rows
            // get battery 0.9 and signal 0.1, and odd rows get the reverse.
            deviceViewHolder.binding.setBatteryLevel(position % 2 == 0 ? 0.9f : 0.1f);
            deviceViewHolder.binding.setSignalStrength(position % 2 == 0 ? 0.1f : 0.9f);
            deviceViewHolder.binding.setDevice(item);
            deviceViewHolder.binding.setDeviceState(listener);
            deviceViewHolder.binding.executePendingBindings();

        } else {
            SupportViewHolder deviceViewHolder = (SupportViewHolder) holder;
            Device item = devices.get(position);

            deviceViewHolder.binding.setDevice(item);

            deviceViewHolder.binding.setSummary(listener);

            deviceViewHolder.binding.executePendingBindings();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than 0 gets the support layout.
        if (viewType == 0) {
            DeviceCardBinding deviceCardBinding = (DeviceCardBinding) BindingInflater.inflate(parent, R.layout.device_list_item, parent, false);
            DeviceViewHolder bleDeviceViewHolder = new DeviceViewHolder(deviceCardBinding);
            return bleDeviceViewHolder;
        } else {
            DeviceListSupportItemBinding deviceCardBinding = (DeviceListSupportItemBinding) BindingInflater.inflate(parent, R.layout.device_list_support_item, parent, false);
            SupportViewHolder bleDeviceViewHolder = new SupportViewHolder(deviceCardBinding);
            return bleDeviceViewHolder;
        }
    }

    public static class SupportViewHolder extends RecyclerView.ViewHolder {
        public DeviceListSupportItemBinding binding;

        public SupportViewHolder(DeviceListSupportItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class DeviceViewHolder extends RecyclerView.ViewHolder {
        public DeviceCardBinding binding;

        public DeviceViewHolder(DeviceCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
