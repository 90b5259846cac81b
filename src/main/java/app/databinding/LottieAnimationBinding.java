/*
 * Abstract data-binding base for a Lottie animation layout with one bindable Boolean, set through
 * the abstract setAnimating. The animation view argument is passed in but not kept as a field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieAnimationBinding extends ViewDataBinding {
  @Bindable
  public Boolean mAnimating;

  public LottieAnimationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setAnimating(@Nullable Boolean animating);
}
