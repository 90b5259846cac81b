exec(open(__import__('os').environ.get('DI_ROOT','/work/main')+'/tools/di/gen2.py').read())
NEST=open(__import__('os').environ.get('DI_ROOT','/work/main')+'/tools/di/appcomponent-nested.txt').read().splitlines()
HOLDER_FIELDS={}
for l in NEST:
    n,f,_=[x.strip() for x in l.split('|')]
    fl=eval(f.split(':',1)[1])
    if fl and n not in ('<AppComponent>','Builder'): HOLDER_FIELDS[n]=fl
HOLDER_TARGET={'StartActivitySubcomponent':'com.jalbebex.android.app.StartActivity','FragmentSubcomponentModule':'com.jalbebex.android.app.ui.dashboard.MainActivity',
 'DeviceSetupActivityInjector':'com.jalbebex.android.app.ui.setup.DeviceSetupActivity','FeedingTrackerActivityInjector':'com.jalbebex.android.app.ui.norlera.feeding.FeedingTrackerActivity',
 'GrowthTrackerActivityInjector':'com.jalbebex.android.app.ui.norlera.growth.GrowthTrackerActivity','WebViewActivitySubcomponent':'com.jalbebex.android.app.ui.prenatal.tips.WebViewActivity',
 'PumpingTrackerInjector':'com.jalbebex.android.app.ui.norlera.pumping.PumpingTrackerActivity','SytalioTrackerActivitySubcomponent':'com.jalbebex.android.app.ui.norlera.sytalio.SytalioTrackerActivity',
 'MediaListActivityInjector':'com.jalbebex.android.app.ui.medialist.MediaListActivity','SleepTrackerActivityInjector':'com.jalbebex.android.app.ui.norlera.sleep.SleepTrackerActivity',
 'TrackerContentVideoActivityInjector':'com.jalbebex.android.app.feeds.TrackerContentVideoActivity','RooSettingsActivityInjector':'com.jalbebex.android.app.ui.prenatal.roo.RooSettingsActivity',
 'NorleRaLaunchActivitySubcomponent':'com.jalbebex.android.app.ui.norlera.dashboard.NorleRaLaunchActivity','ArticleSubcomponent':'com.jalbebex.android.app.feeds.FeedsActivity',
 'FeedsSubcomponentModule':'com.jalbebex.android.app.ui.norlera.sleep.SleepGraphActivity'}
ROOT_HOLDER={'StartActivityInjectorFactory':'StartActivitySubcomponent','MainActivityInjectorFactory':'FragmentSubcomponentModule','MediaListActivityInjectorFactory':'MediaListActivityInjector',
 'PumpingTrackerInjectorFactory':'PumpingTrackerInjector','SleepTrackerActivitySubcomponentBuilder':'SleepTrackerActivityInjector','SytalioTrackerInjectorFactory':'SytalioTrackerActivitySubcomponent',
 'TrackerContentVideoSubcomponentBuilder':'TrackerContentVideoActivityInjector','PrenatalActivityInjector':'PrenatalActivityInjector2','RooSettingsActivityBuilder':'RooSettingsActivityInjector',
 'NorleRaLaunchActivityBuilder':'NorleRaLaunchActivitySubcomponent','FeedsActivitySubcomponentBuilder':'ArticleSubcomponent','SleepGraphActivitySubcomponentBuilder':'FeedsSubcomponentModule'}
# holders whose activity is not in the sources: their fragments are hosted by another holder's activity
# (MainActivity hosts the prenatal screens through PrenatalMainFragment's prenatal_navigation_graph)
HOLDER_JOIN={'PrenatalActivityInjector2':'FragmentSubcomponentModule'}
# activities that open screens through their navigation graphs (the NavHostFragments of activity_start,
# activity_main and the main screens' fragments, DeviceSetupActivity's setGraph) or their code: each injected
# screen that they open is bound under their holder too, through the factory of a holder that binds it
GRAPH_HOSTS={'StartActivitySubcomponent':['start_navigation_graph'],
 'FragmentSubcomponentModule':['main_bottom_navigation_graph','monitor_navigation_graph','prenatal_navigation_graph','wellness_navigation_graph','non_connected_navigation_graph'],
 'DeviceSetupActivityInjector':['setup_navigation_graph','flavour_setup_navigation_graph']}
CODE_OPENED={'FragmentSubcomponentModule':['app.faq.ArticlesFragment']}  # PregnancyTipsFragment's pager (TipsPagerAdapter)
def graph_dests(g,seen):
    if g in seen: return []
    seen.add(g); x=open('../res/navigation/%s.xml'%g).read()
    out=re.findall(r'<(?:fragment|dialog)\b[^>]*?android:name="([\w.]+)"',x)
    for i in re.findall(r'app:graph="@navigation/(\w+)"',x): out+=graph_dests(i,seen)
    return out
