/*
 * Runnable that, while the fragment is still added, starts a SnapshotUpdater for the fragment's
 * StreamViewModel.
 */
package app.livestream;

public class SnapshotStarter implements Runnable {



    public final LiveViewFragment viewModel;

    public SnapshotStarter(LiveViewFragment viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        if (viewModel.isAdded()){
            StreamViewModel streamViewModel = viewModel.streamViewModel;
            SnapshotUpdater updater = new SnapshotUpdater(streamViewModel);
            // The snapshot work runs on a new thread, not the thread that ran this Runnable.
            new Thread(updater).start();

        }
    }
}
