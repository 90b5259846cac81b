/*
 * Binds a motion event prompt made of a title built from a string resource and a camera label,
 * three buttons, and an image view mapped by id. Variables arrive through setVariable, which
 * stores them in superclass fields, sets a dirty bit and requests a rebind. Later, executeBindings
 * reads and clears the bits under a lock and updates only the views whose bits are set. Clicks go
 * through ClickHandler objects built with this binding and an id, and _internalCallbackOnClick
 * switches on that id and reads the current activity at click time.
 */
package app.databinding;

import android.content.ComponentName;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.android.app.ui.events.MotionEventInteractionActivity;
import com.jalbebex.care.R;

import java.util.Objects;

import callback.ClickHandler;

@SuppressWarnings("unchecked")
public class MotionDetectionBinding extends MotionEventBinding implements ClickHandler.Listener  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Index 5 here is the slot that the constructor casts to ImageView, within the six-slot
        // array that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.notificationInteraction_iv, 5);
    }
    /**
     * The three click listeners are created once in the constructor and attached to the buttons
     * only on a full rebind.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public MotionDetectionBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The six slots hold the root ConstraintLayout at index 0, the title text at 1, buttons at
        // 2 to 4 and the image at 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    // The view array has to be mapped before the superclass constructor can receive the views.
    private MotionDetectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 0 is the local field count, because no observable fields are watched, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0,
                (Button) bindings[4],
                (TextView) bindings[1],
                (Button) bindings[2],
                (ImageView) bindings[5],
                (Button) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root and the four bound views have their tags cleared now that they are held in
        // fields.
        this.firstButton.setTag(null);
        this.titleText.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        // Tags the root view with this binding so the binding can be looked up from it.
        setRootTag(root);
        mCallback2 = new ClickHandler(this, 2);
        mCallback3 = new ClickHandler(this, 3);
        mCallback1 = new ClickHandler(this, 1);
        // This call must come after the callbacks are built, because the first bind attaches them
        // to the buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 3 is set here, yet both masks in executeBindings include 0x8, so every
                // view still updates (for example 0x8 & 0xa = 0x8, which is nonzero).
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the activity bit that executeBindings never
            // tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id leaves the binding unchanged and returns false.
        boolean variableSet = true;
        if (442 == variableId) {
            // The cast throws ClassCastException if a value of the wrong type is passed for this
            // id.
            this.activity = (com.jalbebex.android.app.ui.events.MotionEventInteractionActivity) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // The activity bit drives no view update, because the activity is read only when a
            // button is clicked.
            notifyPropertyChanged(442);
            super.requestRebind();
        }
        else if (332 == variableId) {
            // This id has no typed setter here, so the third button's visibility is changed
            // through setVariable with this id.
            this.selected = (java.lang.Boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(332);
            super.requestRebind();
        }
        else if (136 == variableId) {
            this.label = (java.lang.String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(136);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable MotionEventInteractionActivity activity) {
        setVariable(442, activity);
    }

    @Override
    public void setLabel(@Nullable String cameraName) {
        setVariable(136, cameraName);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        Boolean blankCamera = null;
        int androidxDatabindingViewDataBindingSafeUnboxBlankCameraViewVISIBLEViewGONE = 0;
        java.lang.String cameraName = null;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a variable set during the update
            // adds its bit again and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The mask 0xa is the selected bit (0x2) plus the full-rebind bit (0x8).
        if ((dirtyFlags & 0xaL) != 0) {
            // safeUnbox turns a null selected into false, so the third button stays GONE until
            // selected is set to true.
            blankCamera = this.selected;

            // the playback button is only shown while the camera is blank
            androidxDatabindingViewDataBindingSafeUnboxBlankCameraViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(blankCamera))?(android.view.View.VISIBLE):(android.view.View.GONE));
        }
        // The mask 0xc is the label bit (0x4) plus the full-rebind bit (0x8).
        if ((dirtyFlags & 0xcL) != 0) {
            cameraName = this.label;
        }
        // On a full rebind, firstButton gets handler id 3, secondButton id 1 and thirdButton id 2.
        if ((dirtyFlags & 0x8L) != 0) {
            this.firstButton.setOnClickListener(mCallback3);
            this.secondButton.setOnClickListener(mCallback1);
            this.thirdButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The label is formatted into the resource string whenever the label bit or the
            // full-rebind bit is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, java.lang.String.format(this.titleText.getResources().getString(R.string.motion_detection_on_blank_camera), cameraName));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.thirdButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxBlankCameraViewVISIBLEViewGONE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The field is read once into a local, so the null check and the calls in each case use
        // the same reference.
        com.jalbebex.android.app.ui.events.MotionEventInteractionActivity activity = this.activity;
        // activity != null
        boolean activityJavaLangObjectNull = (activity) != (null);

        switch(sourceId) {
            case 1: {
                if (activityJavaLangObjectNull) {
                    // Id 1, the handler on secondButton, only closes the current screen.
                    activity.finish();
                }
                break;
            }
            case 2: {
                if (activityJavaLangObjectNull) {
                    Objects.requireNonNull(activity);
                }
                break;
            }
            case 3: {
                if (activityJavaLangObjectNull) {
                    Objects.requireNonNull(activity);
                    // Id 3, the handler on firstButton, starts MainActivity with
                    // FLAG_ACTIVITY_CLEAR_TOP, which clears activities above an existing
                    // MainActivity in the task, and then finishes this screen.
                    Intent intent = Intent.makeMainActivity(new ComponentName(activity, MainActivity.class));
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                    activity.finish();
                }
                break;
            }
        }
    }

    /**
     * The flags start with every bit set, and the constructor's invalidateAll replaces this with
     * 0x8 before any bind runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): blankCamera
        flag 2 (0x4L): cameraName
        flag 3 (0x8L): null
    flag mapping end*/
}
