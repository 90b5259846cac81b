/*
 * Shows a pageable, searchable list of lullabies from the media repository. It lets the user
 * preview one at a time through a single MediaPlayer and asks the device over MQTT to download a
 * chosen file. loadPage fetches pages of 10 into items and pushes them to the adapter; scrolling
 * near the bottom, pull-to-refresh and search each reset or advance the page field and call it
 * again. Playback state lives in mediaPlayer, playingIndex and playingFile, which the completion
 * listener and setMenuVisibility also reset. Download replies arrive through LullabyEventObserver,
 * which reads downloadIndex and the visible flag kept here.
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

import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.device.DeviceMqttWrapper;
import com.jalbebex.sdk.model.vo.response.media.MediaResponse;
import com.jalbebex.sdk.mqtt.MqttRequest;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.config.LoadingDialog;
import app.databinding.FragmentLullabyLibraryBinding;
import app.di.SyncMarker;
import app.ui.adapter.MediaListAdapter;
import analytics.AnalyticsEvents;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import logging.AppLogger;

public class LullabyLibraryFragment extends Fragment implements SyncMarker, AudioItemListener {
    public static final int firstPosition = 0;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recyclerView;
    /**
     * Last page requested. Pages are 1-based, and the field is set to 1 before every fresh load.
     */
    public int page = 0;
    /**
     * Page count from the most recent response; scroll paging stops once page equals it.
     */
    public int totalPages = 0;
    public MediaListAdapter adapter;
    public LullabyViewModel viewModel;
    public FragmentLullabyLibraryBinding binding;
    public ArrayList<LullabyItem> items = new ArrayList<>();
    /**
     * True once page has reached totalPages; it is copied to adapter.endReached after each
     * response.
     */
    public boolean endReached = false;
    /**
     * True from the start of loadPage until its response arrives, so the scroll listener does not
     * request the same page twice.
     */
    private boolean pageRequestPending = false;
    /**
     * Query of the current search, or null for the unfiltered list; scroll-triggered loads of
     * later pages reuse it.
     */
    private String lastQuery = null;
    public String regId;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    public SearchView searchView;
    public Device device;
    public DeviceMqttWrapper mqttWrapper;
    public MediaPlayer mediaPlayer;
    /**
     * Position in items of the row marked as playing, or -1 when none is.
     */
    public int playingIndex = -1;
    public int pendingIndex = -1;
    /**
     * Items already downloaded to the device, taken from the view model. Listing rows whose title
     * matches one of these are left out.
     */
    public List<LullabyItem> allItems;
    public String playingFile = "";
    /**
     * Row whose download request is waiting for an MQTT reply, or -1.
     */
    public int downloadIndex = -1;
    /**
     * Mirrors menu visibility. LullabyEventObserver ignores responses while it is false.
     */
    public boolean visible = true;
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<Boolean> empty = new MutableLiveData<>();
    public @Inject
    AnalyticsEvents screenTracker;

    public LullabyLibraryFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            regId = getArguments().getString("regid");
        }
        // The adapter is built once per fragment instance, so it outlives view recreation;
        // onCreateView rebinds its lifecycle owner.
        adapter = new MediaListAdapter(new WeakReference<>(requireContext()), "10", new WeakReference<>(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_lullaby_library, null, false);
        recyclerView = binding.recyclerView;
        swipeRefresh = binding.swipeRefreshLayout;
        searchView = binding.searchView;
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
        screenTracker.setScreen(getActivity(), "Download Lullaby");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity rather than to this fragment, so the same instance is returned
        // for as long as the activity lives.
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(LullabyViewModel.class);
        loading.setValue(false);
        empty.setValue(false);
        binding.setEmptyLiveData(empty);
        binding.setRefreshingLiveData(loading);
        binding.setAdapter(adapter);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
                super.onScrollStateChanged(view, newState);
                int totalItemCount = recyclerView.getLayoutManager().getItemCount();

                int lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                // Triggers within three rows of the end. For example, with 10 rows, seeing index 7
                // or later asks for the next page.
                if (lastVisibleItem >= totalItemCount - 3) {
                    // loading and pageRequestPending block a second request while one is in
                    // flight, and page != totalPages stops the paging at the last page.
                    if (!loading.getValue() && !pageRequestPending) {
                        if (page != totalPages) {
                            page++;
                            loadPage(page, lastQuery, false);
                        }
                    }
                }
            }
        });

        // Pull-to-refresh stays off until the first page response enables it in loadPage.
        swipeRefresh.setEnabled(false);
        swipeRefresh.setColorSchemeResources(R.color.app_refreshview_color_1, R.color.app_refreshview_color_2,
                R.color.app_refreshview_color_3, R.color.app_refreshview_color_4);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                AppLogger.logger.log("User is refreshing. Loading all events");
                // Refresh drops all rows and the search query, then reloads from page 1 with the
                // spinner shown.
                items.clear();
                endReached = false;
                page = 1;
                adapter.endReached = false;
                lastQuery = null;
                swipeRefresh.setRefreshing(true);
                loadPage(page, null, true);
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                page = 1;
                items.clear();
                // Storing the query makes later scroll-triggered pages use the same filter.
                lastQuery = s;
                loading.setValue(true);
                loadPage(page, s, true);
                swipeRefresh.setEnabled(false);
                // Returning false lets SearchView also carry out its default submit handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Clearing the search text restores the unfiltered list from page 1; non-empty
                // changes are ignored until submit.
                if (TextUtils.isEmpty(s)) {
                    items.clear();
                    endReached = false;
                    page = 1;
                    lastQuery = null;
                    loadPage(page, null, true);
                    searchView.clearFocus();
                    swipeRefresh.setEnabled(true);
                }
                return false;
            }
        });

        endReached = false;
        page = 1;
        // allItems must be set before the first loadPage, because its response filters rows
        // against it.
        allItems = viewModel.downloadedItems;
        loadPage(page, null, true);
        // The status observer is attached only for a device that has an MQTT wrapper; that
        // observer then attaches the response observer on each connection.
        if (this.device != null && device.getDeviceMqttWrapper() != null) {
            mqttWrapper.getMqttStatus().observe(getViewLifecycleOwner(), new LullabyEventObserver(this, 0));
        }
    }


    /**
     * Starts one request for the given page and query and handles its single response. The page
     * argument is what gets sent, but the checks inside the callback read the page field instead.
     * The loader flag decides whether the refresh spinner shows while the request runs.
     */
    public final void loadPage(int page, String query, boolean loader) {
        empty.setValue(false);
        loading.setValue(loader);
        pageRequestPending = true;
        swipeRefresh.setEnabled(false);
        AppLogger.logger.log("fetching lullaby list");
        // Each call creates a new LiveData, and the page size is fixed at 10.
        LiveData liveData = viewModel.mediaRepository.getMediaList(viewModel.appConfig.authToken, "10", String.valueOf(page), String.valueOf(10), query);
        liveData.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                MediaResponse response = (MediaResponse) o;
                // The observer removes itself on the first emission, so each request is handled
                // once.
                liveData.removeObserver(this);
                pageRequestPending = false;
                loading.setValue(false);
                swipeRefresh.setEnabled(true);
                swipeRefresh.setRefreshing(false);

                if (response != null) {
                    MediaResponse.Content[] firmwareList = response.getContents();
                    totalPages = response.getTotalPages();
                    // A total of zero pages means the listing or search has no results at all.
                    if (totalPages == 0) {
                        empty.setValue(true);
                    }
                    // endReached becomes true when page is at or past totalPages, for example
                    // page 5 of 5.
                    if (LullabyLibraryFragment.this.page >= totalPages) {
                        endReached = true;
                    } else {
                        endReached = false;
                    }
                    if (firmwareList != null && firmwareList.length != 0) {
                        int size = firmwareList.length;
                        // When items is empty, as after a refresh or a new search, any old playing
                        // position is dropped before rows are added again.
                        if (items.isEmpty()) playingIndex = -1;
                        for (int i = 0; i < size; i++) {
                            MediaResponse.Content firmwareInfo = firmwareList[i];
                            LullabyItem item = new LullabyItem(firmwareInfo.getFileUrl(), firmwareInfo.getThumbnail(),
                                    firmwareInfo.getFile(), firmwareInfo.getSize(), firmwareInfo.getLength(),
                                    firmwareInfo.getMD5Checksum(), firmwareInfo.getTitle(), firmwareInfo.getThumbnailUrl(), "10");

                            // LullabyItem equality compares titles, so any row with the same title
                            // as a downloaded item is skipped.
                            if (!allItems.contains(item)) {
                                // Restores the playing mark for the file that is still playing
                                // across a reload. playingIndex is set to the row's position in
                                // items.
                                if ((item.file).equals(playingFile)) {
                                    item.playing = true;
                                    playingIndex = items.size();
                                } else {
                                    item.playing = false;
                                }
                                items.add(item);
                            }
                        }
                        // The adapter now holds the same list object, so later clears of items
                        // also empty the adapter's rows.
                        adapter.items = items;
                        adapter.notifyDataSetChanged();
                        empty.setValue(false);
                        // When more pages exist, the first unfiltered page immediately requests
                        // page 2 and increments the page field.
                        if (LullabyLibraryFragment.this.page == 1 && totalPages > 1 && TextUtils.isEmpty(query)) {
                            loadPage(++LullabyLibraryFragment.this.page, null, false);
                        }
                    } else {
                        AppLogger.logger.log("no contents found..end reached");
                        // An empty page keeps the existing rows; the empty state shows only when
                        // nothing is listed.
                        if (items.size() == 0) {
                            empty.setValue(true);
                        }
                    }
                } else {
                    // A null response shows the empty state without clearing items.
                    empty.setValue(true);
                }
                adapter.endReached = endReached;
            }
        });
    }

    @Override
    public void onItemSelected(int position) {

    }

    @Override
    public void onItemDeselected(int position) {

    }

    @Override
    public void onPlayToggled(int position) {
        // Out-of-range positions, such as a stale tap after the list was cleared, are ignored.
        if (position < 0 || position >= items.size()) {
            return;
        }

        // pendingIndex records the row being toggled, whether the tap starts or stops playback.
        pendingIndex = position;
        boolean playing = items.get(position).playing;

        if (!playing) {
            // Only one player is kept at a time. An existing one is released before a new one is
            // created.
            if (mediaPlayer != null) {
                stopPlayback();

            }
            String audio = items.get(position).url;
            // The dialog stays up while the stream prepares asynchronously; the catch branch
            // dismisses it if setup fails.
            LoadingDialog.show(requireContext(),getString(R.string.please_wait), true);
            try {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setOnPreparedListener(new LullabyPreparedListener(this));
                mediaPlayer.setOnCompletionListener(new LullabyCompletionListener(this));
                mediaPlayer.setDataSource(audio);
                mediaPlayer.prepareAsync();
            } catch (Exception e) {
                e.printStackTrace();
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                LoadingDialog.dismiss();
                SnackbarUtils.showSnackbarText(requireActivity(), getString(R.string.media_play_failed), -1);
                items.get(position).playing = false;
                adapter.notifyItemChanged(position);
                return;
            }
        } else {
            stopPlayback();
            // Stopping clears the playing position and file, so a reload does not mark the row as
            // playing again.
            playingIndex = -1;
            playingFile = "";
        }

        // Flips the row's mark right away, before preparation finishes. For example, an idle row 2
        // shows as playing as soon as prepareAsync has been called.
        items.get(position).playing = !playing;
        adapter.notifyItemChanged(position);
    }

    /**
     * Callers reset playingIndex and playingFile themselves; this method only deals with the
     * player.
     */
    public final void stopPlayback() {
        // Pause happens only when isPlaying() is true. Any existing player is released.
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
        // Without an MQTT wrapper the tap does nothing. Otherwise the position is saved in
        // downloadIndex so the reply handler can update that row. The request carries the file
        // name, the size as text, the type and the MD5, along with the device's firmware version
        // and MAC address.
        if (mqttWrapper != null) {
            LullabyItem item = items.get(position);
            downloadIndex = position;
            LoadingDialog.show(requireContext(),getString(R.string.please_wait), true);
            mqttWrapper.publish(MqttRequest.sendAudioDownloadRequest(regId, device.getDeviceData().getFirmwareVersion(), device.getDeviceData().getMacAddress(), item.file,
                    String.valueOf(item.size), item.type, item.md5));
        }
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        this.visible = menuVisible;
        // Becoming visible clears every playing mark and the stored position, then redraws the
        // whole list.
        if (menuVisible) {
            playingIndex = -1;
            playingFile = "";
            if (adapter != null && items.size() > 0) {
                for (LullabyItem item : items) {
                    item.playing = false;
                }
                adapter.notifyDataSetChanged();
            }
        } else {
            // Becoming hidden stops the player only when a valid row is marked as playing, then
            // clears that mark.
            if (playingIndex >= 0 && playingIndex < items.size()) {
                stopPlayback();
                items.get(playingIndex).playing = false;
                adapter.notifyItemChanged(playingIndex);
                playingIndex = -1;
                playingFile = "";
            }
        }
    }


}
