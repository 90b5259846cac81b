/*
 * Retrofit callback that stores the fetched DndSessionInfo array in the fragment's view model. If
 * the fragment's shouldObserve flag is set, it then observes the sessions with the fragment's view
 * lifecycle. A transport failure changes nothing.
 */
package com.jalbebex.android.app.ui.account;

import com.jalbebex.sdk.model.vo.response.account.DndSessionInfo;


public class DndSessionsCallback implements retrofit2.Callback<DndSessionInfo[]> {

    public final DndFragment fragment;

    public DndSessionsCallback(DndFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(retrofit2.Call<DndSessionInfo[]> call, retrofit2.Response<DndSessionInfo[]> response) {
        fragment.dndViewModel.setSessions(response.body);
        if (fragment.shouldObserve) {
            fragment.dndViewModel.getSessions().observe(fragment.getViewLifecycleOwner(), fragment.dndObserver);
        }
    }

    @Override
    public void onFailure(retrofit2.Call<DndSessionInfo[]> call, Throwable t) {

    }
}
