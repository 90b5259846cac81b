/*
 * Watches global layout changes of an activity's first content child to decide whether the soft
 * keyboard is shown, then writes that state into a flag of the fragment carried by the registered
 * target. A static map keeps one listener per target: register tears down an older listener for
 * the same target before creating a new one. Detaching the content view removes the listener from
 * both the view tree and the map. Each layout pass compares the height hidden from the visible
 * frame, in dp, against a 200 dp threshold, and it acts only when the state changes.
 */
package app.config;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.jalbebex.android.app.ui.prenatal.roo.PrenatalTrendsFragment;
import com.jalbebex.android.app.ui.prenatal.roo.RooSettingsFragment;
import com.jalbebex.android.app.ui.setup.MotherProfileCreationFragment;

import java.util.HashMap;
import timber.log.Timber;

public class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface Target {
    }

    /** The target type as the keyboard callbacks implement it. */
    public interface Callback extends Target {
    }


    /**
     * The map holds one listener per target. Entries are replaced on re-registration and removed
     * when the content view leaves its window.
     */
    public static HashMap<KeyboardVisibilityListener.Target, KeyboardVisibilityListener> listeners = new HashMap<>();

    public Target target;
    public float density;
    public View contentView;
    /**
     * Null until the first layout pass, so the first measured state is always delivered to the
     * target.
     */
    public Boolean keyboardVisible = null;

    public KeyboardVisibilityListener(Activity activity, Target target) {
        this.target = target;

        ViewGroup content = activity.findViewById(android.R.id.content);
        // Requires the activity to have set its content view already; otherwise getChildAt returns
        // null and the next line fails.
        contentView = content.getChildAt(0);

        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        contentView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                KeyboardVisibilityListener self = KeyboardVisibilityListener.this;
                v.getViewTreeObserver().removeOnGlobalLayoutListener(self);
                v.removeOnAttachStateChangeListener(this);
                // Removes the map entry only if it still points to this listener, so a newer
                // listener registered for the same target is kept.
                if (self.target != null && listeners.get(self.target) == self) {
                    listeners.remove(self.target);
                }
                self.target = null;
            }
        });
        density = activity.getResources().getDisplayMetrics().density;
    }

    public static void register(Activity activity, Target target) {
        if (listeners.containsKey(target)) {
            KeyboardVisibilityListener listener = listeners.get(target);
            // Clearing target makes any later layout callback of the old listener return early.
            listener.target = null;
            listener.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
            listeners.remove(target);
        }
        listeners.put(target, new KeyboardVisibilityListener(activity, target));
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        View root = contentView.getRootView();
        // Root height minus the visible frame height, converted to dp. Example: a root of 2400 px,
        // a visible frame of 1500 px and a density of 3 give 300 dp, which is above 200, so the
        // keyboard counts as visible.
        float dp = (root.getHeight() - (rect.bottom - rect.top)) / density;
        boolean newState = dp > 200;

        if (target == null || keyboardVisible != null && newState == keyboardVisible) {
            return;
        }
        keyboardVisible = newState;
        // the target carries an id and the fragment whose flag is updated
        androidx.core.view.inputmethod.MultiCallback callback = (androidx.core.view.inputmethod.MultiCallback) target;
        // The kind value picks which fragment type and field receive the state; any kind other
        // than 25 or 26 is cast to the profile creation fragment.
        switch (callback.kind) {
            case 25:
                ((PrenatalTrendsFragment) callback.target).isSynced = keyboardVisible;
                Timber.d("keyboard visible: " + keyboardVisible, new Object[0]);
                break;
            case 26:
                ((RooSettingsFragment) callback.target).pendingRefresh = keyboardVisible;
                Timber.d("keyboard visible: " + keyboardVisible, new Object[0]);
                break;
            default:
                ((MotherProfileCreationFragment) callback.target).isDataLoaded = keyboardVisible;
                Timber.d("keyboard visible: " + keyboardVisible, new Object[0]);
                break;
        }
    }
}
