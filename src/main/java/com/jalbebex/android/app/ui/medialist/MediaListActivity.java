/*
 * Hosts a tabbed ViewPager of media lists for one device, chosen by the registration id in the
 * intent, and keeps the locally stored media rows in step with the server. showLullabyTabs picks
 * one of two page sets: false gives the three device pages (lullaby, audiobook, recording titles)
 * and true gives the two library pages. setupFragments rebuilds the pager from that value, and
 * onBackPressed sets it back to false. onCreate looks up the device once, wires its MQTT wrapper
 * and publishes it as primaryDevice. loadPreloadedMedia fetches preloaded items, rewrites their
 * rows through replaceMediaByType, then chains into loadDownloadedMedia, which does the same for
 * downloaded items and refreshes the requested tab.
 */
package com.jalbebex.android.app.ui.medialist;

import app.accounts.DeviceManagementViewModel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.core.AppExecutors;
import app.databinding.MediaListActivityBinding;
import app.devices.DeviceLoader;
import app.tasks.TaskRunnable;

import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.device.DeviceMqttWrapper;
import com.jalbebex.sdk.model.entity.MediaDetail;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.model.vo.response.media.DownloadedMediaResponse;
import com.jalbebex.sdk.model.vo.response.media.PreloadedMediaResponse;
import com.jalbebex.sdk.mqtt.MqttViewModel;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;


import lullaby.AudioBookFragment;
import lullaby.AudioBookLibraryFragment;
import lullaby.LullabyFragment;
import lullaby.LullabyItem;
import lullaby.LullabyLibraryFragment;
import lullaby.LullabyRecordingFragment;
import lullaby.LullabyViewModel;
import lullaby.MediaFirmwareObserver;
import lullaby.MediaListChangeListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import logging.AppLogger;
import dagger.android.HasAndroidInjector;

/**
 * As MediaListChangeListener, this activity is set as listener or host on the device-mode
 * fragments in setupFragments.
 */
