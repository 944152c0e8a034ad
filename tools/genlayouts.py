#!/usr/bin/env python3
"""genlayouts: write src/main/res/layout/<layout>.xml for each ViewBinding class in databinding/.

The binding classes are the only record of these layouts: the layout each one inflates, its root
view type, and the id and class of every view that bind() looks up. This script reads them and
writes the plainest layout that binds: the root of the given type (with its id when the binding
keeps the root as a field), one vertical LinearLayout with the views, Guidelines as direct children
of a ConstraintLayout, <include> for fields that are bindings of other layouts.

A few layouts need more than a flat list for the code to work (radio buttons inside their group,
bottom sheets inside a CoordinatorLayout, player controls after same-id views); HAND below says so.
Only the binding classes of the first commit are read (the others come with their own layouts), and
a layout file is only (re)written when it is missing or was written by this script: layouts in
HANDWRITTEN and files written by hand or by other tools are left alone.

Usage: python3 tools/genlayouts.py [repo root]
"""
import os
import re
import subprocess
import sys

ROOT = sys.argv[1] if len(sys.argv) > 1 else os.path.join(os.path.dirname(__file__), '..')
SRC = os.path.join(ROOT, 'src/main/java/com/renbevo/vooop')
BIND = os.path.join(SRC, 'databinding')
OUT = os.path.join(ROOT, 'src/main/res/layout')

HANDWRITTEN = {'activity_main'}

# Per layout: place = child id -> id of the field view it goes into; attrs = extra attributes;
# page = root fills its parent (ViewPager2 pages).
BOTTOM_SHEET = {'android:layout_width': 'match_parent', 'android:layout_height': 'wrap_content',
                'app:layout_behavior': 'com.google.android.material.bottomsheet.BottomSheetBehavior',
                'app:behavior_hideable': 'true', 'app:behavior_peekHeight': '0dp'}
HAND = {
    'fragment_content_detail': {
        'place': {'bottom_sheet_comment': 'coordinate_container_comment',
                  'bottom_sheet_description': 'coordinate_container_description'},
        'attrs': {'bottom_sheet_description': BOTTOM_SHEET,
                  # the comment box stays visible at the bottom and is dragged up for the list
                  'bottom_sheet_comment': dict(BOTTOM_SHEET, **{'app:behavior_hideable': 'false',
                                                                'app:behavior_peekHeight': '120dp'})}},
    'fragment_pdf_reader': {
        'place': {'bottom_sheet_comment': 'coordinate_container'},
        'attrs': {'bottom_sheet_comment': BOTTOM_SHEET}},
    'dialog_filter_exam': {
        'place': {'rbOnlineExam': 'userTypeContainer', 'rbSampleQuestion': 'userTypeContainer',
                  'rb_default': 'rg_sortby_container', 'rb_like': 'rg_sortby_container',
                  'rb_newest': 'rg_sortby_container', 'rb_view': 'rg_sortby_container'}},
    'fragment_exam_hardness': {
        'place': {'et_easy_field': 'ti_easy', 'et_medium_field': 'ti_medium', 'et_hard_field': 'ti_hard'}},
    'fragment_all_books': {'place': {'gv_all_books': 'swipe_container'}},
    'intro_item': {'page': True},
}

# media3 PlayerView: the app's own controls, with the ids the code looks up (layout/player_controller.xml)
CONTROLLER = 'player_controller'

TEXT = {'android.widget.TextView', 'com.google.android.material.textview.MaterialTextView',
        'androidx.appcompat.widget.AppCompatTextView'}
BUTTON = {'android.widget.Button', 'com.google.android.material.button.MaterialButton'}
COMPOUND = {'android.widget.CheckBox', 'android.widget.RadioButton',
            'com.google.android.material.radiobutton.MaterialRadioButton',
            'androidx.appcompat.widget.AppCompatRadioButton',
            'com.google.android.material.switchmaterial.SwitchMaterial'}
RADIO = {'android.widget.RadioButton', 'com.google.android.material.radiobutton.MaterialRadioButton',
         'androidx.appcompat.widget.AppCompatRadioButton'}
