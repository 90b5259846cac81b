/*
 * Shows the user's trusted devices and lets the user remove one by swiping a row or through the
 * DeviceActionListener callback, after a confirmation dialog. TrustedDevicesViewModel supplies
 * device data as LiveData; devicesObserver flattens it into allDevices, with a blank entry ahead
 * of each of two groups, and copies up to 20 entries into visibleDevices, which the adapter shows;
 * a scroll listener adds more pages. sessionObserver records the current session id so that
 * showDeleteDialog can tell when the user is removing their own device. logoutObserver then either
 * reloads the list or clears stored data and restarts at StartActivity.
 */
package com.jalbebex.android.app.ui.dashboard;

import app.accounts.ProfileSettingsViewModel;
import app.accounts.ManageDevicesArgs;
import app.accounts.TrustedDevicesViewModel;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.config.SubscriptionState;

import com.jalbebex.android.app.StartActivity;
import com.jalbebex.android.app.activity.FlavourBaseActivity;
import com.jalbebex.android.app.ui.account.LoginViewModel;
import com.jalbebex.android.app.ui.account.DeviceActionListener;
import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.StatusResponse;
import com.jalbebex.sdk.model.vo.response.account.TrustedDevicesInfo;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;

import app.ui.adapter.ItemDividerDecoration;
import app.ui.adapter.DevicesAdapter;

import analytics.AnalyticsEvents;

import app.prefs.DevicePreferences;
import app.prefs.AppPreferences;
import app.prefs.UserPreferences;

import app.constants.DialogClickListener;
import app.norlera.sleep.ActionClickListener;

import java.util.ArrayList;

import javax.inject.Inject;

import app.securestore.SecureSharedPreferences;
import app.securestore.WrappedSharedPreferences;

import app.tls.KeyStoreCrypto;

import app.databinding.TrustedDevicesBinding;

import app.di.SyncMarker;


/**
 * The type Manage devices fragment.
 */
public class ManageDevicesFragment extends Fragment implements SyncMarker, DeviceActionListener {

    public static final int NO_VALUE = 0;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public AnalyticsEvents tracker;
    public TrustedDevicesViewModel devicesViewModel;
    public TrustedDevicesBinding binding;
    public DevicesAdapter adapter;
    /**
     * Full list built by devicesObserver: a blank TrustedDevicesInfo, the devices with a push
     * endpoint, another blank entry, then the devices without one.
     */
    public ArrayList<TrustedDevicesInfo> allDevices;
    /**
     * The leading slice of allDevices that is shown. It is the same list object as adapter.items,
     * so entries appended here appear after a notify call.
     */
    public ArrayList<TrustedDevicesInfo> visibleDevices;
    /**
     * Holds the LiveData most recently observed by devicesObserver, so that removeObserver acts on
     * the current source after a reload replaces it.
     */
    public LiveData<Resource<TrustedDevicesInfo[]>> devicesLiveData;
    public ProfileSettingsViewModel logoutViewModel;

    @Inject
    public SubscriptionState logoutHelper;
    @Inject
    public UserPreferences dataStore;
    @Inject
    public DevicePreferences sessionPrefs;
    @Inject
    public AppPreferences cacheManager;
    @Inject
    public SecureSharedPreferences preferences;

    /**
     * The Current session id.
     */
    public String currentSessionId;

    public LoginViewModel sessionViewModel;

    /**
     * Set by showDeleteDialog and read by logoutObserver when a removal succeeds; true means a
     * full sign-out runs instead of a list reload.
     */
    public boolean deletingOwnSession;

