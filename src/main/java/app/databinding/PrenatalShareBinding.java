/*
 * Holds typed references to the views of one layout and declares bindable variables for it,
 * leaving every setter abstract. The constructor receives each view already resolved and only
 * stores it, so any pushing of values into the views belongs to a concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class PrenatalShareBinding extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView cardContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView shareIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleLabel;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView closeIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView linkLabel;
    @NonNull
    public final android.widget.VideoView videoView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView thumbnailImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView descriptionText;
    /**
     * ContentLoadingProgressBar's show and hide calls apply a minimum delay and a minimum display
     * time, so visibility changes through them are not immediate.
     */
    @NonNull
    public final androidx.core.widget.ContentLoadingProgressBar progressBar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView footerLabel;
    @NonNull
    public final android.view.View footerDivider;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView actionText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView actionIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView hintText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView previewIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView playIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView countText;
    @NonNull
    public final android.view.View separator;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView dateLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView timeLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView avatarImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView badgeIcon;
    // variables
    @Bindable
    public com.jalbebex.android.app.ui.prenatal.roo.PrenatalShareFragment mFragment;
    /**
     * The flag variables are primitive boolean, so they start as false and cannot be null. The
     * String, Integer and fragment variables start as null.
     */
    @Bindable
    public boolean mShowPhoto;
    @Bindable
    public String mShareUrl;
    /**
     * mSelectedIndex and mTotalCount are boxed Integers, so code reading them must allow for null.
     */
    @Bindable
    public java.lang.Integer mSelectedIndex;
    @Bindable
    public String mMessageText;
    @Bindable
    public boolean mShowLink;
    @Bindable
    public String mDateText;
    @Bindable
    public java.lang.Integer mTotalCount;
    @Bindable
    public String mTitleText;
    @Bindable
    public boolean mSharing;
    @Bindable
    public String mButtonText;
    @Bindable
    public boolean mShowProgress;
    @Bindable
    public String mNameText;
    @Bindable
    public String mSubtitleText;

    /**
     * Many parameters share a type, such as the AppCompatImageView and AppCompatTextView runs. The
     * caller's argument order must match this list exactly, since a swap compiles silently and
     * binds the wrong view.
     */
    public PrenatalShareBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cardContainer
        , androidx.appcompat.widget.AppCompatImageView shareIcon
        , androidx.appcompat.widget.AppCompatImageView secondaryIcon
        , androidx.appcompat.widget.AppCompatTextView titleLabel
        , androidx.appcompat.widget.AppCompatTextView subtitleLabel
        , android.view.View divider
        , androidx.appcompat.widget.AppCompatImageView closeIcon
        , androidx.appcompat.widget.AppCompatTextView linkLabel
        , android.widget.VideoView videoView
        , androidx.appcompat.widget.AppCompatImageView thumbnailImage
        , androidx.appcompat.widget.AppCompatTextView descriptionText
        , androidx.core.widget.ContentLoadingProgressBar progressBar
        , androidx.appcompat.widget.AppCompatTextView footerLabel
        , android.view.View footerDivider
        , androidx.appcompat.widget.AppCompatTextView actionText
        , androidx.appcompat.widget.AppCompatImageView actionIcon
        , androidx.appcompat.widget.AppCompatTextView hintText
        , androidx.appcompat.widget.AppCompatImageView previewIcon
        , androidx.appcompat.widget.AppCompatImageView playIcon
        , androidx.appcompat.widget.AppCompatTextView countText
        , android.view.View separator
        , androidx.appcompat.widget.AppCompatTextView dateLabel
        , androidx.appcompat.widget.AppCompatTextView timeLabel
        , androidx.appcompat.widget.AppCompatImageView avatarImage
        , androidx.appcompat.widget.AppCompatImageView badgeIcon
    ) {
        // _localFieldCount is passed unchanged to ViewDataBinding before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardContainer = cardContainer;
        this.shareIcon = shareIcon;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.divider = divider;
        this.closeIcon = closeIcon;
        this.linkLabel = linkLabel;
        this.videoView = videoView;
        this.thumbnailImage = thumbnailImage;
        this.descriptionText = descriptionText;
        this.progressBar = progressBar;
        this.footerLabel = footerLabel;
        this.footerDivider = footerDivider;
        this.actionText = actionText;
        this.actionIcon = actionIcon;
        this.hintText = hintText;
        this.previewIcon = previewIcon;
        this.playIcon = playIcon;
        this.countText = countText;
        this.separator = separator;
        this.dateLabel = dateLabel;
        this.timeLabel = timeLabel;
        this.avatarImage = avatarImage;
        this.badgeIcon = badgeIcon;
    }
    public abstract void setFragment(@Nullable com.jalbebex.android.app.ui.prenatal.roo.PrenatalShareFragment Fragment);
    public abstract void setShowPhoto(boolean ShowPhoto);
    public abstract void setShareUrl(@Nullable String ShareUrl);
    public abstract void setSelectedIndex(@Nullable java.lang.Integer SelectedIndex);
    public abstract void setMessageText(@Nullable String MessageText);
    public abstract void setShowLink(boolean ShowLink);
    public abstract void setDateText(@Nullable String DateText);
    public abstract void setTotalCount(@Nullable java.lang.Integer TotalCount);
    public abstract void setTitleText(@Nullable String TitleText);
    public abstract void setSharing(boolean Sharing);
    public abstract void setButtonText(@Nullable String ButtonText);
    public abstract void setShowProgress(boolean ShowProgress);
    public abstract void setNameText(@Nullable String NameText);
    public abstract void setSubtitleText(@Nullable String SubtitleText);
}
