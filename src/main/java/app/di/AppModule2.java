/*
 * Dagger module that supplies the app's notification schedulers, feeding and pumping trackers,
 * home-screen widget classes, sleep and device helpers, and Firebase handles to any component that
 * installs it. Every provider here is marked only @Provides and has no scope, so Dagger calls the
 * method again for each injection; most methods therefore build a fresh object, while the trackers
 * and Firebase handles come from static getInstance factories. The widget types form a chain that
 * Dagger resolves in order: FeedingWidgetScheduler and FeedingTracker feed FeedingWidgetHelper,
 * and that helper feeds WidgetHelper. WidgetHelper in turn feeds the widget providers, the
 * receiver and CallaRaHelper.
 */
package app.di;

import android.app.Application;

import androidx.annotation.NonNull;

import app.norlera.sleep.SleepDataManager;
import app.norlera.widget.FeedingWidgetHelper;
import app.norlera.widget.FeedingWidgetScheduler;
import app.norlera.widget.WidgetHelper;
import app.config.RemoteConfigReader;
import app.config.SubscriptionState;
import app.core.AppExecutors;
import app.device.SleepDeviceRepository;
import app.faq.ContentPrefs;
import app.notifications.NotificationScheduler;
import app.notifications.NotificationType;
import app.prefs.AppPreferences;
import app.prefs.UserPreferences;
import app.securestore.PlainPreferences;
import app.callara.CallaRaHelper;
import app.ui.touch.TrackerModule;
import analytics.AnalyticsEvents;
import prenatal.tracker.BumpImageIdStore;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;
import com.jalbebex.android.app.ui.norlera.util.FeedingTracker;
import com.jalbebex.android.app.ui.norlera.util.PumpingTracker;
import com.jalbebex.android.app.ui.norlera.widget.FeedingAppWidgetProviderX2;
import com.jalbebex.android.app.ui.norlera.widget.FeedingAppWidgetProviderX4;
import com.jalbebex.android.app.ui.norlera.widget.FeedingWidgetReceiver;
import com.jalbebex.android.app.ui.wellness.thermometer.notification.ThermometerNotificationScheduler;
import com.jalbebex.sdk.model.repository.DeviceRepository;
import com.jalbebex.sdk.model.repository.NewProfileRepository;

import dagger.Module;
import dagger.Provides;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * The included modules add their bindings to the same graph. This is how parameters that no method
 * here provides can be injected, such as Application, PlainPreferences, AppExecutors and the
 * repositories. Binding a type both here and in an included module is a duplicate-binding error at
 * compile time.
 */
@Module(
    includes = {
      ViewModelModule.class,
      StorageModule.class,
      BindingModuleB.class,
      EmptyModule.class,
      WorkModule.class,
      DatabaseModule.class,
      BindingModuleC.class,
      EmptyModule3.class,
      EmptyModule2.class,
      NetworkModule.class,
      ViewModule.class,
      BindingModuleA.class,
      EmptyModule4.class,
    })
public class AppModule2 {
  @Provides
  public NotificationScheduler provideNotificationScheduler(
      @NonNull Application application,
      @NonNull RemoteConfigReader remoteConfigReader,
      @NonNull UserPreferences userPreferences) {
    // The scheduler is given the application-level context taken from the injected Application.
    return new NotificationScheduler(application.getApplicationContext(), remoteConfigReader,userPreferences);
  }

  @Provides
  public NorleRaUtils provideNorleRaUtils(
      @NonNull PlainPreferences plainPreferences,
      FeedingWidgetScheduler feedingWidgetScheduler,
      ContentPrefs contentPrefs) {
    // The FeedingWidgetScheduler argument comes from provideFeedingWidgetScheduler below. Because
    // that binding is unscoped, this is a new scheduler and not one shared with the widget
    // helpers.
    return new NorleRaUtils(plainPreferences, feedingWidgetScheduler, contentPrefs);
  }

  @Provides
  public BumpImageIdStore provideBumpImageIdStore(AppPreferences appPreferences) {
    return new BumpImageIdStore(appPreferences);
  }

  @Provides
  public ContentPrefs provideContentPrefs(@NonNull Application application) {
    return new ContentPrefs(application);
  }

  @Provides
  public FeedingAppWidgetProviderX2 provideFeedingAppWidgetX2(
      @NonNull PlainPreferences plainPreferences,
      AnalyticsEvents analyticsEvents,
      SubscriptionState subscriptionState,
      FeedingWidgetScheduler feedingWidgetScheduler,
      NewProfileRepository profileRepository,
      FeedingWidgetHelper feedingWidgetHelper,
      WidgetHelper widgetHelper) {
    // The arguments follow this constructor's parameter order, which differs from the method's own
    // order.
    return new FeedingAppWidgetProviderX2(
        plainPreferences,
        analyticsEvents,
        subscriptionState,
        feedingWidgetScheduler,
        profileRepository,
        feedingWidgetHelper,
        widgetHelper);
  }

