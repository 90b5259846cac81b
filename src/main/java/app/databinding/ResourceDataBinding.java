/*
 * Abstract data-binding base for a layout that shows a resource with an avatar, a title, a
 * subtitle and an action button. It holds two bindable model fields, a Resource and a
 * RealTimeData, which subclasses set through the abstract setters and apply in their own bindings.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.android.app.util.BorderedCircleImageView;
import com.jalbebex.sdk.model.vo.Resource;
import com.pelrerex.sdk.binatone.domain.RealTimeData;

public abstract class ResourceDataBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final BorderedCircleImageView avatar;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @Bindable
  public Resource mResource;

  @Bindable
  public RealTimeData mRealtimeData;

  /**
   * The parameter order differs from the field order: baseTitle is stored as titleText and root as
   * container, so callers must pass views in the order declared here.
   */
  public ResourceDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView baseTitle, Button actionButton, TextView subtitleText, ConstraintLayout root,
      BorderedCircleImageView avatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = baseTitle;
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
    this.container = root;
    this.avatar = avatar;
  }

  public abstract void setResource(@Nullable Resource resource);

  public abstract void setRealTimeData(@Nullable RealTimeData realtimeData);

}
