/*
 * Room type converter pair that stores a String-to-String HashMap as Gson text and parses it back,
 * making a new Gson instance on every call.
 */
package com.jalbebex.sdk.model.db;

import androidx.room.TypeConverter;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public class StringMapConverter {

  @TypeConverter
  public static HashMap<String, String> fromString(String value) {
    // Anonymous subclass captures the generic map type for deserialization.
    Type mapType = new TypeToken<HashMap<String, String>>() {
    }.getType();
    return new Gson().fromJson(value, mapType);
  }

  @TypeConverter
  public static String fromStringMap(HashMap<String, String> map) {
    return new Gson().toJson(map);
  }
}
