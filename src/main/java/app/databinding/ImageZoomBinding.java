/*
 * Abstract binding for an image zoom screen that exposes its toolbar, title text and zoom-in,
 * zoom-out, rotate and share icons as final fields. The three @Bindable fields hold the title
 * string, the owning ImageZoomActivity and a toolbar-visibility flag, and each has an abstract
 * setter for a concrete subclass to implement.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.android.app.ui.image.ImageZoomActivity;

public abstract class ImageZoomBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageView zoomOut;

  @NonNull
  public final AppCompatImageView zoomIn;

  @NonNull
  public final AppCompatImageView rotateIcon;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView shareIcon;

  @Bindable
  public String mImageTitle;

  @Bindable
  public ImageZoomActivity mActivity;

  @Bindable
  public Boolean mShowToolbar;

  /**
   * Parameter order differs from field order, and five arguments are AppCompatImageView, so
   * swapping two of them compiles but wires the wrong icon to a field.
   */
  public ImageZoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AppCompatImageView zoomIn, AppCompatImageView zoomOut,
      AppCompatImageView rotateIcon, AppCompatImageView shareIcon, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.zoomOut = zoomOut;
    this.zoomIn = zoomIn;
    this.rotateIcon = rotateIcon;
    this.titleText = titleText;
    this.shareIcon = shareIcon;
  }

  public abstract void setImageTitle(@Nullable String imageTitle);

  public abstract void setActivity(@Nullable ImageZoomActivity activity);

  public abstract void setShowToolbar(@Nullable Boolean showToolbar);
}
