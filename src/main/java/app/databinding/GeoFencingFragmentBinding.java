/*
 * Binds the geofence settings screen's views to a fragment, a view model, a unit flag and a radius
 * label, and turns five button clicks into view-model updates, saved preferences and geofence
 * registration. Each setter sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * copies and clears those bits and refreshes only the views whose inputs changed. Bit 0x10, set by
 * invalidateAll, forces a full pass. Clicks reach _internalCallbackOnClick through ClickHandler
 * instances that carry a source id from 1 to 5. The save click stores the view model's status, so
 * the enable or disable radio click must come before save for that choice to be kept.
 */
package app.databinding;

import android.app.PendingIntent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.maps.model.LatLng;
import com.jalbebex.android.app.ui.dashboard.GeoFencingFragment;
import com.jalbebex.care.R;

import com.google.android.gms.location.Geofence;
import app.accounts.GeoFenceFailureListener;
import app.accounts.GeoFenceSuccessListener;
import app.accounts.GeoFenceViewModel;
import callback.ClickHandler;
import app.securestore.WrappedSharedPreferences;
import app.util.BindingAdapters;
import app.util.SeekBarListener;
import com.google.android.gms.tasks.Task;

/**
 * ClickCallback lets the ClickHandler listeners created in the constructor route every click back
 * into _internalCallbackOnClick with their source id.
 */
public class GeoFencingFragmentBinding extends GeoFencingBinding implements ClickHandler.ClickCallback {

    @Nullable
    public static final SparseIntArray VIEWS_BY_ID;

    static {
        // Views without binding expressions are found by resource id and placed in slots 9 to 16
        // of the bindings array; slots 0 to 8 hold the views that carry binding tags.
        VIEWS_BY_ID = new SparseIntArray();
        VIEWS_BY_ID.put(R.id.toolbar, 9);
        VIEWS_BY_ID.put(R.id.top_card_view, 10);
        VIEWS_BY_ID.put(R.id.no_active_geofence, 11);
        VIEWS_BY_ID.put(R.id.geo_frenc_caption, 12);
        VIEWS_BY_ID.put(R.id.create_geo_fencing, 13);
        VIEWS_BY_ID.put(R.id.bottom_card, 14);
        VIEWS_BY_ID.put(R.id.divider_view, 15);
        VIEWS_BY_ID.put(R.id.notify_group, 16);
    }

