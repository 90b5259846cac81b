/*
 * Declares the binding for a web page screen. It exposes a toolbar and a WebView taken from the
 * inflated layout, and holds a title, a fragment and a status LiveData as bindable variables whose
 * setters a subclass must implement.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.jalbebex.android.app.ui.account.WebPageFragment;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;

public abstract class FragmentWebPageBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  @Bindable
  public String mTitle;

  @Bindable
  public WebPageFragment mFragment;

  @Bindable
  public LiveData<Resource<Status>> mStatus;

  /**
   * Both views arrive already resolved from the root and are kept as final, non-null fields. The
   * first three arguments go unchanged to ViewDataBinding.
   */
  public FragmentWebPageBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.webView = webView;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setUrl(@Nullable String url);

  public abstract void setStatus(@Nullable LiveData<Resource<Status>> status);

  public abstract void setFragment(@Nullable WebPageFragment fragment);
}
