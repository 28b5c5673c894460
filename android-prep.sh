#!/bin/bash
# Run by Maven (exec-maven-plugin, phase generate-sources), from the project root, after
# maven-dependency-plugin copied the AARs to target/aar/ (main) and target/aar-test/ (test only).
set -euo pipefail
shopt -s nullglob
T=target
EXTRA_R_PACKAGES="com.kika.modulesystem com.applovin.sdk androidx.media"   # packages whose R the code uses though no AAR of theirs is on the build
PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)

# 1. The main sources: src/main/java minus main-excludes.txt, plus stubs/ (R classes are added below).
rm -rf $T/main-src $T/classes $T/test-classes $T/lib $T/lib-test
mkdir -p $T/main-src $T/classes $T/test-classes $T/lib $T/lib-test
cp -r src/main/java/. $T/main-src/
while read -r f; do
  [ -e "$T/main-src/$f" ] || { echo "main-excludes.txt: no such file: $f" >&2; exit 1; }
  rm -rf "${T:?}/main-src/$f"
done < <(sed -e 's/#.*//' -e '/^\s*$/d' main-excludes.txt)
if [ -d stubs ]; then
  (cd stubs && find . -type f) | while read -r f; do
    [ ! -e "$T/main-src/$f" ] || { echo "stubs/${f#./} is also in src/main/java: list it in main-excludes.txt" >&2; exit 1; }
  done
  cp -r stubs/. $T/main-src/
fi

# 2. Unpack the AARs; their classes go where the compilers and Surefire look (Maven leaves AARs off
#    every class path). The .aar copies are removed so that a changed version leaves nothing stale.
for a in $T/aar/*.aar; do unzip -qo "$a" -d "$T/lib/$(basename "$a" .aar)"; done
for a in $T/aar-test/*.aar; do unzip -qo "$a" -d "$T/lib-test/$(basename "$a" .aar)"; done
rm -rf $T/aar $T/aar-test
for j in $T/lib/*/classes.jar $T/lib/*/libs/*.jar; do unzip -qo "$j" -d $T/classes; done
for j in $T/lib-test/*/classes.jar $T/lib-test/*/libs/*.jar; do unzip -qo "$j" -d $T/test-classes; done

# 3. Make the libraries' res/ linkable by aapt 10 (API 29 framework):
#    a) drop the format of android: attrs re-declared in a styleable ("already defined");
#    b) write <id name="x"/> as <item type="id" name="x"/>;
#    c) declare every @+id of the libraries up front (aapt 1 rejects forward @id references).
sed -i -E -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
  -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' $T/lib/*/res/values*/*.xml
mkdir -p $T/lib-ids/values
{ echo '<resources>'
  cat $T/lib/*/res/*/*.xml | grep -oE '@\+id/\w+' | sort -u | sed -E 's#@\+id/(.*)#<item type="id" name="\1"/>#'
  echo '</resources>'; } > $T/lib-ids/values/ids.xml

# 4. Compile res/ + manifest (+ assets): R.java, and the resource package Robolectric loads (test_config.properties).
S=(); for r in src/main/res $T/lib-ids $T/lib/*/res; do [ ! -d "$r" ] || S+=(-S "$r"); done
[ ! -d src/main/assets ] || S+=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${S[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/main-src -F $T/resources.ap_

# 5. The R of each library package: empty subclasses of the app's R classes, whose fields they inherit.
R=$T/main-src/${PKG//.//}/R.java
sed -i 's/public static final class /public static class /' "$R"
TYPES=$(sed -n 's/.*public static class \([a-z_]*\).*/\1/p' "$R")
for p in $( (sed -n 's/.*package="\([^"]*\)".*/\1/p' $T/lib/*/AndroidManifest.xml; printf '%s\n' $EXTRA_R_PACKAGES) | sort -u); do
  [ "$p" = "$PKG" ] && continue
  d=$T/main-src/${p//.//}
  [ -e "src/main/java/${p//.//}/R.java" ] && continue   # the first commit's own copy of that library's R
  [ -e "$d/R.java" ] && { echo "$p.R is in stubs/: list it in main-excludes.txt" >&2; exit 1; }
  mkdir -p "$d"
  { echo "package $p;"; echo "public final class R {"
    for t in $TYPES; do echo "  public static final class $t extends $PKG.R.$t {}"; done
    echo "}"; } > "$d/R.java"
done
