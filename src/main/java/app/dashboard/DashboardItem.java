package app.dashboard;

/**
 * An item of a product offer (ActionItemModel.getItems()); the promotion card binds it.
 */
public class DashboardItem {

    private String id;
    private String name;
    private String buttonText;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Label of the card's action button.
     */
    public String getButtonText() {
        return buttonText;
    }
}
