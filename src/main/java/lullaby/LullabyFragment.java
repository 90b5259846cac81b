/*
 * Keeps one device's lullaby list in step with loads from the repository and the hosting activity,
 * filters it by search text, and turns taps into MQTT requests. Each batch goes through
 * loadMediaList: it is merged into uniqueItems and copied into visibleItems, the list the adapter
 * draws, and allItems is refreshed from it for search. Before publishing, a tap stores its row in
 * the static playIndex or deleteIndex, which LullabyResponseObserver reads when the reply arrives.
 * setDevice must supply the MQTT wrapper first; without it, taps publish nothing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.adapter.MediaListAdapter;
import analytics.AnalyticsEvents;
import app.config.LoadingDialog;
import app.config.PermissionUtils;
import app.databinding.DeviceSearchBinding;
import app.di.SyncMarker;
import app.prefs.DevicePreferences;

import com.jalbebex.android.app.ui.medialist.MediaListActivity;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.device.DeviceMqttWrapper;
import com.jalbebex.sdk.model.entity.MediaDetail;
import com.jalbebex.sdk.mqtt.MqttRequest;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import timber.log.Timber;

/**
 * Lists the lullabies of one device and sends play, pause and delete requests over MQTT.
 * LullabyResponseObserver applies the replies to this fragment's lists.
 */
public class LullabyFragment extends Fragment implements SyncMarker, AudioItemListener {

    /**
     * Used in onViewCreated to obtain the activity-scoped LullabyViewModel.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Holds the per-device "playing_media" value, which updatePlayingState reads and the response
     * observer writes.
     */
    @Inject
    public DevicePreferences preferences;

    /**
     * Read from the "registration_id" argument in onCreate; it keys every request, repository
     * query and preference read here.
     */
    public String registrationId;

    /**
     * From the "fw_version" argument; sent with every MQTT request.
     */
    public String firmwareVersion;

    public DeviceSearchBinding binding;

    public SwipeRefreshLayout swipeRefresh;

    public SearchView searchView;

    @Inject
    public AnalyticsEvents analytics;

    public LullabyViewModel viewModel;

    public MediaListAdapter adapter;

    /**
     * Static, so every instance shares it: the visibleItems row waiting for a delete reply, or -1
     * when none is pending.
     */
    public static int deleteIndex = -1;

    /**
     * Static: the visibleItems row waiting for a play reply, or -1 when none is pending.
     */
    public static int playIndex = -1;

    /**
     * Cast to MediaListActivity on refresh, so a non-null listener must be that activity.
     */
    public MediaListChangeListener listener;

    /**
     * Tap positions from the adapter and both static indexes are positions in this list.
     */
    public ArrayList<LullabyItem> visibleItems = new ArrayList<>();

    public LiveData<List<MediaDetail>> mediaList;

    public Observer<List<MediaDetail>> mediaListObserver;

    public Device device;

    public DeviceMqttWrapper mqttWrapper;

    /**
     * True only after a type "10" batch; loadMediaList writes its negation into
     * adapter.endReached.
     */
    public boolean hasMorePages=false;

    /**
     * The source for search filtering. It is rebuilt from visibleItems at the end of
     * loadMediaList when that load brings items.
     */
    public ArrayList<LullabyItem> allItems = new ArrayList<>();

    /**
     * The LinkedHashSet keeps first-seen order and drops repeats across loads, judged by
     * LullabyItem's equals and hashCode.
     */
    public Set<LullabyItem> uniqueItems = new LinkedHashSet<>(); // To store unique items

    /**
     * File name of the row marked playing.
     */
    public String playingMedia="";

    /**
     * Mirrors setMenuVisibility; the response observer ignores replies while it is false.
     */
    public boolean isVisible=true;

    /**
     * Set in onCreateView and cleared in onDetach; setDevice and setMenuVisibility touch the view
     * only while it is true.
     */
    public boolean isViewCreated = false;

    /**
     * Bound as the layout's refreshing flag; it stays true from the start of the database fetch
     * until loadMediaList runs.
     */
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

    /**
     * Bound through setLoading; it becomes true only when a batch brings nothing and no rows are
     * shown.
     */
    public MutableLiveData<Boolean> isEmpty = new MutableLiveData<>();

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the fragment (e.g. upon
     * screen orientation changes).
     */
    public LullabyFragment()
    {

    }

