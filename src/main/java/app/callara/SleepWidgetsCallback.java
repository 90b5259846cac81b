/*
 * Rx consumer that finishes setting up several widgets after a session request. Kind 0 takes the
 * UserSessionInfo, saves its auth token on the provider's sessionManager, and calls setUpProfile
 * for every id. Any other kind takes a Throwable, logs its message and runs the same loop without
 * a new token.
 */
package app.callara;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.util.Log;

import io.reactivex.functions.Consumer;

import com.jalbebex.android.app.ui.norlera.widget.callara.SleepAppWidgetProviderX4;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;

public final class SleepWidgetsCallback implements Consumer {
    public final int kind;
    public final SleepAppWidgetProviderX4 provider;
    /**
     * Ids are set up in array order; an empty array does nothing in either branch.
     */
    public final int[] widgetIds;
    public final Context context;
    public final AppWidgetManager appWidgetManager;

    @Override
    public final void accept(Object o) {
        switch (this.kind) {
            case 0:
                SleepAppWidgetProviderX4 callaRaProvider = provider;
                int[] ids = this.widgetIds;
                Context context = this.context;
                AppWidgetManager appWidgetManager = this.appWidgetManager;
                UserSessionInfo userSessionInfo = (UserSessionInfo) o;
                // The token is stored before the loop, so every setUpProfile call runs with it
                // already set.
                callaRaProvider.sessionManager.authToken = userSessionInfo.getUserSessionInfo().getAuthToken();
                for (int appWidgetId : ids) {
                    callaRaProvider.setUpProfile(context, appWidgetManager, appWidgetId);
                }
                return;
            default:
                SleepAppWidgetProviderX4 callaRaProvider2 = provider;
                int[] ids2 = this.widgetIds;
                Context context2 = this.context;
                AppWidgetManager appWidgetManager2 = this.appWidgetManager;
                // The cast follows the kind; an object of the wrong type for the kind throws
                // ClassCastException.
                Throwable throwable = (Throwable) o;
                Log.d(callaRaProvider2.className, "Error:" + throwable.getMessage());
                for (int appWidgetId : ids2) {
                    callaRaProvider2.setUpProfile(context2, appWidgetManager2, appWidgetId);
                }
                return;
        }
    }

    public SleepWidgetsCallback(SleepAppWidgetProviderX4 sleepAppWidgetProviderX4, int[] widgetIds, Context context, AppWidgetManager appWidgetManager, int kind) {
        this.kind = kind;
        this.provider = sleepAppWidgetProviderX4;
        this.widgetIds = widgetIds;
        this.context = context;
        this.appWidgetManager = appWidgetManager;
    }
}
