/*
 * Builds a pending intent from a navigation deep-link builder that opens the given graph
 * destination, with arguments, in the given activity class.
 */
package app.notifications;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.navigation.NavDeepLinkBuilder;

public final class PendingIntentFactory {

	public static PendingIntent createPendingIntent2(NavDeepLinkBuilder navBuilder, Class toClazz, int graph, int destinationId, Bundle bundleArgs)
	{
		return navBuilder
				.setComponentName(toClazz)
				.setGraph(graph)
				.setDestination(destinationId)
				.setArguments(bundleArgs)
				.createPendingIntent();
	}
}
