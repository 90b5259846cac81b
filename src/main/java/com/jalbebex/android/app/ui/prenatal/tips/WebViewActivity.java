/*
 * Shows a web page, passed in the "URL" intent extra, in a WebView under a toolbar, with a Lottie
 * animation that is visible from the load start until the page commits, finishes or fails. Other
 * intent extras set the title, JavaScript, the toolbar color and whether each resume reports an
 * analytics screen. The WebViewClient turns some load errors, main-frame HTTP errors and SSL
 * errors into an indefinite snackbar whose OK button goes back. Downloads are handed to another
 * app through a view intent, and the WebView is destroyed with the activity.
 */
package com.jalbebex.android.app.ui.prenatal.tips;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import analytics.AnalyticsEvents;
import app.norlera.sleep.ActionClickListener;
import com.jalbebex.care.R;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.AndroidInjector;


import logging.AppLogger;

import java.net.HttpURLConnection;

import javax.inject.Inject;
import dagger.android.HasAndroidInjector;

public class WebViewActivity extends KeyGuardActivity implements HasAndroidInjector {

    /**
     * Filled by Dagger and returned unchanged from androidInjector(), so members hosted by this
     * activity can be injected through it.
     */
    @Inject
    public DispatchingAndroidInjector<Object> androidInjector;

    /**
     * Made visible once in onCreate and hidden by whichever comes first: page commit, page finish
     * or an error callback. Later navigations inside the page never show it again.
     */
    public LottieAnimationView loadingAnimationView;
    public AnalyticsEvents analyticsManager;
    /**
     * Read from the "pregnancy_article_view" extra, default false. When true, every onResume
     * reports the "PregnancyArticle-View" screen.
     */
    public boolean pregnancyArticleView = false;

    public String customTitle = null;
    public static final int ZERO = 0;
    /**
     * Kept as a field so that onDestroy can destroy it. It stays null until onCreate finds it in
     * the layout.
     */
    public WebView webView = null;

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_activity);
        analyticsManager = new AnalyticsEvents(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setNavigationOnClickListener(new ActionClickListener(this));

        loadingAnimationView = findViewById(R.id.loading_animation_view);
        // "URL" is the page to load. "source" defaults to -1, and only the value 1 changes the
        // toolbar color further down.
        String url = getIntent().getStringExtra("URL");
        int source = getIntent().getIntExtra("source", -1);
        pregnancyArticleView = getIntent().getBooleanExtra("pregnancy_article_view", false);
        // Null when the extra is absent. An absent or empty title leaves the action bar with its
        // default title.
        customTitle = getIntent().hasExtra("custom_title") ? getIntent().getStringExtra("custom_title") : null;
        if (!TextUtils.isEmpty(customTitle)) {
            getSupportActionBar().setTitle(customTitle);
        }
        webView = findViewById(R.id.web_view);

        // The client is set before loadUrl, so the callbacks for the very first load reach it.
        webView.setWebViewClient(new WebViewClient() {

            // This callback exists only on API 23 and later, so onPageFinished covers older
            // devices. Hiding the animation twice is harmless.
            @Override
            public void onPageCommitVisible(WebView view, String url) {
                loadingAnimationView.setVisibility(View.GONE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                loadingAnimationView.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // errorCode is compared with the HTTP constants 404, 504, 400 and 500. Those four
                // values change nothing, and any other code hides the animation and shows the
                // snackbar.
                if (errorCode != HttpURLConnection.HTTP_NOT_FOUND &&
                        errorCode != HttpURLConnection.HTTP_GATEWAY_TIMEOUT &&
                        errorCode != HttpURLConnection.HTTP_BAD_REQUEST &&
                        errorCode != HttpURLConnection.HTTP_INTERNAL_ERROR) {
                    loadingAnimationView.setVisibility(View.GONE);
                    // LENGTH_INDEFINITE keeps the message up until the user acts. OK calls
                    // onBackPressed, which leaves the page.
                    SnackbarUtils.showSnackbarWithAction(WebViewActivity.this, BaseTransientBottomBar.LENGTH_INDEFINITE, getResources().getString(R.string.unknown_error),
                            getResources().getString(R.string.ok), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    onBackPressed();
                                }
                            });
                }
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);

                // A null response, a sub-resource request, or a status of 404, 400, 504 or 500,
                // shows nothing. Any other main-frame status, such as 403, hides the animation,
                // logs the code and offers to go back.
                if (errorResponse != null && request != null && request.isForMainFrame() &&
                        errorResponse.getStatusCode() != HttpURLConnection.HTTP_NOT_FOUND &&
                        errorResponse.getStatusCode() != HttpURLConnection.HTTP_BAD_REQUEST &&
                        errorResponse.getStatusCode() != HttpURLConnection.HTTP_GATEWAY_TIMEOUT &&
                        errorResponse.getStatusCode() != HttpURLConnection.HTTP_INTERNAL_ERROR) {
                    loadingAnimationView.setVisibility(View.GONE);
                    AppLogger.instance.log("Error response: %d", errorResponse.getStatusCode());
                    SnackbarUtils.showSnackbarWithAction(WebViewActivity.this, BaseTransientBottomBar.LENGTH_INDEFINITE, getResources().getString(R.string.unknown_error),
                            getResources().getString(R.string.ok), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    onBackPressed();
                                }
                            });
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // By default the superclass cancels the load, so the page stops instead of
                // proceeding past the certificate problem. The snackbar then explains this and
                // offers to go back.
                super.onReceivedSslError(view, handler, error);
                loadingAnimationView.setVisibility(View.GONE);
                SnackbarUtils.showSnackbarWithAction(WebViewActivity.this, BaseTransientBottomBar.LENGTH_INDEFINITE, getResources().getString(R.string.unable_to_establish_secure_connection),
                        getResources().getString(R.string.ok), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                onBackPressed();
                            }
                        });
            }
        });

        // JavaScript is on unless the caller passes "java_script_enable" as false. It is set
        // before loadUrl so that it applies to the first page.
        boolean isJsEnabled = getIntent().getBooleanExtra("java_script_enable", true);
        webView.getSettings().setJavaScriptEnabled(isJsEnabled);
        webView.loadUrl(url);
        // loadUrl only queues the load, so the client callbacks that hide the animation run later
        // on this same thread, after it has been shown here.
        loadingAnimationView.setVisibility(View.VISIBLE);

        // For example, source 1 paints the toolbar colorPrimaryDark. The default of -1, or any
        // other value, keeps the layout's color.
        if (source == 1)
            toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));

        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

                // Each download is passed to whatever app handles ACTION_VIEW for its URL instead
                // of being saved here, and the user agent, disposition, MIME type and length are
                // ignored. startActivity throws ActivityNotFoundException when no app matches.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroying the WebView after super releases its internal resources. The check guards a
        // field that is only assigned in onCreate.
        if (webView != null) {
            webView.destroy();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (pregnancyArticleView) {
            analyticsManager.setScreen(this, "PregnancyArticle-View");
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