    /**
     * Acts on LOADING as well as SUCCESS, so available data is shown while loading and the list is
     * rebuilt again on success; other statuses leave the list unchanged.
     */
    public Observer<Resource<TrustedDevicesInfo[]>> devicesObserver = new Observer<Resource<TrustedDevicesInfo[]>>() {
        @Override
        public void onChanged(@Nullable Resource<TrustedDevicesInfo[]> trustedDevicesResponseResource) {

            if(trustedDevicesResponseResource.status == Status.SUCCESS || trustedDevicesResponseResource.status == Status.LOADING) {
                TrustedDevicesInfo[] seprabotsModels = trustedDevicesResponseResource.data;
                ArrayList<TrustedDevicesInfo> deviceWithNotifications =
                        new ArrayList<>();
                ArrayList<TrustedDevicesInfo> deviceWithoutNotifications =
                        new ArrayList<>();

                allDevices.clear();

                if (seprabotsModels != null && seprabotsModels.length > 0) {
                    for (int i = 0; i < seprabotsModels.length; i++) {
                        // TextUtils.isEmpty treats both null and "" as no endpoint.
                        if (TextUtils.isEmpty(seprabotsModels[i].getSnsEndPoint()))
                            deviceWithoutNotifications.add(seprabotsModels[i]);
                        else
                            deviceWithNotifications.add(seprabotsModels[i]);
                    }
                }
                // The two blank entries are added even when the data is null or empty, so
                // allDevices always holds at least two items. Example: endpoints on A, B, C but
                // not on D, E gives [blank, A, B, C, blank, D, E], size 7.
                allDevices.add(new TrustedDevicesInfo());
                if (deviceWithNotifications.size() > 0) {
                    allDevices.addAll(deviceWithNotifications);
                }
                allDevices.add(new TrustedDevicesInfo());
                if (deviceWithoutNotifications.size() > 0) {
                    allDevices.addAll(deviceWithoutNotifications);
                }
                visibleDevices.clear();

                // Show only the first page of 20 entries; more are added on scroll
                if (allDevices.size() > 20) {
                    // Example: with 25 entries, indices 0 to 19 are shown and the other 5 wait for
                    // the scroll listener.
                    for (int i = 0; i < 20; i++)
                        visibleDevices.add(allDevices.get(i));
                } else
                    visibleDevices.addAll(allDevices);

                adapter.items = visibleDevices;
                adapter.notifyDataSetChanged();
                // After SUCCESS the observer detaches, so later emissions are ignored until it is
                // attached again to a fresh LiveData.
                if (trustedDevicesResponseResource.status == Status.SUCCESS)
                    devicesLiveData.removeObserver(devicesObserver);
            }
        }
    };

    /**
     * Acts only on SUCCESS, then detaches from trustedDevicesResult so each removal result is
     * handled once.
     */
    public Observer<Resource<StatusResponse>> logoutObserver = new Observer<Resource<StatusResponse>>() {
        @Override
        public void onChanged(@Nullable Resource<StatusResponse> statusResponseResource) {
            if (statusResponseResource.status == Status.SUCCESS) {
                devicesViewModel.trustedDevicesResult
                        .removeObserver(logoutObserver);
                if (!deletingOwnSession) {
                    // A fresh request is made and devicesObserver is attached again, since it
                    // detached itself after the earlier SUCCESS.
                    devicesLiveData =
                            devicesViewModel.getTrustedDevices(true);
                    devicesLiveData.observe(getViewLifecycleOwner(),
                            devicesObserver);
                } else {
                    // Removing the device of the current session signs out: several stores are
                    // cleared, then StartActivity is launched and the host activity finished, so
                    // Back cannot return to this screen.
                    logoutViewModel.logout();
                    logoutHelper.reset();
                    WrappedSharedPreferences.Editor sessionEditor =
                            sessionPrefs.editor;
                    // The session store is cleared through the wrapped delegate, and the change is
                    // committed through the wrapper's editor.
                    sessionEditor.delegate.clear();
                    sessionEditor.commit();
                    dataStore.clearKeepingRating();
                    cacheManager.clearAll();
                    SecureSharedPreferences.SecureEditor editor =
                            preferences.editor;
                    editor.clear();
                    editor.commit();
                    Intent intent = new Intent(requireActivity(), StartActivity.class);
                    requireActivity().startActivity(intent);
                    requireActivity().finish();
                }
            }
        }
    };
    /**
     * Stores the id of the current session once a SUCCESS arrives with non-null session data.
     * Until then currentSessionId stays null, and no device counts as the user's own.
     */
    public Observer<Resource<UserSessionInfo>> sessionObserver = new Observer<Resource<UserSessionInfo>>() {
        @Override
        public void onChanged(Resource<UserSessionInfo> userSessionInfoResource) {
            if (userSessionInfoResource.status == Status.SUCCESS)
                if (userSessionInfoResource.data != null && userSessionInfoResource.data.getUserSessionInfo() != null) {
                    currentSessionId =
                            userSessionInfoResource.data.getUserSessionInfo().getId();
                    // This removal only takes effect if fetchUserSession returns the same LiveData
                    // instance observed in onViewCreated.
                    sessionViewModel.fetchUserSession().removeObserver(sessionObserver);
                }
        }
    };

