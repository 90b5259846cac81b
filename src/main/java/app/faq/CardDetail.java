package app.faq;

/**
 * One card of the pregnancy FAQ grid: its icon, its title (shown as the card's label) and the
 * content type that the FAQ screen opens, empty when the topic has no type of its own.
 */
public class CardDetail {
    public final int iconRes;
    public final String title;
    public final String label;
    public final String type;

    public CardDetail(int iconRes, String title, String type) {
        this.iconRes = iconRes;
        this.title = title;
        this.label = title;
        this.type = type;
    }
}
