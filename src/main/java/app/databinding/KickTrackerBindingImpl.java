/*
 * Binds a kick-tracker screen's views to a view model, an adapter and a fragment, and routes view
 * clicks back to the fragment. Setters store a variable, set its bit in a shared dirty mask and
 * request a rebind. Changes in the seven observed LiveData fields set the low bits through
 * onFieldChange. executeBindings then reads and clears the mask under a lock and updates only the
 * views whose mask bits are set. Click listeners carry a small id that _internalCallbackOnClick
 * switches on, and they act only after setFragment has supplied a non-null fragment.
 */
package app.databinding;

import android.app.DatePickerDialog;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Chronometer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import callback.ClickHandler;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.android.app.ui.prenatal.tracker.KickTrackerFragment;
import com.jalbebex.care.R;
import app.feeding3.DatePickerListener;
import app.prenatal.ChronometerTickHandler;
import app.prenatal.TrackerState;
import prenatal.tracker.KickTrackerAdapter;
import prenatal.tracker.KickTrackerViewModel;

import java.util.Calendar;

/**
 * Fields are written from setters and change callbacks, and read in executeBindings. Every access
 * to mDirtyFlags happens inside synchronized(this), so updates from different threads cannot be
 * lost.
 */
public class KickTrackerBindingImpl extends KickTrackerBinding implements ClickHandler.ClickCallback {

    /**
     * Maps layout ids of views that have no binding expressions to slots 13 to 20 of the bindings
     * array, so that mapBindings can locate them by id rather than by binding tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @Nullable
    public final View.OnClickListener mCallback83;
    @Nullable
    public final View.OnClickListener mCallback81;
    @Nullable
    public final View.OnClickListener mCallback84;
    @Nullable
    public final View.OnClickListener mCallback82;
    @Nullable
    public final View.OnClickListener mCallback80;
    @Nullable
    public final View.OnClickListener mCallback79;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x400, the
     * bit that every view-update mask in executeBindings includes.
     */
    public long mDirtyFlags = -1L;

