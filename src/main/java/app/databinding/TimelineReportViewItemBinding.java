/*
 * Binds a timeline report item, made of a chart image and a summary text, to one nullable
 * TimelineReportTrendsData value. The setter is abstract, so its logic must come from a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.sdk.smartLiving.thermometer.TimelineReportTrendsData;

public abstract class TimelineReportViewItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView chartImage;
    @NonNull
    public final TextView summaryText;

    /**
     * This stays null until setReportTrends is called.
     */
    @Bindable public TimelineReportTrendsData mReportTrends;

    public TimelineReportViewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ImageView chartImage, TextView summaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chartImage = chartImage;
        this.summaryText = summaryText;
    }
    public abstract void setReportTrends(@Nullable TimelineReportTrendsData reportTrends);
}
