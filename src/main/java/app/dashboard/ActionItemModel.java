package app.dashboard;

import java.util.List;

/**
 * One product offer from the remote config list "app_product_offers", read with Gson. The
 * dashboard shows its first item and first header on a camera card.
 */
public class ActionItemModel {

    private boolean active;
    private String deviceModel;
    private String promoId;
    private long remindIntervalMinutes;
    private int maxRemindCount;
    private List<DashboardItem> items;
    private List<HeaderModel> headers;

    public boolean isActive() {
        return active;
    }

    /**
     * Text that contains the model of each device that makes the offer needless.
     */
    public String getDeviceModel() {
        return deviceModel;
    }

    public String getPromoId() {
        return promoId;
    }

    public long getRemindIntervalMinutes() {
        return remindIntervalMinutes;
    }

    public int getMaxRemindCount() {
        return maxRemindCount;
    }

    public List<DashboardItem> getItems() {
        return items;
    }

    public List<HeaderModel> getHeaders() {
        return headers;
    }
}
