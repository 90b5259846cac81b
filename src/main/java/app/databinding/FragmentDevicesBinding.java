/*
 * Declares the view references and bindable variables for the devices screen's layout binding: two
 * lists, an empty-state icon and texts, a loading animation, a pull-to-refresh container and a
 * nested included binding. The constructor only stores the views it is given. The abstract setters
 * are left to a concrete subclass, which decides how each variable reaches the layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.dashboard.DevicesFragment;

import app.ui.adapter.DeviceAdapter;
import app.ui.adapter.DeviceListAdapter;

public abstract class FragmentDevicesBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView deviceList;

    @Bindable
    public DeviceListAdapter mSelectedDevice;

    @Bindable
    public Integer mCount;

    /**
     * Holds a LiveData rather than a value, so the current Boolean has to be read from it and may
     * itself be null.
     */
    @Bindable
    public LiveData<Boolean> mIsRefreshing;

    @Bindable
    public DevicesFragment mDevicesFragment;

    @NonNull
    public final ImageView emptyIcon;

    @NonNull
    public final TextView emptyTitle;

    @NonNull
    public final TextView emptyMessage;

    @Bindable
    public DeviceAdapter mFilterOption;

    @NonNull
    public final ProfileCardBinding2 toolbarLayout;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final RecyclerView filterList;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    public FragmentDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView deviceList, ImageView emptyIcon, TextView emptyTitle, TextView emptyMessage, ProfileCardBinding2 profileHeader, LottieAnimationView loadingAnimation, RecyclerView filterList, SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deviceList = deviceList;
        this.emptyIcon = emptyIcon;
        this.emptyTitle = emptyTitle;
        this.emptyMessage = emptyMessage;
        // The included header binding arrives as profileHeader and is exposed as toolbarLayout.
        this.toolbarLayout = profileHeader;
        this.loadingAnimation = loadingAnimation;
        this.filterList = filterList;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setSelectedDevice(@Nullable DeviceListAdapter selectedDevice);

    public abstract void setCount(@Nullable Integer count);

    public abstract void setRefreshing(@Nullable LiveData<Boolean> isRefreshing);

    public abstract void setDevicesFragment(@Nullable DevicesFragment devicesFragment);

    public abstract void setFilterOption(@Nullable DeviceAdapter filterOption);

    /**
     * setEmpty and setLoading have no backing field in this class, so whatever state they change
     * lives in the implementing subclass.
     */
    public abstract void setEmpty(@Nullable Boolean empty);

    public abstract void setLoading(@Nullable Boolean loading);
}
