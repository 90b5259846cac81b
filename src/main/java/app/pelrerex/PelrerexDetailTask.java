/*
 * Runs one of several deferred actions on a detail fragment, chosen by an integer id, so a single
 * Runnable class can be posted to handlers for many purposes. Ids 0, 1, 2, 4 and 5 each forward to
 * one fragment method. Id 6 subscribes to sleep data again, and id 7 starts thermometer
 * observation. Id 3 records a flag for the user, builds a queue of showcase highlights on the
 * activity, and then posts a new instance with id 8. That id falls to the default branch, which
 * shows the queue 150 ms later.
 */
package app.pelrerex;

import android.os.Handler;

import androidx.fragment.app.Fragment;

import app.databinding.PelrerexDetailBinding;
import app.securestore.SecureSharedPreferences;

import com.jalbebex.android.app.activity.FlavourBaseActivity;
import com.jalbebex.android.app.ui.pelrerex.BabyWellnessFragment;
import com.jalbebex.android.app.ui.pelrerex.PelrerexDetailFragment;
import com.jalbebex.android.app.util.AppNavigation;
import com.jalbebex.sdk.model.vo.Status;

public final class PelrerexDetailTask implements Runnable {
    /**
     * Selects the branch in run. Any value outside 0 to 7, including the 8 posted by case 3,
     * reaches the default branch.
     */
    public final int taskId;
    public final PelrerexDetailFragment fragment;

