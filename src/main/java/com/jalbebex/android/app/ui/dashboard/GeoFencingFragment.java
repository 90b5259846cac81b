/*
 * Shows a map screen where a single circular geofence is displayed and edited, and drives the
 * location-permission and location-services prompts that screen needs. onActivityCreated wires the
 * toolbar, view model and map fragment, and onMapReady then draws any stored fence as a marker
 * plus a dashed circle whose radius comes from the binding label. The fence card is revealed
 * through handleLocationAccess, which checks location services first and then permissions,
 * including background location from Android Q, and routes to dialogs or permission requests until
 * access is full. Location updates are registered in onStart once access exists and removed in
 * onStop, with locationUpdatesStarted preventing a double registration.
 */
package com.jalbebex.android.app.ui.dashboard;

import app.accounts.DismissDialogListener;
import app.accounts.GeofenceRemoveListener;
import app.accounts.GeoFenceViewModel;
import app.accounts.GeoFencingClickListener;
import app.accounts.GeoFenceLocationCallback;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import app.config.PermissionUtils;


import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.Dash;
import com.google.android.gms.maps.model.Gap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PatternItem;
import com.jalbebex.android.app.activity.FlavourBaseActivity;
import com.jalbebex.android.app.service.GeofenceBroadcastReceiver;
import com.jalbebex.android.app.ui.account.ConfirmDialogClickListener;
import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.care.R;

import app.navigation.BaseFragment;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import app.util.SpanClickCallback;


import app.databinding.GeoFencingBinding;

import app.support2.LifecycleBoundValue;

import app.di.SyncMarker;


import timber.log.Timber;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;

public class GeoFencingFragment extends BaseFragment implements OnMapReadyCallback, SpanClickCallback, SyncMarker {
    /**
     * Guards requestLocationUpdates so the callback is registered once per start; onStop clears it
     * so the next onStart registers again.
     */
    public boolean locationUpdatesStarted = false;
    /**
     * Holds the binding made in onCreateView; all binding access in this class goes through its
     * value, so it must be set before onActivityCreated or onMapReady run.
     */
    public LifecycleBoundValue<GeoFencingBinding> bindingHolder;
    /**
     * Created lazily in onStart from the activity; requestLocationUpdates and onStop use it
     * without creating it themselves.
     */
    public FusedLocationProviderClient fusedLocationClient;
    /**
     * Geofencing client, also created lazily in onStart.
     */
    public GeofencingClient settingsClient;
    /**
     * The callback registered for updates; onStop passes it back to unregister.
     */
    public LocationCallback locationCallback;
    /**
     * Last known fix from the fused provider, overwritten only by non-null results.
     */
    public Location lastLocation;
    public GoogleMap map;
    /**
     * Marker at the fence centre; updateCircleRadius takes its position as the circle centre and
     * draws nothing while it is null.
     */
    public Marker fenceMarker;
    /**
     * The circle currently on the map; it is removed before each redraw so only one is shown.
     */
    public Circle fenceCircle;
    public GeoFenceViewModel viewModel;
    /**
     * Shared style template built in onActivityCreated; updateCircleRadius changes its centre and
     * radius before every addCircle.
     */
    public CircleOptions circleOptions;
    public float dashLength = 10;
    public float gapLength = 5;
    /**
     * Evaluated once at construction from the two lengths above, so later changes to dashLength or
     * gapLength do not alter the pattern.
     */
    public final List<PatternItem> strokePattern = Arrays.asList(new Dash(dashLength), new Gap(gapLength));
    /**
     * True while the fence card is shown; in this state the edit action is ignored and its icon is
     * tinted grey.
     */
    public boolean fenceVisible = false;
    /**
     * Set once the permission explanation path has run, after which getLocationPermission requests
     * the permission instead of explaining again.
     */
    public boolean locationPermissionDenied = false;
    /**
     * Passed to showFence as its anim flag: true from the cancel button, false from the edit
     * action.
     */
    public boolean radiusEditMode = false;
    public boolean fenceSetupStarted = false;
    public Marker nullMarker;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    public static final int ZERO_VALUE = 0;

