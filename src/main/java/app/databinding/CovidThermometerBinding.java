/*
 * Binds a card in the thermometer dashboard so that a click on it passes the string "covid_layout"
 * to the adapter held in mAdapter. The constructor maps the inflated views and wraps this object
 * in a ClickHandlers listener. It then calls invalidateAll, which sets the full-rebind bit and
 * schedules executeBindings, and that pass is where the listener is attached to the card.
 * setAdapter and setVariable store the adapter and mark it dirty, but the adapter is read only
 * when the card is clicked, so swapping it needs no view update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandlers;

import com.jalbebex.android.app.ui.wellness.thermometer.adapter.ThermometerDashboardAdapter;
import com.jalbebex.care.R;

public class CovidThermometerBinding extends ThermometerAdapterBinding implements ClickHandlers.ClickCallback {

  /**
   * Maps the layout ids of views without binding tags to slots 1 and 2 of the array built by
   * mapBindings; slot 0 holds the tagged card.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fighting_covid, 1);
    sViewsWithIds.put(R.id.show, 2);
  }

  @NonNull
  public final CardView covidCard;
  @Nullable
  public final View.OnClickListener mCallback;
  /**
   * Bit 0x1 marks a changed adapter and 0x2 a full rebind; every read and write of it is inside
   * synchronized (this).
   */
  public long mDirtyFlags = -1L;

  public CovidThermometerBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private CovidThermometerBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
    this.covidCard = (CardView) bindings[0];
    this.covidCard.setTag(null);
    this.setRootTag(root);
    // listeners
    mCallback = new ClickHandlers(this, 1);
    invalidateAll();
  }

  @Override
  public final void _internalCallbackOnClick(int orderId, View view) {
    ThermometerDashboardAdapter adapter = mAdapter;
    boolean adapterJavaLangObjectNull_ = false;
    adapterJavaLangObjectNull_ = (adapter) != (null);
    if (adapterJavaLangObjectNull_) {
      adapter.clickEventCallBack("covid_layout");
    }
  }

  @Override
  public void setAdapter(@Nullable ThermometerDashboardAdapter Adapter) {
    this.mAdapter = Adapter;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only a full rebind attaches the listener, so an adapter change (bit 0x1) alone leaves the
    // card untouched.
    if ((dirtyFlags & 0x2L) != 0) {
      this.covidCard.setOnClickListener(mCallback);
    }
  }

  @Override
  public boolean hasPendingBindings() {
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
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any other id returns false, telling the caller this binding has no such variable.
    if (8 == variableId) {
      setAdapter((ThermometerDashboardAdapter) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
