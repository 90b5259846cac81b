package app.dashboard;

/**
 * An item of a product offer (ActionItemModel.getItems()); the promotion card binds it.
 */
public class DashboardItem {
}
