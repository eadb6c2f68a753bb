#!/bin/bash
# Run by exec-maven-plugin (generate-sources) after maven-dependency-plugin has written the paths
# of all resolved AARs to target/aars.txt. Needs: apt-get install -y aapt android-framework-res
set -euo pipefail
cd "$(dirname "$0")"
B=$PWD T=$PWD/target GEN=$PWD/target/generated-sources/r
TC=$T/test-classes/com/android/tools/test_config.properties
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
# up to date? then keep everything (R.java untouched, so javac has nothing to recompile)
[ -f "$TC" ] && [ -f "$T/resources.ap_" ] && [ -z "$(find src/main/res src/main/assets \
  src/main/AndroidManifest.xml "$T/aars.txt" android-res.sh -newer "$T/resources.ap_")" ] && exit 0

rm -rf "$GEN" "$T/aar" "$T/classes" && mkdir -p "$GEN" "$T/classes" "$(dirname "$TC")"
unz() { if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi; }
res=(-S src/main/res)
for aar in $(tr ':' ' ' < "$T/aars.txt"); do
  d=$T/aar/$(basename "$aar" .aar)
  mkdir -p "$d" && unz "$aar" "$d"
  # library classes go to target/classes: javac and surefire both have it on the classpath
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unz "$j" "$T/classes"; done
  [ -d "$d/res" ] && res+=(-S "$d/res")
done

# app res first (wins), then each AAR's res as an overlay (--auto-add-overlay lets overlays add new
# names); writes the app's R.java + full R.txt, and resources.ap_ = manifest+arsc+res+assets
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  "${res[@]}" -A src/main/assets \
  -J "$GEN" --output-text-symbols "$T" -F "$T/resources.ap_"

# a small R class per library that uses one: the names in its R.txt, the values from the app's R.txt
# (instead of --extra-packages, which writes the full ~1 MB table once per package)
for d in "$T"/aar/*/; do
  [ -s "$d/R.txt" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  mkdir -p "$GEN/${pkg//.//}"
  awk -v pkg="$pkg" '
    NR == FNR { v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[$2 " " $3] = v; next }
    ($2 " " $3) in val {
      if (!($2 in body)) order[++n] = $2
      body[$2] = body[$2] "    public static final " $1 " " $3 " = " val[$2 " " $3] ";\n"
    }
    END {
      print "package " pkg ";\npublic final class R {"
      for (i = 1; i <= n; i++) print "  public static final class " order[i] " {\n" body[order[i]] "  }"
      print "}"
    }' "$T/R.txt" "$d/R.txt" > "$GEN/${pkg//.//}/R.java"
done

# Robolectric 4.18.1 (binary resources) reads only these three keys
cat > "$TC" <<EOP
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.telvanex.radiosdecolombiaemisorascolombianasenvivo
EOP
