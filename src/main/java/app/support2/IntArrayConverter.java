/*
 * Room converter that stores an int array as a JSON array string and reads it back with Gson.
 */
package app.support2;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;


public class IntArrayConverter {
    @TypeConverter
    public String toJson(int[] iArr) {
        // Null passes straight through in both directions, so a null column and a null array stay
        // null.
        if (iArr == null) {
            return null;
        }
        return new Gson().toJson(iArr, new TypeToken<int[]>() {
        }.getType());
    }

    @TypeConverter
    public int[] fromJson(String str) {
        if (str == null) {
            return null;
        }
        return (int[]) new Gson().fromJson(str, new TypeToken<int[]>() {
        }.getType());
    }
}
