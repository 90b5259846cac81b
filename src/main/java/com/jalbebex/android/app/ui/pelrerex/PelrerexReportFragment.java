/*
 * Loads a profile's sleep history and shows it on two pages, a day view and a month view, each of
 * which also receives loading state. onActivityCreated reads the profile id and the registration
 * time from the arguments, builds both pages and starts fetchSleepData, which pulls server records
 * page by page into SleepDataCache. When paging ends, fails or returns nothing, a device
 * registered before today goes through queueMissingDays. That method rebuilds the two per-date
 * maps and pushes day starts onto pendingDates, and syncNextHistoryDay then asks the connected
 * device for the day on top of that stack. stopLoading clears the loading state of both pages on
 * the UI thread.
 */
package com.jalbebex.android.app.ui.pelrerex;

import app.accounts.FragmentResultObserver;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.android.app.ui.wellness.HubbleProfileViewModel;
import com.jalbebex.care.R;
import com.jalbebex.sdk.norlera.sleeptracker.SleepData;
import com.jalbebex.sdk.norlera.sleeptracker.SleepDataList;
import com.jalbebex.sdk.norlera.sleeptracker.SleepMetaData;
import com.jalbebex.sdk.norlera.sleeptracker.SleepUtil;

import app.navigation.BaseFragment;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Stack;
import java.util.TimeZone;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

import app.devicesettings.ObserverDispatcher;

import app.databinding.MideNixTabsBinding;

import app.norlera.sleep.SleepDataManager;
import app.norlera.sleep.SleepViewModel;
import app.norlera.sleep.SleepDataCache;

import app.pelrerex.PelrerexReportFragmentArgs;

import app.di.SyncMarker;


import app.support2.LifecycleBoundValue;

import app.core.AppExecutors;

import app.device.SleepRepository;

import app.sleep2.SleepDeviceViewModel;

import app.util.LocaleUtils;

