/*
 * Binds seven nullable strings onto a profile-info layout: three are compared with "0" to choose
 * between a free-offer and a plan-offer HTML text, three others decide by emptiness whether a view
 * is shown, and email is prefixed to the plan figures. Each setter stores its value in an
 * inherited field, sets one bit in mDirtyFlags and asks for a rebind. executeBindings later
 * snapshots and clears those bits and rewrites only the views whose inputs changed. invalidateAll
 * sets a separate bit that every recomputation mask includes, so the first pass writes every view,
 * including two fixed description texts.
 */
package app.databinding;

import android.text.Html;
import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalbebex.care.R;

public class FamcamUpgradeBinding extends ProfileInfoBinding  {

    /**
     * Maps the layout ids of views that have no binding expression to slots 6 through 13 of the
     * 14-slot array that mapBindings fills, so the constructor can pass them to the superclass by
     * index.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close, 6);
        sViewsWithIds.put(R.id.tv_limited_period_only, 7);
        sViewsWithIds.put(R.id.tv_description, 8);
        sViewsWithIds.put(R.id.layout_benefits, 9);
        sViewsWithIds.put(R.id.tv_famcam_offer_desc, 10);
        sViewsWithIds.put(R.id.iv_fam_cam_offer, 11);
        sViewsWithIds.put(R.id.tv_famcam_benefits, 12);
        sViewsWithIds.put(R.id.get_it, 13);
    }
    /**
     * Bits 0x1 through 0x40 mark subtitle, phone, title, name, email, relation and address, in
     * setter order, and 0x80 marks a full invalidation. Starting at -1 sets every bit until the
     * constructor's invalidateAll replaces the value.
     */
    public long mDirtyFlags = -1L;

