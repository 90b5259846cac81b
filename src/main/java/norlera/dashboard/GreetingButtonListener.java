package norlera.dashboard;

import android.view.View;

/**
 * The greeting card's buttons: kind 0 closes the card, kind 1 downloads it and kind 2 shares it.
 * Download and share first need the storage permission; permissionRequestCode tells
 * onRequestPermissionsResult which of them to finish once it is granted.
 */
public final class GreetingButtonListener implements View.OnClickListener {
    public final NorleRaDashboardFragment fragment;
    public final int kind;

    public GreetingButtonListener(NorleRaDashboardFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                if (fragment.greetingDialog != null) {
                    fragment.greetingDialog.dismiss();
                }
                break;
            case 1:
                fragment.permissionRequestCode = 0;
                if (fragment.requestStoragePermission()) {
                    fragment.showBabyGreetingCard();
                }
                break;
            default:
                fragment.permissionRequestCode = 1;
                if (fragment.requestStoragePermission()) {
                    fragment.dismissGreetingAndOpen();
                }
                break;
        }
    }
}
