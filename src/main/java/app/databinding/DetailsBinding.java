/*
 * Abstract binding for a details layout with five text views, holding seven bindable values that
 * subclasses fill through the abstract setters. The constructor passes the observed-field count to
 * ViewDataBinding and keeps the view references final, so they stay fixed for the life of the
 * binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DetailsBinding extends ViewDataBinding {
    @Bindable
    public String mHeading;
    @Bindable
    public String mSubtitle;
    @Bindable
    public String mLabel;
    @Bindable
    public Boolean mPrimaryVisible;
    @Bindable
    public Boolean mSecondaryVisible;
    @Bindable
    public String mNote;
    @Bindable
    public String mExtra;
    /**
     * There are five views but seven values; which value reaches which label is decided only by a
     * subclass's executeBindings.
     */
    @NonNull
    public final TextView headingLabel;
    @NonNull
    public final TextView primaryLabel;
    @NonNull
    public final TextView secondaryLabel;
    @NonNull
    public final TextView noteLabel;
    @NonNull
    public final TextView footerLabel;

    public DetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView headingLabel
            , TextView primaryLabel
            , TextView secondaryLabel
            , TextView noteLabel
            , TextView footerLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headingLabel = headingLabel;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.noteLabel = noteLabel;
        this.footerLabel = footerLabel;
    }

    /**
     * The setter names do not all match the fields: no field here is called title, footer or
     * caption, so where these setters store their values is left to the subclass.
     */
    public abstract void setTitle(@Nullable java.lang.String Title);

    public abstract void setSubtitle(@Nullable java.lang.String Subtitle);

    public abstract void setFooter(@Nullable java.lang.String Footer);

    public abstract void setHeading(@Nullable java.lang.String Heading);

    public abstract void setPrimaryVisible(@Nullable java.lang.Boolean PrimaryVisible);

    public abstract void setSecondaryVisible(@Nullable java.lang.Boolean SecondaryVisible);

    public abstract void setCaption(@Nullable java.lang.String Caption);
}
