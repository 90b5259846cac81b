/*
 * Binds a sign-up screen: a pager adapter, a click on titleText that navigates, and two LiveData
 * sources passed down to two included loading layouts. loading and registerResult are registered
 * as observed LiveData at local ids 0 and 1. Their changes arrive through onFieldChange and set
 * bits 0x1 and 0x2. presenter sets 0x20, fragment sets 0x8, and 0x80 means full rebind.
 * executeBindings takes a snapshot of the flags, pushes values into the included bindings and the
 * pager, and then runs the included bindings' own passes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.Navigation;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.account.SignUpPagerAdapter;
import com.jalbebex.android.app.ui.account.SignUpFragment;
import com.jalbebex.android.app.ui.account.SignUpViewModel;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.account.RegisterResponse;

import callback.ClickHandler;
import app.ui.adapter.CountryCodeAdapter;
import app.util.ChangeNumberState;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Objects;

public class SignUpBindingImpl extends SignUpBinding implements ClickHandler.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the 7 slots of the bindings array. Under the root at index 0, loading_state
        // fills slot 3 and loading_animation fills slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(
                0, new String[]{"loading_state", "loading_animation"},
                new int[]{3, 4}, new int[]{R.layout.loading_state,
                        R.layout.loading_animation});
        // animation_view and next_screen have ids but no expressions. They take slots 5 and 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.animation_view, 5);
        sViewsWithIds.put(R.id.next_screen, 6);
    }

    /**
     * Click listener with source id 1. It is attached to titleText on a full rebind.
     */
    @Nullable
    public final View.OnClickListener mCallback20;
    /**
     * Included binding for loading_state. This binding forwards invalidation, the lifecycle owner
     * and pending checks to it.
     */
    @Nullable
    public final LottieResourceBinding lottieResourceBinding;
    /**
     * Included binding for loading_animation. It receives the loading LiveData itself.
     */
    @Nullable
    public final LottieLoadingBinding lottieLoadingBinding;
    public long mDirtyFlags = -1L;
    @Nullable
    public SignUpPagerAdapter mPresenter;

    public SignUpBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SignUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields, matching local ids 0 and 1 used by
        // updateLiveDataRegistration.
        super(bindingComponent, root, 2,
                (LottieAnimationView) bindings[5],
                (AppCompatTextView) bindings[2],
                (CircleImageView) bindings[6],
                (ViewPager) bindings[1]);
        titleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        lottieResourceBinding = (LottieResourceBinding) bindings[3];
        // Registers the included binding as a child, so its rebinds are driven from this binding's
        // pass.
        setContainedBinding(lottieResourceBinding);
        lottieLoadingBinding = (LottieLoadingBinding) bindings[4];
        setContainedBinding(lottieLoadingBinding);
        pager.setTag(null);
        setRootTag(root);
        // listeners
        mCallback20 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LiveData<Boolean> loading = mLoading;
        LiveData<Resource<RegisterResponse>> registerResult = mRegisterResult;
        SignUpPagerAdapter presenter = mPresenter;
        Resource<RegisterResponse> registerResultGetValue = null;

        // The mask 0x81 is the loading bit or full rebind.
        if ((dirtyFlags & 0x81L) != 0) {
            if (loading != null) {
                // read loading.getValue()
                loading.getValue();
            }
        }
        // When registerResult is null, registerResultGetValue stays null and setResource receives
        // null.
        if ((dirtyFlags & 0x82L) != 0) {
            if (registerResult != null) {
                // read registerResult.getValue()
                registerResultGetValue = registerResult.getValue();
            }
        }
        if ((dirtyFlags & 0x80L) != 0) {
            this.titleText.setOnClickListener(mCallback20);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            this.lottieResourceBinding.setResource(registerResultGetValue);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // The LiveData object, not its current value, is passed down. The included layout
            // reads it itself.
            this.lottieLoadingBinding.setLoading(loading);
        }
        // The mask 0xa0 is the presenter bit 0x20 or full rebind 0x80. A null presenter clears the
        // pager's adapter.
        if ((dirtyFlags & 0xa0L) != 0) {
            this.pager.setAdapter(presenter);
        }
        // Children run after this binding has set their variables, so they bind the values from
        // this same pass.
        executeBindingsOn(lottieResourceBinding);
        executeBindingsOn(lottieLoadingBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The lock covers only this binding's flags. The children's checks happen outside it.
        if (lottieResourceBinding.hasPendingBindings()) {
            return true;
        }
        if (lottieLoadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 requests a full rebind
            mDirtyFlags = 0x80L;
        }
        lottieResourceBinding.invalidateAll();
        lottieLoadingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match the registration slots: 0 is loading and 1 is registerResult. Any
        // other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeLoading((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeRegisterResult((LiveData<Resource<RegisterResponse>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLoading(LiveData<Boolean> Loading, int fieldId) {
        // fieldId 0 means the whole LiveData value changed. Other property ids are ignored and
        // return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRegisterResult(LiveData<Resource<RegisterResponse>> RegisterResult, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner, so the included layouts follow the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        lottieResourceBinding.setLifecycleOwner(lifecycleOwner);
        lottieLoadingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An unknown id returns false. A matching id with a value of the wrong type throws
        // ClassCastException at the cast.
        if (577 == variableId) {
            setLoading((LiveData<Boolean>) variable);
        } else if (40 == variableId) {
            setUserInfo((ChangeNumberState) variable);
        } else if (596 == variableId) {
            setFragment((SignUpFragment) variable);
        } else if (525 == variableId) {
            setRegisterResult((LiveData<Resource<RegisterResponse>>) variable);
        } else if (595 == variableId) {
            setViewModel((SignUpViewModel) variable);
        } else if (674 == variableId) {
            setPresenter((SignUpPagerAdapter) variable);
        } else if (603 == variableId) {
            setCountry((CountryCodeAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLoading(@Nullable LiveData<Boolean> Loading) {
        // Removes the observer from any earlier LiveData in slot 0 and observes the new one. A
        // null value only unregisters.
        updateLiveDataRegistration(0, Loading);
        this.mLoading = Loading;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(577);
        super.requestRebind();
    }

    @Override
    public void setUserInfo(@Nullable ChangeNumberState UserInfo) {
    }

    @Override
    public void setFragment(@Nullable SignUpFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(596);
        super.requestRebind();
    }

    @Override
    public void setRegisterResult(@Nullable LiveData<Resource<RegisterResponse>> RegisterResult) {
        // Same registration as setLoading, but in slot 1.
        updateLiveDataRegistration(1, RegisterResult);
        this.mRegisterResult = RegisterResult;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(525);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable SignUpViewModel ViewModel) {
    }

    @Override
    public void setPresenter(@Nullable SignUpPagerAdapter Presenter) {
        // Setting the presenter marks bit 0x20, which the next pass uses to reattach the pager
        // adapter.
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(674);
        super.requestRebind();
    }

    @Override
    public void setCountry(@Nullable CountryCodeAdapter Country) {
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // fragment
        Fragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;

        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            Objects.requireNonNull(fragment);
            ActionOnlyNavDirections actionOnlyNavDirections = new ActionOnlyNavDirections(R.id.knowMore);
            // Navigates with the knowMore action on the controller of the container view in the
            // fragment's activity. requireActivity throws IllegalStateException if the fragment is
            // not attached.
            Navigation.findNavController(fragment.requireActivity(), R.id.container).navigate(actionOnlyNavDirections);
        }
    }
}
