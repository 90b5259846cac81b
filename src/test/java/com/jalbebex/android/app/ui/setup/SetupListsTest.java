/*
 * Two tests walk DeviceSetupActivity's navigation graph. The first checks that the category and
 * camera lists bind one view per adapter item after a forced layout, and that starting setup for a
 * Halo reaches the setup guide. The second builds the activity with a "setup_new_device" extra and
 * pops the back stack, showing that the device list and the category list sit beneath the step it
 * opens on. The shown, list and find helpers turn the navigation host in R.id.container into its
 * current screen's first RecyclerView, and texts collects the strings a row shows.
 */
package com.jalbebex.android.app.ui.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbebex.android.app.model.baby.Halo;
import com.jalbebex.care.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The setup screens' lists draw their rows, and a Wi-Fi camera's setup goes on to its guide. */
@RunWith(RobolectricTestRunner.class)
public class SetupListsTest {

    @Test
    public void categoriesAndCamerasAreDrawnAndACameraOpensItsGuide() {
        Application app = RuntimeEnvironment.getApplication();
        // Permission and location are set before the activity is built, so its setup already sees
        // them.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(LocationManager.class)).setLocationEnabled(true);
        DeviceSetupActivity activity = Robolectric.buildActivity(DeviceSetupActivity.class).setup().get();
        NavController navController = Navigation.findNavController(activity, R.id.container);

        RecyclerView categories = list(activity);
        // This equality holds only while the 4000-pixel-tall layout done in list leaves room for
        // every row to be bound; a longer list would bind fewer children than it has items.
        assertEquals(categories.getAdapter().getItemCount(), categories.getChildCount());
        assertTrue(texts(categories.getChildAt(0)).contains(activity.getString(R.string.monitoring_camera)));
        categories.getChildAt(0).performClick();
        // The click's navigation runs on the main looper, so the looper is idled before the
        // destination is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.deviceListFragment, navController.getCurrentDestination().getId());

        RecyclerView cameras = list(activity);
        assertTrue(cameras.getChildCount() > 1);
        DeviceListFragment deviceList = (DeviceListFragment) shown(activity);
        // Setup is started directly with a default Halo instead of by tapping one of the camera
        // rows.
        deviceList.startSetup(new Halo());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.deviceSetupGuideFragment, navController.getCurrentDestination().getId());
    }

    /** A setup that the app starts for one monitor opens its steps; back then reaches the lists it passed over. */
    @Test
    public void backFromASetupStartedForOneMonitorReachesItsListAndTheCategories() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(LocationManager.class)).setLocationEnabled(true);
        Intent intent = new Intent(app, DeviceSetupActivity.class).putExtra("setup_new_device", "setup_cc_device");
        DeviceSetupActivity activity = Robolectric.buildActivity(DeviceSetupActivity.class, intent).setup().get();
        NavController navController = Navigation.findNavController(activity, R.id.container);
        // Idling lets any navigation that the extra triggers during setup finish before the
        // destination is read.
        shadowOf(Looper.getMainLooper()).idle();
        int step = navController.getCurrentDestination().getId();
        assertNotEquals(R.id.deviceListFragment, step);
        assertNotEquals(R.id.deviceCategoryListFragment, step);

        // Each pop must land on a list, so the activity has put the device list and then the
        // category list under the step.
        navController.popBackStack();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.deviceListFragment, navController.getCurrentDestination().getId());
        navController.popBackStack();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.deviceCategoryListFragment, navController.getCurrentDestination().getId());
    }

    /**
     * Returns the primary navigation fragment of the host in R.id.container, which is the screen
     * currently shown.
     */
    private static Fragment shown(DeviceSetupActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * The looper is idled first so pending navigation has replaced the screen; the exact 1080 by
     * 4000 measure and layout then make the RecyclerView bind rows, which it does not do before a
     * layout pass.
     */
    private static RecyclerView list(DeviceSetupActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        View root = shown(activity).getView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        return find(root);
    }

    /**
     * Depth-first search in child order: the first RecyclerView met is returned, or null if the
     * tree has none.
     */
    private static RecyclerView find(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Collects texts in pre-order, a TextView's own text before its children's; a view with no
     * text views yields an empty list.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
