import json,re,os,collections,sys
sys.path.insert(0,__import__('os').environ.get('DI_ROOT','/work/main')+'/tools/di')
os.chdir(__import__('os').environ.get('DI_ROOT','/work/main')+'/src/main/java')
P=json.load(open(__import__('os').environ.get('DI_ROOT','/work/main')+'/tools/di/appcomponent-providers.json'))
names=collections.defaultdict(list)
for root,ds,fs in os.walk('.'):
    for f in fs:
        if f.endswith('.java') or f.endswith('.kt'):
            names[f.rsplit('.',1)[0]].append(os.path.join(root,f)[2:])
build=set(open(__import__('os').environ.get('DI_ROOT','/work/main')+'/build-files.txt').read().split())
group=set(open(__import__('os').environ.get('DI_ROOT','/work/main')+'/core-group.txt').read().split())
EXTRA=set(l.strip() for l in open(__import__('os').environ.get('DI_ROOT','/work/main')+'/tools/di/extra.txt')) if os.path.exists(__import__('os').environ.get('DI_ROOT','/work/main')+'/tools/di/extra.txt') else set()
def inb(p): return p in build or p in group or p in EXTRA
def fq(path): return path.rsplit('.',1)[0].replace('/','.')
def pathof(fqn):
    p=fqn.replace('.','/')
    for e in ('.java','.kt'):
        if os.path.exists(p+e): return p+e
    return None
SRC={}
def src(p):
    if p not in SRC: SRC[p]=open(p).read()
    return SRC[p]
JL={'Object':'java.lang.Object','String':'java.lang.String','Context':'android.content.Context','Application':'android.app.Application'}
def resolve_type(simple, ctxpath):
    """simple type name as written in ctxpath -> fqcn (or None)"""
    simple=simple.strip().rstrip('?')
    generic=''
    if '<' in simple:
        generic=simple[simple.index('<'):]; simple=simple[:simple.index('<')]
    if '.' in simple and simple.split('.')[0][0].islower():
        return simple+generic
    head=simple.split('.')[0]; rest=simple[len(head):]
    s=src(ctxpath)
    m=re.search(r'^import\s+([\w.]+\.'+head+r')\s*;?\s*$',s,re.M)
    if m: return m.group(1)+rest+generic
    pkg=os.path.dirname(ctxpath).replace('/','.')
    if pathof(pkg+'.'+head): return pkg+'.'+head+rest+generic
    if head in JL: return JL[head]+rest+generic
    return None
def superpath(p):
    s=src(p)
    if p.endswith('.java'):
        sm=re.search(r'class\s+\w+(?:<[^>]*>)?\s+extends\s+([\w.]+)',s)
    else:
        sm=re.search(r'class\s+\w+[^:{]*:\s*([\w.]+)\(',s)
    if not sm: return None
    f=resolve_type(sm.group(1),p)
    return pathof(f) if f else None
def injfields(path):
    out=[]; seen=set()
    while path and path not in seen:
        seen.add(path); s=src(path)
        if path.endswith('.java'):
            for m in re.finditer(r'(public\s+|protected\s+|private\s+)?@Inject\s+(?:@[\w.]+\s+)*(public\s+|protected\s+|private\s+)?([\w.<>?, ]+?)\s+(\w+)\s*;',s):
                out.append(((m.group(2) or m.group(1) or '').strip(),m.group(3).strip(),m.group(4),path))
        else:
            for m in re.finditer(r'@(?:field:)?Inject\s+(?:@[\w.:]+\s+)*(private\s+|protected\s+|internal\s+|public\s+)?(?:lateinit\s+)?var\s+(\w+)\s*:\s*([\w.<>?, ]+)',s):
                vis=(m.group(1) or 'public').strip()
                out.append((vis,m.group(3).strip(),m.group(2),path))
        path=superpath(path)
    return out
def ctorparams(path):
    s=src(path); cls=os.path.basename(path).rsplit('.',1)[0]
    if path.endswith('.java'):
        m=re.search(r'@Inject\s+(?:public\s+)?'+cls+r'\s*\(([^)]*)\)',s)
        if not m: return None
        ps=[x.strip() for x in re.split(r',(?![^<]*>)',m.group(1)) if x.strip()]
        return [re.sub(r'@\w+\s+|final\s+','',x).rsplit(' ',1)[0].strip() for x in ps]
    else:
        m=re.search(r'class\s+'+cls+r'\s+@Inject\s+constructor\s*\(',s)
        if not m: return None
        i=m.end(); depth=1; j=i
        while depth:
            c=s[j]; depth+= (c=='(') - (c==')'); j+=1
        body=s[i:j-1]
        ps=[x.strip() for x in re.split(r',(?![^<]*>)',body) if x.strip()]
        return [x.split(':',1)[1].strip().split('=')[0].strip() for x in ps]
