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
    private ActionText title;
    private ActionText subtitle;
    private ActionText footer;
    private String backgroundColor;
    private ActionItemPrice price;
    private String moreAction;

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

    public ActionText getTitle() {
        return title;
    }

    public ActionText getSubtitle() {
        return subtitle;
    }

    public ActionText getFooter() {
        return footer;
    }

    /**
     * Card colour, with or without the leading "#".
     */
    public String getBackgroundColor() {
        return backgroundColor;
    }

    public ActionItemPrice getPrice() {
        return price;
    }

    /**
     * Data handed on with the card's "more_action" menu (dismiss, remind later).
     */
    public String getMoreAction() {
        return moreAction;
    }
}
