package com.jalbebex.android.app.ui.viewholder;

import android.content.Context;

/**
 * A click on one of the items of a dashboard card; action tells which item (the card decides what
 * each number opens).
 */
public interface GenericItemClickListener {
    void onGenericItemClick(Context context, int action);
}
