/*
 * Marks objects as crash-reported and, when enabled, logs the throwable and saves a crash report.
 * When disabled, report does nothing, so isReported stays false for that object.
 */
package app.crashreport

import crashlog.CrashReport
import crashlog.ExceptionLogger
import diagnostics.Diagnostics
import java.util.Collections
import java.util.WeakHashMap

object CrashReporter {

    @JvmField
    var enabled: Boolean = false

    // Weakly held, so objects that crashed do not leak
    @JvmField
    val reportedObjects: MutableSet<Any?> = Collections.newSetFromMap(WeakHashMap())

    @JvmStatic
    fun report(e: Throwable?, o: Any?) {
        if (enabled.not()) return
        // The object is recorded before the diagnostics check, so isReported returns true even
        // when logging and saving are skipped.
        reportedObjects += o
        if (Diagnostics.isReportingEnabled()) {
            ExceptionLogger.log(e)
            CrashReport.Builder.build(e, CrashReport.Type.CrashShield).save()
        }
    }

    @JvmStatic
    fun isReported(o: Any?): Boolean = reportedObjects.contains(o)
}
