package app.device

import android.os.Handler
import androidx.lifecycle.MutableLiveData
import app.navigation2.SwitchRunnable

/**
 * Do timeout when link to Comfort Cloud for more than 60 seconds.
 */
class LuxLinkTimer {
    /**
     * Handler() binds to the creating thread's Looper, so create this on the main thread.
     */
    val handler = Handler()
    /**
     * 60000 ms is 60 seconds.
     */
    val timeoutMillis: Long = 60000
    val timedOut = MutableLiveData<Boolean>()
    val timeoutRunnable: Runnable = SwitchRunnable(this)
}
