/*
 * Writes four string keys with their boxed int values into a map passed in by the caller.
 */
package app.constants;

import java.util.HashMap;

/**
 * Puts four key/value pairs into a map.
 */
public final class MapBuilder
{
	/**
	 * Argument order is unusual: value1 comes before the map, and each later value precedes its
	 * key. A repeated key keeps the last value written.
	 */
	public static void putEntries(final int value1, final HashMap defaultMap, final String key1, final int value2,
		final String key2, final int value3, final String key3, final int value4, final String key4)
	{
		defaultMap.put(key1, value1);
		defaultMap.put(key2, value2);
		defaultMap.put(key3, value3);
		defaultMap.put(key4, value4);
	}
}
