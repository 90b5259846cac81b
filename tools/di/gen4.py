exec(open(__import__('os').environ.get('DI_ROOT','/work/main')+'/tools/di/gen3.py').read())
MOD[VMF]=('DoubleCheck.provider((Provider<androidx.lifecycle.ViewModelProvider.Factory>) () -> new ThermometerDataStore(viewModelProviders()))',[])
# view models named by the binding modules
VMS=[]
for mf in ('app/di/ViewModelBindingModule.java','app/di/ViewModelModule.java'):
    for m in re.finditer(r'abstract\s+ViewModel\s+\w+\s*\(\s*([\w.]+)\s+\w+\s*\)',src(mf)):
        r=resolve_type(m.group(1),mf)
        if r and r not in VMS: VMS.append(r)
VM_OK=[v for v in VMS if bind(v)]
VM_BAD=[(v,FAILED.get(v)) for v in VMS if v not in VM_OK]
A=[]; w=A.append
w('package app.di;\n')

w('import com.google.common.collect.ImmutableMap;\n')
w('import dagger.android.AndroidInjector;\nimport dagger.android.DispatchingAndroidInjector;\nimport dagger.android.DispatchingAndroidInjector_Factory;\nimport dagger.internal.Preconditions;\n')
w('import java.util.LinkedHashMap;\nimport java.util.Map;\n\nimport javax.inject.Provider;\n')
w('''/**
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
''')
# provider fields are added after all binds are known -> placeholder
PF_AT=len(A); w(None)
w('''
    /** The injector factories of the classes that this component injects directly, by class. */
    public abstract Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories();

    public abstract com.jalbebex.sdk.model.repository.BootStrapRepository bootStrapRepository();

    /** The injector of an activity or service of this component: its map is injectorFactories(). */
    public DispatchingAndroidInjector<Object> androidInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(injectorFactories(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }
''')
CHILDREN=collections.defaultdict(list)  # holder -> [(provider, nest, target fq)]
ROOTS=[]
for nest,d in FACT.items():
    t,tp=target_of(nest)
    for prov,h in d['providers']:
        if h=='AppComponent': ROOTS.append((prov,nest,t,tp))
        else: CHILDREN[h].append((prov,nest,t,tp))
# holders
HOLDERS=sorted(HOLDER_FIELDS)
def holder_code(h):
    fl=HOLDER_FIELDS[h]; t=HOLDER_TARGET.get(h); tp=pathof(t) if t else None
    tin = tp and inb(tp)
    L=[]
    L.append('\n    /** Subcomponent of %s: it injects the activity and maps the injector factories of its fragments. */'%(t.split('.')[-1] if t else 'an activity that is not in the build'))
    L.append('    public static final class %s implements AndroidInjector<Object> {'%h)
    for f in fl:
        L.append('        public final %s %s;'%('AppComponent' if f in ('appComponent','component','parentComponent') else h, f))
    L.append('\n        public %s(AppComponent appComponent) {'%h)
    for f in fl:
        L.append('            this.%s = %s;'%(f,'appComponent' if f in ('appComponent','component','parentComponent') else 'this'))
    L.append('        }')
    ac=[f for f in fl if f in ('appComponent','component','parentComponent')][0]
    L.append('\n        /** The parent\'s factories and those of the fragments that this activity hosts. */')
    L.append('        public Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories() {')
    L.append('            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>(%s.injectorFactories());'%ac)
    seen=set()
    for prov,nest,ct,ctp in CHILDREN[h]:
        if ctp and ct not in seen:
            seen.add(ct); L.append('            map.put(%s.class, (Provider) new %s(this));'%(ct,prov))
    for j in sorted(x for x,y in HOLDER_JOIN.items() if y==h):
        v=j[0].lower()+j[1:]
        L.append('            %s %s = new %s(%s);'%(j,v,j,ac))
        for prov,nest,ct,ctp in CHILDREN[j]:
            if ctp and ct not in seen:
                seen.add(ct); L.append('            map.put(%s.class, (Provider) new %s(%s));'%(ct,prov,v))
    made=set(x for x,y in HOLDER_JOIN.items() if y==h)
    for ct in opened(h):
        if ct in seen: continue
        for j in ['FragmentSubcomponentModule']+sorted(CHILDREN):
            hit=[prov for prov,nest,t,tp in CHILDREN[j] if t==ct and tp and j!=h]
            if not hit: continue
            v=j[0].lower()+j[1:]
            if j not in made:
                made.add(j); L.append('            %s %s = new %s(%s);'%(j,v,j,ac))
            seen.add(ct); L.append('            map.put(%s.class, (Provider) new %s(%s));'%(ct,hit[0],v)); break
    L.append('            return map;\n        }')
    L.append('\n        public DispatchingAndroidInjector<Object> androidInjector() {')
    L.append('            return DispatchingAndroidInjector_Factory.newInstance(injectorFactories(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());\n        }')
    L.append('\n        @Override\n        public void inject(Object instance) {')
    if tin:
        L.append('            inject((%s) Preconditions.checkNotNull(instance));\n        }'%t)
        L.append('\n        public void inject(%s instance) {'%t)
        appc='appComponent'
        lines=inj_lines(t,tp,'androidInjector()','            ')
        lines=[x.replace('appComponent.','%s.'%ac) for x in lines]
        L+=lines
        L.append('        }')
    else:
        L.append('            throw new IllegalStateException("no injection is bound for " + instance.getClass().getName());\n        }')
    L.append('    }')
    return L
