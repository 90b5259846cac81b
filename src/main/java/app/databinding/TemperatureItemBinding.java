/*
 * Binds one row of a temperature or medication trend list. Five setters (status, item, title,
 * selection, user) store a value, set one dirty bit, notify the property and request a rebind;
 * executeBindings then snapshots and clears the bits, derives texts, gravity and visibilities from
 * the item's TemperatureMedicationDataClass, and writes only to views whose inputs changed. Every
 * write mask includes 0x20, which invalidateAll sets, so a full rebind refreshes all views. Bits
 * above 0x20 are set only inside executeBindings, to choose which values from the data object a
 * branch needs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.BindingAdapters;
import app.util.ViewUtils;

import com.jalbebex.android.app.ui.norlera.util.ChildAge;
import com.jalbebex.android.app.ui.wellness.thermometer.helper.AdapterBinding;
import com.jalbebex.android.app.ui.wellness.thermometer.helper.TemperatureTrendsDataItem;
import com.jalbebex.android.app.util.BorderedCircleImageView;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.smartLiving.thermometer.HealthType;
import com.jalbebex.sdk.smartLiving.thermometer.TemperatureMedicationDataClass;

public class TemperatureItemBinding extends TemperatureTrendListItemBinding {

    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        // Views with no binding expressions are mapped by id into slots 9 to 12 of the
        // thirteen-slot array; slots 0 to 8 are the other views.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.guideline, 9);
        VIEW_IDS.put(R.id.guideline_next, 10);
        VIEW_IDS.put(R.id.top_view, 11);
        VIEW_IDS.put(R.id.edit, 12);
    }

    /**
     * Kept in this class rather than the superclass, filled from slots 3 and 6 in the constructor.
     */
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView statusText;
    // Dirty bits: 0x1 status, 0x2 item, 0x4 title, 0x8 selection, 0x10 user, 0x20 full rebind.
    public long dirtyFlags;

    public TemperatureItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, VIEW_IDS));
    }

    private TemperatureItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views reach the superclass in its parameter order, not in slot order.
        super(bindingComponent, root, 0,
                (View) bindings[2],
                (ImageView) bindings[7],
                (ProgressBar) bindings[8],
                (ImageView) bindings[12],
                (Guideline) bindings[9],
                (Guideline) bindings[10],
                (BorderedCircleImageView) bindings[1],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (View) bindings[11]
        );
        // invalidateAll at the end of the constructor replaces this with 0x20.
        this.dirtyFlags = -1;

        // Clears the tags used while mapping views so they are not read as binding tags later.
        bottomDivider.setTag(null);
        iconView.setTag(null);
        progressBar.setTag(null);
        profileImage.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        this.timeText = (TextView) bindings[3];
        this.timeText.setTag(null);
        this.statusText = (TextView) bindings[6];
        this.statusText.setTag(null);
        valueText.setTag(null);
        titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Title feeds only bindFeverImage, whose mask 0x36 includes bit 0x4.
     */
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(245);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // fresh bits and requests another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // These defaults stay in place when a branch's mask is not hit; they reach views only when
        // the matching write mask is hit too.
        boolean isLoading = false;
        boolean isLoadingFinished = false;
        Status status = this.mStatus;

        TemperatureTrendsDataItem item = this.mItem;
        TemperatureMedicationDataClass data = null;
        String medicationData = null;
        String trendText = null;
        String title = this.mTitle;
        HealthType healthType = null;
        String medicationName = null;
        String temperature = null;
        long timeStamp = 0L;

        String temperatureWithUnit = null;
        Boolean selected = this.mIsSelected;
        boolean iseditVisible = false;
        ChildAge user = this.mUser;

        String trend = null;
        String temperatureString = null;
        String displayData = null;
        boolean isTrendEmpty = false;
        boolean istrendVisible = false;
        int statusTextVisible = 0;
        int tempTextGravity = 0;
        int temp_trend_visibility = 0;
        int fahrenheit_celcius_visibility = 0;
        boolean temperatureEmpty = false;
        boolean temperatureNull = false;
        boolean isMedication = false;
        // Mask 0x21 is status or full rebind. A null status counts as not LOADING, so the icon is
        // shown and the progress bar hidden; LOADING does the reverse.
        if ((dirtyFlags & 0x21L) != 0) {
            if (status != Status.LOADING) {
                isLoading = true;
            }

            isLoadingFinished = status == Status.LOADING;
        }
        // Mask 0x3e is every input but status, so the data object is read again whenever item,
        // title, selection, user or a full rebind changes.
        if ((dirtyFlags & 0x3eL) != 0) {
            if ((dirtyFlags & 0x22L) != 0) {
                if (item != null) {
                    iseditVisible = item.getBottomViewVisibility();
                }
            }
            // A null item leaves data null, so every derived string stays null and timeStamp stays
            // 0.
            if (item != null) {
                data = item.getTemperatureData();
            }
            if (data != null) {
                healthType = data.getType();
                temperature = data.getTemperature();
            }
            // Mask 0x2a is item, selection or full rebind. temperatureEmpty is true whenever
            // temperature is non-null.
            if ((dirtyFlags & 0x2aL) != 0) {
                isMedication = healthType == HealthType.MEDICATION;
                temperatureEmpty = temperature != null;
                if ((dirtyFlags & 0x2aL) != 0) {
                    // Bits 0x8000 and 0x4000 choose whether medicationData or temperatureWithUnit
                    // is loaded below; 0x200 and 0x100 do the same for displayData.
                    if (isMedication) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x2aL) != 0) {
                    dirtyFlags |= temperatureEmpty ? 0x200L : 0x100L;
                }

                if ((dirtyFlags & 0x22L) != 0) {
                    // The four bits set here choose later loads: 0x2000 and 0x800000 load
                    // trendText when temperature is non-null, and 0x1000 loads medicationName when
                    // it is null.
                    if (temperatureEmpty) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x800000L;

                    } else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x400000L;

                    }
                }
                if ((dirtyFlags & 0x22L) != 0) {
                    // For example, a temperature of "98.6" makes titleText VISIBLE with valueText
                    // at CENTER_VERTICAL|START; a null temperature gives INVISIBLE and
                    // BOTTOM|START.
                    temp_trend_visibility = temperatureEmpty ? View.VISIBLE : View.INVISIBLE;
                    tempTextGravity = temperatureEmpty ? Gravity.CENTER_VERTICAL | Gravity.START
                            : Gravity.BOTTOM | Gravity.START;
                }
            }
            if ((dirtyFlags & 0x22L) != 0) {
                temperatureNull = temperature == null;
                if ((dirtyFlags & 0x22L) != 0) {
                    // 0x100000, set for a non-null temperature, is part of the 0x900000 mask that
                    // decides whether the trend text is tested for emptiness.
                    dirtyFlags |= temperatureNull ? 0x200000L : 0x100000L;
                }
            }
            if ((dirtyFlags & 0x22L) != 0) {
                if (data != null) {
                    timeStamp = data.getTimeStamp();
                }
            }
        }
        // isTrendEmpty becomes true only for a non-null empty trendText; a null trendText leaves
        // it false here.
        if ((dirtyFlags & 0x902000L) != 0) {
            if (data != null) {
                trendText = data.getTrendText();
            }
            if ((dirtyFlags & 0x900000L) != 0) {
                if (trendText != null) {
                    isTrendEmpty = trendText.isEmpty();
                }

                if ((dirtyFlags & 0x800000L) != 0) {
                    istrendVisible = !isTrendEmpty;
                }
            }
        }
        if ((dirtyFlags & 0x8000L) != 0) {
            if (data != null) {
                medicationData = data.getMedicationData();
            }
        }
        if ((dirtyFlags & 0x4200L) != 0) {
            // safeUnbox maps a null selection to false before it is passed to
            // getTemperatureWithUnit.
            boolean isShow = ViewDataBinding.safeUnbox(selected);
            if (data != null) {
                temperatureWithUnit = data.getTemperatureWithUnit(isShow);
            }
        }
        if ((dirtyFlags & 0x1100L) != 0) {
            if (data != null) {
                medicationName = data.getMedicationName();
            }
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // Example: a MEDICATION entry with a non-null temperature puts medicationData in
            // statusText and temperatureWithUnit in valueText; another type with a null
            // temperature puts temperatureWithUnit in statusText and medicationName in valueText.
            temperatureString = isMedication ? medicationData : temperatureWithUnit;
            displayData = temperatureEmpty ? temperatureWithUnit : medicationName;

        }
        if ((dirtyFlags & 0x22L) != 0) {
            // A null temperature forces isTrendEmpty and hides the trend, so statusText is VISIBLE
            // and valueText INVISIBLE. With a temperature, trendText "" gives the same result,
            // while a non-empty trendText gives statusText GONE and valueText VISIBLE.
            trend = temperatureEmpty ? trendText : medicationName;
            if (temperatureNull) {
                isTrendEmpty = true;
            }
            if (!temperatureEmpty) {
                istrendVisible = false;
            }
            if ((dirtyFlags & 0x22L) != 0) {
                dirtyFlags |= isTrendEmpty ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x22L) != 0) {
                dirtyFlags |= istrendVisible ? 0x80000L : 0x40000L;
            }
            statusTextVisible = isTrendEmpty ? View.VISIBLE : View.GONE;
            fahrenheit_celcius_visibility = istrendVisible ? View.VISIBLE : View.INVISIBLE;
        }

        // Item or full rebind only; bindTimeStamp receives the format and empty-data strings, plus
        // timeStamp 0 when there is no data.
        if ((dirtyFlags & 0x22L) != 0) {
            ViewUtils.setVisible(bottomDivider, iseditVisible);
            BindingAdapters.bindTimeStamp(timeText, timeStamp, this.timeText.getResources().getString(R.string.time_format), this.timeText.getResources().getString(R.string.empty_data));
            this.statusText.setVisibility(statusTextVisible);
            this.valueText.setGravity(tempTextGravity);
            this.valueText.setVisibility(fahrenheit_celcius_visibility);
            TextViewBindingAdapter.setText(this.titleText, trend);
            this.titleText.setVisibility(temp_trend_visibility);

        }
        if ((0x21L & dirtyFlags) != 0) {
            ViewUtils.setVisible(iconView, isLoading);
            ViewUtils.setVisible(progressBar, isLoadingFinished);

        }

        // Runs only on a full rebind, since no setter sets 0x20.
        if ((0x20L & dirtyFlags) != 0) {
            BindingAdapters.bindBorder(this.profileImage,
                    ViewDataBinding.getColorFromResource(this.profileImage, R.color.white),
                    this.profileImage.getResources().getDimension(R.dimen.dp_0)
            );
        }
        // statusText's text follows 0x2a while its visibility follows 0x22, so a selection change
        // alone updates the texts but not the visibilities.
        if ((dirtyFlags & 0x2aL) != 0) {
            TextViewBindingAdapter.setText(this.statusText, temperatureString);
            TextViewBindingAdapter.setText(this.valueText, displayData);
        }
        // Mask 0x36 is item, title, user or full rebind; status and selection changes never reach
        // bindFeverImage.
        if ((0x36L & dirtyFlags) != 0) {
            AdapterBinding.bindFeverImage(this.valueText, temperature, this.profileImage, null, healthType, null, title, user);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, because invalidateAll leaves
            // 0x20 set.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setIsSelected(@Nullable Boolean isSelected) {
        this.mIsSelected = isSelected;
        synchronized (this) {
            // Bit 0x8 reaches only the 0x3e and 0x2a branches, so just the two texts are
            // rewritten.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(264);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable TemperatureTrendsDataItem item) {
        this.mItem = item;

        synchronized (this) {
            // Bit 0x2 is in nearly every mask, so a new item rewrites every view except the
            // loading icon, the progress bar and the border.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(644);
        super.requestRebind();
    }

    @Override
    public void setUser(@Nullable ChildAge user) {
        this.mUser = user;
        synchronized (this) {
            // Bit 0x10 triggers a re-read of the data, but of the view writes it reaches only
            // bindFeverImage.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(498);
        super.requestRebind();
    }

    @Override
    public void setStatus(@Nullable Status status) {
        this.mStatus = status;

        synchronized (this) {
            // Bit 0x1 reaches only the 0x21 branches, which toggle the icon and the progress bar.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(606);
        super.requestRebind();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x20 alone already satisfies every mask, so the other
            // pending bits are not needed.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each known id is cast to its setter's type, so a wrong type throws ClassCastException;
        // unknown ids return false.
        if (606 == variableId) {
            setStatus((Status) variable);
        } else if (644 == variableId) {
            setItem((TemperatureTrendsDataItem) variable);
        } else if (245 == variableId) {
            setTitle((String) variable);
        } else if (264 == variableId) {
            setIsSelected((Boolean) variable);
        } else if (498 == variableId) {
            setUser((ChildAge) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is given zero local fields, so no field change ever asks for a rebind.
        return false;
    }

}
