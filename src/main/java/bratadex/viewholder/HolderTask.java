/*
 * Deferred work bound to one BrataDexViewHolder. Type 0 looks up device data using
 * holder.benefitsText as the registration ID and attaches the holder's deviceDataObserver. Every
 * other type starts thermometer observation only while the shared static status is SUCCESS.
 */
package bratadex.viewholder;

import androidx.lifecycle.LiveData;

import com.jalbebex.android.app.ui.pelrerex.BabyWellnessFragment;
import com.jalbebex.sdk.model.vo.Status;

import java.util.Objects;

/**
 * Deferred work for {@link BrataDexViewHolder}: task 0 loads the device data,
 * any other task type refreshes the wellness data.
 */
public final class HolderTask implements Runnable {
    public final int taskType;
    public final BrataDexViewHolder holder;

    public HolderTask(BrataDexViewHolder holder, int taskType) {
        this.taskType = taskType;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                BrataDexViewHolder holder = this.holder;
                String registrationId = holder.benefitsText;
                // Without a lifecycle owner, the lookup is skipped and deviceDataLiveData keeps
                // its previous value.
                if (holder.binding.getLifecycleOwner() != null) {
                    LiveData liveData = holder.deviceRepository.repository.getDeviceDataByRegistrationID(registrationId);
                    // Stored before observe, because observe can deliver a value at once to an
                    // active owner, and the observer then calls removeObserver on this field.
                    holder.deviceDataLiveData = liveData;
                    liveData.observe(holder.binding.getLifecycleOwner(), holder.deviceDataObserver);
                }
                return;
            default:
                BrataDexViewHolder holder2 = this.holder;
                // Fails fast with NullPointerException if the task was built without a holder.
                Objects.requireNonNull(holder2);
                if (BabyWellnessFragment.status == Status.SUCCESS) {
                    holder2.wellnessUpdater.observeThermometer(
                            holder2.deviceRepository,
                            holder2.deviceController,
                            holder2.settingsStore,
                            holder2.deviceData,
                            holder2.wellnessSettings.state,
                            holder2.binding.getLifecycleOwner());
                    return;
                }
                return;
        }
    }
}
