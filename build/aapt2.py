#!/usr/bin/env python3
"""Resource step of the Maven build (generate-sources): unpacks the AARs that maven-dependency-plugin
copied, compiles their res/ and the app's res/ with Debian's aapt2, links them against the framework
with every id pinned to the first commit's R$ files, and writes Robolectric's test_config.properties.

usage: aapt2.py <target dir> <framework-res.apk>
"""
import glob, os, re, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

target, framework = sys.argv[1], sys.argv[2]
base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
main = os.path.join(base, 'src', 'main')
ANDROID = '{http://schemas.android.com/apk/res/android}'
PACKAGE = 'com.syvirio.widget.bx'
# Packages whose R the code imports besides the manifest's own.
R_PACKAGES = ['com.syvirio.widget', 'com.syvirio.widget.common', 'com.syvirio.widget.widgets', 'com.mbridge.msdk']


def run(*cmd):
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode:
        sys.exit('%s\n%s%s' % (' '.join(cmd), result.stdout, result.stderr))


def unpack(scope, classes):
    """Unzips each AAR into its own folder and its jars into the class output; returns the folders."""
    folders = []
    for aar in sorted(glob.glob(os.path.join(target, 'aar', scope, '*.aar'))):
        folder = aar[:-4]
        if not os.path.isdir(folder):
            with zipfile.ZipFile(aar) as z:
                z.extractall(folder)
            for jar in [os.path.join(folder, 'classes.jar')] + glob.glob(os.path.join(folder, 'libs', '*.jar')):
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        z.extractall(classes, [n for n in z.namelist() if not n.startswith('META-INF/')])
        folders.append(folder)
    return folders


def stable_ids(path):
    """One line per resource of the R$ files: the ids the decompiled code holds as numbers."""
    styles = {}
    for values in glob.glob(os.path.join(main, 'res', 'values*', '*.xml')):
        for style in ET.parse(values).getroot().iter('style'):
            styles[style.get('name').replace('.', '_')] = style.get('name')
    ids = {}
    for source in glob.glob(os.path.join(main, 'java', '**', 'R$*.java'), recursive=True):
        kind = re.search(r'R\$(\w+)\.java$', source).group(1)
        if kind == 'styleable':
            continue
        text = open(source, encoding='utf-8').read()
        for name, value in re.findall(r'static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', text):
            name = styles.get(name, name) if kind == 'style' else name
            ids['%s:%s/%s' % (PACKAGE, kind, name)] = int(value, 0)
    with open(path, 'w') as out:
        for key, value in sorted(ids.items()):
            out.write('%s = 0x%08x\n' % (key, value))


os.makedirs(os.path.join(target, 'classes'), exist_ok=True)
aars = unpack('main', os.path.join(target, 'classes'))
unpack('test', os.path.join(target, 'test-classes'))

flat = os.path.join(target, 'aapt2')
os.makedirs(flat, exist_ok=True)
packages, overlays = set(R_PACKAGES), []
for folder in aars:
    packages.add(ET.parse(os.path.join(folder, 'AndroidManifest.xml')).getroot().get('package'))
    if os.path.isdir(os.path.join(folder, 'res')):
        compiled = os.path.join(flat, os.path.basename(folder) + '.zip')
        if not os.path.exists(compiled):
            run('aapt2', 'compile', '--dir', os.path.join(folder, 'res'), '-o', compiled)
        overlays += ['-R', compiled]
if os.path.isdir(os.path.join(main, 'res')):
    app = os.path.join(flat, 'app.zip')
    run('aapt2', 'compile', '--dir', os.path.join(main, 'res'), '-o', app)
    overlays += ['-R', app]
stable_ids(os.path.join(flat, 'stable-ids.txt'))
assets = ['-A', os.path.join(main, 'assets')] if os.path.isdir(os.path.join(main, 'assets')) else []
packages.discard(PACKAGE)
run('aapt2', 'link', '-o', os.path.join(target, 'resources.ap_'), '-I', framework,
    '--manifest', os.path.join(main, 'AndroidManifest.xml'),
    '--java', os.path.join(target, 'generated-sources', 'r'),
    '--extra-packages', ':'.join(sorted(packages)),
    '--stable-ids', os.path.join(flat, 'stable-ids.txt'), '--auto-add-overlay', *overlays, *assets)

config = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, 'test_config.properties'), 'w') as out:
    out.write('android_merged_manifest=%s\n' % os.path.join(main, 'AndroidManifest.xml'))
    out.write('android_resource_apk=%s\n' % os.path.join(target, 'resources.ap_'))
