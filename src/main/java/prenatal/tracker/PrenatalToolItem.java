/*
 * Holds one tool entry for ToolsListAdapter: a title resource id, styled title text and an icon
 * resource id.
 */
package prenatal.tracker;

import android.text.Spanned;

public class PrenatalToolItem {
    public int titleRes;
    public Spanned title;
    public int iconRes;

    public PrenatalToolItem(int titleRes, Spanned title, int iconRes) {
        this.titleRes = titleRes;
        this.title = title;
        this.iconRes = iconRes;
    }
}
