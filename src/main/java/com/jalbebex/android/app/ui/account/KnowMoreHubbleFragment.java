/*
 * Shows a WebView page and exposes its loading state to the layout through pageStatus. The status
 * is set to LOADING each time the view is created, and it switches to SUCCESS when the WebView
 * reports that new page content is about to become visible. No error state is ever set here.
 */
package com.jalbebex.android.app.ui.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MediatorLiveData;

import app.databinding.KnowMoreHubbleFragmentBinding;
import app.di.SyncMarker;

import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;

public class KnowMoreHubbleFragment extends Fragment implements SyncMarker {

    /**
     * Created in the constructor so it exists before any view. It is only ever set directly, never
     * given sources.
     */
    public MediatorLiveData<Resource<Status>> pageStatus;

    public KnowMoreHubbleFragment() {
        this.pageStatus = new MediatorLiveData<>();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final KnowMoreHubbleFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_know_more_hubble, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Reset on each view creation, so a recreated view starts in the loading state again.
        this.pageStatus.setValue(new Resource<>(Status.LOADING, null, null, null, -1));
        binding.setFragment(this);
        binding.setResourceStatus(pageStatus);
        binding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                // onPageCommitVisible fires when the WebView is about to draw the new page's
                // content, before every resource has finished loading.
                pageStatus.setValue(new Resource<>(Status.SUCCESS, null, null, null, -1));
            }
        });

        return binding.getRoot();
    }
}
