package adapter;

/**
 * One banner of the dashboard strip. type selects the banner: 0 DND active, 1 Lux CC setup
 * incomplete, 2 time zone not set, 3 camera sharing offer. text is an optional message.
 */
public class BannerItem {
    public final int type;
    public final boolean visible;
    public final String text;

    public BannerItem(int type, boolean visible, String text) {
        this.type = type;
        this.visible = visible;
        this.text = text;
    }
}
