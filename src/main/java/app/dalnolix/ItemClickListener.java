/*
 * Routes a click on a timeline row control to the adapter's confirmDelete or to the listener
 * fragment, using an action code that the adapter fixes when it binds the row.
 */
package app.dalnolix;

import android.view.View;

import app.tracker.sytalio.SytalioEntity;

/**
 * Runs one of several row actions chosen by action: 0 asks to confirm a delete, 1 opens the edit
 * screen, and any other value opens the image picker for item. The adapter's listener must be a
 * SytalioTrackerFragment, because every branch casts it to that type.
 */
public final class ItemClickListener implements View.OnClickListener {
    /**
     * The adapter sets this to 0 for the delete button and 1 for edit. It uses 2 and 4 for the row
     * image and 3 and 5 for the image-edit icon, and codes 2 to 5 all end in pickImage.
     */
    public final int action;
    public final SytalioTimelineAdapter adapter;
    public final SytalioEntity item;

    public ItemClickListener(SytalioTimelineAdapter sytalioTimelineAdapter, SytalioEntity sytalioEntity, int i) {
        this.action = i;
        this.adapter = sytalioTimelineAdapter;
        this.item = sytalioEntity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.adapter.confirmDelete(this.item);
                return;
            case 1:
                SytalioTimelineAdapter sytalioTimelineAdapter = this.adapter;
                SytalioEntity sytalioEntity = this.item;
                // Only this branch checks the listener for null before casting and calling it.
                if (sytalioTimelineAdapter.listener != null) {
                    ((SytalioTrackerFragment) sytalioTimelineAdapter.listener).openSytalioAddFragment(sytalioEntity, null);
                    return;
                }
                return;
            // Cases 2, 3, 4 and the default run the same call. The adapter gives each image
            // control its own code, so all of them open the picker.
            case 2:
                SytalioTimelineAdapter sytalioTimelineAdapter2 = this.adapter;
                SytalioEntity sytalioEntity2 = this.item;
                ((SytalioTrackerFragment) sytalioTimelineAdapter2.listener).pickImage(sytalioEntity2);
                return;
            case 3:
                SytalioTimelineAdapter sytalioTimelineAdapter3 = this.adapter;
                SytalioEntity sytalioEntity3 = this.item;
                ((SytalioTrackerFragment) sytalioTimelineAdapter3.listener).pickImage(sytalioEntity3);
                return;
            case 4:
                SytalioTimelineAdapter sytalioTimelineAdapter4 = this.adapter;
                SytalioEntity sytalioEntity4 = this.item;
                ((SytalioTrackerFragment) sytalioTimelineAdapter4.listener).pickImage(sytalioEntity4);
                return;
            default:
                SytalioTimelineAdapter sytalioTimelineAdapter5 = this.adapter;
                SytalioEntity sytalioEntity5 = this.item;
                ((SytalioTrackerFragment) sytalioTimelineAdapter5.listener).pickImage(sytalioEntity5);
                return;
        }
    }
}
