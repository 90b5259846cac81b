/*
 * Lists Device entries in a RecyclerView, one list_share_devices row each, filled through data
 * binding. Each row gets the device, its device data and the shared callbacks object, which the
 * layout uses for its actions.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.accounts.DeviceActionCallbacks;
import app.databinding.ListShareDevicesBinding;

import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;

import java.util.ArrayList;

/**
 * The account's devices in the settings screen; a tap on a row selects that device.
 */
public class DeviceDisplayAdapter extends RecyclerView.Adapter<DeviceDisplayAdapter.DeviceViewHolder> {
    public final Context context;
    public final DeviceActionCallbacks callbacks;
    /**
     * Public and replaceable without any notify call here, so whoever swaps or edits it has to
     * notify the adapter. getItemCount reports 0 if it is set to null.
     */
    public ArrayList<Device> items = new ArrayList<>();

    public DeviceDisplayAdapter(Context context, DeviceActionCallbacks callbacks) {
        this.context = context;
        this.callbacks = callbacks;
    }

    @NonNull
    @Override
    public DeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent supplies the context, and the final false leaves attaching the row to
        // RecyclerView.
        ListShareDevicesBinding binding = BindingInflater.inflate(parent, R.layout.list_share_devices, parent, false);
        return new DeviceViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceViewHolder holder, int position) {
        Device device = items.get(position);
        holder.binding.setDevice(device);
        holder.binding.setDeviceData(device.getDeviceData());
        holder.binding.setViewModel(callbacks);
        // Applies the bindings at once so a recycled row never briefly shows the previous device.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class DeviceViewHolder extends RecyclerView.ViewHolder {
        public final ListShareDevicesBinding binding;

        public DeviceViewHolder(ListShareDevicesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
