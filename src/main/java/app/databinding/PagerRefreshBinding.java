/*
 * Concrete binding for a swipe-refresh screen with a device pager, a page indicator and three
 * buttons. setRefreshing stores the flag, sets a dirty bit and requests a rebind. executeBindings
 * then reads and clears the dirty bits under the instance lock, sizes the pager and shows or hides
 * the indicator. A full invalidation also attaches three ClickHandlers listeners, whose ids route
 * clicks back into _internalCallbackOnClick, which calls one of three DeepLinks methods.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import callback.ClickHandlers;
import com.jalbebex.android.app.ui.common.CirclePageIndicator;
import com.jalbebex.care.R;
import app.config.DeepLinks;
import app.util.ViewUtils;

public class PagerRefreshBinding extends DeviceCarouselBinding implements ClickHandlers.ClickCallback {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.non_connected_root_layout, 6);
    sViewsWithIds.put(R.id.non_connected_recycler_view, 7);
    sViewsWithIds.put(R.id.social_layout, 8);
    sViewsWithIds.put(R.id.follow_us_text, 9);
    sViewsWithIds.put(R.id.view1, 10);
  }

  /**
   * Bit 0x1 marks a changed refreshing value and 0x2 a full invalidation. The constructor replaces
   * the initial -1 with 0x2 through invalidateAll.
   */
  public long mDirtyFlags = -1L;

  @Nullable
  public final View.OnClickListener mCallback2;

  @Nullable
  public final View.OnClickListener mCallback1;

  @Nullable
  public final View.OnClickListener mCallback0;

  public PagerRefreshBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null,
        sViewsWithIds));
  }

  private PagerRefreshBinding(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
    super(bindingComponent, root, 0, (ViewPager) bindings[1],
        (AppCompatImageView) bindings[4],
        (AppCompatImageView) bindings[3],
        (TextView) bindings[9],
        (AppCompatImageView) bindings[5],
        (RecyclerView) bindings[7],
        (RelativeLayout) bindings[6],
        (CirclePageIndicator) bindings[2],
        (RelativeLayout) bindings[8],
        (SwipeRefreshLayout) bindings[0],
        (View) bindings[10]);
    // Clears the tags the layout used for lookup, once the views have been mapped.
    this.devicePager.setTag(null);
    this.prevButton.setTag(null);
    this.nextButton.setTag(null);
    this.closeButton.setTag(null);
    this.pageIndicator.setTag(null);
    this.swipeRefresh.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new ClickHandlers(this, 3);
    mCallback1 = new ClickHandlers(this, 2);
    mCallback0 = new ClickHandlers(this, 1);
    // Runs after the callbacks are assigned, because the full rebind it requests attaches them to
    // the buttons.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 584 is the only variable id handled; any other id leaves the binding untouched and returns
    // false.
    if (584 == variableId) {
      setRefreshing((Boolean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setRefreshing(@Nullable Boolean Refreshing) {
    this.refreshing = Refreshing;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(584);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    float pagerHeight = 0.0F;
    Boolean refreshing = this.refreshing;
    int pageIndicatorVisibility = View.VISIBLE;
    // Mask 0x3 covers both a new refreshing value and a full invalidation. Example: a null
    // refreshing unboxes to false, so the pager height comes from R.dimen.dp_0 and the indicator
    // becomes INVISIBLE. A true value gives R.dimen.dp_180 and VISIBLE.
    if ((dirtyFlags & 0x3L) != 0) {
      boolean safeUnboxRefreshing = ViewDataBinding.safeUnbox(refreshing);
      if (safeUnboxRefreshing) {
        dirtyFlags |= 0x8L | 0x20L;
      } else {
        dirtyFlags |= 0x4L | 0x10L;
      }
      // The pager collapses and the indicator hides while the flag is off
      pagerHeight = devicePager.getResources()
          .getDimension(safeUnboxRefreshing ? R.dimen.dp_180 : R.dimen.dp_0);
      if (!safeUnboxRefreshing) {
        pageIndicatorVisibility = View.INVISIBLE;
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ViewUtils.setLayoutHeight(this.devicePager, pagerHeight);
      this.pageIndicator.setVisibility(pageIndicatorVisibility);
    }
    // Listeners are attached only on a full invalidation, so a refreshing change alone does not
    // rebind them. The previous button gets id 2, the next button id 1 and the close button id 3.
    if ((dirtyFlags & 0x2L) != 0) {
      this.prevButton.setOnClickListener(mCallback1);
      this.nextButton.setOnClickListener(mCallback0);
      this.closeButton.setOnClickListener(mCallback2);
    }
  }

  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // Source ids are the ones given to ClickHandlers in the constructor; an unknown id falls
    // through with no action.
    switch (sourceId) {
      case 3: {
        DeepLinks.openYoutubeChannel(getRoot().getContext());
        break;
      }
      case 2: {
        DeepLinks.openInstagramPage(getRoot().getContext());
        break;
      }
      case 1: {
        DeepLinks.openFacebookPage(getRoot().getContext());
        break;
      }
    }
  }
}
