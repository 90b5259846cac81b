package profile;

import android.content.Context;

import java.util.HashMap;

// Appends a string resource to the builder and stores the value under the resulting key
public final class ResourceMapAppender {

    /**
     * The key is the whole builder content after appending, including earlier text. The builder
     * stays changed.
     */
    public static void putResourceMapping(Context context, int resId, StringBuilder sb, HashMap outputMap, String value) {
        sb.append(context.getString(resId));
        outputMap.put(sb.toString(), value);
    }
}
