/*
 * Feeds a RecyclerView with device events, one row per event plus a trailing load-more footer, and
 * lets the list be narrowed by alert type through EventFilter. Events arrive through setEvents
 * (paged), addEvent and updateEvent, which write two lists: items is what is shown, and allItems
 * is everything loaded and what the filter searches. Alert type 4 events use a detail row with a
 * thumbnail and a video flag; other types use a generic row with an icon picked from the alert
 * type. Each row's time zone comes from the default zone, from the adapter's single device, or
 * from the event's own device looked up in devices.
 */
package app.event;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.config.MediaHelper;
import app.config.PermissionUtils;
import app.config.SubscriptionState;
import app.ui.adapter.BindingInflater;
import app.ui.adapter.SelectableAdapter;

import app.databinding.AnimationBinding;
import app.databinding.DeviceEventItemBinding;
import app.databinding.EventListItemBinding;

import com.bumptech.glide.Glide;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;
import com.jalbebex.sdk.model.vo.response.event.DeviceEventList.Events;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import com.bumptech.glide.load.engine.DiskCacheStrategy;


@SuppressWarnings("NotifyDataSetChanged")
public class EventListAdapter extends SelectableAdapter implements Filterable {
    public EventAdapterCallbacks callbacks;
    /**
     * Rows currently shown; the filter's publishResults replaces its contents.
     */
    public List<DeviceEventList.Events> items = new ArrayList<>();
    /**
     * Every event loaded so far and the source the filter searches; clearEvents leaves it intact.
     */
    public List<DeviceEventList.Events> allItems = new ArrayList<>();
    /**
     * Scratch list that the filter rebuilds on each pass before copying it into its results.
     */
    public List<DeviceEventList.Events> filteredItems = new ArrayList<>();
    /**
     * Passed into both row bindings as LiveData; the lifecycle owner set on each binding lets rows
     * follow its changes.
     */
    public MutableLiveData<Boolean> selectionMode = new MutableLiveData<>();
    /**
     * Also read with getValue() in onBindViewHolder, so the constructor sets it to false to keep
     * that unboxing from meeting null.
     */
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public Context context;
    /**
     * Set true by publishResults and false by clearEvents, then bound into the footer through
     * setFlag.
     */
    public boolean hasFilterResults;
    public boolean showHeader;
    public LifecycleOwner lifecycleOwner;
    public EventListListener listener;
    public SubscriptionState settings;
    /**
     * When set, every row's time zone uses this device instead of a per-event lookup in devices.
     */
    public Device device;
    /**
     * When true, rows use the phone's default zone and no device is consulted.
     */
    public boolean useDefaultTimeZone;
    public List<Device> devices = new ArrayList<>();
    /**
     * Registration id of the device chosen as the filter; findTimeZoneId borrows that device's
     * zone id.
     */
    public String filterRegistrationId;

    public EventListAdapter(Context context, boolean selectionMode, EventAdapterCallbacks callbacks, SubscriptionState settings) {
        this.context = context;
        this.selectionMode.setValue(selectionMode);
        this.callbacks = callbacks;
        // Stable ids come from getItemId, which returns the row position.
        setHasStableIds(true);
        loading.setValue(false);
        this.settings = settings;
    }

    @Override
    public Filter getFilter() {
        return new EventFilter(this);
    }

