/*
 * Fills a ManualMedicationFragment's injectable fields from eight javax.inject Providers. The
 * constructor or create stores the providers. injectMembers then calls get on each in declaration
 * order and assigns the results: six by direct field writes, and two through the static
 * injectViewModelFactory and injectExecutors helpers, which can also be called on their own. Each
 * injectMembers call asks every provider anew, so whether instances are shared depends on how each
 * provider is scoped. The direct writes need the fragment's fields to be accessible from this
 * package.
 */
package com.jalbebex.android.app.ui.wellness.thermometer;

import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsEvents;

import app.config.CrashKeyReporter;
import app.config.RemoteConfigReader;
import app.config.SubscriptionState;

import app.core.AppExecutors;

import app.prefs.BackupPreferences;
import app.prefs.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManualMedicationFragment_MembersInjector implements MembersInjector<ManualMedicationFragment> {
    /**
     * Providers are held, not resolved, so no dependency is created until injectMembers runs.
     */
    private final Provider<AnalyticsEvents> hubbleAnalyticsManagerProvider;

    private final Provider<SubscriptionState> mUserPropertyProvider;

    private final Provider<CrashKeyReporter> mHubbleCrashlyticsProvider;

    private final Provider<RemoteConfigReader> mHubbleRemoteConfigUtilProvider;

    private final Provider<UserPreferences> userSharedPrefUtilProvider;

    private final Provider<BackupPreferences> mBackUpUserSharedPrefUtilProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<AppExecutors> executorsProvider;

    public ManualMedicationFragment_MembersInjector(
            Provider<AnalyticsEvents> hubbleAnalyticsManagerProvider,
            Provider<SubscriptionState> mUserPropertyProvider,
            Provider<CrashKeyReporter> mHubbleCrashlyticsProvider,
            Provider<RemoteConfigReader> mHubbleRemoteConfigUtilProvider,
            Provider<UserPreferences> userSharedPrefUtilProvider,
            Provider<BackupPreferences> mBackUpUserSharedPrefUtilProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<AppExecutors> executorsProvider) {
        this.hubbleAnalyticsManagerProvider = hubbleAnalyticsManagerProvider;
        this.mUserPropertyProvider = mUserPropertyProvider;
        this.mHubbleCrashlyticsProvider = mHubbleCrashlyticsProvider;
        this.mHubbleRemoteConfigUtilProvider = mHubbleRemoteConfigUtilProvider;
        this.userSharedPrefUtilProvider = userSharedPrefUtilProvider;
        this.mBackUpUserSharedPrefUtilProvider = mBackUpUserSharedPrefUtilProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.executorsProvider = executorsProvider;
    }

    /**
     * Static factory that is equivalent to the constructor but returns the Dagger MembersInjector
     * interface type.
     */
    public static MembersInjector<ManualMedicationFragment> create(
            Provider<AnalyticsEvents> hubbleAnalyticsManagerProvider,
            Provider<SubscriptionState> mUserPropertyProvider,
            Provider<CrashKeyReporter> mHubbleCrashlyticsProvider,
            Provider<RemoteConfigReader> mHubbleRemoteConfigUtilProvider,
            Provider<UserPreferences> userSharedPrefUtilProvider,
            Provider<BackupPreferences> mBackUpUserSharedPrefUtilProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<AppExecutors> executorsProvider) {
        return new ManualMedicationFragment_MembersInjector(hubbleAnalyticsManagerProvider, mUserPropertyProvider, mHubbleCrashlyticsProvider, mHubbleRemoteConfigUtilProvider, userSharedPrefUtilProvider, mBackUpUserSharedPrefUtilProvider, viewModelFactoryProvider, executorsProvider);
    }

    @Override
    public void injectMembers(ManualMedicationFragment instance) {
        // Fields are assigned in this order. If a provider's get throws, the fields after it stay
        // unset on the instance.
        instance.hubbleAnalyticsManager = hubbleAnalyticsManagerProvider.get();
        instance.mUserProperty = mUserPropertyProvider.get();
        instance.mHubbleCrashlytics = mHubbleCrashlyticsProvider.get();
        instance.mHubbleRemoteConfigUtil = mHubbleRemoteConfigUtilProvider.get();
        instance.userSharedPrefUtil = userSharedPrefUtilProvider.get();
        instance.mBackUpUserSharedPrefUtil = mBackUpUserSharedPrefUtilProvider.get();
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectExecutors(instance, executorsProvider.get());
    }

    /**
     * Takes an already-resolved value and writes only this one field, without touching any of the
     * providers.
     */
    public static void injectViewModelFactory(ManualMedicationFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    /**
     * Like injectViewModelFactory, this sets only the executors field, from a value supplied by
     * the caller.
     */
    public static void injectExecutors(ManualMedicationFragment instance, AppExecutors executors) {
        instance.executors = executors;
    }
}
