/*
 * Rx consumer that settles a user-session lookup for a group of FeedingAppWidgetProviderX2
 * widgets. In mode 0 it receives a UserSessionInfo and writes its auth token into the widget's
 * shared userSession. In any other mode it receives a Throwable and logs the message. Both paths
 * then call setUpProfile once per widget id, so the widgets are set up even when the lookup fails,
 * just without a new token.
 */
package app.norlera.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.util.Log;

import com.jalbebex.android.app.ui.norlera.widget.FeedingAppWidgetProviderX2;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;

import io.reactivex.functions.Consumer;

public final class FeedingX2SessionArrayCallback implements Consumer {
    public final int mode;
    public final FeedingAppWidgetProviderX2 widget;
    public final int[] appWidgetIds;
    public final Context context;

    @Override
    public final void accept(Object o) {
        int mode = this.mode;
        int index = 0;
        switch (mode) {
            case 0: {
                FeedingAppWidgetProviderX2 widget = this.widget;
                int[] ids = appWidgetIds;
                Context context = this.context;
                UserSessionInfo userSessionInfo = (UserSessionInfo) o;
                // Written before the loop, so every setUpProfile call runs with the new token
                // already on the widget. An empty ids array changes only the token.
                widget.userSession.authToken = userSessionInfo.getUserSessionInfo().getAuthToken();
                int length = ids.length;
                while (index < length) {
                    widget.setUpProfile(context, ids[index]);
                    index++;
                }
                return;
            }
            default: {
                FeedingAppWidgetProviderX2 widget = this.widget;
                int[] ids = appWidgetIds;
                Context context = this.context;
                Throwable error = (Throwable) o;
                // The token is left as it was, but the loop below still runs for every id.
                Log.d(widget.className, "Error:" + error.getMessage());
                int length = ids.length;
                while (index < length) {
                    widget.setUpProfile(context, ids[index]);
                    index++;
                }
                return;
            }
        }
    }

    /**
     * mode 0 makes the success consumer and any other value the error consumer, so one instance is
     * built for each role.
     */
    public FeedingX2SessionArrayCallback(FeedingAppWidgetProviderX2 feedingAppWidgetProviderX2, int[] appWidgetIds, Context context, AppWidgetManager appWidgetManager, int mode) {
        this.mode = mode;
        this.widget = feedingAppWidgetProviderX2;
        this.appWidgetIds = appWidgetIds;
        this.context = context;
    }
}
