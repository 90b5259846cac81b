/*
 * Shows a prenatal device's heart-rate readings for one day or one pregnancy week as a chart and a
 * list, and lets the user select readings to delete, edit or share. fetchHealthData pages through
 * the repository and appends each page to viewModel.devices. After each page, refreshContent picks
 * the view: viewModel.isLoading acts as the mode flag, with true meaning the weekly view
 * (showWeeklyData) and false the daily view (showDailyData). Selections come in through the
 * RooDataListener callbacks and the action-mode callback. A share then either builds PDF pages for
 * PdfGenerator, whose callbacks send the file through a chooser, or opens the share screen for a
 * single record. Deletions run one at a time through deleteQueue, deleteNextRecord and
 * deleteObserver.
 */
package com.jalbebex.android.app.ui.prenatal.roo;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.PermissionUtils;
import app.config.MediaStorage;
import app.config.KeyboardVisibilityListener;

import com.github.mikephil.charting.data.Entry;
import com.jalbebex.android.app.owservices.NetworkMonitor;
import com.jalbebex.android.app.ui.account.ClickActionListener;
import com.jalbebex.android.app.ui.account.ConfirmDialogClickListener;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.care.R;
import com.jalbebex.sdk.appsync.TrackerUtil;
import com.jalbebex.sdk.appsync.prenatal.HealthData;
import com.jalbebex.sdk.appsync.prenatal.HealthDataList;
import com.jalbebex.sdk.appsync.prenatal.RooDeviceData;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import devs.mulham.horizontalcalendar.HorizontalCalendar;

import app.navigation.BaseFragment;

import lullaby.DialogClickListener;

import app.prenatal.IntPair;
import app.prenatal.MotherProfile;
import app.prenatal.TrackerState;

import app.ui.adapter.ItemDividerDecoration;

import analytics.EventTracker;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Queue;

import javax.inject.Inject;


import app.prenatal.ui.PrenatalTrendsClickListener;
import app.prenatal.ui.TrendsExpandableAdapter;
import app.prenatal.ui.DeviceListAdapter;
import app.prenatal.ui.CalendarDateListener;
import app.prenatal.ui.WeekListAdapter;
import app.prenatal.ui.PrenatalTrendsFragmentArgs;
import app.prenatal.ui.RooDataListener;
import prenatal.tracker.LaunchShareScreenDirections;
import app.prenatal.ui.PrenatalViewModel;
import app.prenatal.ui.PrenatalScrollListener;


import app.health.log.TrackerType;

import app.databinding.PrenatalTrendsBinding;

import app.di.SyncMarker;

import pdf.PdfGenerator;

import app.prefs.AppPreferences;
import app.prefs.BackupPreferences;
import app.prefs.UserPreferences;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import androidx.core.view.inputmethod.MultiCallback;



public class PrenatalTrendsFragment extends BaseFragment implements SyncMarker, RooDataListener, PdfGenerator.PdfCallback {
    public static final int ZERO_INDEX = 0;
    /**
     * Created in onCreateView and scoped to this fragment, so its lists outlive a recreated view;
     * both adapters hold references to these lists rather than copies.
     */
    public PrenatalViewModel viewModel;

    /**
     * Injected before onCreateView runs, which needs it to build viewModel.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    public PrenatalTrendsBinding binding;
    /**
     * Collects each page subscription from fetchHealthData; onDestroyView clears it so results
     * arriving after the view is gone are dropped.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Start of the selected day in seconds, as returned by PrenatalUtils.startOfDaySeconds.
     * showDailyData compares each reading's day against it, and onCreateView sets it to today.
     */
    public int selectedDay;
    public HorizontalCalendar horizontalCalendar;


    /**
     * The pattern ends with a space, so labels formatted with it end with one too.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy ", Locale.ENGLISH);
    /**
     * Formats the start and end of a week range in updateWeekLabel.
     */
    public SimpleDateFormat dateMonthFormat = new SimpleDateFormat("dd MMM", Locale.ENGLISH);

    @Inject
    public MotherProfile profile;

    @Inject
    public AppPreferences session;

    @Inject
    public UserPreferences preferences;

    @Inject
    public BackupPreferences remoteConfig;

    @Inject
    public MediaStorage fileStorage;

    /**
     * Expandable list for the weekly view, backed by viewModel.deviceDates and
     * viewModel.devicesByDate; call notifyDataSetChanged after those change.
     */
    public TrendsExpandableAdapter adapter;
    /**
     * Flat list for the daily view, backed by viewModel.filteredDevices.
     */
    public DeviceListAdapter dataAdapter;
    /**
     * Replaced by each page that fetchHealthData receives; only the latest page's next token is
     * read from it.
     */
    public HealthDataList healthDataList = new HealthDataList();

    /**
     * Loaded from session in onCreateView; updateHeartRateCard writes the newest reading into it
     * and saves it back.
     */
    public TrackerState heartRateCard;

    /**
     * Counts the lines placed on the PDF page being built. createDataRow, the date line and the
     * column header each add one, and a page closes when the count reaches itemsPerPage.
     */
    public int itemsOnPage = 0;
    public int itemsPerPage = 14;
    /**
     * One vertical LinearLayout per PDF page, in order, handed to PdfTask.
     */
    public List<View> pageLayouts;
    /**
     * Set just before PdfTask starts; pdfGenerationSuccess reads it to locate the file it shares.
     */
    public String pdfPath;
    /**
     * Non-null only while the selection action mode is showing; set in onPrepareActionMode and
     * cleared in onDestroyActionMode.
     */
    public ActionMode actionMode;
    /**
     * -1 means nothing is pending, 1 means a PDF of all selected records, 2 means opening the
     * share screen for pendingData. It is kept across a permission request so
     * onRequestPermissionsResult can resume through generatePdf.
     */
    public int pendingAction = -1;
    /**
     * The single record for pendingAction 2; navigateToDetail consumes it and sets it back to
     * null.
     */
    public RooDeviceData pendingData;
    public boolean isSynced = false;
    /**
     * Makes fetchHealthData update the heart-rate card from the first non-empty page only; it is
     * reset before a refresh and after deletions.
     */
    public boolean isDataLoaded = false;

