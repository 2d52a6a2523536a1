#!/usr/bin/env python3
"""trial.py [--repo DIR] PREFIX... : mark files under the prefixes as in the build (pending -> included),
then build (mvn -o compile) and put every file with a compile error back to 'pending', repeating until
the build compiles. Prints what stayed in and what went out."""
import re, subprocess, sys, os
args=sys.argv[1:]
repo=os.getcwd()
if args and args[0]=='--repo': repo=args[1]; args=args[2:]
maxrounds=int(os.environ.get('ROUNDS','12'))
ex=os.path.join(repo,'build/excluded.txt')
def load():
    lines=open(ex).read().splitlines()
    return lines
def save(lines): open(ex,'w').write('\n'.join(lines)+'\n')
lines=load()
want=set()
new=[]
for l in lines:
    if l.startswith('#') or not l.strip(): new.append(l); continue
    p,r=l.split('\t',1)
    if r=='pending' and any(p.startswith(a) for a in args): want.add(p); continue
    new.append(l)
save(new)
print(f"trying {len(want)} files", flush=True)
out=set()
for rnd in range(maxrounds):
    subprocess.run(['rm','-rf',os.path.join(repo,'target/classes')])  # no stale classes from earlier builds
    res=subprocess.run(['mvn','-o','-q','-B','compile','-Dstyle.color=never'],cwd=repo,capture_output=True,text=True)
    log=res.stdout+res.stderr
    open('/tmp/trial-%s.log'%os.path.basename(repo),'w').write(log)
    if res.returncode==0: print("BUILD OK"); break
    bad=set()
    for m in re.finditer(r'(?:e: file://|\[ERROR\] )(/[^:\s]+?\.(?:kt|java))', log):
        f=m.group(1)
        k=f.find('/staged-src/')
        if k<0: continue
        bad.add(f[k+len('/staged-src/'):])
    if not bad:
        print("build failed, no file errors found; see /tmp/trial log"); print(log[-3000:]); break
    cand=bad & want
    if not cand:
        print("errors in files not in this trial:", sorted(bad)[:20]); print(log[-2000:]); break
    out|=cand; want-=cand
    lines=load(); lines+= [f"{p}\tpending" for p in sorted(cand)]
    # keep sorted order of entries
    head=[l for l in lines if l.startswith('#')]; body=sorted(set(l for l in lines if not l.startswith('#') and l.strip()))
    save(head+body)
    print(f"round {rnd}: {len(cand)} out, {len(want)} still in", flush=True)
print("IN:", len(want)); print("OUT:", len(out))
open('/tmp/trial-out-%s.txt'%os.path.basename(repo),'w').write('\n'.join(sorted(out)))
open('/tmp/trial-in-%s.txt'%os.path.basename(repo),'w').write('\n'.join(sorted(want)))
