#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the served AARs, links the resources with
# Debian's aapt, writes the R classes and Robolectric's test config, and lays out the sources that
# are built (src/main/java less the files named in left-out.txt).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# Packages that the project's code imports R from (the manifest package is com.lantavel).
OWN_R=vn.bellano.gpaysdkmodule:app.ui:co.belrabex.hyperkyc:vn.ai.trueid.sdk.authen:vn.ai.trueid.sdk.face:vng.com.vn.trueid

mkdir -p $T/classes $T/aars $T/generated-sources/r
res_dirs=() ; lib_pkgs=()
for aar in $T/aar-files/*.aar; do
  name=$(basename "$aar" .aar); dir=$T/aars/$name
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qq -o "$dir/classes.jar" -x 'META-INF/*' -d $T/classes 2>/dev/null || true
    # Kotlin finds top-level extensions (lifecycleScope, viewModelScope, viewModels) only through the .kotlin_module files.
    [ -f "$dir/classes.jar" ] && unzip -qq -o "$dir/classes.jar" 'META-INF/*.kotlin_module' -d $T/classes 2>/dev/null || true
    # Debian's aapt reads id items only in their long form.
    [ -d "$dir/res" ] && find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_dirs+=(-S "$dir/res")
    lib_pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
# AARs that only the tests use (Robolectric's androidx.test ones): their classes go to test-classes.
mkdir -p $T/test-classes
for aar in $T/test-aar-files/*.aar; do
  [ -f "$T/aar-files/$(basename "$aar")" ] && continue
  unzip -p "$aar" classes.jar > $T/test-aar.jar 2>/dev/null && unzip -qq -o $T/test-aar.jar -x 'META-INF/*' -d $T/test-classes 2>/dev/null || true
done
rm -f $T/test-aar.jar
extra=$(IFS=:; echo "$OWN_R:${lib_pkgs[*]}")

rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" \
  -I $FRAMEWORK --extra-packages "$extra" \
  -J $T/generated-sources/r -F $T/resources.ap_

# Robolectric reads the linked resources and the manifest from this file.
mkdir -p $T/classes/com/android/tools
cat > $T/classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.lantavel
PROPS

# Sources that are built: everything under src/main/java but what left-out.txt names.
rm -rf $T/src-included; cp -r src/main/java $T/src-included
if [ -f left-out.txt ]; then
  sed -e 's/[[:space:]]*#.*$//' -e '/^$/d' -e 's#^src/main/java/##' left-out.txt |
    (cd $T/src-included && xargs -r rm -f --)
fi
