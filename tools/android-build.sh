#!/usr/bin/env bash
# Android build steps that Maven has no plugin for.  Called by maven-antrun-plugin in
# generate-sources, after maven-dependency-plugin copied every AAR into
#   $TARGET/aar-files/main/<groupId>.<artifactId>-<version>.aar   (main scope)
#   $TARGET/aar-files/test/<groupId>.<artifactId>-<version>.aar   (test scope)
# It
#   0. unzips them into $TARGET/aars/<name>/ and $TARGET/aars-test/<name>/;
#   1. explodes each AAR's classes.jar (+ libs/*.jar) into target/classes (test AARs into
#      target/test-classes), giving every META-INF/*.kotlin_module a unique name (many AARs
#      ship the same "core_release.kotlin_module"; kotlinc needs all of them);
#   2. copies library res/ dirs, dropping what aapt1 (Android 10 framework) cannot link;
#   3. writes values/public.xml from the committed R.java so aapt1 keeps the app's ids;
#   4. runs aapt1 -> target/resources.ap_ + R.java for every library package
#      (--extra-packages); the app's own generated R is only compared, never compiled;
#   5. writes com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
export LC_ALL=C
: "${BASEDIR:?}" "${TARGET:?}" "${APP_PACKAGE:?}"
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

SRC_MAIN=$BASEDIR/src/main
WORK=$TARGET/aapt
GEN=$TARGET/generated-sources/aapt
CLASSES=$TARGET/classes
TEST_CLASSES=$TARGET/test-classes
rm -rf "$WORK" "$GEN" "$TARGET/resources.ap_"
mkdir -p "$WORK/libres" "$GEN" "$CLASSES" "$TEST_CLASSES"

# ---- 0. unzip the AARs -------------------------------------------------------------------
unzip_aars() {  # unzip_aars <dir of .aar files> <dest>
  local src=$1 dest=$2 f n
  [ -d "$src" ] || return 0
  mkdir -p "$dest"
  for f in "$src"/*.aar; do
    [ -f "$f" ] || continue
    n=$(basename "$f" .aar)
    if [ ! -d "$dest/$n" ] || [ "$f" -nt "$dest/$n" ]; then
      rm -rf "$dest/$n"; mkdir -p "$dest/$n"
      unzip -qo "$f" -d "$dest/$n" -x 'jni/*' 'lint.jar' 'proguard.txt' 'annotations.zip' 'public.txt'
    fi
  done
}
unzip_aars "$TARGET/aar-files/main" "$TARGET/aars"
unzip_aars "$TARGET/aar-files/test" "$TARGET/aars-test"

# ---- 1. AAR classes -------------------------------------------------------------------
explode() {   # explode <aar dir> <dest>
  local aar=$1 dest=$2 name jar tmp
  name=$(basename "$aar")
  for jar in "$aar"/classes.jar "$aar"/libs/*.jar; do
    [ -f "$jar" ] || continue
    tmp=$WORK/x/$name-$(basename "$jar" .jar)
    mkdir -p "$tmp"
    unzip -qo "$jar" -d "$tmp"
    rm -f "$tmp"/META-INF/MANIFEST.MF "$tmp"/META-INF/*.SF "$tmp"/META-INF/*.RSA "$tmp"/META-INF/*.DSA
    if [ -d "$tmp/META-INF" ]; then
      for km in "$tmp"/META-INF/*.kotlin_module; do
        [ -f "$km" ] && mv "$km" "$tmp/META-INF/${name}__$(basename "$km")"
      done
    fi
    cp -a "$tmp"/. "$dest"/
    rm -rf "$tmp"
  done
}
stamp=$WORK/../aar-classes.stamp
if [ ! -f "$stamp" ] || [ -n "$(find "$TARGET/aar-files" -newer "$stamp" -name '*.aar' 2>/dev/null | head -1)" ]; then
  for d in "$TARGET"/aars/*/; do explode "${d%/}" "$CLASSES"; done
  if [ -d "$TARGET/aars-test" ]; then
    for d in "$TARGET"/aars-test/*/; do explode "${d%/}" "$TEST_CLASSES"; done
  fi
  touch "$stamp"
fi

# ---- 2. library resources, sanitised for aapt1 ----------------------------------------
# aapt1 links against the Android 10 framework-res.apk, which lacks framework attributes added
# later (android:lStar is API 31).  In a <declare-styleable> the reference becomes a local attr
# named android_X, so the library R keeps its field (Styleable_android_X, read by e.g.
# ColorStateListInflaterCompat) and the value is simply never set; an android:X="..." XML
# attribute is dropped.  Extend NEWER_ATTRS if aapt reports "No resource identifier found for
# attribute 'X' in package 'android'" or "unable to find attribute android:X".
NEWER_ATTRS='lStar:float'   # name:format
packages=()
resdirs=()
for d in "$TARGET"/aars/*/; do
  d=${d%/}
  name=$(basename "$d")
  [ -d "$d/res" ] || continue
  if [ -s "$d/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
  if [ -z "$(find "$d/res" -type f | head -1)" ]; then continue; fi
  cp -r "$d/res" "$WORK/libres/$name"
  resdirs+=("$WORK/libres/$name")
done
# aapt2-only shorthand that aapt1 rejects ("Found tag id where item is expected")
grep -rlZ --include='*.xml' '<id ' "$WORK/libres" | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<id name="([^"]+)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g'
for af in $NEWER_ATTRS; do
  a=${af%%:*} f=${af#*:}
  # <attr name="android:lStar"/> inside declare-styleable, and android:lStar="..." attributes
  grep -rlZ "android:$a" "$WORK/libres" | xargs -0 -r sed -i -E \
    -e "s#<attr name=\"android:$a\"[^>]*/>#<attr name=\"android_$a\" format=\"$f\"/>#g" \
    -e "s# android:$a=\"[^\"]*\"##g"
done

# ---- 3. public.xml from the committed R.java -------------------------------------------
APP_R=$BASEDIR/src/main/java/${APP_PACKAGE//.//}/R.java
mkdir -p "$WORK/appres"
cp -r "$SRC_MAIN/res"/. "$WORK/appres"/
# names of the app's resources (R field names use '_' where resource names may use '.')
find "$SRC_MAIN/res" -type f -path '*/values*/*.xml' -exec \
  sed -n -E 's#.*<(string|color|style|dimen|bool|integer|array|string-array|integer-array|plurals|item|attr|declare-styleable)[^>]* name="([^"]+)".*#\2#p' {} + \
  | sort -u > "$WORK/value-names.txt"
awk -v names="$WORK/value-names.txt" '
  BEGIN { while ((getline n < names) > 0) { k = n; gsub(/\./, "_", k); real[k] = n } }
  /public static final class [a-z]+/ { match($0, /class [a-z]+/); type = substr($0, RSTART+6, RLENGTH-6); next }
  type != "" && type != "styleable" && /public static final int [A-Za-z0-9_]+ *= *0x[0-9a-fA-F]+/ {
    line = $0; sub(/.*public static final int /, "", line)
    split(line, kv, /[ =;]+/); name = kv[1]; id = kv[2]
    if (name in real) name = real[name]
    printf "  <public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", type, name, id
  }' "$APP_R" > "$WORK/public-entries.txt"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'; cat "$WORK/public-entries.txt"; echo '</resources>'; } \
  > "$WORK/appres/values/public.xml"

# ---- 4. aapt1 --------------------------------------------------------------------------
sargs=(-S "$WORK/appres")
for r in "${resdirs[@]}"; do sargs+=(-S "$r"); done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx "$APP_PACKAGE" | paste -sd: -)
# the Android 10 framework aapt1 links against lacks android:dataExtractionRules (API 31)
sed -E 's# android:dataExtractionRules="[^"]*"##' "$SRC_MAIN/AndroidManifest.xml" > "$WORK/AndroidManifest.xml"
assets=()
[ -d "$SRC_MAIN/assets" ] && assets=(-A "$SRC_MAIN/assets")
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors -0 arsc \
  -M "$WORK/AndroidManifest.xml" "${sargs[@]}" "${assets[@]}" \
  -I "$FRAMEWORK_RES" \
  --extra-packages "$extra" \
  -J "$GEN" -F "$TARGET/resources.ap_" > "$WORK/aapt.log" 2>&1 && rc=0 || rc=$?
