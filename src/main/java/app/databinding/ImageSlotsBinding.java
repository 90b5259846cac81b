package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a layout with one image and four frame slots. It declares no variables, so nothing
 * here schedules a rebind.
 */
public abstract class ImageSlotsBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final FrameLayout frameOne;
    @NonNull
    public final FrameLayout frameTwo;
    @NonNull
    public final FrameLayout frameThree;
    @NonNull
    public final FrameLayout frameFour;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * All stored views are non-null. rootLayout is the ConstraintLayout passed last.
     */
    public ImageSlotsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView imageView
            , android.widget.FrameLayout frameOne
            , android.widget.FrameLayout frameTwo
            , android.widget.FrameLayout frameThree
            , android.widget.FrameLayout frameFour
            , androidx.constraintlayout.widget.Guideline guidelineLeft
            , androidx.constraintlayout.widget.Guideline guidelineStart
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.frameThree = frameThree;
        this.frameFour = frameFour;
        this.rootLayout = rootLayout;
    }

}
