package com.jalbebex.android.app.ui.prenatal.roo;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import app.di.SyncMarker;
import app.navigation.BaseFragment;
import app.prenatal.ui.FirmwareInfo;
import app.prenatal.ui.FullscreenListener;

import com.google.gson.Gson;
import com.jalbebex.care.R;

/**
 * The bump tracker's tips video: the video that the remote config's bump insight entry names (the
 * entry whose version the tracker's menu badge reads), in a WebView whose full-screen view
 * FullscreenListener keeps full screen. With no video named, a placeholder says so. Its siblings
 * are YoutubePlayerFragment and TipsVideoFragment.
 */
public class BumpTipsVideoFragment extends BaseFragment implements SyncMarker {

    public WebView webView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bump_tips_video, container, false);
        ((Toolbar) view.findViewById(R.id.bump_tips_toolbar)).setNavigationOnClickListener(back -> requireActivity().onBackPressed());
        webView = view.findViewById(R.id.bump_tips_player);
        FirmwareInfo video = new Gson().fromJson(mHubbleRemoteConfigUtil.getString("prenatal_bumpinsight_ytvideo"), FirmwareInfo.class);
        if (video == null || TextUtils.isEmpty(video.getUrl())) {
            webView.setVisibility(View.GONE);
            return view;
        }
        view.findViewById(R.id.bump_tips_empty).setVisibility(View.GONE);
        webView.getSettings().setJavaScriptEnabled(true);
        // Playback waits for a user tap rather than starting on load.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(true);
        webView.setWebChromeClient(new VideoChromeClient());
        webView.loadData("<iframe id='player' src=" + video.getUrl() + " width='100%' height='100%' style='border: none;' allow='encrypted-media; fullscreen'></iframe>", "text/html", "utf-8");
        return view;
    }

    /**
     * Moves the video's full-screen view into the window's decor view and restores the window
     * afterwards.
     */
    public class VideoChromeClient extends WebChromeClient {
        /** The screen that owns this client, for FullscreenListener. */
        public final BumpTipsVideoFragment fragment = BumpTipsVideoFragment.this;
        public View customView;
        public CustomViewCallback customViewCallback;
        public int originalOrientation;
        public int originalUiVisibility;

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // A second show request while one is active hides the current view instead.
            if (customView != null) {
                onHideCustomView();
                return;
            }
            customView = view;
            originalUiVisibility = getActivity().getWindow().getDecorView().getSystemUiVisibility();
            originalOrientation = getActivity().getRequestedOrientation();
            customViewCallback = callback;
            ((FrameLayout) getActivity().getWindow().getDecorView()).addView(customView, new FrameLayout.LayoutParams(-1, -1));
            getActivity().getWindow().getDecorView().setSystemUiVisibility(3846);
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            customView.setOnSystemUiVisibilityChangeListener(new FullscreenListener(this));
        }

        @Override
        public void onHideCustomView() {
            ((FrameLayout) getActivity().getWindow().getDecorView()).removeView(customView);
            customView = null;
            getActivity().getWindow().getDecorView().setSystemUiVisibility(originalUiVisibility);
            getActivity().setRequestedOrientation(originalOrientation);
            customViewCallback.onCustomViewHidden();
            customViewCallback = null;
        }
    }
}
