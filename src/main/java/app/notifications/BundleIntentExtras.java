/*
 * Puts the event tracker's campaign info for a bundle, as a string, into an intent extra.
 */
package app.notifications;

import android.content.Intent;
import android.os.Bundle;

import analytics.EventTracker;

public final class BundleIntentExtras {

	public static void putBundleAsJson(Bundle extras, Intent intent, String intentKey)
	{
		intent.putExtra(intentKey, EventTracker.getInstance().getCampaignInfo(extras).toString());
	}
}
