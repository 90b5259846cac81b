/*
 * Fills the dependency fields of a TemperatureTrendShareFragment from ten javax.inject providers,
 * under Dagger's MembersInjector contract. The providers are fixed at construction, usually
 * through create. Each injectMembers call pulls one value from every provider and writes it into
 * the given instance. Six fields are assigned inline, three go through the static helpers of
 * TemperatureMedicationMergeFragment_MembersInjector, and the MediaStorage field goes through this
 * class's own injectMFileUtils. Only the providers are kept between calls, so one injector can
 * fill many fragment instances.
 */
package com.jalbebex.android.app.ui.wellness.thermometer;

import androidx.lifecycle.ViewModelProvider;

import app.config.SubscriptionState;
import app.config.CrashKeyReporter;
import app.config.MediaStorage;
import app.config.RemoteConfigReader;
import app.core.AppExecutors;
import app.prefs.AppPreferences;
import app.prefs.BackupPreferences;
import app.prefs.UserPreferences;
import analytics.AnalyticsEvents;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TemperatureTrendShareFragment_MembersInjector implements MembersInjector<TemperatureTrendShareFragment> {
    /**
     * Each provider field is final and set once by the constructor. injectMembers calls get() on
     * it for every fragment it fills, so whether the same object comes back each time depends on
     * how that provider is bound.
     */
    private final Provider<AnalyticsEvents> hubbleAnalyticsManagerProvider;

    private final Provider<AppPreferences> appSharedPrefUtilProvider;

    private final Provider<AppExecutors> executorsProvider;

    private final Provider<MediaStorage> mFileUtilsProvider;

    private final Provider<CrashKeyReporter> mHubbleCrashlyticsProvider;

    private final Provider<RemoteConfigReader> mHubbleRemoteConfigUtilProvider;

    private final Provider<BackupPreferences> mBackUpUserSharedPrefUtilProvider;

    private final Provider<SubscriptionState> mUserPropertyProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<UserPreferences> userSharedPrefUtilProvider;

    /**
     * Parameter order differs from field declaration order. create passes its arguments by
     * position in this same order, so the two signatures have to change together.
     */
    public TemperatureTrendShareFragment_MembersInjector(
            Provider<AnalyticsEvents> hubbleAnalyticsManagerProvider,
            Provider<SubscriptionState> mUserPropertyProvider,
            Provider<CrashKeyReporter> mHubbleCrashlyticsProvider,
            Provider<RemoteConfigReader> mHubbleRemoteConfigUtilProvider,
            Provider<UserPreferences> userSharedPrefUtilProvider,
            Provider<BackupPreferences> mBackUpUserSharedPrefUtilProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<AppPreferences> appSharedPrefUtilProvider,
            Provider<AppExecutors> executorsProvider, Provider<MediaStorage> mFileUtilsProvider) {
        this.hubbleAnalyticsManagerProvider = hubbleAnalyticsManagerProvider;
        this.mUserPropertyProvider = mUserPropertyProvider;
        this.mHubbleCrashlyticsProvider = mHubbleCrashlyticsProvider;
        this.mHubbleRemoteConfigUtilProvider = mHubbleRemoteConfigUtilProvider;
        this.userSharedPrefUtilProvider = userSharedPrefUtilProvider;
        this.mBackUpUserSharedPrefUtilProvider = mBackUpUserSharedPrefUtilProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.appSharedPrefUtilProvider = appSharedPrefUtilProvider;
        this.executorsProvider = executorsProvider;
        this.mFileUtilsProvider = mFileUtilsProvider;
    }

    /**
     * Only forwards to the constructor. It returns the MembersInjector interface type, so callers
     * do not depend on this concrete class.
     */
    public static MembersInjector<TemperatureTrendShareFragment> create(
            Provider<AnalyticsEvents> hubbleAnalyticsManagerProvider,
            Provider<SubscriptionState> mUserPropertyProvider,
            Provider<CrashKeyReporter> mHubbleCrashlyticsProvider,
            Provider<RemoteConfigReader> mHubbleRemoteConfigUtilProvider,
            Provider<UserPreferences> userSharedPrefUtilProvider,
            Provider<BackupPreferences> mBackUpUserSharedPrefUtilProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<AppPreferences> appSharedPrefUtilProvider,
            Provider<AppExecutors> executorsProvider, Provider<MediaStorage> mFileUtilsProvider) {
        return new TemperatureTrendShareFragment_MembersInjector(hubbleAnalyticsManagerProvider,
                mUserPropertyProvider, mHubbleCrashlyticsProvider, mHubbleRemoteConfigUtilProvider,
                userSharedPrefUtilProvider, mBackUpUserSharedPrefUtilProvider,
                viewModelFactoryProvider, appSharedPrefUtilProvider, executorsProvider,
                mFileUtilsProvider);
    }

    /**
     * Writes only the MediaStorage field, with no null check. injectMembers uses it as its last
     * step, and it can also be called on its own to set just that field.
     */
    public static void injectMFileUtils(TemperatureTrendShareFragment instance,
            MediaStorage mFileUtils) {
        instance.mFileUtils = mFileUtils;
    }

    @Override
    public void injectMembers(TemperatureTrendShareFragment instance) {
        // Values are fetched and assigned in this fixed order, one get() per provider. If any
        // get() throws, every field after it stays unset on this instance.
        instance.hubbleAnalyticsManager = hubbleAnalyticsManagerProvider.get();
        instance.mUserProperty = mUserPropertyProvider.get();
        instance.mHubbleCrashlytics = mHubbleCrashlyticsProvider.get();
        instance.mHubbleRemoteConfigUtil = mHubbleRemoteConfigUtilProvider.get();
        instance.userSharedPrefUtil = userSharedPrefUtilProvider.get();
        instance.mBackUpUserSharedPrefUtil = mBackUpUserSharedPrefUtilProvider.get();
        // These three fields are written through
        // TemperatureMedicationMergeFragment_MembersInjector's static helpers rather than inline.
        // Any change to how they are set belongs in that class and also reaches its other callers.
        TemperatureMedicationMergeFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        TemperatureMedicationMergeFragment_MembersInjector.injectAppSharedPrefUtil(instance, appSharedPrefUtilProvider.get());
        TemperatureMedicationMergeFragment_MembersInjector.injectExecutors(instance, executorsProvider.get());
        injectMFileUtils(instance, mFileUtilsProvider.get());
    }
}
