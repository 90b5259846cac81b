/*
 * Abstract data-binding base for a paged image layout; it holds final references to an image view,
 * a circle page indicator and a ViewPager, and exposes one bindable ActionListener variable.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.jalbebex.android.app.ui.common.CirclePageIndicator;
import app.prenatal.ui.ActionListener;

public abstract class ImagePagerBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final CirclePageIndicator pageIndicator;

    @NonNull
    public final ViewPager viewPager;

    @Bindable
    public ActionListener viewModel;

    public ImagePagerBinding(Object component, View root, int resId, CardView messageContainer, AppCompatImageView imageView2, CirclePageIndicator pageIndicator2, AppCompatTextView skip, ViewPager viewPager2) {
        // resId goes to ViewDataBinding unchanged as its third constructor argument.
        super(component, root, resId);
        this.imageView = imageView2;
        this.pageIndicator = pageIndicator2;
        this.viewPager = viewPager2;
    }

    public abstract void setViewModel(@Nullable ActionListener actionListener);
}
