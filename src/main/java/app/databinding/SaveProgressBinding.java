/*
 * Binds two visibility flags and five strings to a card made of five text labels, a
 * ConstraintLayout background and a check ImageView. Each setter stores its value in a
 * DetailsBinding field, ORs its own bit into mDirtyFlags and requests a rebind. executeBindings
 * copies and clears the flags under the lock, derives a background drawable, visibilities and two
 * joined strings, and writes only the views whose mask matches. Bit 0x80, set by invalidateAll, is
 * part of every mask, so a full refresh updates every view.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.jalbebex.care.R;

public class SaveProgressBinding extends DetailsBinding  {

    /**
     * Bits: 0x1 secondaryVisible, 0x2 primaryVisible, 0x4 title, 0x8 heading, 0x10 footer, 0x20
     * caption, 0x40 subtitle and 0x80 full refresh. The -1 start value is replaced by
     * invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout mboundView1;

    @NonNull
    public final ImageView mboundView7;

    public SaveProgressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 8 views. Index 0 is a FrameLayout, 1 the ConstraintLayout, 7 the
        // ImageView, and 2 to 6 the text views handed to DetailsBinding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null));
    }

    // The views are mapped before the base constructor runs.
    private SaveProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[2],
                (TextView) bindings[4], (TextView) bindings[6]);
        ((FrameLayout) bindings[0]).setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.footerLabel.setTag(null);
        this.primaryLabel.setTag(null);
        this.headingLabel.setTag(null);
        this.noteLabel.setTag(null);
        this.secondaryLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x80L;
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
        // An id not listed returns false and changes nothing. A value of the wrong type throws
        // ClassCastException at the cast.
        if (355 == variableId) {
            setSecondaryVisible((java.lang.Boolean) variable);
        }
        else if (348 == variableId) {
            setPrimaryVisible((java.lang.Boolean) variable);
        }
        else if (7 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (161 == variableId) {
            setHeading((java.lang.String) variable);
        }
        else if (149 == variableId) {
            setFooter((java.lang.String) variable);
        }
        else if (494 == variableId) {
            setCaption((java.lang.String) variable);
        }
        else if (148 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSecondaryVisible(@Nullable java.lang.Boolean SecondaryVisible) {
        this.mSecondaryVisible = SecondaryVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(355);
        super.requestRebind();
    }
    @Override
    public void setPrimaryVisible(@Nullable java.lang.Boolean PrimaryVisible) {
        this.mPrimaryVisible = PrimaryVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(348);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        // Setter and field names differ here: setTitle writes mLabel, setFooter writes mExtra and
        // setCaption writes mNote. executeBindings reads those same fields.
        this.mLabel = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setHeading(@Nullable java.lang.String Heading) {
        this.mHeading = Heading;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }
    @Override
    public void setFooter(@Nullable java.lang.String Footer) {
        this.mExtra = Footer;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }
    @Override
    public void setCaption(@Nullable java.lang.String Caption) {
        this.mNote = Caption;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(494);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(148);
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
        java.lang.Boolean secondaryVisibleValue = mSecondaryVisible;
        java.lang.Boolean primaryVisibleValue = mPrimaryVisible;
        java.lang.String titleString = mLabel;
        java.lang.String headingString = mHeading;
        java.lang.String footerString = mExtra;
        java.lang.String captionString = mNote;
        java.lang.String subtitleString = mSubtitle;
        java.lang.String saveText = null;
        boolean subtitleIsZero = false;
        // secondaryVisible drives the selected look. True gives a green rounded background and
        // shows the check image with 0, View.VISIBLE. False or null gives a light grey background
        // and hides the image with 8, View.GONE.
        long selectionDirty = dirtyFlags & 0x81L;
        Drawable backgroundDrawable;
        int checkVisibility;
        if (selectionDirty != 0L) {
            // safeUnbox turns a null Boolean into false instead of throwing on unboxing.
            boolean selected = ViewDataBinding.safeUnbox(secondaryVisibleValue);
            if (selectionDirty != 0L) {
                if (selected) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x4000L;
                }
            }
            backgroundDrawable = AppCompatResources.getDrawable(this.mboundView1.getContext(),
                    selected ? R.drawable.selected_rounded_corner_green : R.drawable.rounded_corner_light_grey);
            checkVisibility = selected ? 0 : 8;
        }
        else {
            backgroundDrawable = null;
            // These defaults are never applied to a view, because the writes below test the same
            // 0x81 mask.
            checkVisibility = 0;
        }
        // primaryVisible controls only the secondaryLabel's visibility: true shows it, and false
        // or null hides it with View.GONE.
        long primaryDirty = dirtyFlags & 0x82L;
        int secondaryVisibility;
        if (primaryDirty != 0L) {
            boolean primary = ViewDataBinding.safeUnbox(primaryVisibleValue);
            if (primaryDirty != 0L) {
                if (primary) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
            secondaryVisibility = primary ? 0 : 8;
        }
        else {
            secondaryVisibility = 0;
        }
        // The note text is the footer followed directly by the caption, with nothing between them.
        // It is rebuilt when either changes (0x10, 0x20) or on a full refresh. Java concatenation
        // writes a null part as the text null. Example: footer "3 of " and caption "5" give "3 of
        // 5".
        java.lang.String footerCaption = (dirtyFlags & 0xb0L) != 0L
                ? footerString + "" + captionString
                : null;
        // A subtitle exactly equal to "0%" hides both footerLabel and primaryLabel. Any other
        // value, null included, leaves them visible.
        long subtitleDirty = dirtyFlags & 0xc0L;
        int saveVisibility;
        if (subtitleDirty != 0L) {
            if (subtitleString != null) {
                subtitleIsZero = subtitleString.equals("0%");
            }
            if (subtitleDirty != 0L) {
                if (subtitleIsZero) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
            }
            // primaryLabel shows the save string resource immediately followed by the subtitle, so
            // "45%" is appended right after the resource text. A null subtitle is appended as the
            // text null.
            saveText = this.primaryLabel.getResources().getString(R.string.save) + subtitleString;
            saveVisibility = subtitleIsZero ? 8 : 0;
        }
        else {
            saveVisibility = 0;
        }
        // The writes reuse the masks above, so each derived value is applied only in a pass that
        // computed it.
        if ((dirtyFlags & 0x81L) != 0L) {
            ViewBindingAdapter.setBackground(this.mboundView1, backgroundDrawable);
            this.mboundView7.setVisibility(checkVisibility);
        }
        if ((dirtyFlags & 0x84L) != 0L) {
            // footerLabel gets the text stored by setTitle, while its visibility comes from the
            // subtitle check.
            TextViewBindingAdapter.setText(this.footerLabel, titleString);
        }
        if ((dirtyFlags & 0xc0L) != 0L) {
            this.footerLabel.setVisibility(saveVisibility);
            this.primaryLabel.setVisibility(saveVisibility);
            TextViewBindingAdapter.setText(this.primaryLabel, saveText);
        }
        if ((dirtyFlags & 0x88L) != 0L) {
            TextViewBindingAdapter.setText(this.headingLabel, headingString);
        }
        if ((dirtyFlags & 0xb0L) != 0L) {
            TextViewBindingAdapter.setText(this.noteLabel, footerCaption);
        }
        if ((dirtyFlags & 0x82L) != 0L) {
            this.secondaryLabel.setVisibility(secondaryVisibility);
        }
    }
}
