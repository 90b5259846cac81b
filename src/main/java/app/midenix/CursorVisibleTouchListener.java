/*
 * Touch handler for the fragment's name field: every touch sets the shared genderChanged flag and
 * turns the text cursor back on.
 */
package app.midenix;

import android.view.MotionEvent;
import android.view.View;

public class CursorVisibleTouchListener implements View.OnTouchListener {
    public final AddMideNixFragment fragment;

    public CursorVisibleTouchListener(AddMideNixFragment addMideNixFragment) {
        this.fragment = addMideNixFragment;
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View view, MotionEvent motionEvent) {
        AddMideNixFragment addMideNixFragment = this.fragment;
        addMideNixFragment.genderChanged = true;
        addMideNixFragment.nameInput.setCursorVisible(true);
        // Returning false leaves the event unconsumed, so the field still handles the touch
        // normally.
        return false;
    }
}
