#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes on the class path
# (test-only ones, androidx.test, on the test class path), makes the R classes with aapt and tells
# Robolectric where the resources are. Argument: the build folder (default target).
set -euo pipefail
cd "$(dirname "$0")/.."
T=$(realpath -m "${1:-target}")
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
RES=(-S src/main/res)
PKGS=dk.taltaren
for aar in $T/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  fi
  dest=$T/classes
  case "$name" in androidx.test*) dest=$T/test-classes ;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$dest"
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && [ "$dest" = $T/classes ]; then
    RES+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    PKGS="$PKGS:$pkg"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${RES[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  --extra-packages "$PKGS" -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.dalleria.app
PROPS
