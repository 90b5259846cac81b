/*
 * Lists the user's do-not-disturb schedules and lets them be added, edited, switched on or off,
 * and deleted. The view model is shared at activity scope. onViewCreated starts loadSchedules(),
 * and sessionsObserver then fills the adapter or shows the empty state. Switch changes are not
 * sent one by one: onSessionToggled collects them in changedSessions, and onStop sends the whole
 * batch with updateSchedulesRequest and passes the reply to saveSchedules. Add and edit both
 * navigate with AddScheduleDirections, and delete first asks for confirmation in a dialog.
 */
package com.jalbebex.android.app.ui.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import app.ui.adapter.ListViewModel;
import app.config.PermissionUtils;
import app.config.SubscriptionState;
import app.constants.DismissClickListener;
import app.databinding.AccountListBinding;
import app.di.SyncMarker;
import app.prefs.UserPreferences;

import analytics.AnalyticsEvents;

import com.jalbebex.android.app.activity.FlavourBaseActivity;
import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.account.DndSessionInfo;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


public class DndScheduleListFragment extends Fragment implements SyncMarker, DndScheduleListener, AccountInfo {
    public static final int DEFAULT_REQUEST_CODE = 0;
    public DndViewModel viewModel;

    public ListViewModel adapter;
    /**
     * Bound into the layout as its loading flag; deleteObserver sets it back to false once a
     * delete succeeds.
     */
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public UserPreferences dndRepository;

    @Inject
    public SubscriptionState dndSessionSource;

    @Inject
    public AnalyticsEvents analyticsManager;

    public AccountListBinding binding;

