/*
 * Binds the views of a share screen to thirteen values and a fragment. Each setter stores its
 * value, sets one bit in dirtyFlags and requests a rebind. executeBindings later reads and clears
 * those bits, then pushes only the changed text, images and visibilities into the views. The
 * constructor maps the inflated view tree into the base class's view fields, creates four click
 * listeners keyed 1 to 4, and marks everything dirty so the first pass attaches them. Clicks come
 * back through _internalCallbackOnClick, which forwards to the bound fragment; key 2 also records
 * analytics and shares either a screenshot or a video, depending on the fragment's shareMode.
 * dirtyFlags is shared by the setters and the binding pass and is only touched under this object's
 * lock.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import callback.OnClickListener;
import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.android.app.ui.prenatal.roo.PrenatalShareFragment;
import analytics.EventTracker;
import app.securestore.WrappedSharedPreferences;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.care.R;

public class FragmentPrenatalShareBinding extends PrenatalShareBinding implements OnClickListener.Listener {

    /**
     * Maps the layout ids of four views that have no binding expression to their slots, 22 to 25,
     * in the array that mapBindings fills. The static block fills it before any instance is built.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    /**
     * Bit set of pending changes. Bits 1 to 8192 each belong to one setter: 1 fragment, 2
     * subtitle, 4 message, 8 sharing, 16 name, 32 totalCount, 64 showProgress, 128 title, 256
     * showPhoto, 512 shareUrl, 1024 showLink, 2048 buttonText, 4096 selectedIndex and 8192 date.
     * 16384 means everything, and zero means nothing is left to bind.
     */
    public long dirtyFlags;

    /**
     * The four listeners are built once in the constructor and attached only on a full rebind.
     * Each carries the key that _internalCallbackOnClick switches on: 1 close, 2 preview, 3 share
     * and 4 action.
     */
    @Nullable
    public final View.OnClickListener shareIconClickListener;

    @Nullable
    public final View.OnClickListener actionIconClickListener;

    @Nullable
    public final View.OnClickListener closeIconClickListener;

    @Nullable
    public final View.OnClickListener previewIconClickListener;

    static {
        viewsWithIds.put(R.id.time_view, 22);
        viewsWithIds.put(R.id.design_bottom_sheet, 23);
        viewsWithIds.put(R.id.company_logo, 24);
        viewsWithIds.put(R.id.logo_divider, 25);
    }

    public FragmentPrenatalShareBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings walks the view tree and returns 26 slots. It fills tagged views at their tag
        // index and the four views listed in viewsWithIds at 22 to 25; the private constructor
        // then casts each slot to the view type the base class expects.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 26, null, viewsWithIds));
    }

    private FragmentPrenatalShareBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 0 is the root layout. The argument order must match the base constructor's
        // parameter list exactly, so if a view moves, both its slot and its position here must
        // change.
        super(dataBindingComponent, view, 0, (CardView) objArr[5], (AppCompatImageView) objArr[1], (AppCompatImageView) objArr[24], (AppCompatTextView) objArr[6], (AppCompatTextView) objArr[20], (View) objArr[23], (AppCompatImageView) objArr[18], (AppCompatTextView) objArr[19], (VideoView) objArr[3], (AppCompatImageView) objArr[8], (AppCompatTextView) objArr[9], (ContentLoadingProgressBar) objArr[7], (AppCompatTextView) objArr[15], (View) objArr[25], (AppCompatTextView) objArr[13], (AppCompatImageView) objArr[21], (AppCompatTextView) objArr[14], (AppCompatImageView) objArr[2], (AppCompatImageView) objArr[16], (AppCompatTextView) objArr[17], (View) objArr[22], (AppCompatTextView) objArr[11], (AppCompatTextView) objArr[10], (AppCompatImageView) objArr[4], (AppCompatImageView) objArr[12]);
        // -1 marks every bit pending during construction; invalidateAll at the end replaces it
        // with the single full-rebind bit 16384.
        this.dirtyFlags = -1;
        // Clears the tag each bound view carried in the layout so it no longer reads as a binding
        // marker. The four views found through viewsWithIds are not cleared here.
        this.cardContainer.setTag(null);
        this.closeIcon.setTag(null);
        this.subtitleLabel.setTag(null);
        this.linkLabel.setTag(null);
        this.avatarImage.setTag(null);
        this.descriptionText.setTag(null);
        this.videoView.setTag(null);
        this.thumbnailImage.setTag(null);
        this.countText.setTag(null);
        this.progressBar.setTag(null);
        this.footerLabel.setTag(null);
        this.timeLabel.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.actionIcon.setTag(null);
        this.hintText.setTag(null);
        this.previewIcon.setTag(null);
        this.playIcon.setTag(null);
        this.actionText.setTag(null);
        this.dateLabel.setTag(null);
        this.titleLabel.setTag(null);
        this.shareIcon.setTag(null);
        this.badgeIcon.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(view);
        // The listeners are created before invalidateAll because the first binding pass attaches
        // these fields; if they were assigned later, that pass would attach null.
        this.shareIconClickListener = new OnClickListener(this, 3);
        this.actionIconClickListener = new OnClickListener(this, 4);
        this.closeIconClickListener = new OnClickListener(this, 1);
        this.previewIconClickListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override // callback.OnClickListener.Listener
    public final void _internalCallbackOnClick(int i, View view) {
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i == 4) {
                        PrenatalShareFragment fragment = this.mFragment;
                        if (fragment != null) {
                            fragment.setupVideoPlayer();
                        }
                    }
                } else {
                    PrenatalShareFragment fragment = this.mFragment;
                    if (fragment != null) {
                        fragment.setupVideoPlayer();
                    }
                }
            } else {
                PrenatalShareFragment fragment = this.mFragment;
                if (fragment != null) {
                    // Record the share for the current share type, then share the image or the generated video.
                    Integer shareType = this.mTotalCount;
                    if (shareType != null) {
                        if (shareType.intValue() == 1) {
                            EventTracker.getInstance().trackShare(109, null);
                            fragment.hubbleAnalyticsManager.logKickTracker(null, 1);
                        } else if (shareType.intValue() == 2) {
                            EventTracker.getInstance().trackShare(108, null);
                            fragment.hubbleAnalyticsManager.logWaterTracker(null, 1);
                        } else if (shareType.intValue() == 3) {
                            EventTracker.getInstance().trackShare(111, null);
                            fragment.hubbleAnalyticsManager.logWeightTracker(null, 1);
                        } else if (shareType.intValue() == 4) {
                            // For type 4, a share counter in preferences is read with a default of
                            // 0, increased by one and committed, so the first share stores 1.
                            long shareCount = fragment.userPrefs.sharedPreferences.getLong("prefs.user.feedback_heart_rate_share", 0L) + 1L;
                            WrappedSharedPreferences preferences = fragment.userPrefs;
                            preferences.prefsEditor.editor.putLong("prefs.user.feedback_heart_rate_share", shareCount);
                            preferences.prefsEditor.commit();
                            // shareMode 2 or 3 is logged as a video share, matching the share step
                            // below; every other mode is logged as an image.
                            int shareMode = fragment.shareMode;
                            if (shareMode != 3 && shareMode != 2) {
                                EventTracker.getInstance().trackHeartRateShare("image");
                                fragment.hubbleAnalyticsManager.logHeartBeatShare("image");
                            } else {
                                fragment.hubbleAnalyticsManager.logHeartBeatShare("video");
                            }
                        }
                    }
                    // Modes 2 and 3 share the video unless a conversion is marked as in progress.
                    // Mode 1 saves a screenshot of the card container, and any other mode does
                    // nothing.
                    int shareMode = fragment.shareMode;
                    if (shareMode != 3 && shareMode != 2) {
                        if (shareMode == 1) {
                            // doctorName is cut to at most its first 6 characters.
                            PrenatalUtils.saveScreenshot(fragment.requireContext(), fragment.binding.cardContainer,
                                    fragment.prenatalConfig.doctorName.substring(0, Math.min(6, fragment.prenatalConfig.doctorName.length())), fragment.viewModel, fragment.storageHelper, false, false);
                        }
                    } else if (fragment.converting) {
                        SnackbarUtils.showSnackbar(fragment.getContext(), R.string.video_generation_in_progress, 0);
                    } else {
                        EventTracker.getInstance().trackHeartRateShare("video");
                        PrenatalUtils.shareVideo(fragment.requireContext(), fragment.videoFile);
                        fragment.converting = true;
                    }
                }
            }
        } else {
            PrenatalShareFragment fragment = this.mFragment;
            if (fragment != null) {
                // The back-press callback is removed first, so the following onBackPressed is not
                // caught by it and falls through to the normal back handling.
                fragment.backPressedCallback.remove();
                fragment.requireActivity().onBackPressed();
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the full-rebind bit.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is replaced rather than ORed, because 16384 alone already makes every
            // block in executeBindings run.
            this.dirtyFlags = 16384;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Dispatches a variable id to its typed setter and returns false for an unknown id. A
        // value of the wrong type throws ClassCastException, and a null for any of the four
        // boolean variables throws NullPointerException on unboxing.
        if (205 == i) {
            setFragment((PrenatalShareFragment) obj);
        } else if (103 == i) {
            setSubtitleText((String) obj);
        } else if (439 == i) {
            setMessageText((String) obj);
        } else if (620 == i) {
            setSharing(((Boolean) obj).booleanValue());
        } else if (684 == i) {
            setNameText((String) obj);
        } else if (562 == i) {
            setTotalCount((Integer) obj);
        } else if (671 == i) {
            setShowProgress(((Boolean) obj).booleanValue());
        } else if (90 == i) {
            setTitleText((String) obj);
        } else if (389 == i) {
            setShowPhoto(((Boolean) obj).booleanValue());
        } else if (201 == i) {
            setShareUrl((String) obj);
        } else if (295 == i) {
            setShowLink(((Boolean) obj).booleanValue());
        } else if (629 == i) {
            setButtonText((String) obj);
        } else if (402 == i) {
            setSelectedIndex((Integer) obj);
        } else if (680 != i) {
            return false;
        } else {
            setDateText((String) obj);
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, and the fields are read afterwards. A
        // setter running in between sets a fresh bit and requests another pass, so its change is
        // not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String subtitleText = this.mSubtitleText;
        String messageText = this.mMessageText;
        boolean sharing = this.mSharing;
        String nameText = this.mNameText;
        Integer totalCount = this.mTotalCount;
        boolean showProgress = this.mShowProgress;
        String titleText = this.mTitleText;
        boolean showPhoto = this.mShowPhoto;
        String shareUrl = this.mShareUrl;
        boolean showLink = this.mShowLink;
        String buttonText = this.mButtonText;
        Integer selectedIndex = this.mSelectedIndex;
        String dateText = this.mDateText;
        Drawable messageDrawable;
        // Each mask pairs one variable's bit with 0x4000, so a block runs when that variable
        // changed or on a full rebind. For example, a new message sets bit 4, so 0x4004 & 4 is not
        // zero and the mood drawable is recomputed from the text.
        if ((dirtyFlags & 0x4004L) != 0L) {
            messageDrawable = PrenatalUtils.getMoodDrawable(messageText, getRoot().getContext());
        } else {
            messageDrawable = null;
        }
        long sharingDirty = dirtyFlags & 0x4008L;
        Drawable badgeDrawable;
        if (sharingDirty != 0L) {
            // The higher bits ORed into the local flags only record which branch was taken. No
            // later check includes them and they are never written back, so they change nothing
            // that is applied.
            boolean sharingValue = ViewDataBinding.safeUnbox(Boolean.valueOf(sharing));
            if (sharingDirty != 0L) {
                dirtyFlags |= sharingValue ? 1073741824L : 536870912L;
            }
            if (sharingValue) {
                badgeDrawable = AppCompatResources.getDrawable(this.badgeIcon.getContext(), R.drawable.ic_champion);
            } else {
                badgeDrawable = null;
            }
        } else {
            badgeDrawable = null;
        }
        // Visibility values are the View constants: 0 is visible, 4 invisible and 8 gone.
        int goneVisibility = 8;
        long totalCountDirty = dirtyFlags & 0x4020L;
        Drawable thumbnailBackground;
        int playVisibility;
        int typeThreeVisibility;
        int avatarVisibility;
        int countVisibility;
        int progressVisibility;
        int typeTwoVisibility;
        if (totalCountDirty != 0L) {
            int defaultMode = PrenatalShareFragment.DEFAULT_MODE;
            // A null totalCount unboxes to 0, so every "not" flag is true and typeOne is false.
            // The footer, hint, time, date, badge, avatar, count and play icon are then gone, the
            // progress bar is invisible and the thumbnail gets no background.
            int shareType = ViewDataBinding.safeUnbox(totalCount);
            boolean notTypeThree = shareType != 3;
            boolean typeFour = shareType == 4;
            boolean notTypeTwo = shareType != 2;
            boolean typeOne;
            boolean notTypeFour;
            // typeOne starts true in both branches and is cleared below unless the type is 1. For
            // example, type 4 ends with typeOne false and notTypeFour false, and typeOneOrFour is
            // true through typeFour.
            if (shareType != 4) {
                typeOne = true;
                notTypeFour = true;
            } else {
                typeOne = true;
                notTypeFour = false;
            }
            if (shareType != 1) {
                typeOne = false;
            }
            boolean notTypeThreeValue = ViewDataBinding.safeUnbox(Boolean.valueOf(notTypeThree));
            boolean notTypeTwoValue = ViewDataBinding.safeUnbox(Boolean.valueOf(notTypeTwo));
            boolean notTypeFourValue = ViewDataBinding.safeUnbox(Boolean.valueOf(notTypeFour));
            boolean typeOneValue = ViewDataBinding.safeUnbox(Boolean.valueOf(typeOne));
            boolean typeOneOrFour = typeOne | typeFour;
            if (totalCountDirty != 0L) {
                dirtyFlags |= notTypeThreeValue ? 268435456L : 134217728L;
            }
            if ((dirtyFlags & 0x4020L) != 0L) {
                dirtyFlags |= notTypeTwoValue ? 262144L : 131072L;
            }
            if ((dirtyFlags & 0x4020L) != 0L) {
                dirtyFlags |= notTypeFourValue ? 274877906944L : 137438953472L;
            }
            if ((dirtyFlags & 0x4020L) != 0L) {
                long flags;
                long extraFlag;
                if (typeOneValue) {
                    flags = dirtyFlags | 0x400000L | 0x400000000L;
                    extraFlag = 68719476736L;
                } else {
                    flags = dirtyFlags | 0x200000L | 0x200000000L;
                    extraFlag = 34359738368L;
                }
                dirtyFlags = flags | extraFlag;
            }
            // Type 3 shows the footer and hint; type 2 shows the time, date and badge; type 4
            // shows the avatar; type 1 shows the count, the progress bar and the thumbnail
            // background; types 1 and 4 show the play icon.
            if (notTypeThreeValue) {
                typeThreeVisibility = 8;
            } else {
                typeThreeVisibility = 0;
            }
            avatarVisibility = notTypeFourValue ? 8 : 0;
            progressVisibility = typeOneValue ? 0 : 4;
            typeTwoVisibility = notTypeTwoValue ? 8 : 0;
            if (typeOneValue) {
                thumbnailBackground = AppCompatResources.getDrawable(this.thumbnailImage.getContext(), R.drawable.preview_background_default);
            } else {
                thumbnailBackground = null;
            }
            countVisibility = typeOneValue ? 0 : 8;
            boolean typeOneOrFourValue = ViewDataBinding.safeUnbox(Boolean.valueOf(typeOneOrFour));
            if ((dirtyFlags & 0x4020L) != 0L) {
                dirtyFlags |= typeOneOrFourValue ? 4294967296L : 2147483648L;
            }
            playVisibility = typeOneOrFourValue ? 0 : 8;
        } else {
            // These defaults are never applied, because the block that uses them checks the same
            // 0x4020 mask that was just found clear.
            thumbnailBackground = null;
            progressVisibility = 0;
            avatarVisibility = 0;
            countVisibility = 0;
            typeThreeVisibility = 0;
            typeTwoVisibility = 0;
            playVisibility = 0;
        }
        long showProgressDirty = dirtyFlags & 0x4040L;
        int actionIconVisibility;
        if (showProgressDirty != 0L) {
            if (showProgressDirty != 0L) {
                dirtyFlags |= showProgress ? 1048576L : 524288L;
            }
            // The action icon is shown only while showProgress is true.
            if (!showProgress) {
                actionIconVisibility = 8;
            } else {
                actionIconVisibility = 0;
            }
        } else {
            actionIconVisibility = 0;
        }
        long showPhotoDirty = dirtyFlags & 0x4100L;
        int videoVisibility;
        int cardVisibility;
        if (showPhotoDirty != 0L) {
            if (showPhotoDirty != 0L) {
                dirtyFlags |= showPhoto ? 16777216L : 8388608L;
            }
            // The video view and the card container are exclusive: showPhoto true shows the video
            // view and hides the card, and false does the reverse.
            boolean hidePhoto = !showPhoto;
            videoVisibility = showPhoto ? 0 : 8;
            if ((dirtyFlags & 0x4100L) != 0L) {
                dirtyFlags |= hidePhoto ? 67108864L : 33554432L;
            }
            cardVisibility = hidePhoto ? 0 : 8;
        } else {
            cardVisibility = 0;
            videoVisibility = 0;
        }
        long showLinkDirty = dirtyFlags & 0x4400L;
        int shareIconVisibility;
        if (showLinkDirty != 0L) {
            if (showLinkDirty != 0L) {
                dirtyFlags |= showLink ? 65536L : 32768L;
            }
            // goneVisibility is 8, so when showLink is false the share icon is gone, not just
            // invisible.
            shareIconVisibility = showLink ? 0 : goneVisibility;
        } else {
            shareIconVisibility = 0;
        }
        long buttonTextDirty = dirtyFlags & 0x4800L;
        long selectedIndexDirty = dirtyFlags & 0x5000L;
        String selectedIndexText;
        int selectedIndexValue;
        if (selectedIndexDirty != 0L) {
            // A null selectedIndex unboxes to 0, so the count text shows "0" and the progress is
            // set to 0. A value of 7 gives the text "7" and progress 7.
            selectedIndexValue = ViewDataBinding.safeUnbox(selectedIndex);
            selectedIndexText = Integer.toString(selectedIndexValue);
        } else {
            selectedIndexText = null;
            selectedIndexValue = 0;
        }
        long dateTextDirty = dirtyFlags & 0x6000L;
        if ((dirtyFlags & 0x4100L) != 0L) {
            this.cardContainer.setVisibility(cardVisibility);
            this.videoView.setVisibility(videoVisibility);
        }
        // Listeners are attached only when the full-rebind bit is set, as the constructor does, so
        // passes that change a single variable skip this block.
        if ((dirtyFlags & 0x4000L) != 0L) {
            this.closeIcon.setOnClickListener(this.closeIconClickListener);
            this.actionIcon.setOnClickListener(this.actionIconClickListener);
            this.previewIcon.setOnClickListener(this.previewIconClickListener);
            this.shareIcon.setOnClickListener(this.shareIconClickListener);
        }
        if ((dirtyFlags & 0x4002L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleLabel, subtitleText);
        }
        if ((dirtyFlags & 0x4200L) != 0L) {
            TextViewBindingAdapter.setText(this.linkLabel, shareUrl);
        }
        if ((dirtyFlags & 0x4004L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.avatarImage, messageDrawable);
            TextViewBindingAdapter.setText(this.descriptionText, messageText);
        }
        // All ten visibilities and the thumbnail background are applied together from the type
        // computed above. The footer and hint share one value, as do the time, date and badge.
        if ((dirtyFlags & 0x4020L) != 0L) {
            this.avatarImage.setVisibility(avatarVisibility);
            ViewBindingAdapter.setBackground(this.thumbnailImage, thumbnailBackground);
            this.countText.setVisibility(countVisibility);
            this.progressBar.setVisibility(progressVisibility);
            this.footerLabel.setVisibility(typeThreeVisibility);
            this.timeLabel.setVisibility(typeTwoVisibility);
            this.hintText.setVisibility(typeThreeVisibility);
            this.playIcon.setVisibility(playVisibility);
            this.dateLabel.setVisibility(typeTwoVisibility);
            this.badgeIcon.setVisibility(typeTwoVisibility);
        }
        if (selectedIndexDirty != 0L) {
            TextViewBindingAdapter.setText(this.countText, selectedIndexText);
            this.progressBar.setProgress(selectedIndexValue);
        }
        if ((0x4010L & dirtyFlags) != 0L) {
            // nameText goes into timeLabel, whose visibility follows the share type.
            TextViewBindingAdapter.setText(this.timeLabel, nameText);
        }
        if ((dirtyFlags & 0x4040L) != 0L) {
            this.actionIcon.setVisibility(actionIconVisibility);
        }
        if (buttonTextDirty != 0L) {
            TextViewBindingAdapter.setText(this.actionText, buttonText);
        }
        if (dateTextDirty != 0L) {
            TextViewBindingAdapter.setText(this.dateLabel, dateText);
        }
        if ((0x4080L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.titleLabel, titleText);
        }
        if ((dirtyFlags & 0x4400L) != 0L) {
            this.shareIcon.setVisibility(shareIconVisibility);
        }
        if ((dirtyFlags & 0x4008L) != 0L) {
            // badgeIcon gets the champion drawable only while sharing is true and null otherwise,
            // separately from its type-based visibility.
            ImageViewBindingAdapter.setImageDrawable(this.badgeIcon, badgeDrawable);
        }
    }

    @Override // app.databinding.PrenatalShareBinding
    public void setButtonText(@Nullable String str) {
        this.mButtonText = str;
        synchronized (this) {
            this.dirtyFlags |= 2048;
        }
        notifyPropertyChanged(629);
        super.requestRebind();
    }

    @Override // app.databinding.PrenatalShareBinding
    public void setDateText(@Nullable String str) {
        this.mDateText = str;
        synchronized (this) {
            this.dirtyFlags |= 8192;
        }
        notifyPropertyChanged(680);
        super.requestRebind();
    }

    @Override // app.databinding.PrenatalShareBinding
    public void setFragment(@Nullable PrenatalShareFragment prenatalShareFragment) {
        this.mFragment = prenatalShareFragment;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(205);
        super.requestRebind();
    }

    @Override // app.databinding.PrenatalShareBinding
    public void setMessageText(@Nullable String str) {
        this.mMessageText = str;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(439);
        super.requestRebind();
    }

    @Override // app.databinding.PrenatalShareBinding
    public void setNameText(@Nullable String str) {
        this.mNameText = str;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(684);
        super.requestRebind();
    }

    @Override // app.databinding.PrenatalShareBinding
    public void setSelectedIndex(@Nullable Integer num) {
        this.mSelectedIndex = num;
        synchronized (this) {
            this.dirtyFlags |= 4096;
        }
        notifyPropertyChanged(402);
        super.requestRebind();
    }

    @Override // app.databinding.PrenatalShareBinding
    public void setShareUrl(@Nullable String str) {
        this.mShareUrl = str;
        synchronized (this) {
            this.dirtyFlags |= 512;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }

    @Override // app.databinding.PrenatalShareBinding
    public void setShowLink(boolean z) {
        this.mShowLink = z;
        synchronized (this) {
            this.dirtyFlags |= 1024;
        }
        notifyPropertyChanged(295);
        super.requestRebind();
    }

    @Override // app.databinding.PrenatalShareBinding
    public void setShowPhoto(boolean z) {
        this.mShowPhoto = z;
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        notifyPropertyChanged(389);
        super.requestRebind();
    }

    @Override // app.databinding.PrenatalShareBinding
    public void setShowProgress(boolean z) {
        this.mShowProgress = z;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(671);
        super.requestRebind();
    }

    @Override // app.databinding.PrenatalShareBinding
    public void setSharing(boolean z) {
        this.mSharing = z;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(620);
        super.requestRebind();
    }

    @Override // app.databinding.PrenatalShareBinding
    public void setSubtitleText(@Nullable String str) {
        this.mSubtitleText = str;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override // app.databinding.PrenatalShareBinding
    public void setTitleText(@Nullable String str) {
        this.mTitleText = str;
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override // app.databinding.PrenatalShareBinding
    public void setTotalCount(@Nullable Integer num) {
        this.mTotalCount = num;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(562);
        super.requestRebind();
    }
}
