/*
 * Finishes the setup fragment's host activity when the back key goes down on the listened view;
 * other keys and events pass through unhandled.
 */
package app.navigation2;

import android.view.KeyEvent;
import android.view.View;

import com.jalbebex.android.app.ui.setup.FlavorBasedBLESetupFragment;

public class BackKeyListener implements View.OnKeyListener {

    public final FlavorBasedBLESetupFragment fragment;

    public BackKeyListener(FlavorBasedBLESetupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only key-down is acted on, so one press finishes the activity once; the matching back
        // key-up returns false.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (fragment.getActivity() != null) {
                    fragment.getActivity().finish();
                }
                // The key is consumed even when the fragment is detached and getActivity() is
                // null.
                return true;
            }
        }
        return false;
    }
}
