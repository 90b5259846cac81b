import json,re,os,collections,sys
os.chdir(__import__('os').environ.get('DI_ROOT','/work/main')+'/src/main/java')
P=json.load(open(__import__('os').environ.get('DI_ROOT','/work/main')+'/tools/di/appcomponent-providers.json'))
names=collections.defaultdict(list)
for root,ds,fs in os.walk('.'):
    for f in fs:
        if f.endswith('.java') or f.endswith('.kt'):
            names[f.rsplit('.',1)[0]].append(os.path.join(root,f)[2:])
build=set(open(__import__('os').environ.get('DI_ROOT','/work/main')+'/build-files.txt').read().split())
group=set(open(__import__('os').environ.get('DI_ROOT','/work/main')+'/core-group.txt').read().split())
def resolve(n):
    m=re.match(r'(.*?)(BuilderFrom\w+Subcomponent|SubcomponentBuilder|InjectorFactory2|InjectorFactory3|InjectorFactory|Injector|Builder|Factory)$',n)
    b=m.group(1) if m else n
    for t in [b, b+'Fragment', b+'Activity']:
        if t in names:
            ps=[p for p in names[t] if p in build or p in group]
            if ps: return t,ps[0]
            return t,None
    return b,None
def fqcn(path): return path.rsplit('.',1)[0].replace('/','.')
def injfields(path):
    """@Inject fields of a Java/Kotlin class and its project superclasses"""
    out=[]
    seen=set()
    while path and path not in seen:
        seen.add(path)
        src=open(path).read()
        if path.endswith('.java'):
            for m in re.finditer(r'@Inject\s+(?:@\w+\s+)*(?:public|protected)?\s*(?:static\s+)?([\w.<>?, ]+?)\s+(\w+)\s*;',src):
                out.append((m.group(1).strip(),m.group(2),path))
            sm=re.search(r'class\s+\w+(?:<[^>]*>)?\s+extends\s+([\w.]+)',src)
        else:
            for m in re.finditer(r'@Inject\s+(?:@\w+\s+)*(?:lateinit\s+)?(?:public\s+)?var\s+(\w+)\s*:\s*([\w.<>?, ]+)',src):
                out.append((m.group(2).strip(),m.group(1),path))
            sm=re.search(r'class\s+\w+[^:{]*:\s*([\w.]+)\(',src)
        if not sm: break
        sup=sm.group(1).split('.')[-1]
        # find import
        im=re.search(r'import\s+([\w.]+\.'+sup+r')\s*;?\n',src)
        cand=None
        if im:
            p=im.group(1).replace('.','/')
            for ext in ('.java','.kt'):
                if os.path.exists(p+ext): cand=p+ext
        else:
            d=os.path.dirname(path)
            for ext in ('.java','.kt'):
                if os.path.exists(d+'/'+sup+ext): cand=d+'/'+sup+ext
        path=cand
    return out
if __name__=='__main__':
    types=collections.Counter()
    for prov,(h,nest,args) in sorted(P.items()):
        t,p=resolve(nest)
        if p:
            for ty,f,src in injfields(p): types[ty]+=1
    for t in ['com/jalbebex/android/app/StartActivity.java','com/jalbebex/android/app/ui/dashboard/MainActivity.java','com/jalbebex/android/app/ui/account/SplashFragment.java']:
        for ty,f,src in injfields(t): types[ty]+=1
    for k,v in types.most_common(): print(v,k)
