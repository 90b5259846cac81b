/*
 * Abstract holder for the views of a device carousel screen: a pager, previous, next and close
 * buttons, a list, a page indicator, a pull-to-refresh container and an empty view, plus one
 * bindable refreshing flag. The constructor only stores view references. A concrete subclass
 * supplies setRefreshing and the binding passes.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.jalbebex.android.app.ui.common.CirclePageIndicator;

public abstract class DeviceCarouselBinding extends ViewDataBinding {

    /**
     * Bindable state that subclasses set through setRefreshing; it may be null, and no default is
     * assigned here.
     */
    @Bindable
    public Boolean refreshing;

    @NonNull
    public final ViewPager devicePager;

    @NonNull
    public final AppCompatImageView prevButton;

    @NonNull
    public final AppCompatImageView nextButton;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CirclePageIndicator pageIndicator;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final View emptyView;

    public DeviceCarouselBinding(
            Object component, View root,
            int localFieldCount, ViewPager devicePager,
            AppCompatImageView prevButton, AppCompatImageView nextButton,
            TextView statusLabel, AppCompatImageView closeButton, RecyclerView recyclerView,
            RelativeLayout bottomSection, CirclePageIndicator pageIndicator,
            RelativeLayout topSection, SwipeRefreshLayout swipeRefresh,
            View emptyView
    ) {
        // Only the component, the root and the observable field count go to the base class; the
        // view arguments are kept in the final fields below.
        super(component, root, localFieldCount);
        this.devicePager = devicePager;
        this.prevButton = prevButton;
        this.nextButton = nextButton;
        this.closeButton = closeButton;
        this.recyclerView = recyclerView;
        this.pageIndicator = pageIndicator;
        this.swipeRefresh = swipeRefresh;
        this.emptyView = emptyView;
    }

    public abstract void setRefreshing(@Nullable Boolean refreshing);
}
