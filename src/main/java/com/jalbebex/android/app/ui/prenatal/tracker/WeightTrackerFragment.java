/*
 * Shows the user's weight history in a list and one entry on a ruler picker, in pounds or
 * kilograms. onCreateView sets up the binding, view model and picker and shows the profile weight
 * as a default. It then calls loadWeightData, which pulls pages of weight records through the view
 * model's repository with RxJava and appends them to viewModel.weightList. After each page,
 * refreshWeightList copies that list into the adapter and shows its first entry, and an empty
 * result falls back to resetWeightDisplay. Swipe refresh repeats the load network-first, and the
 * share menu item hands the first entry to the share screen once storage permission allows.
 */
package com.jalbebex.android.app.ui.prenatal.tracker;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.config.PermissionUtils;
import app.navigation.BaseFragment;
import app.databinding.WeightTrackerBinding;
import app.di.SyncMarker;
import app.health.log.TrackerType;
import app.notifications.NotificationScheduler;
import app.prefs.AppPreferences;
import app.prenatal.MotherProfile;
import app.ui.adapter.ItemDividerDecoration;

import com.jalbebex.android.app.owservices.NetworkMonitor;
import com.jalbebex.android.app.ui.account.ConfirmDialogClickListener;
import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.android.app.ui.rulerpicker.RulerValueListener;
import com.jalbebex.android.app.ui.rulerpicker.RulerValuePicker;
import com.jalbebex.android.app.ui.rulerpicker.ScrollToValueRunnable;
import com.jalbebex.care.R;
import com.jalbebex.sdk.appsync.TrackerUtil;
import com.jalbebex.sdk.appsync.prenatal.HealthData;
import com.jalbebex.sdk.appsync.prenatal.HealthDataList;
import com.jalbebex.sdk.appsync.prenatal.WeightData;

import lullaby.DialogClickListener;

import prenatal.tracker.FragmentClickHandler;
import prenatal.tracker.HealthDataSelectionListener;
import prenatal.tracker.LaunchShareScreenDirections;
import prenatal.tracker.WeightPermissionClickListener;
import prenatal.tracker.WeightStoragePermissionListener;
import prenatal.tracker.WeightTrackerAdapter;
import prenatal.tracker.WeightTrackerViewModel;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;



public class WeightTrackerFragment extends BaseFragment implements SyncMarker, HealthDataSelectionListener {
    public static final int DEFAULT_INT = 0;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public AppPreferences healthRepository;

    /**
     * Taken from preferences.notifyEnabled in onCreateView. In metric mode, stored weights pass
     * through PrenatalUtils.ouncesToKg before they reach the picker or labels; in imperial mode
     * they are used as stored.
     */
    public boolean isImperial;

    /**
     * Supplies the default weight, the unit flag notifyEnabled and doctorName, which is passed to
     * loadWeightData as the baby id.
     */
    @Inject
    public MotherProfile preferences;
    @Inject
    public NotificationScheduler appConfig;
    public WeightTrackerAdapter adapter;
    /**
     * Holds every page subscription, so clear() on refresh and dispose() on destroy stop pages
     * still pending.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public WeightTrackerViewModel viewModel;
    public WeightTrackerBinding binding;
    /**
     * Set only when a history row is picked with action 1.
     */
    public double selectedWeight;
    public WeightData selectedData;
    /**
     * Last page received; its next token decides whether another page is requested and whether an
     * empty list counts as no data.
     */
    public HealthDataList healthDataList = new HealthDataList();

    /**
     * Precondition: viewModel.weightList is non-empty, because its first entry is shown, and both
     * callers check the size first. The date shown is viewModel.startTime, not the entry's own
     * date.
     */
    public static void refreshWeightList(WeightTrackerFragment weightTrackerFragment) {
        final WeightTrackerAdapter adapter = weightTrackerFragment.adapter;
        List<WeightData> weightList = weightTrackerFragment.viewModel.weightList;
        adapter.items.clear();
        adapter.items.addAll(weightList);
        weightTrackerFragment.adapter.notifyDataSetChanged();
        weightTrackerFragment.showWeight(weightTrackerFragment.viewModel.startTime, weightTrackerFragment.viewModel.weightList.get(0).getWeight());
    }

