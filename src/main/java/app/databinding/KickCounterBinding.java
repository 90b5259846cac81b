/*
 * Drives a kick counter card. The detail model's growth mode sets a progress value and a label,
 * its growth count fills the title text, and its edit flag switches timer and title visibility.
 * The media item and the loading flag set the thumbnail's background and selected state. Setters
 * and LiveData callbacks each set one bit in mDirtyFlags and request a rebind. executeBindings
 * takes and clears those bits, adds extra bits that record which branch each value chose, and
 * writes only views whose inputs changed. The three LiveData sources are watched through
 * registration slots 0 to 2, which onFieldChange maps back to bits 0x1, 0x2 and 0x4.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.prenatal.ItemModel;
import app.prenatal.ProfileViewModel;
import app.util.ViewUtils;

import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.care.R;

public class KickCounterBinding extends TimerCardBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Three views are found by id into slots 6 to 8 of the nine-slot array. The tagged views fill
    // the other slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.main_container, 6);
    sViewsWithIds.put(R.id.kick_icon, 7);
    sViewsWithIds.put(R.id.foot_start, 8);
  }

  /**
   * Bits 0x1 to 0x4 are the growth mode, edit flag and growth count LiveData; 0x8 is the media
   * item, 0x10 expanded, 0x20 detail, 0x40 loading and 0x80 a full refresh. Higher bits exist only
   * in the local copy inside executeBindings.
   */
  public long mDirtyFlags = -1L;

  public KickCounterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private KickCounterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    // A local field count of 3 reserves the three LiveData registration slots used in
    // executeBindings.
    super(bindingComponent, root, 3, (ProgressBar) bindings[2], (Button) bindings[8], (TextView) bindings[5], (AppCompatImageView) bindings[7], (Chronometer) bindings[3], (AppCompatTextView) bindings[4], (FrameLayout) bindings[6], (ImageView) bindings[1]);
    this.progressBar.setTag(null);
    this.label.setTag(null);
    this.timer.setTag(null);
    this.titleText.setTag(null);
    ((FrameLayout) bindings[0]).setTag(null);
    this.thumbnail.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void setLoading(@Nullable Boolean loading) {
    // The loading value is stored in mPlayingFlag and only drives the thumbnail's selected state,
    // through bit 0x40.
    this.mPlayingFlag = loading;
    synchronized(this) {
        mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(280);
    super.requestRebind();
  }

  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ItemModel mediaItem = this.mMediaItem;
    java.lang.Boolean expanded = this.mActiveFlag;
    ProfileViewModel detail = this.mDetail;
    java.lang.Boolean loading = this.mPlayingFlag;
    Drawable imageDrawable = null;
    int detailGrowthModeValue = 0;
    boolean detailGrowthModeZero = false;
    int timerVisibility = 0;
    int titleVisibility = 0;
    java.lang.String detailGrowthCountText = null;

    // 0x88 means media item or full refresh. A null item or a null enabled value unboxes to false,
    // which picks the second drawable. Bits 0x4000 and 0x8000 record which branch was taken.
    long mediaItemFlags = dirtyFlags & 0x88L;
    if (mediaItemFlags != 0) {
        boolean mediaItemSelected = ViewDataBinding.safeUnbox(mediaItem != null ? mediaItem.enabled : null);
        if (mediaItemSelected) {
            dirtyFlags |= 0x8000L;
        }
        else {
            dirtyFlags |= 0x4000L;
        }
        imageDrawable = AppCompatResources.getDrawable(this.thumbnail.getContext(), mediaItemSelected ? R.drawable.avd_roo_shortcuts_remove : R.drawable.ic_add_shortcuts);
    }
    // 0xb7 covers every input that comes from the detail model, so this whole block is skipped
    // when only the media item or the loading flag changed.
    if ((dirtyFlags & 0xb7L) != 0) {
        // 0xb1 means growth-mode LiveData, expanded, detail or full refresh. Expanded is included
        // because the "+" decision below also reads the mode.
        long growthModeFlags = dirtyFlags & 0xb1L;
        if (growthModeFlags != 0) {
            LiveData<java.lang.Integer> detailGrowthMode = null;
            if (detail != null) {
                detailGrowthMode = detail.getGrowthMode();
            }
            // Points slot 0 at the current detail's growth-mode LiveData, so its later changes
            // come back through onFieldChange as bit 0x1.
            updateLiveDataRegistration(0, detailGrowthMode);
            // A missing detail or a null value unboxes to 0, which counts as the zero case and
            // sets 0x200.
            detailGrowthModeValue = ViewDataBinding.safeUnbox(detailGrowthMode != null ? detailGrowthMode.getValue() : null);
            detailGrowthModeZero = detailGrowthModeValue == 0;
            if (detailGrowthModeZero) {
                dirtyFlags |= 0x200L;
            }
            else {
                dirtyFlags |= 0x100L;
            }
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            LiveData<java.lang.Boolean> detailEditFlag = null;
            if (detail != null) {
                // The edit flag starts out unset; treat that as "not editing".
                if (detail.editFlag.getValue() == null) {
                    detail.editFlag.setValue(Boolean.FALSE);
                }
                detailEditFlag = detail.editFlag;
            }
            updateLiveDataRegistration(1, detailEditFlag);
            boolean detailEditFlagValue = ViewDataBinding.safeUnbox(detailEditFlag != null ? detailEditFlag.getValue() : null);
            if (detailEditFlagValue) {
                dirtyFlags |= 0x800L | 0x20000L;
            }
            else {
                dirtyFlags |= 0x400L | 0x10000L;
            }
            // 0 and 4 are View.VISIBLE and View.INVISIBLE. While editing, the timer shows and the
            // title text hides; otherwise the reverse. INVISIBLE keeps each view's space in the
            // layout.
            timerVisibility = detailEditFlagValue ? 0 : 4;
            titleVisibility = detailEditFlagValue ? 4 : 0;
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            LiveData<java.lang.Integer> detailGrowthCount = null;
            if (detail != null) {
                detailGrowthCount = detail.getGrowthCount();
            }
            updateLiveDataRegistration(2, detailGrowthCount);
            // With no detail or no value, the count unboxes to 0 and the title text reads "0".
            detailGrowthCountText = java.lang.String.valueOf(ViewDataBinding.safeUnbox(detailGrowthCount != null ? detailGrowthCount.getValue() : null));
        }
    }
    // playing is computed only when the loading flag or a full refresh is pending. Otherwise it
    // stays false and the thumbnail is not touched.
    boolean playing = (dirtyFlags & 0xc0L) != 0 ? ViewDataBinding.safeUnbox(loading) : false;
    boolean showPlus = false;
    // 0x200 can only have been set in this pass, by the 0xb1 block above.
    if ((dirtyFlags & 0x200L) != 0) {
        showPlus = !ViewDataBinding.safeUnbox(expanded);
    }
    // "+" is shown only while the count is zero and the card is not expanded.
    long labelFlags = dirtyFlags & 0xb1L;
    if (labelFlags != 0) {
        // Example: mode 0 with expanded null unboxes expanded to false, so showPlus is true and
        // the label is "+". Mode 3 forces showPlus to false, sets 0x1000, and the label becomes
        // "3".
        if (!detailGrowthModeZero) {
            showPlus = false;
        }
        if (showPlus) {
            dirtyFlags |= 0x2000L;
        }
        else {
            dirtyFlags |= 0x1000L;
        }
    }
    else {
        showPlus = false;
    }
    // The number text is built only when 0x1000 marks the non-plus branch, so it stays null while
    // "+" is shown.
    java.lang.String detailGrowthModeText = (dirtyFlags & 0x1000L) != 0 ? java.lang.String.valueOf(detailGrowthModeValue) : null;
    long labelTextFlags = dirtyFlags & 0xb1L;
    java.lang.String labelText = labelTextFlags != 0 ? (showPlus ? "+" : detailGrowthModeText) : null;
    // 0xa1 means growth-mode LiveData, detail or full refresh; a change to expanded alone leaves
    // the progress as it is.
    if ((dirtyFlags & 0xa1L) != 0) {
        this.progressBar.setProgress(detailGrowthModeValue);
    }
    if (labelTextFlags != 0) {
        TextViewBindingAdapter.setText(this.label, labelText);
    }
    if ((dirtyFlags & 0xa2L) != 0) {
        this.timer.setVisibility(timerVisibility);
        this.titleText.setVisibility(titleVisibility);
    }
    if ((dirtyFlags & 0xa4L) != 0) {
        TextViewBindingAdapter.setText(this.titleText, detailGrowthCountText);
    }
    if ((dirtyFlags & 0x88L) != 0) {
        ViewBindingAdapter.setBackground(this.thumbnail, imageDrawable);
    }
    if ((dirtyFlags & 0xc0L) != 0) {
        ViewUtils.setSelected(this.thumbnail, playing);
    }
  }

  public void setExpanded(@Nullable Boolean expanded) {
    // Bit 0x10 lies inside 0xb1, so a change to expanded re-runs the growth-mode block and the
    // label.
    this.mActiveFlag = expanded;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(379);
    super.requestRebind();
  }

  public void setMediaItem(@Nullable app.prenatal.ItemModel mediaItem) {
    this.mMediaItem = mediaItem;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(397);
    super.requestRebind();
  }

  public void setDetail(@Nullable app.prenatal.ProfileViewModel detail) {
    this.mDetail = detail;
    synchronized(this) {
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(493);
    super.requestRebind();
  }

  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public void invalidateAll() {
    synchronized(this) {
        // 0x80 is part of every mask in executeBindings, so this single bit forces every view to
        // be rewritten.
        mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Ids match those the setters report. Unknown ids return false.
      if (397 == variableId) {
        setMediaItem((app.prenatal.ItemModel) variable);
      }
      else if (379 == variableId) {
        setExpanded((java.lang.Boolean) variable);
      }
      else if (493 == variableId) {
        setDetail((app.prenatal.ProfileViewModel) variable);
      }
      else if (280 == variableId) {
        setLoading((java.lang.Boolean) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration: 0 is the growth mode, 1 the
    // edit flag and 2 the growth count.
    switch (localFieldId) {
      case 0 :
        return onChangeDetailGrowthMode((MutableLiveData<java.lang.Integer>) object, fieldId);
      case 1 :
        return onChangeDetailEditFlag((MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangeDetailGrowthCount((MutableLiveData<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeDetailGrowthMode(MutableLiveData<java.lang.Integer> DetailGrowthMode, int fieldId) {
    // Only fieldId 0 sets the bit and returns true, which tells the binding that a rebind is
    // needed.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDetailEditFlag(MutableLiveData<java.lang.Boolean> DetailEditFlag, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDetailGrowthCount(MutableLiveData<java.lang.Integer> DetailGrowthCount, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
}
