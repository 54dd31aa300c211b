#!/usr/bin/env python3
"""Android part of the Maven build (run by exec-maven-plugin in generate-sources).

- copies src/main/java into target/kaynak, less the files that the pom keeps out;
- unpacks each AAR's classes into target/classes (test-only AARs into target/test-classes);
- merges the AARs' manifests into the app's, runs Debian's aapt over the app's and the AARs'
  resources (one table of ids), and writes the R classes of the app and of each AAR package;
- writes Robolectric's test_config.properties.
Usage: android.py PROJECT_DIR [paths kept out, under src/main/java, separated by white space;
    one ending in / keeps out a whole folder]
"""
import os, re, shutil, subprocess, sys, zipfile

kok = os.path.abspath(sys.argv[1])
disarida = set(" ".join(sys.argv[2:]).split())
hedef = os.path.join(kok, "target")
PAKET = "com.cyvarel.uygulama"
CERCEVE = "/usr/share/android-framework-res/framework-res.apk"
ANDROID_NS = "http://schemas.android.com/apk/res/android"

# 1. sources less the ones kept out
kaynak = os.path.join(hedef, "kaynak")
shutil.rmtree(kaynak, ignore_errors=True)
java = os.path.join(kok, "src/main/java")
for klasor, _, dosyalar in os.walk(java):
    for d in dosyalar:
        yol = os.path.join(klasor, d)
        goreli = os.path.relpath(yol, java)
        if goreli in disarida or any(goreli.startswith(d) for d in disarida if d.endswith("/")):
            continue
        os.makedirs(os.path.join(kaynak, os.path.dirname(goreli)), exist_ok=True)
        shutil.copy2(yol, os.path.join(kaynak, goreli))

# 2. AARs
ana = sorted(os.listdir(os.path.join(hedef, "aar/ana")))
hepsi = sorted(os.listdir(os.path.join(hedef, "aar/hepsi")))
acik = os.path.join(hedef, "aar/acik")
damga = os.path.join(acik, "damga")
yeni = not os.path.exists(damga) or open(damga).read() != "\n".join(hepsi)
if yeni:
    shutil.rmtree(acik, ignore_errors=True)
    for aar in hepsi:
        cikti = os.path.join(hedef, "classes" if aar in ana else "test-classes")
        yer = os.path.join(acik, aar[:-4])
        with zipfile.ZipFile(os.path.join(hedef, "aar/hepsi", aar)) as z:
            z.extractall(yer)
        libs = os.path.join(yer, "libs")
        jarlar = [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")] if os.path.isdir(libs) else []
        for jar in [os.path.join(yer, "classes.jar")] + jarlar:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for ad in z.namelist():
                        if ad.endswith(".class") or ad.endswith(".kotlin_module"):
                            z.extract(ad, cikti)
        res = os.path.join(yer, "res")
        if os.path.isdir(res):  # aapt v1 reads <item type="id"> but not <id>
            for klasor, _, dosyalar in os.walk(res):
                for d in dosyalar:
                    if d.endswith(".xml") and os.path.basename(klasor).startswith("values"):
                        p = os.path.join(klasor, d)
                        metin = open(p, encoding="utf-8").read()
                        metin2 = re.sub(r"<id (name=\"[^\"]+\")\s*/>", r'<item type="id" \1/>', metin)
                        metin2 = re.sub(r"<id (name=\"[^\"]+\")\s*>\s*</id>", r'<item type="id" \1/>', metin2)
                        if metin2 != metin:
                            open(p, "w", encoding="utf-8").write(metin2)
    os.makedirs(acik, exist_ok=True)
    open(damga, "w").write("\n".join(hepsi))
aarlar = [os.path.join(acik, a[:-4]) for a in hepsi]

def paketi(manifest):
    return re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)

# 3. merged manifest: the app's, with the AARs' permissions and components
uygulama_manifest = open(os.path.join(kok, "src/main/AndroidManifest.xml"), encoding="utf-8").read()
izinler, bilesenler = [], []
for yer in aarlar:
    m = os.path.join(yer, "AndroidManifest.xml")
    if not os.path.exists(m):
        continue
    metin = re.sub(r"<!--.*?-->", "", open(m, encoding="utf-8").read(), flags=re.S)
    metin = metin.replace("${applicationId}", PAKET)
    izinler += re.findall(r"<uses-permission\b[^>]*/>", metin)
    uyg = re.search(r"<application\b[^>]*?(/>|>(.*)</application>)", metin, re.S)
    if uyg and uyg.group(2):
        bilesenler.append(uyg.group(2))