    /**
     * Bit layout: 0x1 fragment, 0x2 enabled, 0x4 view model, 0x8 label, 0x10 full pass. The -1
     * start value (all bits set) is replaced by 0x10 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public final View.OnClickListener mSaveListener;
    @Nullable
    public final View.OnClickListener mNotInterestedListener;
    @Nullable
    public final View.OnClickListener mCloseListener;
    @Nullable
    public final View.OnClickListener mEnableListener;
    @Nullable
    public final View.OnClickListener mDisableListener;

    public GeoFencingFragmentBinding(@Nullable DataBindingComponent bindingComponent,
                                     @NonNull View root) {
        // 17 is the total slot count, covering indices 0 to 16 that the private constructor reads;
        // null means the layout includes no other layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, VIEWS_BY_ID));
    }

    private GeoFencingFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable is registered, which is why onFieldChange never
        // triggers a rebind. Each cast depends on the slot order matching the layout.
        super(bindingComponent, root, 0,
                (CardView) bindings[14], (Button) bindings[8], (Button) bindings[13], (View) bindings[15],
                (TextView) bindings[12], (ConstraintLayout) bindings[0], (TextView) bindings[11],
                (Button) bindings[1], (RadioButton) bindings[5], (RadioGroup) bindings[16],
                (RadioButton) bindings[6], (TextView) bindings[2], (SeekBar) bindings[4], (TextView) bindings[3],
                (Button) bindings[7], (Toolbar) bindings[9], (CardView) bindings[10]);
        // Clearing the tags that data binding used to locate these views leaves them free for
        // other use; setRootTag links the root view to this binding.
        this.confirmButton.setTag(null);
        this.container.setTag(null);
        this.deleteButton.setTag(null);
        this.onRadioButton.setTag(null);
        this.offRadioButton.setTag(null);
        this.statusText.setTag(null);
        this.radiusSeekBar.setTag(null);
        this.radiusText.setTag(null);
        this.applyButton.setTag(null);
        setRootTag(root);

        // The id passed to each handler selects the case in _internalCallbackOnClick: 1 delete
        // button, 2 on radio, 3 off radio, 4 apply button, 5 confirm button.
        mSaveListener = new ClickHandler(this, 4);

        mNotInterestedListener = new ClickHandler(this, 1);

        mCloseListener = new ClickHandler(this, 5);

        mEnableListener = new ClickHandler(this, 2);

        mDisableListener = new ClickHandler(this, 3);

        // The listeners must exist before this call, because the first full pass attaches them.
        invalidateAll();

    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a setter that runs during binding sets its bit
        // for the next pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        GeoFencingFragment fragment = this.fragment;
        Boolean enabled = this.enabled;
        GeoFenceViewModel viewModel = this.viewModel;
        String label = this.label;
        double meterToFeet = 0.0;
        boolean metric = false;
        boolean onChecked;
        String unitText;
        boolean offChecked;
        String radiusCaption;
        int radius;
        int defaultRadius;
        // 0x1f covers every input. safeUnbox turns a null enabled flag into false, which selects
        // the feet branch.
        if ((0x1fL & dirtyFlags) != 0L) {
            metric = ViewDataBinding.safeUnbox(enabled);
            if ((dirtyFlags & 0x13L) != 0L) {
                dirtyFlags |= metric ? 64L : 32L;
            }
            if ((dirtyFlags & 0x13L) != 0L) {
                // The caption is the radius string followed directly by the unit string. Meters
                // are used when enabled is true, feet otherwise.
                unitText = this.statusText.getResources().getString(metric ? R.string.in_meters : R.string.in_feet);
                radiusCaption = this.statusText.getResources().getString(R.string.radius) + "" + unitText + "";
            } else {
                unitText = null;
                radiusCaption = null;
            }
            // Status 1 checks the on radio and status 2 checks the off radio. Any other value,
            // including the 0 used when there is no view model, leaves both unchecked.
            onChecked = true;
            if ((dirtyFlags & 0x14L) != 0L) {
                int status;
                if (viewModel != null) {
                    status = viewModel.getStatus();
                } else {
                    status = 0;
                }
                offChecked = status == 2;
                if (status != 1) {
                    onChecked = false;
                }
            } else {
                offChecked = false;
                onChecked = false;
            }
            // 3.281 feet per meter; this factor is used only when the label is shown in feet.
            if ((dirtyFlags & 0x1eL) != 0L && viewModel != null) {
                meterToFeet = 3.281;
            }
            // The radius and the default radius are read only when the fragment or the view model
            // changed, or on a full pass.
            if ((dirtyFlags & 0x15L) != 0L && viewModel != null) {
                defaultRadius = viewModel.defaultRadius;
                radius = viewModel.getRadius();
            } else {
                radius = 0;
                defaultRadius = 0;
            }
        } else {
            radiusCaption = null;
            unitText = null;
            offChecked = false;
            radius = 0;
            onChecked = false;
            defaultRadius = 0;
        }
        // The label text refreshes when enabled, the view model or the label changes, but not when
        // only the fragment changes.
        long radiusTextDirty = dirtyFlags & 0x1eL;
        // Listeners are attached only on a full pass, since the same listener objects are kept for
        // the binding's lifetime.
        if ((dirtyFlags & 0x10L) != 0L) {
            this.confirmButton.setOnClickListener(mCloseListener);
            this.deleteButton.setOnClickListener(mNotInterestedListener);
            this.onRadioButton.setOnClickListener(mEnableListener);
            this.offRadioButton.setOnClickListener(mDisableListener);
            this.applyButton.setOnClickListener(mSaveListener);
        }
        if ((dirtyFlags & 0x14L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.onRadioButton, onChecked);
            CompoundButtonBindingAdapter.setChecked(this.offRadioButton, offChecked);
        }
        // Mask 0x13 includes the fragment bit because bindSpanText also receives the fragment.
        if ((0x13L & dirtyFlags) != 0L) {
            TextView statusText = this.statusText;
            BindingAdapters.bindSpanText(statusText, radiusCaption, unitText,
                    ViewDataBinding.getColorFromResource(statusText, R.color.colorPrimary), fragment, null, null,
                    null, 40, null, Boolean.TRUE, null);
        }
        if ((dirtyFlags & 0x15L) != 0L) {
            SeekBar radiusSeekBar = this.radiusSeekBar;
            // The seek bar range is 0 to 1000; SeekBar clamps a larger stored radius to 1000.
            radiusSeekBar.setMax(1000);
            // a stored radius wins over the default one
            if (radius != 0) {
                radiusSeekBar.setProgress(radius);
            } else {
                radiusSeekBar.setProgress(defaultRadius);
            }
            // A new listener is built on each pass so it holds the current default radius and
            // fragment.
            radiusSeekBar.setOnSeekBarChangeListener(new SeekBarListener(defaultRadius, fragment, null));
        }
        // A null label leaves the text as it was. In meters the label is shown unchanged. In feet
        // "100" parses to 100, times 3.281 gives 328.1, and the int cast truncates it to "328". A
        // label that is not a whole number makes parseInt throw NumberFormatException. Without a
        // view model the factor stays 0.0, so every label shows "0".
        if (radiusTextDirty != 0L) {
            TextView radiusText = this.radiusText;
            int unitMode = GeoFencingFragment.ZERO_VALUE;
            if (label != null) {
                if (metric) {
                    radiusText.setText(label);
                } else {
                    radiusText.setText(String.valueOf((int) (Integer.parseInt(label) * meterToFeet)));
                }
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x10 is set, but every mask in executeBindings includes 0x10, so all views
            // refresh.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any dirty bit is set, meaning a setter or invalidateAll has run
            // since the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The integer ids select which setter receives the value. An unknown id returns false so
        // the caller knows the variable was not handled.
        if (220 == variableId) {
            setFragment((GeoFencingFragment) variable);
        } else if (316 == variableId) {
            setEnabled((Boolean) variable);
        } else if (221 == variableId) {
            setViewModel((GeoFenceViewModel) variable);
        } else if (511 == variableId) {
            setLabel((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable GeoFencingFragment Fragment) {
        // Each setter stores the value, sets its bit under the lock, notifies observers with the
        // same id and requests a rebind. Storing the same value again still triggers a pass.
        this.fragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(220);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        this.enabled = Enabled;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(316);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable GeoFenceViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }

    @Override
    public void setLabel(@Nullable String Label) {
        this.label = Label;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(511);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        GeoFencingFragment fragment = this.fragment;
        GeoFenceViewModel viewModel = this.viewModel;

        switch (sourceId) {
            case 1: {
                if (fragment != null) {
                    // Logs an analytics event through the fragment's manager and navigates back
                    // without saving anything.
                    fragment.hubbleAnalyticsManager.logEvent("geo_fence_no_interested");
                    fragment.requireActivity().onBackPressed();
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    // Only the field is set; no dirty bit changes. The value takes effect when the
                    // apply click stores it.
                    viewModel.status = 1;
                }
                break;
            }
            case 3: {
                if (viewModel != null) {
                    viewModel.status = 2;
                }
                break;
            }
            case 4: {
                // Proceeds only if the view model reports a location. The stored latitude and
                // longitude come from cachedLocation, which is checked separately.
                if (fragment != null && fragment.viewModel.getLocation() != null) {
                    GeoFenceViewModel model = fragment.viewModel;
                    LatLng location = model.cachedLocation;
                    if (location != null) {
                        WrappedSharedPreferences latitudePreferences = model.preferences;
                        String latitudeValue = String.valueOf(location.latitude);
                        // Each value is committed on its own. Latitude and longitude are stored as
                        // decimal strings, and radius and status as ints.
                        latitudePreferences.store.editor.putString("latitude", latitudeValue);
                        latitudePreferences.store.commit();
                        WrappedSharedPreferences longitudePreferences = model.preferences;
                        String longitudeValue = String.valueOf(model.cachedLocation.longitude);
                        longitudePreferences.store.editor.putString("longitude", longitudeValue);
                        longitudePreferences.store.commit();
                        WrappedSharedPreferences radiusPreferences = model.preferences;
                        int radiusValue = model.radius;
                        radiusPreferences.store.editor.putInt("geo_fence_radius", radiusValue);
                        radiusPreferences.store.commit();
                        WrappedSharedPreferences statusPreferences = model.preferences;
                        int statusValue = model.status;
                        statusPreferences.store.editor.putInt("geo_fence_status", statusValue);
                        statusPreferences.store.commit();
                    }
                    // The geofence is registered only when a marker exists, and its centre is the
                    // marker position rather than cachedLocation.
                    if (fragment.fenceMarker != null) {
                        String radiusSetting = String.valueOf(model.getRadius());
                        // Example: a radius of 0 gives "0", which parses to 0.0, so the 100
                        // fallback is kept; 250 becomes 250.0. A negative radius also falls back
                        // to 100.
                        float radius = 100.0F;
                        float parsedRadius = 100.0F;
                        try {
                            parsedRadius = Float.parseFloat(radiusSetting);
                        } catch (Exception e) {
                            // keep the default radius
                        }
                        if (!(parsedRadius <= 0.0)) {
                            radius = parsedRadius;
                        }
                        LatLng position = fragment.fenceMarker.getPosition();
                        Geofence.Builder params = new Geofence.Builder();
                        // A fixed request id means adding again replaces the geofence registered
                        // earlier under that id.
                        params.setRequestId("HubbleGeoFence");
                        double latitude = position.latitude;
                        double longitude = position.longitude;
                        // checkArgument throws IllegalArgumentException for a latitude outside -90
                        // to 90 or a longitude outside -180 to 180. The radius fallback above
                        // keeps the radius positive.
                        Preconditions.checkArgument(!(latitude < -90.0) && latitude <= 90.0,
                                new StringBuilder(42).append("Invalid latitude: ").append(latitude).toString());
                        Preconditions.checkArgument(!(longitude < -180.0) && longitude <= 180.0,
                                new StringBuilder(43).append("Invalid longitude: ").append(longitude).toString());
                        Preconditions.checkArgument(radius > 0.0F,
                                new StringBuilder(31).append("Invalid radius: ").append(radius).toString());
                        params.setCircularRegion(latitude, longitude, radius);
                        // The fence never expires and reports both entering and exiting.
                        // INITIAL_TRIGGER_ENTER fires at once if the device is already inside.
                        params.setExpirationDuration(Geofence.NEVER_EXPIRE);
                        params.setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT);
                        Geofence geofence = params.build();
                        GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
                        builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER);
                        builder.addGeofence(geofence);
                        GeofencingRequest request = builder.build();
                        // 0 is PackageManager.PERMISSION_GRANTED. Without the activity, the
                        // permission or the client, nothing is registered and neither listener
                        // runs.
                        if (fragment.getActivity() != null && ContextCompat.checkSelfPermission(fragment.getActivity(),
                                "android.permission.ACCESS_FINE_LOCATION") == 0) {
                            GeofencingClient geofencingClient = fragment.settingsClient;
                            if (geofencingClient != null) {
                                PendingIntent pendingIntent = fragment.createGeofencePendingIntent();
                                Task<Void> task = geofencingClient.addGeofences(request, pendingIntent);
                                // Listeners tied to the activity are removed when the activity
                                // stops.
                                task.addOnSuccessListener(fragment.getActivity(), new GeoFenceSuccessListener(fragment));
                                task.addOnFailureListener(fragment.getActivity(), new GeoFenceFailureListener(fragment));
                            }
                        }
                    }
                }
                break;
            }
            case 5: {
                if (fragment != null) {
                    // Removes every fence linked to the fragment's pending intent and resets the
                    // model to radius 0, status 0 and no location. The preference values saved by
                    // apply are left as they are. It then refreshes the options menu and navigates
                    // back.
                    fragment.settingsClient.removeGeofences(fragment.createGeofencePendingIntent());
                    GeoFenceViewModel model = fragment.viewModel;
                    model.radius = 0;
                    model.status = 0;
                    model.cachedLocation = null;
                    fragment.requireActivity().invalidateOptionsMenu();
                    fragment.requireActivity().onBackPressed();
                }
                break;
            }
        }
    }
}
