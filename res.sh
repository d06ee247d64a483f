#!/usr/bin/env bash
# Generates R.java (io.privkey.keep and the AndroidX libraries' packages) with Debian's aapt and
# packs the resources and manifest into target/resources.ap_ for Robolectric.
set -eu
t=$1
top=$(cd "$(dirname "$0")" && pwd)
gen=$t/generated-sources/aapt
rm -rf "$gen"; mkdir -p "$gen" "$t/test-classes/com/android/tools"
args=(-S "$top/src/main/res")
pkgs=()
for p in "$top"/deps/target/res/*.package; do
  d=${p%.package}
  [ -n "$(find "$d" -type f 2>/dev/null | head -1)" ] || continue
  args+=(-S "$d"); pkgs+=("$(cat "$p")")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -J "$gen" -M "$top/src/main/AndroidManifest.xml" \
  "${args[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$t/resources.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_custom_package=io.privkey.keep
P
