/*
 * Shows the page from the navigation arguments in a WebView, with the given title. loadState
 * starts as LOADING and the WebViewClient sets it to SUCCESS when the page becomes visible,
 * finishes, or fails with anything but a 404, so the bound layout can stop its loading state. Back
 * presses step through WebView history and pop the navigation back stack only when there is none
 * left. An SSL error shows a snackbar whose action does the same. The options menu is emptied for
 * this screen.
 */
package com.jalbebex.android.app.ui.account;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MediatorLiveData;
import androidx.navigation.fragment.NavHostFragment;

import app.databinding.FragmentWebPageBinding;
import app.di.SyncMarker;

import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;

public class WebPageFragment extends Fragment implements SyncMarker {
    public static final int defaultValue = 0;
    public MediatorLiveData<Resource<Status>> loadState = new MediatorLiveData<>();
    public FragmentWebPageBinding binding;
    public OnBackPressedCallback backPressedCallback;

    /**
     * The isAdded guard matters because the snackbar action can run after the fragment is
     * detached. The callback is removed before popping so it stops intercepting back presses while
     * the fragment leaves.
     */
    public void goBackOrPop() {
        if (!isAdded()) {
            return;
        }
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            backPressedCallback.remove();
            NavHostFragment.findNavController(this).popBackStack();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onPrepareOptionsMenu is called, which clears the menu.
        setHasOptionsMenu(true);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_web_page, container, false);
        WebPageFragmentArgs args = WebPageFragmentArgs.fromBundle(getArguments());
        binding.setLifecycleOwner(this);
        // Set before binding, so the layout starts in its loading state.
        loadState.setValue(new Resource<>(Status.LOADING, null, null, null, -1));
        binding.setFragment(this);
        binding.setStatus(loadState);
        binding.setUrl(args.getUrl());
        binding.setTitle(args.getTitle());

        // Pinch zoom is allowed, but the on-screen zoom buttons are hidden.
        binding.webView.getSettings().setBuiltInZoomControls(true);
        binding.webView.getSettings().setSupportZoom(true);
        binding.webView.getSettings().setDisplayZoomControls(false);
        // JavaScript is also needed for the javascript: URL run in onPageFinished.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                loadState.setValue(new Resource<>(Status.SUCCESS, null, null, null, -1));
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Rewrites the page's viewport meta tag to allow zoom up to 10x. It only acts when
                // the page has an element named viewport.
                binding.webView.loadUrl(
                        "javascript:document.getElementsByName('viewport')[0].setAttribute('content', 'initial-scale=1.0,maximum-scale=10.0');"
                );
                loadState.setValue(new Resource<>(Status.SUCCESS, null, null, null, -1));
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // A 404 leaves the state as it is; any other error still marks SUCCESS, so the
                // loading state ends even when the load fails.
                if (errorCode != 404) {
                    if (isAdded()) {
                        loadState.setValue(new Resource<>(Status.SUCCESS, null, null, null, -1));
                    }
                }
            }

            @TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                // This callback also fires for subresources, so a non-404 HTTP error on any loaded
                // resource marks SUCCESS.
                super.onReceivedHttpError(view, request, errorResponse);
                if (errorResponse != null) {
                    if (errorResponse.getStatusCode() != 404) {
                        if (isAdded()) {
                            loadState.setValue(new Resource<>(Status.SUCCESS, null, null, null, -1));
                        }
                    }
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The base implementation cancels the load. SUCCESS then ends the loading state,
                // and the snackbar's OK action goes back or pops through goBackOrPop.
                super.onReceivedSslError(view, handler, error);
                loadState.setValue(new Resource<>(Status.SUCCESS, null, null, null, -1));

                if (isAdded()) {
                    SnackbarUtils.showSnackbarWithAction(
                            requireActivity(),
                            0,
                            getResources().getString(R.string.unable_to_establish_secure_connection),
                            getResources().getString(R.string.ok),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    goBackOrPop();
                                }
                            }
                    );
                }
            }
        });
        binding.webView.loadUrl(args.getUrl());
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public Bitmap getDefaultVideoPoster() {
                // Returns a blank 50x50 ARGB bitmap as the video poster.
                return Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Cleared each time the menu is prepared, so no activity menu items show on this screen.
        menu.clear();
    }

    @Override
    public void onStart() {
        super.onStart();

        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Up goes through onBackPressed, so it uses the same history-first logic as the back
        // button.
        binding.toolbar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());
        ((MainActivity) requireActivity()).toggleTopView(false);
        ((MainActivity) requireActivity()).toggleFlavourBottomView(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registered with the view lifecycle owner, so it is dropped with the view. goBackOrPop
        // also removes it before popping.
        backPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                goBackOrPop();
            }
        };

        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(),
                backPressedCallback);
    }
}
