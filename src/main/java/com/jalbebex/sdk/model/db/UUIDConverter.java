package com.jalbebex.sdk.model.db;

import androidx.room.TypeConverter;

import java.util.UUID;

/**
 * Stores a UUID column as its text form; null stays null both ways.
 */
public class UUIDConverter {

    @TypeConverter
    public static String fromUUID(UUID uuid) {
        return uuid == null ? null : uuid.toString();
    }

    @TypeConverter
    public static UUID toUUID(String value) {
        return value == null ? null : UUID.fromString(value);
    }
}