    public FamcamUpgradeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the 14 views of the layout into one array before delegating; slot 0 is the root
        // ConstraintLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private FamcamUpgradeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange has nothing to do.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[13]
                , (android.widget.ImageView) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[1]
                );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags used during view mapping are cleared on the root and the bound text views; then the
        // root is tagged with this binding and a first full pass is queued.
        this.textEmail.setTag(null);
        this.textName.setTag(null);
        this.textPhone.setTag(null);
        this.textRelation.setTag(null);
        this.textAddress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x80 alone is enough, because every mask tested in
                // executeBindings includes it.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unlisted ids leave variableSet false, so the caller learns this binding has no such
        // variable. A non-null value that is not a String throws ClassCastException at the cast.
        if (541 == variableId) {
            setSubtitle((String) variable);
        }
        else if (418 == variableId) {
            setPhone((String) variable);
        }
        else if (540 == variableId) {
            setTitle((String) variable);
        }
        else if (175 == variableId) {
            setName((String) variable);
        }
        else if (94 == variableId) {
            setEmail((String) variable);
        }
        else if (176 == variableId) {
            setRelation((String) variable);
        }
        else if (419 == variableId) {
            setAddress((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        // The field is written before the bit is set under the lock, so a pass that later takes
        // the same lock reads the new value. notifyPropertyChanged uses the same id that
        // setVariable accepts for this variable.
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(541);
        super.requestRebind();
    }
    @Override
    public void setPhone(@Nullable String Phone) {
        this.phone = Phone;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(418);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(540);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable String Name) {
        this.name = Name;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(175);
        super.requestRebind();
    }
    @Override
    public void setEmail(@Nullable String Email) {
        // Email is concatenated into all three plan texts, so bit 0x10 hits the masks 0xd2, 0x95
        // and 0xb8. It re-binds all three labels but none of the visibilities, whose masks 0x81,
        // 0xa0 and 0xc0 exclude it.
        this.email = Email;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    @Override
    public void setRelation(@Nullable String Relation) {
        this.relation = Relation;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }
    @Override
    public void setAddress(@Nullable String Address) {
        this.address = Address;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(419);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can require a rebind.
        return false;
    }

    // Each offer text shows the free offer when its price is "0", otherwise the plan text;
    // each offer view is only visible while its plan name is non-empty.
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock the setters use. A setter that runs after this point
        // sets its bit again and gets its own pass, while this pass works only from the copy.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String subtitle = this.subtitle;
        String phone = this.phone;
        String title = this.title;
        String name = this.name;
        String email = this.email;
        String relation = this.relation;
        String address = this.address;
        boolean subtitleIsSet = false;
        boolean phoneIsZero = false;
        boolean titleIsZero = false;
        boolean nameIsZero = false;
        boolean relationIsSet = false;
        boolean addressIsSet = false;
        boolean subtitleNotEmpty = false;
        boolean relationNotEmpty = false;
        boolean addressNotEmpty = false;
        Spanned titleFreeText = null;
        Spanned titlePlanText = null;
        Spanned nameFreeText = null;
        Spanned namePlanText = null;
        Spanned phoneFreeText = null;
        Spanned phonePlanText = null;
        Spanned titleLabel = null;
        Spanned nameLabel = null;
        Spanned phoneLabel = null;
        String emailName = null;
        String emailPhone = null;
        int subtitleVisibility = 0;
        int relationVisibility = 0;
        int addressVisibility = 0;

        // Bits from 0x100 upward are set only on this local copy and never reach mDirtyFlags. Each
        // records which side of a null or "0" test was taken, so the later blocks build only the
        // Spanned text or emptiness check that will actually be used.
        if ((dirtyFlags & 0x81L) != 0) {
                subtitleIsSet = subtitle != null;
                if((dirtyFlags & 0x81L) != 0) {
                    if(subtitleIsSet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
        }
        // 0xd2 covers phone, email, address and the full pass, because the phone label's plan text
        // embeds email and address. A null phone counts as not "0" and takes the plan branch.
        if ((dirtyFlags & 0xd2L) != 0) {
                phoneIsZero = phone != null ? phone.equals("0") : false;
                if((dirtyFlags & 0xd2L) != 0) {
                    if(phoneIsZero) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
        }
        // 0x95 groups subtitle, title, email and the full pass, which are the inputs of the
        // textRelation label.
        if ((dirtyFlags & 0x95L) != 0) {
                titleIsZero = title != null ? title.equals("0") : false;
                if((dirtyFlags & 0x95L) != 0) {
                    if(titleIsZero) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
        }
        // 0xb8 groups name, email, relation and the full pass, which are the inputs of the
        // textName label.
        if ((dirtyFlags & 0xb8L) != 0) {
                nameIsZero = name != null ? name.equals("0") : false;
                if((dirtyFlags & 0xb8L) != 0) {
                    if(nameIsZero) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
        }
        // Only relation, or a full pass, drives textName's visibility, so 0xa0 leaves out name and
        // email.
        if ((dirtyFlags & 0xa0L) != 0) {
                relationIsSet = relation != null;
                if((dirtyFlags & 0xa0L) != 0) {
                    if(relationIsSet) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
        }
        if ((dirtyFlags & 0xc0L) != 0) {
                addressIsSet = address != null;
                if((dirtyFlags & 0xc0L) != 0) {
                    if(addressIsSet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
        }

        // Each block runs if any of its branch bits was set above, then builds only the parts
        // whose bit is present. For example, title "0" with subtitle "Gold" sets 0x200000, so only
        // the free-offer text is formatted with "Gold" and the plan text stays null.
        if ((dirtyFlags & 0x320000L) != 0) {
                if ((dirtyFlags & 0x20000L) != 0) {
                        // Reached only under 0x20000, so subtitle is non-null here and the result
                        // is just the negation of isEmpty().
                        subtitleNotEmpty = !(subtitle != null ? subtitle.isEmpty() : false);
                }
                if ((dirtyFlags & 0x200000L) != 0) {
                        titleFreeText = Html.fromHtml(textRelation.getResources().getString(R.string.get_famcam_for_free, subtitle));
                }
        }
        if ((dirtyFlags & 0x1140000L) != 0) {
                if ((dirtyFlags & 0x1000000L) != 0) {
                        // Java string concatenation renders a null email or name as "null".
                        // emailName is built only when name is not "0", since only the plan text
                        // uses it.
                        emailName = email + name;
                }
                if ((dirtyFlags & 0x100000L) != 0) {
                        String emailTitle = email + title;
                        // The plan string takes two format arguments: the plan name and the
                        // email-prefixed price.
                        titlePlanText = Html.fromHtml(textRelation.getResources().getString(R.string.plan_famcam_for, subtitle, emailTitle));
                }
                if ((dirtyFlags & 0x40000L) != 0) {
                        emailPhone = email + phone;
                }
        }
        // namePlanText reads emailName, which the previous block built under the same 0x1000000
        // bit, so these blocks must keep this order.
        if ((dirtyFlags & 0x3800000L) != 0) {
                if ((dirtyFlags & 0x1000000L) != 0) {
                        namePlanText = Html.fromHtml(textName.getResources().getString(R.string.plan_famcam_for, relation, emailName));
                }
                if ((dirtyFlags & 0x800000L) != 0) {
                        relationNotEmpty = !(relation != null ? relation.isEmpty() : false);
                }
                if ((dirtyFlags & 0x2000000L) != 0) {
                        nameFreeText = Html.fromHtml(textName.getResources().getString(R.string.get_famcam_for_free, relation));
                }
        }
        // phonePlanText likewise depends on emailPhone, built earlier under the 0x40000 bit.
        if ((dirtyFlags & 0xc0200L) != 0) {
                if ((dirtyFlags & 0x40000L) != 0) {
                        phonePlanText = Html.fromHtml(textPhone.getResources().getString(R.string.plan_famcam_for, address, emailPhone));
                }
                if ((dirtyFlags & 0x200L) != 0) {
                        addressNotEmpty = !(address != null ? address.isEmpty() : false);
                }
                if ((dirtyFlags & 0x80000L) != 0) {
                        phoneFreeText = Html.fromHtml(textPhone.getResources().getString(R.string.get_famcam_for_free, address));
                }
        }
        // The reset makes a null address hide the view, because a null address never set 0x200 for
        // the emptiness check. Example: address "" sets 0x200, isEmpty() is true, so
        // addressNotEmpty is false and textPhone becomes GONE; any non-empty text gives VISIBLE.
        if ((dirtyFlags & 0xc0L) != 0) {
                if (!addressIsSet) {
                        addressNotEmpty = false;
                }
                if((dirtyFlags & 0xc0L) != 0) {
                    if(addressNotEmpty) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                addressVisibility = addressNotEmpty ? View.VISIBLE : View.GONE;
        }
        // Same rule for subtitle: null or empty gives GONE, anything else gives VISIBLE.
        if ((dirtyFlags & 0x81L) != 0) {
                if (!subtitleIsSet) {
                        subtitleNotEmpty = false;
                }
                if((dirtyFlags & 0x81L) != 0) {
                    if(subtitleNotEmpty) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                subtitleVisibility = subtitleNotEmpty ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xd2L) != 0) {
                // Picks the Spanned built for the branch taken; the other one stays null and is
                // never set on the view.
                phoneLabel = phoneIsZero ? phoneFreeText : phonePlanText;
        }
        if ((dirtyFlags & 0x95L) != 0) {
                titleLabel = titleIsZero ? titleFreeText : titlePlanText;
        }
        if ((dirtyFlags & 0xa0L) != 0) {
                if (!relationIsSet) {
                        relationNotEmpty = false;
                }
                if((dirtyFlags & 0xa0L) != 0) {
                    if(relationNotEmpty) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                relationVisibility = relationNotEmpty ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xb8L) != 0) {
                nameLabel = nameIsZero ? nameFreeText : namePlanText;
        }

        // Only a full pass writes these two texts, because they read no variable; passes driven by
        // setters leave them untouched.
        if ((dirtyFlags & 0x80L) != 0) {
            TextViewBindingAdapter.setText(textEmail, Html.fromHtml(textEmail.getResources().getString(R.string.famcam_monitor_description)));
            TextViewBindingAdapter.setText(textAddress, Html.fromHtml(textAddress.getResources().getString(R.string.upgrade_to_annual_famcam)));
        }
        // Each view write is guarded by the same mask as its computed value, so a local left at
        // its default is never written to a view.
        if ((dirtyFlags & 0xb8L) != 0) {
            TextViewBindingAdapter.setText(textName, nameLabel);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // Visibility does not follow the view's own text input: textName follows relation,
            // textPhone follows address and textRelation follows subtitle.
            textName.setVisibility(relationVisibility);
        }
        if ((dirtyFlags & 0xd2L) != 0) {
            TextViewBindingAdapter.setText(textPhone, phoneLabel);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            textPhone.setVisibility(addressVisibility);
        }
        if ((dirtyFlags & 0x95L) != 0) {
            TextViewBindingAdapter.setText(textRelation, titleLabel);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            textRelation.setVisibility(subtitleVisibility);
        }
    }

}