izinler = [i for i in dict.fromkeys(izinler) if re.search(r'android:name="([^"]+)"', i).group(1) not in uygulama_manifest]
birlesik = uygulama_manifest.replace("</application>", "\n".join(bilesenler) + "\n</application>")
birlesik = re.sub(r"(<application\b)", "\n".join(izinler) + r"\n\1", birlesik, count=1)
birlesik = re.sub(r'\s+tools:[a-zA-Z]+="[^"]*"', "", birlesik)
manifest_yolu = os.path.join(hedef, "android/AndroidManifest.xml")
os.makedirs(os.path.dirname(manifest_yolu), exist_ok=True)
open(manifest_yolu, "w", encoding="utf-8").write(birlesik)

# 4. aapt: one resource table; attributes that API 29's framework lacks are dropped
res_klasorleri = [os.path.join(kok, "src/main/res")] + [os.path.join(y, "res") for y in aarlar if os.path.isdir(os.path.join(y, "res"))]
gen = os.path.join(hedef, "generated-sources/r")
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
apk = os.path.join(hedef, "android/resources.ap_")
for deneme in range(30):
    komut = ["aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors", "-M", manifest_yolu,
             "-I", CERCEVE, "-F", apk, "-m", "-J", gen, "--output-text-symbols", os.path.join(hedef, "android")]
    for r in res_klasorleri:
        komut += ["-S", r]
    s = subprocess.run(komut, capture_output=True, text=True)
    if s.returncode == 0:
        break
    eksik = set(re.findall(r"No resource identifier found for attribute '(\w+)' in package 'android'", s.stderr))
    eksik |= set(re.findall(r"No resource found that matches the given name: attr 'android:(\w+)'", s.stderr))
    eksik |= set(re.findall(r"unable to find attribute android:(\w+)", s.stderr))
    if not eksik:
        sys.exit("aapt:\n" + s.stderr[-6000:])
    for r in res_klasorleri[1:]:
        for klasor, _, dosyalar in os.walk(r):
            for d in dosyalar:
                if not d.endswith(".xml"):
                    continue
                p = os.path.join(klasor, d)
                metin = open(p, encoding="utf-8").read()
                yeni_metin = metin
                for a in eksik:
                    yeni_metin = re.sub(r'\s+android:%s="[^"]*"' % a, "", yeni_metin)
                    yeni_metin = re.sub(r'\s*<item name="android:%s"[^>]*>[^<]*</item>' % a, "", yeni_metin)
                    yeni_metin = re.sub(r'\s*<attr name="android:%s"\s*/>' % a, "", yeni_metin)
                if yeni_metin != metin:
                    open(p, "w", encoding="utf-8").write(yeni_metin)
else:
    sys.exit("aapt: too many tries")

# 5. R classes of the AAR packages, ids from the one table
tablo, diziler = {}, {}
for satir in open(os.path.join(hedef, "android/R.txt"), encoding="utf-8"):
    p = satir.split(None, 3)
    if len(p) == 4:
        (diziler if p[0] == "int[]" else tablo)[(p[1], p[2])] = p[3].strip()
for yer in aarlar:
    rtxt = os.path.join(yer, "R.txt")
    if not os.path.exists(rtxt) or not os.path.getsize(rtxt) or not os.path.exists(os.path.join(yer, "AndroidManifest.xml")):
        continue
    paket = paketi(os.path.join(yer, "AndroidManifest.xml"))
    if paket == PAKET:
        continue
    turler = {}
    for satir in open(rtxt, encoding="utf-8"):
        p = satir.split(None, 3)
        if len(p) != 4:
            continue
        anahtar = (p[1], p[2])
        if p[0] == "int[]":
            deger = "{ %s }" % diziler[anahtar].strip("{} ") if anahtar in diziler else p[3].strip()
            turler.setdefault(p[1], []).append("public static int[] %s = %s;" % (p[2], deger))
        else:
            turler.setdefault(p[1], []).append("public static int %s = %s;" % (p[2], tablo.get(anahtar, p[3].strip())))
    klasor = os.path.join(gen, *paket.split("."))
    os.makedirs(klasor, exist_ok=True)
    with open(os.path.join(klasor, "R.java"), "w", encoding="utf-8") as f:
        f.write("package %s;\n\npublic final class R {\n" % paket)
        for tur, alanlar in turler.items():
            f.write("  public static final class %s {\n    %s\n  }\n" % (tur, "\n    ".join(alanlar)))
        f.write("}\n")

# 6. Robolectric's view of the app
tc = os.path.join(hedef, "test-classes/com/android/tools")
os.makedirs(tc, exist_ok=True)
bos_assets = os.path.join(hedef, "android/assets")
os.makedirs(bos_assets, exist_ok=True)
with open(os.path.join(tc, "test_config.properties"), "w") as f:
    f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_merged_assets=%s\nandroid_custom_package=%s\n"
            % (apk, manifest_yolu, bos_assets, PAKET))
