/*
 * Declares the binding of a layout with one Lottie animation view and a loading LiveData variable,
 * which a subclass sets through setLoading.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Base binding for the loading animation layout, shown while the loading LiveData holds true.
 */
public abstract class LottieLoadingBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView loadingAnimationView;

  /**
   * Null until a subclass's setLoading assigns it.
   */
  @Bindable
  public LiveData<Boolean> loading;

  public LottieLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView loadingAnimationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingAnimationView = loadingAnimationView;
  }

  public abstract void setLoading(@Nullable LiveData<Boolean> loading);
}
