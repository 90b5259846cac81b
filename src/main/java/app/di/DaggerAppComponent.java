/*
 * Wires the application's object graph by hand: the constructor stores the modules, the
 * HubbleComponent and the application, then initialize() fills the inherited provider fields, each
 * of whose get() builds or fetches one dependency on demand. Leaf objects come from
 * HubbleComponent, repositories from generated _Factory classes and view models from lambdas that
 * combine those providers. viewModelProviders() collects the view model providers into a
 * class-keyed map, which viewModelFactoryProvider hands once to ThermometerDataStore.
 * injectorFactories() maps Android component classes to injector factories, and
 * WorkerSubcomponentFactory maps worker class names to worker factories. Anything that reads a
 * provider field relies on the constructor having finished initialize().
 */
package app.di;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;

import app.database.HubbleComponent;
import app.inject.DelegatingProvider;
import app.inject.DependencyModule;
import app.inject.InjectingWorkerFactory;
import app.storage.ThermometerDataStore;

import com.jalbebex.android.app.HubbleApplication;
import com.jalbebex.android.app.ui.wellness.thermometer.notification.ThermometerNotificationWorker;
import com.jalbebex.android.app.ui.wellness.thermometer.notification.ThermometerNotificationWorker_Factory;
import com.jalbebex.sdk.model.repository.AccountRepository_Factory;
import com.jalbebex.sdk.model.repository.BootStrapRepository;
import com.jalbebex.sdk.model.repository.DeviceRepository_Factory;

import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * AppComponent built from AppModule, AppModule2 (with ViewModelBindingModule and the modules it
 * includes) and the service component, which supplies the network services, DAOs and stores.
 * Preferences, subscription state and billing are held once per component (DoubleCheck); the other
 * bindings are made anew for each injection, as their module methods carry no scope.
 */
public final class DaggerAppComponent extends AppComponent {
    /**
     * These are kept for the component's whole life. initialize() passes appModule and appModule2
     * to the module-backed factories, and the HubbleComponent lambdas read hubbleComponent again
     * on every get(), so none of these may be swapped out after construction without changing what
     * later calls return.
     */
    public final AppModule appModule;
    public final AppModule2 appModule2;
    public final HubbleComponent hubbleComponent;
    public final HubbleApplication application;

    public DaggerAppComponent(AppModule appModule, AppModule2 appModule2, HubbleComponent hubbleComponent,
                              HubbleApplication application) {
        // self and instance both point back at this object. The provider classes pass such
        // references on, as BumpVideoServiceInjectorFactoryProvider does with component.self when
        // it builds its factory.
        this.self = this;
        this.instance = this;
        this.appModule = appModule;
        this.appModule2 = appModule2;
        this.hubbleComponent = hubbleComponent;
        this.application = application;
        // This runs last because the factories built in initialize() take appModule, appModule2
        // and the application as constructor arguments and capture whatever the fields hold at
        // that moment. If it were called before the assignments above, they would receive null.
        initialize();
    }

