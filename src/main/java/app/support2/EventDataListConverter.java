/*
 * Room converter that turns a stored JSON string back into a list of event data, using Gson.
 */
package app.support2;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;

import java.util.List;
import com.google.gson.reflect.TypeToken;


public class EventDataListConverter {
    @TypeConverter
    public List<DeviceEventList.EventData> fromJson(String str) {
        if (str == null) {
            return null;
        }
        return (List) new Gson().fromJson(str, new TypeToken<List<DeviceEventList.EventData>>() {
        }.getType());
    }
}
