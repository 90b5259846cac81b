/*
 * Drives a setup-guide screen from one Boolean, visible. True shows the second and fourth views
 * and hides the first; false or null does the reverse. The value also swaps the title string and
 * the drawables and text colours of the subtitle, third and fifth views. setVisible sets a dirty
 * bit and requests a rebind. executeBindings then resolves every value in one pass, pushes them to
 * the views and refreshes the included header binding.
 */
package app.databinding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.jalbebex.care.R;

/**
 * Implements the bindable parts of ConsentStatusBinding for a layout with 16 mapped views and one
 * observed local field, the included header binding.
 */
public class SetupGuideBinding extends ConsentStatusBinding {

    /**
     * Root index 0 includes device_register_error_list, whose binding lands in slot 8 and is cast
     * to ListCardBinding for the base constructor.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids without binding expressions, in slots 9 to 15, so mapBindings still returns those views.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * mapBindings fills a 16-slot array from root, and the private constructor hands it to the
     * base with 1 local field.
     */
    public SetupGuideBinding(@Nullable DataBindingComponent bindingComponent,
                             @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private SetupGuideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[12]
                , (ListCardBinding) bindings[8]
                , (Guideline) bindings[10]
                , (TextView) bindings[4]
                , (AppCompatTextView) bindings[1]
                , (CardView) bindings[13]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[14]
                , (WebView) bindings[15]
                , (AppCompatTextView) bindings[3]
                , (Toolbar) bindings[9]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[2]
        );

