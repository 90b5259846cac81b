/*
 * Exposes the breathing exercise screen's dividers, labels, inhale and exhale Lottie animations,
 * icons and an included header binding as typed fields. It also declares two bindable values, the
 * exercise view model and the fragment, and a subclass implements their setters. Callers inflate
 * through that subclass, then set the view model and fragment so bound expressions can read them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.prenatal.tracker.BreathingExerciseFragment;
import prenatal.tracker.BreathingExerciseViewModel;

public abstract class BreathingBinding extends ViewDataBinding {

    @NonNull
    public final View dividerTop;

    @NonNull
    public final AppCompatTextView labelPhase;

    @NonNull
    public final AppCompatTextView labelCount;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final AppCompatTextView labelTimer;

    @NonNull
    public final LottieAnimationView animationInhale;

    @NonNull
    public final LottieAnimationView animationExhale;

    @NonNull
    public final AppCompatTextView labelHint;

    @NonNull
    public final AppCompatImageView iconBreath;

    @NonNull
    public final AppCompatTextView labelGoal;

    @NonNull
    public final AppCompatTextView labelStatus;

    @NonNull
    public final AppCompatTextView labelTip;

    /**
     * Binding of an included layout, so the header's own views are reached through this field
     * rather than directly on this class.
     */
    @NonNull
    public final BreathingExerciseBinding includedHeader;

    /**
     * Stays null until a view model is assigned, so layout expressions reading it must handle that
     * state.
     */
    @Bindable
    public BreathingExerciseViewModel mViewModel;

    @Bindable
    public BreathingExerciseFragment mFragment;

    /**
     * Calls the ViewDataBinding constructor with the component, root and observed-field count,
     * then keeps thirteen of the passed views, including the included header, in final fields.
     */
    public BreathingBinding(Object bindingComponent, View root, int localFieldCount
            , View dividerTop, AppCompatTextView labelPhase, AppCompatTextView labelCount
            , View dividerBottom, AppCompatTextView labelTimer, AppCompatImageView background
            , LottieAnimationView animationInhale, LottieAnimationView animationExhale
            , AppCompatTextView labelHint, AppCompatImageView iconStatus, AppCompatImageView iconBreath
            , AppCompatTextView labelGoal, AppCompatTextView labelStatus, AppCompatTextView labelTip
            , AppCompatTextView labelName, AppCompatTextView counter
            , BreathingExerciseBinding includedHeader) {
        super(bindingComponent, root, localFieldCount);
        this.dividerTop = dividerTop;
        this.labelPhase = labelPhase;
        this.labelCount = labelCount;
        this.dividerBottom = dividerBottom;
        this.labelTimer = labelTimer;
        this.animationInhale = animationInhale;
        this.animationExhale = animationExhale;
        this.labelHint = labelHint;
        this.iconBreath = iconBreath;
        this.labelGoal = labelGoal;
        this.labelStatus = labelStatus;
        this.labelTip = labelTip;
        this.includedHeader = includedHeader;
    }

    /**
     * Both setters accept null and are left to the concrete subclass, which decides how storing
     * the value schedules a rebind.
     */
    public abstract void setViewModel(@Nullable BreathingExerciseViewModel item);

    public abstract void setFragment(@Nullable BreathingExerciseFragment item);
}
