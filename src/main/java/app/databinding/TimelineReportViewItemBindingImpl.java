/*
 * Binds one timeline report card, taking a title and a drawable from a TimelineReportTrendsData
 * and showing them in a text view and an image view. setReportTrends stores the data, sets bit 0x1
 * and requests a rebind. executeBindings clears the bits under the lock and, if the data or a full
 * rebind (0x2) is dirty, pushes both values, using null for each when the data is null.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalbebex.android.app.ui.wellness.thermometer.helper.AdapterBinding;
import com.jalbebex.sdk.smartLiving.thermometer.TimelineReportTrendsData;

public class TimelineReportViewItemBindingImpl extends app.databinding.TimelineReportViewItemBinding   {

    /**
     * Bit 0x1 is the report data and 0x2 a full rebind; the constructor's invalidateAll replaces
     * the initial -1 with 0x2.
     */
    public long mDirtyFlags = -1L;

    public TimelineReportViewItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root card at 0, the chart image at 1 and the summary text at 2; the
        // null map means no view is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private TimelineReportViewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.chartImage.setTag(null);
        this.summaryText.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 397 goes through setReportTrends so both ways of setting the data mark the same bit;
        // other ids return false.
        if (397 == variableId) {
            setReportTrends((TimelineReportTrendsData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReportTrends(@Nullable TimelineReportTrendsData ReportTrends) {
        this.mReportTrends = ReportTrends;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(397);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TimelineReportTrendsData reportTrends = this.mReportTrends;
        long reportFlags = dirtyFlags & 3L;
        String title;
        Drawable image;
        // A null report still clears both views when the bits are dirty, because title and image
        // fall back to null.
        if (reportFlags != 0L && reportTrends != null) {
            title = reportTrends.getTitle();
            image = reportTrends.getImage();
        } else {
            title = null;
            image = null;
        }
        if (reportFlags != 0L) {
            // The drawable is passed as the third argument with null on either side, so null data
            // passes a null drawable.
            AdapterBinding.onBindSetUserProfile(this.chartImage, null, image, null);
            TextViewBindingAdapter.setText(this.summaryText, title);
        }
    }

}