    @Override
    public void onHealthDataSelected(HealthData data, int action) {
        if (data instanceof WeightData) {
            WeightData weightData = (WeightData) data;
            switch (action) {
                case 1:
                    viewModel.setEnabled(false);
                    selectedData = weightData;
                    selectedWeight = weightData.getWeight();
                    showWeight(weightData.getEpochValue(), weightData.getWeight());
                    break;
                case 2:
                    AlertDialog alertDialog = new AlertDialog.Builder(requireContext())
                            .setMessage(getString(R.string.delete_warning))
                            .setPositiveButton(getString(R.string.delete), new ConfirmDialogClickListener(this, weightData))
                            .setNegativeButton(getString(R.string.cancel), DialogClickListener.CLICK_0).show();

                    // The buttons and message view are styled after show(), since AlertDialog
                    // creates them only when the dialog is shown.
                    Button btn1 = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                    btn1.setTextColor(getResources().getColor(R.color.colorPrimary));
                    btn1.setAllCaps(true);
                    Button btn2 = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    btn2.setTextColor(getResources().getColor(R.color.colorPrimary));
                    btn2.setAllCaps(true);
                    TextView textView = alertDialog.findViewById(android.R.id.message);
                    textView.setGravity(Gravity.CENTER);

                    break;
            }
        }
    }

