/*
 * Concrete binding for a promo card: a root CardView, a header image, several text views, a
 * settings icon and an action button. Setters store a variable, set its dirty bit and request a
 * rebind. executeBindings snapshots the bits, derives extra bits for each present or missing
 * model, then fills only the views whose masks are hit. Missing models fall back to
 * R.string.empty_data. The detail text shows either a formatted coupon code or the price
 * description. Clicks reach _internalCallbackOnClick through ClickHandler ids and are forwarded to
 * the UiCallback as named actions.
 */
package app.databinding;

import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.accounts.UiCallback;
import app.dashboard.ActionItemModel;
import app.dashboard.ActionItemPrice;
import app.dashboard.ActionText;
import app.dashboard.DashboardItem;
import app.dashboard.HeaderModel;
import app.util.BindingAdapters;
import callback.ClickHandler;

import com.jalbebex.care.R;

public class PromoCardBinding extends ActionPanelBinding implements ClickHandler.Listener {

    /**
     * Only guide_line is mapped by id, to slot 8. The other views are found through their layout
     * tags.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * The listeners with source ids 1 and 2 are attached to settingIcon and actionBtn
     * respectively, during a full rebind.
     */
    @Nullable
    public final android.view.View.OnClickListener firstClickListener;
    @Nullable
    public final android.view.View.OnClickListener secondClickListener;
    // views
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView imageView;
    /**
     * Dirty bits are 0x1 info, 0x2 state, 0x4 settings callback, 0x8 header and 0x10 full rebind.
     * Higher bits are derived inside executeBindings on its local copy. The field starts at -1
     * until the constructor's invalidateAll sets 0x10.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.guide_line, 8);
    }

    public PromoCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, viewIdMap));
    }

    private PromoCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view, Object[] bindings) {
        // Slot 0 is the root CardView and slot 4 is the image view, both kept by this class. The
        // other slots go to the superclass constructor.
        super(bindingComponent, view, 0,
                (Button) bindings[7],
                (TextView) bindings[3],
                (TextView) bindings[6],
                (TextView) bindings[5],
                (Guideline) bindings[8],
                (AppCompatImageView) bindings[2],
                (TextView) bindings[1]);
        // Clears the layout tags once the views are mapped. setRootTag then ties the root view to
        // this binding.
        this.actionBtn.setTag(null);
        this.firstHelpTipTxt.setTag(null);
        this.firstTitleText.setTag(null);
        this.secondTitleText.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.imageView = (ImageView) bindings[4];
        this.imageView.setTag(null);
        this.settingIcon.setTag(null);
        this.smallText.setTag(null);
        setRootTag(view);
        // listeners
        firstClickListener = new ClickHandler(this, 1);
        secondClickListener = new ClickHandler(this, 2);
        // The listeners exist before this full rebind because this is the pass that attaches them.
        invalidateAll();
    }

    /**
     * Id 1 sends "more_action" with the model's more-action value and needs both callback and
     * info. Id 2 sends "shop_now" only when callback, state, info and its price are all present.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                ActionItemModel firstModel = this.info;
                DashboardItem stateModel = this.state;
                UiCallback settingsModel = this.settingsCallback;
                if (settingsModel != null && stateModel != null) {
                    // Id and name are joined with no separator, then a comma precedes the coupon
                    // code: id 5, name Crib and coupon SAVE10 give "5Crib,SAVE10".
                    String prefix = stateModel.getId() + "" + stateModel.getName() + ",";
                    if (firstModel != null) {
                        ActionItemPrice price = firstModel.getPrice();
                        if (price != null) {
                            settingsModel.uiCallback("shop_now", prefix + price.getCouponCode());
                        }
                    }
                }
            }
        } else {
            ActionItemModel firstModel = this.info;
            UiCallback settingsModel = this.settingsCallback;
            if (settingsModel != null && firstModel != null) {
                settingsModel.uiCallback("more_action", firstModel.getMoreAction());
            }
        }
    }

    /**
     * Bit 0x2 hits the 0x12 mask, which refreshes only the button text.
     */
    @Override
    public void setState(@Nullable DashboardItem stateModel) {
        this.state = stateModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the flags under the lock, so bits set during this pass are kept
            // for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ActionItemModel firstModel = this.info;
        DashboardItem stateModel = this.state;
        HeaderModel headerModel = this.header;
        // 0x11 means info changed or a full rebind is pending.
        long firstModelDirty = 0x11L & dirtyFlags;
        boolean hasFirstModel;
        if (firstModelDirty != 0L) {
            hasFirstModel = firstModel != null;
            if (firstModelDirty != 0L) {
                // Picks one derived bit per info-backed value. A present model sets 0x40 title,
                // 0x100 background, 0x1000 footer, 0x10000 subtitle and 0x40000 price; a missing
                // model sets their counterparts.
                if (hasFirstModel) {
                    dirtyFlags = dirtyFlags | 0x40L | 0x100L | 0x1000L | 0x10000L | 0x40000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x20L | 0x80L | 0x800L | 0x8000L | 0x20000L;
                }
            }
        } else {
            hasFirstModel = false;
        }
        long stateModelDirty = dirtyFlags & 0x12L;
        boolean hasStateModel;
        if (stateModelDirty != 0L) {
            hasStateModel = stateModel != null;
            if (stateModelDirty != 0L) {
                // A present state sets 0x400000, which later allows buttonText to be read from it.
                if (hasStateModel) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
        } else {
            hasStateModel = false;
        }
        long headerModelDirty = dirtyFlags & 0x18L;
        boolean hasHeaderModel;
        String imageUrl;
        if (headerModelDirty != 0L) {
            hasHeaderModel = headerModel != null;
            if (headerModelDirty != 0L) {
                if (hasHeaderModel) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            // imageUrl is read whenever the header bits are hit, so a null header passes a null
            // URL on to bindImageResource.
            imageUrl = headerModel != null ? headerModel.getImageUrl() : null;
        } else {
            imageUrl = null;
            hasHeaderModel = false;
        }
        String backgroundColor;
        ActionItemPrice price;
        String couponCode;
        boolean hasCouponCode;
        String footerText;
        String subtitleText;
        String titleText;
        // 0x51140 is the union of the five present-model bits, so this block runs only when info
        // is non-null and dirty.
        if ((dirtyFlags & 0x51140L) != 0L) {
            if ((dirtyFlags & 0x40L) != 0L) {
                ActionText title = firstModel != null ? firstModel.getTitle() : null;
                titleText = title != null ? title.getText() : null;
            } else {
                titleText = null;
            }
            if ((0x100L & dirtyFlags) != 0L && firstModel != null) {
                backgroundColor = firstModel.getBackgroundColor();
            } else {
                backgroundColor = null;
            }
            long priceDirty = dirtyFlags & 0x40000L;
            // Records whether a code exists: 0x100000 when it does, 0x80000 when it does not.
            if (priceDirty != 0L) {
                price = firstModel != null ? firstModel.getPrice() : null;
                couponCode = price != null ? price.getCouponCode() : null;
                hasCouponCode = couponCode != null;
                if (priceDirty != 0L) {
                    if (hasCouponCode) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
            } else {
                price = null;
                couponCode = null;
                hasCouponCode = false;
            }
            if ((0x1000L & dirtyFlags) != 0L) {
                ActionText footer = firstModel != null ? firstModel.getFooter() : null;
                footerText = footer != null ? footer.getText() : null;
            } else {
                footerText = null;
            }
            if ((0x10000L & dirtyFlags) != 0L) {
                ActionText subtitle = firstModel != null ? firstModel.getSubtitle() : null;
                subtitleText = subtitle != null ? subtitle.getText() : null;
            } else {
                subtitleText = null;
            }
        } else {
            subtitleText = null;
            footerText = null;
            backgroundColor = null;
            titleText = null;
            price = null;
            couponCode = null;
            hasCouponCode = false;
        }
        // The content description and button text are read only when their present-model bit was
        // set above.
        String contentDescription = (dirtyFlags & 0x4000L) != 0L && headerModel != null
                ? headerModel.getContentDescription() : null;
        String buttonText = (dirtyFlags & 0x400000L) != 0L && stateModel != null ? stateModel.getButtonText() : null;
        // With no info, the title, subtitle and footer show R.string.empty_data and the background
        // colour becomes empty.
        if ((dirtyFlags & 0x11L) != 0L) {
            if (!hasFirstModel) {
                titleText = firstHelpTipTxt.getResources().getString(R.string.empty_data);
                backgroundColor = "";
                footerText = smallText.getResources().getString(R.string.empty_data);
                subtitleText = firstTitleText.getResources().getString(R.string.empty_data);
            }
        } else {
            // When info is not dirty, these stay null and unused, because the texts are only
            // applied under the same 0x11 mask.
            subtitleText = null;
            backgroundColor = null;
            footerText = null;
            titleText = null;
        }
        // A null header gives the image the empty_data description. Likewise, a null state gives
        // the button that text below.
        if ((dirtyFlags & 0x18L) != 0L) {
            if (!hasHeaderModel) {
                contentDescription = imageView.getResources().getString(R.string.empty_data);
            }
        } else {
            contentDescription = null;
        }
        if ((dirtyFlags & 0x12L) != 0L) {
            if (!hasStateModel) {
                buttonText = actionBtn.getResources().getString(R.string.empty_data);
            }
        } else {
            buttonText = null;
        }
        // A coupon code is only shown when it is longer than one character
        boolean showCouponCode = (dirtyFlags & 0x100000L) != 0L
                && (couponCode != null ? couponCode.length() : 0) > 1;
        // No code, or a code of length 1, leaves showCouponCode false. The outcome sets 0x400 or
        // 0x200 for the detail choice below.
        long couponDirty = dirtyFlags & 0x40000L;
        if (couponDirty != 0L) {
            if (!hasCouponCode) {
                showCouponCode = false;
            }
            if (couponDirty != 0L) {
                if (showCouponCode) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            showCouponCode = false;
        }
        // With 0x400, the detail is the use_cupon_code string formatted with the code and parsed
        // as HTML; for example, code SAVE10 is inserted there.
        Spanned detailText = (dirtyFlags & 0x400L) != 0L
                ? Html.fromHtml(secondTitleText.getResources().getString(R.string.use_cupon_code, couponCode))
                : null;
        // Otherwise the price description is parsed as HTML. A price with no description leaves
        // the detail null.
        Spanned priceDescription = (dirtyFlags & 0x200L) != 0L && price != null && price.getDescription() != null
                ? Html.fromHtml(price.getDescription()) : null;
        if ((dirtyFlags & 0x40000L) != 0L) {
            if (!showCouponCode) {
                detailText = priceDescription;
            }
        } else {
            detailText = null;
        }
        // A missing info model overrides all of this with empty_data, also parsed as HTML.
        long firstModelBindDirty = 0x11L & dirtyFlags;
        if (firstModelBindDirty != 0L) {
            if (!hasFirstModel) {
                detailText = Html.fromHtml(secondTitleText.getResources().getString(R.string.empty_data));
            }
        } else {
            detailText = null;
        }
        // Listeners never change after construction, so they are attached only on a full rebind.
        if ((0x10L & dirtyFlags) != 0L) {
            this.actionBtn.setOnClickListener(secondClickListener);
            this.settingIcon.setOnClickListener(this.firstClickListener);
        }
        if ((dirtyFlags & 0x12L) != 0L) {
            TextViewBindingAdapter.setText(this.actionBtn, buttonText);
        }
        // An info change rewrites all four info-backed texts and the card colour together.
        if (firstModelBindDirty != 0L) {
            TextViewBindingAdapter.setText(this.firstHelpTipTxt, titleText);
            TextViewBindingAdapter.setText(this.firstTitleText, subtitleText);
            TextViewBindingAdapter.setText(this.secondTitleText, detailText);
            CardView cardView = this.cardView;
            // Without an offer the colour is empty and the card keeps its own.
            if (backgroundColor != null && !backgroundColor.isEmpty() && cardView instanceof CardView) {
                // A colour without a leading # gets one, so "FF8800" and "#FF8800" yield the same
                // colour.
                cardView.setCardBackgroundColor(Color.parseColor(!backgroundColor.startsWith("#")
                        ? "#" + backgroundColor : backgroundColor));
            }
            TextViewBindingAdapter.setText(this.smallText, footerText);
        }
        if ((dirtyFlags & 0x18L) != 0L) {
            // View content descriptions need API level 4, hence the check.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.imageView.setContentDescription(contentDescription);
            }
            BindingAdapters.bindImageResource(this.imageView, imageUrl, null);
        }
    }

    /**
     * Bit 0x4 is in no view mask, because the callback is only read when a click arrives.
     */
    @Override
    public void setSettingsCallback(@Nullable UiCallback settingsModel) {
        this.settingsCallback = settingsModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    /**
     * Bit 0x8 hits the 0x18 mask, which updates the image and its content description.
     */
    @Override
    public void setHeader(@Nullable HeaderModel headerModel) {
        this.header = headerModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    /**
     * Bit 0x1 hits the 0x11 mask, which updates the four texts and the card colour.
     */
    @Override
    public void setInfo(@Nullable ActionItemModel firstModel) {
        this.info = firstModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(397);
        super.requestRebind();
    }

    /**
     * Returns true while any bit is set, including the 0x10 from construction until the first
     * bind.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Routes a variable by binding id: 397 info, 66 state, 70 settings callback, 241 header. Any
     * other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable java.lang.Object variable) {
        boolean variableSet = true;
        if (397 == variableId) {
            setInfo((ActionItemModel) variable);
        } else if (66 == variableId) {
            setState((DashboardItem) variable);
        } else if (70 == variableId) {
            setSettingsCallback((UiCallback) variable);
        } else if (241 == variableId) {
            setHeader((HeaderModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No observable local fields are registered, so field changes never request a rebind here.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