    /**
     * Assignment order matters in two ways. Objects built with new or with _Factory.create receive
     * provider objects as arguments, so every argument must already be assigned above its use.
     * Lambdas read fields of this only when get() runs, so they may name providers assigned
     * further down, as streamViewModelProvider does with mediaStorageProvider. Such a get() must
     * therefore not be called until initialize() has returned.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
        // Each HubbleComponent lambda calls through to hubbleComponent on every get() and keeps no
        // result here, so whether the same object comes back each time is up to HubbleComponent.
        this.hubbleServiceProvider = () -> hubbleComponent.hubbleService();
        this.generalServiceProvider = () -> hubbleComponent.generalService();
        this.accountDaoProvider = () -> hubbleComponent.accountDao();
        this.appExecutorsProvider = () -> hubbleComponent.preferenceStore();
        this.hubbleDbProvider = () -> hubbleComponent.hubbleDb();
        // InstanceFactory returns this exact application object on every get(). Dagger's
        // InstanceFactory.create rejects null, so a null application fails here, while the
        // component is being built, rather than later at some injection.
        this.applicationProvider = InstanceFactory.create((Application) application);
        // The generated factory keeps these six provider objects, so each must be assigned above
        // this line. It is then read by many of the view model lambdas below, each of which asks
        // it for a repository when its own get() runs.
        this.accountRepositoryProvider = AccountRepository_Factory.create(hubbleServiceProvider, generalServiceProvider, accountDaoProvider, appExecutorsProvider, hubbleDbProvider, applicationProvider);
        this.deviceDaoProvider = () -> hubbleComponent.deviceDao();
        this.deviceRepositoryProvider = DeviceRepository_Factory.create(hubbleServiceProvider, appExecutorsProvider, hubbleDbProvider, applicationProvider, deviceDaoProvider);
        this.plainPreferencesProvider = () -> hubbleComponent.appConfig();
        this.userProfileDaoProvider = () -> hubbleComponent.userProfileDao();
        this.profileRepositoryProvider = com.jalbebex.sdk.model.repository.ProfileRepository_Factory.create(applicationProvider, hubbleServiceProvider, appExecutorsProvider, plainPreferencesProvider, userProfileDaoProvider);
        // A view model lambda calls get() on each of its dependencies only when a view model is
        // requested, so every new ProfileSettingsViewModel receives whatever the account, device
        // and profile repository providers give at that moment, not at wiring time.
        this.profileSettingsViewModelProvider = () -> new app.accounts.ProfileSettingsViewModel(accountRepositoryProvider.get(), deviceRepositoryProvider.get(), profileRepositoryProvider.get());
        this.accountViewModelProvider = () -> new app.accounts.AccountViewModel(accountRepositoryProvider.get());
        // DoubleCheck.provider calls ModuleProviderFactory once, stores the result and returns it
        // on every later get(), thread-safely. For example, the first get() from
        // loginViewModelProvider creates the value, and later calls from shareViewModelProvider or
        // geoFenceViewModelProvider return that same stored object. The trailing number is passed
        // to ModuleProviderFactory along with appModule and applicationProvider.
        this.appPreferencesProvider = DoubleCheck.provider(new ModuleProviderFactory(appModule, applicationProvider, 0));
        this.secureSharedPreferencesProvider = () -> hubbleComponent.settingsProvider();
        this.loginViewModelProvider = () -> new com.jalbebex.android.app.ui.account.LoginViewModel(accountRepositoryProvider.get(), applicationProvider.get(), appPreferencesProvider.get(), secureSharedPreferencesProvider.get());
        this.scheduleViewModelProvider = () -> new app.devicesettings.ScheduleViewModel(applicationProvider.get());
        this.accountAccountViewModelProvider = () -> new com.jalbebex.android.app.ui.account.AccountViewModel(accountRepositoryProvider.get(), applicationProvider.get());
        // The object is built with its constructor first, then four fields are set one by one.
        // mediaStorageProvider, devicePreferencesProvider and analyticsEventsProvider are assigned
        // later in initialize(); this works only because the lambda reads the fields when get()
        // runs. All four providers read here are DoubleCheck-wrapped, so every StreamViewModel
        // receives the same four instances.
        this.streamViewModelProvider = (Provider<app.livestream.StreamViewModel>) () -> {
            app.livestream.StreamViewModel o = new app.livestream.StreamViewModel(applicationProvider.get());
            o.fileUtils = mediaStorageProvider.get();
            o.configHelper = devicePreferencesProvider.get();
            o.analyticsTracker = analyticsEventsProvider.get();
            o.appSettings = subscriptionStateProvider.get();
            return o;
        };
        this.eventDaoProvider = () -> hubbleComponent.eventDao();
        this.eventRepositoryProvider = com.jalbebex.sdk.model.repository.EventRepository_Factory.create(hubbleServiceProvider, appExecutorsProvider, hubbleDbProvider, applicationProvider, eventDaoProvider);
        // This value is cached once for the component. deviceEventStoreProvider, several view
        // model lambdas, mediaStorageProvider, widgetHelperProvider, billingManagerProvider and
        // StreamViewModel all read it, so they share one subscription state object.
        this.subscriptionStateProvider = DoubleCheck.provider(new ModuleProviderFactory(appModule, applicationProvider, 5));
        this.deviceEventStoreProvider = () -> new app.event.DeviceEventStore(eventRepositoryProvider.get(), subscriptionStateProvider.get());
        this.evriVoDaoProvider = () -> hubbleComponent.evriVoDao();
        this.deviceCapabilityDaoProvider = () -> hubbleComponent.deviceCapabilityDao();
        this.evriVoRepositoryProvider = com.jalbebex.sdk.model.repository.EvriVoRepository_Factory.create(hubbleServiceProvider, appExecutorsProvider, hubbleDbProvider, applicationProvider, evriVoDaoProvider, deviceCapabilityDaoProvider, plainPreferencesProvider);
        this.evriVoViewModelProvider = () -> new evrivo.EvriVoViewModel(evriVoRepositoryProvider.get(), applicationProvider.get(), subscriptionStateProvider.get());
        this.socialLoginViewModelProvider = () -> new com.jalbebex.android.app.ui.account.SocialLoginViewModel(accountRepositoryProvider.get(), applicationProvider.get(), appPreferencesProvider.get());
        this.shareViewModelProvider = () -> new com.jalbebex.android.app.ui.account.ShareViewModel(deviceRepositoryProvider.get(), accountRepositoryProvider.get(), applicationProvider.get(), appPreferencesProvider.get());
        this.wifiSetupViewModelProvider = () -> new app.navigation2.WifiSetupViewModel(applicationProvider.get(), deviceRepositoryProvider.get(), appExecutorsProvider.get(), hubbleServiceProvider.get());
        this.mediaDaoProvider = () -> hubbleComponent.mediaDao();
        this.mediaRepositoryProvider = com.jalbebex.sdk.model.repository.MediaRepository_Factory.create(hubbleServiceProvider, appExecutorsProvider, hubbleDbProvider, applicationProvider, mediaDaoProvider);
        this.lullabyViewModelProvider = () -> new lullaby.LullabyViewModel(mediaRepositoryProvider.get(), applicationProvider.get(), subscriptionStateProvider.get());
        this.deviceManagementViewModelProvider = () -> new app.accounts.DeviceManagementViewModel(deviceRepositoryProvider.get(), applicationProvider.get());
        // RepositoryProviderFactory receives the subscriptionStateProvider object itself, which is
        // why that provider is assigned above. The DoubleCheck wrap makes gallery, scoped storage
        // and stream view models share one media storage instance.
        this.mediaStorageProvider = DoubleCheck.provider(new RepositoryProviderFactory(appModule, applicationProvider, subscriptionStateProvider));
        this.galleryViewModelProvider = () -> new app.gallery.GalleryViewModel(appExecutorsProvider.get(), mediaStorageProvider.get(), applicationProvider.get());
        // After construction, the accountRepository field is set from a second get() on
        // accountRepositoryProvider, separate from the get() whose result went to the constructor.
        this.trustedDevicesViewModelProvider = (Provider<app.accounts.TrustedDevicesViewModel>) () -> {
            app.accounts.TrustedDevicesViewModel o = new app.accounts.TrustedDevicesViewModel(accountRepositoryProvider.get());
            o.accountRepository = accountRepositoryProvider.get();
            return o;
        };
        this.dailySummaryDaoProvider = () -> hubbleComponent.dailySummaryDao();
        this.dailySummaryRepositoryProvider = com.jalbebex.sdk.model.repository.DailySummaryRepository_Factory.create(hubbleServiceProvider, appExecutorsProvider, hubbleDbProvider, applicationProvider, dailySummaryDaoProvider);
        this.dailySummaryViewModelProvider = () -> new app.summary.DailySummaryViewModel(dailySummaryRepositoryProvider.get(), applicationProvider.get(), subscriptionStateProvider.get());
        this.dndDaoProvider = () -> hubbleComponent.dndDao();
        this.dndRepositoryProvider = com.jalbebex.sdk.model.repository.DndRepository_Factory.create(hubbleServiceProvider, appExecutorsProvider, hubbleDbProvider, applicationProvider, dndDaoProvider);
        this.dndViewModelProvider = () -> new com.jalbebex.android.app.ui.account.DndViewModel(dndRepositoryProvider.get());
        this.btLoginViewModelProvider = () -> new com.jalbebex.android.app.ui.account.BtLoginViewModel(accountRepositoryProvider.get(), applicationProvider.get(), appPreferencesProvider.get());
        this.accountSettingsViewModelProvider = () -> new app.accounts.AccountSettingsViewModel(accountRepositoryProvider.get());
        this.userPlanDaoProvider = () -> hubbleComponent.userPlanDao();
        this.plansRepositoryProvider = com.jalbebex.sdk.model.repository.PlansRepository_Factory.create(hubbleServiceProvider, appExecutorsProvider, hubbleDbProvider, applicationProvider, userPlanDaoProvider);
        this.subscriptionRepositoryProvider = com.jalbebex.sdk.model.repository.SubscriptionRepository_Factory.create(hubbleServiceProvider, appExecutorsProvider, applicationProvider, userPlanDaoProvider);
        this.plansViewModelProvider = () -> new app.accounts.PlansViewModel(plansRepositoryProvider.get(), applicationProvider.get(), subscriptionStateProvider.get(), subscriptionRepositoryProvider.get());
        this.talkbackViewModelProvider = () -> new app.livestream.TalkbackViewModel(applicationProvider.get());
        this.settingsPlansViewModelProvider = () -> new settings.SettingsPlansViewModel(plansRepositoryProvider.get());
        this.scopedStorageViewModelProvider = () -> new app.storage.ScopedStorageViewModel(applicationProvider.get(), mediaStorageProvider.get());
        this.mqttConnectionProvider = () -> hubbleComponent.mqttConnection();
        // Unlike the lambdas around it, this is a generated factory that takes providers rather
        // than values; HubbleProfileViewModel, MedicationReminderViewModel and
        // TemperatureMedicationViewModel are wired the same way below. Their arguments must
        // therefore be assigned before these lines.
        this.mqttViewModelProvider = com.jalbebex.sdk.mqtt.MqttViewModel_Factory.create(applicationProvider, mqttConnectionProvider, accountRepositoryProvider);
        this.signUpViewModelProvider = () -> new com.jalbebex.android.app.ui.account.SignUpViewModel(accountRepositoryProvider.get());
        this.forgotPasswordViewModelProvider = () -> new com.jalbebex.android.app.ui.account.ForgotPasswordViewModel(accountRepositoryProvider.get());
        this.emailVerificationViewModelProvider = () -> new com.jalbebex.android.app.ui.account.EmailVerificationViewModel(accountRepositoryProvider.get(), applicationProvider.get(), appPreferencesProvider.get());
        this.accountUpdateViewModelProvider = () -> new app.accounts.AccountUpdateViewModel(accountRepositoryProvider.get());
        // This is cached once. BreathingExerciseViewModel, notificationSchedulerProvider and the
        // worker factory in WorkerSubcomponentFactory all draw on it, so they see the same
        // instance.
        this.userPreferencesProvider = DoubleCheck.provider(new ModuleProviderFactory(appModule, applicationProvider, 6));
        this.breathingExerciseViewModelProvider = () -> new prenatal.tracker.BreathingExerciseViewModel(userPreferencesProvider.get());
        this.imageTrackerDaoProvider = () -> hubbleComponent.imageTrackerDao();
        this.imageTrackerRepositoryProvider = com.jalbebex.sdk.model.repository.ImageTrackerRepository_Factory.create(hubbleServiceProvider, imageTrackerDaoProvider, appExecutorsProvider, hubbleDbProvider, applicationProvider);
        this.sytalioTimelineViewModelProvider = () -> new app.dalnolix.SytalioTimelineViewModel(applicationProvider.get(), imageTrackerRepositoryProvider.get());
        this.mideNixDaoProvider = () -> hubbleComponent.mideNixDao();
        this.measurementRepositoryProvider = com.jalbebex.sdk.model.repository.MeasurementRepository_Factory.create(hubbleServiceProvider, applicationProvider);
        // measurementRepositoryProvider is itself a provider argument here, so it has to be
        // assigned on the line above rather than anywhere later.
        this.mideNixRepositoryProvider = com.jalbebex.sdk.model.repository.MideNixRepository_Factory.create(hubbleServiceProvider, mideNixDaoProvider, appExecutorsProvider, hubbleDbProvider, applicationProvider, measurementRepositoryProvider);
        this.profileViewModelProvider = () -> new app.midenix.ProfileViewModel(mideNixRepositoryProvider.get(), profileRepositoryProvider.get());
        this.trackerProfileViewModelProvider = () -> new prenatal.tracker.ProfileViewModel(accountRepositoryProvider.get(), profileRepositoryProvider.get());
        this.bleDeviceScannerProvider = () -> hubbleComponent.cloudConfig();
        this.appViewModelProvider = () -> new app.support.AppViewModel(applicationProvider.get(), bleDeviceScannerProvider.get());
        this.imageUploadServiceProvider = () -> hubbleComponent.imageUploadService();
        this.bumpTrackerRepositoryProvider = com.jalbebex.sdk.model.repository.BumpTrackerRepository_Factory.create(hubbleServiceProvider, imageUploadServiceProvider, imageTrackerDaoProvider, appExecutorsProvider, hubbleDbProvider, applicationProvider, plainPreferencesProvider);
        this.bumpTrackerViewModelProvider = () -> new prenatal.tracker.BumpTrackerViewModel(bumpTrackerRepositoryProvider.get());
        this.cRMRepositoryProvider = com.jalbebex.sdk.model.repository.CRMRepository_Factory.create(hubbleServiceProvider, applicationProvider, appExecutorsProvider);
        this.pushTrackingViewModelProvider = () -> new analytics.PushTrackingViewModel(cRMRepositoryProvider.get());
        this.feedingViewModelProvider = () -> new app.feeding3.FeedingViewModel(applicationProvider.get(), imageTrackerRepositoryProvider.get());
        this.geoFenceRepositoryProvider = com.jalbebex.sdk.model.repository.GeoFenceRepository_Factory.create(hubbleServiceProvider, applicationProvider, appExecutorsProvider);
        this.geoFenceViewModelProvider = () -> new app.accounts.GeoFenceViewModel(appPreferencesProvider.get(), geoFenceRepositoryProvider.get());
        this.growthViewModelProvider = () -> new app.growth3.GrowthViewModel(applicationProvider.get(), imageTrackerRepositoryProvider.get());
        this.newProfileRepositoryProvider = com.jalbebex.sdk.model.repository.NewProfileRepository_Factory.create(appExecutorsProvider, userProfileDaoProvider, applicationProvider, hubbleServiceProvider, deviceDaoProvider);
        this.hubbleProfileViewModelProvider = com.jalbebex.android.app.ui.wellness.HubbleProfileViewModel_Factory.create(newProfileRepositoryProvider);
        this.imageTrackerViewModelProvider = () -> new app.image.ImageTrackerViewModel(imageTrackerRepositoryProvider.get());
        // One repository provider feeds the kick, mood, prenatal, water and weight view model
        // lambdas, each of which calls its get() as it builds a view model.
        this.aWSPrenatalTrackerRepositoryProvider = com.jalbebex.sdk.appsync.prenatal.AWSPrenatalTrackerRepository_Factory.create(applicationProvider, plainPreferencesProvider);
        this.kickTrackerViewModelProvider = () -> new prenatal.tracker.KickTrackerViewModel(aWSPrenatalTrackerRepositoryProvider.get(), appPreferencesProvider.get());
        this.remainderDaoProvider = () -> hubbleComponent.reminderDao();
        this.remainderRepositoryProvider = com.jalbebex.sdk.model.repository.RemainderRepository_Factory.create(hubbleServiceProvider, generalServiceProvider, remainderDaoProvider, appExecutorsProvider, hubbleDbProvider, applicationProvider);
        this.medicationReminderViewModelProvider = com.jalbebex.android.app.ui.wellness.thermometer.MedicationReminderViewModel_Factory.create(remainderRepositoryProvider);
        this.profileDateViewModelProvider = () -> new app.navigation2.ProfileDateViewModel(applicationProvider.get(), profileRepositoryProvider.get());
        this.prenatalMoodViewModelProvider = () -> new app.prenatal.ui.PrenatalMoodViewModel(applicationProvider.get(), aWSPrenatalTrackerRepositoryProvider.get(), appPreferencesProvider.get());
        // Unlike the other ModuleProviderFactory uses, this one is given appPreferencesProvider
        // instead of applicationProvider, so it depends on the cached preferences instance.
        // appPreferencesProvider must therefore be assigned first. The result is cached again by
        // its own DoubleCheck.
        this.motherProfileProvider = DoubleCheck.provider(new ModuleProviderFactory(appModule, appPreferencesProvider, 4));
        this.prenatalViewModelProvider = () -> new app.prenatal.ui.PrenatalViewModel(applicationProvider.get(), aWSPrenatalTrackerRepositoryProvider.get(), appPreferencesProvider.get(), motherProfileProvider.get());
        this.prenatalProfileViewModelProvider = () -> new app.prenatal.ProfileViewModel(mideNixRepositoryProvider.get(), accountRepositoryProvider.get(), profileRepositoryProvider.get());
        this.norleRaViewModelProvider = () -> new app.pumping3.NorleRaViewModel(applicationProvider.get());
        this.profileEditViewModelProvider = () -> new app.prenatal.ui.ProfileEditViewModel(profileRepositoryProvider.get());
        this.sleepViewModelProvider = () -> new app.norlera.sleep.SleepViewModel(applicationProvider.get(), imageTrackerRepositoryProvider.get(), deviceRepositoryProvider.get());
        // The appModule2 factories here and below are not wrapped in DoubleCheck, so every get()
        // goes back to the factory instead of reading a stored value.
        this.sleepDeviceRepositoryProvider = new RepositoryProviderFactory(appModule2, applicationProvider, appExecutorsProvider, 1);
        this.pelrerexRepositoryProvider = com.jalbebex.sdk.model.repository.PelrerexRepository_Factory.create(hubbleServiceProvider, applicationProvider, appExecutorsProvider);
        this.sleepDeviceViewModelProvider = () -> new app.sleep2.SleepDeviceViewModel(sleepDeviceRepositoryProvider.get(), pelrerexRepositoryProvider.get());
        this.aWSThermometerListRepositoryProvider = com.jalbebex.sdk.smartLiving.thermometer.AWSThermometerListRepository_Factory.create(applicationProvider, appExecutorsProvider, remainderDaoProvider);
        this.temperatureMedicationViewModelProvider = com.jalbebex.android.app.ui.wellness.thermometer.TemperatureMedicationViewModel_Factory.create(applicationProvider, appExecutorsProvider, aWSThermometerListRepositoryProvider);
        this.waterReminderSettingsViewModelProvider = () -> new prenatal.tracker.WaterReminderSettingsViewModel(applicationProvider.get());
        this.waterTrackerViewModelProvider = () -> new prenatal.tracker.WaterTrackerViewModel(applicationProvider.get(), aWSPrenatalTrackerRepositoryProvider.get(), appPreferencesProvider.get());
        this.weightTrackerViewModelProvider = () -> new prenatal.tracker.WeightTrackerViewModel(aWSPrenatalTrackerRepositoryProvider.get());
        // The cast gives the lambda its target type, so ThermometerDataStore serves as the
        // ViewModelProvider.Factory. DoubleCheck calls the lambda once: viewModelProviders() runs
        // on the first get(), and later calls return the same factory object. Because the view
        // model providers are assigned above, the map built at that point holds non-null entries.
        this.viewModelFactoryProvider = DoubleCheck.provider((Provider<androidx.lifecycle.ViewModelProvider.Factory>) () -> new ThermometerDataStore(viewModelProviders()));
        this.bleConnectionWrapperProvider = () -> hubbleComponent.bleClient();
        // These feed each other in sequence. feedingTrackerProvider and
        // feedingWidgetSchedulerProvider go into feedingWidgetHelperProvider, which goes with the
        // scheduler into widgetHelperProvider, which callaRaHelperProvider takes in turn. Each
        // constructor captures its arguments, so this order cannot be shuffled without passing
        // null.
        this.feedingTrackerProvider = new DatabaseProviderFactory(appModule2, plainPreferencesProvider, 2);
        this.feedingWidgetSchedulerProvider = new DatabaseProviderFactory(appModule2, plainPreferencesProvider, 3);
        this.feedingWidgetHelperProvider = new ServiceProviderFactory(appModule2, plainPreferencesProvider, feedingTrackerProvider, feedingWidgetSchedulerProvider, 2);
        this.widgetHelperProvider = new ServiceFactory2(appModule2, plainPreferencesProvider, subscriptionStateProvider, newProfileRepositoryProvider, feedingWidgetHelperProvider, feedingWidgetSchedulerProvider);
        this.callaRaHelperProvider = new ServiceProviderFactory(appModule2, plainPreferencesProvider, widgetHelperProvider, deviceRepositoryProvider, 3);
        this.contentPrefsProvider = new DatabaseProviderFactory(appModule2, applicationProvider, 1);
        this.norleRaUtilsProvider = new ServiceProviderFactory(appModule2, plainPreferencesProvider, feedingWidgetSchedulerProvider, contentPrefsProvider, 1);
        // This is cached once per component. In this file it is read by WorkerSubcomponentFactory,
        // which passes it to every ThermometerNotificationWorker factory it creates.
        this.backupPreferencesProvider = DoubleCheck.provider(new ModuleProviderFactory(appModule, applicationProvider, 1));
        this.thermometerNotificationSchedulerProvider = new DatabaseProviderFactory(appModule2, applicationProvider, 5);
        // ServiceFactory takes only the module and a number, with no provider inputs, so nothing
        // assigned in initialize() has to precede it.
        this.crashKeyReporterProvider = DoubleCheck.provider(new ServiceFactory(appModule, 0));
        this.firebasePerformanceProvider = new StorageProviderFactory(appModule2, 1);
        // This is cached once. billingManagerProvider, notificationSchedulerProvider, both
        // reminder notifier lambdas and the worker factory read this one provider, so all of them
        // share one instance.
        this.remoteConfigReaderProvider = DoubleCheck.provider(new ServiceFactory(appModule, 1));
        this.analyticsEventsProvider = DoubleCheck.provider(new ModuleProviderFactory(appModule, applicationProvider, 3));
        this.appConfigProvider = () -> new app.config2.AppConfig();
        // ConnectionFactory captures four providers: applicationProvider,
        // subscriptionStateProvider, secureSharedPreferencesProvider and
        // remoteConfigReaderProvider. All of them are assigned above. DoubleCheck then keeps a
        // single billing instance for the component.
        this.billingManagerProvider = DoubleCheck.provider(new ConnectionFactory(appModule, applicationProvider, subscriptionStateProvider, secureSharedPreferencesProvider, remoteConfigReaderProvider));
        // The raw cast reuses the very same DoubleCheck object as appPreferencesProvider, so both
        // fields hand out one stored instance rather than two.
        this.wrappedSharedPreferencesProvider = (Provider) appPreferencesProvider;
        this.cognitoOpenIdRepositoryProvider = com.jalbebex.sdk.model.repository.CognitoOpenIdRepository_Factory.create(applicationProvider, hubbleServiceProvider, accountDaoProvider);
        this.notificationSchedulerProvider = new ServiceProviderFactory(appModule2, applicationProvider, remoteConfigReaderProvider, userPreferencesProvider, 0);
        this.subscriptionDaoProvider = () -> hubbleComponent.subscriptionDao();
        this.speechAssistantHelperProvider = () -> new app.assistant.SpeechAssistantHelper();
        this.pumpingTrackerProvider = new DatabaseProviderFactory(appModule2, plainPreferencesProvider, 4);
        this.devicePreferencesProvider = DoubleCheck.provider(new ModuleProviderFactory(appModule, applicationProvider, 2));
        this.bootStrapServiceProvider = () -> hubbleComponent.bootStrapService();
        this.bumpImageIdStoreProvider = () -> new prenatal.tracker.BumpImageIdStore(appPreferencesProvider.get());
        this.feedingReminderNotifierProvider = () -> new app.norlera.notify.FeedingReminderNotifier(plainPreferencesProvider.get(), analyticsEventsProvider.get(), remoteConfigReaderProvider.get());
        this.notificationTypeProvider = new StorageProviderFactory(appModule2, 0);
        this.pinServiceProvider = () -> hubbleComponent.pinService();
        this.authHeaderInterceptorProvider = () -> hubbleComponent.authHeaderInterceptor();
        // The generated factory gets the same seven providers that bootStrapRepository() reads, in
        // the same order.
        this.bootStrapRepositoryProvider = com.jalbebex.sdk.model.repository.BootStrapRepository_Factory.create(bootStrapServiceProvider, accountDaoProvider, appExecutorsProvider, hubbleDbProvider, applicationProvider, secureSharedPreferencesProvider, authHeaderInterceptorProvider);
        this.sleepDataManagerProvider = new RepositoryProviderFactory(appModule2, plainPreferencesProvider, newProfileRepositoryProvider, 0);
        // This wraps the same application object as applicationProvider, typed as
        // HubbleApplication instead of Application.
        this.hubbleApplicationProvider = InstanceFactory.create(application);
        this.growthReminderNotifierProvider = () -> new app.norlera.notify.GrowthReminderNotifier(plainPreferencesProvider.get(), analyticsEventsProvider.get(), remoteConfigReaderProvider.get());
        this.feedingRepositoryProvider = () -> new app.feeding.FeedingRepository(applicationProvider.get(), imageTrackerRepositoryProvider.get());
        this.aWSSleepTrackerRepositoryProvider = com.jalbebex.sdk.norlera.sleeptracker.AWSSleepTrackerRepository_Factory.create(applicationProvider, imageTrackerRepositoryProvider);
    }

    /** The view models that ViewModelBindingModule and ViewModelModule bind, by class, for the factory. */
    public Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders() {
        // LinkedHashMap keeps the insertion order below. Keys are Class objects, so if a class
        // were put twice, only the later provider would remain.
        Map<Class<? extends ViewModel>, Provider<ViewModel>> map = new LinkedHashMap<>();
        // The raw (Provider) cast lets each Provider of a concrete view model be stored as
        // Provider<ViewModel>. It is unchecked, so correctness rests on each provider building
        // exactly the class it is keyed by. For example, a lookup of LoginViewModel.class finds
        // loginViewModelProvider, whose get() reads four providers and returns a new
        // LoginViewModel.
        map.put(app.accounts.ProfileSettingsViewModel.class, (Provider) profileSettingsViewModelProvider);
        map.put(app.accounts.AccountViewModel.class, (Provider) accountViewModelProvider);
        map.put(com.jalbebex.android.app.ui.account.LoginViewModel.class, (Provider) loginViewModelProvider);
        map.put(app.devicesettings.ScheduleViewModel.class, (Provider) scheduleViewModelProvider);
        // This AccountViewModel is a different class from the app.accounts one above, so the two
        // keys do not collide. They also get different constructor arguments.
        map.put(com.jalbebex.android.app.ui.account.AccountViewModel.class, (Provider) accountAccountViewModelProvider);
        map.put(app.livestream.StreamViewModel.class, (Provider) streamViewModelProvider);
        map.put(app.event.DeviceEventStore.class, (Provider) deviceEventStoreProvider);
        map.put(evrivo.EvriVoViewModel.class, (Provider) evriVoViewModelProvider);
        map.put(com.jalbebex.android.app.ui.account.SocialLoginViewModel.class, (Provider) socialLoginViewModelProvider);
        map.put(com.jalbebex.android.app.ui.account.ShareViewModel.class, (Provider) shareViewModelProvider);
        map.put(app.navigation2.WifiSetupViewModel.class, (Provider) wifiSetupViewModelProvider);
        map.put(lullaby.LullabyViewModel.class, (Provider) lullabyViewModelProvider);
        map.put(app.accounts.DeviceManagementViewModel.class, (Provider) deviceManagementViewModelProvider);
        map.put(app.gallery.GalleryViewModel.class, (Provider) galleryViewModelProvider);
        map.put(app.accounts.TrustedDevicesViewModel.class, (Provider) trustedDevicesViewModelProvider);
        map.put(app.summary.DailySummaryViewModel.class, (Provider) dailySummaryViewModelProvider);
        map.put(com.jalbebex.android.app.ui.account.DndViewModel.class, (Provider) dndViewModelProvider);
        map.put(com.jalbebex.android.app.ui.account.BtLoginViewModel.class, (Provider) btLoginViewModelProvider);
        map.put(app.accounts.AccountSettingsViewModel.class, (Provider) accountSettingsViewModelProvider);
        map.put(app.accounts.PlansViewModel.class, (Provider) plansViewModelProvider);
        map.put(app.livestream.TalkbackViewModel.class, (Provider) talkbackViewModelProvider);
        map.put(settings.SettingsPlansViewModel.class, (Provider) settingsPlansViewModelProvider);
        map.put(app.storage.ScopedStorageViewModel.class, (Provider) scopedStorageViewModelProvider);
        map.put(com.jalbebex.sdk.mqtt.MqttViewModel.class, (Provider) mqttViewModelProvider);
        map.put(com.jalbebex.android.app.ui.account.SignUpViewModel.class, (Provider) signUpViewModelProvider);
        map.put(com.jalbebex.android.app.ui.account.ForgotPasswordViewModel.class, (Provider) forgotPasswordViewModelProvider);
        map.put(com.jalbebex.android.app.ui.account.EmailVerificationViewModel.class, (Provider) emailVerificationViewModelProvider);
        map.put(app.accounts.AccountUpdateViewModel.class, (Provider) accountUpdateViewModelProvider);
        map.put(prenatal.tracker.BreathingExerciseViewModel.class, (Provider) breathingExerciseViewModelProvider);
        map.put(app.dalnolix.SytalioTimelineViewModel.class, (Provider) sytalioTimelineViewModelProvider);
        // Three ProfileViewModel classes from different packages are registered under distinct
        // keys here and below, each with its own provider and its own mix of repositories.
        map.put(app.midenix.ProfileViewModel.class, (Provider) profileViewModelProvider);
        map.put(prenatal.tracker.ProfileViewModel.class, (Provider) trackerProfileViewModelProvider);
        map.put(app.support.AppViewModel.class, (Provider) appViewModelProvider);
        map.put(prenatal.tracker.BumpTrackerViewModel.class, (Provider) bumpTrackerViewModelProvider);
        map.put(analytics.PushTrackingViewModel.class, (Provider) pushTrackingViewModelProvider);
        map.put(app.feeding3.FeedingViewModel.class, (Provider) feedingViewModelProvider);
        map.put(app.accounts.GeoFenceViewModel.class, (Provider) geoFenceViewModelProvider);
        map.put(app.growth3.GrowthViewModel.class, (Provider) growthViewModelProvider);
        map.put(com.jalbebex.android.app.ui.wellness.HubbleProfileViewModel.class, (Provider) hubbleProfileViewModelProvider);
        map.put(app.image.ImageTrackerViewModel.class, (Provider) imageTrackerViewModelProvider);
        map.put(prenatal.tracker.KickTrackerViewModel.class, (Provider) kickTrackerViewModelProvider);
        map.put(com.jalbebex.android.app.ui.wellness.thermometer.MedicationReminderViewModel.class, (Provider) medicationReminderViewModelProvider);
        map.put(app.navigation2.ProfileDateViewModel.class, (Provider) profileDateViewModelProvider);
        map.put(app.prenatal.ui.PrenatalMoodViewModel.class, (Provider) prenatalMoodViewModelProvider);
        map.put(app.prenatal.ui.PrenatalViewModel.class, (Provider) prenatalViewModelProvider);
        map.put(app.prenatal.ProfileViewModel.class, (Provider) prenatalProfileViewModelProvider);
        map.put(app.pumping3.NorleRaViewModel.class, (Provider) norleRaViewModelProvider);
        map.put(app.prenatal.ui.ProfileEditViewModel.class, (Provider) profileEditViewModelProvider);
        map.put(app.norlera.sleep.SleepViewModel.class, (Provider) sleepViewModelProvider);
        map.put(app.sleep2.SleepDeviceViewModel.class, (Provider) sleepDeviceViewModelProvider);
        map.put(com.jalbebex.android.app.ui.wellness.thermometer.TemperatureMedicationViewModel.class, (Provider) temperatureMedicationViewModelProvider);
        map.put(prenatal.tracker.WaterReminderSettingsViewModel.class, (Provider) waterReminderSettingsViewModelProvider);
        map.put(prenatal.tracker.WaterTrackerViewModel.class, (Provider) waterTrackerViewModelProvider);
        map.put(prenatal.tracker.WeightTrackerViewModel.class, (Provider) weightTrackerViewModelProvider);
        // A new map is built on every call; nothing is cached in this method itself. The
        // DoubleCheck on viewModelFactoryProvider is what makes the factory's map a one-time
        // build.
        return map;
    }

