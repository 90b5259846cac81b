/*
 * Holds the title, current-profile text, RecyclerView and toolbar of a profile list layout. It
 * also has bindable slots for a MultipleProfileAdapter, a DashboardClickEventCallback and a
 * loading flag, each filled through an abstract setter that a subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbebex.android.app.ui.wellness.thermometer.adapter.MultipleProfileAdapter;
import com.jalbebex.android.app.ui.wellness.thermometer.helper.DashboardClickEventCallback;

public abstract class ThermometerProfilesBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView title;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtCurrentProfile;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbarMain;
    @Bindable
    public MultipleProfileAdapter mAdapter;
    @Bindable
    public DashboardClickEventCallback mCallback;
    /**
     * A primitive boolean, unlike the object slots: it starts false and setIsLoading takes a
     * primitive, so it can never be null.
     */
    @Bindable
    public boolean mIsLoading;
    /**
     * Each field takes the argument of the same name.
     */
    public ThermometerProfilesBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView title, androidx.appcompat.widget.AppCompatTextView txtCurrentProfile, RecyclerView recyclerView, Toolbar toolbarMain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.txtCurrentProfile = txtCurrentProfile;
        this.recyclerView = recyclerView;
        this.toolbarMain = toolbarMain;
    }
    public abstract void setAdapter(@Nullable MultipleProfileAdapter Adapter);
    public abstract void setCallback(@Nullable DashboardClickEventCallback Callback);
    public abstract void setIsLoading(boolean IsLoading);
}