    /**
     * Compares currentSessionId with the device's trusted-device id to pick the message.
     * Confirmation is handed to DialogClickListener with this fragment, the device and the
     * position; cancel redraws the row so that a swiped row slides back.
     */
    public void showDeleteDialog(TrustedDevicesInfo info,
                          int position) {

        String alertMessage;

        deletingOwnSession = currentSessionId != null && currentSessionId.equals(info.getTrustedDeviceId());

        if (deletingOwnSession) {
            alertMessage = getString(R.string.delete_own_session);
        }
        else {
            alertMessage = getString(R.string.do_you_want_to_delete,
                    info.getDisplayDeviceName(getString(R.string.app_brand_application_name)));
        }


        DialogHelper.showFullDialog(requireActivity(), null,
                alertMessage, getString(R.string.yes_delete), getString(R.string.cancel),
                new DialogClickListener(this, info, position),
                (dialog, which) -> {
                    // Skipped for -1, which confirmDeviceLogout passes when the device is not in
                    // visibleDevices.
                    if (position >= 0)
                        adapter.notifyItemChanged(position);
                    dialog.dismiss();
                }, true,
                null, true);
    }

    /**
     * The position comes from indexOf on visibleDevices and is -1 when the device is not there.
     */
    @Override
    public void confirmDeviceLogout(TrustedDevicesInfo info) {
        showDeleteDialog(info,
                visibleDevices.indexOf(info));
    }