    /**
     * On each call, this builds a fresh class-keyed map from activity, service, receiver, widget,
     * fragment and dialog classes to providers of their AndroidInjector factories. The entries
     * take three forms, described at the start of each group below.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories() {
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
        // Entries up to TrackerContentVideoActivity wrap a dedicated Provider class that holds
        // this component, and that class's get() decides which factory to return. For example,
        // BumpVideoServiceInjectorFactoryProvider builds a BumpVideoServiceInjectorFactory from
        // component.self on each call.
        map.put(com.jalbebex.android.app.sync.service.BackgroundJobIntentService.class, (Provider) new BackgroundJobServiceInjectorFactoryProvider(this));
        map.put(com.jalbebex.android.app.ui.wellness.thermometer.service.BluetoothBackgroundConnection.class, (Provider) new BluetoothBackgroundConnectionInjectorFactoryProvider(this));
        map.put(com.jalbebex.android.app.ui.prenatal.tracker.BumpVideoGeneratorJobIntentService.class, (Provider) new BumpVideoServiceInjectorFactoryProvider(this));
        map.put(com.media.ffmpeg.FFMpegPlaybackActivity.class, (Provider) new FFMpegPlaybackActivityInjectorFactoryProvider(this));
        map.put(com.jalbebex.android.app.ui.prenatal.tips.FactsDialogActivity.class, (Provider) new FactsDialogActivityBuilderProvider(this));
        map.put(com.jalbebex.android.app.ui.norlera.widget.FeedingAppWidgetProviderX2.class, (Provider) new FeedingAppWidgetProviderX2BuilderProvider(this));
        map.put(com.jalbebex.android.app.ui.norlera.widget.FeedingAppWidgetProviderX4.class, (Provider) new FeedingAppWidgetProviderX4BuilderProvider(this));
        map.put(com.jalbebex.android.app.ui.norlera.notification.FeedingReceiver.class, (Provider) new FeedingReceiverBuilderProvider(this));
        map.put(com.jalbebex.android.app.ui.norlera.widget.FeedingWidgetReceiver.class, (Provider) new FeedingWidgetReceiverBuilderProvider(this));
        map.put(com.jalbebex.android.app.feeds.FeedsActivity.class, (Provider) new FeedsActivitySubcomponentBuilderProvider(this));
        map.put(com.jalbebex.android.app.feeds.FeedsJobIntentService.class, (Provider) new FeedsJobServiceInjectorFactoryProvider(this));
        map.put(com.jalbebex.android.app.feeds.FilterActivity.class, (Provider) new FilterActivitySubcomponentBuilderProvider(this));
        map.put(com.jalbebex.android.app.ui.image.ImageZoomActivity.class, (Provider) new ImageZoomActivityBuilderProvider(this));
        map.put(com.jalbebex.android.app.ui.norlera.notification.KnowMoreReceiver.class, (Provider) new KnowMoreReceiverBuilderProvider(this));
        map.put(com.jalbebex.android.app.ui.dashboard.MainActivity.class, (Provider) new MainActivityInjectorFactoryProvider(this));
        map.put(com.jalbebex.android.app.ui.medialist.MediaListActivity.class, (Provider) new MediaListActivityInjectorFactoryProvider(this));
        map.put(com.jalbebex.android.app.notifications.HubbleMessagingService.class, (Provider) new MessagingServiceInjectorFactoryProvider(this));
        map.put(com.jalbebex.android.app.ui.norlera.dashboard.NorleRaLaunchActivity.class, (Provider) new NorleRaLaunchActivityBuilderProvider(this));
        map.put(com.jalbebex.sdk.service.PinTokenService.class, (Provider) new PinTokenServiceInjectorFactoryProvider(this));
        map.put(com.jalbebex.android.app.ui.norlera.pumping.PumpingTrackerActivity.class, (Provider) new PumpingTrackerInjectorFactoryProvider(this));
        map.put(com.jalbebex.sdk.service.RefreshTokenService.class, (Provider) new RefreshTokenServiceInjectorFactoryProvider(this));
        map.put(com.jalbebex.android.app.ui.prenatal.roo.RooSettingsActivity.class, (Provider) new RooSettingsActivityBuilderProvider(this));
        map.put(com.jalbebex.android.app.security.SecurityCheckService.class, (Provider) new SecurityCheckServiceInjectorFactoryProvider(this));
        map.put(com.jalbebex.android.app.ui.norlera.widget.callara.SleepAppWidgetProviderX4.class, (Provider) new SleepAppWidgetProviderX4BuilderProvider(this));
        map.put(com.jalbebex.android.app.ui.norlera.sleep.SleepGraphActivity.class, (Provider) new SleepGraphActivitySubcomponentBuilderProvider(this));
        map.put(com.jalbebex.android.app.ui.norlera.sleep.SleepScoreInfoActivity.class, (Provider) new SleepScoreInfoActivitySubcomponentBuilderProvider(this));
        map.put(com.jalbebex.android.app.ui.norlera.sleep.SleepTrackerActivity.class, (Provider) new SleepTrackerActivitySubcomponentBuilderProvider(this));
        map.put(com.jalbebex.android.app.StartActivity.class, (Provider) new StartActivityInjectorFactoryProvider(this));
        map.put(com.jalbebex.android.app.owservices.StrConnectService.class, (Provider) new StrConnectServiceInjectorFactoryProvider(this));
        map.put(com.jalbebex.android.app.service.SyncNorleRaDataIntentService.class, (Provider) new SyncNorleRaServiceInjectorFactoryProvider(this));
        map.put(com.jalbebex.android.app.service.SyncAppSyncThermometerTrackerDataIntentService.class, (Provider) new SyncThermometerServiceInjectorFactoryProvider(this));
        map.put(com.jalbebex.android.app.service.SyncAppSyncTrackerDataIntentService.class, (Provider) new SyncTrackerServiceInjectorFactoryProvider(this));
        map.put(com.jalbebex.android.app.ui.norlera.sytalio.SytalioTrackerActivity.class, (Provider) new SytalioTrackerInjectorFactoryProvider(this));
        map.put(com.jalbebex.android.app.feeds.TrackerContentVideoActivity.class, (Provider) new TrackerContentVideoSubcomponentBuilderProvider(this));
        // From here on, each provider is a lambda, and every get() constructs a new injector
        // factory bound to this component, so no factory object is shared between two lookups.
        map.put(app.feeding3.AddEditFeedingFragment.class, () -> new AddEditFeedingFragmentInjectorFactory(this));
        map.put(app.pumping3.AddEditPumpingFragment.class, () -> new AddEditPumpingFragmentInjectorFactory(this));
        map.put(app.norlera.sleep.AddEditSleepFragment.class, () -> new AddEditSleepFragmentInjectorFactory(this));
        map.put(app.midenix.AddMideNixFragment.class, () -> new AddMideNixFragmentInjectorFactory(this));
        map.put(com.jalbebex.android.app.ui.sharedDevices.AddTeamMemberFragment.class, () -> new AddTeamMemberFragmentInjectorFactory(this));
        map.put(app.faq.ArticleFeedFragment.class, () -> new ArticleFeedFragmentInjectorFactory(this));
        map.put(lullaby.AudioBookFragment.class, () -> new AudioBookFragmentInjectorFactory(this));
        map.put(lullaby.AudioBookLibraryFragment.class, () -> new AudioBookLibraryFragmentInjectorFactory(this));
        map.put(com.jalbebex.android.app.ui.prenatal.tracker.BabyArrivedFragment.class, () -> new BabyArrivedFragmentInjectorFactory(this));
        map.put(app.pelrerex.BabyProfilesFragment.class, () -> new BabyProfilesFragmentInjectorFactory(this));
        map.put(com.jalbebex.android.app.ui.pelrerex.BatteryStatusFragment.class, () -> new BatteryStatusFragmentInjectorFactory(this));
        map.put(com.jalbebex.android.app.ui.dashboard.ChangePasswordFragment.class, () -> new ChangePasswordFragmentInjectorFactory(this));
        map.put(com.jalbebex.android.app.ui.account.ConfirmPasswordFragment.class, () -> new ConfirmPasswordFragmentInjectorFactory(this));
        map.put(app.feeds.ContentListFragment.class, () -> new ContentListFragmentInjectorFactory(this));
        map.put(com.jalbebex.android.app.ui.dailysummary.DailySummaryPlaybackActivity.class, () -> new DailySummaryPlaybackActivityInjectorFactory(this));
        map.put(app.devicesettings.DetailedSettingsFragment.class, () -> new DetailedSettingsFragmentInjectorFactory(this));
        map.put(com.jalbebex.android.app.ui.setup.DeviceDiscoverFragment.class, () -> new DeviceDiscoverFragmentInjectorFactory(this));
        map.put(com.jalbebex.android.app.ui.setup.DeviceDiscoverSuccessFragment.class, () -> new DeviceDiscoverSuccessFragmentInjectorFactory(this));
        map.put(com.jalbebex.android.app.ui.setup.DeviceRegisterFragment.class, () -> new DeviceRegisterFragmentInjectorFactory(this));
        map.put(com.jalbebex.android.app.ui.setup.DeviceSupportInfoFragment.class, () -> new DeviceSupportInfoFragmentInjectorFactory(this));
        map.put(app.faq.FaqFragment.class, () -> new FaqFragmentInjectorFactory(this));
        map.put(app.feeding3.FeedTrackGraphFragment.class, () -> new FeedTrackGraphFragmentInjectorFactory(this));
        map.put(app.feeding3.FeedingReminderFragment.class, () -> new FeedingReminderFragmentInjectorFactory(this));
        map.put(com.jalbebex.android.app.ui.norlera.notification.FeedingTrackerJobService.class, () -> new FeedingTrackerJobServiceInjectorFactory(this));
        map.put(com.jalbebex.android.app.ui.norlera.widget.FeedingWidgetDataUpdateJobService.class, () -> new FeedingWidgetDataUpdateJobServiceInjectorFactory(this));
        map.put(com.jalbebex.android.app.ui.setup.FlavorBasedBLESetupFragment.class, () -> new FlavorBasedBLESetupFragmentInjectorFactory(this));
        map.put(com.jalbebex.android.app.ui.account.ForgotPasswordFragment.class, () -> new ForgotPasswordFragmentInjectorFactory(this));
        map.put(com.jalbebex.android.app.ui.subs.FreeTrailPromoDialog.class, () -> new FreeTrailPromoDialogInjectorFactory(this));
        map.put(com.jalbebex.android.app.ui.subs.FreeTrialFeedbackDialog.class, () -> new FreeTrialFeedbackDialogInjectorFactory(this));
        map.put(com.jalbebex.android.app.ui.subs.FreeTrialOverDialog.class, () -> new FreeTrialOverDialogInjectorFactory(this));
        map.put(app.devicesettings.GeneralSettingsFragment.class, () -> new GeneralSettingsFragmentInjectorFactory(this));
        map.put(com.jalbebex.android.app.ui.dashboard.GeoFencingFragment.class, () -> new GeoFencingFragmentInjectorFactory(this));
        map.put(com.jalbebex.android.app.service.GeofenceBroadcastReceiver.class, () -> new GeofenceBroadcastReceiverInjectorFactory(this));
        map.put(app.growth3.GrowthAddEditFragment.class, () -> new GrowthAddEditFragmentInjectorFactory(this));
        map.put(com.jalbebex.android.app.ui.norlera.notification.GrowthReceiver.class, () -> new GrowthReceiverInjectorFactory(this));
        map.put(app.growth3.GrowthTrackGraphFragment.class, () -> new GrowthTrackGraphFragmentInjectorFactory(this));
        map.put(hint.HintFragment.class, () -> new HintFragmentInjectorFactory(this));
        map.put(com.jalbebex.android.app.ui.account.KnowMoreHubbleFragment.class, () -> new KnowMoreHubbleFragmentInjectorFactory(this));
        map.put(app.livestream.LiveViewFragment.class, () -> new LiveViewFragmentInjectorFactory(this));
        map.put(com.jalbebex.android.app.LoginRestrictionDialog.class, () -> new LoginRestrictionDialogInjectorFactory(this));
        map.put(lullaby.LullabyFragment.class, () -> new LullabyFragmentInjectorFactory(this));
        map.put(lullaby.LullabyLibraryFragment.class, () -> new LullabyLibraryFragmentInjectorFactory(this));
        map.put(lullaby.LullabyRecordingFragment.class, () -> new LullabyRecordingFragmentInjectorFactory(this));
        map.put(com.jalbebex.android.app.ui.wellness.thermometer.ManualMedicationFragment.class, () -> new ManualMedicationFragmentInjectorFactory(this));
        map.put(com.jalbebex.android.app.ui.wellness.thermometer.MedicationReminderFragment.class, () -> new MedicationReminderFragmentInjectorFactory(this));
        map.put(com.jalbebex.android.app.ui.sharedDevices.MemberRestrictionFragment.class, () -> new MemberRestrictionFragmentInjectorFactory(this));
        map.put(com.jalbebex.android.app.ui.fragment.MonitorMainFragment.class, () -> new MonitorMainFragmentInjectorFactory(this));
        map.put(com.jalbebex.android.app.ui.events.MotionEventInteractionActivity.class, () -> new MotionEventInteractionActivityInjectorFactory(this));
        map.put(com.jalbebex.android.app.ui.fragment.NonConnectedFragment.class, () -> new NonConnectedFragmentInjectorFactory(this));
        map.put(norlera.dashboard.NorleRaDashboardFragment.class, () -> new NorleRaDashboardFragmentInjectorFactory(this));
        map.put(com.jalbebex.android.app.ui.pelrerex.PelrerexDayHistoryFragment.class, () -> new PelrerexDayHistoryFragmentInjectorFactory(this));
        map.put(com.jalbebex.android.app.ui.pelrerex.PelrerexDetailsActivity.class, () -> new PelrerexDetailsActivityInjectorFactory(this));
        map.put(com.jalbebex.android.app.ui.pelrerex.PelrerexMonthHistoryFragment.class, () -> new PelrerexMonthHistoryFragmentInjectorFactory(this));
        map.put(app.gallery.PhotosFragment.class, () -> new PhotosFragmentInjectorFactory(this));
        map.put(app.prenatal.ui.PrenatalAccountFragment.class, () -> new PrenatalAccountFragmentInjectorFactory(this));
        map.put(app.pumping3.PumpingGraphFragment.class, () -> new PumpingGraphFragmentInjectorFactory(this));
        map.put(app.pumping3.PumpingTrackerFragment.class, () -> new PumpingTrackerFragmentInjectorFactory(this));
        map.put(com.jalbebex.android.app.ui.setup.QrCodeGenerationFragment.class, () -> new QrCodeGenerationFragmentInjectorFactory(this));
        map.put(com.jalbebex.android.app.ui.setup.QrCodeInstructionsFragment.class, () -> new QrCodeInstructionsFragmentInjectorFactory(this));
        map.put(com.jalbebex.android.app.ui.prenatal.RooLicenseAgreement.class, () -> new RooLicenseAgreementInjectorFactory(this));
        map.put(app.devicesettings.SensorSettingsFragment.class, () -> new SensorSettingsFragmentInjectorFactory(this));
        map.put(com.jalbebex.android.app.ui.sharedDevices.ShareInviteSuccessFragment.class, () -> new ShareInviteSuccessFragmentInjectorFactory(this));
        map.put(com.jalbebex.android.app.ui.account.SignUpUserDetailsFragment.class, () -> new SignUpUserDetailsFragmentInjectorFactory(this));
        map.put(com.jalbebex.android.app.ui.norlera.notification.SleepCancelReceiver.class, () -> new SleepCancelReceiverInjectorFactory(this));
        map.put(app.norlera.sleep.SleepDayHistoryFragment.class, () -> new SleepDayHistoryFragmentInjectorFactory(this));
        map.put(app.norlera.sleep.SleepMonthFragment.class, () -> new SleepMonthFragmentInjectorFactory(this));
        map.put(app.norlera.sleep.SleepTrackerDashboardFragment.class, () -> new SleepTrackerDashboardFragmentInjectorFactory(this));
        map.put(com.jalbebex.android.app.ui.subs.SubscriptionPromoUtilDialog.class, () -> new SubscriptionPromoUtilDialogInjectorFactory(this));
        map.put(com.jalbebex.android.app.ui.settings.SupportSettingsFragment.class, () -> new SupportSettingsFragmentInjectorFactory(this));
        map.put(app.dalnolix.SytalioFragment.class, () -> new SytalioFragmentInjectorFactory(this));
        map.put(app.dalnolix.SytalioGraphFragment.class, () -> new SytalioGraphFragmentInjectorFactory(this));
        map.put(app.dalnolix.SytalioTrackerFragment.class, () -> new SytalioTrackerFragmentInjectorFactory(this));
        map.put(com.jalbebex.android.app.ui.wellness.thermometer.TemperatureReminderFragment.class, () -> new TemperatureReminderFragmentInjectorFactory(this));
        map.put(com.jalbebex.android.app.ui.wellness.thermometer.ThermometerDashboardFragment.class, () -> new ThermometerDashboardFragmentInjectorFactory(this));
        map.put(app.faq.TipsVideoFragment.class, () -> new TipsVideoFragmentInjectorFactory(this));
        map.put(com.jalbebex.android.app.ui.norlera.notification.TrackerJobService.class, () -> new TrackerJobServiceInjectorFactory(this));
        map.put(com.jalbebex.android.app.ui.norlera.widget.TrackerWidgetJobIntentService.class, () -> new TrackerWidgetJobIntentServiceInjectorFactory(this));
        map.put(app.gallery.VideoListFragment.class, () -> new VideoListFragmentInjectorFactory(this));
        map.put(com.jalbebex.android.app.ui.account.WelcomeFragment.class, () -> new WelcomeFragmentInjectorFactory(this));
        // These last four providers return a factory lambda. That factory ignores the instance
        // argument and builds a new activity subcomponent from this component alone.
        // BlueToothSetupFragmentInjectorFactoryProvider later reads component and instance from a
        // DeviceSetupActivityInjector like the one made here.
        map.put(com.jalbebex.android.app.ui.setup.DeviceSetupActivity.class, () -> (AndroidInjector.Factory<Object>) instance -> new DeviceSetupActivityInjector(this));
        map.put(com.jalbebex.android.app.ui.norlera.feeding.FeedingTrackerActivity.class, () -> (AndroidInjector.Factory<Object>) instance -> new FeedingTrackerActivityInjector(this));
        map.put(com.jalbebex.android.app.ui.norlera.growth.GrowthTrackerActivity.class, () -> (AndroidInjector.Factory<Object>) instance -> new GrowthTrackerActivityInjector(this));
        map.put(com.jalbebex.android.app.ui.prenatal.tips.WebViewActivity.class, () -> (AndroidInjector.Factory<Object>) instance -> new WebViewActivitySubcomponent(this));
        return map;
    }

    /**
     * This builds a new BootStrapRepository on every call by reading the same seven providers that
     * bootStrapRepositoryProvider was given. Each provider is read at call time, so the repository
     * gets whatever HubbleComponent and the application provider return right now.
     */
    @Override
    public BootStrapRepository bootStrapRepository() {
        return new BootStrapRepository(bootStrapServiceProvider.get(), accountDaoProvider.get(), appExecutorsProvider.get(), hubbleDbProvider.get(), applicationProvider.get(), secureSharedPreferencesProvider.get(), authHeaderInterceptorProvider.get());
    }

