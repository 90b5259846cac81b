/*
 * Declares the views and bindable values for a screen that shows a plan page in a WebView under a
 * toolbar. Setters for the fragment, the plan status LiveData, the URL and the title are left
 * abstract for a concrete subclass.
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

import com.jalbebex.android.app.ui.subs.ManagePlanFragment;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;

public abstract class ManagePlanBinding extends ViewDataBinding {
    @Bindable public String title;
    @NonNull public final Toolbar toolbar;
    @NonNull public final WebView webView;
    /**
     * Wraps a Status in a Resource inside LiveData, so a concrete binding can observe changes to
     * the plan status.
     */
    @Bindable public LiveData<Resource<Status>> planStatus;

    /**
     * Only the two views are stored here; the bindable values are assigned through the abstract
     * setters.
     */
    public ManagePlanBinding(Object bindingComponent, View root,
                             int localFieldCount, Toolbar toolbar, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.webView = webView;
    }

    public abstract void setFragment(@Nullable ManagePlanFragment Fragment);

    public abstract void setPlanStatus(@Nullable LiveData<Resource<Status>> PlanStatus);

    public abstract void setUrl(@Nullable String Url);

    public abstract void setTitle(@Nullable String Title);

}
