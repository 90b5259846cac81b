/*
 * Shows a searchable list of audio items for one device, fills it from repository LiveData, and
 * sends play, pause and delete commands over MQTT. onCreate reads the registration id and firmware
 * version from the arguments and builds the adapter. onViewCreated wires the bindings and the
 * search and refresh listeners, starts the "02" list load, and observes MQTT status if a device is
 * already set. onMediaLoaded merges results into mediaSet, rebuilds mediaList and allMedia,
 * re-marks the playing item, and for type "12" requests thumbnails. setDevice can run before or
 * after the view exists, so it registers the status observer only when a view is present.
 */
package lullaby;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.config.LoadingDialog;
import app.config.PermissionUtils;
import app.databinding.SearchListBinding;
import app.di.SyncMarker;
import logging.AppLogger;
import app.prefs.DevicePreferences;
import app.ui.adapter.MediaListAdapter;
import analytics.AnalyticsEvents;

import com.jalbebex.android.app.ui.medialist.MediaListActivity;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.device.DeviceMqttWrapper;
import com.jalbebex.sdk.model.entity.MediaDetail;
import com.jalbebex.sdk.model.vo.request.media.DownloadThumbnailRequest;
import com.jalbebex.sdk.model.vo.response.media.MediaThumbnailResponse;
import com.jalbebex.sdk.mqtt.MqttRequest;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class AudioBookFragment extends Fragment implements SyncMarker, AudioItemListener {

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public DevicePreferences prefs;

    public String registrationId;

    public String firmwareVersion;

    public SearchListBinding binding;

    public SwipeRefreshLayout swipeRefresh;
    public SearchView searchView;

    /**
     * Static, so it is shared by every instance: onItemSelected sets it to the index being
     * deleted, and each new view resets it to -1.
     */
    public static int deleteIndex = -1;
    @Inject
    public AnalyticsEvents analytics;
    public LullabyViewModel viewModel;
    public MediaListAdapter adapter;
    public MediaListChangeListener mediaListHost;
    public LiveData<List<MediaDetail>> mediaListLiveData;
    public Observer<List<MediaDetail>> mediaListObserver;
    /**
     * Static like deleteIndex: onPlayToggled sets it to the position asked to play, or to -1 when
     * a pause is sent.
     */
    public static int playingIndex = -1;

    /**
     * Backs the adapter. Search replaces its contents in place, and the same instance is given to
     * adapter.items and, in onStop, to viewModel.items.
     */
    public ArrayList<LullabyItem> mediaList = new ArrayList<>();
    public boolean loadedAll = false;


    public Device device;


    public DeviceMqttWrapper mqttWrapper;

    /**
     * Unfiltered copy of mediaList, refreshed at the end of each onMediaLoaded; search filters
     * against it and restores from it.
     */
    public ArrayList<LullabyItem> allMedia = new ArrayList<>();
    /**
     * Collects items across every load in first-seen order, so an item that compares equal to one
     * already held is not listed twice; nothing ever removes items from it.
     */
    public Set<LullabyItem> mediaSet = new LinkedHashSet<>();
    public String playingMedia = "";
    public boolean visible = false;
    /**
     * True from onCreateView until onDetach; setDevice and setMenuVisibility check it before
     * touching the view or the list.
     */
    public boolean attached = false;
    public MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    public MutableLiveData<Boolean> emptyState = new MutableLiveData<>();


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            registrationId = getArguments().getString("registration_id");
            firmwareVersion = getArguments().getString("fw_version");
        }
        // The adapter is built before any view exists, so its lifecycle owner is only assigned in
        // onCreateView.
        adapter = new MediaListAdapter(new WeakReference<>(requireContext()), "02", new WeakReference<>(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_audio_book, container, false);
        swipeRefresh = binding.swipeRefresh;
        searchView = binding.searchView;
        // The view lifecycle owner differs for each new view, so it and the paging and delete
        // state are reset every time a view is inflated.
        adapter.lifecycleOwner = getViewLifecycleOwner();
        adapter.endReached = false;
        attached = true;
        deleteIndex = -1;
        return binding.getRoot();
    }



    @Override
    public void onDetach() {
        super.onDetach();
        if (mediaListLiveData != null) {
            mediaListLiveData.removeObserver(mediaListObserver);
        }
        attached = false;
    }



    @Override
    public void onPause() {
        super.onPause();
        PermissionUtils.hideKeyboard(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        analytics.setScreen(getActivity(), "Play AudioBooks");
    }

    @Override
    public void onStop() {
        super.onStop();
        if (viewModel != null) {
            // Hands the current list, possibly filtered by search, to the activity-scoped view
            // model.
            viewModel.items = mediaList;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so other fragments of the same activity get the same view model
        // instance.
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(LullabyViewModel.class);


        loadingState.setValue(false);
        emptyState.setValue(false);
        binding.setIsLoading(loadingState);
        binding.setIsEmpty(emptyState);
        binding.setViewModel(adapter);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        // Pull-to-refresh stays off until a "12" load completes in onMediaLoaded.
        swipeRefresh.setEnabled(false);
        swipeRefresh.setColorSchemeResources(R.color.app_refreshview_color_1, R.color.app_refreshview_color_2, R.color.app_refreshview_color_3, R.color.app_refreshview_color_4);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                AppLogger.logger.d("User is refreshing. Loading all media");
                // Disabling during a refresh blocks repeated pulls until onMediaLoaded turns it
                // back on.
                swipeRefresh.setEnabled(false);
                swipeRefresh.setRefreshing(true);
                if (mediaListHost != null) {
                    ((MediaListActivity) mediaListHost).loadDownloadedMedia(registrationId, "12");
                }
            }
        });





        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Case-insensitive substring match on title or file over the full list: query
                // "Moon" matches file "moon_song.mp3". Returning false leaves the SearchView's
                // default handling in place.
                ArrayList<LullabyItem> matched = new ArrayList<>();
                for (LullabyItem item : allMedia) {
                    if (item.title.toLowerCase().contains(query.toLowerCase())
                            || item.file.toLowerCase().contains(query.toLowerCase())) {
                        matched.add(item);
                    }
                }
                mediaList.clear();
                mediaList.addAll(matched);
                adapter.items = mediaList;
                adapter.notifyDataSetChanged();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Only cleared text restores the full list; typing non-empty text does not filter
                // until the query is submitted.
                if (TextUtils.isEmpty(newText)) {
                    mediaList.clear();
                    mediaList.addAll(allMedia);
                    adapter.items = mediaList;
                    adapter.notifyDataSetChanged();
                    searchView.clearFocus();
                }
                return false;
            }
        });
        // The loading indicator stays on until onMediaLoaded turns it off.
        loadingState.setValue(true);
        emptyState.setValue(false);

        LiveData<List<MediaDetail>> mediaListByType =
                viewModel.mediaRepository.getMediaListByType("02", registrationId);
        mediaListByType.observe(getViewLifecycleOwner(), new MediaListLoadObserver(this, mediaListByType));

        // Covers a device set before the view existed, since setDevice skips registration when
        // there is no view.
        if (device != null && device.getDeviceMqttWrapper() != null) {
            mqttWrapper.getMqttStatus().observe(getViewLifecycleOwner(), new MediaFragmentObserver(this, 0));
        }
    }

    public void setDevice(Device device) {
        if (device != null) {
            this.device = device;
            mqttWrapper = this.device.getDeviceMqttWrapper();
            if (attached && getView() != null) {
                mqttWrapper.getMqttStatus().observe(getViewLifecycleOwner(), new MediaFragmentObserver(this, 0));
            }
        }
    }


    public void onMediaLoaded(List<LullabyItem> items, String mediaType) {
        loadingState.setValue(false);
        // A "12" load ends a refresh, re-enables pulling and sets loadedAll; any other type clears
        // loadedAll.
        if ("12".equals(mediaType)) {
            swipeRefresh.setEnabled(true);
            swipeRefresh.setRefreshing(false);
            loadedAll = true;
        } else {
            loadedAll = false;
        }
        // A non-empty result is merged into mediaSet; an empty one keeps the current list, and the
        // empty state is shown only if nothing is listed.
        if (items != null && items.size() > 0) {
            mediaSet.addAll(items);
            mediaList.clear();
            mediaList.addAll(mediaSet);
            adapter.items = mediaList;
            adapter.notifyDataSetChanged();
            emptyState.setValue(false);
            updatePlayingMedia();
        } else if (mediaList.size() == 0) {
            emptyState.setValue(true);//empty state;
        } else {
            updatePlayingMedia();
        }
        adapter.endReached = loadedAll;

        if ("12".equals(mediaType) && mediaList.size() > 0) {
            // files[i] lines up with thumbnailList.get(i), so each requested thumbnail name
            // matches the item at the same index.
            String[] files = new String[mediaList.size()];
            // This is a copy of mediaList, so ThumbnailObserver sees its contents as they were
            // when the request was made.
            List<LullabyItem> thumbnailList = new ArrayList<>(mediaList);
            for (int i=0; i<thumbnailList.size(); i++) {
                LullabyItem item = thumbnailList.get(i);
                // Names with "_AB" are cut at its first occurrence: "story_AB01.mp3" gives
                // "story.png". Otherwise every ".mp3" becomes ".png", and a name without ".mp3" is
                // sent unchanged.
                if (item.file.contains("_AB")) {
                    int position = item.file.indexOf("_AB");
                    String file = item.file.substring(0, position);
                    files[i] = file + ".png";
                } else {
                    files[i] = item.file.replace(".mp3", ".png");
                }
            }

            DownloadThumbnailRequest downloadThumbnailRequest = new DownloadThumbnailRequest();
            downloadThumbnailRequest.setContentType("12");
            downloadThumbnailRequest.setFileType("1");
            downloadThumbnailRequest.setFiles(files);


            LiveData<MediaThumbnailResponse> liveData =
                    viewModel.mediaRepository.getMediaThumbnails(viewModel.appConfig.authToken,
                            registrationId, downloadThumbnailRequest);
            liveData.observe(getViewLifecycleOwner(), new ThumbnailObserver(this, liveData, thumbnailList));
        }

        // Rebuilt after the merge so that clearing a search restores the latest list.
        allMedia.clear();
        allMedia.addAll(mediaList);
    }

    /**
     * Reads this device's "playing_media" entry and re-marks items from it. An empty string means
     * nothing is stored.
     */
    public final void updatePlayingMedia() {
        String playingTrack = prefs.getDeviceString(registrationId, "playing_media", "");
        AppLogger.logger.d("current playing media:"+playingTrack);
        // The stored value replaces playingMedia and re-marks the list each time.
        if (playingTrack != null)
        {
            playingMedia = playingTrack;
            markPlaying(playingMedia);
        }

    }

    /**
     * Sets playing on every item whose file equals the argument exactly and clears it on all
     * others, then redraws the whole list.
     */
    public final void markPlaying(String file) {
        for (LullabyItem item : mediaList) {
            if (item.file.equals(file)) {
                AppLogger.logger.d("set playing for current media");
                item.playing = true;
            } else {
                item.playing = false;
            }
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onItemSelected(int index) {

        // Nothing is sent without an MQTT wrapper. The chosen index is kept in deleteIndex while
        // the delete request for that item's file and type is published with the device's MAC
        // address.
        if (mqttWrapper != null) {
            LullabyItem item = mediaList.get(index);
            deleteIndex = index;
            LoadingDialog.show(requireContext(), getString(R.string.please_wait), true);
            mqttWrapper.publish(MqttRequest.sendAudioDeleteRequest(registrationId,
                    firmwareVersion, device.getDeviceData().getMacAddress(), item.file, item.type));
        }
    }


    @Override
    public void onItemDeselected(int index) {

    }

    @Override
    public void onPlayToggled(int position) {
        LullabyItem lullabyItem = mediaList.get(position);
        // The choice rests on the item's current playing flag, which is not changed here; the
        // flags are only set through markPlaying.
        if (lullabyItem.playing) {
            playingIndex = -1;
            if (mqttWrapper != null) {
                LoadingDialog.show(requireContext(), getString(R.string.please_wait), true);
                mqttWrapper.publish(MqttRequest.sendAudioPauseRequest(registrationId, firmwareVersion,
                        device.getDeviceData().getMacAddress()));
            }
        } else {
            playingIndex = position;
            if (mqttWrapper != null) {

                LoadingDialog.show(requireContext(), getString(R.string.please_wait), true);

                mqttWrapper.publish(MqttRequest.sendAudioPlayRequest(registrationId, firmwareVersion,
                        device.getDeviceData().getMacAddress(), lullabyItem.file, lullabyItem.type));
            }
        }
    }

    @Override
    public void onDownloadClicked(int index) {

    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        this.visible = menuVisible;
        if (this.visible && attached) {
            updatePlayingMedia();
        }
    }


}
