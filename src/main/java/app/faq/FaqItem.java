/*
 * Holds one FAQ row's title, subtitle and expanded flag; FaqDataAdapter reads the flag to pick the
 * row's animation.
 */
package app.faq;

public class FaqItem {
    public boolean expanded;
    public String title;
    public String  subtitle;

    public FaqItem(boolean isExpanded, String theme, String subTitle){
        this.expanded = isExpanded;
        this.title = theme;
        this.subtitle = subTitle;
    }
}