    /**
     * Runs after onCreateView, so bindingHolder is already set; the view model is created here and
     * handed to the binding before the map callback can read it.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The toolbar becomes the action bar only when both activity and view exist; the up arrow
        // it enables arrives as android.R.id.home in onOptionsItemSelected.
        if (getActivity() != null && getView() != null) {
            Toolbar toolbar = getView().findViewById(R.id.toolbar);
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
            ((AppCompatActivity) getActivity()).getSupportActionBar()
                    .setDisplayHomeAsUpEnabled(true);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        ((MainActivity) requireActivity()).toggleTopView(false);
        ((MainActivity) requireActivity()).toggleFlavourBottomView(false);
        ((FlavourBaseActivity) requireActivity()).setCurrentTab(FlavourBaseActivity.BottomTab.OTHERS);

        // Scoped to this fragment, so the same view model survives configuration changes while the
        // fragment does.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(GeoFenceViewModel.class);
        bindingHolder.value.setViewModel(viewModel);
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().
                findFragmentById(R.id.map);
        // Reusing a map fragment the child manager has already restored avoids adding a second map
        // to the container after recreation.
        if (mapFragment == null) {
            mapFragment = new SupportMapFragment();
            getChildFragmentManager().beginTransaction().replace(R.id.map, mapFragment).commit();
        }

        // request the map; onMapReady runs once it is ready
        mapFragment.getMapAsync(this);
        // This local circleOptions shadows the field until it is stored at the end of the block.
        CircleOptions circleOptions = new CircleOptions();
        circleOptions.strokeColor(getResources().getColor(R.color.map_stroke_color));
        circleOptions.fillColor(getResources().getColor(R.color.map_fill_color));
        circleOptions.strokeWidth(2.0F);
        circleOptions.strokePattern(strokePattern);
        this.circleOptions = circleOptions;
        // The cancel button starts the fence setup with the map card animated away, since
        // radiusEditMode true becomes showFence's anim flag.
        bindingHolder.value.cancelButton.setOnClickListener(v -> {
            radiusEditMode = true;
            fenceSetupStarted = true;
            handleLocationAccess(true);
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // setHasOptionsMenu makes the menu callbacks below run for this fragment.
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned root
        // itself.
        GeoFencingBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_geo_fencing, container, false);
        // Gives the layout a reference to this fragment, for binding expressions that call into
        // it.
        binding.setFragment(this);
        bindingHolder = new LifecycleBoundValue<>(this, binding);
        binding.toolbar.setNavigationIcon(R.drawable.ic_left_arrow);
        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow navigates back; with no view there is no nav controller to find, so the
        // event is only consumed.
        if (id == android.R.id.home) {
            View v = getView();
            if (v == null) {
                return true;
            }
            Navigation.findNavController(v).navigateUp();
            return true;
        } else if (id == R.id.edit) {
            // While the fence card is visible the edit action returns false and does nothing.
            if (fenceVisible) {
                return false;
            }
            // Editing opens the fence without the map card animation, then rebuilds the menu so
            // onCreateOptionsMenu re-tints the edit icon for the new fenceVisible state.
            radiusEditMode = false;
            fenceSetupStarted = false;
            handleLocationAccess(false);
            requireActivity().invalidateOptionsMenu();
            return true;
        } else if (id == R.id.delete) {
            if (getContext() == null) {
                return true;
            }
            // Deletion is confirmed first; the yes button hands over to GeofenceRemoveListener and
            // the no button to DismissDialogListener, both given this fragment.
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.CustomAlertDialogTheme);
            builder.setTitle(R.string.geo_fencing);
            builder.setMessage(R.string.geo_fence_delete_warning).setPositiveButton(R.string.yes, new GeofenceRemoveListener(this))
                    .setNegativeButton(R.string.no, new DismissDialogListener(this));
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_geo_fencing, menu);
        MenuItem item = menu.findItem(R.id.edit);
        // mutate gives this menu item its own drawable state, so the colour filter does not tint
        // other users of the same icon resource.
        Drawable drawable = item.getIcon();
        drawable.mutate();
        // Grey while the fence card is visible, white otherwise; for example fenceVisible true
        // gives grey, matching the edit action being ignored then.
        drawable.setColorFilter(fenceVisible ? getResources().getColor(R.color.grey)
                : getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Edit and delete show only when the view model has a stored location, so there is
        // something to change or remove.
        menu.findItem(R.id.edit).setVisible(viewModel.readStoredLocation() != null);
        menu.findItem(R.id.delete).setVisible(viewModel.readStoredLocation() != null);
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        // The map must be stored before hideGeofence, which reads its UI settings.
        map = googleMap;
        // The unit preference defaults to true when unset, the same default onSpanTextClick reads.
        bindingHolder
                .value
                .setEnabled(
                        viewModel.preferences.sharedPreferences.getBoolean("geo_fence_radius_unit", true));
        // The label is set before drawGeofence because drawGeofence redraws the circle from this
        // label.
        bindingHolder.value.setLabel(String.valueOf(viewModel.getRadius()));

        // Starts with the fence card hidden and the my-location button off, whether or not a fence
        // exists.
        hideGeofence();
        //draw current geofence location
        LatLng location = viewModel.getLocation();
        // A stored fence is drawn with the camera moved onto it and cached in the view model, and
        // the map card is hidden; without one the map card stays visible.
        if (location != null) {
            drawGeofence(location, true);
            viewModel.cachedLocation = location;
            bindingHolder.value.mapCard.setVisibility(View.GONE);
        }
        // Rebuilds the menu now that the stored location decides whether edit and delete are
        // visible.
        requireActivity().invalidateOptionsMenu();
    }

    @Override
    public void onSpanTextClick(String text) {

        // Item order fixes the indices: 0 is meters, 1 is feet.
        final CharSequence[] items = {getString(R.string.meter), getString(R.string.feet)};

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity(), R.style.datepicker);
        // XOR turns the stored flag into an index: a true preference gives 1 ^ 1 = 0 (meters),
        // false gives 1 ^ 0 = 1 (feet), and a missing preference counts as true.
        int isFeet = 1 ^ (viewModel.preferences.sharedPreferences.getBoolean("geo_fence_radius_unit", true) ? 1 : 0);
        // AtomicInteger lets the choice lambda change a value through an effectively final
        // reference that the OK listener shares.
        AtomicInteger selectedPosition = new AtomicInteger();
        selectedPosition.set(isFeet);
        alertDialog.setTitle(getString(R.string.measurement_unit));
        alertDialog.setSingleChoiceItems(items, isFeet, (dialog, which) -> {
            selectedPosition.set(which);
        });
        // The OK listener reads the last selected index; if the user taps OK without choosing, it
        // still holds the preselected isFeet.
        alertDialog.setPositiveButton(getString(R.string.ok), new ConfirmDialogClickListener(this, selectedPosition));

        AlertDialog dialog = alertDialog.create();
        // The window can be null, so the rounded background is applied only when it exists.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.rounded_corner);
        }
        dialog.show();
    }

    /**
     * Requires map to be set; hides the fence card and disables the my-location button.
     */
    public final void hideGeofence() {
        UiSettings uiSettings = map.getUiSettings();
        uiSettings.setMyLocationButtonEnabled(false);
        fenceVisible = false;
        bindingHolder.value.cardView.setVisibility(View.GONE);
    }

