/*
 * Converts a List<Integer> column to and from JSON text for Room. Gson uses a TypeToken so the
 * generic element type survives, and null maps to null in both directions.
 */
package app.support2;

import androidx.room.TypeConverter;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import com.google.gson.reflect.TypeToken;

public class IntegerListConverter {

  @TypeConverter
  public String listToJson(List<Integer> list) {
    if (list == null)
      return (null);
    Gson gson = new Gson();
    Type type = new TypeToken<List<Integer>>() {
    }.getType();
    String json = gson.toJson(list, type);
    return (json);
  }

  @TypeConverter
  public List<Integer> jsonToList(String json) {
    if (json == null)
      return (null);
    Gson gson = new Gson();
    Type type = new TypeToken<List<Integer>>() {
    }.getType();
    List<Integer> list = gson.fromJson(json, type);
    return (list);
  }
}
