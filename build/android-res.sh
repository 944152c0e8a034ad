#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (exec-maven-plugin), after
# maven-dependency-plugin has unpacked every AAR into target/aar/{main,test}/<artifactId>-<version>/.
#  1. puts each AAR's classes.jar (and libs/*.jar) into target/classes or target/test-classes
#  2. runs Debian's aapt over the app's res/ plus every AAR's res/:
#     R.java for the app package and every library package -> target/generated-sources/aapt
#     a resource APK (resources.arsc + compiled XML + manifest + assets) -> target/resources.ap_
#  3. writes com/android/tools/test_config.properties (what AGP writes) so Robolectric
#     finds the merged manifest, the resource APK and the assets.
set -euo pipefail
BASE=${1:-$(pwd)}
ANDROID_ALL_JAR=${2:?path of the org.robolectric:android-all jar}
T=$BASE/target
# helper (Java, single file): aapt2-only syntax -> aapt v1, API 30+ framework refs, R.styleable patch
mkdir -p "$T/aar-res-tool"
if [ ! -f "$T/aar-res-tool/AarRes.class" ] || [ "$BASE/build/AarRes.java" -nt "$T/aar-res-tool/AarRes.class" ]; then
  javac -nowarn -d "$T/aar-res-tool" "$BASE/build/AarRes.java"
fi
aarres() { java -cp "$T/aar-res-tool" AarRes "$@"; }
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

# nothing to do when the app's res/, the manifest, the AARs and these scripts are as last time
stamp=$( { find "$BASE/src/main/res" "$BASE/build" "$T/aar-files" -type f -printf '%P %s %T@\n' 2>/dev/null | sort; cat "$MANIFEST"; } | md5sum | cut -d' ' -f1)
if [ -f "$T/resources.ap_" ] && [ -d "$T/generated-sources/aapt" ] && [ -f "$T/test-classes/com/android/tools/test_config.properties" ] \
   && [ "$(cat "$T/android-res.stamp" 2>/dev/null)" = "$stamp" ]; then
  echo "android-res: up to date"; exit 0
fi
rm -f "$T/android-res.stamp"

