/*
 * Binds a subscription promo screen's views to ten nullable values (Booleans, two Integers, a
 * String and a dialog) and turns a numeric progress step into titles, texts, images, colours and
 * visibilities. Each setter stores its value, marks one bit in mDirtyFlags and asks for a rebind.
 * executeBindings later snapshots and clears both flag words under the object's lock, derives
 * extra internal bits from the values, and writes only the views whose bits are set. invalidateAll
 * sets the 0x400 bit, which every view mask includes, so the first pass after construction writes
 * every view. Clicks on three buttons come back through _internalCallbackOnClick and go to the
 * promo dialog, if one has been set.
 */
package app.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.subs.SubscriptionPromoUtilDialog;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.request.device.ApplyDeviceListSubscription;

import callback.ClickHandler;
import com.jalbebex.sdk.model.repository.DeviceRepository;
import subscription.PlanActivationCallback;
import app.util.ViewUtils;

import java.util.ArrayList;

/**
 * Implements ClickHandler.ClickCallback so that the three ClickHandler listeners built in the
 * constructor can call back into _internalCallbackOnClick with their ids.
 */
public class FragmentSubscriptionPromoBinding extends SubscriptionPromoBinding implements ClickHandler.ClickCallback {

    /**
     * Listener for secondaryButton, attached on a full rebind.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback91;
    /**
     * Listener for subscribeButton.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback92;
    /**
     * Listener for primaryButton.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback90;
    /**
     * Bits 0x1 to 0x200 mark the ten settable values in the order the setters appear, and 0x400
     * marks a full rebind. executeBindings adds higher bits to its working copy to record which
     * side each test took. The initial -1 is replaced by invalidateAll before the constructor
     * returns.
     */
    public long mDirtyFlags = -1L;
    /**
     * Second word for derived branch bits that do not fit in mDirtyFlags. No setter touches it,
     * and executeBindings only sets bits in its local copy.
     */
    public long mDirtyFlags_1 = -1L;

    public FragmentSubscriptionPromoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 12 views at indices 0 to 11. Index 0 is the root ConstraintLayout,
        // which has no field of its own and is only re-tagged.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, null));
    }
    private FragmentSubscriptionPromoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the count of observed fields, so onFieldChange never has anything to handle.
        // Each mapped view is then handed to the superclass by its index.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            );
        // Clears the tag on every bound view, including the root layout, once mapBindings has
        // found it.
        this.loadingAnimation.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.closeIcon.setTag(null);
        this.plansList.setTag(null);
        this.titleText.setTag(null);
        this.promoImage.setTag(null);
        this.descriptionText.setTag(null);
        this.priceText.setTag(null);
        this.footerText.setTag(null);
        this.subscribeButton.setTag(null);
        // The ids 1, 2 and 3 given to the ClickHandlers below are the sourceId values handled in
        // _internalCallbackOnClick. Id 1 is the primary button, 2 the secondary button and 3 subscribeButton.
        setRootTag(root);
        // listeners
        mCallback91 = new ClickHandler(this, 2);
        mCallback92 = new ClickHandler(this, 3);
        mCallback90 = new ClickHandler(this, 1);
        // The first pass after this call sees the 0x400 bit, so it attaches the three listeners,
        // which already exist by now, and writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes under the same lock that executeBindings uses to snapshot and clear the flags. A
        // request made while a pass runs therefore lands in the next snapshot and is not wiped.
        synchronized(this) {
            mDirtyFlags = 1024L;
            // Clearing the second word is enough because only executeBindings' own derivations
            // ever put bits into it.
            mDirtyFlags_1 = 0L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while either flag word is nonzero. After a pass has cleared both and no
        // setter has run since, it returns false.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (300 == variableId) {
            setShowCancel((java.lang.Boolean) variable);
        }
        else if (256 == variableId) {
            setShowLoading((java.lang.Boolean) variable);
        }
        else if (208 == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else if (214 == variableId) {
            setPromoText((java.lang.String) variable);
        }
        else if (347 == variableId) {
            setSubscribed((java.lang.Boolean) variable);
        }
        else if (612 == variableId) {
            setPromoDialog((SubscriptionPromoUtilDialog) variable);
        }
        else if (294 == variableId) {
            setShowClose((java.lang.Boolean) variable);
        }
        else if (570 == variableId) {
            setShowDiscount((java.lang.Boolean) variable);
        }
        else if (338 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else if (507 == variableId) {
            setProgress((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Each setter sets its bit inside the lock, notifies observers with the same id that
     * setVariable maps to it, then requests a rebind, so several setters in a row can share one
     * pass. This value picks the title text when progress is not 12: true gives the empty string
     * resource, and false or null gives no_credit_card as HTML. Bit 0x1.
     */
    @Override
    public void setShowCancel(@Nullable java.lang.Boolean ShowCancel) {
        this.subscribed = ShowCancel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(300);
        super.requestRebind();
    }
    /**
     * Below progress 5 this value chooses one of two promoImage drawables and the footer text. At
     * progress 13 to 16 it chooses between the two share-device descriptions for priceText. Bit
     * 0x2.
     */
    @Override
    public void setShowLoading(@Nullable java.lang.Boolean ShowLoading) {
        this.showLoading = ShowLoading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(256);
        super.requestRebind();
    }
    /**
     * Used only as the format argument of secure_recording_message, which descriptionText shows
     * when showClose is true. Bit 0x4.
     */
    @Override
    public void setCount(@Nullable java.lang.Integer Count) {
        this.count = Count;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(208);
        super.requestRebind();
    }
    /**
     * Shown in priceText only at progress 12. Bit 0x8.
     */
    @Override
    public void setPromoText(@Nullable java.lang.String PromoText) {
        this.promoText = PromoText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(214);
        super.requestRebind();
    }
    /**
     * Matters only when showClose is true. Then plansList is VISIBLE when this value is true and
     * GONE when it is false or null. Bit 0x10.
     */
    @Override
    public void setSubscribed(@Nullable java.lang.Boolean Subscribed) {
        this.showDiscount = Subscribed;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(347);
        super.requestRebind();
    }
    /**
     * The dialog is read only by click handling, so no view is rewritten for it. Bit 0x20 is in
     * none of executeBindings' masks.
     */
    @Override
    public void setPromoDialog(@Nullable SubscriptionPromoUtilDialog PromoDialog) {
        this.promoDialog = PromoDialog;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(612);
        super.requestRebind();
    }
    /**
     * True makes titleText VISIBLE, puts the count message in descriptionText, lets plansList
     * follow setSubscribed and, for progress other than 12, labels subscribeButton
     * active_free_trial. False or null gives INVISIBLE, the upgrade message, plansList GONE and
     * view_plans. The same value goes to activateFreeTrial on subscribeButton clicks. Bit 0x40.
     */
    @Override
    public void setShowClose(@Nullable java.lang.Boolean ShowClose) {
        this.showClose = ShowClose;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(294);
        super.requestRebind();
    }
    /**
     * Besides the loading and subscribe views, this value gates secondaryButton, which can only be
     * VISIBLE when the value is false or null. Bit 0x80.
     */
    @Override
    public void setShowDiscount(@Nullable java.lang.Boolean ShowDiscount) {
        this.enabled = ShowDiscount;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(570);
        super.requestRebind();
    }
    /**
     * Decides promoImage visibility together with progress. The image is VISIBLE only when this
     * value is true and progress is below 9. Bit 0x100.
     */
    @Override
    public void setEnabled(@Nullable java.lang.Boolean Enabled) {
        this.showCancel = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(338);
        super.requestRebind();
    }
    /**
     * Progress is the step that selects most texts and images. Null unboxes to 0 and so behaves
     * like a step below 5. Bit 0x200.
     */
    @Override
    public void setProgress(@Nullable java.lang.Integer Progress) {
        this.progress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(507);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags_1;
        long dirtyFlags;
        // Reading and zeroing both words in one locked block means a setter running during this
        // pass leaves its bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0L;
        }
        // Fields are copied to locals once, so every derived value in this pass sees the same
        // inputs even if a setter runs meanwhile.
        java.lang.Boolean subscribed = this.subscribed;
        java.lang.Boolean showLoading = this.showLoading;
        java.lang.Integer count = this.count;
        java.lang.String promoText = this.promoText;
        java.lang.Boolean showDiscount = this.showDiscount;
        java.lang.Boolean showClose = this.showClose;
        java.lang.Boolean enabled = this.enabled;
        java.lang.Boolean showCancel = this.showCancel;
        java.lang.Integer progress = this.progress;
        int visible = 0;
        boolean showCloseValue;
        int titleTextVisibility;
        // 0x454 covers count, the setSubscribed value, showClose and a full rebind, all of which
        // depend on showClose. safeUnbox turns a null showClose into false.
        if ((dirtyFlags & 0x454L) != 0L) {
            showCloseValue = ViewDataBinding.safeUnbox(showClose);
            if ((dirtyFlags & 0x80000000000000L) != 0L) {
                dirtyFlags |= showCloseValue ? 262144L : 131072L;
            }
            if ((dirtyFlags & 0x444L) != 0L) {
                dirtyFlags |= showCloseValue ? 4194304L : 2097152L;
            }
            if ((dirtyFlags & 0x440L) != 0L) {
                dirtyFlags |= showCloseValue ? 274877906944L : 137438953472L;
            }
            if ((dirtyFlags & 0x450L) != 0L) {
                dirtyFlags |= showCloseValue ? 70368744177664L : 35184372088832L;
            }
            if ((dirtyFlags & 0x440L) != 0L) {
                // 4 is INVISIBLE, so titleText keeps its space in the layout when showClose is
                // false. 0 is VISIBLE.
                titleTextVisibility = showCloseValue ? 0 : 4;
            } else {
                titleTextVisibility = 0;
            }
        } else {
            showCloseValue = false;
            titleTextVisibility = 0;
        }
        boolean notEnabled;
        int loadingVisibility;
        int viewVisibility;
        if ((dirtyFlags & 0x680L) != 0L) {
            boolean enabledValue = ViewDataBinding.safeUnbox(enabled);
            if ((dirtyFlags & 0x480L) != 0L) {
                dirtyFlags |= enabledValue ? 1125899906842624L : 562949953421312L;
            }
            long enabledFlags = dirtyFlags & 0x480L;
            // setShowDiscount's value drives two views in opposite ways. When it is true,
            // loadingAnimation is VISIBLE and subscribeButton is GONE. When it is false or null,
            // loadingAnimation is GONE and subscribeButton is VISIBLE.
            if (enabledFlags != 0L && !enabledValue) {
                loadingVisibility = 8;
            } else {
                loadingVisibility = 0;
            }
            // Bit 0x100000000000 records the false or null case and 0x80000000000 the true case.
            // The secondary-button and step-2 tests below run only under the first.
            notEnabled = !enabledValue;
            if (enabledFlags != 0L) {
                dirtyFlags |= notEnabled ? 68719476736L : 34359738368L;
            }
            if ((dirtyFlags & 0x680L) != 0L) {
                if (notEnabled) {
                    dirtyFlags |= 0x100000000000L;
                } else {
                    dirtyFlags |= 0x80000000000L;
                }
            }
            if ((dirtyFlags & 0x480L) != 0L) {
                viewVisibility = notEnabled ? 0 : 8;
            } else {
                viewVisibility = 0;
            }
        } else {
            notEnabled = false;
            loadingVisibility = 0;
            viewVisibility = 0;
        }
        int closeIconVisibility;
        int progressIsTwelve;
        boolean progressNotTwelve;
        int progressBelowFive;
        int videoTextColor;
        int progressBelowNine;
        int progressValue;
        // Computes the progress tests used later: below 5, equal to 12 and below 9. Each outcome
        // is recorded as an internal bit, for example 0x10000 for below 5 and 0x8000 for 5 or
        // more. Null progress becomes 0.
        if ((dirtyFlags & 0x74bL) != 0L) {
            progressValue = ViewDataBinding.safeUnbox(progress);
            long progressFlags = dirtyFlags & 0x602L;
            // Used only for the descriptionText highlight. For example, progress 12 gives false
            // and progress 3 gives true.
            progressNotTwelve = (dirtyFlags & 0x600L) != 0L && progressValue != 12;
            if (progressFlags != 0L) {
                if (progressValue < 5) {
                    progressBelowFive = 1;
                } else {
                    progressBelowFive = 0;
                }
                if (progressFlags != 0L) {
                    if (progressBelowFive != 0) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x20000000L) != 0L) {
                    if (progressBelowFive != 0) {
                        dirtyFlags |= 0x40000000000L;
                    } else {
                        dirtyFlags |= 0x20000000000L;
                    }
                }
                if ((dirtyFlags & 0x200000000L) != 0L) {
                    if (progressBelowFive != 0) {
                        dirtyFlags_1 |= 0x100L;
                    } else {
                        dirtyFlags_1 |= 0x80L;
                    }
                }
            } else {
                progressBelowFive = 0;
            }
            if ((dirtyFlags & 0x64bL) != 0L) {
                // The paired bits 0x40000000/0x20000000 and 0x400000000/0x200000000 mark 12 versus
                // any other step. The text steps below use the "other" bits to fall back to their
                // progress ranges.
                if (progressValue == 12) {
                    progressIsTwelve = 1;
                } else {
                    progressIsTwelve = 0;
                }
                if ((dirtyFlags & 0x600L) != 0L) {
                    long twelveFlag;
                    if (progressIsTwelve != 0) {
                        twelveFlag = 4096L;
                    } else {
                        twelveFlag = 2048L;
                    }
                    dirtyFlags |= twelveFlag;
                    dirtyFlags_1 |= twelveFlag;
                }
                if ((dirtyFlags & 0x60aL) != 0L) {
                    if (progressIsTwelve != 0) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
                if ((dirtyFlags & 0x602L) != 0L) {
                    if (progressIsTwelve != 0) {
                        dirtyFlags |= 0x400000000L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                    }
                }
                if ((dirtyFlags & 0x601L) != 0L) {
                    // The not-12 bit 0x800000000000 is what lets the title step below take its
                    // text from the setShowCancel value.
                    dirtyFlags |= progressIsTwelve != 0 ? 281474976710656L : 140737488355328L;
                }
                if ((dirtyFlags & 0x640L) != 0L) {
                    // The not-12 bit 0x80000000000000 enables the showClose-based subscribeButton
                    // text.
                    dirtyFlags |= progressIsTwelve != 0 ? 72057594037927936L : 36028797018963968L;
                }
                if ((dirtyFlags & 0x600L) != 0L) {
                    closeIconVisibility = progressIsTwelve != 0 ? 0 : 8;
                    videoTextColor = ViewDataBinding.getColorFromResource(priceText,
                            progressIsTwelve != 0 ? R.color.colorPrimary : R.color.black_5);
                } else {
                    closeIconVisibility = 0;
                    videoTextColor = 0;
                }
            } else {
                videoTextColor = 0;
                progressIsTwelve = 0;
                closeIconVisibility = 0;
            }
            if ((dirtyFlags & 0x700L) != 0L) {
                // The below-9 result steers the footer heading (smart_zone for 5 to 8), the
                // priceText text and promoImage visibility.
                if (progressValue < 9) {
                    progressBelowNine = 1;
                } else {
                    progressBelowNine = 0;
                }
                if ((dirtyFlags & 0x20000000000L) != 0L) {
                    if (progressBelowNine != 0) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags_1 & 0x80L) != 0L) {
                    dirtyFlags |= progressBelowNine != 0 ? 18014398509481984L : 9007199254740992L;
                }
                if ((dirtyFlags & 0x700L) != 0L) {
                    dirtyFlags_1 |= progressBelowNine != 0 ? 16L : 8L;
                }
                if ((dirtyFlags & 0x8000L) != 0L) {
                    dirtyFlags_1 |= progressBelowNine != 0 ? 1024L : 512L;
                }
            } else {
                progressBelowNine = 0;
            }
        } else {
            closeIconVisibility = 0;
            progressBelowNine = 0;
            progressNotTwelve = false;
            videoTextColor = 0;
            progressIsTwelve = 0;
            progressBelowFive = 0;
            progressValue = 0;
        }
        long subscribedFlags = dirtyFlags & 0x800000000000L;
        java.lang.CharSequence titleTextContent;
        // Runs only for progress other than 12. True gives the empty string resource; false or
        // null gives no_credit_card.
        if (subscribedFlags != 0L) {
            boolean subscribedValue = ViewDataBinding.safeUnbox(subscribed);
            if (subscribedFlags != 0L) {
                dirtyFlags |= subscribedValue ? 16777216L : 8388608L;
            }
            if (subscribedValue) {
                titleTextContent = titleText.getResources().getString(R.string.empty);
            } else {
                // Parsed as HTML so that markup in no_credit_card renders as styled text. The
                // result is a CharSequence, which is why titleTextContent is not a String.
                titleTextContent = Html.fromHtml(titleText.getResources().getString(R.string.no_credit_card));
            }
        } else {
            titleTextContent = null;
        }
        long showCloseFlags = dirtyFlags & 0x80000000000000L;
        java.lang.String viewText;
        // Runs only for progress other than 12. For example, showClose true gives
        // active_free_trial, and null gives view_plans.
        if (showCloseFlags != 0L) {
            showCloseValue = ViewDataBinding.safeUnbox(showClose);
            if (showCloseFlags != 0L) {
                dirtyFlags |= showCloseValue ? 262144L : 131072L;
            }
            if ((dirtyFlags & 0x444L) != 0L) {
                dirtyFlags |= showCloseValue ? 4194304L : 2097152L;
            }
            if ((dirtyFlags & 0x440L) != 0L) {
                dirtyFlags |= showCloseValue ? 274877906944L : 137438953472L;
            }
            if ((dirtyFlags & 0x450L) != 0L) {
                dirtyFlags |= showCloseValue ? 70368744177664L : 35184372088832L;
            }
            if (showCloseValue) {
                viewText = subscribeButton.getResources().getString(R.string.active_free_trial);
            } else {
                viewText = subscribeButton.getResources().getString(R.string.view_plans);
            }
        } else {
            viewText = null;
        }
        int progressIsTwo;
        // Recomputes the below-5 test from progress. When the notEnabled bit is set, it tests for
        // step 2, recording 0x400000000000000 for 2 and 0x200000000000000 otherwise.
        if ((dirtyFlags & 0x100220000000L) != 0L) {
            progressValue = ViewDataBinding.safeUnbox(progress);
            if ((dirtyFlags & 0x220000000L) != 0L) {
                if (progressValue < 5) {
                    progressBelowFive = 1;
                } else {
                    progressBelowFive = 0;
                }
                if ((dirtyFlags & 0x602L) != 0L) {
                    if (progressBelowFive != 0) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x20000000L) != 0L) {
                    if (progressBelowFive != 0) {
                        dirtyFlags |= 0x40000000000L;
                    } else {
                        dirtyFlags |= 0x20000000000L;
                    }
                }
                if ((dirtyFlags & 0x200000000L) != 0L) {
                    if (progressBelowFive != 0) {
                        dirtyFlags_1 |= 0x100L;
                    } else {
                        dirtyFlags_1 |= 0x80L;
                    }
                }
            }
            long notEnabledFlags = dirtyFlags & 0x100000000000L;
            if (notEnabledFlags != 0L) {
                if (progressValue == 2) {
                    progressIsTwo = 1;
                } else {
                    progressIsTwo = 0;
                }
                if (notEnabledFlags != 0L) {
                    dirtyFlags |= progressIsTwo != 0 ? 288230376151711744L : 144115188075855872L;
                }
            } else {
                progressIsTwo = 0;
            }
        } else {
            progressIsTwo = 0;
        }
        // At step 12 the title becomes how_its_work; otherwise the text from the setShowCancel
        // step is kept. When this mask is clear the value is reset to null, but titleText's text
        // is then not written.
        if ((dirtyFlags & 0x601L) != 0L) {
            if (progressIsTwelve != 0) {
                titleTextContent = titleText.getResources().getString(R.string.how_its_work);
            }
        } else {
            titleTextContent = null;
        }
        // At step 12 subscribeButton reads start_free_trial whatever showClose is.
        if ((dirtyFlags & 0x640L) != 0L) {
            if (progressIsTwelve != 0) {
                viewText = subscribeButton.getResources().getString(R.string.start_free_trial);
            }
        } else {
            viewText = null;
        }
        long belowFiveFlags = dirtyFlags & 0x10000L;
        java.lang.String videoSummaryText;
        Drawable promoDrawable;
        // Entered only for progress below 5: bit 0x10000 for the image, and second-word bit 0x100
        // for the footer. The setShowLoading value picks one of two drawables and one of two
        // footer strings.
        if (belowFiveFlags == 0L && (dirtyFlags_1 & 0x100L) == 0L) {
            promoDrawable = null;
            videoSummaryText = null;
        } else {
            boolean showLoadingValue = ViewDataBinding.safeUnbox(showLoading);
            if (belowFiveFlags != 0L) {
                dirtyFlags |= showLoadingValue ? 4503599627370496L : 2251799813685248L;
            }
            if ((dirtyFlags_1 & 0x100L) != 0L) {
                dirtyFlags |= showLoadingValue ? 1152921504606846976L : 576460752303423488L;
            }
            if ((dirtyFlags & 0x10000000L) != 0L) {
                dirtyFlags_1 |= showLoadingValue ? 64L : 32L;
            }
            if ((dirtyFlags & 0x10000L) != 0L) {
                if (showLoadingValue) {
                    promoDrawable = AppCompatResources.getDrawable(promoImage.getContext(), 2131231317);
                } else {
                    promoDrawable = AppCompatResources.getDrawable(promoImage.getContext(), 2131231319);
                }
            } else {
                promoDrawable = null;
            }
            if ((dirtyFlags_1 & 0x100L) != 0L) {
                // For example, showLoading true gives video_sleep_dairy, and false or null gives
                // daily_summary.
                videoSummaryText = footerText.getResources().getString(showLoadingValue ? R.string.video_sleep_dairy : R.string.daily_summary);
            } else {
                videoSummaryText = null;
            }
        }
        java.lang.String testText;
        // 0x400000 is the showClose-true bit, so the message formatted with count is built only
        // then. count is passed as is, so a null count reaches String.format unchanged.
        if ((dirtyFlags & 0x400000L) != 0L) {
            testText = String.format(descriptionText.getResources().getString(R.string.secure_recording_message), count);
        } else {
            testText = null;
        }
        boolean showDiscountValue;
        // 0x400000000000 is the showClose-true bit for plansList, so the setSubscribed value is
        // read only in that case.
        if ((dirtyFlags & 0x400000000000L) != 0L) {
            showDiscountValue = ViewDataBinding.safeUnbox(showDiscount);
        } else {
            showDiscountValue = false;
        }
        Drawable promoImageDrawable;
        int progressTwoOrSix;
        // Entered for progress 5 or more and for the not-step-2 bit. It tests for step 6 under the
        // notEnabled path and, for 5 or more, loads the fixed offer image.
        if ((dirtyFlags & 0x200020000008000L) == 0L && (dirtyFlags_1 & 0x80L) == 0L) {
            promoImageDrawable = null;
            progressTwoOrSix = 0;
        } else {
            progressValue = ViewDataBinding.safeUnbox(progress);
            if ((dirtyFlags & 0x200000000000000L) != 0L && progressValue == 6) {
                progressTwoOrSix = 1;
            } else {
                progressTwoOrSix = 0;
            }
            if ((dirtyFlags & 0x20000008000L) != 0L || (dirtyFlags_1 & 0x80L) != 0L) {
                if (progressValue < 9) {
                    progressBelowNine = 1;
                } else {
                    progressBelowNine = 0;
                }
                if ((dirtyFlags & 0x20000000000L) != 0L) {
                    if (progressBelowNine != 0) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags_1 & 0x80L) != 0L) {
                    dirtyFlags |= progressBelowNine != 0 ? 18014398509481984L : 9007199254740992L;
                }
                if ((dirtyFlags & 0x700L) != 0L) {
                    dirtyFlags_1 |= progressBelowNine != 0 ? 16L : 8L;
                }
                long notBelowFiveFlags = dirtyFlags & 0x8000L;
                if (notBelowFiveFlags != 0L) {
                    dirtyFlags_1 |= progressBelowNine != 0 ? 1024L : 512L;
                }
                if (notBelowFiveFlags != 0L) {
                    // Any progress of 5 or more, including 12, gets this image. Below 5 the next
                    // step replaces it with the showLoading drawable.
                    promoImageDrawable = AppCompatResources.getDrawable(promoImage.getContext(), R.drawable.hubble_sz_offer_image);
                } else {
                    promoImageDrawable = null;
                }
            } else {
                promoImageDrawable = null;
            }
        }
        if ((dirtyFlags & 0x602L) != 0L) {
            if (progressBelowFive != 0) {
                promoImageDrawable = promoDrawable;
            }
        } else {
            promoImageDrawable = null;
        }
        // Overrides the count message when showClose is false or null, so descriptionText shows
        // the upgrade-plan message. For example, showClose true with count 3 keeps the message
        // formatted with 3.
        if ((dirtyFlags & 0x444L) != 0L) {
            if (!showCloseValue) {
                testText = descriptionText.getResources().getString(R.string.summary_plan_promo_msg_upgrade_plan);
            }
        } else {
            testText = null;
        }
        long plansListFlags = dirtyFlags & 0x450L;
        int plansListVisibility;
        // plansList is VISIBLE only when showClose and the setSubscribed value are both true. For
        // example, showClose true with a null value gives 8 (GONE).
        if (plansListFlags != 0L) {
            if (!showCloseValue) {
                showDiscountValue = false;
            }
            if (plansListFlags != 0L) {
                dirtyFlags |= showDiscountValue ? 1099511627776L : 549755813888L;
            }
            if (!showDiscountValue) {
                plansListVisibility = 8;
            } else {
                plansListVisibility = 0;
            }
        } else {
            plansListVisibility = 0;
        }
        long twoOrSixFlags = dirtyFlags & 0x100000000000L;
        // Combines the step-2 and step-6 tests. When neither holds, bit 0x8000000000000000 asks
        // the next step to test for 9.
        if (twoOrSixFlags != 0L) {
            if (progressIsTwo != 0) {
                progressTwoOrSix = 1;
            }
            if (twoOrSixFlags != 0L) {
                if (progressTwoOrSix != 0) {
                    dirtyFlags_1 |= 1L;
                } else {
                    dirtyFlags |= 0x8000000000000000L;
                }
            }
        } else {
            progressTwoOrSix = 0;
        }
        boolean showCancelValue;
        if ((dirtyFlags_1 & 0x10L) != 0L) {
            showCancelValue = ViewDataBinding.safeUnbox(showCancel);
        } else {
            showCancelValue = false;
        }
        int progressTwoSixOrNine;
        int progressAtMostSixteen;
        if ((dirtyFlags & 0x8020000000080000L) != 0L) {
            progressValue = ViewDataBinding.safeUnbox(progress);
            // Reached only through that bit, so steps 2, 6 and 9 together make
            // progressTwoSixOrNine true.
            if ((0x8000000000000000L & dirtyFlags) != 0L && progressValue == 9) {
                progressTwoSixOrNine = 1;
            } else {
                progressTwoSixOrNine = 0;
            }
            // The at-most-16 test runs only for progress 9 or more (bits 0x80000 and
            // 0x20000000000000). It sets 0x100000000 when true, which gives the upper end of the
            // 13 to 16 share-device range.
            long sixteenFlags = dirtyFlags & 0x20000000080000L;
            if (sixteenFlags != 0L) {
                if (progressValue <= 16) {
                    progressAtMostSixteen = 1;
                } else {
                    progressAtMostSixteen = 0;
                }
                if (sixteenFlags != 0L) {
                    dirtyFlags |= progressAtMostSixteen != 0 ? 4294967296L : 2147483648L;
                }
            } else {
                progressAtMostSixteen = 0;
            }
        } else {
            progressAtMostSixteen = 0;
            progressTwoSixOrNine = 0;
        }
        long twoSixOrNineFlags = dirtyFlags & 0x100000000000L;
        if (twoSixOrNineFlags != 0L) {
            // Bit 0x2000000000000000 means that none of 2, 6 or 9 matched, which enables the
            // step-14 test below.
            if (progressTwoOrSix != 0) {
                progressTwoSixOrNine = 1;
            }
            if (twoSixOrNineFlags != 0L) {
                dirtyFlags |= progressTwoSixOrNine != 0 ? 4611686018427387904L : 2305843009213693952L;
            }
        } else {
            progressTwoSixOrNine = 0;
        }
        long promoImageFlags = dirtyFlags & 0x700L;
        int promoImageVisibility;
        // promoImage is VISIBLE only when progress is below 9 and the setEnabled value is true.
        // For example, progress 10 forces GONE whatever that value is.
        if (promoImageFlags != 0L) {
            if (progressBelowNine == 0) {
                showCancelValue = false;
            }
            if (promoImageFlags != 0L) {
                dirtyFlags |= showCancelValue ? 16384L : 8192L;
            }
            if (!showCancelValue) {
                promoImageVisibility = 8;
            } else {
                promoImageVisibility = 0;
            }
        } else {
            promoImageVisibility = 0;
        }
        int inShareDeviceRange;
        // Lower bound of the share-device range. Together with the at-most-16 bit it covers
        // progress 13 to 16.
        if ((dirtyFlags & 0x100000000L) != 0L && progressValue >= 13) {
            inShareDeviceRange = 1;
        } else {
            inShareDeviceRange = 0;
        }
        int showSecondaryButton;
        // Step 14 only counts when none of 2, 6 or 9 matched, which is the only case that sets
        // this bit.
        if ((dirtyFlags & 0x2000000000000000L) != 0L && progressValue == 14) {
            showSecondaryButton = 1;
        } else {
            showSecondaryButton = 0;
        }
        java.lang.String videoSummaryHeading;
        // For progress 9 or more other than 12, progress 13 to 16 gives share_device_promo_heading
        // and the rest give motion_video_recording. For example, 17 fails the at-most-16 test and
        // gets motion_video_recording.
        if ((dirtyFlags & 0x20000000080000L) != 0L) {
            if (progressAtMostSixteen == 0) {
                inShareDeviceRange = 0;
            }
            if ((dirtyFlags & 0x80000L) != 0L) {
                dirtyFlags |= inShareDeviceRange != 0 ? 268435456L : 134217728L;
            }
            long headingFlags = dirtyFlags & 0x20000000000000L;
            if (headingFlags != 0L) {
                dirtyFlags_1 |= inShareDeviceRange != 0 ? 4L : 2L;
            }
            videoSummaryHeading = headingFlags != 0L
                    ? footerText.getResources()
                    .getString(inShareDeviceRange != 0 ? R.string.share_device_promo_heading : R.string.motion_video_recording) : null;
        } else {
            videoSummaryHeading = null;
            inShareDeviceRange = 0;
        }
        // Under the notEnabled bit, steps 2, 6 and 9 also show the secondary button, so the full
        // set is 2, 6, 9 and 14. Without that bit the button stays hidden.
        if ((dirtyFlags & 0x100000000000L) != 0L) {
            if (progressTwoSixOrNine != 0) {
                showSecondaryButton = 1;
            }
        } else {
            showSecondaryButton = 0;
        }
        long secondaryButtonFlags = dirtyFlags & 0x680L;
        int secondaryButtonVisibility;
        if (secondaryButtonFlags != 0L) {
            if (!notEnabled) {
                showSecondaryButton = 0;
            }
            if (secondaryButtonFlags != 0L) {
                dirtyFlags |= showSecondaryButton != 0 ? 67108864L : 33554432L;
            }
            // 8 is GONE, and visible holds 0 (VISIBLE). For example, setShowDiscount false with
            // progress 6 gives 0, and with progress 7 gives 8.
            secondaryButtonVisibility = showSecondaryButton == 0 ? 8 : visible;
        } else {
            secondaryButtonVisibility = 0;
        }
        // Steps 5 to 8 override the footer heading with smart_zone.
        if ((dirtyFlags_1 & 0x80L) != 0L) {
            if (progressBelowNine != 0) {
                videoSummaryHeading = footerText.getResources().getString(R.string.smart_zone);
            }
        } else {
            videoSummaryHeading = null;
        }
        // For progress 5 or more, other than 12, the footer takes the heading. Below 5 it keeps
        // the showLoading text.
        if ((dirtyFlags & 0x200000000L) != 0L) {
            if (progressBelowFive == 0) {
                videoSummaryText = videoSummaryHeading;
            }
        } else {
            videoSummaryText = null;
        }
        // Step 12 always shows total_peace_of_mind in footerText. For example, 3 gives the
        // showLoading text, 7 gives smart_zone, 14 gives share_device_promo_heading and 20 gives
        // motion_video_recording.
        java.lang.String videoSummaryContent = (dirtyFlags & 0x602L) != 0L ? progressIsTwelve != 0 ? footerText.getResources().getString(R.string.total_peace_of_mind) : videoSummaryText : null;
        java.lang.String videoText;
        // Bit 0x10000000 marks progress 13 to 16. There the setShowLoading value picks
        // share_device_promo_description when true, or the home-camera variant when false or null.
        if ((0x10000000L & dirtyFlags) != 0L) {
            boolean showLoadingValue = ViewDataBinding.safeUnbox(showLoading);
            if ((dirtyFlags & 0x10000L) != 0L) {
                dirtyFlags |= showLoadingValue ? 4503599627370496L : 2251799813685248L;
            }
            if ((dirtyFlags_1 & 0x100L) != 0L) {
                dirtyFlags |= showLoadingValue ? 1152921504606846976L : 576460752303423488L;
            }
            long shareDeviceFlags = 0x10000000L & dirtyFlags;
            int shareDeviceFlagSign = shareDeviceFlags < 0L ? -1 : shareDeviceFlags == 0L ? 0 : 1;
            Resources resources;
            int descriptionRes;
            if (showLoadingValue) {
                resources = priceText.getResources();
                descriptionRes = R.string.share_device_promo_description;
            } else {
                resources = priceText.getResources();
                descriptionRes = R.string.share_device_promo_description_home_camera;
            }
            videoText = resources.getString(descriptionRes);
        } else {
            videoText = null;
        }
        // Progress 9 or more, outside 13 to 16 and not 12, uses subscription_offer_content.
        if ((dirtyFlags & 0x80000L) != 0L) {
            if (inShareDeviceRange == 0) {
                videoText = priceText.getResources().getString(R.string.subscription_offer_content);
            }
        } else {
            videoText = null;
        }
        // Steps 5 to 8 use subscription_sz_content.
        if ((dirtyFlags & 0x20000000000L) != 0L) {
            if (progressBelowNine != 0) {
                videoText = priceText.getResources().getString(R.string.subscription_sz_content);
            }
        } else {
            videoText = null;
        }
        // Progress below 5 uses summary_plan_promo_msg.
        if ((dirtyFlags & 0x20000000L) != 0L) {
            if (progressBelowFive != 0) {
                videoText = priceText.getResources().getString(R.string.summary_plan_promo_msg);
            }
        } else {
            videoText = null;
        }
        long videoFlags = 0x60aL & dirtyFlags;
        // Step 12 shows promoText in priceText; every other step shows the range-based text. For
        // example, 14 with showLoading true gives share_device_promo_description.
        java.lang.String videoContent = videoFlags != 0L ? progressIsTwelve != 0 ? promoText : videoText : null;
        // Each view is written only when a mask covering its inputs is dirty. For example, a
        // change to count alone rewrites descriptionText (0x444) and no other view.
        if ((dirtyFlags & 0x480L) != 0L) {
            this.loadingAnimation.setVisibility(loadingVisibility);
            this.subscribeButton.setVisibility(viewVisibility);
        }
        if ((0x400L & dirtyFlags) != 0L) {
            // Attached only on a full rebind, since the listeners never change after the
            // constructor.
            this.primaryButton.setOnClickListener(mCallback90);
            this.secondaryButton.setOnClickListener(mCallback91);
            this.subscribeButton.setOnClickListener(mCallback92);
        }
        if ((dirtyFlags & 0x680L) != 0L) {
            this.secondaryButton.setVisibility(secondaryButtonVisibility);
        }
        // At progress 12, the close icon is VISIBLE and the video text uses colorPrimary. At any
        // other progress the icon is GONE, the text colour is black_5 and descriptionText is highlighted.
        if ((dirtyFlags & 0x600L) != 0L) {
            this.closeIcon.setVisibility(closeIconVisibility);
            ViewUtils.setHighlighted(this.descriptionText, progressNotTwelve);
            this.priceText.setTextColor(videoTextColor);
        }
        if ((dirtyFlags & 0x450L) != 0L) {
            this.plansList.setVisibility(plansListVisibility);
        }
        // titleText's text and visibility use different masks: the text follows setShowCancel and
        // progress, and the visibility follows showClose.
        if ((0x601L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, titleTextContent);
        }
        if ((dirtyFlags & 0x440L) != 0L) {
            this.titleText.setVisibility(titleTextVisibility);
        }
        if ((dirtyFlags & 0x602L) != 0L) {
            // promoImage's drawable and footerText share the 0x602 mask because both depend on
            // showLoading and progress.
            ImageViewBindingAdapter.setImageDrawable(this.promoImage, promoImageDrawable);
            TextViewBindingAdapter.setText(this.footerText, videoSummaryContent);
        }
        if ((dirtyFlags & 0x700L) != 0L) {
            this.promoImage.setVisibility(promoImageVisibility);
        }
        if ((dirtyFlags & 0x444L) != 0L) {
            TextViewBindingAdapter.setText(this.descriptionText, testText);
        }
        if (videoFlags != 0L) {
            TextViewBindingAdapter.setText(this.priceText, videoContent);
        }
        if ((dirtyFlags & 0x640L) != 0L) {
            TextViewBindingAdapter.setText(this.subscribeButton, viewText);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding was built with no observed fields, so there is nothing to react to.
        return false;
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each ClickHandler passes the id it was built with. Every case reads promoDialog at click
        // time and does nothing while it is null.
        switch(sourceId) {
            case 2: {
                SubscriptionPromoUtilDialog promoDialog = this.promoDialog;
                if (promoDialog != null) {
                    // A fresh list on each click, so each request holds its own one-element list.
                    ArrayList<String> deviceIds = new ArrayList<>();
                    deviceIds.add(promoDialog.deviceRegistrationId);
                    // The request lists exactly one device, the dialog's deviceRegistrationId,
                    // under the account's current plan.
                    ApplyDeviceListSubscription subscription = new ApplyDeviceListSubscription(deviceIds, promoDialog.account.plan.planId);
                    // Progress is shown before the request is queued. The outcome is delivered to
                    // PlanActivationCallback with the same dialog.
                    promoDialog.setProgressVisible(true);
                    // The repository and auth token are read from the dialog at click time, not
                    // cached in this binding.
                    DeviceRepository repository = promoDialog.viewModel.repository;
                    String authToken = promoDialog.account.authToken;
                    repository.applyDeviceSubscription(authToken, subscription).enqueue(new PlanActivationCallback(promoDialog));
                }
                break;
            }
            case 3: {
                SubscriptionPromoUtilDialog promoDialog = this.promoDialog;
                // showClose is read as stored; null counts as false (view the plans).
                java.lang.Boolean showClose = this.showClose;
                if (promoDialog != null) {
                    // Receives the same showClose value that chose subscribeButton's text. For
                    // example, it receives true when the button read active_free_trial for
                    // progress other than 12.
                    promoDialog.activateFreeTrial(ViewDataBinding.safeUnbox(showClose));
                }
                break;
            }
            case 1: {
                SubscriptionPromoUtilDialog promoDialog = this.promoDialog;
                if (promoDialog != null) {
                    // For id 1, dismissing the dialog is the only action.
                    promoDialog.dismiss();
                }
                break;
            }
        }
    }
}
