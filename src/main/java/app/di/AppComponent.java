package app.di;

import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * The app's component in the form Dagger generates: the Application builds it (as DaggerAppComponent,
 * which fills the providers below from AppModule, AppModule2 and the service component) and hands
 * injectorFactories() to DispatchingAndroidInjector. Each activity that hosts fragments has a
 * subcomponent below (StartActivitySubcomponent, FragmentSubcomponentModule for MainActivity ...)
 * whose map adds its fragments' injector factories; the Provider classes of this package are the
 * map entries, each building its factory from the subcomponent's fields. A factory's create(instance)
 * returns the injector that sets that class's @Inject fields from these providers.
 */
public abstract class AppComponent {
    public AppComponent self;
    public AppComponent instance;

    public Provider<com.jalbebex.sdk.model.restapi.HubbleService> hubbleServiceProvider;
    public Provider<com.jalbebex.sdk.model.restapi.GeneralService> generalServiceProvider;
    public Provider<com.jalbebex.sdk.model.db.AccountDao> accountDaoProvider;
    public Provider<app.core.AppExecutors> appExecutorsProvider;
    public Provider<com.jalbebex.sdk.model.db.HubbleDb> hubbleDbProvider;
    public Provider<android.app.Application> applicationProvider;
    public Provider<com.jalbebex.sdk.model.repository.AccountRepository> accountRepositoryProvider;
    public Provider<com.jalbebex.sdk.model.db.DeviceDao> deviceDaoProvider;
    public Provider<com.jalbebex.sdk.model.repository.DeviceRepository> deviceRepositoryProvider;
    public Provider<app.securestore.PlainPreferences> plainPreferencesProvider;
    public Provider<com.jalbebex.sdk.model.db.UserProfileDao> userProfileDaoProvider;
    public Provider<com.jalbebex.sdk.model.repository.ProfileRepository> profileRepositoryProvider;
    public Provider<app.accounts.ProfileSettingsViewModel> profileSettingsViewModelProvider;
    public Provider<app.accounts.AccountViewModel> accountViewModelProvider;
    public Provider<app.prefs.AppPreferences> appPreferencesProvider;
    public Provider<app.securestore.SecureSharedPreferences> secureSharedPreferencesProvider;
    public Provider<com.jalbebex.android.app.ui.account.LoginViewModel> loginViewModelProvider;
    public Provider<app.devicesettings.ScheduleViewModel> scheduleViewModelProvider;
    public Provider<com.jalbebex.android.app.ui.account.AccountViewModel> accountAccountViewModelProvider;
    public Provider<app.livestream.StreamViewModel> streamViewModelProvider;
    public Provider<com.jalbebex.sdk.model.db.EventDao> eventDaoProvider;
    public Provider<com.jalbebex.sdk.model.repository.EventRepository> eventRepositoryProvider;
    public Provider<app.config.SubscriptionState> subscriptionStateProvider;
    public Provider<app.event.DeviceEventStore> deviceEventStoreProvider;
    public Provider<com.jalbebex.sdk.model.db.EvriVoDao> evriVoDaoProvider;
    public Provider<com.jalbebex.sdk.model.db.DeviceCapabilityDao> deviceCapabilityDaoProvider;
    public Provider<com.jalbebex.sdk.model.repository.EvriVoRepository> evriVoRepositoryProvider;
    public Provider<evrivo.EvriVoViewModel> evriVoViewModelProvider;
    public Provider<com.jalbebex.android.app.ui.account.SocialLoginViewModel> socialLoginViewModelProvider;
    public Provider<com.jalbebex.android.app.ui.account.ShareViewModel> shareViewModelProvider;
    public Provider<app.navigation2.WifiSetupViewModel> wifiSetupViewModelProvider;
    public Provider<com.jalbebex.sdk.model.db.MediaDao> mediaDaoProvider;
    public Provider<com.jalbebex.sdk.model.repository.MediaRepository> mediaRepositoryProvider;
    public Provider<lullaby.LullabyViewModel> lullabyViewModelProvider;
    public Provider<app.accounts.DeviceManagementViewModel> deviceManagementViewModelProvider;
    public Provider<app.config.MediaStorage> mediaStorageProvider;
    public Provider<app.gallery.GalleryViewModel> galleryViewModelProvider;
    public Provider<app.accounts.TrustedDevicesViewModel> trustedDevicesViewModelProvider;
    public Provider<com.jalbebex.sdk.model.db.DailySummaryDao> dailySummaryDaoProvider;
    public Provider<com.jalbebex.sdk.model.repository.DailySummaryRepository> dailySummaryRepositoryProvider;
    public Provider<app.summary.DailySummaryViewModel> dailySummaryViewModelProvider;
    public Provider<com.jalbebex.sdk.model.db.DndDao> dndDaoProvider;
    public Provider<com.jalbebex.sdk.model.repository.DndRepository> dndRepositoryProvider;
    public Provider<com.jalbebex.android.app.ui.account.DndViewModel> dndViewModelProvider;
    public Provider<com.jalbebex.android.app.ui.account.BtLoginViewModel> btLoginViewModelProvider;
    public Provider<app.accounts.AccountSettingsViewModel> accountSettingsViewModelProvider;
    public Provider<com.jalbebex.sdk.model.db.UserPlanDao> userPlanDaoProvider;
    public Provider<com.jalbebex.sdk.model.repository.PlansRepository> plansRepositoryProvider;
    public Provider<com.jalbebex.sdk.model.repository.SubscriptionRepository> subscriptionRepositoryProvider;
    public Provider<app.accounts.PlansViewModel> plansViewModelProvider;
    public Provider<app.livestream.TalkbackViewModel> talkbackViewModelProvider;
    public Provider<settings.SettingsPlansViewModel> settingsPlansViewModelProvider;
    public Provider<app.storage.ScopedStorageViewModel> scopedStorageViewModelProvider;
    public Provider<com.jalbebex.sdk.mqtt.MqttConnection> mqttConnectionProvider;
    public Provider<com.jalbebex.sdk.mqtt.MqttViewModel> mqttViewModelProvider;
    public Provider<com.jalbebex.android.app.ui.account.SignUpViewModel> signUpViewModelProvider;
    public Provider<com.jalbebex.android.app.ui.account.ForgotPasswordViewModel> forgotPasswordViewModelProvider;
    public Provider<com.jalbebex.android.app.ui.account.EmailVerificationViewModel> emailVerificationViewModelProvider;
    public Provider<app.accounts.AccountUpdateViewModel> accountUpdateViewModelProvider;
    public Provider<app.prefs.UserPreferences> userPreferencesProvider;
    public Provider<prenatal.tracker.BreathingExerciseViewModel> breathingExerciseViewModelProvider;
    public Provider<com.jalbebex.sdk.model.db.ImageTrackerDao> imageTrackerDaoProvider;
    public Provider<com.jalbebex.sdk.model.repository.ImageTrackerRepository> imageTrackerRepositoryProvider;
    public Provider<app.dalnolix.SytalioTimelineViewModel> sytalioTimelineViewModelProvider;
    public Provider<com.jalbebex.sdk.model.db.MideNixDao> mideNixDaoProvider;
    public Provider<com.jalbebex.sdk.model.repository.MeasurementRepository> measurementRepositoryProvider;
    public Provider<com.jalbebex.sdk.model.repository.MideNixRepository> mideNixRepositoryProvider;
    public Provider<app.midenix.ProfileViewModel> profileViewModelProvider;
    public Provider<prenatal.tracker.ProfileViewModel> trackerProfileViewModelProvider;
    public Provider<app.setup.BleDeviceScanner> bleDeviceScannerProvider;
    public Provider<app.support.AppViewModel> appViewModelProvider;
    public Provider<com.jalbebex.sdk.model.restapi.ImageUploadService> imageUploadServiceProvider;
    public Provider<com.jalbebex.sdk.model.repository.BumpTrackerRepository> bumpTrackerRepositoryProvider;
    public Provider<prenatal.tracker.BumpTrackerViewModel> bumpTrackerViewModelProvider;
    public Provider<com.jalbebex.sdk.model.repository.CRMRepository> cRMRepositoryProvider;
    public Provider<analytics.PushTrackingViewModel> pushTrackingViewModelProvider;
    public Provider<app.feeding3.FeedingViewModel> feedingViewModelProvider;
    public Provider<com.jalbebex.sdk.model.repository.GeoFenceRepository> geoFenceRepositoryProvider;
    public Provider<app.accounts.GeoFenceViewModel> geoFenceViewModelProvider;
    public Provider<app.growth3.GrowthViewModel> growthViewModelProvider;
    public Provider<com.jalbebex.sdk.model.repository.NewProfileRepository> newProfileRepositoryProvider;
    public Provider<com.jalbebex.android.app.ui.wellness.HubbleProfileViewModel> hubbleProfileViewModelProvider;
    public Provider<app.image.ImageTrackerViewModel> imageTrackerViewModelProvider;
    public Provider<com.jalbebex.sdk.appsync.prenatal.AWSPrenatalTrackerRepository> aWSPrenatalTrackerRepositoryProvider;
    public Provider<prenatal.tracker.KickTrackerViewModel> kickTrackerViewModelProvider;
    public Provider<com.jalbebex.sdk.model.db.RemainderDao> remainderDaoProvider;
    public Provider<com.jalbebex.sdk.model.repository.RemainderRepository> remainderRepositoryProvider;
    public Provider<com.jalbebex.android.app.ui.wellness.thermometer.MedicationReminderViewModel> medicationReminderViewModelProvider;
    public Provider<app.navigation2.ProfileDateViewModel> profileDateViewModelProvider;
    public Provider<app.prenatal.ui.PrenatalMoodViewModel> prenatalMoodViewModelProvider;
    public Provider<app.prenatal.MotherProfile> motherProfileProvider;
    public Provider<app.prenatal.ui.PrenatalViewModel> prenatalViewModelProvider;
    public Provider<app.prenatal.ProfileViewModel> prenatalProfileViewModelProvider;
    public Provider<app.pumping3.NorleRaViewModel> norleRaViewModelProvider;
    public Provider<app.prenatal.ui.ProfileEditViewModel> profileEditViewModelProvider;
    public Provider<app.norlera.sleep.SleepViewModel> sleepViewModelProvider;
    public Provider<app.device.SleepDeviceRepository> sleepDeviceRepositoryProvider;
    public Provider<com.jalbebex.sdk.model.repository.PelrerexRepository> pelrerexRepositoryProvider;
    public Provider<app.sleep2.SleepDeviceViewModel> sleepDeviceViewModelProvider;
    public Provider<com.jalbebex.sdk.smartLiving.thermometer.AWSThermometerListRepository> aWSThermometerListRepositoryProvider;
    public Provider<com.jalbebex.android.app.ui.wellness.thermometer.TemperatureMedicationViewModel> temperatureMedicationViewModelProvider;
    public Provider<prenatal.tracker.WaterReminderSettingsViewModel> waterReminderSettingsViewModelProvider;
    public Provider<prenatal.tracker.WaterTrackerViewModel> waterTrackerViewModelProvider;
    public Provider<prenatal.tracker.WeightTrackerViewModel> weightTrackerViewModelProvider;
    public Provider<androidx.lifecycle.ViewModelProvider.Factory> viewModelFactoryProvider;
    public Provider<com.jalbebex.sdk.ble.BleConnectionWrapper> bleConnectionWrapperProvider;
    public Provider<com.jalbebex.android.app.ui.norlera.util.FeedingTracker> feedingTrackerProvider;
    public Provider<app.norlera.widget.FeedingWidgetScheduler> feedingWidgetSchedulerProvider;
    public Provider<app.norlera.widget.FeedingWidgetHelper> feedingWidgetHelperProvider;
    public Provider<app.norlera.widget.WidgetHelper> widgetHelperProvider;
    public Provider<app.callara.CallaRaHelper> callaRaHelperProvider;
    public Provider<app.faq.ContentPrefs> contentPrefsProvider;
    public Provider<com.jalbebex.android.app.ui.norlera.util.NorleRaUtils> norleRaUtilsProvider;
    public Provider<app.prefs.BackupPreferences> backupPreferencesProvider;
    public Provider<com.jalbebex.android.app.ui.wellness.thermometer.notification.ThermometerNotificationScheduler> thermometerNotificationSchedulerProvider;
    public Provider<app.config.CrashKeyReporter> crashKeyReporterProvider;
    public Provider<com.google.firebase.perf.FirebasePerformance> firebasePerformanceProvider;
    public Provider<app.config.RemoteConfigReader> remoteConfigReaderProvider;
    public Provider<analytics.AnalyticsEvents> analyticsEventsProvider;
    public Provider<app.config2.AppConfig> appConfigProvider;
    public Provider<subscription.BillingManager> billingManagerProvider;
    public Provider<app.securestore.WrappedSharedPreferences> wrappedSharedPreferencesProvider;
    public Provider<com.jalbebex.sdk.model.repository.CognitoOpenIdRepository> cognitoOpenIdRepositoryProvider;
    public Provider<app.notifications.NotificationScheduler> notificationSchedulerProvider;
    public Provider<com.jalbebex.sdk.model.db.SubscriptionDao> subscriptionDaoProvider;
    public Provider<app.assistant.SpeechAssistantHelper> speechAssistantHelperProvider;
    public Provider<com.jalbebex.android.app.ui.norlera.util.PumpingTracker> pumpingTrackerProvider;
    public Provider<app.prefs.DevicePreferences> devicePreferencesProvider;
    public Provider<com.jalbebex.sdk.model.restapi.BootStrapService> bootStrapServiceProvider;
    public Provider<prenatal.tracker.BumpImageIdStore> bumpImageIdStoreProvider;
    public Provider<app.norlera.notify.FeedingReminderNotifier> feedingReminderNotifierProvider;
    public Provider<app.notifications.NotificationType> notificationTypeProvider;
    public Provider<com.jalbebex.sdk.model.restapi.PinService> pinServiceProvider;
    public Provider<app.database.AuthHeaderInterceptor> authHeaderInterceptorProvider;
    public Provider<com.jalbebex.sdk.model.repository.BootStrapRepository> bootStrapRepositoryProvider;
    public Provider<app.norlera.sleep.SleepDataManager> sleepDataManagerProvider;
    public Provider<com.jalbebex.android.app.HubbleApplication> hubbleApplicationProvider;
    public Provider<app.norlera.notify.GrowthReminderNotifier> growthReminderNotifierProvider;
    public Provider<app.feeding.FeedingRepository> feedingRepositoryProvider;
    public Provider<com.jalbebex.sdk.norlera.sleeptracker.AWSSleepTrackerRepository> aWSSleepTrackerRepositoryProvider;

    /** The injector factories of the classes that this component injects directly, by class. */
    public abstract Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories();

    public abstract com.jalbebex.sdk.model.repository.BootStrapRepository bootStrapRepository();