IMAGE = {'android.widget.ImageView', 'de.hdodenhof.circleimageview.CircleImageView',
         'com.google.android.material.imageview.ShapeableImageView',
         'androidx.appcompat.widget.AppCompatImageButton',
         'com.microdevrj.superellipse.custom_superellipse_views.SuperellipseImageView',
         'io.woong.shapedimageview.FormulableImageView'}
LISTS = {'androidx.recyclerview.widget.RecyclerView', 'com.airbnb.epoxy.EpoxyRecyclerView'}
FIXED = {'androidx.viewpager2.widget.ViewPager2': '300dp', 'androidx.viewpager.widget.ViewPager': '180dp',
         'com.github.barteksc.pdfviewer.PDFView': '400dp', 'android.widget.GridView': '400dp',
         'androidx.swiperefreshlayout.widget.SwipeRefreshLayout': '400dp',
         'com.github.mikephil.charting.charts.PieChart': '200dp',
         'androidx.fragment.app.FragmentContainerView': '400dp'}
GUIDELINE = 'androidx.constraintlayout.widget.Guideline'
CL = 'androidx.constraintlayout.widget.ConstraintLayout'
COORD = 'androidx.coordinatorlayout.widget.CoordinatorLayout'
SCROLLS = {'android.widget.ScrollView', 'androidx.core.widget.NestedScrollView'}
ONE_CHILD = SCROLLS | {'androidx.cardview.widget.CardView', 'com.google.android.material.card.MaterialCardView',
                       'soup.neumorphism.NeumorphCardView'}
PLAYER = 'androidx.media3.ui.PlayerView'
FAB = 'com.google.android.material.floatingactionbutton.FloatingActionButton'
CONTAINERS = {CL, COORD, 'android.widget.LinearLayout', 'android.widget.FrameLayout',
              'androidx.cardview.widget.CardView', 'com.google.android.material.card.MaterialCardView',
              'soup.neumorphism.NeumorphCardView', 'androidx.appcompat.widget.LinearLayoutCompat',
              'android.widget.RadioGroup', 'com.google.android.material.textfield.TextInputLayout',
              'androidx.swiperefreshlayout.widget.SwipeRefreshLayout'} | SCROLLS


def parse(path):
    s = open(path, encoding='utf-8').read()
    imports = {m.group(2): m.group(1) + '.' + m.group(2)
               for m in re.finditer(r'^import ([\w.]+)\.(\w+);', s, re.M)}

    def fq(t):
        return imports.get(t, t)
    layout = re.search(r'R\.layout\.(\w+)', s).group(1)
    root = fq(re.search(r'private final (\w+) rootView;', s).group(1))
    fields = [(fq(m.group(1)), m.group(2))
              for m in re.finditer(r'public final (?:@\w+\s+)?(\w+) (\w+);', s)]
    body = s[re.search(r'bind\((?:@NonNull )?View rootView\)', s).start():]
    cur, var_id, inc, roots = None, {}, {}, set()
    tok = re.compile(r'id = R\.id\.(\w+);'
                     r'|(\w+) (\w+) =\s*ViewBindings\.findChildViewById\(rootView, (?:id|R\.id\.(\w+))\);'
                     r'|(\w+Binding) (\w+) = \5\.bind\((\w+)\);'
                     r'|(\w+) (\w+) = \((\w+)\) rootView;')
    for m in tok.finditer(body):
        if m.group(1):
            cur = m.group(1)
        elif m.group(3):
            var_id[m.group(3)] = m.group(4) or cur
        elif m.group(5):
            inc[m.group(7)] = m.group(5)
        elif m.group(8):
            roots.add(m.group(9))
    items = []
    for t, f in fields:
        if f in roots:
            items.append(dict(kind='root', field=f, type=t))
        elif t.endswith('Binding'):
            v = [k for k, b in inc.items() if b == t]
            items.append(dict(kind='include', field=f, type=t, id=var_id[v[0]]))
        else:
            items.append(dict(kind='view', field=f, type=t, id=var_id[f]))
    order = list(var_id.values())
    items.sort(key=lambda it: order.index(it['id']) if 'id' in it else -1)
    return dict(cls=os.path.basename(path)[:-5], layout=layout, root=root, items=items)


