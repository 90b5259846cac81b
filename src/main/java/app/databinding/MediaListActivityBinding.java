/*
 * Abstract data-binding class for a media list screen made of a toolbar with back and menu icons,
 * a title, tabs and a ViewPager. Its bindable values are an emptiness LiveData and the activity. A
 * concrete subclass implements the two setters that assign them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jalbebex.android.app.ui.medialist.MediaListActivity;

public abstract class MediaListActivityBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ImageView menuIcon;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Boolean LiveData for the empty state; a subclass receives it through setEmptyData.
     */
    @Bindable
    public LiveData<Boolean> isEmptyData;
    @Bindable
    public MediaListActivity activity;

    /**
     * Each view argument is kept in its final field after super has registered the root and
     * reserved the given number of observer slots.
     */
    public MediaListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ImageView backIcon,
                                    TabLayout tabLayout,
                                    TextView titleText,
                                    Toolbar toolbar,
                                    ImageView menuIcon,
                                    ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.menuIcon = menuIcon;
        this.viewPager = viewPager;
    }

    /**
     * Both setters accept null, so implementations must handle a missing LiveData or activity.
     */
    public abstract void setEmptyData(@Nullable LiveData<Boolean> isEmptyData);
    public abstract void setActivity(@Nullable MediaListActivity activity);
}
