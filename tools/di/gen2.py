exec(open(__import__('os').environ.get('DI_ROOT','/work/main')+'/tools/di/gen.py').read())
HC='hubbleComponent'
# fqcn -> (init expression, deps fqcn list) ; {name} placeholders replaced by provider field names of deps
MOD={
 'android.app.Application':('InstanceFactory.create((Application) application)',[]),
 'com.jalbebex.android.app.HubbleApplication':('InstanceFactory.create(application)',[]),
 'app.prefs.AppPreferences':('DoubleCheck.provider(new ModuleProviderFactory(appModule, {0}, 0))',['android.app.Application']),
 'app.prefs.BackupPreferences':('DoubleCheck.provider(new ModuleProviderFactory(appModule, {0}, 1))',['android.app.Application']),
 'app.prefs.DevicePreferences':('DoubleCheck.provider(new ModuleProviderFactory(appModule, {0}, 2))',['android.app.Application']),
 'analytics.AnalyticsEvents':('DoubleCheck.provider(new ModuleProviderFactory(appModule, {0}, 3))',['android.app.Application']),
 'app.prenatal.MotherProfile':('DoubleCheck.provider(new ModuleProviderFactory(appModule, {0}, 4))',['app.prefs.AppPreferences']),
 # NorleRaLaunchActivity.sharedPrefs: the baby tracker's selected profile, which its fragments read from AppPreferences
 'app.securestore.WrappedSharedPreferences':('(Provider) {0}',['app.prefs.AppPreferences']),
 'app.config.SubscriptionState':('DoubleCheck.provider(new ModuleProviderFactory(appModule, {0}, 5))',['android.app.Application']),
 'app.prefs.UserPreferences':('DoubleCheck.provider(new ModuleProviderFactory(appModule, {0}, 6))',['android.app.Application']),
 'app.config.CrashKeyReporter':('DoubleCheck.provider(new ServiceFactory(appModule, 0))',[]),
 'app.config.RemoteConfigReader':('DoubleCheck.provider(new ServiceFactory(appModule, 1))',[]),
 'app.config.MediaStorage':('DoubleCheck.provider(new RepositoryProviderFactory(appModule, {0}, {1}))',['android.app.Application','app.config.SubscriptionState']),
 'subscription.BillingManager':('DoubleCheck.provider(new ConnectionFactory(appModule, {0}, {1}, {2}, {3}))',['android.app.Application','app.config.SubscriptionState','app.securestore.SecureSharedPreferences','app.config.RemoteConfigReader']),
 'app.faq.ContentPrefs':('new DatabaseProviderFactory(appModule2, {0}, 1)',['android.app.Application']),
 'com.jalbebex.android.app.ui.norlera.util.FeedingTracker':('new DatabaseProviderFactory(appModule2, {0}, 2)',['app.securestore.PlainPreferences']),
 'app.norlera.widget.FeedingWidgetScheduler':('new DatabaseProviderFactory(appModule2, {0}, 3)',['app.securestore.PlainPreferences']),
 'com.jalbebex.android.app.ui.norlera.util.PumpingTracker':('new DatabaseProviderFactory(appModule2, {0}, 4)',['app.securestore.PlainPreferences']),
 'com.jalbebex.android.app.ui.wellness.thermometer.notification.ThermometerNotificationScheduler':('new DatabaseProviderFactory(appModule2, {0}, 5)',['android.app.Application']),
 'app.notifications.NotificationScheduler':('new ServiceProviderFactory(appModule2, {0}, {1}, {2}, 0)',['android.app.Application','app.config.RemoteConfigReader','app.prefs.UserPreferences']),
 'com.jalbebex.android.app.ui.norlera.util.NorleRaUtils':('new ServiceProviderFactory(appModule2, {0}, {1}, {2}, 1)',['app.securestore.PlainPreferences','app.norlera.widget.FeedingWidgetScheduler','app.faq.ContentPrefs']),
 'app.norlera.widget.FeedingWidgetHelper':('new ServiceProviderFactory(appModule2, {0}, {1}, {2}, 2)',['app.securestore.PlainPreferences','com.jalbebex.android.app.ui.norlera.util.FeedingTracker','app.norlera.widget.FeedingWidgetScheduler']),
 'app.callara.CallaRaHelper':('new ServiceProviderFactory(appModule2, {0}, {1}, {2}, 3)',['app.securestore.PlainPreferences','app.norlera.widget.WidgetHelper','com.jalbebex.sdk.model.repository.DeviceRepository']),
 'app.norlera.widget.WidgetHelper':('new ServiceFactory2(appModule2, {0}, {1}, {2}, {3}, {4})',['app.securestore.PlainPreferences','app.config.SubscriptionState','com.jalbebex.sdk.model.repository.NewProfileRepository','app.norlera.widget.FeedingWidgetHelper','app.norlera.widget.FeedingWidgetScheduler']),
 'app.norlera.sleep.SleepDataManager':('new RepositoryProviderFactory(appModule2, {0}, {1}, 0)',['app.securestore.PlainPreferences','com.jalbebex.sdk.model.repository.NewProfileRepository']),
 'com.google.firebase.perf.FirebasePerformance':('new StorageProviderFactory(appModule2, 1)',[]),
 'app.notifications.NotificationType':('new StorageProviderFactory(appModule2, 0)',[]),
 'com.google.firebase.remoteconfig.FirebaseRemoteConfig':('new StorageProviderFactory(appModule2, 2)',[]),
 'app.device.SleepDeviceRepository':('new RepositoryProviderFactory(appModule2, {0}, {1}, 1)',['android.app.Application','app.core.AppExecutors']),
 'com.jalbebex.sdk.model.repository.DeviceRepository':('DeviceRepository_Factory.create({0}, {1}, {2}, {3}, {4})',['com.jalbebex.sdk.model.restapi.HubbleService','app.core.AppExecutors','com.jalbebex.sdk.model.db.HubbleDb','android.app.Application','com.jalbebex.sdk.model.db.DeviceDao']),
 'com.jalbebex.sdk.model.repository.AccountRepository':('AccountRepository_Factory.create({0}, {1}, {2}, {3}, {4}, {5})',['com.jalbebex.sdk.model.restapi.HubbleService','com.jalbebex.sdk.model.restapi.GeneralService','com.jalbebex.sdk.model.db.AccountDao','app.core.AppExecutors','com.jalbebex.sdk.model.db.HubbleDb','android.app.Application']),
}
HUB={'com.jalbebex.sdk.mqtt.MqttConnection':'mqttConnection','app.database.AuthHeaderInterceptor':'authHeaderInterceptor',
 'com.jalbebex.sdk.model.restapi.HubbleService':'hubbleService','com.jalbebex.sdk.model.restapi.PinService':'pinService',
 'com.jalbebex.sdk.model.restapi.ImageUploadService':'imageUploadService','app.securestore.SecureSharedPreferences':'settingsProvider',
 'com.jalbebex.sdk.model.db.HubbleDb':'hubbleDb','com.jalbebex.sdk.model.db.SubscriptionDao':'subscriptionDao','com.jalbebex.sdk.model.db.UserPlanDao':'userPlanDao',
 'app.core.AppExecutors':'preferenceStore','com.jalbebex.sdk.model.restapi.BootStrapService':'bootStrapService','com.jalbebex.sdk.model.restapi.GeneralService':'generalService',
 'com.jalbebex.sdk.ble.BleConnectionWrapper':'bleClient','com.jalbebex.sdk.model.db.EventDao':'eventDao','com.jalbebex.sdk.model.db.DeviceDao':'deviceDao',
 'com.jalbebex.sdk.model.db.ImageTrackerDao':'imageTrackerDao','com.jalbebex.sdk.model.db.RemainderDao':'reminderDao','app.securestore.PlainPreferences':'appConfig',
 'app.setup.BleDeviceScanner':'cloudConfig','com.jalbebex.sdk.model.db.DndDao':'dndDao','com.jalbebex.sdk.model.db.UserProfileDao':'userProfileDao',
 'com.jalbebex.sdk.model.db.AccountDao':'accountDao','com.jalbebex.sdk.model.db.MideNixDao':'mideNixDao','com.jalbebex.sdk.model.db.DailySummaryDao':'dailySummaryDao',
 'com.jalbebex.sdk.model.db.MediaDao':'mediaDao','com.jalbebex.sdk.model.db.EvriVoDao':'evriVoDao','com.jalbebex.sdk.model.db.DeviceCapabilityDao':'deviceCapabilityDao'}
