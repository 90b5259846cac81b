/*
 * Base for a layout binding with one nullable Boolean variable, flag. A concrete subclass
 * implements setFlag and applies the value to its views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BooleanFlagBinding extends ViewDataBinding {
	@Bindable
	public Boolean flag;

	public BooleanFlagBinding(Object _bindingComponent, View _root, int _localFieldCount) {
		super(_bindingComponent, _root, _localFieldCount);
	}

	public abstract void setFlag(@Nullable Boolean flag);
}
