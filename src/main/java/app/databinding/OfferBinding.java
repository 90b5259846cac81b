/*
 * Builds one formatted HTML text for the title view from three strings: title, description and
 * action label. Each setter stores its value, sets its own dirty bit and requests a rebind.
 * executeBindings chooses between two branches by whether the description equals "0", ignoring
 * case. It formats R.string.fam_cam_offer_desc with either title plus description or the
 * R.string.free text, together with the action label. It then parses the result with Html.fromHtml
 * and sets it on the title view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.jalbebex.care.R;

public class OfferBinding extends TitleDescriptionBinding {

    /**
     * Only the image and the offer text view are listed here, at slots 2 and 3. Slot 0 (root) and
     * slot 1 (title view) are not in this table; the array holds 4 entries.
     */
    @Nullable
    public static final SparseIntArray idToIndex;

    // Bits 0-2: title, description, actionLabel changed; bit 3: full rebind;
    // bits 4/5: description is not "0" / is "0".
    public long dirtyFlags = -1L;

    static {
        idToIndex = new SparseIntArray();
        idToIndex.put(R.id.image_cam, 2);
        idToIndex.put(R.id.tv_view_offer, 3);
    }

    public OfferBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View v) {
        this(bindingComponent, v, mapBindings(bindingComponent, v, 4, null, idToIndex));
    }

    private OfferBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View v, Object[] bindings) {
        // Slot 1 becomes titleView and slot 0 becomes rootLayout. Both have their tags cleared
        // just below.
        super(bindingComponent, v, 0, (AppCompatTextView) bindings[1],
                (ImageView) bindings[2],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[3]);
        this.titleView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(v);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These three ids match the ones the setters pass to notifyPropertyChanged. Any other id
        // returns false.
        if (94 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (189 == variableId) {
            setDescription((java.lang.String) variable);
        }
        else if (473 == variableId) {
            setActionLabel((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    public void setDescription(@Nullable java.lang.String Description) {
        this.description = Description;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public void setActionLabel(@Nullable java.lang.String ActionLabel) {
        this.actionLabel = ActionLabel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(473);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String title = this.title;
        java.lang.String descriptionTitle = null;
        android.text.Spanned actionLabelToHtmlActionLabel1ActionLabel0 = null;
        java.lang.String description = this.description;
        boolean descriptionEquals0 = false;
        android.text.Spanned TvViewOfferEnabledActionLabelToHtmlTvViewOfferResourcesGetStringR_string_fam_cam_offer_descActionLabelDescription1 = null;
        android.text.Spanned TitleDescription = null;
        java.lang.String actionLabel = this.actionLabel;

        // Mask 0xf covers any of the three inputs and the full rebind, so the free-or-not choice
        // is worked out again whenever anything is dirty. The result is stored in the local bits 4
        // and 5, so the later steps build only the branch that is needed.
        if ((dirtyFlags & 0xfL) != 0) {
            // read description.equalsIgnoreCase("0")
            descriptionEquals0 = (description)!=null?description.equalsIgnoreCase("0"):false;
            if ((dirtyFlags & 0xfL) != 0) {
                if (descriptionEquals0) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // This is plain concatenation with no separator. For example, title "Flat " and
            // description "20%" give "Flat 20%". A null on either side becomes the text "null".
            descriptionTitle = title + description;
        }
        if ((dirtyFlags & 0x30L) != 0) {
            if ((dirtyFlags & 0x10L) != 0) {
                // The format string gets two arguments: the combined text and the action label.
                // The resources come from the title view's context.
                actionLabelToHtmlActionLabel1ActionLabel0 = android.text.Html.fromHtml(this.titleView.getResources().getString(R.string.fam_cam_offer_desc, descriptionTitle, actionLabel));
            }
            if ((dirtyFlags & 0x20L) != 0) {
                // For example, description "0" uses the R.string.free text in place of title plus
                // description, so the title is not shown in this branch.
                TvViewOfferEnabledActionLabelToHtmlTvViewOfferResourcesGetStringR_string_fam_cam_offer_descActionLabelDescription1 = android.text.Html.fromHtml(this.titleView.getResources().getString(R.string.fam_cam_offer_desc, this.titleView.getResources().getString(R.string.free), actionLabel));
            }
        }
        // A description of "0" shows the offer as free.
        if ((dirtyFlags & 0xfL) != 0) {
            // Only the branch chosen above built its spanned text; the other local is still null
            // and is not used.
            if (descriptionEquals0) {
                TitleDescription = TvViewOfferEnabledActionLabelToHtmlTvViewOfferResourcesGetStringR_string_fam_cam_offer_descActionLabelDescription1;
            }
            else {
                TitleDescription = actionLabelToHtmlActionLabel1ActionLabel0;
            }
        }

        if ((dirtyFlags & 0xfL) != 0) {
            // This runs whenever any input or the full rebind is dirty, so the title view always
            // gets the text built in this same pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, TitleDescription);
        }
    }
}