for k,v in HUB.items(): MOD[k]=('() -> hubbleComponent.%s()'%v,[])
VMF='androidx.lifecycle.ViewModelProvider.Factory'
def simple(f): return f.split('<')[0].split('.')[-1]
def fieldname(f):
    if f==VMF: return 'viewModelFactoryProvider'
    base=simple(f); n=base[0].lower()+base[1:]+'Provider'
    others=[g for g in list(BIND) if g!=f and simple(g)==base]
    if others:
        pk=f.split('.')[-2]; n=pk+base+'Provider'
    return n
    s=simple(f); return s[0].lower()+s[1:]+'Provider'
BIND=collections.OrderedDict()   # fqcn -> (field, expr, deps)
FAILED={}
def bind(f, stack=()):
    if f in BIND: return True
    if f in FAILED or f in stack: return False
    if f in MOD:
        expr,deps=MOD[f]
        for d in deps:
            if not bind(d,stack+(f,)): FAILED[f]='needs '+d; return False
        BIND[f]=(fieldname(f),expr,deps); return True
    p=pathof(f.split('<')[0])
    if not p or not inb(p): FAILED[f]='class not in build/group'; return False
    ps=ctorparams(p)
    if ps is None and p.endswith('.java'):
        cls=simple(f); body=src(p)
        if 'class '+cls not in body: FAILED[f]='not a class'; return False
        if not re.search(r'\b'+cls+r'\s*\(',body.split('class '+cls,1)[1]) or re.search(r'public\s+'+cls+r'\s*\(\s*\)',body):
            ps=[]
    if ps is None: FAILED[f]='no @Inject constructor'; return False
    deps=[]
    for t in ps:
        r=resolve_type(t,p)
        if not r or not bind(r,stack+(f,)): FAILED[f]='param %s (%s)'%(t,r); return False
        deps.append(r)
    sing = '@Singleton' in src(p)
    expr='new ConstructorProvider<>(%d)'  # placeholder
    BIND[f]=(fieldname(f),None,deps); return True
