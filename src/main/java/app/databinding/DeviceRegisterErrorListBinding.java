package app.databinding;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of device_register_error_list, the second error step of the register screen: the
 * list of setup errors, a help text with links and the retry button. No variables. The same views
 * as ListCardBinding, whose users (QrCodeGenerationBinding) it serves.
 */
public abstract class DeviceRegisterErrorListBinding extends ListCardBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ListView errorListView;
    @NonNull
    public final ConstraintLayout stepLayout;
    @NonNull
    public final Guideline guideLine1;
    @NonNull
    public final TextView helpText;
    @NonNull
    public final AppCompatTextView retryButton;

    public DeviceRegisterErrorListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView cardView, ListView errorListView, ConstraintLayout stepLayout, Guideline guideLine1,
            TextView helpText, AppCompatTextView retryButton) {
        super(_bindingComponent, _root, _localFieldCount, cardView, errorListView, stepLayout, guideLine1,
                helpText, retryButton);
        this.cardView = cardView;
        this.errorListView = errorListView;
        this.stepLayout = stepLayout;
        this.guideLine1 = guideLine1;
        this.helpText = helpText;
        this.retryButton = retryButton;
    }
}
