/*
 * Abstract data-binding class for a screen with a Toolbar and a WebView. It holds a fragment
 * reference and a LiveData of resource status as bindable values, and a concrete subclass must
 * implement both abstract setters.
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

import com.jalbebex.android.app.ui.account.KnowMoreHubbleFragment;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;

public abstract class KnowMoreHubbleFragmentBinding extends ViewDataBinding {

    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final WebView webView;

    @Bindable
    public KnowMoreHubbleFragment knowMoreFragment;
    @Bindable
    public LiveData<Resource<Status>> resourceStatus;

    /**
     * The two views are stored once, after super has registered the root and reserved the given
     * number of observer slots.
     */
    public KnowMoreHubbleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         Toolbar toolbar, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.webView = webView;
    }

    public abstract void setFragment(@Nullable KnowMoreHubbleFragment knowMoreFragment);
    public abstract void setResourceStatus(@Nullable LiveData<Resource<Status>> resourceStatus);
}