def opened(h):
    seen=set(); out=[]
    for g in GRAPH_HOSTS.get(h,[]): out+=graph_dests(g,seen)
    return list(dict.fromkeys(out+CODE_OPENED.get(h,[])))
TARGET_RE=re.compile(r'(Fragment|Activity|Service|Receiver|Dialog|X\d|Connection|Screen)$')
TARGET_OVERRIDE={'ServerExceptionInjectorFactory':'com.jalbebex.android.app.ServerExceptionDialog',
 'GrowthTrackerServerExceptionInjectorFactory':'com.jalbebex.android.app.ServerExceptionDialog',
 'BackgroundJobServiceInjectorFactory':'com.jalbebex.android.app.sync.service.BackgroundJobIntentService',
 'SyncNorleRaServiceInjectorFactory':'com.jalbebex.android.app.service.SyncNorleRaDataIntentService',
 'SyncThermometerServiceInjectorFactory':'com.jalbebex.android.app.service.SyncAppSyncThermometerTrackerDataIntentService',
 'SyncTrackerServiceInjectorFactory':'com.jalbebex.android.app.service.SyncAppSyncTrackerDataIntentService',
 'FeedsJobServiceInjectorFactory':'com.jalbebex.android.app.feeds.FeedsJobIntentService',
 'MessagingServiceInjectorFactory':'com.jalbebex.android.app.notifications.HubbleMessagingService',
 'BumpVideoServiceInjectorFactory':'com.jalbebex.android.app.ui.prenatal.tracker.BumpVideoGeneratorJobIntentService'}
def target_of(nest):
    if nest in TARGET_OVERRIDE:
        t=TARGET_OVERRIDE[nest]; p=pathof(t)
        return (t, p if p and inb(p) else None)
    if nest in ROOT_HOLDER:
        t=HOLDER_TARGET.get(ROOT_HOLDER[nest]); p=pathof(t) if t else None
        return (t, p if p and inb(p) else None)
    m=re.match(r'(.*?)(BuilderFrom\w+Subcomponent|SubcomponentBuilder|InjectorFactory2|InjectorFactory3|InjectorFactory|Injector|Builder|Factory)$',nest)
    b=m.group(1) if m else nest
    for t in [b, b+'Fragment'] + ([b+'Activity'] if nest not in CHILD_NAMES else []):
        if t in names and TARGET_RE.search(t):
            ps=[p for p in names[t] if inb(p)]
            if ps: return fq(ps[0]),ps[0]
            return fq(names[t][0]),None
    return None,None
CHILD_NAMES=set(n for h,n,a in P.values() if h!='AppComponent')
# factories: nest -> {holder types and arg shapes}
FACT=collections.OrderedDict()
for prov,(h,nest,args) in sorted(P.items(), key=lambda x:x[1][1]):
    d=FACT.setdefault(nest,{'shapes':set(),'providers':[]})
    d['shapes'].add((h,len(args)))
    d['providers'].append((prov,h))
# check provider constructors: all take the holder as single argument
MISSING_FIELDS=collections.defaultdict(list)
USED_GEN=set()
# generated injectors that do not compile (their own errors): set directly instead
GEN_SKIP={'com/media/ffmpeg/FFMpegPlaybackActivity_MembersInjector.java'}
def vmf_expr(): return 'appComponent.viewModelFactoryProvider.get()'
def inj_lines(tfq, tpath, injector_expr, indent):
    out=[]; seen=set()
    for vis,ty,name,decl in injfields(tpath):
        tgt='instance' if name not in seen else '((%s) instance)'%fq(decl)
        seen.add(name)
        r=resolve_type(ty,decl)
        if not inb(decl):
            MISSING_FIELDS[tfq].append('%s %s (declared in %s, not in the build)'%(ty,name,decl)); continue
        if vis not in ('public',''): MISSING_FIELDS[tfq].append('%s %s (%s)'%(ty,name,vis)); continue
        if vis=='' and decl.endswith('.java'):
            MISSING_FIELDS[tfq].append('%s %s (package-private)'%(ty,name)); continue
        if r and r.startswith('dagger.android.DispatchingAndroidInjector'):
            out.append(indent+'%s.%s = %s;'%(tgt,name,injector_expr)); continue
        if r==VMF: r=VMF
        if r and bind(r):
            mi=decl.rsplit('.',1)[0]+'_MembersInjector.java'; meth='inject'+name[0].upper()+name[1:]
            if os.path.exists(mi) and mi not in GEN_SKIP and re.search(r'public\s+static\s+void\s+'+meth+r'\s*\(',src(mi)):
                USED_GEN.add(mi)
                out.append(indent+'%s_MembersInjector.%s(instance, appComponent.%s.get());'%(fq(decl),meth,BIND[r][0])); continue
            out.append(indent+'%s.%s = appComponent.%s.get();'%(tgt,name,BIND[r][0])); continue
        MISSING_FIELDS[tfq].append('%s %s: %s'%(ty,name,FAILED.get(r,'unresolved') if r else 'type unresolved'))
    return out
