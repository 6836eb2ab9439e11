#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes into target/classes and target/test-aar-classes) and links the
# app's resources with theirs through Debian's aapt: R.java for every package into
# target/generated-sources/r, the resource APK target/resources.ap_, and the Robolectric config
# that points at it. Called by Maven in generate-sources; $1 is the build directory.
set -euo pipefail
target=$(realpath "$1")
base=$(dirname "$target")
unpack() { # $1 dir of .aar files, $2 classes dir; prints each unpacked AAR's folder
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    [ "$1" != "$target/aars" ] && [ -e "$target/aars/$(basename "$aar")" ] && continue
    dir="$target/aar/$(basename "$aar" .aar)"
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
      rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -e "$jar" ]; then unzip -qo "$jar" -d "$2" -x "META-INF/*" 2>&1 | grep -v "excluded filename not matched" || true; fi
    done
    echo "$dir"
  done
}
mapfile -t main_aars < <(unpack "$target/aars" "$target/classes")
unpack "$target/test-aars" "$target/test-aar-classes" >/dev/null

res=(-S "$base/src/main/res")
packages=()
for dir in "${main_aars[@]}"; do
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" "${res[@]}" "${assets[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"

config="$target/test-classes/com/android/tools"
mkdir -p "$config"
printf 'android_resource_apk=%s\nandroid_custom_package=obrator.com.starexpress\n' "$target/resources.ap_" \
  > "$config/test_config.properties"
