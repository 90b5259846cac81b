/*
 * Declares the base binding for a pairing-instructions layout. It keeps typed references to six
 * views and two bindable variables, a fragment and a setup view model, whose setters a concrete
 * subclass provides.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.setup.PairInstructionsFragment;
import app.navigation2.WifiSetupViewModel;

public abstract class PairInstructionsBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final AppCompatTextView descriptionText;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Null until a value is assigned; setPairFragment is the abstract setter declared for it.
     */
    @Bindable
    public PairInstructionsFragment pairFragment;
    @Bindable
    public WifiSetupViewModel pairViewModel;

    public PairInstructionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView ackCard, AppCompatTextView ackDescriptionTextView, AppCompatTextView ackTextView,
            AppCompatTextView bulletedTextView, AppCompatTextView bulletedTextViewTwo, Guideline bulletedTextViewesttPro,
            Guideline buttonContainer, AppCompatTextView cancelButton, AppCompatTextView continueButton,
            LottieAnimationView helpButton, ImageView imageButton, AppCompatTextView nextButton, AppCompatTextView notInterestedTextView,
            Toolbar radioGroup, AppCompatTextView titleTextView) {
        // Fields are filled by parameter position, not by matching names: titleText takes
        // ackDescriptionTextView, subtitleText bulletedTextViewTwo, animationView helpButton,
        // iconImage imageButton, descriptionText nextButton and toolbar radioGroup; the other ten
        // views are accepted but not stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = ackDescriptionTextView;
        this.subtitleText = bulletedTextViewTwo;
        this.animationView = helpButton;
        this.iconImage = imageButton;
        this.descriptionText = nextButton;
        this.toolbar = radioGroup;
    }

    /**
     * Both setters are abstract, so the concrete layout binding decides how each value is kept and
     * what it rebinds.
     */
    public abstract void setPairFragment(@Nullable PairInstructionsFragment pairFragment);

    public abstract void setPairViewModel(@Nullable WifiSetupViewModel pairViewModel);

}
