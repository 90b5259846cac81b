/*
 * Callbacks for a ruler picker: one for each scroll change and one when scrolling settles.
 */
package com.jalbebex.android.app.ui.rulerpicker;

public interface RulerValueListener {
    void onValueScrolled(final float value);

    void onValueSettled(final float value);
}
