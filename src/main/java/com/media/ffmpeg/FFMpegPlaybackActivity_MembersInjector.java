/*
 * Fills the dependency fields of an FFMpegPlaybackActivity from Dagger Provider objects. The
 * providers arrive in a fixed order through create or the constructor and are kept in final
 * fields. injectMembers then calls get on each one once per call and assigns the result, writing
 * most fields directly and the last four through the public static inject helpers. Three types
 * (ViewModelProvider.Factory, SubscriptionState and UserPreferences) each have two separate
 * providers feeding two different fields. Whether each pair holds the same object depends on how
 * those providers are bound.
 */
package com.media.ffmpeg;

import app.prefs.AppPreferences;
import app.prefs.BackupPreferences;
import app.prefs.UserPreferences;
import app.config.CrashKeyReporter;
import app.config.MediaStorage;
import app.config.RemoteConfigReader;
import app.config.SubscriptionState;
import app.core.AppExecutors;
import app.prenatal.MotherProfile;
import app.securestore.SecureSharedPreferences;
import app.norlera.widget.WidgetHelper;
import app.callara.CallaRaHelper;
import analytics.AnalyticsEvents;
import com.google.firebase.perf.FirebasePerformance;

import androidx.lifecycle.ViewModelProvider;

import com.jalbebex.android.app.activity.FlavourBaseActivity;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;
import com.jalbebex.android.app.ui.wellness.thermometer.notification.ThermometerNotificationScheduler;
import com.jalbebex.sdk.ble.BleConnectionWrapper;
import com.jalbebex.sdk.model.repository.AccountRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Holds one Provider per injected field rather than resolved objects, so every call to
 * injectMembers asks the providers again; one injector can therefore serve several activity
 * instances.
 */
public final class FFMpegPlaybackActivity_MembersInjector implements MembersInjector<FFMpegPlaybackActivity> {
    private final Provider<FirebasePerformance> mFireBasePerformanceProvider;

    private final Provider<AppPreferences> mAppSharedPrefUtilProvider;

    /**
     * Feeds the userSharedPrefUtil field declared in FlavourBaseActivity, while
     * userSharedPrefUtilProvider2 feeds the same-named field of the activity itself; the two are
     * fetched by separate get calls.
     */
    private final Provider<UserPreferences> userSharedPrefUtilProvider;

    private final Provider<SecureSharedPreferences> mPersistentSharedPrefUtilProvider;

    /**
     * Feeds viewModelFactory, while mViewModelFactoryProvider feeds mViewModelFactory; each is
     * resolved on its own.
     */
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<MotherProfile> motherProfileProvider;

    private final Provider<BleConnectionWrapper> bleConnectionWrapperProvider;

    private final Provider<CrashKeyReporter> mHubbleCrashlyticsProvider;

    private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

    private final Provider<WidgetHelper> trackerWidgetUtilProvider;

    private final Provider<CallaRaHelper> callaRaUtilProvider;

    private final Provider<NorleRaUtils> norleRaUtilProvider;

    private final Provider<AnalyticsEvents> hubbleAnalyticsManagerProvider;

    /**
     * Feeds userProperty; mUserPropertyProvider supplies the same type for the separate
     * mUserProperty field.
     */
    private final Provider<SubscriptionState> userPropertyProvider;

    private final Provider<RemoteConfigReader> mHubbleRemoteConfigUtilProvider;

    private final Provider<AppExecutors> appExecutorsProvider;

    private final Provider<BackupPreferences> mBackupSharedPrefUtilProvider;

    private final Provider<AccountRepository> mAccountRepositoryProvider;

    private final Provider<ThermometerNotificationScheduler> thermometerNotificationSchedulerProvider;

    /**
     * The Object type argument lets this one injector dispatch member injection for any class.
     */
    private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

    private final Provider<SubscriptionState> mUserPropertyProvider;

    private final Provider<MediaStorage> mFileUtilsProvider;

    private final Provider<UserPreferences> userSharedPrefUtilProvider2;