def sources():
    for dp, dn, fn in os.walk(SRC):
        if os.path.abspath(dp) == os.path.abspath(BIND):
            continue
        for f in fn:
            if f.endswith(('.kt', '.java')):
                yield os.path.join(dp, f)


def snake(name):
    return re.sub(r'(?<=[a-z0-9])([A-Z])', r'_\1', name).lower()


def words(vid):
    w = re.sub(r'^(tv|btn|iv|et|cb|rb|cl|ll|rv|vp|fl|cv|ti|sp|gl|pb|tab|rg)(?=_|[A-Z])_?', '', vid)
    w = ' '.join(snake(w).replace('_', ' ').split())
    w = re.sub(r'\b(material )?(tex|text) ?view ?\d*\b', '', w).strip()
    return (w[:1].upper() + w[1:]) if w else 'Text'


def first_commit_bindings():
    try:
        first = subprocess.run(['git', 'rev-list', '--max-parents=0', 'HEAD'], cwd=ROOT, check=True,
                               capture_output=True, text=True).stdout.split()[0]
        names = subprocess.run(['git', 'ls-tree', '--name-only', first, os.path.relpath(BIND, ROOT) + '/'],
                               cwd=ROOT, check=True, capture_output=True, text=True).stdout.split()
        return {os.path.basename(n) for n in names}
    except (OSError, subprocess.CalledProcessError, IndexError):
        return None


def ours(path):
    if not os.path.exists(path):
        return True
    with open(path, encoding='utf-8') as f:
        return 'Generated by tools/genlayouts.py' in f.read(400)


def main():
    keep = first_commit_bindings()
    bindings = [parse(os.path.join(BIND, f)) for f in sorted(os.listdir(BIND)) if f.endswith('.java')]
    by_cls = {b['cls']: b for b in bindings}
    texts = {p: open(p, encoding='utf-8', errors='replace').read() for p in sources()}
    rids = set()
    for s in texts.values():
        rids.update(re.findall(r'R\.id\.(\w+)', s))
    # files that use a binding, directly or through a binding that includes it
    users = {b['cls']: [s for s in texts.values() if re.search(r'\b%s\b' % b['cls'], s)] for b in bindings}
    for b in bindings:
        for it in b['items']:
            if it['kind'] == 'include' and it['type'] in users:
                users[it['type']] = users[it['type']] + users[b['cls']]

    os.makedirs(OUT, exist_ok=True)
    for b in bindings:
        path = os.path.join(OUT, b['layout'] + '.xml')
        if keep is not None and b['cls'] + '.java' not in keep:
            continue
        if b['layout'] in HANDWRITTEN or not ours(path):
            continue
        code = '\n'.join(users[b['cls']])
        xml = Layout(b, by_cls, code, rids).render()
        with open(path, 'w', encoding='utf-8') as f:
            f.write(xml)


