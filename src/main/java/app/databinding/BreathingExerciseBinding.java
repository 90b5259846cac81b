/*
 * Declares the abstract data binding for a breathing exercise layout. It keeps the start and stop
 * icons as fixed view references. It also holds two bindable variables, the fragment and its view
 * model, which a concrete subclass assigns through the abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.android.app.ui.prenatal.tracker.BreathingExerciseFragment;

import prenatal.tracker.BreathingExerciseViewModel;

public abstract class BreathingExerciseBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final AppCompatImageView startIcon;

    @androidx.annotation.NonNull
    public final AppCompatImageView stopIcon;

    @Bindable
    public BreathingExerciseFragment breathingExercise;

    @Bindable
    public BreathingExerciseViewModel viewModel;

    public BreathingExerciseBinding(
            Object obj, View view, int variableId, AppCompatImageView startIcon,
            AppCompatImageView stopIcon, AppCompatTextView startTitle) {
        super(obj, view, variableId);
      this.startIcon = startIcon;
      this.stopIcon = stopIcon;
    }

    public abstract void setBreathingExercise(@Nullable BreathingExerciseFragment view);

    public abstract void setViewModel(@Nullable BreathingExerciseViewModel vm);

}