for h in HOLDERS: A+=holder_code(h)
# factories
def fact_code(nest,d):
    t,tp=target_of(nest)
    holders=sorted(set(h for h,n in d['shapes']))
    L=[]
    tn=t.split('.')[-1] if t else None
    L.append('\n    /** Injector factory of %s. */'%(tn or nest))
    L.append('    public static final class %s implements AndroidInjector.Factory<Object> {'%nest)
    L.append('        public final AppComponent appComponent;')
    if any(h!='AppComponent' for h in holders):
        L.append('        public final Object holder;')
    for h,n in sorted(d['shapes']):
        if h=='AppComponent':
            if n==1: L.append('\n        public %s(AppComponent appComponent) {\n            this.appComponent = appComponent;%s\n        }'%(nest,'\n            this.holder = null;' if len(holders)>1 else ''))
            else: L.append('\n        public %s(AppComponent appComponent, Object unused) {\n            this(appComponent);\n        }'%nest)
        else:
            if n==2: L.append('\n        public %s(AppComponent appComponent, %s holder) {\n            this.appComponent = appComponent;\n            this.holder = holder;\n        }'%(nest,h))
            else: L.append('\n        public %s(AppComponent appComponent, %s holder, Object unused) {\n            this(appComponent, holder);\n        }'%(nest,h))
    # ensure delegated constructors exist
    shapes=d['shapes']
    for h,n in list(shapes):
        if h=='AppComponent' and n==2 and (h,1) not in shapes:
            L.append('\n        public %s(AppComponent appComponent) {\n            this.appComponent = appComponent;\n        }'%nest)
        if h!='AppComponent' and n==3 and (h,2) not in shapes:
            L.append('\n        public %s(AppComponent appComponent, %s holder) {\n            this.appComponent = appComponent;\n            this.holder = holder;\n        }'%(nest,h))
    L.append('\n        @Override\n        public AndroidInjector<Object> create(Object instance) {')
    if nest in ROOT_HOLDER and tp:
        L.append('            Preconditions.checkNotNull(instance);\n            return new %s(appComponent);\n        }'%ROOT_HOLDER[nest])
    elif tp:
        inj='appComponent.androidInjector()'
        hs=[h for h in holders if h!='AppComponent']
        if hs: inj='((%s) holder).androidInjector()'%hs[0]
        L.append('            Preconditions.checkNotNull(instance);\n            return target -> inject((%s) target);\n        }'%t)
        L.append('\n        public void inject(%s instance) {'%t)
        L+=inj_lines(t,tp,inj,'            ')
        L.append('        }')
    else:
        L.append('            throw new IllegalStateException("no injection is bound for " + instance.getClass().getName());\n        }')
    L.append('    }')
    return L
