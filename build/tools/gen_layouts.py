#!/usr/bin/env python3
"""Generates src/main/res/layout/*.xml for every app R.layout.<name> used by the build.

usage (from the project root):  python3 build/tools/gen_layouts.py LISTFILE [--report FILE] [-v]

LISTFILE lists the source files of the build, relative to src/main/java, one per line.

Layouts hold only the views the code looks up or binds:
  * view-binding classes (implements ViewBinding): inflate() names the layout, rootView's type is
    the root, bind() lookups become children (typed like the constructor parameter they feed),
    nested bindings become <include>, inflate(inflater, parent) + bind(parent) is a <merge> root.
  * any other R.layout.<name> use: the root is a vertical LinearLayout (or the type the inflated
    view is cast to, a TextView for ArrayAdapter rows, a ConstraintLayout for ConstraintSet.clone),
    with one child per R.id that the owning class looks up with findViewById & co.
Views are placed in their plainest arrangement (arrange()): a screen's root fills it, a list row's
root (a layout inflated by an adapter or view holder, or named *item*) wraps its height; the children
of a LinearLayout, RelativeLayout or ConstraintLayout go one below another, the list, pager, scroll
view or fragment container that holds the content last, taking the remaining height.
The script owns the layout/ directory: every *.xml there that it did not write this run is removed.
Only ids, sizes and the attributes that place views are written; no drawables or styles, and no text but
a button's word: each Button (not a CompoundButton) and ProgressButton with an id shows its id in words,
as gen_res.py words the strings it generates (btn_yes -> "Btn yes"). A layout whose header comment says it
was then edited by hand is kept.
"""
import os, re, sys, collections
from gen_res import readable

SRC = 'src/main/java'
OUT = 'src/main/res/layout'
HAND_EDITED = 'then edited by hand'
ANDROID_NS = 'http://schemas.android.com/apk/res/android'
APP_NS = 'http://schemas.android.com/apk/res-auto'
APP_R = ('ru.lorrevio.client.R', 'com.mamba.lite.R', 'edna.chatcenter.ui.R', 'com.vk.superapp.R',
         'com.vk.superapp.browser.R', 'unnamed.R')
APP_R_PKGS = tuple(r[:-2] for r in APP_R)
PROGRESS_BUTTON = 'ru.lorrevio.client.ui.widget.progress.ProgressButton'   # text at index 3 of its styleable

# ---------------------------------------------------------------------------------------------
# Framework / library view classes: FQN -> (superclass FQN, flags). flags: 'A' abstract,
# 'G' ViewGroup that may hold arbitrary children, 'S' holds a single child, 'N' ViewGroup that
# must not get XML children (AdapterView & co), 'I' interface.
KNOWN = {}


def _k(fqn, sup, flags=''):
    KNOWN[fqn] = (sup, flags)


_V = 'android.view.View'
_VG = 'android.view.ViewGroup'
_k(_V, None)
_k(_VG, _V, 'AG')
for n, s, f in [
        ('TextView', _V, ''), ('Button', 'android.widget.TextView', ''),
        ('EditText', 'android.widget.TextView', ''), ('AutoCompleteTextView', 'android.widget.EditText', ''),
        ('MultiAutoCompleteTextView', 'android.widget.AutoCompleteTextView', ''),
        ('CheckedTextView', 'android.widget.TextView', ''), ('Chronometer', 'android.widget.TextView', ''),
        ('TextClock', 'android.widget.TextView', ''), ('CompoundButton', 'android.widget.Button', 'A'),
        ('CheckBox', 'android.widget.CompoundButton', ''), ('RadioButton', 'android.widget.CompoundButton', ''),
        ('Switch', 'android.widget.CompoundButton', ''), ('ToggleButton', 'android.widget.CompoundButton', ''),
        ('ImageView', _V, ''), ('ImageButton', 'android.widget.ImageView', ''),
        ('QuickContactBadge', 'android.widget.ImageView', ''), ('ProgressBar', _V, ''),
        ('AbsSeekBar', 'android.widget.ProgressBar', 'A'), ('SeekBar', 'android.widget.AbsSeekBar', ''),
        ('RatingBar', 'android.widget.AbsSeekBar', ''), ('Space', _V, ''),
        ('FrameLayout', _VG, 'G'), ('LinearLayout', _VG, 'G'), ('RelativeLayout', _VG, 'G'),
        ('TableLayout', 'android.widget.LinearLayout', 'G'), ('TableRow', 'android.widget.LinearLayout', 'G'),
        ('GridLayout', _VG, 'G'), ('RadioGroup', 'android.widget.LinearLayout', 'G'),
        ('AbsoluteLayout', _VG, 'G'), ('ScrollView', 'android.widget.FrameLayout', 'S'),
        ('HorizontalScrollView', 'android.widget.FrameLayout', 'S'),
        ('ViewAnimator', 'android.widget.FrameLayout', 'G'), ('ViewFlipper', 'android.widget.ViewAnimator', 'G'),
        ('ViewSwitcher', 'android.widget.ViewAnimator', 'G'), ('TextSwitcher', 'android.widget.ViewSwitcher', 'G'),
        ('ImageSwitcher', 'android.widget.ViewSwitcher', 'G'),
        ('AdapterView', _VG, 'AN'), ('AbsListView', 'android.widget.AdapterView', 'AN'),
        ('ListView', 'android.widget.AbsListView', 'N'), ('GridView', 'android.widget.AbsListView', 'N'),
        ('ExpandableListView', 'android.widget.ListView', 'N'), ('AbsSpinner', 'android.widget.AdapterView', 'AN'),
        ('Spinner', 'android.widget.AbsSpinner', 'N'), ('Gallery', 'android.widget.AbsSpinner', 'N'),
        ('StackView', 'android.widget.AdapterView', 'N'),
        ('DatePicker', 'android.widget.FrameLayout', 'N'), ('TimePicker', 'android.widget.FrameLayout', 'N'),
        ('NumberPicker', 'android.widget.LinearLayout', 'N'), ('CalendarView', 'android.widget.FrameLayout', 'N'),
        ('SearchView', 'android.widget.LinearLayout', 'N'), ('TabHost', 'android.widget.FrameLayout', 'G'),
        ('TabWidget', 'android.widget.LinearLayout', 'G'), ('VideoView', 'android.view.SurfaceView', ''),
        ('Toolbar', _VG, 'G'), ('ZoomControls', 'android.widget.LinearLayout', 'N'),
        ('MediaController', 'android.widget.FrameLayout', 'N')]:
    _k('android.widget.' + n, s, f)
for n, s, f in [('SurfaceView', _V, ''), ('TextureView', _V, ''), ('ViewStub', _V, '')]:
    _k('android.view.' + n, s, f)
