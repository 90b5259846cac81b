package app.dashboard;

/**
 * A text of a product offer (title, subtitle, footer), read with Gson.
 */
public class ActionText {

    private String text;

    public String getText() {
        return text;
    }
}
