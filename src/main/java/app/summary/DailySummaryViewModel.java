/*
 * Exposes the daily-summary repository and a SubscriptionState, both supplied by injection, to the
 * summary screen. The delete click listener reads the repository and the planName of executor when
 * it deletes a summary.
 */
package app.summary;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import app.config.SubscriptionState;

import com.jalbebex.sdk.model.repository.DailySummaryRepository;

import javax.inject.Inject;

public class DailySummaryViewModel extends ViewModel {

    public DailySummaryRepository repository;

    public SubscriptionState executor;

    @Inject
    public DailySummaryViewModel(
            DailySummaryRepository repository,
            Application application,
            SubscriptionState executor) {
        this.repository = repository;
        this.executor = executor;
    }
}