    @Override
    public void onAttach(Context context)
    {

        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        if (getArguments() != null)
        {
            registrationId = getArguments().getString("registration_id");
            firmwareVersion = getArguments().getString("fw_version");
        }
        // The adapter is created before any view exists and survives view recreation; it gets the
        // context and this fragment only through weak references.
        adapter = new MediaListAdapter(new WeakReference<>(requireContext()),"00", new WeakReference<>(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_lullaby, container, false);

        RecyclerView recyclerView = binding.recyclerView;
        swipeRefresh = binding.swipeRefresh;
        searchView = binding.searchView;
        // The view lifecycle owner exists only from onCreateView on, so it cannot be set in
        // onCreate.
        adapter.lifecycleOwner = getViewLifecycleOwner();
        // Paging stays off until loadMediaList sets endReached from hasMorePages.
        adapter.endReached = true;
        isViewCreated = true;
        // Drops a pending delete from an earlier view, whose row position belonged to the old
        // list.
        deleteIndex = -1;
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        isViewCreated = false;
    }

    @Override
    public void onPause() {
        super.onPause();

        PermissionUtils.hideKeyboard(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();

        analytics.setScreen(getActivity(),"Play Lullaby");
    }

    @Override
    public void onStop()
    {

        super.onStop();
        // Hands the rows to the activity-scoped view model, which outlives the fragment; it gets
        // the same list object, not a copy.
        if(viewModel!=null)
            viewModel.downloadedItems = visibleItems;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(LullabyViewModel.class);

        isLoading.setValue(false);
        isEmpty.setValue(false);

        binding.setLoading(isEmpty);
        binding.setRefreshing(isLoading);
        binding.setAdapter(adapter);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        // Pull-to-refresh stays off until a type "10" batch arrives, and each refresh disables it
        // again, so a second pull cannot begin until that load returns.
        swipeRefresh.setEnabled(false);
        swipeRefresh.setColorSchemeResources(R.color.app_refreshview_color_1, R.color.app_refreshview_color_2,
                R.color.app_refreshview_color_3, R.color.app_refreshview_color_4);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Timber.d("User is refreshing. Loading all media");
                swipeRefresh.setEnabled(false);
                swipeRefresh.setRefreshing(true);

                if (listener != null) {
                    // With no rows yet it asks for the "00" set, otherwise for the "10" set.
                    if(visibleItems.size() == 0 ){
                        // No items loaded as yet. Loading starts here
                        ((MediaListActivity) listener).loadPreloadedMedia(registrationId,"00");
                    }else {
                        ((MediaListActivity) listener).loadDownloadedMedia(registrationId,"10");
                    }
                }
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Filters allItems rather than the shown rows, so one query does not narrow the
                // next. The match ignores case and checks title or file name: "Moon" keeps a title
                // "moonlight".
                ArrayList<LullabyItem> dummy = new ArrayList<>();
                for(LullabyItem item: allItems){
                    if(item.title.toLowerCase().contains(query.toLowerCase())||
                            item.file.toLowerCase().contains(query.toLowerCase())){
                        dummy.add(item);
                    } }
                visibleItems.clear();
                visibleItems.addAll(dummy);
                adapter.items = visibleItems;
                adapter.notifyDataSetChanged();
                // Returning false lets SearchView run its default submit handling too.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Only clearing the text brings back the full list; typing alone filters nothing
                // until submit.
                if(TextUtils.isEmpty(newText)){
                    visibleItems.clear();
                    visibleItems.addAll(allItems);
                    adapter.items = visibleItems;
                    adapter.notifyDataSetChanged();
                    searchView.clearFocus();
                }
                return false;
            }
        });


        // initialize from db for preloaded items
        isLoading.setValue(true);
        isEmpty.setValue(false);
        Timber.d("fetch preloaded lullaby list from db");
        // Uses the same "00" code as the adapter; isLoading, set true above, stays true until
        // loadMediaList clears it.
        LiveData<List<MediaDetail>> mediaListByType = viewModel.mediaRepository.getMediaListByType("00",registrationId);
        mediaListByType.observe(getViewLifecycleOwner(), new LullabyDbObserver(this,mediaListByType));

