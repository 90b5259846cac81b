/*
 * Abstract binding for a subscription dialog layout that keeps the positive and negative buttons
 * and one bindable dialog value, which a subclass sets through setDialog.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SubscriptionDialogBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton positiveButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton negativeButton;
    @Bindable
    public com.jalbebex.android.app.ui.subs.SubscriptionProTioDialog mDialog;

    /**
     * The subject, description and pricing text views are accepted but not stored, so this class
     * exposes only the two buttons.
     */
    public SubscriptionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatButton positiveButton
            , androidx.appcompat.widget.AppCompatTextView subject, androidx.appcompat.widget.AppCompatTextView descriptionText
            , androidx.appcompat.widget.AppCompatTextView pricingText, androidx.appcompat.widget.AppCompatButton negativeButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }

    public abstract void setDialog(@Nullable com.jalbebex.android.app.ui.subs.SubscriptionProTioDialog Dialog);
}
