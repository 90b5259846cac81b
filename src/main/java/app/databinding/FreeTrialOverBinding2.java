/*
 * Binds nine nullable dialog variables to the views of a trial-status dialog and sends two clicks
 * back to the dialog object. Each setter stores its value, ORs its bit into mDirtyFlags under the
 * lock, notifies listeners and requests a rebind. executeBindings then takes a snapshot of the
 * flags, clears them, and recomputes only the view properties whose input bit or the full-rebind
 * bit 0x200 is set. The showButton flag drives most of the layout: the title, the button label,
 * the highlight colour, the footer text and which icons show. Clicks arrive through two
 * ClickHandler instances, and their source ids 1 and 2 choose which dialog method
 * _internalCallbackOnClick calls.
 */
package app.databinding;

import android.content.res.Resources;
import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalbebex.android.app.ui.subs.FreeTrialOverDialog;
import com.jalbebex.care.R;
import callback.ClickHandler;

/**
 * Binds the free-trial-over dialog. It has no includes and no observed fields. Dirty bits: 0x1
 * trialDays (the connected-camera count), 0x2 showButton, 0x4 showBadge, 0x8 showFooter, 0x10
 * title, 0x20 message, 0x40 dialog, 0x80 showPrice, 0x100 remainingDays, 0x200 full rebind.
 */
public class FreeTrialOverBinding2 extends FreeTrialOverBinding implements ClickHandler.Listener {

    /**
     * Maps ids of views that have no binding expressions to their slots in the bindings array, so
     * mapBindings can place them; slots 14 to 17 reach the superclass only as plain views.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smart_zone_tv, 14);
        sViewsWithIds.put(R.id.video_event_history_tv, 15);
        sViewsWithIds.put(R.id.need_time_tv, 16);
        sViewsWithIds.put(R.id.ready_upgrade_tv, 17);
    }

    /**
     * Click listener with source id 1. It is attached to footerText on a full rebind, and its
     * click calls sendSupportEmail on the dialog.
     */
    @Nullable
    public final View.OnClickListener mCallback45;
    /**
     * Click listener with source id 2. It is attached to actionButton on a full rebind, and its
     * click calls skipActivation.
     */
    @Nullable
    public final View.OnClickListener mCallback44;
    /**
     * Starts with all bits set, so every mask test passes until the constructor's invalidateAll
     * narrows the value to 0x200.
     */
    public long mDirtyFlags = -1L;

    /**
     * Maps the 18 bound or id-tagged views under root into one array and hands it to the private
     * constructor.
     */
    public FreeTrialOverBinding2(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    /**
     * Casts array slots to the view types in the order the superclass constructor expects. Slot 0
     * is the root ConstraintLayout, which is not kept as a field. The 0 is the number of
     * observable fields this binding tracks.
     */
    private FreeTrialOverBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[3],
                (AppCompatImageView) bindings[2],
                (Group) bindings[13],
                (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[16],
                (AppCompatTextView) bindings[11],
                (LinearLayout) bindings[10],
                (AppCompatTextView) bindings[17],
                (AppCompatTextView) bindings[6],
                (AppCompatImageView) bindings[4],
                (AppCompatTextView) bindings[14],
                (AppCompatTextView) bindings[15],
                (View) bindings[1],
                (AppCompatButton) bindings[12]);
        // Clears the tags that mapBindings used to find each bound view, so the views end up
        // untagged.
        badgeText.setTag(null);
        priceText.setTag(null);
        daysText.setTag(null);
        remainingText.setTag(null);
        badgeIcon.setTag(null);
        trialGroup.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        footerText.setTag(null);
        buttonText.setTag(null);
        footer.setTag(null);
        footerNote.setTag(null);
        closeIcon.setTag(null);
        divider.setTag(null);
        actionButton.setTag(null);
        // Links the root view back to this binding.
        setRootTag(root);
        // listeners
        mCallback45 = new ClickHandler(this, 1);
        // The two ids decide the click target: id 1 calls sendSupportEmail and id 2 calls
        // skipActivation.
        mCallback44 = new ClickHandler(this, 2);
        // Sets 0x200 and schedules the first pass, so every view is written once even if no
        // variable is ever set.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The snapshot and the clear happen under the same lock, so a setter that runs during this
        // pass adds its bit for the next pass and the bit is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so one pass never mixes an old value with a new
        // one.
        Integer connectedCameraCount = mTrialDays;
        Boolean showButton = mShowButton;
        Boolean showBadge = mShowBadge;
        Boolean showFooter = mShowFooter;
        String title = mTitle;
        String message = mMessage;
        Boolean showPrice = mShowPrice;
        Integer remainingDays = mRemainingDays;

        // read String.format(priceText.getResources().getString(R.string.connected_camera), connectedCameraCount)
        String connectedCameraString = (dirtyFlags & 0x201L) != 0
                ? String.format(priceText.getResources().getString(R.string.connected_camera), connectedCameraCount)
                : null;

        String titleString;
        int highlightColor;
        int activeTrialVisibility;
        String upgradeButtonString;
        Spanned needTimeDescSpanned;
        int expiredTrialVisibility;
        // The mask 0x202 is the showButton bit plus full rebind. After setShowButton alone,
        // dirtyFlags is 0x2 and 0x2 & 0x202 is nonzero, so this block runs. After setTitle alone,
        // 0x10 & 0x202 is 0, and the locals get placeholders that are never written to a view.
        if ((dirtyFlags & 0x202L) != 0) {

            // read ViewDataBinding.safeUnbox(showButton)
            boolean showButtonBooleanVar = ViewDataBinding.safeUnbox(showButton);
            if ((dirtyFlags & 0x202L) != 0) {
                if (showButtonBooleanVar) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x80000L;
                    dirtyFlags |= 0x200000L;
                    dirtyFlags |= 0x2000000L;
                }
                else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x100000L;
                    dirtyFlags |= 0x1000000L;
                }
            }

