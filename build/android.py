#!/usr/bin/env python3
"""Android build step that Maven has no plugin for (run by maven-antrun-plugin in generate-sources).

1. Puts each AAR's classes.jar and libs/*.jar into target/classes (test-only AARs into target/test-classes),
   since Maven puts no AAR on a class path.
2. Copies each AAR's res/ to target/aar-res/<name>, rewritten where Debian's aapt 1 rejects newer resource syntax.
3. Runs aapt: R.java for the app (com.ai.photoeditor.fx) and every library package, and target/resources.ap_
   (which Robolectric reads through src/test/resources/com/android/tools/test_config.properties).
"""
import glob, os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
ANDROID_NS = "http://schemas.android.com/apk/res/android"


def extract_jars(aar, dest):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                with z.open(name) as jar_file, zipfile.ZipFile(jar_file) as jar:
                    for entry in jar.namelist():
                        if not entry.endswith("/") and not entry.startswith("META-INF/"):
                            jar.extract(entry, dest)


def sanitize_values(text, macros):
    text = re.sub(r"<!--.*?-->", "", text, flags=re.S)
    text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*>\s*</id>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<macro\b[^>]*>.*?</macro>", "", text, flags=re.S)
    text = re.sub(r"<dimen\s+name=\"([^\"]+)\"\s*>\s*(-?[0-9.]+%)\s*</dimen>",
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = re.sub(r"(<attr\s+name=\"android:[^\"]+\")\s+format=\"[^\"]*\"", r"\1", text)
    text = re.sub(r"<attr\s+format=\"[^\"]*\"\s+(name=\"android:[^\"]+\")", r"<attr \1", text)
    text = re.sub(r"<attr\s+name=\"android:lStar\"[^>]*/>", "", text)
    text = re.sub(r"<item\s+name=\"android:lStar\"[^>]*>.*?</item>", "", text, flags=re.S)

    def dedupe(match):
        attrs = {}
        for attr in re.findall(r"<attr\b[^>]*/>|<attr\b[^>]*>.*?</attr>", match.group(2), flags=re.S):
            name = re.search(r"name=\"([^\"]+)\"", attr).group(1)
            if name not in attrs or len(attr) > len(attrs[name]):
                attrs[name] = attr
        return match.group(1) + "\n".join(attrs.values()) + match.group(3)
    text = re.sub(r"(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)", dedupe, text, flags=re.S)
    return inline_macros(text, macros)


def inline_macros(text, macros):
    return re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)


def sanitize_res(src, dest):
    macros = {}
    for path in glob.glob(os.path.join(src, "values*", "*.xml")):
        with open(path, encoding="utf-8") as f:
            for name, value in re.findall(r"<macro\s+name=\"([^\"]+)\"\s*>(.*?)</macro>", f.read(), flags=re.S):
                macros[name] = value.strip()
    for folder in sorted(os.listdir(src)):
        version = re.search(r"-v(\d+)(?:$|-)", folder)
        if version and int(version.group(1)) > 29:
            continue
        os.makedirs(os.path.join(dest, folder), exist_ok=True)
        for name in os.listdir(os.path.join(src, folder)):
            source = os.path.join(src, folder, name)
            target = os.path.join(dest, folder, name)
            if not name.endswith(".xml"):
                shutil.copyfile(source, target)
                continue
            with open(source, encoding="utf-8") as f:
                text = f.read()
            if folder.startswith("values"):
                text = sanitize_values(text, macros)
            else:
                text = re.sub(r"\"@id/", "\"@+id/", text)
                text = re.sub(r"\s+android:lStar=\"[^\"]*\"", "", text)
                text = inline_macros(text, macros)
            with open(target, "w", encoding="utf-8") as f:
                f.write(text)


def package_of(manifest):
    with open(manifest, encoding="utf-8") as f:
        found = re.search(r"package=\"([^\"]+)\"", f.read())
    return found.group(1) if found else None


def main():
    classes = os.path.join(TARGET, "classes")
    test_classes = os.path.join(TARGET, "test-classes")
    aar_res = os.path.join(TARGET, "aar-res")
    shutil.rmtree(aar_res, ignore_errors=True)
    res_dirs, packages = [], []
    main_aars = sorted(glob.glob(os.path.join(TARGET, "aar-files", "*.aar")))
    main_names = {os.path.basename(a) for a in main_aars}
    for aar in sorted(glob.glob(os.path.join(TARGET, "test-aar-files", "*.aar"))):
        if os.path.basename(aar) not in main_names:
            extract_jars(aar, test_classes)
    for aar in main_aars:
        name = os.path.basename(aar)[:-4]
        unpacked = os.path.join(TARGET, "aars", name)
        if not os.path.isdir(unpacked):
            with zipfile.ZipFile(aar) as z:
                z.extractall(unpacked)
        extract_jars(aar, classes)
        res = os.path.join(unpacked, "res")
        r_txt = os.path.join(unpacked, "R.txt")
        if os.path.isdir(res) and os.listdir(res):
            sanitize_res(res, os.path.join(aar_res, name))
            res_dirs.append(os.path.join(aar_res, name))
        if os.path.exists(r_txt) and os.path.getsize(r_txt) > 0:
            package = package_of(os.path.join(unpacked, "AndroidManifest.xml"))
            if package and package not in packages:
                packages.append(package)
    r_dir = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
               "-M", os.path.join(BASE, "src/main/AndroidManifest.xml"), "-S", os.path.join(BASE, "src/main/res")]
    for res in res_dirs:
        command += ["-S", res]
    assets = os.path.join(BASE, "src/main/assets")
    if os.path.isdir(assets):
        command += ["-A", assets]
    command += ["-I", FRAMEWORK, "-J", r_dir, "--extra-packages", ":".join(packages),
                "-F", os.path.join(TARGET, "resources.ap_")]
    result = subprocess.run(command)
    if result.returncode:
        sys.exit(result.returncode)
    alias_dropped_attrs(r_dir)


def alias_dropped_attrs(r_dir):
    """The libraries' code reads <Styleable>_android_lStar, an attribute aapt 1 does not know and that was dropped
    from the styleables above: give that index the value of the library's own lStar attribute in the same styleable."""
    for path in glob.glob(os.path.join(r_dir, "**", "R.java"), recursive=True):
        with open(path, encoding="utf-8") as f:
            text = f.read()
        aliased = re.sub(r"(public static (?:final )?int (\w+)_lStar\s*=\s*(\d+);)",
                         lambda m: m.group(1) if m.group(2) + "_android_lStar" in text
                         else m.group(1) + " public static final int " + m.group(2) + "_android_lStar = " + m.group(3) + ";",
                         text)
        if aliased != text:
            with open(path, "w", encoding="utf-8") as f:
                f.write(aliased)


if __name__ == "__main__":
    main()
