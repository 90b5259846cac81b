/*
 * Shows DeviceItem rows in a RecyclerView. Each row gets the device name, one shared icon, and an
 * animation view that is visible only on the row whose id matches selectedDevice. Callers fill the
 * public devices list and set selectedDevice, but rows show those changes only when they are bound
 * again. Each row's click goes to a ClickDispatcher built from this adapter, the row's holder and
 * that row's device.
 */
package com.jalbebex.android.app.ui.setup;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbebex.care.R;

import java.util.ArrayList;
import java.util.List;

import app.feeding3.ClickDispatcher;
import app.databinding.LottieTextBinding;
import app.ui.adapter.BindingInflater;
import app.navigation2.DeviceItem;

public class DeviceListAdapter extends RecyclerView.Adapter {

    public List<DeviceItem> devices = new ArrayList<>();
    public DeviceClickListener listener;

    public Drawable icon;
    public DeviceItem selectedDevice;

    public DeviceListAdapter(DeviceClickListener listener, Drawable icon) {
        this.listener = listener;
        this.icon = icon;
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        DeviceItem currentDevice = devices.get(position);
        // The cast holds because onCreateViewHolder returns only DeviceViewHolder instances.
        DeviceViewHolder dewViewHolder = (DeviceViewHolder) holder;
        dewViewHolder.binding.setTitle(currentDevice.name);
        dewViewHolder.binding.setIcon(icon);

        // With selectedDevice null, every row hides the animation. Otherwise only the row with an
        // equal id shows it, so selectedDevice.id must not be null. INVISIBLE keeps the view's
        // space, so titles do not shift when the selection moves.
        if (selectedDevice == null || !selectedDevice.id.equals(currentDevice.id)) {
            dewViewHolder.binding.animationView.setVisibility(View.INVISIBLE);
        } else {
            dewViewHolder.binding.animationView.setVisibility(View.VISIBLE);
        }
        // A new dispatcher is made on every bind, so a recycled row view always carries the device
        // it now shows, not the one it showed before.
        dewViewHolder.binding.getRoot().setOnClickListener(new ClickDispatcher(this, dewViewHolder, currentDevice));

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LottieTextBinding binding = (LottieTextBinding) BindingInflater.inflate(parent, R.layout.ble_device_item, parent,
                false);
        return new DeviceViewHolder(binding);
    }


    public interface DeviceClickListener {

    }

    public class DeviceViewHolder extends RecyclerView.ViewHolder {
        public LottieTextBinding binding;

        public DeviceViewHolder(LottieTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
