/*
 * Abstract base for a card layout binding that exposes two divider views and a bindable profile
 * view model. A concrete subclass passes the inflated views to the constructor. The constructor
 * forwards the root and the local field count to ViewDataBinding and stores only the two dividers
 * as fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.prenatal.ProfileViewModel;

public abstract class CardBinding extends ViewDataBinding {
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;

    /**
     * A plain public field with no setter in this class, so assigning it does not by itself notify
     * observers or request a rebind.
     */
    @Bindable
    public ProfileViewModel device;

    public CardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          CardView cardview, AppCompatTextView loyaltyTitle, AppCompatTextView loyaltyValue,
                          AppCompatImageView loyaltyImage, AppCompatTextView partnerTitle, AppCompatImageView promotionImage,
                          AppCompatTextView promotionValue, CardView partnerCard, View topDivider, View bottomDivider,
                          AppCompatImageView partnerImage, CardView loyaltyCard, AppCompatTextView loyaltyStatusView,
                          AppCompatTextView promotionTitle, AppCompatTextView loyaltyDueNext, AppCompatTextView loyaltyDueDate,
                          AppCompatTextView partnerValue) {
        // Must come first; Java requires the super call before the final fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }
}
