/*
 * Abstract binding for a layout built around one LottieAnimationView, kept in a final field. The
 * bindable mResource holds the Resource that the layout's expressions read, and setResource is
 * left abstract for the concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.sdk.model.vo.Resource;

public abstract class LottieResourceBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @Bindable
  public Resource mResource;

  public LottieResourceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
  }

  public abstract void setResource(@Nullable Resource resource);
}
