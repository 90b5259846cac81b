/*
 * Memberless type taken as a constructor parameter by AppUpgradeFragmentDirections.
 */
package com.jalbebex.android.app.ui.account;

public class EmptyArgs {
}
