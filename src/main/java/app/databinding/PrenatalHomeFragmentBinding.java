/*
 * Holds references to the views of a prenatal home screen, together with two bindable inputs, a
 * PrenatalHomeFragment and a PrenatalMoodViewModel. Among the views are a nested
 * PrenatalHomeBindingBase, held as a binding object rather than a view, and a DiscreteScrollView
 * for moods. The constructor passes the binding component, root and local field count to
 * ViewDataBinding and keeps one final reference for each stored view. Values reach the
 * implementing subclass through three abstract setters; one of them, for the layout manager, has
 * no field of its own here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.prenatal.roo.PrenatalHomeFragment;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import app.prenatal.ui.PrenatalMoodViewModel;

/**
 * Abstract: only a subclass that implements all three setters can be created, and that subclass
 * decides how the fragment, view model and layout manager reach the views.
 */
public abstract class PrenatalHomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final AppCompatButton secondButton;

  @NonNull
  public final AppCompatButton thirdButton;

  @NonNull
  public final AppCompatButton fourthButton;

  @NonNull
  public final AppCompatButton fifthButton;

  /**
   * A ConstraintLayout Group, so visibility set on it applies to every view it references, not
   * just to one widget.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatImageView primaryIcon;

  @NonNull
  public final LottieAnimationView primaryAnimation;

  @NonNull
  public final AppCompatImageView secondaryIcon;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final LottieAnimationView secondaryAnimation;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatImageView tertiaryIcon;

  @NonNull
  public final AppCompatButton sixthButton;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final AppCompatButton seventhButton;

  @NonNull
  public final AppCompatButton eighthButton;

  @NonNull
  public final AppCompatButton ninthButton;

  @NonNull
  public final AppCompatButton tenthButton;

  @NonNull
  public final AppCompatTextView statusText;

  /**
   * A binding object rather than a view, so the views of its section are reached through it
   * instead of through fields here.
   */
  @NonNull
  public final PrenatalHomeBindingBase includedHome;

  @NonNull
  public final CardView firstCard;

  @NonNull
  public final CardView secondCard;

  @NonNull
  public final AppCompatImageView actionIcon;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final View separatorView;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatTextView confirmText;

  @NonNull
  public final AppCompatTextView helperText;

  @NonNull
  public final DiscreteScrollView moodScrollView;

  @Bindable
  public PrenatalHomeFragment mFragment;

  /**
   * Filled through setViewModel and, like mFragment, exposed as a bindable property.
   */
  @Bindable
  public PrenatalMoodViewModel mViewModel;

  /**
   * Arguments are positional and many share a type, so swapping two AppCompatButton or
   * AppCompatTextView arguments still compiles but binds the wrong view to a field.
   */
  public PrenatalHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundView, AppCompatTextView titleText, AppCompatButton firstButton,
      AppCompatImageView imageView1, AppCompatButton secondButton, AppCompatButton thirdButton,
      AppCompatButton fourthButton, AppCompatButton fifthButton, Group contentGroup,
      AppCompatTextView subtitleText, AppCompatImageView imageView2, AppCompatTextView textView12,
      AppCompatTextView descriptionText, AppCompatImageView primaryIcon,
      LottieAnimationView primaryAnimation, AppCompatImageView secondaryIcon,
      AppCompatTextView valueText, LottieAnimationView secondaryAnimation,
      AppCompatTextView labelText, AppCompatImageView tertiaryIcon, AppCompatButton sixthButton,
      AppCompatTextView countText, AppCompatButton seventhButton, AppCompatButton eighthButton,
      AppCompatButton ninthButton, AppCompatButton tenthButton, AppCompatTextView statusText,
      AppCompatTextView textView13, PrenatalHomeBindingBase includedHome, CardView firstCard,
      CardView secondCard, AppCompatImageView actionIcon, AppCompatButton actionButton,
      AppCompatImageView textView14, View separatorView, AppCompatButton cancelButton,
      AppCompatImageView textView15, AppCompatTextView confirmText, AppCompatTextView helperText,
      DiscreteScrollView moodScrollView) {
    // Must run before the assignments; _localFieldCount sets how many observed local fields the
    // binding can track.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.titleText = titleText;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
    this.contentGroup = contentGroup;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.primaryIcon = primaryIcon;
    this.primaryAnimation = primaryAnimation;
    this.secondaryIcon = secondaryIcon;
    this.valueText = valueText;
    this.secondaryAnimation = secondaryAnimation;
    this.labelText = labelText;
    this.tertiaryIcon = tertiaryIcon;
    this.sixthButton = sixthButton;
    this.countText = countText;
    this.seventhButton = seventhButton;
    this.eighthButton = eighthButton;
    this.ninthButton = ninthButton;
    this.tenthButton = tenthButton;
    this.statusText = statusText;
    this.includedHome = includedHome;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.actionIcon = actionIcon;
    this.actionButton = actionButton;
    this.separatorView = separatorView;
    this.cancelButton = cancelButton;
    this.confirmText = confirmText;
    this.helperText = helperText;
    this.moodScrollView = moodScrollView;
  }

  /**
   * Accepts null; the implementing subclass decides what a missing fragment means for the views.
   */
  public abstract void setFragment(@Nullable PrenatalHomeFragment fragment);

  /**
   * Accepts null in the same way. The type matches mViewModel, the field a subclass would fill.
   */
  public abstract void setViewModel(@Nullable PrenatalMoodViewModel viewModel);

  /**
   * Takes a LinearLayoutManager that no field here stores, so the value goes only to the
   * implementing subclass's setter.
   */
  public abstract void setLayoutManager(@Nullable LinearLayoutManager layoutManager);
}
