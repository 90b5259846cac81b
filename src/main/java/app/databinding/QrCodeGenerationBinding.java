/*
 * Declares the abstract binding for a QR code setup screen. It fixes a toolbar, a card, a QR
 * ImageView, several text views and two sub-layout bindings in the constructor, and adds four
 * bindable inputs. Loading and error arrive as LiveData, so their values can change after being
 * set, while visible is a plain boxed Boolean. Each input is set through an abstract setter that a
 * concrete subclass implements, with setFragment pairing with the mFragment field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.jalbebex.android.app.ui.setup.QrCodeGenerationFragment;

public abstract class QrCodeGenerationBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardContainer;
    @NonNull
    public final AppCompatTextView codeText;
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatTextView footerText;
    @NonNull
    public final AppCompatTextView helpText;
    /**
     * The two sub-layouts are held through their own binding types rather than as views.
     */
    @NonNull
    public final CardListBinding qrCodeSection;
    @NonNull
    public final ListCardBinding qrCodeLayout;
    @NonNull
    public final ImageView qrCodeImage;
    @Bindable
    public QrCodeGenerationFragment mFragment;
    @Bindable
    public LiveData<Boolean> loading;
    @Bindable
    public LiveData<Boolean> error;
    /**
     * Boxed, so null is possible alongside true and false.
     */
    @Bindable
    public Boolean visible;
    @NonNull
    public final AppCompatTextView noteText;
    @NonNull
    public final AppCompatTextView shareText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView saveText;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Arguments are positional, and many share the AppCompatTextView type. A swapped pair still
     * compiles but makes a field refer to the wrong view.
     */
    public QrCodeGenerationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView cardContainer, AppCompatTextView codeText, View divider,
            AppCompatTextView footerText, AppCompatTextView headerText, AppCompatTextView helpText,
            AppCompatTextView noteText, CardListBinding qrCodeSection,
            ListCardBinding qrCodeLayout, Guideline rightGuideLine, AppCompatTextView shareText,
            ImageView qrCodeImage, TextView statusText, AppCompatTextView subtitleText,
            Toolbar toolbar, AppCompatTextView saveText, AppCompatTextView titleText) {
        // The superclass records the root and the number of observable local fields before the
        // views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardContainer = cardContainer;
        this.codeText = codeText;
        this.divider = divider;
        this.footerText = footerText;
        this.helpText = helpText;
        this.noteText = noteText;
        this.qrCodeSection = qrCodeSection;
        this.qrCodeLayout = qrCodeLayout;
        this.shareText = shareText;
        this.qrCodeImage = qrCodeImage;
        this.statusText = statusText;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
        this.saveText = saveText;
        this.titleText = titleText;
    }

    public abstract void setFragment(@Nullable QrCodeGenerationFragment fragment);

    public abstract void setLoading(@Nullable LiveData<Boolean> loading);

    public abstract void setError(@Nullable LiveData<Boolean> error);

    public abstract void setVisible(@Nullable Boolean visible);
}
