/*
 * Click handler for a QrCodeGenerationFragment. Mode 1 sends a back press to the activity, while
 * mode 0 and every other value call onTryAgainClicked.
 */
package app.navigation2;

import android.view.View;

import com.jalbebex.android.app.ui.setup.QrCodeGenerationFragment;

public final class QrCodeClickListener implements View.OnClickListener {
    public final int mode;
    public final QrCodeGenerationFragment fragment;

    public QrCodeClickListener(QrCodeGenerationFragment qrCodeGenerationFragment, int mode) {
        this.mode = mode;
        this.fragment = qrCodeGenerationFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Modes 0 and default run the same retry, so only the value 1 changes the behaviour.
        switch (mode) {
            case 0:
                fragment.onTryAgainClicked();
                return;
            case 1:
                fragment.requireActivity().onBackPressed();
                return;
            default:
                fragment.onTryAgainClicked();
                return;
        }
    }
}