_k('android.webkit.WebView', 'android.widget.AbsoluteLayout', 'N')
for fqn, s, f in [
        ('androidx.appcompat.widget.AppCompatTextView', 'android.widget.TextView', ''),
        ('androidx.appcompat.widget.AppCompatButton', 'android.widget.Button', ''),
        ('androidx.appcompat.widget.AppCompatEditText', 'android.widget.EditText', ''),
        ('androidx.appcompat.widget.AppCompatAutoCompleteTextView', 'android.widget.AutoCompleteTextView', ''),
        ('androidx.appcompat.widget.AppCompatCheckedTextView', 'android.widget.CheckedTextView', ''),
        ('androidx.appcompat.widget.AppCompatImageView', 'android.widget.ImageView', ''),
        ('androidx.appcompat.widget.AppCompatImageButton', 'android.widget.ImageButton', ''),
        ('androidx.appcompat.widget.AppCompatCheckBox', 'android.widget.CheckBox', ''),
        ('androidx.appcompat.widget.AppCompatRadioButton', 'android.widget.RadioButton', ''),
        ('androidx.appcompat.widget.AppCompatSeekBar', 'android.widget.SeekBar', ''),
        ('androidx.appcompat.widget.AppCompatRatingBar', 'android.widget.RatingBar', ''),
        ('androidx.appcompat.widget.AppCompatSpinner', 'android.widget.Spinner', 'N'),
        ('androidx.appcompat.widget.SwitchCompat', 'android.widget.CompoundButton', ''),
        ('androidx.appcompat.widget.Toolbar', _VG, 'G'),
        ('androidx.appcompat.widget.LinearLayoutCompat', _VG, 'G'),
        ('androidx.appcompat.widget.SearchView', 'androidx.appcompat.widget.LinearLayoutCompat', 'N'),
        ('androidx.constraintlayout.widget.ConstraintLayout', _VG, 'G'),
        ('androidx.constraintlayout.widget.ConstraintHelper', _V, 'A'),
        ('androidx.constraintlayout.widget.Guideline', _V, ''),
        ('androidx.constraintlayout.widget.Barrier', 'androidx.constraintlayout.widget.ConstraintHelper', ''),
        ('androidx.constraintlayout.widget.Group', 'androidx.constraintlayout.widget.ConstraintHelper', ''),
        ('androidx.constraintlayout.helper.widget.Flow', 'androidx.constraintlayout.widget.ConstraintHelper', ''),
        ('androidx.constraintlayout.widget.Placeholder', _V, ''),
        ('androidx.constraintlayout.motion.widget.MotionLayout', 'androidx.constraintlayout.widget.ConstraintLayout', 'G'),
        ('androidx.coordinatorlayout.widget.CoordinatorLayout', _VG, 'G'),
        ('androidx.core.widget.NestedScrollView', 'android.widget.FrameLayout', 'S'),
        ('androidx.core.widget.ContentLoadingProgressBar', 'android.widget.ProgressBar', ''),
        ('androidx.cardview.widget.CardView', 'android.widget.FrameLayout', 'G'),
        ('androidx.recyclerview.widget.RecyclerView', _VG, 'N'),
        ('androidx.viewpager.widget.ViewPager', _VG, 'N'),
        ('androidx.viewpager2.widget.ViewPager2', _VG, 'N'),
        ('androidx.swiperefreshlayout.widget.SwipeRefreshLayout', _VG, 'S'),
        ('androidx.drawerlayout.widget.DrawerLayout', _VG, 'G'),
        ('androidx.slidingpanelayout.widget.SlidingPaneLayout', _VG, 'G'),
        ('androidx.fragment.app.FragmentContainerView', 'android.widget.FrameLayout', 'N'),
        ('androidx.compose.ui.platform.AbstractComposeView', _VG, 'AN'),
        ('androidx.compose.ui.platform.ComposeView', 'androidx.compose.ui.platform.AbstractComposeView', 'N'),
        ('androidx.preference.PreferenceFrameLayout', 'android.widget.FrameLayout', 'G'),
        ('com.google.android.material.appbar.AppBarLayout', 'android.widget.LinearLayout', 'G'),
        ('com.google.android.material.appbar.CollapsingToolbarLayout', 'android.widget.FrameLayout', 'G'),
        ('com.google.android.material.appbar.MaterialToolbar', 'androidx.appcompat.widget.Toolbar', 'G'),
        ('com.google.android.material.tabs.TabLayout', 'android.widget.HorizontalScrollView', 'N'),
        ('com.google.android.material.tabs.TabItem', _V, ''),
        ('com.google.android.material.button.MaterialButton', 'androidx.appcompat.widget.AppCompatButton', ''),
        ('com.google.android.material.button.MaterialButtonToggleGroup', 'android.widget.LinearLayout', 'N'),
        ('com.google.android.material.card.MaterialCardView', 'androidx.cardview.widget.CardView', 'G'),
        ('com.google.android.material.chip.Chip', 'androidx.appcompat.widget.AppCompatCheckBox', ''),
        ('com.google.android.material.chip.ChipGroup', _VG, 'G'),
        ('com.google.android.material.textfield.TextInputLayout', 'android.widget.LinearLayout', 'G'),
        ('com.google.android.material.textfield.TextInputEditText', 'androidx.appcompat.widget.AppCompatEditText', ''),
        ('com.google.android.material.textview.MaterialTextView', 'androidx.appcompat.widget.AppCompatTextView', ''),
        ('com.google.android.material.imageview.ShapeableImageView', 'androidx.appcompat.widget.AppCompatImageView', ''),
        ('com.google.android.material.switchmaterial.SwitchMaterial', 'androidx.appcompat.widget.SwitchCompat', ''),
        ('com.google.android.material.materialswitch.MaterialSwitch', 'androidx.appcompat.widget.SwitchCompat', ''),
        ('com.google.android.material.checkbox.MaterialCheckBox', 'androidx.appcompat.widget.AppCompatCheckBox', ''),
        ('com.google.android.material.radiobutton.MaterialRadioButton', 'androidx.appcompat.widget.AppCompatRadioButton', ''),
        ('com.google.android.material.floatingactionbutton.FloatingActionButton', 'android.widget.ImageButton', ''),
        ('com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton', 'com.google.android.material.button.MaterialButton', ''),
        ('com.google.android.material.bottomnavigation.BottomNavigationView', 'android.widget.FrameLayout', 'N'),
        ('com.google.android.material.navigation.NavigationView', 'android.widget.FrameLayout', 'N'),
        ('com.google.android.material.progressindicator.CircularProgressIndicator', 'android.widget.ProgressBar', ''),
        ('com.google.android.material.progressindicator.LinearProgressIndicator', 'android.widget.ProgressBar', ''),
        ('com.google.android.material.slider.Slider', _V, ''),
        ('com.google.android.material.slider.RangeSlider', _V, ''),
        ('com.google.android.material.divider.MaterialDivider', _V, ''),
        ('com.google.android.material.bottomsheet.BottomSheetDragHandleView', 'androidx.appcompat.widget.AppCompatImageView', ''),
        ('com.facebook.shimmer.ShimmerFrameLayout', 'android.widget.FrameLayout', 'G'),
]:
    _k(fqn, s, f)
KNOWN_BY_SIMPLE = collections.defaultdict(list)
for _f in KNOWN:
    KNOWN_BY_SIMPLE[_f.rsplit('.', 1)[1]].append(_f)
FRAMEWORK_PKGS = ('android.widget.', 'android.view.', 'android.webkit.')
# abstract / interface types that code may name, and what to inflate in their place
CONCRETE = {
    'android.view.ViewGroup': 'android.widget.FrameLayout',
    'android.widget.AbsListView': 'android.widget.ListView',
    'android.widget.AdapterView': 'android.widget.ListView',
    'android.widget.AbsSpinner': 'android.widget.Spinner',
    'android.widget.CompoundButton': 'android.widget.CheckBox',
    'android.widget.AbsSeekBar': 'android.widget.SeekBar',
    'android.widget.Checkable': 'android.widget.CheckBox',
    'androidx.constraintlayout.widget.ConstraintHelper': 'androidx.constraintlayout.widget.Group',
    'androidx.compose.ui.platform.AbstractComposeView': 'androidx.compose.ui.platform.ComposeView',
}

# ---------------------------------------------------------------------------------------------
TOKEN = re.compile(r'/\*.*?\*/|//[^\n]*|""".*?"""|"(?:\\.|[^"\\\n])*"|\'(?:\\.|[^\'\\\n])\'', re.S)


def strip(src):
    def rep(m):
        t = m.group(0)
        if t.startswith('/'):
            return re.sub(r'[^\n]', ' ', t)  # keep offsets/lines
        if t.startswith("'"):
            return "' '"
        return '"' + re.sub(r'[^\n]', ' ', t[1:-1]) + '"'
    return TOKEN.sub(rep, src)


def matching(code, i, open_ch='(', close_ch=')'):
    """code[i] == open_ch; returns index of the matching close (or len(code))."""
    d = 0
    for j in range(i, len(code)):
        c = code[j]
        if c == open_ch:
            d += 1
        elif c == close_ch:
            d -= 1
            if d == 0:
                return j
    return len(code)


def split_args(s):
    out, d, cur = [], 0, ''
    for c in s:
        if c in '([{<':
            d += 1
        elif c in ')]}>':
            d -= 1
        if c == ',' and d == 0:
            out.append(cur.strip()); cur = ''
        else:
            cur += c
    if cur.strip():
        out.append(cur.strip())
    return out


def snake(name):
    s = re.sub(r'([a-z0-9])([A-Z])', r'\1_\2', name)
    s = re.sub(r'([A-Z]+)([A-Z][a-z])', r'\1_\2', s)
    return s.lower()


class SrcFile:
    def __init__(self, rel):
        self.rel = rel
        self.kt = rel.endswith('.kt')
        self.raw = open(os.path.join(SRC, rel), encoding='utf-8', errors='replace').read()
        self.code = strip(self.raw)
        m = re.search(r'^\s*package\s+([\w.`]+)', self.code, re.M)
        self.pkg = m.group(1).replace('`', '') if m else ''
        self.imports = {}    # simple/alias -> fqn
        self.wild = []
        for im in re.finditer(r'^\s*import\s+(?:static\s+)?([\w.`]+?)(\.\*)?(?:\s+as\s+(\w+))?\s*;?\s*$', self.code, re.M):
            fq = im.group(1).replace('`', '')
            if im.group(2):
                self.wild.append(fq)
            else:
                self.imports[im.group(3) or fq.rsplit('.', 1)[-1]] = fq
        self._classes = None

    def uses_app_r(self):
        r = self.imports.get('R')
        if r is not None:
            return r in APP_R
        return self.pkg in APP_R_PKGS

    def r_prefix_re(self):
        """regex for an R qualifier that means the app R in this file"""
        alts = [re.escape(r) for r in APP_R]
        if self.uses_app_r():
            alts.append(r'(?<![\w.])R')
        return '(?:' + '|'.join(alts) + ')'

    def classes(self):
        """[(name, start, body_start, end)] for every named class/object/interface, body spans."""
        if self._classes is None:
            res = []
            code = self.code
            for m in re.finditer(r'\b(?:class|interface|object|enum)\s+(\w+)', code):
                if code[max(0, m.start() - 2):m.start()].endswith(('.', '::')):
                    continue
                name = m.group(1)
                if name == 'class':
                    continue
                j, d = m.end(), 0
                body = None
                while j < len(code):
                    c = code[j]
                    if c in '(<[':
                        d += 1
                    elif c in ')>]':
                        d -= 1 if c != '>' or code[j - 1] != '-' else 0
                    elif c == '{' and d <= 0:
                        body = j
                        break
                    elif c in ';}' and d <= 0:
                        break
                    elif c == '\n' and d <= 0 and self.kt:
                        rest = code[j + 1:j + 200].lstrip()
                        if re.match(r'(class|fun|val|var|object|interface|private|public|internal|protected|override|@|data|enum|sealed|abstract|open|companion|init\b|}|$)', rest):
                            break
                    j += 1
                if body is None:
                    res.append((name, m.start(), None, j))
                else:
                    res.append((name, m.start(), body, matching(code, body, '{', '}')))
            self._classes = res
        return self._classes

    def owner(self, pos):
        best = None
        for c in self.classes():
            if c[1] <= pos <= c[3] and (best is None or c[1] >= best[1]):
                best = c
        return best


