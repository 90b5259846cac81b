/*
 * Abstract data-binding base for an action panel layout that keeps non-null references to six of
 * its views and four nullable @Bindable variables: a DashboardItem state, a HeaderModel, a
 * UiCallback for settings and an ActionItemModel. A subclass locates the views, passes them
 * through the constructor and implements the four setters that store the variables.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.accounts.UiCallback;
import app.dashboard.ActionItemModel;
import app.dashboard.DashboardItem;
import app.dashboard.HeaderModel;

public abstract class ActionPanelBinding extends ViewDataBinding {
    @NonNull
    public final Button actionBtn;
    @NonNull
    public final TextView firstHelpTipTxt;
    @NonNull
    public final TextView firstTitleText;
    @NonNull
    public final TextView secondTitleText;
    @NonNull
    public final AppCompatImageView settingIcon;
    @NonNull
    public final TextView smallText;
    @Bindable
    public DashboardItem state;
    @Bindable
    public HeaderModel header;
    @Bindable
    public UiCallback settingsCallback;
    @Bindable
    public ActionItemModel info;

    /**
     * The view arguments come from the subclass after it has found them in the inflated layout;
     * each is stored once in a final field, so it cannot be swapped later.
     */
    public ActionPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button actionBtn, TextView firstHelpTipTxt, TextView firstTitleText,
                                 TextView secondTitleText, Guideline titleGuidelineBar, AppCompatImageView settingIcon,
                                 TextView smallText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBtn = actionBtn;
        this.firstHelpTipTxt = firstHelpTipTxt;
        this.firstTitleText = firstTitleText;
        this.secondTitleText = secondTitleText;
        this.settingIcon = settingIcon;
        this.smallText = smallText;
    }

    //binding
    public abstract void setState(@Nullable DashboardItem state);

    //binding
    public abstract void setSettingsCallback(@Nullable UiCallback settingsCallback);

    //binding
    public abstract void setHeader(@Nullable HeaderModel header);

    //binding
    public abstract void setInfo(@Nullable ActionItemModel info);
}