    @Override
    public int getItemCount() {
        // With no events there is no footer either, so an empty list shows zero rows; 5 events
        // give 6 rows, with position 5 as the footer.
        if (items.size() == 0) {
            return 0;
        }
        // One extra row for the load-more footer
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The position just past the last event is the footer (type 2). Type 4 alerts get the
        // detail row (1) and all others the generic row (0), matching the layouts in
        // onCreateViewHolder.
        if (position == items.size()) {
            return 2;
        }
        int alertLevel = items.get(position).getAlertType();
        if (alertLevel == 4) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Empties only the shown rows and resets the footer flag; allItems keeps the loaded events, so
     * a later filter can still find them.
     */
    public void clearEvents() {
        items.clear();
        hasFilterResults = false;
        notifyDataSetChanged();
    }

    public Events getEvent(int position) {
        // Returns null for the footer position and for anything outside the shown rows.
        if (position >= 0 && position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    public void removeEvent(int position) {
        // The same index is removed from both lists, so position must point to the same event in
        // items and allItems, as it does while items still mirrors allItems.
        if (position < items.size()) {
            items.remove(position);
            allItems.remove(position);
        }
    }

    public void setLoading(boolean loading) {
        // LiveData.setValue must be called on the main thread.
        this.loading.setValue(loading);
    }

    /**
     * Offset 0 replaces the shown list and any other offset appends a page. For example, 20 shown
     * plus 10 at offset 20 gives 30 rows and a footer. allItems is rebuilt from items, so a later
     * filter sees every loaded page. A null list clears both lists.
     */
    public void setEvents(List<Events> eventList, int offset) {
        allItems.clear();
        if (eventList == null) {
            items.clear();
            notifyDataSetChanged();
            return;
        }
        if (offset == 0) {
            items.clear();
        }
        items.addAll(eventList);
        allItems.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Puts a newly fetched event at the top of the list; an event already listed (same id) is
     * replaced in place instead, so a repeated fetch does not list it twice.
     */
    public void addEvent(Events event) {
        for (Events item : items) {
            if (item.getId() == event.getId()) {
                updateEvent(event);
                return;
            }
        }
        // New events go to the head of both lists, so the shown list and the full list keep the
        // same top entry.
        items.add(0, event);
        allItems.add(0, event);
        notifyDataSetChanged();
    }

    public void updateEvent(Events event) {
        // A null event or an empty shown list is a no-op; an id that is not found in items also
        // changes nothing.
        if (event == null || items.size() == 0) {
            return;
        }
        int position = 0;
        for (Events item : items) {
            if (item.getId() == event.getId()) {
                // Replacing at the same index keeps the row in place instead of moving it to the
                // end.
                items.remove(position);
                items.add(position, event);
                // allItems is searched by id on its own because a filtered items list no longer
                // shares its indexes.
                for (int i = 0; i < allItems.size(); i++) {
                    if (allItems.get(i).getId() == event.getId()) {
                        allItems.set(i, event);
                        break;
                    }
                }
                notifyDataSetChanged();
                break;
            }
            position++;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder genericHolder, int position) {
        EventViewHolder holder = (EventViewHolder) genericHolder;

        // The footer is handled first because items.get(position) would run past the end for it.
        if (position == items.size()) {
            holder.loadMoreBinding.setFlag(hasFilterResults);
            return;
        }
        Events event = items.get(position);

        switch (holder.getItemViewType()) {
            case 0:
                holder.genericBinding.setEvent(event);
                holder.genericBinding.setHasMedia(selectionMode);
                holder.genericBinding.setViewModel(callbacks);
                holder.genericBinding.setEndHour(position);
                holder.genericBinding.setShowDivider(showHeader);
                holder.genericBinding.setIsLoading(loading);
                // The badge shows only while loading is true and the base class's
                // selectedPositions marks this position.
                holder.genericBinding.setShowBadge(loading.getValue() && selectedPositions.get(position));
                // The label comes from PermissionUtils for the alert type and value; when that
                // gives null, the event's own alert message is shown.
                String filterString = PermissionUtils.getAlertDescription(context, event.getAlertType(), event.getEventValue(),
                        settings.isScheduleEnabled);
                if (filterString == null) {
                    filterString = event.getAlertMessage();
                }
                holder.genericBinding.setLabel(filterString);
                int eventType = event.getAlertType();
                Integer imageResId;
                if (eventType == 1) {
                    imageResId = R.drawable.ic_sound_event;
                } else if (eventType == 2 || eventType == 3) {
                    imageResId = R.drawable.ic_temp_event;
                } else if (eventType == 26 || eventType == 32 || eventType == 33 || eventType == 34 || eventType == 38) {
                    imageResId = R.drawable.ic_sdcard;
                } else if (eventType == 73) {
                    imageResId = R.drawable.ic_restarted;
                } else {
                    imageResId = R.drawable.ic_alert;
                }
                holder.genericBinding.setStartHour(imageResId);
                TimeZone timeZone;
                // Zone order: the default zone when useDefaultTimeZone is set; otherwise the
                // adapter's device, or failing that the event's device found by registration id in
                // devices; with no device at all, the default zone again.
                if (useDefaultTimeZone) {
                    timeZone = TimeZone.getDefault();
                    holder.genericBinding.setTimeZone(timeZone);
                } else {
                    com.jalbebex.sdk.model.device.Device device = this.device;
                    if (device == null) {
                        device = findDeviceByRegistrationId(this, event.getDeviceRegistrationID());
                    }
                    if (device == null) {
                        timeZone = TimeZone.getDefault();
                        holder.genericBinding.setTimeZone(timeZone);
                    } else {
                        String timeZoneId = device.getDeviceData().getTimeZoneId();
                        // An empty zone id on the device falls back to findTimeZoneId, which may
                        // still return null; MediaHelper then combines the device's offset, that
                        // id and the event's DST flag.
                        if (TextUtils.isEmpty(timeZoneId)) {
                            timeZoneId = findTimeZoneId(EventListAdapter.this, device);
                        } else {
                            timeZoneId = device.getDeviceData().getTimeZoneId();
                        }
                        timeZone = MediaHelper.getTimeZone(device.getDeviceData().getTimeZone(), timeZoneId, event.isDSTEvent());
                        holder.genericBinding.setTimeZone(timeZone);
                    }
                }
                break;
            case 1:
                // applySnap drives both the playing flag and whether a thumbnail is loaded further
                // down.
                boolean applySnap = !event.isDefaultSnap();
                holder.deleteEventBinding.setPlaying(applySnap);
                holder.deleteEventBinding.setEvent(event);
                holder.deleteEventBinding.setConnectionState(selectionMode);
                holder.deleteEventBinding.setUser(callbacks);
                holder.deleteEventBinding.setCount(position);
                holder.deleteEventBinding.setSelected(showHeader);
                holder.deleteEventBinding.setLoadingState(loading);
                filterString = PermissionUtils.getAlertDescription(context, event.getAlertType(), event.getEventValue(),
                        settings.isScheduleEnabled);
                if (filterString == null) {
                    filterString = event.getAlertMessage();
                }
                holder.deleteEventBinding.setLabel(filterString);
                // The video flag is false only when a first data item exists with an empty file
                // path; a null or empty data list counts as having video.
                if (event.getEventDataList() != null && event.getEventDataList().size() > 0
                        && TextUtils.isEmpty(event.getEventDataList().get(0).getFilePath())) {
                    holder.deleteEventBinding.setHasVideo(false);
                } else {
                    holder.deleteEventBinding.setHasVideo(true);
                }

                holder.deleteEventBinding.setHasAudio(loading.getValue() && selectedPositions.get(position));
                // Same time zone resolution as the generic row above.
                if (useDefaultTimeZone) {
                    timeZone = TimeZone.getDefault();
                    holder.deleteEventBinding.setTimeZone(timeZone);
                } else {
                    com.jalbebex.sdk.model.device.Device device = this.device;
                    if (device == null) {
                        device = findDeviceByRegistrationId(this, event.getDeviceRegistrationID());
                    }
                    if (device == null) {
                        timeZone = TimeZone.getDefault();
                        holder.deleteEventBinding.setTimeZone(timeZone);
                    } else {
                        String timeZoneId = device.getDeviceData().getTimeZoneId();
                        if (TextUtils.isEmpty(timeZoneId)) {
                            timeZoneId = findTimeZoneId(EventListAdapter.this, device);
                        } else {
                            timeZoneId = device.getDeviceData().getTimeZoneId();
                        }
                        timeZone = MediaHelper.getTimeZone(device.getDeviceData().getTimeZone(), timeZoneId, event.isDSTEvent());
                        holder.deleteEventBinding.setTimeZone(timeZone);
                    }
                }
                if (applySnap && event.getEventDataList() != null && event.getEventDataList().size() > 0) {

                    // Loads the first data item's image, cropped to fill the thumbnail, with
                    // ic_eventdefault shown until it arrives; the result is cached on disk but
                    // kept out of the memory cache.
                    Glide.with(context)
                            .load(event.getEventDataList().get(0).getImage())
                            .placeholder(R.drawable.ic_eventdefault)
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .skipMemoryCache(true)
                            .into(holder.deleteEventBinding.thumbnail);
                }
                // Evaluates the bindings set above right away rather than at the next frame.
                holder.deleteEventBinding.executePendingBindings();
                break;
            default:
                break;
        }
    }

    // Time zone of the filtered device when it is within two hours of the given device's offset
    public static String findTimeZoneId(EventListAdapter eventListAdapter, com.jalbebex.sdk.model.device.Device device) {
        // Returns null when no filter device is set, when no device in devices has that id, or
        // when the offsets differ by more than 2. Offsets 5 and 3 return the filter device's id; 5
        // and 2 return null.
        if (eventListAdapter.filterRegistrationId != null) {
            for (Device dev : eventListAdapter.devices) {
                if (dev.getDeviceData().getRegistrationId().equals(eventListAdapter.filterRegistrationId)) {
                    if (Math.abs(dev.getDeviceData().getTimeZone() - device.getDeviceData().getTimeZone()) <= 2) {
                        return dev.getDeviceData().getTimeZoneId();
                    }
                }
            }
        }
        return null;
    }

    public static com.jalbebex.sdk.model.device.Device findDeviceByRegistrationId(EventListAdapter eventListAdapter,
                                                                                String registrationId) {
        // Returns the first device in devices whose registration id equals the given one, or null
        // when none does.
        for (com.jalbebex.sdk.model.device.Device dev : eventListAdapter.devices) {
            if (dev.getDeviceData().getRegistrationId().equals(registrationId)) {
                return dev;
            }
        }
        return null;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        EventViewHolder holder = null;
        // Each view type gets its own layout; setting the lifecycle owner lets LiveData used in
        // the layouts, such as selectionMode and loading, update the views when it changes.
        switch (viewType) {
            case 0:
                DeviceEventItemBinding binding = BindingInflater.inflate(parent, R.layout.generic_event_list_item, parent, false);
                binding.setLifecycleOwner(lifecycleOwner);
                return new EventViewHolder(binding);
            case 1:
                EventListItemBinding detailBinding = BindingInflater.inflate(parent, R.layout.event_list_item, parent, false);
                detailBinding.setLifecycleOwner(lifecycleOwner);
                return new EventViewHolder(detailBinding);
            case 2:
                AnimationBinding animationBinding = BindingInflater.inflate(parent, R.layout.event_list_load_more, parent, false);
                animationBinding.setLifecycleOwner(lifecycleOwner);
                return new EventViewHolder(animationBinding);
            default:
                return holder;
        }
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the stable id.
        return position;

    }

    /**
     * Each holder fills only one binding, chosen by the constructor that matches its view type;
     * onBindViewHolder reads the one for getItemViewType, and the other two stay null.
     */
    public class EventViewHolder extends RecyclerView.ViewHolder {
        public EventListItemBinding deleteEventBinding;
        public AnimationBinding loadMoreBinding;
        public DeviceEventItemBinding genericBinding;

        public EventViewHolder(EventListItemBinding binding) {
            super(binding.getRoot());
            this.deleteEventBinding = binding;
        }

        public EventViewHolder(DeviceEventItemBinding binding) {
            super(binding.getRoot());
            this.genericBinding = binding;
        }

        public EventViewHolder(AnimationBinding binding) {
            super(binding.getRoot());
            this.loadMoreBinding = binding;
        }

    }

}
