package app.dashboard;

/**
 * A header of a product offer (ActionItemModel.getHeaders()); the promotion card binds it.
 */
public class HeaderModel {

    private String imageUrl;
    private String contentDescription;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getContentDescription() {
        return contentDescription;
    }
}
