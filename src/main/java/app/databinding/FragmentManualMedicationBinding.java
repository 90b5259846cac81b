/*
 * Binding base class for a fragment layout: it holds four bindable values (title, subtitle,
 * description, status) and final references to seven views, and leaves the setters to a concrete
 * subclass. The views arrive as constructor arguments that were already looked up, so this class
 * does no view lookup itself.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbebex.android.app.util.BorderedCircleImageView;
import com.jalbebex.sdk.model.vo.Status;

public abstract class FragmentManualMedicationBinding extends ViewDataBinding {
    @Bindable
    public String title;
    @Bindable
    public String subtitle;
    @Bindable
    public String description;
    @Bindable
    public Status status;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final BorderedCircleImageView avatarImage;
    @NonNull
    public final TextView bodyText;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final Toolbar toolbar;

    public FragmentManualMedicationBinding(Object obj, View view, int i, TextView textView,
                              ImageView imageView, RecyclerView recyclerView, BorderedCircleImageView borderedCircleImageView,
                              TextView textView2, NestedScrollView nestedScrollView, Button button,
                              Toolbar toolbar, CardView cardView) {
        // The third argument is the number of observable-field slots that the subclass may
        // register for change tracking.
        super(obj, view, i);
        this.headerText = textView;
        this.iconImage = imageView;
        this.itemList = recyclerView;
        this.avatarImage = borderedCircleImageView;
        this.bodyText = textView2;
        this.actionButton = button;
        this.toolbar = toolbar;
    }

    /**
     * Each setter accepts null, and how the value reaches the views is decided by the concrete
     * subclass.
     */
    public abstract void setTitle(@Nullable String str);

    public abstract void setSubtitle(@Nullable String str);

    public abstract void setDescription(@Nullable String str);

    public abstract void setStatus(@Nullable Status status);
}
