/*
 * Holds thirteen views and nine bindable inputs: trial and remaining day counts, a title, a
 * message, a FreeTrialOverDialog and four show flags. The views are non-null final fields, among
 * them a constraint Group and a footer LinearLayout. Each input has a public field and an abstract
 * setter that a subclass implements; the fields start null until set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.android.app.ui.subs.FreeTrialOverDialog;

public abstract class FreeTrialOverBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView badgeText;
    @NonNull
    public final AppCompatTextView priceText;
    @NonNull
    public final AppCompatTextView daysText;
    @NonNull
    public final AppCompatTextView remainingText;
    @NonNull
    public final AppCompatImageView badgeIcon;
    /**
     * A constraint Group lets one visibility change apply to every view it references.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group trialGroup;
    @NonNull
    public final AppCompatTextView footerText;
    @NonNull
    public final AppCompatTextView buttonText;
    @NonNull
    public final LinearLayout footer;
    @NonNull
    public final AppCompatTextView footerNote;
    @NonNull
    public final AppCompatImageView closeIcon;
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatButton actionButton;
    /**
     * The boxed Integer and Boolean inputs allow null; unboxing a null one directly throws
     * NullPointerException.
     */
    @Bindable
    public Integer mTrialDays;
    @Bindable
    public Integer mRemainingDays;
    @Bindable
    public String mTitle;
    @Bindable
    public String mMessage;
    @Bindable
    public FreeTrialOverDialog mDialog;
    @Bindable
    public Boolean mShowBadge;
    @Bindable
    public Boolean mShowPrice;
    @Bindable
    public Boolean mShowFooter;
    @Bindable
    public Boolean mShowButton;

    /**
     * Seventeen views are passed in and thirteen are kept; priceLabel, badgeLabel, trialLabel and
     * remainingLabel are not stored.
     */
    public FreeTrialOverBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView badgeText, AppCompatTextView priceText, AppCompatTextView daysText, AppCompatTextView remainingText, AppCompatImageView badgeIcon, Group trialGroup, AppCompatTextView footerText, AppCompatTextView priceLabel, AppCompatTextView buttonText, LinearLayout footer, AppCompatTextView badgeLabel, AppCompatTextView footerNote, AppCompatImageView closeIcon, AppCompatTextView trialLabel, AppCompatTextView remainingLabel, View divider, AppCompatButton actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeText = badgeText;
        this.priceText = priceText;
        this.daysText = daysText;
        this.remainingText = remainingText;
        this.badgeIcon = badgeIcon;
        this.trialGroup = trialGroup;
        this.footerText = footerText;
        this.buttonText = buttonText;
        this.footer = footer;
        this.footerNote = footerNote;
        this.closeIcon = closeIcon;
        this.divider = divider;
        this.actionButton = actionButton;
    }

    public abstract void setTrialDays(@Nullable Integer TrialDays);

    public abstract void setRemainingDays(@Nullable Integer RemainingDays);

    public abstract void setTitle(@Nullable String Title);

    public abstract void setMessage(@Nullable String Message);

    public abstract void setDialog(@Nullable FreeTrialOverDialog Dialog);

    public abstract void setShowBadge(@Nullable Boolean ShowBadge);

    public abstract void setShowPrice(@Nullable Boolean ShowPrice);

    public abstract void setShowFooter(@Nullable Boolean ShowFooter);

    public abstract void setShowButton(@Nullable Boolean ShowButton);
}
