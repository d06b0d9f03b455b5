#!/usr/bin/env bash
# Android part of the build, run by Maven (pom.xml, phase initialize) after the AARs are unpacked:
#  1. unpacks every AAR's classes.jar (and libs/*.jar) into the output folder target/classes,
#     which Maven puts on the compile and test class path;
#  2. runs Debian's aapt on the manifest and res of the app and of the AARs: R.java for the app
#     and for each AAR package, and the resource package that Robolectric loads;
#  3. writes BuildConfig and Robolectric's test_config.properties.
set -euo pipefail
out=$1; app=$2
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$framework" ] || {
  echo "android-resources.sh: needs Debian's aapt and android-framework-res (apt-get install aapt android-framework-res)" >&2; exit 1; }

classes=$out/classes
rm -rf "$out/generated-sources/r"; mkdir -p "$classes" "$out/generated-sources/r" "$out/test-config/com/android/tools"
res_args=(); packages=()
for file in "$out"/aars/*.aar; do
  aar=${file%.aar}/
  [ -d "$aar" ] && [ "$aar" -nt "$file" ] || { rm -rf "$aar"; mkdir -p "$aar"; (cd "$aar" && unzip -qo "$file"); }
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    [ -f "$jar" ] && (cd "$classes" && unzip -qo "$jar")
  done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar"AndroidManifest.xml | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
  # The AndroidX AARs that Firebase brings repeat the support library's attributes: their R
  # comes from --extra-packages, their res is left out.
  case $pkg in androidx.*) continue;; esac
  [ -d "$aar"res ] && [ -n "$(ls -A "$aar"res)" ] && res_args+=(-S "$aar"res)
done

# The committed fr.ixsator.product.data.R and fr.ixsator.mapwrapperlib.R are kept as they are:
# src/main/res/values/public.xml gives their names their numbers.
extra=$(printf '%s\n' "${packages[@]}" eu.davidea.flexibleadapter | sort -u | grep -vx "$app" | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  -I "$framework" -J "$out/generated-sources/r" --extra-packages "$extra" \
  -F "$out/resources.ap_"

mkdir -p "$out/generated-sources/r/${app//.//}"
cat > "$out/generated-sources/r/${app//.//}/BuildConfig.java" <<JAVA
package $app;

public final class BuildConfig {
    public static final String APPLICATION_ID = "$app";
    public static final boolean DEBUG = false;
}
JAVA
cat > "$out/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=$app
PROPS