    /**
     * Snapshot of changedSessions taken in onStop; updateObserver passes it to updateAllSchedules,
     * so it holds the last batch sent.
     */
    public DndSessionInfo[] pendingInfos;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dnd_schedule, container, false);
        // Scoped to the activity rather than this fragment, so the same DndViewModel instance,
        // including dndSessions, is shared with other fragments of that activity.
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DndViewModel.class);
        // Without a lifecycle owner the binding would not observe the loading LiveData, and the
        // progress views would never update.
        binding.setLifecycleOwner(this);
        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.setLoading(loading);
        binding.setAccountInfo(this);
        binding.setTitle(getString(R.string.dnd_empty_screem_title));
        binding.setSubtitle(getString(R.string.dnd_empty_screem_desc));
        // Needed for onCreateOptionsMenu, onPrepareOptionsMenu and onOptionsItemSelected to be
        // called for this fragment at all.
        setHasOptionsMenu(true);
        // The adapter starts with no sessions; setSessions fills its dndSessions array once a
        // successful load arrives.
        adapter = new ListViewModel(this);
        binding.setViewModel(adapter);
        binding.toolbar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());

        // Set empty screen icon resource:
        AppCompatImageView emptyIcon = binding.emptyState.iconView;
        String[] permissions = PermissionUtils.PERMISSIONS;
        emptyIcon.setImageResource(R.drawable.ic_empty_schedule);

        // Forces the activity to rebuild its menu, so the add item from menu_dnd appears for this
        // screen.
        requireActivity().invalidateOptionsMenu();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both fields are set from dndSessionSource before loadSchedules() is called on the next
        // line.
        viewModel.deviceId = dndSessionSource.planName;
        viewModel.sessionId = dndSessionSource.deviceSerial;
        // Tied to the view lifecycle, so the observer is removed when the view is destroyed and a
        // new view does not stack a second observer.
        viewModel.loadSchedules().observe(getViewLifecycleOwner(), sessionsObserver);
    }

    /**
     * Acts only on a SUCCESS result with data, so LOADING and ERROR results leave the screen as it
     * is. For example, three sessions make the list visible and go to the adapter, while an empty
     * array shows the empty-state view.
     */
    public Observer<Resource<DndSessionInfo[]>> sessionsObserver = new Observer<Resource<DndSessionInfo[]>>() {
        @Override
        public void onChanged(Resource<DndSessionInfo[]> dndSessionInfoResource) {
            if (dndSessionInfoResource != null && dndSessionInfoResource.data != null && dndSessionInfoResource.status == Status.SUCCESS) {
                viewModel.dndSessions = dndSessionInfoResource.data;
                if (viewModel.dndSessions.length > 0) {
                    showEmptyState(false);
                    DndScheduleListFragment.this.setSessions(dndSessionInfoResource.data);
                } else {
                    showEmptyState(true);
                }
            }
        }
    };

    /**
     * Exactly one of the list and the empty-state layout is visible after each call.
     */
    public void showEmptyState(boolean shouldShow) {
        if (!shouldShow) {
            binding.list.setVisibility(View.VISIBLE);
            binding.emptyState.getRoot().setVisibility(View.GONE);
        } else {
            binding.list.setVisibility(View.GONE);
            binding.emptyState.getRoot().setVisibility(View.VISIBLE);
        }
        String[] permissions = PermissionUtils.PERMISSIONS;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The host activity is cast both to MainActivity and to FlavourBaseActivity, so it must be
        // both. Any other host throws ClassCastException here.
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) requireActivity()).toggleTopView(false);
        ((MainActivity) requireActivity()).toggleFlavourBottomView(false);
        ((FlavourBaseActivity) requireActivity()).setCurrentTab(FlavourBaseActivity.BottomTab.OTHERS);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_dnd, menu);
        // getEnabledLiveData() drives the add item only when it holds a value; otherwise the item keeps its
        // visibility from menu_dnd.
        if (viewModel != null && viewModel.getEnabledLiveData() != null && viewModel.getEnabledLiveData().getValue() != null) {
            MenuItem dndMenu = menu.findItem(R.id.add_dnd);
            dndMenu.setVisible(viewModel.getEnabledLiveData().getValue());
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        String[] permissions = PermissionUtils.PERMISSIONS;
        // This runs after onCreateOptionsMenu, so the add item is visible every time the menu is
        // shown, whatever getEnabledLiveData() held.
        menu.findItem(R.id.add_dnd).setVisible(true);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Any other item, such as the home button, is left to the default handling.
        if (item.getItemId() != R.id.add_dnd) {
            return super.onOptionsItemSelected(item);
        }
        // Both arguments are null to open the add screen for a new schedule; onSessionEdited
        // passes the chosen session instead.
        NavHostFragment.findNavController(this).navigate(new AddScheduleDirections(null, null));
        return true;
    }

    /**
     * Replaces the whole array and redraws every row, with no item-level diffing.
     */
    private void setSessions(DndSessionInfo[] sessions) {
        adapter.dndSessions = sessions;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSessionEdited(DndSessionInfo session) {
        NavHostFragment.findNavController(this).navigate(new AddScheduleDirections(session, null));
    }

    /**
     * Pending switch changes not yet sent. onSessionToggled keeps one entry per id, compared
     * case-insensitively, and onStop empties the list.
     */
    public List<DndSessionInfo> changedSessions = new ArrayList<>();

    @Override
    public void onSessionToggled(DndSessionInfo existing, boolean checked) {
        // When the switch already matches the stored flag, as when a row reports its current
        // state, nothing is recorded.
        if (checked == existing.getDndData().isEnabled()) {
            // No change
            return;
        }
        String id = existing.getId();
        // When a session is toggled again, its earlier entry is taken out and flipped, so the list
        // never holds two entries with the same id.
        if (changedSessions != null && changedSessions.size() > 0) {
            for (DndSessionInfo current : changedSessions) {
                if (id.equalsIgnoreCase(current.getId())) {
                    // Return the existing session if we're toggling on an already changed session
                    changedSessions.remove(current);
                    // The break right after remove ends the for-each, so iteration does not go on
                    // over the modified list.
                    existing = current;
                    break;
                }
            }
        }

        // Reverse the DND status and append to changes list. We include this
        // change atop any existing changes (that we remove above)
        boolean dndState = existing.getDndData().isEnabled();
        // Flips the stored flag instead of assigning checked. For example, a session stored as
        // enabled and switched off passes the early return, becomes disabled here, and is
        // appended.
        existing.getDndData().setEnabled(!dndState);
        changedSessions.add(existing);
    }

    @Override
    public void onSessionDeleted(DndSessionInfo session) {
        // Only asks for confirmation. The delete itself is left to ConfirmDialogClickListener,
        // which receives this fragment and the session.
        DialogHelper.showFullDialog(requireContext(), getResources().getString(R.string.do_not_disturb),
                getResources().getString(R.string.do_not_disturb_delete),
                getResources().getString(R.string.yes_delete),
                getResources().getString(R.string.cancel),
                new ConfirmDialogClickListener(this, session),
                DismissClickListener.DISMISS_DND_SCHEDULE, false, null, false);
    }

    public Observer<Resource<DndSessionInfo[]>> deleteObserver = new Observer<Resource<DndSessionInfo[]>>() {
        @Override
        public void onChanged(Resource<DndSessionInfo[]> result) {
            // Results without data, or with a status other than SUCCESS, leave loading as it was
            // and keep the observer attached.
            if (result != null && result.data != null) {
                if (result.status == Status.SUCCESS) {
                    loading.setValue(false);
                    // Detaches itself, so a later emission of dndSchedulesLiveData does not show
                    // the snackbar again.
                    viewModel.dndSchedulesLiveData.removeObserver(deleteObserver);
                    // The snackbar appears only for HTTP 200 or 202; other success codes close the
                    // loading state silently.
                    if (result.code == 202 || result.code == 200) {
                        SnackbarUtils.showSnackbar(requireContext(), R.string.dnd_deleted_successfully, 0);
                    }
                }
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        analyticsManager.setScreen(getActivity(), "DnD Settings");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        if (changedSessions != null && changedSessions.size() > 0) {
            // The batch is copied into an array, then the list is cleared, so toggles made after
            // this stop start a new batch.
            pendingInfos = changedSessions.toArray(new DndSessionInfo[changedSessions.size()]);
            changedSessions.clear();
            if (pendingInfos != null && pendingInfos.length > 0) {
                // The request runs asynchronously through Retrofit, so it may finish after this
                // fragment has stopped.
                viewModel.updateSchedulesRequest(pendingInfos).enqueue(new Callback<DndSessionInfo[]>() {
                    @Override
                    public void onResponse(Call<DndSessionInfo[]> call, Response<DndSessionInfo[]> response) {
                        // Retrofit's body() is null for a non-2xx response, so saveSchedules can
                        // receive null here.
                        viewModel.saveSchedules(response.body());
                    }

                    @Override
                    public void onFailure(Call<DndSessionInfo[]> call, Throwable t) {

                    }
                });
            }
        }
        // The framework stop runs only after the pending batch has been handed off.
        super.onStop();
    }

    public Observer<Resource<DndSessionInfo[]>> updateObserver = new Observer<Resource<DndSessionInfo[]>>() {
        @Override
        public void onChanged(Resource<DndSessionInfo[]> result) {
            if (result != null && result.data != null) {
                if (result.status == Status.SUCCESS) {
                    // On a successful result with data, detaches itself from the LiveData that
                    // updateAllSchedules(pendingInfos) returns.
                    viewModel.updateAllSchedules(pendingInfos).removeObserver(updateObserver);
                }
            }
        }
    };

}
