/*
 * Binds a controls row of three image views and a label to an enabled flag and a label text, both
 * held as LiveData, and routes clicks on the images to a PlayerControlListener. Setting either
 * LiveData registers it for observation, so later value changes come back through onFieldChange
 * and set the same dirty bits as the setters. executeBindings picks one of two drawables per image
 * from the enabled flag. It shows the label text only when enabled and non-null, and otherwise
 * falls back to the record string. Click listeners are attached on the full-refresh pass and read
 * the view model at click time.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import callback.ClickHandler;
import com.jalbebex.care.R;
import app.livestream.PlayerControlListener;

public class ScreenshotControlsBinding extends SelectableItemBinding implements ClickHandler.Listener {
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // Views without a binding expression are still mapped: the two text views land in slots 5
        // and 6 of the seven-slot array built by mapBindings.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.capture_text, 5);
        viewIdMap.put(R.id.galley_text, 6);
    }

    @Nullable
    public final View.OnClickListener screenshotListener;
    @Nullable
    public final View.OnClickListener galleryListener;
    @Nullable
    public final View.OnClickListener recordListener;
    /**
     * Bits: 0x1 enabledLD, 0x2 label, 0x4 viewModel, 0x8 full refresh; starting at -1 sets them
     * all, so the first pass binds everything. executeBindings also sets higher bits, 0x10 to
     * 0x2000, on its local copy to record which branch it took.
     */
    public long dirtyFlags = -1L;

    public ScreenshotControlsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                null, viewIdMap));
    }

    private ScreenshotControlsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 2, (AppCompatImageView) bindings[1]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[5]
                , (AppCompatImageView) bindings[4]
                , (TextView) bindings[6]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
        );
        this.icon.setTag(null);
        this.item.setTag(null);
        this.arrow.setTag(null);
        this.badge.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        // listeners
        this.screenshotListener = new ClickHandler(this, 2);
        // The numbers 1, 2 and 3 given to the ClickHandlers are the identifiers switched on in
        // _internalCallbackOnClick: 2 calls onConnect, 3 calls onSettingsOpened and 1 calls
        // onLightToggled.
        this.galleryListener = new ClickHandler(this, 3);
        this.recordListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int identifier, View view) {
        // The field is copied to a local before the null check, so a click before setViewModel, or
        // after it is set to null, does nothing. An identifier other than 1, 2 or 3 is ignored.
        switch (identifier) {
            case 2: {
                // viewModel
                PlayerControlListener viewModel1 = viewModel;
                // viewModel.onConnect()


                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel1.onConnect();
                }
                break;
            }
            case 3: {
                // viewModel
                PlayerControlListener viewModel2 = viewModel;
                // viewModel.onSettingsOpened()


                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel2.onSettingsOpened();
                }
                break;
            }
            case 1: {
                // viewModel
                PlayerControlListener viewModel3 = viewModel;
                // viewModel.onLightToggled()


                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel3) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel3.onLightToggled();
                }
                break;
            }
        }
    }

    @Override
    public void setViewModel(@Nullable PlayerControlListener ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x4 is in no mask of executeBindings. The view model is never pushed into views,
            // only read by the click callbacks, so this bit just forces a pass.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void setEnabledLD(@Nullable LiveData<Boolean> EnabledLiveData) {
        // Slot 0 ties this LiveData to local field 0, replacing any earlier registration in that
        // slot. Its value changes then reach onChangeEnabledLiveData.
        updateLiveDataRegistration(0, EnabledLiveData);
        this.enabledLD = EnabledLiveData;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(349);
        super.requestRebind();
    }

    @Override
    public void setLabel(@Nullable LiveData<String> TextLiveData) {
        // Slot 1 pairs the label LiveData with local field 1, which onChangeTextLiveData handles.
        updateLiveDataRegistration(1, TextLiveData);
        this.label = TextLiveData;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(522);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // There are no included bindings here, so pending work is only this binding's own bits.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 belongs to every mask used in executeBindings (0x9, 0xb and 0x8), so it alone
            // rewrites the drawables, listeners and label text.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An unknown id returns false. A value that is not a LiveData, or not a
        // PlayerControlListener for id 72, fails at the cast.
        if (349 == variableId) {
            setEnabledLD((LiveData<Boolean>) variable);
        } else if (72 == variableId) {
            setViewModel((PlayerControlListener) variable);
        } else if (522 == variableId) {
            setLabel((LiveData<String>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEnabledLiveData((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeTextLiveData((LiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEnabledLiveData(LiveData<Boolean> EnabledLiveData, int fieldId) {
        // Field id 0 means the LiveData's value changed. Any other id is ignored and reported as
        // not handled.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTextLiveData(LiveData<String> TextLiveData, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the bits under the lock. Bits set by a setter or a LiveData change
            // during this pass wait for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<Boolean> enabledLiveData = this.enabledLD;
        LiveData<String> textLiveData = this.label;
        Drawable enabledGetResourcesGetDrawableIconViewGetContextIconViewEnabledGetValue1RDrawableIcScreenshotDisabledRDrawableIcScreenshot = null;
        String textLiveDataGetValue = null;
        Drawable enabledGetResourcesGetDrawableBadgeViewGetContextBadgeViewEnabledGetValue1RDrawableIcRecordPauseRDrawableIcRecord = null;
        Drawable enabledGetResourcesGetDrawableArrowViewGetContextArrowViewEnabledGetValue1RDrawableIcGalleryDisabledRDrawableIcGallery = null;
        String labelViewResourcesGetStringRRecord = null;
        String textLiveDataGetValue1 = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxEnabledGetValue = false;
        boolean textLiveDataGetValueJavaLangObjectNull = false;
        boolean enabledTrue = false;

        if ((dirtyFlags & 0xbL) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(enabledLiveData.getValue())
            androidxDatabindingViewDataBindingSafeUnboxEnabledGetValue = ViewDataBinding.safeUnbox((enabledLiveData != null) ? enabledLiveData.getValue() : null);
            // 0x9 means the enabled flag changed or a full refresh is due, and 0xb adds a label
            // change. The drawables depend only on the flag, while the label depends on both.
            if ((dirtyFlags & 0x9L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxEnabledGetValue) {
                    dirtyFlags |= 0x20L | 0x80L | 0x200L;
                } else {
                    dirtyFlags |= 0x10L | 0x40L | 0x100L;
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxEnabledGetValue) {
                    // 0x2000 marks the enabled branch, and the text LiveData is read below only
                    // when it is set. Of the marker bits, only 0x2000 and 0x800 gate a later step.
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                // A true flag picks the first drawable of each pair (ic_screenshot_disabled,
                // ic_gallery_disabled, ic_record_pause), and false picks ic_screenshot, ic_gallery
                // and ic_record. Each drawable is resolved through its own view's context.
                enabledGetResourcesGetDrawableIconViewGetContextIconViewEnabledGetValue1RDrawableIcScreenshotDisabledRDrawableIcScreenshot = AppCompatResources.getDrawable(icon.getContext(),
                        androidxDatabindingViewDataBindingSafeUnboxEnabledGetValue ? R.drawable.ic_screenshot_disabled : R.drawable.ic_screenshot);
                enabledGetResourcesGetDrawableArrowViewGetContextArrowViewEnabledGetValue1RDrawableIcGalleryDisabledRDrawableIcGallery = AppCompatResources.getDrawable(arrow.getContext(),
                        androidxDatabindingViewDataBindingSafeUnboxEnabledGetValue ? R.drawable.ic_gallery_disabled : R.drawable.ic_gallery);
                enabledGetResourcesGetDrawableBadgeViewGetContextBadgeViewEnabledGetValue1RDrawableIcRecordPauseRDrawableIcRecord = androidxDatabindingViewDataBindingSafeUnboxEnabledGetValue
                        ? AppCompatResources.getDrawable(badge.getContext(), R.drawable.ic_record_pause)
                        : AppCompatResources.getDrawable(badge.getContext(), R.drawable.ic_record);
            }
        }
        if ((dirtyFlags & 0x2000L) != 0) {
            // read textLiveData.getValue()
            textLiveDataGetValue = (textLiveData != null) ? textLiveData.getValue() : null;


            textLiveDataGetValueJavaLangObjectNull = (textLiveDataGetValue) != (null);
        }
        if ((dirtyFlags & 0xbL) != 0) {


            // enabledTrue holds only when the flag is true and the label value is non-null. For
            // example, enabled with "Live" gives true; enabled with a null value, or disabled with
            // any text, gives false.
            if (androidxDatabindingViewDataBindingSafeUnboxEnabledGetValue) {
                enabledTrue = textLiveDataGetValueJavaLangObjectNull;
            } else {
                enabledTrue = false;
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if (enabledTrue) {
                    // 0x800 gates a second read of the label value, which becomes the shown text.
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // read textLiveData.getValue()
            textLiveDataGetValue1 = (textLiveData != null) ? textLiveData.getValue() : null;
        }
        if ((dirtyFlags & 0xbL) != 0) {


            if (enabledTrue) {
                labelViewResourcesGetStringRRecord = textLiveDataGetValue1;
            } else {
                // Falls back to the record string whenever enabledTrue is false, so a disabled row
                // always shows it, whatever the label LiveData holds.
                labelViewResourcesGetStringRRecord = labelText.getResources().getString(R.string.record);
            }
        }
        // A label-only change (0x2) does not match 0x9, so the drawables are left as they are.
        if ((dirtyFlags & 0x9L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.icon, enabledGetResourcesGetDrawableIconViewGetContextIconViewEnabledGetValue1RDrawableIcScreenshotDisabledRDrawableIcScreenshot);
            ImageViewBindingAdapter.setImageDrawable(this.arrow, enabledGetResourcesGetDrawableArrowViewGetContextArrowViewEnabledGetValue1RDrawableIcGalleryDisabledRDrawableIcGallery);
            ImageViewBindingAdapter.setImageDrawable(this.badge, enabledGetResourcesGetDrawableBadgeViewGetContextBadgeViewEnabledGetValue1RDrawableIcRecordPauseRDrawableIcRecord);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listeners are set only on a full refresh. The icon runs onLightToggled, the
            // arrow runs onSettingsOpened and the badge runs onConnect.
            this.icon.setOnClickListener(this.recordListener);
            this.arrow.setOnClickListener(this.galleryListener);
            this.badge.setOnClickListener(this.screenshotListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Runs for any of 0x1, 0x2 or 0x8, since the shown text depends on both LiveData
            // values.
            TextViewBindingAdapter.setText(this.labelText, labelViewResourcesGetStringRRecord);
        }
    }

}
