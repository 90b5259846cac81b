/*
 * Declares the views and bindable state for a subscription list screen. A container, title and
 * subtitle text views, a RecyclerView and a toolbar are fixed in the constructor. The title, an
 * enabled flag and a FaqDataAdapter of plan details are bindable values whose setters are left
 * abstract for a concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.faq.FaqDataAdapter;

public abstract class SubscriptionListBinding extends ViewDataBinding {
    @NonNull public final View container;
    @NonNull public final AppCompatTextView titleView;
    @Bindable public String title;
    /**
     * A primitive boolean, so unlike the Boolean variables in other bindings it defaults to false
     * and cannot be null.
     */
    @Bindable public boolean enabled;
    @NonNull public final AppCompatTextView subtitleView;
    @NonNull public final RecyclerView recyclerView;
    @Bindable public FaqDataAdapter planDetails;
    @NonNull public final Toolbar toolbar;

    /**
     * The concrete subclass passes the mapped views in after walking the layout; localFieldCount
     * tells the base class how many observable fields it registers.
     */
    public SubscriptionListBinding(Object bindingComponent, View root,
                                   int localFieldCount, View container, AppCompatTextView titleView, AppCompatTextView subtitleView,
                                   RecyclerView recyclerView, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public abstract void setPlanDetails(@Nullable FaqDataAdapter PlanDetails);

    public abstract void setTitle(@Nullable String Title);

    public abstract void setEnabled(boolean Enabled);

}
