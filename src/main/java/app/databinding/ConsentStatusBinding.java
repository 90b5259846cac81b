/*
 * Declares the abstract base for a generated layout binding. Its constructor receives the views
 * the data-binding framework located and keeps ten of them in public final fields. One nullable
 * visibility flag is exposed as a bindable variable whose setter a concrete subclass implements.
 * Callers read the view fields directly and change the flag through setVisible.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ConsentStatusBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView fifthText;
    @NonNull
    public final AppCompatTextView fourthText;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final ListCardBinding headerBinding;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView thirdText;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView titleText;
    /**
     * Boxed so it can hold null as well as true or false. A direct assignment to this field
     * notifies nothing, so set it through setVisible.
     */
    @Bindable
    public Boolean visible;

    public ConsentStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                AppCompatTextView appCompatTextView,
                                AppCompatTextView appCompatTextView1,
                                ListCardBinding listCard, Guideline guideline,
                                TextView textView7, AppCompatTextView appCompatTextView5,
                                CardView cardView, TextView textView9, TextView textView8,
                                TextView textView6, WebView webView,
                                AppCompatTextView appCompatTextView2, Toolbar toolbar,
                                AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4) {

        // Field names do not follow argument order: fourthText takes appCompatTextView2, thirdText
        // takes appCompatTextView4 and firstText takes textView7. When the layout changes, match
        // the views by argument position, not by name.
        super(_bindingComponent, _root, _localFieldCount);
        this.fifthText = appCompatTextView5;
        this.fourthText = appCompatTextView2;
        this.firstText = textView7;
        this.headerBinding = listCard;
        this.subtitleText = appCompatTextView3;
        this.thirdText = appCompatTextView4;
        this.toolbar = toolbar;
        this.cardView = cardView;
        this.secondText = textView9;
        this.titleText = textView8;
    }

    /**
     * Implemented by the concrete binding, which may receive null as well as true or false.
     */
    public abstract void setVisible(@Nullable Boolean newVisibility);
}
