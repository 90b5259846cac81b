/*
 * Shows three strings in three labels: the title as plain text, and the subtitle and detail after
 * parsing them as HTML with Html.fromHtml. Each setter stores its value in a field inherited from
 * LabelsBinding, ORs its own bit into mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears the flags under the object lock. It updates only the labels whose bit is
 * present, or all of them when the full-refresh bit 0x8 set by invalidateAll is present.
 */
package app.databinding;

import android.text.Html;
import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class HtmlTextBinding extends LabelsBinding  {

    /**
     * Bits: 0x1 is detail, 0x2 subtitle, 0x4 title and 0x8 full refresh. After this initializer,
     * every read and write of the flags is done under synchronized(this).
     */
    public long mDirtyFlags = -1L;

    public HtmlTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    // The views are mapped before the base constructor runs.
    private HtmlTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is a ConstraintLayout and indices 1 to 3 are the labels passed to LabelsBinding.
        // invalidateAll comes last so that the first pass fills every label.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleLabel.setTag(null);
        this.subtitleLabel.setTag(null);
        this.detailLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment may drop pending bits without loss, since 0x8 belongs to every mask
            // executeBindings tests: 0x9, 0xa and 0xc.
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
        // These ids match those the setters pass to notifyPropertyChanged. An unknown id returns
        // false and changes nothing, and a value of the wrong type throws ClassCastException at
        // the cast.
        if (636 == variableId) {
            setDetail((java.lang.String) variable);
        }
        else if (111 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (58 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDetail(@Nullable java.lang.String Detail) {
        this.mDetail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(636);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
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
            // Copying and clearing together under the lock means a setter that runs during this
            // pass sets a fresh bit and requests another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        java.lang.String detailString = mDetail;
        java.lang.String subtitleString = mSubtitle;
        java.lang.String titleString = mTitle;
        Spanned subtitleHtml = null;
        // Example: after setDetail alone the flags are 0x1, so 0x9 matches while 0xa and 0xc do
        // not, and only the detail label is parsed and written.
        long detailDirty = 0x9L & dirtyFlags;
        Spanned detailHtml = detailDirty != 0L ? Html.fromHtml(detailString) : null;
        long subtitleDirty = 0xaL & dirtyFlags;
        if (subtitleDirty != 0L) {
            subtitleHtml = Html.fromHtml(subtitleString);
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            TextViewBindingAdapter.setText(this.titleLabel, titleString);
        }
        if (subtitleDirty != 0L) {
            TextViewBindingAdapter.setText(this.subtitleLabel, subtitleHtml);
        }
        if (detailDirty != 0L) {
            TextViewBindingAdapter.setText(this.detailLabel, detailHtml);
        }
    }
}
