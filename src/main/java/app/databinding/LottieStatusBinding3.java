/*
 * Abstract data-binding holder for a status panel with an animation view, title, message and
 * percentage text. Its bindable variables are a LibraryEventListener plus LiveData streams for a
 * title string and an integer progress. Each variable is set through an abstract nullable setter
 * that a concrete subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;

import lullaby.LibraryEventListener;

public abstract class LottieStatusBinding3 extends ViewDataBinding {
  @NonNull
  public final View overlay;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final View divider;

  @Bindable
  public LibraryEventListener viewModel;

  /**
   * The title and progress streams are observed by data binding only after
   * ViewDataBinding.setLifecycleOwner has been called on this binding.
   */
  @Bindable
  public LiveData<String> titleLive;

  @Bindable
  public LiveData<Integer> progressLive;

  /**
   * Forwards the binding component, root view and local field count to ViewDataBinding, then
   * stores the child views in their final fields.
   */
  public LottieStatusBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      View overlay, TextView titleText, ImageView iconView, LottieAnimationView loadingAnimation,
      TextView messageText, TextView percentText, View divider, TextView cancelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overlay = overlay;
    this.titleText = titleText;
    this.iconView = iconView;
    this.loadingAnimation = loadingAnimation;
    this.messageText = messageText;
    this.percentText = percentText;
    this.divider = divider;
  }

  public abstract void setViewModel(@Nullable LibraryEventListener viewModel);

  public abstract void setProgressLive(@Nullable LiveData<Integer> progressLive);

  public abstract void setTitleLive(@Nullable LiveData<String> titleLive);
}
