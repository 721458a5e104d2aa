#!/bin/bash
# The Android steps that Maven has no plugin for, run in generate-sources:
# - each AAR in target/aars: its classes onto the class path (target/classes), its res and
#   package for aapt;
# - aapt: R for the app and for each library (target/generated-sources/r) and the linked
#   resources (target/resources.ap_), against Debian's framework-res.apk;
# - test_config.properties, which points Robolectric at those resources and the manifest;
# - target/staged-java: src/main/java less the staging list (argument 2) of paths that do not
#   compile yet.
# Usage: android-build.sh <project dir> "<staging paths>"
set -euo pipefail
base=$1
staging=${2:-}
t=$base/target
framework=/usr/share/android-framework-res/framework-res.apk

mkdir -p "$t/classes" "$t/aar" "$t/generated-sources/r" "$t/test-classes/com/android/tools"

res=(-S "$base/src/main/res")
packages=()
for aar in "$t"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$t/aar/$name
  if [[ ! -d $dir || $aar -nt $dir ]]; then
    rm -rf "$dir"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [[ -f $jar ]] && unzip -q -o "$jar" -x 'META-INF/*' -d "$t/classes"
    done
  fi
  if [[ -d $dir/res && -n $(ls -A "$dir/res") ]]; then
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -J "$t/generated-sources/r" \
  -M "$base/src/main/AndroidManifest.xml" \
  "${res[@]}" \
  -I "$framework" \
  --extra-packages "$extra" \
  -F "$t/resources.ap_" \
  2> >(grep -v 'nothing matches overlay file' >&2)

cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$t/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.mellavio.instahire
EOF

rm -rf "$t/staged-java"
cp -r "$base/src/main/java" "$t/staged-java"
set -f
paths=($staging)
set +f
shopt -s globstar nullglob extglob
for path in "${paths[@]}"; do
  for match in "$t"/staged-java/$path; do
    rm -rf "$match"
  done
done
