/*
 * Binds a reminders list header to string variables and a RemaindersListFragment: an avatar, a
 * subtitle, the toolbar title, an empty-state text and an add button. Setters mark bits in
 * dirtyFlags (title 1, fragment 2, button text 4, subtitle 8, empty message 32), and invalidateAll
 * marks 64, which every mask in executeBindings includes. Both click listeners are ClickHandler
 * instances that call back into _internalCallbackOnClick with their source id. There, either id
 * leads to the fragment's launchEditRemainder.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbebex.android.app.ui.wellness.thermometer.MedicationReminderViewModel;
import com.jalbebex.android.app.ui.wellness.thermometer.RemaindersListFragment;
import com.jalbebex.android.app.ui.wellness.thermometer.helper.AdapterBinding;
import com.jalbebex.android.app.util.BorderedCircleImageView;
import com.jalbebex.care.R;
import callback.ClickHandler;

public class RemaindersListBinding extends RemindersListBinding implements ClickHandler.Listener {

    @Nullable
    public static final SparseIntArray viewIds;
    @Nullable
    public final View.OnClickListener onCardClickListener;
    @Nullable
    public final View.OnClickListener onEditClickListener;
    public long dirtyFlags;

    static {
        viewIds = new SparseIntArray();
        // The top card and the reminder list are found by id and placed in slots 6 and 7 of the
        // eight-slot array.
        viewIds.put(R.id.top_card_view, 6);
        viewIds.put(R.id.remainder_list_view, 7);
    }

    public RemaindersListBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, RemaindersListBinding.viewIds));
    }

    private RemaindersListBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slot mapping for the parent fields: 5 is the empty text, 4 the add button, 2 the avatar,
        // 3 the subtitle view, 7 the list, 1 the toolbar and 6 the card.
        super(component, view, 0, (TextView) bindings[5], (AppCompatImageView) bindings[4], (BorderedCircleImageView) bindings[2], (TextView) bindings[3], (RecyclerView) bindings[7], (Toolbar) bindings[1], (CardView) bindings[6]);
        this.dirtyFlags = -1L;
        this.emptyText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.addButton.setTag(null);
        this.avatar.setTag(null);
        this.subtitleView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(view);
        // Source ids 1 and 2 let the single callback below tell the two listeners apart.
        this.onCardClickListener = new ClickHandler(this, 1);
        this.onEditClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Both cases read the fragment at click time and do nothing while it is null; an id other
        // than 1 or 2 falls through the switch with no action.
        switch (sourceId) {
            case 2: {
                RemaindersListFragment fragment = this.mRemaindersFragment;
                boolean fragmentNotNull = fragment != null;
                if (fragmentNotNull) {
                    fragment.launchEditRemainder();
                }
                break;
            }
            case 1: {
                RemaindersListFragment fragment = this.mRemaindersFragment;
                boolean fragmentNotNull = fragment != null;
                if (fragmentNotNull) {
                    fragment.launchEditRemainder();
                }
                break;
            }
        }
    }

    @Override
    public void setRemaindersFragment(@Nullable RemaindersListFragment RemaindersFragment) {
        this.mRemaindersFragment = RemaindersFragment;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(205);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String tITLE = this.mTitle;
        String bUTTONTEXT = this.mButtonText;
        String sUBTITLE = this.mSubtitle;
        String eMPTYMESSAGE = this.mEmptyMessage;
        // Mask 0x41 sends the title to subtitleView. Mask 0x4c, which is 64|8|4, rebuilds the
        // avatar from the button text and subtitle, and mask 0x60 puts the empty message in the
        // toolbar. For example, after setSubtitle the flags are 8: only 8&0x4c is nonzero, so only
        // the avatar is redone.
        long aVATARTITLETITLETITLE = dirtyFlags & 0x41;
        long aVATARTITLE = dirtyFlags & 0x4c;
        long tOOLBAREMPTYMESSAGE = dirtyFlags & 0x60;
        long topConstraintLayout = dirtyFlags & 0x40;
        if (topConstraintLayout != 0) {
            // Only a full refresh attaches the listeners. The empty text gets the id-2 listener
            // and the add button the id-1 listener.
            this.emptyText.setOnClickListener(this.onEditClickListener);
            this.addButton.setOnClickListener(this.onCardClickListener);
        }
        if (aVATARTITLE != 0) {
            // The avatar receives the button text and the subtitle, plus the fallback profile
            // drawable loaded from the avatar's context.
            AdapterBinding.onBindSetUserProfile(this.avatar, bUTTONTEXT, AppCompatResources.getDrawable(this.avatar.getContext(), R.drawable.ic_profile_without_pic), sUBTITLE);
        }
        if (aVATARTITLETITLETITLE != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, tITLE);
        }
        if (tOOLBAREMPTYMESSAGE != 0) {
            // The toolbar title is taken from the empty-message variable and can be null.
            this.toolbar.setTitle(eMPTYMESSAGE);
        }
    }

    @Override
    public void setEmptyMessage(@Nullable String EmptyMessage) {
        this.mEmptyMessage = EmptyMessage;
        synchronized (this) {
            this.dirtyFlags |= 0x20;
        }
        notifyPropertyChanged(637);
        super.requestRebind();
    }

    @Override
    public void setButtonText(@Nullable String ButtonText) {
        this.mButtonText = ButtonText;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(500);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(501);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 64, which alone satisfies every mask, so the next
            // pass rebinds all views and attaches the listeners.
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each known id goes to its setter and returns true; the view model id is taken without a
        // setter call, and any other id returns false.
        if (527 == variableId) {
            setTitle((String) variable);
            return true;
        } else if (205 == variableId) {
            setRemaindersFragment((RemaindersListFragment) variable);
            return true;
        } else if (500 == variableId) {
            setButtonText((String) variable);
            return true;
        } else if (501 == variableId) {
            setSubtitle((String) variable);
            return true;
        } else if (673 == variableId) {
            // The view model is accepted but not bound in this layout.
            MedicationReminderViewModel viewModel = (MedicationReminderViewModel) variable;
            return true;
        } else if (637 != variableId) {
            return false;
        } else {
            setEmptyMessage((String) variable);
            return true;
        }
    }

    @Override
    public void setViewModel(@Nullable MedicationReminderViewModel viewModel) {}

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }
}