        // observe the MQTT status if the device is already set
        if (device!=null && device.getDeviceMqttWrapper()!=null) {

            // Handles a device set before the view existed; setDevice handles the reverse order,
            // so status is observed either way.
            mqttWrapper.getMqttStatus().observe(getViewLifecycleOwner(), new LullabyResponseObserver(this,0));
        }
    }

    @Override
    public void onItemDeselected(int position) {
        ;
    }

    @Override
    public void onPlayToggled(int position) {
        // The row's playing flag, kept by markPlayingMedia, decides whether this tap pauses or
        // plays.
        LullabyItem lullabyItem = visibleItems.get(position);
        if (lullabyItem.playing) {
            // Play -> Pause
            playIndex = -1;
            if (mqttWrapper != null) {
                // The response observer hides this dialog as soon as any reply with content
                // arrives.
                LoadingDialog.show(requireContext(),getString(R.string.please_wait), true);
                mqttWrapper.publish(MqttRequest.sendAudioPauseRequest(registrationId, firmwareVersion,
                        device.getDeviceData().getMacAddress()));
            }
        } else {
            // Pause -> Play
            // store the index of the item to play
            playIndex = position;
            if (mqttWrapper != null) {
                LoadingDialog.show(requireContext(),getString(R.string.please_wait), true);
                mqttWrapper.publish(MqttRequest.sendAudioPlayRequest(registrationId,
                        firmwareVersion, device.getDeviceData().getMacAddress(),
                        lullabyItem.file, lullabyItem.type));
            }
        }
    }

    @Override
    public void onDownloadClicked(int position) {
        ;
    }

    @Override
    public void onItemSelected(int position) {
        // script for delete
        if (mqttWrapper != null) {
            // Nothing is removed here; the observer removes the row at deleteIndex only if the
            // reply confirms the delete.
            LullabyItem lullabyItem = visibleItems.get(position);

            deleteIndex = position;
            LoadingDialog.show(requireContext(),getString(R.string.please_wait), true);
            mqttWrapper.publish(MqttRequest.sendAudioDeleteRequest(registrationId, firmwareVersion,
                    device.getDeviceData().getMacAddress(), lullabyItem.file, lullabyItem.type));
        }
    }

    /**
     * Applies one loaded batch. Type "10" also turns pull-to-refresh on, stops its spinner and
     * turns paging on; any other type turns paging off. Example: a "00" batch of 3 then a "10"
     * batch of 4 that shares one equal item gives 6 rows, in first-seen order.
     */
    public void loadMediaList(List<LullabyItem> items,String type){

        Timber.d("Set lullaby media list");
        isLoading.setValue(false);

        if("10".equals(type)){
            swipeRefresh.setEnabled(true);
            swipeRefresh.setRefreshing(false);
            hasMorePages = true;
        }else {
            hasMorePages = false;
        }

        if (items != null && items.size() > 0) {
            uniqueItems.addAll(items); 
            visibleItems.clear();
            visibleItems.addAll(uniqueItems);
            adapter.items = visibleItems;
            adapter.notifyDataSetChanged();
            isEmpty.setValue(false);
            updatePlayingState();
        }
        else {
            // An empty or null batch keeps the current rows and only reapplies the playing mark;
            // the empty state shows only when no rows exist.
            if(visibleItems.size()== 0)
                isEmpty.setValue(true);
            else
                updatePlayingState();
        }

        adapter.endReached = !hasMorePages;

        if (items != null && items.size() > 0) {
            allItems.clear();
            // Search always filters what the last non-empty load produced.
            allItems.addAll(visibleItems);
        }
    }

    /**
     *  Gets and stores the last playing media file name.So that on resuming, we can highlight it again
     */
    public final void updatePlayingState(){
        // The default is "" when nothing is stored. Rows are remarked on every call, so newly
        // loaded items are marked too.
        String playing = preferences.getDeviceString(registrationId, "playing_media", "");
        Timber.d("current playing media:" + playing);

        // A null result leaves playingMedia and the row marks as they were.
        if (playing != null) {
            playingMedia = playing;
            markPlayingMedia(playingMedia);
        }
    }

    /**
     * Marks every row whose file equals the argument and clears all other rows, then redraws the
     * list; each row's file must be non-null.
     */
    public final void markPlayingMedia(String playingMedia) {

        for (LullabyItem item: visibleItems) {
            if (item.file.equals(playingMedia)) {
                Timber.d("set playing for current media");
                item.playing = true;
            } else {
                item.playing = false;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * A null device is ignored. Without a view, observing waits for onViewCreated.
     */
    public void setDevice(Device mDevice)
    {
        if (mDevice != null)
        {
            device = mDevice;
            mqttWrapper = device.getDeviceMqttWrapper();
            if (isViewCreated && getView() != null) {
                mqttWrapper.getMqttStatus()
                        .observe(getViewLifecycleOwner(), new LullabyResponseObserver(this,0));
            }
        }
    }

    /**
     * On becoming visible with a view, the stored playing mark is applied again, because replies
     * were skipped while hidden.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        isVisible = menuVisible;
        if(isVisible && isViewCreated){
            updatePlayingState();
        }
    }
}
