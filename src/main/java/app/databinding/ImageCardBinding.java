/*
 * Binds a card view to one CardDetail: the icon view shows the drawable named by the detail's
 * iconRes, the label view shows its label, and clicks on the card go to the current
 * OnItemClickListener. Each setter stores its variable, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later copies the flags and clears them under the lock, then updates only
 * the views whose bits were set. The click listener is a ClickHandler that calls back into
 * _internalCallbackOnClick, which reads mDetail and mSummary when the click arrives.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ClickHandler;
import app.faq.CardDetail;
import app.faq.OnItemClickListener;

public class ImageCardBinding extends CardDetailBinding implements ClickHandler.ClickCallback {

    /**
     * Bit 0x1 marks the detail as changed, 0x2 the click listener, and 0x4 a full refresh; the
     * constructor's invalidateAll replaces the starting all-bits value with 0x4 alone.
     */
    public long mDirtyFlags = -1L;
    // variables
    @Nullable
    public final View.OnClickListener mCallback6;

    public ImageCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three view slots are mapped from the layout: index 0 the card, 1 the icon and 2 the
        // label; no views are looked up through an id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ImageCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        this.cardView.setTag(null);
        this.iconView.setTag(null);
        this.labelView.setTag(null);
        // The views were found through their tags in mapBindings; those tags are cleared once the
        // references are held in fields.
        setRootTag(root);
        // listeners
        mCallback6 = new ClickHandler(this, 1);
        // Runs after the click listener exists, so the first executeBindings attaches it and reads
        // whatever detail has been set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by the full-refresh
                // bit 0x4, which every mask in executeBindings includes.
                mDirtyFlags = 0x4L;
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
        // Only ids 191 (detail) and 192 (click listener) are handled; any other id leaves state
        // untouched and returns false.
        if (191 == variableId) {
            setDetail((CardDetail) variable);
        }
        else if (192 == variableId) {
            setSummary((OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetail(@Nullable CardDetail Detail) {
        this.mDetail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }
    @Override
    public void setSummary(@Nullable OnItemClickListener Summary) {
        this.mSummary = Summary;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(192);
        // Bit 0x2 gates no view update in executeBindings; the new listener applies because the
        // click path reads mSummary when a click arrives.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the base class is 0, so no observed field can report a
        // change here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared in one locked step, so a setter that runs during the
            // view updates sets a fresh bit and gets its own rebind.
            mDirtyFlags = 0;
        }
        CardDetail Detail = mDetail;
        // Detail.iconRes
        int DetailIconRes = 0;
        // Detail.label
        String DetailLabel = null;
        // icon drawable
        Drawable androidSupportV4ContextAppCompatgetDrawableGetRootGetContextDe = null;
        // Mask 0x5 matches a detail change or a full refresh; a null detail leaves iconRes 0 and
        // label null, which clears both views.
        if((dirtyFlags & 0x5L) != 0) {

                if(Detail != null) {
                    // read Detail.iconRes
                    DetailIconRes = Detail.iconRes;
                    // read Detail.label
                    DetailLabel = Detail.label;
                }

                // read ContextCompat.getDrawable(getRoot().getContext(), Detail.iconRes)
                if (DetailIconRes != 0) {
                    // Resource id 0 is treated as no icon and skips the lookup, so the drawable
                    // stays null.
                    androidSupportV4ContextAppCompatgetDrawableGetRootGetContextDe = ContextCompat.getDrawable(getRoot().getContext(),DetailIconRes);
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on full refresh; the one ClickHandler instance keeps working across
            // later detail changes.
            this.cardView.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, androidSupportV4ContextAppCompatgetDrawableGetRootGetContextDe);
            TextViewBindingAdapter.setText(this.labelView, DetailLabel);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // Detail
        CardDetail Detail = mDetail;
        // summary != null
        boolean summaryJavaLangObjectNull = false;
        // summary
        OnItemClickListener summary = mSummary;

        // summary != null
        summaryJavaLangObjectNull = (summary) != (null);
        if (summaryJavaLangObjectNull) {

            // The listener gets the detail as of the click, which may be null; with no listener
            // the click is dropped, and sourceId is not consulted because there is one click
            // source.
            summary.onItemClicked(Detail);
        }
    }
}