    /**
     * The casts require the host to be both a MainActivity and a FlavourBaseActivity; any other
     * host throws ClassCastException.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) requireActivity()).toggleTopView(false);
        ((MainActivity) requireActivity()).toggleFlavourBottomView(false);
        ((FlavourBaseActivity) requireActivity()).setCurrentTab(FlavourBaseActivity.BottomTab.OTHERS);


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance, before any view exists, so they outlive view
        // recreation and are ready before the observers and the scroll listener use them.
        allDevices = new ArrayList<>();
        visibleDevices = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The device model is scoped to this fragment, while the session and profile models are
        // scoped to the activity and shared with other screens hosted in it.
        devicesViewModel =
                new ViewModelProvider(this, viewModelFactory).get(TrustedDevicesViewModel.class);
        sessionViewModel =
                new ViewModelProvider(requireActivity(), viewModelFactory).get(LoginViewModel.class);
        logoutViewModel =
                new ViewModelProvider(requireActivity(), viewModelFactory).get(ProfileSettingsViewModel.class);

        ManageDevicesArgs manageDevicesArgs =
                ManageDevicesArgs.fromBundle(getArguments());
        // Must be set before any getTrustedDevices call, since every request below follows it.
        devicesViewModel.userId = manageDevicesArgs.getAuthToken();
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_manage_devices, container,
                false);

        binding.setLifecycleOwner(this);
        // The binding receives the non-refreshing request (false), while onViewCreated observes
        // the refreshing one (true).
        binding.setTrustedDevices(devicesViewModel.getTrustedDevices(false));
        binding.setStatus(devicesViewModel.trustedDevicesResult);

        // The preference key is produced by KeyStoreCrypto from this flag and
        // logoutHelper.deviceModelId; if no value is stored, a key built from
        // logoutHelper.deviceId is tried instead. deviceId can still be null when given to the
        // adapter.
        boolean followNewMechanism = preferences.getBoolean("prefs.follow_new_mechanism",
                false);
        String deviceId = preferences.getString(KeyStoreCrypto.decryptKeyStoreValue(followNewMechanism,
                logoutHelper.deviceModelId), null);
        if (deviceId == null)
            deviceId = preferences.getString(KeyStoreCrypto.decryptKeyStoreValue(followNewMechanism,
                    logoutHelper.deviceId),
                    null);

        adapter = new DevicesAdapter(getContext(),
                this, deviceId);

        //Code for allowing swipe to remove;
        ItemTouchHelper itemTouchHelper =
                new ItemTouchHelper(new SwipeToDeleteCallback());
        // Attaches SwipeToDeleteCallback so that a swipe on any row opens the delete dialog.
        itemTouchHelper.attachToRecyclerView(binding.devicesList);

        if (getActivity() != null) {
            Drawable divider =
                    getActivity().getResources().getDrawable(R.drawable.item_divider);
            binding.devicesList.addItemDecoration(new ItemDividerDecoration(divider));
            binding.setViewModel(adapter);
        }

        binding.devicesList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // canScrollVertically(1) returns false once the list cannot move further down, so
                // paging only happens at the bottom.
                if (!recyclerView.canScrollVertically(1)) {
                    // bottom of list!
                    if (visibleDevices.size() < allDevices.size()) {
                        int dataSize;
                        // Example with 45 entries: at 20 shown, 25 remain, so dataSize is 40; at
                        // 40 shown, 5 remain, so dataSize = 40 + 45 - 40 = 45 and indices 40 to 44
                        // are copied.
                        if (allDevices.size() - visibleDevices.size()
                                >= 20)
                            dataSize = visibleDevices.size() + 20;
                        else
                            dataSize = visibleDevices.size() + allDevices.size() - visibleDevices.size();


                        for (int i = visibleDevices.size(); i < dataSize; i++) {
                            visibleDevices.add(allDevices.get(i));
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the analytics screen name each time the fragment resumes.
        tracker.setScreen(getActivity(),"Manage Device");
    }

    /**
     * The views are hidden again and the toolbar is installed as the action bar on every start,
     * because the host may have changed them while this fragment was stopped. getSupportActionBar
     * is non-null once setSupportActionBar has run.
     */
    @Override
    public void onStart() {
        super.onStart();

        ((MainActivity) requireActivity()).toggleTopView(false);
        ((MainActivity) requireActivity()).toggleFlavourBottomView(false);
        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);

        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.toolbar.setNavigationOnClickListener(new ActionClickListener(this));
        setHasOptionsMenu(true);
    }

    /**
     * Observers use the view lifecycle owner, so they detach automatically when the view is
     * destroyed; devicesLiveData is reassigned so that devicesObserver's self-removal targets this
     * request.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sessionViewModel.fetchUserSession().observe(getViewLifecycleOwner(),
                sessionObserver);
        devicesLiveData =
                devicesViewModel.getTrustedDevices(true);
        devicesLiveData.observe(getViewLifecycleOwner(),
                devicesObserver);
    }

    /**
     * Drag flags are ACTION_STATE_IDLE (0), so rows cannot be dragged and only left or right
     * swipes are handled.
     */
    public class SwipeToDeleteCallback extends ItemTouchHelper.SimpleCallback {

        public SwipeToDeleteCallback() {
            super(ItemTouchHelper.ACTION_STATE_IDLE, ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView,
                              @NonNull RecyclerView.ViewHolder viewHolder,
                              @NonNull RecyclerView.ViewHolder target) {
            return false;
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            // getAdapterPosition can be -1 (NO_POSITION) while layout is pending. Out-of-range
            // positions trigger a full refresh, which puts the swiped row back.
            int position = viewHolder.getAdapterPosition();
            TrustedDevicesInfo item = position >= 0 && position < adapter.items.size()
                    ? adapter.items.get(position) : null;

            if (item == null) {
                adapter.notifyDataSetChanged();
                return;
            }
            // The item is not removed here; the dialog's listeners decide whether it goes or its
            // row is redrawn.
            showDeleteDialog(item, position);

        }

    }
}
