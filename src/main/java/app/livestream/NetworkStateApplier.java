/*
 * Runnable that stores a new stream quality on the fragment and mirrors it into the
 * StreamViewModel's state. An unchanged value does nothing, and a change to -1 also starts the
 * retry timer.
 */
package app.livestream;

public class NetworkStateApplier implements Runnable {

    public final int state;
    public final LiveViewFragment viewModel;

    public NetworkStateApplier(LiveViewFragment viewModel,int state) {

        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public void run() {
        if (state != viewModel.streamQuality) {
            viewModel.streamQuality = state;
            viewModel.streamViewModel.state = state;
            if (viewModel.streamQuality != -1) {
                return;
            }
            viewModel.startRetryTimer();
        }
    }
}
