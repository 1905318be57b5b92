#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, puts their classes into the class output folder (so they are
# on the compile and test class path) and makes R and the binary resources with Debian's aapt.
# Usage: android-prepare.sh <android work dir> <classes dir>
set -euo pipefail
work=$1 classes=$2
base=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$classes" "$work/exploded" "$work/gen"
res_args=() packages=()
for aar in "$work"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$work/exploded/$name
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -e "$jar" ] && unzip -q -o "$jar" -d "$classes"
        done
    fi
    # androidx comes only with Play services 17; its resources clash with the support library's
    [[ $name == androidx.* ]] && continue
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
# androidx.test:monitor's classes.jar goes on the test class path (see pom.xml)
for aar in "$work"/test-aar/*.aar; do
    unzip -q -o "$aar" classes.jar -d "$work/test-aar/$(basename "$aar" .aar | sed 's/-[0-9].*//')"
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" -A "$base/src/main/assets" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$work/gen" --extra-packages "$extra" -F "$work/resources.ap_"

# The replacement shop server (stubs/server) speaks HTTPS with this self-signed certificate; the
# test JVM trusts it through javax.net.ssl.trustStore (see pom.xml).
[ -f "$work/stub-server.p12" ] || keytool -genkeypair -alias stub-server -keyalg RSA -keysize 2048 \
    -validity 3650 -dname CN=127.0.0.1 -ext SAN=ip:127.0.0.1 -storetype PKCS12 \
    -keystore "$work/stub-server.p12" -storepass stubpass -keypass stubpass
