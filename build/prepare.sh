#!/usr/bin/env bash
# Unpacks each AAR's classes (and libs/*.jar) into target/classes and runs aapt once over the
# app's and the AARs' resources, writing the R sources and the resources .ap_ under OUT (target).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
OUT=${OUT:-$T}
mkdir -p "$T/classes" "$T/aar-res" "$OUT/generated-sources/r"
res_args=()
packages=()
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar-res/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$T/classes"
    for jar in "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/classes"
    done
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res_args[@]}" \
  ${extra:+--extra-packages "$extra"} \
  -A src/main/assets \
  -J "$OUT/generated-sources/r" -F "$OUT/resources.ap_"
# The committed Manifest.java stays the app's own.
rm -f "$OUT/generated-sources/r/com/lansanex/yx/Manifest.java"
