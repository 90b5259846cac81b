/*
 * Handles the result of a currency lookup request. On a successful response with a body, it copies
 * the response's country code into the shared subscription state held by the service. It then
 * posts an event on the default EventBus so listeners can read the new value. Failures are
 * ignored.
 */
package app.sync;

import com.jalbebex.android.app.sync.service.BackgroundJobIntentService;
import com.jalbebex.sdk.model.vo.response.account.CurrencyMeResponse;

import app.constants.EventSender;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import org.greenrobot.eventbus.EventBus;

public class CurrencyCallback implements Callback<CurrencyMeResponse> {
    public final BackgroundJobIntentService service;
    public CurrencyCallback(BackgroundJobIntentService service) {
        this.service = service;
    }
    @Override
    public void onResponse(Call<CurrencyMeResponse> call, Response<CurrencyMeResponse> response) {
        // A non-2xx status or an empty body leaves the state untouched and sends no event.
        if (!response.isSuccessful() || response.body() == null) return;
        CurrencyMeResponse currencyMeResponse = response.body();
        if (currencyMeResponse != null) {
            service.subscriptionState.accountId = currencyMeResponse.getCountryCode();
            EventSender.send(20484, 0, EventBus.getDefault());
        }
    }

    @Override
    public void onFailure(Call<CurrencyMeResponse> call, Throwable t) {

    }
}
