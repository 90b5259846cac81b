/*
 * Abstract binding for a thermometer screen with a title, a page indicator and a pager. It keeps
 * only the title view and holds two bindable values, the fragment and a visibility flag; the
 * indicator and the pager are accepted by the constructor but not stored.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ThermometerFragmentBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleLabel;
    @Bindable
    public com.jalbebex.android.app.ui.wellness.thermometer.AlexaThermometerFragment mFragment;
    @Bindable
    public Boolean mVisible;

    public ThermometerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatTextView titleLabel
            , com.jalbebex.android.app.ui.common.CirclePageIndicator tabs
            , androidx.viewpager.widget.ViewPager pagerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLabel = titleLabel;
    }
}
