/*
 * Builds an explicit intent to a class with one int extra, its flags replaced by the given ones.
 */
package app.notifications;

import android.content.Context;
import android.content.Intent;

public final class IntentFactory {

	public static Intent createIntent(Context context, Class toClazz, String key, int value, int flags)
	{
		Intent intent = new Intent(context, toClazz);
		intent.putExtra(key, value);
		intent.setFlags(flags);
		return intent;
	}
}
