/*
 * TypeToken subclass that captures List<EventData> for Gson. Its constructor takes a converter and
 * ignores it.
 */
package app.support2;

import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;

import java.util.List;
import com.google.gson.reflect.TypeToken;


public class EventDataListTypeToken extends TypeToken<List<DeviceEventList.EventData>> {
    public EventDataListTypeToken(EventDataListConverter converter) {
    }
}