public class MediaListActivity extends AppCompatActivity implements HasAndroidInjector,
        MediaListChangeListener {

    @Inject
    public DispatchingAndroidInjector<Object> injector;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public AppExecutors appExecutors;


    /**
     * Device-mode pages, recreated whenever setupFragments runs with showLullabyTabs false. The
     * load methods feed them only while isAdded() is true.
     */
    public LullabyFragment lullabyFragment;
    public LullabyRecordingFragment recordingFragment;
    public AudioBookFragment firmwareAudioBookFragment;

    /**
     * Library-mode pages, recreated whenever setupFragments runs with showLullabyTabs true.
     */
    public LullabyLibraryFragment lullabyRegFragment;
    public AudioBookLibraryFragment audioBookFragment;

    public LullabyViewModel mediaViewModel;

    public MqttViewModel mqttViewModel;

    public DeviceManagementViewModel deviceViewModel;

    /**
     * Null until the one-shot device lookup in onCreate delivers data, so fragments built before
     * then receive no device.
     */
    public Device device;

    public String registrationId;
    public String firmwareVersion;
    public MediaListActivityBinding binding;

    /**
     * Guard for loadDownloadedMedia. It is true from the request until its first response, and
     * calls in between return at once.
     */
    public boolean downloading = false;

    /**
     * Launch source read from the "source" extra, -1 when absent. Only 1 makes Back open
     * MainActivity first.
     */
    public int source = -1;

    /**
     * True shows the library pages and false the device pages. It is bound to the layout and read
     * with getValue(), so it must hold a value before setupFragments, onBackPressed or the page
     * listener read it.
     */
    public MutableLiveData<Boolean> showLullabyTabs = new MutableLiveData<>();

    @Override
    public AndroidInjector<Object> androidInjector() {
        return injector;
    }


    @Override
    public void onBackPressed() {
        // From the library pages, Back returns to the device pages by rebuilding the pager instead
        // of leaving the activity.
        if(showLullabyTabs.getValue()){
            showLullabyTabs.setValue(false);
            setupFragments();
        }else{
            // When opened with source 1, Back first launches MainActivity with launch_src 100,
            // then still finishes this activity through super.
            if(source == 1){
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("com.jalbebex.care.launch_src", 100);
                startActivity(intent);
            }
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflates with no parent, then sets the binding's root as the content view so the toolbar
        // can be taken as the action bar.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_media_list, null, false);
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        // registrationId and firmwareVersion stay null when the intent has no extras or lacks
        // those keys.
        if (getIntent() != null) {
            if (getIntent().getExtras() != null) {
                registrationId = getIntent().getExtras().getString("registration_id", null);
                firmwareVersion = getIntent().getExtras().getString("fw_version", null);
            }
        }


        // The lifecycle owner lets the layout observe showLullabyTabs and update when it changes.
        binding.setEmptyData(showLullabyTabs);
        binding.setActivity(this);
        binding.setLifecycleOwner(this);

        // Hide Lullaby Tabs Initially
        showLullabyTabs.setValue(false);
        // Runs before the device lookup below, so the first set of pages receives a null device.
        setupFragments();

        mediaViewModel = new ViewModelProvider(this, viewModelFactory).get(LullabyViewModel.class);
        deviceViewModel = new ViewModelProvider(this, viewModelFactory).get(DeviceManagementViewModel.class);
        deviceViewModel.forceRefresh = false;
        mqttViewModel = new ViewModelProvider(this, viewModelFactory).get(MqttViewModel.class);

        // One-shot lookup: the observer removes itself on its first value, so later changes to
        // this device row are ignored.
        LiveData<DeviceList.DeviceData> deviceLiveData = deviceViewModel.repository.getDeviceByRegId(registrationId);
        deviceLiveData.observe(this, new Observer<DeviceList.DeviceData>() {
            @Override
            public void onChanged(DeviceList.DeviceData deviceData) {
                deviceLiveData.removeObserver(this);
                if (deviceData != null) {
                    // Characters at indices 2 to 5 of the registration id form the id passed to
                    // DeviceLoader; for example, "AB1234XY" gives "1234". The id needs at least
                    // six characters.
                    String deviceId = deviceData.getRegistrationId().substring(2, 6);
                    device = DeviceLoader.loadDevice(MediaListActivity.this,
                            deviceId);
                    device.setDeviceData(deviceData);
                    // The wrapper is built from the device's publish and subscribe topics and
                    // subscribes before it is attached to the device.
                    DeviceMqttWrapper deviceMqttWrapper = new DeviceMqttWrapper(deviceData.getPublishTopic(),
                            deviceData.getSubscribeTopic(),
                            mqttViewModel, MediaListActivity.this);
                    deviceMqttWrapper.subscribe();

                    device.setDeviceMqttWrapper(deviceMqttWrapper);
                    // primaryDevice is set only after the wrapper is attached, so its observers
                    // receive a device that is ready for messaging.
                    deviceViewModel.primaryDevice.setValue(device);

                    // TaskRunnable runs with the device data on the single-thread executor, off
                    // the main thread.
                    appExecutors.singleThreadExecutor.execute(new TaskRunnable(MediaListActivity.this, deviceData));
                }
            }
        });

        if (getIntent().getExtras() != null) {
            source = getIntent().getExtras().getInt("source", -1);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Every start observes the stored rows of type "00" for this registration id;
        // MediaFirmwareObserver also receives the LiveData itself.
        LiveData<List<MediaDetail>> medaiList = mediaViewModel.mediaRepository.getMediaListByType("00", registrationId);
        medaiList.observe(this, new MediaFirmwareObserver(this, medaiList));

    }

    /**
     * Fetches the preloaded list once with the auth token, rewrites the stored "00" and "02" rows,
     * and pushes them to the device-mode fragments. It then always continues with
     * loadDownloadedMedia(type, tab).
     */
    public void loadPreloadedMedia(String type, String tab) {
        LiveData<List<PreloadedMediaResponse>> mediaList = mediaViewModel.mediaRepository.getPreloadedMediaList(mediaViewModel.appConfig.authToken, registrationId);
        mediaList.observe(this, new Observer<List<PreloadedMediaResponse>>() {
            @Override
            public void onChanged(List<PreloadedMediaResponse> preloadedMediaResponses) {
                // Removing the observer on the first value makes this a single request rather than
                // a standing subscription.
                mediaList.removeObserver(this);
                if(preloadedMediaResponses != null && preloadedMediaResponses.size() > 0) {
                    List<LullabyItem> lullabyItems = new ArrayList<>();
                    List<LullabyItem> audioBooks = new ArrayList<>();
                    for(int i = 0; i < preloadedMediaResponses.size(); i++){
                        AppLogger.logger.log(preloadedMediaResponses.get(i).toString(), new Object[0]);

                        PreloadedMediaResponse responseItem = preloadedMediaResponses.get(i);
                        LullabyItem item = new LullabyItem();
                        item.file = responseItem.getName();
                        item.title = responseItem.getTitle();
                        item.type = responseItem.getType();
                        item.downloaded = false;
                        item.downloadable = false;

                        // Type "00" goes to the lullaby list and "02" to the audiobook list; any
                        // other type is logged and dropped.
                        if("00".equals(responseItem.getType())){
                            lullabyItems.add(item);
                        } else if("02".equals(responseItem.getType())){
                            audioBooks.add(item);
                        }
                    }

                    // Sorted by LullabyItem's natural ordering, which Collections.sort requires it
                    // to define.
                    Collections.sort(lullabyItems);
                    Collections.sort(audioBooks);
                    // An empty list still clears that type's stored rows for this registration id.
                    replaceMediaByType(MediaListActivity.this, "00", lullabyItems);
                    replaceMediaByType(MediaListActivity.this, "02", audioBooks);

                    if(lullabyFragment != null && lullabyFragment.isAdded()){
                        lullabyFragment.loadMediaList(lullabyItems, "00");
                    }

                    if(firmwareAudioBookFragment != null && firmwareAudioBookFragment.isAdded()){
                        firmwareAudioBookFragment.onMediaLoaded(audioBooks, "02");
                    }
                }else{
                    // For a null or empty response the fragments get null, and the stored rows are
                    // left untouched.
                    if(lullabyFragment != null && lullabyFragment.isAdded()){
                        lullabyFragment.loadMediaList(null, "00");
                    }

                    if(firmwareAudioBookFragment != null && firmwareAudioBookFragment.isAdded()){
                        firmwareAudioBookFragment.onMediaLoaded(null, "02");
                    }
                }

                // Runs on both branches, so downloaded media is fetched after every preloaded
                // response.
                loadDownloadedMedia(type, tab);
            }
        });
    }

    /**
     * Replaces all stored rows of one type for the activity's registration id. It deletes them,
     * then inserts one MediaDetail per item, tagged with the activity's firmware version. With an
     * empty list only the delete runs; for example, no "12" items removes every stored "12" row.
     */
    public static void replaceMediaByType(MediaListActivity activity, String type, List<LullabyItem> lullabyItems){
        if(lullabyItems.size() > 0) {
            List<MediaDetail> mediaDetails = new ArrayList<>();

            for (LullabyItem item : lullabyItems) {
                mediaDetails.add(new MediaDetail(activity.registrationId, activity.firmwareVersion,
                        item.title, item.file, item.type));
            }

            activity.mediaViewModel.mediaRepository.deleteMediaByType(type, activity.registrationId);
            activity.mediaViewModel.mediaRepository.insertMediaListToDB(mediaDetails);
        }else{
            activity.mediaViewModel.mediaRepository.deleteMediaByType(type, activity.registrationId);
        }
    }


    /**
     * Fetches the downloaded list for the given type and rewrites the stored "10", "12" and "20"
     * rows. It then updates only the fragment that matches tab.
     */
    public void loadDownloadedMedia(String type, String tab) {
        AppLogger.logger.log("getDownloadedList.. is download in progress?:" + downloading, new Object[0]);
        // A request is already pending, so this call is skipped rather than queued.
        if (downloading) {
            return;
        }
        downloading = true;

        LiveData<DownloadedMediaResponse> downloadedMedia = mediaViewModel.mediaRepository.getDownloadedMediaList(mediaViewModel.appConfig.authToken, type);
        downloadedMedia.observe(this, new Observer<DownloadedMediaResponse>() {
            @Override
            public void onChanged(DownloadedMediaResponse downloadedMediaResponse) {

                // The flag is cleared and the observer removed on the first value, so the next
                // call can start a fresh request.
                downloading = false;
                downloadedMedia.removeObserver(this);
                List<LullabyItem> lullabyItems = new ArrayList<>();
                List<LullabyItem> audiobookItems = new ArrayList<>();
                List<LullabyItem> recordingItems = new ArrayList<>();

                // A null response or empty data leaves all three lists empty, and the calls below
                // then delete every stored "10", "12" and "20" row.
                if (downloadedMediaResponse != null) {
                        DownloadedMediaResponse.Data[] dataList = downloadedMediaResponse.getData();
                        if (dataList != null && dataList.length > 0) {
                            for (int i = 0; i < dataList.length; i++) {
                                DownloadedMediaResponse.Data resp = dataList[i];
                                LullabyItem item = new LullabyItem();
                                item.file = resp.getFilename();
                                item.title = resp.getTitle();
                                item.type = resp.getType();
                                item.thumbnailUrl = resp.getThumbnail();

                                item.downloaded = true;
                                item.downloadable = false;

                                // Type "10" goes to the lullaby list, "12" to the audiobook list
                                // and "20" to the recordings; any other type is dropped.
                                if("10".equals(resp.getType())){
                                    lullabyItems.add(item);
                                }

                                if("12".equals(resp.getType())){
                                    audiobookItems.add(item);
                                }

                                if("20".equals(resp.getType())){
                                    recordingItems.add(item);
                                }

                            }
                        }
                    }


                replaceMediaByType(MediaListActivity.this, "10", lullabyItems);
                replaceMediaByType(MediaListActivity.this, "12", audiobookItems);
                replaceMediaByType(MediaListActivity.this, "20", recordingItems);

                // Only the fragment for the requested tab is refreshed, although all three types
                // were rewritten in storage.
                if("10".equals(tab) && lullabyFragment != null && lullabyFragment.isAdded()){
                    lullabyFragment.loadMediaList(lullabyItems, "10");
                }

                if("12".equals(tab) && firmwareAudioBookFragment != null && firmwareAudioBookFragment.isAdded()){
                    firmwareAudioBookFragment.onMediaLoaded(audiobookItems, "12");
                }

                // remoteItem becomes the first downloaded recording. items is rebuilt as all
                // downloaded recordings followed by the fragment's localItem when set; two remote
                // recordings plus a local one give three entries, the local one last.
                if("20".equals(tab)) {
                    if(recordingFragment != null && recordingFragment.isAdded()) {
                        if (recordingItems.size() > 0) {
                            recordingFragment.remoteItem = recordingItems.get(0);
                            recordingFragment.items.clear();
                            recordingFragment.items.addAll(recordingItems);
                            // Keep the fragment's own extra item at the end of the list
                            LullabyItem pendingRecording = recordingFragment.localItem;
                            if (pendingRecording != null) {
                                recordingFragment.items.add(pendingRecording);
                            }
                            recordingFragment.updateLullabyList();
                        } else {
                            // With no downloaded recordings, remoteItem is cleared and the list
                            // holds at most the localItem.
                            recordingFragment.remoteItem = null;
                            recordingFragment.items.clear();
                            if (recordingFragment.localItem != null) {
                                recordingFragment.items.add(recordingFragment.localItem);
                            }
                            recordingFragment.updateLullabyList();
                        }
                    }
                }
            }
        });
    }


    /**
     * Builds fresh fragments and a new adapter for the current showLullabyTabs value and attaches
     * them to the pager. Callers must set showLullabyTabs first, because this reads it.
     */
    public final void setupFragments() {
        if(showLullabyTabs.getValue()) {
            audioBookFragment = new AudioBookLibraryFragment();
            Bundle audioBookArgs = new Bundle();
            audioBookArgs.putString("registration_id", registrationId);
            audioBookFragment.setArguments(audioBookArgs);
            lullabyRegFragment = new LullabyLibraryFragment();
            Bundle lullabyArgs = new Bundle();
            lullabyArgs.putString("regid", registrationId);
            lullabyRegFragment.setArguments(lullabyArgs);
            pagerAdapter = new MediaPagerAdapter(getSupportFragmentManager());
            pagerAdapter.addFragment(lullabyRegFragment, getString(R.string.lullaby_title));
            pagerAdapter.addFragment(audioBookFragment, getString(R.string.audio_book_title));
            // Library fragments receive the device and its MQTT wrapper only when the device is
            // already known.
            if (device != null) {
                audioBookFragment.device = device;
                audioBookFragment.mqttWrapper = device.getDeviceMqttWrapper();
            }
            if (device != null) {
                lullabyRegFragment.device = device;
                lullabyRegFragment.mqttWrapper = device.getDeviceMqttWrapper();
            }
        }else{
            firmwareAudioBookFragment = new AudioBookFragment();
            Bundle audioBookArgs = new Bundle();
            audioBookArgs.putString("registration_id", registrationId);
            audioBookArgs.putString("fw_version", firmwareVersion);
            firmwareAudioBookFragment.setArguments(audioBookArgs);
            lullabyFragment = new LullabyFragment();
            Bundle lullabyArgs = new Bundle();
            lullabyArgs.putString("registration_id", registrationId);
            lullabyArgs.putString("fw_version", firmwareVersion);
            lullabyFragment.setArguments(lullabyArgs);
            recordingFragment = new LullabyRecordingFragment();
            Bundle recordingArgs = new Bundle();
            recordingArgs.putString("registration_id", registrationId);
            recordingArgs.putString("fw_version", firmwareVersion);
            recordingFragment.setArguments(recordingArgs);
            pagerAdapter = new MediaPagerAdapter(getSupportFragmentManager());
            pagerAdapter.addFragment(lullabyFragment, getString(R.string.lullaby_title));
            pagerAdapter.addFragment(firmwareAudioBookFragment, getString(R.string.audio_book_title));
            pagerAdapter.addFragment(recordingFragment, getString(R.string.recording_title));

            // Device-mode fragments get this activity as listener or host, and setDevice is called
            // even while device is still null.
            lullabyFragment.listener = this;

            firmwareAudioBookFragment.mediaListHost = this;
            recordingFragment.listener = this;
            lullabyFragment.setDevice(device);
            firmwareAudioBookFragment.setDevice(device);
            recordingFragment.setDevice(device);
        }
        // setupWithViewPager rebuilds the tabs from the new adapter's page titles.
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.viewPager.addOnPageChangeListener(pageChangeListener);
    }


    /**
     * Replaced with a new instance on every setupFragments call.
     */
    public MediaListActivity.MediaPagerAdapter pagerAdapter;


    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

            // The back icon is hidden on the third page (position 2) and on every library page,
            // and shown otherwise.
            if(position == 2 || showLullabyTabs.getValue()){
                binding.backIcon.setVisibility(View.GONE);
            }else {
                binding.backIcon.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Holds the pages and their titles in two parallel lists, in the order they were added.
     */
    public class MediaPagerAdapter extends FragmentStatePagerAdapter {
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public MediaPagerAdapter(FragmentManager fragmentManager) {
            // With this behaviour only the visible page reaches RESUMED; the others stay at
            // STARTED.
            super(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

            if (fragmentManager.getFragments() != null) {
                fragmentManager.getFragments().clear();
            }
            // Starts with empty page and title lists before addFragment fills them.
            fragments.clear();
            titles.clear();
        }

        /**
         * fragments and titles grow in step, so index i pairs a page with its title. Each add
         * notifies the pager.
         */
        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE marks every page as changed, so on notifyDataSetChanged the pager
            // drops its pages and requests them again from getItem.
            return POSITION_NONE;
        }
    }

   }
