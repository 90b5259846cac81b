/*
 * Sets a button's text color from a color resource and turns all-caps on or off in one call.
 */
package app.feeding3;

import android.content.Context;
import android.widget.Button;

/**
 * Applies shared button styling.
 */
public final class ButtonStyler {

	public static void styleButton(Context context, int colorResId, Button button, boolean allCaps) {
		button.setTextColor(context.getResources().getColor(colorResId));
		button.setAllCaps(allCaps);
	}
}