    /**
     * Stores the 23 providers without calling them or checking for null, so a null provider only
     * shows up as a NullPointerException when injectMembers runs. Arguments are positional and
     * several share a type. Swapping two of the same type still compiles but wires the wrong
     * field.
     */
    public FFMpegPlaybackActivity_MembersInjector(
            Provider<FirebasePerformance> mFireBasePerformanceProvider,
            Provider<AppPreferences> mAppSharedPrefUtilProvider,
            Provider<UserPreferences> userSharedPrefUtilProvider,
            Provider<SecureSharedPreferences> mPersistentSharedPrefUtilProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<MotherProfile> motherProfileProvider,
            Provider<BleConnectionWrapper> bleConnectionWrapperProvider,
            Provider<CrashKeyReporter> mHubbleCrashlyticsProvider,
            Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
            Provider<WidgetHelper> trackerWidgetUtilProvider,
            Provider<CallaRaHelper> callaRaUtilProvider,
            Provider<NorleRaUtils> norleRaUtilProvider,
            Provider<AnalyticsEvents> hubbleAnalyticsManagerProvider,
            Provider<SubscriptionState> userPropertyProvider,
            Provider<RemoteConfigReader> mHubbleRemoteConfigUtilProvider,
            Provider<AppExecutors> appExecutorsProvider,
            Provider<BackupPreferences> mBackupSharedPrefUtilProvider,
            Provider<AccountRepository> mAccountRepositoryProvider,
            Provider<ThermometerNotificationScheduler> thermometerNotificationSchedulerProvider,
            Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
            Provider<SubscriptionState> mUserPropertyProvider,
            Provider<MediaStorage> mFileUtilsProvider,
            Provider<UserPreferences> userSharedPrefUtilProvider2) {
        this.mFireBasePerformanceProvider = mFireBasePerformanceProvider;
        this.mAppSharedPrefUtilProvider = mAppSharedPrefUtilProvider;
        this.userSharedPrefUtilProvider = userSharedPrefUtilProvider;
        this.mPersistentSharedPrefUtilProvider = mPersistentSharedPrefUtilProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.motherProfileProvider = motherProfileProvider;
        this.bleConnectionWrapperProvider = bleConnectionWrapperProvider;
        this.mHubbleCrashlyticsProvider = mHubbleCrashlyticsProvider;
        this.mViewModelFactoryProvider = mViewModelFactoryProvider;
        this.trackerWidgetUtilProvider = trackerWidgetUtilProvider;
        this.callaRaUtilProvider = callaRaUtilProvider;
        this.norleRaUtilProvider = norleRaUtilProvider;
        this.hubbleAnalyticsManagerProvider = hubbleAnalyticsManagerProvider;
        this.userPropertyProvider = userPropertyProvider;
        this.mHubbleRemoteConfigUtilProvider = mHubbleRemoteConfigUtilProvider;
        this.appExecutorsProvider = appExecutorsProvider;
        this.mBackupSharedPrefUtilProvider = mBackupSharedPrefUtilProvider;
        this.mAccountRepositoryProvider = mAccountRepositoryProvider;
        this.thermometerNotificationSchedulerProvider = thermometerNotificationSchedulerProvider;
        this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
        this.mUserPropertyProvider = mUserPropertyProvider;
        this.mFileUtilsProvider = mFileUtilsProvider;
        this.userSharedPrefUtilProvider2 = userSharedPrefUtilProvider2;
    }

    /**
     * Forwards its arguments unchanged and in the same order to the constructor. The parameter
     * order here must stay aligned with both the constructor and the field each provider feeds.
     */
    public static MembersInjector<FFMpegPlaybackActivity> create(
            Provider<FirebasePerformance> mFireBasePerformanceProvider,
            Provider<AppPreferences> mAppSharedPrefUtilProvider,
            Provider<UserPreferences> userSharedPrefUtilProvider,
            Provider<SecureSharedPreferences> mPersistentSharedPrefUtilProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<MotherProfile> motherProfileProvider,
            Provider<BleConnectionWrapper> bleConnectionWrapperProvider,
            Provider<CrashKeyReporter> mHubbleCrashlyticsProvider,
            Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
            Provider<WidgetHelper> trackerWidgetUtilProvider,
            Provider<CallaRaHelper> callaRaUtilProvider,
            Provider<NorleRaUtils> norleRaUtilProvider,
            Provider<AnalyticsEvents> hubbleAnalyticsManagerProvider,
            Provider<SubscriptionState> userPropertyProvider,
            Provider<RemoteConfigReader> mHubbleRemoteConfigUtilProvider,
            Provider<AppExecutors> appExecutorsProvider,
            Provider<BackupPreferences> mBackupSharedPrefUtilProvider,
            Provider<AccountRepository> mAccountRepositoryProvider,
            Provider<ThermometerNotificationScheduler> thermometerNotificationSchedulerProvider,
            Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
            Provider<SubscriptionState> mUserPropertyProvider,
            Provider<MediaStorage> mFileUtilsProvider,
            Provider<UserPreferences> userSharedPrefUtilProvider2) {
        return new FFMpegPlaybackActivity_MembersInjector(mFireBasePerformanceProvider, mAppSharedPrefUtilProvider, userSharedPrefUtilProvider, mPersistentSharedPrefUtilProvider, viewModelFactoryProvider, motherProfileProvider, bleConnectionWrapperProvider, mHubbleCrashlyticsProvider, mViewModelFactoryProvider, trackerWidgetUtilProvider, callaRaUtilProvider, norleRaUtilProvider, hubbleAnalyticsManagerProvider, userPropertyProvider, mHubbleRemoteConfigUtilProvider, appExecutorsProvider, mBackupSharedPrefUtilProvider, mAccountRepositoryProvider, thermometerNotificationSchedulerProvider, dispatchingAndroidInjectorProvider, mUserPropertyProvider, mFileUtilsProvider, userSharedPrefUtilProvider2);
    }

