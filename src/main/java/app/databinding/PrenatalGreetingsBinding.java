/*
 * Binds a greetings layout whose one dynamic view, redeemText, shows one of two strings depending
 * on a Boolean LiveData in ProfileViewModel. Setting the view model stores it, sets bit 4 and
 * requests a rebind. executeBindings then registers the model's visibleLive as local field 0, so
 * later value changes return through onFieldChange, which sets bit 1. The text is know_more_str
 * when the value is true and redeem_discount otherwise; a null view model or null value counts as
 * false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.prenatal.ProfileViewModel;
import com.jalbebex.android.app.ui.prenatal.roo.PrenatalFragment;
import com.jalbebex.care.R;

public class PrenatalGreetingsBinding extends PrenatalBaseBinding {
  /**
   * Slot 18 is the highest, so mapBindings gets 19 entries. Slots 0 and 1, the scroll root and
   * redeemText, are not listed.
   */
  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.greetings_wrapper, 2);
    viewIdMap.put(R.id.mother_greetings, 3);
    viewIdMap.put(R.id.mother_greetings_sub1, 4);
    viewIdMap.put(R.id.mother_greetings_sub2, 5);
    viewIdMap.put(R.id.mother_greetings_sub3, 6);
    viewIdMap.put(R.id.mother_greetings_sub4, 7);
    viewIdMap.put(R.id.bottom_view, 8);
    viewIdMap.put(R.id.bottom_view_grey, 9);
    viewIdMap.put(R.id.gift_box, 10);
    viewIdMap.put(R.id.advertise_card, 11);
    viewIdMap.put(R.id.baby_arrived_img, 12);
    viewIdMap.put(R.id.baby_arrived_title, 13);
    viewIdMap.put(R.id.baby_arrived_desc, 14);
    viewIdMap.put(R.id.baby_arrived_get_started, 15);
    viewIdMap.put(R.id.baby_profile_view, 16);
    viewIdMap.put(R.id.baby_logo, 17);
    viewIdMap.put(R.id.baby_profile_tv, 18);
  }

  @NonNull
  public final AppCompatTextView redeemText;

  /**
   * Bit 1 marks a LiveData value change, bit 4 a new view model and bit 8 a full rebind.
   */
  public long mDirtyFlags = -1L;

  public PrenatalGreetingsBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, viewIdMap));
  }

  // The bound views are mapped once and then handed to the base class.
  private PrenatalGreetingsBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    // One local field: the visibleLive observation registered in executeBindings.
    super(bindingComponent, root, 1, (CardView) bindings[11], (AppCompatTextView) bindings[14],
        (AppCompatTextView) bindings[15], (AppCompatImageView) bindings[12],
        (AppCompatTextView) bindings[13], (AppCompatImageView) bindings[17],
        (AppCompatTextView) bindings[18], (CardView) bindings[16], (View) bindings[8],
        (View) bindings[9], (AppCompatImageView) bindings[10], (CardView) bindings[2],
        (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4],
        (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6],
        (AppCompatTextView) bindings[7]);
    ((NestedScrollView) bindings[0]).setTag(null);
    this.redeemText = (AppCompatTextView) bindings[1];
    this.redeemText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 8 lies inside mask 0xd, so a full invalidation rebuilds the text.
      mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (483 == variableId) {
      PrenatalFragment fragment = (PrenatalFragment) variable;
    }
    else if (493 == variableId) {
      // Bit 4 is inside 0xd, so the next pass rereads the LiveData and registers the observer on
      // the new model's instance.
      this.mViewModel = (ProfileViewModel) variable;
      synchronized(this) {
        mDirtyFlags |= 4L;
      }
      notifyPropertyChanged(493);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Case 0 is the visibleLive observation. A value change (field id 0) sets bit 1 so that the
    // text is recomputed.
    switch (localFieldId) {
      case 0 : {
        MutableLiveData<?> visibleLive = (MutableLiveData<?>) object;
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags |= 1L;
          }
          return true;
        }
        return false;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock keeps changes that arrive during the pass for a later
    // pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String dMenu_magnificence = null;
    ProfileViewModel dMenu = mViewModel;
    MutableLiveData<Boolean> DLiveDataVisibleLive = null;
    boolean dMenuLiveDataValue = false;

    // 0xd is 1 + 4 + 8, so a LiveData change, a new model or a full rebind each lead into this
    // block.
    if ((dirtyFlags & 0xdL) != 0) {

      if ((dirtyFlags & 0xdL) != 0) {

          if (dMenu != null) {
            // the visibility flag starts out as false until it is set
            if (dMenu.visibleLive.getValue() == null) {
              dMenu.visibleLive.setValue(Boolean.FALSE);
            }
            DLiveDataVisibleLive = dMenu.visibleLive;
          }
        // Passing null when there is no view model removes the observer from any LiveData
        // registered earlier.
        updateLiveDataRegistration(0, DLiveDataVisibleLive);

        // safeUnbox turns a null value into false.
        dMenuLiveDataValue = ViewDataBinding.safeUnbox(DLiveDataVisibleLive != null ? DLiveDataVisibleLive.getValue() : null);
        if((dirtyFlags & 0xdL) != 0) {
          if(dMenuLiveDataValue) {
                dirtyFlags |= 0x20L;
          }
          else {
                dirtyFlags |= 0x10L;
          }
        }

          // For example, a true value selects know_more_str and false selects redeem_discount,
          // both read from redeemText's resources.
          dMenu_magnificence = ((dMenuLiveDataValue) ? (redeemText.getResources().getString(R.string.know_more_str)) : (redeemText.getResources().getString(R.string.redeem_discount)));
      }
    }
    // After a LiveData change alone the flags are 0x1, and 0x1 & 0xd is nonzero, so the text is
    // set.
    if ((dirtyFlags & 0xdL) != 0) {
      TextViewBindingAdapter.setText(this.redeemText, dMenu_magnificence);
    }
  }
}