    public PelrerexDetailTask(PelrerexDetailFragment pelrerexDetailFragment, int i) {
        this.taskId = i;
        this.fragment = pelrerexDetailFragment;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0: {
                PelrerexDetailFragment detailFragment = this.fragment;
                detailFragment.refreshDeviceState();
                return;
            }
            case 1: {
                PelrerexDetailFragment detailFragment = this.fragment;
                detailFragment.scheduleBluetoothCheck();
                return;
            }
            case 2: {
                PelrerexDetailFragment detailFragment = this.fragment;
                detailFragment.checkLocationPermissions();
                return;
            }
            case 3: {
                PelrerexDetailFragment detailFragment = this.fragment;
                // The fragment must be attached, visible and bound, and no showcase may be
                // showing. Otherwise the whole step is skipped, including the flag write below.
                if (detailFragment.isAdded() && detailFragment.isVisible() && detailFragment.binding.value != null
                        && !((FlavourBaseActivity) detailFragment.requireActivity()).isFancyShowCase()) {
                    ((FlavourBaseActivity) detailFragment.requireActivity()).clearFancyQueue();
                    // 33 is View.FOCUS_UP, so the scroll view jumps to the top before any
                    // highlight is queued.
                    detailFragment.binding.value.scrollView.fullScroll(33);
                    // Set bit 8 in the flags stored for this user
                    int flags = detailFragment.prefs.getInt(detailFragment.mUserProperty.userId, 0) | 8;
                    SecureSharedPreferences.Editor editor = detailFragment.prefs.editor;
                    editor.putInt(detailFragment.mUserProperty.userId, flags);
                    // commit writes the flags synchronously, before the showcase is built.
                    editor.commit();
                    // When true, the boolean stored under the user id plus "16" suppresses the
                    // panel and status-view highlights below.
                    boolean shown = detailFragment.prefs.getBoolean(detailFragment.mUserProperty.userId + "16", false);
                    // The pin hint is hidden and both panel cards are queued only when device data
                    // exists and that boolean is unset. Otherwise the view scrolls to the bottom
                    // instead, since 130 is View.FOCUS_DOWN.
                    if (detailFragment.deviceData != null && !shown) {
                        detailFragment.showPinHint(false);
                        FlavourBaseActivity activity = (FlavourBaseActivity) detailFragment.requireActivity();
                        PelrerexDetailBinding binding = detailFragment.binding.value;
                        activity.addToFancyQueue(binding.settingsSection.secondInfoPanel.card,
                                AppNavigation.Destination.SLEEP_HEART, binding.scrollView);
                        // The first panel's destination depends on the state. Streaming with no
                        // device items gives SLEEP_BREATHING; any other state gives
                        // SLEEP_BREATHING_WITH_MOVE.
                        if (detailFragment.isStreaming && detailFragment.deviceItems.isEmpty()) {
                            FlavourBaseActivity nextActivity = (FlavourBaseActivity) detailFragment.requireActivity();
                            PelrerexDetailBinding nextBinding = detailFragment.binding.value;
                            nextActivity.addToFancyQueue(nextBinding.settingsSection.firstInfoPanel.card,
                                    AppNavigation.Destination.SLEEP_BREATHING, nextBinding.scrollView);
                        } else {
                            FlavourBaseActivity nextActivity = (FlavourBaseActivity) detailFragment.requireActivity();
                            PelrerexDetailBinding nextBinding = detailFragment.binding.value;
                            nextActivity.addToFancyQueue(nextBinding.settingsSection.firstInfoPanel.card,
                                    AppNavigation.Destination.SLEEP_BREATHING_WITH_MOVE, nextBinding.scrollView);
                        }
                    } else {
                        detailFragment.binding.value.scrollView.fullScroll(130);
                    }
                    // The status view is queued only when no items exist, streaming is on, the
                    // view is VISIBLE (value 0) and the boolean is unset.
                    if (detailFragment.deviceItems.isEmpty() && detailFragment.isStreaming
                            && detailFragment.binding.value.alarmSection.statusView.getVisibility() == 0 && !shown) {
                        FlavourBaseActivity activity = (FlavourBaseActivity) detailFragment.requireActivity();
                        PelrerexDetailBinding binding = detailFragment.binding.value;
                        activity.addToFancyQueue(binding.alarmSection.statusView, AppNavigation.Destination.LUX_CC_LINK,
                                binding.scrollView);
                    }
                    FlavourBaseActivity activity = (FlavourBaseActivity) detailFragment.requireActivity();
                    PelrerexDetailBinding binding = detailFragment.binding.value;
                    // The sleep alert is queued on every pass through the guard, after any other
                    // highlights.
                    activity.addToFancyQueue(binding.sleepAlert, AppNavigation.Destination.SLEEP_ALERT, binding.scrollView);
                    // new Handler() uses the current thread's looper. After 150 ms the id 8
                    // instance reaches the default branch and shows the queue.
                    new Handler().postDelayed(new PelrerexDetailTask(detailFragment, 8), 150L);
                }
                return;
            }
            case 4: {
                PelrerexDetailFragment detailFragment = this.fragment;
                detailFragment.showPinHint(true);
                return;
            }
            case 5: {
                PelrerexDetailFragment detailFragment = this.fragment;
                detailFragment.refreshFloatingWindow();
                return;
            }
            case 6: {
                PelrerexDetailFragment detailFragment = this.fragment;
                // getViewLifecycleOwner throws when there is no view, so the subscription is
                // skipped then. The new LiveData is saved in the field first, so the field tracks
                // the latest subscription.
                if (detailFragment.getView() != null) {
                    (detailFragment.sleepDataLiveData = detailFragment.pelrerexDataViewModel.repository.getSleepData(detailFragment.mUserProperty.userId, detailFragment.deviceKey, true))
                            .observe(detailFragment.getViewLifecycleOwner(), detailFragment.sleepDataObserver);
                }
                return;
            }
            case 7: {
                PelrerexDetailFragment detailFragment = this.fragment;
                // With the device's profile gone, the device is deleted, and only while the shared
                // wellness status is SUCCESS.
                if (BabyWellnessFragment.status == Status.SUCCESS) {
                    // Passing the view lifecycle owner ties the thermometer observation to the
                    // fragment's view.
                    detailFragment.deviceHelper.observeThermometer(detailFragment.pelrerexDataViewModel, detailFragment.pelrerexViewModel,
                            detailFragment.prefs, detailFragment.deviceData, detailFragment.mUserProperty.authToken,
                            detailFragment.getViewLifecycleOwner());
                }
                return;
            }
            default: {
                Fragment baseFragment = this.fragment;
                // The task can run after a delay, when the fragment may be detached.
                // requireActivity would then throw, so nothing is shown.
                if (baseFragment.isAdded()) {
                    ((FlavourBaseActivity) baseFragment.requireActivity()).showFancyShowCase();
                }
                return;
            }
        }
    }
}
