#!/usr/bin/env python3
"""Build preparation that Gradle's Android plugin would do, run before `mvn`:
fetches the AARs that pom.xml names (system scope, ${aar.dir}), extracts their classes.jar,
cleans their res/ for API 29, links the app's and the libraries' resources with Debian's aapt2
(ids of R.java kept through --stable-ids), writes the libraries' R classes, Robolectric's
test_config.properties and the stub backend's key stores."""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
PREP = os.path.join(T, 'prep')
AAR_DIR = os.path.join(T, 'aar')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
M2 = os.environ.get('M2_REPO', os.path.expanduser('~/.m2/repository'))
APP_PACKAGE = 'com.soltador.bearingassist'
MANIFEST = os.environ.get('MANIFEST', os.path.join(ROOT, 'src/main/AndroidManifest.xml'))
R_JAVA = os.path.join(ROOT, 'src/main/java/com/soltador/bearingassist/R.java')
TYPE_IDS = {'anim': 0x01, 'attr': 0x04, 'color': 0x06, 'dimen': 0x07, 'drawable': 0x08, 'id': 0x09,
            'layout': 0x0c, 'mipmap': 0x0e, 'plurals': 0x0f, 'string': 0x11, 'style': 0x12, 'xml': 0x14}
ANDROID = '{http://schemas.android.com/apk/res/android}'


def run(*cmd, **kw):
    r = subprocess.run(cmd, capture_output=True, text=True, **kw)
    if r.returncode:
        sys.exit(f'{" ".join(cmd[:3])} failed:\n{r.stdout[-4000:]}\n{r.stderr[-4000:]}')
    return r.stdout


def aars():
    pom = open(os.path.join(ROOT, 'pom.xml')).read()
    return re.findall(r'<groupId>([^<]+)</groupId><artifactId>([^<]+)</artifactId><version>([^<]+)</version>'
                      r'<scope>system</scope><systemPath>\$\{aar\.dir\}/', pom)


def fetch(deps):
    os.makedirs(PREP, exist_ok=True)
    body = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>aar</type>'
                   '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
                   for g, a, v in deps)
    with open(os.path.join(PREP, 'pom.xml'), 'w') as f:
        f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>prep</groupId>'
                f'<artifactId>aars</artifactId><version>1</version><packaging>pom</packaging><dependencies>{body}</dependencies></project>')
    run('mvn', '-q', '-B', 'dependency:resolve', cwd=PREP)


def extract(deps):
    """classes.jar (with libs/*.jar merged in) to target/aar; res/ and manifest to target/prep/libs."""
    os.makedirs(AAR_DIR, exist_ok=True)
    libs = []
    for g, a, v in deps:
        name = f'{g}_{a}-{v}'
        aar = os.path.join(M2, g.replace('.', '/'), a, v, f'{a}-{v}.aar')
        out = os.path.join(PREP, 'libs', name)
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            jar = os.path.join(AAR_DIR, name + '.jar')
            with zipfile.ZipFile(jar, 'w') as j:
                seen = set()
                for inner in ['classes.jar'] + [n for n in names if n.startswith('libs/') and n.endswith('.jar')]:
                    if inner not in names:
                        continue
                    with zipfile.ZipFile(z.open(inner)) as c:
                        for e in c.infolist():
                            if e.filename not in seen:
                                seen.add(e.filename)
                                j.writestr(e, c.read(e))
            shutil.rmtree(out, ignore_errors=True)
            for n in names:
                if n.startswith('res/') or n in ('AndroidManifest.xml', 'R.txt'):
                    z.extract(n, out)
        libs.append(out)
    return libs


def framework_attrs():
    dump = run('aapt2', 'dump', 'resources', FRAMEWORK)
    return set(re.findall(r'resource 0x0101[0-9a-f]{4} attr/(\S+)', dump))


