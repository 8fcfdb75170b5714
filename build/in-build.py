#!/usr/bin/env python3
"""Copies src/main/java into target/in-build, leaving out what build/left-out.txt names
(a path relative to src/main/java, or a folder ending in '/'; '#' starts a comment)."""
import os, shutil, sys
base, target = sys.argv[1:3]
src, out = os.path.join(base, 'src/main/java'), os.path.join(target, 'in-build')
files, dirs = set(), []
for line in open(os.path.join(base, 'build/left-out.txt'), encoding='utf-8'):
    p = line.split('#')[0].strip()
    if p:
        (dirs.append(p) if p.endswith('/') else files.add(p))
dirs = tuple(dirs)
shutil.rmtree(out, ignore_errors=True)
n = 0
for dp, _, fns in os.walk(src):
    for fn in fns:
        rel = os.path.relpath(os.path.join(dp, fn), src)
        if rel in files or rel.startswith(dirs) or not fn.endswith(('.kt', '.java')):
            continue
        os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
        os.link(os.path.join(src, rel), os.path.join(out, rel))
        n += 1
print(f'in-build: {n} source files', file=sys.stderr)
