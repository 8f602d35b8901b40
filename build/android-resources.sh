#!/bin/bash
# Unpacks the AAR dependencies (their classes go into target/classes, their res/ into aapt) and runs
# Debian's aapt: R for the app and each library package, and the resources apk Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$1
FW=$2
X=$T/aar-x
GEN=$T/generated-sources/r
rm -rf "$X" "$GEN"
mkdir -p "$X" "$GEN" "$T/classes"
res=()
pkgs=()
for a in "$T"/aars/*.aar; do
    d=$X/$(basename "$a" .aar)
    mkdir -p "$d"
    unzip -qqo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$j" ]; then
            (cd "$T/classes" && unzip -qqo "$j" -x 'META-INF/*') || [ $? -eq 11 ]
        fi
    done
    if [ -d "$d/res" ]; then
        find "$d/res" -path '*values*' -name '*.xml' -exec \
            sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
        res+=(-S "$d/res")
    fi
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
# test-only AARs (androidx.test) go to the test class path
mkdir -p "$T/test-classes"
for a in "$T"/aars-test/*.aar; do
    if [ ! -f "$T/aars/$(basename "$a")" ]; then
        d=$X/test-$(basename "$a" .aar)
        mkdir -p "$d"
        unzip -qqo "$a" -d "$d"
        if [ -f "$d/classes.jar" ]; then
            (cd "$T/test-classes" && unzip -qqo "$d/classes.jar" -x 'META-INF/*') || [ $? -eq 11 ]
        fi
    fi
done
assets=()
if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -I "$FW" -S src/main/res "${res[@]}" "${assets[@]}" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$GEN" -F "$T/resources.ap_"
