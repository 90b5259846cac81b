/*
 * Keeps two views of the QR code setup instructions layout, the instruction text and the toolbar,
 * plus a fragment variable that a subclass binds.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.setup.QrCodeInstructionsFragment;

public abstract class FragmentQrCodeInstructionsBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textView;
    @NonNull
    public final Toolbar toolbar;
    @Bindable
    public QrCodeInstructionsFragment mFragment;
    /**
     * Of the views passed in, only instructionView and toolbarMain are kept; the textView field
     * holds instructionView, not the parameter named textView7.
     */
    public FragmentQrCodeInstructionsBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, AppCompatTextView instructionView, AppCompatTextView text5, AppCompatTextView textView7, Guideline guideline9, AppCompatTextView text2, AppCompatTextView text3, AppCompatTextView text1, LottieAnimationView lottieAnimationView, AppCompatTextView text6, Toolbar toolbarMain, AppCompatTextView text4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = instructionView;
        this.toolbar = toolbarMain;
    }
    /**
     * The setter is declared abstract, so how the fragment reaches the views is left to a
     * subclass; mFragment is the matching slot.
     */
    public abstract void setFragment(@Nullable QrCodeInstructionsFragment Fragment);
}
