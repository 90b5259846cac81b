/*
 * Dismisses the fragment's loading dialog, then navigates to the BLE setup destination with the
 * three stored strings, stopping early if the fragment has no view.
 */
package app.navigation2;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.jalbebex.android.app.ui.setup.FlavorBasedBLESetupFragment;

public class NavigateToSetupRunnable implements Runnable {


    public final FlavorBasedBLESetupFragment fragment;
    public final String text1;
    public final String text2;
    public final String text3;

    public NavigateToSetupRunnable(FlavorBasedBLESetupFragment fragment, String text1, String text2, String text3) {
        this.fragment = fragment;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
    }

    @Override
    public void run() {
        // The dialog is dismissed before the view check, so it closes even when navigation is
        // skipped.
        fragment.loadingDialog.dismiss();
        View view = fragment.getView();
        NavController controller = view == null ? null : Navigation.findNavController(view);
        if (controller == null) {
            return;
        }
        // The fourth direction argument is always passed as null.
        controller.navigate(new BleSetupDirections(text1, text2, text3, null));
    }
}
