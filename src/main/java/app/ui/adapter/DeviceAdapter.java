/*
 * Backs a RecyclerView of banners from a list of BannerItem. The item's type doubles as the view
 * type, so onCreateViewHolder inflates one data-binding layout per type. onBindViewHolder then
 * picks what to set by the binding's class, not by the type. Every binding gets the same callback
 * object, and the item's visible flag drives its one state setter.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import adapter.BannerItem;
import app.accounts.SelectionCallback;
import app.config.SubscriptionState;
import app.databinding.FlagBinding;
import app.databinding.TextStateBinding;
import app.databinding.ThermometerDetailBinding;
import app.databinding.ToggleTextBinding;
import com.android.billingclient.api.ProductDetails;
import com.jalbebex.care.R;
import java.util.List;

/**
 * The dashboard's banner strip: one row per BannerItem, its layout chosen by the item's type
 * (0 DND, 1 Lux CC setup, 2 time zone, 3 sharing offer). Banner actions go to the callback by key.
 */
public class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.BannerHolder> {
    /**
     * Held as passed and read on every call, so any change to this list needs a matching notify
     * call before the rows update.
     */
    public final List<BannerItem> items;
    public final SelectionCallback callback;
    /**
     * Only its isDemoMode flag is read, to keep the ThermometerDetailBinding row unconnected in
     * demo mode.
     */
    public final SubscriptionState userPrefs;
    /**
     * Plan products for the sharing offer banner, set when that banner is added.
     */
    public List<ProductDetails> callbacks;

    public DeviceAdapter(List<BannerItem> items, SelectionCallback callback, SubscriptionState userPrefs) {
        this.items = items;
        this.callback = callback;
        this.userPrefs = userPrefs;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, an item of type 2 makes RecyclerView ask for view type 2, which gives the
        // time zone layout below.
        return items.get(position).type;
    }

    @NonNull
    @Override
    public BannerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout;
        switch (viewType) {
            case 0:
                layout = R.layout.layout_dnd_banner;
                break;
            case 1:
                layout = R.layout.layout_lux_cc_banner;
                break;
            case 2:
                layout = R.layout.time_zone_banner;
                break;
            // Any type other than 0, 1 or 2, including negative or unknown values, falls back to
            // this layout.
            default:
                layout = R.layout.layout_fam_cam_dashboard_banner;
                break;
        }
        return new BannerHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BannerHolder holder, int position) {
        BannerItem item = items.get(position);
        ViewDataBinding binding = holder.binding;
        // The binding class is fixed by the inflated layout, so these checks follow from the view
        // type. A binding of none of these classes gets no data, only executePendingBindings.
        if (binding instanceof ToggleTextBinding) {
            ((ToggleTextBinding) binding).setViewModel(callback);
            ((ToggleTextBinding) binding).setEnabled(item.visible);
        } else if (binding instanceof TextStateBinding) {
            ((TextStateBinding) binding).setState(callback);
            ((TextStateBinding) binding).setVisible(item.visible);
            ((TextStateBinding) binding).setText(item.text);
        } else if (binding instanceof FlagBinding) {
            ((FlagBinding) binding).setConfig(callback);
            ((FlagBinding) binding).setFlag(item.visible);
        } else if (binding instanceof ThermometerDetailBinding) {
            ((ThermometerDetailBinding) binding).setReading(callback);
            ((ThermometerDetailBinding) binding).setConnected(item.visible && !userPrefs.isDemoMode);
        }
        // Applies the bindings now so the row has its values before it is measured, rather than on
        // the next frame.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class BannerHolder extends RecyclerView.ViewHolder {
        /**
         * Kept as the general ViewDataBinding type so one holder class serves every banner layout.
         */
        public final ViewDataBinding binding;

        public BannerHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
