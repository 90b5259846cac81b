/*
 * Declares the data-binding holder for a fever timeline screen: it keeps final references to the
 * avatar, title, icon, toolbar and the RecyclerView that lists the timeline. Four @Bindable
 * variables feed it: the list adapter and three strings for the title, a date and notes. Each
 * variable is set only through its abstract setter, so a concrete subclass decides how the values
 * reach the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbebex.android.app.ui.wellness.thermometer.adapter.TimelineFeverCycleAdapter;
import com.jalbebex.android.app.util.BorderedCircleImageView;

public abstract class FeverTimelineBinding extends ViewDataBinding {

    @NonNull
    public final BorderedCircleImageView avatar;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final RecyclerView timelineList;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The adapter is held as a bindable variable rather than attached here, so whatever binds it
     * to timelineList has to run after setAdapter has been called.
     */
    @Bindable
    public TimelineFeverCycleAdapter mAdapter;

    @Bindable
    public String mTitle;

    @Bindable
    public String mDateText;

    @Bindable
    public String mNotes;

    /**
     * The super call passes the local field count on to ViewDataBinding, and each view kept as a
     * field is assigned from the argument of the same name.
     */
    public FeverTimelineBinding(Object _bindingComponent, View _root, int _localFieldCount, BorderedCircleImageView avatar, CardView timelineCard, TextView titleView, ImageView icon, RecyclerView timelineList, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.titleView = titleView;
        this.icon = icon;
        this.timelineList = timelineList;
        this.toolbar = toolbar;
    }

    public abstract void setAdapter(@Nullable TimelineFeverCycleAdapter adapter);

    public abstract void setTitle(@Nullable String title);

    public abstract void setDateText(@Nullable String dateText);

    public abstract void setNotes(@Nullable String notes);
}
