/*
 * Plain holder pairing a media error with its JSON data; both fields start null because there is
 * no constructor.
 */
package app.cast;

import com.google.android.gms.cast.MediaError;

import org.json.JSONObject;

public final class MediaResult {
    public MediaError mediaError;
    public JSONObject data;
}
