exec(open(__import__('os').environ.get('DI_ROOT','/work/main')+'/tools/di/gen4.py').read())
for k,v in HUB.items(): MOD[k]=('() -> hubbleComponent.%s()'%v,[])
def expr_of(f):
    fld,expr,deps=BIND[f]
    args=['%s'%BIND[d][0] for d in deps]
    if expr is not None:
        return expr.format(*args)
    p=pathof(f); sing='@Singleton' in src(p)
    fp=pathof(f+'_Factory')
    if fp and fp.endswith('.java') and len(re.findall(r'Provider<',re.search(r'public\s+static\s+\w+_Factory\s+create\s*\(([^)]*)\)',src(fp)).group(1) if re.search(r'public\s+static\s+\w+_Factory\s+create\s*\(([^)]*)\)',src(fp)) else 'x'))==len(args):
        USED_GEN.add(fp)
        call='%s_Factory.create(%s)'%(f,', '.join(args))
        return 'DoubleCheck.provider(%s)'%call if sing else call
    call='new %s(%s)'%(f, ', '.join(a+'.get()' for a in args))
    if CTOR_FIELDS.get(f):
        # @Inject fields of a constructor-bound class: set after construction, as Dagger's members injection does
        sets=''.join('            o.%s = %s.get();\n'%(n,BIND[r][0]) for n,r in CTOR_FIELDS[f])
        call='{\n            %s o = %s;\n%s            return o;\n        }'%(f,call,sets)
        lam='(Provider<%s>) () -> %s'%(f,call)
        return 'DoubleCheck.provider(%s)'%lam if sing else lam
    lam='(Provider<%s>) () -> %s'%(f,call)
    return 'DoubleCheck.provider(%s)'%lam if sing else '() -> %s'%call
CTOR_FIELDS={}
for f in list(BIND):
    if BIND[f][1] is not None: continue
    for vis,ty,n,decl in injfields(pathof(f)):
        r=resolve_type(ty,decl)
        if vis=='public' and r and bind(r): CTOR_FIELDS.setdefault(f,[]).append((n,r))
        else: MISSING_FIELDS[f].append('%s %s: %s'%(ty,n,vis if vis!='public' else FAILED.get(r,'unresolved')))
D=[]; w=D.append
w('''package app.di;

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
    public final AppModule appModule;
    public final AppModule2 appModule2;
    public final HubbleComponent hubbleComponent;
    public final HubbleApplication application;

    public DaggerAppComponent(AppModule appModule, AppModule2 appModule2, HubbleComponent hubbleComponent,
                              HubbleApplication application) {
        this.self = this;
        this.instance = this;
        this.appModule = appModule;
        this.appModule2 = appModule2;
        this.hubbleComponent = hubbleComponent;
        this.application = application;
        initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {''')
for f in BIND:
    w('        this.%s = %s;'%(BIND[f][0],expr_of(f)))
w('''    }

    /** The view models that ViewModelBindingModule and ViewModelModule bind, by class, for the factory. */
    public Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders() {
        Map<Class<? extends ViewModel>, Provider<ViewModel>> map = new LinkedHashMap<>();''')
for v in VM_OK:
    w('        map.put(%s.class, (Provider) %s);'%(v,BIND[v][0]))
w('''        return map;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories() {
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();''')
seen=set()
for prov,nest,t,tp in ROOTS:
    if tp and t not in seen:
        seen.add(t); w('        map.put(%s.class, (Provider) new %s(this));'%(t,prov))
for fn,t,tp in EXTRA_ROOT:
    if t not in seen:
        seen.add(t); w('        map.put(%s.class, () -> new %s(this));'%(t,fn))
# holders with no root factory but a target in build: the holder is its own activity's subcomponent
rooted=set(ROOT_HOLDER[n] for p,n,t,tp in ROOTS if n in ROOT_HOLDER)
for h in HOLDERS:
    t=HOLDER_TARGET.get(h); tp=pathof(t) if t else None
    if h not in rooted and tp and inb(tp) and t not in seen:
        seen.add(t); w('        map.put(%s.class, () -> (AndroidInjector.Factory<Object>) instance -> new %s(this));'%(t,h))
bs=ctorparams(pathof('com.jalbebex.sdk.model.repository.BootStrapRepository'))
bsa=[BIND[resolve_type(x,pathof('com.jalbebex.sdk.model.repository.BootStrapRepository').replace('','')) ][0] if bind(resolve_type(x,'com/jalbebex/sdk/model/repository/BootStrapRepository.java')) else 'MISSING' for x in bs]
w('''        return map;
    }

    @Override
    public BootStrapRepository bootStrapRepository() {
        return new BootStrapRepository(%s);
    }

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

        @Override
        @SuppressWarnings("unchecked")
        public Map<String, Provider<? extends ListenableWorker>> create(DependencyModule module) {
            Map<String, Provider<? extends ListenableWorker>> map = new HashMap<>();
            map.put(ThermometerNotificationWorker.class.getName(), ThermometerNotificationWorker_Factory.create(
                    new DelegatingProvider(module, 0), new DelegatingProvider(module, 1),
                    appComponent.userPreferencesProvider, appComponent.remoteConfigReaderProvider,
                    appComponent.analyticsEventsProvider, appComponent.backupPreferencesProvider));
            return map;
        }
    }
}'''%', '.join(a+'.get()' for a in bsa))
exec(open(__import__('os').environ.get('DI_ROOT','/work/main')+'/tools/di/gen4b.py').read()) if os.path.exists(__import__('os').environ.get('DI_ROOT','/work/main')+'/tools/di/gen4b.py') else None
open(__import__('os').environ.get('DI_ROOT','/work/main')+'/tools/di/DaggerAppComponent.java','w').write('\n'.join(D)+'\n')
open(__import__('os').environ.get('DI_ROOT','/work/main')+'/tools/di/used-generated.txt','w').write('\n'.join(sorted(USED_GEN))+'\n')
# rewrite AppComponent with final BIND set (bindings may have grown)
pf=['    public Provider<%s> %s;'%(f, BIND[f][0]) for f in BIND]
A[PF_AT]='\n'.join(pf)
open(__import__('os').environ.get('DI_ROOT','/work/main')+'/tools/di/AppComponent.java','w').write('\n'.join(A)+'\n')
print(len(BIND))
