/*
 * Shows a paged, searchable list of audio items fetched from a media repository, plays a chosen
 * item through a MediaPlayer, and asks a connected device over MQTT to download an item. loadMedia
 * requests pages of ten, and its one-shot observer appends new items to the shared items list,
 * updates totalPages and endReached, and refreshes the adapter. Scrolling near the end, swipe
 * refresh, search submit and clearing the search each reset or advance the page field before
 * calling loadMedia. Playback state lives in playingIndex, playingId and mediaPlayer, which
 * onPlayToggled, stopPlayback, setMenuVisibility and the completion handler all read and reset.
 */
package lullaby;

import android.content.Context;
import android.media.MediaPlayer;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.config.LoadingDialog;
import app.di.SyncMarker;
import app.ui.adapter.MediaListAdapter;
import analytics.AnalyticsEvents;
import app.databinding.FragmentAudioBookLibraryBinding;
import logging.AppLogger;

import com.google.android.material.snackbar.Snackbar;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.device.DeviceMqttWrapper;
import com.jalbebex.sdk.model.vo.response.media.MediaResponse;
import com.jalbebex.sdk.mqtt.MqttRequest;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.IotPacket;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AudioBookLibraryFragment extends Fragment implements SyncMarker, AudioItemListener {

    /**
     * Every first request uses INITIAL_PAGE + 1, so the first page requested is 1.
     */
    public static final int INITIAL_PAGE = 0;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public AnalyticsEvents analyticsTracker;
    public LullabyViewModel viewModel;
    public SwipeRefreshLayout swipeRefresh;

    /**
     * Last page requested. The scroll listener, refresh and search all write it, and loadMedia
     * reads this field rather than its argument when setting endReached.
     */
    public int page = 0;
    /**
     * Page count from the latest response. Zero marks an empty result, and the scroll listener
     * stops paging once page equals it.
     */
    public int totalPages = 0;
    public MediaListAdapter adapter;
    /**
     * Backing list for the adapter after each successful load. Refresh and search clear it; other
     * loads append to it.
     */
    public ArrayList<LullabyItem> items = new ArrayList<>();
    public boolean endReached = false;
    public String registrationId;
    /**
     * Position in items of the item currently playing, or -1 when none is.
     */
    public int playingIndex = -1;
    /**
     * Position most recently toggled in onPlayToggled, recorded before the player is prepared.
     */
    public int pendingIndex = -1;
    /**
     * File name of the playing item. loadMedia flags a newly loaded item as playing when its file
     * matches, so the mark carries over into reloaded pages.
     */
    public String playingId = "";
    public Device device;
    public MediaPlayer mediaPlayer;
    public DeviceMqttWrapper mqttWrapper;
    /**
     * Position of the item whose download was last requested, or -1.
     */
    public int downloadIndex = -1;
    public boolean menuVisible = false;
    private String currentFilter;

    /**
     * Both are bound to the layout in onViewCreated. loading also stops the scroll listener from
     * starting a second request while one is running.
     */
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<Boolean> empty = new MutableLiveData<>();
    /**
     * The view model's item list. loadMedia skips any response item already contained in it.
     */
    public List<LullabyItem> audioList;

    public RecyclerView recyclerView;
    public SearchView searchView;
    public FragmentAudioBookLibraryBinding binding;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            registrationId = getArguments().getString("registration_id");
        }

        // The adapter is built once, with this fragment as its listener, so it survives view
        // recreation. "12" is the same media type string sent to the repository and given to each
        // item.
        adapter = new MediaListAdapter((new WeakReference<>(requireContext())), "12", new WeakReference<>(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_audio_book_library, container, false);
        recyclerView = binding.recyclerList;
        swipeRefresh = binding.refreshLayout;
        searchView = binding.searchView;

        // Reassigned on every view creation so the adapter follows the current view's lifecycle
        // rather than a destroyed one.
        adapter.lifecycleOwner = getViewLifecycleOwner();
        adapter.endReached = false;

        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // add screen view event
        analyticsTracker.setScreen(getActivity(), "Download AudioBooks");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so this view model and its items list are shared across that
        // activity.
        viewModel =
                new ViewModelProvider(requireActivity(), viewModelFactory).get(LullabyViewModel.class);

        // The scroll listener unboxes loading's value, so it must not be null before the first
        // scroll.
        loading.setValue(false);
        empty.setValue(false);
        binding.setIsRefreshing(loading);
        binding.setIsEmpty(empty);
        binding.setSearchViewModel(adapter);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Despite the variable name, this is the adapter's total item count, not the
                // number of visible rows.
                int visibleItemCount = recyclerView.getLayoutManager().getItemCount();
                int lastuVisible =
                        ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                // Fires when the last visible position is within three of the end. With 20 items,
                // position 17 or later triggers, but only while no load is running and more pages
                // remain.
                if (lastuVisible >= visibleItemCount - 3) {
                    if (!loading.getValue()) {
                        // page grows by one per request, so equality stops paging once the last
                        // page has been requested.
                        if (page != totalPages) {
                            page++;
                            loadMedia(page, currentFilter, true);
                        }
                    }
                }
            }
        });

        // Kept off until a response re-enables it, so a pull cannot overlap the initial request.
        swipeRefresh.setEnabled(false);

        // Setup refresh listener which triggers new data loading
        swipeRefresh.setColorSchemeResources(
                R.color.app_refreshview_color_1,
                R.color.app_refreshview_color_2,
                R.color.app_refreshview_color_3,
                R.color.app_refreshview_color_4);
        swipeRefresh.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        AppLogger.log.d("User is refreshing. Loading all events", new Object[0]);
                        items.clear();
                        endReached = false;
                        // Refresh always reloads unfiltered from page 1, even with a query in the
                        // search box, and loadMedia then stores null as the current filter.
                        page = INITIAL_PAGE + 1;
                        adapter.endReached = false;
                        swipeRefresh.setRefreshing(true);
                        loadMedia(page, null, true);
                    }
                });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                page = INITIAL_PAGE +1;
                items.clear();
                // Clearing items first makes the filtered results replace the list instead of
                // appending to it. Returning false lets the SearchView keep its default submit
                // handling.
                loading.setValue(true);
                loadMedia(page, s, true);
                swipeRefresh.setEnabled(false);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Only an emptied query triggers work, because typing is not searched until
                // submit. Emptying the query restores the unfiltered list from page 1 and
                // re-enables refresh.
                if(TextUtils.isEmpty(s)){
                    items.clear();
                    endReached = false;
                    page = INITIAL_PAGE + 1;
                    loadMedia(page, null, true);
                    searchView.clearFocus();
                    swipeRefresh.setEnabled(true);
                }
                return false;
            }
        });

        endReached = false;
        page = INITIAL_PAGE + 1;
        // Must be assigned before loadMedia, whose observer calls contains on it.
        audioList = viewModel.items;
        loadMedia(page, null, true);

        // MQTT status is observed only when the device exists and has a wrapper.
        if(device != null && device.getDeviceMqttWrapper() != null){
            mqttWrapper.getMqttStatus().observe(getViewLifecycleOwner(), new MqttEventObserver(this, 0));
        }
    }

    @Override
    public void onPlayToggled(int position) {
        // Out-of-range positions are ignored.
        if (position >= 0 && position < items.size()) {
            pendingIndex = position;
            // The item's playing flag picks the branch: false starts a new player, true stops the
            // current one.
            boolean isPlaying = items.get(position).playing;
            if (!isPlaying) {
                // Any existing player is released before a new one replaces the field.
                if (mediaPlayer != null) {
                    stopPlayback();
                }
                String url = items.get(position).url;
                // The dialog stays up while the player prepares asynchronously. OnPreparedHandler
                // receives the prepared callback.
                LoadingDialog.show(requireContext(), getString(R.string.please_wait), true);
                try {
                    // A fresh player is created for each play. setDataSource can throw for a bad
                    // URL, and that lands in the catch below.
                    this.mediaPlayer = new MediaPlayer();
                    mediaPlayer.setOnPreparedListener(new OnPreparedHandler(this));
                    mediaPlayer.setOnCompletionListener(new OnCompletionHandler(this));
                    mediaPlayer.setDataSource(url);

                    mediaPlayer.prepareAsync();
                } catch (Exception e) {
                    e.printStackTrace();
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                    LoadingDialog.dismiss();
                    SnackbarUtils.showSnackbarText(requireActivity(), getString(R.string.media_play_failed), Snackbar.LENGTH_SHORT);
                    items.get(position).playing = false;
                    adapter.notifyItemChanged(position);
                    return;
                }
            } else {
                stopPlayback();
                playingIndex = -1;
                playingId = "";
            }

            // On the start path the flag becomes true before preparation finishes, so the row
            // already shows as playing while the dialog is up.
            items.get(position).playing = !isPlaying;
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onItemSelected(int position) {

    }

    @Override
    public void onItemDeselected(int position) {

    }

    /**
     * Requests one page of ten items of type "12" with the given filter. When isLoading is false,
     * the load runs without raising the loading flag. The filter is kept in currentFilter so later
     * scroll-triggered pages reuse it.
     */
    public final void loadMedia(int pageToLoad, String filter , boolean isLoading) {
        empty.setValue(false);
        loading.setValue(isLoading);
        currentFilter = filter;
        // Stays off until the response arrives, when the observer turns it back on.
        swipeRefresh.setEnabled(false);
        AppLogger.log.d("fetching lullaby list", new Object[0]);
        LiveData<MediaResponse> mediaLiveData = viewModel.mediaRepository.getMediaList(viewModel.appConfig.authToken, "12",
                String.valueOf(pageToLoad), String.valueOf(10), filter);

        mediaLiveData.observe(getViewLifecycleOwner(), new Observer<MediaResponse>() {
            @Override
            public void onChanged(MediaResponse mediaResponse) {
                // Removing itself keeps the observer one-shot, so each call handles exactly one
                // response and repeated calls do not stack observers.
                mediaLiveData.removeObserver(this);
                loading.setValue(false);
                swipeRefresh.setEnabled(true);
                swipeRefresh.setRefreshing(false);

                // A null response is shown as empty and leaves items and totalPages unchanged.
                if (mediaResponse != null) {
                    MediaResponse.Content[] contents = mediaResponse.getContents();
                    totalPages = mediaResponse.getTotalPages();
                    if(totalPages == 0){
                        empty.setValue(true);
                    }
                    // This uses the page field, not pageToLoad. With totalPages 5, page 5
                    // marks the end.
                    if (page >= totalPages)
                        endReached = true;
                    else
                        endReached = false;


                    if (contents != null && contents.length != 0) {
                        // When the list is empty, a stale playingIndex could point past its end,
                        // so it is reset before appending.
                        if (items.isEmpty()) playingIndex = -1;
                        for (int i = 0; i < contents.length; i++) {
                            MediaResponse.Content content = contents[i];
                            LullabyItem item = new LullabyItem(
                                    content.getFileUrl(),
                                    content.getThumbnail(),
                                    content.getFile(),
                                    content.getSize(),
                                    content.getLength(),
                                    content.getMD5Checksum(),
                                    content.getTitle(),
                                    content.getThumbnailUrl(),
                                    "12");
                            // Items already in the view model's list are skipped. The rest are
                            // appended, and the one whose file equals playingId is flagged and its
                            // new position stored in playingIndex.
                            if (!audioList.contains(item)) {
                                if (item.file.equals(playingId)) {
                                    item.playing = true;
                                    playingIndex = items.size();
                                } else {
                                    item.playing = false;
                                }
                                items.add(item);
                            }
                        }

                        // The adapter holds this same list object, so later clears and appends
                        // change its data directly.
                        adapter.items = items;
                        adapter.notifyDataSetChanged();

                        empty.setValue(false);
                        // After an unfiltered page 1, page 2 is requested at once when more pages
                        // exist, so the first screen holds up to 20 items. ++page also advances
                        // the field.
                        if(page == (INITIAL_PAGE+1) && totalPages > 1){
                            if(TextUtils.isEmpty(filter))
                                loadMedia(++page, null,false);
                        }
                    } else {
                        AppLogger.log.d("no contents found..end reached", new Object[0]);
                        // An empty page signals emptiness only when nothing was loaded before, so
                        // earlier pages stay visible.
                        if (items.size() == 0) {
                            empty.setValue(true);
                        }
                    }
                } else {
                    empty.setValue(true);
                }
                // Runs for every response, so after each load the adapter's end flag matches
                // endReached.
                adapter.endReached = endReached;
            }
        });
    }

    public final void stopPlayback() {
        // Any existing player is released and cleared, whether playing, preparing or completed.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onDownloadClicked(int position) {
        // Nothing happens without an MQTT wrapper. Otherwise the position is stored, the wait
        // dialog is shown, and a download request is published, built from the registration id,
        // the device's firmware version and MAC address, and the item's file, size, type and MD5.
        if(mqttWrapper != null){
            LullabyItem item = items.get(position);
            downloadIndex = position;
            LoadingDialog.show(requireContext(), getString(R.string.please_wait), true);
            IotPacket.Packet mqttRequest = MqttRequest.sendAudioDownloadRequest(registrationId, device.getDeviceData().getFirmwareVersion(), device.getDeviceData().getMacAddress(), item.file,
                    String.valueOf(item.size), item.type ,item.md5);
            mqttWrapper.publish(mqttRequest);
        }
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        this.menuVisible = menuVisible;

        // Becoming visible resets the playing flags, index and id; only these UI fields are
        // changed in this branch.
        if(menuVisible){
            playingIndex = -1;
            playingId = "";
            if(adapter != null && items.size() > 0){
                for (LullabyItem item : items) {
                    item.playing = false;
                }
                adapter.notifyDataSetChanged();
            }
        }
        else{
            // Becoming hidden stops the player and unflags the playing row, but only when
            // playingIndex points at a valid item.
            if(playingIndex >=  0 && playingIndex < items.size()){
                stopPlayback();
                items.get(playingIndex).playing = false;
                adapter.notifyItemChanged(playingIndex);
                playingIndex = -1;
                playingId = "";
            }
        }
    }
}