    /** The injector of an activity or service of this component: its map is injectorFactories(). */
    public DispatchingAndroidInjector<Object> androidInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(injectorFactories(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }


    /** Subcomponent of FeedsActivity: it injects the activity and maps the injector factories of its fragments. */
    public static final class ArticleSubcomponent implements AndroidInjector<Object> {
        public final AppComponent appComponent;
        public final ArticleSubcomponent instance;

        public ArticleSubcomponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            this.instance = this;
        }

        /** The parent's factories and those of the fragments that this activity hosts. */
        public Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories() {
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>(appComponent.injectorFactories());
            map.put(com.jalbebex.android.app.feeds.FeedsArticlesFragment.class, (Provider) new FeedsArticlesFragmentBuilderFromFeedsVideoSubcomponentProvider(this));
            map.put(com.jalbebex.android.app.feeds.FeedsVideosFragment.class, (Provider) new FeedsVideosFragmentBuilderFromFeedsVideoSubcomponentProvider(this));
            return map;
        }

        public DispatchingAndroidInjector<Object> androidInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(injectorFactories(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
        }

        @Override
        public void inject(Object instance) {
            inject((com.jalbebex.android.app.feeds.FeedsActivity) Preconditions.checkNotNull(instance));
        }

        public void inject(com.jalbebex.android.app.feeds.FeedsActivity instance) {
            instance.injector = androidInjector();
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.settingsHelper = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Subcomponent of DeviceSetupActivity: it injects the activity and maps the injector factories of its fragments. */
    public static final class DeviceSetupActivityInjector implements AndroidInjector<Object> {
        public final AppComponent appComponent;
        public final AppComponent component;
        public final DeviceSetupActivityInjector instance;
        public final DeviceSetupActivityInjector self;

        public DeviceSetupActivityInjector(AppComponent appComponent) {
            this.appComponent = appComponent;
            this.component = appComponent;
            this.instance = this;
            this.self = this;
        }

        /** The parent's factories and those of the fragments that this activity hosts. */
        public Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories() {
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>(appComponent.injectorFactories());
            map.put(com.jalbebex.android.app.ui.setup.BleCongratulationFragment.class, (Provider) new BleCongratulationFragmentInjectorFactoryProvider(this));
            map.put(com.jalbebex.android.app.ui.setup.BleProfileSetupFragment.class, (Provider) new BleProfileSetupFragmentInjectorFactoryProvider(this));
            map.put(com.jalbebex.android.app.ui.setup.BlueToothSetupFragment.class, (Provider) new BlueToothSetupFragmentInjectorFactoryProvider(this));
            map.put(com.jalbebex.android.app.ui.setup.DeviceCategoryListFragment.class, (Provider) new DeviceCategoryListInjectorProvider(this));
            map.put(com.jalbebex.android.app.ui.setup.DeviceListFragment.class, (Provider) new DeviceListInjectorProvider(this));
            map.put(com.jalbebex.android.app.ui.setup.DeviceRegisterSuccessFragment.class, (Provider) new DeviceRegisterSuccessInjectorProvider(this));
            map.put(com.jalbebex.android.app.ui.setup.DeviceSetupGuideFragment.class, (Provider) new DeviceSetupGuideFragmentSubcomponentBuilderProvider(this));
            map.put(com.jalbebex.android.app.ui.setup.DeviceUpgradeFragment.class, (Provider) new DeviceUpgradeInjectorProvider(this));
            map.put(com.jalbebex.android.app.ui.setup.HBDeviceSupportInfoFragment.class, (Provider) new HBDeviceSupportInfoInjectorProvider(this));
            map.put(com.jalbebex.android.app.ui.setup.MotherProfileCreationFragment.class, (Provider) new MotherProfileCreationFragmentInjectorFactoryProvider(this));
            map.put(com.jalbebex.android.app.ui.setup.PairInstructionsFragment.class, (Provider) new PairInstructionsInjectorProvider(this));
            map.put(com.jalbebex.android.app.ui.setup.PowerInstructionsFragment.class, (Provider) new PowerInstructionsInjectorProvider(this));
            map.put(com.jalbebex.android.app.ui.setup.PrenatalDeviceListFragment.class, (Provider) new PrenatalDeviceListFragmentInjectorFactoryProvider(this));
            map.put(com.jalbebex.android.app.ui.setup.QRCodeCompatibilityFragment.class, (Provider) new QRCodeCompatibilityInjectorProvider(this));
            map.put(com.jalbebex.android.app.ui.prenatal.roo.RooInstructionFragment.class, (Provider) new RooInstructionFragmentInjectorFactoryProvider(this));
            map.put(com.jalbebex.android.app.ui.setup.WifiChooseFragment.class, (Provider) new WifiChooseInjectorProvider(this));
            StartActivitySubcomponent startActivitySubcomponent = new StartActivitySubcomponent(appComponent);
            map.put(com.jalbebex.android.app.ui.account.AccountFragment.class, (Provider) new AccountFragmentInjectorFactoryProvider(startActivitySubcomponent));
            FragmentSubcomponentModule fragmentSubcomponentModule = new FragmentSubcomponentModule(appComponent);
            map.put(com.jalbebex.android.app.ui.dashboard.AccountSettingsFragment.class, (Provider) new AccountSettingsFragmentInjectorFactoryProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.wellness.thermometer.AlexaThermometerFragment.class, (Provider) new AlexaThermometerFragmentSubcomponentBuilderProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.account.BtChangeEmailFragment.class, (Provider) new BtChangeEmailFragmentInjectorFactoryProvider(startActivitySubcomponent));
            map.put(com.jalbebex.android.app.ui.account.BtChangePrimaryNumberFragment.class, (Provider) new BtChangePrimaryNumberFragmentInjectorFactoryProvider(startActivitySubcomponent));
            map.put(com.jalbebex.android.app.ui.account.BtDeviceDiscoveryFragment.class, (Provider) new BtDeviceDiscoveryFragmentFactoryProvider(startActivitySubcomponent));
            map.put(com.jalbebex.android.app.ui.account.BtEmailVerificationFragment.class, (Provider) new BtEmailVerificationFragmentInjectorFactoryProvider(startActivitySubcomponent));
            map.put(com.jalbebex.android.app.ui.account.BtPrimaryNumberVerificationFragment.class, (Provider) new BtPrimaryNumberVerificationFragmentInjectorFactoryProvider(startActivitySubcomponent));
            map.put(com.jalbebex.android.app.ui.prenatal.tracker.BumpVideoFragment.class, (Provider) new BumpVideoFragmentFactoryProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.cameraview.CameraViewFragment.class, (Provider) new CameraViewFragmentSubcomponentBuilderProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.dailysummary.DailySummaryFragment.class, (Provider) new DailySummaryFragmentInjectorFactoryProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.settings.DeviceSettingsFragment.class, (Provider) new DeviceSettingsFragmentSubcomponentBuilderProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.dashboard.DevicesFragment.class, (Provider) new DevicesFragmentSubcomponentBuilderProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.account.DndAddScheduleFragment.class, (Provider) new DndAddScheduleFragmentInjectorFactoryProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.account.EmailVerificationFragment.class, (Provider) new EmailVerificationFragmentInjectorFactoryProvider(startActivitySubcomponent));
            map.put(com.jalbebex.android.app.ui.events.EventDetailFragment.class, (Provider) new EventDetailFragmentInjectorFactoryProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.dashboard.EventsFragment.class, (Provider) new EventsFragmentSubcomponentBuilderProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.prenatal.tips.FaqDataFragment.class, (Provider) new FaqDataFragmentFactoryProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.subs.FreeTrialProgressDialogFragment.class, (Provider) new FreeTrialProgressDialogFragmentInjectorFactoryProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.gallery.GalleryFragment.class, (Provider) new GalleryFragmentSubcomponentBuilderProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.prenatal.tips.BabySizeFragment.class, (Provider) new BabySizeFragmentFactoryProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.prenatal.tracker.WaterTrendsFragment.class, (Provider) new WaterTrendsFragmentFactoryProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.settings.LedFlickerInfoDialog.class, (Provider) new LedFlickerInfoDialogInjectorFactoryProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.account.LoginFragment.class, (Provider) new LoginFragmentInjectorFactoryProvider(startActivitySubcomponent));
            map.put(com.jalbebex.android.app.ui.settings.MVRAddEditScheduleFragment.class, (Provider) new MVRAddEditScheduleFragmentInjectorFactoryProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.dashboard.ManageDevicesFragment.class, (Provider) new ManageDevicesFragmentInjectorFactoryProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.wellness.thermometer.ManualTemperatureFragment.class, (Provider) new ManualTemperatureFragmentSubcomponentBuilderProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.wellness.thermometer.MedicationTimelineFragment.class, (Provider) new MedicationTimelineFragmentSubcomponentBuilderProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.pelrerex.PelrerexDetailFragment.class, (Provider) new PelrerexDetailFragmentSubcomponentBuilderProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.pelrerex.PelrerexReportFragment.class, (Provider) new PelrerexReportFragmentSubcomponentBuilderProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.gallery.PhotosDetailFragment.class, (Provider) new PhotosDetailFragmentInjectorFactoryProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.dashboard.PlansFragment.class, (Provider) new PlansFragmentSubcomponentBuilderProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.subs.PlansSummaryFragment.class, (Provider) new PlansSummaryFragmentInjectorFactory2Provider(startActivitySubcomponent));
            map.put(com.jalbebex.android.app.ui.prenatal.tips.PregnancyTipsFragment.class, (Provider) new PregnancyTipsFragmentInjectorFactoryProvider(fragmentSubcomponentModule));
            PrenatalActivityInjector2 prenatalActivityInjector2 = new PrenatalActivityInjector2(appComponent);
            map.put(com.jalbebex.android.app.ui.prenatal.roo.PrenatalFragment.class, (Provider) new PrenatalFragmentInjectorProvider(prenatalActivityInjector2));
            map.put(com.jalbebex.android.app.ui.prenatal.roo.PrenatalHomeFragment.class, (Provider) new PrenatalHomeFragmentInjectorFactoryProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.fragment.PrenatalMainFragment.class, (Provider) new PrenatalMainFragmentFactoryProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.prenatal.roo.PrenatalShareFragment.class, (Provider) new PrenatalShareFragmentFactoryProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.prenatal.tracker.PrenatalTrackerToolsFragment.class, (Provider) new PrenatalTrackerToolsFragmentInjectorFactoryProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.prenatal.roo.PrenatalTrendsFragment.class, (Provider) new PrenatalTrendsFragmentFactoryProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.wellness.thermometer.RemaindersListFragment.class, (Provider) new RemaindersListFragmentSubcomponentBuilderProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.pelrerex.ApneaAlertFragment.class, (Provider) new ApneaAlertFragmentSubcomponentBuilderProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.pelrerex.OutOfBedAlertFragment.class, (Provider) new OutOfBedAlertFragmentFactoryProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.pelrerex.ApneaRangeSetupFragment.class, (Provider) new ApneaRangeSetupFragmentInjectorFactoryProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.dashboard.AppSettingsFragment.class, (Provider) new AppSettingsFragmentInjectorFactoryProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.settings.MVRScheduleFragment.class, (Provider) new MVRScheduleFragmentInjectorFactoryProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.subs.ManagePlanFragment.class, (Provider) new ManagePlanFragmentInjectorFactoryProvider(startActivitySubcomponent));
            map.put(com.jalbebex.android.app.ui.sharedDevices.TeamMemberFragment.class, (Provider) new TeamMemberFragmentSubcomponentBuilderProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.sharedDevices.TeamMemberDetailsFragment.class, (Provider) new TeamMemberDetailsFragmentSubcomponentBuilderProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.wellness.thermometer.TemperatureTrendShareFragment.class, (Provider) new TemperatureTrendShareFragmentSubcomponentBuilderProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.wellness.thermometer.ThermometerProfileSelectionFragment.class, (Provider) new ThermometerProfileSelectionFragmentSubcomponentBuilderProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.wellness.thermometer.ThermometerSettingFragment.class, (Provider) new ThermometerSettingFragmentSubcomponentBuilderProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.subs.ViewPlansFragment.class, (Provider) new ViewPlansFragmentSubcomponentBuilderProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.account.WebPageFragment.class, (Provider) new WebPageFragmentSubcomponentBuilderProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.wellness.SmartLivingToolsFragment.class, (Provider) new SmartLivingToolsFragmentSubcomponentBuilderProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.account.SplashFragment.class, (Provider) new SplashFragmentInjectorFactoryProvider(startActivitySubcomponent));
            map.put(com.jalbebex.android.app.ui.subs.SubscriptionProTioDialog.class, (Provider) new SubscriptionProTioDialogInjectorFactoryProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.subs.SubscriptionFreeTrialDialog.class, (Provider) new SubscriptionFreeTrialDialogInjectorFactoryProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.wellness.thermometer.TemperatureReadingFragment.class, (Provider) new TemperatureReadingFragmentSubcomponentBuilderProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.wellness.thermometer.TemperatureStatusDialog.class, (Provider) new TemperatureStatusDialogSubcomponentBuilderProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.wellness.thermometer.TemperatureTrendChartFragment.class, (Provider) new TemperatureTrendChartFragmentSubcomponentBuilderProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.wellness.thermometer.TemperatureTrendListFragment.class, (Provider) new TemperatureTrendListFragmentSubcomponentBuilderProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.wellness.thermometer.TimelineFeverCycleFragment.class, (Provider) new TimelineFeverCycleFragmentSubcomponentBuilderProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.wellness.thermometer.TimelineReportsTrendFragment.class, (Provider) new TimelineReportsTrendFragmentSubcomponentBuilderProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.dashboard.UpdateAccountsFragment.class, (Provider) new UpdateAccountsFragmentSubcomponentBuilderProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.dashboard.UpdateEmailFragment.class, (Provider) new UpdateEmailFragmentSubcomponentBuilderProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.dashboard.UpdatePhoneNumberFragment.class, (Provider) new UpdatePhoneNumberFragmentSubcomponentBuilderProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.wellness.thermometer.UserGuideFragment.class, (Provider) new UserGuideFragmentSubcomponentBuilderProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.account.VerifyPhoneNumberFragment.class, (Provider) new VerifyPhoneNumberFragmentSubcomponentBuilderProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.gallery.VideoDetailFragment.class, (Provider) new VideoDetailFragmentInjectorFactoryProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.gallery.VideoFullScreenFragment.class, (Provider) new VideoFullScreenFragmentInjectorFactoryProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.fragment.WellnessMainFragment.class, (Provider) new WellnessMainFragmentSubcomponentBuilderProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.prenatal.roo.PrenatalVideosFragment.class, (Provider) new PrenatalVideosFragmentSubcomponentBuilderProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.prenatal.roo.RooSettingsFragment.class, (Provider) new RooSettingsFragmentFactoryProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.pelrerex.PelrerexSettingsFragment.class, (Provider) new PelrerexSettingsFragmentFactoryProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.subs.FreeTrialStartedDialogFragment.class, (Provider) new FreeTrialStartedDialogFragmentInjectorFactoryProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.subs.ServerConfigurationDialog.class, (Provider) new ServerConfigurationDialogInjectorFactoryProvider(startActivitySubcomponent));
            map.put(com.jalbebex.android.app.ui.pelrerex.BabyWellnessFragment.class, (Provider) new BabyWellnessFragmentSubcomponentBuilderProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.account.DndFragment.class, (Provider) new DndFragmentInjectorFactoryProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.prenatal.tracker.NorleRaIntroFragment.class, (Provider) new NorleRaIntroFragmentBuilderProvider(prenatalActivityInjector2));
            map.put(com.jalbebex.android.app.ui.prenatal.tracker.BreathingExerciseFragment.class, (Provider) new BreathingExerciseFactoryProvider(prenatalActivityInjector2));
            map.put(com.jalbebex.android.app.ui.prenatal.tracker.BumpTrackerFragment.class, (Provider) new BumpTrackerFragmentFactoryProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.prenatal.tracker.KickTrackerFragment.class, (Provider) new KickTrackerInjectorProvider(prenatalActivityInjector2));
            map.put(com.jalbebex.android.app.ui.prenatal.tracker.WaterTrackerFragment.class, (Provider) new WaterTrackerFragmentFactoryProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.prenatal.tracker.WaterReminderSettingsFragment.class, (Provider) new WaterReminderSettingsFragmentSubcomponentBuilderProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.prenatal.tracker.WeightTrackerFragment.class, (Provider) new WeightTrackerFragmentFactoryProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.cameraview.streaming.MultiViewFragment.class, (Provider) new MultiViewFragmentInjectorFactoryProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.account.DndScheduleListFragment.class, (Provider) new DndScheduleListFragmentInjectorFactoryProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.account.SignUpFragment.class, (Provider) new SignUpFragmentInjectorFactoryProvider(startActivitySubcomponent));
            map.put(com.jalbebex.android.app.ui.dashboard.VerifyEmailFragment.class, (Provider) new VerifyEmailFragmentSubcomponentBuilderProvider(fragmentSubcomponentModule));
            return map;
        }

        public DispatchingAndroidInjector<Object> androidInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(injectorFactories(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
        }

        @Override
        public void inject(Object instance) {
            inject((com.jalbebex.android.app.ui.setup.DeviceSetupActivity) Preconditions.checkNotNull(instance));
        }

        public void inject(com.jalbebex.android.app.ui.setup.DeviceSetupActivity instance) {
            instance.injector = androidInjector();
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.bleManager = appComponent.bleConnectionWrapperProvider.get();
            instance.appSettings = appComponent.motherProfileProvider.get();
            instance.sessionConfig = appComponent.subscriptionStateProvider.get();
            instance.callaRaUtil = appComponent.callaRaHelperProvider.get();
            instance.trackerWidgetUtil = appComponent.widgetHelperProvider.get();
            instance.userProperty = appComponent.subscriptionStateProvider.get();
            instance.norleRaUtil = appComponent.norleRaUtilsProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mAppSharedPrefUtil = appComponent.appPreferencesProvider.get();
            instance.mBackupSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.motherProfile = appComponent.motherProfileProvider.get();
            instance.thermometerNotificationScheduler = appComponent.thermometerNotificationSchedulerProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            ((com.jalbebex.android.app.activity.FlavourBaseActivity) instance).viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.mViewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.bleConnectionWrapper = appComponent.bleConnectionWrapperProvider.get();
            instance.appExecutors = appComponent.appExecutorsProvider.get();
            instance.mAccountRepository = appComponent.accountRepositoryProvider.get();
            instance.mPersistentSharedPrefUtil = appComponent.secureSharedPreferencesProvider.get();
            instance.mFireBasePerformance = appComponent.firebasePerformanceProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
        }
    }

    /** Subcomponent of FeedingTrackerActivity: it injects the activity and maps the injector factories of its fragments. */
    public static final class FeedingTrackerActivityInjector implements AndroidInjector<Object> {
        public final AppComponent appComponent;
        public final AppComponent component;
        public final FeedingTrackerActivityInjector self;

        public FeedingTrackerActivityInjector(AppComponent appComponent) {
            this.appComponent = appComponent;
            this.component = appComponent;
            this.self = this;
        }

        /** The parent's factories and those of the fragments that this activity hosts. */
        public Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories() {
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>(appComponent.injectorFactories());
            map.put(app.feeding3.FeedingTrackerFragment.class, (Provider) new FeedingTrackerFragmentInjectorFactoryProvider(this));
            map.put(com.jalbebex.android.app.feeds.FeedsArticlesFragment.class, (Provider) new FeedsArticlesFragmentBuilderProvider(this));
            map.put(com.jalbebex.android.app.feeds.FeedsVideosFragment.class, (Provider) new FeedsVideosFragmentBuilderProvider(this));
            return map;
        }

        public DispatchingAndroidInjector<Object> androidInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(injectorFactories(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
        }

        @Override
        public void inject(Object instance) {
            inject((com.jalbebex.android.app.ui.norlera.feeding.FeedingTrackerActivity) Preconditions.checkNotNull(instance));
        }

        public void inject(com.jalbebex.android.app.ui.norlera.feeding.FeedingTrackerActivity instance) {
            instance.prefsHelper = appComponent.contentPrefsProvider.get();
            instance.injector = androidInjector();
        }
    }

    /** Subcomponent of an activity that is not in the build: it injects the activity and maps the injector factories of its fragments. */
    public static final class FeedsFragmentSubcomponent implements AndroidInjector<Object> {
        public final AppComponent component;
        public final FeedsFragmentSubcomponent instance;
        public final FeedsFragmentSubcomponent parent;

        public FeedsFragmentSubcomponent(AppComponent appComponent) {
            this.component = appComponent;
            this.instance = this;
            this.parent = this;
        }

        /** The parent's factories and those of the fragments that this activity hosts. */
        public Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories() {
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>(component.injectorFactories());
            map.put(com.jalbebex.android.app.feeds.FeedsArticlesFragment.class, (Provider) new FeedsArticlesFragmentInjectorFactoryProvider(this));
            map.put(com.jalbebex.android.app.feeds.FeedsVideosFragment.class, (Provider) new FeedsVideosFragmentInjectorFactoryProvider(this));
            return map;
        }

        public DispatchingAndroidInjector<Object> androidInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(injectorFactories(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
        }

        @Override
        public void inject(Object instance) {
            throw new IllegalStateException("no injection is bound for " + instance.getClass().getName());
        }
    }

    /** Subcomponent of SleepGraphActivity: it injects the activity and maps the injector factories of its fragments. */
    public static final class FeedsSubcomponentModule implements AndroidInjector<Object> {
        public final AppComponent appComponent;
        public final FeedsSubcomponentModule instance;
        public final FeedsSubcomponentModule self;

        public FeedsSubcomponentModule(AppComponent appComponent) {
            this.appComponent = appComponent;
            this.instance = this;
            this.self = this;
        }

        /** The parent's factories and those of the fragments that this activity hosts. */
        public Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories() {
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>(appComponent.injectorFactories());
            map.put(com.jalbebex.android.app.ServerExceptionDialog.class, (Provider) new ServerExceptionDialogBuilderFromServerSubcomponentProvider(this));
            return map;
        }

        public DispatchingAndroidInjector<Object> androidInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(injectorFactories(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
        }

        @Override
        public void inject(Object instance) {
            inject((com.jalbebex.android.app.ui.norlera.sleep.SleepGraphActivity) Preconditions.checkNotNull(instance));
        }

        public void inject(com.jalbebex.android.app.ui.norlera.sleep.SleepGraphActivity instance) {
            instance.injector = androidInjector();
            instance.callaRaUtil = appComponent.callaRaHelperProvider.get();
            instance.trackerWidgetUtil = appComponent.widgetHelperProvider.get();
            instance.userProperty = appComponent.subscriptionStateProvider.get();
            instance.norleRaUtil = appComponent.norleRaUtilsProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mAppSharedPrefUtil = appComponent.appPreferencesProvider.get();
            instance.mBackupSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.motherProfile = appComponent.motherProfileProvider.get();
            instance.thermometerNotificationScheduler = appComponent.thermometerNotificationSchedulerProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.mViewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.bleConnectionWrapper = appComponent.bleConnectionWrapperProvider.get();
            instance.appExecutors = appComponent.appExecutorsProvider.get();
            instance.mAccountRepository = appComponent.accountRepositoryProvider.get();
            instance.mPersistentSharedPrefUtil = appComponent.secureSharedPreferencesProvider.get();
            instance.mFireBasePerformance = appComponent.firebasePerformanceProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
        }
    }

    /** Subcomponent of MainActivity: it injects the activity and maps the injector factories of its fragments. */
    public static final class FragmentSubcomponentModule implements AndroidInjector<Object> {
        public final AppComponent appComponent;
        public final FragmentSubcomponentModule instance;
        public final FragmentSubcomponentModule self;

        public FragmentSubcomponentModule(AppComponent appComponent) {
            this.appComponent = appComponent;
            this.instance = this;
            this.self = this;
        }

        /** The parent's factories and those of the fragments that this activity hosts. */
        public Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories() {
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>(appComponent.injectorFactories());
            map.put(com.jalbebex.android.app.ui.dashboard.AccountSettingsFragment.class, (Provider) new AccountSettingsFragmentInjectorFactoryProvider(this));
            map.put(com.jalbebex.android.app.ui.prenatal.AddRooFragment.class, (Provider) new AddRooFragmentFactoryProvider(this));
            map.put(com.jalbebex.android.app.ui.prenatal.roo.AlexaInstructionFragment.class, (Provider) new AlexaInstructionFragmentFactoryProvider(this));
            map.put(com.jalbebex.android.app.ui.wellness.thermometer.AlexaThermometerFragment.class, (Provider) new AlexaThermometerFragmentSubcomponentBuilderProvider(this));
            map.put(com.jalbebex.android.app.ui.pelrerex.ApneaAlertFragment.class, (Provider) new ApneaAlertFragmentSubcomponentBuilderProvider(this));
            map.put(com.jalbebex.android.app.ui.pelrerex.ApneaRangeSetupFragment.class, (Provider) new ApneaRangeSetupFragmentInjectorFactoryProvider(this));
            map.put(com.jalbebex.android.app.ui.dashboard.AppSettingsFragment.class, (Provider) new AppSettingsFragmentInjectorFactoryProvider(this));
            map.put(com.jalbebex.android.app.ui.prenatal.tips.BabySizeFragment.class, (Provider) new BabySizeFragmentFactoryProvider(this));
            map.put(com.jalbebex.android.app.ui.pelrerex.BabyWellnessFragment.class, (Provider) new BabyWellnessFragmentSubcomponentBuilderProvider(this));
            map.put(com.jalbebex.android.app.ui.setup.BlueToothSetupFragment.class, (Provider) new BlueToothSetupFragmentFactoryProvider(this));
            map.put(com.jalbebex.android.app.ui.prenatal.roo.BumpTipsVideoFragment.class, (Provider) new BumpTipsVideoFragmentSubcomponentBuilderProvider(this));
            map.put(com.jalbebex.android.app.ui.prenatal.tracker.BumpTrackerFragment.class, (Provider) new BumpTrackerFragmentFactoryProvider(this));
            map.put(com.jalbebex.android.app.ui.prenatal.tracker.BumpVideoFragment.class, (Provider) new BumpVideoFragmentFactoryProvider(this));
            map.put(com.jalbebex.android.app.ui.cameraview.CameraViewFragment.class, (Provider) new CameraViewFragmentSubcomponentBuilderProvider(this));
            map.put(com.jalbebex.android.app.ui.dailysummary.DailySummaryFragment.class, (Provider) new DailySummaryFragmentInjectorFactoryProvider(this));
            map.put(com.jalbebex.android.app.ui.settings.DeviceSettingsFragment.class, (Provider) new DeviceSettingsFragmentSubcomponentBuilderProvider(this));
            map.put(com.jalbebex.android.app.ui.setup.DeviceUpgradeFragment.class, (Provider) new DeviceUpgradeFragmentInjectorFactoryProvider(this));
            map.put(com.jalbebex.android.app.ui.dashboard.DevicesFragment.class, (Provider) new DevicesFragmentSubcomponentBuilderProvider(this));
            map.put(com.jalbebex.android.app.ui.account.DndAddScheduleFragment.class, (Provider) new DndAddScheduleFragmentInjectorFactoryProvider(this));
            map.put(com.jalbebex.android.app.ui.account.DndFragment.class, (Provider) new DndFragmentInjectorFactoryProvider(this));
            map.put(com.jalbebex.android.app.ui.account.DndScheduleListFragment.class, (Provider) new DndScheduleListFragmentInjectorFactoryProvider(this));
            map.put(com.jalbebex.android.app.ui.events.EventDetailFragment.class, (Provider) new EventDetailFragmentInjectorFactoryProvider(this));
            map.put(com.jalbebex.android.app.ui.cameraview.events.EventListFragment.class, (Provider) new EventListFragmentInjectorFactoryProvider(this));
            map.put(com.jalbebex.android.app.ui.dashboard.EventsFragment.class, (Provider) new EventsFragmentSubcomponentBuilderProvider(this));
            map.put(com.jalbebex.android.app.ui.prenatal.tips.FaqDataFragment.class, (Provider) new FaqDataFragmentFactoryProvider(this));
            map.put(com.jalbebex.android.app.feeds.FeedsArticlesFragment.class, (Provider) new FeedsArticlesFragmentFactoryProvider(this));
            map.put(com.jalbebex.android.app.feeds.FeedsVideosFragment.class, (Provider) new FeedsVideosFragmentFactoryProvider(this));
            map.put(com.jalbebex.android.app.ui.subs.FreeTrialProgressDialogFragment.class, (Provider) new FreeTrialProgressDialogFragmentInjectorFactoryProvider(this));
            map.put(com.jalbebex.android.app.ui.subs.FreeTrialStartedDialogFragment.class, (Provider) new FreeTrialStartedDialogFragmentInjectorFactoryProvider(this));
            map.put(com.jalbebex.android.app.ui.gallery.GalleryFragment.class, (Provider) new GalleryFragmentSubcomponentBuilderProvider(this));
            map.put(com.jalbebex.android.app.ui.settings.LedFlickerInfoDialog.class, (Provider) new LedFlickerInfoDialogInjectorFactoryProvider(this));
            map.put(com.jalbebex.android.app.ui.settings.MVRAddEditScheduleFragment.class, (Provider) new MVRAddEditScheduleFragmentInjectorFactoryProvider(this));
            map.put(com.jalbebex.android.app.ui.settings.MVRScheduleFragment.class, (Provider) new MVRScheduleFragmentInjectorFactoryProvider(this));
            map.put(com.jalbebex.android.app.ui.dashboard.ManageDevicesFragment.class, (Provider) new ManageDevicesFragmentInjectorFactoryProvider(this));
            map.put(com.jalbebex.android.app.ui.wellness.thermometer.ManualTemperatureFragment.class, (Provider) new ManualTemperatureFragmentSubcomponentBuilderProvider(this));
            map.put(com.jalbebex.android.app.ui.wellness.thermometer.MedicationTimelineFragment.class, (Provider) new MedicationTimelineFragmentSubcomponentBuilderProvider(this));
            map.put(com.jalbebex.android.app.ui.setup.MotherProfileCreationFragment.class, (Provider) new MotherProfileCreationFragmentFactoryProvider(this));
            map.put(com.jalbebex.android.app.ui.cameraview.streaming.MultiViewFragment.class, (Provider) new MultiViewFragmentInjectorFactoryProvider(this));
            map.put(com.jalbebex.android.app.ui.pelrerex.OutOfBedAlertFragment.class, (Provider) new OutOfBedAlertFragmentFactoryProvider(this));
            map.put(com.jalbebex.android.app.ui.pelrerex.PelrerexDetailFragment.class, (Provider) new PelrerexDetailFragmentSubcomponentBuilderProvider(this));
            map.put(com.jalbebex.android.app.ui.pelrerex.PelrerexReportFragment.class, (Provider) new PelrerexReportFragmentSubcomponentBuilderProvider(this));
            map.put(com.jalbebex.android.app.ui.pelrerex.PelrerexSettingsFragment.class, (Provider) new PelrerexSettingsFragmentFactoryProvider(this));
            map.put(com.jalbebex.android.app.ui.gallery.PhotosDetailFragment.class, (Provider) new PhotosDetailFragmentInjectorFactoryProvider(this));
            map.put(com.jalbebex.android.app.ui.dashboard.PlansFragment.class, (Provider) new PlansFragmentSubcomponentBuilderProvider(this));
            map.put(com.jalbebex.android.app.ui.prenatal.tips.PregnancyTipsFragment.class, (Provider) new PregnancyTipsFragmentInjectorFactoryProvider(this));
            map.put(com.jalbebex.android.app.ui.prenatal.roo.PrenatalHomeFragment.class, (Provider) new PrenatalHomeFragmentInjectorFactoryProvider(this));
            map.put(com.jalbebex.android.app.ui.fragment.PrenatalMainFragment.class, (Provider) new PrenatalMainFragmentFactoryProvider(this));
            map.put(com.jalbebex.android.app.ui.prenatal.roo.PrenatalShareFragment.class, (Provider) new PrenatalShareFragmentFactoryProvider(this));
            map.put(com.jalbebex.android.app.ui.prenatal.tracker.PrenatalTrackerToolsFragment.class, (Provider) new PrenatalTrackerToolsFragmentInjectorFactoryProvider(this));
            map.put(com.jalbebex.android.app.ui.prenatal.roo.PrenatalTrendsFragment.class, (Provider) new PrenatalTrendsFragmentFactoryProvider(this));
            map.put(com.jalbebex.android.app.ui.prenatal.roo.PrenatalVideosFragment.class, (Provider) new PrenatalVideosFragmentSubcomponentBuilderProvider(this));
            map.put(com.jalbebex.android.app.ui.wellness.thermometer.RemaindersListFragment.class, (Provider) new RemaindersListFragmentSubcomponentBuilderProvider(this));
            map.put(com.jalbebex.android.app.ui.prenatal.roo.RooInstructionFragment.class, (Provider) new RooInstructionFragmentFactoryProvider(this));
            map.put(com.jalbebex.android.app.ui.prenatal.roo.RooSettingsFragment.class, (Provider) new RooSettingsFragmentFactoryProvider(this));
            map.put(com.jalbebex.android.app.ServerExceptionDialog.class, (Provider) new ServerExceptionDialogInjectorFactory3Provider(this));
            map.put(com.jalbebex.android.app.ui.wellness.SmartLivingToolsFragment.class, (Provider) new SmartLivingToolsFragmentSubcomponentBuilderProvider(this));
            map.put(com.jalbebex.android.app.ui.subs.SubscriptionFreeTrialDialog.class, (Provider) new SubscriptionFreeTrialDialogInjectorFactoryProvider(this));
            map.put(com.jalbebex.android.app.ui.subs.SubscriptionProTioDialog.class, (Provider) new SubscriptionProTioDialogInjectorFactoryProvider(this));
            map.put(com.jalbebex.android.app.ui.sharedDevices.TeamMemberDetailsFragment.class, (Provider) new TeamMemberDetailsFragmentSubcomponentBuilderProvider(this));
            map.put(com.jalbebex.android.app.ui.sharedDevices.TeamMemberFragment.class, (Provider) new TeamMemberFragmentSubcomponentBuilderProvider(this));
            map.put(com.jalbebex.android.app.ui.wellness.thermometer.TemperatureReadingFragment.class, (Provider) new TemperatureReadingFragmentSubcomponentBuilderProvider(this));
            map.put(com.jalbebex.android.app.ui.wellness.thermometer.TemperatureStatusDialog.class, (Provider) new TemperatureStatusDialogSubcomponentBuilderProvider(this));
            map.put(com.jalbebex.android.app.ui.wellness.thermometer.TemperatureTrendChartFragment.class, (Provider) new TemperatureTrendChartFragmentSubcomponentBuilderProvider(this));
            map.put(com.jalbebex.android.app.ui.wellness.thermometer.TemperatureTrendListFragment.class, (Provider) new TemperatureTrendListFragmentSubcomponentBuilderProvider(this));
            map.put(com.jalbebex.android.app.ui.wellness.thermometer.TemperatureTrendShareFragment.class, (Provider) new TemperatureTrendShareFragmentSubcomponentBuilderProvider(this));
            map.put(com.jalbebex.android.app.ui.wellness.thermometer.ThermometerProfileSelectionFragment.class, (Provider) new ThermometerProfileSelectionFragmentSubcomponentBuilderProvider(this));
            map.put(com.jalbebex.android.app.ui.wellness.thermometer.ThermometerSettingFragment.class, (Provider) new ThermometerSettingFragmentSubcomponentBuilderProvider(this));
            map.put(com.jalbebex.android.app.ui.wellness.thermometer.TimelineFeverCycleFragment.class, (Provider) new TimelineFeverCycleFragmentSubcomponentBuilderProvider(this));
            map.put(com.jalbebex.android.app.ui.wellness.thermometer.TimelineReportsTrendFragment.class, (Provider) new TimelineReportsTrendFragmentSubcomponentBuilderProvider(this));
            map.put(com.jalbebex.android.app.ui.dashboard.UpdateAccountsFragment.class, (Provider) new UpdateAccountsFragmentSubcomponentBuilderProvider(this));
            map.put(com.jalbebex.android.app.ui.dashboard.UpdateEmailFragment.class, (Provider) new UpdateEmailFragmentSubcomponentBuilderProvider(this));
            map.put(com.jalbebex.android.app.ui.dashboard.UpdatePhoneNumberFragment.class, (Provider) new UpdatePhoneNumberFragmentSubcomponentBuilderProvider(this));
            map.put(com.jalbebex.android.app.ui.wellness.thermometer.UserGuideFragment.class, (Provider) new UserGuideFragmentSubcomponentBuilderProvider(this));
            map.put(com.jalbebex.android.app.ui.dashboard.VerifyEmailFragment.class, (Provider) new VerifyEmailFragmentSubcomponentBuilderProvider(this));
            map.put(com.jalbebex.android.app.ui.account.VerifyPhoneNumberFragment.class, (Provider) new VerifyPhoneNumberFragmentSubcomponentBuilderProvider(this));
            map.put(com.jalbebex.android.app.ui.gallery.VideoDetailFragment.class, (Provider) new VideoDetailFragmentInjectorFactoryProvider(this));
            map.put(com.jalbebex.android.app.ui.gallery.VideoFullScreenFragment.class, (Provider) new VideoFullScreenFragmentInjectorFactoryProvider(this));
            map.put(com.jalbebex.android.app.ui.subs.ViewPlansFragment.class, (Provider) new ViewPlansFragmentSubcomponentBuilderProvider(this));
            map.put(com.jalbebex.android.app.ui.prenatal.tracker.WaterReminderSettingsFragment.class, (Provider) new WaterReminderSettingsFragmentSubcomponentBuilderProvider(this));
            map.put(com.jalbebex.android.app.ui.prenatal.tracker.WaterTrackerFragment.class, (Provider) new WaterTrackerFragmentFactoryProvider(this));
            map.put(com.jalbebex.android.app.ui.prenatal.tracker.WaterTrendsFragment.class, (Provider) new WaterTrendsFragmentFactoryProvider(this));
            map.put(com.jalbebex.android.app.ui.account.WebPageFragment.class, (Provider) new WebPageFragmentSubcomponentBuilderProvider(this));
            map.put(com.jalbebex.android.app.ui.prenatal.tracker.WeightTrackerFragment.class, (Provider) new WeightTrackerFragmentFactoryProvider(this));
            map.put(com.jalbebex.android.app.ui.fragment.WellnessMainFragment.class, (Provider) new WellnessMainFragmentSubcomponentBuilderProvider(this));
            PrenatalActivityInjector2 prenatalActivityInjector2 = new PrenatalActivityInjector2(appComponent);
            map.put(com.jalbebex.android.app.ui.prenatal.tracker.BreathingExerciseFragment.class, (Provider) new BreathingExerciseFactoryProvider(prenatalActivityInjector2));
            map.put(com.jalbebex.android.app.ui.prenatal.tracker.KickTrackerFragment.class, (Provider) new KickTrackerInjectorProvider(prenatalActivityInjector2));
            map.put(com.jalbebex.android.app.ui.prenatal.tracker.NorleRaIntroFragment.class, (Provider) new NorleRaIntroFragmentBuilderProvider(prenatalActivityInjector2));
            map.put(com.jalbebex.android.app.ui.prenatal.roo.PrenatalFragment.class, (Provider) new PrenatalFragmentInjectorProvider(prenatalActivityInjector2));
            StartActivitySubcomponent startActivitySubcomponent = new StartActivitySubcomponent(appComponent);
            map.put(com.jalbebex.android.app.ui.account.AccountFragment.class, (Provider) new AccountFragmentInjectorFactoryProvider(startActivitySubcomponent));
            DeviceSetupActivityInjector deviceSetupActivityInjector = new DeviceSetupActivityInjector(appComponent);
            map.put(com.jalbebex.android.app.ui.setup.BleCongratulationFragment.class, (Provider) new BleCongratulationFragmentInjectorFactoryProvider(deviceSetupActivityInjector));
            map.put(com.jalbebex.android.app.ui.setup.BleProfileSetupFragment.class, (Provider) new BleProfileSetupFragmentInjectorFactoryProvider(deviceSetupActivityInjector));
            map.put(com.jalbebex.android.app.ui.account.BtChangeEmailFragment.class, (Provider) new BtChangeEmailFragmentInjectorFactoryProvider(startActivitySubcomponent));
            map.put(com.jalbebex.android.app.ui.account.BtChangePrimaryNumberFragment.class, (Provider) new BtChangePrimaryNumberFragmentInjectorFactoryProvider(startActivitySubcomponent));
            map.put(com.jalbebex.android.app.ui.account.BtDeviceDiscoveryFragment.class, (Provider) new BtDeviceDiscoveryFragmentFactoryProvider(startActivitySubcomponent));
            map.put(com.jalbebex.android.app.ui.account.BtEmailVerificationFragment.class, (Provider) new BtEmailVerificationFragmentInjectorFactoryProvider(startActivitySubcomponent));
            map.put(com.jalbebex.android.app.ui.account.BtPrimaryNumberVerificationFragment.class, (Provider) new BtPrimaryNumberVerificationFragmentInjectorFactoryProvider(startActivitySubcomponent));
            map.put(com.jalbebex.android.app.ui.setup.DeviceCategoryListFragment.class, (Provider) new DeviceCategoryListInjectorProvider(deviceSetupActivityInjector));
            map.put(com.jalbebex.android.app.ui.setup.DeviceListFragment.class, (Provider) new DeviceListInjectorProvider(deviceSetupActivityInjector));
            map.put(com.jalbebex.android.app.ui.setup.DeviceSetupGuideFragment.class, (Provider) new DeviceSetupGuideFragmentSubcomponentBuilderProvider(deviceSetupActivityInjector));
            map.put(com.jalbebex.android.app.ui.account.EmailVerificationFragment.class, (Provider) new EmailVerificationFragmentInjectorFactoryProvider(startActivitySubcomponent));
            map.put(com.jalbebex.android.app.ui.account.LoginFragment.class, (Provider) new LoginFragmentInjectorFactoryProvider(startActivitySubcomponent));
            map.put(com.jalbebex.android.app.ui.subs.PlansSummaryFragment.class, (Provider) new PlansSummaryFragmentInjectorFactory2Provider(startActivitySubcomponent));
            map.put(com.jalbebex.android.app.ui.subs.ManagePlanFragment.class, (Provider) new ManagePlanFragmentInjectorFactoryProvider(startActivitySubcomponent));
            map.put(com.jalbebex.android.app.ui.setup.PairInstructionsFragment.class, (Provider) new PairInstructionsInjectorProvider(deviceSetupActivityInjector));
            map.put(com.jalbebex.android.app.ui.setup.WifiChooseFragment.class, (Provider) new WifiChooseInjectorProvider(deviceSetupActivityInjector));
            map.put(com.jalbebex.android.app.ui.account.SplashFragment.class, (Provider) new SplashFragmentInjectorFactoryProvider(startActivitySubcomponent));
            map.put(com.jalbebex.android.app.ui.subs.ServerConfigurationDialog.class, (Provider) new ServerConfigurationDialogInjectorFactoryProvider(startActivitySubcomponent));
            map.put(com.jalbebex.android.app.ui.setup.PrenatalDeviceListFragment.class, (Provider) new PrenatalDeviceListFragmentInjectorFactoryProvider(deviceSetupActivityInjector));
            map.put(com.jalbebex.android.app.ui.setup.DeviceRegisterSuccessFragment.class, (Provider) new DeviceRegisterSuccessInjectorProvider(deviceSetupActivityInjector));
            map.put(com.jalbebex.android.app.ui.setup.HBDeviceSupportInfoFragment.class, (Provider) new HBDeviceSupportInfoInjectorProvider(deviceSetupActivityInjector));
            map.put(com.jalbebex.android.app.ui.setup.PowerInstructionsFragment.class, (Provider) new PowerInstructionsInjectorProvider(deviceSetupActivityInjector));
            map.put(com.jalbebex.android.app.ui.setup.QRCodeCompatibilityFragment.class, (Provider) new QRCodeCompatibilityInjectorProvider(deviceSetupActivityInjector));
            map.put(com.jalbebex.android.app.ui.account.SignUpFragment.class, (Provider) new SignUpFragmentInjectorFactoryProvider(startActivitySubcomponent));
            SytalioTrackerActivitySubcomponent sytalioTrackerActivitySubcomponent = new SytalioTrackerActivitySubcomponent(appComponent);
            map.put(app.faq.ArticlesFragment.class, (Provider) new ArticlesFragmentInjectorFactoryFromSytalioTrackerProvider(sytalioTrackerActivitySubcomponent));
            return map;
        }

        public DispatchingAndroidInjector<Object> androidInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(injectorFactories(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
        }

        @Override
        public void inject(Object instance) {
            inject((com.jalbebex.android.app.ui.dashboard.MainActivity) Preconditions.checkNotNull(instance));
        }

        public void inject(com.jalbebex.android.app.ui.dashboard.MainActivity instance) {
            instance.appConfig = appComponent.appConfigProvider.get();
            instance.remoteConfig = appComponent.remoteConfigReaderProvider.get();
            instance.prefUtil = appComponent.appPreferencesProvider.get();
            instance.dispatchingAndroidInjector = androidInjector();
            instance.migrationPrefs = appComponent.plainPreferencesProvider.get();
            instance.storageUtil = appComponent.mediaStorageProvider.get();
            instance.application = appComponent.applicationProvider.get();
            instance.modelAttributeManager = appComponent.billingManagerProvider.get();
            instance.sharedPrefs = appComponent.secureSharedPreferencesProvider.get();
            instance.rooDevice = appComponent.motherProfileProvider.get();
            instance.accountProperty = appComponent.subscriptionStateProvider.get();
            instance.callaRaUtil = appComponent.callaRaHelperProvider.get();
            instance.trackerWidgetUtil = appComponent.widgetHelperProvider.get();
            instance.userProperty = appComponent.subscriptionStateProvider.get();
            instance.norleRaUtil = appComponent.norleRaUtilsProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mAppSharedPrefUtil = appComponent.appPreferencesProvider.get();
            instance.mBackupSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.motherProfile = appComponent.motherProfileProvider.get();
            instance.thermometerNotificationScheduler = appComponent.thermometerNotificationSchedulerProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.mViewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.bleConnectionWrapper = appComponent.bleConnectionWrapperProvider.get();
            instance.appExecutors = appComponent.appExecutorsProvider.get();
            instance.mAccountRepository = appComponent.accountRepositoryProvider.get();
            instance.mPersistentSharedPrefUtil = appComponent.secureSharedPreferencesProvider.get();
            instance.mFireBasePerformance = appComponent.firebasePerformanceProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
        }
    }

    /** Subcomponent of GrowthTrackerActivity: it injects the activity and maps the injector factories of its fragments. */
    public static final class GrowthTrackerActivityInjector implements AndroidInjector<Object> {
        public final AppComponent component;
        public final GrowthTrackerActivityInjector self;

        public GrowthTrackerActivityInjector(AppComponent appComponent) {
            this.component = appComponent;
            this.self = this;
        }

        /** The parent's factories and those of the fragments that this activity hosts. */
        public Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories() {
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>(component.injectorFactories());
            map.put(app.growth3.GrowthTrackerFragment.class, (Provider) new GrowthTrackerFragmentInjectorFactoryProvider(this));
            map.put(com.jalbebex.android.app.ServerExceptionDialog.class, (Provider) new GrowthTrackerServerExceptionInjectorFactoryProvider(this));
            return map;
        }

        public DispatchingAndroidInjector<Object> androidInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(injectorFactories(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
        }

        @Override
        public void inject(Object instance) {
            inject((com.jalbebex.android.app.ui.norlera.growth.GrowthTrackerActivity) Preconditions.checkNotNull(instance));
        }

        public void inject(com.jalbebex.android.app.ui.norlera.growth.GrowthTrackerActivity instance) {
            instance.injector = androidInjector();
            instance.preferenceManager = component.contentPrefsProvider.get();
        }
    }

    /** Subcomponent of MediaListActivity: it injects the activity and maps the injector factories of its fragments. */
    public static final class MediaListActivityInjector implements AndroidInjector<Object> {
        public final AppComponent component;
        public final MediaListActivityInjector self;

        public MediaListActivityInjector(AppComponent appComponent) {
            this.component = appComponent;
            this.self = this;
        }

        /** The parent's factories and those of the fragments that this activity hosts. */
        public Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories() {
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>(component.injectorFactories());
            return map;
        }

        public DispatchingAndroidInjector<Object> androidInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(injectorFactories(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
        }

        @Override
        public void inject(Object instance) {
            inject((com.jalbebex.android.app.ui.medialist.MediaListActivity) Preconditions.checkNotNull(instance));
        }

        public void inject(com.jalbebex.android.app.ui.medialist.MediaListActivity instance) {
            instance.injector = androidInjector();
            instance.viewModelFactory = component.viewModelFactoryProvider.get();
            instance.appExecutors = component.appExecutorsProvider.get();
        }
    }

    /** Subcomponent of NorleRaLaunchActivity: it injects the activity and maps the injector factories of its fragments. */
    public static final class NorleRaLaunchActivitySubcomponent implements AndroidInjector<Object> {
        public final AppComponent appComponent;
        public final AppComponent component;
        public final NorleRaLaunchActivitySubcomponent self;

        public NorleRaLaunchActivitySubcomponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            this.component = appComponent;
            this.self = this;
        }

        /** The parent's factories and those of the fragments that this activity hosts. */
        public Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories() {
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>(appComponent.injectorFactories());
            map.put(com.jalbebex.android.app.ServerExceptionDialog.class, (Provider) new ServerExceptionDialogBuilderProvider(this));
            return map;
        }

        public DispatchingAndroidInjector<Object> androidInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(injectorFactories(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
        }

        @Override
        public void inject(Object instance) {
            inject((com.jalbebex.android.app.ui.norlera.dashboard.NorleRaLaunchActivity) Preconditions.checkNotNull(instance));
        }

        public void inject(com.jalbebex.android.app.ui.norlera.dashboard.NorleRaLaunchActivity instance) {
            instance.application = appComponent.applicationProvider.get();
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.androidInjectorDispatcher = androidInjector();
            instance.sharedPrefs = appComponent.wrappedSharedPreferencesProvider.get();
            instance.openIdRepository = appComponent.cognitoOpenIdRepositoryProvider.get();
            instance.cacheRepository = appComponent.plainPreferencesProvider.get();
            instance.appPreferences = appComponent.userPreferencesProvider.get();
            instance.profileRepository = appComponent.appExecutorsProvider.get();
            instance.userSession = appComponent.subscriptionStateProvider.get();
            instance.trackerAnalytics = appComponent.analyticsEventsProvider.get();
        }
    }

    /** Subcomponent of an activity that is not in the build: it injects the activity and maps the injector factories of its fragments. */
    public static final class PrenatalActivityInjector2 implements AndroidInjector<Object> {
        public final AppComponent appComponent;
        public final PrenatalActivityInjector2 instance;
        public final PrenatalActivityInjector2 self;

        public PrenatalActivityInjector2(AppComponent appComponent) {
            this.appComponent = appComponent;
            this.instance = this;
            this.self = this;
        }

        /** The parent's factories and those of the fragments that this activity hosts. */
        public Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories() {
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>(appComponent.injectorFactories());
            map.put(com.jalbebex.android.app.ui.prenatal.tracker.BreathingExerciseFragment.class, (Provider) new BreathingExerciseFactoryProvider(this));
            map.put(com.jalbebex.android.app.ui.prenatal.tracker.BumpTrackerFragment.class, (Provider) new BumpTrackerInjectorProvider(this));
            map.put(com.jalbebex.android.app.ui.prenatal.tracker.BumpVideoFragment.class, (Provider) new BumpVideoInjectorProvider(this));
            map.put(com.jalbebex.android.app.ui.prenatal.tracker.KickTrackerFragment.class, (Provider) new KickTrackerInjectorProvider(this));
            map.put(com.jalbebex.android.app.ui.prenatal.tracker.NorleRaIntroFragment.class, (Provider) new NorleRaIntroFragmentBuilderProvider(this));
            map.put(com.jalbebex.android.app.ui.prenatal.tips.PregnancyTipsFragment.class, (Provider) new PregnancyTipsInjectorProvider(this));
            map.put(com.jalbebex.android.app.ui.prenatal.roo.PrenatalFragment.class, (Provider) new PrenatalFragmentInjectorProvider(this));
            map.put(com.jalbebex.android.app.ui.prenatal.roo.PrenatalHomeFragment.class, (Provider) new PrenatalHomeInjectorProvider(this));
            map.put(com.jalbebex.android.app.ui.prenatal.roo.PrenatalShareFragment.class, (Provider) new PrenatalShareFragmentBuilderProvider(this));
            map.put(com.jalbebex.android.app.ui.prenatal.tracker.PrenatalTrackerToolsFragment.class, (Provider) new PrenatalTrackerToolsInjectorProvider(this));
            map.put(com.jalbebex.android.app.ui.prenatal.roo.RooInstructionFragment.class, (Provider) new RooInstructionFragmentBuilderProvider(this));
            map.put(com.jalbebex.android.app.ui.prenatal.tracker.WaterTrackerFragment.class, (Provider) new WaterTrackerInjectorProvider(this));
            map.put(com.jalbebex.android.app.ui.prenatal.tracker.WeightTrackerFragment.class, (Provider) new WeightTrackerInjectorProvider(this));
            return map;
        }

        public DispatchingAndroidInjector<Object> androidInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(injectorFactories(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
        }

        @Override
        public void inject(Object instance) {
            throw new IllegalStateException("no injection is bound for " + instance.getClass().getName());
        }
    }

    /** Subcomponent of PumpingTrackerActivity: it injects the activity and maps the injector factories of its fragments. */
    public static final class PumpingTrackerInjector implements AndroidInjector<Object> {
        public final AppComponent appComponent;
        public final AppComponent component;
        public final PumpingTrackerInjector parent;
        public final PumpingTrackerInjector self;

        public PumpingTrackerInjector(AppComponent appComponent) {
            this.appComponent = appComponent;
            this.component = appComponent;
            this.parent = this;
            this.self = this;
        }

        /** The parent's factories and those of the fragments that this activity hosts. */
        public Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories() {
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>(appComponent.injectorFactories());
            map.put(com.jalbebex.android.app.feeds.FeedsArticlesFragment.class, (Provider) new FeedsArticlesInjectorFactoryProvider(this));
            map.put(com.jalbebex.android.app.feeds.FeedsVideosFragment.class, (Provider) new FeedsVideosInjectorFactoryProvider(this));
            map.put(com.jalbebex.android.app.ServerExceptionDialog.class, (Provider) new ServerExceptionDialogBuilderFromServerAlertSubcomponentProvider(this));
            return map;
        }

        public DispatchingAndroidInjector<Object> androidInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(injectorFactories(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
        }

        @Override
        public void inject(Object instance) {
            inject((com.jalbebex.android.app.ui.norlera.pumping.PumpingTrackerActivity) Preconditions.checkNotNull(instance));
        }

        public void inject(com.jalbebex.android.app.ui.norlera.pumping.PumpingTrackerActivity instance) {
            instance.injector = androidInjector();
            instance.pumpingPreferences = appComponent.contentPrefsProvider.get();
            instance.callaRaUtil = appComponent.callaRaHelperProvider.get();
            instance.trackerWidgetUtil = appComponent.widgetHelperProvider.get();
            instance.userProperty = appComponent.subscriptionStateProvider.get();
            instance.norleRaUtil = appComponent.norleRaUtilsProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mAppSharedPrefUtil = appComponent.appPreferencesProvider.get();
            instance.mBackupSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.motherProfile = appComponent.motherProfileProvider.get();
            instance.thermometerNotificationScheduler = appComponent.thermometerNotificationSchedulerProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.mViewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.bleConnectionWrapper = appComponent.bleConnectionWrapperProvider.get();
            instance.appExecutors = appComponent.appExecutorsProvider.get();
            instance.mAccountRepository = appComponent.accountRepositoryProvider.get();
            instance.mPersistentSharedPrefUtil = appComponent.secureSharedPreferencesProvider.get();
            instance.mFireBasePerformance = appComponent.firebasePerformanceProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
        }
    }

    /** Subcomponent of RooSettingsActivity: it injects the activity and maps the injector factories of its fragments. */
    public static final class RooSettingsActivityInjector implements AndroidInjector<Object> {
        public final AppComponent appComponent;
        public final RooSettingsActivityInjector self;

        public RooSettingsActivityInjector(AppComponent appComponent) {
            this.appComponent = appComponent;
            this.self = this;
        }

        /** The parent's factories and those of the fragments that this activity hosts. */
        public Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories() {
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>(appComponent.injectorFactories());
            map.put(com.jalbebex.android.app.ui.prenatal.roo.RooSettingsFragment.class, (Provider) new RooSettingsFragmentBuilderProvider(this));
            return map;
        }

        public DispatchingAndroidInjector<Object> androidInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(injectorFactories(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
        }

        @Override
        public void inject(Object instance) {
            inject((com.jalbebex.android.app.ui.prenatal.roo.RooSettingsActivity) Preconditions.checkNotNull(instance));
        }

        public void inject(com.jalbebex.android.app.ui.prenatal.roo.RooSettingsActivity instance) {
            instance.injector = androidInjector();
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.callaRaUtil = appComponent.callaRaHelperProvider.get();
            instance.trackerWidgetUtil = appComponent.widgetHelperProvider.get();
            instance.userProperty = appComponent.subscriptionStateProvider.get();
            instance.norleRaUtil = appComponent.norleRaUtilsProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mAppSharedPrefUtil = appComponent.appPreferencesProvider.get();
            instance.mBackupSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.motherProfile = appComponent.motherProfileProvider.get();
            instance.thermometerNotificationScheduler = appComponent.thermometerNotificationSchedulerProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            ((com.jalbebex.android.app.activity.FlavourBaseActivity) instance).viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.mViewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.bleConnectionWrapper = appComponent.bleConnectionWrapperProvider.get();
            instance.appExecutors = appComponent.appExecutorsProvider.get();
            instance.mAccountRepository = appComponent.accountRepositoryProvider.get();
            instance.mPersistentSharedPrefUtil = appComponent.secureSharedPreferencesProvider.get();
            instance.mFireBasePerformance = appComponent.firebasePerformanceProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
        }
    }

    /** Subcomponent of SleepTrackerActivity: it injects the activity and maps the injector factories of its fragments. */
    public static final class SleepTrackerActivityInjector implements AndroidInjector<Object> {
        public final AppComponent parentComponent;
        public final SleepTrackerActivityInjector self;

        public SleepTrackerActivityInjector(AppComponent appComponent) {
            this.parentComponent = appComponent;
            this.self = this;
        }

        /** The parent's factories and those of the fragments that this activity hosts. */
        public Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories() {
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>(parentComponent.injectorFactories());
            map.put(com.jalbebex.android.app.feeds.FeedsArticlesFragment.class, (Provider) new FeedsArticlesFragmentBuilderFromSleepTrackerSubcomponentProvider(this));
            map.put(com.jalbebex.android.app.feeds.FeedsVideosFragment.class, (Provider) new FeedsVideosFragmentBuilderFromSleepTrackerSubcomponentProvider(this));
            map.put(com.jalbebex.android.app.ServerExceptionDialog.class, (Provider) new ServerExceptionDialogBuilderFromSleepTrackerSubcomponentProvider(this));
            return map;
        }

        public DispatchingAndroidInjector<Object> androidInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(injectorFactories(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
        }

        @Override
        public void inject(Object instance) {
            inject((com.jalbebex.android.app.ui.norlera.sleep.SleepTrackerActivity) Preconditions.checkNotNull(instance));
        }

        public void inject(com.jalbebex.android.app.ui.norlera.sleep.SleepTrackerActivity instance) {
            instance.injector = androidInjector();
            instance.appPreferences = parentComponent.contentPrefsProvider.get();
        }
    }

    /** Subcomponent of StartActivity: it injects the activity and maps the injector factories of its fragments. */
    public static final class StartActivitySubcomponent implements AndroidInjector<Object> {
        public final AppComponent appComponent;
        public final AppComponent component;
        public final StartActivitySubcomponent instance;
        public final StartActivitySubcomponent self;

        public StartActivitySubcomponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            this.component = appComponent;
            this.instance = this;
            this.self = this;
        }

        /** The parent's factories and those of the fragments that this activity hosts. */
        public Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories() {
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>(appComponent.injectorFactories());
            map.put(com.jalbebex.android.app.ui.account.AccountFragment.class, (Provider) new AccountFragmentInjectorFactoryProvider(this));
            map.put(com.jalbebex.android.app.ui.account.BtChangeEmailFragment.class, (Provider) new BtChangeEmailFragmentInjectorFactoryProvider(this));
            map.put(com.jalbebex.android.app.ui.account.BtChangePrimaryNumberFragment.class, (Provider) new BtChangePrimaryNumberFragmentInjectorFactoryProvider(this));
            map.put(com.jalbebex.android.app.ui.account.BtDeviceDiscoveryFragment.class, (Provider) new BtDeviceDiscoveryFragmentFactoryProvider(this));
            map.put(com.jalbebex.android.app.ui.account.BtEmailVerificationFragment.class, (Provider) new BtEmailVerificationFragmentInjectorFactoryProvider(this));
            map.put(com.jalbebex.android.app.ui.account.BtPrimaryNumberVerificationFragment.class, (Provider) new BtPrimaryNumberVerificationFragmentInjectorFactoryProvider(this));
            map.put(com.jalbebex.android.app.ui.dashboard.DevicesFragment.class, (Provider) new DevicesFragmentInjectorFactoryProvider(this));
            map.put(com.jalbebex.android.app.ui.account.EmailVerificationFragment.class, (Provider) new EmailVerificationFragmentInjectorFactoryProvider(this));
            map.put(com.jalbebex.android.app.ui.account.LoginFragment.class, (Provider) new LoginFragmentInjectorFactoryProvider(this));
            map.put(com.jalbebex.android.app.ui.subs.ManagePlanFragment.class, (Provider) new ManagePlanFragmentInjectorFactoryProvider(this));
            map.put(com.jalbebex.android.app.ui.subs.PlansSummaryFragment.class, (Provider) new PlansSummaryFragmentInjectorFactory2Provider(this));
            map.put(com.jalbebex.android.app.ui.subs.ServerConfigurationDialog.class, (Provider) new ServerConfigurationDialogInjectorFactoryProvider(this));
            map.put(com.jalbebex.android.app.ServerExceptionDialog.class, (Provider) new ServerExceptionDialogInjectorFactory2Provider(this));
            map.put(com.jalbebex.android.app.ui.account.SessionShareFragment.class, (Provider) new SessionShareFragmentInjectorFactoryProvider(this));
            map.put(com.jalbebex.android.app.ui.account.SignUpFragment.class, (Provider) new SignUpFragmentInjectorFactoryProvider(this));
            map.put(com.jalbebex.android.app.ui.account.SplashFragment.class, (Provider) new SplashFragmentInjectorFactoryProvider(this));
            map.put(com.jalbebex.android.app.ui.subs.ViewPlansFragment.class, (Provider) new ViewPlansFragmentInjectorFactoryProvider(this));
            FragmentSubcomponentModule fragmentSubcomponentModule = new FragmentSubcomponentModule(appComponent);
            map.put(com.jalbebex.android.app.ui.dashboard.AccountSettingsFragment.class, (Provider) new AccountSettingsFragmentInjectorFactoryProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.wellness.thermometer.AlexaThermometerFragment.class, (Provider) new AlexaThermometerFragmentSubcomponentBuilderProvider(fragmentSubcomponentModule));
            DeviceSetupActivityInjector deviceSetupActivityInjector = new DeviceSetupActivityInjector(appComponent);
            map.put(com.jalbebex.android.app.ui.setup.BleCongratulationFragment.class, (Provider) new BleCongratulationFragmentInjectorFactoryProvider(deviceSetupActivityInjector));
            map.put(com.jalbebex.android.app.ui.setup.BleProfileSetupFragment.class, (Provider) new BleProfileSetupFragmentInjectorFactoryProvider(deviceSetupActivityInjector));
            map.put(com.jalbebex.android.app.ui.prenatal.tracker.BumpVideoFragment.class, (Provider) new BumpVideoFragmentFactoryProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.cameraview.CameraViewFragment.class, (Provider) new CameraViewFragmentSubcomponentBuilderProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.dailysummary.DailySummaryFragment.class, (Provider) new DailySummaryFragmentInjectorFactoryProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.setup.DeviceCategoryListFragment.class, (Provider) new DeviceCategoryListInjectorProvider(deviceSetupActivityInjector));
            map.put(com.jalbebex.android.app.ui.setup.DeviceListFragment.class, (Provider) new DeviceListInjectorProvider(deviceSetupActivityInjector));
            map.put(com.jalbebex.android.app.ui.settings.DeviceSettingsFragment.class, (Provider) new DeviceSettingsFragmentSubcomponentBuilderProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.setup.DeviceSetupGuideFragment.class, (Provider) new DeviceSetupGuideFragmentSubcomponentBuilderProvider(deviceSetupActivityInjector));
            map.put(com.jalbebex.android.app.ui.account.DndAddScheduleFragment.class, (Provider) new DndAddScheduleFragmentInjectorFactoryProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.events.EventDetailFragment.class, (Provider) new EventDetailFragmentInjectorFactoryProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.dashboard.EventsFragment.class, (Provider) new EventsFragmentSubcomponentBuilderProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.prenatal.tips.FaqDataFragment.class, (Provider) new FaqDataFragmentFactoryProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.subs.FreeTrialProgressDialogFragment.class, (Provider) new FreeTrialProgressDialogFragmentInjectorFactoryProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.gallery.GalleryFragment.class, (Provider) new GalleryFragmentSubcomponentBuilderProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.prenatal.tips.BabySizeFragment.class, (Provider) new BabySizeFragmentFactoryProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.prenatal.tracker.WaterTrendsFragment.class, (Provider) new WaterTrendsFragmentFactoryProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.settings.LedFlickerInfoDialog.class, (Provider) new LedFlickerInfoDialogInjectorFactoryProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.settings.MVRAddEditScheduleFragment.class, (Provider) new MVRAddEditScheduleFragmentInjectorFactoryProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.dashboard.ManageDevicesFragment.class, (Provider) new ManageDevicesFragmentInjectorFactoryProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.wellness.thermometer.ManualTemperatureFragment.class, (Provider) new ManualTemperatureFragmentSubcomponentBuilderProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.wellness.thermometer.MedicationTimelineFragment.class, (Provider) new MedicationTimelineFragmentSubcomponentBuilderProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.setup.MotherProfileCreationFragment.class, (Provider) new MotherProfileCreationFragmentFactoryProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.pelrerex.PelrerexDetailFragment.class, (Provider) new PelrerexDetailFragmentSubcomponentBuilderProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.pelrerex.PelrerexReportFragment.class, (Provider) new PelrerexReportFragmentSubcomponentBuilderProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.gallery.PhotosDetailFragment.class, (Provider) new PhotosDetailFragmentInjectorFactoryProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.dashboard.PlansFragment.class, (Provider) new PlansFragmentSubcomponentBuilderProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.prenatal.tips.PregnancyTipsFragment.class, (Provider) new PregnancyTipsFragmentInjectorFactoryProvider(fragmentSubcomponentModule));
            PrenatalActivityInjector2 prenatalActivityInjector2 = new PrenatalActivityInjector2(appComponent);
            map.put(com.jalbebex.android.app.ui.prenatal.roo.PrenatalFragment.class, (Provider) new PrenatalFragmentInjectorProvider(prenatalActivityInjector2));
            map.put(com.jalbebex.android.app.ui.prenatal.roo.PrenatalHomeFragment.class, (Provider) new PrenatalHomeFragmentInjectorFactoryProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.fragment.PrenatalMainFragment.class, (Provider) new PrenatalMainFragmentFactoryProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.prenatal.roo.PrenatalShareFragment.class, (Provider) new PrenatalShareFragmentFactoryProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.prenatal.tracker.PrenatalTrackerToolsFragment.class, (Provider) new PrenatalTrackerToolsFragmentInjectorFactoryProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.prenatal.roo.PrenatalTrendsFragment.class, (Provider) new PrenatalTrendsFragmentFactoryProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.wellness.thermometer.RemaindersListFragment.class, (Provider) new RemaindersListFragmentSubcomponentBuilderProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.prenatal.roo.RooInstructionFragment.class, (Provider) new RooInstructionFragmentFactoryProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.pelrerex.ApneaAlertFragment.class, (Provider) new ApneaAlertFragmentSubcomponentBuilderProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.pelrerex.OutOfBedAlertFragment.class, (Provider) new OutOfBedAlertFragmentFactoryProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.pelrerex.ApneaRangeSetupFragment.class, (Provider) new ApneaRangeSetupFragmentInjectorFactoryProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.dashboard.AppSettingsFragment.class, (Provider) new AppSettingsFragmentInjectorFactoryProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.settings.MVRScheduleFragment.class, (Provider) new MVRScheduleFragmentInjectorFactoryProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.setup.PairInstructionsFragment.class, (Provider) new PairInstructionsInjectorProvider(deviceSetupActivityInjector));
            map.put(com.jalbebex.android.app.ui.sharedDevices.TeamMemberFragment.class, (Provider) new TeamMemberFragmentSubcomponentBuilderProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.sharedDevices.TeamMemberDetailsFragment.class, (Provider) new TeamMemberDetailsFragmentSubcomponentBuilderProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.wellness.thermometer.TemperatureTrendShareFragment.class, (Provider) new TemperatureTrendShareFragmentSubcomponentBuilderProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.wellness.thermometer.ThermometerProfileSelectionFragment.class, (Provider) new ThermometerProfileSelectionFragmentSubcomponentBuilderProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.wellness.thermometer.ThermometerSettingFragment.class, (Provider) new ThermometerSettingFragmentSubcomponentBuilderProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.account.WebPageFragment.class, (Provider) new WebPageFragmentSubcomponentBuilderProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.setup.WifiChooseFragment.class, (Provider) new WifiChooseInjectorProvider(deviceSetupActivityInjector));
            map.put(com.jalbebex.android.app.ui.wellness.SmartLivingToolsFragment.class, (Provider) new SmartLivingToolsFragmentSubcomponentBuilderProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.subs.SubscriptionProTioDialog.class, (Provider) new SubscriptionProTioDialogInjectorFactoryProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.subs.SubscriptionFreeTrialDialog.class, (Provider) new SubscriptionFreeTrialDialogInjectorFactoryProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.wellness.thermometer.TemperatureReadingFragment.class, (Provider) new TemperatureReadingFragmentSubcomponentBuilderProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.wellness.thermometer.TemperatureStatusDialog.class, (Provider) new TemperatureStatusDialogSubcomponentBuilderProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.wellness.thermometer.TemperatureTrendChartFragment.class, (Provider) new TemperatureTrendChartFragmentSubcomponentBuilderProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.wellness.thermometer.TemperatureTrendListFragment.class, (Provider) new TemperatureTrendListFragmentSubcomponentBuilderProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.wellness.thermometer.TimelineFeverCycleFragment.class, (Provider) new TimelineFeverCycleFragmentSubcomponentBuilderProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.wellness.thermometer.TimelineReportsTrendFragment.class, (Provider) new TimelineReportsTrendFragmentSubcomponentBuilderProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.dashboard.UpdateAccountsFragment.class, (Provider) new UpdateAccountsFragmentSubcomponentBuilderProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.dashboard.UpdateEmailFragment.class, (Provider) new UpdateEmailFragmentSubcomponentBuilderProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.dashboard.UpdatePhoneNumberFragment.class, (Provider) new UpdatePhoneNumberFragmentSubcomponentBuilderProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.wellness.thermometer.UserGuideFragment.class, (Provider) new UserGuideFragmentSubcomponentBuilderProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.account.VerifyPhoneNumberFragment.class, (Provider) new VerifyPhoneNumberFragmentSubcomponentBuilderProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.gallery.VideoDetailFragment.class, (Provider) new VideoDetailFragmentInjectorFactoryProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.gallery.VideoFullScreenFragment.class, (Provider) new VideoFullScreenFragmentInjectorFactoryProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.fragment.WellnessMainFragment.class, (Provider) new WellnessMainFragmentSubcomponentBuilderProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.prenatal.roo.PrenatalVideosFragment.class, (Provider) new PrenatalVideosFragmentSubcomponentBuilderProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.prenatal.roo.RooSettingsFragment.class, (Provider) new RooSettingsFragmentFactoryProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.pelrerex.PelrerexSettingsFragment.class, (Provider) new PelrerexSettingsFragmentFactoryProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.subs.FreeTrialStartedDialogFragment.class, (Provider) new FreeTrialStartedDialogFragmentInjectorFactoryProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.pelrerex.BabyWellnessFragment.class, (Provider) new BabyWellnessFragmentSubcomponentBuilderProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.setup.PrenatalDeviceListFragment.class, (Provider) new PrenatalDeviceListFragmentInjectorFactoryProvider(deviceSetupActivityInjector));
            map.put(com.jalbebex.android.app.ui.account.DndFragment.class, (Provider) new DndFragmentInjectorFactoryProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.prenatal.tracker.NorleRaIntroFragment.class, (Provider) new NorleRaIntroFragmentBuilderProvider(prenatalActivityInjector2));
            map.put(com.jalbebex.android.app.ui.prenatal.tracker.BreathingExerciseFragment.class, (Provider) new BreathingExerciseFactoryProvider(prenatalActivityInjector2));
            map.put(com.jalbebex.android.app.ui.prenatal.tracker.BumpTrackerFragment.class, (Provider) new BumpTrackerFragmentFactoryProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.prenatal.tracker.KickTrackerFragment.class, (Provider) new KickTrackerInjectorProvider(prenatalActivityInjector2));
            map.put(com.jalbebex.android.app.ui.prenatal.tracker.WaterTrackerFragment.class, (Provider) new WaterTrackerFragmentFactoryProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.prenatal.tracker.WaterReminderSettingsFragment.class, (Provider) new WaterReminderSettingsFragmentSubcomponentBuilderProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.prenatal.tracker.WeightTrackerFragment.class, (Provider) new WeightTrackerFragmentFactoryProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.setup.BlueToothSetupFragment.class, (Provider) new BlueToothSetupFragmentFactoryProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.setup.DeviceRegisterSuccessFragment.class, (Provider) new DeviceRegisterSuccessInjectorProvider(deviceSetupActivityInjector));
            map.put(com.jalbebex.android.app.ui.setup.HBDeviceSupportInfoFragment.class, (Provider) new HBDeviceSupportInfoInjectorProvider(deviceSetupActivityInjector));
            map.put(com.jalbebex.android.app.ui.cameraview.streaming.MultiViewFragment.class, (Provider) new MultiViewFragmentInjectorFactoryProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.setup.PowerInstructionsFragment.class, (Provider) new PowerInstructionsInjectorProvider(deviceSetupActivityInjector));
            map.put(com.jalbebex.android.app.ui.setup.QRCodeCompatibilityFragment.class, (Provider) new QRCodeCompatibilityInjectorProvider(deviceSetupActivityInjector));
            map.put(com.jalbebex.android.app.ui.account.DndScheduleListFragment.class, (Provider) new DndScheduleListFragmentInjectorFactoryProvider(fragmentSubcomponentModule));
            map.put(com.jalbebex.android.app.ui.dashboard.VerifyEmailFragment.class, (Provider) new VerifyEmailFragmentSubcomponentBuilderProvider(fragmentSubcomponentModule));
            return map;
        }

        public DispatchingAndroidInjector<Object> androidInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(injectorFactories(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
        }

        @Override
        public void inject(Object instance) {
            inject((com.jalbebex.android.app.StartActivity) Preconditions.checkNotNull(instance));
        }

        public void inject(com.jalbebex.android.app.StartActivity instance) {
            instance.injector = androidInjector();
            instance.settings = appComponent.remoteConfigReaderProvider.get();
            instance.offerStore = appComponent.userPreferencesProvider.get();
            instance.preferenceHelper = appComponent.appPreferencesProvider.get();
            instance.accountProperty = appComponent.subscriptionStateProvider.get();
            instance.callaRaUtil = appComponent.callaRaHelperProvider.get();
            instance.trackerWidgetUtil = appComponent.widgetHelperProvider.get();
            instance.userProperty = appComponent.subscriptionStateProvider.get();
            instance.norleRaUtil = appComponent.norleRaUtilsProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mAppSharedPrefUtil = appComponent.appPreferencesProvider.get();
            instance.mBackupSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.motherProfile = appComponent.motherProfileProvider.get();
            instance.thermometerNotificationScheduler = appComponent.thermometerNotificationSchedulerProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.mViewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.bleConnectionWrapper = appComponent.bleConnectionWrapperProvider.get();
            instance.appExecutors = appComponent.appExecutorsProvider.get();
            instance.mAccountRepository = appComponent.accountRepositoryProvider.get();
            instance.mPersistentSharedPrefUtil = appComponent.secureSharedPreferencesProvider.get();
            instance.mFireBasePerformance = appComponent.firebasePerformanceProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
        }
    }

    /** Subcomponent of SytalioTrackerActivity: it injects the activity and maps the injector factories of its fragments. */
    public static final class SytalioTrackerActivitySubcomponent implements AndroidInjector<Object> {
        public final AppComponent appComponent;
        public final AppComponent component;
        public final SytalioTrackerActivitySubcomponent parent;
        public final SytalioTrackerActivitySubcomponent self;

        public SytalioTrackerActivitySubcomponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            this.component = appComponent;
            this.parent = this;
            this.self = this;
        }

        /** The parent's factories and those of the fragments that this activity hosts. */
        public Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories() {
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>(appComponent.injectorFactories());
            map.put(app.faq.ArticlesFragment.class, (Provider) new ArticlesFragmentInjectorFactoryFromSytalioTrackerProvider(this));
            map.put(com.jalbebex.android.app.ServerExceptionDialog.class, (Provider) new ServerExceptionInjectorFactoryProvider(this));
            return map;
        }

        public DispatchingAndroidInjector<Object> androidInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(injectorFactories(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
        }

        @Override
        public void inject(Object instance) {
            inject((com.jalbebex.android.app.ui.norlera.sytalio.SytalioTrackerActivity) Preconditions.checkNotNull(instance));
        }

        public void inject(com.jalbebex.android.app.ui.norlera.sytalio.SytalioTrackerActivity instance) {
            instance.injector = androidInjector();
            instance.preferences = appComponent.contentPrefsProvider.get();
        }
    }

    /** Subcomponent of TrackerContentVideoActivity: it injects the activity and maps the injector factories of its fragments. */
    public static final class TrackerContentVideoActivityInjector implements AndroidInjector<Object> {
        public final AppComponent component;
        public final TrackerContentVideoActivityInjector parent;

        public TrackerContentVideoActivityInjector(AppComponent appComponent) {
            this.component = appComponent;
            this.parent = this;
        }

        /** The parent's factories and those of the fragments that this activity hosts. */
        public Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories() {
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>(component.injectorFactories());
            map.put(com.jalbebex.android.app.feeds.FeedsArticlesFragment.class, (Provider) new FeedsArticlesFragmentBuilderFromFeedsSubcomponentProvider(this));
            map.put(com.jalbebex.android.app.feeds.FeedsVideosFragment.class, (Provider) new FeedsVideosFragmentBuilderFromFeedsSubcomponentProvider(this));
            return map;
        }

        public DispatchingAndroidInjector<Object> androidInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(injectorFactories(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
        }

        @Override
        public void inject(Object instance) {
            inject((com.jalbebex.android.app.feeds.TrackerContentVideoActivity) Preconditions.checkNotNull(instance));
        }

        public void inject(com.jalbebex.android.app.feeds.TrackerContentVideoActivity instance) {
            instance.analyticsManager = component.analyticsEventsProvider.get();
            instance.injector = androidInjector();
        }
    }

    /** Subcomponent of WebViewActivity: it injects the activity and maps the injector factories of its fragments. */
    public static final class WebViewActivitySubcomponent implements AndroidInjector<Object> {
        public final AppComponent appComponent;
        public final WebViewActivitySubcomponent self;

        public WebViewActivitySubcomponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            this.self = this;
        }

        /** The parent's factories and those of the fragments that this activity hosts. */
        public Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories() {
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>(appComponent.injectorFactories());
            map.put(app.faq.ArticlesFragment.class, (Provider) new ArticlesFragmentInjectorFactoryFromWebViewProvider(this));
            return map;
        }

        public DispatchingAndroidInjector<Object> androidInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(injectorFactories(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
        }

        @Override
        public void inject(Object instance) {
            inject((com.jalbebex.android.app.ui.prenatal.tips.WebViewActivity) Preconditions.checkNotNull(instance));
        }

        public void inject(com.jalbebex.android.app.ui.prenatal.tips.WebViewActivity instance) {
            instance.androidInjector = androidInjector();
            instance.callaRaUtil = appComponent.callaRaHelperProvider.get();
            instance.trackerWidgetUtil = appComponent.widgetHelperProvider.get();
            instance.userProperty = appComponent.subscriptionStateProvider.get();
            instance.norleRaUtil = appComponent.norleRaUtilsProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mAppSharedPrefUtil = appComponent.appPreferencesProvider.get();
            instance.mBackupSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.motherProfile = appComponent.motherProfileProvider.get();
            instance.thermometerNotificationScheduler = appComponent.thermometerNotificationSchedulerProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.mViewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.bleConnectionWrapper = appComponent.bleConnectionWrapperProvider.get();
            instance.appExecutors = appComponent.appExecutorsProvider.get();
            instance.mAccountRepository = appComponent.accountRepositoryProvider.get();
            instance.mPersistentSharedPrefUtil = appComponent.secureSharedPreferencesProvider.get();
            instance.mFireBasePerformance = appComponent.firebasePerformanceProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
        }
    }

    /** Injector factory of AccountFragment. */
    public static final class AccountFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public AccountFragmentInjectorFactory(AppComponent appComponent, StartActivitySubcomponent holder, Object unused) {
            this(appComponent, holder);
        }

        public AccountFragmentInjectorFactory(AppComponent appComponent, StartActivitySubcomponent holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.account.AccountFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.account.AccountFragment instance) {
            instance.viewModelFactory3 = appComponent.viewModelFactoryProvider.get();
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.loginStateHandler = appComponent.billingManagerProvider.get();
            instance.appExecutors = appComponent.appExecutorsProvider.get();
            instance.sharedPrefs = appComponent.secureSharedPreferencesProvider.get();
            instance.userPreferences = appComponent.userPreferencesProvider.get();
            instance.appPreferences = appComponent.appPreferencesProvider.get();
            instance.motherProfile = appComponent.motherProfileProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of AccountSettingsFragment. */
    public static final class AccountSettingsFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public AccountSettingsFragmentInjectorFactory(AppComponent appComponent, FragmentSubcomponentModule holder, Object unused) {
            this(appComponent, holder);
        }

        public AccountSettingsFragmentInjectorFactory(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.dashboard.AccountSettingsFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.dashboard.AccountSettingsFragment instance) {
            instance.viewModelFactory4 = appComponent.viewModelFactoryProvider.get();
            instance.userPreferences = appComponent.userPreferencesProvider.get();
            instance.userProfile = appComponent.subscriptionStateProvider.get();
            instance.eventRefresher = appComponent.billingManagerProvider.get();
            instance.appPreferences = appComponent.appPreferencesProvider.get();
            instance.accountAnalytics = appComponent.motherProfileProvider.get();
            instance.deviceRepository = appComponent.notificationSchedulerProvider.get();
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.bleConnection = appComponent.bleConnectionWrapperProvider.get();
            instance.thermometerNotificationScheduler = appComponent.thermometerNotificationSchedulerProvider.get();
            ((app.accounts.BaseDeviceListFragment) instance).appPreferences = appComponent.appPreferencesProvider.get();
            instance.appExecutors = appComponent.appExecutorsProvider.get();
            instance.subscriptionDao = appComponent.subscriptionDaoProvider.get();
            instance.analyticsTracker = appComponent.userPreferencesProvider.get();
            instance.assistantHelper = appComponent.speechAssistantHelperProvider.get();
            instance.norleRaUtil = appComponent.norleRaUtilsProvider.get();
            instance.norleRaFormatter = appComponent.feedingTrackerProvider.get();
            instance.norleRaPrefs = appComponent.pumpingTrackerProvider.get();
            instance.pregnancyProfile = appComponent.motherProfileProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of AddRooFragment. */
    public static final class AddRooFragmentFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public AddRooFragmentFactory(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.prenatal.AddRooFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.prenatal.AddRooFragment instance) {
        }
    }

    /** Injector factory of AlertDialogBuilderFromServerAlertSubcomponent. */
    public static final class AlertDialogBuilderFromServerAlertSubcomponent implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public AlertDialogBuilderFromServerAlertSubcomponent(AppComponent appComponent, PumpingTrackerInjector holder, Object unused) {
            this(appComponent, holder);
        }

        public AlertDialogBuilderFromServerAlertSubcomponent(AppComponent appComponent, PumpingTrackerInjector holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            throw new IllegalStateException("no injection is bound for " + instance.getClass().getName());
        }
    }

    /** Injector factory of AlertFragmentBuilderFromServerAlertSubcomponent. */
    public static final class AlertFragmentBuilderFromServerAlertSubcomponent implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public AlertFragmentBuilderFromServerAlertSubcomponent(AppComponent appComponent, PumpingTrackerInjector holder, Object unused) {
            this(appComponent, holder);
        }

        public AlertFragmentBuilderFromServerAlertSubcomponent(AppComponent appComponent, PumpingTrackerInjector holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            throw new IllegalStateException("no injection is bound for " + instance.getClass().getName());
        }
    }

    /** Injector factory of AlertInfoFragmentBuilderFromServerAlertSubcomponent. */
    public static final class AlertInfoFragmentBuilderFromServerAlertSubcomponent implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public AlertInfoFragmentBuilderFromServerAlertSubcomponent(AppComponent appComponent, PumpingTrackerInjector holder, Object unused) {
            this(appComponent, holder);
        }

        public AlertInfoFragmentBuilderFromServerAlertSubcomponent(AppComponent appComponent, PumpingTrackerInjector holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            throw new IllegalStateException("no injection is bound for " + instance.getClass().getName());
        }
    }

    /** Injector factory of AlexaInstructionFragment. */
    public static final class AlexaInstructionFragmentFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public AlexaInstructionFragmentFactory(AppComponent appComponent, FragmentSubcomponentModule holder, Object unused) {
            this(appComponent, holder);
        }

        public AlexaInstructionFragmentFactory(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.prenatal.roo.AlexaInstructionFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.prenatal.roo.AlexaInstructionFragment instance) {
        }
    }

    /** Injector factory of AlexaThermometerFragment. */
    public static final class AlexaThermometerFragmentSubcomponentBuilder implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public AlexaThermometerFragmentSubcomponentBuilder(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.wellness.thermometer.AlexaThermometerFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.wellness.thermometer.AlexaThermometerFragment instance) {
        }
    }

    /** Injector factory of AnalyticsFragmentFactory. */
    public static final class AnalyticsFragmentFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public AnalyticsFragmentFactory(AppComponent appComponent, PrenatalActivityInjector2 holder, Object unused) {
            this(appComponent, holder);
        }

        public AnalyticsFragmentFactory(AppComponent appComponent, PrenatalActivityInjector2 holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            throw new IllegalStateException("no injection is bound for " + instance.getClass().getName());
        }
    }

    /** Injector factory of ApneaAlertFragment. */
    public static final class ApneaAlertFragmentSubcomponentBuilder implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public ApneaAlertFragmentSubcomponentBuilder(AppComponent appComponent, FragmentSubcomponentModule holder, Object unused) {
            this(appComponent, holder);
        }

        public ApneaAlertFragmentSubcomponentBuilder(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.pelrerex.ApneaAlertFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.pelrerex.ApneaAlertFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of ApneaRangeSetupFragment. */
    public static final class ApneaRangeSetupFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public ApneaRangeSetupFragmentInjectorFactory(AppComponent appComponent, FragmentSubcomponentModule holder, Object unused) {
            this(appComponent, holder);
        }

        public ApneaRangeSetupFragmentInjectorFactory(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.pelrerex.ApneaRangeSetupFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.pelrerex.ApneaRangeSetupFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of AppSettingsFragment. */
    public static final class AppSettingsFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public AppSettingsFragmentInjectorFactory(AppComponent appComponent, FragmentSubcomponentModule holder, Object unused) {
            this(appComponent, holder);
        }

        public AppSettingsFragmentInjectorFactory(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.dashboard.AppSettingsFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.dashboard.AppSettingsFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.sessionHelper = appComponent.appPreferencesProvider.get();
            instance.preferences = appComponent.userPreferencesProvider.get();
            instance.accountSettings = appComponent.subscriptionStateProvider.get();
            instance.analytics = appComponent.analyticsEventsProvider.get();
        }
    }

    /** Injector factory of ArticlesFragment. */
    public static final class ArticlesFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public ArticlesFragmentInjectorFactory(AppComponent appComponent, SytalioTrackerActivitySubcomponent holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        public ArticlesFragmentInjectorFactory(AppComponent appComponent, WebViewActivitySubcomponent holder, Object unused) {
            this(appComponent, holder);
        }

        public ArticlesFragmentInjectorFactory(AppComponent appComponent, WebViewActivitySubcomponent holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((app.faq.ArticlesFragment) target);
        }

        public void inject(app.faq.ArticlesFragment instance) {
            instance.userProfile = appComponent.motherProfileProvider.get();
            instance.remoteConfig = appComponent.remoteConfigReaderProvider.get();
            instance.contentPrefs = appComponent.contentPrefsProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of BabySizeFragment. */
    public static final class BabySizeFragmentFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public BabySizeFragmentFactory(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.prenatal.tips.BabySizeFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.prenatal.tips.BabySizeFragment instance) {
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of BabyWellnessFragment. */
    public static final class BabyWellnessFragmentSubcomponentBuilder implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public BabyWellnessFragmentSubcomponentBuilder(AppComponent appComponent, FragmentSubcomponentModule holder, Object unused) {
            this(appComponent, holder);
        }

        public BabyWellnessFragmentSubcomponentBuilder(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.pelrerex.BabyWellnessFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.pelrerex.BabyWellnessFragment instance) {
            instance.appPrefs = appComponent.appPreferencesProvider.get();
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.appExecutors = appComponent.appExecutorsProvider.get();
            instance.securePrefs = appComponent.secureSharedPreferencesProvider.get();
            instance.mediaStorage = appComponent.mediaStorageProvider.get();
            instance.devicePrefs = appComponent.devicePreferencesProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of BackgroundJobIntentService. */
    public static final class BackgroundJobServiceInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public BackgroundJobServiceInjectorFactory(AppComponent appComponent, Object unused) {
            this(appComponent);
        }

        public BackgroundJobServiceInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.sync.service.BackgroundJobIntentService) target);
        }

        public void inject(com.jalbebex.android.app.sync.service.BackgroundJobIntentService instance) {
            instance.subscriptionDao = appComponent.subscriptionDaoProvider.get();
            instance.hubbleService = appComponent.hubbleServiceProvider.get();
            instance.preferences = appComponent.userPreferencesProvider.get();
            instance.sessionCleaner = appComponent.userPreferencesProvider.get();
            instance.accountInfo = appComponent.motherProfileProvider.get();
            instance.migrationPrefs = appComponent.plainPreferencesProvider.get();
            instance.userPrefs = appComponent.appPreferencesProvider.get();
            instance.bootStrapPrefs = appComponent.secureSharedPreferencesProvider.get();
            instance.temperaturePrefs = appComponent.devicePreferencesProvider.get();
            instance.userProfileDao = appComponent.userProfileDaoProvider.get();
            instance.accountDao = appComponent.accountDaoProvider.get();
            instance.deviceCapabilityDao = appComponent.deviceCapabilityDaoProvider.get();
            instance.deviceDao = appComponent.deviceDaoProvider.get();
            instance.accountRepository = appComponent.accountRepositoryProvider.get();
            instance.deviceRepository = appComponent.deviceRepositoryProvider.get();
            instance.profileRepository = appComponent.profileRepositoryProvider.get();
            instance.eventRepository = appComponent.eventRepositoryProvider.get();
            instance.evriVoRepository = appComponent.evriVoRepositoryProvider.get();
            instance.mediaRepository = appComponent.mediaRepositoryProvider.get();
            instance.dailySummaryRepository = appComponent.dailySummaryRepositoryProvider.get();
            instance.bootStrapService = appComponent.bootStrapServiceProvider.get();
            instance.storageDirs = appComponent.mediaStorageProvider.get();
            instance.remoteConfig = appComponent.remoteConfigReaderProvider.get();
            instance.subscriptionState = appComponent.subscriptionStateProvider.get();
            instance.userPlanDao = appComponent.userPlanDaoProvider.get();
            instance.featureConfig = appComponent.remoteConfigReaderProvider.get();
            instance.mqttConnection = appComponent.mqttConnectionProvider.get();
            instance.planTracker = appComponent.analyticsEventsProvider.get();
            instance.errorHandler = appComponent.crashKeyReporterProvider.get();
            instance.executorHolder = appComponent.appExecutorsProvider.get();
            instance.mideNixRepository = appComponent.mideNixRepositoryProvider.get();
            instance.sessionManager = appComponent.appPreferencesProvider.get();
        }
    }

    /** Injector factory of BatteryInjectorFactory. */
    public static final class BatteryInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public BatteryInjectorFactory(AppComponent appComponent, SytalioTrackerActivitySubcomponent holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            throw new IllegalStateException("no injection is bound for " + instance.getClass().getName());
        }
    }

    /** Injector factory of BleCongratulationFragment. */
    public static final class BleCongratulationFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public BleCongratulationFragmentInjectorFactory(AppComponent appComponent, DeviceSetupActivityInjector holder, Object unused) {
            this(appComponent, holder);
        }

        public BleCongratulationFragmentInjectorFactory(AppComponent appComponent, DeviceSetupActivityInjector holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.setup.BleCongratulationFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.setup.BleCongratulationFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.sharedPreferencesHelper = appComponent.appPreferencesProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of BleProfileSetupFragment. */
    public static final class BleProfileSetupFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public BleProfileSetupFragmentInjectorFactory(AppComponent appComponent, DeviceSetupActivityInjector holder, Object unused) {
            this(appComponent, holder);
        }

        public BleProfileSetupFragmentInjectorFactory(AppComponent appComponent, DeviceSetupActivityInjector holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.setup.BleProfileSetupFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.setup.BleProfileSetupFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.sharedPreferencesHelper = appComponent.appPreferencesProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of BlueToothSetupFragment. */
    public static final class BlueToothSetupFragmentFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public BlueToothSetupFragmentFactory(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.setup.BlueToothSetupFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.setup.BlueToothSetupFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.bleManager = appComponent.bleConnectionWrapperProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of BlueToothSetupFragment. */
    public static final class BlueToothSetupFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public BlueToothSetupFragmentInjectorFactory(AppComponent appComponent, DeviceSetupActivityInjector holder, Object unused) {
            this(appComponent, holder);
        }

        public BlueToothSetupFragmentInjectorFactory(AppComponent appComponent, DeviceSetupActivityInjector holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.setup.BlueToothSetupFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.setup.BlueToothSetupFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.bleManager = appComponent.bleConnectionWrapperProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of BluetoothBackgroundConnection. */
    public static final class BluetoothBackgroundConnectionInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public BluetoothBackgroundConnectionInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.wellness.thermometer.service.BluetoothBackgroundConnection) target);
        }

        public void inject(com.jalbebex.android.app.ui.wellness.thermometer.service.BluetoothBackgroundConnection instance) {
            com.jalbebex.android.app.ui.wellness.thermometer.service.BluetoothBackgroundConnection_MembersInjector.injectExecutors(instance, appComponent.appExecutorsProvider.get());
            com.jalbebex.android.app.ui.wellness.thermometer.service.BluetoothBackgroundConnection_MembersInjector.injectAppSharedPrefUtil(instance, appComponent.appPreferencesProvider.get());
            com.jalbebex.android.app.ui.wellness.thermometer.service.BluetoothBackgroundConnection_MembersInjector.injectMUserSharedPrefUtil(instance, appComponent.userPreferencesProvider.get());
            com.jalbebex.android.app.ui.wellness.thermometer.service.BluetoothBackgroundConnection_MembersInjector.injectRepository(instance, appComponent.aWSThermometerListRepositoryProvider.get());
        }
    }

    /** Injector factory of BreathingExerciseFragment. */
    public static final class BreathingExerciseFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public BreathingExerciseFactory(AppComponent appComponent, PrenatalActivityInjector2 holder, Object unused) {
            this(appComponent, holder);
        }

        public BreathingExerciseFactory(AppComponent appComponent, PrenatalActivityInjector2 holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.prenatal.tracker.BreathingExerciseFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.prenatal.tracker.BreathingExerciseFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.preferences = appComponent.userPreferencesProvider.get();
            instance.pregnancyInfo = appComponent.motherProfileProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of BtAccountInjectorFactory. */
    public static final class BtAccountInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public BtAccountInjectorFactory(AppComponent appComponent, StartActivitySubcomponent holder, Object unused) {
            this(appComponent, holder);
        }

        public BtAccountInjectorFactory(AppComponent appComponent, StartActivitySubcomponent holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            throw new IllegalStateException("no injection is bound for " + instance.getClass().getName());
        }
    }

    /** Injector factory of BtChangeEmailFragment. */
    public static final class BtChangeEmailFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public BtChangeEmailFragmentInjectorFactory(AppComponent appComponent, StartActivitySubcomponent holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.account.BtChangeEmailFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.account.BtChangeEmailFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
        }
    }

    /** Injector factory of BtChangePrimaryNumberFragment. */
    public static final class BtChangePrimaryNumberFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public BtChangePrimaryNumberFragmentInjectorFactory(AppComponent appComponent, StartActivitySubcomponent holder, Object unused) {
            this(appComponent, holder);
        }

        public BtChangePrimaryNumberFragmentInjectorFactory(AppComponent appComponent, StartActivitySubcomponent holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.account.BtChangePrimaryNumberFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.account.BtChangePrimaryNumberFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
        }
    }

    /** Injector factory of BtDeviceDiscoveryFragment. */
    public static final class BtDeviceDiscoveryFragmentFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public BtDeviceDiscoveryFragmentFactory(AppComponent appComponent, StartActivitySubcomponent holder, Object unused) {
            this(appComponent, holder);
        }

        public BtDeviceDiscoveryFragmentFactory(AppComponent appComponent, StartActivitySubcomponent holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.account.BtDeviceDiscoveryFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.account.BtDeviceDiscoveryFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.preferencesManager = appComponent.secureSharedPreferencesProvider.get();
            instance.userSessionManager = appComponent.subscriptionStateProvider.get();
            instance.profileStore = appComponent.userPreferencesProvider.get();
        }
    }

    /** Injector factory of BtEmailVerificationFragment. */
    public static final class BtEmailVerificationFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public BtEmailVerificationFragmentInjectorFactory(AppComponent appComponent, StartActivitySubcomponent holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.account.BtEmailVerificationFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.account.BtEmailVerificationFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
        }
    }

    /** Injector factory of BtPrimaryNumberVerificationFragment. */
    public static final class BtPrimaryNumberVerificationFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public BtPrimaryNumberVerificationFragmentInjectorFactory(AppComponent appComponent, StartActivitySubcomponent holder, Object unused) {
            this(appComponent, holder);
        }

        public BtPrimaryNumberVerificationFragmentInjectorFactory(AppComponent appComponent, StartActivitySubcomponent holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.account.BtPrimaryNumberVerificationFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.account.BtPrimaryNumberVerificationFragment instance) {
            instance.sessionStore = appComponent.subscriptionStateProvider.get();
            instance.authPrefs = appComponent.userPreferencesProvider.get();
            instance.userPrefs = appComponent.secureSharedPreferencesProvider.get();
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
        }
    }

    /** Injector factory of BtProfileInjectorFactory. */
    public static final class BtProfileInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public BtProfileInjectorFactory(AppComponent appComponent, StartActivitySubcomponent holder, Object unused) {
            this(appComponent, holder);
        }

        public BtProfileInjectorFactory(AppComponent appComponent, StartActivitySubcomponent holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            throw new IllegalStateException("no injection is bound for " + instance.getClass().getName());
        }
    }

    /** Injector factory of BumpTipsVideoFragment. */
    public static final class BumpTipsVideoFragmentSubcomponentBuilder implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public BumpTipsVideoFragmentSubcomponentBuilder(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.prenatal.roo.BumpTipsVideoFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.prenatal.roo.BumpTipsVideoFragment instance) {
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of BumpTrackerFragment. */
    public static final class BumpTrackerFragmentFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public BumpTrackerFragmentFactory(AppComponent appComponent, FragmentSubcomponentModule holder, Object unused) {
            this(appComponent, holder);
        }

        public BumpTrackerFragmentFactory(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.prenatal.tracker.BumpTrackerFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.prenatal.tracker.BumpTrackerFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.trackerSession = appComponent.subscriptionStateProvider.get();
            instance.trackerInfo = appComponent.motherProfileProvider.get();
            instance.prenatalRepository = appComponent.remoteConfigReaderProvider.get();
            instance.prefsHelper = appComponent.userPreferencesProvider.get();
            instance.appRepository = appComponent.notificationSchedulerProvider.get();
            instance.imageRepository = appComponent.backupPreferencesProvider.get();
            instance.fileStorage = appComponent.mediaStorageProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of BumpTrackerFragment. */
    public static final class BumpTrackerInjector implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public BumpTrackerInjector(AppComponent appComponent, PrenatalActivityInjector2 holder, Object unused) {
            this(appComponent, holder);
        }

        public BumpTrackerInjector(AppComponent appComponent, PrenatalActivityInjector2 holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.prenatal.tracker.BumpTrackerFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.prenatal.tracker.BumpTrackerFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.trackerSession = appComponent.subscriptionStateProvider.get();
            instance.trackerInfo = appComponent.motherProfileProvider.get();
            instance.prenatalRepository = appComponent.remoteConfigReaderProvider.get();
            instance.prefsHelper = appComponent.userPreferencesProvider.get();
            instance.appRepository = appComponent.notificationSchedulerProvider.get();
            instance.imageRepository = appComponent.backupPreferencesProvider.get();
            instance.fileStorage = appComponent.mediaStorageProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of BumpVideoFragment. */
    public static final class BumpVideoFragmentFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public BumpVideoFragmentFactory(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.prenatal.tracker.BumpVideoFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.prenatal.tracker.BumpVideoFragment instance) {
            instance.motherProfile = appComponent.motherProfileProvider.get();
            instance.userPreferences = appComponent.userPreferencesProvider.get();
            instance.backupPreferences = appComponent.backupPreferencesProvider.get();
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of BumpVideoFragment. */
    public static final class BumpVideoInjector implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public BumpVideoInjector(AppComponent appComponent, PrenatalActivityInjector2 holder, Object unused) {
            this(appComponent, holder);
        }

        public BumpVideoInjector(AppComponent appComponent, PrenatalActivityInjector2 holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.prenatal.tracker.BumpVideoFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.prenatal.tracker.BumpVideoFragment instance) {
            instance.motherProfile = appComponent.motherProfileProvider.get();
            instance.userPreferences = appComponent.userPreferencesProvider.get();
            instance.backupPreferences = appComponent.backupPreferencesProvider.get();
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of BumpVideoGeneratorJobIntentService. */
    public static final class BumpVideoServiceInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public BumpVideoServiceInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.prenatal.tracker.BumpVideoGeneratorJobIntentService) target);
        }

        public void inject(com.jalbebex.android.app.ui.prenatal.tracker.BumpVideoGeneratorJobIntentService instance) {
            instance.motherProfile = appComponent.motherProfileProvider.get();
            instance.imageIdStore = appComponent.bumpImageIdStoreProvider.get();
            instance.preferences = appComponent.plainPreferencesProvider.get();
            instance.application = appComponent.applicationProvider.get();
            instance.hubbleService = appComponent.hubbleServiceProvider.get();
            instance.mideNixRepository = appComponent.mideNixRepositoryProvider.get();
            instance.sessionManager = appComponent.appPreferencesProvider.get();
        }
    }

    /** Injector factory of BusinessFragmentFactory. */
    public static final class BusinessFragmentFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public BusinessFragmentFactory(AppComponent appComponent, PrenatalActivityInjector2 holder, Object unused) {
            this(appComponent, holder);
        }

        public BusinessFragmentFactory(AppComponent appComponent, PrenatalActivityInjector2 holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            throw new IllegalStateException("no injection is bound for " + instance.getClass().getName());
        }
    }

    /** Injector factory of CameraViewFragment. */
    public static final class CameraViewFragmentSubcomponentBuilder implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public CameraViewFragmentSubcomponentBuilder(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.cameraview.CameraViewFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.cameraview.CameraViewFragment instance) {
            instance.appExecutors = appComponent.appExecutorsProvider.get();
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.devicePreferences = appComponent.devicePreferencesProvider.get();
            instance.mediaStorage = appComponent.mediaStorageProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of ChannelInjectorFactory. */
    public static final class ChannelInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public ChannelInjectorFactory(AppComponent appComponent, NorleRaLaunchActivitySubcomponent holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            throw new IllegalStateException("no injection is bound for " + instance.getClass().getName());
        }
    }

    /** Injector factory of CodecInjectorFactory. */
    public static final class CodecInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public CodecInjectorFactory(AppComponent appComponent, NorleRaLaunchActivitySubcomponent holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            throw new IllegalStateException("no injection is bound for " + instance.getClass().getName());
        }
    }

    /** Injector factory of DailySummaryFragment. */
    public static final class DailySummaryFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public DailySummaryFragmentInjectorFactory(AppComponent appComponent, FragmentSubcomponentModule holder, Object unused) {
            this(appComponent, holder);
        }

        public DailySummaryFragmentInjectorFactory(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.dailysummary.DailySummaryFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.dailysummary.DailySummaryFragment instance) {
            instance.storageManager = appComponent.mediaStorageProvider.get();
            instance.hintPreferences = appComponent.devicePreferencesProvider.get();
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.eventTracker = appComponent.analyticsEventsProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of DecoderInjectorFactory. */
    public static final class DecoderInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public DecoderInjectorFactory(AppComponent appComponent, NorleRaLaunchActivitySubcomponent holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            throw new IllegalStateException("no injection is bound for " + instance.getClass().getName());
        }
    }

    /** Injector factory of DeviceCategoryListFragment. */
    public static final class DeviceCategoryListInjector implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public DeviceCategoryListInjector(AppComponent appComponent, DeviceSetupActivityInjector holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.setup.DeviceCategoryListFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.setup.DeviceCategoryListFragment instance) {
        }
    }

    /** Injector factory of DeviceListFragment. */
    public static final class DeviceListInjector implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public DeviceListInjector(AppComponent appComponent, DeviceSetupActivityInjector holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.setup.DeviceListFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.setup.DeviceListFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.deviceDataSource = appComponent.appExecutorsProvider.get();
            instance.viewModel = appComponent.remoteConfigReaderProvider.get();
        }
    }

    /** Injector factory of DeviceRegisterSuccessFragment. */
    public static final class DeviceRegisterSuccessInjector implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public DeviceRegisterSuccessInjector(AppComponent appComponent, DeviceSetupActivityInjector holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.setup.DeviceRegisterSuccessFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.setup.DeviceRegisterSuccessFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.sessionConfig = appComponent.subscriptionStateProvider.get();
            instance.appPreferences = appComponent.secureSharedPreferencesProvider.get();
        }
    }

