/*
 * Decides whether automatic logging is on. It needs a non-emulator device, auto logging not
 * disabled by flag, and a passing AutoLoggingCheck whose result is cached after the first call.
 * Any throwable is reported to CrashReporter against the class that threw it. Once a class is
 * reported, it is skipped and treated as false on every later call.
 */
package analytics2

import androidx.annotation.RestrictTo
import app.crashreport.CrashReporter
import sdk.Diagnostics
import util.FeatureFlags

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object SubscriptionEventFilter {

  fun isLoggingEnabled(): Boolean {
    if (CrashReporter.isReported(SubscriptionEventFilter::class.java)) return false

    try {
      val isRealDevice =
          !Diagnostics.isRunningOnEmulator(Diagnostics.currentContext())
              && !FeatureFlags.isAutoLogDisabled()
      var isAutoLogAvailable = false
      if (isRealDevice) {
        isAutoLogAvailable =
            if (!CrashReporter.isReported(AutoLoggingCheck::class.java)) {
              try {
                // The check result is computed once and cached
                if (AutoLoggingCheck.cachedResult == null) {
                  AutoLoggingCheck.cachedResult =
                      AutoLoggingCheck.check(Diagnostics.currentContext()) != null
                }
                AutoLoggingCheck.cachedResult ?: false
              } catch (e: Throwable) {
                CrashReporter.report(e, AutoLoggingCheck::class.java)
                false
              }
            } else {
              false
            }
      }
      return isRealDevice && isAutoLogAvailable
    } catch (e: Throwable) {
      CrashReporter.report(e, SubscriptionEventFilter::class.java)
    }
    return false
  }

  private val subscriptionEvents = setOf(
      "fb_mobile_purchase",
      "StartTrial",
      "Subscribe",
  )
}
