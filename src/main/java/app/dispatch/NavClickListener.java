/*
 * Forwards toolbar navigation clicks to NavigationUI.navigateUp, using a NavController and
 * AppBarConfiguration fixed at construction.
 */
package app.dispatch;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

/**
 * Passes toolbar navigation clicks to {@link NavigationUI}; {@code kind} 0 selects
 * one handler, every other value the other one.
 */
public final class NavClickListener implements View.OnClickListener {

    public final NavController navController;
    /**
     * Stored as given, but both branches make the same navigateUp call, so every value behaves
     * alike.
     */
    public final int kind;

    public final AppBarConfiguration appBarConfig;

    public NavClickListener(NavController navController, AppBarConfiguration appBarConfig, int kind) {
        this.kind = kind;
        this.navController = navController;
        this.appBarConfig = appBarConfig;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // The boolean from navigateUp is discarded, so a click that cannot move up has no
                // other effect.
                NavigationUI.navigateUp(navController, appBarConfig);
                break;
            default:
                NavigationUI.navigateUp(navController, appBarConfig);
                break;
        }
    }
}
