/*
 * Binds a prenatal home toolbar, with four icons and a title, to a PrenatalHomeFragment.
 * setFragment stores the fragment and schedules a rebind. executeBindings then observes the
 * fragment's warning LiveData through local field slot 0, hides the end icon while that value is
 * true, and on a full rebind attaches four click handlers. Each click reads the current fragment
 * at tap time and does nothing when none is set. A LiveData change comes back through
 * onFieldChange as bit 0x1 and causes the same recomputation as a new fragment.
 */
package app.databinding;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.care.R;

import app.prenatal.ui.PrenatalHomeDialogClickListener;
import app.navigation2.ShowRooInstructionDirections;

public class PrenatalHomeToolbarBindingImpl extends PrenatalHomeBindingBase implements callback.ClickHandler.Listener {

    /**
     * Only the title view is mapped by id, at slot 5; slots 0 to 4 come from binding tags.
     */
    @Nullable
    public static final android.util.SparseIntArray toolbarIds = new android.util.SparseIntArray();
    static {
        toolbarIds.put(com.jalbebex.care.R.id.toolbar_title, 5);
    }

    public PrenatalHomeToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, toolbarIds));
    }

    private PrenatalHomeToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observed-field slot, which the warning
        // LiveData uses.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.bottomNavIcon.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.endIcon.setTag(null);
        setRootTag(root);
        // These source ids route clicks in _internalCallbackOnClick: 1 on leftIcon goes back, 2 on
        // endIcon shows the warning dialog, 3 on rightIcon opens the instruction screen, and 4 on
        // bottomNavIcon goes to the bottom navigation destination.
        mCallback9 = new callback.ClickHandler(this, 4);
        mCallback8 = new callback.ClickHandler(this, 2);
        mCallback7 = new callback.ClickHandler(this, 3);
        mCallback6 = new callback.ClickHandler(this, 1);
        // Sets only the full-rebind bit 0x4, replacing the all-ones initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for every id except the fragment's.
        boolean variableSet = true;
        if (484 == variableId) {
            setFragment((com.jalbebex.android.app.ui.prenatal.roo.PrenatalHomeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.jalbebex.android.app.ui.prenatal.roo.PrenatalHomeFragment Fragment) {
        // At the next rebind the LiveData observation moves to this fragment. With null, the
        // observation is dropped and the end icon shows.
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(484);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, so any other slot id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentWarningLiveData((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentWarningLiveData(androidx.lifecycle.MutableLiveData<Boolean> FragmentWarningLiveData, int fieldId) {
        // A LiveData value change arrives with fieldId 0. That case sets bit 0x1 and returns true,
        // so the binding schedules a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // fragment.warningLiveData
        androidx.lifecycle.MutableLiveData<Boolean> fragmentWarningLiveData = null;
        // fragment
        com.jalbebex.android.app.ui.prenatal.roo.PrenatalHomeFragment fragment = this.fragment;
        // fragment.warningLiveData.getValue() ? View.INVISIBLE : View.VISIBLE
        int fragmentWarningLiveDataViewINVISIBLEViewVISIBLE = 0;
        // fragment.warningLiveData.getValue().booleanValue()
        boolean fragmentWarningLiveDataValueBooleanValue = false;
        // fragment.warningLiveData.getValue()
        java.lang.Boolean fragmentWarningLiveDataValue = null;

        // Any of the three bits recomputes the icon state. updateLiveDataRegistration runs even
        // when the LiveData is null, so a fragment change or removal replaces the previous
        // observation. LiveData changes reach onFieldChange only when the binding has a lifecycle
        // owner.
        if ((dirtyFlags & 0x7L) != 0) {
                if (fragment != null) {
                    fragmentWarningLiveData = fragment.warningLiveData;
                }
                updateLiveDataRegistration(0, fragmentWarningLiveData);

                if(fragmentWarningLiveData!=null) {
                    fragmentWarningLiveDataValue = fragmentWarningLiveData.getValue();
                }

                // A null fragment, a null LiveData or a null value all count as false, which keeps
                // the end icon VISIBLE; only a stored true makes it INVISIBLE.
                if (fragmentWarningLiveDataValue != null) {
                    fragmentWarningLiveDataValueBooleanValue = fragmentWarningLiveDataValue.booleanValue();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(fragmentWarningLiveDataValueBooleanValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                fragmentWarningLiveDataViewINVISIBLEViewVISIBLE = ((fragmentWarningLiveDataValueBooleanValue)? (android.view.View.INVISIBLE):(android.view.View.VISIBLE));
        }
        // Listeners are attached only on a full rebind. They read this.fragment at click time, so
        // later fragment changes need no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {
            this.endIcon.setOnClickListener(mCallback8);
            this.leftIcon.setOnClickListener(mCallback6);
            this.rightIcon.setOnClickListener(mCallback7);
            this.bottomNavIcon.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.endIcon.setVisibility(fragmentWarningLiveDataViewINVISIBLEViewVISIBLE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 4: {
                // fragment
                com.jalbebex.android.app.ui.prenatal.roo.PrenatalHomeFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.navigateToBottomNavDestination(true);
                }
                break;
            }
            case 2: {
                // fragment
                com.jalbebex.android.app.ui.prenatal.roo.PrenatalHomeFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // show the roo warning dialog
                    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
                    // The warning layout is inflated with no parent and reaches the screen only
                    // through builder.setView.
                    View warningView = ((LayoutInflater) fragment.requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                            .inflate(R.layout.roo_waring, null);
                    builder.setView(warningView);
                    // Both buttons use the same listener class and differ only by the code passed
                    // in: 0 for got_it and 1 for dont_show_again.
                    warningView.findViewById(R.id.got_it)
                            .setOnClickListener(new PrenatalHomeDialogClickListener(fragment, 0));
                    warningView.findViewById(R.id.dont_show_again)
                            .setOnClickListener(new PrenatalHomeDialogClickListener(fragment, 1));
                    builder.setCancelable(false);
                    // The dialog is stored on the fragment's locationDialog field before show(),
                    // which replaces any earlier reference held there.
                    fragment.locationDialog = builder.create();
                    fragment.locationDialog.setCanceledOnTouchOutside(true);
                    fragment.locationDialog.show();
                }
                break;
            }
            case 3: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                androidx.fragment.app.Fragment fragment = this.fragment;
                // fragment.isAdded()
                boolean fragmentIsAdded = false;

                // isAdded guards the navigation, because requireActivity throws when the fragment
                // is not attached. The instruction screen is opened through the activity's nav
                // host with id prenatalBottomNavFragment, with arguments false and null.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragmentIsAdded = fragment.isAdded();
                    if (fragmentIsAdded) {
                    ShowRooInstructionDirections showRooInstructionNavPrenatalBottomNavFragment = new ShowRooInstructionDirections(false, null);
                    androidx.navigation.Navigation.findNavController( fragment.requireActivity(), R.id.prenatalBottomNavFragment).navigate(showRooInstructionNavPrenatalBottomNavFragment);
                    }
                }
                break;
            }
            case 1: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.jalbebex.android.app.ui.prenatal.roo.PrenatalHomeFragment fragment = this.fragment;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // The back press is handed to the hosting activity, which requireActivity
                    // needs to be attached.
                    fragment.requireActivity().onBackPressed();
                }
                break;
            }
        }
    }

    /**
     * The four listeners are built once in the constructor and reused on every rebind.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback9;
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    // bit 0x1: warning live data changed; bit 0x2: fragment changed; bit 0x4: full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
