/*
 * Binds one week item of a bump tracker: a week-number badge, left and right images, and an
 * animation view, with taps on the images reported to a BumpItemListener. Each setter stores its
 * variable, ORs a dirty bit (0x1 listener, 0x2 flag, 0x4 bump data) and requests a rebind, while
 * invalidateAll sets 0x8. executeBindings snapshots and clears the bits. It recomputes the
 * animation visibility when the flag or 0x8 is dirty, and the badge and image visibilities when
 * the bump data or 0x8 is dirty. The listener never drives a view and is read only when an image
 * is tapped.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.care.R;
import com.jalbebex.sdk.appsync.prenatal.BumpData;
import com.jalbebex.sdk.appsync.prenatal.BumpDetailData;

import java.util.List;

import callback.ClickHandler;
import prenatal.tracker.BumpItemListener;

public class PrenatalBumpItemBinding extends BumpDataBinding implements ClickHandler.ClickCallback {

    /**
     * Begins with all bits set; the constructor's invalidateAll narrows it to 0x8.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final AppCompatTextView mboundView3;
    // variables
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback1;

    public PrenatalBumpItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private PrenatalBumpItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LottieAnimationView) bindings[4]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[2]
            );
        // Clears the tags used to locate each view once it has been mapped; the CardView in slot 0
        // gets the same treatment just below.
        this.animationView.setTag(null);
        this.leftImage.setTag(null);
        this.rightImage.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        // The week-number text view is kept here because the base class takes only the animation
        // view and the two images.
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 2);
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Ids must equal those passed to notifyPropertyChanged by the matching setter; unknown ids
        // return false.
        if (59 == variableId) {
            setDataItem((BumpItemListener) variable);
        }
        else if (386 == variableId) {
            setFlag((Boolean) variable);
        }
        else if (60 == variableId) {
            setBumpData((BumpData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataItem(@Nullable BumpItemListener DataItem) {
        this.mDataItem = DataItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The bit is raised before requestRebind, so the scheduled pass sees it.
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public void setFlag(@Nullable Boolean Flag) {
        this.mFlag = Flag;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(386);
        super.requestRebind();
    }
    @Override
    public void setBumpData(@Nullable BumpData BumpData) {
        this.mBumpData = BumpData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals; a variable set after this snapshot is picked up by the
        // next pass, whose dirty bit the setter has already raised.
        Boolean Flag = mFlag;
        BumpData BumpData = mBumpData;
        // visibility of the animation view
        int Flag_VISIBLE = 0;
        // text size of the week number
        float week_num_14 = 0;
        // BumpData.bumpDetailData.size
        int BumpDetailDataSize = 0;
        // BumpData.bumpDetailData
        List<BumpDetailData> BumpDetailDataSize1 = null;
        // BumpData.weekTag
        int WeekTag = 0;
        // Integer.toString(BumpData.weekTag)
        String WeekTagString = null;
        // visibility of the right image
        int BumpDetailDataSizeInt0_VISIBLE_GONE = 0;
        // text color of the week number
        int FlagBrBumpDataBumpDetailDataSizeInt0Brwhite = 0;
        // background of the week number
        Drawable FlagBrBumpDataBumpDetailDataSizeInt0Br56000000 = null;
        // visibility of the left image
        int BumpDetailDataSizeInt0_VISIBLE_GONE1 = 0;
        // 0xa is the flag bit or the full-rebind bit. safeUnbox turns a null Boolean into false,
        // so an unset flag hides the animation: null gives View.GONE and true gives View.VISIBLE.
        if ((dirtyFlags & 0xaL) != 0) {
            boolean FlagSafeUnbox = ViewDataBinding.safeUnbox(Flag);
            if ((dirtyFlags & 0xaL) != 0) {
                if (FlagSafeUnbox) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            // read Flag ? View.VISIBLE : View.GONE
            Flag_VISIBLE = FlagSafeUnbox ? View.VISIBLE : View.GONE;
        }
        // 0xc is the bump-data bit or the full-rebind bit. A null BumpData and a null detail list
        // both count as size 0. A null BumpData also leaves the week tag at 0, so the badge then
        // reads "0".
        if ((dirtyFlags & 0xcL) != 0) {

                if(BumpData != null) {
                    // read BumpData.bumpDetailData
                    BumpDetailDataSize1 = BumpData.getBumpDetailData();
                    // read BumpData.weekTag
                    WeekTag = BumpData.getWeekTag();
                }

                // read BumpData.bumpDetailData.size
                BumpDetailDataSize = ((BumpDetailDataSize1)!=null?(BumpDetailDataSize1.size()):(0));
                // read Integer.toString(BumpData.weekTag)
                WeekTagString = Integer.toString(WeekTag);
            // Every styling choice below splits on the same test, size greater than zero. A week
            // with three detail entries gets white text at week_num_12 on grey_circle, shows the
            // left image and hides the right. A week with none gets blue_light text at week_num_14
            // on white_circle, hides the left image and shows the right.
            if((dirtyFlags & 0xcL) != 0) {
                if(BumpDetailDataSize > 0) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
                    else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
            }
            // read BumpData.bumpDetailData.size > 0 ? @color/white : @color/blue_light
            FlagBrBumpDataBumpDetailDataSizeInt0Brwhite = ViewDataBinding.getColorFromResource(mboundView3, (BumpDetailDataSize > 0) ? R.color.white : R.color.blue_light);
            // read BumpData.bumpDetailData.size > 0 ? @dimen/week_num_12 : @dimen/week_num_14
            week_num_14 = mboundView3.getResources().getDimension((BumpDetailDataSize > 0) ? R.dimen.week_num_12 : R.dimen.week_num_14);
            // read BumpData.bumpDetailData.size > 0 ? @drawable/grey_circle : @drawable/white_circle
            FlagBrBumpDataBumpDetailDataSizeInt0Br56000000 = ((BumpDetailDataSize > 0) ? (AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.grey_circle)):(AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.white_circle)));
            // read BumpData.bumpDetailData.size > 0 ? View.VISIBLE : View.GONE
            BumpDetailDataSizeInt0_VISIBLE_GONE1 = ((BumpDetailDataSize > 0) ? (View.VISIBLE):(View.GONE));
            // read BumpData.bumpDetailData.size > 0 ? View.GONE : View.VISIBLE
            BumpDetailDataSizeInt0_VISIBLE_GONE = ((BumpDetailDataSize > 0) ? (View.GONE):(View.VISIBLE));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.animationView.setVisibility(Flag_VISIBLE);
        }
        // Listeners are attached only on the full-rebind pass, since they read mDataItem and
        // mBumpData at tap time rather than capturing them.
        if ((dirtyFlags & 0x8L) != 0) {
            this.leftImage.setOnClickListener(mCallback1);
            this.rightImage.setOnClickListener(mCallback2);
        }
        // For any bump data, exactly one of the two images is visible, so only one of the two tap
        // paths can be reached at a time.
        if ((dirtyFlags & 0xcL) != 0) {
            this.leftImage.setVisibility(BumpDetailDataSizeInt0_VISIBLE_GONE1);
            this.rightImage.setVisibility(BumpDetailDataSizeInt0_VISIBLE_GONE);
            ViewBindingAdapter.setBackground(this.mboundView3, FlagBrBumpDataBumpDetailDataSizeInt0Br56000000);
            TextViewBindingAdapter.setText(this.mboundView3, WeekTagString);
            this.mboundView3.setTextColor(FlagBrBumpDataBumpDetailDataSizeInt0Brwhite);
            TextViewBindingAdapter.setTextSize(this.mboundView3, week_num_14);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // dataItem
        BumpItemListener dataItem = mDataItem;
        // dataItem != null
        boolean dataItemJavaLangObjectNull = false;
        // BumpData.weekTag
        int BumpDataWeekTag = 0;
        // BumpData
        BumpData BumpData = mBumpData;
        // BumpData != null
        boolean BumpDataJavaLangObjectNull = false;

        switch(sourceId) {
            // Right image: reports a move for the current week tag with a second argument of 1,
            // and only when both the listener and the bump data are set; otherwise the tap is
            // dropped.
            case 2: {
                // dataItem != null
                dataItemJavaLangObjectNull = (dataItem) != (null);
                if (dataItemJavaLangObjectNull) {

                    // BumpData != null
                    BumpDataJavaLangObjectNull = (BumpData) != (null);
                    if (BumpDataJavaLangObjectNull) {

                        // read BumpData.weekTag
                        BumpDataWeekTag = BumpData.getWeekTag();

                        dataItem.onBumpMoved(BumpDataWeekTag, 1);
                    }
                }
                break;
            }
            // Left image: needs only the listener. The bump data is passed as it is, so the
            // listener may receive null.
            case 1: {
                // dataItem != null
                dataItemJavaLangObjectNull = (dataItem) != (null);
                if (dataItemJavaLangObjectNull) {

                // dataItem.onBumpSelected(BumpData)
                dataItem.onBumpSelected(BumpData);
                }
                break;
            }
        }
    }
}
