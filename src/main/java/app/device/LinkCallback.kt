/*
 * Reports the result of the Lux link request to the controller that owns it. An HTTP reply that is
 * not 2xx goes through onFailure, so it is handled the same way as a network error. On success it
 * logs the event and tells the listener. On failure it stops the owner's timeout, notifies the
 * listener and view model, and shows a snackbar.
 */
package app.device

import android.annotation.SuppressLint
import android.util.Log
import app.support2.TlsSettings.ConnectionMode.COMFORT_CLOUD_DELUXE
import app.sleep2.SleepDeviceViewModel
import com.jalbebex.android.app.ui.common.SnackbarUtils
import com.jalbebex.care.R
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber
class LinkCallback(val owner: LuxLinkController) : Callback<ResponseBody> {
    @SuppressLint("LogNotTimber")
    override fun onResponse(
        call: Call<ResponseBody>,
        response: Response<ResponseBody>
    ) {
        Timber.d("Comfort cloud disconnect is called")
        if (!response.isSuccessful) {
            // The HTTP status code goes into the message, for example "HTTP 500".
            onFailure(call, Exception("HTTP " + response.code()))
            return
        }
        Log.i(COMFORT_CLOUD_DELUXE.toString(), "005-0001 : success");
        owner.analyticsTracker?.logSimpleEvent("cc_link_success")
        owner.listener?.onLinkComplete(true)
    }

    @SuppressLint("LogNotTimber")
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        Log.i(COMFORT_CLOUD_DELUXE.toString(), "005-0001 : fail");
        // Clears the timed-out flag and removes the pending timeout runnable, so the timer cannot
        // fire after the attempt has already failed.
        owner.luxLinkTimer.timedOut.postValue(false)
        owner.luxLinkTimer.handler.removeCallbacks(owner.luxLinkTimer.timeoutRunnable)
        owner.analyticsTracker?.logSimpleEvent("cc_link_failed")
        owner.listener?.onLinkComplete(false)
        owner.pelreRexViewModel.postStatus(SleepDeviceViewModel.Status2.FAIL)
        SnackbarUtils.showSnackbarText(owner.context, owner.context?.getString(
            R.string.lux_link_fail, owner.selectedDeviceName), 0)
    }

}
