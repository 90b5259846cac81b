package app.event;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.config.SubscriptionState;

import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.repository.EventRepository;
import com.jalbebex.sdk.model.vo.request.event.DeviceEvent;
import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;
import com.jalbebex.sdk.model.vo.response.event.EventDeleteResponse;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * The events of the cameras, shared by the event screens: the selected camera (registrationId for
 * one camera's list, regIdLive for the dashboard, eventRegIdLive for one event), the date window
 * and page of the query, the type filter, and the calls to EventRepository. The repository takes
 * the user's token as SubscriptionState.planName, as the other view models pass it.
 */
public class DeviceEventStore extends ViewModel {
    public final EventRepository repository;
    public final SubscriptionState userProperty;

    public final MutableLiveData<String> registrationId = new MutableLiveData<>();
    public final MutableLiveData<String> regIdLive = new MutableLiveData<>();
    public final MutableLiveData<String> eventRegIdLive = new MutableLiveData<>();
    public final MutableLiveData<String> motionRegistrationId = new MutableLiveData<>();

    /** Alert codes the list is filtered by: 41 cry, 42 motion, 1 lullaby, 2 and 3 room. */
    public final List<String> eventFilterList = new ArrayList<>();
    public final MutableLiveData<Boolean> cryCheck = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> motionCheck = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> lullabyCheck = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> roomCheck = new MutableLiveData<>(false);

    /** The four options of the filter form (FilterOptionsBinding). */
    public final MutableLiveData<Boolean> notify = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> notifyAlert = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> remember = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> rememberAlert = new MutableLiveData<>(false);

    public DeviceEventList.Events deletedEvent;
    public boolean eventDownloadCancelled;
    public boolean navigated;
    public DeviceEvent motionEventRequest;
    public DeviceEvent deviceEvent;
    public DeviceEvent query = new DeviceEvent();

    @Inject
    public DeviceEventStore(EventRepository repository, SubscriptionState userProperty) {
        this.repository = repository;
        this.userProperty = userProperty;
    }

    public boolean isNotifyEnabled() {
        return Boolean.TRUE.equals(notify.getValue());
    }

    /** Whether the type filter lets in a newly added (motion) event. */
    public boolean isNewEventAdded() {
        return eventFilterList.contains(String.valueOf(42));
    }

    /** The date window (after startDate, before endDate) and page of the next query. */
    public void setQuery(String startDate, String endDate, int page) {
        query = new DeviceEvent();
        query.setAfterTime(startDate);
        query.setBeforeTime(endDate);
        query.setPage(page);
    }

    public void fetchEvents(String startDate, String endDate, int page) {
        setQuery(startDate, endDate, page);
    }

    /** One camera's events (registrationId) for the current query, from the server. */
    public LiveData<DeviceEventList> getDeviceEventList() {
        return repository.getDeviceEvents(userProperty.planName, registrationId.getValue(), query);
    }

    public LiveData<DeviceEventList> fetchEventsForSelectedDevice() {
        return repository.getDeviceEvents(userProperty.planName, regIdLive.getValue(), query);
    }

    /** The events of all the given cameras, asked for by their model ids. */
    public LiveData<DeviceEventList> fetchEventsForDevices(Context context, List<Device> devices) {
        Set<String> models = new LinkedHashSet<>();
        for (Device device : devices) {
            if (device.getDeviceData() != null) {
                models.add(String.valueOf(device.getDeviceData().getDeviceModelId()));
            }
        }
        return repository.getAllEvents(userProperty.planName, query, String.join(",", models));
    }

    /** The motion events that motionEventRequest names, for motionRegistrationId. */
    public LiveData<DeviceEventList> fetchMotionEvents() {
        return repository.getMotionDeviceEvents(userProperty.planName, motionRegistrationId.getValue(), motionEventRequest);
    }

    /** The one event that deviceEvent names, for eventRegIdLive. */
    public LiveData<DeviceEventList> getEventDetails() {
        return repository.getDeviceEvents(userProperty.planName, eventRegIdLive.getValue(), deviceEvent);
    }

    /** The stored events of registrationId. */
    public LiveData<List<DeviceEventList.Events>> fetchEventsFromDB() {
        return repository.loadDeviceEventsFromDb(registrationId.getValue());
    }

    public LiveData<List<DeviceEventList.Events>> observeEvents() {
        return repository.loadDeviceEventsFromDb(registrationId.getValue());
    }

    public LiveData<List<DeviceEventList.Events>> loadSelectedDeviceEventsFromDb() {
        return repository.loadDeviceEventsFromDb(regIdLive.getValue());
    }

    /** Deletes one event of registrationId's camera (its child events stay). */
    public LiveData<EventDeleteResponse> deleteEventForCamera(String eventId) {
        return repository.deleteEvent(userProperty.planName, registrationId.getValue(), eventId, false);
    }

    /** Deletes one event of regIdLive's camera (its child events stay). */
    public LiveData<EventDeleteResponse> deleteEvent(String eventId) {
        return repository.deleteEvent(userProperty.planName, regIdLive.getValue(), eventId, false);
    }
}
