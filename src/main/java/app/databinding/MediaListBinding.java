/*
 * Binds a media list screen's back icon, menu icon and title to a LiveData<Boolean> for empty data
 * and to the hosting activity. When the boolean is true the title shows audio_store_title and the
 * back icon is hidden; when it is false or absent the title shows audio_playlist and the icon is
 * visible. Setters mark bits in mDirtyFlags and request a rebind, executeBindings clears them and
 * updates only affected views, and two click listeners route through _internalCallbackOnClick by
 * source id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jalbebex.android.app.ui.medialist.MediaListActivity;
import com.jalbebex.care.R;

import callback.ClickHandler;

public class MediaListBinding extends MediaListActivityBinding implements ClickHandler.ClickCallback {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Views with ids but no expressions get fixed slots: toolbar 4, tabs 5, pager 6; slots 0
        // to 3 hold the root and the three views with expressions, seven in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.media_tabs, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
    }

    @Nullable
    public final View.OnClickListener mBackClickListener;
    @Nullable
    public final View.OnClickListener mLullabyClickListener;

    public MediaListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private MediaListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 covers the only observed field, the empty-data LiveData at local field 0.
        super(bindingComponent, root, 1, (ImageView) bindings[3], (TabLayout) bindings[5], (TextView) bindings[2],
                (Toolbar) bindings[4], (ImageView) bindings[1], (ViewPager) bindings[6]);
        this.backIcon.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.menuIcon.setTag(null);
        setRootTag(root);
        mBackClickListener = new ClickHandler(this, 1);
        mLullabyClickListener = new ClickHandler(this, 2);
        invalidateAll();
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
        // 315 is the empty-data variable and 434 the activity; other ids return false.
        if (315 == variableId) {
            setEmptyData((LiveData<Boolean>) variable);
        } else if (434 == variableId) {
            setActivity((MediaListActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEmptyData(@Nullable LiveData<Boolean> EmptyData) {
        // From here on field 0 follows the new LiveData, so each later value sets bit 0x1 again
        // through onFieldChange.
        updateLiveDataRegistration(0, EmptyData);
        this.isEmptyData = EmptyData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(315);
        super.requestRebind();
    }

    @Override
    public void setActivity(@Nullable MediaListActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            // Bit 0x2 lies outside both masks tested in executeBindings, so setting the activity
            // updates no view; it is read only when a listener fires.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(434);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the first-pass bit is set, and because 0x4 & 0x5 is nonzero the next pass also
            // computes the title and icon visibility.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEmptyData((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEmptyData(LiveData<Boolean> EmptyData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // emptyData
        LiveData<Boolean> emptyData = isEmptyData;
        // emptyData.value
        Boolean emptyDataValue = null;
        // emptyData.getValue()
        boolean emptyDataGetValue = false;
        // emptyData.getValue() ? View.GONE : View.VISIBLE
        int backIconVisibility = 0;
        // emptyData.getValue() ? titleText.resources.getString(R.string.audio_store_title) : titleText.resources.getString(R.string.audio_playlist)
        String titleTextValue = null;


        if ((dirtyFlags & 0x5L) != 0) {


            // With no LiveData or no value yet, emptyDataValue stays null, and safeUnbox turns
            // null into false, giving the playlist title and a visible back icon.
            if (emptyData != null) {
                // read emptyData.value
                emptyDataValue = emptyData.getValue();
            }


            // read emptyData.value
            emptyDataGetValue = ViewDataBinding.safeUnbox(emptyDataValue);
            // This repeats the outer test and always holds here; the extra bits only record the
            // chosen branch in this local copy and are not written back to mDirtyFlags.
            if ((dirtyFlags & 0x5L) != 0) {
                if (emptyDataGetValue) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }


            // read emptyData.getValue() ? titleText.resources.getString(R.string.audio_store_title) : titleText.resources.getString(R.string.audio_playlist)
            titleTextValue = (emptyDataGetValue) ? (titleText.getResources().getString(R.string.audio_store_title)) : (titleText.getResources().getString(R.string.audio_playlist));
            // read emptyData.getValue() ? View.GONE : View.VISIBLE
            backIconVisibility = (emptyDataGetValue) ? (View.GONE) : (View.VISIBLE);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.backIcon.setVisibility(backIconVisibility);
            TextViewBindingAdapter.setText(this.titleText, titleTextValue);
        }
        // Listeners are attached only on the first pass: backIcon gets the source-2 listener and
        // menuIcon the source-1 listener, so tapping backIcon opens the lullaby tabs and tapping
        // menuIcon goes back.
        if ((dirtyFlags & 0x4L) != 0) {
            this.backIcon.setOnClickListener(this.mLullabyClickListener);
            this.menuIcon.setOnClickListener(this.mBackClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        MediaListActivity activity = this.activity;


        // The activity is read from the field at click time, and either branch does nothing when
        // it is null.
        switch (sourceId) {
            case 2:
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    // showLullabyTabs is set to true first, so it already holds that value when
                    // setupFragments runs.
                    activity.showLullabyTabs.setValue(true);
                    activity.setupFragments();
                }
                break;
            case 1:
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.onBackPressed();
                }
                break;
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * any pass runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: emptyData
        0x2L: activity
        0x4L: null
        0x8L, 0x20L: emptyData.getValue() is false
        0x10L, 0x40L: emptyData.getValue() is true
    flag mapping end*/
}