grep -v '^ResourceType W' "$WORK/aapt.log" || true
[ $rc = 0 ] && [ -f "$TARGET/resources.ap_" ] && [ -f "$GEN/${APP_PACKAGE//.//}/R.java" ] \
  || { echo "aapt failed (rc=$rc), see $WORK/aapt.log" >&2; exit 1; }

# the committed R.java stays the app's R: check its ids against aapt's, then drop aapt's
mv "$GEN/${APP_PACKAGE//.//}/R.java" "$WORK/aapt-app-R.java"
norm() { awk '/public static final class [a-z]+/ { match($0, /class [a-z]+/); t = substr($0, RSTART+6, RLENGTH-6) }
              /public static final int [A-Za-z0-9_]+ *= *0x/ { l = $0; sub(/.*public static final int /, "", l); split(l, kv, /[ =;]+/); print t "/" kv[1], tolower(kv[2]) }' "$1" | sort; }
norm "$APP_R" > "$WORK/ids-committed.txt"
norm "$WORK/aapt-app-R.java" > "$WORK/ids-aapt.txt"
missing=$(join -v1 "$WORK/ids-committed.txt" "$WORK/ids-aapt.txt" || true)
diffs=$(join "$WORK/ids-committed.txt" "$WORK/ids-aapt.txt" | awk '$2 != $3')
if [ -n "$missing$diffs" ]; then
  echo "committed R.java does not match the resource table:" >&2
  echo "$missing" "$diffs" >&2
  exit 1
fi

# ---- 5. Robolectric's build-system API file ---------------------------------------------
mkdir -p "$TEST_CLASSES/com/android/tools"
cat > "$TEST_CLASSES/com/android/tools/test_config.properties" <<EOF2
android_merged_manifest=$WORK/AndroidManifest.xml
android_resource_apk=$TARGET/resources.ap_
android_custom_package=$APP_PACKAGE
EOF2
echo "android-build: ${#resdirs[@]} library res dirs, $(echo "$extra" | tr ':' '\n' | grep -c .) R packages, resources.ap_ $(stat -c %s "$TARGET/resources.ap_") bytes"
