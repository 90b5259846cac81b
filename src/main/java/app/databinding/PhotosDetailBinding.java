/*
 * Declares the abstract binding for a photo detail screen. It holds a toolbar with a title and two
 * image buttons, a container and a ViewPager2, all stored once by the constructor. Two bindable
 * values, the fragment and a loading LiveData, are set through abstract setters a concrete
 * subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.jalbebex.android.app.ui.gallery.PhotosDetailFragment;

public abstract class PhotosDetailBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton actionButton;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final RelativeLayout container;

    @Bindable
    public PhotosDetailFragment mFragment;

    @Bindable
    public LiveData<Boolean> loading;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView title;

    @NonNull
    public final ViewPager2 viewPager;

    public PhotosDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title,
                                  ImageButton backButton, RelativeLayout container, ImageButton actionButton, Toolbar toolbar, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.backButton = backButton;
        this.container = container;
        this.actionButton = actionButton;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    /**
     * Pairs with the mFragment field.
     */
    public abstract void setFragment(@Nullable PhotosDetailFragment fragment);

    public abstract void setLoading(@Nullable LiveData<Boolean> loading);
}
