/*
 * Binds one plan card: three text views (title, description, subtitle), a divider and a switch.
 * The card is driven by a plan item and three Boolean flags for checked, enabled and visible. Each
 * setter stores its value, sets its own bit in mDirtyFlags (item 0x1, checked 0x2, enabled 0x8,
 * visible 0x20), announces the property id and requests a rebind. executeBindings later takes and
 * clears those bits under the lock, derives texts, colours and visibilities from that snapshot,
 * and writes only the views whose inputs changed. Bit 0x40 means a full refresh and is part of
 * every write mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalbebex.android.app.ui.common.HubbleSwitchCompat;
import com.jalbebex.care.R;

import app.plan.TrialSortItem;
import subscription.DevicePlanAdapter;

public class PlanSwitchBindingImpl extends SwitchCardBinding {

    /**
     * Puts the switch's layout id at slot 5 of the bindings array so mapBindings can find that
     * view by id; the remaining slots get no entry here.
     */
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        VIEW_ID_MAP.put(R.id.device_plan_switch, 5);
    }

    public PlanSwitchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the six views under root into slots 0 to 5 before the private constructor casts
        // them and passes them to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6,
                null, VIEW_ID_MAP));
    }

    private PlanSwitchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding registers no observable fields of its own,
        // which is why onFieldChange returns false.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[4]
                , (HubbleSwitchCompat) bindings[5]
                , (CardView) bindings[0]
                , (View) bindings[2]
        );
        // Clears the tags on the views now held in fields, then tags the root with this binding.
        this.title.setTag(null);
        this.description.setTag(null);
        this.subtitle.setTag(null);
        this.toggle.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // Starts from the full-refresh bit so the first executeBindings performs every view write.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x40 alone already selects every write branch, so any
            // earlier single-property bits add nothing.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit still set is a change that executeBindings has not consumed yet; that method
        // resets the field to 0 when it runs.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids are the generated binding resource ids
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Routes a variable by property id to its setter; a value of the wrong type for its id
        // throws ClassCastException at the cast.
        if (138 == variableId) {
            setSetting((TrialSortItem) variable);
        }
        else if (480 == variableId) {
            setMessageRes((java.lang.Integer) variable);
        }
        else if (330 == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else if (237 == variableId) {
            // The listener is stored directly, with no dirty bit and no rebind, because
            // executeBindings reads nothing from it.
            deviceSelectListener = (DevicePlanAdapter.DeviceSelectListener) variable;
        }
        else if (146 == variableId) {
            setEnable((java.lang.Boolean) variable);
        }
        else if (574 == variableId) {
            setVisible((java.lang.Boolean) variable);
        }
        else {
            // Unknown ids change no field and report false.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same pattern: store the value, set its bit under the lock that
     * executeBindings also takes, notify by id, then request a rebind. Bit 0x1 reaches the title,
     * description and subtitle text.
     */
    @Override
    public void setSetting(@Nullable TrialSortItem Settings) {
        this.setting = Settings;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }
    // not used by this layout
    @Override
    public void setMessageRes(@Nullable java.lang.Integer Title) {
    }
    /**
     * Bit 0x2 drives the visibility of the divider, description and subtitle.
     */
    @Override
    public void setChecked(@Nullable java.lang.Boolean Checked) {
        this.checked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(330);
        super.requestRebind();
    }
    /**
     * Bit 0x8 drives the title and subtitle colours and, together with 0x1, the description
     * colour.
     */
    @Override
    public void setEnable(@Nullable java.lang.Boolean Enabled) {
        this.enable = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    /**
     * Bit 0x20 affects only the subtitle visibility, and only while the switch is unchecked.
     */
    @Override
    public void setVisible(@Nullable java.lang.Boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(574);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so there is no field change to act on.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the lock, so a setter that runs during this pass sets
        // bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Uses local copies so every branch below sees one consistent set of inputs.
        TrialSortItem settings = this.setting;
        java.lang.Boolean checked = this.checked;
        java.lang.Boolean enabled = this.enable;
        java.lang.Boolean visible = this.visible;
        boolean settingsRankIsThree = false;
        java.lang.String settingsName;
        int settingsRank;
        boolean settingsRankIsOne;

        // Runs for an item change or a full refresh; a null item counts as no name and rank 0.
        if ((dirtyFlags & 0x41L) != 0) {
            if (settings != null) {
                settingsName = settings.name;
                settingsRank = settings.rank;
            } else {
                settingsName = null;
                settingsRank = 0;
            }
            // Bits above 0x40 live only in this local copy and record which side of each condition
            // was taken, so later blocks compute only what that side needs. Rank 1 sets 0x100000
            // (end-days text) and 0x40000000. Any other rank sets 0x80000 (active text) and
            // 0x20000000 (plan text).
            settingsRankIsOne = settingsRank == 1;
            if (settingsRankIsOne) {
                dirtyFlags |= 0x100000L;
                dirtyFlags |= 0x40000000L;
            }
            else {
                dirtyFlags |= 0x80000L;
                dirtyFlags |= 0x20000000L;
            }
        } else {
            settingsName = null;
            settingsRank = 0;
            settingsRankIsOne = false;
        }

        boolean checkedBooleanValue;
        int dividerVisibility;
        int planTextVisibility;
        if ((dirtyFlags & 0x62L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset checked flag behaves as
            // unchecked.
            checkedBooleanValue = ViewDataBinding.safeUnbox(checked);
            if ((dirtyFlags & 0x42L) != 0) {
                if (checkedBooleanValue) {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x20000L;
                }
            }
            // 0x80000000 records an unchecked switch; only in that case is the visible flag read
            // further down.
            if (checkedBooleanValue) {
                dirtyFlags |= 0x100000000L;
            }
            else {
                dirtyFlags |= 0x80000000L;
            }
            if ((dirtyFlags & 0x42L) != 0) {
                // A checked switch shows the divider and hides the description; an unchecked one
                // does the reverse.
                dividerVisibility = checkedBooleanValue ? View.VISIBLE : View.GONE;
                planTextVisibility = checkedBooleanValue ? View.GONE : View.VISIBLE;
            } else {
                dividerVisibility = 0;
                planTextVisibility = 0;
            }
        } else {
            checkedBooleanValue = false;
            dividerVisibility = 0;
            planTextVisibility = 0;
        }

        boolean enabledBooleanValue;
        int colorResource;
        int colorResource1;
        // Mask 0x49 covers both the enabled flag and the item, because the description colour
        // depends on both.
        if ((dirtyFlags & 0x49L) != 0) {
            enabledBooleanValue = ViewDataBinding.safeUnbox(enabled);
            if ((dirtyFlags & 0x48L) != 0) {
                if (enabledBooleanValue) {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x1000000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x800000L;
                }
            }
            // 0x2000000 marks a disabled row, the one case in which the description colour comes
            // from the rank.
            if (enabledBooleanValue) {
                dirtyFlags |= 0x4000000L;
            }
            else {
                dirtyFlags |= 0x2000000L;
            }
            if ((dirtyFlags & 0x48L) != 0) {
                // An enabled row gets grey_99 text and a disabled row gets normal_text_color.
                colorResource = enabledBooleanValue
                        ? ViewDataBinding.getColorFromResource(title, R.color.grey_99)
                        : ViewDataBinding.getColorFromResource(title, R.color.normal_text_color);
                colorResource1 = enabledBooleanValue
                        ? ViewDataBinding.getColorFromResource(subtitle, R.color.grey_99)
                        : ViewDataBinding.getColorFromResource(subtitle, R.color.normal_text_color);
            } else {
                colorResource = 0;
                colorResource1 = 0;
            }
        } else {
            enabledBooleanValue = false;
            colorResource = 0;
            colorResource1 = 0;
        }

        boolean settingsRankIsTwo;
        java.lang.String planText;
        int planTextColor;
        java.lang.String statusText;
        // Runs when the rank is not 1 (0x80000 or 0x20000000) or the row is disabled (0x2000000);
        // these are the branches that need to know whether the rank is 2.
        if ((dirtyFlags & 0x22180000L) != 0) {
            if ((dirtyFlags & 0x22080000L) != 0) {
                if (settings != null) {
                    // Re-reads the rank when the item is present; otherwise the value from the
                    // first block stands, which is 0 when the item did not change.
                    settingsRank = settings.rank;
                }
                settingsRankIsTwo = settingsRank == 2;
                if ((dirtyFlags & 0x20000000L) != 0) {
                    dirtyFlags |= settingsRankIsTwo ? 0x100L : 0x80L;
                }
                if ((dirtyFlags & 0x2000000L) != 0) {
                    dirtyFlags |= settingsRankIsTwo ? 0x400L : 0x200L;
                }
                if ((dirtyFlags & 0x80000L) != 0) {
                    if (settingsRankIsTwo) {
                        dirtyFlags |= 0x400000L;
                    }
                    else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                // Plan text for ranks other than 1: rank 2 gives free_trial_got_over and any other
                // rank gives freemium. Rank 1 is filled in further down.
                planText = (dirtyFlags & 0x20000000L) != 0
                        ? settingsRankIsTwo ? divider.getResources().getString(R.string.free_trial_got_over)
                        : divider.getResources().getString(R.string.freemium) : null;
                // Colour for a disabled row: plan_reactive for rank 2, colorPrimary otherwise. For
                // example, a disabled rank-2 item shows its description in plan_reactive.
                planTextColor = (dirtyFlags & 0x2000000L) != 0
                        ? ViewDataBinding.getColorFromResource(divider,
                        settingsRankIsTwo ? R.color.plan_reactive : R.color.colorPrimary) : 0;
            } else {
                planTextColor = 0;
                planText = null;
                settingsRankIsTwo = false;
            }
            // For rank 1 only, the end_days string is used as a format pattern with the item's
            // code as its argument.
            if ((dirtyFlags & 0x100000L) != 0) {
                java.lang.String settingsCode = settings != null ? settings.code : null;
                java.lang.String stringSettingsEnd = subtitle.getResources().getString(R.string.end_days);
                statusText = String.format(stringSettingsEnd, settingsCode);
            } else {
                statusText = null;
            }
        } else {
            statusText = null;
            planTextColor = 0;
            planText = null;
            settingsRankIsTwo = false;
        }

        boolean visibleBooleanValue;
        // Read only for an unchecked switch; otherwise it stays false.
        if ((dirtyFlags & 0x80000000L) != 0) {
            visibleBooleanValue = ViewDataBinding.safeUnbox(visible);
        } else {
            visibleBooleanValue = false;
        }
        // An enabled row replaces the rank colour with grey_99, so the rank colour shows only when
        // the row is disabled.
        if ((dirtyFlags & 0x49L) != 0) {
            if (enabledBooleanValue) {
                planTextColor = ViewDataBinding.getColorFromResource(divider, R.color.grey_99);
            }
        } else {
            planTextColor = 0;
        }
        // Rank 1 replaces the plan text with free_trial.
        if ((dirtyFlags & 0x41L) != 0) {
            if (settingsRankIsOne) {
                planText = divider.getResources().getString(R.string.free_trial);
            }
        } else {
            planText = null;
        }

        int statusTextVisibility;
        if ((dirtyFlags & 0x62L) != 0) {
            // a checked switch hides the status text as well
            if (checkedBooleanValue) {
                visibleBooleanValue = true;
            }
            dirtyFlags |= visibleBooleanValue ? 0x10000L : 0x8000L;
            // For example, unchecked with visible true gives GONE, while unchecked with visible
            // null or false gives VISIBLE.
            statusTextVisibility = visibleBooleanValue ? View.GONE : View.VISIBLE;
        } else {
            statusTextVisibility = 0;
        }

        // Rank 3 is checked only on the non-1 path that turned out not to be rank 2 (0x200000).
        if ((dirtyFlags & 0x200000L) != 0 && settingsRank == 3) {
            settingsRankIsThree = true;
        }
        java.lang.String activeText;
        if ((dirtyFlags & 0x80000L) != 0) {
            // Ranks 2 and 3 read active_plan, and any other rank except 1 reads active_free_trial;
            // for example, rank 0 or a null item gives active_free_trial.
            boolean activePlan = settingsRankIsTwo || settingsRankIsThree;
            dirtyFlags |= activePlan ? 0x10000000L : 0x8000000L;
            activeText = subtitle.getResources().getString(
                    activePlan ? R.string.active_plan : R.string.active_free_trial);
        } else {
            activeText = null;
        }
        // Rank 1 keeps the formatted end-days text; any other rank takes the active text.
        if ((dirtyFlags & 0x41L) != 0) {
            if (!settingsRankIsOne) {
                statusText = activeText;
            }
        } else {
            statusText = null;
        }

        // Each write block uses the same mask as its inputs, so a change to one flag touches only
        // the views that depend on it.
        if ((dirtyFlags & 0x41L) != 0) {
            TextViewBindingAdapter.setText(this.title, settingsName);
            TextViewBindingAdapter.setText(this.description, planText);
            TextViewBindingAdapter.setText(this.subtitle, statusText);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.title.setTextColor(colorResource);
            this.subtitle.setTextColor(colorResource1);
        }
        // The description colour depends on both the item and the enabled flag, hence mask 0x49.
        if ((dirtyFlags & 0x49L) != 0) {
            this.description.setTextColor(planTextColor);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.description.setVisibility(planTextVisibility);
            this.divider.setVisibility(dividerVisibility);
        }
        // Subtitle visibility also depends on the visible flag (0x20), so its mask is wider than
        // the one for the other visibilities.
        if ((dirtyFlags & 0x62L) != 0) {
            this.subtitle.setVisibility(statusTextVisibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
