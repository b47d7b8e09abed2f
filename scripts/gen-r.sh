#!/usr/bin/env bash
# Build step run by Maven (generate-sources): the source tree without the files the pom leaves out,
# the AARs' classes, the synthetic-view compiler plugin, R classes and the resource package (Debian's aapt),
# and Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/aar $T/generated-sources/r $T/test-classes/com/android/tools

# 1. src/main/java as links, less the excluded files ($EXCLUDED: shell patterns of paths below src/main/java)
set -f
(cd src/main/java && find . -type f) | while read -r f; do
  f=${f#./}
  skip=
  for p in ${EXCLUDED:-}; do case "$f" in $p) skip=1 ;; esac; done
  if [ -n "$skip" ]; then rm -f "$T/src-main/$f"; continue; fi
  mkdir -p "$T/src-main/$(dirname "$f")"
  ln -sfn "$PWD/src/main/java/$f" "$T/src-main/$f"
done
find $T/src-main -xtype l -delete 2>/dev/null || true
set +f

# 2. the AARs: classes into target/classes, resources and packages for aapt
res_args=() pkgs=()
for aar in $T/aars/*.aar; do
  d=$T/aar/$(basename "$aar" .aar)
  if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"; chmod -R u+rwX "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $T/classes
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $T/classes; done
  fi
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res_args+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  pkgs+=("$p")
done
for aar in $T/test-aars/*.aar; do
  [ -f "$T/aars/$(basename "$aar")" ] && continue
  unzip -p "$aar" classes.jar > $T/test.jar && unzip -q -o $T/test.jar -d $T/test-classes
done
chmod -R u+rwX $T/classes $T/test-classes

# 3. the kotlin-android-extensions plugin, remapped to the unshaded compiler
plugin=$T/plugin/android-extensions-remapped.jar
if [ ! -f "$plugin" ] || [ scripts/RemapPlugin.java -nt "$plugin" ]; then
  java -cp "$T/plugin/asm-9.6.jar:$T/plugin/asm-commons-9.6.jar" scripts/RemapPlugin.java \
    $T/plugin/kotlin-android-extensions-*.jar "$plugin"
fi

# 4. R classes for the app, its two library packages and every AAR, with one id set
extra=$(IFS=:; echo "${pkgs[*]}"):com.torverio.baselibrary:com.torverio.baseui
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/resources.ap_

# 5. Robolectric's binary resource mode
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.torverio.waxgourd
P
