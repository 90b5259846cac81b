/*
 * Handles taps on the prenatal bottom bar. Tips and tools taps are refused while a profile is
 * loaded without twins: a toast explains, and after 200 ms the bar re-checks the last selected
 * item and navigates back to it. Any other tap is stored in fragment.selectedItem and navigated
 * through NavigationUI.
 */
package app.ui.listeners;

import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalbebex.android.app.ui.fragment.PrenatalMainFragment;
import com.jalbebex.care.R;

public class PrenatalNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final PrenatalMainFragment fragment;
    public final BottomNavigationView navView;
    public final NavController navController;


    public PrenatalNavListener(PrenatalMainFragment fragment, BottomNavigationView navView, NavController navController) {
        this.fragment = fragment;
        this.navView = navView;
        this.navController = navController;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int msg = -1;
        if (item.getItemId() == R.id.pregnancyTipsFragment ||
                item.getItemId() == R.id.prenatalTrackerToolsFragment) {
            // A null profile lets the tap through to normal navigation.
            if (fragment.profile != null && !fragment.profile.hasTwins) {
                msg = R.string.pregancy_tips_message;
                if (item.getItemId() == R.id.prenatalTrackerToolsFragment) {
                    msg = R.string.tools_tips_message;
                }

                if (fragment.getActivity() != null) {
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                    }
                }
                // With no earlier selection it falls back to the devices item; if the menu has
                // none, findItem gives null and nothing is reverted.
                if (fragment.selectedItem == null) {
                    Menu menu = navView.getMenu();
                    fragment.selectedItem = menu.findItem(R.id.devicesFragment);
                }
                if (fragment.selectedItem != null) {
                    // The Handler binds to the calling thread's looper, and the posted reset runs
                    // only after this listener has returned false.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            // Skips the reset if the fragment left its activity during the delay.
                            if (fragment.isAdded()) {
                                item.setChecked(false);
                                fragment.selectedItem.setChecked(true);
                                NavigationUI.onNavDestinationSelected(fragment.selectedItem, navController);
                                navView.invalidate();
                            }
                        }


                    }, 200);
                }
                // false tells the bar not to show the tapped item as selected.
                return false;
            }
        }
        // Recording the item lets a later refused tap return to it.
        fragment.selectedItem = item;
        NavigationUI.onNavDestinationSelected(item, navController);
        return true;
    }
}
