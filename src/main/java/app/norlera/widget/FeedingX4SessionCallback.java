/*
 * Rx consumer that completes a FeedingAppWidgetProviderX4 broadcast after a session lookup. On
 * success (mode 0) the auth token is saved to the widget's userSession first. On error (any other
 * mode) the message is logged. Both paths then pass the stored context and intent to handleAction.
 */
package app.norlera.widget;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import io.reactivex.functions.Consumer;
import com.jalbebex.android.app.ui.norlera.widget.FeedingAppWidgetProviderX4;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;

public final class FeedingX4SessionCallback implements Consumer {
    public final int mode;
    public final FeedingAppWidgetProviderX4 widget;
    public final Context context;
    public final Intent intent;

    @Override
    public final void accept(Object obj) {
        switch (mode) {
            case 0:
                this.widget.userSession.authToken = ((UserSessionInfo) obj).getUserSessionInfo().getAuthToken();
                this.widget.handleAction(this.context, this.intent);
                return;
            default:
                // The old token stays in place, but the intent is still handled.
                Log.d(this.widget.className, "Error onReceiveTask:" + ((Throwable) obj).getMessage());
                this.widget.handleAction(this.context, this.intent);
                return;
        }
    }

    public FeedingX4SessionCallback(FeedingAppWidgetProviderX4 feedingAppWidgetProviderX4, Context context, Intent intent, int mode) {
        this.mode = mode;
        this.widget = feedingAppWidgetProviderX4;
        this.context = context;
        this.intent = intent;
    }
}
