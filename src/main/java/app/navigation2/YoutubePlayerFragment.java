/*
 * Plays a YouTube video inside a WebView and lets it go fullscreen. loadYoutubeVideo builds the
 * embed HTML from a video id, finds the WebView under one of two layout ids, loads the HTML and
 * installs VideoChromeClient. It also registers the fragment as the host's currentFragment when
 * the host is DeviceSetupActivity. updateYoutubeVideo reuses that WebView for another id.
 * onDestroyView clears the registration, and onSaveInstanceState stores the WebView state.
 * VideoChromeClient places the fullscreen video view over the whole window and restores the
 * earlier UI flags and orientation when it is hidden.
 */
package app.navigation2;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.accounts.EmptyCallback;
import app.navigation.BaseFragment;
import app.prenatal.ui.FullscreenListener;

import com.jalbebex.android.app.ui.setup.DeviceSetupActivity;
import com.jalbebex.care.R;

import logging.AppLogger;

public class YoutubePlayerFragment extends BaseFragment implements EmptyCallback {
    public WebView webView;

    /**
     * This must run before updateYoutubeVideo, which does nothing while webView is null.
     */
    public void loadYoutubeVideo(View rootView, String iframe) {
        if (getActivity() instanceof DeviceSetupActivity) {
            ((DeviceSetupActivity) requireActivity()).currentFragment = this;
        }
        Object[] debugInfoArray = {iframe};
        AppLogger.instance.info("extractid: %s", debugInfoArray);
        String videoEmbedCode = "<iframe id='player' src=https://www.youtube.com/embed/" + iframe + " width='100%' height='100%'" + " style='border: none;' allow='accelerometer; clipboard-write; encrypted-media; gyroscope; fullscreen'></iframe>";
        // the youtube container id differs between layouts, hence the null check
        webView = rootView.findViewById(R.id.setup_youtube_player_container);
        if (null == webView) {
            // If neither container id is in the layout, webView stays null and the load call below
            // throws a NullPointerException.
            webView = rootView.findViewById(R.id.youtube_player_container);
        }
        webView.loadUrl(videoEmbedCode);
        webView.loadData(videoEmbedCode, "text/html", "utf-8");
        webView.getSettings().setJavaScriptEnabled(true);
        // Playback starts only after the user taps, not automatically when the page loads.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(true);
        webView.setWebChromeClient(new VideoChromeClient());
    }

    public void updateYoutubeVideo(String iframe) {
        // This is a no-op until loadYoutubeVideo has found a WebView.
        if (webView == null) {
            return;
        }
        String videoEmbedCode = "<iframe id='player' src=https://www.youtube.com/embed/" + iframe + " width='100%' height='100%'" + " style='border: none;' allow='accelerometer; clipboard-write; encrypted-media; gyroscope; fullscreen'></iframe>";
        webView.loadUrl(videoEmbedCode);
        webView.loadData(videoEmbedCode, "text/html", "utf-8");
    }

    @Override
    public void onDestroyView() {
        if (getActivity() instanceof DeviceSetupActivity) {
            ((DeviceSetupActivity) requireActivity()).currentFragment = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (webView != null) {
            // WebView.saveState writes the WebView's navigation history into the same bundle as
            // the fragment state.
            webView.saveState(outState);
        }
    }

    public class VideoChromeClient extends WebChromeClient {
        /** The screen that owns this client (the outer instance), for listeners outside it. */
        public final YoutubePlayerFragment fragment = YoutubePlayerFragment.this;
        public View customView;
        public CustomViewCallback customViewCallback;
        /**
         * These two fields hold the orientation and system UI flags from before fullscreen, so
         * onHideCustomView can put them back.
         */
        public int originalOrientation;
        public int originalUiVisibility;

        VideoChromeClient() {
        }

        public void onShowCustomView(View view, CustomViewCallback callback) {
            // If a second show request arrives while a view is shown, the current one is hidden
            // and the new view is not added.
            if (customView != null) {
                onHideCustomView();
                return;
            }
            customView = view;
            // The current values are read before they are changed below, or the restore would
            // bring back the fullscreen settings.
            originalUiVisibility = getActivity().getWindow().getDecorView().getSystemUiVisibility();
            originalOrientation = getActivity().getRequestedOrientation();
            customViewCallback = callback;
            ((FrameLayout) getActivity().getWindow().getDecorView()).addView(customView, new FrameLayout.LayoutParams(-1, -1));
            getActivity().getWindow().getDecorView().setSystemUiVisibility(3846);
            // While fullscreen, the user's rotation choice applies, whatever orientation the
            // activity requested before.
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            // The listener receives this client, so it can react when the system UI visibility
            // changes during fullscreen.
            customView.setOnSystemUiVisibilityChangeListener(new FullscreenListener(this));
        }

        public void onHideCustomView() {
            ((FrameLayout) getActivity().getWindow().getDecorView()).removeView(customView);
            customView = null;
            getActivity().getWindow().getDecorView().setSystemUiVisibility(originalUiVisibility);
            getActivity().setRequestedOrientation(originalOrientation);
            // This relies on a prior onShowCustomView. Otherwise customViewCallback is null and
            // this call throws.
            customViewCallback.onCustomViewHidden();
            customViewCallback = null;
        }

        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            Object[] debugInfoArray = {Integer.valueOf(newProgress)};
            AppLogger.instance.info("newProgress: %s", debugInfoArray);
        }

        public Bitmap getDefaultVideoPoster() {
            // A blank 10x10 bitmap is returned as the poster, so the WebView shows no default
            // poster image before playback.
            return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        }

        public void onRequestFocus(WebView view) {
            super.onRequestFocus(view);

        }

        public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
            super.onReceivedTouchIconUrl(view, url, precomposed);
            Object[] debugInfoArray = {Boolean.valueOf(precomposed)};
            AppLogger.instance.info("onReceivedTouchIconUrl: %s", debugInfoArray);

        }
    }
}
