/*
 * Reacts to a system UI visibility change by making a video client's custom view fill its parent
 * in landscape. Each constructor records which kind of client it wraps in mode, so one listener
 * class serves two video fragments, and the callback casts target back to that type. Both branches
 * run the same steps: clear the view's margins, stretch it to fill its parent, request landscape
 * orientation, then hide the system bars with immersive flags. The change value is not read, so
 * every callback reapplies the same layout.
 */
package app.prenatal.ui;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.FrameLayout;

import app.navigation2.YoutubePlayerFragment;
import com.jalbebex.android.app.ui.prenatal.roo.BumpTipsVideoFragment;

public final class FullscreenListener implements View.OnSystemUiVisibilityChangeListener {

    /**
     * 0 for the bump tips client, 1 for the YouTube player client; it tells
     * onSystemUiVisibilityChange how to cast target.
     */
    public final int mode;
    public final Object target;

    public FullscreenListener(BumpTipsVideoFragment.VideoChromeClient client) {
        this.mode = 0;
        this.target = client;
    }

    public FullscreenListener(YoutubePlayerFragment.VideoChromeClient client) {
        this.mode = 1;
        this.target = client;
    }

    @Override
    public final void onSystemUiVisibilityChange(int change) {
        // Any mode other than 0 falls to the default branch, which only the YouTube constructor
        // sets.
        switch (this.mode) {
            case 0: {
                BumpTipsVideoFragment.VideoChromeClient client = (BumpTipsVideoFragment.VideoChromeClient) this.target;
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) client.customView.getLayoutParams();
                params.bottomMargin = 0;
                params.topMargin = 0;
                params.leftMargin = 0;
                params.rightMargin = 0;
                // -1 is MATCH_PARENT, so with zero margins the view covers its whole FrameLayout
                // parent.
                params.height = -1;
                params.width = -1;
                client.customView.setLayoutParams(params);
                // Needs the fragment still attached; getActivity() is read without a check.
                client.fragment.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                // Immersive together with hide-navigation and fullscreen keeps the bars hidden
                // until the user swipes from an edge; the layout flags let content draw under
                // where the bars were.
                int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE;
                client.fragment.getActivity().getWindow().getDecorView().setSystemUiVisibility(flags);
                break;
            }
            // Same steps as mode 0, only for the YouTube player client type.
            default: {
                YoutubePlayerFragment.VideoChromeClient client = (YoutubePlayerFragment.VideoChromeClient) this.target;
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) client.customView.getLayoutParams();
                params.bottomMargin = 0;
                params.topMargin = 0;
                params.leftMargin = 0;
                params.rightMargin = 0;
                params.height = -1;
                params.width = -1;
                client.customView.setLayoutParams(params);
                client.fragment.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE;
                client.fragment.getActivity().getWindow().getDecorView().setSystemUiVisibility(flags);
                break;
            }
        }
    }
}
