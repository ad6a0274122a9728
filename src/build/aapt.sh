#!/usr/bin/env bash
# Builds R.java and the resource apk with Debian's aapt, puts the AARs' classes on the classpath and
# writes Robolectric's test_config.properties.
# Usage: aapt.sh BASEDIR TARGETDIR APP_PACKAGE FRAMEWORK_RES_APK
set -euo pipefail
base=$1; target=$2; pkg=$3; framework=$4
if ! command -v aapt >/dev/null || [ ! -f "$framework" ]; then
  echo "aapt.sh: needs aapt and $framework: apt-get update && apt-get install -y aapt android-framework-res" >&2
  exit 1
fi

# AARs: unpack, normalize res to aapt v1 spellings, classes into target/classes
mkdir -p "$target/aars" "$target/classes"
resdirs=(); packages=()
for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar); dir=$target/aars/$name
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    (cd "$dir" && unzip -q -o "$aar")
    if [ -d "$dir/res" ]; then
      find "$dir/res" -name '*.xml' -print0 | xargs -0 -r perl -pi -e \
        's#<id name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g; s#<attr format="[^"]*" name="(android:[^"]+)"\s*/>#<attr name="$1"/>#g; s#<attr name="(android:[^"]+)" format="[^"]*"\s*/>#<attr name="$1"/>#g'
      find "$dir/res" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r perl -pi -e 's#"\@id/#"\@+id/#g'
    fi
    if [ -f "$dir/classes.jar" ]; then (cd "$target/classes" && unzip -qq -o "$dir/classes.jar"); fi
    if [ -d "$dir/libs" ]; then
      for j in "$dir"/libs/*.jar; do
        if [ -f "$j" ]; then (cd "$target/classes" && unzip -qq -o "$j"); fi
      done
    fi
    touch "$dir"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then resdirs+=(-S "$dir/res"); fi
  if [ -f "$dir/AndroidManifest.xml" ]; then
    p=$(perl -ne 'if (/package="([^"]+)"/) { print $1; exit }' "$dir/AndroidManifest.xml")
    if [ -n "$p" ] && [ "$p" != "$pkg" ]; then packages+=("$p"); fi
  fi
done

# R.java and the resource apk
mkdir -p "$target/generated-sources/r"
assets=()
if [ -d "$base/src/main/assets" ]; then assets=(-A "$base/src/main/assets"); fi
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" \
  -I "$framework" -S "$base/src/main/res" "${resdirs[@]}" "${assets[@]}" --custom-package "$pkg" \
  --extra-packages "$extra" -J "$target/generated-sources/r" -F "$target/resources.ap_"

# Robolectric's view of the app
conf=$target/generated-test-resources/robolectric/com/android/tools
mkdir -p "$conf"
cat > "$conf/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=$pkg
PROPS