def clean_res(res, attrs, macros):
    """Makes an AAR's res/ readable for aapt2 against API 29."""
    for d in os.listdir(res):
        m = re.search(r'-v(\d+)', d)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, d))
    for d in os.listdir(res):
        for fn in os.listdir(os.path.join(res, d)):
            p = os.path.join(res, d, fn)
            if not fn.endswith('.xml'):
                continue
            s = open(p, encoding='utf-8').read()
            t = s
            if d.startswith('values'):
                for name, val in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', t):
                    macros[name] = val.strip()
                t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', t)
                if 'ColorStateListItem' in t and 'name="android:lStar"' in t:
                    t = t.replace('name="android:lStar"', 'name="android_lStar"')
                    with open(os.path.join(res, d, 'lstar.xml'), 'w') as f:
                        f.write('<resources><attr name="android_lStar" format="float"/></resources>\n')
                t = re.sub(r'\s*<item name="android:(\w+)"[^>]*>[^<]*</item>',
                           lambda m: m.group(0) if m.group(1) in attrs else '', t)
                t = re.sub(r'\s*<item name="android:(\w+)"[^>]*/>', lambda m: m.group(0) if m.group(1) in attrs else '', t)
                t = re.sub(r'\s*<attr name="android:(\w+)"\s*/>', lambda m: m.group(0) if m.group(1) in attrs else '', t)
            else:
                t = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in attrs else '', t)
            if t != s:
                open(p, 'w', encoding='utf-8').write(t)


def inline_macros(res, macros):
    for d in os.listdir(res):
        for fn in os.listdir(os.path.join(res, d)):
            p = os.path.join(res, d, fn)
            if fn.endswith('.xml'):
                s = open(p, encoding='utf-8').read()
                t = s
                for _ in range(3):
                    t = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
                if t != s:
                    open(p, 'w', encoding='utf-8').write(t)


def stable_ids():
    src = open(R_JAVA).read()
    res = os.environ.get('APP_RES', os.path.join(ROOT, 'src/main/res'))
    # R.java writes a style's dots as underscores: take the names from the styles themselves
    styles = {n.replace('.', '_'): n for r, _, fs in os.walk(res) for f in fs if f.endswith('.xml')
              for n in re.findall(r'<style name="([^"]+)"', open(os.path.join(r, f), encoding='utf-8').read())}
    lines = []
    for cls, body in re.findall(r'public static final class (\w+) \{(.*?)\n    \}', src, re.S):
        if cls == 'styleable':
            continue
        for name, val in re.findall(r'public static (?:final )?int (\w+) = (-?\d+|0x[0-9a-fA-F]+);', body):
            name = styles.get(name, name) if cls == 'style' else name
            lines.append(f'{APP_PACKAGE}:{cls}/{name} = 0x{int(val, 0):08x}')
    path = os.path.join(PREP, 'stable-ids.txt')
    open(path, 'w').write('\n'.join(lines) + '\n')
    return path


def lib_r(libs, symbols):
    """R classes of the libraries: each the symbols of its R.txt, with the values of the linked table."""
    table = {}
    for line in open(symbols):
        parts = line.rstrip('\n').split(' ', 3)
        table[(parts[1], parts[2])] = (parts[0], parts[3])
    gen = os.path.join(T, 'generated-sources/r')
    shutil.rmtree(gen, ignore_errors=True)
    done = set()
    for lib in libs:
        man = os.path.join(lib, 'AndroidManifest.xml')
        rtxt = os.path.join(lib, 'R.txt')
        if not os.path.exists(man) or not os.path.exists(rtxt):
            continue
        pkg = re.search(r'package="([^"]+)"', open(man).read())
        if not pkg or pkg.group(1) in done or pkg.group(1) == APP_PACKAGE:
            continue
        pkg = pkg.group(1)
        done.add(pkg)
        classes = {}
        for line in open(rtxt):
            parts = line.split(' ', 3)
            if len(parts) == 4 and (parts[1], parts[2]) in table:
                classes.setdefault(parts[1], []).append(parts[2])
        if not classes:
            continue
        out = [f'package {pkg};\n\npublic final class R {{']
        for cls in sorted(classes):
            out.append(f'  public static final class {cls} {{')
            for name in classes[cls]:
                typ, val = table[(cls, name)]
                val = val.replace('{', '{ ').replace('}', ' }') if typ == 'int[]' else val
                out.append(f'    public static {typ} {name} = {val};')
            out.append('  }')
        out.append('}\n')
        d = os.path.join(gen, *pkg.split('.'))
        os.makedirs(d, exist_ok=True)
        open(os.path.join(d, 'R.java'), 'w').write('\n'.join(out))


