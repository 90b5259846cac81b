/*
 * Binds a breathing-exercise screen layout that has a back icon and a speaker toggle icon, whose
 * drawable follows the view model's showWarning LiveData. Setters and LiveData callbacks OR bits
 * into dirtyFlags under the object's lock. executeBindings then takes and clears those bits and
 * updates only the views whose inputs changed. Clicks on the two icons pass through ClickHandlers
 * into _internalCallbackOnClick, which acts on the fragment variable: back leaves the screen, and
 * the toggle flips showWarning, saves it to preferences and applies the volume.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import callback.ClickHandlers;
import com.jalbebex.android.app.ui.prenatal.tracker.BreathingExerciseFragment;
import prenatal.tracker.BreathingExerciseViewModel;
import com.jalbebex.care.R;
import app.prefs.UserPreferences;

public class BreathingExerciseBindingImpl extends BreathingExerciseBinding implements ClickHandlers.ClickCallback {
    /**
     * The toolbar title has an id but no bindings, so it is mapped to slot 3 of the array
     * mapBindings fills; slots 1 and 2 are the two icons and slot 0 is the root layout.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
            sViewsWithIds.put(R.id.toolbar_title, 3);
    }
    @Nullable
    public final android.view.View.OnClickListener toggleClickListener;
    @Nullable
    public final android.view.View.OnClickListener backClickListener;
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    public BreathingExerciseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for 4 slots, matching indices 0 to 3 read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private BreathingExerciseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.startIcon.setTag(null);
        this.stopIcon.setTag(null);
        setRootTag(root);
        // Id 1 is back and id 2 is the speaker toggle. These are the case keys in _internalCallbackOnClick.
        backClickListener = new ClickHandlers(this, 1);
        toggleClickListener = new ClickHandlers(this, 2);
        // invalidateAll replaces the all-ones start value with 0x8 alone, so the first
        // executeBindings attaches both click listeners and, because 0x8 is inside 0xd, also loads
        // the icon.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough here, since bit 0x8 alone enters both the 0xd
            // and 0x8 branches of executeBindings.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (49 == variableId) {
            setBreathingExercise((com.jalbebex.android.app.ui.prenatal.tracker.BreathingExerciseFragment) variable);
        } else if (50 == variableId) {
            setViewModel((prenatal.tracker.BreathingExerciseViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBreathingExercise(@Nullable BreathingExerciseFragment breathingExercise) {
        this.breathingExercise = breathingExercise;
        synchronized (this) {
            // Bit 0x2 is in neither mask that executeBindings tests, so changing only the fragment
            // updates no view; for example 0x2 & 0xd = 0 and 0x2 & 0x8 = 0, and the click
            // callbacks read this.breathingExercise when they fire.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable BreathingExerciseViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 falls inside 0xd, so a new view model re-registers the showWarning observer
            // and redraws the icon.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets a
            // fresh bit that is left for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        prenatal.tracker.BreathingExerciseViewModel viewModel = this.viewModel;
        android.graphics.drawable.Drawable iconResId = null;

        if ((dirtyFlags & 0xdL) != 0) {
            // A null view model or a null LiveData both end as null here, and safeUnbox turns that
            // null into false, so the mute icon is shown.
            LiveData<Boolean> viewModelShowWarning = viewModel != null ? viewModel.showWarning : null;
            // Registering slot 0 makes value changes on showWarning arrive in onFieldChange with
            // localFieldId 0.
            updateLiveDataRegistration(0, viewModelShowWarning);
            boolean showWarning = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowWarning != null ? viewModelShowWarning.getValue() : null);
            if ((dirtyFlags & 0xdL) != 0) {
                if (showWarning) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if (showWarning) {
                // For example, showWarning true picks ic_speaker, while false or missing picks
                // ic_mute; the drawable is resolved with the stop icon's context.
                iconResId = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.stopIcon.getContext(), R.drawable.ic_speaker);
            } else {
                iconResId = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.stopIcon.getContext(), R.drawable.ic_mute);
            }
        }
        // The listeners depend on no bound data, so they are set only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.startIcon.setOnClickListener(backClickListener);
            this.stopIcon.setOnClickListener(toggleClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.stopIcon, iconResId);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the showWarning LiveData, is observed, so any other slot is reported as
        // unhandled.
        if (localFieldId != 0) {
            return false;
        }
        MutableLiveData viewModelShowWarning = (MutableLiveData) object;
        // Field id 0 sets bit 0x1, which is inside 0xd, so the next pass rereads showWarning and
        // swaps the icon; returning true tells the caller a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, android.view.View callbackArg) {
        switch (callbackId) {
            case 1: {
                com.jalbebex.android.app.ui.prenatal.tracker.BreathingExerciseFragment breathingExercise = this.breathingExercise;
                if (breathingExercise != null) {
                    // Back forwards to the host activity's back handling, and nothing happens when
                    // no fragment is bound.
                    breathingExercise.requireActivity().onBackPressed();
                }
                break;
            }
            case 2: {
                com.jalbebex.android.app.ui.prenatal.tracker.BreathingExerciseFragment breathingExercise = this.breathingExercise;
                if (breathingExercise != null) {
                    // toggle the speaker mode, persist it and apply it
                    boolean speakerMode = !breathingExercise.viewModel.showWarning.getValue().booleanValue();
                    // If that view model is the one bound here, this write also reaches
                    // onFieldChange through the slot 0 observer, which redraws the icon.
                    breathingExercise.viewModel.showWarning.setValue(speakerMode);
                    UserPreferences preferenceStore = breathingExercise.preferences;
                    preferenceStore.editor.delegate.putBoolean("prefs.user.breathing_exercise_speaker_mode", speakerMode);
                    // The key is written and committed before applyVolume is called, so the stored
                    // mode matches the one being applied.
                    preferenceStore.editor.commit();
                    breathingExercise.applyVolume(speakerMode);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.showWarning
        flag 1 (0x2L): breathingExercise
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): safeUnbox(viewModel.showWarning.getValue()) is false, ic_mute
        flag 5 (0x20L): safeUnbox(viewModel.showWarning.getValue()) is true, ic_speaker
    flag mapping end*/
}