    /**
     * This is a plain holder of the HubbleComponent and HubbleApplication, the two values the
     * DaggerAppComponent constructor takes besides the modules. Both fields are public and
     * mutable.
     */
    public static final class Builder {
        public HubbleComponent hubbleComponent;
        public HubbleApplication application;

        public Builder() {
        }
    }

    /**
     * The worker subcomponent of InjectingWorkerFactory: for one worker's context and parameters it
     * maps each injected worker's class name to its factory.
     */
    public static final class WorkerSubcomponentFactory implements InjectingWorkerFactory.SubcomponentFactory {
        public final DaggerAppComponent appComponent;

        public WorkerSubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * The two DelegatingProviders wrap the per-worker module and are told apart only by their
         * index. The other four providers come from appComponent and are all DoubleCheck-wrapped
         * in initialize(), so every worker created through this map shares those four instances.
         * appComponent must therefore be fully constructed before create is called.
         */
        @Override
        @SuppressWarnings("unchecked")
        public Map<String, Provider<? extends ListenableWorker>> create(DependencyModule module) {
            // The map is a new, unordered HashMap on each call, keyed by Class.getName(). A worker
            // whose class name equals ThermometerNotificationWorker's name finds its factory; any
            // other name finds no entry, and map.get returns null.
            Map<String, Provider<? extends ListenableWorker>> map = new HashMap<>();
            map.put(ThermometerNotificationWorker.class.getName(), ThermometerNotificationWorker_Factory.create(
                    new DelegatingProvider(module, 0), new DelegatingProvider(module, 1),
                    appComponent.userPreferencesProvider, appComponent.remoteConfigReaderProvider,
                    appComponent.analyticsEventsProvider, appComponent.backupPreferencesProvider));
            return map;
        }
    }
}
