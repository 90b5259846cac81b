/*
 * Holds the two dividers and the bordered avatar image of a temperature trend list header, plus
 * one bindable trend item. setTrendItem is abstract, so a subclass must write the item into these
 * views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.android.app.ui.wellness.thermometer.helper.TemperatureTrendsDataItem;
import com.jalbebex.android.app.util.BorderedCircleImageView;

public abstract class TemperatureTrendListHeaderBinding extends ViewDataBinding {

    @NonNull
    public final View bottomDivider;
    @NonNull
    public final BorderedCircleImageView avatarImage;
    @NonNull
    public final View topDivider;

    @Bindable public TemperatureTrendsDataItem mTrendItem;

    /**
     * Arguments follow the parameter order shown: top divider first, then the two guidelines and
     * the avatar, and bottom divider last.
     */
    public TemperatureTrendListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       View topDivider, Guideline guidelineStart, Guideline guidelineEnd,
                                       BorderedCircleImageView avatarImage, View bottomDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomDivider = bottomDivider;
        this.avatarImage = avatarImage;
        this.topDivider = topDivider;
    }
    public abstract void setTrendItem(@Nullable TemperatureTrendsDataItem trendItem);
}
