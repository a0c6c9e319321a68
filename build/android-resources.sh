#!/usr/bin/env bash
# Turns the AAR dependencies into what javac and Robolectric read: each AAR's classes unpacked,
# one aapt run that makes R for the app and every library package, and Robolectric's test config.
# Run by Maven in generate-sources (see pom.xml); $1 is the project's target directory.
set -euo pipefail
target="$1"
root="$(cd "$target/.." && pwd)"
aars="$target/aars"
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

res_args=()
for aar in "$aars"/*/*.aar; do
  dir="${aar%.aar}"
  rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  # AARs that only the tests use (androidx.test) go to the test classes.
  case "$aar" in */monitor/*|*/espresso-idling-resource/*) out="$target/test-classes" ;; *) out="$target/classes" ;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qqo "$jar" -d "$out"
  done
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
done

packages=android.support.v7.appcompat:android.support.v7.recyclerview:android.support.compat:android.support.coreui
packages=$packages:android.support.coreutils:android.support.fragment:android.support.mediacompat:android.support.v4
packages=$packages:android.support.graphics.drawable:android.support.constraint:com.android.databinding.library
packages=$packages:com.android.databinding.library.baseAdapters:me.relex.circleindicator:com.google.zxing.client.android
packages=$packages:com.bumptech.glide

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S "$root/src/main/res" "${res_args[@]}" -A "$root/src/main/assets" \
  --extra-packages "$packages" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.dratanor.temanhaji
PROPS
