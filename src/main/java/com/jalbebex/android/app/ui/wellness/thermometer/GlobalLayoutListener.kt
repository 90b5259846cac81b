/*
 * Watches layout passes of the thermometer dashboard list to queue showcase targets once rows
 * exist. Each qualifying pass adds the menu, or in direct mode queues two bottom-navigation
 * targets once, then posts a delayed dashboard runnable. When a row is visible, the listener
 * removes itself and registers targets for the first two rows. The companion helpers act only
 * while the fragment is added and visible.
 */
package com.jalbebex.android.app.ui.wellness.thermometer

import android.os.Handler
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalbebex.android.app.activity.FlavourBaseActivity
import com.jalbebex.android.app.ui.fragment.WellnessMainFragment
import com.jalbebex.android.app.util.AppNavigation
import com.jalbebex.care.R

class GlobalLayoutListener(private val fragment: ThermometerDashboardFragment) :
    ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Set on first queueing, because layout passes keep arriving until the listener is removed and
     * would otherwise add the bottom-navigation targets again.
     */
    private var bottomTargetsQueued = false

    override fun onGlobalLayout() {
        // Guards the work so nothing runs once the fragment is detached, or while a showcase shows.
        if (fragment.isAdded && (fragment.activity != null && !(fragment.activity as FlavourBaseActivity).isFancyShowCase())) {
            val layoutManager =
                fragment.mBinding.binding.recyclerView.layoutManager as LinearLayoutManager?
            if (!fragment.isCallDirectly()) {
                fragment.addMenu()
            } else if (!bottomTargetsQueued) {
                bottomTargetsQueued = true
                (fragment.parentFragment?.parentFragment as WellnessMainFragment).apply {
                    (requireActivity() as FlavourBaseActivity).addToFancyQueue(
                        bottomNavigation.findViewById(R.id.healthTipsFragment),
                        AppNavigation.Destination.THERMOMETER_TIPS,
                        null
                    )
                    (requireActivity() as FlavourBaseActivity).addToFancyQueue(
                        bottomNavigation.findViewById(R.id.babyToolsFragment),
                        AppNavigation.Destination.THERMOMETER_TOOLS,
                        null
                    )
                }
            }

            // NO_POSITION means no row is laid out yet, so the listener stays registered and
            // retries on the next pass.
            if (layoutManager != null && layoutManager.findFirstVisibleItemPosition() != RecyclerView.NO_POSITION) {
                // Removed first so this listener registers the row targets only once.
                fragment.mBinding.binding.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(
                    this
                )

                for ((index, value) in fragment.viewList.withIndex()) {
                    // Null for rows not currently laid out, so those rows get no target.
                    val view = layoutManager.findViewByPosition(index)
                    if (view != null) {
                        if (index == 0 && fragment.isCallDirectly()) {
                            // Header targets need both preference flags for this mumId to be
                            // false; either one set skips all five.
                            if (!fragment.mPersistentSharedPrefUtil.getBoolean(
                                    "${fragment.mUserProperty.mumId}16",
                                    false
                                ) && !fragment.mPersistentSharedPrefUtil.getBoolean(
                                    "${fragment.mUserProperty.mumId}64",
                                    false
                                )
                            ) {
                                fragment.addShowCaseViews(
                                    view.findViewById(R.id.action_setting),
                                    AppNavigation.Destination.THERMOMETER_SETTINGS
                                )
                                // Skipped when that view is not visible, leaving four header
                                // targets in the queue.
                                if (view.findViewById<View>(R.id.new_reading).visibility == View.VISIBLE) {
                                    fragment.addShowCaseViews(
                                        view.findViewById(R.id.new_reading),
                                        AppNavigation.Destination.THERMOMETER_NEW_READING
                                    )
                                }

                                fragment.addShowCaseViews(
                                    view.findViewById(R.id.profile_recycler_list),
                                    AppNavigation.Destination.THERMOMETER_PROFILES
                                )

                                fragment.addShowCaseViews(
                                    view.findViewById(R.id.action_timeline),
                                    AppNavigation.Destination.THERMOMETER_TIMELINE
                                )

                                fragment.addShowCaseViews(
                                    view.findViewById(R.id.action_items),
                                    AppNavigation.Destination.THERMOMETER_QUICK_ACCESS
                                )

                            }
                        } else if (index == 1) {
                            // The second row gets a target whether or not the dashboard opened
                            // directly.
                            fragment.addShowCaseViews(
                                view, AppNavigation.Destination.THERMOMETER_MEDICINE
                            )
                        }
                    }
                }
            }
            val handler =
                Handler()
            // Posted after 100 ms on each qualifying pass, including passes before any row exists.
            handler.postDelayed(ThermometerDashboardRunnable(fragment, 3), 100)
        }
    }

    companion object {
        /**
         * Shows the showcase, then posts the runnable 100 ms later; does nothing when the fragment
         * is detached or hidden.
         */
        fun showFancyShowCaseAndScroll(fragment: ThermometerDashboardFragment) {
            if (fragment.isAdded && fragment.isVisible) {
                fragment.showFancyShowCaseView()
                Handler().postDelayed(ThermometerDashboardRunnable(fragment, 2), 100)
            }
        }

        /**
         * Smooth-scrolls the list back to the first row.
         */
        fun scrollToTop(fragment: ThermometerDashboardFragment) {
            if (fragment.isAdded && fragment.isVisible) {
                fragment.mBinding.binding.recyclerView.smoothScrollToPosition(0)
            }
        }
    }
}
