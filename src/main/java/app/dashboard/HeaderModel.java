package app.dashboard;

/**
 * A header of a product offer (ActionItemModel.getHeaders()); the promotion card binds it.
 */
public class HeaderModel {
}
