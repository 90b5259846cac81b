/*
 * Holds typed references to the views of a layout with a close button, four frame containers and a
 * constraint-layout root, so callers reach them without lookups. The constructor receives the
 * views already found by a subclass. It passes the binding component, root and observed-field
 * count to ViewDataBinding, then stores each view in a final field that stays fixed for the
 * binding's life.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract: a concrete subclass finds the views and calls this constructor.
 */
public abstract class ImageSlotsBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView closeButton;
    @NonNull
    public final FrameLayout container1;
    @NonNull
    public final FrameLayout container2;
    @NonNull
    public final FrameLayout container3;
    @NonNull
    public final FrameLayout container4;
    @NonNull
    public final ConstraintLayout rootLayout;

    public ImageSlotsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView closeButton
            , android.widget.FrameLayout container1
            , android.widget.FrameLayout container2
            , android.widget.FrameLayout container3
            , android.widget.FrameLayout container4
            , androidx.constraintlayout.widget.Guideline guidelineLeft
            , androidx.constraintlayout.widget.Guideline guidelineStart
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.container1 = container1;
        this.container2 = container2;
        this.container3 = container3;
        this.container4 = container4;
        this.rootLayout = rootLayout;
    }

}
