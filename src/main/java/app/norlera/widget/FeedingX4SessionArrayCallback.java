/*
 * Rx consumer that settles a user-session lookup for a group of FeedingAppWidgetProviderX4
 * widgets. In mode 0 the UserSessionInfo's auth token is stored on the widget's userSession. In
 * any other mode the Throwable's message is logged. Either way setUpProfile then runs for each
 * stored widget id, so the widgets are set up whether or not a token arrived.
 */
package app.norlera.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.util.Log;

import com.jalbebex.android.app.ui.norlera.widget.FeedingAppWidgetProviderX4;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;

import io.reactivex.functions.Consumer;

public final class FeedingX4SessionArrayCallback implements Consumer {
    public final int mode;
    public final FeedingAppWidgetProviderX4 widget;
    public final int[] appWidgetIds;
    public final Context context;

    @Override
    public final void accept(Object obj) {
        int i = 0;
        switch (mode) {
            case 0: {
                // Stored before the loop, so every setUpProfile call sees the new token.
                this.widget.userSession.authToken = ((UserSessionInfo) obj).getUserSessionInfo().getAuthToken();
                int[] ids = this.appWidgetIds;
                int length = ids.length;
                while (i < length) {
                    this.widget.setUpProfile(this.context, ids[i]);
                    i++;
                }
                return;
            }
            default: {
                // The error path keeps the old token but still walks all ids.
                Log.d(this.widget.className, "Error:" + ((Throwable) obj).getMessage());
                int[] ids = this.appWidgetIds;
                int length = ids.length;
                while (i < length) {
                    this.widget.setUpProfile(this.context, ids[i]);
                    i++;
                }
                return;
            }
        }
    }

    /**
     * 0 selects success handling; any other value selects error handling.
     */
    public FeedingX4SessionArrayCallback(FeedingAppWidgetProviderX4 feedingAppWidgetProviderX4, int[] appWidgetIds, Context context, AppWidgetManager appWidgetManager, int mode) {
        this.mode = mode;
        this.widget = feedingAppWidgetProviderX4;
        this.appWidgetIds = appWidgetIds;
        this.context = context;
    }
}