# ---------------------------------------------------------------------------------------------
class Index:
    """Declared classes of the whole source tree: fqn -> info."""

    DECL = re.compile(r'^[ \t]*((?:(?:public|private|protected|internal|open|abstract|sealed|final|static|data|inner|'
                      r'annotation|enum|inline|value|fun|strictfp|expect|actual)\s+|@\w+(?:\([^)]*\))?\s+)*)'
                      r'(class|interface|object|@interface|enum|record)\s+(\w+)', re.M)

    def __init__(self, files):
        self.info = {}
        self.by_simple = collections.defaultdict(list)
        for rel, f in files.items():
            self._scan(f)

    def _scan(self, f):
        code = f.code
        spans = []
        for m in self.DECL.finditer(code):
            mods, kind, name = m.group(1), m.group(2), m.group(3)
            start = m.start(2)
            # nesting: find enclosing classes already recorded whose body contains start
            outer = [s for s in spans if s[1] is not None and s[1] < start < s[2]]
            outer.sort(key=lambda s: s[1])
            j, d, body = m.end(), 0, None
            while j < len(code):
                c = code[j]
                if c in '(<':
                    d += 1
                elif c in ')>':
                    if not (c == '>' and code[j - 1] == '-'):
                        d -= 1
                elif c == '{' and d <= 0:
                    body = j; break
                elif c in ';}' and d <= 0:
                    break
                elif c == '\n' and d <= 0 and f.kt:
                    rest = code[j + 1:j + 200].lstrip()
                    if re.match(r'(class|fun|val|var|object|interface|private|public|internal|protected|override|@|data|enum|sealed|abstract|open|companion|init\b|}|$)', rest):
                        break
                j += 1
            header = code[m.end():(body if body is not None else j)]
            end = matching(code, body, '{', '}') if body is not None else j
            spans.append((name, body, end))
            chain = [s[0] for s in outer] + [name]
            fqn = (f.pkg + '.' if f.pkg else '') + '.'.join(chain)
            binary = (f.pkg + '.' if f.pkg else '') + '$'.join(chain)
            sup = self._supers(f, kind, header)
            abstract = kind in ('interface', '@interface') or bool(re.search(r'\b(abstract|sealed)\b', mods))
            inner_body = code[body:end] if body is not None else ''
            self.info[fqn] = dict(file=f, name=name, kind=kind, abstract=abstract, supers=sup,
                                  binary=binary, nested=len(chain) > 1, header=header, body=inner_body)
            self.by_simple[name].append(fqn)

    @staticmethod
    def _supers(f, kind, header):
        if f.kt:
            # strip primary constructor params
            h = header
            m = re.match(r'\s*(?:<[^{]*?>)?\s*(?:(?:@\w+\s*)*(?:private|internal|public|protected)?\s*constructor\s*)?', h)
            h = h[m.end():] if m else h
            if h.lstrip().startswith('('):
                k = h.index('(')
                h = h[matching(h, k) + 1:]
            m = re.match(r'\s*:\s*(.*)$', h, re.S)
            if not m:
                return []
            parts = split_args(re.sub(r'\bwhere\b.*$', '', m.group(1), flags=re.S))
            res = []
            for p in parts:
                mm = re.match(r'\s*([\w.]+)', p)
                if mm:
                    res.append((mm.group(1), '(' in p))
            return res
        else:
            res = []
            m = re.search(r'\bextends\s+([\w.]+)', header)
            if m and kind == 'class':
                res.append((m.group(1), True))
            return res

    def resolve(self, name, f):
        """type name as written in file f -> fqn (or None)."""
        if not name:
            return None
        name = re.sub(r'<.*$', '', name).rstrip('?').strip()
        if not name or not name[0].isalpha():
            return None
        first, _, rest = name.partition('.')
        if '.' in name and first[0].islower():
            return name  # already qualified
        base = None
        if first in f.imports:
            base = f.imports[first]
        else:
            cand = (f.pkg + '.' + first) if f.pkg else first
            if cand in self.info:
                base = cand
            else:
                # nested class of a class in this file / enclosing class
                for fq, inf in self.info.items():
                    if inf['file'] is f and fq.endswith('.' + first) and inf['nested']:
                        base = fq
                        break
                if base is None:
                    for w in f.wild:
                        c = w + '.' + first
                        if c in self.info or c in KNOWN:
                            base = c
                            break
                if base is None:
                    if first in ('View', 'ViewGroup', 'ViewStub', 'SurfaceView', 'TextureView') and not f.kt:
                        pass
                    ks = KNOWN_BY_SIMPLE.get(first)
                    if ks and len(ks) == 1 and ks[0].startswith('android.'):
                        # android.* classes usually come with an import; take it when unique
                        base = ks[0]
        if base is None:
            return None
        return base + ('.' + rest if rest else '')

    def super_fqn(self, fqn):
        if fqn in KNOWN:
            return KNOWN[fqn][0]
        inf = self.info.get(fqn)
        if not inf:
            return None
        for s, call in sorted(inf['supers'], key=lambda x: not x[1]):
            r = self.resolve(s, inf['file'])
            if r and r != fqn and self.is_view(r) is not False:
                return r
        return None

    def chain(self, fqn):
        if not hasattr(self, '_chain'):
            self._chain = {}
        if fqn not in self._chain:
            self._chain[fqn] = self._chain_uncached(fqn)
        return self._chain[fqn]

    def _chain_uncached(self, fqn):
        out, seen = [], set()
        while fqn and fqn not in seen:
            seen.add(fqn); out.append(fqn)
            fqn = self.super_fqn(fqn)
        return out

    def is_view(self, fqn, depth=0):
        """True / False, or None when the chain leaves the sources for an unknown class."""
        if fqn in KNOWN:
            return True
        if depth > 20:
            return None
        inf = self.info.get(fqn)
        if not inf:
            if fqn.startswith(('java.', 'kotlin.', 'android.')):
                return False
            return None
        unknown = False
        for s, call in inf['supers']:
            r = self.resolve(s, inf['file'])
            if r is None or r == fqn:
                unknown = True
                continue
            v = self.is_view(r, depth + 1)
            if v:
                return True
            if v is None:
                unknown = True
        return None if unknown else False

    def container_kind(self, fqn):
        """'G' any children, 'S' single child, 'N' no XML children, '' leaf, None unknown."""
        for c in self.chain(fqn):
            if c in KNOWN:
                f = KNOWN[c][1]
                for k in 'GSN':
                    if k in f:
                        return k
                return ''
        return None

    def is_subtype(self, a, b):
        return b in self.chain(a)


# ---------------------------------------------------------------------------------------------
class Node:
    def __init__(self, tag, vid=None, layout=None):
        self.tag = tag          # fqn, 'merge' or 'include'
        self.id = vid
        self.layout = layout    # for include
        self.children = []
        self.weak_id = False    # root id guessed from a binding field name only
        self.w = self.h = None  # layout_width / layout_height, set by arrange()
        self.lp = []            # other layout attributes, set by arrange()
        self.page = False       # holds the page's content

    def find(self, vid):
        if self.id == vid:
            return self
        for c in self.children:
            r = c.find(vid)
            if r:
                return r
        return None

    def walk(self):
        yield self
        for c in self.children:
            yield from c.walk()

    def ids(self):
        s = {self.id} if self.id else set()
        for c in self.children:
            s |= c.ids()
        return s


class _At:
    """a stand-in regex match: group(1) is a layout name found at [start, end)"""
    def __init__(self, name, start, end):
        self.name, self.s, self.e = name, start, end

    def group(self, i):
        return self.name

    def start(self):
        return self.s

    def end(self):
        return self.e


