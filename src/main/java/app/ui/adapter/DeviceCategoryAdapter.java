/*
 * Shows device categories as cards, binding each one to the activity and its category. categories
 * must be assigned before the list lays out, because getItemCount reads it without a null check.
 * The last card gets extra bottom margin. Other rows put back the card's original layout params,
 * because a holder that once showed the last row can be reused elsewhere.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DeviceCategoryBinding;

import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.DeviceCategory;

import java.util.List;

public class DeviceCategoryAdapter extends  RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<DeviceCategory> categories;
    public Activity activity;


    public class CategoryViewHolder extends RecyclerView.ViewHolder  {
        public DeviceCategoryBinding binding;
        /**
         * The card's layout params as inflated, kept so a reused holder can return to them after
         * serving as the last row.
         */
        private final ViewGroup.LayoutParams cardParams;

        public CategoryViewHolder(DeviceCategoryBinding connectedDeviceItemBinding) {
            super(connectedDeviceItemBinding.getRoot());
            binding = connectedDeviceItemBinding;
            cardParams = connectedDeviceItemBinding.cardView.getLayoutParams();
        }

    }

    public DeviceCategoryAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder itemHolder = (CategoryViewHolder) holder;
        DeviceCategory category = categories.get(position);
        itemHolder.binding.setActivity(activity);
        itemHolder.binding.setDeviceCategory(category);
        itemHolder.binding.setSelected(category.isTextLeft());

        // Applies the bound values immediately, so the row is correct before the margin change
        // below and before layout.
        itemHolder.binding.executePendingBindings();

        // Applies only to the last row whose root uses RecyclerView params. The card gets a copy
        // of the root's size and margins, with 16 raw pixels added at the bottom: root margins 0,
        // 8, 0, 8 become 0, 8, 0, 24 on the card.
        if (position == categories.size() - 1 && itemHolder.binding.getRoot().getLayoutParams() instanceof RecyclerView.LayoutParams) {
            RecyclerView.LayoutParams origin = (RecyclerView.LayoutParams) itemHolder.binding.getRoot().getLayoutParams();
            LinearLayout.LayoutParams newParams = new LinearLayout.LayoutParams(origin.width, origin.height);
            newParams.setMargins(origin.leftMargin, origin.topMargin, origin.rightMargin, origin.bottomMargin + (int) (16));
            itemHolder.binding.cardView.setLayoutParams(newParams);
        } else if (itemHolder.binding.cardView.getLayoutParams() != itemHolder.cardParams) {
            itemHolder.binding.cardView.setLayoutParams(itemHolder.cardParams);
        }


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DeviceCategoryBinding connectedDeviceItemBinding = (DeviceCategoryBinding) BindingInflater.inflate(parent, R.layout.device_category_list_item, parent, false);
        return new CategoryViewHolder(connectedDeviceItemBinding);
    }


}