class Layout:
    def __init__(self, b, by_cls, code, rids):
        self.b, self.by_cls, self.code, self.rids = b, by_cls, code, rids
        self.hand = HAND.get(b['layout'], {})
        n = b['layout']
        self.full = n.startswith(('fragment_', 'activity_')) or n.endswith('_fragment') or self.hand.get('page')
        self.items = [it for it in b['items'] if it['kind'] != 'root']
        self.root_field = next((it for it in b['items'] if it['kind'] == 'root'), None)
        self.place = dict(self.hand.get('place', {}))
        groups = [it['id'] for it in self.items if it['type'] == 'android.widget.RadioGroup']
        if len(groups) == 1:
            for it in self.items:
                if it['type'] in RADIO:
                    self.place.setdefault(it['id'], groups[0])
        self.inscroll = b['root'] in SCROLLS
        self.children = {}
        for it in self.items:
            p = self.place.get(it.get('id'))
            if p:
                self.children.setdefault(p, []).append(it)
        self.out = []

    # ---- code facts
    def sets_text(self, f):
        return re.search(r'\b%s\s*[?!]?\.\s*(text\s*\+?=|setText\s*\(|(apply|run|also)\s*\{[^}]*\btext\s*=)' % f,
                         self.code) is not None

    def clicked(self, f):
        return re.search(r'\b%s\s*[?!]?\.\s*setOnClickListener' % f, self.code) is not None

    # ---- emitting
    def w(self, depth, line):
        self.out.append('    ' * depth + line)

    def element(self, depth, tag, attrs, kids=None):
        tag = re.sub(r'^android\.(widget|view)\.', '', tag)
        inner = []
        if kids:
            saved, self.out = self.out, inner
            kids(depth + 1)
            self.out = saved
        end = '>' if inner else ' />'
        keys = list(attrs)
        if not keys:
            self.w(depth, '<%s%s' % (tag, end))
        else:
            self.w(depth, '<%s' % tag)
            for i, k in enumerate(keys):
                self.out.append('    ' * depth + '    %s="%s"%s' % (k, attrs[k], end if i == len(keys) - 1 else ''))
        if inner:
            self.out.extend(inner)
            self.w(depth, '</%s>' % tag)

    def render(self):
        b = self.b
        root = b['root']
        attrs = {'xmlns:android': 'http://schemas.android.com/apk/res/android',
                 'xmlns:app': 'http://schemas.android.com/apk/res-auto'}
        if self.root_field:
            f = self.root_field['field']
            rid = f if f in self.rids else snake(f)
            attrs['android:id'] = '@+id/' + rid
        attrs['android:layout_width'] = 'match_parent'
        attrs['android:layout_height'] = 'match_parent' if self.full else 'wrap_content'
        if root in ONE_CHILD and root not in SCROLLS:
            attrs['app:cardBackgroundColor'] = '@color/white'
            attrs['app:cardUseCompatPadding'] = 'true'
        else:
            attrs['android:background'] = '@color/white'
        if root in SCROLLS:
            attrs['android:fillViewport'] = 'true'
        if root == 'android.widget.LinearLayout':
            attrs['android:orientation'] = 'vertical'
        self.out.append('<?xml version="1.0" encoding="utf-8"?>')
        self.out.append('<!-- Generated by tools/genlayouts.py from databinding/%s.java -->' % b['cls'])
        self.element(0, root, attrs, self.root_body)
        return '\n'.join(self.out) + '\n'

    def placed(self, it):
        return it.get('id') in self.place

    def root_body(self, d):
        root = self.b['root']
        guides = [it for it in self.items if it['type'] == GUIDELINE and not self.placed(it)]
        cls_fields = [it for it in self.items if it['type'] == CL and not self.placed(it)]
        scrolls = [it for it in self.items if it['type'] in SCROLLS and not self.placed(it)]
        self.host = scrolls[0] if len(scrolls) == 1 else None
        overlay = [it for t in (PLAYER, COORD, FAB) for it in self.items if not self.placed(it) and it['type'] == t]
        if overlay and root in ONE_CHILD:
            raise SystemExit('%s: %s cannot hold %s' % (self.b['layout'], root, [o['id'] for o in overlay]))
        if guides and root != CL:
            # Guidelines only work inside a ConstraintLayout: the first ConstraintLayout field takes them.
            if cls_fields:
                for g in guides:
                    self.children.setdefault(cls_fields[0]['id'], []).append(g)
                    self.place[g['id']] = cls_fields[0]['id']
                guides = []
            else:
                raise SystemExit('%s: Guidelines without a ConstraintLayout' % self.b['layout'])
        main = [it for it in self.items
                if not self.placed(it) and it not in guides and it not in overlay and it is not self.host]
        main = [it for it in main if it['kind'] != 'include'] + [it for it in main if it['kind'] == 'include']
        if root == 'android.widget.LinearLayout':
            self.inscroll = False
            for it in main + overlay:
                self.view(d, it, 'LL')
            return
        for g in guides:
            self.view(d, g, 'CL')
        player = next((it for it in overlay if it['type'] == PLAYER), None)
        content = {'android:layout_width': 'match_parent',
                   'android:layout_height': 'match_parent' if self.full and root not in SCROLLS else 'wrap_content'}
        if root == CL and self.full:
            content['android:layout_height'] = '0dp'
            content['app:layout_constraintTop_toBottomOf' if player else 'app:layout_constraintTop_toTopOf'] = \
                '@+id/' + player['id'] if player else 'parent'
            content['app:layout_constraintBottom_toBottomOf'] = 'parent'
        elif root == CL and player:
            content['app:layout_constraintTop_toBottomOf'] = '@+id/' + player['id']

        def linear(dd, scroll):
            self.inscroll = scroll or root in SCROLLS
            for it in main:
                self.view(dd, it, 'LL')
            if not main and 'loading' in self.b['layout']:
                self.element(dd, 'ProgressBar', {'android:layout_width': 'wrap_content',
                                                 'android:layout_height': 'wrap_content',
                                                 'android:layout_gravity': 'center_horizontal',
                                                 'android:indeterminate': 'true'})
        if self.host:
            h = self.host
            hattrs = {'android:id': '@+id/' + h['id']}
            hattrs.update(content)
            hattrs['android:fillViewport'] = 'true'
            self.element(d, h['type'], hattrs, lambda dd: self.element(
                dd, 'LinearLayout', {'android:layout_width': 'match_parent',
                                     'android:layout_height': 'wrap_content',
                                     'android:orientation': 'vertical'}, lambda d3: linear(d3, True)))
        else:
            lattrs = dict(content)
            lattrs['android:orientation'] = 'vertical'
            self.element(d, 'LinearLayout', lattrs, lambda dd: linear(dd, False))
        # The player comes after the views above in the tree, so that bind() finds the screen's own
        # tv_title / btn_more before the ids of the same name in the player's controls.
        for it in overlay:
            self.view(d, it, 'CL' if root == CL else 'FL')

    def kids_of(self, it):
        return self.children.get(it.get('id'), [])

    def view(self, d, it, parent):
        t = it['type']
        f = it['field']
        a = {}
        if it['kind'] == 'include':
            inc = self.by_cls.get(t)
            layout = inc['layout'] if inc else snake(t[:-len('Binding')])
            a['android:id'] = '@+id/' + it['id']
            a['layout'] = '@layout/' + layout
            a.update(self.hand.get('attrs', {}).get(it['id'], {}))
            self.element(d, 'include', a)
            return
        a['android:id'] = '@+id/' + it['id']
        w, h = 'match_parent', 'wrap_content'
        kids = None
        full_list = self.full and not self.inscroll and parent == 'LL'
        if t == GUIDELINE:
            w = h = 'wrap_content'
            a['android:layout_width'], a['android:layout_height'] = w, h
            a['android:orientation'] = 'vertical' if 'vertical' in it['id'].lower() else 'horizontal'
            a['app:layout_constraintGuide_begin'] = '16dp'
            self.element(d, t, a)
            return
        if t in TEXT:
            a['android:padding'] = '4dp'
            a['android:textColor'] = '@color/text_primary'
            a['android:textSize'] = '14sp'
            if not self.sets_text(f):
                a['android:text'] = words(it['id'])
        elif t in BUTTON:
            w = 'wrap_content'
            if not self.sets_text(f):
                a['android:text'] = words(it['id'])
        elif t in COMPOUND:
            w = 'wrap_content'
            a['android:textColor'] = '@color/text_primary'
            if not self.sets_text(f):
                a['android:text'] = words(it['id'])
        elif t == 'android.widget.EditText':
            a['android:hint'] = words(it['id'])
            a['android:textColor'] = '@color/text_primary'
            if 'password' in it['id'].lower():
                a['android:inputType'] = 'textPassword'
        elif t in IMAGE:
            big = re.search(r'thumbnail|image|preview|banner|photo|zoom', it['id'], re.I)
            w = h = '96dp' if big else '48dp'
            # CircleImageView accepts centerCrop only
            a['android:scaleType'] = 'centerCrop' if big or t.endswith('CircleImageView') else 'fitCenter'
            a['android:src'] = '@drawable/layout_image'
        elif t == 'android.view.View':
            h = '1dp'
            a['android:background'] = '@color/divider'
        elif t in LISTS:
            if full_list:
                h = '0dp'
                a['android:layout_weight'] = '1'
            elif self.inscroll:
                a['android:nestedScrollingEnabled'] = 'false'
        elif t in FIXED and t not in CONTAINERS:
            if full_list:
                h = '0dp'
                a['android:layout_weight'] = '1'
            else:
                h = FIXED[t]
        elif t in ('android.widget.ProgressBar',):
            a['style'] = '?android:attr/progressBarStyleHorizontal'
        elif t == 'com.google.android.material.progressindicator.LinearProgressIndicator':
            a['android:indeterminate'] = 'true'
        elif t == 'com.airbnb.lottie.LottieAnimationView':
            w = h = '96dp'
        elif t == PLAYER:
            h = '220dp'
            a['app:controller_layout_id'] = '@layout/' + CONTROLLER
        elif t == FAB:
            w = 'wrap_content'
            a['android:layout_margin'] = '16dp'
            a['android:src'] = '@drawable/layout_image'
        elif t in CONTAINERS:
            if t == COORD:
                w = h = 'match_parent'
            kid_items = self.kids_of(it)
            if t in ('android.widget.RadioGroup', 'android.widget.LinearLayout',
                     'androidx.appcompat.widget.LinearLayoutCompat'):
                a['android:orientation'] = 'vertical'
            if t == 'androidx.swiperefreshlayout.widget.SwipeRefreshLayout':
                if full_list:
                    h = '0dp'
                    a['android:layout_weight'] = '1'
                else:
                    h = FIXED[t]
            if kid_items:
                if t in ONE_CHILD or t == 'androidx.swiperefreshlayout.widget.SwipeRefreshLayout':
                    def kids(dd, ki=kid_items, tt=t):
                        if len(ki) == 1 and tt == 'androidx.swiperefreshlayout.widget.SwipeRefreshLayout':
                            self.view(dd, ki[0], 'SRL')
                            return
                        self.element(dd, 'LinearLayout', {'android:layout_width': 'match_parent',
                                                          'android:layout_height': 'wrap_content',
                                                          'android:orientation': 'vertical'},
                                     lambda d3: [self.view(d3, k, 'LL') for k in ki])
                else:
                    ptype = {CL: 'CL', COORD: 'COORD'}.get(t, 'LL')
                    def kids(dd, ki=kid_items, p=ptype):
                        for k in ki:
                            self.view(dd, k, p)
            elif re.match(r'(btn|go)[_A-Z]', it['id']) or self.clicked(f):
                # a tappable container gets a word so that it shows what it does
                def kids(dd, word=words(it['id'])):
                    self.element(dd, 'TextView', {'android:layout_width': 'wrap_content',
                                                  'android:layout_height': 'wrap_content',
                                                  'android:padding': '8dp',
                                                  'android:textColor': '@color/text_primary',
                                                  'android:text': word})
            if t in ('androidx.cardview.widget.CardView', 'com.google.android.material.card.MaterialCardView'):
                a['app:cardBackgroundColor'] = '@color/card_bg'
            if t == 'com.google.android.material.textfield.TextInputLayout':
                a['android:hint'] = words(it['id'])
        if parent == 'SRL':
            h = 'match_parent'
            a.pop('android:layout_weight', None)
        attrs = {'android:id': a.pop('android:id'), 'android:layout_width': w, 'android:layout_height': h}
        if parent == 'CL' and it['type'] in (PLAYER,):
            attrs['app:layout_constraintTop_toTopOf'] = 'parent'
        elif parent == 'CL' and it['type'] == COORD:
            attrs['android:layout_width'] = attrs['android:layout_height'] = '0dp'
            for side in ('Top_toTopOf', 'Bottom_toBottomOf', 'Start_toStartOf', 'End_toEndOf'):
                attrs['app:layout_constraint' + side] = 'parent'
        elif parent == 'CL' and it['type'] == FAB:
            attrs['app:layout_constraintBottom_toBottomOf'] = 'parent'
            attrs['app:layout_constraintEnd_toEndOf'] = 'parent'
        elif parent in ('FL', 'COORD') and it['type'] == FAB:
            attrs['android:layout_gravity'] = 'bottom|end'
        attrs.update(a)
        attrs.update(self.hand.get('attrs', {}).get(it['id'], {}))
        self.element(d, t, attrs, kids)



if __name__ == '__main__':
    main()
