/*
 * Declares the views of a paged screen (a ViewPager, a circle page indicator and a title) plus a
 * Boolean input for whether the indicator shows. Callers pass that input through the abstract
 * setter, which a subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.jalbebex.android.app.ui.common.CirclePageIndicator;

public abstract class PageIndicatorBinding extends ViewDataBinding {

    @NonNull
    public final CirclePageIndicator indicator;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final AppCompatTextView pageTitle;

    /**
     * Boxed, so null is a possible value besides true and false.
     */
    @Bindable
    public Boolean mShowIndicator;

    public PageIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount, CirclePageIndicator indicator, ViewPager pager, AppCompatTextView pageTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.pager = pager;
        this.pageTitle = pageTitle;
    }

    public abstract void setShowIndicator(@Nullable Boolean showIndicator);
}