    static {
        // Slot numbers must match the casts in the private constructor. For example, slot 13 is
        // cast to Toolbar and slot 14 to SwipeRefreshLayout.
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.swipe_refresh_kick_data, 14);
        sViewsWithIds.put(R.id.kick_tracker_cardview, 15);
        sViewsWithIds.put(R.id.background, 16);
        sViewsWithIds.put(R.id.kick_tracker_start_time, 17);
        sViewsWithIds.put(R.id.kick_tracker_duration, 18);
        sViewsWithIds.put(R.id.kick_tracker_count, 19);
        sViewsWithIds.put(R.id.kick_dummy_view, 20);
    }

    /**
     * Scans the root for 21 views, covering the tagged slots 0 to 12 plus the eight id-mapped
     * slots, and hands the resulting array to the private constructor.
     */
    public KickTrackerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    /**
     * The 7 passed to super is the number of observable local fields, matching registration ids 0
     * to 6 and the seven cases in onFieldChange.
     */
    private KickTrackerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                                Object[] bindings) {
        super(bindingComponent, root, 7, (View) bindings[16], (AppCompatTextView) bindings[8], (View) bindings[20],
                (Group) bindings[11], (CardView) bindings[15], (AppCompatTextView) bindings[19],
                (AppCompatTextView) bindings[18], (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[4],
                (ContentLoadingProgressBar) bindings[5], (RecyclerView) bindings[12], (AppCompatTextView) bindings[17],
                (Chronometer) bindings[6], (AppCompatTextView) bindings[7], (AppCompatButton) bindings[1],
                (AppCompatButton) bindings[2], (AppCompatImageView) bindings[9], (AppCompatImageView) bindings[10],
                (SwipeRefreshLayout) bindings[14], (Toolbar) bindings[13]);
        // Clearing the tags that mapBindings used to find each bound view, the root layout
        // included, leaves the views with no stale binding markers.
        this.titleText.setTag(null);
        this.contentGroup.setTag(null);
        this.iconImage.setTag(null);
        this.statusText.setTag(null);
        this.progressBar.setTag(null);
        this.listView.setTag(null);
        this.timer.setTag(null);
        this.timeText.setTag(null);
        this.startButton.setTag(null);
        this.stopButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.undoImage.setTag(null);
        this.infoImage.setTag(null);
        // The listeners are created after the views are wired, and invalidateAll runs last, so the
        // first executeBindings pass can attach them all.
        setRootTag(root);
        // listeners
        this.mCallback83 = new ClickHandler(this, 5);
        // The second argument is the id passed back to _internalCallbackOnClick. For example, 1 reaches the
        // start case and 6 moves one day forward.
        this.mCallback81 = new ClickHandler(this, 1);
        this.mCallback84 = new ClickHandler(this, 6);
        this.mCallback82 = new ClickHandler(this, 2);
        this.mCallback80 = new ClickHandler(this, 3);
        this.mCallback79 = new ClickHandler(this, 4);
        // Marks everything dirty so the first pass fills every bound view, and schedules that
        // pass.
        invalidateAll();
    }

    /**
     * Each case reads mTrackerFragment at click time and does nothing while it is null. The stored
     * fragment is therefore used only here, never in executeBindings.
     */
    @Override
    public final void _internalCallbackOnClick(final int id, final View targetView) {
        switch (id) {
            case 1:
            {
                // Starts a new session: it clears the saving flag, zeroes the status text and
                // counter, restarts the chronometer from zero and persists the start state.
                final KickTrackerFragment trackerFragment = this.mTrackerFragment;
                boolean localIsStopEnabled0 = (trackerFragment != null);
                if (localIsStopEnabled0) {
                    trackerFragment.kickViewModel.setSaving(false);
                    KickTrackerViewModel viewModel = trackerFragment.kickViewModel;
                    Chronometer chronometer = trackerFragment.layoutBinding.timer;
                    // One elapsedRealtime reading serves as both the chronometer base and the
                    // stored timerBase, so the on-screen timer and the saved state agree on the
                    // same start instant.
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    viewModel.statusText.setValue("00:00:00");
                    viewModel.counter.setValue(0);
                    chronometer.setText("00:00:00");
                    // The base is set before start(), so the chronometer counts up from 00:00:00
                    // instead of from an older base.
                    chronometer.setBase(elapsedRealtime);
                    chronometer.start();
                    viewModel.setRunning(true);
                    // Each tick is forwarded to the view model through the ChronometerTickHandler.
                    chronometer.setOnChronometerTickListener(new ChronometerTickHandler(viewModel));
                    TrackerState state = viewModel.timer;
                    state.timerActive = true;
                    state.saved = true;
                    // Wall-clock start time, stored in whole seconds. For example, 1700000000123
                    // ms becomes 1700000000.
                    state.timerSeconds = (int) (System.currentTimeMillis() / 1000L);
                    TrackerState startedState = viewModel.timer;
                    // State is written to preferences only after every TrackerState field has been
                    // set, so the saved copy is complete.
                    startedState.timerBase = elapsedRealtime;
                    startedState.save(viewModel.preferences);
                }
                break;
            }
            case 2:
            {
                // The save action is delegated entirely to the fragment's saveKickCount.
                final KickTrackerFragment trackerFragment1 = this.mTrackerFragment;
                boolean trackerFragmentJavaLangObjectNull = (trackerFragment1 != null);
                if (trackerFragmentJavaLangObjectNull) {
                    trackerFragment1.saveKickCount();
                }
                break;
            }
            case 3:
            {
                // Counts one kick. While the running flag is false, it only shows the
                // start_timer_validation snackbar.
                final KickTrackerFragment trackerFragment2 = this.mTrackerFragment;
                boolean trackerFragmentJavaLangObjectNull1 = (trackerFragment2 != null);
                if (trackerFragmentJavaLangObjectNull1) {
                    if (trackerFragment2.kickViewModel.getRunning().getValue()) {
                        KickTrackerViewModel viewModel = trackerFragment2.kickViewModel;
                        // Increments the LiveData counter, then copies the new value into
                        // TrackerState so the persisted state matches the screen. For example, 9
                        // becomes 10, which satisfies the check below and calls saveKickCount.
                        viewModel.counter.setValue(viewModel.getCounter().getValue().intValue() + 1);
                        viewModel.timer.kickCount = viewModel.counter.getValue().intValue();
                        // the session is saved once ten kicks are counted
                        if (trackerFragment2.kickViewModel.getCounter().getValue() != null
                                && trackerFragment2.kickViewModel.getRunning().getValue() != null
                                && trackerFragment2.kickViewModel.getCounter().getValue().intValue() == 10
                                && trackerFragment2.kickViewModel.getRunning().getValue()) {
                            trackerFragment2.saveKickCount();
                        }
                    } else {
                        SnackbarUtils.showSnackbar(trackerFragment2.requireContext(), R.string.start_timer_validation, 0);
                    }
                }
                break;
            }
            case 4:
            {
                final KickTrackerFragment trackerFragment3 = this.mTrackerFragment;
                boolean trackerFragmentJavaLangObjectNull2 = (trackerFragment3 != null);
                if (trackerFragmentJavaLangObjectNull2) {
                    // Opens a date picker preset to the fragment's currentDay. The
                    // DatePickerListener receives the selection.
                    Calendar calendar = Calendar.getInstance();
                    // currentDay holds seconds; Calendar needs milliseconds, hence the ×1000.
                    calendar.setTimeInMillis(trackerFragment3.currentDay * 1000L);
                    int year = calendar.get(Calendar.YEAR);
                    // Calendar.MONTH is zero-based, which is the form DatePickerDialog's month
                    // argument expects, so no adjustment is made.
                    int month = calendar.get(Calendar.MONTH);
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    DatePickerDialog dialog = new DatePickerDialog(trackerFragment3.requireContext(),
                            R.style.datepicker, new DatePickerListener(trackerFragment3), year, month, day);
                    // The upper bound is the current time, so days after today cannot be picked.
                    dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                    dialog.show();
                }
                break;
            }
            case 5:
            {
                final KickTrackerFragment trackerFragment4 = this.mTrackerFragment;
                boolean trackerFragmentJavaLangObjectNull3 = (trackerFragment4 != null);
                if (trackerFragmentJavaLangObjectNull3) {
                    // one day back, in seconds
                    trackerFragment4.selectDay(trackerFragment4.currentDay - 86400);
                }
                break;
            }
            case 6:
            {
                final KickTrackerFragment trackerFragment5 = this.mTrackerFragment;
                boolean trackerFragmentJavaLangObjectNull4 = (trackerFragment5 != null);
                if (trackerFragmentJavaLangObjectNull4) {
                    // one day forward, in seconds
                    trackerFragment5.selectDay(trackerFragment5.currentDay + 86400);
                }
                break;
            }
        }
    }

    /**
     * Stores the adapter under dirty bit 0x80 and property id 404. executeBindings installs it on
     * listView when any bit of 0x480 is set.
     */
    @Override
    public void setTrackerState(@Nullable KickTrackerAdapter trackerStateParam) {
        this.mTrackerState = trackerStateParam;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(404);
        super.requestRebind();
    }

    /**
     * Computes every bound value from the snapshot of dirty bits, then applies each value to its
     * views under the same bit test. Bits 0x1 to 0x40 are the LiveData registrations 0 to 6. 0x100
     * is the view model, 0x400 is a full invalidation, and higher bits are set locally to record
     * which branch a value took.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The mask is copied and cleared atomically, so changes that arrive during this pass set
        // fresh bits and trigger a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The variables are read once into locals, so a setter called concurrently cannot swap
        // them in the middle of a pass.
        final KickTrackerAdapter trackerStateParam = mTrackerState;
        final KickTrackerViewModel kickSession = this.mKickSession;
        boolean pastDate;
        Drawable nextDrawable;
        boolean notPastDate;
        String dateLabel;
        boolean overLimit;
        LiveData<Boolean> running;
        int stopButtonColor;
        int contentVisibility;
        int timeTextVisibility;
        Boolean runningValue;
        Integer countValue;
        int timerVisibility;
        String timeLabel;
        LiveData<Integer> count;
        int countProgress;
        boolean isRunning;
        boolean notRunning;

        // 0x57f covers the seven LiveData bits plus 0x100 and 0x400. With none of them set, every
        // derived value falls back to its default in the final else branch.
        if ((dirtyFlags & 0x57fL) != 0L) {
            // 0x521 adds the running bit 0x20 to field 0's bits because the start button's state
            // below depends on both values.
            if ((dirtyFlags & 0x521L) != 0L) {
                LiveData<Boolean> pastDateData;
                if (kickSession != null) {
                    // A null value in kickSession.stopEnabled is replaced with false before it is
                    // registered, so the observer and the views see a defined value.
                    if (kickSession.stopEnabled.getValue() == null) {
                        kickSession.stopEnabled.setValue(Boolean.FALSE);
                    }
                    pastDateData = kickSession.stopEnabled;
                } else {
                    pastDateData = null;
                }
                updateLiveDataRegistration(0, pastDateData);
                // safeUnbox turns a null or absent value into false.
                pastDate = ViewDataBinding.safeUnbox(pastDateData != null ? pastDateData.getValue() : null);
                if ((dirtyFlags & 0x501L) != 0L) {
                    // The high bits only record which branch was taken. They are not among the
                    // bits tested when the views are updated.
                    dirtyFlags |= pastDate ? 0x40000L : 0x20000L;
                }
                // The drawable is resolved only when field 0, the view model or a full
                // invalidation changed. A true value picks next_arrow_selector, and a false value
                // picks ic_next_arrow_disable.
                nextDrawable = (dirtyFlags & 0x501L) != 0L
                        ? AppCompatResources.getDrawable(infoImage.getContext(),
                        pastDate ? R.drawable.next_arrow_selector : R.drawable.ic_next_arrow_disable) : null;
                // notPastDate gates the iconImage click and, together with notRunning, the start
                // button.
                notPastDate = !pastDate;
                if ((dirtyFlags & 0x521L) != 0L) {
                    if (notPastDate) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
            } else {
                nextDrawable = null;
                pastDate = false;
                notPastDate = false;
            }
            // Registration 1 watches kickSession.statusLabel, which is set to the empty string
            // when null. Its value becomes titleText's text.
            if ((dirtyFlags & 0x502L) != 0L) {
                LiveData<String> dateLabelData;
                if (kickSession != null) {
                    if (kickSession.statusLabel.getValue() == null) {
                        kickSession.statusLabel.setValue("");
                    }
                    dateLabelData = kickSession.statusLabel;
                } else {
                    dateLabelData = null;
                }
                updateLiveDataRegistration(1, dateLabelData);
                if (dateLabelData != null) {
                    dateLabel = dateLabelData.getValue();
                } else {
                    dateLabel = null;
                }
            } else {
                dateLabel = null;
            }
            // Registration 2 watches the counter. Its value drives progressBar and, through the
            // 0x800000 branch, the status text.
            if ((dirtyFlags & 0x504L) != 0L) {
                if (kickSession != null) {
                    count = kickSession.getCounter();
                } else {
                    count = null;
                }
                updateLiveDataRegistration(2, count);
                if (count != null) {
                    countValue = count.getValue();
                } else {
                    countValue = null;
                }
                // A null counter becomes progress 0.
                countProgress = ViewDataBinding.safeUnbox(countValue);
            } else {
                count = null;
                countValue = null;
                countProgress = 0;
            }
            // 0x50c combines the counter bit and the saving bit, because the status text reads
            // both values.
            long overLimitFlags = dirtyFlags & 0x50cL;
            if (overLimitFlags != 0L) {
                LiveData<Boolean> overLimitData;
                if (kickSession != null) {
                    // kickSession.saving gets a null check before its value is read, unlike
                    // stopEnabled and startEnabled.
                    LiveData<Boolean> currentOverLimit = kickSession.saving;
                    if (currentOverLimit != null && currentOverLimit.getValue() == null) {
                        kickSession.saving.setValue(Boolean.FALSE);
                    }
                    overLimitData = kickSession.saving;
                } else {
                    overLimitData = null;
                }
                updateLiveDataRegistration(3, overLimitData);
                overLimit = ViewDataBinding.safeUnbox(overLimitData != null ? overLimitData.getValue() : null);
                if (overLimitFlags != 0L) {
                    if (overLimit) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
            } else {
                overLimit = false;
            }
            // Registration 4 watches kickSession.progress. PrenatalUtils.formatDuration formats
            // its unboxed value (null counts as 0) into timeText.
            if ((dirtyFlags & 0x510L) != 0L) {
                LiveData<Integer> sessionTimeData;
                if (kickSession != null) {
                    sessionTimeData = kickSession.progress;
                } else {
                    sessionTimeData = null;
                }
                updateLiveDataRegistration(4, sessionTimeData);
                timeLabel = PrenatalUtils.formatDuration(ViewDataBinding.safeUnbox(sessionTimeData != null
                        ? sessionTimeData.getValue() : null));
            } else {
                timeLabel = null;
            }
            // Registration 5 watches the running flag. From it come the timer and timeText
            // visibility, the stop button's colour and clickability, and the clickability of
            // titleText, undoImage and infoImage.
            long runningFlags = dirtyFlags & 0x520L;
            if (runningFlags != 0L) {
                if (kickSession != null) {
                    running = kickSession.getRunning();
                } else {
                    running = null;
                }
                updateLiveDataRegistration(5, running);
                if (running != null) {
                    runningValue = running.getValue();
                } else {
                    runningValue = null;
                }
                isRunning = ViewDataBinding.safeUnbox(runningValue);
                boolean runningUnboxed = ViewDataBinding.safeUnbox(runningValue);
                if (runningFlags != 0L) {
                    if (isRunning) {
                        dirtyFlags = dirtyFlags | 0x10000L | 0x4000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x8000L | 0x2000000L;
                    }
                }
                // The running chronometer and the static time text take turns. While running, the
                // timer is VISIBLE and timeText is INVISIBLE, and the reverse when stopped.
                if (isRunning) {
                    timeTextVisibility = View.INVISIBLE;
                } else {
                    timeTextVisibility = View.VISIBLE;
                }
                notRunning = !isRunning;
                timerVisibility = isRunning ? View.VISIBLE : View.INVISIBLE;
                // stopDisabled is simply the negated running value. It selects grey_eb when
                // stopped and colorPrimary when running.
                boolean stopDisabled = ViewDataBinding.safeUnbox(Boolean.valueOf(!runningUnboxed));
                if ((dirtyFlags & 0x520L) != 0L) {
                    dirtyFlags |= stopDisabled ? 0x100000L : 0x80000L;
                }
                stopButtonColor = ViewDataBinding.getColorFromResource(stopButton,
                        stopDisabled ? R.color.grey_eb : R.color.colorPrimary);
            } else {
                runningValue = null;
                running = null;
                stopButtonColor = 0;
                isRunning = false;
                timeTextVisibility = 0;
                notRunning = false;
                timerVisibility = 0;
            }
            // Registration 6 watches kickSession.startEnabled, set to true when null. A true value
            // hides contentGroup, and a false value shows it.
            long contentFlags = dirtyFlags & 0x540L;
            if (contentFlags != 0L) {
                LiveData<Boolean> contentHiddenData;
                if (kickSession != null) {
                    if (kickSession.startEnabled.getValue() == null) {
                        kickSession.startEnabled.setValue(Boolean.TRUE);
                    }
                    contentHiddenData = kickSession.startEnabled;
                } else {
                    contentHiddenData = null;
                }
                updateLiveDataRegistration(6, contentHiddenData);
                boolean contentHidden = ViewDataBinding.safeUnbox(contentHiddenData != null
                        ? contentHiddenData.getValue() : null);
                if (contentFlags != 0L) {
                    dirtyFlags |= contentHidden ? 0x400000L : 0x200000L;
                }
                contentVisibility = contentHidden ? View.INVISIBLE : View.VISIBLE;
            } else {
                contentVisibility = 0;
            }
        } else {
            // With no relevant bit set, nothing below reads these defaults, because every apply
            // step is guarded by a mask that this branch has ruled out.
            nextDrawable = null;
            timeLabel = null;
            dateLabel = null;
            running = null;
            runningValue = null;
            count = null;
            countValue = null;
            stopButtonColor = 0;
            contentVisibility = 0;
            pastDate = false;
            overLimit = false;
            timeTextVisibility = 0;
            timerVisibility = 0;
            isRunning = false;
            notPastDate = false;
            countProgress = 0;
            notRunning = false;
        }
        String countText;
        // 0x800000 is set only when the saving value was read as false, so the count text is built
        // only when it will actually be shown.
        if ((dirtyFlags & 0x800000L) != 0L) {
            if (kickSession != null) {
                count = kickSession.getCounter();
            }
            updateLiveDataRegistration(2, count);
            // The counter is re-read and re-registered under id 2. For example, a counter of 7
            // gives countText "7".
            countProgress = ViewDataBinding.safeUnbox(count != null ? count.getValue() : countValue);
            countText = Integer.toString(countProgress);
        } else {
            countText = null;
        }
        // 0x1000 is set when notPastDate is true. In that case the running value is re-read, so
        // startEnabled below uses the current value.
        if ((dirtyFlags & 0x1000L) != 0L) {
            LiveData<Boolean> runningData = kickSession != null ? kickSession.getRunning() : running;
            updateLiveDataRegistration(5, runningData);
            isRunning = ViewDataBinding.safeUnbox(runningData != null ? runningData.getValue() : runningValue);
            if ((dirtyFlags & 0x520L) != 0L) {
                if (isRunning) {
                    dirtyFlags = dirtyFlags | 0x10000L | 0x4000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x8000L | 0x2000000L;
                }
            }
            notRunning = !isRunning;
        }
        // The start button is enabled only when field 0 is false and the session is not running.
        // For example, false and not running gives colorPrimary and a clickable button, while
        // either one true gives grey_eb and no click.
        long startFlags = dirtyFlags & 0x521L;
        int startButtonColor;
        boolean startEnabled;
        if (startFlags != 0L) {
            if (notPastDate) {
                startEnabled = notRunning;
            } else {
                startEnabled = false;
            }
            if (startFlags != 0L) {
                dirtyFlags |= startEnabled ? 0x4000L : 0x2000L;
            }
            startButtonColor = ViewDataBinding.getColorFromResource(startButton,
                    startEnabled ? R.color.colorPrimary : R.color.grey_eb);
        } else {
            startButtonColor = 0;
            startEnabled = false;
        }
        long statusFlags = dirtyFlags & 0x50cL;
        // While saving is true, the status shows "+" instead of the count.
        String statusLabel = statusFlags != 0L ? (overLimit ? "+" : countText) : null;
        if ((dirtyFlags & 0x502L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, dateLabel);
        }
        // Each apply block uses the same mask as the block that computed its values, so a view is
        // written only when its inputs were recomputed in this pass.
        if ((dirtyFlags & 0x520L) != 0L) {
            // ViewBindingAdapter.setOnClick attaches the listener and sets the view's clickable
            // state. Date selection and day stepping are therefore clickable only while not
            // running, and stop only while running.
            ViewBindingAdapter.setOnClick(this.titleText, mCallback79, notRunning);
            this.timer.setVisibility(timerVisibility);
            this.timeText.setVisibility(timeTextVisibility);
            this.stopButton.setTextColor(stopButtonColor);
            ViewBindingAdapter.setOnClick(this.stopButton, mCallback82, isRunning);
            ViewBindingAdapter.setOnClick(this.undoImage, mCallback83, notRunning);
            ViewBindingAdapter.setOnClick(this.infoImage, mCallback84, notRunning);
        }
        if ((dirtyFlags & 0x540L) != 0L) {
            this.contentGroup.setVisibility(contentVisibility);
        }
        // The kick-count listener on iconImage works only when field 0 is false. infoImage is
        // enabled with the opposite value and shows the matching drawable.
        if ((dirtyFlags & 0x501L) != 0L) {
            ViewBindingAdapter.setOnClick(this.iconImage, mCallback80, notPastDate);
            this.infoImage.setEnabled(pastDate);
            ImageViewBindingAdapter.setImageDrawable(this.infoImage, nextDrawable);
        }
        if (statusFlags != 0L) {
            TextViewBindingAdapter.setText(this.statusText, statusLabel);
        }
        if ((dirtyFlags & 0x504L) != 0L) {
            this.progressBar.setProgress(countProgress);
        }
        // 0x480 fires on a new adapter or a full invalidation. Changes to the view model alone do
        // not reset the list adapter.
        if ((dirtyFlags & 0x480L) != 0L) {
            this.listView.setAdapter(trackerStateParam);
        }
        if ((dirtyFlags & 0x510L) != 0L) {
            TextViewBindingAdapter.setText(this.timeText, timeLabel);
        }
        // Colour and clickability change together, so the start button never looks enabled while
        // its click is disabled.
        if ((dirtyFlags & 0x521L) != 0L) {
            this.startButton.setTextColor(startButtonColor);
            ViewBindingAdapter.setOnClick(this.startButton, mCallback81, startEnabled);
        }
    }

    /**
     * Sets bit 0x200, which no mask in executeBindings tests. The fragment is used only by the
     * click handlers, which read it at click time.
     */
    @Override
    public void setFragment(@Nullable KickTrackerFragment fragment) {
        this.mTrackerFragment = fragment;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(406);
        super.requestRebind();
    }

    /**
     * Bit 0x100 appears in every LiveData mask, so a new view model recomputes and re-registers
     * all seven observed fields.
     */
    @Override
    public void setKickSession(@Nullable KickTrackerViewModel kickSession) {
        this.mKickSession = kickSession;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(407);
        super.requestRebind();
    }

    /**
     * True while any dirty bit remains, meaning a rebind is still owed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns 0x400 rather than OR-ing it in. Because 0x400 is in every view-update mask, a full
     * refresh follows regardless of the bits it replaced.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Maps a registration id to its dirty bit, 1 << localFieldId. For example, id 5 sets 0x20. It
     * returns true only when fieldId is 0, so that only those notifications lead to a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeKickSessionStartEnabled(((MutableLiveData) object), fieldId);
            case 1 :
                return onChangeKickSessionStatusLabel(((MutableLiveData) object), fieldId);
            case 2 :
                return onChangeKickSessionCount(((MutableLiveData) object), fieldId);
            case 3 :
                return onChangeKickSessionSaving(((MutableLiveData) object), fieldId);
            case 4 :
                return onChangeKickSessionProgress(((MutableLiveData) object), fieldId);
            case 5 :
                return onChangeKickSessionRunning(((MutableLiveData) object), fieldId);
            case 6 :
                return onChangeKickSessionStopEnabled(((MutableLiveData) object), fieldId);
        }
        return false;
    }
    /**
     * Registration 0 is the field kickSession.stopEnabled, whatever this method's name says. It
     * sets bit 0x1.
     */
    private boolean onChangeKickSessionStartEnabled(MutableLiveData KickSessionStartEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKickSessionStatusLabel(MutableLiveData KickSessionStatusLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKickSessionCount(MutableLiveData KickSessionCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKickSessionSaving(MutableLiveData KickSessionSaving, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKickSessionProgress(MutableLiveData KickSessionProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKickSessionRunning(MutableLiveData KickSessionRunning, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Registration 6 is kickSession.startEnabled, and a change sets bit 0x40.
     */
    private boolean onChangeKickSessionStopEnabled(MutableLiveData KickSessionStopEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Routes a variable by property id (404 the adapter, 406 the fragment, 407 the view model) and
     * returns false for any other id. A value of the wrong type fails its cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (404 == variableId) {
            setTrackerState((KickTrackerAdapter) variable);
        }
        else if (407 == variableId) {
            setKickSession((KickTrackerViewModel) variable);
        }
        else if (406 == variableId) {
            setFragment((KickTrackerFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