    /**
     * A null token asks for the first page, and each page that carries a next token starts another
     * call with it, so one call can fetch the whole history page by page. A null observable from
     * the repository ends the load without touching the display or the progress dialog.
     */
    public final void loadWeightData(String babyId, String token, TrackerUtil.ResponseType responseType) {
        Timber.d("Get all timeline data");
        final Observable<HealthDataList> healthData = viewModel.repository.getHealthDataForProfileByType(babyId, TrackerType.WEIGHT_TRACKER, 200, token, responseType);
        if (healthData == null) {
            return;
        }
        // Work runs on the io scheduler and results come back on the main thread, where the
        // binding and adapter may be touched.
        healthData.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HealthDataList>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(HealthDataList list) {
                        // The refresh spinner stops on every page, including pages with no
                        // records.
                        binding.refreshLayout.setRefreshing(false);
                        if (list != null) {
                            healthDataList = list;
                            List<HealthData> objects = new ArrayList<>(healthDataList.getHealthDataList());

                            // Request the next page while this one is processed
                            if (healthDataList.getNextToken() != null) {
                                loadWeightData(babyId, healthDataList.getNextToken(), responseType);
                            }

                            // Only WeightData records are kept; other health data in the page is
                            // skipped. Records build up across pages in viewModel.weightList,
                            // which callers clear before a fresh load.
                            if (objects.size() > 0) {
                                for (HealthData healthData : objects) {
                                    if (healthData instanceof WeightData) {
                                        viewModel.weightList.add((WeightData) healthData);
                                    }
                                }
                            }
                        }
                        // When records exist, the list is redrawn after every page. When there are
                        // none so far, the default display appears only once no further page is
                        // coming, and until then the progress dialog stays up.
                        if (viewModel.weightList.size() > 0) {
                            refreshWeightList(WeightTrackerFragment.this);
                            PrenatalUtils.dismissProgressDialog();
                        } else if (healthDataList.getNextToken() == null) {
                            resetWeightDisplay();
                            PrenatalUtils.dismissProgressDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed page keeps whatever earlier pages collected; only when nothing
                        // was collected does the display fall back to the profile weight.
                        e.printStackTrace();
                        if (viewModel.weightList.size() > 0) {
                            refreshWeightList(WeightTrackerFragment.this);
                        } else {
                            resetWeightDisplay();
                        }
                        PrenatalUtils.dismissProgressDialog();
                    }

                    @Override
                    public void onComplete() {
                        PrenatalUtils.dismissProgressDialog();
                    }
                });
    }

    /**
     * date goes to viewModel.setDate as given, and weight is in stored units. In imperial mode the
     * picker scroll is posted to the view's message queue, so it runs after work already queued
     * there, while metric mode scrolls at once. viewModel.weightValue ends up in the picker's
     * unit, pounds or kilograms.
     */
    public final void showWeight(int date, double weight) {
        viewModel.setDate(date);
        if (isImperial) {
            RulerValuePicker picker = binding.valuePicker;
            picker.postDelayed(new ScrollToValueRunnable(picker, weight), 0L);
            viewModel.errorLabel.setValue(PrenatalUtils.formatWeightLbOz(weight, requireContext()));
            viewModel.weightValue = weight;
        } else {
            binding.valuePicker.scrollToValue(PrenatalUtils.ouncesToKg(weight));
            double fPounds = PrenatalUtils.ouncesToKg(weight);
            viewModel.errorLabel.setValue(PrenatalUtils.formatWeightKg(fPounds, requireContext()));
            viewModel.weightValue = fPounds;
        }
    }

    /**
     * Shows preferences.weight on the picker and in errorLabel, with viewModel.startTime as the
     * date, and empties the adapter's items. viewModel.weightList is left as it is.
     */
    public final void resetWeightDisplay() {
        if (isImperial) {
            binding.valuePicker.scrollToValue(preferences.weight);
        } else {
            binding.valuePicker.scrollToValue(PrenatalUtils.ouncesToKg(preferences.weight));
        }
        viewModel.setDate(viewModel.startTime);
        List<WeightData> items = adapter.items;
        if (items != null) {
            items.clear();
            adapter.notifyDataSetChanged();
        }
        if (isImperial) {
            viewModel.errorLabel.setValue(PrenatalUtils.formatWeightLbOz(preferences.weight, requireContext()));
        } else {
            viewModel.errorLabel.setValue(PrenatalUtils.formatWeightKg(PrenatalUtils.ouncesToKg(preferences.weight), requireContext()));
        }
    }

    /**
     * Does nothing on an empty list. Otherwise it moves viewModel.startTime to the start of today
     * in seconds and shows the first entry's weight under that date. When updateState is false, it
     * also calls viewModel.setEnabled(true).
     */
    public void updateDateAndWeight(boolean updateState) {
        if (viewModel.weightList.size() > 0) {
            int todayStartDay = PrenatalUtils.startOfDaySeconds(System.currentTimeMillis());
            if (todayStartDay != viewModel.startTime) {
                viewModel.startTime = todayStartDay;
            }
            int date = viewModel.startTime;
            WeightData data = viewModel.weightList.get(0);
            double weight = data.getWeight();
            showWeight(date, weight);
            if (!updateState) {
                viewModel.setEnabled(true);
            }
        }
    }

    /**
     * Only the first entry of viewModel.weightList reaches the share screen; with no entries a
     * snackbar is shown instead.
     */
    public final void shareWeightData() {
        if (viewModel.weightList.size() > 0) {
            WeightData source = viewModel.weightList.get(0);
            Navigation.findNavController(requireActivity(), R.id.prenatalBottomNavFragment)
                    .navigate(new LaunchShareScreenDirections(source, 1, null, null, null));
        } else {
            SnackbarUtils.showSnackbar(requireContext(), R.string.no_date_to_share, 0);
        }
    }

    /**
     * In metric mode, multiplies kilograms by the kilogram-to-ounce factor and keeps two decimals;
     * in imperial mode the value comes back unchanged. For example, 2.5 kg gives 88.184995…, which
     * the ".##" pattern formats as 88.18 under DecimalFormat's default half-even rounding.
     */
    public final double convertKgToOz(double value) {
        if (!isImperial) {
            DecimalFormatSymbols symbol = TrackerUtil.FORMAT_SYMBOLS;
            DecimalFormat dec_conv = new DecimalFormat(".##", symbol);
            value = value * 35.27399826049805D;
            // Double.valueOf accepts only '.' as the decimal separator, so the symbols from
            // TrackerUtil.FORMAT_SYMBOLS decide whether this parse succeeds. The pattern may drop
            // a leading zero, as in ".5", which still parses.
            value = Double.valueOf(dec_conv.format(value));
            BigDecimal bigD = BigDecimal.valueOf(value);
            // Truncates to two decimals in case the parsed double still has more than two.
            if (bigD.scale() > 2) {
                value = Math.floor(value * 100) / 100;
            }
        }
        return value;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) requireActivity()).toggleTopView(false);
        ((MainActivity) requireActivity()).toggleFlavourBottomView(false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.share_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_weight_tracker, container, false);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(WeightTrackerViewModel.class);
        binding.setLifecycleOwner(this);
        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);

        setHasOptionsMenu(true);
        binding.toolbar.setNavigationOnClickListener(new FragmentClickHandler(this));

        // The picker range follows the unit: 0 to 330 on the pound ruler and 0 to 150 on the
        // kilogram ruler.
        isImperial = preferences.notifyEnabled;
        adapter = new WeightTrackerAdapter(this, isImperial);
        List<WeightData> weightList = viewModel.weightList;
        adapter.items.clear();
        adapter.items.addAll(weightList);
        binding.setFragment(this);
        binding.setUnitState(viewModel);
        binding.setPickerState(adapter);
        binding.historyList.addItemDecoration(new ItemDividerDecoration(requireActivity().getDrawable(R.drawable.item_divider)));

        viewModel.setDate(viewModel.startTime);

        if (isImperial) {
            binding.valuePicker.setRulerType(RulerValuePicker.RulerType.LB);
            binding.valuePicker.setRange(0, 330);
        } else {
            binding.valuePicker.setRulerType(RulerValuePicker.RulerType.KG_LESS);
            binding.valuePicker.setRange(0, 150);
        }

        // Both callbacks store the picker value, already in the picker's unit, as
        // viewModel.weightValue and update noteLabel. The isAdded check keeps requireContext from
        // throwing while the fragment is detached, and updates are also skipped while it is not
        // visible.
        binding.valuePicker.setValuePickerListener(new RulerValueListener() {
            @Override
            public void onValueScrolled(float value) {
                if (isAdded() && isVisible()) {
                    viewModel.weightValue = value;
                    if (isImperial) {
                        viewModel.noteLabel.setValue(PrenatalUtils.formatWeightLbOz(viewModel.weightValue, requireContext()).toString());
                    } else {
                        viewModel.noteLabel.setValue(PrenatalUtils.formatWeightKg(viewModel.weightValue, requireContext()).toString());
                    }
                }
            }

            @Override
            public void onValueSettled(float value) {
                if (isAdded() && isVisible()) {
                    viewModel.weightValue = value;
                    if (isImperial) {
                        viewModel.noteLabel.setValue(PrenatalUtils.formatWeightLbOz(viewModel.weightValue, requireContext()).toString());
                    } else {
                        viewModel.noteLabel.setValue(PrenatalUtils.formatWeightKg(viewModel.weightValue, requireContext()).toString());
                    }
                }
            }
        });

        // weightUnit holds the formatted profile weight, converted to kilograms first in metric
        // mode.
        if (isImperial) {
            viewModel.weightUnit = PrenatalUtils.formatWeightLbOz(preferences.weight, requireContext()).toString();
        } else {
            viewModel.weightUnit = PrenatalUtils.formatWeightKg(PrenatalUtils.ouncesToKg(preferences.weight), requireContext()).toString();
        }

        // The default shows until the first page arrives. weightList is then cleared so pages are
        // not appended to entries the view model kept from an earlier view.
        resetWeightDisplay();
        viewModel.weightList.clear();
        String babyId = preferences.doctorName;
        loadWeightData(babyId, null, TrackerUtil.ResponseType.CACHE_FIRST);

        // When online, clearing disposables cancels any page chain still running from an earlier
        // load before the list is emptied and refilled network-first. When offline, only a
        // snackbar is shown.
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Timber.d("User is refreshing. Loading all Weight Data");
                if (NetworkMonitor.isNetworkConnected(requireContext())) {
                    disposables.clear();
                    viewModel.weightList.clear();
                    String babyId = preferences.doctorName;
                    loadWeightData(babyId, null, TrackerUtil.ResponseType.NETWORK_FIRST);
                } else {
                    SnackbarUtils.showSnackbar(requireActivity(), R.string.no_network_msg, -1);
                }
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After dispose() the composite also disposes any subscription added later, so a page
        // chain still running stops at its next request.
        if (disposables != null) {
            disposables.dispose();
        }
        PrenatalUtils.dismissProgressDialog();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.share_data) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                shareWeightData();
            } else {
                if (PermissionUtils.isStorageAccessGranted() || ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    shareWeightData();
                } else {
                    final int storage = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (storage == PackageManager.PERMISSION_DENIED) {
                        if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            DialogHelper.showPermissionDialogSimple(
                                    getContext(),
                                    getResources().getString(R.string.require_storage_permission_title),
                                    getResources().getString(R.string.require_write_storage_description),
                                    getResources().getString(R.string.require_location_access_btn),
                                    new WeightPermissionClickListener(this));
                        } else {
                            DialogHelper.showPermissionDialogSimple(
                                    getContext(),
                                    getResources().getString(R.string.require_storage_permission_title),
                                    getResources().getString(R.string.require_write_storage_description),
                                    getResources().getString(R.string.require_location_access_btn),
                                    new WeightStoragePermissionListener(this));

                        }
                    }
                }
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Handles only request code 4144 with the write-storage permission first in the array. A
        // grant continues to sharing. A denial for which Android will no longer show a rationale,
        // as after the user chose not to be asked again, gets a dialog whose button opens the
        // app's settings page.
        if (requestCode == 4144) {
            if (permissions.length > 0 && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                //if granted is received continue step
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    shareWeightData();
                } else if (grantResults[0] == PackageManager.PERMISSION_DENIED && !shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    DialogHelper.showPermissionDialogSimple(
                            getContext(),
                            getResources().getString(R.string.require_storage_permission_title),
                            getResources().getString(R.string.require_write_storage_description),
                            getResources().getString(R.string.require_location_access_btn),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    DialogHelper.dismissCurrentDialog();
                                    DialogHelper.openAppSettings(getActivity());
                                }
                            }
                    );
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen name "Weight Tracker" on every resume.
        hubbleAnalyticsManager.setScreen(getActivity(), "Weight Tracker");
    }
}
