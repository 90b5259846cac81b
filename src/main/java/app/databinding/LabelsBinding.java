/*
 * Abstract binding for a layout with title, subtitle and detail text views, holding one bindable
 * string for each; a subclass implements the three setters and copies the values into the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LabelsBinding extends ViewDataBinding {
    @Bindable
    public String mTitle;
    @Bindable
    public String mSubtitle;
    @Bindable
    public String mDetail;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView detailLabel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots to reserve; the three views
     * arrive already found and cast by the subclass.
     */
    public LabelsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatTextView titleLabel
            , androidx.appcompat.widget.AppCompatTextView subtitleLabel
            , androidx.appcompat.widget.AppCompatTextView detailLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.detailLabel = detailLabel;
    }

    public abstract void setTitle(@Nullable java.lang.String Title);

    public abstract void setSubtitle(@Nullable java.lang.String Subtitle);

    public abstract void setDetail(@Nullable java.lang.String Detail);
}