def link(libs):
    attrs = framework_attrs()
    macros = {}
    flats = []
    for lib in libs:
        res = os.path.join(lib, 'res')
        if os.path.isdir(res):
            clean_res(res, attrs, macros)
    for lib in libs:
        res = os.path.join(lib, 'res')
        if os.path.isdir(res):
            inline_macros(res, macros)
            flat = os.path.join(PREP, 'flat', os.path.basename(lib) + '.zip')
            os.makedirs(os.path.dirname(flat), exist_ok=True)
            run('aapt2', 'compile', '--dir', res, '-o', flat)
            flats.append(flat)
    app = os.path.join(PREP, 'flat', 'app.zip')
    os.makedirs(os.path.dirname(app), exist_ok=True)
    run('aapt2', 'compile', '--dir', os.environ.get('APP_RES', os.path.join(ROOT, 'src/main/res')), '-o', app)
    rdir = os.path.join(PREP, 'r')
    shutil.rmtree(rdir, ignore_errors=True)
    symbols = os.path.join(PREP, 'R.txt')
    cmd = ['aapt2', 'link', '-I', FRAMEWORK, '--manifest', MANIFEST,
           '-o', os.path.join(T, 'resources.ap_'), '--auto-add-overlay', '--non-final-ids',
           '--stable-ids', stable_ids(), '--java', rdir, '--output-text-symbols', symbols,
           '--min-sdk-version', '24', '--target-sdk-version', '34', '--no-version-vectors']
    if os.path.isdir(os.path.join(ROOT, 'src/main/assets')):
        cmd += ['-A', os.path.join(ROOT, 'src/main/assets')]
    for f in flats:
        cmd += ['-R', f]
    cmd += [app]
    run(*cmd)
    lib_r(libs, symbols)


def test_config():
    d = os.path.join(T, 'test-config/com/android/tools')
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'test_config.properties'), 'w').write(
        f'android_resource_apk={T}/resources.ap_\n'
        f'android_merged_manifest={MANIFEST}\n'
        f'android_merged_assets={ROOT}/src/main/assets\n'
        f'android_custom_package={APP_PACKAGE}\n')


def key_stores():
    """The stub backend's CA (tls/ca.p12) and a trust store holding only that CA (tls/trust.p12)."""
    d = os.path.join(T, 'tls')
    ca, trust = os.path.join(d, 'ca.p12'), os.path.join(d, 'trust.p12')
    if os.path.exists(trust):
        return
    os.makedirs(d, exist_ok=True)
    common = ['-storetype', 'PKCS12', '-storepass', 'changeit', '-keypass', 'changeit']
    run('keytool', '-genkeypair', '-alias', 'ca', '-keyalg', 'EC', '-groupname', 'secp256r1', '-dname', 'CN=Stub backend CA',
        '-ext', 'bc:c', '-validity', '3650', '-keystore', ca, *common)
    pem = run('keytool', '-exportcert', '-rfc', '-alias', 'ca', '-keystore', ca, *common)
    open(os.path.join(d, 'ca.pem'), 'w').write(pem)
    run('keytool', '-importcert', '-noprompt', '-alias', 'ca', '-file', os.path.join(d, 'ca.pem'), '-keystore', trust, *common)


def main():
    deps = aars()
    stamp = os.path.join(AAR_DIR, '.stamp')
    want = '\n'.join(':'.join(d) for d in deps)
    if not os.path.exists(stamp) or open(stamp).read() != want:
        fetch(deps)
        shutil.rmtree(AAR_DIR, ignore_errors=True)
        extract(deps)
        open(stamp, 'w').write(want)
    libs = [os.path.join(PREP, 'libs', f'{g}_{a}-{v}') for g, a, v in deps]
    link(libs)
    test_config()
    key_stores()


main()
