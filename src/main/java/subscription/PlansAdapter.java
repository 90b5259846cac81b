/*
 * Shows plan tiers as selectable grid cards. plans holds the store plans and planGroups holds each
 * tier's list items, both indexed by tier. Each bind picks the tier from the card's label text, or
 * from its position when there is no label. It pushes that tier's items into the nested list
 * adapter and fills the title, price, struck-through hint and enabled state. selectPlan reports a
 * tap to the listener and redraws every card so only the selected one shows enabled.
 */
package subscription;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.config.PermissionUtils;
import app.config.DeepLinks;
import app.core.AppExecutors;
import app.databinding.SettingsItemBinding;

import com.android.billingclient.api.ProductDetails;
import com.jalbebex.care.R;

import java.util.ArrayList;
import java.util.List;

public class PlansAdapter extends RecyclerView.Adapter {
    public AppExecutors eventListener;
    public List<ViewPlansData> plans = new ArrayList<>();
    public PlanActionListener clickListener;
    /**
     * Position 2 starts selected, so a fresh adapter shows the third card enabled before any tap.
     */
    public int selectedPosition =2;
    public int lastSelected =2;
    public Context context;
    /**
     * Each inner list is one tier's items; the first item's tag and title describe the tier, and
     * the code reads indexes up to 3.
     */
    public List<List<SubscriptionPlanListItem>> planGroups = new ArrayList<>();





    public PlansAdapter(Context context, AppExecutors eventListener, PlanActionListener clickListener) {
        new ArrayList<>();
        this.context = context;
        this.eventListener = eventListener;
        this.clickListener = clickListener;

    }
    /**
     * A tier whose first item has tag 0 is ignored, with no callback and no change in selection;
     * any other tap reports the tag even when the card is already selected.
     */
    public void selectPlan(int selectedPosition){

       if(this.planGroups.get(selectedPosition).get(0).getTag() == 0)
           return;

        clickListener.onPlanSelected(this.planGroups.get(selectedPosition).get(0).getTag());
        if (PlansAdapter.this.selectedPosition != selectedPosition) {
            PlansAdapter.this.selectedPosition = selectedPosition;

            if (selectedPosition == lastSelected) {
                // The whole list is redrawn because the previously enabled card must also be
                // cleared.
                notifyDataSetChanged();
            } else {
                notifyDataSetChanged();

            }

            lastSelected = PlansAdapter.this.selectedPosition;

        }
    }




    /**
     * Replaced on every onCreateViewHolder, so binds submit to the nested adapter of the most
     * recently created holder.
     */
    public ViewPlansAdapter diffAdapter;


