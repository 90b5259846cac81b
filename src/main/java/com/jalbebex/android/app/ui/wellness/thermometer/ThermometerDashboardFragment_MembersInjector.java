/*
 * Fills the twelve dependency fields of a ThermometerDashboardFragment from providers held since
 * construction. Each injectMembers call pulls one value from every provider in a fixed order. Six
 * fields are assigned inline, and six go through this class's public static inject helpers, which
 * other code can also call to set a single field. Two providers share the UserPreferences type but
 * feed different fields, userSharedPrefUtil and mUserSharedPrefUtil, so parameter position alone
 * keeps them apart. Only the providers are kept between calls, so one injector can fill many
 * fragments.
 */
package com.jalbebex.android.app.ui.wellness.thermometer;

import androidx.lifecycle.ViewModelProvider;

import app.config.SubscriptionState;
import app.config.CrashKeyReporter;
import app.config.RemoteConfigReader;
import app.core.AppExecutors;
import app.faq.ContentPrefs;
import app.prefs.AppPreferences;
import app.prefs.BackupPreferences;
import app.prefs.UserPreferences;
import app.securestore.SecureSharedPreferences;
import analytics.AnalyticsEvents;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThermometerDashboardFragment_MembersInjector implements MembersInjector<ThermometerDashboardFragment> {
    /**
     * Every provider field is final and set once by the constructor. injectMembers calls get() on
     * each one for every fragment it fills.
     */
    private final Provider<AnalyticsEvents> hubbleAnalyticsManagerProvider;

    private final Provider<ContentPrefs> contentSharedPrefHelperProvider;

    private final Provider<SubscriptionState> mUserPropertyProvider;

    /**
     * Has the same type as userSharedPrefUtilProvider but feeds a different field of the fragment.
     * Swapping the two in a constructor or create call still compiles, and each value would then
     * land in the other's field.
     */
    private final Provider<UserPreferences> mUserSharedPrefUtilProvider;

    private final Provider<CrashKeyReporter> mHubbleCrashlyticsProvider;

    private final Provider<SecureSharedPreferences> mPersistentSharedPrefUtilProvider;

    private final Provider<RemoteConfigReader> mHubbleRemoteConfigUtilProvider;

    private final Provider<BackupPreferences> mBackUpUserSharedPrefUtilProvider;

    private final Provider<AppPreferences> appSharedPrefUtilProvider;

    private final Provider<AppExecutors> executorsProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<UserPreferences> userSharedPrefUtilProvider;

    /**
     * Parameter order differs from field declaration order. create forwards its arguments by
     * position in this same order, so both signatures have to change together.
     */
    public ThermometerDashboardFragment_MembersInjector(
            Provider<AnalyticsEvents> hubbleAnalyticsManagerProvider,
            Provider<SubscriptionState> mUserPropertyProvider,
            Provider<CrashKeyReporter> mHubbleCrashlyticsProvider,
            Provider<RemoteConfigReader> mHubbleRemoteConfigUtilProvider,
            Provider<UserPreferences> userSharedPrefUtilProvider,
            Provider<BackupPreferences> mBackUpUserSharedPrefUtilProvider,
            Provider<AppExecutors> executorsProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<AppPreferences> appSharedPrefUtilProvider,
            Provider<ContentPrefs> contentSharedPrefHelperProvider,
            Provider<UserPreferences> mUserSharedPrefUtilProvider,
            Provider<SecureSharedPreferences> mPersistentSharedPrefUtilProvider) {
        this.hubbleAnalyticsManagerProvider = hubbleAnalyticsManagerProvider;
        this.mUserPropertyProvider = mUserPropertyProvider;
        this.mHubbleCrashlyticsProvider = mHubbleCrashlyticsProvider;
        this.mHubbleRemoteConfigUtilProvider = mHubbleRemoteConfigUtilProvider;
        this.userSharedPrefUtilProvider = userSharedPrefUtilProvider;
        this.mBackUpUserSharedPrefUtilProvider = mBackUpUserSharedPrefUtilProvider;
        this.executorsProvider = executorsProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.appSharedPrefUtilProvider = appSharedPrefUtilProvider;
        this.contentSharedPrefHelperProvider = contentSharedPrefHelperProvider;
        this.mUserSharedPrefUtilProvider = mUserSharedPrefUtilProvider;
        this.mPersistentSharedPrefUtilProvider = mPersistentSharedPrefUtilProvider;
    }

    /**
     * Only forwards to the constructor and returns the MembersInjector interface type.
     */
    public static MembersInjector<ThermometerDashboardFragment> create(
            Provider<AnalyticsEvents> hubbleAnalyticsManagerProvider,
            Provider<SubscriptionState> mUserPropertyProvider,
            Provider<CrashKeyReporter> mHubbleCrashlyticsProvider,
            Provider<RemoteConfigReader> mHubbleRemoteConfigUtilProvider,
            Provider<UserPreferences> userSharedPrefUtilProvider,
            Provider<BackupPreferences> mBackUpUserSharedPrefUtilProvider,
            Provider<AppExecutors> executorsProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<AppPreferences> appSharedPrefUtilProvider,
            Provider<ContentPrefs> contentSharedPrefHelperProvider,
            Provider<UserPreferences> mUserSharedPrefUtilProvider,
            Provider<SecureSharedPreferences> mPersistentSharedPrefUtilProvider) {
        return new ThermometerDashboardFragment_MembersInjector(hubbleAnalyticsManagerProvider,
                mUserPropertyProvider, mHubbleCrashlyticsProvider, mHubbleRemoteConfigUtilProvider,
                userSharedPrefUtilProvider, mBackUpUserSharedPrefUtilProvider, executorsProvider,
                viewModelFactoryProvider, appSharedPrefUtilProvider, contentSharedPrefHelperProvider,
                mUserSharedPrefUtilProvider, mPersistentSharedPrefUtilProvider);
    }

    /**
     * Each inject helper below writes one field of the instance and does nothing else, with no
     * null check. injectMembers calls them with freshly fetched provider values.
     */
    public static void injectAppSharedPrefUtil(ThermometerDashboardFragment instance,
            AppPreferences appSharedPrefUtil) {
        instance.appSharedPrefUtil = appSharedPrefUtil;
    }

    public static void injectContentSharedPrefHelper(ThermometerDashboardFragment instance,
            ContentPrefs contentSharedPrefHelper) {
        instance.contentSharedPrefHelper = contentSharedPrefHelper;
    }

    public static void injectExecutors(ThermometerDashboardFragment instance,
            AppExecutors executors) {
        instance.executors = executors;
    }

    public static void injectMPersistentSharedPrefUtil(ThermometerDashboardFragment instance,
            SecureSharedPreferences mPersistentSharedPrefUtil) {
        instance.mPersistentSharedPrefUtil = mPersistentSharedPrefUtil;
    }

    public static void injectMUserSharedPrefUtil(ThermometerDashboardFragment instance,
            UserPreferences mUserSharedPrefUtil) {
        instance.mUserSharedPrefUtil = mUserSharedPrefUtil;
    }

    public static void injectViewModelFactory(ThermometerDashboardFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(ThermometerDashboardFragment instance) {
        // Fields are filled in this order, one get() per provider, and if a get() throws, every
        // field after it stays unset. Assigning these six inline needs those fields to be visible
        // from this package.
        instance.hubbleAnalyticsManager = hubbleAnalyticsManagerProvider.get();
        instance.mUserProperty = mUserPropertyProvider.get();
        instance.mHubbleCrashlytics = mHubbleCrashlyticsProvider.get();
        instance.mHubbleRemoteConfigUtil = mHubbleRemoteConfigUtilProvider.get();
        instance.userSharedPrefUtil = userSharedPrefUtilProvider.get();
        instance.mBackUpUserSharedPrefUtil = mBackUpUserSharedPrefUtilProvider.get();
        // The remaining six go through the static helpers above. Changing one helper changes both
        // this path and any other caller that sets that field.
        injectExecutors(instance, executorsProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectAppSharedPrefUtil(instance, appSharedPrefUtilProvider.get());
        injectContentSharedPrefHelper(instance, contentSharedPrefHelperProvider.get());
        injectMUserSharedPrefUtil(instance, mUserSharedPrefUtilProvider.get());
        injectMPersistentSharedPrefUtil(instance, mPersistentSharedPrefUtilProvider.get());
    }
}
