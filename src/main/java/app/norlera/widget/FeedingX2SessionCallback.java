/*
 * Rx consumer that finishes a FeedingAppWidgetProviderX2 broadcast once a user-session lookup
 * settles. In mode 0 the emitted UserSessionInfo's auth token goes into the widget's userSession
 * before the saved intent is handled. In any other mode the emitted Throwable's message is logged,
 * and the same context and intent are handled anyway, so the action runs on both outcomes.
 */
package app.norlera.widget;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import io.reactivex.functions.Consumer;
import com.jalbebex.android.app.ui.norlera.widget.FeedingAppWidgetProviderX2;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;

public final class FeedingX2SessionCallback implements Consumer {
    public final int mode;
    public final FeedingAppWidgetProviderX2 widget;
    public final Context context;
    public final Intent intent;

    @Override
    public final void accept(Object o) {
        switch (mode) {
            case 0: {
                FeedingAppWidgetProviderX2 widget = this.widget;
                Context context = this.context;
                Intent intent = this.intent;
                UserSessionInfo userSessionInfo = (UserSessionInfo) o;
                // Set first so that handleAction runs with the new token already on the widget.
                widget.userSession.authToken = userSessionInfo.getUserSessionInfo().getAuthToken();
                widget.handleAction(context, intent);
                return;
            }
            default: {
                FeedingAppWidgetProviderX2 widget = this.widget;
                Context context = this.context;
                Intent intent = this.intent;
                Throwable error = (Throwable) o;
                // Failure leaves the previous token in place; the action still goes through.
                Log.d(widget.className, "Error OnReceive:" + error.getMessage());
                widget.handleAction(context, intent);
                return;
            }
        }
    }

    /**
     * Pass 0 for the success consumer and any other value for the error consumer.
     */
    public FeedingX2SessionCallback(FeedingAppWidgetProviderX2 feedingAppWidgetProviderX2, Context context, Intent intent, int mode) {
        this.mode = mode;
        this.widget = feedingAppWidgetProviderX2;
        this.context = context;
        this.intent = intent;
    }
}
