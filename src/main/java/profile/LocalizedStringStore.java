package profile;

import java.util.HashMap;

/**
 * Minimal container for various string key groupings.
 */
public class LocalizedStringStore {

    /**
     * All the maps start empty and are public, so callers fill and change them directly.
     */
    public HashMap<String, String> gestationalWeekHints = new HashMap<String, String>();
    public HashMap<String, String> trimesterNameCodes = new HashMap<String, String>();
    public HashMap<String, String> stringToTrimester = new HashMap<String, String>();
    public HashMap<String, String> trackerOptions = new HashMap<String, String>();

    public LocalizedStringStore() { }
}
