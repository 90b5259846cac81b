/*
 * Binds one selectable plan card in a list of plans. Seven bindable variables drive the texts,
 * visibilities, colours, elevations, checked state and adapter of the views inherited from
 * SettingsItemBinding and of three views held here; each variable has a field and a dirty bit.
 * Every setter stores its value, sets its bit under the instance lock, notifies the property and
 * requests a rebind. executeBindings later takes and clears the bits in one step and updates only
 * the views whose inputs changed. Whether the plan is enabled, together with its count, picks the
 * card background, text colours and elevation, so those views are refreshed when either one
 * changes.
 */
package app.databinding;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbebex.care.R;

public class PlanSelectionBinding extends SettingsItemBinding  {

    /**
     * Maps view ids to slots of the array that mapBindings fills; the view with id tv_plan_popular
     * lands in slot 10, which the constructor passes to the superclass as its last view.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_plan_popular, 10);
    }
    // views
    @NonNull
    public final androidx.cardview.widget.CardView planCard;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout planContainer;
    @NonNull
    public final TextView planTitle;

    /**
     * mapBindings walks root and returns an array of 11 views, indexed by binding tag or by
     * sViewsWithIds, which the private constructor then hands out to the superclass and to this
     * class's fields.
     */
    public PlanSelectionBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private PlanSelectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are registered, which is why
        // onFieldChange can simply return false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tags that mapBindings read now that each view is held in a field; the
        // FrameLayout in slot 0 gets the same treatment below.
        this.titleView.setTag(null);
        this.rootLayout.setTag(null);
        this.planCard = (androidx.cardview.widget.CardView) bindings[1];
        this.planCard.setTag(null);
        this.planContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.planContainer.setTag(null);
        this.planTitle = (android.widget.TextView) bindings[8];
        this.planTitle.setTag(null);
        this.recyclerView.setTag(null);
        this.selectRadio.setTag(null);
        this.hintView.setTag(null);
        this.messageView.setTag(null);
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // Tags root with this binding so the binding can be found from the view again;
        // invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x80 instead of ORing, and every view-update test in
                // executeBindings includes 0x80, so the next pass refreshes all views at once.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still due; executeBindings resets the field to 0 when
            // it runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes each known variable id to its setter and returns false for any other id, so the
        // caller can tell the variable does not belong to this layout; a value of the wrong type
        // fails the cast with ClassCastException, while null passes through to the setter.
        boolean variableSet = true;
            if (7 == variableId) {
                setLabel((String) variable);
            }
            else if (401 == variableId) {
                setMessage((String) variable);
            }
            else if (8 == variableId) {
                setDevice((subscription.ViewPlansAdapter) variable);
            }
            else if (355 == variableId) {
                setEnabled((Boolean) variable);
            }
            else if (449 == variableId) {
                setSummary((String) variable);
            }
            else if (549 == variableId) {
                setCount((Integer) variable);
            }
            else if (150 == variableId) {
                setHint((String) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setLabel(@Nullable String Label) {
        // The value goes into the field named hint; executeBindings reads it back as the hintView
        // text and as the visibility switch for hintView and selectRadio. Its dirty bit is 0x1.
        this.hint = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        // requestRebind schedules a pass rather than binding at once, so several setter calls in a
        // row share one executeBindings run with their bits ORed together.
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable String Message) {
        // Kept in the summary field, which executeBindings shows as the planTitle text; dirty bit
        // 0x2.
        this.summary = Message;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(401);
        super.requestRebind();
    }
    /**
     * The adapter goes to recyclerView as given, and null detaches the current one. Dirty bit 0x4.
     */
    @Override
    public void setDevice(@Nullable subscription.ViewPlansAdapter Device) {
        this.device = Device;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        // A null Boolean is later unboxed as false and gives the disabled look; bit 0x8 makes
        // executeBindings redo the background, text colours, elevation and radio check.
        this.enabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(355);
        super.requestRebind();
    }
    /**
     * Stores into label, which becomes the titleView text. Dirty bit 0x10.
     */
    @Override
    public void setSummary(@Nullable String Summary) {
        this.label = Summary;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(449);
        super.requestRebind();
    }
    @Override
    public void setCount(@Nullable Integer Count) {
        // Only consulted while enabled is true; a null count unboxes to 0 and so selects the
        // first-plan colour. Bit 0x20 triggers the same colour work as enabled but not the
        // elevation or radio updates, which watch 0x88 only.
        this.count = Count;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(549);
        super.requestRebind();
    }
    @Override
    public void setHint(@Nullable String Hint) {
        // Stored in the message field; executeBindings puts it into messageView and makes that
        // view invisible when the text equals "0". Dirty bit 0x40.
        this.message = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(150);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable objects registered there is nothing to react to, so false is
        // returned.
        return false;
    }

    // The plan index in count picks the card colour (0: background, 1: blue, 2: green, 3: violet);
    // it is only applied while the plan is enabled.
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter running at the same time sets
        // its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read into a local once. The names cross over: local label holds the
        // setLabel value from field hint, and local summary holds the setSummary value from field
        // label, so the locals match the setters, not the fields.
        String label = this.hint;
        String message = this.summary;
        subscription.ViewPlansAdapter device = this.device;
        java.lang.Boolean enabled = this.enabled;
        String summary = this.label;
        java.lang.Integer count = this.count;
        String hint = this.message;
        // 4 is View.INVISIBLE and 0 is View.VISIBLE in the visibility values below.
        int invisible = 4;
        int rootBackgroundColor = 0;

        // A label of exactly "0" makes hintView and selectRadio invisible while keeping their
        // space; null or any other text, such as "01", keeps them visible.
        long labelFlags = dirtyFlags & 0x81L;
        int labelVisibility;
        if (labelFlags != 0L) {
            boolean labelIsZero;
            if (label != null) {
                labelIsZero = label.equals("0");
            } else {
                labelIsZero = false;
            }
            if (labelFlags != 0L) {
                dirtyFlags |= labelIsZero ? 0x80000000L : 0x40000000L;
            }
            if (labelIsZero) {
                labelVisibility = 4;
            } else {
                labelVisibility = 0;
            }
        } else {
            labelVisibility = 0;
        }

        // 0xa8 covers enabled, count and full invalidation, since the colours depend on both
        // inputs; safeUnbox turns a null Boolean into false.
        long enabledFlags = dirtyFlags & 0xa8L;
        boolean enabledSafeUnbox;
        int planListBackgroundColor;
        float containerElevation;
        float cardElevation;
        if (enabledFlags != 0L) {
            enabledSafeUnbox = ViewDataBinding.safeUnbox(enabled);
            if (enabledFlags != 0L) {
                if (enabledSafeUnbox) {
                    // Bits above 0x80 live only in this local copy and record derived decisions
                    // for later blocks; for example, 0x200 and 0x800000 mean enabled is true and
                    // gate the count-based colour logic.
                    dirtyFlags = dirtyFlags | 0x200L | 0x800000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x100L | 0x400000L;
                }
            }
            if ((dirtyFlags & 0x88L) != 0L) {
                long elevationFlags;
                long colorFlag;
                if (enabledSafeUnbox) {
                    elevationFlags = dirtyFlags | 0x800L | 0x80000L;
                    colorFlag = 0x200000L;
                } else {
                    elevationFlags = dirtyFlags | 0x400L | 0x40000L;
                    colorFlag = 0x100000L;
                }
                dirtyFlags = elevationFlags | colorFlag;
            }
            // Enabled gives the card and container dp_16 elevation over a background-coloured
            // list, and disabled flattens them to dp_0 over white. These values are applied only
            // under 0x88, so the zeros chosen when just count changed never reach the views.
            if ((dirtyFlags & 0x88L) != 0L) {
                RecyclerView list = this.recyclerView;
                planListBackgroundColor = enabledSafeUnbox ? ViewDataBinding.getColorFromResource(list, R.color.background)
                        : ViewDataBinding.getColorFromResource(list, R.color.white);
                Resources containerResources = planContainer.getResources();
                containerElevation = enabledSafeUnbox ? containerResources.getDimension(R.dimen.dp_16)
                        : containerResources.getDimension(R.dimen.dp_0);
                Resources cardResources = planCard.getResources();
                cardElevation = enabledSafeUnbox ? cardResources.getDimension(R.dimen.dp_16)
                        : cardResources.getDimension(R.dimen.dp_0);
            } else {
                containerElevation = 0.0F;
                planListBackgroundColor = 0;
                cardElevation = 0.0F;
            }
        } else {
            containerElevation = 0.0F;
            enabledSafeUnbox = false;
            planListBackgroundColor = 0;
            cardElevation = 0.0F;
        }

        // The same rule as for the label: messageView becomes invisible only when its text equals
        // "0".
        long hintFlags = dirtyFlags & 0xc0L;
        int hintVisibility;
        if (hintFlags != 0L) {
            boolean hintIsZero;
            if (hint != null) {
                hintIsZero = hint.equals("0");
            } else {
                hintIsZero = false;
            }
            if (hintFlags != 0L) {
                dirtyFlags |= hintIsZero ? 0x2000000L : 0x1000000L;
            }
            hintVisibility = !hintIsZero ? 0 : invisible;
        } else {
            hintVisibility = 0;
        }

        int isFirstPlan;
        int highlightText;
        int countSafeUnbox;
        // Runs only when enabled is true. highlightText becomes 1 for any nonzero count, including
        // 7 or -1, so those plans get white text while count 0 keeps black_3; bit 0x20000 or
        // 0x10000 records whether count is 0.
        if ((dirtyFlags & 0x800200L) != 0L) {
            countSafeUnbox = ViewDataBinding.safeUnbox(count);
            long firstPlanFlags = dirtyFlags & 0x800000L;
            if (firstPlanFlags != 0L) {
                if (countSafeUnbox == 0) {
                    isFirstPlan = 1;
                } else {
                    isFirstPlan = 0;
                }
                if (firstPlanFlags != 0L) {
                    if (isFirstPlan != 0) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
            } else {
                isFirstPlan = 0;
            }
            if ((dirtyFlags & 0x200L) != 0L && countSafeUnbox != 0) {
                highlightText = 1;
            } else {
                highlightText = 0;
            }
        } else {
            countSafeUnbox = 0;
            highlightText = 0;
            isFirstPlan = 0;
        }

        long textColorFlags = dirtyFlags & 0xa8L;
        int messageTextColor;
        int labelTextColor;
        if (textColorFlags != 0L) {
            // A disabled plan never highlights, whatever its count.
            if (!enabledSafeUnbox) {
                highlightText = 0;
            }
            if (textColorFlags != 0L) {
                long colorFlags;
                long extraFlag;
                if (highlightText != 0) {
                    colorFlags = dirtyFlags | 0x20000000L;
                    extraFlag = 0x200000000L;
                } else {
                    colorFlags = dirtyFlags | 0x10000000L;
                    extraFlag = 0x100000000L;
                }
                dirtyFlags = colorFlags | extraFlag;
            }
            if (highlightText != 0) {
                labelTextColor = ViewDataBinding.getColorFromResource(titleView, R.color.white);
            } else {
                labelTextColor = ViewDataBinding.getColorFromResource(titleView, R.color.black_3);
            }
            messageTextColor = highlightText != 0 ? ViewDataBinding.getColorFromResource(messageView, R.color.white)
                    : ViewDataBinding.getColorFromResource(messageView, R.color.black_3);
        } else {
            labelTextColor = 0;
            messageTextColor = 0;
        }

        // The count tests cascade: 0x10000 means count is not 0, 0x4000 adds not 1, and 0x1000
        // adds not 2, so each later test runs only after the earlier ones failed.
        long secondPlanFlags = dirtyFlags & 0x10000L;
        int isSecondPlan;
        if (secondPlanFlags != 0L) {
            countSafeUnbox = ViewDataBinding.safeUnbox(count);
            if (countSafeUnbox == 1) {
                isSecondPlan = 1;
            } else {
                isSecondPlan = 0;
            }
            if (secondPlanFlags != 0L) {
                if (isSecondPlan != 0) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
        } else {
            isSecondPlan = 0;
        }

        long thirdPlanFlags = dirtyFlags & 0x4000L;
        int isThirdPlan;
        if (thirdPlanFlags != 0L) {
            countSafeUnbox = ViewDataBinding.safeUnbox(count);
            if (countSafeUnbox == 2) {
                isThirdPlan = 1;
            } else {
                isThirdPlan = 0;
            }
            if (thirdPlanFlags != 0L) {
                if (isThirdPlan != 0) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        } else {
            isThirdPlan = 0;
        }

        // Reached only for counts other than 0, 1 and 2: 3 gives violet, and anything else, such
        // as 5 or -1, falls back to the background colour.
        long fourthPlanFlags = dirtyFlags & 0x1000L;
        int planColor;
        if (fourthPlanFlags != 0L) {
            int isFourthPlan;
            if (countSafeUnbox == 3) {
                isFourthPlan = 1;
            } else {
                isFourthPlan = 0;
            }
            if (fourthPlanFlags != 0L) {
                dirtyFlags |= isFourthPlan != 0 ? 0x8000000L : 0x4000000L;
            }
            planColor = ViewDataBinding.getColorFromResource(rootLayout,
                    isFourthPlan != 0 ? R.color.violet_plans : R.color.background);
        } else {
            planColor = 0;
        }
        // Each later block overwrites planColor when its own count matches and resets it to 0 when
        // its gate bit is missing. For example, count 1 is zeroed here because 0x4000 is unset and
        // is then set to blue below, while count 2 is set to green here and kept because the next
        // two tests fail.
        if ((dirtyFlags & 0x4000L) != 0L) {
            if (isThirdPlan != 0) {
                planColor = ViewDataBinding.getColorFromResource(rootLayout, R.color.green_plans);
            }
        } else {
            planColor = 0;
        }
        if ((dirtyFlags & 0x10000L) != 0L) {
            if (isSecondPlan != 0) {
                planColor = ViewDataBinding.getColorFromResource(rootLayout, R.color.blue_plans);
            }
        } else {
            planColor = 0;
        }
        if ((dirtyFlags & 0x800000L) != 0L) {
            if (isFirstPlan != 0) {
                planColor = ViewDataBinding.getColorFromResource(rootLayout, R.color.background);
            }
        } else {
            planColor = 0;
        }

        // A disabled plan always gets the background colour, so the 0 left in planColor in that
        // case is never shown.
        long backgroundFlags = dirtyFlags & 0xa8L;
        if (backgroundFlags != 0L) {
            rootBackgroundColor = enabledSafeUnbox ? planColor : ViewDataBinding.getColorFromResource(rootLayout, R.color.background);
        }
        if ((dirtyFlags & 0x90L) != 0L) {
            TextViewBindingAdapter.setText(titleView, summary);
        }
        if (backgroundFlags != 0L) {
            titleView.setTextColor(labelTextColor);
            // The colour int is wrapped in a ColorDrawable before it is set as the background.
            ViewBindingAdapter.setBackground(rootLayout, Converters.convertColorToDrawable(rootBackgroundColor));
            messageView.setTextColor(messageTextColor);
        }
        if ((dirtyFlags & 0x88L) != 0L) {
            // View.setElevation exists only from API 21, so older devices keep the elevation from
            // the layout; the list background and the radio state are set on every version.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                planCard.setElevation(cardElevation);
                planContainer.setElevation(containerElevation);
            }
            ViewBindingAdapter.setBackground(this.recyclerView, Converters.convertColorToDrawable(planListBackgroundColor));
            // The radio's checked state follows enabled, with null shown as unchecked.
            CompoundButtonBindingAdapter.setChecked(selectRadio, enabledSafeUnbox);
        }
        if ((0x82L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(planTitle, message);
        }
        if ((0x84L & dirtyFlags) != 0L) {
            this.recyclerView.setAdapter(device);
        }
        // Text and visibility of hintView come from the same value, so a "0" label is set as text
        // but not shown.
        if ((0x81L & dirtyFlags) != 0L) {
            selectRadio.setVisibility(labelVisibility);
            TextViewBindingAdapter.setText(hintView, label);
            hintView.setVisibility(labelVisibility);
        }
        if ((dirtyFlags & 0xc0L) != 0L) {
            messageView.setVisibility(hintVisibility);
            TextViewBindingAdapter.setText(messageView, hint);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