    /** Injector factory of DeviceSettingsFragment. */
    public static final class DeviceSettingsFragmentSubcomponentBuilder implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public DeviceSettingsFragmentSubcomponentBuilder(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.settings.DeviceSettingsFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.settings.DeviceSettingsFragment instance) {
            instance.application = appComponent.applicationProvider.get();
            instance.deviceSettings = appComponent.devicePreferencesProvider.get();
            instance.settingsRepository = appComponent.subscriptionStateProvider.get();
            instance.appSettings = appComponent.secureSharedPreferencesProvider.get();
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.analytics = appComponent.analyticsEventsProvider.get();
        }
    }

    /** Injector factory of DeviceSetupChildInjector. */
    public static final class DeviceSetupChildInjector implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public DeviceSetupChildInjector(AppComponent appComponent, DeviceSetupActivityInjector holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            throw new IllegalStateException("no injection is bound for " + instance.getClass().getName());
        }
    }

    /** Injector factory of DeviceSetupGuideFragment. */
    public static final class DeviceSetupGuideFragmentSubcomponentBuilder implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public DeviceSetupGuideFragmentSubcomponentBuilder(AppComponent appComponent, DeviceSetupActivityInjector holder, Object unused) {
            this(appComponent, holder);
        }

        public DeviceSetupGuideFragmentSubcomponentBuilder(AppComponent appComponent, DeviceSetupActivityInjector holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.setup.DeviceSetupGuideFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.setup.DeviceSetupGuideFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of DeviceUpgradeFragment. */
    public static final class DeviceUpgradeFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public DeviceUpgradeFragmentInjectorFactory(AppComponent appComponent, FragmentSubcomponentModule holder, Object unused) {
            this(appComponent, holder);
        }

        public DeviceUpgradeFragmentInjectorFactory(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.setup.DeviceUpgradeFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.setup.DeviceUpgradeFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.sessionConfig = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of DeviceUpgradeFragment. */
    public static final class DeviceUpgradeInjector implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public DeviceUpgradeInjector(AppComponent appComponent, DeviceSetupActivityInjector holder, Object unused) {
            this(appComponent, holder);
        }

        public DeviceUpgradeInjector(AppComponent appComponent, DeviceSetupActivityInjector holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.setup.DeviceUpgradeFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.setup.DeviceUpgradeFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.sessionConfig = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of DevicesFragment. */
    public static final class DevicesFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public DevicesFragmentInjectorFactory(AppComponent appComponent, StartActivitySubcomponent holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.dashboard.DevicesFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.dashboard.DevicesFragment instance) {
            instance.prefsHelper = appComponent.userPreferencesProvider.get();
            instance.deviceRepository = appComponent.mediaStorageProvider.get();
            instance.sharedPrefs = appComponent.secureSharedPreferencesProvider.get();
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.appExecutors = appComponent.appExecutorsProvider.get();
            instance.preferences = appComponent.appPreferencesProvider.get();
            instance.hintStore = appComponent.devicePreferencesProvider.get();
            instance.userPrefs = appComponent.subscriptionStateProvider.get();
            instance.subscriptionDao = appComponent.subscriptionDaoProvider.get();
            instance.deviceCapabilityDao = appComponent.deviceCapabilityDaoProvider.get();
            instance.appConfig = appComponent.analyticsEventsProvider.get();
            instance.subscriptionOfferStore = appComponent.remoteConfigReaderProvider.get();
            instance.deviceMqttHelper = appComponent.appPreferencesProvider.get();
            instance.timeProvider = appComponent.billingManagerProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of DevicesFragment. */
    public static final class DevicesFragmentSubcomponentBuilder implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public DevicesFragmentSubcomponentBuilder(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.dashboard.DevicesFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.dashboard.DevicesFragment instance) {
            instance.prefsHelper = appComponent.userPreferencesProvider.get();
            instance.deviceRepository = appComponent.mediaStorageProvider.get();
            instance.sharedPrefs = appComponent.secureSharedPreferencesProvider.get();
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.appExecutors = appComponent.appExecutorsProvider.get();
            instance.preferences = appComponent.appPreferencesProvider.get();
            instance.hintStore = appComponent.devicePreferencesProvider.get();
            instance.userPrefs = appComponent.subscriptionStateProvider.get();
            instance.subscriptionDao = appComponent.subscriptionDaoProvider.get();
            instance.deviceCapabilityDao = appComponent.deviceCapabilityDaoProvider.get();
            instance.appConfig = appComponent.analyticsEventsProvider.get();
            instance.subscriptionOfferStore = appComponent.remoteConfigReaderProvider.get();
            instance.deviceMqttHelper = appComponent.appPreferencesProvider.get();
            instance.timeProvider = appComponent.billingManagerProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of DndAddScheduleFragment. */
    public static final class DndAddScheduleFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public DndAddScheduleFragmentInjectorFactory(AppComponent appComponent, FragmentSubcomponentModule holder, Object unused) {
            this(appComponent, holder);
        }

        public DndAddScheduleFragmentInjectorFactory(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.account.DndAddScheduleFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.account.DndAddScheduleFragment instance) {
            instance.userSession = appComponent.subscriptionStateProvider.get();
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.userPrefs = appComponent.secureSharedPreferencesProvider.get();
            instance.analyticsTracker = appComponent.analyticsEventsProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of DndFragment. */
    public static final class DndFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public DndFragmentInjectorFactory(AppComponent appComponent, FragmentSubcomponentModule holder, Object unused) {
            this(appComponent, holder);
        }

        public DndFragmentInjectorFactory(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.account.DndFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.account.DndFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.userSession = appComponent.subscriptionStateProvider.get();
            instance.appRepository = appComponent.secureSharedPreferencesProvider.get();
            instance.prefs = appComponent.userPreferencesProvider.get();
            instance.analytics = appComponent.analyticsEventsProvider.get();
        }
    }

    /** Injector factory of DndScheduleListFragment. */
    public static final class DndScheduleListFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public DndScheduleListFragmentInjectorFactory(AppComponent appComponent, FragmentSubcomponentModule holder, Object unused) {
            this(appComponent, holder);
        }

        public DndScheduleListFragmentInjectorFactory(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.account.DndScheduleListFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.account.DndScheduleListFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.dndRepository = appComponent.userPreferencesProvider.get();
            instance.dndSessionSource = appComponent.subscriptionStateProvider.get();
            instance.analyticsManager = appComponent.analyticsEventsProvider.get();
        }
    }

    /** Injector factory of EmailVerificationFragment. */
    public static final class EmailVerificationFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public EmailVerificationFragmentInjectorFactory(AppComponent appComponent, StartActivitySubcomponent holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.account.EmailVerificationFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.account.EmailVerificationFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.prefsProvider = appComponent.secureSharedPreferencesProvider.get();
            instance.preferences = appComponent.userPreferencesProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of EventDetailFragment. */
    public static final class EventDetailFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public EventDetailFragmentInjectorFactory(AppComponent appComponent, FragmentSubcomponentModule holder, Object unused) {
            this(appComponent, holder);
        }

        public EventDetailFragmentInjectorFactory(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.events.EventDetailFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.events.EventDetailFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.prefs = appComponent.appPreferencesProvider.get();
            instance.settings = appComponent.userPreferencesProvider.get();
            instance.fileHelper = appComponent.mediaStorageProvider.get();
            instance.repository = appComponent.analyticsEventsProvider.get();
            instance.userConfig = appComponent.subscriptionStateProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of EventInjectorFactory. */
    public static final class EventInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public EventInjectorFactory(AppComponent appComponent, PumpingTrackerInjector holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            throw new IllegalStateException("no injection is bound for " + instance.getClass().getName());
        }
    }

    /** Injector factory of EventListFragment. */
    public static final class EventListFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public EventListFragmentInjectorFactory(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.cameraview.events.EventListFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.cameraview.events.EventListFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.userSession = appComponent.mediaStorageProvider.get();
            instance.devicePreferences = appComponent.devicePreferencesProvider.get();
            instance.userPreferences = appComponent.userPreferencesProvider.get();
            instance.sharedPrefs = appComponent.appPreferencesProvider.get();
            instance.analytics = appComponent.analyticsEventsProvider.get();
            instance.billingManager = appComponent.billingManagerProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of EventsFragment. */
    public static final class EventsFragmentSubcomponentBuilder implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public EventsFragmentSubcomponentBuilder(AppComponent appComponent, FragmentSubcomponentModule holder, Object unused) {
            this(appComponent, holder);
        }

        public EventsFragmentSubcomponentBuilder(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.dashboard.EventsFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.dashboard.EventsFragment instance) {
            instance.appExecutors = appComponent.appExecutorsProvider.get();
            instance.subscriptionDao = appComponent.subscriptionDaoProvider.get();
            instance.storageManager = appComponent.mediaStorageProvider.get();
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.userPrefs = appComponent.devicePreferencesProvider.get();
            instance.cachePrefs = appComponent.userPreferencesProvider.get();
            instance.sharedPrefs = appComponent.appPreferencesProvider.get();
            instance.analyticsHelper = appComponent.analyticsEventsProvider.get();
            instance.dataManager = appComponent.billingManagerProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of ExternalITargetInjectorFactory. */
    public static final class ExternalITargetInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public ExternalITargetInjectorFactory(AppComponent appComponent, FragmentSubcomponentModule holder, Object unused) {
            this(appComponent, holder);
        }

        public ExternalITargetInjectorFactory(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            throw new IllegalStateException("no injection is bound for " + instance.getClass().getName());
        }
    }

    /** Injector factory of ExternalJTargetInjectorFactory. */
    public static final class ExternalJTargetInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public ExternalJTargetInjectorFactory(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            throw new IllegalStateException("no injection is bound for " + instance.getClass().getName());
        }
    }

    /** Injector factory of ExternalQTargetInjectorFactory. */
    public static final class ExternalQTargetInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public ExternalQTargetInjectorFactory(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            throw new IllegalStateException("no injection is bound for " + instance.getClass().getName());
        }
    }

    /** Injector factory of FFMpegPlaybackActivity. */
    public static final class FFMpegPlaybackActivityInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public FFMpegPlaybackActivityInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.media.ffmpeg.FFMpegPlaybackActivity) target);
        }

        public void inject(com.media.ffmpeg.FFMpegPlaybackActivity instance) {
            instance.dispatchingAndroidInjector = appComponent.androidInjector();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
            instance.mFileUtils = appComponent.mediaStorageProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.callaRaUtil = appComponent.callaRaHelperProvider.get();
            instance.trackerWidgetUtil = appComponent.widgetHelperProvider.get();
            instance.userProperty = appComponent.subscriptionStateProvider.get();
            instance.norleRaUtil = appComponent.norleRaUtilsProvider.get();
            ((com.jalbebex.android.app.activity.FlavourBaseActivity) instance).userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mAppSharedPrefUtil = appComponent.appPreferencesProvider.get();
            instance.mBackupSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.motherProfile = appComponent.motherProfileProvider.get();
            instance.thermometerNotificationScheduler = appComponent.thermometerNotificationSchedulerProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.mViewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.bleConnectionWrapper = appComponent.bleConnectionWrapperProvider.get();
            instance.appExecutors = appComponent.appExecutorsProvider.get();
            instance.mAccountRepository = appComponent.accountRepositoryProvider.get();
            instance.mPersistentSharedPrefUtil = appComponent.secureSharedPreferencesProvider.get();
            instance.mFireBasePerformance = appComponent.firebasePerformanceProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
        }
    }

    /** Injector factory of FactsDialogActivity. */
    public static final class FactsDialogActivityBuilder implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public FactsDialogActivityBuilder(AppComponent appComponent, Object unused) {
            this(appComponent);
        }

        public FactsDialogActivityBuilder(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.prenatal.tips.FactsDialogActivity) target);
        }

        public void inject(com.jalbebex.android.app.ui.prenatal.tips.FactsDialogActivity instance) {
            instance.factsLoader = appComponent.contentPrefsProvider.get();
            instance.preferences = appComponent.appPreferencesProvider.get();
            instance.feedbackPreferences = appComponent.userPreferencesProvider.get();
            instance.sessionManager = appComponent.motherProfileProvider.get();
            instance.injector = appComponent.androidInjector();
            instance.analyticsManager = appComponent.analyticsEventsProvider.get();
        }
    }

    /** Injector factory of FaqDataFragment. */
    public static final class FaqDataFragmentFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public FaqDataFragmentFactory(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.prenatal.tips.FaqDataFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.prenatal.tips.FaqDataFragment instance) {
            instance.motherProfile = appComponent.motherProfileProvider.get();
            instance.userPreferences = appComponent.userPreferencesProvider.get();
            instance.backupPreferences = appComponent.backupPreferencesProvider.get();
            instance.mediaStorage = appComponent.mediaStorageProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of FeedingAppWidgetProviderX2. */
    public static final class FeedingAppWidgetProviderX2Builder implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public FeedingAppWidgetProviderX2Builder(AppComponent appComponent, Object unused) {
            this(appComponent);
        }

        public FeedingAppWidgetProviderX2Builder(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.norlera.widget.FeedingAppWidgetProviderX2) target);
        }

        public void inject(com.jalbebex.android.app.ui.norlera.widget.FeedingAppWidgetProviderX2 instance) {
            instance.widgetConfig = appComponent.callaRaHelperProvider.get();
            instance.preferences = appComponent.plainPreferencesProvider.get();
            instance.analytics = appComponent.analyticsEventsProvider.get();
            instance.userSession = appComponent.subscriptionStateProvider.get();
            instance.widgetCleaner = appComponent.feedingWidgetSchedulerProvider.get();
            instance.newProfileRepository = appComponent.newProfileRepositoryProvider.get();
            instance.widgetUpdater = appComponent.feedingWidgetHelperProvider.get();
            instance.widgetRenderer = appComponent.widgetHelperProvider.get();
            instance.accountRepository = appComponent.accountRepositoryProvider.get();
        }
    }

    /** Injector factory of FeedingAppWidgetProviderX4. */
    public static final class FeedingAppWidgetProviderX4Builder implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public FeedingAppWidgetProviderX4Builder(AppComponent appComponent, Object unused) {
            this(appComponent);
        }

        public FeedingAppWidgetProviderX4Builder(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.norlera.widget.FeedingAppWidgetProviderX4) target);
        }

        public void inject(com.jalbebex.android.app.ui.norlera.widget.FeedingAppWidgetProviderX4 instance) {
            instance.widgetConfig = appComponent.callaRaHelperProvider.get();
            instance.preferences = appComponent.plainPreferencesProvider.get();
            instance.analytics = appComponent.analyticsEventsProvider.get();
            instance.userSession = appComponent.subscriptionStateProvider.get();
            instance.widgetCleaner = appComponent.feedingWidgetSchedulerProvider.get();
            instance.widgetUpdater = appComponent.feedingWidgetHelperProvider.get();
            instance.errorHandler = appComponent.appExecutorsProvider.get();
            instance.newProfileRepository = appComponent.newProfileRepositoryProvider.get();
            instance.widgetRenderer = appComponent.widgetHelperProvider.get();
            instance.accountRepository = appComponent.accountRepositoryProvider.get();
        }
    }

    /** Injector factory of FeedingReceiver. */
    public static final class FeedingReceiverBuilder implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public FeedingReceiverBuilder(AppComponent appComponent, Object unused) {
            this(appComponent);
        }

        public FeedingReceiverBuilder(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.norlera.notification.FeedingReceiver) target);
        }

        public void inject(com.jalbebex.android.app.ui.norlera.notification.FeedingReceiver instance) {
            instance.notificationScheduler = appComponent.feedingReminderNotifierProvider.get();
        }
    }

    /** Injector factory of FeedingTrackerChildFragmentInjectorFactory. */
    public static final class FeedingTrackerChildFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public FeedingTrackerChildFragmentInjectorFactory(AppComponent appComponent, FeedingTrackerActivityInjector holder, Object unused) {
            this(appComponent, holder);
        }

        public FeedingTrackerChildFragmentInjectorFactory(AppComponent appComponent, FeedingTrackerActivityInjector holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            throw new IllegalStateException("no injection is bound for " + instance.getClass().getName());
        }
    }

    /** Injector factory of FeedingTrackerFragment. */
    public static final class FeedingTrackerFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public FeedingTrackerFragmentInjectorFactory(AppComponent appComponent, FeedingTrackerActivityInjector holder, Object unused) {
            this(appComponent, holder);
        }

        public FeedingTrackerFragmentInjectorFactory(AppComponent appComponent, FeedingTrackerActivityInjector holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((app.feeding3.FeedingTrackerFragment) target);
        }

        public void inject(app.feeding3.FeedingTrackerFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.fileHelper = appComponent.remoteConfigReaderProvider.get();
            instance.imageTrackerRepository = appComponent.imageTrackerRepositoryProvider.get();
            instance.fileStore = appComponent.mediaStorageProvider.get();
            instance.timerStore = appComponent.feedingTrackerProvider.get();
            instance.trackingRepository = appComponent.feedingWidgetSchedulerProvider.get();
            instance.analyticsHelper = appComponent.feedingWidgetHelperProvider.get();
            instance.appExecutors = appComponent.appExecutorsProvider.get();
            instance.sessionPrefs = appComponent.appPreferencesProvider.get();
            instance.appPreferences = appComponent.contentPrefsProvider.get();
            instance.ratingPreferences = appComponent.plainPreferencesProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of FeedingWidgetReceiver. */
    public static final class FeedingWidgetReceiverBuilder implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public FeedingWidgetReceiverBuilder(AppComponent appComponent, Object unused) {
            this(appComponent);
        }

        public FeedingWidgetReceiverBuilder(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.norlera.widget.FeedingWidgetReceiver) target);
        }

        public void inject(com.jalbebex.android.app.ui.norlera.widget.FeedingWidgetReceiver instance) {
            instance.sessionManager = appComponent.plainPreferencesProvider.get();
            instance.babyRepository = appComponent.subscriptionStateProvider.get();
            instance.widgetStateStore = appComponent.feedingTrackerProvider.get();
            instance.widgetDataHolder = appComponent.feedingWidgetHelperProvider.get();
            instance.accountRepository = appComponent.accountRepositoryProvider.get();
            instance.foregroundDataUpdater = appComponent.callaRaHelperProvider.get();
            instance.profileRepository = appComponent.newProfileRepositoryProvider.get();
            instance.widgetRenderer = appComponent.widgetHelperProvider.get();
        }
    }

    /** Injector factory of FeedsActivity. */
    public static final class FeedsActivitySubcomponentBuilder implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public FeedsActivitySubcomponentBuilder(AppComponent appComponent, Object unused) {
            this(appComponent);
        }

        public FeedsActivitySubcomponentBuilder(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return new ArticleSubcomponent(appComponent);
        }
    }

    /** Injector factory of FeedsArticlesFragment. */
    public static final class FeedsArticlesFragmentBuilder implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public FeedsArticlesFragmentBuilder(AppComponent appComponent, FeedingTrackerActivityInjector holder, Object unused) {
            this(appComponent, holder);
        }

        public FeedsArticlesFragmentBuilder(AppComponent appComponent, FeedingTrackerActivityInjector holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.feeds.FeedsArticlesFragment) target);
        }

        public void inject(com.jalbebex.android.app.feeds.FeedsArticlesFragment instance) {
            instance.remoteConfig = appComponent.remoteConfigReaderProvider.get();
            instance.preferences = appComponent.contentPrefsProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of FeedsArticlesFragment. */
    public static final class FeedsArticlesFragmentBuilderFromFeedsSubcomponent implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public FeedsArticlesFragmentBuilderFromFeedsSubcomponent(AppComponent appComponent, TrackerContentVideoActivityInjector holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.feeds.FeedsArticlesFragment) target);
        }

        public void inject(com.jalbebex.android.app.feeds.FeedsArticlesFragment instance) {
            instance.remoteConfig = appComponent.remoteConfigReaderProvider.get();
            instance.preferences = appComponent.contentPrefsProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of FeedsArticlesFragment. */
    public static final class FeedsArticlesFragmentBuilderFromFeedsVideoSubcomponent implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public FeedsArticlesFragmentBuilderFromFeedsVideoSubcomponent(AppComponent appComponent, ArticleSubcomponent holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.feeds.FeedsArticlesFragment) target);
        }

        public void inject(com.jalbebex.android.app.feeds.FeedsArticlesFragment instance) {
            instance.remoteConfig = appComponent.remoteConfigReaderProvider.get();
            instance.preferences = appComponent.contentPrefsProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of FeedsArticlesFragment. */
    public static final class FeedsArticlesFragmentBuilderFromSleepTrackerSubcomponent implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public FeedsArticlesFragmentBuilderFromSleepTrackerSubcomponent(AppComponent appComponent, SleepTrackerActivityInjector holder, Object unused) {
            this(appComponent, holder);
        }

        public FeedsArticlesFragmentBuilderFromSleepTrackerSubcomponent(AppComponent appComponent, SleepTrackerActivityInjector holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.feeds.FeedsArticlesFragment) target);
        }

        public void inject(com.jalbebex.android.app.feeds.FeedsArticlesFragment instance) {
            instance.remoteConfig = appComponent.remoteConfigReaderProvider.get();
            instance.preferences = appComponent.contentPrefsProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of FeedsArticlesFragment. */
    public static final class FeedsArticlesFragmentFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public FeedsArticlesFragmentFactory(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.feeds.FeedsArticlesFragment) target);
        }

        public void inject(com.jalbebex.android.app.feeds.FeedsArticlesFragment instance) {
            instance.remoteConfig = appComponent.remoteConfigReaderProvider.get();
            instance.preferences = appComponent.contentPrefsProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of FeedsArticlesFragment. */
    public static final class FeedsArticlesFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public FeedsArticlesFragmentInjectorFactory(AppComponent appComponent, FeedsFragmentSubcomponent holder, Object unused) {
            this(appComponent, holder);
        }

        public FeedsArticlesFragmentInjectorFactory(AppComponent appComponent, FeedsFragmentSubcomponent holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.feeds.FeedsArticlesFragment) target);
        }

        public void inject(com.jalbebex.android.app.feeds.FeedsArticlesFragment instance) {
            instance.remoteConfig = appComponent.remoteConfigReaderProvider.get();
            instance.preferences = appComponent.contentPrefsProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of FeedsArticlesFragment. */
    public static final class FeedsArticlesInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public FeedsArticlesInjectorFactory(AppComponent appComponent, PumpingTrackerInjector holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.feeds.FeedsArticlesFragment) target);
        }

        public void inject(com.jalbebex.android.app.feeds.FeedsArticlesFragment instance) {
            instance.remoteConfig = appComponent.remoteConfigReaderProvider.get();
            instance.preferences = appComponent.contentPrefsProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of FeedsFragmentBaseBuilder. */
    public static final class FeedsFragmentBaseBuilder implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public FeedsFragmentBaseBuilder(AppComponent appComponent, FeedingTrackerActivityInjector holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            throw new IllegalStateException("no injection is bound for " + instance.getClass().getName());
        }
    }

    /** Injector factory of FeedsJobIntentService. */
    public static final class FeedsJobServiceInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public FeedsJobServiceInjectorFactory(AppComponent appComponent, Object unused) {
            this(appComponent);
        }

        public FeedsJobServiceInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.feeds.FeedsJobIntentService) target);
        }

        public void inject(com.jalbebex.android.app.feeds.FeedsJobIntentService instance) {
            instance.preferences = appComponent.contentPrefsProvider.get();
            instance.remoteConfig = appComponent.remoteConfigReaderProvider.get();
        }
    }

    /** Injector factory of FeedsSubcomponentBuilder. */
    public static final class FeedsSubcomponentBuilder implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public FeedsSubcomponentBuilder(AppComponent appComponent, DeviceSetupActivityInjector holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            throw new IllegalStateException("no injection is bound for " + instance.getClass().getName());
        }
    }

    /** Injector factory of FeedsVideosFragment. */
    public static final class FeedsVideosFragmentBuilder implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public FeedsVideosFragmentBuilder(AppComponent appComponent, FeedingTrackerActivityInjector holder, Object unused) {
            this(appComponent, holder);
        }

        public FeedsVideosFragmentBuilder(AppComponent appComponent, FeedingTrackerActivityInjector holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.feeds.FeedsVideosFragment) target);
        }

        public void inject(com.jalbebex.android.app.feeds.FeedsVideosFragment instance) {
            instance.config = appComponent.remoteConfigReaderProvider.get();
            instance.prefs = appComponent.contentPrefsProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of FeedsVideosFragment. */
    public static final class FeedsVideosFragmentBuilderFromFeedsSubcomponent implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public FeedsVideosFragmentBuilderFromFeedsSubcomponent(AppComponent appComponent, TrackerContentVideoActivityInjector holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.feeds.FeedsVideosFragment) target);
        }

        public void inject(com.jalbebex.android.app.feeds.FeedsVideosFragment instance) {
            instance.config = appComponent.remoteConfigReaderProvider.get();
            instance.prefs = appComponent.contentPrefsProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of FeedsVideosFragment. */
    public static final class FeedsVideosFragmentBuilderFromFeedsVideoSubcomponent implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public FeedsVideosFragmentBuilderFromFeedsVideoSubcomponent(AppComponent appComponent, ArticleSubcomponent holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.feeds.FeedsVideosFragment) target);
        }

        public void inject(com.jalbebex.android.app.feeds.FeedsVideosFragment instance) {
            instance.config = appComponent.remoteConfigReaderProvider.get();
            instance.prefs = appComponent.contentPrefsProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of FeedsVideosFragment. */
    public static final class FeedsVideosFragmentBuilderFromSleepTrackerSubcomponent implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public FeedsVideosFragmentBuilderFromSleepTrackerSubcomponent(AppComponent appComponent, SleepTrackerActivityInjector holder, Object unused) {
            this(appComponent, holder);
        }

        public FeedsVideosFragmentBuilderFromSleepTrackerSubcomponent(AppComponent appComponent, SleepTrackerActivityInjector holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.feeds.FeedsVideosFragment) target);
        }

        public void inject(com.jalbebex.android.app.feeds.FeedsVideosFragment instance) {
            instance.config = appComponent.remoteConfigReaderProvider.get();
            instance.prefs = appComponent.contentPrefsProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of FeedsVideosFragment. */
    public static final class FeedsVideosFragmentFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public FeedsVideosFragmentFactory(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.feeds.FeedsVideosFragment) target);
        }

        public void inject(com.jalbebex.android.app.feeds.FeedsVideosFragment instance) {
            instance.config = appComponent.remoteConfigReaderProvider.get();
            instance.prefs = appComponent.contentPrefsProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of FeedsVideosFragment. */
    public static final class FeedsVideosFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public FeedsVideosFragmentInjectorFactory(AppComponent appComponent, FeedsFragmentSubcomponent holder, Object unused) {
            this(appComponent, holder);
        }

        public FeedsVideosFragmentInjectorFactory(AppComponent appComponent, FeedsFragmentSubcomponent holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.feeds.FeedsVideosFragment) target);
        }

        public void inject(com.jalbebex.android.app.feeds.FeedsVideosFragment instance) {
            instance.config = appComponent.remoteConfigReaderProvider.get();
            instance.prefs = appComponent.contentPrefsProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of FeedsVideosFragment. */
    public static final class FeedsVideosInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public FeedsVideosInjectorFactory(AppComponent appComponent, PumpingTrackerInjector holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.feeds.FeedsVideosFragment) target);
        }

        public void inject(com.jalbebex.android.app.feeds.FeedsVideosFragment instance) {
            instance.config = appComponent.remoteConfigReaderProvider.get();
            instance.prefs = appComponent.contentPrefsProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of FilterActivity. */
    public static final class FilterActivitySubcomponentBuilder implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public FilterActivitySubcomponentBuilder(AppComponent appComponent, Object unused) {
            this(appComponent);
        }

        public FilterActivitySubcomponentBuilder(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.feeds.FilterActivity) target);
        }

        public void inject(com.jalbebex.android.app.feeds.FilterActivity instance) {
            instance.injector = appComponent.androidInjector();
            instance.configManager = appComponent.remoteConfigReaderProvider.get();
            instance.prefs = appComponent.contentPrefsProvider.get();
        }
    }

    /** Injector factory of FirmwareInjectorFactory. */
    public static final class FirmwareInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public FirmwareInjectorFactory(AppComponent appComponent, SytalioTrackerActivitySubcomponent holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            throw new IllegalStateException("no injection is bound for " + instance.getClass().getName());
        }
    }

    /** Injector factory of FreeTrialProgressDialogFragment. */
    public static final class FreeTrialProgressDialogFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public FreeTrialProgressDialogFragmentInjectorFactory(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.subs.FreeTrialProgressDialogFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.subs.FreeTrialProgressDialogFragment instance) {
            instance.tracker = appComponent.appExecutorsProvider.get();
            instance.bindingRepository = appComponent.userPreferencesProvider.get();
            instance.userRepository = appComponent.backupPreferencesProvider.get();
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.account = appComponent.subscriptionStateProvider.get();
            instance.preferences = appComponent.remoteConfigReaderProvider.get();
            instance.subscriptionDao = appComponent.subscriptionDaoProvider.get();
            instance.deviceRepository = appComponent.devicePreferencesProvider.get();
            instance.planRepository = appComponent.analyticsEventsProvider.get();
        }
    }

    /** Injector factory of FreeTrialStartedDialogFragment. */
    public static final class FreeTrialStartedDialogFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public FreeTrialStartedDialogFragmentInjectorFactory(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.subs.FreeTrialStartedDialogFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.subs.FreeTrialStartedDialogFragment instance) {
            instance.tracker = appComponent.appExecutorsProvider.get();
            instance.bindingRepository = appComponent.userPreferencesProvider.get();
            instance.userRepository = appComponent.backupPreferencesProvider.get();
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.account = appComponent.subscriptionStateProvider.get();
            instance.preferences = appComponent.remoteConfigReaderProvider.get();
            instance.subscriptionDao = appComponent.subscriptionDaoProvider.get();
            instance.deviceRepository = appComponent.devicePreferencesProvider.get();
            instance.planRepository = appComponent.analyticsEventsProvider.get();
        }
    }

    /** Injector factory of GalleryFragment. */
    public static final class GalleryFragmentSubcomponentBuilder implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public GalleryFragmentSubcomponentBuilder(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.gallery.GalleryFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.gallery.GalleryFragment instance) {
            instance.analytics = appComponent.analyticsEventsProvider.get();
        }
    }

    /** Injector factory of GrowthArticlesFragmentInjectorFactory. */
    public static final class GrowthArticlesFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public GrowthArticlesFragmentInjectorFactory(AppComponent appComponent, GrowthTrackerActivityInjector holder, Object unused) {
            this(appComponent, holder);
        }

        public GrowthArticlesFragmentInjectorFactory(AppComponent appComponent, GrowthTrackerActivityInjector holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            throw new IllegalStateException("no injection is bound for " + instance.getClass().getName());
        }
    }

    /** Injector factory of GrowthEntryFragmentInjectorFactory. */
    public static final class GrowthEntryFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public GrowthEntryFragmentInjectorFactory(AppComponent appComponent, GrowthTrackerActivityInjector holder, Object unused) {
            this(appComponent, holder);
        }

        public GrowthEntryFragmentInjectorFactory(AppComponent appComponent, GrowthTrackerActivityInjector holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            throw new IllegalStateException("no injection is bound for " + instance.getClass().getName());
        }
    }

    /** Injector factory of GrowthFragmentInjectorFactory. */
    public static final class GrowthFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public GrowthFragmentInjectorFactory(AppComponent appComponent, GrowthTrackerActivityInjector holder, Object unused) {
            this(appComponent, holder);
        }

        public GrowthFragmentInjectorFactory(AppComponent appComponent, GrowthTrackerActivityInjector holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            throw new IllegalStateException("no injection is bound for " + instance.getClass().getName());
        }
    }

    /** Injector factory of GrowthTrackerChildInjectorFactory. */
    public static final class GrowthTrackerChildInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public GrowthTrackerChildInjectorFactory(AppComponent appComponent, GrowthTrackerActivityInjector holder, Object unused) {
            this(appComponent, holder);
        }

        public GrowthTrackerChildInjectorFactory(AppComponent appComponent, GrowthTrackerActivityInjector holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            throw new IllegalStateException("no injection is bound for " + instance.getClass().getName());
        }
    }

    /** Injector factory of GrowthTrackerFragment. */
    public static final class GrowthTrackerFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public GrowthTrackerFragmentInjectorFactory(AppComponent appComponent, GrowthTrackerActivityInjector holder, Object unused) {
            this(appComponent, holder);
        }

        public GrowthTrackerFragmentInjectorFactory(AppComponent appComponent, GrowthTrackerActivityInjector holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((app.growth3.GrowthTrackerFragment) target);
        }

        public void inject(app.growth3.GrowthTrackerFragment instance) {
            instance.imageTrackerRepository = appComponent.imageTrackerRepositoryProvider.get();
            instance.mediaStorage = appComponent.mediaStorageProvider.get();
            instance.userSessionPrefs = appComponent.appPreferencesProvider.get();
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.mediaRepository = appComponent.appExecutorsProvider.get();
            instance.appRatingPrefs = appComponent.plainPreferencesProvider.get();
            instance.appPreferences = appComponent.contentPrefsProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of ServerExceptionDialog. */
    public static final class GrowthTrackerServerExceptionInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public GrowthTrackerServerExceptionInjectorFactory(AppComponent appComponent, GrowthTrackerActivityInjector holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ServerExceptionDialog) target);
        }

        public void inject(com.jalbebex.android.app.ServerExceptionDialog instance) {
            instance.hubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
        }
    }

    /** Injector factory of GrowthVideosFragmentInjectorFactory. */
    public static final class GrowthVideosFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public GrowthVideosFragmentInjectorFactory(AppComponent appComponent, GrowthTrackerActivityInjector holder, Object unused) {
            this(appComponent, holder);
        }

        public GrowthVideosFragmentInjectorFactory(AppComponent appComponent, GrowthTrackerActivityInjector holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            throw new IllegalStateException("no injection is bound for " + instance.getClass().getName());
        }
    }

    /** Injector factory of HBDeviceSupportInfoFragment. */
    public static final class HBDeviceSupportInfoInjector implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public HBDeviceSupportInfoInjector(AppComponent appComponent, DeviceSetupActivityInjector holder, Object unused) {
            this(appComponent, holder);
        }

        public HBDeviceSupportInfoInjector(AppComponent appComponent, DeviceSetupActivityInjector holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.setup.HBDeviceSupportInfoFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.setup.HBDeviceSupportInfoFragment instance) {
        }
    }

    /** Injector factory of ImageZoomActivity. */
    public static final class ImageZoomActivityBuilder implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public ImageZoomActivityBuilder(AppComponent appComponent, Object unused) {
            this(appComponent);
        }

        public ImageZoomActivityBuilder(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.image.ImageZoomActivity) target);
        }

        public void inject(com.jalbebex.android.app.ui.image.ImageZoomActivity instance) {
            instance.injector = appComponent.androidInjector();
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.dataManager = appComponent.subscriptionStateProvider.get();
            instance.prenatalProfile = appComponent.motherProfileProvider.get();
            instance.eventLogger = appComponent.analyticsEventsProvider.get();
            instance.userPreferences = appComponent.mediaStorageProvider.get();
        }
    }

    /** Injector factory of KickTrackerFragment. */
    public static final class KickTrackerInjector implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public KickTrackerInjector(AppComponent appComponent, PrenatalActivityInjector2 holder, Object unused) {
            this(appComponent, holder);
        }

        public KickTrackerInjector(AppComponent appComponent, PrenatalActivityInjector2 holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.prenatal.tracker.KickTrackerFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.prenatal.tracker.KickTrackerFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.profile = appComponent.motherProfileProvider.get();
            instance.sessionStore = appComponent.appPreferencesProvider.get();
            instance.preferences = appComponent.userPreferencesProvider.get();
            instance.config = appComponent.backupPreferencesProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of KnowMoreReceiver. */
    public static final class KnowMoreReceiverBuilder implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public KnowMoreReceiverBuilder(AppComponent appComponent, Object unused) {
            this(appComponent);
        }

        public KnowMoreReceiverBuilder(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.norlera.notification.KnowMoreReceiver) target);
        }

        public void inject(com.jalbebex.android.app.ui.norlera.notification.KnowMoreReceiver instance) {
            instance.remoteConfig = appComponent.remoteConfigReaderProvider.get();
        }
    }

    /** Injector factory of LedFlickerInfoDialog. */
    public static final class LedFlickerInfoDialogInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public LedFlickerInfoDialogInjectorFactory(AppComponent appComponent, FragmentSubcomponentModule holder, Object unused) {
            this(appComponent, holder);
        }

        public LedFlickerInfoDialogInjectorFactory(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.settings.LedFlickerInfoDialog) target);
        }

        public void inject(com.jalbebex.android.app.ui.settings.LedFlickerInfoDialog instance) {
        }
    }

    /** Injector factory of LoginFragment. */
    public static final class LoginFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public LoginFragmentInjectorFactory(AppComponent appComponent, StartActivitySubcomponent holder, Object unused) {
            this(appComponent, holder);
        }

        public LoginFragmentInjectorFactory(AppComponent appComponent, StartActivitySubcomponent holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.account.LoginFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.account.LoginFragment instance) {
            instance.preferencesManager = appComponent.secureSharedPreferencesProvider.get();
            instance.userPrefs = appComponent.userPreferencesProvider.get();
            instance.appPrefs = appComponent.appPreferencesProvider.get();
            instance.userProperty = appComponent.subscriptionStateProvider.get();
            instance.motherProfile = appComponent.motherProfileProvider.get();
            instance.appConfig = appComponent.appExecutorsProvider.get();
            instance.restrictionHandler = appComponent.billingManagerProvider.get();
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.appExecutors = appComponent.appExecutorsProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of MVRAddEditScheduleFragment. */
    public static final class MVRAddEditScheduleFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public MVRAddEditScheduleFragmentInjectorFactory(AppComponent appComponent, FragmentSubcomponentModule holder, Object unused) {
            this(appComponent, holder);
        }

        public MVRAddEditScheduleFragmentInjectorFactory(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.settings.MVRAddEditScheduleFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.settings.MVRAddEditScheduleFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.application = appComponent.applicationProvider.get();
        }
    }

    /** Injector factory of MVRScheduleFragment. */
    public static final class MVRScheduleFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public MVRScheduleFragmentInjectorFactory(AppComponent appComponent, FragmentSubcomponentModule holder, Object unused) {
            this(appComponent, holder);
        }

        public MVRScheduleFragmentInjectorFactory(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.settings.MVRScheduleFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.settings.MVRScheduleFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.application = appComponent.applicationProvider.get();
            instance.appPreferences = appComponent.crashKeyReporterProvider.get();
        }
    }

    /** Injector factory of MainActivity. */
    public static final class MainActivityInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public MainActivityInjectorFactory(AppComponent appComponent, Object unused) {
            this(appComponent);
        }

        public MainActivityInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return new FragmentSubcomponentModule(appComponent);
        }
    }

    /** Injector factory of ManageDevicesFragment. */
    public static final class ManageDevicesFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public ManageDevicesFragmentInjectorFactory(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.dashboard.ManageDevicesFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.dashboard.ManageDevicesFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.tracker = appComponent.analyticsEventsProvider.get();
            instance.logoutHelper = appComponent.subscriptionStateProvider.get();
            instance.dataStore = appComponent.userPreferencesProvider.get();
            instance.sessionPrefs = appComponent.devicePreferencesProvider.get();
            instance.cacheManager = appComponent.appPreferencesProvider.get();
            instance.preferences = appComponent.secureSharedPreferencesProvider.get();
        }
    }

    /** Injector factory of ManagePlanFragment. */
    public static final class ManagePlanFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public ManagePlanFragmentInjectorFactory(AppComponent appComponent, StartActivitySubcomponent holder, Object unused) {
            this(appComponent, holder);
        }

        public ManagePlanFragmentInjectorFactory(AppComponent appComponent, StartActivitySubcomponent holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.subs.ManagePlanFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.subs.ManagePlanFragment instance) {
            instance.appExecutors = appComponent.appExecutorsProvider.get();
            instance.localSettings = appComponent.secureSharedPreferencesProvider.get();
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.prefsProvider = appComponent.appPreferencesProvider.get();
            instance.userConfig = appComponent.subscriptionStateProvider.get();
            instance.sessionManager = appComponent.userPreferencesProvider.get();
            instance.screenTracker = appComponent.analyticsEventsProvider.get();
        }
    }

    /** Injector factory of ManagedFragmentBuilderFromFeedsSubcomponent. */
    public static final class ManagedFragmentBuilderFromFeedsSubcomponent implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public ManagedFragmentBuilderFromFeedsSubcomponent(AppComponent appComponent, TrackerContentVideoActivityInjector holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            throw new IllegalStateException("no injection is bound for " + instance.getClass().getName());
        }
    }

    /** Injector factory of ManagedFragmentBuilderFromSleepTrackerSubcomponent. */
    public static final class ManagedFragmentBuilderFromSleepTrackerSubcomponent implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public ManagedFragmentBuilderFromSleepTrackerSubcomponent(AppComponent appComponent, SleepTrackerActivityInjector holder, Object unused) {
            this(appComponent, holder);
        }

        public ManagedFragmentBuilderFromSleepTrackerSubcomponent(AppComponent appComponent, SleepTrackerActivityInjector holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            throw new IllegalStateException("no injection is bound for " + instance.getClass().getName());
        }
    }

    /** Injector factory of ManualTemperatureFragment. */
    public static final class ManualTemperatureFragmentSubcomponentBuilder implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public ManualTemperatureFragmentSubcomponentBuilder(AppComponent appComponent, FragmentSubcomponentModule holder, Object unused) {
            this(appComponent, holder);
        }

        public ManualTemperatureFragmentSubcomponentBuilder(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.wellness.thermometer.ManualTemperatureFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.wellness.thermometer.ManualTemperatureFragment instance) {
            com.jalbebex.android.app.ui.wellness.thermometer.ManualTemperatureFragment_MembersInjector.injectExecutors(instance, appComponent.appExecutorsProvider.get());
            com.jalbebex.android.app.ui.wellness.thermometer.ManualTemperatureFragment_MembersInjector.injectAppSharedPrefUtil(instance, appComponent.appPreferencesProvider.get());
            com.jalbebex.android.app.ui.wellness.thermometer.ManualTemperatureFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactoryProvider.get());
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of MediaListActivity. */
    public static final class MediaListActivityInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public MediaListActivityInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return new MediaListActivityInjector(appComponent);
        }
    }

    /** Injector factory of MediaListChildInjectorFactory. */
    public static final class MediaListChildInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public MediaListChildInjectorFactory(AppComponent appComponent, MediaListActivityInjector holder, Object unused) {
            this(appComponent, holder);
        }

        public MediaListChildInjectorFactory(AppComponent appComponent, MediaListActivityInjector holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            throw new IllegalStateException("no injection is bound for " + instance.getClass().getName());
        }
    }

    /** Injector factory of MediaListFragmentInjectorFactory. */
    public static final class MediaListFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public MediaListFragmentInjectorFactory(AppComponent appComponent, MediaListActivityInjector holder, Object unused) {
            this(appComponent, holder);
        }

        public MediaListFragmentInjectorFactory(AppComponent appComponent, MediaListActivityInjector holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            throw new IllegalStateException("no injection is bound for " + instance.getClass().getName());
        }
    }

    /** Injector factory of MediaListScreenInjectorFactory. */
    public static final class MediaListScreenInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public MediaListScreenInjectorFactory(AppComponent appComponent, MediaListActivityInjector holder, Object unused) {
            this(appComponent, holder);
        }

        public MediaListScreenInjectorFactory(AppComponent appComponent, MediaListActivityInjector holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            throw new IllegalStateException("no injection is bound for " + instance.getClass().getName());
        }
    }

    /** Injector factory of MedicationTimelineFragment. */
    public static final class MedicationTimelineFragmentSubcomponentBuilder implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public MedicationTimelineFragmentSubcomponentBuilder(AppComponent appComponent, FragmentSubcomponentModule holder, Object unused) {
            this(appComponent, holder);
        }

        public MedicationTimelineFragmentSubcomponentBuilder(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.wellness.thermometer.MedicationTimelineFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.wellness.thermometer.MedicationTimelineFragment instance) {
            com.jalbebex.android.app.ui.wellness.thermometer.MedicationTimelineFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactoryProvider.get());
            com.jalbebex.android.app.ui.wellness.thermometer.MedicationTimelineFragment_MembersInjector.injectExecutors(instance, appComponent.appExecutorsProvider.get());
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of MemberSubcomponentBuilder. */
    public static final class MemberSubcomponentBuilder implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public MemberSubcomponentBuilder(AppComponent appComponent, FragmentSubcomponentModule holder, Object unused) {
            this(appComponent, holder);
        }

        public MemberSubcomponentBuilder(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            throw new IllegalStateException("no injection is bound for " + instance.getClass().getName());
        }
    }

    /** Injector factory of HubbleMessagingService. */
    public static final class MessagingServiceInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public MessagingServiceInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.notifications.HubbleMessagingService) target);
        }

        public void inject(com.jalbebex.android.app.notifications.HubbleMessagingService instance) {
            instance.analyticsEvents = appComponent.analyticsEventsProvider.get();
            instance.remoteConfigReader = appComponent.remoteConfigReaderProvider.get();
            instance.userProfileDao = appComponent.userProfileDaoProvider.get();
            instance.billingManager = appComponent.billingManagerProvider.get();
            instance.appPrefs = appComponent.appPreferencesProvider.get();
            instance.userPrefs = appComponent.userPreferencesProvider.get();
            instance.subscriptionState = appComponent.subscriptionStateProvider.get();
            instance.notificationType = appComponent.notificationTypeProvider.get();
            instance.deviceDao = appComponent.deviceDaoProvider.get();
            instance.eventDao = appComponent.eventDaoProvider.get();
            instance.accountDao = appComponent.accountDaoProvider.get();
            instance.subscriptionDao = appComponent.subscriptionDaoProvider.get();
            instance.accountRepository = appComponent.accountRepositoryProvider.get();
        }
    }

    /** Injector factory of MonitorDetailFragmentFactory. */
    public static final class MonitorDetailFragmentFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public MonitorDetailFragmentFactory(AppComponent appComponent, FragmentSubcomponentModule holder, Object unused) {
            this(appComponent, holder);
        }

        public MonitorDetailFragmentFactory(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            throw new IllegalStateException("no injection is bound for " + instance.getClass().getName());
        }
    }

    /** Injector factory of MonitorHistoryFragmentFactory. */
    public static final class MonitorHistoryFragmentFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public MonitorHistoryFragmentFactory(AppComponent appComponent, FragmentSubcomponentModule holder, Object unused) {
            this(appComponent, holder);
        }

        public MonitorHistoryFragmentFactory(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            throw new IllegalStateException("no injection is bound for " + instance.getClass().getName());
        }
    }

    /** Injector factory of MonitorSettingsFragmentFactory. */
    public static final class MonitorSettingsFragmentFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public MonitorSettingsFragmentFactory(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            throw new IllegalStateException("no injection is bound for " + instance.getClass().getName());
        }
    }

    /** Injector factory of MotherProfileCreationFragment. */
    public static final class MotherProfileCreationFragmentFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public MotherProfileCreationFragmentFactory(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.setup.MotherProfileCreationFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.setup.MotherProfileCreationFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.profile = appComponent.motherProfileProvider.get();
            instance.userData = appComponent.subscriptionStateProvider.get();
            instance.bleManager = appComponent.bleConnectionWrapperProvider.get();
            instance.prefsHelper = appComponent.appPreferencesProvider.get();
            instance.dataHelper = appComponent.userPreferencesProvider.get();
            instance.preferenceManager = appComponent.secureSharedPreferencesProvider.get();
            instance.notificationHelper = appComponent.notificationSchedulerProvider.get();
            instance.appConfig = appComponent.appExecutorsProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of MotherProfileCreationFragment. */
    public static final class MotherProfileCreationFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public MotherProfileCreationFragmentInjectorFactory(AppComponent appComponent, DeviceSetupActivityInjector holder, Object unused) {
            this(appComponent, holder);
        }

        public MotherProfileCreationFragmentInjectorFactory(AppComponent appComponent, DeviceSetupActivityInjector holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.setup.MotherProfileCreationFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.setup.MotherProfileCreationFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.profile = appComponent.motherProfileProvider.get();
            instance.userData = appComponent.subscriptionStateProvider.get();
            instance.bleManager = appComponent.bleConnectionWrapperProvider.get();
            instance.prefsHelper = appComponent.appPreferencesProvider.get();
            instance.dataHelper = appComponent.userPreferencesProvider.get();
            instance.preferenceManager = appComponent.secureSharedPreferencesProvider.get();
            instance.notificationHelper = appComponent.notificationSchedulerProvider.get();
            instance.appConfig = appComponent.appExecutorsProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of MotionInjectorFactory. */
    public static final class MotionInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public MotionInjectorFactory(AppComponent appComponent, SytalioTrackerActivitySubcomponent holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            throw new IllegalStateException("no injection is bound for " + instance.getClass().getName());
        }
    }

    /** Injector factory of MultiViewFragment. */
    public static final class MultiViewFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public MultiViewFragmentInjectorFactory(AppComponent appComponent, FragmentSubcomponentModule holder, Object unused) {
            this(appComponent, holder);
        }

        public MultiViewFragmentInjectorFactory(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.cameraview.streaming.MultiViewFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.cameraview.streaming.MultiViewFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.preferences = appComponent.appPreferencesProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of NorleRaIntroFragment. */
    public static final class NorleRaIntroFragmentBuilder implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public NorleRaIntroFragmentBuilder(AppComponent appComponent, PrenatalActivityInjector2 holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.prenatal.tracker.NorleRaIntroFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.prenatal.tracker.NorleRaIntroFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.trackerHelper = appComponent.subscriptionStateProvider.get();
            instance.pregnancyInfo = appComponent.motherProfileProvider.get();
            instance.preferences = appComponent.userPreferencesProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of NorleRaLaunchActivity. */
    public static final class NorleRaLaunchActivityBuilder implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public NorleRaLaunchActivityBuilder(AppComponent appComponent, Object unused) {
            this(appComponent);
        }

        public NorleRaLaunchActivityBuilder(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return new NorleRaLaunchActivitySubcomponent(appComponent);
        }
    }

    /** Injector factory of NorleRaLaunchFragmentBuilder. */
    public static final class NorleRaLaunchFragmentBuilder implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public NorleRaLaunchFragmentBuilder(AppComponent appComponent, NorleRaLaunchActivitySubcomponent holder, Object unused) {
            this(appComponent, holder);
        }

        public NorleRaLaunchFragmentBuilder(AppComponent appComponent, NorleRaLaunchActivitySubcomponent holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            throw new IllegalStateException("no injection is bound for " + instance.getClass().getName());
        }
    }

    /** Injector factory of OutOfBedAlertFragment. */
    public static final class OutOfBedAlertFragmentFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public OutOfBedAlertFragmentFactory(AppComponent appComponent, FragmentSubcomponentModule holder, Object unused) {
            this(appComponent, holder);
        }

        public OutOfBedAlertFragmentFactory(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.pelrerex.OutOfBedAlertFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.pelrerex.OutOfBedAlertFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of PairInstructionsFragment. */
    public static final class PairInstructionsInjector implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public PairInstructionsInjector(AppComponent appComponent, DeviceSetupActivityInjector holder, Object unused) {
            this(appComponent, holder);
        }

        public PairInstructionsInjector(AppComponent appComponent, DeviceSetupActivityInjector holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.setup.PairInstructionsFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.setup.PairInstructionsFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
        }
    }

    /** Injector factory of PelrerexDetailFragment. */
    public static final class PelrerexDetailFragmentSubcomponentBuilder implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public PelrerexDetailFragmentSubcomponentBuilder(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.pelrerex.PelrerexDetailFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.pelrerex.PelrerexDetailFragment instance) {
            instance.injector = ((FragmentSubcomponentModule) holder).androidInjector();
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.prefs = appComponent.appPreferencesProvider.get();
            instance.appExecutors = appComponent.appExecutorsProvider.get();
            instance.downloader = appComponent.mediaStorageProvider.get();
            instance.pelrerexConnector = appComponent.devicePreferencesProvider.get();
            instance.preferencesManager = appComponent.secureSharedPreferencesProvider.get();
            instance.fileManager = appComponent.mediaStorageProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of PelrerexDeviceFragmentFactory. */
    public static final class PelrerexDeviceFragmentFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public PelrerexDeviceFragmentFactory(AppComponent appComponent, FragmentSubcomponentModule holder, Object unused) {
            this(appComponent, holder);
        }

        public PelrerexDeviceFragmentFactory(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            throw new IllegalStateException("no injection is bound for " + instance.getClass().getName());
        }
    }

    /** Injector factory of PelrerexReportFragment. */
    public static final class PelrerexReportFragmentSubcomponentBuilder implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public PelrerexReportFragmentSubcomponentBuilder(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.pelrerex.PelrerexReportFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.pelrerex.PelrerexReportFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.dataManager = appComponent.appExecutorsProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of PelrerexSettingsFragment. */
    public static final class PelrerexSettingsFragmentFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public PelrerexSettingsFragmentFactory(AppComponent appComponent, FragmentSubcomponentModule holder, Object unused) {
            this(appComponent, holder);
        }

        public PelrerexSettingsFragmentFactory(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.pelrerex.PelrerexSettingsFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.pelrerex.PelrerexSettingsFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.securePreferences = appComponent.appPreferencesProvider.get();
            instance.mediaStorage = appComponent.mediaStorageProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of PelrerexSettingsFragment. */
    public static final class PelrerexSettingsFragmentSubcomponentBuilder implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public PelrerexSettingsFragmentSubcomponentBuilder(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.pelrerex.PelrerexSettingsFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.pelrerex.PelrerexSettingsFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.securePreferences = appComponent.appPreferencesProvider.get();
            instance.mediaStorage = appComponent.mediaStorageProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of PhotosDetailFragment. */
    public static final class PhotosDetailFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public PhotosDetailFragmentInjectorFactory(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.gallery.PhotosDetailFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.gallery.PhotosDetailFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
        }
    }

    /** Injector factory of PinTokenService. */
    public static final class PinTokenServiceInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public PinTokenServiceInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.sdk.service.PinTokenService) target);
        }

        public void inject(com.jalbebex.sdk.service.PinTokenService instance) {
            instance.preferences = appComponent.secureSharedPreferencesProvider.get();
            instance.pinService = appComponent.pinServiceProvider.get();
            instance.accountDao = appComponent.accountDaoProvider.get();
        }
    }

    /** Injector factory of PlansFragment. */
    public static final class PlansFragmentSubcomponentBuilder implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public PlansFragmentSubcomponentBuilder(AppComponent appComponent, FragmentSubcomponentModule holder, Object unused) {
            this(appComponent, holder);
        }

        public PlansFragmentSubcomponentBuilder(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.dashboard.PlansFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.dashboard.PlansFragment instance) {
            instance.viewModelFactory5 = appComponent.viewModelFactoryProvider.get();
            instance.appPreferences = appComponent.appPreferencesProvider.get();
            instance.remoteConfigHelper = appComponent.billingManagerProvider.get();
            instance.userInfo = appComponent.subscriptionStateProvider.get();
            instance.preferenceManager = appComponent.remoteConfigReaderProvider.get();
            instance.subscriptionDao = appComponent.subscriptionDaoProvider.get();
            instance.appExecutors = appComponent.appExecutorsProvider.get();
            instance.dashboardHelper = appComponent.analyticsEventsProvider.get();
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of PlansSummaryFragment. */
    public static final class PlansSummaryFragmentInjectorFactory2 implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public PlansSummaryFragmentInjectorFactory2(AppComponent appComponent, StartActivitySubcomponent holder, Object unused) {
            this(appComponent, holder);
        }

        public PlansSummaryFragmentInjectorFactory2(AppComponent appComponent, StartActivitySubcomponent holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.subs.PlansSummaryFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.subs.PlansSummaryFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.billingViewModel = appComponent.billingManagerProvider.get();
            instance.repository = appComponent.appExecutorsProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of PowerInstructionsFragment. */
    public static final class PowerInstructionsInjector implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public PowerInstructionsInjector(AppComponent appComponent, DeviceSetupActivityInjector holder, Object unused) {
            this(appComponent, holder);
        }

        public PowerInstructionsInjector(AppComponent appComponent, DeviceSetupActivityInjector holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.setup.PowerInstructionsFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.setup.PowerInstructionsFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
        }
    }

    /** Injector factory of PowerTrackerFactory. */
    public static final class PowerTrackerFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public PowerTrackerFactory(AppComponent appComponent, PrenatalActivityInjector2 holder, Object unused) {
            this(appComponent, holder);
        }

        public PowerTrackerFactory(AppComponent appComponent, PrenatalActivityInjector2 holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            throw new IllegalStateException("no injection is bound for " + instance.getClass().getName());
        }
    }

    /** Injector factory of PregnancyTipsFragment. */
    public static final class PregnancyTipsFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public PregnancyTipsFragmentInjectorFactory(AppComponent appComponent, FragmentSubcomponentModule holder, Object unused) {
            this(appComponent, holder);
        }

        public PregnancyTipsFragmentInjectorFactory(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.prenatal.tips.PregnancyTipsFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.prenatal.tips.PregnancyTipsFragment instance) {
            instance.prenatalData = appComponent.motherProfileProvider.get();
        }
    }

    /** Injector factory of PregnancyTipsFragment. */
    public static final class PregnancyTipsInjector implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public PregnancyTipsInjector(AppComponent appComponent, PrenatalActivityInjector2 holder, Object unused) {
            this(appComponent, holder);
        }

        public PregnancyTipsInjector(AppComponent appComponent, PrenatalActivityInjector2 holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.prenatal.tips.PregnancyTipsFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.prenatal.tips.PregnancyTipsFragment instance) {
            instance.prenatalData = appComponent.motherProfileProvider.get();
        }
    }

    /** Injector factory of PrenatalActivityInjector. */
    public static final class PrenatalActivityInjector implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public PrenatalActivityInjector(AppComponent appComponent, Object unused) {
            this(appComponent);
        }

        public PrenatalActivityInjector(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            throw new IllegalStateException("no injection is bound for " + instance.getClass().getName());
        }
    }

    /** Injector factory of PrenatalDeviceListFragment. */
    public static final class PrenatalDeviceListFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public PrenatalDeviceListFragmentInjectorFactory(AppComponent appComponent, DeviceSetupActivityInjector holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.setup.PrenatalDeviceListFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.setup.PrenatalDeviceListFragment instance) {
            instance.deviceSetupManager = appComponent.motherProfileProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of PrenatalFragment. */
    public static final class PrenatalFragmentInjector implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public PrenatalFragmentInjector(AppComponent appComponent, PrenatalActivityInjector2 holder, Object unused) {
            this(appComponent, holder);
        }

        public PrenatalFragmentInjector(AppComponent appComponent, PrenatalActivityInjector2 holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.prenatal.roo.PrenatalFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.prenatal.roo.PrenatalFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.repository = appComponent.appExecutorsProvider.get();
            instance.bleManager = appComponent.bleConnectionWrapperProvider.get();
            instance.appPreferences = appComponent.appPreferencesProvider.get();
            instance.userSession = appComponent.subscriptionStateProvider.get();
            instance.factsStore = appComponent.contentPrefsProvider.get();
            instance.rooPreferences = appComponent.secureSharedPreferencesProvider.get();
            instance.securePreferences = appComponent.secureSharedPreferencesProvider.get();
            instance.remoteConfig = appComponent.backupPreferencesProvider.get();
            instance.feedbackPrefs = appComponent.userPreferencesProvider.get();
            instance.tipsTracker = appComponent.appPreferencesProvider.get();
            instance.profileRepo = appComponent.mediaStorageProvider.get();
            instance.motherProfile = appComponent.motherProfileProvider.get();
            instance.configStore = appComponent.devicePreferencesProvider.get();
            instance.notificationHelper = appComponent.notificationSchedulerProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of PrenatalHomeFragment. */
    public static final class PrenatalHomeFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public PrenatalHomeFragmentInjectorFactory(AppComponent appComponent, FragmentSubcomponentModule holder, Object unused) {
            this(appComponent, holder);
        }

        public PrenatalHomeFragmentInjectorFactory(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.prenatal.roo.PrenatalHomeFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.prenatal.roo.PrenatalHomeFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.pregnancyProfile = appComponent.motherProfileProvider.get();
            instance.bleManager = appComponent.bleConnectionWrapperProvider.get();
            instance.appPrefs = appComponent.appPreferencesProvider.get();
            instance.dataStore = appComponent.userPreferencesProvider.get();
            instance.settingsStore = appComponent.backupPreferencesProvider.get();
            instance.fileStorage = appComponent.mediaStorageProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of PrenatalHomeFragment. */
    public static final class PrenatalHomeInjector implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public PrenatalHomeInjector(AppComponent appComponent, PrenatalActivityInjector2 holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.prenatal.roo.PrenatalHomeFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.prenatal.roo.PrenatalHomeFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.pregnancyProfile = appComponent.motherProfileProvider.get();
            instance.bleManager = appComponent.bleConnectionWrapperProvider.get();
            instance.appPrefs = appComponent.appPreferencesProvider.get();
            instance.dataStore = appComponent.userPreferencesProvider.get();
            instance.settingsStore = appComponent.backupPreferencesProvider.get();
            instance.fileStorage = appComponent.mediaStorageProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of PrenatalMainFragment. */
    public static final class PrenatalMainFragmentFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public PrenatalMainFragmentFactory(AppComponent appComponent, FragmentSubcomponentModule holder, Object unused) {
            this(appComponent, holder);
        }

        public PrenatalMainFragmentFactory(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.fragment.PrenatalMainFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.fragment.PrenatalMainFragment instance) {
            instance.profile = appComponent.motherProfileProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of PrenatalShareFragment. */
    public static final class PrenatalShareFragmentBuilder implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public PrenatalShareFragmentBuilder(AppComponent appComponent, PrenatalActivityInjector2 holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.prenatal.roo.PrenatalShareFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.prenatal.roo.PrenatalShareFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.storageHelper = appComponent.mediaStorageProvider.get();
            instance.prenatalConfig = appComponent.motherProfileProvider.get();
            instance.userPrefs = appComponent.userPreferencesProvider.get();
            instance.remoteConfig = appComponent.backupPreferencesProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of PrenatalShareFragment. */
    public static final class PrenatalShareFragmentFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public PrenatalShareFragmentFactory(AppComponent appComponent, FragmentSubcomponentModule holder, Object unused) {
            this(appComponent, holder);
        }

        public PrenatalShareFragmentFactory(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.prenatal.roo.PrenatalShareFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.prenatal.roo.PrenatalShareFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.storageHelper = appComponent.mediaStorageProvider.get();
            instance.prenatalConfig = appComponent.motherProfileProvider.get();
            instance.userPrefs = appComponent.userPreferencesProvider.get();
            instance.remoteConfig = appComponent.backupPreferencesProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of PrenatalTrackerToolsFragment. */
    public static final class PrenatalTrackerToolsFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public PrenatalTrackerToolsFragmentInjectorFactory(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.prenatal.tracker.PrenatalTrackerToolsFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.prenatal.tracker.PrenatalTrackerToolsFragment instance) {
            instance.featureFlags = appComponent.remoteConfigReaderProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of PrenatalTrackerToolsFragment. */
    public static final class PrenatalTrackerToolsInjector implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public PrenatalTrackerToolsInjector(AppComponent appComponent, PrenatalActivityInjector2 holder, Object unused) {
            this(appComponent, holder);
        }

        public PrenatalTrackerToolsInjector(AppComponent appComponent, PrenatalActivityInjector2 holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.prenatal.tracker.PrenatalTrackerToolsFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.prenatal.tracker.PrenatalTrackerToolsFragment instance) {
            instance.featureFlags = appComponent.remoteConfigReaderProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of PrenatalTrendsFragment. */
    public static final class PrenatalTrendsFragmentFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public PrenatalTrendsFragmentFactory(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.prenatal.roo.PrenatalTrendsFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.prenatal.roo.PrenatalTrendsFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.profile = appComponent.motherProfileProvider.get();
            instance.session = appComponent.appPreferencesProvider.get();
            instance.preferences = appComponent.userPreferencesProvider.get();
            instance.remoteConfig = appComponent.backupPreferencesProvider.get();
            instance.fileStorage = appComponent.mediaStorageProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of PrenatalVideosFragment. */
    public static final class PrenatalVideosFragmentSubcomponentBuilder implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public PrenatalVideosFragmentSubcomponentBuilder(AppComponent appComponent, FragmentSubcomponentModule holder, Object unused) {
            this(appComponent, holder);
        }

        public PrenatalVideosFragmentSubcomponentBuilder(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.prenatal.roo.PrenatalVideosFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.prenatal.roo.PrenatalVideosFragment instance) {
            instance.viewModelFactory = appComponent.userPreferencesProvider.get();
            instance.deviceInfo = appComponent.motherProfileProvider.get();
            instance.viewModelFactory2 = appComponent.viewModelFactoryProvider.get();
            instance.videoStorage = appComponent.mediaStorageProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of ProgressInjectorFactory. */
    public static final class ProgressInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public ProgressInjectorFactory(AppComponent appComponent, FeedingTrackerActivityInjector holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            throw new IllegalStateException("no injection is bound for " + instance.getClass().getName());
        }
    }

    /** Injector factory of ProvisionInjectorFactory. */
    public static final class ProvisionInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public ProvisionInjectorFactory(AppComponent appComponent, PumpingTrackerInjector holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            throw new IllegalStateException("no injection is bound for " + instance.getClass().getName());
        }
    }

    /** Injector factory of PumpingTrackerActivity. */
    public static final class PumpingTrackerInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public PumpingTrackerInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return new PumpingTrackerInjector(appComponent);
        }
    }

    /** Injector factory of QRCodeCompatibilityFragment. */
    public static final class QRCodeCompatibilityInjector implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public QRCodeCompatibilityInjector(AppComponent appComponent, DeviceSetupActivityInjector holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.setup.QRCodeCompatibilityFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.setup.QRCodeCompatibilityFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
        }
    }

    /** Injector factory of RefreshTokenService. */
    public static final class RefreshTokenServiceInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public RefreshTokenServiceInjectorFactory(AppComponent appComponent, Object unused) {
            this(appComponent);
        }

        public RefreshTokenServiceInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.sdk.service.RefreshTokenService) target);
        }

        public void inject(com.jalbebex.sdk.service.RefreshTokenService instance) {
            instance.preferences = appComponent.secureSharedPreferencesProvider.get();
            instance.hubbleService = appComponent.hubbleServiceProvider.get();
            instance.accountDao = appComponent.accountDaoProvider.get();
        }
    }

    /** Injector factory of RemaindersListFragment. */
    public static final class RemaindersListFragmentSubcomponentBuilder implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public RemaindersListFragmentSubcomponentBuilder(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.wellness.thermometer.RemaindersListFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.wellness.thermometer.RemaindersListFragment instance) {
            com.jalbebex.android.app.ui.wellness.thermometer.RemaindersListFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactoryProvider.get());
            com.jalbebex.android.app.ui.wellness.thermometer.RemaindersListFragment_MembersInjector.injectExecutors(instance, appComponent.appExecutorsProvider.get());
            com.jalbebex.android.app.ui.wellness.thermometer.RemaindersListFragment_MembersInjector.injectNotificationScheduler(instance, appComponent.thermometerNotificationSchedulerProvider.get());
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of RetryInjectorFactory. */
    public static final class RetryInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public RetryInjectorFactory(AppComponent appComponent, NorleRaLaunchActivitySubcomponent holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            throw new IllegalStateException("no injection is bound for " + instance.getClass().getName());
        }
    }

    /** Injector factory of RooInstructionFragment. */
    public static final class RooInstructionFragmentBuilder implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public RooInstructionFragmentBuilder(AppComponent appComponent, PrenatalActivityInjector2 holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.prenatal.roo.RooInstructionFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.prenatal.roo.RooInstructionFragment instance) {
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of RooInstructionFragment. */
    public static final class RooInstructionFragmentFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public RooInstructionFragmentFactory(AppComponent appComponent, FragmentSubcomponentModule holder, Object unused) {
            this(appComponent, holder);
        }

        public RooInstructionFragmentFactory(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.prenatal.roo.RooInstructionFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.prenatal.roo.RooInstructionFragment instance) {
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of RooInstructionFragment. */
    public static final class RooInstructionFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public RooInstructionFragmentInjectorFactory(AppComponent appComponent, DeviceSetupActivityInjector holder, Object unused) {
            this(appComponent, holder);
        }

        public RooInstructionFragmentInjectorFactory(AppComponent appComponent, DeviceSetupActivityInjector holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.prenatal.roo.RooInstructionFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.prenatal.roo.RooInstructionFragment instance) {
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of RooLicenseAgreementSubcomponentBuilder. */
    public static final class RooLicenseAgreementSubcomponentBuilder implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public RooLicenseAgreementSubcomponentBuilder(AppComponent appComponent, FragmentSubcomponentModule holder, Object unused) {
            this(appComponent, holder);
        }

        public RooLicenseAgreementSubcomponentBuilder(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            throw new IllegalStateException("no injection is bound for " + instance.getClass().getName());
        }
    }

    /** Injector factory of RooSettingsActivity. */
    public static final class RooSettingsActivityBuilder implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public RooSettingsActivityBuilder(AppComponent appComponent, Object unused) {
            this(appComponent);
        }

        public RooSettingsActivityBuilder(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return new RooSettingsActivityInjector(appComponent);
        }
    }

    /** Injector factory of RooSettingsFragment. */
    public static final class RooSettingsFragmentBuilder implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public RooSettingsFragmentBuilder(AppComponent appComponent, RooSettingsActivityInjector holder, Object unused) {
            this(appComponent, holder);
        }

        public RooSettingsFragmentBuilder(AppComponent appComponent, RooSettingsActivityInjector holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.prenatal.roo.RooSettingsFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.prenatal.roo.RooSettingsFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.session = appComponent.subscriptionStateProvider.get();
            instance.deviceInfo = appComponent.motherProfileProvider.get();
        }
    }

    /** Injector factory of RooSettingsFragment. */
    public static final class RooSettingsFragmentFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public RooSettingsFragmentFactory(AppComponent appComponent, FragmentSubcomponentModule holder, Object unused) {
            this(appComponent, holder);
        }

        public RooSettingsFragmentFactory(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.prenatal.roo.RooSettingsFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.prenatal.roo.RooSettingsFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.session = appComponent.subscriptionStateProvider.get();
            instance.deviceInfo = appComponent.motherProfileProvider.get();
        }
    }

    /** Injector factory of RootInjectorFactory. */
    public static final class RootInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public RootInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            throw new IllegalStateException("no injection is bound for " + instance.getClass().getName());
        }
    }

    /** Injector factory of SInjectorFactory. */
    public static final class SInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public SInjectorFactory(AppComponent appComponent, MediaListActivityInjector holder, Object unused) {
            this(appComponent, holder);
        }

        public SInjectorFactory(AppComponent appComponent, MediaListActivityInjector holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            throw new IllegalStateException("no injection is bound for " + instance.getClass().getName());
        }
    }

    /** Injector factory of ScheduleInjectorFactory. */
    public static final class ScheduleInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public ScheduleInjectorFactory(AppComponent appComponent, NorleRaLaunchActivitySubcomponent holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            throw new IllegalStateException("no injection is bound for " + instance.getClass().getName());
        }
    }

    /** Injector factory of ScreenSubcomponentBuilder. */
    public static final class ScreenSubcomponentBuilder implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public ScreenSubcomponentBuilder(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            throw new IllegalStateException("no injection is bound for " + instance.getClass().getName());
        }
    }

    /** Injector factory of SecurityCheckService. */
    public static final class SecurityCheckServiceInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public SecurityCheckServiceInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.security.SecurityCheckService) target);
        }

        public void inject(com.jalbebex.android.app.security.SecurityCheckService instance) {
            instance.safetyChecker = appComponent.userPreferencesProvider.get();
            instance.hubbleService = appComponent.hubbleServiceProvider.get();
            instance.mideNixRepository = appComponent.mideNixRepositoryProvider.get();
            instance.sessionManager = appComponent.appPreferencesProvider.get();
        }
    }

    /** Injector factory of ServerConfigurationDialog. */
    public static final class ServerConfigurationDialogInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public ServerConfigurationDialogInjectorFactory(AppComponent appComponent, StartActivitySubcomponent holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.subs.ServerConfigurationDialog) target);
        }

        public void inject(com.jalbebex.android.app.ui.subs.ServerConfigurationDialog instance) {
            instance.preferences = appComponent.secureSharedPreferencesProvider.get();
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.bootStrapRepository = appComponent.bootStrapRepositoryProvider.get();
        }
    }

    /** Injector factory of ServerExceptionDialog. */
    public static final class ServerExceptionDialogBuilder implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public ServerExceptionDialogBuilder(AppComponent appComponent, NorleRaLaunchActivitySubcomponent holder, Object unused) {
            this(appComponent, holder);
        }

        public ServerExceptionDialogBuilder(AppComponent appComponent, NorleRaLaunchActivitySubcomponent holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ServerExceptionDialog) target);
        }

        public void inject(com.jalbebex.android.app.ServerExceptionDialog instance) {
            instance.hubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
        }
    }

    /** Injector factory of ServerExceptionDialog. */
    public static final class ServerExceptionDialogBuilderFromServerAlertSubcomponent implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public ServerExceptionDialogBuilderFromServerAlertSubcomponent(AppComponent appComponent, PumpingTrackerInjector holder, Object unused) {
            this(appComponent, holder);
        }

        public ServerExceptionDialogBuilderFromServerAlertSubcomponent(AppComponent appComponent, PumpingTrackerInjector holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ServerExceptionDialog) target);
        }

        public void inject(com.jalbebex.android.app.ServerExceptionDialog instance) {
            instance.hubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
        }
    }

    /** Injector factory of ServerExceptionDialog. */
    public static final class ServerExceptionDialogBuilderFromServerSubcomponent implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public ServerExceptionDialogBuilderFromServerSubcomponent(AppComponent appComponent, FeedsSubcomponentModule holder, Object unused) {
            this(appComponent, holder);
        }

        public ServerExceptionDialogBuilderFromServerSubcomponent(AppComponent appComponent, FeedsSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ServerExceptionDialog) target);
        }

        public void inject(com.jalbebex.android.app.ServerExceptionDialog instance) {
            instance.hubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
        }
    }

    /** Injector factory of ServerExceptionDialog. */
    public static final class ServerExceptionDialogBuilderFromSleepTrackerSubcomponent implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public ServerExceptionDialogBuilderFromSleepTrackerSubcomponent(AppComponent appComponent, SleepTrackerActivityInjector holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ServerExceptionDialog) target);
        }

        public void inject(com.jalbebex.android.app.ServerExceptionDialog instance) {
            instance.hubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
        }
    }

    /** Injector factory of ServerExceptionDialog. */
    public static final class ServerExceptionDialogInjectorFactory2 implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public ServerExceptionDialogInjectorFactory2(AppComponent appComponent, StartActivitySubcomponent holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ServerExceptionDialog) target);
        }

        public void inject(com.jalbebex.android.app.ServerExceptionDialog instance) {
            instance.hubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
        }
    }

    /** Injector factory of ServerExceptionDialog. */
    public static final class ServerExceptionDialogInjectorFactory3 implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public ServerExceptionDialogInjectorFactory3(AppComponent appComponent, FragmentSubcomponentModule holder, Object unused) {
            this(appComponent, holder);
        }

        public ServerExceptionDialogInjectorFactory3(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ServerExceptionDialog) target);
        }

        public void inject(com.jalbebex.android.app.ServerExceptionDialog instance) {
            instance.hubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
        }
    }

    /** Injector factory of ServerExceptionDialog. */
    public static final class ServerExceptionInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public ServerExceptionInjectorFactory(AppComponent appComponent, SytalioTrackerActivitySubcomponent holder, Object unused) {
            this(appComponent, holder);
        }

        public ServerExceptionInjectorFactory(AppComponent appComponent, SytalioTrackerActivitySubcomponent holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ServerExceptionDialog) target);
        }

        public void inject(com.jalbebex.android.app.ServerExceptionDialog instance) {
            instance.hubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
        }
    }

    /** Injector factory of SessionShareFragment. */
    public static final class SessionShareFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public SessionShareFragmentInjectorFactory(AppComponent appComponent, StartActivitySubcomponent holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.account.SessionShareFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.account.SessionShareFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.eventTracker = appComponent.appExecutorsProvider.get();
            instance.userPrefs = appComponent.userPreferencesProvider.get();
            instance.socialLoginPrefs = appComponent.appPreferencesProvider.get();
            instance.prefsManager = appComponent.secureSharedPreferencesProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of SettingsFragmentBuilderFromFeedsSubcomponent. */
    public static final class SettingsFragmentBuilderFromFeedsSubcomponent implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public SettingsFragmentBuilderFromFeedsSubcomponent(AppComponent appComponent, TrackerContentVideoActivityInjector holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            throw new IllegalStateException("no injection is bound for " + instance.getClass().getName());
        }
    }

    /** Injector factory of SettingsFragmentBuilderFromSleepTrackerSubcomponent. */
    public static final class SettingsFragmentBuilderFromSleepTrackerSubcomponent implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public SettingsFragmentBuilderFromSleepTrackerSubcomponent(AppComponent appComponent, SleepTrackerActivityInjector holder, Object unused) {
            this(appComponent, holder);
        }

        public SettingsFragmentBuilderFromSleepTrackerSubcomponent(AppComponent appComponent, SleepTrackerActivityInjector holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            throw new IllegalStateException("no injection is bound for " + instance.getClass().getName());
        }
    }

    /** Injector factory of SignUpFragment. */
    public static final class SignUpFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public SignUpFragmentInjectorFactory(AppComponent appComponent, StartActivitySubcomponent holder, Object unused) {
            this(appComponent, holder);
        }

        public SignUpFragmentInjectorFactory(AppComponent appComponent, StartActivitySubcomponent holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.account.SignUpFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.account.SignUpFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.accountPrefsEditor = appComponent.appPreferencesProvider.get();
            instance.consentPrefsEditor = appComponent.userPreferencesProvider.get();
            instance.prefsStore = appComponent.secureSharedPreferencesProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of SleepAppWidgetProviderX4. */
    public static final class SleepAppWidgetProviderX4Builder implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public SleepAppWidgetProviderX4Builder(AppComponent appComponent, Object unused) {
            this(appComponent);
        }

        public SleepAppWidgetProviderX4Builder(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.norlera.widget.callara.SleepAppWidgetProviderX4) target);
        }

        public void inject(com.jalbebex.android.app.ui.norlera.widget.callara.SleepAppWidgetProviderX4 instance) {
            instance.profileRepository = appComponent.newProfileRepositoryProvider.get();
            instance.widgetUpdater = appComponent.callaRaHelperProvider.get();
            instance.accountRepository = appComponent.accountRepositoryProvider.get();
            instance.widgetRenderer = appComponent.widgetHelperProvider.get();
            instance.sessionManager = appComponent.subscriptionStateProvider.get();
            instance.preferences = appComponent.plainPreferencesProvider.get();
            instance.profileHelper = appComponent.sleepDataManagerProvider.get();
            instance.analytics = appComponent.analyticsEventsProvider.get();
        }
    }

    /** Injector factory of SleepChartFragmentBuilderFromServerSubcomponent. */
    public static final class SleepChartFragmentBuilderFromServerSubcomponent implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public SleepChartFragmentBuilderFromServerSubcomponent(AppComponent appComponent, FeedsSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            throw new IllegalStateException("no injection is bound for " + instance.getClass().getName());
        }
    }

    /** Injector factory of SleepChartFragmentBuilderFromSleepTrackerSubcomponent. */
    public static final class SleepChartFragmentBuilderFromSleepTrackerSubcomponent implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public SleepChartFragmentBuilderFromSleepTrackerSubcomponent(AppComponent appComponent, SleepTrackerActivityInjector holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            throw new IllegalStateException("no injection is bound for " + instance.getClass().getName());
        }
    }

    /** Injector factory of SleepDataFragmentBuilderFromServerSubcomponent. */
    public static final class SleepDataFragmentBuilderFromServerSubcomponent implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public SleepDataFragmentBuilderFromServerSubcomponent(AppComponent appComponent, FeedsSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            throw new IllegalStateException("no injection is bound for " + instance.getClass().getName());
        }
    }

    /** Injector factory of SleepDataFragmentBuilderFromSleepTrackerSubcomponent. */
    public static final class SleepDataFragmentBuilderFromSleepTrackerSubcomponent implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public SleepDataFragmentBuilderFromSleepTrackerSubcomponent(AppComponent appComponent, SleepTrackerActivityInjector holder, Object unused) {
            this(appComponent, holder);
        }

        public SleepDataFragmentBuilderFromSleepTrackerSubcomponent(AppComponent appComponent, SleepTrackerActivityInjector holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            throw new IllegalStateException("no injection is bound for " + instance.getClass().getName());
        }
    }

    /** Injector factory of SleepEventFragmentBuilderFromServerSubcomponent. */
    public static final class SleepEventFragmentBuilderFromServerSubcomponent implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public SleepEventFragmentBuilderFromServerSubcomponent(AppComponent appComponent, FeedsSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            throw new IllegalStateException("no injection is bound for " + instance.getClass().getName());
        }
    }

    /** Injector factory of SleepEventFragmentBuilderFromSleepTrackerSubcomponent. */
    public static final class SleepEventFragmentBuilderFromSleepTrackerSubcomponent implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public SleepEventFragmentBuilderFromSleepTrackerSubcomponent(AppComponent appComponent, SleepTrackerActivityInjector holder, Object unused) {
            this(appComponent, holder);
        }

        public SleepEventFragmentBuilderFromSleepTrackerSubcomponent(AppComponent appComponent, SleepTrackerActivityInjector holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            throw new IllegalStateException("no injection is bound for " + instance.getClass().getName());
        }
    }

    /** Injector factory of SleepGraphActivity. */
    public static final class SleepGraphActivitySubcomponentBuilder implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public SleepGraphActivitySubcomponentBuilder(AppComponent appComponent, Object unused) {
            this(appComponent);
        }

        public SleepGraphActivitySubcomponentBuilder(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return new FeedsSubcomponentModule(appComponent);
        }
    }

    /** Injector factory of SleepScoreInfoActivity. */
    public static final class SleepScoreInfoActivitySubcomponentBuilder implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public SleepScoreInfoActivitySubcomponentBuilder(AppComponent appComponent, Object unused) {
            this(appComponent);
        }

        public SleepScoreInfoActivitySubcomponentBuilder(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.norlera.sleep.SleepScoreInfoActivity) target);
        }

        public void inject(com.jalbebex.android.app.ui.norlera.sleep.SleepScoreInfoActivity instance) {
        }
    }

    /** Injector factory of SleepSummaryFragmentBuilderFromServerSubcomponent. */
    public static final class SleepSummaryFragmentBuilderFromServerSubcomponent implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public SleepSummaryFragmentBuilderFromServerSubcomponent(AppComponent appComponent, FeedsSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            throw new IllegalStateException("no injection is bound for " + instance.getClass().getName());
        }
    }

    /** Injector factory of SleepSummaryFragmentBuilderFromSleepTrackerSubcomponent. */
    public static final class SleepSummaryFragmentBuilderFromSleepTrackerSubcomponent implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public SleepSummaryFragmentBuilderFromSleepTrackerSubcomponent(AppComponent appComponent, SleepTrackerActivityInjector holder, Object unused) {
            this(appComponent, holder);
        }

        public SleepSummaryFragmentBuilderFromSleepTrackerSubcomponent(AppComponent appComponent, SleepTrackerActivityInjector holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            throw new IllegalStateException("no injection is bound for " + instance.getClass().getName());
        }
    }

    /** Injector factory of SleepTrackerActivity. */
    public static final class SleepTrackerActivitySubcomponentBuilder implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public SleepTrackerActivitySubcomponentBuilder(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return new SleepTrackerActivityInjector(appComponent);
        }
    }

    /** Injector factory of SmartLivingToolsFragment. */
    public static final class SmartLivingToolsFragmentSubcomponentBuilder implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public SmartLivingToolsFragmentSubcomponentBuilder(AppComponent appComponent, FragmentSubcomponentModule holder, Object unused) {
            this(appComponent, holder);
        }

        public SmartLivingToolsFragmentSubcomponentBuilder(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.wellness.SmartLivingToolsFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.wellness.SmartLivingToolsFragment instance) {
            com.jalbebex.android.app.ui.wellness.SmartLivingToolsFragment_MembersInjector.injectAppExecutors(instance, appComponent.appExecutorsProvider.get());
            com.jalbebex.android.app.ui.wellness.SmartLivingToolsFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactoryProvider.get());
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of SplashFragment. */
    public static final class SplashFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public SplashFragmentInjectorFactory(AppComponent appComponent, StartActivitySubcomponent holder, Object unused) {
            this(appComponent, holder);
        }

        public SplashFragmentInjectorFactory(AppComponent appComponent, StartActivitySubcomponent holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.account.SplashFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.account.SplashFragment instance) {
            instance.subscriptionState = appComponent.subscriptionStateProvider.get();
            instance.userPreferences = appComponent.userPreferencesProvider.get();
            instance.plainPreferences = appComponent.plainPreferencesProvider.get();
            instance.backupPreferences = appComponent.backupPreferencesProvider.get();
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.sessionManager = appComponent.appPreferencesProvider.get();
            instance.userRepository = appComponent.analyticsEventsProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of StartActivity. */
    public static final class StartActivityInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public StartActivityInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return new StartActivitySubcomponent(appComponent);
        }
    }

    /** Injector factory of StrConnectService. */
    public static final class StrConnectServiceInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public StrConnectServiceInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.owservices.StrConnectService) target);
        }

        public void inject(com.jalbebex.android.app.owservices.StrConnectService instance) {
            instance.injectedDependency = appComponent.analyticsEventsProvider.get();
        }
    }

    /** Injector factory of StreamInjectorFactory. */
    public static final class StreamInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public StreamInjectorFactory(AppComponent appComponent, GrowthTrackerActivityInjector holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            throw new IllegalStateException("no injection is bound for " + instance.getClass().getName());
        }
    }

    /** Injector factory of SubscriptionFreeTrialDialog. */
    public static final class SubscriptionFreeTrialDialogInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public SubscriptionFreeTrialDialogInjectorFactory(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.subs.SubscriptionFreeTrialDialog) target);
        }

        public void inject(com.jalbebex.android.app.ui.subs.SubscriptionFreeTrialDialog instance) {
            instance.tracker = appComponent.appExecutorsProvider.get();
            instance.bindingRepository = appComponent.userPreferencesProvider.get();
            instance.userRepository = appComponent.backupPreferencesProvider.get();
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.account = appComponent.subscriptionStateProvider.get();
            instance.preferences = appComponent.remoteConfigReaderProvider.get();
            instance.subscriptionDao = appComponent.subscriptionDaoProvider.get();
            instance.deviceRepository = appComponent.devicePreferencesProvider.get();
            instance.planRepository = appComponent.analyticsEventsProvider.get();
        }
    }

    /** Injector factory of SubscriptionProTioDialog. */
    public static final class SubscriptionProTioDialogInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public SubscriptionProTioDialogInjectorFactory(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.subs.SubscriptionProTioDialog) target);
        }

        public void inject(com.jalbebex.android.app.ui.subs.SubscriptionProTioDialog instance) {
            instance.tracker = appComponent.appExecutorsProvider.get();
            instance.bindingRepository = appComponent.userPreferencesProvider.get();
            instance.userRepository = appComponent.backupPreferencesProvider.get();
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.account = appComponent.subscriptionStateProvider.get();
            instance.preferences = appComponent.remoteConfigReaderProvider.get();
            instance.subscriptionDao = appComponent.subscriptionDaoProvider.get();
            instance.deviceRepository = appComponent.devicePreferencesProvider.get();
            instance.planRepository = appComponent.analyticsEventsProvider.get();
        }
    }

    /** Injector factory of SyncNorleRaDataIntentService. */
    public static final class SyncNorleRaServiceInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public SyncNorleRaServiceInjectorFactory(AppComponent appComponent, Object unused) {
            this(appComponent);
        }

        public SyncNorleRaServiceInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.service.SyncNorleRaDataIntentService) target);
        }

        public void inject(com.jalbebex.android.app.service.SyncNorleRaDataIntentService instance) {
            instance.dataSource = appComponent.plainPreferencesProvider.get();
            instance.trackerRepository = appComponent.feedingWidgetHelperProvider.get();
            instance.cognitoOpenIdRepository = appComponent.cognitoOpenIdRepositoryProvider.get();
            instance.trackerSyncer = appComponent.callaRaHelperProvider.get();
            instance.imageTrackerRepository = appComponent.imageTrackerRepositoryProvider.get();
            instance.appConfig = appComponent.subscriptionStateProvider.get();
            instance.mideNixRepository = appComponent.mideNixRepositoryProvider.get();
            instance.sessionManager = appComponent.appPreferencesProvider.get();
        }
    }

    /** Injector factory of SyncAppSyncThermometerTrackerDataIntentService. */
    public static final class SyncThermometerServiceInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public SyncThermometerServiceInjectorFactory(AppComponent appComponent, Object unused) {
            this(appComponent);
        }

        public SyncThermometerServiceInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.service.SyncAppSyncThermometerTrackerDataIntentService) target);
        }

        public void inject(com.jalbebex.android.app.service.SyncAppSyncThermometerTrackerDataIntentService instance) {
            instance.appSyncSession = appComponent.userPreferencesProvider.get();
            instance.cognitoOpenIdRepository = appComponent.cognitoOpenIdRepositoryProvider.get();
            instance.thermometerListRepository = appComponent.aWSThermometerListRepositoryProvider.get();
            instance.imageTrackerRepository = appComponent.imageTrackerRepositoryProvider.get();
            instance.appConfig = appComponent.subscriptionStateProvider.get();
            instance.dataSource = appComponent.plainPreferencesProvider.get();
            instance.mideNixRepository = appComponent.mideNixRepositoryProvider.get();
            instance.sessionManager = appComponent.appPreferencesProvider.get();
        }
    }

    /** Injector factory of SyncAppSyncTrackerDataIntentService. */
    public static final class SyncTrackerServiceInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public SyncTrackerServiceInjectorFactory(AppComponent appComponent, Object unused) {
            this(appComponent);
        }

        public SyncTrackerServiceInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.service.SyncAppSyncTrackerDataIntentService) target);
        }

        public void inject(com.jalbebex.android.app.service.SyncAppSyncTrackerDataIntentService instance) {
            instance.dataSource = appComponent.plainPreferencesProvider.get();
            instance.imageTrackerRepository = appComponent.imageTrackerRepositoryProvider.get();
            instance.cognitoOpenIdRepository = appComponent.cognitoOpenIdRepositoryProvider.get();
            instance.prenatalTrackerRepository = appComponent.aWSPrenatalTrackerRepositoryProvider.get();
            instance.bumpTrackerRepository = appComponent.bumpTrackerRepositoryProvider.get();
            instance.preferences = appComponent.appPreferencesProvider.get();
            instance.mideNix = appComponent.motherProfileProvider.get();
            instance.appConfig = appComponent.subscriptionStateProvider.get();
            instance.mideNixRepository = appComponent.mideNixRepositoryProvider.get();
            instance.sessionManager = appComponent.appPreferencesProvider.get();
        }
    }

    /** Injector factory of SytalioEntryFragmentInjectorFactory. */
    public static final class SytalioEntryFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public SytalioEntryFragmentInjectorFactory(AppComponent appComponent, SytalioTrackerActivitySubcomponent holder, Object unused) {
            this(appComponent, holder);
        }

        public SytalioEntryFragmentInjectorFactory(AppComponent appComponent, SytalioTrackerActivitySubcomponent holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            throw new IllegalStateException("no injection is bound for " + instance.getClass().getName());
        }
    }

    /** Injector factory of SytalioListFragmentInjectorFactory. */
    public static final class SytalioListFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public SytalioListFragmentInjectorFactory(AppComponent appComponent, SytalioTrackerActivitySubcomponent holder, Object unused) {
            this(appComponent, holder);
        }

        public SytalioListFragmentInjectorFactory(AppComponent appComponent, SytalioTrackerActivitySubcomponent holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            throw new IllegalStateException("no injection is bound for " + instance.getClass().getName());
        }
    }

    /** Injector factory of SytalioTrackerChildInjectorFactory. */
    public static final class SytalioTrackerChildInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public SytalioTrackerChildInjectorFactory(AppComponent appComponent, SytalioTrackerActivitySubcomponent holder, Object unused) {
            this(appComponent, holder);
        }

        public SytalioTrackerChildInjectorFactory(AppComponent appComponent, SytalioTrackerActivitySubcomponent holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            throw new IllegalStateException("no injection is bound for " + instance.getClass().getName());
        }
    }

    /** Injector factory of SytalioTrackerActivity. */
    public static final class SytalioTrackerInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public SytalioTrackerInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return new SytalioTrackerActivitySubcomponent(appComponent);
        }
    }

    /** Injector factory of TeamMemberDetailsFragment. */
    public static final class TeamMemberDetailsFragmentSubcomponentBuilder implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public TeamMemberDetailsFragmentSubcomponentBuilder(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.sharedDevices.TeamMemberDetailsFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.sharedDevices.TeamMemberDetailsFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.appExecutors = appComponent.appExecutorsProvider.get();
            instance.subscriptionDao = appComponent.subscriptionDaoProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of TeamMemberFragment. */
    public static final class TeamMemberFragmentSubcomponentBuilder implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public TeamMemberFragmentSubcomponentBuilder(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.sharedDevices.TeamMemberFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.sharedDevices.TeamMemberFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.appExecutors = appComponent.appExecutorsProvider.get();
            instance.subscriptionDao = appComponent.subscriptionDaoProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of TemperatureReadingFragment. */
    public static final class TemperatureReadingFragmentSubcomponentBuilder implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public TemperatureReadingFragmentSubcomponentBuilder(AppComponent appComponent, FragmentSubcomponentModule holder, Object unused) {
            this(appComponent, holder);
        }

        public TemperatureReadingFragmentSubcomponentBuilder(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.wellness.thermometer.TemperatureReadingFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.wellness.thermometer.TemperatureReadingFragment instance) {
            com.jalbebex.android.app.ui.wellness.thermometer.TemperatureReadingFragment_MembersInjector.injectExecutors(instance, appComponent.appExecutorsProvider.get());
            com.jalbebex.android.app.ui.wellness.thermometer.TemperatureReadingFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactoryProvider.get());
            com.jalbebex.android.app.ui.wellness.thermometer.TemperatureReadingFragment_MembersInjector.injectMUserSharedPrefUtil(instance, appComponent.userPreferencesProvider.get());
            com.jalbebex.android.app.ui.wellness.thermometer.TemperatureReadingFragment_MembersInjector.injectAppSharedPrefUtil(instance, appComponent.appPreferencesProvider.get());
            com.jalbebex.android.app.ui.wellness.thermometer.TemperatureReadingFragment_MembersInjector.injectImageTrackerRepository(instance, appComponent.imageTrackerRepositoryProvider.get());
            com.jalbebex.android.app.ui.wellness.thermometer.TemperatureReadingFragment_MembersInjector.injectMFileUtils(instance, appComponent.mediaStorageProvider.get());
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of TemperatureStatusDialog. */
    public static final class TemperatureStatusDialogSubcomponentBuilder implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public TemperatureStatusDialogSubcomponentBuilder(AppComponent appComponent, FragmentSubcomponentModule holder, Object unused) {
            this(appComponent, holder);
        }

        public TemperatureStatusDialogSubcomponentBuilder(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.wellness.thermometer.TemperatureStatusDialog) target);
        }

        public void inject(com.jalbebex.android.app.ui.wellness.thermometer.TemperatureStatusDialog instance) {
            com.jalbebex.android.app.ui.wellness.thermometer.TemperatureStatusDialog_MembersInjector.injectHubbleAnalyticsManager(instance, appComponent.analyticsEventsProvider.get());
            com.jalbebex.android.app.ui.wellness.thermometer.TemperatureStatusDialog_MembersInjector.injectAppSharedPrefUtil(instance, appComponent.appPreferencesProvider.get());
            com.jalbebex.android.app.ui.wellness.thermometer.TemperatureStatusDialog_MembersInjector.injectMUserProperty(instance, appComponent.subscriptionStateProvider.get());
            com.jalbebex.android.app.ui.wellness.thermometer.TemperatureStatusDialog_MembersInjector.injectMFileUtils(instance, appComponent.mediaStorageProvider.get());
            com.jalbebex.android.app.ui.wellness.thermometer.TemperatureStatusDialog_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactoryProvider.get());
            com.jalbebex.android.app.ui.wellness.thermometer.TemperatureStatusDialog_MembersInjector.injectMHubbleRemoteConfigUtil(instance, appComponent.remoteConfigReaderProvider.get());
        }
    }

    /** Injector factory of TemperatureTrendChartFragment. */
    public static final class TemperatureTrendChartFragmentSubcomponentBuilder implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public TemperatureTrendChartFragmentSubcomponentBuilder(AppComponent appComponent, FragmentSubcomponentModule holder, Object unused) {
            this(appComponent, holder);
        }

        public TemperatureTrendChartFragmentSubcomponentBuilder(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.wellness.thermometer.TemperatureTrendChartFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.wellness.thermometer.TemperatureTrendChartFragment instance) {
            com.jalbebex.android.app.ui.wellness.thermometer.TemperatureMedicationMergeFragment_MembersInjector.injectAppSharedPrefUtil(instance, appComponent.appPreferencesProvider.get());
            com.jalbebex.android.app.ui.wellness.thermometer.TemperatureMedicationMergeFragment_MembersInjector.injectExecutors(instance, appComponent.appExecutorsProvider.get());
            com.jalbebex.android.app.ui.wellness.thermometer.TemperatureMedicationMergeFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactoryProvider.get());
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of TemperatureTrendListFragment. */
    public static final class TemperatureTrendListFragmentSubcomponentBuilder implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public TemperatureTrendListFragmentSubcomponentBuilder(AppComponent appComponent, FragmentSubcomponentModule holder, Object unused) {
            this(appComponent, holder);
        }

        public TemperatureTrendListFragmentSubcomponentBuilder(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.wellness.thermometer.TemperatureTrendListFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.wellness.thermometer.TemperatureTrendListFragment instance) {
            com.jalbebex.android.app.ui.wellness.thermometer.TemperatureMedicationMergeFragment_MembersInjector.injectAppSharedPrefUtil(instance, appComponent.appPreferencesProvider.get());
            com.jalbebex.android.app.ui.wellness.thermometer.TemperatureMedicationMergeFragment_MembersInjector.injectExecutors(instance, appComponent.appExecutorsProvider.get());
            com.jalbebex.android.app.ui.wellness.thermometer.TemperatureMedicationMergeFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactoryProvider.get());
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of TemperatureTrendShareFragment. */
    public static final class TemperatureTrendShareFragmentSubcomponentBuilder implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public TemperatureTrendShareFragmentSubcomponentBuilder(AppComponent appComponent, FragmentSubcomponentModule holder, Object unused) {
            this(appComponent, holder);
        }

        public TemperatureTrendShareFragmentSubcomponentBuilder(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.wellness.thermometer.TemperatureTrendShareFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.wellness.thermometer.TemperatureTrendShareFragment instance) {
            com.jalbebex.android.app.ui.wellness.thermometer.TemperatureTrendShareFragment_MembersInjector.injectMFileUtils(instance, appComponent.mediaStorageProvider.get());
            com.jalbebex.android.app.ui.wellness.thermometer.TemperatureMedicationMergeFragment_MembersInjector.injectAppSharedPrefUtil(instance, appComponent.appPreferencesProvider.get());
            com.jalbebex.android.app.ui.wellness.thermometer.TemperatureMedicationMergeFragment_MembersInjector.injectExecutors(instance, appComponent.appExecutorsProvider.get());
            com.jalbebex.android.app.ui.wellness.thermometer.TemperatureMedicationMergeFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactoryProvider.get());
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of ThermometerFragmentInjectorFactory. */
    public static final class ThermometerFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public ThermometerFragmentInjectorFactory(AppComponent appComponent, FeedsFragmentSubcomponent holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            throw new IllegalStateException("no injection is bound for " + instance.getClass().getName());
        }
    }

    /** Injector factory of ThermometerProfileSelectionFragment. */
    public static final class ThermometerProfileSelectionFragmentSubcomponentBuilder implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public ThermometerProfileSelectionFragmentSubcomponentBuilder(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.wellness.thermometer.ThermometerProfileSelectionFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.wellness.thermometer.ThermometerProfileSelectionFragment instance) {
            com.jalbebex.android.app.ui.wellness.thermometer.ThermometerProfileSelectionFragment_MembersInjector.injectAppSharedPrefUtil(instance, appComponent.appPreferencesProvider.get());
            com.jalbebex.android.app.ui.wellness.thermometer.ThermometerProfileSelectionFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactoryProvider.get());
            com.jalbebex.android.app.ui.wellness.thermometer.ThermometerProfileSelectionFragment_MembersInjector.injectExecutors(instance, appComponent.appExecutorsProvider.get());
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of ThermometerSettingFragment. */
    public static final class ThermometerSettingFragmentSubcomponentBuilder implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public ThermometerSettingFragmentSubcomponentBuilder(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.wellness.thermometer.ThermometerSettingFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.wellness.thermometer.ThermometerSettingFragment instance) {
            com.jalbebex.android.app.ui.wellness.thermometer.ThermometerSettingFragment_MembersInjector.injectAppSharedPrefUtil(instance, appComponent.appPreferencesProvider.get());
            com.jalbebex.android.app.ui.wellness.thermometer.ThermometerSettingFragment_MembersInjector.injectMFileUtils(instance, appComponent.mediaStorageProvider.get());
            com.jalbebex.android.app.ui.wellness.thermometer.ThermometerSettingFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactoryProvider.get());
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of TimelineFeverCycleFragment. */
    public static final class TimelineFeverCycleFragmentSubcomponentBuilder implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public TimelineFeverCycleFragmentSubcomponentBuilder(AppComponent appComponent, FragmentSubcomponentModule holder, Object unused) {
            this(appComponent, holder);
        }

        public TimelineFeverCycleFragmentSubcomponentBuilder(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.wellness.thermometer.TimelineFeverCycleFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.wellness.thermometer.TimelineFeverCycleFragment instance) {
            com.jalbebex.android.app.ui.wellness.thermometer.TemperatureMedicationMergeFragment_MembersInjector.injectAppSharedPrefUtil(instance, appComponent.appPreferencesProvider.get());
            com.jalbebex.android.app.ui.wellness.thermometer.TemperatureMedicationMergeFragment_MembersInjector.injectExecutors(instance, appComponent.appExecutorsProvider.get());
            com.jalbebex.android.app.ui.wellness.thermometer.TemperatureMedicationMergeFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactoryProvider.get());
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of TimelineReportsTrendFragment. */
    public static final class TimelineReportsTrendFragmentSubcomponentBuilder implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public TimelineReportsTrendFragmentSubcomponentBuilder(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.wellness.thermometer.TimelineReportsTrendFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.wellness.thermometer.TimelineReportsTrendFragment instance) {
            com.jalbebex.android.app.ui.wellness.thermometer.TimelineReportsTrendFragment_MembersInjector.injectAppExecutors(instance, appComponent.appExecutorsProvider.get());
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of TrackerContentVideoActivity. */
    public static final class TrackerContentVideoSubcomponentBuilder implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public TrackerContentVideoSubcomponentBuilder(AppComponent appComponent, Object unused) {
            this(appComponent);
        }

        public TrackerContentVideoSubcomponentBuilder(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return new TrackerContentVideoActivityInjector(appComponent);
        }
    }

    /** Injector factory of TrackerFragmentInjectorFactory. */
    public static final class TrackerFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public TrackerFragmentInjectorFactory(AppComponent appComponent, FeedsFragmentSubcomponent holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            throw new IllegalStateException("no injection is bound for " + instance.getClass().getName());
        }
    }

    /** Injector factory of UpdateAccountsFragment. */
    public static final class UpdateAccountsFragmentSubcomponentBuilder implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public UpdateAccountsFragmentSubcomponentBuilder(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.dashboard.UpdateAccountsFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.dashboard.UpdateAccountsFragment instance) {
            instance.accountSettingsStore = appComponent.userPreferencesProvider.get();
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.sessionStore = appComponent.subscriptionStateProvider.get();
            instance.preferenceStore = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of UpdateEmailFragment. */
    public static final class UpdateEmailFragmentSubcomponentBuilder implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public UpdateEmailFragmentSubcomponentBuilder(AppComponent appComponent, FragmentSubcomponentModule holder, Object unused) {
            this(appComponent, holder);
        }

        public UpdateEmailFragmentSubcomponentBuilder(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.dashboard.UpdateEmailFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.dashboard.UpdateEmailFragment instance) {
            instance.accountStore = appComponent.subscriptionStateProvider.get();
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
        }
    }

    /** Injector factory of UpdatePhoneNumberFragment. */
    public static final class UpdatePhoneNumberFragmentSubcomponentBuilder implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public UpdatePhoneNumberFragmentSubcomponentBuilder(AppComponent appComponent, FragmentSubcomponentModule holder, Object unused) {
            this(appComponent, holder);
        }

        public UpdatePhoneNumberFragmentSubcomponentBuilder(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.dashboard.UpdatePhoneNumberFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.dashboard.UpdatePhoneNumberFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
        }
    }

    /** Injector factory of UserGuideFragment. */
    public static final class UserGuideFragmentSubcomponentBuilder implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public UserGuideFragmentSubcomponentBuilder(AppComponent appComponent, FragmentSubcomponentModule holder, Object unused) {
            this(appComponent, holder);
        }

        public UserGuideFragmentSubcomponentBuilder(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.wellness.thermometer.UserGuideFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.wellness.thermometer.UserGuideFragment instance) {
        }
    }

    /** Injector factory of VerifyEmailFragment. */
    public static final class VerifyEmailFragmentSubcomponentBuilder implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public VerifyEmailFragmentSubcomponentBuilder(AppComponent appComponent, FragmentSubcomponentModule holder, Object unused) {
            this(appComponent, holder);
        }

        public VerifyEmailFragmentSubcomponentBuilder(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.dashboard.VerifyEmailFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.dashboard.VerifyEmailFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
        }
    }

    /** Injector factory of VerifyPhoneNumberFragment. */
    public static final class VerifyPhoneNumberFragmentSubcomponentBuilder implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public VerifyPhoneNumberFragmentSubcomponentBuilder(AppComponent appComponent, FragmentSubcomponentModule holder, Object unused) {
            this(appComponent, holder);
        }

        public VerifyPhoneNumberFragmentSubcomponentBuilder(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.account.VerifyPhoneNumberFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.account.VerifyPhoneNumberFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
        }
    }

    /** Injector factory of VideoDetailFragment. */
    public static final class VideoDetailFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public VideoDetailFragmentInjectorFactory(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.gallery.VideoDetailFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.gallery.VideoDetailFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.fileStorage = appComponent.mediaStorageProvider.get();
        }
    }

    /** Injector factory of VideoFullScreenFragment. */
    public static final class VideoFullScreenFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public VideoFullScreenFragmentInjectorFactory(AppComponent appComponent, FragmentSubcomponentModule holder, Object unused) {
            this(appComponent, holder);
        }

        public VideoFullScreenFragmentInjectorFactory(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.gallery.VideoFullScreenFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.gallery.VideoFullScreenFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.fileStore = appComponent.mediaStorageProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of VideosFragmentInjectorFactory. */
    public static final class VideosFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public VideosFragmentInjectorFactory(AppComponent appComponent, WebViewActivitySubcomponent holder, Object unused) {
            this(appComponent, holder);
        }

        public VideosFragmentInjectorFactory(AppComponent appComponent, WebViewActivitySubcomponent holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            throw new IllegalStateException("no injection is bound for " + instance.getClass().getName());
        }
    }

    /** Injector factory of ViewPlansFragment. */
    public static final class ViewPlansFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public ViewPlansFragmentInjectorFactory(AppComponent appComponent, StartActivitySubcomponent holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.subs.ViewPlansFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.subs.ViewPlansFragment instance) {
            instance.executors = appComponent.appExecutorsProvider.get();
            instance.subscriptionRepository = appComponent.subscriptionStateProvider.get();
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.subscriptionDao = appComponent.subscriptionDaoProvider.get();
            instance.infoProvider = appComponent.billingManagerProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of ViewPlansFragment. */
    public static final class ViewPlansFragmentSubcomponentBuilder implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public ViewPlansFragmentSubcomponentBuilder(AppComponent appComponent, FragmentSubcomponentModule holder, Object unused) {
            this(appComponent, holder);
        }

        public ViewPlansFragmentSubcomponentBuilder(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.subs.ViewPlansFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.subs.ViewPlansFragment instance) {
            instance.executors = appComponent.appExecutorsProvider.get();
            instance.subscriptionRepository = appComponent.subscriptionStateProvider.get();
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.subscriptionDao = appComponent.subscriptionDaoProvider.get();
            instance.infoProvider = appComponent.billingManagerProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of WaterReminderSettingsFragment. */
    public static final class WaterReminderSettingsFragmentSubcomponentBuilder implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public WaterReminderSettingsFragmentSubcomponentBuilder(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.prenatal.tracker.WaterReminderSettingsFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.prenatal.tracker.WaterReminderSettingsFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.preferences = appComponent.userPreferencesProvider.get();
            instance.reminderConfig = appComponent.motherProfileProvider.get();
            instance.userSession = appComponent.notificationSchedulerProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of WaterTrackerFragment. */
    public static final class WaterTrackerFragmentFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public WaterTrackerFragmentFactory(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.prenatal.tracker.WaterTrackerFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.prenatal.tracker.WaterTrackerFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.preferences = appComponent.appPreferencesProvider.get();
            instance.user = appComponent.motherProfileProvider.get();
            instance.feedbackPrefs = appComponent.userPreferencesProvider.get();
            instance.cacheHelper = appComponent.remoteConfigReaderProvider.get();
            instance.notificationHelper = appComponent.notificationSchedulerProvider.get();
            instance.trackerHelper = appComponent.backupPreferencesProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of WaterTrackerFragment. */
    public static final class WaterTrackerInjector implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public WaterTrackerInjector(AppComponent appComponent, PrenatalActivityInjector2 holder, Object unused) {
            this(appComponent, holder);
        }

        public WaterTrackerInjector(AppComponent appComponent, PrenatalActivityInjector2 holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.prenatal.tracker.WaterTrackerFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.prenatal.tracker.WaterTrackerFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.preferences = appComponent.appPreferencesProvider.get();
            instance.user = appComponent.motherProfileProvider.get();
            instance.feedbackPrefs = appComponent.userPreferencesProvider.get();
            instance.cacheHelper = appComponent.remoteConfigReaderProvider.get();
            instance.notificationHelper = appComponent.notificationSchedulerProvider.get();
            instance.trackerHelper = appComponent.backupPreferencesProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of WaterTrendsFragment. */
    public static final class WaterTrendsFragmentFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public WaterTrendsFragmentFactory(AppComponent appComponent, FragmentSubcomponentModule holder, Object unused) {
            this(appComponent, holder);
        }

        public WaterTrendsFragmentFactory(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.prenatal.tracker.WaterTrendsFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.prenatal.tracker.WaterTrendsFragment instance) {
            instance.appPreferences = appComponent.appPreferencesProvider.get();
            instance.userPreferences = appComponent.userPreferencesProvider.get();
            instance.motherProfile = appComponent.motherProfileProvider.get();
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of WebPageFragment. */
    public static final class WebPageFragmentSubcomponentBuilder implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public WebPageFragmentSubcomponentBuilder(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.account.WebPageFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.account.WebPageFragment instance) {
        }
    }

    /** Injector factory of WebViewChildFragmentInjectorFactory. */
    public static final class WebViewChildFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public WebViewChildFragmentInjectorFactory(AppComponent appComponent, WebViewActivitySubcomponent holder, Object unused) {
            this(appComponent, holder);
        }

        public WebViewChildFragmentInjectorFactory(AppComponent appComponent, WebViewActivitySubcomponent holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            throw new IllegalStateException("no injection is bound for " + instance.getClass().getName());
        }
    }

    /** Injector factory of WebViewFragmentInjectorFactory. */
    public static final class WebViewFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public WebViewFragmentInjectorFactory(AppComponent appComponent, WebViewActivitySubcomponent holder, Object unused) {
            this(appComponent, holder);
        }

        public WebViewFragmentInjectorFactory(AppComponent appComponent, WebViewActivitySubcomponent holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            throw new IllegalStateException("no injection is bound for " + instance.getClass().getName());
        }
    }

    /** Injector factory of WeightTrackerFragment. */
    public static final class WeightTrackerFragmentFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public WeightTrackerFragmentFactory(AppComponent appComponent, FragmentSubcomponentModule holder, Object unused) {
            this(appComponent, holder);
        }

        public WeightTrackerFragmentFactory(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.prenatal.tracker.WeightTrackerFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.prenatal.tracker.WeightTrackerFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.healthRepository = appComponent.appPreferencesProvider.get();
            instance.preferences = appComponent.motherProfileProvider.get();
            instance.appConfig = appComponent.notificationSchedulerProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of WeightTrackerFragment. */
    public static final class WeightTrackerInjector implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public WeightTrackerInjector(AppComponent appComponent, PrenatalActivityInjector2 holder, Object unused) {
            this(appComponent, holder);
        }

        public WeightTrackerInjector(AppComponent appComponent, PrenatalActivityInjector2 holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.prenatal.tracker.WeightTrackerFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.prenatal.tracker.WeightTrackerFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.healthRepository = appComponent.appPreferencesProvider.get();
            instance.preferences = appComponent.motherProfileProvider.get();
            instance.appConfig = appComponent.notificationSchedulerProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of WellnessMainFragment. */
    public static final class WellnessMainFragmentSubcomponentBuilder implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public WellnessMainFragmentSubcomponentBuilder(AppComponent appComponent, FragmentSubcomponentModule holder, Object unused) {
            this(appComponent, holder);
        }

        public WellnessMainFragmentSubcomponentBuilder(AppComponent appComponent, FragmentSubcomponentModule holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.fragment.WellnessMainFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.fragment.WellnessMainFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.sessionHelper = appComponent.userPreferencesProvider.get();
            instance.notifier = appComponent.appExecutorsProvider.get();
            instance.preferences = appComponent.appPreferencesProvider.get();
            instance.featureFlags = appComponent.billingManagerProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of WifiChooseFragment. */
    public static final class WifiChooseInjector implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;
        public final Object holder;

        public WifiChooseInjector(AppComponent appComponent, DeviceSetupActivityInjector holder, Object unused) {
            this(appComponent, holder);
        }

        public WifiChooseInjector(AppComponent appComponent, DeviceSetupActivityInjector holder) {
            this.appComponent = appComponent;
            this.holder = holder;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.setup.WifiChooseFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.setup.WifiChooseFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.deviceSetupRepository = appComponent.remoteConfigReaderProvider.get();
            instance.sharedPreferences = appComponent.appPreferencesProvider.get();
            instance.featureFlagPreferences = appComponent.secureSharedPreferencesProvider.get();
            instance.hubbleApplication = appComponent.hubbleApplicationProvider.get();
        }
    }

    /** Injector factory of AddEditFeedingFragment, in the root map: it injects itself and no holder names it. */
    public static final class AddEditFeedingFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public AddEditFeedingFragmentInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((app.feeding3.AddEditFeedingFragment) target);
        }

        public void inject(app.feeding3.AddEditFeedingFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.imageTrackerRepository = appComponent.imageTrackerRepositoryProvider.get();
            instance.babyPreferences = appComponent.plainPreferencesProvider.get();
            instance.configRepository = appComponent.analyticsEventsProvider.get();
            instance.sdkPreferences = appComponent.appPreferencesProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of AddEditPumpingFragment, in the root map: it injects itself and no holder names it. */
    public static final class AddEditPumpingFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public AddEditPumpingFragmentInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((app.pumping3.AddEditPumpingFragment) target);
        }

        public void inject(app.pumping3.AddEditPumpingFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.trackerRepository = appComponent.plainPreferencesProvider.get();
            instance.prefsHelper = appComponent.appPreferencesProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of AddEditSleepFragment, in the root map: it injects itself and no holder names it. */
    public static final class AddEditSleepFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public AddEditSleepFragmentInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((app.norlera.sleep.AddEditSleepFragment) target);
        }

        public void inject(app.norlera.sleep.AddEditSleepFragment instance) {
            instance.imageTracker = appComponent.imageTrackerRepositoryProvider.get();
            instance.babyIndex = appComponent.sleepDataManagerProvider.get();
            instance.sleepRepository = appComponent.callaRaHelperProvider.get();
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.preferences = appComponent.appPreferencesProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of AddMideNixFragment, in the root map: it injects itself and no holder names it. */
    public static final class AddMideNixFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public AddMideNixFragmentInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((app.midenix.AddMideNixFragment) target);
        }

        public void inject(app.midenix.AddMideNixFragment instance) {
            instance.subscriptionState = appComponent.subscriptionStateProvider.get();
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.preferences = appComponent.appPreferencesProvider.get();
            instance.feedingWidgetScheduler = appComponent.feedingWidgetSchedulerProvider.get();
            instance.appHelper = appComponent.widgetHelperProvider.get();
            instance.callaRaHelper = appComponent.callaRaHelperProvider.get();
            instance.babyUtils = appComponent.norleRaUtilsProvider.get();
            instance.appSettings = appComponent.devicePreferencesProvider.get();
            instance.prenatalPrefs = appComponent.userPreferencesProvider.get();
            instance.motherProfile = appComponent.motherProfileProvider.get();
            instance.notificationScheduler = appComponent.notificationSchedulerProvider.get();
            instance.appExecutors = appComponent.appExecutorsProvider.get();
            instance.bleManager = appComponent.bleConnectionWrapperProvider.get();
            instance.thermometerScheduler = appComponent.thermometerNotificationSchedulerProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of AddTeamMemberFragment, in the root map: it injects itself and no holder names it. */
    public static final class AddTeamMemberFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public AddTeamMemberFragmentInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.sharedDevices.AddTeamMemberFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.sharedDevices.AddTeamMemberFragment instance) {
            instance.subscriptionDao = appComponent.subscriptionDaoProvider.get();
            instance.memberInviteManager = appComponent.appExecutorsProvider.get();
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.userProfileHolder = appComponent.subscriptionStateProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of ArticleFeedFragment, in the root map: it injects itself and no holder names it. */
    public static final class ArticleFeedFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public ArticleFeedFragmentInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((app.faq.ArticleFeedFragment) target);
        }

        public void inject(app.faq.ArticleFeedFragment instance) {
            instance.preferences = appComponent.contentPrefsProvider.get();
            instance.configRepository = appComponent.remoteConfigReaderProvider.get();
            instance.pregnancyProfile = appComponent.motherProfileProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of AudioBookFragment, in the root map: it injects itself and no holder names it. */
    public static final class AudioBookFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public AudioBookFragmentInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((lullaby.AudioBookFragment) target);
        }

        public void inject(lullaby.AudioBookFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.prefs = appComponent.devicePreferencesProvider.get();
            instance.analytics = appComponent.analyticsEventsProvider.get();
        }
    }

    /** Injector factory of AudioBookLibraryFragment, in the root map: it injects itself and no holder names it. */
    public static final class AudioBookLibraryFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public AudioBookLibraryFragmentInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((lullaby.AudioBookLibraryFragment) target);
        }

        public void inject(lullaby.AudioBookLibraryFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.analyticsTracker = appComponent.analyticsEventsProvider.get();
        }
    }

    /** Injector factory of BabyArrivedFragment, in the root map: it injects itself and no holder names it. */
    public static final class BabyArrivedFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public BabyArrivedFragmentInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.prenatal.tracker.BabyArrivedFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.prenatal.tracker.BabyArrivedFragment instance) {
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of BabyProfilesFragment, in the root map: it injects itself and no holder names it. */
    public static final class BabyProfilesFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public BabyProfilesFragmentInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((app.pelrerex.BabyProfilesFragment) target);
        }

        public void inject(app.pelrerex.BabyProfilesFragment instance) {
            instance.tracker = appComponent.appExecutorsProvider.get();
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of BatteryStatusFragment, in the root map: it injects itself and no holder names it. */
    public static final class BatteryStatusFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public BatteryStatusFragmentInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.pelrerex.BatteryStatusFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.pelrerex.BatteryStatusFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
        }
    }

    /** Injector factory of ChangePasswordFragment, in the root map: it injects itself and no holder names it. */
    public static final class ChangePasswordFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public ChangePasswordFragmentInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.dashboard.ChangePasswordFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.dashboard.ChangePasswordFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.cacheCleaner = appComponent.userPreferencesProvider.get();
            instance.sessionManager = appComponent.subscriptionStateProvider.get();
            instance.dataCleaner = appComponent.appPreferencesProvider.get();
            instance.preferenceStore = appComponent.devicePreferencesProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of ConfirmPasswordFragment, in the root map: it injects itself and no holder names it. */
    public static final class ConfirmPasswordFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public ConfirmPasswordFragmentInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.account.ConfirmPasswordFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.account.ConfirmPasswordFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of ContentListFragment, in the root map: it injects itself and no holder names it. */
    public static final class ContentListFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public ContentListFragmentInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((app.feeds.ContentListFragment) target);
        }

        public void inject(app.feeds.ContentListFragment instance) {
            instance.remoteConfig = appComponent.remoteConfigReaderProvider.get();
            instance.preferences = appComponent.contentPrefsProvider.get();
        }
    }

    /** Injector factory of DailySummaryPlaybackActivity, in the root map: it injects itself and no holder names it. */
    public static final class DailySummaryPlaybackActivityInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public DailySummaryPlaybackActivityInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.dailysummary.DailySummaryPlaybackActivity) target);
        }

        public void inject(com.jalbebex.android.app.ui.dailysummary.DailySummaryPlaybackActivity instance) {
            instance.dispatchingInjector = appComponent.androidInjector();
            instance.analytics = appComponent.analyticsEventsProvider.get();
        }
    }

    /** Injector factory of DetailedSettingsFragment, in the root map: it injects itself and no holder names it. */
    public static final class DetailedSettingsFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public DetailedSettingsFragmentInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((app.devicesettings.DetailedSettingsFragment) target);
        }

        public void inject(app.devicesettings.DetailedSettingsFragment instance) {
            instance.firmwareStatusStore = appComponent.subscriptionStateProvider.get();
            instance.prefStore = appComponent.devicePreferencesProvider.get();
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.settingsStore = appComponent.userPreferencesProvider.get();
        }
    }

    /** Injector factory of DeviceDiscoverFragment, in the root map: it injects itself and no holder names it. */
    public static final class DeviceDiscoverFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public DeviceDiscoverFragmentInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.setup.DeviceDiscoverFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.setup.DeviceDiscoverFragment instance) {
            instance.userSession = appComponent.subscriptionStateProvider.get();
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.hubbleApplication = appComponent.hubbleApplicationProvider.get();
            instance.bootStrapRepository = appComponent.bootStrapRepositoryProvider.get();
        }
    }

    /** Injector factory of DeviceDiscoverSuccessFragment, in the root map: it injects itself and no holder names it. */
    public static final class DeviceDiscoverSuccessFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public DeviceDiscoverSuccessFragmentInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.setup.DeviceDiscoverSuccessFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.setup.DeviceDiscoverSuccessFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.credentialStore = appComponent.appPreferencesProvider.get();
            instance.preferences = appComponent.secureSharedPreferencesProvider.get();
        }
    }

    /** Injector factory of DeviceRegisterFragment, in the root map: it injects itself and no holder names it. */
    public static final class DeviceRegisterFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public DeviceRegisterFragmentInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.setup.DeviceRegisterFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.setup.DeviceRegisterFragment instance) {
            instance.appExecutors = appComponent.appExecutorsProvider.get();
            instance.setupRouter = appComponent.subscriptionStateProvider.get();
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
        }
    }

    /** Injector factory of DeviceSupportInfoFragment, in the root map: it injects itself and no holder names it. */
    public static final class DeviceSupportInfoFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public DeviceSupportInfoFragmentInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.setup.DeviceSupportInfoFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.setup.DeviceSupportInfoFragment instance) {
            instance.executors = appComponent.appExecutorsProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of FaqFragment, in the root map: it injects itself and no holder names it. */
    public static final class FaqFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public FaqFragmentInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((app.faq.FaqFragment) target);
        }

        public void inject(app.faq.FaqFragment instance) {
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of FeedTrackGraphFragment, in the root map: it injects itself and no holder names it. */
    public static final class FeedTrackGraphFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public FeedTrackGraphFragmentInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((app.feeding3.FeedTrackGraphFragment) target);
        }

        public void inject(app.feeding3.FeedTrackGraphFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of FeedingReminderFragment, in the root map: it injects itself and no holder names it. */
    public static final class FeedingReminderFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public FeedingReminderFragmentInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((app.feeding3.FeedingReminderFragment) target);
        }

        public void inject(app.feeding3.FeedingReminderFragment instance) {
            instance.prefs = appComponent.plainPreferencesProvider.get();
            instance.userSession = appComponent.appPreferencesProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of FeedingTrackerJobService, in the root map: it injects itself and no holder names it. */
    public static final class FeedingTrackerJobServiceInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public FeedingTrackerJobServiceInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.norlera.notification.FeedingTrackerJobService) target);
        }

        public void inject(com.jalbebex.android.app.ui.norlera.notification.FeedingTrackerJobService instance) {
            instance.reminderScheduler = appComponent.feedingReminderNotifierProvider.get();
            instance.analyticsTracker = appComponent.analyticsEventsProvider.get();
        }
    }

    /** Injector factory of FeedingWidgetDataUpdateJobService, in the root map: it injects itself and no holder names it. */
    public static final class FeedingWidgetDataUpdateJobServiceInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public FeedingWidgetDataUpdateJobServiceInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.norlera.widget.FeedingWidgetDataUpdateJobService) target);
        }

        public void inject(com.jalbebex.android.app.ui.norlera.widget.FeedingWidgetDataUpdateJobService instance) {
            instance.feedingRepository = appComponent.feedingWidgetHelperProvider.get();
        }
    }

    /** Injector factory of FlavorBasedBLESetupFragment, in the root map: it injects itself and no holder names it. */
    public static final class FlavorBasedBLESetupFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public FlavorBasedBLESetupFragmentInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.setup.FlavorBasedBLESetupFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.setup.FlavorBasedBLESetupFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of ForgotPasswordFragment, in the root map: it injects itself and no holder names it. */
    public static final class ForgotPasswordFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public ForgotPasswordFragmentInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.account.ForgotPasswordFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.account.ForgotPasswordFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
        }
    }

    /** Injector factory of FreeTrailPromoDialog, in the root map: it injects itself and no holder names it. */
    public static final class FreeTrailPromoDialogInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public FreeTrailPromoDialogInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.subs.FreeTrailPromoDialog) target);
        }

        public void inject(com.jalbebex.android.app.ui.subs.FreeTrailPromoDialog instance) {
            instance.tracker = appComponent.appExecutorsProvider.get();
            instance.bindingRepository = appComponent.userPreferencesProvider.get();
            instance.userRepository = appComponent.backupPreferencesProvider.get();
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.account = appComponent.subscriptionStateProvider.get();
            instance.preferences = appComponent.remoteConfigReaderProvider.get();
            instance.subscriptionDao = appComponent.subscriptionDaoProvider.get();
            instance.deviceRepository = appComponent.devicePreferencesProvider.get();
            instance.planRepository = appComponent.analyticsEventsProvider.get();
        }
    }

    /** Injector factory of FreeTrialFeedbackDialog, in the root map: it injects itself and no holder names it. */
    public static final class FreeTrialFeedbackDialogInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public FreeTrialFeedbackDialogInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.subs.FreeTrialFeedbackDialog) target);
        }

        public void inject(com.jalbebex.android.app.ui.subs.FreeTrialFeedbackDialog instance) {
            instance.tracker = appComponent.appExecutorsProvider.get();
            instance.bindingRepository = appComponent.userPreferencesProvider.get();
            instance.userRepository = appComponent.backupPreferencesProvider.get();
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.account = appComponent.subscriptionStateProvider.get();
            instance.preferences = appComponent.remoteConfigReaderProvider.get();
            instance.subscriptionDao = appComponent.subscriptionDaoProvider.get();
            instance.deviceRepository = appComponent.devicePreferencesProvider.get();
            instance.planRepository = appComponent.analyticsEventsProvider.get();
        }
    }

    /** Injector factory of FreeTrialOverDialog, in the root map: it injects itself and no holder names it. */
    public static final class FreeTrialOverDialogInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public FreeTrialOverDialogInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.subs.FreeTrialOverDialog) target);
        }

        public void inject(com.jalbebex.android.app.ui.subs.FreeTrialOverDialog instance) {
            instance.tracker = appComponent.appExecutorsProvider.get();
            instance.bindingRepository = appComponent.userPreferencesProvider.get();
            instance.userRepository = appComponent.backupPreferencesProvider.get();
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.account = appComponent.subscriptionStateProvider.get();
            instance.preferences = appComponent.remoteConfigReaderProvider.get();
            instance.subscriptionDao = appComponent.subscriptionDaoProvider.get();
            instance.deviceRepository = appComponent.devicePreferencesProvider.get();
            instance.planRepository = appComponent.analyticsEventsProvider.get();
        }
    }

    /** Injector factory of GeneralSettingsFragment, in the root map: it injects itself and no holder names it. */
    public static final class GeneralSettingsFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public GeneralSettingsFragmentInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((app.devicesettings.GeneralSettingsFragment) target);
        }

        public void inject(app.devicesettings.GeneralSettingsFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
        }
    }

    /** Injector factory of GeoFencingFragment, in the root map: it injects itself and no holder names it. */
    public static final class GeoFencingFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public GeoFencingFragmentInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.dashboard.GeoFencingFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.dashboard.GeoFencingFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of GeofenceBroadcastReceiver, in the root map: it injects itself and no holder names it. */
    public static final class GeofenceBroadcastReceiverInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public GeofenceBroadcastReceiverInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.service.GeofenceBroadcastReceiver) target);
        }

        public void inject(com.jalbebex.android.app.service.GeofenceBroadcastReceiver instance) {
            instance.geoFenceRepository = appComponent.geoFenceRepositoryProvider.get();
            instance.preferences = appComponent.appPreferencesProvider.get();
            instance.geofenceConfig = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of GrowthAddEditFragment, in the root map: it injects itself and no holder names it. */
    public static final class GrowthAddEditFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public GrowthAddEditFragmentInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((app.growth3.GrowthAddEditFragment) target);
        }

        public void inject(app.growth3.GrowthAddEditFragment instance) {
            instance.profilePreferences = appComponent.plainPreferencesProvider.get();
            instance.imageTrackerRepository = appComponent.imageTrackerRepositoryProvider.get();
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.preferenceHelper = appComponent.appPreferencesProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of GrowthReceiver, in the root map: it injects itself and no holder names it. */
    public static final class GrowthReceiverInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public GrowthReceiverInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.norlera.notification.GrowthReceiver) target);
        }

        public void inject(com.jalbebex.android.app.ui.norlera.notification.GrowthReceiver instance) {
            instance.growthScheduler = appComponent.growthReminderNotifierProvider.get();
        }
    }

    /** Injector factory of GrowthTrackGraphFragment, in the root map: it injects itself and no holder names it. */
    public static final class GrowthTrackGraphFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public GrowthTrackGraphFragmentInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((app.growth3.GrowthTrackGraphFragment) target);
        }

        public void inject(app.growth3.GrowthTrackGraphFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of HintFragment, in the root map: it injects itself and no holder names it. */
    public static final class HintFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public HintFragmentInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((hint.HintFragment) target);
        }

        public void inject(hint.HintFragment instance) {
        }
    }

    /** Injector factory of KnowMoreHubbleFragment, in the root map: it injects itself and no holder names it. */
    public static final class KnowMoreHubbleFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public KnowMoreHubbleFragmentInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.account.KnowMoreHubbleFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.account.KnowMoreHubbleFragment instance) {
        }
    }

    /** Injector factory of LiveViewFragment, in the root map: it injects itself and no holder names it. */
    public static final class LiveViewFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public LiveViewFragmentInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((app.livestream.LiveViewFragment) target);
        }

        public void inject(app.livestream.LiveViewFragment instance) {
            instance.appExecutors = appComponent.appExecutorsProvider.get();
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.snapshotStorage = appComponent.mediaStorageProvider.get();
            instance.devicePreferences = appComponent.devicePreferencesProvider.get();
        }
    }

    /** Injector factory of LoginRestrictionDialog, in the root map: it injects itself and no holder names it. */
    public static final class LoginRestrictionDialogInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public LoginRestrictionDialogInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.LoginRestrictionDialog) target);
        }

        public void inject(com.jalbebex.android.app.LoginRestrictionDialog instance) {
            instance.hubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.sessionManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
            instance.mPersistentSharedPrefUtil = appComponent.secureSharedPreferencesProvider.get();
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.mGoogleBillingClient = appComponent.billingManagerProvider.get();
        }
    }

    /** Injector factory of LullabyFragment, in the root map: it injects itself and no holder names it. */
    public static final class LullabyFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public LullabyFragmentInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((lullaby.LullabyFragment) target);
        }

        public void inject(lullaby.LullabyFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.preferences = appComponent.devicePreferencesProvider.get();
            instance.analytics = appComponent.analyticsEventsProvider.get();
        }
    }

    /** Injector factory of LullabyLibraryFragment, in the root map: it injects itself and no holder names it. */
    public static final class LullabyLibraryFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public LullabyLibraryFragmentInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((lullaby.LullabyLibraryFragment) target);
        }

        public void inject(lullaby.LullabyLibraryFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.screenTracker = appComponent.analyticsEventsProvider.get();
        }
    }

    /** Injector factory of LullabyRecordingFragment, in the root map: it injects itself and no holder names it. */
    public static final class LullabyRecordingFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public LullabyRecordingFragmentInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((lullaby.LullabyRecordingFragment) target);
        }

        public void inject(lullaby.LullabyRecordingFragment instance) {
            instance.fileStorage = appComponent.mediaStorageProvider.get();
            instance.recordingService = appComponent.appExecutorsProvider.get();
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.analytics = appComponent.analyticsEventsProvider.get();
            instance.preferences = appComponent.devicePreferencesProvider.get();
        }
    }

    /** Injector factory of ManualMedicationFragment, in the root map: it injects itself and no holder names it. */
    public static final class ManualMedicationFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public ManualMedicationFragmentInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.wellness.thermometer.ManualMedicationFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.wellness.thermometer.ManualMedicationFragment instance) {
            com.jalbebex.android.app.ui.wellness.thermometer.ManualMedicationFragment_MembersInjector.injectExecutors(instance, appComponent.appExecutorsProvider.get());
            com.jalbebex.android.app.ui.wellness.thermometer.ManualMedicationFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactoryProvider.get());
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of MedicationReminderFragment, in the root map: it injects itself and no holder names it. */
    public static final class MedicationReminderFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public MedicationReminderFragmentInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.wellness.thermometer.MedicationReminderFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.wellness.thermometer.MedicationReminderFragment instance) {
            com.jalbebex.android.app.ui.wellness.thermometer.MedicationReminderFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactoryProvider.get());
            com.jalbebex.android.app.ui.wellness.thermometer.MedicationReminderFragment_MembersInjector.injectExecutors(instance, appComponent.appExecutorsProvider.get());
            com.jalbebex.android.app.ui.wellness.thermometer.MedicationReminderFragment_MembersInjector.injectNotificationScheduler(instance, appComponent.thermometerNotificationSchedulerProvider.get());
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of MemberRestrictionFragment, in the root map: it injects itself and no holder names it. */
    public static final class MemberRestrictionFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public MemberRestrictionFragmentInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.sharedDevices.MemberRestrictionFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.sharedDevices.MemberRestrictionFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.subscriptionDao = appComponent.subscriptionDaoProvider.get();
            instance.memberAdapter = appComponent.appExecutorsProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of MonitorMainFragment, in the root map: it injects itself and no holder names it. */
    public static final class MonitorMainFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public MonitorMainFragmentInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.fragment.MonitorMainFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.fragment.MonitorMainFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.appPrefs = appComponent.userPreferencesProvider.get();
            instance.remoteConfig = appComponent.remoteConfigReaderProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of MotionEventInteractionActivity, in the root map: it injects itself and no holder names it. */
    public static final class MotionEventInteractionActivityInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public MotionEventInteractionActivityInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.events.MotionEventInteractionActivity) target);
        }

        public void inject(com.jalbebex.android.app.ui.events.MotionEventInteractionActivity instance) {
            instance.accountProperty = appComponent.subscriptionStateProvider.get();
            instance.callaRaUtil = appComponent.callaRaHelperProvider.get();
            instance.trackerWidgetUtil = appComponent.widgetHelperProvider.get();
            instance.userProperty = appComponent.subscriptionStateProvider.get();
            instance.norleRaUtil = appComponent.norleRaUtilsProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mAppSharedPrefUtil = appComponent.appPreferencesProvider.get();
            instance.mBackupSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.motherProfile = appComponent.motherProfileProvider.get();
            instance.thermometerNotificationScheduler = appComponent.thermometerNotificationSchedulerProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.mViewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.bleConnectionWrapper = appComponent.bleConnectionWrapperProvider.get();
            instance.appExecutors = appComponent.appExecutorsProvider.get();
            instance.mAccountRepository = appComponent.accountRepositoryProvider.get();
            instance.mPersistentSharedPrefUtil = appComponent.secureSharedPreferencesProvider.get();
            instance.mFireBasePerformance = appComponent.firebasePerformanceProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
        }
    }

    /** Injector factory of NonConnectedFragment, in the root map: it injects itself and no holder names it. */
    public static final class NonConnectedFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public NonConnectedFragmentInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.fragment.NonConnectedFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.fragment.NonConnectedFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.settings = appComponent.subscriptionStateProvider.get();
            instance.prefsHolder = appComponent.userPreferencesProvider.get();
            instance.remoteConfig = appComponent.remoteConfigReaderProvider.get();
            instance.viewModel = appComponent.deviceManagementViewModelProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of NorleRaDashboardFragment, in the root map: it injects itself and no holder names it. */
    public static final class NorleRaDashboardFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public NorleRaDashboardFragmentInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((norlera.dashboard.NorleRaDashboardFragment) target);
        }

        public void inject(norlera.dashboard.NorleRaDashboardFragment instance) {
            instance.mediaStorage = appComponent.mediaStorageProvider.get();
            instance.remoteConfigReader = appComponent.remoteConfigReaderProvider.get();
            instance.appPreferences = appComponent.appPreferencesProvider.get();
            instance.userPreferences = appComponent.userPreferencesProvider.get();
            instance.sharedUserPreferences = appComponent.userPreferencesProvider.get();
            instance.backupPreferences = appComponent.backupPreferencesProvider.get();
            instance.plainPreferences = appComponent.plainPreferencesProvider.get();
            instance.contentPrefs = appComponent.contentPrefsProvider.get();
            instance.callaRaHelper = appComponent.callaRaHelperProvider.get();
            instance.appExecutors = appComponent.appExecutorsProvider.get();
            instance.subscriptionState = appComponent.subscriptionStateProvider.get();
            instance.motherProfile = appComponent.motherProfileProvider.get();
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.activityViewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of PelrerexDayHistoryFragment, in the root map: it injects itself and no holder names it. */
    public static final class PelrerexDayHistoryFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public PelrerexDayHistoryFragmentInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.pelrerex.PelrerexDayHistoryFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.pelrerex.PelrerexDayHistoryFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.sleepDataSource = appComponent.appExecutorsProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of PelrerexDetailsActivity, in the root map: it injects itself and no holder names it. */
    public static final class PelrerexDetailsActivityInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public PelrerexDetailsActivityInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.pelrerex.PelrerexDetailsActivity) target);
        }

        public void inject(com.jalbebex.android.app.ui.pelrerex.PelrerexDetailsActivity instance) {
            instance.injector = appComponent.androidInjector();
        }
    }

    /** Injector factory of PelrerexMonthHistoryFragment, in the root map: it injects itself and no holder names it. */
    public static final class PelrerexMonthHistoryFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public PelrerexMonthHistoryFragmentInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.pelrerex.PelrerexMonthHistoryFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.pelrerex.PelrerexMonthHistoryFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.apiClient = appComponent.appExecutorsProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of PhotosFragment, in the root map: it injects itself and no holder names it. */
    public static final class PhotosFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public PhotosFragmentInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((app.gallery.PhotosFragment) target);
        }

        public void inject(app.gallery.PhotosFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.storage = appComponent.mediaStorageProvider.get();
            instance.preferences = appComponent.plainPreferencesProvider.get();
        }
    }

    /** Injector factory of PrenatalAccountFragment, in the root map: it injects itself and no holder names it. */
    public static final class PrenatalAccountFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public PrenatalAccountFragmentInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((app.prenatal.ui.PrenatalAccountFragment) target);
        }

        public void inject(app.prenatal.ui.PrenatalAccountFragment instance) {
        }
    }

    /** Injector factory of PumpingGraphFragment, in the root map: it injects itself and no holder names it. */
    public static final class PumpingGraphFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public PumpingGraphFragmentInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((app.pumping3.PumpingGraphFragment) target);
        }

        public void inject(app.pumping3.PumpingGraphFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.dataHelper = appComponent.appPreferencesProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of PumpingTrackerFragment, in the root map: it injects itself and no holder names it. */
    public static final class PumpingTrackerFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public PumpingTrackerFragmentInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((app.pumping3.PumpingTrackerFragment) target);
        }

        public void inject(app.pumping3.PumpingTrackerFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.analyticsTracker = appComponent.appExecutorsProvider.get();
            instance.appPreferences = appComponent.appPreferencesProvider.get();
            instance.preferenceStore = appComponent.contentPrefsProvider.get();
            instance.pumpingStateStore = appComponent.pumpingTrackerProvider.get();
            instance.ratingPrefs = appComponent.plainPreferencesProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of QrCodeGenerationFragment, in the root map: it injects itself and no holder names it. */
    public static final class QrCodeGenerationFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public QrCodeGenerationFragmentInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.setup.QrCodeGenerationFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.setup.QrCodeGenerationFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.bootStrapRepository = appComponent.bootStrapRepositoryProvider.get();
            instance.userSession = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of QrCodeInstructionsFragment, in the root map: it injects itself and no holder names it. */
    public static final class QrCodeInstructionsFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public QrCodeInstructionsFragmentInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.setup.QrCodeInstructionsFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.setup.QrCodeInstructionsFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
        }
    }

    /** Injector factory of RooLicenseAgreement, in the root map: it injects itself and no holder names it. */
    public static final class RooLicenseAgreementInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public RooLicenseAgreementInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.prenatal.RooLicenseAgreement) target);
        }

        public void inject(com.jalbebex.android.app.ui.prenatal.RooLicenseAgreement instance) {
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of SensorSettingsFragment, in the root map: it injects itself and no holder names it. */
    public static final class SensorSettingsFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public SensorSettingsFragmentInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((app.devicesettings.SensorSettingsFragment) target);
        }

        public void inject(app.devicesettings.SensorSettingsFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.analytics = appComponent.userPreferencesProvider.get();
            instance.featureToggles = appComponent.devicePreferencesProvider.get();
            instance.connectivityHelper = appComponent.billingManagerProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of ShareInviteSuccessFragment, in the root map: it injects itself and no holder names it. */
    public static final class ShareInviteSuccessFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public ShareInviteSuccessFragmentInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.sharedDevices.ShareInviteSuccessFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.sharedDevices.ShareInviteSuccessFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of SignUpUserDetailsFragment, in the root map: it injects itself and no holder names it. */
    public static final class SignUpUserDetailsFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public SignUpUserDetailsFragmentInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.account.SignUpUserDetailsFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.account.SignUpUserDetailsFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
        }
    }

    /** Injector factory of SleepCancelReceiver, in the root map: it injects itself and no holder names it. */
    public static final class SleepCancelReceiverInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public SleepCancelReceiverInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.norlera.notification.SleepCancelReceiver) target);
        }

        public void inject(com.jalbebex.android.app.ui.norlera.notification.SleepCancelReceiver instance) {
            instance.sleepNotifier = appComponent.callaRaHelperProvider.get();
            instance.preferences = appComponent.plainPreferencesProvider.get();
        }
    }

    /** Injector factory of SleepDayHistoryFragment, in the root map: it injects itself and no holder names it. */
    public static final class SleepDayHistoryFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public SleepDayHistoryFragmentInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((app.norlera.sleep.SleepDayHistoryFragment) target);
        }

        public void inject(app.norlera.sleep.SleepDayHistoryFragment instance) {
            instance.sleepRepository = appComponent.appPreferencesProvider.get();
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of SleepMonthFragment, in the root map: it injects itself and no holder names it. */
    public static final class SleepMonthFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public SleepMonthFragmentInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((app.norlera.sleep.SleepMonthFragment) target);
        }

        public void inject(app.norlera.sleep.SleepMonthFragment instance) {
            instance.preferences = appComponent.appPreferencesProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of SleepTrackerDashboardFragment, in the root map: it injects itself and no holder names it. */
    public static final class SleepTrackerDashboardFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public SleepTrackerDashboardFragmentInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((app.norlera.sleep.SleepTrackerDashboardFragment) target);
        }

        public void inject(app.norlera.sleep.SleepTrackerDashboardFragment instance) {
            instance.sleepEditor = appComponent.sleepDataManagerProvider.get();
            instance.dataHelper = appComponent.appExecutorsProvider.get();
            instance.widgetUpdater = appComponent.callaRaHelperProvider.get();
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.imageTrackerRepository = appComponent.imageTrackerRepositoryProvider.get();
            instance.appPrefs = appComponent.contentPrefsProvider.get();
            instance.trackerPrefs = appComponent.plainPreferencesProvider.get();
            instance.sessionPrefs = appComponent.appPreferencesProvider.get();
            instance.storagePermissions = appComponent.mediaStorageProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of SubscriptionPromoUtilDialog, in the root map: it injects itself and no holder names it. */
    public static final class SubscriptionPromoUtilDialogInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public SubscriptionPromoUtilDialogInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.subs.SubscriptionPromoUtilDialog) target);
        }

        public void inject(com.jalbebex.android.app.ui.subs.SubscriptionPromoUtilDialog instance) {
            instance.tracker = appComponent.appExecutorsProvider.get();
            instance.bindingRepository = appComponent.userPreferencesProvider.get();
            instance.userRepository = appComponent.backupPreferencesProvider.get();
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.account = appComponent.subscriptionStateProvider.get();
            instance.preferences = appComponent.remoteConfigReaderProvider.get();
            instance.subscriptionDao = appComponent.subscriptionDaoProvider.get();
            instance.deviceRepository = appComponent.devicePreferencesProvider.get();
            instance.planRepository = appComponent.analyticsEventsProvider.get();
        }
    }

    /** Injector factory of SupportSettingsFragment, in the root map: it injects itself and no holder names it. */
    public static final class SupportSettingsFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public SupportSettingsFragmentInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.settings.SupportSettingsFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.settings.SupportSettingsFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.userPreferences = appComponent.userPreferencesProvider.get();
        }
    }

    /** Injector factory of SytalioFragment, in the root map: it injects itself and no holder names it. */
    public static final class SytalioFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public SytalioFragmentInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((app.dalnolix.SytalioFragment) target);
        }

        public void inject(app.dalnolix.SytalioFragment instance) {
            instance.imageRepository = appComponent.imageTrackerRepositoryProvider.get();
            instance.prefsHolder = appComponent.appPreferencesProvider.get();
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.analyticsHelper = appComponent.plainPreferencesProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of SytalioGraphFragment, in the root map: it injects itself and no holder names it. */
    public static final class SytalioGraphFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public SytalioGraphFragmentInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((app.dalnolix.SytalioGraphFragment) target);
        }

        public void inject(app.dalnolix.SytalioGraphFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of SytalioTrackerFragment, in the root map: it injects itself and no holder names it. */
    public static final class SytalioTrackerFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public SytalioTrackerFragmentInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((app.dalnolix.SytalioTrackerFragment) target);
        }

        public void inject(app.dalnolix.SytalioTrackerFragment instance) {
            instance.imageTrackerRepository = appComponent.imageTrackerRepositoryProvider.get();
            instance.storageHelper = appComponent.mediaStorageProvider.get();
            instance.appPreferences = appComponent.contentPrefsProvider.get();
            instance.prefsEditor = appComponent.plainPreferencesProvider.get();
            instance.remoteConfig = appComponent.remoteConfigReaderProvider.get();
            instance.userInfo = appComponent.subscriptionStateProvider.get();
            instance.trackerRepository = appComponent.appExecutorsProvider.get();
            instance.dateUtils = appComponent.norleRaUtilsProvider.get();
            instance.userSession = appComponent.appPreferencesProvider.get();
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of TemperatureReminderFragment, in the root map: it injects itself and no holder names it. */
    public static final class TemperatureReminderFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public TemperatureReminderFragmentInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.wellness.thermometer.TemperatureReminderFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.wellness.thermometer.TemperatureReminderFragment instance) {
            com.jalbebex.android.app.ui.wellness.thermometer.TemperatureReminderFragment_MembersInjector.injectExecutors(instance, appComponent.appExecutorsProvider.get());
            com.jalbebex.android.app.ui.wellness.thermometer.TemperatureReminderFragment_MembersInjector.injectNotificationScheduler(instance, appComponent.thermometerNotificationSchedulerProvider.get());
            com.jalbebex.android.app.ui.wellness.thermometer.TemperatureReminderFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactoryProvider.get());
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of ThermometerDashboardFragment, in the root map: it injects itself and no holder names it. */
    public static final class ThermometerDashboardFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public ThermometerDashboardFragmentInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.wellness.thermometer.ThermometerDashboardFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.wellness.thermometer.ThermometerDashboardFragment instance) {
            com.jalbebex.android.app.ui.wellness.thermometer.ThermometerDashboardFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactoryProvider.get());
            com.jalbebex.android.app.ui.wellness.thermometer.ThermometerDashboardFragment_MembersInjector.injectMPersistentSharedPrefUtil(instance, appComponent.secureSharedPreferencesProvider.get());
            com.jalbebex.android.app.ui.wellness.thermometer.ThermometerDashboardFragment_MembersInjector.injectExecutors(instance, appComponent.appExecutorsProvider.get());
            com.jalbebex.android.app.ui.wellness.thermometer.ThermometerDashboardFragment_MembersInjector.injectContentSharedPrefHelper(instance, appComponent.contentPrefsProvider.get());
            com.jalbebex.android.app.ui.wellness.thermometer.ThermometerDashboardFragment_MembersInjector.injectAppSharedPrefUtil(instance, appComponent.appPreferencesProvider.get());
            com.jalbebex.android.app.ui.wellness.thermometer.ThermometerDashboardFragment_MembersInjector.injectMUserSharedPrefUtil(instance, appComponent.userPreferencesProvider.get());
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of TipsVideoFragment, in the root map: it injects itself and no holder names it. */
    public static final class TipsVideoFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public TipsVideoFragmentInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((app.faq.TipsVideoFragment) target);
        }

        public void inject(app.faq.TipsVideoFragment instance) {
            instance.contentProvider = appComponent.remoteConfigReaderProvider.get();
            instance.videoRepository = appComponent.motherProfileProvider.get();
            instance.appReviewManager = appComponent.userPreferencesProvider.get();
            instance.storage = appComponent.contentPrefsProvider.get();
            instance.configManager = appComponent.backupPreferencesProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of TrackerJobService, in the root map: it injects itself and no holder names it. */
    public static final class TrackerJobServiceInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public TrackerJobServiceInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.norlera.notification.TrackerJobService) target);
        }

        public void inject(com.jalbebex.android.app.ui.norlera.notification.TrackerJobService instance) {
            instance.growthScheduler = appComponent.growthReminderNotifierProvider.get();
            instance.analyticsTracker = appComponent.analyticsEventsProvider.get();
        }
    }

    /** Injector factory of TrackerWidgetJobIntentService, in the root map: it injects itself and no holder names it. */
    public static final class TrackerWidgetJobIntentServiceInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public TrackerWidgetJobIntentServiceInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.norlera.widget.TrackerWidgetJobIntentService) target);
        }

        public void inject(com.jalbebex.android.app.ui.norlera.widget.TrackerWidgetJobIntentService instance) {
            instance.sessionManager = appComponent.plainPreferencesProvider.get();
            instance.cognitoRepository = appComponent.cognitoOpenIdRepositoryProvider.get();
            instance.babyRepository = appComponent.subscriptionStateProvider.get();
            instance.eventRepository = appComponent.feedingRepositoryProvider.get();
            instance.sleepTrackerRepository = appComponent.aWSSleepTrackerRepositoryProvider.get();
            instance.widgetDataHolder = appComponent.feedingWidgetHelperProvider.get();
            instance.dataRepository = appComponent.analyticsEventsProvider.get();
        }
    }

    /** Injector factory of VideoListFragment, in the root map: it injects itself and no holder names it. */
    public static final class VideoListFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public VideoListFragmentInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((app.gallery.VideoListFragment) target);
        }

        public void inject(app.gallery.VideoListFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.storageHelper = appComponent.mediaStorageProvider.get();
            instance.mBackUpUserSharedPrefUtil = appComponent.backupPreferencesProvider.get();
            instance.mHubbleRemoteConfigUtil = appComponent.remoteConfigReaderProvider.get();
            instance.userSharedPrefUtil = appComponent.userPreferencesProvider.get();
            instance.mHubbleCrashlytics = appComponent.crashKeyReporterProvider.get();
            instance.hubbleAnalyticsManager = appComponent.analyticsEventsProvider.get();
            instance.mUserProperty = appComponent.subscriptionStateProvider.get();
        }
    }

    /** Injector factory of WelcomeFragment, in the root map: it injects itself and no holder names it. */
    public static final class WelcomeFragmentInjectorFactory implements AndroidInjector.Factory<Object> {
        public final AppComponent appComponent;

        public WelcomeFragmentInjectorFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            Preconditions.checkNotNull(instance);
            return target -> inject((com.jalbebex.android.app.ui.account.WelcomeFragment) target);
        }

        public void inject(com.jalbebex.android.app.ui.account.WelcomeFragment instance) {
            instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
            instance.subscriptionState = appComponent.subscriptionStateProvider.get();
        }
    }
}
