#!/usr/bin/env bash
# Unpacks the AAR dependencies, puts their classes on the class path (target/classes), links the app's,
# the stand-ins' and the AARs' resources with Debian's aapt into R and target/android/resources.ap_,
# and writes the test config Robolectric reads when there is no Gradle.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${T:-$PWD/target}
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq && apt-get install -y -qq --no-install-recommends aapt android-framework-res >/dev/null
fi
rm -rf "$T/aar" "$T/android" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/android/assets" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"
ress=() pkgs=()
for a in "${AAR_COPY:-$T/aar-copy}"/*.aar; do
  d="$T/aar/$(basename "$a" .aar)"
  unzip -q -o "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qq -o "$j" -x 'module-info.class' 'META-INF/*' -d "$T/classes"
  done
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$T/android/assets/"
  if [ -d "$d/res" ]; then
    # aapt v1 does not read three forms that aapt2 accepts
    find "$d/res" -name '*.xml' -exec sed -i -E \
      -e 's#<id name=#<item type="id" name=#g; s#</id>#</item>#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g; s#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#"@id/#"@+id/#g' {} +
    ress+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
[ -d src/main/assets ] && cp -r src/main/assets/. "$T/android/assets/"
stubpkgs=com.hjq.bar
extra=$(IFS=:; echo "${pkgs[*]}"):$stubpkgs
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res -S stubs/res "${ress[@]}" -A "$T/android/assets" \
  -J "$T/generated-sources/r" --extra-packages "$extra" -F "$T/android/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$T/android/assets
android_resource_apk=$T/android/resources.ap_
android_custom_package=com.lc.advertising
P
