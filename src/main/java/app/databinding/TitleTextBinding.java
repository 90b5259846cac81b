/*
 * Abstract binding base holding an icon and two text views plus three bindable values. The
 * constructor stores the views in argument order, and concrete subclasses implement the three
 * setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TitleTextBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    /**
     * These bindable values start as null.
     */
    @Bindable
    public String count;

    @Bindable
    public Integer titleValue;

    @Bindable
    public String subtitleValue;

    public TitleTextBinding(Object obj, View view, int i, ImageView imageView, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.iconView = imageView;
        this.firstText = textView;
        this.secondText = textView2;
    }

    public abstract void setCount(@Nullable Integer num);

    public abstract void setSubtitle(@Nullable String str);

    public abstract void setTitle(@Nullable String str);
}