# 0. unzip the AARs that maven-dependency-plugin copied (repository layout) into target/aar-files,
#    and make their res/ digestible for aapt v1 (once per AAR)
fresh=()
for f in $(find "$T/aar-files" -name '*.aar' 2>/dev/null); do
  d=$(dirname "${f/\/aar-files\///aar/}")
  if [ ! -f "$d/.done" ] || [ "$f" -nt "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -qo "$f" -d "$d"
    rm -rf "$d/lint.jar" "$d/annotations.zip" "$d/META-INF"
    [ -d "$d/res" ] && fresh+=("$d/res")
    touch "$d/.done"
  fi
done
[ ${#fresh[@]} -gt 0 ] && aarres fix "$FRAMEWORK" "${fresh[@]}"

# 1. classes
for scope in main test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  mkdir -p "$out"
  for d in $(find "$T/aar/$scope" -name AndroidManifest.xml -printf '%h/\n' 2>/dev/null | sort); do
    for j in "$d"classes.jar "$d"libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$out"; fi
    done
  done
  rm -f "$out/META-INF/MANIFEST.MF" "$out/module-info.class"
  rm -rf "$out/META-INF/versions"/*/module-info.class
done

# 2. resources.  Order: app res first (wins), then libraries; aapt: left to right, first match wins.
#    build/aar-order.txt (written by tools/aarlock.py) lists artifactIds consumers-before-providers.
GEN=$T/generated-sources/aapt
rm -rf "$GEN"; mkdir -p "$GEN"
args=()
# aapt (v1) has no 'navigation' resource type: stage the app's res/, move navigation*/ to xml*/,
# rewrite @navigation/ to @xml/, and after aapt add an R.navigation class with the same ids.
RES=$T/staged-res
rm -rf "$RES"
navnames=()
if [ -d "$BASE/src/main/res" ]; then
  cp -r "$BASE/src/main/res" "$RES"
  for d in "$RES"/navigation*; do
    [ -d "$d" ] || continue
    q=${d#"$RES"/navigation}
    mkdir -p "$RES/xml$q"
    for f in "$d"/*.xml; do
      n=$(basename "$f" .xml)
      [ -e "$RES/xml$q/$n.xml" ] && { echo "res/xml$q/$n.xml clashes with res/navigation$q/$n.xml" >&2; exit 1; }
      mv "$f" "$RES/xml$q/"; navnames+=("$n")
    done
    rmdir "$d"
  done
  { grep -rlZ '@navigation/' "$RES" || true; } | xargs -0 -r sed -i 's#@navigation/#@xml/#g'
  aarres fix "$FRAMEWORK" "$RES"
  args+=(-S "$RES")
fi
pkgs=()
dirs=()
# unpacked with useRepositoryLayout: target/aar/<scope>/<group path>/<artifactId>/<version>/
if [ -f "$BASE/build/aar-order.txt" ]; then
  while IFS=: read -r g a; do
    [ -n "$a" ] || continue
    for d in "$T"/aar/main/"${g//.//}"/"$a"/*/; do [ -f "$d/AndroidManifest.xml" ] && dirs+=("$d"); done
  done < "$BASE/build/aar-order.txt"
fi
for d in $(find "$T/aar/main" "$T/aar/test" -name AndroidManifest.xml -printf '%h/\n' 2>/dev/null | sort); do
  case " ${dirs[*]:-} " in *" $d "*) ;; *) dirs+=("$d");; esac
done
for d in "${dirs[@]}"; do
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    # only packages with resources need an R class
    if [ -n "$p" ] && [ -s "$d/R.txt" ]; then pkgs+=("$p"); fi
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then args+=(-S "$d/res"); fi
done
# a library R class that src/main/java already holds (with its own numeric values) is not generated again
for f in $(find "$BASE/src/main/java" -name R.java); do
  held=$(sed -n 's/^package \([^;]*\);.*/\1/p' "$f")
  for i in "${!pkgs[@]}"; do [ "${pkgs[$i]}" = "$held" ] && unset 'pkgs[i]'; done
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
assets=()
[ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FRAMEWORK" "${args[@]}" "${assets[@]}" \
  -J "$GEN" --extra-packages "$extra" \
  --output-text-symbols "$T" \
  -F "$T/resources.ap_"
# strip javadoc from the generated R.java files (they triple javac's work)
find "$GEN" -name R.java -print0 | xargs -0 -r -P4 -n8 perl -0pi -e 's#\s*/\*\*.*?\*/##gs'
# android: attributes newer than API 29 were dropped from styleables for aapt; put them back in R
mapfile -t removed < <(find "$T/aar/main" "$T/aar/test" "$T" -maxdepth 7 -name '*.removed-attrs.txt' -size +0 2>/dev/null | sort -u)
[ ${#removed[@]} -gt 0 ] && aarres rpatch "$ANDROID_ALL_JAR" "$GEN" "${removed[@]}"

if [ ${#navnames[@]} -gt 0 ]; then
  appR=$(find "$GEN" -path "*/$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1 | tr . /)/R.java")
  cls="    public static final class navigation {\n"
  for n in $(printf '%s\n' "${navnames[@]}" | sort -u); do
    v=$(awk -v n="$n" '/public static final class xml/{x=1} x && $0 ~ "int "n"=" {sub(/.*=/,""); sub(/;.*/,""); print; exit}' "$appR")
    cls+="        public static final int $n=$v;\n"
  done
  cls+="    }"
  find "$GEN" -name R.java -print0 | xargs -0 sed -i "0,/^public final class R {/s//public final class R {\n$cls/"
fi

# 3. Robolectric: the keys AGP writes for unitTests.includeAndroidResources = true
cfg=$T/test-classes/com/android/tools
mkdir -p "$cfg" "$T/merged-assets"
[ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$T/merged-assets/"
pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
cat > "$cfg/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$T/resources.ap_
android_merged_assets=$T/merged-assets
android_custom_package=$pkg
EOF
echo "android-res: ${#dirs[@]} AARs, ${#pkgs[@]} R packages, apk $(du -k "$T/resources.ap_" | cut -f1) KiB"
echo "$stamp" > "$T/android-res.stamp"