for nest,d in FACT.items():
    if nest in HOLDER_FIELDS: continue
    A+=fact_code(nest,d)
# classes that inject themselves (AndroidInjection / AndroidSupportInjection, the SyncMarker that
# FragmentCallbacks injects, or an activity with an injector or a FlavourBaseActivity, which ActivityTracker injects) and that no factory above names: a root factory each, so that the
# injector of any activity (whose map holds the root map) finds them
MAPPED=set(HOLDER_TARGET.values())
for nest in FACT:
    t,tp=target_of(nest)
    if t: MAPPED.add(t)
EXTRA_ROOT=[]
def marker(p):
    seen=set()
    while p and p not in seen:
        seen.add(p); n0=os.path.basename(p).rsplit('.',1)[0]
        if re.search(r'class\s+'+n0+r'\b[^{]*\bSyncMarker\b',src(p)): return True
        if re.search(r'class\s+'+n0+r'\b[^{]*\bextends\s+\w*Activity\b[^{]*\bHasAndroidInjector\b',src(p)): return True
        if n0=='FlavourBaseActivity': return True
        p=superpath(p)
    return False
for n,ps in sorted(names.items()):
    for p in ps:
        if not inb(p): continue
        s=src(p)
        if re.search(r'abstract\s+class\s+'+n+r'\b',s): continue
        if not re.search(r'class\s+'+n+r'\b',s): continue
        if marker(p) or 'AndroidInjection.inject(this' in s or 'AndroidSupportInjection.inject(this' in s:
            if fq(p) in MAPPED: continue
            fn=n+'InjectorFactory'
            if fn in FACT or fn in HOLDER_FIELDS or fn in [e[0] for e in EXTRA_ROOT]: fn=n+'InjectorFactory2'
            EXTRA_ROOT.append((fn,fq(p),p))
for fn,t,tp in EXTRA_ROOT:
    A.append('\n    /** Injector factory of %s, in the root map: it injects itself and no holder names it. */'%t.split('.')[-1])
    A.append('    public static final class %s implements AndroidInjector.Factory<Object> {'%fn)
    A.append('        public final AppComponent appComponent;')
    A.append('\n        public %s(AppComponent appComponent) {\n            this.appComponent = appComponent;\n        }'%fn)
    A.append('\n        @Override\n        public AndroidInjector<Object> create(Object instance) {')
    A.append('            Preconditions.checkNotNull(instance);\n            return target -> inject((%s) target);\n        }'%t)
    A.append('\n        public void inject(%s instance) {'%t)
    A+=inj_lines(t,tp,'appComponent.androidInjector()','            ')
    A.append('        }\n    }')
A.append('}')
# provider fields
pf=['    public Provider<%s> %s;'%(f if f!=VMF else VMF, BIND[f][0]) for f in BIND]
A[PF_AT]='\n'.join(pf)
open(__import__('os').environ.get('DI_ROOT','/work/main')+'/tools/di/AppComponent.java','w').write('\n'.join(A)+'\n')
json.dump({'BIND':{k:[v[0],v[1],v[2]] for k,v in BIND.items()},'FAILED':FAILED,'MISSING':MISSING_FIELDS,'VM_OK':VM_OK,'VM_BAD':VM_BAD,'ROOTS':[(a,b,c,d) for a,b,c,d in ROOTS]},open(__import__('os').environ.get('DI_ROOT','/work/main')+'/tools/di/state.json','w'),indent=1)
print(len(BIND),'bindings', len(FAILED),'failed'); print('VM ok',len(VM_OK),'bad',len(VM_BAD))
