#!/usr/bin/env python3
"""Source index of src/main/java: declarations, imports and a file dependency graph.
Used to keep the build's left-out list closed (a file that needs a left-out file is left out too)."""
import os, re, sys, json, collections

ROOT = 'src/main/java'
PROJECT = ('ru.lorrevio.', 'unnamed.', 'edna.', 'com.vk.', 'ru.ok.', 'com.mamba.')

STR_K = re.compile(r'"""(?:.|\n)*?"""|"(?:\\.|[^"\\\n])*"|\'(?:\\.|[^\'\\\n])*\'')
CMT = re.compile(r'/\*(?:.|\n)*?\*/|//[^\n]*')
IDENT = re.compile(r'[A-Za-z_][A-Za-z0-9_]*')
DOTTED = re.compile(r'\b((?:ru|unnamed|edna|com|org)\.[a-z][\w]*(?:\.[A-Za-z_]\w*)+)')
KT_DECL = re.compile(r'^(?:@\S+\s+)*(?:(?:public|internal|private|protected|open|abstract|sealed|data|enum|annotation|inline|value|fun|inner|expect|actual|const|lateinit|suspend|infix|operator|tailrec|external|override)\s+)*'
                     r'(class|interface|object|typealias|fun|val|var)\s+(?:<[^>]*>\s*)?(?:[\w.<>?, ]+\.)?`?(\w+)`?', re.M)
JAVA_DECL = re.compile(r'^(?:@\S+\s+)*(?:(?:public|final|abstract|sealed|non-sealed|strictfp)\s+)*(class|interface|enum|@interface|record)\s+(\w+)', re.M)


def strip(src):
    src = CMT.sub(' ', src)
    return STR_K.sub('""', src)


def parse(path):
    src = open(path, encoding='utf-8', errors='replace').read()
    code = strip(src)
    m = re.search(r'^\s*package\s+([\w.]+)', code, re.M)
    pkg = m.group(1) if m else ''
    imports = []
    for im in re.finditer(r'^\s*import\s+(?:static\s+)?([\w.`]+)(\.\*)?(?:\s+as\s+(\w+))?', code, re.M):
        imports.append((im.group(1).replace('`', ''), bool(im.group(2)), im.group(3)))
    decls = set()
    jvmname = None
    if path.endswith('.kt'):
        for d in KT_DECL.finditer(code):
            decls.add(d.group(2))
        fm = re.search(r'@file:JvmName\("(\w+)"\)', src)
        base = os.path.basename(path)[:-3].replace('.', '')
        decls.add(fm.group(1) if fm else base + 'Kt')  # facade
    else:
        for d in JAVA_DECL.finditer(code):
            decls.add(d.group(2))
    body = re.sub(r'^\s*(package|import)\s+[^\n]*', '', code, flags=re.M)
    tokens = set(IDENT.findall(body))
    dotted = set(DOTTED.findall(body))
    return dict(pkg=pkg, imports=imports, decls=sorted(decls), tokens=tokens, dotted=dotted)


def index(root=ROOT):
    files = {}
    for dp, _, fns in os.walk(root):
        for fn in fns:
            if fn.endswith(('.kt', '.java')):
                p = os.path.join(dp, fn)
                files[os.path.relpath(p, root)] = parse(p)
    decl = collections.defaultdict(set)
    for f, info in files.items():
        for d in info['decls']:
            decl[(info['pkg'], d)].add(f)
    return files, decl


def resolve(fqn, decl):
    """files declaring fqn (or an outer class / facade member of it)."""
    parts = fqn.split('.')
    for i in range(len(parts) - 1, 0, -1):
        key = ('.'.join(parts[:i]), parts[i])
        if key in decl:
            return decl[key]
    return None


def graph(files, decl):
    deps = {}
    unresolved = {}
    for f, info in files.items():
        d = set(); miss = set()
        for fqn, star, alias in info['imports']:
            if star:
                for t in info['tokens']:
                    d |= decl.get((fqn, t), set())
                continue
            r = resolve(fqn, decl)
            if r:
                d |= r
            elif fqn.startswith(PROJECT):
                miss.add(fqn)
        for t in info['tokens']:
            d |= decl.get((info['pkg'], t), set())
        for fq in info['dotted']:
            r = resolve(fq, decl)
            if r:
                d |= r
        d.discard(f)
        deps[f] = d
        unresolved[f] = miss
    return deps, unresolved


def closure(seed, deps):
    rev = collections.defaultdict(set)
    for f, ds in deps.items():
        for x in ds:
            rev[x].add(f)
    out = set(seed); todo = list(seed)
    while todo:
        x = todo.pop()
        for y in rev[x]:
            if y not in out:
                out.add(y); todo.append(y)
    return out
