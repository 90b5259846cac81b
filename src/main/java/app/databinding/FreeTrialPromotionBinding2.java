/*
 * Binds a promotion card that shows a formatted days-left message and switches the card, image and
 * text colours between two palettes. A click is reported as onSelected("free_trial_promotion") on
 * the SelectionCallback held in the parent class. Three setters store daysLeft
 * (mSelectedPosition), darkMode (mIsSelected) and the callback; each sets its own dirty bit and
 * requests a rebind. executeBindings recomputes the message on a days or full rebind, the colours
 * on a dark-mode or full rebind, and attaches the click listener only on a full rebind. The
 * mCallback field here is the click listener and shadows the parent's mCallback, which this class
 * reaches through super.
 */
package app.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.accounts.SelectionCallback;
import callback.ClickHandlers;

import com.jalbebex.care.R;

public class FreeTrialPromotionBinding2 extends ProfileCardBinding2 implements ClickHandlers.ClickCallback {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.root_layout_hubble_card, 3);
    sViewsWithIds.put(R.id.free_trail_image, 4);
  }

  @NonNull
  public final TextView promotionText;
  @Nullable
  public final View.OnClickListener mCallback;
  /**
   * Bits: 0x1 days left, 0x2 dark mode, 0x4 selection callback, 0x8 full rebind. executeBindings
   * never tests the callback bit, because the callback is read only at click time.
   */
  public long mDirtyFlags = -1L;

  public FreeTrialPromotionBinding2(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private FreeTrialPromotionBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots 0 to 2 are the tagged card, text and image; slots 3 and 4 come from sViewsWithIds.
    super(bindingComponent, root, 0, (ImageView) bindings[4], (CardView) bindings[0],
        (ImageView) bindings[2], (ConstraintLayout) bindings[3]);
    this.profileCard.setTag(null);
    this.promotionText = (TextView) bindings[1];
    this.promotionText.setTag(null);
    this.profileDp.setTag(null);
    this.setRootTag(root);
    // listeners
    mCallback = new ClickHandlers(this, 1);
    invalidateAll();
  }

  @Override
  public final void _internalCallbackOnClick(int orderId, View view) {
    // super.mCallback is the SelectionCallback; the unqualified mCallback in this class is the
    // ClickHandlers listener.
    SelectionCallback viewModel = super.mCallback;
    boolean viewModelJavaLangObjectNull_ = false;
    viewModelJavaLangObjectNull_ = (viewModel) != (null);
    if (viewModelJavaLangObjectNull_) {
      viewModel.onSelected("free_trial_promotion");
    }
  }

  @Override
  public void setCallback(@Nullable SelectionCallback ViewModel) {
    super.mCallback = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(83);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Integer daysLeft = mSelectedPosition;
    Boolean darkMode = mIsSelected;
    Spanned promotionTextJavaLangStringResources = null;
    int colorBlack3CardRootCardAndroidColorColorPrimaryDarkRootCardAndroidColorWhiteTrailImageAndroidColorColorPrimaryDarkTrailImageAndroidColorWhiteJavaLangObjectNull = 0;
    boolean darkModeJavaLangObjectNull = false;
    int colorBlack3PromotionTextAndroidColorWhitePromotionTextAndroidColorBlack3 = 0;
    int darkModeTrailImageAndroidColorColorPrimaryDarkTrailImageAndroidColorWhite = 0;

    // Mask 0x9 means a days-left change or a full rebind. The string resource is formatted with
    // daysLeft and then parsed as HTML, so markup in the resource becomes styled spans.
    if ((dirtyFlags & 0x9L) != 0) {
      promotionTextJavaLangStringResources = Html.fromHtml(promotionText.getResources()
          .getString(R.string.free_trial_promotion_dashboard, daysLeft));
    }
    if ((dirtyFlags & 0xaL) != 0) {
      // safeUnbox turns a null Boolean into false, so a dark mode that was never set takes the
      // false palette.
      darkModeJavaLangObjectNull = ViewDataBinding.safeUnbox(darkMode);
      if ((dirtyFlags & 0xaL) != 0) {
        if (darkModeJavaLangObjectNull) {
          dirtyFlags |= 0x20L;
          dirtyFlags |= 0x80L;
          dirtyFlags |= 0x200L;
        } else {
          dirtyFlags |= 0x10L;
          dirtyFlags |= 0x40L;
          dirtyFlags |= 0x100L;
        }
      }

      // Example: darkMode true gives a white card, a colorPrimaryDark image tint and black_3 text;
      // false or null gives a colorPrimaryDark card, a white tint and white text.
      colorBlack3CardRootCardAndroidColorColorPrimaryDarkRootCardAndroidColorWhiteTrailImageAndroidColorColorPrimaryDarkTrailImageAndroidColorWhiteJavaLangObjectNull = darkModeJavaLangObjectNull ? getColorFromResource(
          profileCard, R.color.white) : getColorFromResource(profileCard, R.color.colorPrimaryDark);

      darkModeTrailImageAndroidColorColorPrimaryDarkTrailImageAndroidColorWhite = darkModeJavaLangObjectNull ? getColorFromResource(
          profileDp, R.color.colorPrimaryDark) : getColorFromResource(profileDp, R.color.white);

      colorBlack3PromotionTextAndroidColorWhitePromotionTextAndroidColorBlack3 = darkModeJavaLangObjectNull ? getColorFromResource(
          promotionText, R.color.black_3) : getColorFromResource(promotionText, R.color.white);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      this.profileCard.setOnClickListener(mCallback);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      this.profileCard.setCardBackgroundColor(
          colorBlack3CardRootCardAndroidColorColorPrimaryDarkRootCardAndroidColorWhiteTrailImageAndroidColorColorPrimaryDarkTrailImageAndroidColorWhiteJavaLangObjectNull);
      this.promotionText.setTextColor(colorBlack3PromotionTextAndroidColorWhitePromotionTextAndroidColorBlack3);
      // setBackgroundTintList exists only from API 21, so on older devices the image tint is left
      // unchanged.
      if (getBuildSdkInt() >= 21) {
        this.profileDp.setBackgroundTintList(
            Converters.convertColorToColorStateList(darkModeTrailImageAndroidColorColorPrimaryDarkTrailImageAndroidColorWhite));
      }
    }
    // The text and the colours depend on separate bits, so a days-left change alone rewrites only
    // the text.
    if ((dirtyFlags & 0x9L) != 0) {
      TextViewBindingAdapter.setText(this.promotionText,
          promotionTextJavaLangStringResources);
    }
  }

  @Override
  public void setSelectedPosition(@Nullable Integer daysLeft) {
    this.mSelectedPosition = daysLeft;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(210);
    super.requestRebind();
  }

  @Override
  public void setIsSelected(@Nullable Boolean darkMode) {
    this.mIsSelected = darkMode;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(272);
    super.requestRebind();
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

  /**
   * Setting only 0x8 refreshes text, colours and listener, because every mask tested in
   * executeBindings (0x8, 0x9, 0xa) includes it.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Routes on the ids that the setters pass to notifyPropertyChanged; any other id returns
    // false.
    if (210 == variableId) {
      setSelectedPosition((Integer) variable);
    } else if (272 == variableId) {
      setIsSelected((Boolean) variable);
    } else if (83 == variableId) {
      setCallback((SelectionCallback) variable);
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