    /**
     * Drives the contextual selection bar that onOptionsItemSelected starts with startActionMode.
     */
    public ActionMode.Callback actionModeCallback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // Uses the same menu resource as the options menu, so delete and share appear again
            // here, where they act on the current selection.
            mode.getMenuInflater().inflate(R.menu.context_menu_trends, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Stores the mode here because the return value of startActionMode is not kept.
            // Returning false tells the framework the menu was not changed.
            actionMode = mode;
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            List<RooDeviceData> selectedDevices;
            int i = item.getItemId();
            if (i == R.id.delete) {
                Timber.d("test on share click", new Object[0]);
                // Copies the selection because selectedDevices is cleared a few lines below, while
                // the confirm listener still has to work on these records after the user answers.
                ArrayList<RooDeviceData> deviceData = new ArrayList<RooDeviceData>();
                deviceData.addAll(viewModel.selectedDevices);
                // With nothing selected, a snackbar is shown and the action mode stays open.
                if (deviceData.size() == 0) {
                    SnackbarUtils.showSnackbar(requireContext(), R.string.empty_select_msg, -1);
                    return false;
                }
                // show() does not block, so the code after it runs at once, before the user
                // answers.
                AlertDialog alertDialog = new AlertDialog.Builder(requireContext()).
                        setMessage(getString(R.string.delete_warning)).
                        setPositiveButton(getString(R.string.delete), new ConfirmDialogClickListener(PrenatalTrendsFragment.this, deviceData)).
                        setNegativeButton(getString(R.string.cancel), DialogClickListener.CLICK_4).show();

                // An AlertDialog's buttons exist only after show(), which is why they are styled
                // at this point.
                Button negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                negativeButton.setTextColor(getResources().getColor(R.color.colorPrimary));
                negativeButton.setAllCaps(true);

                Button positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                positiveButton.setTextColor(getResources().getColor(R.color.colorPrimary));
                positiveButton.setAllCaps(true);
                // Finds the message view by the platform id android.R.id.message so it can be
                // centred.
                TextView messageText = (TextView) alertDialog.findViewById(android.R.id.message);
                messageText.setGravity(Gravity.CENTER);

                // Selection mode ends as soon as the dialog appears, whether the user later
                // confirms or cancels; the records to delete live on in deviceData.
                dataAdapter.setSelectionMode(false);
                adapter.setSelectionMode(false);
                viewModel.selectedDevices.clear();
                actionMode.finish();
                return true;
            } else if (i == R.id.share) {
                selectedDevices = viewModel.selectedDevices;
                if (selectedDevices.size() == 0) {
                    SnackbarUtils.showSnackbar(requireContext(), R.string.empty_select_msg, -1);
                    return false;
                }

                // Exactly one selected record goes to the share screen (action 2); two or more
                // become one PDF (action 1). For example, three selected records give
                // pendingAction 1.
                if (selectedDevices.size() == 1) {
                    pendingAction = 2;
                    pendingData = selectedDevices.get(0);
                } else {
                    pendingAction = 1;
                }
                // The storage permission is checked only on API 23 and above and only when
                // PermissionUtils reports that it is required; otherwise generatePdf runs straight
                // away. If a request is made, generatePdf runs later from
                // onRequestPermissionsResult.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !PermissionUtils.isStoragePermissionNotRequired()) {
                    if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        generatePdf();
                    } else {
                        requestStoragePermission();
                    }
                } else {
                    generatePdf();
                }

