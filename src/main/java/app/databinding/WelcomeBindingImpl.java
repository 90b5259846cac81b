/*
 * Binds a welcome screen. Two cards show or hide by an enabled flag, a button and a skip text show
 * or hide by a loading LiveData, and four clickable views forward to the bound fragment. The
 * fragment, enabled and loading setters each raise their own dirty bit and request a rebind. The
 * loading LiveData is also registered, so its later value changes raise the same bit through
 * onFieldChange. executeBindings reads and clears the bits under the lock, then updates only the
 * views whose inputs changed. Clicks come through ClickHandler instances carrying ids 1 to 4,
 * which _internalCallbackOnClick turns into fragment calls.
 */
package app.databinding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.common.CirclePageIndicator;
import com.jalbebex.android.app.ui.setup.DeviceSetupActivity;
import com.jalbebex.care.R;

import callback.ClickHandler;
import app.util.ViewUtils;

public class WelcomeBindingImpl extends WelcomeBinding implements ClickHandler.ClickCallback {

    /**
     * Maps the ids of views with no binding expression to slots 7 through 12 of the bindings
     * array, so the constructor can cast them by index.
     */
    @Nullable
    public static final SparseIntArray idToIndex;

    @Nullable
    public final android.view.View.OnClickListener offerClickListener;

    @Nullable
    public final android.view.View.OnClickListener skipClickListener;

    @Nullable
    public final android.view.View.OnClickListener nextClickListener;

    @Nullable
    public final android.view.View.OnClickListener setupClickListener;

    // Bit 0: loading, bit 1: fragment, bit 2: enabled changed; bit 3: full rebind requested.
    public long dirtyFlags = -1L;

    static {
        idToIndex = new SparseIntArray();
        idToIndex.put(R.id.toolbar, 7);
        idToIndex.put(R.id.welcome_msg, 8);
        idToIndex.put(R.id.camera_image, 9);
        idToIndex.put(R.id.about_msg, 10);
        idToIndex.put(R.id.hint_page_indicator, 11);
        idToIndex.put(R.id.hint_view_pager, 12);
    }

    public WelcomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View v) {
        // Thirteen slots: root at 0, the bound views at 1 to 6, and the id-mapped views at 7 to
        // 12.
        this(bindingComponent, v, mapBindings(bindingComponent, v, 13, null, idToIndex));
    }

    private WelcomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View v, Object[] bindings) {
        // The third argument is the number of observed fields. It is one here: the loading
        // LiveData, registered at index 0.
        super(bindingComponent, v, 1, (AppCompatTextView) bindings[10], (LottieAnimationView) bindings[9],
                (CardView) bindings[1], (AppCompatTextView) bindings[2], (Button) bindings[6],
                (CirclePageIndicator) bindings[11], (ViewPager) bindings[12], (CardView) bindings[4],
                (TextView) bindings[5], (AppCompatTextView) bindings[3], (Toolbar) bindings[7],
                (AppCompatTextView) bindings[8]);
        this.firstCard.setTag(null);
        this.titleText.setTag(null);
        this.nextButton.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.secondCard.setTag(null);
        this.skipText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(v);
        // listeners
        offerClickListener = new ClickHandler(this, 4);
        // Each handler carries the id that _internalCallbackOnClick switches on: offer 4, skip 2,
        // next 3, setup 1.
        skipClickListener = new ClickHandler(this, 2);
        nextClickListener = new ClickHandler(this, 3);
        setupClickListener = new ClickHandler(this, 1);

        // Runs after the listeners exist, because the full rebind it triggers attaches them to
        // their views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 alone. Every mask in executeBindings (0xc, 0x8 and 0x9) contains it, so a
                // full rebind refreshes every bound view.
                dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 695, 303 and 231 select the fragment, enabled and loading setters. Any other id
        // returns false.
        if (695 == variableId) {
            setFragment((com.jalbebex.android.app.ui.account.WelcomeFragment) variable);
        }
        else if (303 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else if (231 == variableId) {
            setLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.jalbebex.android.app.ui.account.WelcomeFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // Bit 1 is set, but no mask in executeBindings includes it, so a new fragment changes
            // no view. The click handler reads the field at click time.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(695);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable java.lang.Boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(303);
        super.requestRebind();
    }

    @Override
    public void setLoading(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> Loading) {
        // Registering under local field index 0 sends later value changes of this LiveData back
        // through case 0 of onFieldChange.
        updateLiveDataRegistration(0, Loading);
        this.loading = Loading;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(231);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(androidx.lifecycle.LiveData<java.lang.Boolean> Loading, int fieldId) {
        // Only field id 0 sets the loading bit. Returning true tells the caller a rebind is
        // needed; false leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean enabled = this.enabled;
        androidx.lifecycle.LiveData<java.lang.Boolean> loading = this.loading;
        boolean enabledValue = false;
        boolean enabledNot = false;
        boolean loadingGetValue = false;
        boolean loadingGetValueNot = false;

        // Mask 0xc covers bit 2 (enabled) and bit 3 (full rebind). safeUnbox turns a null Boolean
        // into false, so an unset enabled value makes enabledNot true.
        if ((dirtyFlags & 0xcL) != 0) {
            enabledValue = ViewDataBinding.safeUnbox(enabled);
            enabledNot = !enabledValue;
        }
        // Mask 0x9 covers bit 0 (loading) and bit 3. A null LiveData and a null value both read as
        // false. Example: flags 1 after a loading change give 1 & 9 = 1, so this block and the one
        // at the end run, while the enabled blocks do not.
        if ((dirtyFlags & 0x9L) != 0) {
            // read loading.getValue()
            loadingGetValue = ViewDataBinding.safeUnbox(loading != null ? loading.getValue() : null);
            loadingGetValueNot = !loadingGetValue;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The two cards get opposite booleans taken from the same enabled value.
            ViewUtils.setVisible(this.firstCard, enabledNot);
            ViewUtils.setVisible(this.secondCard, enabledValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Listeners are attached only on a full rebind; they are final fields, so they never
            // change after that. Clicks on titleText give id 1, nextButton id 4, skipText id 3 and
            // footerText id 2.
            this.titleText.setOnClickListener(setupClickListener);
            this.nextButton.setOnClickListener(offerClickListener);
            this.skipText.setOnClickListener(nextClickListener);
            this.footerText.setOnClickListener(skipClickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // With loading true, the button gets true and the skip text false. With false or null,
            // the two are reversed.
            ViewUtils.setVisible(this.nextButton, loadingGetValue);
            ViewUtils.setVisible(this.skipText, loadingGetValueNot);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment
        com.jalbebex.android.app.ui.account.WelcomeFragment fragment = this.fragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;

        // Ids 2, 3 and 4 all call openMainActivity. Id 1 instead starts DeviceSetupActivity from
        // the fragment, using its activity as the Intent context. With no fragment bound, every
        // click is ignored, and an unknown id falls through with no effect.
        switch(sourceId) {
            case 1: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.startActivity(new Intent(fragment.requireActivity(), DeviceSetupActivity.class));
                }
                break;
            }
            case 2: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // fragment.openMainActivity()
                    fragment.openMainActivity();
                }
                break;
            }
            case 3: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // fragment.openMainActivity()
                    fragment.openMainActivity();
                }
                break;
            }
            case 4: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // fragment.openMainActivity()
                    fragment.openMainActivity();
                }
                break;
            }
        }

    }
}
