package com.jalbebex.android.app.ui.common;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing between the cards of a horizontal list: every card but the first gets a gap of 8dp on
 * its start side.
 */
public class SpacingDecoration extends RecyclerView.ItemDecoration {
    public static final int SPACING_DP = 8;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spacing = Math.round(SPACING_DP * view.getResources().getDisplayMetrics().density);
        outRect.set(position > 0 ? spacing : 0, 0, 0, 0);
    }
}
