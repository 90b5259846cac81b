/*
 * Binds a layout of two RecyclerViews, an empty label, a toolbar and an app bar to a loading
 * LiveData, two adapters and two grid layout managers. Each setter stores its value in a
 * GridBinding field, sets one bit of mDirtyFlags and requests a rebind. executeBindings later
 * takes a snapshot of the bits, clears them and updates only the views whose bits are set. Only
 * the loading LiveData is observed: setLoading registers it in slot 0, and its changes reach
 * onFieldChange, which sets bit 0x1 again. The bits are 0x1 loading, 0x2 header adapter, 0x8
 * secondary layout manager, 0x10 items adapter and 0x20 primary layout manager.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbebex.care.R;
import prenatal.tracker.BumpDetailAdapter;
import prenatal.tracker.BumpTrackerAdapter;
import prenatal.tracker.BumpTrackerViewModel;

public class ListFragmentBinding extends GridBinding {

	/**
	 * Maps the ids of views that have no binding tag to their index in the array that mapBindings
	 * returns.
	 */
	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// The toolbar takes slot 4, after the root in 0 and the three tagged views in 1 to 3, so
		// the app bar follows in 5: mapBindings needs an array of 6.
		sViewsWithIds.put(R.id.toolbar, 4);
		sViewsWithIds.put(R.id.app_bar_layout, 5);
	}

	/**
	 * Starts with every bit set, so a pass is owed from the start; the constructor's invalidateAll
	 * then replaces this with the single bit 0x40.
	 */
	public long mDirtyFlags = -1L;

	/**
	 * mapBindings walks the inflated tree once and fills 6 slots from the layout tags and
	 * sViewsWithIds; the private constructor then casts each slot to its view type.
	 */
	public ListFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
	}

	private ListFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
			Object[] bindings) {
		// The 1 is the number of observable slots, matching the single slot 0 that setLoading
		// registers. Each cast ties an array index to a base-class view field, so the indices must
		// follow the layout if a view moves.
		super(bindingComponent, root, 1, (RecyclerView) bindings[2], (RecyclerView) bindings[3],
				(Toolbar) bindings[4], (AppCompatTextView) bindings[1],
				(com.google.android.material.appbar.AppBarLayout) bindings[5]);
		// mapBindings located these views through their binding tags, so the tags are cleared once
		// mapping is done; setRootTag then links the root view to this binding.
		primaryRecycler.setTag(null);
		secondaryRecycler.setTag(null);
		((ConstraintLayout) bindings[0]).setTag(null);
		emptyLabel.setTag(null);
		setRootTag(root);
		// Runs last so the first pass applies every input, including the ones still null.
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		// Only this binding's own bits count; any nonzero value, including the initial -1, means a
		// pass is owed.
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x40 makes the next pass rebind everything
			mDirtyFlags = 0x40L;
		}
		requestRebind();
	}

	/**
	 * Dispatches by generated variable id. An unknown id returns false so the caller can tell that
	 * the layout lacks the variable. Id 64 returns true although its setter stores nothing. A
	 * value of the wrong type throws ClassCastException at the cast.
	 */
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (62 == variableId) {
			setHeaderViewModel((BumpDetailAdapter) variable);
		} else if (64 == variableId) {
			setExtraViewModel((BumpTrackerViewModel) variable);
		} else if (259 == variableId) {
			setLoading((LiveData<Boolean>) variable);
		} else if (223 == variableId) {
			setSecondaryLayoutManager((GridLayoutManager) variable);
		} else if (63 == variableId) {
			setItemsViewModel((BumpTrackerAdapter) variable);
		} else if (222 == variableId) {
			setPrimaryLayoutManager((GridLayoutManager) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * Each setter keeps this order: store the field, set its bit under the lock, notify property
	 * observers, then request a rebind that reads the stored field. Example: a header adapter sets
	 * 0x2, so the next pass runs only the 0x42 branch and calls setAdapter on primaryRecycler.
	 */
	@Override
	public void setHeaderViewModel(@Nullable BumpDetailAdapter HeaderViewModel) {
		this.headerViewModel = HeaderViewModel;
		synchronized (this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(62);
		super.requestRebind();
	}

	@Override
	public void setItemsViewModel(@Nullable BumpTrackerAdapter ItemsViewModel) {
		this.itemsViewModel = ItemsViewModel;
		synchronized (this) {
			mDirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(63);
		super.requestRebind();
	}

	@Override
	public void setLoading(@Nullable LiveData<Boolean> Loading) {
		// Registration comes first, so slot 0 moves its observer from any previous LiveData to
		// this one. Passing null drops the observer.
		updateLiveDataRegistration(0, (LiveData<?>) Loading);
		this.isLoading = Loading;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(259);
		super.requestRebind();
	}

	@Override
	public void setPrimaryLayoutManager(@Nullable GridLayoutManager PrimaryLayoutManager) {
		this.primaryLayoutManager = PrimaryLayoutManager;
		synchronized (this) {
			mDirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(222);
		super.requestRebind();
	}

	@Override
	public void setSecondaryLayoutManager(@Nullable GridLayoutManager SecondaryLayoutManager) {
		this.secondaryLayoutManager = SecondaryLayoutManager;
		synchronized (this) {
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(223);
		super.requestRebind();
	}

	// This layout does not bind the extra view model
	@Override
	public void setExtraViewModel(@Nullable BumpTrackerViewModel ExtraViewModel) {}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Slot 0 is the only registered observable, so every other slot returns false and causes
		// no rebind.
		switch (localFieldId) {
		case 0:
			return onChangeIsLoading((LiveData<Boolean>) object, fieldId);
		}
		return false;
	}

	// A field id of 0 means the whole observable changed
	private boolean onChangeIsLoading(LiveData<Boolean> IsLoading, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			// Returning true has the base class request a rebind for this change.
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		// The flags are read and cleared under the lock. A setter that runs during this pass then
		// sets bits for a later pass, and the clear cannot wipe them.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// headerViewModel
		BumpDetailAdapter headerViewModel = this.headerViewModel;
		// isLoading
		LiveData<Boolean> isLoading = this.isLoading;
		// secondaryLayoutManager
		GridLayoutManager secondaryLayoutManager = this.secondaryLayoutManager;
		// itemsViewModel
		BumpTrackerAdapter itemsViewModel = this.itemsViewModel;
		// primaryLayoutManager
		GridLayoutManager primaryLayoutManager = this.primaryLayoutManager;
		// safeUnbox(isLoading.getValue()) ? View.GONE : View.VISIBLE
		int isLoadingGetValueBooleanViewGONEViewVISIBLE = 0;
		// safeUnbox(isLoading.getValue()) ? View.VISIBLE : View.GONE
		int isLoadingGetValueBooleanViewVISIBLEViewGONE = 0;

		// Runs when loading changed or on a full pass. A null LiveData or a null value unboxes to
		// false. Example: true makes primaryRecycler and emptyLabel GONE and secondaryRecycler
		// VISIBLE, and false reverses all three.
		if ((dirtyFlags & 0x41L) != 0) {
			// read safeUnbox(isLoading.getValue())
			boolean isLoadingGetValueBooleanUnbox = ViewDataBinding.safeUnbox(isLoading != null ? isLoading.getValue() : null);
			if ((dirtyFlags & 0x41L) != 0) {
				if (isLoadingGetValueBooleanUnbox) {
					dirtyFlags |= 0x100L;
					dirtyFlags |= 0x400L;
				} else {
					dirtyFlags |= 0x80L;
					dirtyFlags |= 0x200L;
				}
			}
			isLoadingGetValueBooleanViewVISIBLEViewGONE = isLoadingGetValueBooleanUnbox ? View.VISIBLE : View.GONE;
			isLoadingGetValueBooleanViewGONEViewVISIBLE = isLoadingGetValueBooleanUnbox ? View.GONE : View.VISIBLE;
		}
		// Each remaining branch applies one input only when its own bit or the full bit 0x40 is
		// set. A loading change alone therefore leaves the adapters and layout managers untouched.
		if ((dirtyFlags & 0x42L) != 0) {
			this.primaryRecycler.setAdapter(headerViewModel);
		}
		if ((dirtyFlags & 0x41L) != 0) {
			this.primaryRecycler.setVisibility(isLoadingGetValueBooleanViewGONEViewVISIBLE);
			this.secondaryRecycler.setVisibility(isLoadingGetValueBooleanViewVISIBLEViewGONE);
			this.emptyLabel.setVisibility(isLoadingGetValueBooleanViewGONEViewVISIBLE);
		}
		if ((dirtyFlags & 0x48L) != 0) {
			this.secondaryRecycler.setLayoutManager(secondaryLayoutManager);
		}
		if ((dirtyFlags & 0x50L) != 0) {
			this.secondaryRecycler.setAdapter(itemsViewModel);
		}
		if ((dirtyFlags & 0x60L) != 0) {
			this.primaryRecycler.setLayoutManager(primaryLayoutManager);
		}
	}
}
