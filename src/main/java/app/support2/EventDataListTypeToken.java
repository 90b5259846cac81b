package app.support2;

import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;

import java.util.List;

import z8.a_2;

/**
 * A subclass with a concrete type argument keeps List<DeviceEventList.EventData> available at
 * runtime through its generic superclass.
 */
public class EventDataListTypeToken extends a_2<List<DeviceEventList.EventData>> {
    public EventDataListTypeToken(EventDataListConverter converter) {
    }
}
