/*
 * Holds the views and bindable state for a free-trial progress layout used with
 * FreeTrialProgressDialogFragment. The constructor forwards the binding component, root view and
 * local field count to ViewDataBinding. It then keeps nine of the supplied views in final fields,
 * including a Group that lets the progress widgets be handled as one unit. The bindable fields
 * cover title and subtitle text, a progress value with its maximum, button text, visibility and
 * cancel flags, and the owning dialog fragment. Each is written through an abstract setter that a
 * subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.android.app.ui.subs.FreeTrialProgressDialogFragment;

public abstract class FreeTrialProgressBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final AppCompatTextView messageView;

  /**
   * A ConstraintLayout Group, so setting its visibility applies to every view it references at
   * once.
   */
  @NonNull
  public final Group progressGroup;

  @NonNull
  public final AppCompatTextView percentView;

  @NonNull
  public final AppCompatTextView timeView;

  @NonNull
  public final AppCompatTextView counterView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatButton actionButton;

  @Bindable
  public String subtitle;

  @Bindable
  public String title;

  @Bindable
  public Boolean showProgress;

  @Bindable
  public Integer progressValue;

  @Bindable
  public String buttonText;

  @Bindable
  public Integer maxValue;

  /**
   * Gives the layout a reference to the dialog fragment; the binding keeps that strong reference
   * in this field until it is replaced.
   */
  @Bindable
  public FreeTrialProgressDialogFragment dialogFragment;

  @Bindable
  public Boolean cancelable;

  @Bindable
  public Boolean visible;

  public FreeTrialProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  AppCompatTextView titleView,
                                  AppCompatTextView subtitleView,
                                  AppCompatTextView messageView,
                                  AppCompatTextView config,
                                  AppCompatImageView iconView,
                                  AppCompatTextView retryApiBtn,
                                  Group progressGroup,
                                  AppCompatTextView percentView, AppCompatTextView expiryView,
                                  AppCompatTextView daysLeftText, AppCompatTextView tryAgainView,
                                  AppCompatTextView title, View dividerView,
                                  AppCompatButton billingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.messageView = messageView;
    this.progressGroup = progressGroup;
    this.percentView = percentView;
    // Several fields take arguments with other names: timeView gets expiryView, counterView gets
    // tryAgainView and actionButton gets billingView.
    this.timeView = expiryView;
    this.counterView = tryAgainView;
    this.dividerView = dividerView;
    this.actionButton = billingView;
  }

  public abstract void setDialogFragment(@Nullable FreeTrialProgressDialogFragment dialogFragment);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setTitle(@Nullable String title);

  public abstract void setShowProgress(@Nullable Boolean showProgress);

  public abstract void setProgressValue(@Nullable Integer progressValue);

  /**
   * The parameter is named text, but it supplies the value of the buttonText field.
   */
  public abstract void setButtonText(@Nullable String text);

  public abstract void setMaxValue(@Nullable Integer maxValue);

  public abstract void setCancelable(@Nullable Boolean cancelable);

  public abstract void setVisible(@Nullable Boolean visible);
}
