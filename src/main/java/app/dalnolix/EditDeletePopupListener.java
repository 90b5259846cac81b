/*
 * Opens the adapter's shared edit/delete popup just below a row's menu button and binds the
 * popup's two actions to this row's item. Edit asks the adapter's listener, cast to
 * SytalioTrackerFragment, to open the add screen with the item and then closes the popup. Delete
 * passes the item to the adapter's confirmDelete, and both of that dialog's buttons close the
 * popup.
 */
package app.dalnolix;

import android.view.View;
import android.widget.TextView;

import app.tracker.sytalio.SytalioEntity;

import com.jalbebex.care.R;

public class EditDeletePopupListener implements View.OnClickListener {
    public final SytalioTimelineAdapter adapter;
    public final SytalioEntity item;

    public EditDeletePopupListener(SytalioTimelineAdapter adapter2, SytalioEntity item2) {
        this.adapter = adapter2;
        this.item = item2;
    }

    @Override
    public void onClick(View v) {
        // All rows share one popup, so its two click listeners are rebound on every open to point
        // at this row's item rather than set once.
        this.adapter.popup.showAsDropDown(v, -150, -50);
        View view = this.adapter.popup.getContentView();
        ((TextView) view.findViewById(R.id.growth_edit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EditDeletePopupListener.this.adapter.listener != null) {
                    ((SytalioTrackerFragment) EditDeletePopupListener.this.adapter.listener).openSytalioAddFragment(EditDeletePopupListener.this.item, null);
                }
                EditDeletePopupListener.this.adapter.popup.dismiss();
            }
        });
        ((TextView) view.findViewById(R.id.growth_delete)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditDeletePopupListener.this.adapter.confirmDelete(EditDeletePopupListener.this.item);
            }
        });
    }
}
