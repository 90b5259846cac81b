/*
 * Shows a list of daily summary entries, picking one of two row layouts depending on whether an
 * entry has a summary video URL path. The constructor takes only the callback reference. The
 * caller sets the other inputs as public fields: details, deviceRef, lifecycleOwner and
 * isVideoSleepDiary. onCreateViewHolder saves the parent's context, and onBindViewHolder and
 * buildTemperatureText later use it for Glide loads and string resources. buildTemperatureText
 * turns an entry's minimum and maximum temperatures into text for both row kinds.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DailySummaryBinding;
import app.databinding.DailySummaryItemBinding;
import app.summary.SummaryActionCallbacks;

import com.bumptech.glide.Glide;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.entity.DailySummaryDetail;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class DailySummaryAdapter extends RecyclerView.Adapter {

    /**
     * Held weakly, so get() can return null once the callbacks object is collected, and that null
     * is then passed into the row bindings.
     */
    public WeakReference<SummaryActionCallbacks> listenerRef;
    /**
     * Must be set, and still hold its Device, before any row binds, because buildTemperatureText
     * dereferences it without a null check.
     */
    public WeakReference<Device> deviceRef;
    /**
     * getItemCount treats null as an empty list, but getItemViewType and onBindViewHolder read
     * this list directly.
     */
    public List<DailySummaryDetail> details = new ArrayList<>();
    public boolean isVideoSleepDiary = false;
    /**
     * Each new binding receives this value when it is created, so set it before the first row is
     * built; bindings created earlier keep whatever value it held then.
     */
    public LifecycleOwner lifecycleOwner;
    public Context context;


    public DailySummaryAdapter(WeakReference<SummaryActionCallbacks> weakReference) {
        this.listenerRef = weakReference;
    }

    @Override
    public int getItemCount() {
        return details != null ? details.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is a row with a summary video and type 1 is a row without one; any non-null path,
        // even an empty one, counts as a video.
        return (details.get(position).getSummaryVideoUrlPath() != null) ? 0 : 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Saved on every creation; later binds and buildTemperatureText read this field rather
        // than the holder's own context.
        context = parent.getContext();
        // Stays null for a view type other than 0 or 1, which getItemViewType never returns.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 0:
                DailySummaryItemBinding holderBinding = (DailySummaryItemBinding) BindingInflater.inflate(parent, R.layout.daily_summary_item, parent, false);
                holderBinding.setLifecycleOwner(lifecycleOwner);
                holder = new DailySummaryViewHolder(holderBinding);
                break;
            case 1:
                 DailySummaryBinding viewBinding = (DailySummaryBinding) BindingInflater.inflate(parent, R.layout.no_daily_summary_item, parent, false);
                viewBinding.setLifecycleOwner(lifecycleOwner);
                holder = new DailySummaryViewHolder(viewBinding);
                break;
        }


        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The view type tells which of the holder's two bindings was set; the other one is null,
        // so each case touches only its own binding.
        DailySummaryViewHolder summaryViewHolder = (DailySummaryViewHolder) holder;
        switch (summaryViewHolder.getItemViewType()) {
            case 0:
                DailySummaryDetail detail = details.get(position);
                summaryViewHolder.summaryBinding.setSummaryDetail(detail);
                summaryViewHolder.summaryBinding.setItemData(listenerRef.get());
                summaryViewHolder.summaryBinding.setIconRes(position);
                summaryViewHolder.summaryBinding.setValueText(buildTemperatureText(this, detail));
                summaryViewHolder.summaryBinding.setUnitText("dd MMM,yyyy");
                // Until the snapshot loads, the footer icon shows ic_ds_default; with the memory
                // cache skipped and RESOURCE disk caching, a rebind reloads the decoded image from
                // disk.
                Glide.with(context)
                        .load(detail.getSnapShotPath())
                        .centerCrop()
                        .placeholder(R.drawable.ic_ds_default)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .skipMemoryCache(true)
                        .into(summaryViewHolder.summaryBinding.footerIcon);


                break;
            case 1:
                 DailySummaryDetail summaryDetail = details.get(position);
                summaryViewHolder.noSummaryBinding.setDailySummary(summaryDetail);
                summaryViewHolder.noSummaryBinding.setDetailData(listenerRef.get());
                String tempUnit = buildTemperatureText(this, summaryDetail);
                summaryViewHolder.noSummaryBinding.setUnit(tempUnit);
                summaryViewHolder.noSummaryBinding.setSubtitle("dd MMM,yyyy");
                // The flag only switches between the two "not available" title strings.
                summaryViewHolder.noSummaryBinding.setTitle(isVideoSleepDiary ? context.getString(R.string.video_sleep_diary_na) : context.getString(R.string.daily_summary_na));
                break;
        }
    }


    /**
     * Each constructor fills exactly one of the two binding fields, depending on which layout was
     * inflated.
     */
    public class DailySummaryViewHolder extends RecyclerView.ViewHolder {
        public DailySummaryItemBinding summaryBinding;
        public DailySummaryBinding noSummaryBinding;

        public DailySummaryViewHolder(DailySummaryItemBinding summaryBinding) {
            super(summaryBinding.getRoot());
            this.summaryBinding = summaryBinding;
        }

        public DailySummaryViewHolder(DailySummaryBinding noSummaryBinding) {
            super(noSummaryBinding.getRoot());
            this.noSummaryBinding = noSummaryBinding;
        }
    }

    /**
     * Returns null when the device lacks temperature support or both values are 0, since 0 counts
     * as "not set". Otherwise both non-zero gives the range string, and one non-zero gives the
     * above or below string. For example, min 18 and max 26 give the range with 18 and 26, while
     * min 0 and max 30 give the above string with 30.
     */
    public static String buildTemperatureText(DailySummaryAdapter model, DailySummaryDetail detail) {
        String tempData = null;
        if (model.deviceRef.get().doesSupportTemperature() &&
                (detail.getTempMax() != 0 || detail.getTempMin() != 0)) {
            if (detail.getTempMax() != 0 && detail.getTempMin() != 0) {
                tempData = model.context.getString(R.string.summary_temperature_events_range, detail.getTempMin(), detail.getTempMax());
            } else if (detail.getTempMax() != 0) {
                tempData = model.context.getString(R.string.summary_temperature_events_above, detail.getTempMax());
            } else if (detail.getTempMin() != 0) {
                tempData = model.context.getString(R.string.summary_temperature_events_below, detail.getTempMin());
            }
        }

        return tempData;
    }


}
