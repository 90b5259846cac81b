package profile;

import android.content.Context;

/**
 * Appends a string resource followed by the given text to a builder.
 */
public final class ResourceTextAppender {

    /**
     * Appends in a fixed order: resource text first, then source. Both go into the caller's
     * builder.
     */
    public static void appendResourceString(Context context, int resourceId, StringBuilder builder, String source) {
        String resourcePart = context.getString(resourceId);
        builder.append(resourcePart);
        builder.append(source);
    }
}
