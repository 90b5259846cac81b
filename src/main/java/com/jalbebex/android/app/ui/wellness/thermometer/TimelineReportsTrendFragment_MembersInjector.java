/*
 * Fills the injectable fields of a TimelineReportsTrendFragment from seven Dagger providers. The
 * constructor or create stores the providers; injectMembers then takes one instance from each and
 * writes it into the fragment, so it must run before the fragment reads any of these fields. The
 * static injectAppExecutors sets only the executor field, and injectMembers uses it for that field
 * too.
 */
package com.jalbebex.android.app.ui.wellness.thermometer;

import analytics.AnalyticsEvents;
import app.config.CrashKeyReporter;
import app.config.RemoteConfigReader;
import app.config.SubscriptionState;
import app.core.AppExecutors;
import app.prefs.BackupPreferences;
import app.prefs.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimelineReportsTrendFragment_MembersInjector implements MembersInjector<TimelineReportsTrendFragment> {
    /**
     * Each provider field is final and set once in the constructor; get is called on every
     * injectMembers call, so whether the fragment receives a shared or a new instance depends on
     * how the provider is bound.
     */
    private final Provider<AnalyticsEvents> hubbleAnalyticsManagerProvider;

    private final Provider<AppExecutors> appExecutorsProvider;

    private final Provider<CrashKeyReporter> mHubbleCrashlyticsProvider;

    private final Provider<RemoteConfigReader> mHubbleRemoteConfigUtilProvider;

    private final Provider<BackupPreferences> mBackUpUserSharedPrefUtilProvider;

    private final Provider<SubscriptionState> mUserPropertyProvider;

    private final Provider<UserPreferences> userSharedPrefUtilProvider;

    /**
     * Parameters arrive in a different order from the field declarations; each is stored in its
     * matching field, so callers must follow this signature's order.
     */
    public TimelineReportsTrendFragment_MembersInjector(Provider<AnalyticsEvents> hubbleAnalyticsManagerProvider, Provider<SubscriptionState> mUserPropertyProvider, Provider<CrashKeyReporter> mHubbleCrashlyticsProvider, Provider<RemoteConfigReader> mHubbleRemoteConfigUtilProvider, Provider<UserPreferences> userSharedPrefUtilProvider, Provider<BackupPreferences> mBackUpUserSharedPrefUtilProvider, Provider<AppExecutors> appExecutorsProvider) {
        this.hubbleAnalyticsManagerProvider = hubbleAnalyticsManagerProvider;
        this.mUserPropertyProvider = mUserPropertyProvider;
        this.mHubbleCrashlyticsProvider = mHubbleCrashlyticsProvider;
        this.mHubbleRemoteConfigUtilProvider = mHubbleRemoteConfigUtilProvider;
        this.userSharedPrefUtilProvider = userSharedPrefUtilProvider;
        this.mBackUpUserSharedPrefUtilProvider = mBackUpUserSharedPrefUtilProvider;
        this.appExecutorsProvider = appExecutorsProvider;
    }

    /**
     * Static factory that calls the constructor with the same argument order; each call yields a
     * separate injector.
     */
    public static MembersInjector<TimelineReportsTrendFragment> create(Provider<AnalyticsEvents> hubbleAnalyticsManagerProvider, Provider<SubscriptionState> mUserPropertyProvider, Provider<CrashKeyReporter> mHubbleCrashlyticsProvider, Provider<RemoteConfigReader> mHubbleRemoteConfigUtilProvider, Provider<UserPreferences> userSharedPrefUtilProvider, Provider<BackupPreferences> mBackUpUserSharedPrefUtilProvider, Provider<AppExecutors> appExecutorsProvider) {
        return new TimelineReportsTrendFragment_MembersInjector(hubbleAnalyticsManagerProvider, mUserPropertyProvider, mHubbleCrashlyticsProvider, mHubbleRemoteConfigUtilProvider, userSharedPrefUtilProvider, mBackUpUserSharedPrefUtilProvider, appExecutorsProvider);
    }

    /**
     * Writes the executors straight into the fragment's field with no null check, so a null
     * argument is stored as it is.
     */
    public static void injectAppExecutors(TimelineReportsTrendFragment fragment, AppExecutors appExecutors) {
        fragment.appExecutors = appExecutors;
    }

    /**
     * Six fields are assigned inline and the seventh through injectAppExecutors; a null fragment
     * throws NullPointerException on the first assignment.
     */
    @Override
    public void injectMembers(TimelineReportsTrendFragment fragment) {
        fragment.hubbleAnalyticsManager = this.hubbleAnalyticsManagerProvider.get();
        fragment.mUserProperty = this.mUserPropertyProvider.get();
        fragment.mHubbleCrashlytics = this.mHubbleCrashlyticsProvider.get();
        fragment.mHubbleRemoteConfigUtil = this.mHubbleRemoteConfigUtilProvider.get();
        fragment.userSharedPrefUtil = this.userSharedPrefUtilProvider.get();
        fragment.mBackUpUserSharedPrefUtil = this.mBackUpUserSharedPrefUtilProvider.get();
        injectAppExecutors(fragment, this.appExecutorsProvider.get());
    }
}
