/*
 * Binds a weather map card to a dashboard adapter; its only bound behaviour is a click listener on
 * the inner layout that reports a fixed event key to the adapter. The listener is attached once,
 * on the full rebind the constructor requests, and it reads the adapter when clicked, so setting a
 * new adapter changes no views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import com.jalbebex.android.app.ui.wellness.thermometer.adapter.ThermometerDashboardAdapter;
import com.jalbebex.care.R;

public class ThermometerWeatherMapBindingImpl extends TemperatureWeatherMapBinding implements ClickHandler.ClickCallback {

    /**
     * Slots 2 to 4 hold the views the base class receives; slot 0 is the root card and slot 1 the
     * clickable layout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 0x1 marks the adapter changed and 0x2 a full rebind.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout weatherMapLayout;
    @Nullable
    public final View.OnClickListener weatherMapClickListener;

    static {
        sViewsWithIds.put(R.id.weather_map_text, 2);
        sViewsWithIds.put(R.id.kinso_logo, 3);
        sViewsWithIds.put(R.id.powered_by, 4);
    }

    public ThermometerWeatherMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ThermometerWeatherMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        ((CardView) bindings[0]).setTag(null);
        // The clickable layout is kept in this class rather than the base class, and its tag is
        // cleared like the root's.
        this.weatherMapLayout = (ConstraintLayout) bindings[1];
        this.weatherMapLayout.setTag(null);
        setRootTag(root);
        weatherMapClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (8 == variableId) {
                // Any other id returns false; a value that is not an adapter throws from the cast.
                setAdapter((ThermometerDashboardAdapter) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setAdapter(@Nullable ThermometerDashboardAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only a full rebind touches the view; an adapter change alone (bit 0x1) leaves everything
        // as is.
        if ((dirtyFlags & 0x2L) != 0) {
            this.weatherMapLayout.setOnClickListener(weatherMapClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int id, View view) {
        // Does nothing while no adapter is set; the click id is not checked because only one
        // listener exists.
        ThermometerDashboardAdapter adapter = mAdapter;
        if (adapter != null) {
            adapter.clickEventCallBack("us_health_weather_map");
        }
    }
}
