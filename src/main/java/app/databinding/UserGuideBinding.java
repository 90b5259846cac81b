/*
 * Abstract binding for a user guide pager screen: a ViewPager with a circle page indicator, an
 * image and a skip text. The constructor stores those four views. A bindable current-page field
 * and abstract setters for the page and the pager adapter leave the wiring between pager, adapter
 * and indicator to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.jalbebex.android.app.ui.common.CirclePageIndicator;
import com.jalbebex.android.app.ui.wellness.thermometer.adapter.UserGuidePagerAdapter;

public abstract class UserGuideBinding extends ViewDataBinding {
    @NonNull
    public final CirclePageIndicator pageIndicator;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ViewPager pager;
    @NonNull
    public final TextView skipView;
    /**
     * Boxed, so it can be null before any page is set.
     */
    @Bindable
    public Integer page;

    public UserGuideBinding(Object _bindingComponent,
                               View _root,
                               int _localFieldCount,
                               CirclePageIndicator pageIndicator,
                               ImageView imageView,
                               ViewPager pager,
                               TextView skipView,
                               TextView unit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pageIndicator = pageIndicator;
        this.imageView = imageView;
        this.pager = pager;
        this.skipView = skipView;
    }

    public abstract void setPage(@Nullable Integer page);

    /**
     * No adapter field is declared here; how the adapter is kept and applied is up to the
     * subclass.
     */
    public abstract void setAdapter(@Nullable UserGuidePagerAdapter adapter);
}
