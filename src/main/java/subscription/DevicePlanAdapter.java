/*
 * RecyclerView adapter that shows one switch card per trial item and decides, for each row,
 * whether its toggle is visible, checked, clickable and given a change listener. updateDevices is
 * the entry point for new data: it always replaces the device list and compares the incoming items
 * with the current ones. Only when they differ does it store them, reordered so that items whose
 * trial is active come first. It returns whether anything changed and does not notify the adapter
 * itself, so the caller must refresh the view when it returns true. onBindViewHolder then matches
 * each item's tier against device registration ids to decide whether the toggle gets a
 * PlanCheckedListener.
 */
package subscription;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.config.PermissionUtils;
import app.plan.TrialSortItem;
import app.support2.NetworkUtils;
import app.ui.adapter.BindingInflater;
import app.databinding.SwitchCardBinding;

import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class DevicePlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Callback contract for a row's toggle; the adapter stores it in listener but none of its own
     * methods invoke it.
     */
    public interface DeviceSelectListener {
        void onDeviceSelected(boolean isChecked, int position, TrialSortItem settings);

    }

    public Context context;
    public ArrayList<TrialSortItem> items = new ArrayList<>();
    public ArrayList<Device> devices = new ArrayList<>();
    public DeviceSelectListener listener;
    /**
     * Pixel width shared by two cards when there are more than two items; read only in
     * onCreateViewHolder, so it must be set before rows are created.
     */
    public int itemWidth;
    /**
     * Starts at -1. A change in this value alone makes updateDevices report an update, and during
     * binding the value 2 shows every row as checked.
     */
    public int selectedIndex = -1;
    public boolean isSelectable = true;
    public LifecycleOwner lifecycleOwner;


    public DevicePlanAdapter(Context context, DeviceSelectListener listener, boolean isSelectable) {
        this.context = context;
        this.listener = listener;
        this.isSelectable = isSelectable;
    }

    /**
     * Sorts the caller's items list in place, so the caller sees it reordered. When items is null,
     * only devices is replaced and false is returned.
     */
    public boolean updateDevices(ArrayList<TrialSortItem> items, int selectedIndex,
                                 List<Device> devices) {
        this.devices.clear();
        this.devices.addAll(devices);
        boolean update = false;

        if (items != null) {
            // Clone original items list
            ArrayList<TrialSortItem> originalItems = new ArrayList<>(this.items);

            // Sort both new items list and original items list based on tier name
            Collections.sort(items, new Comparator<TrialSortItem>() {
                @Override
                public int compare(TrialSortItem trialSortItem, TrialSortItem t1) {
                    return trialSortItem.tier.compareToIgnoreCase(t1.tier);
                }
            });

            Collections.sort(originalItems, new Comparator<TrialSortItem>() {
                @Override
                public int compare(TrialSortItem trialSortItem, TrialSortItem t1) {
                    return trialSortItem.tier.compareToIgnoreCase(t1.tier);
                }
            });

            // Check if there is any change in old and new list
            if (originalItems.size() != items.size() || selectedIndex != this.selectedIndex) {
                update = true;
            } else {
                // A pair matches only if tier, name and region are non-null on the new item and
                // equal ignoring case, the codes are both null or equal ignoring case, and the
                // ranks are equal. Example: old [A rank 1, B rank 0] against new [B rank 0, A rank
                // 2] sorts to A, B on both sides, differs at index 0 by rank, and sets update to
                // true.
                int index = 0;
                while (index < items.size()) {
                    TrialSortItem item1 = items.get(index);
                    TrialSortItem item2 = originalItems.get(index);
                    Objects.requireNonNull(item1);
                    if (!(item2 != null &&
                            (item1.tier != null && item1.tier.equalsIgnoreCase(item2.tier)) &&
                            (item1.name != null && item1.name.equalsIgnoreCase(item2.name)) &&
                            (item1.region != null && item1.region.equalsIgnoreCase(item2.region)) &&
                            (item1.code == null && item2.code == null || item1.code != null && item1.code.equalsIgnoreCase(item2.code)) &&
                            item1.rank == item2.rank
                    )) {
                        update = true;
                        break;
                    } else {
                        ++index;
                    }
                }
            }
        }

        // Check if there is any update required
        if (update) {
            // Sort the new list
            Collections.sort(items, new Comparator<TrialSortItem>() {
                @Override
                public int compare(TrialSortItem trialSortItem, TrialSortItem t1) {
                    boolean trialActive1 = PermissionUtils.isTrialActive(PermissionUtils.getModelId(trialSortItem.tier));
                    boolean trialActive2 = PermissionUtils.isTrialActive(PermissionUtils.getModelId(t1.tier));
                    // Returns -1 when only the first item's trial is active, 1 when only the
                    // second's is, and 0 when both are the same.
                    return trialActive1 == trialActive2 ? 0 : !trialActive1 ? 1 : -1;
                }
            });

            // Update the adapter items
            this.items.clear();
            // this.items is a separate list, so later changes to the caller's list do not reach
            // the adapter.
            this.items.addAll(items);

            // Select the specified device
            this.selectedIndex = selectedIndex;
        }

        return update;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holders are recycled, so any toggle property a branch leaves unset keeps its value from the
     * row last bound to this holder. Rank 4 leaves visibility as it was, and in the checked branch
     * ranks other than 5, 6 and 7 leave visibility and clickability as they were. Blocked rows
     * keep any listener they had before.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        DeviceViewHolder viewHolder = (DeviceViewHolder) holder;
        TrialSortItem settings = items.get(position);
        viewHolder.binding.setSetting(settings);
        viewHolder.binding.setMessageRes(position);
        viewHolder.binding.setVisible(isSelectable);


        Device device = null;
        boolean isUpgrade = false;
        // Checked for every row when selectedIndex is 2, or for rank-1 rows when the adapter is
        // selectable. isUpgrade marks the rows whose toggle is drawn as on (rank 6 here, rank 1 in
        // the other branch) and is passed to updateTintColors below.
        if (selectedIndex == 2 || (isSelectable && settings.rank == 1)) {

            viewHolder.binding.setChecked(true);
            if (settings.rank != 6) {
                viewHolder.binding.toggle.setUiChangeChecked(false);
                if (settings.rank == 5) {
                    viewHolder.binding.toggle.setVisibility(View.VISIBLE);
                    viewHolder.binding.toggle.setClickable(true);

                } else if (settings.rank == 7) {
                    viewHolder.binding.toggle.setVisibility(View.VISIBLE);
                    viewHolder.binding.toggle.setClickable(false);

                }
            } else {
                viewHolder.binding.toggle.setVisibility(View.VISIBLE);
                viewHolder.binding.toggle.setUiChangeChecked(true);
                viewHolder.binding.toggle.setClickable(true);
                isUpgrade = true;
            }
        } else {
            viewHolder.binding.setChecked(false);
            if (settings.rank == 1) {

                viewHolder.binding.toggle.setVisibility(View.INVISIBLE);
                viewHolder.binding.toggle.setUiChangeChecked(true);
                viewHolder.binding.toggle.setClickable(false);

                isUpgrade = true;

            } else if (settings.rank == 0 && !isSelectable) {
                viewHolder.binding.toggle.setVisibility(View.VISIBLE);
                viewHolder.binding.toggle.setClickable(true);
                viewHolder.binding.toggle.setUiChangeChecked(false);
            } else if (settings.rank == 2 || settings.rank == 3) {
                viewHolder.binding.toggle.setVisibility(View.INVISIBLE);
                viewHolder.binding.toggle.setClickable(false);
                viewHolder.binding.toggle.setUiChangeChecked(false);
            } else if (settings.rank == 4) {
                viewHolder.binding.toggle.setClickable(false);
                viewHolder.binding.toggle.setUiChangeChecked(false);
            } else if (settings.rank == 0 && isSelectable) {
                viewHolder.binding.toggle.setVisibility(View.INVISIBLE);
                viewHolder.binding.toggle.setClickable(false);
                viewHolder.binding.toggle.setUiChangeChecked(false);
            }
        }

        PermissionUtils.getModelId(settings.tier);
        // Takes the first device whose registration id equals the tier exactly, case-sensitive.
        // With a null tier or no match, device stays null and the row is shown blocked.
        if (settings.tier != null) {
            for (int i = 0; i < devices.size(); i++) {
                if (settings.tier.equals(devices.get(i).getDeviceData().getRegistrationId())) {
                    device = devices.get(i);
                    break;
                }
            }
        }


        if (device != null) {


            // Blocked only when a force-upgrade version is set, the firmware is older than it, and
            // the device needs the compatibility check. Every other matched device gets enabled
            // tints and a fresh listener for this position and item.
            if (!TextUtils.isEmpty(device.getForceUpgradeVersion())) {
                if (NetworkUtils.isOlderVersion(device.getDeviceData().getFirmwareVersion(), device.getForceUpgradeVersion()) &&
                        device.isQRCOdeCompatibilityCheckNeeded()) {
                    viewHolder.binding.toggle.updateTintColors(false, isUpgrade);


                    // setEnable receives true in each blocked case and false whenever the listener
                    // is attached.
                    viewHolder.binding.setEnable(true);
                    viewHolder.binding.toggle.setClickable(false);
                } else {
                    viewHolder.binding.toggle.updateTintColors(true, isUpgrade);
                    viewHolder.binding.setEnable(false);
                    viewHolder.binding.toggle.setOnCheckedChangeListener(new PlanCheckedListener(
                            viewHolder, position, settings));

                }
            } else {
                viewHolder.binding.toggle.updateTintColors(true, isUpgrade);
                viewHolder.binding.setEnable(false);
                viewHolder.binding.toggle.setOnCheckedChangeListener(new PlanCheckedListener(viewHolder
                        , position, settings));

            }

        } else {
            viewHolder.binding.toggle.updateTintColors(false, isUpgrade);
            viewHolder.binding.setEnable(true);
            viewHolder.binding.toggle.setClickable(false);

        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {
        SwitchCardBinding binding = (SwitchCardBinding) BindingInflater.inflate(parent, R.layout.device_plan_list_item,
                parent, false);
        // Applies only when a holder is created: with more than two items each card gets half of
        // itemWidth minus 40dp. For 1080 px at density 2.75, 40dp is 110 px, giving (1080 - 110) /
        // 2 = 485 px. Holders created while there were two or fewer items keep their layout width.
        if (items.size() > 2) {
            ViewGroup.LayoutParams params = binding.card.getLayoutParams();
            params.width = (itemWidth - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                    context.getResources().getDisplayMetrics())) / 2;
            binding.card.setLayoutParams(params);
        }
        // Data binding observes LiveData in the layout through this owner; the field is null
        // unless it was set before the holder is created.
        binding.setLifecycleOwner(lifecycleOwner);
        return new DeviceViewHolder(binding);
    }

    /**
     * Inner class, so each holder refers to its adapter, and that reference is also exposed as the
     * adapter field.
     */
    public class DeviceViewHolder extends RecyclerView.ViewHolder {
        public final DevicePlanAdapter adapter = DevicePlanAdapter.this;
        public SwitchCardBinding binding;

        public DeviceViewHolder(SwitchCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


}
