/*
 * Abstract binding base that only holds the dialog's four views: the got-it button, the image and
 * the two text views. The constructor sets them once and nothing reassigns them. With no bindable
 * variables, it adds no abstract methods for a subclass to implement.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding of the hide-and-seek dialog: a button, an image, a subtitle and a title, with
 * no bound values.
 */
public abstract class TitleOnlyBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView gotItButton;
    @NonNull
    public final AppCompatImageView hideAndSeekImage;
    @NonNull
    public final AppCompatTextView hideAndSeekSubTitle;
    @NonNull
    public final AppCompatTextView hideAndSeekTitle;

    /**
     * Arguments are stored in the order button, image, subtitle, title. Swapping the two text
     * views of the same type would still compile but would bind the wrong view.
     */
    public TitleOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView gotItButton, AppCompatImageView hideAndSeekImage,
            AppCompatTextView hideAndSeekSubTitle, AppCompatTextView hideAndSeekTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gotItButton = gotItButton;
        this.hideAndSeekImage = hideAndSeekImage;
        this.hideAndSeekSubTitle = hideAndSeekSubTitle;
        this.hideAndSeekTitle = hideAndSeekTitle;
    }
}