class Gen:
    def __init__(self, listed):
        self.listed = listed
        self.files = {}
        for dp, _, fns in os.walk(SRC):
            for fn in fns:
                if fn.endswith(('.kt', '.java')):
                    rel = os.path.relpath(os.path.join(dp, fn), SRC)
                    self.files[rel] = SrcFile(rel)
        self.idx = Index(self.files)
        self.all_rid = set()
        for f in self.files.values():
            self.all_rid.update(re.findall(r'\bR\.id\.(\w+)', f.code))
        self.layouts = {}       # name -> Node root
        self.origin = {}        # name -> 'binding' | 'other'
        self.notes = collections.defaultdict(list)
        self.bindings = {}      # binding fqn -> parsed dict
        self.warn = []

    # -- types -----------------------------------------------------------------------------------
    def tfqn(self, name, f):
        r = self.idx.resolve(name, f)
        return r

    def concrete(self, fqn, where):
        if fqn is None:
            return 'android.view.View'
        if fqn in CONCRETE:
            return CONCRETE[fqn]
        if fqn in KNOWN:
            if 'A' in KNOWN[fqn][1]:
                return CONCRETE.get(fqn, 'android.view.View')
            return fqn
        inf = self.idx.info.get(fqn)
        if inf:
            if self.idx.is_view(fqn) is False:
                self.warn.append('%s: %s is not a View subclass; using View' % (where, fqn))
                return 'android.view.View'
            if inf['abstract']:
                sup = self.idx.super_fqn(fqn)
                while sup and (sup in self.idx.info and self.idx.info[sup]['abstract'] or sup in KNOWN and 'A' in KNOWN[sup][1]):
                    sup = self.idx.super_fqn(sup)
                self.warn.append('%s: %s is abstract/interface; using %s' % (where, fqn, sup or 'View'))
                return self.concrete(sup, where) if sup else 'android.view.View'
            return fqn
        return fqn  # unknown library class: trust the code

    def xml_ctor(self, fqn):
        """False if the project class surely lacks a (Context, AttributeSet) constructor."""
        inf = self.idx.info.get(fqn)
        if not inf:
            return True
        f, name = inf['file'], inf['name']
        if f.kt:
            head = inf['header']
            texts = [head] + re.findall(r'\bconstructor\s*(\([^{}]*?\))\s*(?::|\{|$)', inf['body'], re.M)
            pm = re.match(r'\s*(?:<[^(]*?>)?\s*((?:@\w+\s*)*)(?:(?:private|internal|public|protected)\s+)?(?:constructor\s*)?(\(.*)', head, re.S)
            cands = []
            if pm and pm.group(2).startswith('('):
                p = pm.group(2)
                cands.append((p[:matching(p, 0) + 1], 'JvmOverloads' in pm.group(1)))
            elif not re.search(r'\bconstructor\b', inf['body']):
                cands.append(('()', False))
            for m in re.finditer(r'\bconstructor\s*\(', inf['body']):
                k = m.end() - 1
                cands.append((inf['body'][k:matching(inf['body'], k) + 1], bool(re.search(r'JvmOverloads\s*$', inf['body'][:m.start()].rstrip()))))
            for p, jvmo in cands:
                ps = split_args(p[1:-1])
                types = [re.sub(r'^.*?:\s*', '', x.split('=')[0]).strip() for x in ps]
                has_def = ['=' in x for x in ps]
                if len(ps) >= 2 and types[0].startswith('Context') and types[1].startswith('AttributeSet') \
                        and (len(ps) == 2 or (jvmo and all(has_def[2:]))):
                    return True
            return False
        for m in re.finditer(r'\b' + name + r'\s*\(([^()]*)\)\s*(?:throws[^{]*)?\{', inf['body']):
            ps = [re.sub(r'@\w+\s*|final\s+', '', x).split() for x in split_args(m.group(1))]
            if len(ps) == 2 and ps[0][0].endswith('Context') and ps[1][0].endswith('AttributeSet'):
                return True
        return False

    def more_specific(self, a, b):
        if a is None or a == 'android.view.View':
            return b
        if b is None or b == 'android.view.View' or a == b:
            return a
        if self.idx.is_subtype(a, b):
            return a
        if self.idx.is_subtype(b, a):
            return b
        return a

    # -- bindings --------------------------------------------------------------------------------
    def parse_binding(self, f):
        code = f.code
        m = re.search(r'\bclass\s+(\w+)\s+implements\s+[\w.,\s]*\bViewBinding\b', code)
        if not m:
            return None
        cls = m.group(1)
        fqn = f.pkg + '.' + cls
        b = dict(cls=cls, fqn=fqn, file=f, layout=None, merge=False, root_type=None, children=[],
                 root_ids=[], has_bind=False)
        rm = re.search(r'(?:public|private|protected)?\s*(?:final\s+)?([\w.]+)\s+rootView\s*;', code)
        b['root_type'] = self.tfqn(rm.group(1), f) if rm else 'android.view.View'
        rp = f.r_prefix_re()
        # inflate
        for im in re.finditer(r'\bstatic\s+\w+\s+inflate\s*\(([^)]*)\)\s*\{', code):
            body = code[im.end():matching(code, im.end() - 1, '{', '}')]
            lm = re.search(rp + r'\.layout\.(\w+)\s*(,[^;]*?)?\)', body)
            if lm:
                b['layout'] = lm.group(1)
                args = split_args(lm.group(2)[1:]) if lm.group(2) else []
                if (len(args) == 1 or (len(args) == 2 and args[1] == 'true')) and re.search(r'\bbind\s*\(\s*' + re.escape(args[0]) + r'\s*\)', body):
                    b['merge'] = True
        b['derived'] = b['layout'] is None
        if b['layout'] is None:
            b['layout'] = snake(cls[:-7] if cls.endswith('Binding') else cls)
        # constructor params
        params = []
        cm = re.search(r'\b(?:public|private|protected)?\s*' + cls + r'\s*\(', code)
        while cm and re.search(r'\bnew\s*$', code[:cm.start() + len(cm.group(0)) - len(cls) - 1][-10:] + ' '):
            cm = re.search(r'\b(?:public|private|protected)?\s*' + cls + r'\s*\(', code[cm.end():])
        for cm in re.finditer(r'(?<!new )\b' + cls + r'\s*\(', code):
            if re.search(r'\bnew\s+$', code[max(0, cm.start() - 10):cm.start()]):
                continue
            pe = matching(code, cm.end() - 1)
            if not re.match(r'\s*\{', code[pe + 1:]):
                continue
            for p in split_args(code[cm.end():pe]):
                p = re.sub(r'@\w+(?:\([^)]*\))?\s*', '', p).replace('final ', '').strip()
                pm = re.match(r'([\w.<>]+)\s+(\w+)$', p)
                if pm:
                    params.append((pm.group(1), pm.group(2)))
            break
        # bind
        bm = re.search(r'\bstatic\s+\w+\s+bind\s*\(\s*(?:@\w+\s+)*(?:final\s+)?View\s+(\w+)\s*\)\s*\{', code)
        if not bm:
            return b
        b['has_bind'] = True
        rv = bm.group(1)
        body = code[bm.end():matching(code, bm.end() - 1, '{', '}')]
        defs = {}   # var -> ('root',) | ('lookup', parent, id) | ('include', cls, var) | ('alias', var)
        decl = {}
        cur_id = None
        for st in re.finditer(r'(?:\bfinal\s+)?(?:\b([A-Z][\w.]*(?:<[^;=<>]*>)?)\s+)?\b(\w+)\s*=(?!=)\s*([^;]+);', body):
            t, var, rhs = st.group(1), st.group(2), st.group(3).strip()
            if t:
                decl[var] = t
            idm = re.match(rp + r'\.id\.(\w+)$', rhs)
            if idm:
                if var == 'id' or t == 'int':
                    cur_id = idm.group(1)
                defs.setdefault('#int:' + var, idm.group(1))
                continue
            rhs2 = re.sub(r'^\(\s*[\w.]+\s*\)\s*', '', rhs)   # drop a cast
            lm = re.match(r'(?:ViewBindings\s*\.\s*findChildViewById|(\w+)\s*\.\s*findViewById)\s*\(\s*(?:(\w+)\s*,\s*)?([\w.]+)\s*\)$', rhs2)
            if lm:
                parent = lm.group(2) or lm.group(1)
                a = lm.group(3)
                im2 = re.match(rp + r'\.id\.(\w+)$', a)
                vid = im2.group(1) if im2 else (defs.get('#int:' + a) if a != 'id' else cur_id)
                if a == 'id':
                    vid = cur_id
                defs[var] = ('lookup', parent, vid)
                continue
            im3 = re.match(r'([\w.]+Binding)\s*\.\s*bind\s*\(\s*(\w+)\s*\)$', rhs2)
            if im3:
                defs[var] = ('include', im3.group(1), im3.group(2))
                continue
            if re.match(r'\w+$', rhs2):
                defs[var] = ('alias', rhs2)
        defs[rv] = ('root',)

        def res(expr, depth=0):
            expr = re.sub(r'^\(\s*[\w.]+\s*\)\s*', '', expr.strip())
            d = defs.get(expr)
            if d is None or depth > 10:
                return None
            if d[0] == 'alias':
                return res(d[1], depth + 1)
            return d if d[0] != 'include' else ('include', d[1], res(d[2], depth + 1))

        nm = re.search(r'\bnew\s+' + cls + r'\s*\(', body)
        if not nm:
            self.warn.append('%s: bind() has no constructor call' % f.rel)
            return b
        args = split_args(body[nm.end():matching(body, nm.end() - 1)])
        for i, a in enumerate(args):
            ptype, pname = params[i] if i < len(params) else (None, None)
            r = res(a)
            if r is None:
                self.warn.append('%s: cannot resolve constructor argument %r' % (f.rel, a))
                continue
            if r[0] == 'root':
                if pname and pname != 'rootView' and i > 0:
                    b['root_ids'].append(pname)
                if ptype:
                    t = self.tfqn(ptype, f)
                    b['root_type_cast'] = t
                continue
            if r[0] == 'lookup':
                vt = self.tfqn(ptype, f) if ptype else None
                b['children'].append(dict(id=r[2], type=vt, parent=r[1], include=None))
            elif r[0] == 'include':
                inc_fqn = self.tfqn(r[1], f) or (f.pkg + '.' + r[1])
                target = r[2]
                if target and target[0] == 'lookup':
                    b['children'].append(dict(id=target[2], type=None, parent=target[1], include=inc_fqn))
                elif target and target[0] == 'root':
                    b['children'].append(dict(id=None, type=None, parent=None, include=inc_fqn))
        # parents: variable names -> ids
        var2id = {v: d[2] for v, d in defs.items() if isinstance(d, tuple) and d[0] == 'lookup'}
        for c in b['children']:
            p = c['parent']
            if p == rv or p is None or res(p) == ('root',):
                c['parent'] = None
            else:
                c['parent'] = var2id.get(p) or (res(p)[2] if res(p) and res(p)[0] == 'lookup' else None)
        return b

    def root_id_name(self, field):
        if field in self.all_rid:
            return field, False
        s = snake(field)
        if s in self.all_rid:
            return s, False
        return s, True

    def build_binding(self, b):
        root_t = b['root_type']
        if b['merge']:
            root = Node('merge')
        else:
            rt = b.get('root_type_cast') or root_t
            if rt == 'android.view.View' and b['children']:
                rt = 'android.widget.LinearLayout'
            root = Node(self.concrete(rt, b['file'].rel))
            if b['root_ids']:
                root.id, root.weak_id = self.root_id_name(b['root_ids'][0])
        nodes = {}
        pending = list(b['children'])
        for _ in range(len(pending) + 1):
            rest = []
            for c in pending:
                if c['parent'] is not None and c['parent'] not in nodes:
                    rest.append(c); continue
                if c['include']:
                    ib = self.bindings.get(c['include'])
                    if ib is None:
                        self.warn.append('%s: nested binding %s not found' % (b['file'].rel, c['include']))
                        n = Node('android.widget.FrameLayout', c['id'])
                    else:
                        n = Node('include', c['id'] if not ib['merge'] else None, ib['layout'])
                        self.need_binding(ib)
                else:
                    n = Node(self.concrete(c['type'], b['file'].rel), c['id'])
                par = nodes[c['parent']] if c['parent'] is not None else root
                par.children.append(n)
                if c['id']:
                    nodes[c['id']] = n
            pending = rest
            if not pending:
                break
        for c in pending:
            self.warn.append('%s: parent of %s not found' % (b['file'].rel, c['id']))
        return root

    def need_binding(self, b):
        name = b['layout']
        if name in self.layouts and self.origin.get(name) == 'binding':
            return
        if b.get('_building'):
            return
        b['_building'] = True
        self.layouts[name] = self.build_binding(b)
        self.origin[name] = 'binding'
        self.notes[name].append('binding ' + b['fqn'])

    # -- other uses ----------------------------------------------------------------------------
    LOOKUP = r'\b(findViewById|requireViewById|findView|findViewWithId)\s*(?:<\s*([\w.]+)\??\s*>)?\s*\(\s*(%s)\.id\.(\w+)\s*\)'

    def lookups(self, f, start, end):
        """[(id, type name or None, pos, receiver var or None)] for the lookups in f.code[start:end]"""
        code = f.code
        out = []
        for m in re.finditer(self.LOOKUP % r'(?:[\w.]+\.)?R', code[start:end]):
            if m.group(3).startswith('android.'):
                continue
            s, e = start + m.start(), start + m.end()
            vid = m.group(4)
            t = m.group(2)
            before = code[max(0, s - 300):s]
            rm = re.search(r'\b(\w+)\s*(?:\?\.|!!\.|\.)\s*$', before)
            recv = rm.group(1) if rm else None
            if not t or t == 'View':
                am = re.match(r'\s*(?:!!)?\s*\)?\s*as\??\s*([A-Z][\w.]*)', code[e:e + 80])
                if am:
                    t = am.group(1)
            if not t:
                b2 = re.sub(r'(?:\b\w+(?:\(\s*\))?\s*(?:\?\.|!!\.|\.)\s*)+$', '', before)
                b2 = re.sub(r'(?:\b\w+\.)*\w+\s*\([^()]*\)\s*(?:\?\.|!!\.|\.)\s*$', '', b2)
                pm = (re.search(r'\(\s*([A-Z][\w.]*)\s*\)\s*$', b2) or
                      re.search(r'(?:val|var)\s+\w+\s*:\s*([A-Z][\w.]*)\??\s*(?:by\s+lazy\s*(?:\([^)]*\))?\s*\{\s*|=\s*)$', b2) or
                      re.search(r'\b([A-Z][\w.]*)(?:<[^<>;]*>)?\s+\w+\s*=\s*$', b2))
                if pm:
                    t = pm.group(1)
                else:
                    vm = re.search(r'(?:\bthis\.)?\b(\w+)\s*=\s*$', b2)
                    if vm:
                        var = vm.group(1)
                        dm = (re.search(r'(?:val|var)\s+' + var + r'\s*:\s*([A-Z][\w.]*)', code) or
                              re.search(r'\b([A-Z][\w.]*)(?:<[^<>;]*>)?\s+' + var + r'\s*[;=,)]', code))
                        if dm:
                            t = dm.group(1)
            out.append((vid, t, s, recv))
        return out

    def fragment_container_ids(self, f, start, end):
        out = []
        code = f.code[start:end]
        rp = f.r_prefix_re()
        for m in re.finditer(rp + r'\.id\.(\w+)', code):
            vid = m.group(1)
            before = code[max(0, m.start() - 40):m.start()]
            after = code[m.end():m.end() + 10]
            if re.search(r'(\.id|setId\s*\()\s*=?\s*$', before) or re.match(r'\s*->', after):
                continue
            if re.search(r'\b(findViewById|requireViewById|findView)\s*(<[^>]*>)?\s*\(\s*$', before):
                continue
            if re.search(r'(container|fragment|frame|content)', vid):
                out.append(vid)
        return out

    def collect_other(self, f):
        if f.rel in self.binding_files:
            return
        code = f.code
        alts = [re.escape(r) for r in APP_R]
        if f.uses_app_r():
            alts.append(r'(?<![\w.])R')
        refs = list(re.finditer(r'(?:' + '|'.join(alts) + r')\.layout\.(\w+)', code))
        if not refs:
            return
        classes = f.classes()
        programmatic = set(re.findall(r'(?:\.id\s*=|setId\s*\()\s*(?:[\w.]+\.)?R\.id\.(\w+)', code))
        info = []
        var_layouts = collections.defaultdict(set)   # var assigned an inflated layout -> layouts
        for m in refs:
            own = f.owner(m.start())
            targets = self.holder_targets(f, m)
            vm = re.search(r'(?:\b(?:val|var)\s+(\w+)\s*(?::\s*[\w.]+\??\s*)?|\b(\w+)\s*)=\s*(?:\(\s*[\w.]+\s*\)\s*)?'
                           r'(?:[\w.]+(?:\([^()]*\))?\s*\.\s*)*inflate\w*\s*\(\s*(?:[\w.]+\s*,\s*)?$',
                           code[max(0, m.start() - 200):m.start()])
            var = None
            if vm:
                var = vm.group(1) or vm.group(2)
                var_layouts[var].add(m.group(1))
                # attached to this view: lookups on `this` see it too
                if re.match(r'\s*,\s*this\b', code[m.end():m.end() + 20]):
                    var = None
                # handed on (view holder, returned as a fragment's view): other receivers reach it
                elif re.search(r'(?:\b[A-Z]\w*|\bsuper|\bthis)\s*\(\s*(?:\w+\s*=\s*)?' + var + r'\s*[,)]|\breturn\s+' + var + r'\b',
                               code[m.end():m.end() + 1500]):
                    var = None
            info.append((m, own, targets, var))
        owners = set(o for _, o, _, _ in info if o is not None)
        target_classes = set(k for _, _, ts, _ in info for tf, k in ts if tf is f)
        for m, own, targets, bound in info:
            name = m.group(1)
            span = (own[1], own[3]) if own else (0, len(code))
            excl = [c for c in classes if own is not None and c is not own and own[1] < c[1] and c[3] <= own[3]
                    and (c in owners or c in target_classes)]
            # inflate(...).apply { findViewById(..) } / ?.also { it.findViewById(..) }
            blocks = []
            op = code.rfind('(', 0, m.start())
            if op >= 0:
                cl = matching(code, op)
                sm = re.match(r'\s*(?:\)\s*)*(?:\?|!!)?\.\s*(?:apply|run|also|let)\s*\{', code[cl + 1:cl + 80])
                if sm:
                    bs = cl + sm.end()
                    blocks.append((bs, matching(code, bs, '{', '}')))
            root_t, root_note = self.root_type_for(f, m, own)
            if root_t is None:
                # the id goes through a variable first: val layout = if (..) R.layout.a else R.layout.b
                am = re.search(r'\b(?:val|var|int|final int)\s+(\w+)\s*(?::\s*Int\s*)?=[^;]*$',
                               code[max(0, m.start() - 150):m.start()])
                if am and own:
                    for im in re.finditer(r'\binflate\w*\s*\(\s*(?:[\w.]+\s*,\s*)?(' + am.group(1) + r')\b', code[own[1]:own[3]]):
                        alias = _At(name, own[1] + im.start(1), own[1] + im.end(1))
                        root_t, root_note = self.root_type_for(f, alias, own)
                        targets = targets + self.holder_targets(f, alias)
                        if root_t:
                            break
            ids = []
            for vid, t, pos, recv in self.lookups(f, *span):
                if any(c[1] <= pos <= c[3] for c in excl):
                    continue
                if recv in var_layouts and name not in var_layouts[recv]:
                    continue
                if bound and recv != bound and not any(b0 <= pos <= b1 and recv in (None, 'it') for b0, b1 in blocks):
                    continue   # the inflated view lives in a variable: only lookups on it count
                ids.append((vid, t, f))
            # lookups elsewhere in the file on a variable holding this layout
            for vid, t, pos, recv in self.lookups(f, 0, len(code)):
                if not (span[0] <= pos <= span[1]) and recv in var_layouts and var_layouts[recv] == {name}:
                    ids.append((vid, t, f))
            ids += [(vid, 'android.widget.FrameLayout!', f) for vid in self.fragment_container_ids(f, *span)]
            for b0, b1 in blocks:
                if not (span[0] <= b0 <= span[1]):
                    ids += [(vid, t, f) for vid, t, _, recv in self.lookups(f, b0, b1) if recv in (None, 'it')]
            for tf, tc in targets:
                ids += [(vid, t, tf) for vid, t, _, _ in self.lookups(tf, tc[1], tc[3])]
            ids += self.caller_lookups(f, m, own)
            ids = [x for x in ids if x[0] not in programmatic]
            self.uses[name].append(dict(file=f, root=root_t, root_note=root_note, ids=ids))

    def caller_lookups(self, f, m, own):
        """The layout id is handed out by a method or property (`return R.layout.x`, `override val
        layoutRes = R.layout.x`): the classes that call it (and their subclasses) inflate it, so
        their lookups count too."""
        code = f.code
        before = code[max(0, m.start() - 120):m.start()]
        if re.search(r'[(,]\s*$', before):
            return []   # an argument of some call (inflate, adapter...): handled elsewhere
        member, override = None, False
        for dm in re.finditer(r'\bfun\s+(?:<[^>]*>\s*)?(?:[\w.]+\.)?(\w+)\s*\(|\b(?:val|var)\s+(\w+)\b|'
                              r'\b(?:int|Integer)\s+(\w+)\s*\([^;{}]*\)\s*\{', code[:m.start()]):
            member = dm.group(1) or dm.group(2) or dm.group(3)
            override = bool(re.search(r'(\boverride|@Override)\s+(?:[\w@<>]+\s+)*$', code[max(0, dm.start() - 80):dm.start()]))
        if not member or len(member) < 4:
            return []
        chain = []
        if own is not None:
            fq_own = (f.pkg + '.' if f.pkg else '') + own[0]
            chain = self.idx.chain(fq_own)[1:]
        calls, far = [], []
        pat = re.compile(r'(?<![\w.])(?:\w+\s*(?:\(\s*\)\s*)?\.\s*)?' + member + r'\b(?!\s*[:=][^=])')
        for rel in self.listed:
            g = self.files.get(rel)
            if g is None or member not in g.code:
                continue
            for cm in pat.finditer(g.code):
                pre = g.code[max(0, cm.start() - 30):cm.start()]
                if re.search(r'\b(fun|val|var|int|Integer)\s+$|\b(fun|val|var)\s+[\w.<>]+\.$', pre):
                    continue
                o = g.owner(cm.start())
                if o is None or (g is f and o == own):
                    continue
                if override and (g.pkg + '.' if g.pkg else '') + o[0] not in chain:
                    far.append((g, o))   # an overridden member is usually called by a superclass
                    continue
                calls.append((g, o))
        if override and not calls:
            calls, override = far, False   # an interface method: its callers are elsewhere
        calls = list(dict.fromkeys(calls))
        if not calls or len(calls) > 6:
            return []
        out = []
        for g, o in calls:
            out += [(vid, t, g) for vid, t, _, _ in self.lookups(g, o[1], o[3])]
            fq = (g.pkg + '.' if g.pkg else '') + o[0]
            if override:
                continue
            for sub, inf in self.idx.info.items():
                if sub != fq and inf['file'].rel in self.listed_set and fq in self.idx.chain(sub)[1:]:
                    sf = inf['file']
                    for k in sf.classes():
                        if k[0] == inf['name'] and k[2] is not None:
                            out += [(vid, t, sf) for vid, t, _, _ in self.lookups(sf, k[1], k[3])]
                            break
        return out

    def holder_targets(self, f, m):
        """classes (in any file) that receive the inflated view through their constructor"""
        code = f.code
        out = []
        before = code[max(0, m.start() - 200):m.start()]
        cand = []
        cm = re.search(r'\b([A-Z]\w*)\s*\(\s*(?:[\w.]+(?:\([^()]*\))?\s*\.\s*)*(?:inflate\w*)\s*\(\s*(?:[\w.]+\s*,\s*)?$', before)
        if cm:
            cand.append(cm.group(1))
        vm = re.search(r'\b(?:val|var|View|final View)\s+(\w+)\s*(?::\s*View\??\s*)?=\s*(?:\(\s*\w+\s*\)\s*)?(?:[\w.]+(?:\([^()]*\))?\s*\.\s*)*inflate\w*\s*\(\s*(?:[\w.]+\s*,\s*)?$', before)
        if vm:
            var = vm.group(1)
            for hm in re.finditer(r'\b([A-Z]\w*)\s*\(\s*' + var + r'\s*[,)]', code[m.end():m.end() + 600]):
                cand.append(hm.group(1))
        for c in cand:
            fq = self.idx.resolve(c, f)
            inf = self.idx.info.get(fq) if fq else None
            if not inf:
                continue
            tf = inf['file']
            for k in tf.classes():
                if k[0] == inf['name'] and k[2] is not None:
                    out.append((tf, k))
                    break
        return out

    def root_type_for(self, f, m, own):
        code = f.code
        name = m.group(1)
        s = m.start()
        before = code[max(0, s - 250):s]
        # ArrayAdapter row / dropdown layouts: the row itself must be a TextView
        adapter_cls = None
        if re.search(r'\bArrayAdapter\s*(?:<[^>]*>)?\s*\(\s*[^,()]*(?:\([^()]*\))?\s*,\s*$', before) or \
                re.search(r'\bsetDropDownViewResource\s*\(\s*$', before):
            adapter_cls = own
        elif re.search(r'\bsuper\s*\(\s*\w+\s*,\s*$', before) and own and re.search(r'extends\s+ArrayAdapter', code[own[1]:own[2] or own[3]]):
            adapter_cls = own
        if adapter_cls is not None or (own and re.search(r'\)\s*:\s*ArrayAdapter\s*<[^>]*>\s*\(\s*[^,]*,\s*$', before)):
            after = code[m.end():m.end() + 40]
            if not re.match(r'\s*,\s*(?:[\w.]+\.)?R\.id\.', after):
                body = code[own[1]:own[3]] if own else code
                if not (re.search(r'\bfun\s+getView\b|\bView\s+getView\s*\(', body) and not re.search(r'super\.getView', body)):
                    return 'android.widget.TextView', 'ArrayAdapter row'
        # ConstraintSet.clone(context, layout)
        if re.search(r'\bclone\s*\(\s*\w+\s*,\s*$', before) or ('ConstraintSet' in code and re.search(r'\.clone\s*\(\s*\w+\s*,\s*\w+\s*\)', code)
                                                                 and not re.search(r'inflate\w*\s*\([^;]*$', before[-80:])):
            if 'ConstraintSet' in code:
                return 'androidx.constraintlayout.widget.ConstraintLayout', 'ConstraintSet'
        # cast of the inflated view
        cm = re.search(r'\(\s*([A-Z][\w.]*)\s*\)\s*(?:[\w.]+(?:\([^()]*\))?\s*\.\s*)*(?:inflate\w*)\s*\(\s*(?:[\w.]+\s*,\s*)?$', before)
        if cm:
            return self.tfqn(cm.group(1), f), 'cast'
        # Kotlin: inflate(...) as T
        om = re.search(r'\b(inflate\w*)\s*\(\s*(?:[\w.]+\s*,\s*)?$', before)
        if om:
            op = max(0, s - 250) + om.end() - 1
            while op >= 0 and code[op] != '(':
                op -= 1
            cl = matching(code, op)
            am = re.match(r'\s*(?:!!)?\s*\)*\s*as\??\s*([A-Z][\w.]*)', code[cl + 1:cl + 60])
            if am:
                return self.tfqn(am.group(1), f), 'cast'
        return None, None

    def build_other(self, name, uses, base=None):
        root_t = None
        for u in uses:
            if u['root']:
                root_t = self.more_specific(root_t, u['root'])
        wanted = collections.OrderedDict()
        for u in uses:
            for vid, t, tf in u['ids']:
                forced = t and t.endswith('!')
                fq = t[:-1] if forced else (self.tfqn(t, tf) if t else None)
                if fq and self.idx.is_view(fq) is False:
                    fq = None
                prev = wanted.get(vid)
                wanted[vid] = self.more_specific(prev, fq) if vid in wanted else fq
        if base is not None:
            root = base
        else:
            stub = self.stub_roots.get(name)
            if root_t is None and stub:
                root_t = stub
            root = Node(self.concrete(root_t or 'android.widget.LinearLayout', name))
        present = root.ids()
        kind = self.idx.container_kind(root.tag) if root.tag not in ('merge',) else 'G'
        if root.tag == 'include':
            kind = 'N'
        missing = [(v, t) for v, t in wanted.items() if v not in present]
        if missing and kind in ('', 'N', None):
            # a leaf root: give it the looked-up id that fits best
            if kind == '' and (root.id is None or root.weak_id):
                fits = [(v, t) for v, t in missing if t is None or t == 'android.view.View'
                        or self.idx.is_subtype(root.tag, t) or self.idx.is_subtype(t, root.tag)]
                pick = [x for x in fits if x[0] in name.split('_')] or [x for x in fits if x[0] in name]
                if not pick and len(fits) == 1:
                    pick = fits
                if pick:
                    root.id = pick[0][0]
                    root.weak_id = False
                    if pick[0][1] and pick[0][1] != root.tag and self.idx.is_subtype(pick[0][1], root.tag) and base is None:
                        root.tag = self.concrete(pick[0][1], name)
                    missing = [x for x in missing if x[0] != root.id]
            if missing:
                self.notes[name].append('root %s cannot hold looked-up ids %s' % (root.tag, ', '.join(v for v, _ in missing)))
                return root
        if not missing:
            return root
        holder = root
        if kind == 'S':
            if root.children:
                holder = root.children[0]
                if holder.tag == 'include' or self.idx.container_kind(holder.tag) not in ('G',):
                    self.notes[name].append('single-child root %s: ids %s not added' % (root.tag, ', '.join(v for v, _ in missing)))
                    return root
            elif len(missing) > 1:
                holder = Node('android.widget.LinearLayout')
                root.children.append(holder)
        for v, t in missing:
            holder.children.append(Node(self.concrete(t or 'android.view.View', name), v))
        return root

    # -- main ----------------------------------------------------------------------------------
    def run(self):
        listed = [self.files[r] for r in self.listed if r in self.files]
        self.listed_set = set(self.listed)
        for r in self.listed:
            if r not in self.files:
                self.warn.append('listed file not found: ' + r)
        # parse every binding class (listed or not, for nested lookups), generate listed ones
        self.binding_files = set()
        for f in self.files.values():
            if 'ViewBinding' in f.code and re.search(r'implements\s+[\w.,\s]*\bViewBinding\b', f.code):
                b = self.parse_binding(f)
                if b:
                    self.bindings[b['fqn']] = b
                    self.binding_files.add(f.rel)
        self.stub_roots = {}
        for b in self.bindings.values():
            if b['root_type'] and b['root_type'] != 'android.view.View':
                self.stub_roots.setdefault(b['layout'], b['root_type'])
        listed_set = set(r for r in self.listed)
        self.n_binding = 0
        for b in self.bindings.values():
            if b['file'].rel in listed_set and not b['derived']:
                self.need_binding(b)
        # layouts named by other code
        self.uses = collections.defaultdict(list)
        for f in listed:
            self.collect_other(f)
        for name, uses in self.uses.items():
            if name in self.layouts:
                self.layouts[name] = self.build_other(name, uses, base=self.layouts[name])
                self.notes[name].append('also used by ' + ', '.join(sorted(set(u['file'].rel for u in uses))))
            else:
                # a no-inflate binding with this derived name gives the structure
                bs = [b for b in self.bindings.values() if b['layout'] == name and b['has_bind']]
                if bs:
                    self.need_binding(bs[0])
                    self.layouts[name] = self.build_other(name, uses, base=self.layouts[name])
                else:
                    self.layouts[name] = self.build_other(name, uses)
                    self.origin[name] = 'other'
                self.notes[name].append('used by ' + ', '.join(sorted(set(u['file'].rel for u in uses))))
        return self

    # -- output ----------------------------------------------------------------------------------
    def elem_name(self, tag):
        if tag in ('merge', 'include'):
            return tag, None
        for p in FRAMEWORK_PKGS:
            if tag.startswith(p) and '.' not in tag[len(p):]:
                return tag[len(p):], None
        inf = self.idx.info.get(tag)
        if inf and inf['nested']:
            return 'view', inf['binary']
        return tag, None

    def word(self, n):
        """a button's text attribute giving its id in words, or None"""
        if n.id and self.idx.is_subtype(n.tag, PROGRESS_BUTTON):
            return 'app:progressButtonText="%s"' % readable(n.id)
        if n.id and self.idx.is_subtype(n.tag, 'android.widget.Button') \
                and not self.idx.is_subtype(n.tag, 'android.widget.CompoundButton'):
            return 'android:text="%s"' % readable(n.id)

    def xml(self, name, root):
        lines = ['<?xml version="1.0" encoding="utf-8"?>',
                 '<!-- Generated by tools/gen_layouts.py; do not edit. -->']

        def uses_app(n):
            return any(a.startswith('app:') for a in n.lp + [self.word(n) or '']) or any(uses_app(c) for c in n.children)

        def emit(n, depth, is_root):
            ind = '    ' * depth
            el, cls = self.elem_name(n.tag)
            attrs = []
            if is_root:
                attrs.append('xmlns:android="%s"' % ANDROID_NS)
                if uses_app(n):
                    attrs.append('xmlns:app="%s"' % APP_NS)
            if cls:
                attrs.append('class="%s"' % cls)
            if n.tag == 'include':
                attrs.append('layout="@layout/%s"' % n.layout)
            if n.id:
                attrs.append('android:id="@+id/%s"' % n.id)
            if n.tag != 'merge':
                attrs.append('android:layout_width="%s"' % n.w)
                attrs.append('android:layout_height="%s"' % n.h)
            attrs += n.lp + [w for w in [self.word(n)] if w]
            sep = '\n' + ind + '    '
            head = ind + '<' + el + (sep if attrs else '') + sep.join(attrs)
            if n.children:
                lines.append(head + '>')
                for c in n.children:
                    emit(c, depth + 1, False)
                lines.append(ind + '</' + el + '>')
            else:
                lines.append(head + ' />')
        emit(root, 0, True)
        return '\n'.join(lines) + '\n'

    def normalize(self):
        """Single-child containers get a FrameLayout between them and their children; views that
        cannot take XML children keep none (and are reported)."""
        CL = 'androidx.constraintlayout.widget.ConstraintLayout'
        helpers = ('androidx.constraintlayout.widget.ConstraintHelper', 'androidx.constraintlayout.widget.Guideline')
        for name, root in self.layouts.items():
            stack = [root]
            while stack:
                n = stack.pop()
                # Guideline / Barrier / Group / Flow expect a ConstraintLayout parent
                if n.tag not in ('include',) and not self.idx.is_subtype(n.tag, CL):
                    hs = [c for c in n.children if any(self.idx.is_subtype(c.tag, h) for h in helpers)]
                    if hs:
                        cls_ = [c for c in n.children if c not in hs and self.idx.is_subtype(c.tag, CL)]
                        if cls_:
                            target = cls_[0]
                        else:
                            target = Node(CL)
                            n.children.insert(n.children.index(hs[0]), target)
                        for h in hs:
                            n.children.remove(h)
                        target.children.extend(hs)
                if n.tag not in ('merge', 'include') and n.children:
                    kind = self.idx.container_kind(n.tag)
                    if kind == 'S' and len(n.children) > 1:
                        w = Node('android.widget.LinearLayout')
                        w.children, n.children = n.children, [w]
                    elif kind in ('N', ''):
                        self.notes[name].append('%s cannot hold children; dropped %s' % (
                            n.tag, ', '.join(c.id or c.tag for c in n.children)))
                        n.children = []
                stack.extend(n.children)

    # -- arrangement -------------------------------------------------------------------------------
    HOLDERS = ('androidx.fragment.app.FragmentContainerView', 'androidx.viewpager.widget.ViewPager',
               'androidx.viewpager2.widget.ViewPager2', 'androidx.recyclerview.widget.RecyclerView',
               'android.widget.AbsListView', 'android.widget.ScrollView', 'androidx.core.widget.NestedScrollView',
               'android.webkit.WebView', 'androidx.swiperefreshlayout.widget.SwipeRefreshLayout',
               'android.view.SurfaceView', 'android.view.TextureView')
    STACKS = (('androidx.constraintlayout.widget.ConstraintLayout', 'CL'), ('android.widget.LinearLayout', 'LL'),
              ('androidx.appcompat.widget.LinearLayoutCompat', 'LL'), ('android.widget.RelativeLayout', 'RL'))
    HELPERS = ('androidx.constraintlayout.widget.ConstraintHelper', 'androidx.constraintlayout.widget.Guideline')
    PAGE_STATE = re.compile(r'overlay|progress|error|loader|loading')

    def stacks(self, n):
        if n.tag in ('merge', 'include') or self.idx.container_kind(n.tag) != 'G':
            return None
        return next((k for t, k in self.STACKS if self.idx.is_subtype(n.tag, t)), None)

    def holds_content(self, n, deep=True):
        """the view that shows a screen's content: a list, pager, scroll or web view, a fragment container,
        or a view whose own layout holds one"""
        if n.tag in ('merge', 'include'):
            return False
        if any(self.idx.is_subtype(n.tag, h) for h in self.HOLDERS):
            return True
        if n.id and 'fragment' in n.id and not n.children and self.idx.container_kind(n.tag) in ('G', 'N'):
            return True
        return deep and any(self.holds_content(d, False) for l in self.view_layouts.get(n.tag, ())
                            for d in self.layouts[l].walk())

    def page_state(self, n):
        """a progress, error or overlay view that the code shows over the page"""
        return bool(self.PAGE_STATE.search((n.id or '') + ' ' + (n.layout or '')))

    def is_container(self, n):
        return bool(n.children) or n.tag == 'include' or self.idx.container_kind(n.tag) in ('G', 'S') \
            or self.holds_content(n)

    def find_rows(self):
        """Layouts inflated by a list adapter or view holder (or named *item*) are list rows; layouts
        that a view inflates into itself or that another layout includes are parts: neither fills a page."""
        by_cls = {b['fqn']: b['layout'] for b in self.bindings.values()}
        rows, parts = set(), set()
        self.view_layouts = collections.defaultdict(set)   # view class -> layouts it inflates into itself
        for rel in self.listed:
            f = self.files.get(rel)
            if f is None or rel in self.binding_files:
                continue
            names = {a: by_cls[q] for a, q in f.imports.items() if q in by_cls}
            names.update((b['cls'], b['layout']) for b in self.bindings.values() if b['file'].pkg == f.pkg)
            sites = [(names[m.group(1)], m.start()) for m in re.finditer(r'\b(\w+)\s*(?:\.|::)\s*inflate\b', f.code)
                     if m.group(1) in names]
            sites += [(m.group(1), m.start()) for m in re.finditer(f.r_prefix_re() + r'\.layout\.(\w+)', f.code)]
            for name, pos in sites:
                for c in f.classes():
                    if not (c[1] <= pos <= c[3]):
                        continue
                    fq = next((q for q, inf in self.idx.info.items() if inf['file'] is f and inf['name'] == c[0]), None)
                    chain = self.idx.chain(fq) if fq else []
                    sups = chain + [s for q in chain if q in self.idx.info for s, _ in self.idx.info[q]['supers']]
                    if any(re.search(r'(Adapter|Holder)$', s.rsplit('.', 1)[-1]) for s in sups):
                        rows.add(name)
                    elif fq and self.idx.is_view(fq) and c == f.owner(pos):
                        parts.add(name)
                        self.view_layouts[fq].add(name)
        rows |= set(n for n in self.layouts if re.search(r'(^|_)item(_|$)', n))
        for root in self.layouts.values():
            stack = [root]
            while stack:
                n = stack.pop()
                stack.extend(n.children)
                if n.tag == 'include' and not self.page_state(n):
                    parts.add(n.layout)
        return rows, parts

    def arrange(self):
        """Sizes and places every view: a screen's root fills it, a row's or a part's root wraps its
        height; the children of a LinearLayout, RelativeLayout or ConstraintLayout go one below another,
        the one that holds the content last, taking the remaining height; other containers wrap their
        content; progress, error and overlay views cover their parent. A root that cannot stack
        (FrameLayout & co) with a stacking child named *content* gets its other views moved into the
        first such child."""
        rows, parts = self.find_rows()
        for name, root in self.layouts.items():
            row = name in rows
            if self.stacks(root) is None and root.tag != 'merge':
                content = [c for c in root.children if c.id and 'content' in c.id and self.stacks(c)]
                if content:
                    moved = [c for c in root.children if c is not content[0] and not self.page_state(c)]
                    root.children = [c for c in root.children if c not in moved]
                    content[0].children += moved
                    content[0].page = True
            bounded = not row and name not in parts
            root.w, root.h = 'match_parent', 'match_parent' if bounded else 'wrap_content'
            self.place(root, row, bounded)

    def place(self, n, row, bounded):
        """sizes and places the children of n; bounded: n's height is set by its parent"""
        kind = self.stacks(n)
        stacked = [c for c in n.children if not any(self.idx.is_subtype(c.tag, h) for h in self.HELPERS)]
        if kind in ('CL', 'RL'):
            # covers, and views without an id, which others cannot refer to, stay out of the stack, beneath it
            stacked = [c for c in stacked if c.id and not (self.page_state(c) and self.is_container(c))]
        holders = [c for c in stacked if self.holds_content(c) and not row]
        # texts and buttons first, then containers, then images & co, whose height is not known, then
        # the content holders; plain Views show nothing and would take all the height they are offered:
        # a line, last
        stacked.sort(key=lambda c: 3 if c in holders else 4 if c.tag == 'android.view.View' else
                     0 if self.idx.is_subtype(c.tag, 'android.widget.TextView') else 1 if self.is_container(c) else 2)
        if kind:
            n.children = [c for c in n.children if c not in stacked] + stacked
        if kind == 'LL' and stacked:
            n.lp = n.lp + ['android:orientation="vertical"']
        prev = None
        for c in n.children:
            fill = False
            if not self.is_container(c):
                c.w = c.h = 'wrap_content'
                if c.tag == 'android.view.View':
                    c.h = '1dp'
            elif kind is None:
                fill = not row and (self.holds_content(c) or self.page_state(c) or c.page)
                c.w, c.h = 'match_parent', 'match_parent' if fill else 'wrap_content'
                fill = fill and bounded
            elif c not in stacked:
                c.w, c.h = 'match_parent', 'match_parent'
                fill = bounded
            else:
                fill = bounded and c in holders and (kind == 'LL' or c is holders[-1])
                c.w, c.h = 'match_parent', 'wrap_content'
            if kind and c in stacked:
                ref = prev and '"@+id/%s"' % prev.id
                if kind == 'LL' and fill:
                    c.h = '0dp'
                    c.lp = ['android:layout_weight="1"']
                elif kind == 'RL':
                    c.lp = ['android:layout_below=' + ref] if prev else []
                    c.h = 'match_parent' if fill else c.h
                elif kind == 'CL':
                    c.lp = ['app:layout_constraintTop_to%s=%s' % (('BottomOf', ref) if prev else ('TopOf', '"parent"'))]
                    if fill:
                        c.h = '0dp'
                        c.lp.append('app:layout_constraintBottom_toBottomOf="parent"')
                prev = c
            self.place(c, row, fill)

    def check_ctors(self):
        seen = set()
        for name, root in self.layouts.items():
            stack = [root]
            while stack:
                n = stack.pop()
                stack.extend(n.children)
                if n.tag in self.idx.info and n.tag not in seen:
                    seen.add(n.tag)
                    if not self.xml_ctor(n.tag):
                        self.warn.append('%s (used in %s) has no (Context, AttributeSet) constructor: inflating it will fail'
                                         % (n.tag, name))

    def write(self):
        os.makedirs(OUT, exist_ok=True)
        written = set()
        for name in sorted(self.layouts):
            if not re.match(r'^[a-z0-9_]+$', name):
                self.warn.append('bad layout name ' + name)
                continue
            text = self.xml(name, self.layouts[name])
            path = os.path.join(OUT, name + '.xml')
            old = open(path, encoding='utf-8').read() if os.path.exists(path) else None
            # a layout edited by hand after generation (its header says so) is kept as it is
            if old != text and not (old and HAND_EDITED in old):
                with open(path, 'w', encoding='utf-8') as fh:
                    fh.write(text)
            written.add(name + '.xml')
        removed = []
        for fn in os.listdir(OUT):
            if fn not in written:
                p = os.path.join(OUT, fn)
                if os.path.isfile(p):
                    os.remove(p); removed.append(fn)
        return written, removed


