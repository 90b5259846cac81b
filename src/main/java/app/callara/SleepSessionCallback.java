/*
 * Rx consumer that resumes a sleep widget broadcast once a session request completes. Kind 0
 * receives a UserSessionInfo, stores its auth token on the provider's sessionManager, then runs
 * handleAction. Any other kind receives a Throwable, logs its message and runs handleAction with
 * the token unchanged.
 */
package app.callara;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import io.reactivex.functions.Consumer;

import com.jalbebex.android.app.ui.norlera.widget.callara.SleepAppWidgetProviderX4;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;

public final class SleepSessionCallback implements Consumer {
    public final int kind;
    public final SleepAppWidgetProviderX4 provider;
    public final Context context;
    public final Intent intent;

    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 0:
                SleepAppWidgetProviderX4 callaRaProvider = provider;
                Context context = this.context;
                Intent intent = this.intent;
                // The value is cast to the type the kind implies; an object of the other type
                // throws ClassCastException.
                UserSessionInfo userSessionInfo = (UserSessionInfo) o;
                callaRaProvider.sessionManager.authToken = userSessionInfo.getUserSessionInfo().getAuthToken();
                callaRaProvider.handleAction(context, intent);
                return;
            default:
                SleepAppWidgetProviderX4 callaRaProvider2 = provider;
                Context context2 = this.context;
                Intent intent2 = this.intent;
                Throwable throwable = (Throwable) o;
                Log.d(callaRaProvider2.className, "Error onReceiveTask:" + throwable.getMessage());
                // The action is still handled on failure, just without a refreshed token.
                callaRaProvider2.handleAction(context2, intent2);
                return;
        }
    }

    public SleepSessionCallback(SleepAppWidgetProviderX4 sleepAppWidgetProviderX4, Context context, Intent intent, int kind) {
        this.kind = kind;
        this.provider = sleepAppWidgetProviderX4;
        this.context = context;
        this.intent = intent;
    }
}
