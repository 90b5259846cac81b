/*
 * Handles the reply to a schedule delete request: local schedules go only on HTTP success with a
 * non-empty list, then dndEnabledLive is re-observed if the view is alive; failures do neither.
 */
package com.jalbebex.android.app.ui.account;

import java.util.List;


public class DeleteSchedulesCallback implements retrofit2.Callback<Void> {
    public final DndFragment fragment;
    public final List schedules;

    public DeleteSchedulesCallback(DndFragment fragment, List schedules) {
        this.fragment = fragment;
        this.schedules = schedules;
    }

    @Override
    public void onResponse(retrofit2.Call<Void> call, retrofit2.Response<Void> response) {
        DndViewModel dndViewModel = fragment.viewModel;
        List schedules = this.schedules;
        if (response.isSuccessful() && schedules != null && schedules.size() > 0) {
            dndViewModel.dndRepository.deleteDndSchedules(schedules);
        }
        // This keeps dndObserver off a view lifecycle that may no longer exist.
        if (fragment.viewAlive) {
            fragment.dndEnabledLive.observe(fragment.getViewLifecycleOwner(), fragment.dndObserver);
        }
    }

    @Override
    public void onFailure(retrofit2.Call<Void> call, Throwable t) {
    }
}
