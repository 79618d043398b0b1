#!/usr/bin/env bash
# Build step run by Maven in generate-sources (see pom.xml):
#  1. unpacks every library AAR that Maven resolved (target/aars.txt): classes go to target/classes,
#     res/ is patched for Debian's aapt v1 (API 29 framework) and handed to aapt;
#  2. runs aapt: generates R for the app and the libraries, and the resource package Robolectric reads;
#  3. writes Robolectric's test_config.properties;
#  4. copies the Kotlin sources, less the files kept out of the build, for kotlin-maven-plugin.
set -euo pipefail
cd "$(dirname "$0")"
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/classes $T/generated-sources/r $T/ids/values $T/test-classes/com/android/tools

res_args=()
res_dirs=()
packages=(com.lorvono.myadlibrary connect.communication)
IFS=, read -r -a aars < $T/aars.txt || true
for aar in "${aars[@]}"; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d $T/classes
    done
    if [ -d "$dir/res" ]; then
      rm -rf "$dir"/res/*-v3[0-9]*
      find "$dir/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
        -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
    fi
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    res_dirs+=("$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

# aapt v1 cannot forward-reference ids: declare every id used anywhere once.
{
  echo '<resources>'
  grep -rhoE '@\+?id/[A-Za-z0-9_]+' src/main/res "${res_dirs[@]}" \
    | sed -E 's#@\+?id/##' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'
} > $T/ids/values/ids.xml

extra=$(printf '%s\n' "${packages[@]}" | grep -v '^com.elneren.quickvpn$' | sort -u | paste -sd: -)
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --no-crunch --auto-add-overlay \
  -J $T/generated-sources/r -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" -S $T/ids/values/.. "${assets[@]}" \
  -I "$FRAMEWORK" --extra-packages "$extra" -F $T/resources.ap_

cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.elneren.quickvpn
EOF

# The compilers see the sources less the old R tables and the file kept out of the build (README).
rm -rf $T/kotlin-src && cp -r src/main/java $T/kotlin-src
find $T/kotlin-src -name 'R$*.java' -delete
rm -f $T/kotlin-src/com/facebook/login/LoginResult.kt