            // safeUnbox turns a null showButton into false. A null value therefore gives the
            // expired layout: the free_trial_over title, the upgrade_now_title label and the
            // black_3 colour.
            titleString = remainingText.getResources().getString(
                    showButtonBooleanVar ? R.string.get_most_camera : R.string.free_trial_over);
            if (showButtonBooleanVar) {
                upgradeButtonString = actionButton.getResources().getString(R.string.view_plans);
            }
            else {
                upgradeButtonString = actionButton.getResources().getString(R.string.upgrade_now_title);
            }
            highlightColor = ViewDataBinding.getColorFromResource(badgeText,
                    showButtonBooleanVar ? R.color.colorPrimary : R.color.black_3);
            // The two visibilities are always opposites. badgeIcon shows when showButton is true,
            // while closeIcon and divider show when it is false.
            activeTrialVisibility = showButtonBooleanVar ? View.VISIBLE : View.GONE;
            expiredTrialVisibility = showButtonBooleanVar ? View.GONE : View.VISIBLE;

            String needTimeDescString;
            if (showButtonBooleanVar) {
                needTimeDescString = String.format(footerText.getResources().getString(R.string.need_time_desc),
                        "support@vendor.example");
            }
            else {
                needTimeDescString = String.format(footerText.getResources().getString(R.string.need_more_time_desc),
                        "support@vendor.example");
            }
            // Html.fromHtml turns markup in the formatted string into spans, and footerText shows
            // those spans. The constant argument fills the string's format placeholder.
            needTimeDescSpanned = Html.fromHtml(needTimeDescString);
        } else {
            // These placeholders are never applied, because the views they would feed are written
            // only under the same 0x202 mask.
            needTimeDescSpanned = null;
            upgradeButtonString = null;
            highlightColor = 0;
            titleString = null;
            activeTrialVisibility = 0;
            expiredTrialVisibility = 0;
        }

        int badgeVisibility;
        // A null or false showBadge hides trialGroup; true shows it.
        if ((dirtyFlags & 0x204L) != 0) {

            // read ViewDataBinding.safeUnbox(showBadge)
            boolean showBadgeBooleanVar = ViewDataBinding.safeUnbox(showBadge);
            if ((dirtyFlags & 0x204L) != 0) {
                dirtyFlags |= showBadgeBooleanVar ? 0x8000000L : 0x4000000L;
            }
            badgeVisibility = !showBadgeBooleanVar ? View.GONE : View.VISIBLE;
        } else {
            badgeVisibility = 0;
        }

        String dailySummaryString;
        if ((dirtyFlags & 0x208L) != 0) {

            // read ViewDataBinding.safeUnbox(showFooter)
            boolean showFooterBooleanVar = ViewDataBinding.safeUnbox(showFooter);
            if ((dirtyFlags & 0x208L) != 0) {
                dirtyFlags |= showFooterBooleanVar ? 0x800000L : 0x400000L;
            }
            // showFooter only chooses which string daysText shows. It changes no visibility.
            Resources dailySummaryResources = daysText.getResources();
            if (showFooterBooleanVar) {
                dailySummaryString = dailySummaryResources.getString(R.string.video_sleep_dairy);
            }
            else {
                dailySummaryString = dailySummaryResources.getString(R.string.daily_summary);
            }
        } else {
            dailySummaryString = null;
        }

        Spanned readyUpgradeDescSpanned;
        // The mask 0x230 is title 0x10, message 0x20 or full rebind. message fills the first
        // format argument and title the second. String.format prints a null argument as the text
        // "null".
        if ((dirtyFlags & 0x230L) != 0) {
            // read Html.fromHtml(String.format(buttonText.getResources().getString(R.string.ready_upgrade_desc), message, title))
            readyUpgradeDescSpanned = Html.fromHtml(String.format(
                    buttonText.getResources().getString(R.string.ready_upgrade_desc), message, title));
        } else {
            readyUpgradeDescSpanned = null;
        }

        int priceVisibility;
        // The mask 0x280 is the showPrice bit or full rebind. showPrice sets the visibility of the
        // footer view, not of priceText.
        if ((dirtyFlags & 0x280L) != 0) {

            // read ViewDataBinding.safeUnbox(showPrice)
            boolean showPriceBooleanVar = ViewDataBinding.safeUnbox(showPrice);
            if ((dirtyFlags & 0x280L) != 0) {
                dirtyFlags |= showPriceBooleanVar ? 0x20000L : 0x10000L;
            }
            priceVisibility = showPriceBooleanVar ? View.VISIBLE : View.GONE;
        } else {
            priceVisibility = 0;
        }

        // The mask 0x300 is the remainingDays bit or full rebind. It is kept in a local so the
        // write step below can reuse the same test.
        long storageDurationFlags = dirtyFlags & 0x300L;
        String storageDurationString = storageDurationFlags != 0
                ? String.format(footerNote.getResources().getString(R.string.storage_duration_free_trial), remainingDays)
                : null;

        // Views are written only after every value has been computed. Each write sits under the
        // same mask that produced its value, so no placeholder ever reaches a view.
        if ((dirtyFlags & 0x202L) != 0) {
            this.badgeText.setTextColor(highlightColor);
            TextViewBindingAdapter.setText(this.remainingText, titleString);
            this.badgeIcon.setVisibility(activeTrialVisibility);
            TextViewBindingAdapter.setText(this.footerText, needTimeDescSpanned);
            this.closeIcon.setVisibility(expiredTrialVisibility);
            this.divider.setVisibility(expiredTrialVisibility);
            TextViewBindingAdapter.setText(this.actionButton, upgradeButtonString);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            // priceText shows connected_camera formatted with mTrialDays. For example,
            // setTrialDays(3) sets bit 0x1, and the next pass formats the string with 3.
            TextViewBindingAdapter.setText(this.priceText, connectedCameraString);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            TextViewBindingAdapter.setText(this.daysText, dailySummaryString);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            this.trialGroup.setVisibility(badgeVisibility);
        }
        // Listeners are attached only on a full rebind, since both callback fields are final and
        // never change.
        if ((dirtyFlags & 0x200L) != 0) {
            this.footerText.setOnClickListener(mCallback45);
            this.actionButton.setOnClickListener(mCallback44);
        }
        if ((dirtyFlags & 0x230L) != 0) {
            TextViewBindingAdapter.setText(this.buttonText, readyUpgradeDescSpanned);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            this.footer.setVisibility(priceVisibility);
        }
        if (storageDurationFlags != 0) {
            TextViewBindingAdapter.setText(this.footerNote, storageDurationString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit waits for executeBindings, including the dialog bit 0x40,
        // which no write tests.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        // The flags are replaced, not ORed. 0x200 is in every write mask, so this one bit triggers
        // every write.
        synchronized (this) {
            // 0x200 requests a full rebind
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * No observables are registered, so no field change ever marks this binding dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * An unknown id returns false. A matching id with a value of the wrong type throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (71 == variableId) {
            setTrialDays((Integer) variable);
        } else if (211 == variableId) {
            setDialog((FreeTrialOverDialog) variable);
        } else if (323 == variableId) {
            setShowButton((Boolean) variable);
        } else if (277 == variableId) {
            setShowPrice((Boolean) variable);
        } else if (85 == variableId) {
            setRemainingDays((Integer) variable);
        } else if (187 == variableId) {
            setTitle((String) variable);
        } else if (256 == variableId) {
            setShowFooter((Boolean) variable);
        } else if (147 == variableId) {
            setMessage((String) variable);
        } else if (338 == variableId) {
            setShowBadge((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTrialDays(@Nullable Integer TrialDays) {
        // Every setter stores the field before it sets its bit, so the pass that the bit triggers
        // already sees the new value.
        this.mTrialDays = TrialDays;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public void setDialog(@Nullable FreeTrialOverDialog Dialog) {
        this.mDialog = Dialog;
        synchronized (this) {
            // The dialog bit 0x40 is in no executeBindings mask. _internalCallbackOnClick reads mDialog at
            // click time.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(211);
        super.requestRebind();
    }

    @Override
    public void setShowButton(@Nullable Boolean ShowButton) {
        this.mShowButton = ShowButton;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(323);
        super.requestRebind();
    }

    @Override
    public void setShowPrice(@Nullable Boolean ShowPrice) {
        this.mShowPrice = ShowPrice;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(277);
        super.requestRebind();
    }

    @Override
    public void setRemainingDays(@Nullable Integer RemainingDays) {
        this.mRemainingDays = RemainingDays;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }

    @Override
    public void setShowFooter(@Nullable Boolean ShowFooter) {
        this.mShowFooter = ShowFooter;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(256);
        super.requestRebind();
    }

    @Override
    public void setMessage(@Nullable String Message) {
        this.mMessage = Message;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    public void setShowBadge(@Nullable Boolean ShowBadge) {
        this.mShowBadge = ShowBadge;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(338);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // dialog != null
        boolean dialogJavaLangObjectNull = false;
        // dialog
        FreeTrialOverDialog dialog = mDialog;

        // mDialog is read at click time, not bound. A null dialog makes either click do nothing.
        // Source 1 comes from footerText and source 2 from actionButton.
        switch (sourceId) {
            case 1: {

                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {

                    dialog.sendSupportEmail();
                }
                break;
            }
            case 2: {

                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {

                    dialog.skipActivation();
                }
                break;
            }
        }
    }
}
