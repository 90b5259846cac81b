/*
 * Gives typed access to a layout's positive button, negative button and image as final fields. It
 * declares no variables and no binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonPairBinding extends ViewDataBinding {
	@NonNull
	public final Button positiveButton;
	@NonNull
	public final Button negativeButton;
	@NonNull
	public final ImageView imageView;

	public ButtonPairBinding(Object _bindingComponent, View _root, int _localFieldCount, Button positiveButton, Button negativeButton, ImageView imageView, TextView text) {
		super(_bindingComponent, _root, _localFieldCount);
		this.positiveButton = positiveButton;
		this.negativeButton = negativeButton;
		this.imageView = imageView;
	}
}
