/*
 * Click handler for a timeline row's menu button. It opens the adapter's shared edit/delete popup
 * under the tapped view and rebinds the popup's two entries to this row's entry. Edit reports
 * action code 0 to the adapter's listener; delete opens the adapter's confirmation dialog.
 */
package app.growth3;

import android.view.View;
import android.widget.TextView;

import app.growth.GrowthEntry;
import com.jalbebex.care.R;

/** Shows the edit / delete popup for a timeline entry. */
public class EditDeletePopupListener implements View.OnClickListener {
    public final GrowthTimelineAdapter adapter;
    public final GrowthEntry entry;
    public EditDeletePopupListener(GrowthTimelineAdapter adapter, GrowthEntry entry) {
        this.adapter = adapter;
        this.entry = entry;
    }
    @Override
    public void onClick(View view) {
        // The negative offsets move the popup 150 px left and 50 px up from its default spot just
        // below the anchor's left edge.
        adapter.popup.showAsDropDown(view, -150, -50);
        View popupView = adapter.popup.getContentView();
        TextView edit = popupView.findViewById(R.id.growth_edit);
        // The adapter holds one popup for all rows, so both listeners are replaced on every open;
        // this keeps the chosen entry tied to the row whose menu was tapped.
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter.listener.onActionSelected(0,
                        entry);
                // Edit closes the popup here. Delete leaves it open because showDeleteDialog
                // dismisses it from either dialog button.
                adapter.popup.dismiss();
            }
        });

        TextView delete = popupView.findViewById(R.id.growth_delete);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter.showDeleteDialog(entry);
            }
        });
    }
}
