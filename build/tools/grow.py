#!/usr/bin/env python3
"""Keeps build/left-out.txt closed while files come into the build.

usage (from the project root):
  python3 build/tools/grow.py [--bring PATH_OR_FOLDER ...] [--rounds N]
Takes the listed paths off the left-out list, then repeats until `mvn -B -o compile` passes:
regenerate the resources for the files in the build (gen_res.py, gen_layouts.py), compile,
leave out every file with an error and every file that needs a left-out one (build/tools/srcindex.py).
Logs go to target/grow-N.log; the files in the build are listed in target/in-build.txt."""
import os, re, subprocess, sys, collections
sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
import srcindex as s

LO = 'build/left-out.txt'
ERR = re.compile(r'(?:\[ERROR\] |e: )(?:file://)?\S*?/target/in-build/([^:\s\[]+\.(?:kt|java))[:\[]')


def read_list(files):
    out = set()
    for line in open(LO, encoding='utf-8'):
        p = line.split('#')[0].strip()
        if p:
            out |= {f for f in files if f == p or (p.endswith('/') and f.startswith(p))}
    return out


def write_list(files, out):
    """Folders that are out as a whole are written as folders, the rest file by file."""
    folders = collections.defaultdict(set)
    for f in files:
        parts = f.split('/')
        for i in range(1, len(parts)):
            folders['/'.join(parts[:i]) + '/'].add(f)
    whole = []
    for d in sorted(folders, key=lambda d: (d.count('/'), d)):
        if not any(d.startswith(w) for w in whole) and folders[d] <= out:
            whole.append(d)
    lines = sorted(whole) + sorted(f for f in out if not any(f.startswith(w) for w in whole))
    head = open(LO, encoding='utf-8').read().split('\n# --- list ---\n')[0]
    open(LO, 'w', encoding='utf-8').write(head + '\n# --- list ---\n' + ''.join(l + '\n' for l in lines))


def regen(files, out):
    os.makedirs('target', exist_ok=True)
    open('target/in-build.txt', 'w').write(''.join(f + '\n' for f in sorted(set(files) - out)))
    here = os.path.dirname(os.path.abspath(__file__))
    for tool in ('gen_res.py', 'gen_layouts.py'):
        subprocess.run(['python3', os.path.join(here, tool), 'target/in-build.txt'], check=True,
                       stdout=subprocess.DEVNULL)


def main():
    args = sys.argv[1:]
    rounds = int(args[args.index('--rounds') + 1]) if '--rounds' in args else 40
    bring = args[args.index('--bring') + 1:] if '--bring' in args else []
    bring = [b for b in bring if not b.startswith('--')]
    files, decl = s.index()
    deps, _ = s.graph(files, decl)
    out = read_list(files)
    out -= {f for f in out if any(f == b or (b.endswith('/') and f.startswith(b)) for b in bring)}
    for i in range(rounds):
        write_list(files, out)
        regen(files, out)
        r = subprocess.run(['mvn', '-B', '-o', 'compile'], capture_output=True, text=True)
        log = r.stdout + r.stderr
        open(f'target/grow-{i}.log', 'w').write(log)
        bad = set(ERR.findall(log)) & set(files)
        print(f'round {i}: mvn exit {r.returncode}, {len(bad)} files with errors, {len(out)} left out', flush=True)
        if r.returncode == 0:
            return 0
        if not bad:
            print(f'the build failed outside the sources: see target/grow-{i}.log')
            return 1
        out = s.closure(out | bad, deps)
    return 1


if __name__ == '__main__':
    sys.exit(main())
