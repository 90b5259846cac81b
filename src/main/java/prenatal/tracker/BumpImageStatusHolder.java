/*
 * Process-wide holder of the bump image status, starting at 2 and created on the first getInstance
 * call. Setting status 1 or 2 logs it and posts a distinct event on the default EventBus, while
 * any other value is only stored and logged.
 */
package prenatal.tracker;

import app.constants.EventSender;
import org.greenrobot.eventbus.EventBus;
import logging.AppLogger;

public class BumpImageStatusHolder {
  public static BumpImageStatusHolder holder;
  public int status = 2;

  private BumpImageStatusHolder() {
  }

  public static BumpImageStatusHolder getInstance() {
    if (holder == null) {
      holder = new BumpImageStatusHolder();
    }
    return holder;
  }

  public void setStatus(int status) {
    AppLogger.logger.log("Bump image status %d", new Object[]{status});
    this.status = status;
    if (status == 1) {
      EventSender.send(4100, 32769, EventBus.getDefault());
    } else if (status == 2) {
      EventSender.send(4100, 32770, EventBus.getDefault());
    }
  }
}
