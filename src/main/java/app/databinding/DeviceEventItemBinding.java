/*
 * Binds one device-event list row. Each setter stores its variable and sets one bit in dirtyFlags:
 * 0x1 isLoading, 0x2 hasMedia, 0x4 startHour, 0x8 event, 0x10 viewModel, 0x20 showDivider, 0x40
 * timeZone, 0x80 showBadge, 0x100 endHour and 0x200 label, while 0x400 means rebind everything.
 * executeBindings later writes only the views whose inputs have a set bit. The two LiveData
 * variables are observed, so changes to their values reach onFieldChange and set the same bits as
 * their setters. A click on iconStart runs _internalCallbackOnClick, which reads event, endHour
 * and viewModel at click time rather than using values from the last bind.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;

import java.util.TimeZone;

import app.config.MediaHelper;
import com.jalbebex.android.app.ui.account.AccountInfo;
import app.event.EventAdapterCallbacks;
import callback.ClickHandler;

public class DeviceEventItemBinding extends GenericEventListItemBinding implements ClickHandler.Listener {

    /**
     * Maps view ids to their slots in the bindings array, so slots 9, 10 and 11 are looked up by
     * id; the other slots are found by their binding tags.
     */
    @Nullable
    public static final SparseIntArray viewIdIndexes;

    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.event_pin, 9);
        viewIdIndexes.put(R.id.event_anchor, 10);
        viewIdIndexes.put(R.id.event_image_bg, 11);
    }

    /**
     * Holds -1 until the constructor's invalidateAll replaces it with 0x400. Every read and write
     * below takes the lock on this.
     */
    public long dirtyFlags = -1L;
    /**
     * Created once in the constructor and attached to iconStart on a full rebind; it forwards
     * clicks to _internalCallbackOnClick with source id 1.
     */
    @Nullable
    public final View.OnClickListener itemClickListener;

    public DeviceEventItemBinding(
            @Nullable DataBindingComponent autoBindingComponent,
            @NonNull View viewHolder) {
        // mapBindings fills a 12-slot array from the row's view tree, and the private constructor
        // casts that array slot by slot into the superclass's view fields.
        this(autoBindingComponent, viewHolder,
                ViewDataBinding.mapBindings(autoBindingComponent, viewHolder, 12, null,
                        viewIdIndexes));
    }

    private DeviceEventItemBinding(DataBindingComponent bindingComponent,
                                   @NonNull View view, Object[] bindings) {
        // The 2 is the count of observable local fields, matching the LiveData registrations at
        // index 0 (isLoading) and 1 (hasMedia).
        super(bindingComponent, view, 2, (TextView) bindings[2], (TextView) bindings[1], (View) bindings[10],
                (CardView) bindings[3], (TextView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[4],
                (ImageView) bindings[11], (ImageView) bindings[9], (TextView) bindings[5], (ImageView) bindings[8]);
        // The tags were only needed to locate these views, so they are cleared here; setRootTag
        // then marks the root so the binding can be found from it.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.card.setTag(null);
        this.durationText.setTag(null);
        this.iconStart.setTag(null);
        this.iconEnd.setTag(null);
        this.timeText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.arrowIcon.setTag(null);
        setRootTag(view);
        // Source id 1 is the only one this binding creates, so _internalCallbackOnClick ignores sourceId.
        itemClickListener = new ClickHandler(this, 1);
        // Marks the full-rebind bit so the first executeBindings sets every view, including the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the bit rather than ORing it in, because 0x400 alone already selects every
            // update in executeBindings.
            dirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while a setter or a LiveData change has set a bit that executeBindings
            // has not yet consumed.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches on the variable id to the typed setter and returns false for any other id. A
        // value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (11 == variableId) {
            setStartHour((Integer) variable);
        } else if (177 == variableId) {
            setEvent((DeviceEventList.Events) variable);
        } else if (178 == variableId) {
            setViewModel((AccountInfo) variable);
        } else if (248 == variableId) {
            setShowDivider((Boolean) variable);
        } else if (632 == variableId) {
            setTimeZone((TimeZone) variable);
        } else if (355 == variableId) {
            setShowBadge((Boolean) variable);
        } else if (480 == variableId) {
            setEndHour((Integer) variable);
        } else if (249 == variableId) {
            setIsLoading((LiveData<Boolean>) variable);
        } else if (571 == variableId) {
            setHasMedia((LiveData<Boolean>) variable);
        } else if (12 == variableId) {
            setLabel((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsLoading(@Nullable LiveData<Boolean> IsLoading) {
        // Moves the observer from any previous LiveData to this one at local field 0, so later
        // value changes call onFieldChange; passing null stops observing.
        updateLiveDataRegistration(0, IsLoading);
        this.mIsLoading = IsLoading;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Every setter follows this pattern: store the value, set its bit under the lock, notify
        // listeners of the variable id, and request a rebind instead of touching views directly.
        notifyPropertyChanged(249);
        super.requestRebind();
    }

    @Override
    public void setHasMedia(@Nullable LiveData<Boolean> hasMedia) {
        updateLiveDataRegistration(1, hasMedia);
        this.mHasMedia = hasMedia;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(571);
        super.requestRebind();
    }

    @Override
    public void setShowDivider(@Nullable Boolean showDivider) {
        this.mShowDivider = showDivider;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(248);
        super.requestRebind();
    }

    @Override
    public void setShowBadge(@Nullable Boolean showBadge) {
        this.mShowBadge = showBadge;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(355);
        super.requestRebind();
    }

    @Override
    public void setStartHour(@Nullable Integer startHour) {
        this.mStartHour = startHour;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setEndHour(@Nullable Integer endHour) {
        this.mEndHour = endHour;
        synchronized (this) {
            // No mask in executeBindings contains bit 0x100, so this only schedules a pass.
            // endHour is read when iconStart is clicked, and viewModel's bit 0x10 works the same
            // way.
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(480);
        super.requestRebind();
    }

    @Override
    public void setLabel(@Nullable String label) {
        this.mLabel = label;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setEvent(@Nullable DeviceEventList.Events event) {
        this.mEvent = event;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable AccountInfo viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    @Override
    public void setTimeZone(@Nullable TimeZone timeZone) {
        this.mTimeZone = timeZone;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(632);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIsLoading((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeHasMedia((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIsLoading(LiveData<Boolean> IsLoading, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. Any other id is ignored and reported
        // as no change.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHasMedia(LiveData<Boolean> hasMedia, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and the field cleared inside the lock, so a setter running
            // during binding sets a fresh bit and causes another pass. Bits ORed into this local
            // copy below never reach the field.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer startHour = this.mStartHour;
        DeviceEventList.Events event = this.mEvent;
        Boolean showDivider = this.mShowDivider;
        TimeZone timeZone = this.mTimeZone;
        Boolean showBadge = this.mShowBadge;
        LiveData<Boolean> isLoading = this.mIsLoading;
        LiveData<Boolean> hasMedia = this.mHasMedia;
        String label = this.mLabel;
        int eventIconStartHourEndHour = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxHasMedia = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowBadge = false;
        int tvNameVisibilityAndroidxDatabindingViewDataBindingSafeUnboxHasMedia = 0;
        int eventItemVisibilityShowBadge = 0;
        Drawable cardViewBgSetEventItemBackgroundShowBadge = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsLoading = false;
        String eventEventTime = null;
        DeviceEventList.EventDevice eventEventDevice = null;
        String eventEventDeviceDeviceName = null;
        String localEventDate = null;
        String localEventClock = null;

        // Each mask is 0x400 plus the bits of the inputs a view depends on. For example, 0x404 is
        // startHour, and 0x468 is event, showDivider and timeZone.
        if ((dirtyFlags & 0x404L) != 0) {
            eventIconStartHourEndHour = ViewDataBinding.safeUnbox(startHour);
        }
        // If event is null, the event time and device name stay null, so the views receive null
        // text.
        if ((dirtyFlags & 0x468L) != 0) {
            if (event != null) {
                // read event.getEventTime()
                eventEventTime = event.getEventTime();
            }
            // A null showDivider unboxes to false.
            boolean androidxDatabindingViewDataBindingSafeUnboxShowDivider = ViewDataBinding.safeUnbox(showDivider);
            if ((dirtyFlags & 0x448L) != 0) {
                // The date depends only on event and timeZone (mask 0x448), so it is skipped when
                // only showDivider changed. The clock is recomputed for a change to any of the
                // three.
                localEventDate = MediaHelper.getLocalEventDate(eventEventTime, timeZone);
            }
            localEventClock = MediaHelper.getLocalEventClock(eventEventTime, androidxDatabindingViewDataBindingSafeUnboxShowDivider, timeZone);
            if ((dirtyFlags & 0x408L) != 0) {
                if (event != null) {
                    // read event.getEventDevice()
                    eventEventDevice = event.getEventDevice();
                }
                if (eventEventDevice != null) {
                    // read event.getEventDevice().getDeviceName()
                    eventEventDeviceDeviceName = eventEventDevice.getDeviceName();
                }
            }
        }
        // The value is read with getValue at bind time; a null LiveData and a null value both
        // count as false.
        if ((dirtyFlags & 0x481L) != 0) {
            Boolean isLoadingGetValue = null;
            if (isLoading != null) {
                // read isLoading.getValue()
                isLoadingGetValue = isLoading.getValue();
            }
            androidxDatabindingViewDataBindingSafeUnboxIsLoading = ViewDataBinding.safeUnbox(isLoadingGetValue);
            if ((dirtyFlags & 0x481L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxIsLoading) {
                    // These bits go only into the local copy. 0x1000 marks the loading case, so
                    // showBadge is unboxed below only while loading.
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        }
        if ((dirtyFlags & 0x402L) != 0) {
            Boolean hasMediaGetValue = null;
            if (hasMedia != null) {
                // read hasMedia.getValue()
                hasMediaGetValue = hasMedia.getValue();
            }
            androidxDatabindingViewDataBindingSafeUnboxHasMedia = ViewDataBinding.safeUnbox(hasMediaGetValue);
            if ((dirtyFlags & 0x402L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxHasMedia) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            // The title is VISIBLE only when hasMedia holds true; a null or false value gives
            // GONE.
            tvNameVisibilityAndroidxDatabindingViewDataBindingSafeUnboxHasMedia = ((androidxDatabindingViewDataBindingSafeUnboxHasMedia) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxShowBadge = ViewDataBinding.safeUnbox(showBadge);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            // the badge is only shown while loading
            if (!androidxDatabindingViewDataBindingSafeUnboxIsLoading) {
                androidxDatabindingViewDataBindingSafeUnboxShowBadge = false;
            }
            if ((dirtyFlags & 0x481L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxShowBadge) {
                    dirtyFlags |= 0x4000L | 0x40000L;
                } else {
                    dirtyFlags |= 0x2000L | 0x20000L;
                }
            }
            // Worked example: isLoading true with showBadge true gives VISIBLE and
            // event_item_bg_selected. isLoading false forces the badge to false whatever showBadge
            // holds, giving GONE and event_item_bg.
            eventItemVisibilityShowBadge = ((androidxDatabindingViewDataBindingSafeUnboxShowBadge) ? (View.VISIBLE) : (View.GONE));
            // The background and the arrow visibility come from the same badge flag, so both are
            // written together under mask 0x481.
            cardViewBgSetEventItemBackgroundShowBadge = AppCompatResources.getDrawable(card.getContext(), ((androidxDatabindingViewDataBindingSafeUnboxShowBadge) ? (R.drawable.event_item_bg_selected) : (R.drawable.event_item_bg)));
        }
        if ((dirtyFlags & 0x408L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, eventEventDeviceDeviceName);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            this.titleView.setVisibility(tvNameVisibilityAndroidxDatabindingViewDataBindingSafeUnboxHasMedia);
        }
        if ((dirtyFlags & 0x468L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, localEventClock);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            ViewBindingAdapter.setBackground(this.card, cardViewBgSetEventItemBackgroundShowBadge);
            this.arrowIcon.setVisibility(eventItemVisibilityShowBadge);
        }
        if ((dirtyFlags & 0x448L) != 0) {
            TextViewBindingAdapter.setText(this.durationText, localEventDate);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // The listener is attached only on a full rebind. It reads its data at click time, so
            // later setter calls need no re-attach.
            this.iconStart.setOnClickListener(itemClickListener);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            // The unboxed startHour is passed as the image resource id; a null startHour unboxes
            // to 0.
            this.iconEnd.setImageResource(eventIconStartHourEndHour);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // The label text is refreshed on its own bit 0x200 or on a full rebind.
            TextViewBindingAdapter.setText(this.timeText, label);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Current field values are read, not those of the last bind, so a click after setEvent but
        // before executeBindings already sees the new event.
        Integer endHour = this.mEndHour;
        DeviceEventList.Events event = this.mEvent;
        AccountInfo viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // A non-null viewModel must also implement EventAdapterCallbacks, or the cast below throws
        // ClassCastException. With a null viewModel the click is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            ((EventAdapterCallbacks) viewModel).onEventDelete(event, endHour);
        }
    }
}
