package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * No view field is exposed. The photoView argument is not kept.
 */
public abstract class PhotoViewBinding extends ViewDataBinding {

  public PhotoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoView photoView) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
