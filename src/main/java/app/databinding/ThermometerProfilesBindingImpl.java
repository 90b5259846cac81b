/*
 * Concrete binding for the thermometer profile list screen. It maps five tagged views, binds the
 * adapter to the RecyclerView, and switches the title, current-profile text and toolbar between
 * two appearances driven by isLoading. Each setter stores its value, ORs a bit into mDirtyFlags
 * and requests a rebind. executeBindings then snapshots and clears those bits and updates only the
 * views whose masks match. Clicks on the title and the current-profile text go through
 * ClickHandlers and forward an event name to the callback, which is read at click time.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.jalbebex.care.R;

import callback.ClickHandlers;
import app.util.ViewUtils;

public class ThermometerProfilesBindingImpl extends ThermometerProfilesBinding implements ClickHandlers.ClickCallback {

    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    /**
     * Bit 0x1 marks isLoading, 0x2 the adapter, 0x4 the callback and 0x8 a full invalidation. The
     * initial -1 marks everything dirty until invalidateAll replaces it with 0x8.
     */
    public long mDirtyFlags = -1;

    public ThermometerProfilesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A null id map means every view is found through binding tags in the layout. The array
        // has 5 slots, with slot 0 the root ConstraintLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private ThermometerProfilesBindingImpl(DataBindingComponent bindingComponent, View root,
                                        Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
        this.title.setTag(null);
        this.txtCurrentProfile.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        this.toolbarMain.setTag(null);


        setRootTag(root);
        mCallback2 = new ClickHandlers(this, 2);
        mCallback1 = new ClickHandlers(this, 1);
        // Schedules the first bind with 0x8 set. That first pass attaches both click listeners,
        // applies the isLoading-based appearance and sets the adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (583 == variableId) {
            // The cast unboxes to boolean, so a null value throws NullPointerException and a
            // non-Boolean value throws ClassCastException.
            setIsLoading((boolean) variable);
        } else if (8 == variableId) {
            setAdapter((com.jalbebex.android.app.ui.wellness.thermometer.adapter.MultipleProfileAdapter) variable);
        } else if (68 == variableId) {
            setCallback((com.jalbebex.android.app.ui.wellness.thermometer.helper.DashboardClickEventCallback) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.jalbebex.android.app.ui.wellness.thermometer.adapter.MultipleProfileAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read after the flags are cleared. A setter that runs during this pass sets
        // fresh bits and requests another rebind, so its change is picked up next time.
        boolean enabled = mIsLoading;
        com.jalbebex.android.app.ui.wellness.thermometer.adapter.MultipleProfileAdapter adapter = mAdapter;
        float manageProfilesTextPadding = 0f;
        int manageProfilesTextBindingAndroidVisibilityVisibleViewGONE = 0;
        int manageProfilesTextBindingAndroidVisibilityEnabledViewGONE = 0;
        java.lang.String manageProfilesTextBindingAndroidStringToolbarMANAGEPROFILESTOolbarAnroidStringToolbarEDITPROFILES = null;
        float manageProfilesTextEnabled08F00145F = 0f;

        // Mask 0x9 matches an isLoading change (0x1) or a full invalidation (0x8); either one
        // recomputes the padding, visibility, layout value and toolbar title below.
        if ((dirtyFlags & 0x9L) != 0) {


            if ((dirtyFlags & 0x9L) != 0) {
                if (enabled) {
                    // These higher bits go only into the local copy and record which branch of
                    // enabled was taken; mDirtyFlags itself is not touched.
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
                }
            }

            // val title.getResources().getDimension(enabled ? R.dimen.week_num_12 : R.dimen.dp_4)
            float manageProfilesTextPaddingWeekNum12Dp4 = enabled ?
                    title.getResources().getDimension(R.dimen.week_num_12) : title.getResources().getDimension(R.dimen.dp_4);
            // val !enabled
            boolean notEnabled = !enabled;
            // val enabled ? View.VISIBLE : View.GONE
            int enabledViewVISIBLEViewGONE = enabled ? View.VISIBLE : View.GONE;


            // Worked example for enabled true: padding is the week_num_12 dimension, both texts
            // are VISIBLE, the toolbar shows manage_profiles and the layout value is 0.45f. For
            // false: padding is dp_4, both texts are GONE, the toolbar shows edit_profiles and the
            // layout value is 0.8f.
            manageProfilesTextPadding = manageProfilesTextPaddingWeekNum12Dp4;
            manageProfilesTextBindingAndroidVisibilityVisibleViewGONE = enabledViewVISIBLEViewGONE;
            // One value drives both title and txtCurrentProfile, so they always show and hide
            // together.
            manageProfilesTextBindingAndroidVisibilityEnabledViewGONE = enabledViewVISIBLEViewGONE;

            if ((dirtyFlags & 0x9L) != 0) {
                if (notEnabled) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400L;
                }
            }

            // val !enabled ? R.string.edit_profiles : R.string.manage_profiles
            java.lang.String enabledAndroidStringToolbarMANAGEPROFILESToolbarAndroidStringToolbarEDITPROFILES = "";
            if (notEnabled) {
                enabledAndroidStringToolbarMANAGEPROFILESToolbarAndroidStringToolbarEDITPROFILES = toolbarMain.getResources().getString(R.string.edit_profiles);
            } else {
                enabledAndroidStringToolbarMANAGEPROFILESToolbarAndroidStringToolbarEDITPROFILES = toolbarMain.getResources().getString(R.string.manage_profiles);
            }

            // val !enabled ? 0.8f : 0.45f
            float enabledF08FF045F = 0;
            if (notEnabled) {
                enabledF08FF045F = 0.8f;
            } else {
                enabledF08FF045F = 0.45f;
            }


            manageProfilesTextBindingAndroidStringToolbarMANAGEPROFILESTOolbarAnroidStringToolbarEDITPROFILES = enabledAndroidStringToolbarMANAGEPROFILESToolbarAndroidStringToolbarEDITPROFILES;
            manageProfilesTextEnabled08F00145F = enabledF08FF045F;
        }
        // Listeners are attached only on a full invalidation. setCallback sets 0x4, which no mask
        // here checks, because the handlers read mCallback when clicked.
        if ((dirtyFlags & 0x8L) != 0) {

            this.title.setOnClickListener(mCallback2);
            this.txtCurrentProfile.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The library adapter applies this one float as padding on all four sides of the
            // title.
            ViewBindingAdapter.setPadding(this.title, manageProfilesTextPadding);
            this.title.setVisibility(manageProfilesTextBindingAndroidVisibilityVisibleViewGONE);
            // The third argument is 0.8f when not loading and 0.45f when loading; the first two
            // stay at 0.
            ViewUtils.applyLayoutValues(this.title, 0.0f, 0.0f, manageProfilesTextEnabled08F00145F);
            this.txtCurrentProfile.setVisibility(manageProfilesTextBindingAndroidVisibilityEnabledViewGONE);
            this.toolbarMain.setTitle(manageProfilesTextBindingAndroidStringToolbarMANAGEPROFILESTOolbarAnroidStringToolbarEDITPROFILES);
        }
        // Mask 0xa matches an adapter change (0x2) or a full invalidation (0x8), so a change to
        // isLoading alone does not reset the RecyclerView's adapter.
        if ((dirtyFlags & 0xaL) != 0) {

            this.recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void setCallback(@Nullable com.jalbebex.android.app.ui.wellness.thermometer.helper.DashboardClickEventCallback Callback) {
        this.mCallback = Callback;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public void setIsLoading(boolean Enabled) {
        this.mIsLoading = Enabled;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(583);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId 2 comes from mCallback2 on title, and 1 comes from mCallback1 on
        // txtCurrentProfile.
        switch (sourceId) {
            case 2: {
                com.jalbebex.android.app.ui.wellness.thermometer.helper.DashboardClickEventCallback callback = mCallback;
                // callback != null
                boolean callbackJavaLangObjectNull = false;

                callbackJavaLangObjectNull = (callback) != (null);
                // With no callback bound, the click is dropped without any event.
                if (callbackJavaLangObjectNull) {


                    // The receiver gets plain strings, so it must match these exact event names.
                    callback.clickEventCallBack("thermometer_update_profile");
                }
                break;
            }
            case 1: {
                com.jalbebex.android.app.ui.wellness.thermometer.helper.DashboardClickEventCallback callback = mCallback;
                // callback != null
                boolean callbackJavaLangObjectNull = false;

                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {


                    callback.clickEventCallBack("create_new_thermometer_profile");
                }
                break;
            }
        }
    }
}
