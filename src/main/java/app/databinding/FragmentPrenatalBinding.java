/*
 * Binds a set of LiveData inputs and an item click listener to the views of one card layout,
 * turning counts, flags and text into view text, visibility, drawables and colors. The setters and
 * onFieldChange record a changed input as one bit in mDirtyFlags (local id n is bit 1L << n) while
 * holding the lock on this, then ask for a rebind. executeBindings later takes and clears those
 * bits and writes only the views whose inputs changed. Bit 0x80000, set by invalidateAll, stands
 * for a full rebind: it is part of each per-input mask and also attaches the click listeners. Each
 * click listener is a ClickHandler holding a case id, and a click comes back through
 * _internalCallbackOnClick, which maps that id to a dispatch code for
 * GenericItemClicks.dispatchClick.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Chronometer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import callback.ClickHandler;
import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.android.app.ui.viewholder.GenericItemClickListener;
import com.jalbebex.care.R;

public class FragmentPrenatalBinding extends ItemViewBinding implements ClickHandler.Listener {

    /**
     * Stores the listener that _internalCallbackOnClick reads at click time, so no view needs
     * re-wiring when it changes. Bit 0x40000 is not part of any mask tested in executeBindings, so
     * it only keeps hasPendingBindings true until the next pass clears the flags. Id 219 is the
     * same id that setVariable routes here.
     */
    @Override
    public void setItemClickListener(@Nullable GenericItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    /**
     * Maps four view ids to slots 32 to 35 of the 36-slot array that mapBindings fills; the
     * constructor reads these slots along with the others.
     */
    @Nullable
    public static final SparseIntArray VIEW_INDEXES;
    /**
     * Pending-change bits shared by the setters, onFieldChange and executeBindings, and read and
     * written here only inside synchronized(this). Bits 0x1 to 0x20000 are the LiveData inputs
     * with local ids 0 to 17, 0x40000 is the item listener, and 0x80000 is a full rebind.
     * invalidateAll in the constructor replaces the -1 start value.
     */
    public long mDirtyFlags = -1L;

    /**
     * Local id 9, bit 0x200. Its Boolean value shows heartIcon when true and removes it with GONE
     * otherwise.
     */
    @Nullable
    public LiveData<Boolean> pressedFlag;
    /**
     * Filled from slot 11. Its clicks go to imageClickListener, case 7, which dispatches code 11.
     */
    @NonNull
    public final AppCompatImageView heartIcon;
    /**
     * Filled from slot 16. Its clicks go to waterTrackerClickListener, case 12, which dispatches
     * code 9.
     */
    @NonNull
    public final View waterTrackerView;
    /**
     * Filled from slot 2. Its clicks go to kickClickListener, case 2, which dispatches code 0.
     */
    @NonNull
    public final View kickTrackerView;
    /**
     * Filled from slot 21. Its clicks go to trackerClickListener, case 15, which dispatches code
     * 10.
     */
    @NonNull
    public final View rootDeviceView;

    static {
        // Runs once at class load, before any constructor passes the array to mapBindings.
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(R.id.roo_device_image, 32);
        VIEW_INDEXES.put(R.id.water_tracker_label, 33);
        VIEW_INDEXES.put(R.id.water_glass_icon, 34);
        VIEW_INDEXES.put(R.id.kick_tracker_label, 35);
    }

    /**
     * This field and the other eighteen listener fields are each built once in the constructor as
     * a ClickHandler with a case id. Each is attached to its view only when executeBindings sees
     * the full-rebind bit 0x80000.
     */
    @Nullable
    public final View.OnClickListener rooClickListener;
    /**
     * Case 13, dispatch code 1; attached to iconView.
     */
    @Nullable
    public final View.OnClickListener babyClickListener;
    /**
     * Case 10, dispatch code 13, which cases 9 and 11 also give; attached to detailView.
     */
    @Nullable
    public final View.OnClickListener timerClickListener;
    /**
     * Case 7, dispatch code 11; attached to heartIcon.
     */
    @Nullable
    public final View.OnClickListener imageClickListener;
    /**
     * Case 15, dispatch code 10; attached to rootDeviceView.
     */
    @Nullable
    public final View.OnClickListener trackerClickListener;
    /**
     * Case 9, dispatch code 13; attached to arrowView.
     */
    @Nullable
    public final View.OnClickListener kickBoardListener;
    /**
     * Case 3, dispatch code 7; attached to closeButton.
     */
    @Nullable
    public final View.OnClickListener pairClickListener;
    /**
     * Case 19, dispatch code 12; attached to dividerView, which checkedState can remove with GONE.
     */
    @Nullable
    public final View.OnClickListener heartBeatListener;
    /**
     * Case 14, dispatch code 2; attached to extraIconView.
     */
    @Nullable
    public final View.OnClickListener waterClickListener;
    /**
     * Case 12, dispatch code 9, the same code as case 8; attached to waterTrackerView.
     */
    @Nullable
    public final View.OnClickListener waterTrackerClickListener;
    /**
     * Case 11, dispatch code 13; attached to subtitleView.
     */
    @Nullable
    public final View.OnClickListener startClickListener;
    /**
     * Case 6, dispatch code 8; attached to confirmButton.
     */
    @Nullable
    public final View.OnClickListener stopClickListener;
    /**
     * Case 16 is the only case whose code depends on state: 5 while visibleFlag holds true,
     * otherwise 4. Attached to actionButton, whose start or stop text follows the same flag.
     */
    @Nullable
    public final View.OnClickListener resetClickListener;
    /**
     * Case 17, dispatch code 3, the same as case 18; attached to badgeView.
     */
    @Nullable
    public final View.OnClickListener sleepClickListener;
    /**
     * Case 18, dispatch code 3; attached to valueView.
     */
    @Nullable
    public final View.OnClickListener heartClickListener;
    /**
     * Case 5, dispatch code 6, the same as case 4; attached to stateIconView.
     */
    @Nullable
    public final View.OnClickListener deviceClickListener;
    /**
     * Case 2, dispatch code 0, the same as case 1; attached to kickTrackerView.
     */
    @Nullable
    public final View.OnClickListener kickClickListener;
    /**
     * Case 8, dispatch code 9; attached to separatorView.
     */
    @Nullable
    public final View.OnClickListener settingsClickListener;
    /**
     * Case 4, dispatch code 6; attached to thumbView.
     */
    @Nullable
    public final View.OnClickListener monitorClickListener;

    /**
     * Receives the case id given to a ClickHandler and turns it into a dispatch code for
     * GenericItemClicks.dispatchClick, passing this binding and the current itemClickListener.
     * Several ids share a code: 1 and 2 give 0, 4 and 5 give 6, 8 and 12 give 9, 9 to 11 give 13,
     * and 17 and 18 give 3. Ids outside 1 to 19 do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int leftOrRight, View view) {
        switch(leftOrRight) {
            case 1: {
                boolean containerTapped;

                // The listener is read when the click happens, so a click that arrives while none
                // is set is dropped without error. Each numbered case below repeats this check.
                containerTapped = this.itemClickListener != null;

                if (containerTapped) {
                    GenericItemClicks.dispatchClick(this, itemClickListener, 0);
                }
                break;
            }
            case 2: {
                boolean containerTapped;

                containerTapped = this.itemClickListener != null;

                if (containerTapped) {
                    GenericItemClicks.dispatchClick(this, itemClickListener, 0);
                }
                break;
            }
            case 3: {
                boolean containerTapped;

                containerTapped = this.itemClickListener != null;

                if (containerTapped) {
                    GenericItemClicks.dispatchClick(this, itemClickListener, 7);
                }
                break;
            }
            case 4: {
                boolean containerTapped;

                containerTapped = this.itemClickListener != null;

                if (containerTapped) {
                    GenericItemClicks.dispatchClick(this, itemClickListener, 6);
                }
                break;
            }
            case 5: {
                boolean containerTapped;

                containerTapped = this.itemClickListener != null;

                if (containerTapped) {
                    GenericItemClicks.dispatchClick(this, itemClickListener, 6);
                }
                break;
            }
            case 6: {
                boolean containerTapped;

                containerTapped = this.itemClickListener != null;

                if (containerTapped) {
                    GenericItemClicks.dispatchClick(this, itemClickListener, 8);
                }
                break;
            }
            case 7: {
                boolean containerTapped;

                containerTapped = this.itemClickListener != null;

                if (containerTapped) {
                    GenericItemClicks.dispatchClick(this, itemClickListener, 11);
                }
                break;
            }
            case 8: {
                boolean containerTapped;

                containerTapped = this.itemClickListener != null;

                if (containerTapped) {
                    GenericItemClicks.dispatchClick(this, itemClickListener, 9);
                }
                break;
            }
            case 9: {
                boolean containerTapped;

                containerTapped = this.itemClickListener != null;

                if (containerTapped) {
                    GenericItemClicks.dispatchClick(this, itemClickListener, 13);
                }
                break;
            }
            case 10: {
                boolean containerTapped;

                containerTapped = this.itemClickListener != null;

                if (containerTapped) {
                    GenericItemClicks.dispatchClick(this, itemClickListener, 13);
                }
                break;
            }
            case 11: {
                boolean containerTapped;

                containerTapped = this.itemClickListener != null;

                if (containerTapped) {
                    GenericItemClicks.dispatchClick(this, itemClickListener, 13);
                }
                break;
            }
            case 12: {
                boolean containerTapped;

                containerTapped = this.itemClickListener != null;

                if (containerTapped) {
                    GenericItemClicks.dispatchClick(this, itemClickListener, 9);
                }
                break;
            }
            case 13: {
                boolean containerTapped;

                containerTapped = this.itemClickListener != null;

                if (containerTapped) {
                    GenericItemClicks.dispatchClick(this, itemClickListener, 1);
                }
                break;
            }
            case 14: {
                boolean containerTapped;

                containerTapped = this.itemClickListener != null;

                if (containerTapped) {
                    GenericItemClicks.dispatchClick(this, itemClickListener, 2);
                }
                break;
            }
            case 15: {
                boolean containerTapped;

                containerTapped = this.itemClickListener != null;

                if (containerTapped) {
                    GenericItemClicks.dispatchClick(this, itemClickListener, 10);
                }
                break;
            }
            case 16: {
                // Copied into a local so the null check and getValue below see the same object,
                // even if setVisibleFlag replaces the field meanwhile.
                LiveData<Boolean> visibleFlag = this.visibleFlag;
                boolean containerTapped;

                containerTapped = this.itemClickListener != null;

                // Nothing is dispatched while the flag is not bound
                if (visibleFlag != null) {
                    // safeUnbox turns a null value into false, so a flag that is bound but empty
                    // dispatches 4, and true dispatches 5. For example, while actionButton shows
                    // the stop text, visibleFlag is true and a tap sends 5.
                    if (ViewDataBinding.safeUnbox(visibleFlag.getValue())) {
                        if (containerTapped) {
                            GenericItemClicks.dispatchClick(this, itemClickListener, 5);
                        }
                    } else if (containerTapped) {
                        GenericItemClicks.dispatchClick(this, itemClickListener, 4);
                    }
                }
                break;
            }
            case 17: {
                boolean containerTapped;

                containerTapped = this.itemClickListener != null;

                if (containerTapped) {
                    GenericItemClicks.dispatchClick(this, itemClickListener, 3);
                }
                break;
            }
            case 18: {
                boolean containerTapped;

                containerTapped = this.itemClickListener != null;

                if (containerTapped) {
                    GenericItemClicks.dispatchClick(this, itemClickListener, 3);
                }
                break;
            }
            case 19: {
                boolean containerTapped;

                containerTapped = this.itemClickListener != null;

                if (containerTapped) {
                    GenericItemClicks.dispatchClick(this, itemClickListener, 12);
                }
                break;
            }
            // Unknown ids, including 0, are ignored.
            default:
                break;
        }
    }

    // A fieldId of 0 means the whole LiveData value changed
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id the setter passed to updateLiveDataRegistration. Each case sets
        // bit 1L << localFieldId, the same bit that setter sets; for example, secondaryText uses
        // id 13 and sets 0x2000. Returning true lets the base class schedule a rebind. Any other
        // fieldId, or an id above 17, returns false and changes nothing.
        switch (localFieldId) {
            case 0: {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 4L;
                    }
                    return true;
                }
                return false;
            }
            case 3: {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 8L;
                    }
                    return true;
                }
                return false;
            }
            case 4: {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            }
            case 5: {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            }
            case 6: {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            }
            case 7: {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x80L;
                    }
                    return true;
                }
                return false;
            }
            case 8: {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x100L;
                    }
                    return true;
                }
                return false;
            }
            case 9: {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x200L;
                    }
                    return true;
                }
                return false;
            }
            case 10: {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x400L;
                    }
                    return true;
                }
                return false;
            }
            case 11: {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x800L;
                    }
                    return true;
                }
                return false;
            }
            case 12: {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1000L;
                    }
                    return true;
                }
                return false;
            }
            case 13: {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2000L;
                    }
                    return true;
                }
                return false;
            }
            case 14: {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4000L;
                    }
                    return true;
                }
                return false;
            }
            case 15: {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8000L;
                    }
                    return true;
                }
                return false;
            }
            case 16: {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10000L;
                    }
                    return true;
                }
                return false;
            }
            case 17: {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x20000L;
                    }
                    return true;
                }
                return false;
            }
            default:
                return false;
        }
    }

    /**
     * mapBindings walks the view tree under root and returns an array of 36 slots, with the views
     * listed in VIEW_INDEXES at slots 32 to 35.
     */
    public FragmentPrenatalBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 36, null, VIEW_INDEXES));
    }

    /**
     * 18 matches the number of local ids, 0 to 17, used with updateLiveDataRegistration. Each cast
     * must match the view the layout places in that slot, or the cast fails or a field points at
     * the wrong view.
     */
    private FragmentPrenatalBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 18
                , (AppCompatImageView) bindings[19], (AppCompatImageView) bindings[30], (AppCompatTextView) bindings[31]
                , (View) bindings[29], (AppCompatImageView) bindings[13], (AppCompatTextView) bindings[15]
                , (AppCompatTextView) bindings[14], (AppCompatImageView) bindings[25], (AppCompatTextView) bindings[35]
                , (AppCompatTextView) bindings[26], (ContentLoadingProgressBar) bindings[27], (Chronometer) bindings[22]
                , (AppCompatButton) bindings[24], (AppCompatTextView) bindings[23], (View) bindings[28]
                , (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[6], (View) bindings[12]
                , (AppCompatImageView) bindings[32], (AppCompatImageView) bindings[5], (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[1]
                , (AppCompatImageButton) bindings[3], (AppCompatButton) bindings[10], (AppCompatImageView) bindings[20]
                , (AppCompatTextView) bindings[17], (AppCompatImageView) bindings[34], (AppCompatTextView) bindings[18]
                , (AppCompatTextView) bindings[33]);
        // Each bound view's tag is cleared once mapBindings has used it to find the view.
        this.iconView.setTag(null);
        this.secondIconView.setTag(null);
        this.titleView.setTag(null);
        this.dividerView.setTag(null);
        this.arrowView.setTag(null);
        this.subtitleView.setTag(null);
        this.detailView.setTag(null);
        this.badgeView.setTag(null);
        this.valueView.setTag(null);
        this.progressBar.setTag(null);
        this.timerView.setTag(null);
        this.actionButton.setTag(null);
        this.labelView.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        // heartIcon and the three views below are declared in this class rather than passed to the
        // superclass, so they are assigned here from slots 11, 16, 2 and 21.
        this.heartIcon = (AppCompatImageView) bindings[11];
        this.heartIcon.setTag(null);
        this.waterTrackerView = (View) bindings[16];
        this.waterTrackerView.setTag(null);
        this.kickTrackerView = (View) bindings[2];
        this.kickTrackerView.setTag(null);
        this.rootDeviceView = (View) bindings[21];
        this.rootDeviceView.setTag(null);
        this.spacerView.setTag(null);
        this.thumbView.setTag(null);
        this.accentView.setTag(null);
        this.separatorView.setTag(null);
        this.stateIconView.setTag(null);
        this.hintView.setTag(null);
        this.footerView.setTag(null);
        this.captionView.setTag(null);
        this.suffixView.setTag(null);
        this.closeButton.setTag(null);
        this.confirmButton.setTag(null);
        this.extraIconView.setTag(null);
        this.extraTextView.setTag(null);
        this.extraCaptionView.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from it.
        setRootTag(root);
        // The second argument is the case number that _internalCallbackOnClick switches on. Changing it
        // changes which dispatch code a view produces. For example, suffixView uses id 1, which
        // dispatches 0.
        this.rooClickListener = new ClickHandler(this, 1);
        this.babyClickListener = new ClickHandler(this, 13);
        this.sleepClickListener = new ClickHandler(this, 17);
        this.waterClickListener = new ClickHandler(this, 14);
        this.kickClickListener = new ClickHandler(this, 2);
        this.heartClickListener = new ClickHandler(this, 18);
        this.stopClickListener = new ClickHandler(this, 6);
        this.startClickListener = new ClickHandler(this, 11);
        this.waterTrackerClickListener = new ClickHandler(this, 12);
        this.resetClickListener = new ClickHandler(this, 16);
        this.deviceClickListener = new ClickHandler(this, 5);
        this.kickBoardListener = new ClickHandler(this, 9);
        this.timerClickListener = new ClickHandler(this, 10);
        this.trackerClickListener = new ClickHandler(this, 15);
        this.pairClickListener = new ClickHandler(this, 3);
        this.heartBeatListener = new ClickHandler(this, 19);
        this.imageClickListener = new ClickHandler(this, 7);
        this.monitorClickListener = new ClickHandler(this, 4);
        this.settingsClickListener = new ClickHandler(this, 8);
        // Runs last, so every listener field is already assigned before the full-rebind step that
        // attaches them.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses assignment, not OR. 0x80000 alone is part of every per-input mask, such as
                // 0x80001 or 0xa0000, so this one bit makes the next pass recompute each input and
                // attach the listeners; any earlier input bits are covered by it.
                mDirtyFlags = 0x80000L;
        }
        requestRebind();
    }
    /**
     * Returns true while any bit is set, including the listener bit 0x40000, until executeBindings
     * clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Routes a variable id to its setter and returns false only for ids it does not know, so the
     * caller can tell whether the variable applies to this layout. Each id is the one that setter
     * passes to notifyPropertyChanged; for example, 229 reaches setStartMargin, which notifies
     * 229.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (229 == variableId) {
            setStartMargin((LiveData<Integer>) variable);
        }
        else if (686 == variableId) {
            setValueColor((LiveData<Integer>) variable);
        }
        else if (635 == variableId) {
            setExpanded((LiveData<Boolean>) variable);
        }
        else if (683 == variableId) {
            setEndMargin((LiveData<Integer>) variable);
        }
        else if (162 == variableId) {
            // Handled inline with the same steps as the setters: local id 4, bit 0x10, notified as
            // 162. executeBindings puts its text on timerView.
            LiveData<String> summaryText = (LiveData<String>) variable;
            updateLiveDataRegistration(4, summaryText);
            this.summaryText = summaryText;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(162);
            super.requestRebind();
        }
        else if (690 == variableId) {
            setProgressValue((LiveData<Integer>) variable);
        }
        else if (31 == variableId) {
            setPrimaryText((LiveData<String>) variable);
        }
        else if (452 == variableId) {
            // accepted, but not bound to any view
        }
        else if (304 == variableId) {
            setVisibleFlag((LiveData<Boolean>) variable);
        }
        else if (388 == variableId) {
            setPressedFlag((LiveData<Boolean>) variable);
        }
        else if (38 == variableId) {
            setTopMargin((LiveData<Integer>) variable);
        }
        else if (219 == variableId) {
        	setItemClickListener((GenericItemClickListener) variable);
        }
        else if (266 == variableId) {
            setActiveFlag((LiveData<Boolean>) variable);
        }
        else if (24 == variableId) {
            setIconDrawable((LiveData<Drawable>) variable);
        }
        else if (536 == variableId) {
            setSecondaryText((LiveData<String>) variable);
        }
        else if (405 == variableId) {
            setTintColor((LiveData<Integer>) variable);
        }
        else if (257 == variableId) {
            setCheckedState((LiveData<Boolean>) variable);
        }
        else if (228 == variableId) {
            setBottomMargin((LiveData<Integer>) variable);
        }
        else if (402 == variableId) {
            setStrokeColor((LiveData<Integer>) variable);
        }
        else {
            // An unknown id leaves all state unchanged.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Local id 0, bit 0x1. updateLiveDataRegistration moves the observer from the previous
     * LiveData to this one, or drops it for null, which executeBindings then reads as 0. A value
     * of zero makes hintView and captionView show fixed strings and hides footerView; any other
     * value shows the number.
     */
    @Override
    public void setStartMargin(@Nullable LiveData<Integer> StartMargin) {
        updateLiveDataRegistration(0, StartMargin);
        this.startMargin = StartMargin;
        synchronized(this) {
                mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(229);
        super.requestRebind();
    }
    /**
     * Local id 1, bit 0x2. The count is formatted into extraCaptionView with the plural target
     * string when it is above 1, and the singular one otherwise.
     */
    @Override
    public void setValueColor(@Nullable LiveData<Integer> ValueColor) {
        updateLiveDataRegistration(1, ValueColor);
        this.valueColor = ValueColor;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(686);
        super.requestRebind();
    }
    /**
     * Local id 2, bit 0x4. Drives the visibility of stateIconView.
     */
    @Override
    public void setExpanded(@Nullable LiveData<Boolean> Expanded) {
        updateLiveDataRegistration(2, Expanded);
        this.expanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(635);
        super.requestRebind();
    }
    /**
     * Local id 3, bit 0x8. The count is formatted into extraTextView with the consumed strings,
     * plural above 1.
     */
    @Override
    public void setEndMargin(@Nullable LiveData<Integer> EndMargin) {
        updateLiveDataRegistration(3, EndMargin);
        this.endMargin = EndMargin;
        synchronized(this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(683);
        super.requestRebind();
    }
    /**
     * Local id 5, bit 0x20. Supplies the week number for detailView.
     */
    @Override
    public void setProgressValue(@Nullable LiveData<Integer> ProgressValue) {
        updateLiveDataRegistration(5, ProgressValue);
        this.progressValue = ProgressValue;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(690);
        super.requestRebind();
    }
    /**
     * Local id 6, bit 0x40. Supplies the text of subtitleView.
     */
    @Override
    public void setPrimaryText(@Nullable LiveData<String> PrimaryText) {
        updateLiveDataRegistration(6, PrimaryText);
        this.primaryText = PrimaryText;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    // Not bound to any view in this layout
    @Override
    public void setShowSwitch(@Nullable LiveData<Boolean> DetailText) {
    }
    /**
     * Local id 8, bit 0x100. Switches timerView and labelView between visible and invisible, sets
     * the start or stop text of actionButton, and chooses the code for click case 16.
     */
    @Override
    public void setVisibleFlag(@Nullable LiveData<Boolean> VisibleFlag) {
        updateLiveDataRegistration(8, VisibleFlag);
        this.visibleFlag = VisibleFlag;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(304);
        super.requestRebind();
    }
    /**
     * Local id 9, bit 0x200. Notified as 388, the id setVariable routes here.
     */
    @Override
    public void setPressedFlag(@Nullable LiveData<Boolean> PressedFlag) {
        updateLiveDataRegistration(9, PressedFlag);
        this.pressedFlag = PressedFlag;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(388);
        super.requestRebind();
    }
    /**
     * Local id 10, bit 0x400. Picks the battery drawable and visibility of accentView: -1 makes it
     * invisible, 0 gives the low icon, 2 the full icon, and any other value the medium icon.
     */
    @Override
    public void setTopMargin(@Nullable LiveData<Integer> TopMargin) {
        updateLiveDataRegistration(10, TopMargin);
        this.topMargin = TopMargin;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    /**
     * Local id 11, bit 0x800. Chooses the green or grey status drawable at the end of suffixView.
     */
    @Override
    public void setActiveFlag(@Nullable LiveData<Boolean> ActiveFlag) {
        updateLiveDataRegistration(11, ActiveFlag);
        this.activeFlag = ActiveFlag;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }
    /**
     * Local id 12, bit 0x1000. The drawable goes straight onto arrowView.
     */
    @Override
    public void setIconDrawable(@Nullable LiveData<Drawable> ImageRes) {
        updateLiveDataRegistration(12, ImageRes);
        this.iconDrawable = ImageRes;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    /**
     * Local id 13, bit 0x2000. Supplies the text of suffixView, which is set separately from its
     * end drawable.
     */
    @Override
    public void setSecondaryText(@Nullable LiveData<String> SecondaryText) {
        updateLiveDataRegistration(13, SecondaryText);
        this.secondaryText = SecondaryText;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(536);
        super.requestRebind();
    }
    /**
     * Local id 14, bit 0x4000. The number is shown as decimal text on labelView, and a null value
     * is shown as 0.
     */
    @Override
    public void setTintColor(@Nullable LiveData<Integer> Timer) {
        updateLiveDataRegistration(14, Timer);
        this.tintColor = Timer;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(405);
        super.requestRebind();
    }
    /**
     * Local id 15, bit 0x8000. True shows secondIconView, titleView and dividerView and gives
     * spacerView a grey_border background; false removes those three with GONE and uses
     * colorAccent.
     */
    @Override
    public void setCheckedState(@Nullable LiveData<Boolean> Timer) {
        updateLiveDataRegistration(15, Timer);
        this.checkedState = Timer;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(257);
        super.requestRebind();
    }
    /**
     * Local id 16, bit 0x10000. Feeds PrenatalUtils.timeAgo for captionView, but only while the
     * start margin is non-zero; its bit sits in the start margin mask 0x90001.
     */
    @Override
    public void setBottomMargin(@Nullable LiveData<Integer> Timer) {
        updateLiveDataRegistration(16, Timer);
        this.bottomMargin = Timer;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(228);
        super.requestRebind();
    }
    /**
     * Local id 17, bit 0x20000. Sets both the valueView text and the progressBar progress.
     */
    @Override
    public void setStrokeColor(@Nullable LiveData<Integer> Timer) {
        updateLiveDataRegistration(17, Timer);
        this.strokeColor = Timer;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(402);
        super.requestRebind();
    }

    /**
     * Takes and clears the pending bits under the lock, then works only on the local copy, so a
     * change that arrives during the pass sets fresh bits for the next pass. Each input is read
     * only when its mask matches, derived values are computed first, and views are written last,
     * each group guarded by the same mask. Branch bits above 0x80000 are ORed into the local copy
     * to record which way a value went, and later steps read 0x10000000, 0x100000 and
     * 0x1000000000.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Fields are copied to locals so that one pass uses one consistent set of inputs, even if
        // a setter replaces a field meanwhile.
        LiveData<Integer> startMargin = this.startMargin;
        LiveData<Integer> valueColor = this.valueColor;
        LiveData<Boolean> expanded = this.expanded;
        LiveData<Integer> endMargin = this.endMargin;
        LiveData<String> summaryText = this.summaryText;
        LiveData<Integer> progressValue = this.progressValue;
        LiveData<String> primaryText = this.primaryText;
        LiveData<Boolean> visibleFlag = this.visibleFlag;
        LiveData<Boolean> pressedFlag = this.pressedFlag;
        LiveData<Integer> topMargin = this.topMargin;
        LiveData<Boolean> activeFlag = this.activeFlag;
        LiveData<Drawable> iconDrawable = this.iconDrawable;
        LiveData<String> secondaryText = this.secondaryText;
        LiveData<Integer> tintColor = this.tintColor;
        LiveData<Boolean> checkedState = this.checkedState;
        LiveData<Integer> bottomMargin = this.bottomMargin;
        LiveData<Integer> strokeColor = this.strokeColor;
        String hintText = null;

        // Mask 0x90001 covers a full rebind, startMargin and bottomMargin, because the caption
        // text depends on both inputs.
        long startMarginFlags = dirtyFlags & 0x90001L;
        int startMarginValue;
        boolean startMarginIsZero;
        int footerVisibility;
        if (startMarginFlags != 0L) {
            // safeUnbox gives 0 for an unbound or empty LiveData, so that case counts as zero.
            startMarginValue = ViewDataBinding.safeUnbox(startMargin != null ? startMargin.getValue() : null);
            startMarginIsZero = startMarginValue == 0;
            if (startMarginFlags != 0L) {
                if (startMarginIsZero) {
                    // 0x20000000 marks zero and 0x10000000 marks non-zero; the non-zero bit later
                    // makes the caption use timeAgo.
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
            // This narrower mask leaves out bottomMargin, because the hint and footer depend on
            // startMargin alone.
            if ((dirtyFlags & 0x80001L) != 0L) {
                if (startMarginIsZero) {
                    dirtyFlags = dirtyFlags | 0x80000000L | 0x2000000000L;
                } else {
                    // 0x1000000000 later asks for the decimal text of the margin, which is used as
                    // the hint.
                    dirtyFlags = dirtyFlags | 0x40000000L | 0x1000000000L;
                }
            }
            if ((dirtyFlags & 0x80001L) != 0L) {
                // 4 is View.INVISIBLE and 0 is View.VISIBLE, so a hidden footerView keeps its
                // space. For example, startMargin 0 gives 4.
                footerVisibility = startMarginIsZero ? 4 : 0;
            } else {
                footerVisibility = 0;
            }
        } else {
            startMarginValue = 0;
            startMarginIsZero = false;
            footerVisibility = 0;
        }

        long valueColorFlags = dirtyFlags & 0x80002L;
        String targetText;
        if (valueColorFlags != 0L) {
            int valueColorValue = ViewDataBinding.safeUnbox(valueColor != null ? valueColor.getValue() : null);
            // For example, 0 or 1 picks the singular format and 3 the plural one, and formatInt
            // then puts 3 into it.
            boolean several = valueColorValue > 1;
            if (valueColorFlags != 0L) {
                dirtyFlags |= several ? 140737488355328L : 70368744177664L;
            }
            String format;
            if (several) {
                format = extraCaptionView.getResources().getString(R.string.target_glasses);
            } else {
                format = extraCaptionView.getResources().getString(R.string.target_glass);
            }
            targetText = PrenatalUtils.formatInt(format, valueColorValue);
        } else {
            targetText = null;
        }

        long expandedFlags = dirtyFlags & 0x80004L;
        int stateIconVisibility;
        if (expandedFlags != 0L) {
            boolean expandedValue = ViewDataBinding.safeUnbox(expanded != null ? expanded.getValue() : null);
            if (expandedFlags != 0L) {
                dirtyFlags |= expandedValue ? 2251799813685248L : 1125899906842624L;
            }
            // 8 is View.GONE, so a collapsed stateIconView also gives up its space.
            stateIconVisibility = expandedValue ? 0 : 8;
        } else {
            stateIconVisibility = 0;
        }

        long endMarginFlags = dirtyFlags & 0x80008L;
        String consumedText;
        if (endMarginFlags != 0L) {
            int endMarginValue = ViewDataBinding.safeUnbox(endMargin != null ? endMargin.getValue() : null);
            // An empty endMargin counts as 0 and takes the singular consumed string.
            boolean several = endMarginValue > 1;
            if (endMarginFlags != 0L) {
                dirtyFlags |= several ? 8388608L : 4194304L;
            }
            String format;
            if (several) {
                format = extraTextView.getResources().getString(R.string.consumed_glasses);
            } else {
                format = extraTextView.getResources().getString(R.string.consumed_glass);
            }
            consumedText = PrenatalUtils.formatInt(format, endMarginValue);
        } else {
            consumedText = null;
        }

        // Read only under bit 0x10 or a full rebind. Otherwise it stays null and timerView is not
        // written.
        String summaryValue = (dirtyFlags & 0x80010L) != 0L && summaryText != null ? summaryText.getValue() : null;

        String weekText;
        if ((dirtyFlags & 0x80020L) != 0L) {
            // Kept boxed, so a missing week reaches getString as null instead of 0.
            Integer week = progressValue != null ? progressValue.getValue() : null;
            weekText = detailView.getResources().getString(R.string.your_week, week);
        } else {
            weekText = null;
        }

        String primaryValue = (dirtyFlags & 0x80040L) != 0L && primaryText != null ? primaryText.getValue() : null;

        long visibleFlags = dirtyFlags & 0x80100L;
        int timerVisibility;
        String actionText;
        int labelVisibility;
        if (visibleFlags != 0L) {
            boolean visibleValue = ViewDataBinding.safeUnbox(visibleFlag != null ? visibleFlag.getValue() : null);
            if (visibleFlags != 0L) {
                if (visibleValue) {
                    dirtyFlags = dirtyFlags | 0x800000000L | 35184372088832L;
                } else {
                    dirtyFlags = dirtyFlags | 0x400000000L | 17592186044416L;
                }
            }
            // Timer and label swap: true gives the timer 0 and the label 4 (INVISIBLE), and false
            // gives the reverse.
            timerVisibility = visibleValue ? 0 : 4;
            labelVisibility = visibleValue ? 4 : 0;
            boolean notVisible = !visibleValue;
            if ((dirtyFlags & 0x80100L) != 0L) {
                dirtyFlags |= notVisible ? 549755813888L : 274877906944L;
            }
            // Start text while the flag is false and stop text while it is true, matching codes 4
            // and 5 of click case 16.
            actionText = notVisible
                    ? actionButton.getResources().getString(R.string.start)
                    : actionButton.getResources().getString(R.string.stop);
        } else {
            actionText = null;
            labelVisibility = 0;
            timerVisibility = 0;
        }

        long pressedFlags = dirtyFlags & 0x80200L;
        int heartIconVisibility;
        if (pressedFlags != 0L) {
            boolean pressedValue = ViewDataBinding.safeUnbox(pressedFlag != null ? pressedFlag.getValue() : null);
            if (pressedFlags != 0L) {
                dirtyFlags |= pressedValue ? 8796093022208L : 4398046511104L;
            }
            heartIconVisibility = pressedValue ? 0 : 8;
        } else {
            heartIconVisibility = 0;
        }

        long topMarginFlags = dirtyFlags & 0x80400L;
        int topMarginValue;
        boolean topMarginIsZero;
        int accentVisibility;
        if (topMarginFlags != 0L) {
            topMarginValue = ViewDataBinding.safeUnbox(topMargin != null ? topMargin.getValue() : null);
            // -1 is the only value that makes accentView invisible; 0 and every other value keep
            // it visible.
            boolean topMarginKnown = topMarginValue != -1;
            topMarginIsZero = topMarginValue == 0;
            if (topMarginFlags != 0L) {
                dirtyFlags |= topMarginKnown ? 8589934592L : 4294967296L;
            }
            if ((dirtyFlags & 0x80400L) != 0L) {
                // 1048576 is 0x100000 and marks non-zero; it is tested below to choose between the
                // full and medium icons. 2097152 marks zero.
                dirtyFlags |= topMarginIsZero ? 2097152L : 1048576L;
            }
            accentVisibility = topMarginKnown ? 0 : 4;
        } else {
            accentVisibility = 0;
            topMarginValue = 0;
            topMarginIsZero = false;
        }

        long activeFlags = dirtyFlags & 0x80800L;
        Drawable statusDrawable;
        if (activeFlags != 0L) {
            boolean activeValue = ViewDataBinding.safeUnbox(activeFlag != null ? activeFlag.getValue() : null);
            if (activeFlags != 0L) {
                dirtyFlags |= activeValue ? 33554432L : 16777216L;
            }
            // A null or false flag gives the grey drawable.
            statusDrawable = AppCompatResources.getDrawable(suffixView.getContext(),
                    activeValue ? R.drawable.ic_green_status : R.drawable.ic_grey_status);
        } else {
            statusDrawable = null;
        }

        Drawable iconValue = (dirtyFlags & 0x81000L) != 0L && iconDrawable != null ? iconDrawable.getValue() : null;
        String secondaryValue = (dirtyFlags & 0x82000L) != 0L && secondaryText != null ? secondaryText.getValue() : null;
        // An empty tintColor shows "0" rather than an empty label.
        String tintText = (dirtyFlags & 0x84000L) != 0L
                ? String.valueOf(ViewDataBinding.safeUnbox(tintColor != null ? tintColor.getValue() : null))
                : null;

        long checkedFlags = dirtyFlags & 0x88000L;
        int backgroundColor;
        int checkedVisibility;
        if (checkedFlags != 0L) {
            boolean checkedValue = ViewDataBinding.safeUnbox(checkedState != null ? checkedState.getValue() : null);
            if (checkedFlags != 0L) {
                if (checkedValue) {
                    dirtyFlags = dirtyFlags | 0x20000000000L | 562949953421312L;
                } else {
                    dirtyFlags = dirtyFlags | 0x10000000000L | 281474976710656L;
                }
            }
            checkedVisibility = checkedValue ? 0 : 8;
            // The color resource is resolved through spacerView and applied later as a
            // ColorDrawable background.
            backgroundColor = ViewDataBinding.getColorFromResource(this.spacerView,
                    checkedValue ? R.color.grey_border : R.color.colorAccent);
        } else {
            checkedVisibility = 0;
            backgroundColor = 0;
        }

        int strokeColorValue;
        String strokeText;
        // Mask 0xa0000 covers strokeColor changes and full rebinds, and the same int feeds both
        // the text and the progress bar.
        if ((dirtyFlags & 0xa0000L) != 0L) {
            strokeColorValue = ViewDataBinding.safeUnbox(strokeColor != null ? strokeColor.getValue() : null);
            strokeText = Integer.toString(strokeColorValue);
        } else {
            strokeText = null;
            strokeColorValue = 0;
        }

        // Set only when startMargin is non-zero under mask 0x80001; for 72 it is "72".
        String startMarginText = (dirtyFlags & 0x1000000000L) != 0L ? Integer.toString(startMarginValue) : null;

        long batteryFlags = dirtyFlags & 0x100000L;
        Drawable batteryDrawable;
        if (batteryFlags != 0L) {
            // Reached only with a non-zero top margin, so topMarginValue was read above. 2 gives
            // the full icon, and values such as 1 or -1 give the medium one.
            boolean full = topMarginValue == 2;
            if (batteryFlags != 0L) {
                dirtyFlags |= full ? 134217728L : 67108864L;
            }
            batteryDrawable = AppCompatResources.getDrawable(this.accentView.getContext(),
                    full ? R.drawable.ic_battery_full : R.drawable.ic_battery_medium);
        } else {
            batteryDrawable = null;
        }

        String captionText;
        // Bit 0x10000000 means startMargin is non-zero, and bottomMargin is read only then.
        if ((dirtyFlags & 0x10000000L) != 0L) {
            int bottomMarginValue = ViewDataBinding.safeUnbox(bottomMargin != null ? bottomMargin.getValue() : null);
            captionText = PrenatalUtils.timeAgo(getRoot().getContext(), bottomMarginValue);
        } else {
            captionText = null;
        }

        boolean topMarginChanged = (dirtyFlags & 0x80400L) != 0L;
        // Replaces the battery choice with the low icon when the top margin is 0, a case the
        // 0x100000 step never reaches. With no top margin change, the drawable is cleared and
        // accentView is not touched.
        if (topMarginChanged) {
            if (topMarginIsZero) {
                batteryDrawable = AppCompatResources.getDrawable(this.accentView.getContext(), R.drawable.ic_battery_low);
            }
        } else {
            batteryDrawable = null;
        }

        boolean captionChanged = (dirtyFlags & 0x90001L) != 0L;
        // With startMargin 0, the fixed heart beat string replaces any time text. With startMargin
        // 72 and bottomMargin 300, the timeAgo result for 300 stays.
        if (captionChanged) {
            if (startMarginIsZero) {
                captionText = captionView.getResources().getString(R.string.baby_heart_beat);
            }
        } else {
            captionText = null;
        }

        boolean hintChanged = (dirtyFlags & 0x80001L) != 0L;
        if (hintChanged) {
            // Zero shows the R.string.roo text; otherwise the hint is the decimal margin from
            // startMarginText.
            if (startMarginIsZero) {
                hintText = hintView.getResources().getString(R.string.roo);
            } else {
                hintText = startMarginText;
            }
        }

        // Listeners are attached only on a full rebind, which invalidateAll ensures at
        // construction. A new itemClickListener needs no re-attach, because clicks read it at
        // click time.
        if ((dirtyFlags & 0x80000L) != 0L) {
            iconView.setOnClickListener(babyClickListener);
            dividerView.setOnClickListener(heartBeatListener);
            arrowView.setOnClickListener(kickBoardListener);
            subtitleView.setOnClickListener(startClickListener);
            detailView.setOnClickListener(timerClickListener);
            badgeView.setOnClickListener(sleepClickListener);
            valueView.setOnClickListener(heartClickListener);
            actionButton.setOnClickListener(resetClickListener);
            heartIcon.setOnClickListener(imageClickListener);
            waterTrackerView.setOnClickListener(waterTrackerClickListener);
            kickTrackerView.setOnClickListener(kickClickListener);
            rootDeviceView.setOnClickListener(trackerClickListener);
            thumbView.setOnClickListener(monitorClickListener);
            separatorView.setOnClickListener(settingsClickListener);
            stateIconView.setOnClickListener(deviceClickListener);
            suffixView.setOnClickListener(rooClickListener);
            closeButton.setOnClickListener(pairClickListener);
            confirmButton.setOnClickListener(stopClickListener);
            extraIconView.setOnClickListener(waterClickListener);
        }
        // checkedState drives three visibilities and the spacer background together.
        if ((dirtyFlags & 0x88000L) != 0L) {
            secondIconView.setVisibility(checkedVisibility);
            titleView.setVisibility(checkedVisibility);
            dividerView.setVisibility(checkedVisibility);
            ViewBindingAdapter.setBackground(this.spacerView, Converters.convertColorToDrawable(backgroundColor));
        }
        if ((dirtyFlags & 0x81000L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(arrowView, iconValue);
        }
        if ((dirtyFlags & 0x80040L) != 0L) {
            TextViewBindingAdapter.setText(subtitleView, primaryValue);
        }
        if ((dirtyFlags & 0x80020L) != 0L) {
            TextViewBindingAdapter.setText(detailView, weekText);
        }
        if ((dirtyFlags & 0xa0000L) != 0L) {
            TextViewBindingAdapter.setText(valueView, strokeText);
            progressBar.setProgress(strokeColorValue);
        }
        if ((dirtyFlags & 0x80010L) != 0L) {
            TextViewBindingAdapter.setText(timerView, summaryValue);
        }
        // The timer and label visibilities and the button text all follow visibleFlag.
        if ((dirtyFlags & 0x80100L) != 0L) {
            timerView.setVisibility(timerVisibility);
            TextViewBindingAdapter.setText(actionButton, actionText);
            this.labelView.setVisibility(labelVisibility);
        }
        // labelView gets its text from tintColor, while its visibility comes from visibleFlag
        // above.
        if ((dirtyFlags & 0x84000L) != 0L) {
            TextViewBindingAdapter.setText(this.labelView, tintText);
        }
        if ((dirtyFlags & 0x80200L) != 0L) {
            heartIcon.setVisibility(heartIconVisibility);
        }
        // accentView is written only when the top margin bits changed; otherwise its drawable
        // stays as it is.
        if (topMarginChanged) {
            this.accentView.setVisibility(accentVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.accentView, batteryDrawable);
        }
        if ((dirtyFlags & 0x80004L) != 0L) {
            stateIconView.setVisibility(stateIconVisibility);
        }
        // The hint text and footer visibility both follow startMargin under mask 0x80001.
        if (hintChanged) {
            TextViewBindingAdapter.setText(hintView, hintText);
            footerView.setVisibility(footerVisibility);
        }
        // Written under mask 0x90001, so a bottomMargin change alone also refreshes the caption.
        if (captionChanged) {
            TextViewBindingAdapter.setText(captionView, captionText);
        }
        // The end drawable and the text of suffixView come from separate inputs, so changing one
        // leaves the other as it is.
        if ((dirtyFlags & 0x80800L) != 0L) {
            TextViewBindingAdapter.setDrawableEnd(suffixView, statusDrawable);
        }
        if ((dirtyFlags & 0x82000L) != 0L) {
            TextViewBindingAdapter.setText(suffixView, secondaryValue);
        }
        // extraTextView gets the consumed count, and extraCaptionView below gets the target count.
        if ((dirtyFlags & 0x80008L) != 0L) {
            TextViewBindingAdapter.setText(extraTextView, consumedText);
        }
        if ((dirtyFlags & 0x80002L) != 0L) {
            TextViewBindingAdapter.setText(extraCaptionView, targetText);
        }
    }
}
