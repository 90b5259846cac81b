/*
 * Binds a layout whose root is a ConstraintLayout holding three views found by id, and hands those
 * views to ImagePairBinding. It has no variables, so each pass only clears the dirty flag. The
 * constructor maps the views, clears the root's tag, marks the root with this binding and then
 * invalidates, which makes requestRebind schedule one executeBindings call.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.care.R;

public class ArrowImageLayoutBinding extends ImagePairBinding {
	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {
		// Maps each view id to its slot in the bindings array. Slot 0 is the root, so mapBindings
		// is asked for 4 slots.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.add_layout, 1);
		sViewsWithIds.put(R.id.arrow_image, 2);
		sViewsWithIds.put(R.id.image_text, 3);
	}

	public long mDirtyFlags = -1L;

	public ArrowImageLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
	}

	private ArrowImageLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (LinearLayout) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3]);
		((ConstraintLayout) bindings[0]).setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Any nonzero value keeps hasPendingBindings true until executeBindings resets it to
			// 0.
			mDirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return mDirtyFlags != 0L;
		}
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			this.mDirtyFlags = 0L;
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Reports every variable id as handled, though nothing is stored because the layout has
		// nothing to bind.
		return true;
	}
}
