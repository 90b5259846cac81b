/*
 * Binds each TrustedDevicesInfo row to the info, the DeviceActionListener, a hidden flag and a
 * current-device flag. The hidden flag depends on the row's location text. The current flag
 * compares the row's trusted device id with currentDeviceId, which is fixed at construction.
 * Callers fill or replace items and then notify.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TrustedDeviceBinding;

import com.jalbebex.android.app.ui.account.DeviceActionListener;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.response.account.TrustedDevicesInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The devices signed in to the account. The row of this device (currentDeviceId) is marked; a
 * tap on a row goes to the listener.
 */
public class DevicesAdapter extends RecyclerView.Adapter<DevicesAdapter.TrustedDeviceViewHolder> {
    public final Context context;
    public final DeviceActionListener listener;
    /**
     * If this is null, no row is marked as the current device.
     */
    public final String currentDeviceId;
    public List<TrustedDevicesInfo> items = new ArrayList<>();

    public DevicesAdapter(Context context, DeviceActionListener listener, String currentDeviceId) {
        this.context = context;
        this.listener = listener;
        this.currentDeviceId = currentDeviceId;
    }

    @NonNull
    @Override
    public TrustedDeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TrustedDeviceBinding binding = BindingInflater.inflate(parent, R.layout.list_manage_devices, parent, false);
        return new TrustedDeviceViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull TrustedDeviceViewHolder holder, int position) {
        TrustedDevicesInfo info = items.get(position);
        holder.binding.setDeviceInfo(info);
        holder.binding.setDeviceActionListener(listener);
        // TextUtils.isEmpty is true for both null and "", so hidden is set when the location is
        // missing or has no characters.
        holder.binding.setHidden(TextUtils.isEmpty(info.getLocation()));
        // equals is called on currentDeviceId, so a row with a null trusted id just gives false.
        // For example, with currentDeviceId "a1", only rows whose id is "a1" are marked.
        holder.binding.setCurrentDevice(currentDeviceId != null && currentDeviceId.equals(info.getTrustedDeviceId()));
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return items == null ? 0 : items.size();
    }

    public static class TrustedDeviceViewHolder extends RecyclerView.ViewHolder {
        public final TrustedDeviceBinding binding;

        public TrustedDeviceViewHolder(TrustedDeviceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