        // Registers headerBinding as contained, so its rebind requests go through this binding.
        this.setContainedBinding(this.headerBinding);
        // Clears the layout tags on views that take bindings; those tags were needed only by
        // mapBindings.
        this.titleText.setTag(null);
        ConstraintLayout constraintlayout = (ConstraintLayout) bindings[0];
        constraintlayout.setTag(null);
        this.subtitleText.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);

        this.fifthText.setTag(null);
        // Attaches this binding to the root view.
        setRootTag(root);
        // Replaces the all-ones initializer with 0x8, which falls in the 0xa mask, so the first
        // pass applies every view value.
        invalidateAll();
    }

    /**
     * Bit 0x2 and id 359. Because 0x2 is in the 0xa mask, the next pass restyles every step view.
     */
    @Override
    public void setVisible(@Nullable Boolean visible) {
        this.visible = visible;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    /**
     * Dirty bits: 0x1 header binding changed, 0x2 visible set, 0x8 full invalidation. Only 0xa
     * gates work here, so a header-only change (0x1) just reaches the included binding.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reads and clears the bits under the lock, so a setVisible call during this pass is kept
        // for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        Boolean visible = this.visible;
        String titleTextString = null;
        int visibleViewVISIBLEViewGONE;
        Drawable thirdTextBackground;
        Drawable fifthTextBackground;
        Drawable subtitleTextBackground;
        int visibleViewGONEViewVISIBLE;
        int subtitleTextColor;
        int fifthTextColor;
        if ((dirtyFlags & 0xaL) != 0L) {
            // safeUnbox turns a null visible into false, so null styles the views exactly like
            // false.
            boolean safeUnboxVisible = ViewDataBinding.safeUnbox(visible);
            if ((dirtyFlags & 0xaL) != 0L) {
                if (safeUnboxVisible) {
                    dirtyFlags = dirtyFlags | 0x8000L | 0x80000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x4000L | 0x40000L;
                }
            }
            // secondText and fourthText use this value, and firstText uses its inverse below.
            visibleViewVISIBLEViewGONE = safeUnboxVisible ? View.VISIBLE : View.GONE;
            boolean notVisible = !safeUnboxVisible;
            Resources resources = this.titleText.getResources();
            // Trace: visible true gives setup_youtube_link_desc_2; false or null gives desc_1.
            titleTextString = safeUnboxVisible
                    ? resources.getString(R.string.setup_youtube_link_desc_2)
                    : resources.getString(R.string.setup_youtube_link_desc_1);
            if ((dirtyFlags & 0xaL) != 0L) {
                if (notVisible) {
                    dirtyFlags = dirtyFlags | 0x20L | 0x80L | 0x200L | 0x800L | 0x2000L | 0x20000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x10L | 0x40L | 0x100L | 0x400L | 0x1000L | 0x10000L;
                }
            }
            Context thirdTextContext = this.thirdText.getContext();
            // When not visible, the third view gets ic_blue_circle_wrapped; when visible, it gets
            // ic_green_circle_wrapped.
            thirdTextBackground = notVisible
                    ? AppCompatResources.getDrawable(thirdTextContext, R.drawable.ic_blue_circle_wrapped)
                    : AppCompatResources.getDrawable(thirdTextContext, R.drawable.ic_green_circle_wrapped);
            // fifthText and subtitleText share one colour rule: black_3 when not visible, white
            // when visible.
            fifthTextColor = notVisible
                    ? ViewDataBinding.getColorFromResource(this.fifthText, R.color.black_3)
                    : ViewDataBinding.getColorFromResource(this.fifthText, R.color.white);
            Context fifthTextContext = this.fifthText.getContext();
            // The fifth view gets the blue circle when not visible and the green full circle when
            // visible.
            fifthTextBackground = notVisible
                    ? AppCompatResources.getDrawable(fifthTextContext, R.drawable.ic_blue_circle_wrapped)
                    : AppCompatResources.getDrawable(fifthTextContext, R.drawable.ic_green_full_circle_wrapped);
            // The subtitle gets the green circle when not visible and the green full circle when
            // visible, so it is green in both states and only the drawable changes.
            subtitleTextBackground = notVisible
                    ? AppCompatResources.getDrawable(this.subtitleText.getContext(), R.drawable.ic_green_circle_wrapped)
                    : AppCompatResources.getDrawable(this.subtitleText.getContext(), R.drawable.ic_green_full_circle_wrapped);
            // The inverse of visibleViewVISIBLEViewGONE: firstText shows exactly when secondText
            // and fourthText are gone.
            visibleViewGONEViewVISIBLE = notVisible ? View.VISIBLE : View.GONE;
            subtitleTextColor = notVisible
                    ? ViewDataBinding.getColorFromResource(this.subtitleText, R.color.black_3)
                    : ViewDataBinding.getColorFromResource(this.subtitleText, R.color.white);
        } else {
            // These placeholders only satisfy Java's definite-assignment rule. They are never
            // applied, because the block below checks the same 0xa mask.
            subtitleTextBackground = null;
            fifthTextBackground = null;
            thirdTextBackground = null;
            visibleViewGONEViewVISIBLE = 0;
            fifthTextColor = 0;
            visibleViewVISIBLEViewGONE = 0;
            subtitleTextColor = 0;
        }
        // Applies every resolved value together, so after a pass the views never show a mix of the
        // two states.
        if ((dirtyFlags & 0xaL) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, titleTextString);
            ViewBindingAdapter.setBackground(this.subtitleText, subtitleTextBackground);
            this.subtitleText.setTextColor(subtitleTextColor);
            this.firstText.setVisibility(visibleViewGONEViewVISIBLE);
            this.secondText.setVisibility(visibleViewVISIBLEViewGONE);
            ViewBindingAdapter.setBackground(this.thirdText, thirdTextBackground);
            this.fourthText.setVisibility(visibleViewVISIBLEViewGONE);
            ViewBindingAdapter.setBackground(this.fifthText, fifthTextBackground);
            this.fifthText.setTextColor(fifthTextColor);
        }
        // batch finished
        ViewDataBinding.executeBindingsOn(headerBinding);
    }

    /**
     * True while this binding has unapplied bits or headerBinding has pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns 0x8 rather than ORing it, since 0x8 alone drives every view update. It also
     * invalidates the included header binding.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Slot 0 is headerBinding, the only local field; any other slot returns false.
     */
    @Override
    public boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderBinding((ListCardBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, meaning the whole included binding changed, sets bit 0x1 and returns true;
     * any other property id returns false.
     */
    private boolean onChangeHeaderBinding(
            ListCardBinding
                    HeaderBinding, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Passes the owner on, so LiveData in the included header binding follows the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * 359 maps to setVisible. For 575 the cast still throws ClassCastException on a non-Boolean
     * value. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (359 == variableId) {
            setVisible((Boolean) variable);
        } else if (575 == variableId) {
            // accepted, but not bound in this layout
            Boolean ignored = (Boolean) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    static {
        // Sixteen slots; root index 0 includes device_register_error_list into slot 8.
        sIncludes =
                new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(
                0,
                new String[] {"device_register_error_list"},
                new int[] {8},
                new int[] {R.layout.device_register_error_list});
        // The toolbar, guide line, two dividers, card, card title and player container take slots
        // 9 to 15 in that order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.guide_line, 10);
        sViewsWithIds.put(R.id.divider1, 11);
        sViewsWithIds.put(R.id.divider2, 12);
        sViewsWithIds.put(R.id.setup_guide_card_view, 13);
        sViewsWithIds.put(R.id.setup_guide_title, 14);
        sViewsWithIds.put(R.id.setup_youtube_player_container, 15);
    }
}
