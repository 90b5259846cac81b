/*
 * Holds the view references and bindable variables for a kick-tracker layout, with abstract
 * setters that a subclass implements. The constructor takes views already located in the layout
 * and keeps them in final fields, fixed for the binding's life. The three variables are an
 * adapter, a fragment and a view model. They are plain objects rather than LiveData, so none of
 * them is observed here for changes.
 */
package app.databinding;

import android.view.View;
import android.widget.Chronometer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.android.app.ui.prenatal.tracker.KickTrackerFragment;

import prenatal.tracker.KickTrackerAdapter;
import prenatal.tracker.KickTrackerViewModel;

public abstract class KickTrackerBinding extends ViewDataBinding {

    @NonNull
    public final View divider;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    @NonNull
    public final View separatorView;

    @NonNull
    public final androidx.constraintlayout.widget.Group contentGroup;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconImage;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView statusText;

    @NonNull
    public final androidx.core.widget.ContentLoadingProgressBar progressBar;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listView;

    @NonNull
    public final Chronometer timer;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView timeText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton startButton;

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton stopButton;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView undoImage;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView infoImage;

    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @Bindable
    public KickTrackerAdapter mTrackerState;

    @Bindable
    public KickTrackerFragment mTrackerFragment;

    @Bindable
    public KickTrackerViewModel mKickSession;

    /**
     * _localFieldCount is passed to ViewDataBinding, which uses it as the number of observed
     * fields.
     */
    public KickTrackerBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, androidx.appcompat.widget.AppCompatTextView titleText, View separatorView, androidx.constraintlayout.widget.Group contentGroup, androidx.cardview.widget.CardView cardView, androidx.appcompat.widget.AppCompatTextView noDataText, androidx.appcompat.widget.AppCompatTextView subNoDataText, androidx.appcompat.widget.AppCompatImageView iconImage, androidx.appcompat.widget.AppCompatTextView statusText, androidx.core.widget.ContentLoadingProgressBar progressBar, androidx.recyclerview.widget.RecyclerView listView, androidx.appcompat.widget.AppCompatTextView feet_text, Chronometer timer, androidx.appcompat.widget.AppCompatTextView timeText, androidx.appcompat.widget.AppCompatButton startButton, androidx.appcompat.widget.AppCompatButton stopButton, androidx.appcompat.widget.AppCompatImageView undoImage, androidx.appcompat.widget.AppCompatImageView infoImage, androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout, androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.titleText = titleText;
        this.separatorView = separatorView;
        this.contentGroup = contentGroup;
        this.iconImage = iconImage;
        this.statusText = statusText;
        this.progressBar = progressBar;
        this.listView = listView;
        this.timer = timer;
        this.timeText = timeText;
        this.startButton = startButton;
        this.stopButton = stopButton;
        this.undoImage = undoImage;
        this.infoImage = infoImage;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    /**
     * The setters are abstract and accept null; a subclass decides how each value is stored and
     * applied to the views.
     */
    public abstract void setKickSession(@Nullable KickTrackerViewModel kickSession);

    public abstract void setTrackerState(@Nullable KickTrackerAdapter trackerState);

    public abstract void setFragment(@Nullable KickTrackerFragment fragment);
}