import bratadex.viewholder.DayMonthPagerAdapter;
import android.util.Log;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PelrerexReportFragment extends BaseFragment implements SyncMarker {

    public static final int ZERO_VALUE = 0;
    /**
     * Holds the subscription of every fetchSleepData page, so onDestroy can dispose of them all
     * together.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    public LifecycleBoundValue<MideNixTabsBinding> bindingHolder;
    /**
     * Start-of-day times in UTC seconds that are still to be requested from the device.
     * queueMissingDays pushes them oldest first, so the top of the stack is the most recent day.
     */
    public Stack<Integer> pendingDates = new Stack<>();

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    public List<Fragment> pageFragments;
    public DayMonthPagerAdapter pagerAdapter;

    @Inject
    public AppExecutors dataManager;
    public SleepViewModel reportViewModel;
    public HubbleProfileViewModel profileViewModel;
    public SleepDeviceViewModel sleepViewModel;
    public PelrerexMonthHistoryFragment sleepMetaFragment = null;
    public PelrerexDayHistoryFragment sleepDataFragment = null;
    /**
     * Raw sleep bytes and metadata strings keyed by sleep date. Both maps are cleared and refilled
     * on each queueMissingDays call.
     */
    public HashMap<Integer, byte[]> sleepDataByDate = new HashMap<>();
    public HashMap<Integer, String> metaDataByDate = new HashMap<>();
    /**
     * These point at the day and month pages once onActivityCreated builds them. Every use checks
     * for null, because they stay unset when the fragment has no arguments.
     */
    public LoadingListener dataListener;
    public LoadingListener metaListener;
    public String mideNixId;
    public String deviceRegDate;
    public SleepRepository sleepRepository;


    /**
     * Drops the time of day from the registration moment and from now, then compares both as
     * yyyy-MM-dd strings, so any two moments on the same calendar day match. deviceRegDate must
     * already be set from the arguments.
     */
    public static boolean isRegisteredToday(PelrerexReportFragment sleepFragment) {
        DateFormat dtsmf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        DateTimeFormatter dtf = ISODateTimeFormat.dateTimeParser();
        DateTime deviceRegDate = dtf.parseDateTime(sleepFragment.deviceRegDate).withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0);
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.ENGLISH);
        DateTime today = new DateTime(now, DateTimeZone.getDefault()).withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0);
        return dtsmf.format(deviceRegDate.toDate()).equals(dtsmf.format(today.toDate()));
    }

    /**
     * Rebuilds the per-date maps from the given list and queues every day from registration up to
     * yesterday, except days whose stored metadata carries CC data. It marks both pages as loading
     * and starts the device sync.
     */
    public static void queueMissingDays(PelrerexReportFragment sleepFragment, List<SleepData> sleepData) {
        sleepFragment.sleepDataByDate.clear();
        sleepFragment.metaDataByDate.clear();
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.ENGLISH);
        now.set(Calendar.HOUR_OF_DAY, 0);
        now.set(Calendar.MINUTE, 0);
        now.set(Calendar.SECOND, 0);
        // Today's UTC midnight in seconds. It bounds the loop below, so today itself is never
        // queued.
        int today = (int) (now.getTimeInMillis() / 1000L);

        DateTimeFormatter dtf = ISODateTimeFormat.dateTimeParser();
        DateTime registeredDate = dtf.parseDateTime(sleepFragment.deviceRegDate).withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0);
        // The result is treated as seconds, which is why it is multiplied by 1000 before it goes
        // into the calendar.
        long deviceRegDate = SleepUtil.getUTCForMidnite(registeredDate.getMillis());

        Calendar firstRegDate = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.ENGLISH);
        firstRegDate.setTimeInMillis(deviceRegDate * 1000L);
        int startTime = (int) (firstRegDate.getTimeInMillis() / 1000L);

        /**
         *  startTime - device registered date
         *  */
        ArrayList<Integer> missingFiles = new ArrayList<>();

        // A null list, as passed from onComplete when nothing arrived, leaves both maps empty and
        // excludes no day.
        if (sleepData != null) {
            for (SleepData data : sleepData) {
                sleepFragment.sleepDataByDate.put(data.getSleepDate(), data.getSleepData());
                sleepFragment.metaDataByDate.put(data.getSleepDate(), data.getSleepMetaDataString());
                boolean isCcSleepData = false;
                List<SleepMetaData> sleepMetaData = SleepDataManager.parseSleepMetaData(data.getSleepMetaDataString());
                if (!sleepMetaData.isEmpty()) {
                    // Loop through each SleepMetaData object in the list.
                    for (SleepMetaData metaData : sleepMetaData) {
                        // Check if it is a CC device data object.
                        if (metaData.isCCData()) {
                            isCcSleepData = true;
                            break;
                        }
                    }
                }
                // Days whose metadata holds CC data are collected here and left out of the queue
                // below. Other stored days are still queued.
                if (isCcSleepData) {
                    missingFiles.add(data.getSleepDate());
                }
            }
        }
        // i is reread from the calendar after each one-day step. With a start three days before
        // today, the loop pushes three times, oldest first; a start on or after today pushes
        // nothing.
        for (int i = startTime; i < today; i = (int) (firstRegDate.getTimeInMillis() / 1000L)) {
            if (!missingFiles.contains(i)) {
                sleepFragment.pendingDates.push(i);
            }
            firstRegDate.add(Calendar.DATE, 1);
        }
        // Both pages are marked as loading before the first device request.
        if (sleepFragment.dataListener != null) {
            sleepFragment.dataListener.setLoading(true);
        }
        if (sleepFragment.metaListener != null) {
            sleepFragment.metaListener.setLoading(true);
        }
        sleepFragment.syncNextHistoryDay();
    }

    /**
     * Requests up to 100 records per page from the network only. A non-null nextAuthKey continues
     * from the previous page, and each further page is a new subscription added to disposables. A
     * null observable ends the method without changing any loading state.
     */
    public final void fetchSleepData(String nextAuthKey) {
        Observable<SleepDataList> sleepMetaResponse = reportViewModel.getSleepData(mideNixId, false, 100, nextAuthKey, LocaleUtils.CacheOption.NETWORK_ONLY);
        if (sleepMetaResponse == null) {
            return;
        }
        sleepMetaResponse
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SleepDataList>() {
                    // Set by onNext, so onComplete acts only for a stream that emitted nothing.
                    // Otherwise onNext has already chosen the next step.
                    private boolean received;

                    @Override
                    public void onComplete() {
                        if (received) {
                            return;
                        }
                        if (isRegisteredToday(PelrerexReportFragment.this)) {
                            stopLoading();
                        } else {
                            List<SleepData> sleepData = null;
                            // Nothing was received, so days are queued with empty maps and no day
                            // is excluded.
                            queueMissingDays(PelrerexReportFragment.this, sleepData);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(SleepDataList sleepDataList) {
                        received = true;
                        List<SleepData> sleepDataList1 = sleepDataList.getSleepTrackerDataList();
                        // Each page is appended to the cache. The queue is later built from the
                        // whole cached list, not from this page alone.
                        SleepDataCache.getInstance().addSleepData(mideNixId, sleepDataList1);
                        if (dataListener != null) {
                            dataListener.hideLoading();
                        }
                        if (metaListener != null) {
                            metaListener.hideLoading();
                        }
                        // An empty page ends paging in the same way as a last page without a next
                        // token.
                        if (sleepDataList1.size() == 0) {
                            if (isRegisteredToday(PelrerexReportFragment.this)) {
                                stopLoading();
                            } else {
                                queueMissingDays(PelrerexReportFragment.this, SleepDataCache.getInstance().getSleepList(mideNixId));
                            }
                        } else {
                            if (sleepDataList.getNextToken() != null) {
                                // Recurses with the token, so queueing waits for the final page.
                                fetchSleepData(sleepDataList.getNextToken());
                            } else {
                                if (isRegisteredToday(PelrerexReportFragment.this)) {
                                    stopLoading();
                                } else {
                                    queueMissingDays(PelrerexReportFragment.this, SleepDataCache.getInstance().getSleepList(mideNixId));
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed page still queues days from whatever pages were cached before
                        // it.
                        if (isRegisteredToday(PelrerexReportFragment.this)) {
                            stopLoading();
                        } else {
                            queueMissingDays(PelrerexReportFragment.this, SleepDataCache.getInstance().getSleepList(mideNixId));
                        }
                    }

                });

    }


    /**
     * Looks at the newest pending day without removing it and requests that day's history from the
     * device, ending at the day's last second. The day start and this fragment go to
     * FragmentResultObserver along with the result. A disconnected device only stops loading and
     * leaves the stack as it is, while an empty stack ends syncing and hides the loading of both
     * pages.
     */
    public final void syncNextHistoryDay() {
        if (!pendingDates.empty()) {
            int time = pendingDates.peek();
            Log.d("History Sync :", "" + time);
            // time is widened to long before the multiplication by 1000, so seconds near the
            // current epoch do not overflow int.
            int endTime = SleepUtil.getUTCForMidniteEnd((long)time * 1000);
            if (sleepViewModel.isConnected())
                sleepViewModel.getHistory(endTime, 1, false).observe(PelrerexReportFragment.this,
                        new FragmentResultObserver(PelrerexReportFragment.this, time));
            else
                stopLoading();
        } else {
            stopLoading();
            if (dataListener != null) {
                dataListener.hideLoading();
            }
            if (metaListener != null) {
                metaListener.hideLoading();
            }
        }
    }


    /**
     * Does nothing when the fragment is detached from its activity. Otherwise it posts the reset
     * of both pages' loading flags to the UI thread.
     */
    public final void stopLoading() {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        if (dataListener != null) {
                            dataListener.setLoading(false);
                        }
                        if (metaListener != null) {
                            metaListener.setLoading(false);
                        }
                    }
                });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() != null) {
            ((MainActivity) getActivity()).toggleFlavourBottomView(false);
            ((MainActivity) requireActivity()).toggleTopView(false);
        }
        // The view models are created before the argument check, so onStart and onStop find
        // sleepViewModel even when there are no arguments.
        sleepRepository = new SleepRepository(dataManager);
        // The device view model is scoped to the activity, so other fragments of that activity
        // that ask for it get the same instance. The report and profile view models belong to this
        // fragment.
        sleepViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(SleepDeviceViewModel.class);
        reportViewModel = new ViewModelProvider(this, viewModelFactory).get(SleepViewModel.class);
        profileViewModel = new ViewModelProvider(this, viewModelFactory).get(HubbleProfileViewModel.class);
        // Without arguments, no pages are built and nothing is fetched.
        if (getArguments() == null) {
            return;
        }
        mideNixId = PelrerexReportFragmentArgs.fromBundle(getArguments()).getMideNixId();
        deviceRegDate = PelrerexReportFragmentArgs.fromBundle(getArguments()).getDeviceRegistrationTime();

        // The null checks keep a single instance of each page across repeated calls, so the two
        // listeners stay the same objects.
        if (sleepDataFragment == null) {
            PelrerexDayHistoryFragment dayFragment = new PelrerexDayHistoryFragment();
            Bundle dayArgs = new Bundle();
            dayArgs.putString("baby_profile_id", mideNixId);
            dayArgs.putString("device_reg_date", deviceRegDate);
            dayFragment.setArguments(dayArgs);
            sleepDataFragment = dayFragment;
            dataListener = dayFragment;
        }
        if (sleepMetaFragment == null) {
            PelrerexMonthHistoryFragment monthFragment = new PelrerexMonthHistoryFragment();
            Bundle monthArgs = new Bundle();
            monthArgs.putString("device_reg_date", deviceRegDate);
            monthArgs.putString("baby_profile_id", mideNixId);
            monthFragment.setArguments(monthArgs);
            sleepMetaFragment = monthFragment;
            metaListener = monthFragment;
        }
        // pageFragments is the list the adapter received in onCreateView, so it is refilled in
        // place and the adapter is told to redraw. The day page comes first and the month page
        // second.
        pageFragments.clear();
        pageFragments.add(sleepDataFragment);
        pageFragments.add(sleepMetaFragment);
        pagerAdapter.notifyDataSetChanged();
        // The device SDK is started here as well as in onStart.
        sleepViewModel.sdkHolder.start();
        fetchSleepData(null);

        profileViewModel.getProfileDetails(mideNixId).observe(getViewLifecycleOwner(), new ObserverDispatcher(this));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Created here because onCreateView hands this list to the adapter.
        pageFragments = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MideNixTabsBinding mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_pelrerex_report, container, false);
        if (getActivity() != null) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(mBinding.toolbar);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("");
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        pagerAdapter = new DayMonthPagerAdapter(requireContext(), getChildFragmentManager(), pageFragments);
        mBinding.setTabViewModel(pagerAdapter);
        // Swiping is turned off, so the pager does not change page by swipe.
        mBinding.pager.setPagingEnabled(false);
        bindingHolder = new LifecycleBoundValue<>(this, mBinding);
        return mBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
        // Drops the records this screen cached for the profile.
        SleepDataCache.getInstance().remove(mideNixId);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        // Up navigation leaves this screen. When there is no view there is no NavController to
        // find, so the event is simply consumed.
        if (itemId == android.R.id.home) {
            if (getView() == null) {
                return true;
            }
            Navigation.findNavController(getView()).navigateUp();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Implemented by the day and month pages, so the report can switch their loading indicators.
     */
    public interface LoadingListener {
        void setLoading(Boolean mIsLoading);

        void hideLoading();
    }


    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        // Clearing the menu leaves only the up arrow that was set on the toolbar.
        menu.clear();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The device SDK runs while the fragment is started: it starts on each onStart and stops
        // on each onStop.
        sleepViewModel.sdkHolder.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        sleepViewModel.sdkHolder.stop();
    }
}
