/*
 * Wraps a navigation action id in an ActionOnlyNavDirections, which carries no arguments, and has
 * the given controller navigate with it.
 */
package app.databinding;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;

public final class NavActions {
    public static void navigateTo(int resourceId, NavController controller) {
        NavDirections directions = new ActionOnlyNavDirections(resourceId);
        controller.navigate(directions);
    }
}