def main():
    args = sys.argv[1:]
    verbose = '-v' in args
    args = [a for a in args if a != '-v']
    report = None
    if '--report' in args:
        i = args.index('--report'); report = args[i + 1]; del args[i:i + 2]
    if len(args) != 1:
        print(__doc__); sys.exit(2)
    listed = [l.strip().lstrip('./') if l.strip().startswith('./') else l.strip()
              for l in open(args[0], encoding='utf-8') if l.strip() and not l.startswith('#')]
    if not os.path.isdir(SRC):
        sys.exit('run from the module dir (needs %s)' % SRC)
    g = Gen(listed).run()
    g.normalize()
    g.arrange()
    g.check_ctors()
    # a generated layout with the name of a library layout would replace it (aapt overlay)
    import glob
    for n in sorted(g.layouts):
        hits = glob.glob('target/aars/*/*/res/layout*/%s.xml' % n)
        if hits:
            g.warn.append('%s.xml also exists in %s: the generated file overrides it' % (n, hits[0]))
    written, removed = g.write()
    nb = sum(1 for n in g.layouts if g.origin.get(n) == 'binding')
    no = sum(1 for n in g.layouts if g.origin.get(n) == 'other')
    empty = sorted(n for n in g.layouts if g.origin.get(n) == 'other' and not g.layouts[n].children and not g.layouts[n].id)
    print('gen_layouts: %d layouts (%d from bindings, %d from other uses, %d root-only); %d removed'
          % (len(written), nb, no, len(empty), len(removed)))
    out = []
    for n in sorted(g.notes):
        for note in g.notes[n]:
            if not note.startswith(('binding ', 'used by', 'also used')) or verbose:
                out.append('%s: %s' % (n, note))
    out += ['warning: ' + w for w in sorted(set(g.warn))]
    out += ['root-only: ' + n for n in empty]
    if report:
        with open(report, 'w') as fh:
            fh.write('\n'.join(out) + '\n')
    else:
        for l in out:
            if verbose or not l.startswith('root-only'):
                print(l)


if __name__ == '__main__':
    try:
        main()
    except BrokenPipeError:
        pass
