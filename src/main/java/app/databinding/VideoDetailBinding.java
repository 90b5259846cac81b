/*
 * Declares the base binding for a video detail screen with a date text, previous and next buttons,
 * a toolbar and a pager. It also holds bindable fields for the fragment and for two
 * LiveData<Boolean> flags, buffering and playing.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.jalbebex.android.app.ui.gallery.VideoDetailFragment;

public abstract class VideoDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageButton previousButton;
    @NonNull
    public final ImageButton nextButton;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ViewPager2 pager;
    @Bindable
    public VideoDetailFragment fragment;
    /**
     * Holds the LiveData object rather than its current value, so it can be null itself or hold a
     * null value.
     */
    @Bindable
    public LiveData<Boolean> buffering;
    @Bindable
    public LiveData<Boolean> playing;

    public VideoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView videoDate, ImageButton chevronLeft, ImageButton chevronRight, Toolbar detailToolbar,
            ViewPager2 detailViewpager) {
        // All five views are kept, by position: titleText takes videoDate, previousButton
        // chevronLeft and nextButton chevronRight.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = videoDate;
        this.previousButton = chevronLeft;
        this.nextButton = chevronRight;
        this.toolbar = detailToolbar;
        this.pager = detailViewpager;
    }


    public abstract void setBufferingLive(@Nullable LiveData<Boolean> buffering);

    public abstract void setPlayingLive(@Nullable LiveData<Boolean> playing);

    public abstract void setFragment(@Nullable VideoDetailFragment fragment);

}
