/*
 * Keeps one AppCompatTextView as the final label field and declares an abstract setter for a
 * nullable text string, held in a public @Bindable field; a concrete subclass decides how the text
 * reaches the label.
 */
package app.databinding;

public abstract class TextLabelBinding extends androidx.databinding.ViewDataBinding {
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView label;
    public TextLabelBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView label
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }
    public abstract void setText(@androidx.annotation.Nullable java.lang.String text);
    @androidx.databinding.Bindable
    public java.lang.String text;
}
