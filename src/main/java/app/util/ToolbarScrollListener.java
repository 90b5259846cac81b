/*
 * Marks the toolbar selected whenever its scroll view is scrolled away from the top, and clears it
 * at the top.
 */
package app.util;

import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final Toolbar toolbar;
    public final ScrollView scrollView;

    public ToolbarScrollListener(Toolbar toolbar, ScrollView scrollView) {
        this.toolbar = toolbar;
        this.scrollView = scrollView;
    }

    @Override
    public void onScrollChanged() {
        // canScrollVertically(-1) is true while the content can still move back toward the top.
        boolean scrollUp = scrollView.canScrollVertically(-1);
        toolbar.setSelected(scrollUp);
    }
}
