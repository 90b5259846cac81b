package app.feeding3;

import android.content.Context;

/**
 * Appends a string resource to a StringBuilder and returns the result.
 */

public final class ResourceTextAppender {

	/**
	 * Mutates the caller's builder, so repeated calls with one builder accumulate text.
	 */
	public static String appendString(Context context, int resId, StringBuilder stringBuilder) {
		stringBuilder.append(context.getString(resId));
		return stringBuilder.toString();
	}
}
