/*
 * Per-widget scheduling and cancelling of a delayed sleep progress update.
 */
package app.callara;

public interface SleepScheduler {
    void cancel2(int widgetId);

    void schedule2(int widgetId);
}
