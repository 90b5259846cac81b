/*
 * Binds a settings row: a visibility flag, a subtitle, a title and a checked state drive a check
 * box, a title text, a subtitle text, the row's alpha and a background. Each setter stores its
 * value in a field, sets one dirty bit and requests a rebind. executeBindings snapshots the bits
 * and then recomputes and applies only the view properties that depend on a set bit. A subtitle of
 * "0" switches both the title text's string resource and the subtitle's visibility, and the
 * constructor's invalidateAll makes the first pass also apply the fixed background.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.jalbebex.care.R;

public class FamcamMonitorItemBinding extends SettingsCheckBoxBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 5 and 6 of the bindings array are found by id. Slots 1 to 4 are tagged views, and
        // slot 0 is the root layout, kept as constraintRoot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_plus, 5);
        sViewsWithIds.put(R.id.iv_productimage, 6);
    }

    /**
     * Bits: 0x1 visible, 0x2 subtitle, 0x4 title, 0x8 checked, 0x10 full rebind.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout constraintRoot;

    public FamcamMonitorItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FamcamMonitorItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatCheckBox) bindings[1],
                (ImageView) bindings[6],
                (ConstraintLayout) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[5],
                (TextView) bindings[4]);
        this.checkBox.setTag(null);
        this.rootLayout.setTag(null);
        this.constraintRoot = (ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.titleText.setTag(null);
        this.subTitleText.setTag(null);
        setRootTag(root);
        // invalidate all to trigger first binding
        invalidateAll();
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean visible = mVisible;
        java.lang.String subtitle = mSubtitle;
        java.lang.String title = mTitle;
        java.lang.Boolean checked = mChecked;
        // These defaults reach a view only when the matching mask hits, so a pass that skips a
        // block never applies them. For example, checkedAlpha stays 0.0 after a subtitle-only
        // change, but 0x2 & 0x18 is zero, so the alpha is untouched.
        int subtitleVisibility = View.VISIBLE;
        java.lang.String stringGet_free_famcam_monitorStringAdd_famcam_smart_monitor = null;
        java.lang.String subtitleAndTitle = null;
        boolean visibleBoolean = false;
        float checkedAlpha = 0.0f;

        if ((dirtyFlags & 0x11L) != 0) {

                // read safeUnbox(visible)
                visibleBoolean = ViewDataBinding.safeUnbox(visible);
            if((dirtyFlags & 0x11L) != 0) {
                if(visibleBoolean) {
                        dirtyFlags |= 0x400L;
                } else {
                        dirtyFlags |= 0x200L;
                }
            }
        }

        if ((dirtyFlags & 0x16L) != 0) {

            if ((dirtyFlags & 0x12L) != 0) {

                // read subtitle.equalsIgnoreCase("0")
                boolean subtitleEqualsIgnoreCase0 = subtitle != null ? subtitle.equalsIgnoreCase("0") : false;
                if((dirtyFlags & 0x12L) != 0) {
                    if(subtitleEqualsIgnoreCase0) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    } else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                }

                // read subtitle.equalsIgnoreCase("0") ? View.INVISIBLE : View.VISIBLE
                subtitleVisibility = subtitleEqualsIgnoreCase0 ? View.INVISIBLE : View.VISIBLE;

                stringGet_free_famcam_monitorStringAdd_famcam_smart_monitor = subtitleEqualsIgnoreCase0 ? titleText.getResources().getString(R.string.get_free_famcam_monitor) : titleText.getResources().getString(R.string.add_famcam_smart_monitor);
            }

                // Runs when the subtitle, the title or a full rebind is flagged, since 0x16 covers
                // bits 0x2, 0x4 and 0x10.
                subtitleAndTitle = title + subtitle;
        }

        if ((dirtyFlags & 0x18L) != 0) {

                // read safeUnbox(checked)
                boolean checkedBoolean = ViewDataBinding.safeUnbox(checked);
            if((dirtyFlags & 0x18L) != 0) {
                if(checkedBoolean) {
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read safeUnbox(checked) ? 1f : .3f
                checkedAlpha = checkedBoolean ? 1.0f : 0.3f;
        }
        if ((dirtyFlags & 0x11L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, visibleBoolean);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Only bit 0x10 gates this, so the green rounded background is set on full rebinds and
            // never on single-property changes.
            ViewBindingAdapter.setBackground(this.rootLayout, AppCompatResources.getDrawable(rootLayout.getContext(), R.drawable.selected_rounded_corner_green));
        }
        // setAlpha exists only from API level 11, hence the SDK check.
        if ((dirtyFlags & 0x18L) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.constraintRoot.setAlpha(checkedAlpha);
        }
        // Worked case: setSubtitle("0") leaves the flags at 0x2. This block then hides the
        // subtitle and loads get_free_famcam_monitor, and the next block rewrites the subtitle
        // text. The check box, alpha and background blocks are skipped.
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, stringGet_free_famcam_monitorStringAdd_famcam_smart_monitor);
            this.subTitleText.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            TextViewBindingAdapter.setText(this.subTitleText, subtitleAndTitle);
        }
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setChecked(@Nullable java.lang.Boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }
    @Override
    public void setVisible(@Nullable java.lang.Boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(355);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones each setter passes to notifyPropertyChanged; an unknown id
        // returns false, and a value of the wrong type throws ClassCastException.
        if (355 == variableId) {
            setVisible((java.lang.Boolean) variable);
        }
        else if (189 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (94 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (250 == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked; the constructor passes zero
        // local fields.
        return false;
    }
}
