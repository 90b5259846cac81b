/*
 * Abstract binding that receives four views but keeps only textView as a field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextOnlyBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView textView;

    public TextOnlyBinding(Object obj, View view, int i, AppCompatTextView firstText,
            AppCompatTextView textView, AppCompatImageView image, AppCompatTextView lastText) {
        // The int passes through to ViewDataBinding as its local field count.
        super(obj, view, i);
        this.textView = textView;
    }
}