  @Provides
  public FeedingAppWidgetProviderX4 provideFeedingAppWidgetX4(
      @NonNull PlainPreferences plainPreferences,
      AnalyticsEvents analyticsEvents,
      SubscriptionState subscriptionState,
      FeedingWidgetScheduler feedingWidgetScheduler,
      FeedingWidgetHelper feedingWidgetHelper,
      NewProfileRepository profileRepository,
      WidgetHelper widgetHelper) {
    // This takes the same seven dependencies as the X2 provider, but passes the feeding helper
    // before the profile repository. Follow each constructor's own order when editing.
    return new FeedingAppWidgetProviderX4(
        plainPreferences,
        analyticsEvents,
        subscriptionState,
        feedingWidgetScheduler,
        feedingWidgetHelper,
        profileRepository,
        widgetHelper);
  }

  @Provides
  public FeedingTracker provideFeedingTracker(@NonNull PlainPreferences plainPreferences) {
    // The tracker comes from the class's static factory instead of new, so whether injections
    // share one tracker depends on that factory.
    return FeedingTracker.getInstance(plainPreferences);
  }

  @Provides
  public FeedingWidgetScheduler provideFeedingWidgetScheduler(@NonNull PlainPreferences plainPreferences) {
    return new FeedingWidgetScheduler(plainPreferences);
  }

  @Provides
  public FeedingWidgetReceiver provideFeedingWidgetReceiver(
      @NonNull PlainPreferences plainPreferences,
      SubscriptionState subscriptionState,
      FeedingTracker feedingTracker,
      FeedingWidgetHelper feedingWidgetHelper,
      NewProfileRepository profileRepository,
      WidgetHelper widgetHelper) {
    return new FeedingWidgetReceiver(
        plainPreferences,
        subscriptionState,
        feedingTracker,
        feedingWidgetHelper,
        profileRepository,
        widgetHelper);
  }

  @Provides
  public FeedingWidgetHelper provideFeedingWidgetHelper(
      @NonNull PlainPreferences plainPreferences,
      FeedingTracker feedingTracker,
      FeedingWidgetScheduler feedingWidgetScheduler) {
    // The tracker is passed before the preferences here, the reverse of the method's parameter
    // order.
    return new FeedingWidgetHelper(feedingTracker, plainPreferences, feedingWidgetScheduler);
  }

  @Provides
  public FirebaseAnalytics provideFirebaseAnalytics(Application application) {
    // Firebase returns its process-wide analytics object for the application, so the missing scope
    // does not create duplicates.
    return FirebaseAnalytics.getInstance(application);
  }

  @Provides
  public NotificationType provideNotificationType() {
    return new NotificationType();
  }

  @Provides
  public FirebasePerformance provideFirebasePerformance() {
    return FirebasePerformance.getInstance();
  }

  @Provides
  public FirebaseRemoteConfig provideFirebaseRemoteConfig() {
    // This is the default FirebaseApp, and getInstance throws IllegalStateException if Firebase
    // has not been initialised in the process. Injecting remote config before start-up
    // initialisation would therefore crash.
    FirebaseApp app = FirebaseApp.getInstance();
    return FirebaseRemoteConfig.getInstance(app);
  }

  @Provides
  public TrackerModule provideTrackerModule(@NonNull AppPreferences appPreferences) {
    return new TrackerModule(appPreferences);
  }

  @Provides
  public PumpingTracker providePumpingTracker(@NonNull PlainPreferences plainPreferences) {
    // Like FeedingTracker, this delegates to the class's static factory, with plain preferences as
    // its only input.
    return PumpingTracker.getInstance(plainPreferences);
  }

  @Provides
  public SleepDataManager provideSleepDataManager(
      @NonNull PlainPreferences plainPreferences, NewProfileRepository profileRepository) {
    return new SleepDataManager(plainPreferences, profileRepository);
  }

  @Provides
  public CallaRaHelper provideCallaRaHelper(
      @NonNull PlainPreferences plainPreferences,
      WidgetHelper widgetHelper,
      DeviceRepository deviceRepository) {
    return new CallaRaHelper(plainPreferences, widgetHelper, deviceRepository);
  }

  @Provides
  public SleepDeviceRepository provideSleepDeviceRepository(@NonNull Application application, AppExecutors appExecutors) {
    // AppExecutors comes from the included module graph, and the repository gets the Application
    // itself, not its application context.
    return new SleepDeviceRepository(application, appExecutors);
  }

  @Provides
  public ThermometerNotificationScheduler provideThermometerNotificationScheduler(
      @NonNull Application application) {
    return new ThermometerNotificationScheduler(application);
  }

  @Provides
  public WidgetHelper provideWidgetHelper(
      @NonNull PlainPreferences plainPreferences,
      SubscriptionState subscriptionState,
      NewProfileRepository profileRepository,
      FeedingWidgetHelper feedingWidgetHelper,
      FeedingWidgetScheduler feedingWidgetScheduler) {
    // WidgetHelper needs FeedingWidgetHelper, which itself needs FeedingWidgetScheduler. With no
    // scope, one injection builds two separate schedulers: one inside the feeding helper and one
    // passed here. Making FeedingWidgetHelper depend on WidgetHelper would form a cycle that
    // Dagger rejects at compile time.
    return new WidgetHelper(
        subscriptionState,
        plainPreferences,
        profileRepository,
        feedingWidgetHelper,
        feedingWidgetScheduler);
  }
}
