/*
 * Appends four FaqItem values to the given list in argument order; null arguments are appended as
 * they are.
 */
package app.faq;

import java.util.ArrayList;

public final class ItemListBuilder {
    public static void addAllItems(final ArrayList<FaqItem> items, FaqItem item1, FaqItem item2, FaqItem item3, FaqItem item4) {
        items.add(item1);
        items.add(item2);
        items.add(item3);
        items.add(item4);
    }
}
