/*
 * Provides a dialog button listener whose behaviour is chosen by an integer id fixed at
 * construction, not by subclassing. Shared instances for ids 0 to 26 are created once as
 * constants, so callers can attach them without allocating. On a click, onClick reads the id and
 * either dismisses the dialog or leaves it open. The clicked button index is never consulted, so
 * an instance acts the same whatever button was pressed.
 */
package lullaby;

import android.content.DialogInterface;


public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Each constant holds only its final id, so one instance can be attached to many dialogs at
     * once. The constants are declared in text order of their names rather than numeric order,
     * which has no effect because each is initialised on its own.
     */
    public static final DialogClickListener CLICK_0 = new DialogClickListener(0);
    public static final DialogClickListener CLICK_1 = new DialogClickListener(1);
    public static final DialogClickListener CLICK_10 = new DialogClickListener(10);
    public static final DialogClickListener CLICK_11 = new DialogClickListener(11);
    public static final DialogClickListener CLICK_12 = new DialogClickListener(12);
    public static final DialogClickListener CLICK_13 = new DialogClickListener(13);
    public static final DialogClickListener CLICK_14 = new DialogClickListener(14);
    public static final DialogClickListener CLICK_15 = new DialogClickListener(15);
    public static final DialogClickListener CLICK_16 = new DialogClickListener(16);
    public static final DialogClickListener CLICK_17 = new DialogClickListener(17);
    public static final DialogClickListener CLICK_18 = new DialogClickListener(18);
    public static final DialogClickListener CLICK_19 = new DialogClickListener(19);
    public static final DialogClickListener CLICK_2 = new DialogClickListener(2);
    public static final DialogClickListener CLICK_20 = new DialogClickListener(20);
    public static final DialogClickListener CLICK_21 = new DialogClickListener(21);
    public static final DialogClickListener CLICK_22 = new DialogClickListener(22);
    public static final DialogClickListener CLICK_23 = new DialogClickListener(23);
    public static final DialogClickListener CLICK_24 = new DialogClickListener(24);
    public static final DialogClickListener CLICK_25 = new DialogClickListener(25);
    public static final DialogClickListener CLICK_26 = new DialogClickListener(26);
    public static final DialogClickListener CLICK_3 = new DialogClickListener(3);
    public static final DialogClickListener CLICK_4 = new DialogClickListener(4);
    public static final DialogClickListener CLICK_5 = new DialogClickListener(5);
    public static final DialogClickListener CLICK_6 = new DialogClickListener(6);
    public static final DialogClickListener CLICK_7 = new DialogClickListener(7);
    public static final DialogClickListener CLICK_8 = new DialogClickListener(8);
    public static final DialogClickListener CLICK_9 = new DialogClickListener(9);
    /**
     * Selects the branch taken in onClick and is never reassigned, so an instance's behaviour is
     * fixed for its lifetime.
     */
    public final int id;

    /**
     * Any int is accepted; an id outside 0 to 26 is not rejected and reaches the final else
     * branch, which dismisses.
     */
    public DialogClickListener(int id) {
        this.id = id;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Read once, then tested branch by branch. For example, id 6 matches the kind == 6 test
        // and returns without touching the dialog, so the dialog stays visible after the click.
        int kind = this.id;
        if (kind == 0) {
            // Ids 0 to 3, 9 to 12 and 15 to 19 all close the dialog here. Because which is
            // ignored, it makes no difference which button triggered the click.
            dialogInterface.dismiss();
        } else if (kind == 1) {
            dialogInterface.dismiss();
        } else if (kind == 2) {
            dialogInterface.dismiss();
        } else if (kind == 3) {
            dialogInterface.dismiss();
        } else if (kind == 4) {
            // no action
        } else if (kind == 5) {
            // no action
        } else if (kind == 6) {
            // no action
        } else if (kind == 7) {
            // no action
        } else if (kind == 8) {
            // no action
        } else if (kind == 9) {
            // Dismissal resumes at 9, after ids 4 to 8, the run of five ids that leave the dialog
            // open.
            dialogInterface.dismiss();
        } else if (kind == 10) {
            dialogInterface.dismiss();
        } else if (kind == 11) {
            dialogInterface.dismiss();
        } else if (kind == 12) {
            dialogInterface.dismiss();
        } else if (kind == 13) {
            // no action
        } else if (kind == 14) {
            // no action
        } else if (kind == 15) {
            // Apart from 4 to 8, ids 13 and 14 above are the only ones that do nothing; every
            // listed id from 15 on dismisses.
            dialogInterface.dismiss();
        } else if (kind == 16) {
            dialogInterface.dismiss();
        } else if (kind == 17) {
            dialogInterface.dismiss();
        } else if (kind == 18) {
            dialogInterface.dismiss();
        } else if (kind == 19) {
            dialogInterface.dismiss();
        } else {
            // Ids 20 to 26 named compiled handlers of dialogs in OTACameraViewHolder, RooViewHolder
            // and the thermometer screens that those classes do not hold (they build their own
            // listeners); no caller passes these ids, so they and any other id dismiss as well.
            dialogInterface.dismiss();
        }
    }
}
