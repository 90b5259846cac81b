package com.jalbebex.android.app.ui.account;

import com.jalbebex.sdk.model.vo.response.account.DndSessionInfo;


public class DndSessionsCallback implements retrofit2.Callback<DndSessionInfo[]> {

    public final DndFragment fragment;

    public DndSessionsCallback(DndFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(retrofit2.Call<DndSessionInfo[]> call, retrofit2.Response<DndSessionInfo[]> response) {
        // There is no success check, so the body is passed to saveSchedules as received; onFailure
        // leaves everything unchanged.
        fragment.viewModel.saveSchedules(response.body());
        // LiveData ignores adding the same observer with the same owner again, so repeated
        // responses add no duplicates.
        if (fragment.viewAlive) {
            fragment.dndEnabledLive.observe(fragment.getViewLifecycleOwner(), fragment.dndObserver);
        }
    }

    @Override
    public void onFailure(retrofit2.Call<DndSessionInfo[]> call, Throwable t) {

    }
}