                return true;
            }
            // Any other item is left unhandled.
            return false;

        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Runs whether the mode ends through finish() or through the user dismissing it. It
            // resets both adapters and the selection, but only dataAdapter is redrawn here.
            actionMode = null;
            dataAdapter.setSelectionMode(false);
            adapter.setSelectionMode(false);
            dataAdapter.notifyDataSetChanged();
            viewModel.selectedDevices.clear();
        }
    };

    /**
     * Shows an explanation dialog and then requests WRITE_EXTERNAL_STORAGE with request code 4144,
     * the code onRequestPermissionsResult matches. The check against -1 is
     * PackageManager.PERMISSION_DENIED. In both branches the dialog's button dismisses it and
     * makes the request.
     */
    public final void requestStoragePermission() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == -1) {
            boolean shouldProvideRationale =
                    shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (shouldProvideRationale) {
                DialogHelper.showPermissionDialogSimple(getContext(), getResources().getString(R.string.require_storage_permission_title), getResources().getString(R.string.require_write_storage_description), getResources().getString(R.string.require_location_access_btn), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogHelper.dismissCurrentDialog();
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 4144);
                    }
                });
            } else {
                DialogHelper.showPermissionDialogSimple(getContext(), getResources().getString(R.string.require_storage_permission_title), getResources().getString(R.string.require_write_storage_description), getResources().getString(R.string.require_location_access_btn), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogHelper.dismissCurrentDialog();
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 4144);
                    }
                });
            }
        }
    }

    /**
     * Builds one PDF table line holding the record's time (hh:mm a), heart rate and mood. The
     * black row background shows through the 1-pixel margins around the white cells and draws the
     * borders. It also adds one to itemsOnPage, so every call counts toward the page limit.
     */
    public final TableLayout createDataRow(RooDeviceData data) {
        TableLayout.LayoutParams params = new TableLayout.LayoutParams();
        TableLayout tableLayout = new TableLayout(requireContext());
        tableLayout.setBackgroundColor(Color.WHITE);
        tableLayout.setPadding(24, 0, 24, 0);

        // Weight 1 on every cell splits the row evenly across its three columns.
        TableRow.LayoutParams secondRowFont = new TableRow.LayoutParams();
        secondRowFont.setMargins(1, 1, 1, 1);
        secondRowFont.weight = 1.0f;

        TableRow row = new TableRow(requireContext());
        row.setBackgroundColor(Color.BLACK);
        TextView text = new TextView(requireContext());
        text.setBackgroundColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        text.setWidth(100);
        text.setTextSize(14f);
        text.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        // Epoch values are passed to PrenatalUtils.formatLocal as stored; the date line in
        // generatePdf formats the same value with a date pattern.
        text.setText(PrenatalUtils.formatLocal(data.getEpochValue(), new SimpleDateFormat("hh:mm a", Locale.ENGLISH)));
        row.addView(text, secondRowFont);

        text = new TextView(requireContext());
        text.setBackgroundColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        text.setWidth(100);
        text.setTextSize(14f);
        text.setText(String.valueOf(data.getHeartRate()));
        text.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        row.addView(text, secondRowFont);

        text = new TextView(requireContext());
        text.setBackgroundColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        text.setWidth(100);
        text.setText(data.getMood());
        text.setTextSize(14f);
        text.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        row.addView(text, secondRowFont);

        tableLayout.addView(row, params);
        itemsOnPage++;
        return tableLayout;
    }

    /**
     * Starts a PDF page with a title line that includes profile.name, then a 4-pixel grey rule and
     * a 16-pixel white spacer below it.
     */
    public final void addPdfHeader(LinearLayout container) {
        TextView headerText1;
        View topBorder;
        View bottomBorder;
        headerText1 = new TextView(requireContext());
        headerText1.setGravity(Gravity.CENTER);
        headerText1.setWidth(container.getWidth());
        headerText1.setText(getString(R.string.pdf_title, profile.name));
        headerText1.setTextSize(12f);
        headerText1.setPadding(24, 32, 24, 24);
        container.addView(headerText1);

        topBorder = new View(requireContext());
        bottomBorder = new View(requireContext());

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 4);
        topBorder.setLayoutParams(layoutParams);
        topBorder.setBackgroundColor(Color.parseColor("#B3B3B3"));

        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 16);
        bottomBorder.setLayoutParams(layoutParams);
        bottomBorder.setBackgroundColor(Color.parseColor("#ffffff"));

        container.addView(topBorder);
        container.addView(bottomBorder);
    }

    /**
     * Receives the result of each single deletion. If the queue is now empty it finishes the
     * batch; otherwise it starts the next one, so deletions run strictly one after another. The
     * emitted status is not read, so a failed deletion advances the queue the same way a
     * successful one does.
     */
    public Observer<Boolean> deleteObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean status) {
            if (deleteQueue.isEmpty()) {
                Timber.d("Delete is done", new Object[0]);
                //Reset the state.
                isDataLoaded = false;
                // Removes the deleted records from the local list instead of fetching again;
                // deletedItems must hold the batch before the first deleteNextRecord call.
                for (RooDeviceData data : deletedItems) {
                    viewModel.devices.remove(data);
                }
                // The chart and lists are refreshed before the card, and the card then reads
                // devices.get(0) from the list without the deleted records.
                refreshContent();
                updateHeartRateCard();
                SnackbarUtils.showSnackbar(requireContext(), R.string.delete_success_msg, -1);
                PrenatalUtils.dismissProgressDialog();
            } else {
                Timber.d("Delete is pending executing next", new Object[0]);
                deleteNextRecord();
            }
        }
    };

    /**
     * FIFO of records still to delete; deleteNextRecord takes from its head.
     */
    public Queue<RooDeviceData> deleteQueue = new LinkedList<RooDeviceData>();
    public List<RooDeviceData> deletedItems;

    /**
     * Takes one record and observes its deletion with the view's lifecycle, and deleteObserver
     * calls back here until the queue is empty. Called on an empty queue it does nothing, so
     * deleteObserver never fires and the success snackbar and progress-dialog dismissal do not
     * happen.
     */
    public final void deleteNextRecord() {
        if (!deleteQueue.isEmpty()) {
            RooDeviceData data = deleteQueue.poll();
            if (data != null) {
                // The repository call identifies a record by profile id, epoch value and tracker
                // type.
                viewModel.repository.deleteHealthTracker(data.getProfileId(), data.getEpochValue(), TrackerType.ROO_DEVICE_TRACKER).observe(getViewLifecycleOwner(), deleteObserver);
            }
        }
    }

    /**
     * Draws a line chart of the given readings and sets the min, max and average texts. The x
     * values run in reverse list order: for a list [A, B, C], x=1 is C, x=2 is B and x=3 is A.
     * Both callers pass non-empty lists only, which rrRates.get(0) below depends on.
     */
    public final void showHeartRateChart(List<RooDeviceData> dataList) {
        if (!isAdded()) {
            return;
        }

        ArrayList<Entry> entries = new ArrayList<>();
        int len = dataList.size();
        ArrayList<Integer> rrRates = new ArrayList<>();
        for (int i = 1; i <= len; i++) {
            entries.add(new Entry(i, dataList.get(len - i).getHeartRate()));
            rrRates.add(dataList.get(len - i).getHeartRate());
        }

        if (isAdded()) {
            // After an ascending sort the minimum is at index 0 and the maximum at the end. For
            // rates [120, 140, 130], min is 120 and max is 140.
            Collections.sort(rrRates);
            // The minimum goes into tipText and the maximum into babyNameText, the fields the
            // layout reads for these values.
            viewModel.tipText.setValue(getString(R.string.min_bpm, rrRates.get(0)));
            viewModel.babyNameText.setValue(getString(R.string.max_bpm, rrRates.get(rrRates.size() - 1)));

            Integer sum = 0;
            for (int i : rrRates) {
                sum += i;
            }
            // Integer division truncates the average: 120+140+131 = 391, and 391/3 gives 130.
            viewModel.moodText.setValue(getString(R.string.avg_bpm, sum / rrRates.size()));
        }


        LineDataSet dataSet = new LineDataSet(entries, "");
        dataSet.setColor(getResources().getColor(R.color.colorPrimary));
        dataSet.setValueTextColor(getResources().getColor(R.color.colorPrimaryDark));
        dataSet.setCircleColor(getResources().getColor(R.color.colorPrimary));
        dataSet.setCircleRadius(1f);
        dataSet.setLineWidth(3f);
        dataSet.setDrawCircleHole(false);
        dataSet.setValueTextSize(8f);
        dataSet.setHighlightLineWidth(1f);

        XAxis xAxis = binding.chart.getXAxis();
        xAxis.setEnabled(false);
        xAxis.setDrawGridLines(false);

        YAxis rightAxis = binding.chart.getAxisRight();
        rightAxis.setEnabled(true);
        rightAxis.setDrawGridLines(true);
        rightAxis.setDrawLabels(false);
        rightAxis.setDrawAxisLine(false);

        YAxis leftAxis = binding.chart.getAxisLeft();
        leftAxis.setGranularity(1f);
        leftAxis.setDrawGridLines(false);
        // The left axis is fixed at 90 to 200 bpm and does not adapt to the data.
        leftAxis.setAxisMinimum(90);
        leftAxis.setAxisMaximum(200);
        leftAxis.setTextSize(14f);
        leftAxis.setDrawAxisLine(false);

        LineData lineData = new LineData(dataSet);
        binding.chart.setData(lineData);
        ChartAnimator animator = binding.chart.getAnimator();
        // A duration of 0 draws the data without visible animation.
        animator.animateY(0, Easing.Linear);
        binding.chart.getDescription().setEnabled(false);
        ((LineData) binding.chart.getData()).setDrawValues(false);
        binding.chart.invalidate();
    }

    /**
     * @param profileId
     * @param nextToken       : --> Passing a token to a new Call.
     * @param responseCompare : --> Handles the different Fetchtypes.
     */
    public final void fetchHealthData(String profileId, String nextToken, TrackerUtil.ResponseType responseCompare) {
        // Requests pages of 200 records; a null nextToken asks for the first page, and
        // responseCompare picks cache-first or network-first.
        Observable<HealthDataList> healthTrackerObservable =
                viewModel.repository.getHealthDataForProfileByType(profileId, TrackerType.ROO_DEVICE_TRACKER, 200, nextToken, responseCompare);
        // A null observable returns without dismissing any progress dialog that is showing.
        if (healthTrackerObservable == null) {
            return;
        }
        // Work runs on the IO scheduler and results arrive on the main thread, where touching the
        // view model and views is allowed.
        healthTrackerObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<HealthDataList>() {
                    @Override
                    public void onError(Throwable e) {
                        // On error, whatever pages were already collected are shown.
                        PrenatalUtils.dismissProgressDialog();
                        e.printStackTrace();
                        refreshContent();
                    }

                    @Override
                    public void onNext(HealthDataList healthData) {
                        PrenatalUtils.dismissProgressDialog();
                        if (healthData != null) {
                            healthDataList = healthData;
                            ArrayList<HealthData> dataLists = new ArrayList<>(healthDataList.getHealthDataList());
                            // The next page is requested before this page's items are added. This
                            // is still in order: that page's onNext is delivered on the main
                            // thread, which cannot run it until this call returns.
                            if (healthDataList.getNextToken() != null) {
                                fetchHealthData(profileId, healthDataList.getNextToken(), responseCompare);
                            }
                            if (dataLists.size() > 0) {
                                for (HealthData data : dataLists) {
                                    // Only RooDeviceData entries are kept; other HealthData types
                                    // in the page are skipped.
                                    if (data instanceof RooDeviceData) {
                                        viewModel.devices.add((RooDeviceData) data);
                                    }
                                }
                                // Only the first non-empty page updates the card, which then shows
                                // devices.get(0) from that page.
                                if (!isDataLoaded) {
                                    isDataLoaded = true;
                                    updateHeartRateCard();
                                }
                            }
                        }
                        // Redraws after every page, including null and empty ones, so the screen
                        // fills in as pages arrive.
                        refreshContent();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Chooses the view from viewModel.isLoading: true shows week viewModel.progress, while false
     * or null shows selectedDay. With no records it only updates the label and clears the chart.
     */
    public final void refreshContent() {
        if (!isAdded()) {
            return;
        }
        if (viewModel.devices != null && viewModel.devices.size() > 0) {
            if (viewModel.isLoading.getValue() != null && viewModel.isLoading.getValue()) {
                showWeeklyData(viewModel.progress.getValue());
            } else {
                showDailyData(selectedDay);
            }
        } else {
            if (isAdded()) {
                if (viewModel.isLoading.getValue() != null && viewModel.isLoading.getValue()) {
                    updateWeekLabel(viewModel.progress.getValue());
                } else {
                    viewModel.weekText.setValue(PrenatalUtils.formatLocal(selectedDay, dateFormat));
                }
                showNoData();
            }
        }
    }

    /**
     * Fills filteredDevices with the readings of the given day. The loop stops at the first
     * non-matching reading after a match, so it assumes readings of one day sit next to each other
     * in devices. For days [D2, D2, D1, D1, D0] and day D1, it adds the two D1 readings and stops
     * at D0.
     */
    public final void showDailyData(int day) {
        if (!isAdded()) {
            return;
        }
        viewModel.filteredDevices.clear();
        boolean go = false;
        for (RooDeviceData data : viewModel.devices) {
            // The stored epoch is in seconds. The 1000L keeps the multiplication in long: a value
            // around 1.7 billion seconds times 1000 would overflow int.
            int currentDay = PrenatalUtils.startOfDaySeconds(data.getEpochValue() * 1000L);
            if (currentDay == day) {
                go = true;
                viewModel.filteredDevices.add(data);
            } else if (go) {
                break;
            }
        }

        viewModel.weekText.setValue(PrenatalUtils.formatLocal(selectedDay, dateFormat));
        if (viewModel.filteredDevices.size() > 0) {
            // Save is disabled while there are readings to show and enabled again by showNoData.
            viewModel.setSaveEnabled(false);
            showHeartRateChart(viewModel.filteredDevices);
        } else {
            showNoData();
        }
        // dataAdapter wraps filteredDevices directly, so it must be told the list changed.
        dataAdapter.notifyDataSetChanged();
    }

    /**
     * @param weekNumber 1-based week index
     */
    public final void showWeeklyData(int weekNumber) {
        if (!isAdded()) {
            return;
        }
        List<RooDeviceData> data = viewModel.devices;
        viewModel.pendingDevices.clear();
        boolean go = false;
        List<RooDeviceData> rooDataItems = new ArrayList<>();
        int prevDay = 0;
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        List<String> deviceDates = new ArrayList<>();
        List<IntPair> monthlyFacts = profile.monthlyFacts;
        for (RooDeviceData deviceData : data) {
            // As in showDailyData, the loop stops after leaving a run of matching weeks, so
            // readings of one week must be contiguous in devices.
            int currentWeek = PrenatalUtils.findWeekIndex(monthlyFacts, deviceData.getEpochValue());
            if (currentWeek == weekNumber) {
                go = true;
                int day = PrenatalUtils.startOfDaySeconds(deviceData.getEpochValue() * 1000L);
                if (prevDay != day) {
                    if (rooDataItems.size() > 0) {
                        String displayDate = PrenatalUtils.formatLocal(prevDay, format);
                        deviceDates.add(displayDate);
                        ArrayList<RooDeviceData> dayItems = new ArrayList<>();
                        // Copies the day's items because rooDataItems is cleared and reused for
                        // the next day.
                        dayItems.addAll(rooDataItems);
                        // devicesByDate is never cleared here, so keys from weeks shown earlier
                        // stay in the map; deviceDates below holds only this week's dates.
                        viewModel.devicesByDate.put(displayDate, dayItems);
                        rooDataItems.clear();
                    }
                    prevDay = day;
                }
                rooDataItems.add(deviceData);
                viewModel.pendingDevices.add(deviceData);
            } else if (go) {
                break;
            }
        }
        // Stores the last day's group, which the loop leaves unstored because no later day comes
        // after it.
        if (rooDataItems.size() > 0) {
            String displayDate = PrenatalUtils.formatLocal(prevDay, format);
            deviceDates.add(displayDate);
            ArrayList<RooDeviceData> dayItems = new ArrayList<>();
            dayItems.addAll(rooDataItems);
            viewModel.devicesByDate.put(displayDate, dayItems);
            rooDataItems.clear();
        }
        // The list is refilled in place because adapter holds this same list object.
        viewModel.deviceDates.clear();
        if (deviceDates.size() > 0) {
            viewModel.deviceDates.addAll(deviceDates);
        }
        updateWeekLabel(weekNumber);
        if (viewModel.pendingDevices.size() > 0) {
            viewModel.setSaveEnabled(false);
            showHeartRateChart(viewModel.pendingDevices);
        } else {
            showNoData();
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Clears the chart and enables save; called whenever the selected day or week has no readings.
     */
    public final void showNoData() {
        binding.chart.clear();
        binding.chart.setNoDataTextColor(getResources().getColor(R.color.colorPrimary));
        viewModel.setSaveEnabled(true);
    }

    /**
     * Saves the heart rate and epoch of devices.get(0), or zeros when the list is empty, into
     * session through heartRateCard. It also marks data as loaded so fetchHealthData does not
     * repeat this step.
     */
    public final void updateHeartRateCard() {
        isDataLoaded = true;
        if (viewModel.devices.size() > 0) {
            RooDeviceData data = viewModel.devices.get(0);
            heartRateCard.defaultState = data.getHeartRate();
            heartRateCard.timerOffset = data.getEpochValue();
            heartRateCard.save(session);
        } else {
            heartRateCard.defaultState = 0;
            heartRateCard.timerOffset = 0;
            heartRateCard.save(session);
        }
    }

    /**
     * weekNumber is 1-based and indexes monthlyFacts at weekNumber - 1, whose pair holds the
     * week's start and end. Week 12 reads index 11 and gives the week_number text, a comma, then a
     * range such as 05 Mar-11 Mar. Week 0, or a week beyond the list, throws
     * IndexOutOfBoundsException.
     */
    public final void updateWeekLabel(int weekNumber) {
        if (!isAdded()) {
            return;
        }
        IntPair pair = profile.monthlyFacts.get(weekNumber - 1);
        String startDate = PrenatalUtils.formatLocal(pair.first, dateMonthFormat);
        String endDate = PrenatalUtils.formatLocal(pair.second, dateMonthFormat);
        String display = getString(R.string.week_number, weekNumber) + "," + startDate + "-" + endDate;
        viewModel.dueDateText.setValue(display);
    }

    /**
     * Carries out pendingAction and then resets it to -1. Action 1 lays the selected records out
     * as PDF pages: each new day starts with a date line and a column header row, data rows
     * follow, and a page closes once itemsOnPage reaches itemsPerPage (14). On the first page, the
     * date line, header and first data row count 1, 2 and 3, so eleven more same-day rows fill it.
     */
    public final void generatePdf() {
        List<RooDeviceData> data;
        if (pendingAction == 1) {
            hubbleAnalyticsManager.logHeartBeat(null, null, 1);
            data = viewModel.selectedDevices;
            int len = data.size();
            LinearLayout container = new LinearLayout(requireContext());
            TextView child;
            pageLayouts = new ArrayList<>();
            List<RooDeviceData> current = new ArrayList<>();
            for (int i = 0; i < len; i++) {
                RooDeviceData item = data.get(i);
                // A record joins the current day group when PrenatalUtils.dayOfMonthDifference
                // against the previous selected record is below 1, so grouping follows selection
                // order. The current.size() > 0 test also keeps data.get(i - 1) from running when
                // i is 0.
                if (current.size() > 0 && PrenatalUtils.dayOfMonthDifference(item.getEpochValue(), data.get(i - 1).getEpochValue()) < 1) {
                    current.add(item);
                    container.addView(createDataRow(item));

                    // Equivalent to itemsOnPage >= itemsPerPage; the page is stored, and a fresh
                    // page with its own header becomes the container.
                    if (itemsOnPage == itemsPerPage || itemsOnPage > itemsPerPage) {
                        itemsOnPage = 0;
                        pageLayouts.add(container);
                        container = new LinearLayout(requireContext());
                        container.setOrientation(LinearLayout.VERTICAL);
                        int padding = container.getPaddingBottom();
                        addPdfHeader(container);

                    }
                } else {
                    container.setOrientation(LinearLayout.VERTICAL);
                    int padding = container.getPaddingBottom();

                    current.add(item);

                    // Only the first page gets its header here; every later page gets one when it
                    // is opened.
                    if (i == 0) {
                        addPdfHeader(container);
                    }

                    child = new TextView(requireContext());
                    child.setText(PrenatalUtils.formatLocal(item.getEpochValue(), new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)));
                    child.setHeight(100);
                    child.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    child.setPadding(24, 0, 24, 0);

                    itemsOnPage++;
                    if (itemsOnPage == itemsPerPage || itemsOnPage > itemsPerPage) {
                        itemsOnPage = 0;
                        pageLayouts.add(container);
                        container = new LinearLayout(requireContext());
                        container.setOrientation(LinearLayout.VERTICAL);
                        padding = container.getPaddingBottom();

                        addPdfHeader(container);

                    }

                    container.addView(child);

                    TableLayout.LayoutParams params = new TableLayout.LayoutParams();
                    TableLayout tableLayout = new TableLayout(requireContext());
                    tableLayout.setBackgroundColor(Color.WHITE);
                    tableLayout.setPadding(24, 24, 24, 0);
                    TableRow.LayoutParams secondRowFont = new TableRow.LayoutParams();
                    secondRowFont.setMargins(1, 1, 1, 1);
                    secondRowFont.weight = 1.0f;
                    TableRow row = new TableRow(requireContext());
                    row.setBackgroundColor(Color.BLACK);
                    TextView text = new TextView(requireContext());
                    text.setBackgroundColor(Color.WHITE);
                    text.setGravity(Gravity.CENTER);
                    text.setWidth(100);
                    text.setTextSize(18f);
                    text.setText(getString(R.string.time));
                    text.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                    row.addView(text, secondRowFont);

                    text = new TextView(requireContext());
                    text.setBackgroundColor(Color.WHITE);
                    text.setGravity(Gravity.CENTER);
                    text.setWidth(100);
                    text.setText(getString(R.string.heart_rate));
                    text.setTextSize(18f);
                    text.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                    row.addView(text, secondRowFont);

                    text = new TextView(requireContext());
                    text.setBackgroundColor(Color.WHITE);
                    text.setGravity(Gravity.CENTER);
                    text.setWidth(100);
                    text.setTextSize(18f);
                    text.setText(getString(R.string.mood));
                    text.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                    row.addView(text, secondRowFont);

                    tableLayout.addView(row, params);
                    //Header added.
                    itemsOnPage++;
                    container.addView(tableLayout);
                    if (itemsOnPage == itemsPerPage || itemsOnPage > itemsPerPage) {
                        itemsOnPage = 0;
                        pageLayouts.add(container);
                        container = new LinearLayout(requireContext());
                        container.setOrientation(LinearLayout.VERTICAL);
                        padding = container.getPaddingBottom();
                        addPdfHeader(container);

                    }
                    container.addView(createDataRow(item));
                }
            }
            // Adds the last page even when it is only partly filled.
            pageLayouts.add(container);
            // The timestamp in the name gives each generated PDF its own file;
            // pdfGenerationSuccess shares this path.
            pdfPath = fileStorage.getMediaDir() + "/baby_heart_rate_" + System.currentTimeMillis() + ".pdf";
            // PdfTask works asynchronously and reports to pdfGenerationFailure or
            // pdfGenerationSuccess on this fragment.
            PdfGenerator.getInstance().new PdfTask(pageLayouts, pdfPath, this).execute();
            itemsOnPage = 0;
            dataAdapter.setSelectionMode(false);
            adapter.setSelectionMode(false);
            viewModel.selectedDevices.clear();
            // Action 1 is set only from the action-mode share item, so an action mode exists for
            // this call.
            actionMode.finish();
        } else if (pendingAction == 2) {
            dataAdapter.setSelectionMode(false);
            adapter.setSelectionMode(false);
            viewModel.selectedDevices.clear();
            // Sharing a single row from the list runs without an action mode.
            if (actionMode != null) {
                actionMode.finish();
            }
            navigateToDetail();
        }
        pendingAction = -1;
    }

    /**
     * Toggles a record in or out of the selection and shows the selected count as the action-mode
     * title, so it needs actionMode to be non-null.
     */
    @Override
    public void onRooDataLoaded(RooDeviceData Roodata) {
        if (viewModel.selectedDevices.contains(Roodata)) {
            viewModel.selectedDevices.remove(Roodata);
        } else {
            viewModel.selectedDevices.add(Roodata);
        }
        actionMode.setTitle(viewModel.selectedDevices.size() + "");
    }

    /**
     * Opens the share screen for pendingData through the prenatalBottomNavFragment nav host.
     * pendingData is then cleared, so a second call does nothing until a new record is set.
     */
    public final void navigateToDetail() {
        if (pendingData != null) {
            NavController navController = Navigation.findNavController(requireActivity(), R.id.prenatalBottomNavFragment);
            navController.navigate(new LaunchShareScreenDirections(pendingData, 1, null, null, null));
            pendingData = null;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public AlertDialog editDialog = null;

    /**
     * The options menu's delete and share items only start selection mode (see
     * onOptionsItemSelected); the action bar then decides which action runs.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.context_menu_trends, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Builds the screen in this order: view model and card state, toolbar and binding, the two
     * list adapters, the calendar and week picker, then the first fetch. The fetch comes last
     * because its results use all of these.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle viewInstance) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_prenatal_trends, container, false);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(PrenatalViewModel.class);
        heartRateCard = TrackerState.load(session);
        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        setHasOptionsMenu(true);
        binding.toolbar.setNavigationOnClickListener(new PrenatalTrendsClickListener(this, 0));
        KeyboardVisibilityListener.register(getActivity(), new MultiCallback(this));
        binding.setLifecycleOwner(this);
        binding.setFragment(this);
        binding.setViewModel(viewModel);

        dataAdapter = new DeviceListAdapter(viewModel.filteredDevices, PrenatalTrendsFragment.this);
        dataAdapter.setSelectionMode(false);
        binding.recyclerList.setAdapter(dataAdapter);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(requireContext());
        binding.recyclerList.setLayoutManager(layoutManager);
        Drawable dividerDrawable = requireActivity().getDrawable(R.drawable.item_divider);
        binding.recyclerList.addItemDecoration(new ItemDividerDecoration(dividerDrawable));

        adapter = new TrendsExpandableAdapter(requireContext(), viewModel.deviceDates, viewModel.devicesByDate, PrenatalTrendsFragment.this);
        adapter.setSelectionMode(false);
        binding.expandableList.setAdapter(adapter);

        // postValue is asynchronous, so isLoading can still read null briefly; refreshContent
        // treats null the same as false, the daily view.
        if (viewModel.isLoading.getValue() == null) {
            viewModel.isLoading.postValue(false);
        }

        //Set default mood to Happy.
        viewModel.selectMood(binding.submitButton, PrenatalUtils.Mood.Happy.toString());
        binding.chart.setTouchEnabled(true);
        binding.chart.setPinchZoom(true);

        // Today's start in seconds, the form showDailyData compares against.
        selectedDay = PrenatalUtils.startOfDaySeconds(System.currentTimeMillis());

        Calendar startDate = Calendar.getInstance();
        // The calendar runs from PrenatalUtils.lmpPlus30DaysMillis(profile.lastPeriodDate) up to
        // the current date.
        startDate.setTimeInMillis(PrenatalUtils.lmpPlus30DaysMillis(profile.lastPeriodDate));
        Calendar endDate = Calendar.getInstance();
        horizontalCalendar = new HorizontalCalendar.Builder(binding.getRoot(), R.id.calendarView)
                .range(startDate, endDate)
                .datesNumberOnScreen(5)
                .configure()
                .sizeTopText(10f)
                .sizeMiddleText(14f)
                .showBottomText(false)
                .selectedDateBackground(getResources().getDrawable(R.drawable.rectangle_white))
                .end()
                .build();
        horizontalCalendar.goToday(true);

        horizontalCalendar.setCalendarListener(new CalendarDateListener(PrenatalTrendsFragment.this));
        // The current week is found from the time in seconds, the same unit findWeekIndex receives
        // in showWeeklyData.
        int week = PrenatalUtils.findWeekIndex(profile.monthlyFacts, (int) (System.currentTimeMillis() / 1000));
        viewModel.setProgress(week);

        SimpleDateFormat localFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

        // The week list gets the number of weeks between last period date and due date, both
        // parsed as yyyy-MM-dd.
        WeekListAdapter weekListAdapter = new WeekListAdapter(2, PrenatalUtils.weeksBetween(profile.lastPeriodDate, profile.dueDate, localFormat));
        binding.discreteScroll.setAdapter(weekListAdapter);
        binding.discreteScroll.setOverScrollEnabled(true);
        binding.discreteScroll.setSlideOnFling(true);
        binding.discreteScroll.setSlideOnFlingThreshold(4000);
        // Scrolls the picker to position week - 4; for week 20 that is position 16.
        binding.discreteScroll.scrollToPosition(week - 4);
        DiscreteScrollView scrollView = binding.discreteScroll;
        scrollView.addOnItemChangedListener(new PrenatalScrollListener(PrenatalTrendsFragment.this));

        binding.firstRadio.setChecked(true);

        // The view model outlives the view, so the old readings are cleared first or a recreated
        // view would append a second copy of them.
        viewModel.devices.clear();
        // profile.doctorName is passed as the profile id for the fetch; the first load reads the
        // cache first.
        fetchHealthData(profile.doctorName, null, TrackerUtil.ResponseType.CACHE_FIRST);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Disposables are cleared before the view is torn down so no pending page updates binding
        // afterwards.
        disposables.clear();
        super.onDestroyView();
        PrenatalUtils.deletePdfs(fileStorage, "");
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {

            // Needs a network connection. The progress dialog is dismissed in the fetch callbacks,
            // and isDataLoaded is reset so the card is rebuilt from the fresh first page.
            case R.id.refresh_data:
                if (NetworkMonitor.isNetworkConnected(requireContext())) {
                    PrenatalUtils.showProgressDialog(requireContext(), getString(R.string.refresh_data));
                    isDataLoaded = false;
                    viewModel.devices.clear();
                    fetchHealthData(profile.doctorName, null, TrackerUtil.ResponseType.NETWORK_FIRST);
                } else {
                    SnackbarUtils.showSnackbar(requireActivity(), R.string.no_network_msg, -1);
                }
                break;
            // Both items enter the same selection mode. The weekly view selects through adapter
            // when pendingDevices has rows, and the daily view through dataAdapter when
            // filteredDevices has rows; with no rows nothing happens.
            case R.id.delete:
            case R.id.share:
                if (viewModel.isLoading.getValue() != null && viewModel.isLoading.getValue()) {
                    if (viewModel.pendingDevices.size() > 0) {
                        requireActivity().startActionMode(actionModeCallback);
                        adapter.setSelectionMode(true);
                    }
                } else {
                    if (viewModel.filteredDevices.size() > 0) {
                        requireActivity().startActionMode(actionModeCallback);
                        dataAdapter.setSelectionMode(true);
                    }
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Only the first permission result is read. When granted, generatePdf resumes whatever
     * pendingAction held before the request. When denied and the system will not show a rationale
     * again, the dialog sends the user to app settings instead.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 4144 && permissions.length > 0) {
            if (permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    generatePdf();
                } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    boolean shouldProvideRationale = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (!shouldProvideRationale) {
                        DialogHelper.showPermissionDialogSimple(getContext(), getResources().getString(R.string.require_storage_permission_title), getResources().getString(R.string.require_write_storage_description), getResources().getString(R.string.require_location_access_btn), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DialogHelper.dismissCurrentDialog();
                                DialogHelper.openAppSettings(getActivity());
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Records the screen for analytics and may offer the rating dialog on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        hubbleAnalyticsManager.setScreen(getActivity(), "Roo HB Trends");
        PrenatalUtils.showRatingDialog(preferences, hubbleAnalyticsManager, mHubbleRemoteConfigUtil, remoteConfig, requireContext());

    }

    /**
     * When the navigation arguments mark a quick link, the input panel opens with its slide-down
     * animation. The cast needs the host activity to be MainActivity.
     */
    @Override
    public void onStart() {
        super.onStart();
        Bundle args = getArguments();
        PrenatalTrendsFragmentArgs navArgs = PrenatalTrendsFragmentArgs.fromBundle(args);
        if (navArgs.isQuickLink()) {
            binding.setDataLoaded(true);
            updateTimeDisplay(requireContext(), binding.contentGroup);
        }
        ((MainActivity) (requireActivity())).toggleTopView(false);
        ((MainActivity) (requireActivity())).toggleFlavourBottomView(false);
    }

    /**
     * Slides the given view down and fills the title with today's date and the time with the
     * current time. The time uses 24-hour HH:mm or 12-hour hh:mm aa per the system setting, so
     * 14:05 shows as 14:05 or 02:05 PM.
     */
    public final void updateTimeDisplay(Context context, View view) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_down);
        if (animation != null) {
            animation.reset();
            if (view != null) {
                view.clearAnimation();
                view.startAnimation(animation);
            }
        }
        Context displayContext = requireContext();
        Date date = new Date(System.currentTimeMillis());
        viewModel.titleText.setValue(viewModel.dateFormat.format(date));
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        SimpleDateFormat timeFormat = !DateFormat.is24HourFormat(displayContext)
                ? new SimpleDateFormat("hh:mm aa", Locale.ENGLISH) : format;
        viewModel.timeText.setValue(timeFormat.format(date));
    }


    @Override
    public void pdfGenerationFailure(Exception e) {
        // On failure the user sees a retry message; no share happens.
        SnackbarUtils.showSnackbar(requireContext(), R.string.retry, 0);
    }

    @Override
    public void pdfGenerationSuccess() {
        EventTracker.getInstance().trackHeartRateShare("image");
        // Counts heart-rate shares in shared preferences; the first share stores 1.
        long count = preferences.sharedPreferences.getLong("prefs.user.feedback_heart_rate_share", 0L) + 1L;
        preferences.editor.sharedEditor.putLong("prefs.user.feedback_heart_rate_share", count);
        preferences.editor.commit();
        Uri uri = null;
        File file = new File(pdfPath);
        // The authority string must match the FileProvider declared for the app, or getUriForFile
        // throws IllegalArgumentException.
        uri = FileProvider.getUriForFile(requireContext(), "com.jalbebex.care.fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        // FLAG_ACTIVITY_NEW_TASK is set on the send intent; createChooser wraps that intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setType("application/pdf");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(intent, getResources().getString(R.string.shar_doc_using)));
    }

    /**
     * Opens an edit dialog for one reading's heart rate, but only outside selection mode. The save
     * listener gets the edit field, the original text and the record; the back key cannot cancel
     * the dialog, but a touch outside it can.
     */
    @Override
    public void onRooDataUpdated(RooDeviceData data) {
        hubbleAnalyticsManager.logHeartBeat(null, null, 2);
        if (actionMode == null) {

            AlertDialog.Builder alertDialog = new AlertDialog.Builder(requireContext());
            LayoutInflater inflater = (LayoutInflater) requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialogLayout = inflater.inflate(R.layout.edit_roo_hb, null);
            alertDialog.setView(dialogLayout);
            AppCompatEditText heartBeatEditText = dialogLayout.findViewById(R.id.heart_beat_edit);
            String hrText = String.valueOf(data.getHeartRate());
            heartBeatEditText.setText(hrText, TextView.BufferType.EDITABLE);
            AppCompatButton saveButton = dialogLayout.findViewById(R.id.save_edit);
            saveButton.setOnClickListener(new ClickActionListener(PrenatalTrendsFragment.this, heartBeatEditText, hrText, data));
            AppCompatButton cancelEdit = dialogLayout.findViewById(R.id.cancel_edit);
            cancelEdit.setOnClickListener(new PrenatalTrendsClickListener(this, 1));
            alertDialog.setCancelable(Boolean.FALSE);
            editDialog = alertDialog.create();
            editDialog.setCanceledOnTouchOutside(true);
            editDialog.show();
        }
    }

    /**
     * Starts the single-record share path. It sets action 2 with the record and goes to the share
     * screen, asking for storage permission first when required. If the permission is granted
     * later, generatePdf handles action 2 by calling navigateToDetail.
     */
    @Override
    public void onRooDataRemoved(RooDeviceData data) {
        pendingAction = 2;
        pendingData = data;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !PermissionUtils.isStoragePermissionNotRequired()) {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                navigateToDetail();
            } else {
                requestStoragePermission();
            }
        } else {
            navigateToDetail();
        }
    }

    /**
     * Closes the input panel with a slide-up animation and empties its fields, or opens it through
     * updateTimeDisplay when it is hidden.
     */
    public void toggleInfoPanel() {
        if (binding.contentGroup.isShown()) {
            Context context = requireContext();
            View view = binding.contentGroup;
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_up);
            if (animation != null) {
                animation.reset();
                if (view != null) {
                    view.clearAnimation();
                    view.startAnimation(animation);
                }
            }
            binding.setDataLoaded(false);
            binding.inputEditText.setText("");
            binding.valueText.setText("");
            binding.hintText.setText("");

        } else {
            binding.setDataLoaded(true);
            updateTimeDisplay(requireContext(), binding.contentGroup);
        }
    }
}