    @Override
    public int getItemCount() {
        return plans.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PlanViewHolder itemHolder = (PlanViewHolder) holder;
        // The radio and the whole card get separate listeners, told apart by the last argument, 0
        // or 1.
        itemHolder.binding.selectRadio.setOnClickListener(new PlanClickListener(this, position, itemHolder, 0));
        itemHolder.binding.getRoot().setOnClickListener(new PlanClickListener(this,position,itemHolder, 1));
        // Turns off recycling for this holder, so RecyclerView will not hand it to another
        // position.
        itemHolder.setIsRecyclable(false);

        // Label text decides the tier: the free string maps to group 0, then "Lite" to 1,
        // "Essentials" to 2 and "Select" to 3, checked in that order so the first match wins.
        if(itemHolder.binding.label != null && itemHolder.binding.label!=null) {
            if (itemHolder.binding.label.contains(context.getString(R.string.free))) {
                diffAdapter.submitList(planGroups.get(0));
            } else if (itemHolder.binding.label.contains("Lite")) {
                diffAdapter.submitList(planGroups.get(1));
            } else if (itemHolder.binding.label.contains("Essentials")) {
                diffAdapter.submitList(planGroups.get(2));
            } else if (itemHolder.binding.label.contains("Select")) {
                diffAdapter.submitList(planGroups.get(3));
            }
        }
        else{
            // Without a label the group is taken by position, guarded against a shorter
            // planGroups.
            if(planGroups != null && planGroups.size()>position)
                diffAdapter.submitList(planGroups.get(position));
        }

        List<ViewPlansData> list = plans;
        List<List<SubscriptionPlanListItem>> groups=planGroups;

        int currentposition =selectedPosition;

        // With no groups, the card's title, prices and enabled state are left untouched.
        if (groups == null || groups.size() == 0) {
            return;
        }

        itemHolder.binding.setMessage(groups.get(position).get(0).getTitle());
        // OR-ing the flag keeps the hint view's other paint flags while adding the strike-through.
        itemHolder.binding.hintView.setPaintFlags(itemHolder.binding.hintView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//for strike through

        if(itemHolder.binding.label != null && list != null) {
            if (itemHolder.binding.label.contains(itemHolder.itemView.getContext().getString(R.string.free))) {
                itemHolder.binding.setSummary(itemHolder.itemView.getContext().getString(R.string.free));
                // The free tier shows the free string as summary and "0" as both price and
                // struck-through hint.
                itemHolder.binding.setLabel("0");
                itemHolder.binding.setHint("0");
                itemHolder.binding.summaryView.setVisibility(View.GONE);
            }
            else if ((itemHolder.binding.label.contains("Lite"))) {
                ProductDetails productDetails = null;
                ProductDetails.PricingPhase pricingPhase = null;
                if (list != null) {
                    // Lite reads plans index 1 whatever its position, as Essentials reads 2 and
                    // Select reads 3 below.
                    productDetails = list.get(1).getProductDetails();
                    if (productDetails != null) {
                        pricingPhase = PermissionUtils.getPricingPhase(productDetails);
                        // Summary is the title up to its first space, so a title "Lite (App)"
                        // shows "Lite"; the hint gets the store's formatted price and the label
                        // gets the DeepLinks formatting of the same phase.
                        itemHolder.binding.setSummary(productDetails.getTitle().substring(0, productDetails.getTitle().indexOf(" ")));
                        itemHolder.binding.setHint(pricingPhase.getFormattedPrice());
                        itemHolder.binding.setLabel(DeepLinks.formatPrice(pricingPhase));
                        itemHolder.binding.summaryView.setVisibility(View.GONE);
                    }
                }
            }
            else if ((itemHolder.binding.label.contains("Essentials"))) {
                ProductDetails productDetails = null;
                ProductDetails.PricingPhase pricingPhase = null;
                if (list != null) {
                    productDetails = list.get(2).getProductDetails();
                    if (productDetails != null) {
                        pricingPhase = PermissionUtils.getPricingPhase(productDetails);
                        itemHolder.binding.setSummary(productDetails.getTitle().substring(0, productDetails.getTitle().indexOf(" ")));
                        itemHolder.binding.setHint(pricingPhase.getFormattedPrice());
                        itemHolder.binding.setLabel(DeepLinks.formatPrice(pricingPhase));
                        // Essentials is the only tier whose summary view is shown.
                        itemHolder.binding.summaryView.setVisibility(View.VISIBLE);
                    }
                }
            }
            else if ((itemHolder.binding.label.contains("Select"))) {
                ProductDetails productDetails = null;
                ProductDetails.PricingPhase pricingPhase = null;
                if (list != null) {
                    productDetails = list.get(3).getProductDetails();
                    if (productDetails != null) {
                        pricingPhase = PermissionUtils.getPricingPhase(productDetails);
                        itemHolder.binding.setSummary(productDetails.getTitle().substring(0, productDetails.getTitle().indexOf(" ")));
                        itemHolder.binding.setHint(pricingPhase.getFormattedPrice());
                        itemHolder.binding.setLabel(DeepLinks.formatPrice(pricingPhase));
                        itemHolder.binding.summaryView.setVisibility(View.GONE);
                    }
                }
            }
        }
        else {
            // Without a label, position 0 is the free tier and positions 1 to 3 read plans at the
            // same index, showing the summary view only at 2.
            if (position == 0) {
                itemHolder.binding.setSummary(itemHolder.itemView.getContext().getString(R.string.free));
                itemHolder.binding.setLabel("0");
                itemHolder.binding.setHint("0");
            } else {
                ProductDetails productDetails = null;
                ProductDetails.PricingPhase pricingPhase = null;
                if (list != null) {
                    productDetails = list.get(position).getProductDetails();
                    if (productDetails != null) {
                        pricingPhase = PermissionUtils.getPricingPhase(productDetails);
                        itemHolder.binding.setSummary(productDetails.getTitle().substring(0, productDetails.getTitle().indexOf(" ")));
                        itemHolder.binding.setHint(pricingPhase.getFormattedPrice());
                        itemHolder.binding.setLabel(DeepLinks.formatPrice(pricingPhase));
                        if (position == 2)
                            itemHolder.binding.summaryView.setVisibility(View.VISIBLE);
                        else
                            itemHolder.binding.summaryView.setVisibility(View.GONE);
                    }
                }
            }
        }
            // count receives the selected position, the same for every card.
            itemHolder.binding.setCount(currentposition);

        // Only the card at the selected position is enabled; all others are disabled on each bind.
        if(position == currentposition){
            itemHolder.binding.setEnabled(Boolean.TRUE);
        }
        else{
            itemHolder.binding.setEnabled(Boolean.FALSE);
        }

        // Applies the bound values now instead of on the next frame, so the card is complete
        // before it is drawn.
        itemHolder.binding.executePendingBindings();

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(context);

        SettingsItemBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.plans_gridlayout_item, parent, false);

        // A new nested adapter per holder, built with the executors given to this adapter.
        diffAdapter = new ViewPlansAdapter (eventListener);
        return new PlanViewHolder(binding, diffAdapter);
    }

    public static class PlanViewHolder extends RecyclerView.ViewHolder {
        public SettingsItemBinding binding;


        public PlanViewHolder(SettingsItemBinding binding, ViewPlansAdapter diffAdapter) {
            super(binding.getRoot());
            this.binding = binding;
            // The nested adapter reaches the layout through the binding's device variable.
            this.binding.setDevice(diffAdapter);
        }
    }
}
