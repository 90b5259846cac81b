/*
 * Binds a large layout whose root includes a toolbar layout, and passes a fragment reference on to
 * that included binding. The fragment and the view model are stored and flagged. executeBindings
 * forwards the fragment only when its bit is set, then runs the include's own pending bindings in
 * the same pass. invalidateAll and hasPendingBindings also act on the include, so a full refresh
 * or a pending check covers both bindings.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.jalbebex.care.R;
import app.databinding.PrenatalHomeFragmentBinding;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.prenatal.roo.PrenatalHomeFragment;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import app.prenatal.ui.PrenatalMoodViewModel;
import app.databinding.PrenatalHomeBindingBase;

/**
 * Binding of layout/fragment_prenatal_home as PrenatalHomeFragmentBinding: mapBindings finds its views by id or binding tag; a pass
 * hands the fragment on to the included toolbar, whose icons call it.
 */
public class FragmentPrenatalHomeBindingImpl extends PrenatalHomeFragmentBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 41 slots: the root in 0, views in 1 to 39 and the included binding in 40.
        sIncludes = new ViewDataBinding.IncludedLayouts(41);
        // The root (index 0) includes the layout named prenatal_home_toolbar. Its binding is
        // placed in slot 40, which the constructor passes to the base as the included binding,
        // used later as includedHome.
        sIncludes.setIncludes(0, new String[] {"prenatal_home_toolbar"}, new int[] {40}, new int[] {R.layout.prenatal_home_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Slots 2, 27 and 35 are found by id and keep their tags. The other views in 1 to 39 are
        // found by binding tag and have that tag cleared below.
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.status_text, 27);
        sViewsWithIds.put(R.id.cancel_button, 35);
    }
    public long mDirtyFlags = -1L;

    public FragmentPrenatalHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }

    private FragmentPrenatalHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (View) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (AppCompatButton) bindings[3]
                , (AppCompatImageView) bindings[4]
                , (AppCompatButton) bindings[5]
                , (AppCompatButton) bindings[6]
                , (AppCompatButton) bindings[7]
                , (AppCompatButton) bindings[8]
                , (Group) bindings[9]
                , (AppCompatTextView) bindings[10]
                , (AppCompatImageView) bindings[11]
                , (AppCompatTextView) bindings[12]
                , (AppCompatTextView) bindings[13]
                , (AppCompatImageView) bindings[14]
                , (LottieAnimationView) bindings[15]
                , (AppCompatImageView) bindings[16]
                , (AppCompatTextView) bindings[17]
                , (LottieAnimationView) bindings[18]
                , (AppCompatTextView) bindings[19]
                , (AppCompatImageView) bindings[20]
                , (AppCompatButton) bindings[21]
                , (AppCompatTextView) bindings[22]
                , (AppCompatButton) bindings[23]
                , (AppCompatButton) bindings[24]
                , (AppCompatButton) bindings[25]
                , (AppCompatButton) bindings[26]
                , (AppCompatTextView) bindings[27]
                , (AppCompatTextView) bindings[28]
                , (PrenatalHomeBindingBase) bindings[40]
                , (CardView) bindings[29]
                , (CardView) bindings[30]
                , (AppCompatImageView) bindings[31]
                , (AppCompatButton) bindings[32]
                , (AppCompatImageView) bindings[33]
                , (View) bindings[34]
                , (AppCompatButton) bindings[35]
                , (AppCompatImageView) bindings[36]
                , (AppCompatTextView) bindings[37]
                , (AppCompatTextView) bindings[38]
                , (DiscreteScrollView) bindings[39]
                );
        // Links the include to this binding as its container, so a rebind the include requests
        // goes through this binding's pass.
        setContainedBinding((ViewDataBinding) bindings[40]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        ((View) bindings[3]).setTag(null);
        ((View) bindings[4]).setTag(null);
        ((View) bindings[5]).setTag(null);
        ((View) bindings[6]).setTag(null);
        ((View) bindings[7]).setTag(null);
        ((View) bindings[8]).setTag(null);
        ((View) bindings[9]).setTag(null);
        ((View) bindings[10]).setTag(null);
        ((View) bindings[11]).setTag(null);
        ((View) bindings[12]).setTag(null);
        ((View) bindings[13]).setTag(null);
        ((View) bindings[14]).setTag(null);
        ((View) bindings[15]).setTag(null);
        ((View) bindings[16]).setTag(null);
        ((View) bindings[17]).setTag(null);
        ((View) bindings[18]).setTag(null);
        ((View) bindings[19]).setTag(null);
        ((View) bindings[20]).setTag(null);
        ((View) bindings[21]).setTag(null);
        ((View) bindings[22]).setTag(null);
        ((View) bindings[23]).setTag(null);
        ((View) bindings[24]).setTag(null);
        ((View) bindings[25]).setTag(null);
        ((View) bindings[26]).setTag(null);
        ((View) bindings[28]).setTag(null);
        ((View) bindings[29]).setTag(null);
        ((View) bindings[30]).setTag(null);
        ((View) bindings[31]).setTag(null);
        ((View) bindings[32]).setTag(null);
        ((View) bindings[33]).setTag(null);
        ((View) bindings[34]).setTag(null);
        ((View) bindings[36]).setTag(null);
        ((View) bindings[37]).setTag(null);
        ((View) bindings[38]).setTag(null);
        ((View) bindings[39]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0xf marks fragment, viewModel, layoutManager and full rebind. The include is
            // invalidated as well, so executeBindingsOn refreshes its views in the same pass.
            mDirtyFlags = 0xfL;
        }
        includedHome.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include can have pending work while this binding has none, for example after one of
        // its own setters was called directly.
        if (includedHome.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only 205 and 673 are routed, and an unknown id returns false. A value of another type
        // fails the cast.
        if (205 == variableId) {
            setFragment((PrenatalHomeFragment) variable);
        }
        else if (673 == variableId) {
            setViewModel((PrenatalMoodViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable PrenatalHomeFragment fragment) {
        this.mFragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(205);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable PrenatalMoodViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(673);
        super.requestRebind();
    }

    @Override
    public void setLayoutManager(@Nullable LinearLayoutManager layoutManager) {
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x1 is tested, and full invalidation sets it too. After only setViewModel the
        // flags are 0x2 and 0x2 & 0x1 is 0, so the fragment is not sent again, but the include
        // still runs below.
        if ((dirtyFlags & 0x1L) != 0) {
            includedHome.setFragment(mFragment);
        }
        // Runs the include's pending bindings as part of this pass, after any new fragment has
        // been handed to it.
        executeBindingsOn(includedHome);
    }
}