    /**
     * Static, so code that already holds a DispatchingAndroidInjector can set the field without
     * building a whole injector; injectMembers also routes through it.
     */
    public static void injectDispatchingAndroidInjector(
            FFMpegPlaybackActivity instance,
            DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
    }

    /**
     * Sets mUserProperty, which is a different field from the userProperty that injectMembers
     * writes directly.
     */
    public static void injectMUserProperty(FFMpegPlaybackActivity instance,
                                           SubscriptionState mUserProperty) {
        instance.mUserProperty = mUserProperty;
    }

    /**
     * Assigns the MediaStorage instance as given, with no null check.
     */
    public static void injectMFileUtils(FFMpegPlaybackActivity instance,
                                        MediaStorage mFileUtils) {
        instance.mFileUtils = mFileUtils;
    }

    /**
     * Without a cast, instance.userSharedPrefUtil resolves to the field FFMpegPlaybackActivity
     * declares, not the FlavourBaseActivity one that injectMembers reaches through its cast.
     */
    public static void injectUserSharedPrefUtil(FFMpegPlaybackActivity instance,
                                                UserPreferences userSharedPrefUtil) {
        instance.userSharedPrefUtil = userSharedPrefUtil;
    }

    /**
     * Resolves each provider with get and assigns the result in declaration order. Nothing checks
     * for null, so a throwing or null provider leaves the earlier fields set and the later ones
     * unset.
     */
    @Override
    public void injectMembers(FFMpegPlaybackActivity instance) {
        // Every get call happens on each injection, so a provider that is not scoped hands this
        // activity a fresh object.
        instance.mFireBasePerformance = mFireBasePerformanceProvider.get();
        instance.mAppSharedPrefUtil = mAppSharedPrefUtilProvider.get();
        // The activity declares its own userSharedPrefUtil, so the base class field is set through a cast
        ((FlavourBaseActivity) instance).userSharedPrefUtil = userSharedPrefUtilProvider.get();
        instance.mPersistentSharedPrefUtil = mPersistentSharedPrefUtilProvider.get();
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.motherProfile = motherProfileProvider.get();
        instance.bleConnectionWrapper = bleConnectionWrapperProvider.get();
        instance.mHubbleCrashlytics = mHubbleCrashlyticsProvider.get();
        // The second ViewModelProvider.Factory comes from its own provider, so it may or may not
        // be the same object stored in viewModelFactory above.
        instance.mViewModelFactory = mViewModelFactoryProvider.get();
        instance.trackerWidgetUtil = trackerWidgetUtilProvider.get();
        instance.callaRaUtil = callaRaUtilProvider.get();
        instance.norleRaUtil = norleRaUtilProvider.get();
        instance.hubbleAnalyticsManager = hubbleAnalyticsManagerProvider.get();
        // userProperty here and mUserProperty below are filled from different providers of
        // SubscriptionState.
        instance.userProperty = userPropertyProvider.get();
        instance.mHubbleRemoteConfigUtil = mHubbleRemoteConfigUtilProvider.get();
        instance.appExecutors = appExecutorsProvider.get();
        instance.mBackupSharedPrefUtil = mBackupSharedPrefUtilProvider.get();
        instance.mAccountRepository = mAccountRepositoryProvider.get();
        instance.thermometerNotificationScheduler = thermometerNotificationSchedulerProvider.get();
        // The last four fields go through the static helpers, in the same order as their providers
        // are declared.
        injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
        injectMUserProperty(instance, mUserPropertyProvider.get());
        injectMFileUtils(instance, mFileUtilsProvider.get());
        // This write and the cast assignment above target different fields, so both end up set,
        // each from its own provider.
        injectUserSharedPrefUtil(instance, userSharedPrefUtilProvider2.get());
    }
}