    /**
     * With anim true the map card scales down and is hidden first; in both cases the fence card
     * then scales up into view and the my-location button is enabled.
     */
    public final void showFence(boolean anim) {
        if (anim) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.scale_down);
            bindingHolder.value.mapCard.startAnimation(animation);
            bindingHolder.value.mapCard.setVisibility(View.GONE);
        }

        UiSettings uiSettings = map.getUiSettings();
        uiSettings.setMyLocationButtonEnabled(true);
        fenceVisible = true;
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.scale_up);
        bindingHolder.value.cardView.startAnimation(animation);
        bindingHolder.value.cardView.setVisibility(View.VISIBLE);
    }

    public final PendingIntent createGeofencePendingIntent() {
        // An explicit intent naming GeofenceBroadcastReceiver, so the broadcast goes to that
        // receiver.
        Intent intent = new Intent(getContext(), GeofenceBroadcastReceiver.class);
        int flags;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE;
        } else {
            flags = PendingIntent.FLAG_UPDATE_CURRENT;
        }
        // Request code 100 with the same receiver intent always resolves to the same
        // PendingIntent. FLAG_UPDATE_CURRENT updates that one instead of creating a new one.
        // FLAG_MUTABLE is added from API 31, so the system can attach the geofence transition data.
        return PendingIntent.getBroadcast(getContext(), 100, intent, flags);
    }

    /**
     * An empty results array means the request was interrupted before an answer, so nothing is
     * done.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (grantResults.length == 0) {
            return;
        }
        int string;
        switch (requestCode) {
            // Handles request code 4134, the code requestLocationPermission uses; results of
            // length two and of length one are treated separately.
            case 4134:
                string = R.string.require_location_permission_geofence;
                if (grantResults.length == 2) {
                    int permissionCount = 0;
                    for (int itemResult : grantResults) {
                        // 0 is PackageManager.PERMISSION_GRANTED, so this counts the granted
                        // entries.
                        if (itemResult == 0)
                            permissionCount++;
                    }
                    // Both granted starts updates and reveals the fence; one or none granted shows
                    // the same explanation dialog, differing only in the index given to
                    // GeoFencingClickListener (0 for one, 1 for none).
                    if (permissionCount == 2) {
                        requestLocationUpdates();
                        showFence(radiusEditMode);
                    } else if (permissionCount == 1) {
                        DialogHelper.showPermissionDialogSimple(requireContext(), getResources().getString(R.string.background_location_access),
                                getResources().getString(R.string.require_location_permission_geofence),
                                getResources().getString(R.string.require_location_access_btn),
                                new GeoFencingClickListener(this, 0));
                    } else if (permissionCount == 0) {
                        DialogHelper.showPermissionDialogSimple(requireContext(), getResources().getString(R.string.background_location_access),
                                getResources().getString(R.string.require_location_permission_geofence),
                                getResources().getString(R.string.require_location_access_btn),
                                new GeoFencingClickListener(this, 1));
                    }
                } else if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestLocationUpdates();
                    showFence(radiusEditMode);
                } else {
                    // A false shouldShowRequestPermissionRationale after a denial means the system
                    // may no longer show its prompt, so the explanation dialog is shown; when it
                    // is true nothing more happens here.
                    boolean go2Setting = false;
                    // From Q the check targets whichever permission is still missing: fine
                    // location if that was refused, otherwise background location.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) { // foreground denied
                            go2Setting = !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION);
                        } else { // bg location denied
                            go2Setting = !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
                        }
                    } else {
                        go2Setting = !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION);
                    }
                    if (go2Setting && getContext() != null) {
                        // SDKs that PermissionUtils.isRecentSdk does not count as recent get a
                        // dedicated message; the rest get the geofence message chosen above.
                        DialogHelper.showPermissionDialogSimple(requireContext(), getResources().getString(R.string.background_location_access),
                                getResources().getString(!PermissionUtils.isRecentSdk() ? R.string.require_location_permission_geofence_sdk_LessThan27 : string),
                                getResources().getString(R.string.require_location_access_btn),
                                new GeoFencingClickListener(this, 2));
                    }
                }
                break;
            // For code 101, a grant that still leaves hasLocationAccess false, for example with
            // background location or location services still missing, brings up the dialog with
            // index 3.
            case 101:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && !hasLocationAccess()) {
                    Timber.d("fine location granted, requesting bg location");
                    DialogHelper.showPermissionDialogSimple(requireContext(), getResources().getString(R.string.background_location_access),
                            getResources().getString(R.string.require_location_permission_geofence),
                            getResources().getString(R.string.require_location_access_btn),
                            new GeoFencingClickListener(this, 3));

                } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    Timber.d("requested background location but denied");
                    // The rationale checked here is for fine location; when it is false and a
                    // context exists, the dialog with index 4 is shown.
                    boolean backgroundRationaled = shouldShowRequestPermissionRationale(
                            Manifest.permission.ACCESS_FINE_LOCATION);
                    Timber.d("background is rationaled = " + backgroundRationaled);
                    if (!backgroundRationaled && getContext() != null)
                        DialogHelper.showPermissionDialogSimple(requireContext(), getResources().getString(R.string.background_location_access),
                                getResources().getString(R.string.require_location_permission_geofence),
                                getResources().getString(R.string.require_location_access_btn),
                                new GeoFencingClickListener(this, 4));
                }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Clients are created once and kept across stop and start; creation is skipped when the
        // fragment has no activity.
        if (fusedLocationClient == null && getActivity() != null)
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(getActivity());
        if (settingsClient == null && getActivity() != null)
            settingsClient = LocationServices.getGeofencingClient(getActivity());
        // Updates resume on start only with full access; otherwise they wait for the permission
        // flow to call requestLocationUpdates.
        if (hasLocationAccess()) {
            requestLocationUpdates();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing the flag lets the next onStart register a fresh callback; the null check covers
        // a stop before any registration was made.
        locationUpdatesStarted = false;
        if (locationCallback != null)
            fusedLocationClient.removeLocationUpdates(locationCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs this screen under the host activity's class name each time the fragment resumes.
        hubbleAnalyticsManager.logScreenView(requireActivity().getClass().getSimpleName(), "Geo Fence Settings");
    }

    /**
     * The marker options are built before the map check, so with no map the call returns and
     * nothing is drawn.
     */
    public final void drawGeofence(LatLng location, boolean moveCamera) {
        String title = getResources().getString(R.string.geo_fencing);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(location);
        // Hue 120 is the green default marker, and the marker can be dragged.
        markerOptions.icon(BitmapDescriptorFactory.defaultMarker(120.0F));
        markerOptions.draggable(true);
        markerOptions.title(title);
        if (map == null) {
            return;
        }
        if (fenceMarker == nullMarker) {
            MarkerOptions options2 = new MarkerOptions();
            options2.position(location);
            options2.title(getString(R.string.geo_fencing));
            fenceMarker = map.addMarker(options2);
        }
        // Any existing marker is removed before the new one is added, so the map keeps one fence
        // marker.
        if (fenceMarker != null) {
            fenceMarker.remove();
        }
        fenceMarker = map.addMarker(markerOptions);
        if (moveCamera) {
            // Zoom 14 gives a street-level view centred on the fence.
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(location, 14.0f);
            map.moveCamera(cameraUpdate);
        }
        // The circle is redrawn around the marker only when the label has text.
        String label = bindingHolder.value.label;
        if (!label.isEmpty()) {
            updateCircleRadius(label);
        }
    }

    public final void updateCircleRadius(String radiusStr) {
        // The old circle is removed first, so it is gone even when no new circle can be drawn.
        if (fenceCircle != null) {
            fenceCircle.remove();
        }
        LatLng center;
        float radius;
        // Text that is not a number, such as "abc", falls back to 100, while "250" gives 250; the
        // Maps API takes the circle radius in meters.
        try {
            radius = Float.parseFloat(radiusStr);
        } catch (Exception e) {
            radius = 100;
        }
        // Without a marker there is no centre, so no circle is added.
        if (fenceMarker != null) {
            center = fenceMarker.getPosition();
            LatLng circleCenter = circleOptions.getCenter();
            // The shared options get a new centre only when they have none or it differs from the
            // marker, so a moved marker gives a moved circle.
            if (circleCenter == null ||
                    (circleCenter.latitude != center.latitude || circleCenter.longitude != center.longitude)) {
                Preconditions.checkNotNull(center, "center must not be null.");
                circleOptions.center(center);
            }
            circleOptions.radius(radius);
            Preconditions.checkNotNull(circleOptions, "CircleOptions must not be null.");
            fenceCircle = map.addCircle(circleOptions);
        }
    }

    public final void getLocationPermission() {
        // Needs both activity and context; without them the call does nothing.
        if (getActivity() == null || getContext() == null) {
            return;
        }
        // Full access here means background location from Q and fine location before Q; either one
        // starts updates and shows the fence.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(getContext(),
                android.Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            requestLocationUpdates();
            showFence(radiusEditMode);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(getContext(),
                android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            requestLocationUpdates();
            showFence(radiusEditMode);
        } else if (locationPermissionDenied) {
            requestLocationPermission();
        } else {
            showLocationPermissionDialog(false);
        }
    }

    /**
     * True only when fine location is granted, location services are on, and from Q background
     * location is granted as well; a null context gives false.
     */
    public final boolean hasLocationAccess() {
        boolean permissionEnabled = getContext() != null && ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && isLocationEnabled(getContext());
        // The background check runs only when the earlier conditions held, so getContext is known
        // to be non-null there.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            if (permissionEnabled) {
                permissionEnabled = ContextCompat.checkSelfPermission(getContext(),
                        android.Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED;
            }
        }
        return permissionEnabled;
    }

    /**
     * From Q an explanation dialog comes first, its button handled by GeoFencingClickListener with
     * index 5; before Q fine location is requested directly with code 4134, answered in
     * onRequestPermissionsResult.
     */
    public final void requestLocationPermission() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            DialogHelper.showPermissionDialog(getContext(), getResources().getString(R.string.background_location_access),
                    getResources().getString(R.string.require_location_permission_geofence),
                    getResources().getString(R.string.require_location_access_btn),
                    new GeoFencingClickListener(this, 5), null);
        } else {
            requestPermissions(
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    4134);
        }
    }

    public final void requestLocationUpdates() {
        // Needs context and activity; the success listener is bound to the activity, so it is
        // dropped when the activity stops.
        if (getContext() == null || getActivity() == null)
            return;
        // Only fine location is checked here; without it the permission request path runs instead.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED && getActivity() != null) {
            // fetch the last known location
            fusedLocationClient.getLastLocation().addOnSuccessListener(getActivity(), new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {
                    // A null last location, as when no fix exists yet, leaves the previous value
                    // in place.
                    if (location != null) {
                        lastLocation = location;
                    }
                }
            });
            // The guard keeps a second call from registering another callback while one is active.
            if (!locationUpdatesStarted) {
                locationUpdatesStarted = true;
                locationCallback = new GeoFenceLocationCallback(this);
                LocationRequest locationRequest = LocationRequest.create();
                // Balanced power accuracy, with the intervals below in milliseconds.
                locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
                // Updates are requested every 15000 ms, at most every 5000 ms.
                long interval = 15000L;
                locationRequest.setInterval(interval);
                locationRequest.setFastestInterval(5000);
                // The context can be lost between the earlier check and this point; registration
                // is then skipped with the flag left set.
                if (getContext() == null) {
                    return;
                }
                // Fine location is re-checked immediately before registering.
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {
                    // register the callback on the current thread's looper
                    // Location callbacks are delivered on the looper of the calling thread.
                    Preconditions.checkState(Looper.myLooper() != null,
                            "Can't create handler inside thread that has not called Looper.prepare()");
                    fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
                }
            }
        } else {
            requestLocationPermission();
        }
    }

    public final boolean isLocationEnabled(Context context) {
        // The initial 0 is replaced on every path below before it is used.
        int locationMode = 0;

        final LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // SDKs that PermissionUtils counts as recent ask LocationManagerCompat directly.
        if (PermissionUtils.isRecentSdk()) {
            return LocationManagerCompat.isLocationEnabled(manager);
        }

        // Older devices read the secure LOCATION_MODE setting; a read failure falls back to
        // battery saving, which counts as enabled.
        try {
            locationMode = Settings.Secure
                    .getInt(getContext().getContentResolver(), Settings.Secure.LOCATION_MODE);
        } catch (Exception e) {
            Timber.d("exception =" + e);
            locationMode = Settings.Secure.LOCATION_MODE_BATTERY_SAVING;
        }
        // Off and sensors-only count as disabled, so GPS-only mode reports false, while high
        // accuracy and battery saving report true.
        return (locationMode != Settings.Secure.LOCATION_MODE_OFF && locationMode != Settings.Secure.LOCATION_MODE_SENSORS_ONLY);

    }

    /**
     * With isServiceDisable true a dialog explains that location services are off and its button
     * opens the system location settings; with false no dialog is shown, and the flag is set
     * before getLocationPermission is retried.
     */
    public final void showLocationPermissionDialog(boolean isServiceDisable) {

        if (isServiceDisable) {
            DialogHelper.showPermissionDialog(
                    requireContext(),
                    getResources().getString(R.string.background_location_access),
                    getResources().getString(
                            PermissionUtils.isRecentSdk()
                                    ? R.string.require_location_services_geofence
                                    : R.string.require_location_services_geofence_sdk_LessThan27),
                    getResources()
                            .getString(
                                    isServiceDisable
                                            ? R.string.require_location_services_btn
                                            : R.string.require_location_access_btn),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The flag is set before the button acts, so a later
                            // getLocationPermission requests the permission instead of explaining
                            // again.
                            locationPermissionDenied = true;
                            DialogHelper.dismissCurrentDialog();
                            if (isServiceDisable) {
                                requireActivity()
                                        .startActivity(
                                                new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                            } else {
                                getLocationPermission();
                            }
                        }
                    },
                    null);
        } else {
            locationPermissionDenied = true;
            getLocationPermission();
        }
    }

    /**
     * Location services are checked before permissions, so with services off the settings dialog
     * appears even when permissions are granted; with both in place the fence is shown directly.
     */
    public final void handleLocationAccess(boolean anim) {
        if (isLocationEnabled(getContext())) {
            if (!hasLocationAccess()) {
                // Once the explanation has already run this goes straight to
                // getLocationPermission; otherwise the first pass goes through
                // showLocationPermissionDialog(false).
                if (locationPermissionDenied) {
                    getLocationPermission();
                } else {
                    showLocationPermissionDialog(false);
                }
            } else {
                showFence(anim);
            }
        } else {
            showLocationPermissionDialog(true);
        }
    }
}
