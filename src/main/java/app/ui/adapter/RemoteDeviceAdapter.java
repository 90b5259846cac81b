/*
 * RecyclerView adapter listing discovered RemoteDevice entries. setDevices merges new devices into
 * an existing list that is kept across calls. Binding marks the row whose ssid matches
 * selectedDevice with a visible animation. Neither setDevices nor clearDevices notifies the
 * RecyclerView. showSelection reaches a row only when its view holder is created, as the binding's
 * online flag.
 */
package app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RemoteDeviceBinding;
import app.navigation2.RemoteDeviceListener;

import com.jalbebex.care.R;
import com.jalbebex.sdk.discover.RemoteDevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RemoteDeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty and is only appended to or cleared, so it is never null in the code shown.
     */
    public List<RemoteDevice> devices = new ArrayList<>();
    public RemoteDeviceListener listener;
    /**
     * Rows are matched to this device by ssid, not by object identity, so a re-discovered device
     * with the same ssid still shows as selected.
     */
    public RemoteDevice selectedDevice;
    public boolean showSelection = false;

    public RemoteDeviceAdapter(RemoteDeviceListener listener) {
        this.listener = listener;
    }

    public void clearDevices() {
        if (null != devices) {
            if (devices.size() > 0) {
                devices.clear();
            }
        }
    }

    public void setDevices(List<RemoteDevice> newDevices, boolean showSelection) {
        // Sorts the caller's list in place. Only the newly added batch follows that order, because
        // devices already present keep their positions. For example, existing [B] merged with [A,
        // C] gives [B, A, C].
        Collections.sort(newDevices);
        if (newDevices.size() > 0) {
            for (int i = 0; i < newDevices.size(); i++) {
                RemoteDevice device = newDevices.get(i);
                // Duplicates are skipped using RemoteDevice.equals, so calling again with the same
                // devices adds nothing.
                if (!devices.contains(device))
                    devices.add(device);
            }
        }
        this.showSelection = showSelection;

    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DeviceItemHolder itemHolder = (DeviceItemHolder) holder;
        RemoteDevice currentDevice = devices.get(position);
        itemHolder.binding.setDevice(currentDevice);
        itemHolder.binding.setDeviceInfo(listener);
        if (null != selectedDevice && selectedDevice.ssid.equals(currentDevice.ssid)) {
            itemHolder.binding.animationView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the animation's space, so selected and unselected
            // rows keep the same layout.
            itemHolder.binding.animationView.setVisibility(View.INVISIBLE);
        }
        itemHolder.binding.executePendingBindings();

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RemoteDeviceBinding binding = (RemoteDeviceBinding) BindingInflater.inflate(parent, R.layout.remote_device_list_item, parent, false);
        // The flag is read only at creation time, so recycled holders keep the value that was
        // current when they were made.
        binding.setOnline(showSelection);
        return new DeviceItemHolder(binding);
    }

    public static class DeviceItemHolder extends RecyclerView.ViewHolder {

        public RemoteDeviceBinding binding;

        public DeviceItemHolder(RemoteDeviceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

}
