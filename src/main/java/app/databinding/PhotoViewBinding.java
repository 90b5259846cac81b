/*
 * Holds the single PhotoView of its layout for a subclass to bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * One zoomable photo of the photo pager (photo_full_screen_layout).
 */
public abstract class PhotoViewBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView photoView;

  /**
   * The view reference is fixed at construction, and _localFieldCount goes straight to
   * ViewDataBinding.
   */
  public PhotoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoView photoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoView = photoView;
  }
}
