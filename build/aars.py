#!/usr/bin/env python3
"""Build steps for the Android libraries, run by Maven (see libs/pom.xml and app/pom.xml).

unpack AARS CLASSES RES   unzip each .aar under AARS: its classes.jar and libs/*.jar into
                          CLASSES, its res/ (rewritten so that Debian's aapt can read it),
                          R.txt and AndroidManifest.xml into RES/<aar name>/.
aapt RES APPRES MANIFEST GEN APK
                          compile the app's resources with every library's into APK and the
                          R classes of the app and of each library into GEN.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def framework_attrs():
    """Names of the android: attributes that the API-29 framework defines."""
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True,
                         text=True).stdout
    return set(re.findall(r'spec resource 0x0101\w+ android:attr/(\w+)', out))


def inline_macros(text, macros):
    return re.sub(r'@macro/(\w+)', lambda m: inline_macros(macros[m.group(1)], macros), text)


def fix_values(text, attrs, macros):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', text)
    text = inline_macros(text, macros)
    # android: attributes redeclared with a format inside a styleable
    text = re.sub(r'<attr[^>]*name="android:[^>]*>',
                  lambda m: re.sub(r'\sformat="[^"]*"', '', m.group(0)), text)
    # attributes and items that name android: attributes newer than the framework
    def known(m):
        return m.group(0) if m.group(2) in attrs else ''
    text = re.sub(r'<attr [^>]*?name="(android:(\w+))"[^>]*/>', known, text)
    text = re.sub(r'<item name="(android:(\w+))"[^>]*>[^<]*</item>', known, text)
    text = re.sub(r'<dimen name="([^"]+)">(-?[\d.]+)%</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2%</item>', text)
    return text


def fix_xml(text, attrs, macros):
    text = inline_macros(text, macros)
    text = text.replace('"@id/', '"@+id/')
    return re.sub(r'\s(android:(\w+))="[^"]*"',
                  lambda m: m.group(0) if m.group(2) in attrs else '', text)


def unpack(aars, classes, res):
    attrs = framework_attrs()
    os.makedirs(classes, exist_ok=True)
    shutil.rmtree(os.path.join(classes, 'META-INF', 'services'), ignore_errors=True)
    for name in sorted(os.listdir(aars)):
        if not name.endswith('.aar'):
            continue
        base = name[:-4]
        out = os.path.join(res, base)
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(os.path.join(aars, name)) as aar:
            entries = aar.namelist()
            macros = {}
            for e in entries:
                if e.startswith('res/values') and e.endswith('.xml'):
                    for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>',
                                         aar.read(e).decode('utf-8')):
                        macros[m.group(1)] = m.group(2)
            for e in entries:
                if e == 'classes.jar' or (e.startswith('libs/') and e.endswith('.jar')):
                    jar = os.path.join(out, os.path.basename(e))
                    os.makedirs(out, exist_ok=True)
                    with open(jar, 'wb') as f:
                        f.write(aar.read(e))
                    with zipfile.ZipFile(jar) as j:
                        for c in j.namelist():
                            if c.endswith('/'):
                                continue
                            if c.startswith('META-INF/services/'):
                                # service lists of several libraries are merged
                                path = os.path.join(classes, c)
                                os.makedirs(os.path.dirname(path), exist_ok=True)
                                with open(path, 'ab') as f:
                                    f.write(j.read(c) + b'\n')
                            elif not c.startswith('META-INF/') or c.endswith('.kotlin_module'):
                                j.extract(c, classes)
                    os.remove(jar)
                elif e in ('R.txt', 'AndroidManifest.xml') or (e.startswith('res/') and not e.endswith('/')):
                    folder = e.split('/')[1] if e.startswith('res/') else ''
                    version = re.search(r'-v(\d+)', folder)
                    if version and int(version.group(1)) > 29:
                        continue
                    data = aar.read(e)
                    if e.endswith('.xml') and e.startswith('res/'):
                        text = data.decode('utf-8')
                        text = fix_values(text, attrs, macros) if folder.startswith('values') \
                            else fix_xml(text, attrs, macros)
                        data = text.encode('utf-8')
                    path = os.path.join(out, e)
                    os.makedirs(os.path.dirname(path), exist_ok=True)
                    with open(path, 'wb') as f:
                        f.write(data)


def aapt(res, appres, manifest, gen, apk):
    args = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-I', FRAMEWORK,
            '-M', manifest, '-J', gen, '-F', apk, '-S', appres]
    packages = []
    for base in sorted(os.listdir(res)):
        folder = os.path.join(res, base)
        man = os.path.join(folder, 'AndroidManifest.xml')
        if os.path.isdir(os.path.join(folder, 'res')):
            args += ['-S', os.path.join(folder, 'res')]
        if os.path.exists(man):
            pkg = re.search(r'package="([^"]+)"', open(man).read())
            if pkg and pkg.group(1) not in packages:
                packages.append(pkg.group(1))
    args += ['--extra-packages', ':'.join(packages)]
    os.makedirs(gen, exist_ok=True)
    subprocess.run(args, check=True)
    # Robolectric reads ColorStateListItem_android_lStar, an attribute the API-29 framework lacks.
    for root, _, files in os.walk(gen):
        for f in files:
            path = os.path.join(root, f)
            text = open(path).read()
            m = re.search(r'public static (final )?int ColorStateListItem_lStar\s*=\s*(\w+);', text)
            if m and 'ColorStateListItem_android_lStar' not in text:
                text = text.replace(m.group(0), m.group(0) + '\n        public static '
                                    + (m.group(1) or '') + 'int ColorStateListItem_android_lStar='
                                    + m.group(2) + ';')
                open(path, 'w').write(text)


if __name__ == '__main__':
    {'unpack': unpack, 'aapt': aapt}[sys.argv[1]](*sys.argv[2:])
