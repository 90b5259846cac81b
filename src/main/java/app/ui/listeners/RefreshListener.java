/*
 * Runs the swipe-to-refresh of NonConnectedFragment: without a network it shows a snackbar and
 * stops the spinner, otherwise it keeps the spinner on, asks MainActivity to reload the device
 * list and flags the view model to refresh.
 */
package app.ui.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.jalbebex.android.app.owservices.NetworkMonitor;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.android.app.ui.fragment.NonConnectedFragment;
import com.jalbebex.care.R;

public final class RefreshListener implements NonConnectedFragment.Callback, SwipeRefreshLayout.OnRefreshListener {
        public final NonConnectedFragment fragment;

        public RefreshListener(NonConnectedFragment fragment, int kind) {
            this.fragment = fragment;
        }


        @Override
        public void onRefresh() {
            NonConnectedFragment fragment = this.fragment;
            if (!NetworkMonitor.isNetworkConnected(fragment.requireContext())) {
                SnackbarUtils.showSnackbar(fragment.requireActivity(), R.string.no_network_msg, Snackbar.LENGTH_SHORT);
                // The spinner must be turned off here, since no load starts that could end it.
                fragment.bindingHolder.value.swipeRefresh.setRefreshing(false);
                return;
            } else {
                fragment.bindingHolder.value.swipeRefresh.setRefreshing(true);
                fragment.bindingHolder.value.swipeRefresh.setColorSchemeResources(R.color.colorPrimary);
                ((MainActivity) fragment.requireActivity()).loadDeviceList();
                fragment.viewModel.setShouldRefresh(true);
            }
        }
    }
