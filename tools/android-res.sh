#!/usr/bin/env bash
# Unpacks the AARs' classes onto the class path and runs Debian's aapt once over the app's and the
# AARs' res/, making R.java for the app and every AAR package, and the resource apk Robolectric reads.
# Usage: android-res.sh <basedir> <build dir>
set -euo pipefail
base=$1; out=$2
fw=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
rm -rf "$out/aar" "$out/jar-assets" "$out/generated-sources/r"
mkdir -p "$out/aar" "$out/jar-assets" "$out/generated-sources/r" "$out/classes"
res_args=(); pkgs=()
for aar in "$out"/aar-files/*.aar; do
  name=$(basename "$aar" .aar); dir="$out/aar/$name"
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$out/classes"
  for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$out/classes"; done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt1 reads only the old spellings of these three forms
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)" ?/>#<item type="id" name="\1"/>#g' {} +
    find "$dir/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e 's#(<attr) format="[^"]*" (name="android:[^"]+"\s*/>)#$1 $2#g; s#(<attr name="android:[^"]+") format="[^"]*"(\s*/>)#$1$2#g' {} +
    find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#="@id/#="@+id/#g' {} +
    res_args+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
# The WeChat SDK's classes are Java 7 class files without stack maps: mark them Java 6 so the JVM
# verifies them by type inference.
find "$out/classes/com/tencent/mm/opensdk" -name '*.class' -exec perl -0777 -pi -e 's/\A(\xCA\xFE\xBA\xBE\x00\x00)\x00\x33/$1\x00\x32/' {} +
# Plain jars with assets (AMap's map data) give them to aapt as extra asset dirs.
asset_args=()
[ -d "$base/src/main/assets" ] && asset_args+=(-A "$base/src/main/assets")
for jar in "$out"/jar-files/*.jar; do
  if unzip -Z1 "$jar" 'assets/*' >/dev/null 2>&1; then
    d="$out/jar-assets/$(basename "$jar" .jar)"
    unzip -q -o "$jar" 'assets/*' -d "$d"
    asset_args+=(-A "$d/assets")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" com.alibaba.sdk.android.cloudcode | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" "${asset_args[@]}" -I "$fw" \
  --extra-packages "$extra" -J "$out/generated-sources/r" -F "$out/resources.ap_"
