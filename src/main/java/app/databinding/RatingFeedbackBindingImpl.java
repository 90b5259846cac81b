/*
 * Binds a rating screen whose root ConstraintLayout holds four included layouts, each with its own
 * child binding. Five values (position, detail, category, title and item) are passed down to those
 * children. Setters store a value, set one bit (position 0x10, detail 0x20, category 0x40, title
 * 0x80, item 0x100), notify and request a rebind. executeBindings then snapshots the bits, calls
 * only the child setters whose input changed, and runs each child's pending bindings. The children
 * are also observed as local fields 0 to 3, so a change inside any of them marks this binding
 * dirty.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.jalbebex.care.R;

import app.rating.RatingActions;
import app.rating.RatingMode;
import app.rating.RatingStyle;

public class RatingFeedbackBindingImpl extends ProfileFormBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Slot 0, the root, includes four layouts placed in slots 1 to 4; layout names, slots and
        // layout ids line up by position across the three arrays.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
                new String[] {"positive_event_app_rating_stars", "layout_intermediate_rating",
                "inapp_feedback_others_layout", "layout_negative_thanks_feedback"}, new int[] {1, 2, 3, 4},
                new int[] {R.layout.positive_event_app_rating_stars, R.layout.layout_intermediate_rating,
                R.layout.inapp_feedback_others_layout, R.layout.layout_negative_thanks_feedback});
    }

    public RatingFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills five slots, the root and the four included bindings; no extra view ids are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
                sIncludes, (android.util.SparseIntArray) null));
    }

    private RatingFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 registers the four child bindings as observed fields. Slot 1
        // becomes listView, slot 2 footerView, slot 3 contactView and slot 4 headerView, matching
        // the casts to their binding types.
        super(bindingComponent, root, 4
                , (ActionButtonBinding) bindings[4]
                , (TextInputBinding) bindings[3]
                , (ChipGroupBinding) bindings[2]
                , (PositiveEventAppRatingStarsBinding) bindings[1]
        );
        // Links each included binding to this one as its containing binding.
        setContainedBinding(this.contactView);
        setContainedBinding(this.footerView);
        setContainedBinding(this.headerView);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setContainedBinding(this.listView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 0x200, which every mask in executeBindings includes.
            mDirtyFlags = 0x200L;
        }
        // The children are invalidated as well, so a full refresh also rewrites the views inside
        // the included layouts.
        listView.invalidateAll();
        headerView.invalidateAll();
        footerView.invalidateAll();
        contactView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child counts as pending here, because executeBindings is what runs
        // the children.
        if (listView.hasPendingBindings()) {
            return true;
        }
        if (headerView.hasPendingBindings()) {
            return true;
        }
        if (footerView.hasPendingBindings()) {
            return true;
        }
        if (contactView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // variable ids are the generated binding resource ids
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Routes by property id; a value of the wrong type for its id throws ClassCastException at
        // the cast.
        if (517 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (516 == variableId) {
            setDetail((RatingStyle) variable);
        }
        else if (514 == variableId) {
            setCategory((RatingActions) variable);
        }
        else if (515 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (183 == variableId) {
            setItem((RatingMode) variable);
        }
        else {
            // Unknown ids change nothing and report false.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 sends position to the footer and list bindings.
     */
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.position = Position;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(517);
        super.requestRebind();
    }
    /**
     * Bit 0x20 sends detail to the footer and list bindings.
     */
    @Override
    public void setDetail(@Nullable RatingStyle Detail) {
        this.detail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(516);
        super.requestRebind();
    }
    /**
     * Bit 0x40 sends category to all four children.
     */
    @Override
    public void setCategory(@Nullable RatingActions Category) {
        this.category = Category;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(514);
        super.requestRebind();
    }
    /**
     * Bit 0x80 sends title to the list binding only.
     */
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(515);
        super.requestRebind();
    }
    /**
     * Bit 0x100 sends item to all four children.
     */
    @Override
    public void setItem(@Nullable RatingMode Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Gives each child the same owner, so LiveData in the included layouts is observed under
        // this screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        listView.setLifecycleOwner(lifecycleOwner);
        headerView.setLifecycleOwner(lifecycleOwner);
        footerView.setLifecycleOwner(lifecycleOwner);
        contactView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow registration order: 0 footer, 1 list, 2 contact, 3 header; any
        // other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeFooterView((ChipGroupBinding) object, fieldId);
            case 1 :
                return onChangeListView((PositiveEventAppRatingStarsBinding) object, fieldId);
            case 2 :
                return onChangeContactView((TextInputBinding) object, fieldId);
            case 3 :
                return onChangeHeaderView((ActionButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFooterView(ChipGroupBinding FooterView, int fieldId) {
        // Only fieldId 0 sets a bit (0x1 to 0x8, one per child). executeBindings never tests these
        // bits, but they keep hasPendingBindings true until the next pass clears them.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListView(PositiveEventAppRatingStarsBinding ListView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContactView(TextInputBinding ContactView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderView(ActionButtonBinding HeaderView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so changes made during this pass wait for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = this.position;
        RatingStyle detail = this.detail;
        RatingActions category = this.category;
        java.lang.String title = this.title;
        RatingMode item = this.item;

        // For example, setItem sets 0x100, so mask 0x300 matches and the item reaches all four
        // children. setTitle sets only 0x80, so every block except the last one is skipped.
        if ((dirtyFlags & 0x300L) != 0) {
            this.contactView.setItem(item);
            this.headerView.setMode(item);
            this.footerView.setItem(item);
            this.listView.setDeviceInfo(item);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            this.contactView.setPresenter(category);
            this.headerView.setPresenter(category);
            this.footerView.setPresenter(category);
            this.listView.setDeviceStatus(category);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            this.footerView.setListener(detail);
            this.listView.setSettingsItem(detail);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            this.footerView.setSelectedId(position);
            this.listView.setCount(position);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            this.listView.setHeaderText(title);
        }
        // Runs each child's pending bindings in this same pass, whether or not any value was
        // passed on above, in the order list, header, footer, contact.
        executeBindingsOn(listView);
        executeBindingsOn(headerView);
        executeBindingsOn(footerView);
        executeBindingsOn(contactView);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
